/*
 * Skeleton keeps the plain attack, has a 0.3 defend rate, pays 8 MP to defend and 18 MP to heal,
 * and revives once after a lethal hit.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Weapon;

public class Skeleton extends Enemy {
	private boolean incarnation = false;

	public Skeleton(int hp, int mp, Weapon weapon) {
		super(hp, mp, weapon);
		setDefendRate(0.3);
	}

	@Override
	public void attack(Entity target) {
		super.attack(target);
	}

	@Override
	public void defend() {
		if (getMP() >= 8) {
			super.defend();
			setMP(getMP() - 8);
		} else {
			System.out.println("Not enough MP");
			setSuccessful(false);
		}
	}

	@Override
	public void heal(int health) {
		if (getMP() >= 18) {
			super.heal(health);
			setMP(getMP() - 18);
		} else {
			System.out.println("Not enough MP");
			setSuccessful(false);
		}
	}

	@Override
	public void takeDamage(int damage) {
		super.takeDamage(damage);
		// Runs after the base class clamps HP to 0: with max HP 70 the first lethal hit sets HP to
		// 35, and later lethal hits leave it at 0.
		if (getHP() <= 0 && !incarnation) {
			setHP(getMaxHP() / 2);
			incarnation = true;
		}
	}
}
