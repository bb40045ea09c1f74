/*
 * Holds a weapon's damage and mana cost, both set once at construction and only read afterwards.
 */
package org.project.item.weapons;

public abstract class Weapon {
    private int damage;
    private int manaCost;

    public Weapon(int damage, int manaCost) {
        this.damage = damage;
        this.manaCost = manaCost;
    }

    public int getDamage() {
        return damage;
    }

    public int getManaCost() {
        return manaCost;
    }

}
