/*
 * Contract shared by players and enemies: HP and MP with maxima, a defending flag with the rate
 * that scales incoming damage, a weapon and an attack multiplier.
 */
package org.project.entity;

import org.project.item.weapons.Weapon;

public interface Entity {
	void attack(Entity target);

	public void defend();

	public void heal(int health);

	public void takeDamage(int damage);

	public int getHP();

	public void setHP(int hp);

	public int getMaxHP();

	public int getMP();

	public void setMP(int mp);

	public void setMaxHP(int maxHP);

	public int getMaxMP();

	public void setMaxMP(int maxMP);

	public boolean isDefending();

	public void setDefending(boolean defending);

	public double getDefendRate();

	public void setDefendRate(double defendRate);

	public Weapon getWeapon();

	public double getAttackMultiplier();

	public void setAttackMultiplier(double multiplier);

	/**
	 * HP of exactly 0 counts as dead.
	 */
	default boolean isAlive() {
		return getHP() > 0;
	}
}
