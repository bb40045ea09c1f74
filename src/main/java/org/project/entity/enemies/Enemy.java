/*
 * Gives enemies shared stats and default actions: an attack that spends the weapon's mana cost,
 * free defend and heal, and damage that clamps HP at 0. Subclasses set the defend rate, may change
 * the multiplier and charge MP for defend and heal, reporting shortfalls through the successful
 * flag that combat resets before each action and reads after it. Each enemy may carry a key,
 * decided at construction.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Weapon;

public abstract class Enemy implements Entity {
	Weapon weapon;
	private int hp;
	private int maxHP;
	private int mp;
	private int maxMP;
	private boolean defending = false;
	/**
	 * Stays 0.0 unless a subclass sets it.
	 */
	private double defendRate;
	private double attackMultiplier = 1.0;
	private boolean hasKey = false;
	/**
	 * Static, so shared by all enemies: once any key drops, enemies built afterwards get none,
	 * while enemies already built keep theirs.
	 */
	private static boolean keyFound = false;
	private boolean successful = true;

	/**
	 * Max HP and MP start at the given values; while no key has dropped, each new enemy gets a key
	 * with chance 0.2.
	 */
	public Enemy(int hp, int mp, Weapon weapon) {
		this.hp = hp;
		maxHP = hp;
		this.mp = mp;
		maxMP = mp;
		this.weapon = weapon;
		if (!keyFound)
			hasKey = Math.random() < 0.2;
	}

	@Override
	public void attack(Entity target) {
		// Without enough MP only the failure flag changes. Damage is multiplier times weapon
		// damage, cut by the target's defend rate when it defends, then truncated: weapon damage
		// 10 at multiplier 1.8 gives 18, and against a 0.5 rate gives 9; clearing the flag makes
		// one defend block one hit.
		if (getMP() >= weapon.getManaCost()) {
			System.out.println(this.getClass().getSimpleName() + ": attacking " + target.getClass().getSimpleName());
			double damage = getAttackMultiplier() * weapon.getDamage();
			if (target.isDefending()) {
				target.takeDamage((int) (damage * (1 - target.getDefendRate())));
				target.setDefending(false);
			} else {
				target.takeDamage((int) damage);
			}
			setMP(getMP() - weapon.getManaCost());
		} else {
			System.out.println("not enough mana");
			setSuccessful(false);
		}
	}

	@Override
	public void defend() {
		System.out.println(this.getClass().getSimpleName() + " is defending");
		setDefending(true);
	}

	@Override
	public void heal(int health) {
		System.out.println(this.getClass().getSimpleName() + " is healing " + health + " HPs");
		// HP never rises above max HP.
		setHP(Math.min(getHP() + health, getMaxHP()));
	}

	@Override
	public void takeDamage(int damage) {
		// The attacker has already cut the damage by the defend rate; HP is clamped at 0.
		System.out.println(this.getClass().getSimpleName() + " took " + damage + " damages!");
		setHP(getHP() - damage);
		if (getHP() <= 0) {
			setHP(0);
		}
	}

	@Override
	public int getHP() {
		return hp;
	}

	@Override
	public void setHP(int hp) {
		this.hp = hp;
	}

	@Override
	public int getMaxHP() {
		return maxHP;
	}

	@Override
	public void setMaxHP(int maxHP) {
		this.maxHP = maxHP;
	}

	@Override
	public int getMP() {
		return mp;
	}

	@Override
	public void setMP(int mp) {
		this.mp = mp;
	}

	@Override
	public int getMaxMP() {
		return maxMP;
	}

	@Override
	public void setMaxMP(int maxMP) {
		this.maxMP = maxMP;
	}

	@Override
	public boolean isDefending() {
		return defending;
	}

	@Override
	public void setDefending(boolean defending) {
		this.defending = defending;
	}

	@Override
	public double getDefendRate() {
		return defendRate;
	}

	@Override
	public void setDefendRate(double defendRate) {
		this.defendRate = defendRate;
	}

	@Override
	public Weapon getWeapon() {
		return weapon;
	}

	@Override
	public double getAttackMultiplier() {
		return this.attackMultiplier;
	}

	@Override
	public void setAttackMultiplier(double multiplier) {
		this.attackMultiplier = multiplier;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}

	public boolean dropKey() {
		if (hp <= 0 && hasKey) {
			keyFound = true;
			return true;
		}
		return false;
	}

	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

	public boolean isSuccessful() {
		return successful;
	}
}
