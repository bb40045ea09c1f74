/*
 * Runs an endless console game: it builds three fixed players, three enemies and three locations,
 * then on each pass lets the user pick a character and a location, picks a random enemy there, and
 * runs a turn-based fight. The locations' enemy lists hold the same Enemy objects, so damage and
 * deaths carry over between locations. Players are built once, so HP carries over between fights
 * as far as this code goes. combat alternates a player action read from the console with a random
 * enemy action, and reads each side's successful flag to decide who moves next after a failed
 * action.
 */
package org.project;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Player;
import org.project.entity.players.Wizard;
import org.project.item.armors.KnightArmor;
import org.project.item.weapons.Sword;
import org.project.item.weapons.Weapon;
import org.project.location.Location;

public class Main {
	public static void main(String[] args) {
		// The one Weapon instance is passed to every player and enemy below.
		Weapon wp = new Sword(12, 15);
		ArrayList<Player> players = new ArrayList<>();
		players.add(new Assassin("Pia", 100, 100, wp, new KnightArmor(8, 1)));
		players.add(new Knight("Khan", 100, 120, wp, new KnightArmor(12, 1)));
		players.add(new Wizard("Daalou", 100, 90, wp, new KnightArmor(15, 1)));

		ArrayList<Enemy> enemies = new ArrayList<>();
		enemies.add(new Goblin(80, 100, wp));
		enemies.add(new Skeleton(70, 100, wp));
		enemies.add(new Vampire(90, 90, wp));

		ArrayList<Location> locations = new ArrayList<>();
		locations.add(new Location("Jungle", enemies));
		// China and Iran get new lists copied from the index ranges [0,2) and [1,3), so Goblin and
		// Skeleton, then Skeleton and Vampire; the Enemy objects themselves are shared, so a
		// Skeleton defeated in one location is dead in all three.
		locations.add(new Location("China", new ArrayList<>(enemies.subList(0, 2))));
		locations.add(new Location("Iran", new ArrayList<>(enemies.subList(1, 3))));

		Player player = null;
		Enemy enemy = null;
		Location location = null;

		Scanner sc = new Scanner(System.in);

		while (true) {
			player = choosePlayer(players);

			// Repeats location and enemy selection until the user answers 1 to a living enemy; any
			// other number, or an enemy already defeated, re-rolls both.
			while (true) {
				location = chooseLocation(locations);
				enemy = chooseEnemy(location);

				System.out.println("wanna fight?\n1.Yes\n2.No");
				int choice = sc.nextInt();
				if (choice == 1 && enemy.isAlive()) {
					break;
				}
			}
			combat(player, enemy);
			System.out.println("player AHP: " + player.getHP());
		}
	}

	public static void displayLocations(List<Location> locations) {
		for (Location location : locations)
			System.out.println(location);
	}

	/**
	 * Any number other than 1 or 2 picks the third player; Scanner.nextInt throws
	 * InputMismatchException on non-numeric input.
	 */
	public static Player choosePlayer(ArrayList<Player> players) {
		System.out.print("1.Assassin\n2.Knight\n3.Wizard\nChoose your Character: ");
		Scanner sc = new Scanner(System.in);
		int choice = sc.nextInt();
		Player player = null;
		switch (choice) {
			case 1:
				player = players.get(0);
				break;
			case 2:
				player = players.get(1);
				break;
			default:
				player = players.get(2);
				break;
		}
		System.out.println("You chose " + player.getName() + "(" + player.getClass().getSimpleName() + ")");
		return player;
	}

	/**
	 * Any input other than 1 or 2 selects the third location.
	 */
	public static Location chooseLocation(ArrayList<Location> locations) {
		displayLocations(locations);
		System.out.print("1.Jungle\n2.China\n3.Iran\nChoose Location: ");
		Scanner sc = new Scanner(System.in);
		int choice = sc.nextInt();
		Location location = null;
		switch (choice) {
			case 1:
				location = locations.get(0);
				break;
			case 2:
				location = locations.get(1);
				break;
			default:
				location = locations.get(2);
				break;
		}
		System.out.println("You chose " + location.getName());
		return location;
	}

	/**
	 * Picks uniformly among the location's enemies, dead ones included, and main rejects a dead
	 * pick; Random.nextInt throws on a size of 0, so every location needs at least one enemy.
	 */
	public static Enemy chooseEnemy(Location location) {
		int random = new Random().nextInt(location.getEnemies().size());
		Enemy enemy = location.getEnemies().get(random);
		System.out.println("The Enemey is: " + enemy.getClass().getSimpleName());
		return enemy;
	}

