/*
 * Goblin attacks at 1.8 times weapon damage, has a 0.5 defend rate, and pays 20 MP to defend and
 * 15 MP to heal, flagging failure when MP is short.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Weapon;

public class Goblin extends Enemy {

	public Goblin(int hp, int mp, Weapon weapon) {
		super(hp, mp, weapon);
		setDefendRate(0.5);
	}

	@Override
	public void attack(Entity target) {
		// Raised only for this attack, then set back to 1.
		setAttackMultiplier(1.8);
		super.attack(target);
		setAttackMultiplier(1);
	}

	@Override
	public void defend() {
		if (getMP() >= 20) {
			super.defend();
			setMP(getMP() - 20);
		} else {
			System.out.println("Not enough MP");
			setSuccessful(false);
		}
	}

	@Override
	public void heal(int health) {
		if (getMP() >= 15) {
			super.heal(health);
			setMP(getMP() - 15);
		} else {
			System.out.println("Not enough MP");
			setSuccessful(false);
		}
	}
}
