package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Weapon;

public class Vampire extends Enemy {

	public Vampire(int hp, int mp, Weapon weapon) {
		super(hp, mp, weapon);
		setDefendRate(0.7);
	}

	@Override
	public void attack(Entity target) {
		boolean defending = target.isDefending();
		setAttackMultiplier(1.5);
		super.attack(target);
		// This is read before the multiplier is reset, so it equals the boosted damage used in the
		// attack.
		double damage = weapon.getDamage() * getAttackMultiplier();
		setAttackMultiplier(1);
		// Heals 30% of the damage dealt: 10 damage times 1.5 is 15, which heals 4. The heal still
		// costs 12 MP and does nothing without it, and there is no heal when the attack failed.
		if (!isSuccessful())
			return;
		if (defending) {
			heal((int) (0.3 * (damage * (1 - target.getDefendRate()))));
		} else {
			heal((int) (0.3 * damage));
		}
	}

	@Override
	public void defend() {
		// Defending costs 15 MP and healing 12.
		if (getMP() >= 15) {
			super.defend();
			setMP(getMP() - 15);
		} else {
			System.out.println("Not enough MP");
			setSuccessful(false);
		}
	}

	@Override
	public void heal(int health) {
		if (getMP() >= 12) {
			super.heal(health);
			setMP(getMP() - 12);
		} else {
			System.out.println("Not enough MP");
			setSuccessful(false);
		}
	}
}