	public static void combat(Player player, Enemy enemy) {
		Scanner sc = new Scanner(System.in);
		// turn is 0 while the player acts and 1 while the enemy acts; after a failed action the
		// code sets turn before continue, either to let the same side act again or to skip the
		// other side.
		int turn = 0;
		while (player.isAlive() && enemy.isAlive()) {
			if (turn == 0) {
				turn = 1;
				System.out.println(
						"choose your action:\n1.light attack 2.heavy attack 3.defend 4.heal 5.special ability");
				int choice = sc.nextInt();
				// Reset before each action so an earlier failure doesn't carry over. A failed
				// heavy attack, defend, heal or special ability sets turn back to 0, so the user
				// chooses again without losing the turn; light attack and invalid input aren't
				// checked and always end the player's turn.
				player.setSuccessful(true);
				switch (choice) {
					case 1:
						player.lightAttack(enemy);
						break;
					case 2:
						player.heavyAttack(enemy);
						if (!player.isSuccessful()) {
							turn = 0;
							continue;
						}
						break;
					case 3:
						player.defend();
						if (!player.isSuccessful()) {
							turn = 0;
							continue;
						}
						break;
					case 4:
						player.heal(10);
						if (!player.isSuccessful()) {
							turn = 0;
							continue;
						}
						break;
					case 5:
						player.specialAbility(enemy);
						if (!player.isSuccessful()) {
							turn = 0;
							continue;
						}
						break;
					default:
						System.out.println("invalid choice");
				}
				System.out.println("[" + player.getClass().getSimpleName() + " - " + player.getHP() + "/"
						+ player.getMaxHP() + " HP | " + player.getMP() + "/" + player.getMaxMP() + " Mana]");
				System.out.println("[" + enemy.getClass().getSimpleName() + " - " + enemy.getHP() + "/"
						+ enemy.getMaxHP() + " HP | " + enemy.getMP() + "/" + enemy.getMaxMP() + " Mana]");
			}

			// The enemy acts only if the player's action left it alive; a dead enemy ends the loop
			// at the next condition check.
			if (turn == 1 && enemy.isAlive()) {
				System.out.println("-".repeat(30));
				// While an Assassin's special-ability flag is set, the enemy loses this turn;
				// clearing the flag limits the skip to one turn per use.
				if (player instanceof Assassin && player.getUsingSpecialAbility()) {
					player.setUsingSpecialAbility(false);
					turn = 0;
					System.out.println(enemy.getClass().getSimpleName() + " skipped it's turn!");
					continue;
				}
				System.out.println(enemy.getClass().getSimpleName() + "'s turn: ");
				turn = 0;
				// Values 0, 1 and 2, equally likely, map to attack, defend and heal.
				int choice = new Random().nextInt(3);
				enemy.setSuccessful(true);
				switch (choice) {
					case 0:
						enemy.attack(player);
						if (!enemy.isSuccessful()) {
							// A failed attack keeps turn at 1, so the next pass skips the player
							// block and rolls the enemy's action again.
							turn = 1;
							continue;
						}
						break;

					case 1:
						enemy.defend();
						if (!enemy.isSuccessful()) {
							// A failed defend or heal sets turn to 0, so the enemy loses its turn.
							turn = 0;
							continue;
						}
						break;
					case 2:
						enemy.heal(10);
						if (!enemy.isSuccessful()) {
							turn = 0;
							continue;
						}
						break;
				}
			}
			System.out.println("[" + player.getClass().getSimpleName() + " - " + player.getHP() + "/"
					+ player.getMaxHP() + " HP | " + player.getMP() + "/" + player.getMaxMP() + " Mana]");
			System.out.println("[" + enemy.getClass().getSimpleName() + " - " + enemy.getHP() + "/" + enemy.getMaxHP()
					+ " HP | " + enemy.getMP() + "/" + enemy.getMaxMP() + " Mana]");

		}
		// Key handling runs only on a win; dropKey is true only for a dead enemy given a key when
		// it was built.
		if (!player.isAlive()) {
			System.out.println("You lost!");
		} else {
			System.out.println("You Won!");
			if (enemy.dropKey()) {
				System.out.println(enemy.getClass().getSimpleName() + "'s key dropped!");
				player.achiveKey(enemy);
			}
		}
	}
}
