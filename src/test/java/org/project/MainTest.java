/*
 * Drives Main's static prompts and fights through redirected standard streams: each test feeds
 * answers into System.in, either all at once or one line per read, and asserts on the text
 * captured from System.out. Both streams are swapped before each test and put back after it, so
 * tests stay independent. Several tests let Main run until the answers run out and expect
 * NoSuchElementException, which is how an otherwise endless game loop is stopped here.
 */
package org.project;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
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

class MainTest {
	/**
	 * The real streams, kept so restore can put them back after each test.
	 */
	private final PrintStream stdout = System.out;
	private final InputStream stdin = System.in;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * One shared Sword, damage 12 and mana cost 15, arms every character built here.
	 */
	private final Weapon wp = new Sword(12, 15);

	@BeforeEach
	void captureOutput() {
		// Autoflush pushes each println into out before the assertions read it.
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void restore() {
		System.setOut(stdout);
		System.setIn(stdin);
	}

	private void input(String text) {
		// Supplies every answer at once from one buffer, so each answer needs its own trailing
		// newline.
		System.setIn(new ByteArrayInputStream(text.getBytes()));
	}

	/**
	 * Hands out one line per read, as a terminal does, so each prompt's Scanner gets one answer; null
	 * ends the input.
	 */
	private void typed(Supplier<String> next) {
		System.setIn(new InputStream() {
			@Override
			public int read() {
				// Single-byte reads are refused so that every read hands out one whole line.
				throw new UnsupportedOperationException();
			}

			@Override
			public int read(byte[] b, int off, int len) {
				String answer = next.get();
				// Returning -1 ends the stream; the next prompt then finds no input, which the
				// tests expect as NoSuchElementException.
				if (answer == null)
					return -1;
				byte[] line = (answer + "\n").getBytes();
				// The whole line is copied, so it must fit in len bytes; short answers such as
				// digits do.
				System.arraycopy(line, 0, b, off, line.length);
				return line.length;
			}
		});
	}

	@Test
	void choosePlayerTakesOneAndTwoAndTheWizardForAnyOtherNumber() {
		ArrayList<Player> players = new ArrayList<>(List.of(new Assassin("Pia", 100, 100, wp, new KnightArmor(8, 1)),
				new Knight("Khan", 100, 120, wp, new KnightArmor(12, 1)),
				new Wizard("Daalou", 100, 90, wp, new KnightArmor(15, 1))));
		// Answers 1 and 2 pick by position, while 7, out of range, falls back to the third entry,
		// the Wizard.
		input("1\n");
		assertSame(players.get(0), Main.choosePlayer(players));
		input("2\n");
		assertSame(players.get(1), Main.choosePlayer(players));
		input("7\n");
		assertSame(players.get(2), Main.choosePlayer(players));
		assertTrue(out.toString().contains("You chose Daalou(Wizard)"));
	}

	@Test
	void chooseLocationListsEnemiesAndChooseEnemyMeetsOneOfThatLocation() {
		Enemy goblin = new Goblin(80, 100, wp);
		Enemy skeleton = new Skeleton(70, 100, wp);
		ArrayList<Location> locations = new ArrayList<>(List.of(new Location("Jungle", new ArrayList<>(List.of(goblin, skeleton))),
				new Location("China", new ArrayList<>(List.of(skeleton)))));
		// Picks China; with only one enemy there, chooseEnemy can return just the Skeleton, so the
		// check does not rest on chance.
		input("2\n");
		Location china = Main.chooseLocation(locations);
		assertSame(locations.get(1), china);
		assertSame(skeleton, Main.chooseEnemy(china));
		assertTrue(out.toString().contains("Jungle [Goblin, Skeleton]\nChina [Skeleton]\n"));
		assertTrue(out.toString().contains("The Enemey is: Skeleton"));
	}

	@Test
	void mainRepicksOnNoFightsOnYesThenStartsTheNextRound() {
		// Trace: 2 picks Khan, 1 picks Jungle, 2 declines that fight so locations are asked again,
		// 3 picks Iran, 1 accepts; the ones that follow play the fight and then pick Pia for the
		// next round.
		List<String> answers = new ArrayList<>(List.of("2", "1", "2", "3", "1"));
		answers.addAll(Collections.nCopies(60, "1"));
		Iterator<String> next = answers.iterator();
		typed(() -> next.hasNext() ? next.next() : null);
		assertThrows(NoSuchElementException.class, () -> Main.main(new String[0]));
		String text = out.toString();
		assertTrue(text.contains("You chose Khan(Knight)"));
		assertTrue(text.indexOf("You chose Jungle") < text.indexOf("You chose Iran"));
		assertTrue(text.indexOf("You chose Iran") < text.indexOf("choose your action"));
		// The first status line marks the start of combat; Pia being chosen after it shows a new
		// round began.
		int end = text.indexOf("player AHP: ");
		assertTrue(end > 0 && text.indexOf("You chose Pia(Assassin)") > end);
	}

	@Test
	void anEnemyAlreadyDefeatedIsNotFoughtAgain() {
		// The Assassin goes to Iran every round and light attacks, so its enemies fall one by one.
		int[] left = { 300 };
		// Answers 3 only when the location prompt is showing and 1 everywhere else, and stops
		// after 300 answers.
		typed(() -> left[0]-- == 0 ? null : out.toString().endsWith("Location: ") ? "3" : "1");
		assertThrows(NoSuchElementException.class, () -> Main.main(new String[0]));
		// A win printed right after the fight prompt would mean an enemy already defeated was met
		// again and fell at once.
		assertFalse(out.toString().contains("2.No\nYou Won!"));
	}

	@Test
	void aFailedActionLetsThePlayerPickAgainAndALaterOnePassesTheTurn() {
		Wizard wizard = new Wizard("Daalou", 100, 90, wp, new KnightArmor(15, 1));
		wizard.setMP(10);
		// With 10 MP the first pick, 2, fails; 4 then heals 10 HP and passes the turn; 9 on the
		// next turn is rejected.
		input("2\n4\n9\n");
		assertThrows(NoSuchElementException.class, () -> Main.combat(wizard, new Goblin(80, 100, wp)));
		String text = out.toString();
		int healed = text.indexOf("Wizard is healing 10 HPs");
		assertTrue(text.indexOf("Not enough MP") < healed);
		int enemyTurn = text.indexOf("Goblin's turn");
		assertTrue(healed < enemyTurn && enemyTurn < text.indexOf("invalid choice"));

		out.reset();
		// The Knight's special took 30 MP in CombatRulesTest, so with 20 MP pick 5 fails and the
		// Goblin gets no turn before input runs out.
		input("5\n");
		assertThrows(NoSuchElementException.class,
				() -> Main.combat(new Knight("Khan", 100, 20, wp, new KnightArmor(12, 1)), new Goblin(80, 100, wp)));
		assertFalse(out.toString().contains("Goblin's turn"));
	}

	@Test
	void anEnemyWhoseAttackFailsRollsAgain() {
		input("1\n".repeat(50));
		// This Goblin has 0 MP, so its attacks fail; the check is that such a failure is never
		// followed straight by a "[" line, so the enemy rolls again, and the fight must end within
		// the 50 answers.
		Main.combat(new Wizard("Daalou", 100, 90, wp, new KnightArmor(15, 1)), new Goblin(600, 0, wp));
		assertFalse(out.toString().contains("not enough mana\n["));
	}

	@Test
	void aFightEndsAsSoonAsOneSideFallsAndAWinTakesTheKey() {
		Knight knight = new Knight("Khan", 100, 120, wp, new KnightArmor(12, 1));
		Vampire vampire = new Vampire(90, 90, wp);
		// At 0 HP the fight ends before any prompt, so no input is needed.
		knight.setHP(0);
		Main.combat(knight, vampire);
		assertTrue(out.toString().contains("You lost!"));
		assertFalse(knight.HasVampireKey());

		knight.setHP(100);
		vampire.setHP(1);
		// One light attack fells the Vampire at 1 HP, ending the fight before its turn.
		input("1\n");
		Main.combat(knight, vampire);
		String text = out.toString();
		assertTrue(text.contains("You Won!"));
		assertFalse(text.contains("Vampire's turn"));
		// The key may or may not drop, so the test only ties holding it to the drop message.
		assertEquals(text.contains("Vampire's key dropped!"), knight.HasVampireKey());
	}

	@Test
	void theAssassinsSpecialMakesTheEnemySkipItsTurn() {
		Goblin goblin = new Goblin(80, 100, wp);
		goblin.setHP(1);
		// 5 uses the special, then 1 finishes the Goblin at 1 HP; the skip stands in for the
		// Goblin's turn.
		input("5\n1\n");
		Main.combat(new Assassin("Pia", 100, 100, wp, new KnightArmor(8, 1)), goblin);
		assertTrue(out.toString().contains("Goblin skipped it's turn!"));
		assertFalse(out.toString().contains("Goblin's turn"));
	}
}
