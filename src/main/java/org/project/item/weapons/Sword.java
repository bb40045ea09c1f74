/*
 * A Weapon subtype that adds nothing to the damage and mana cost it passes up.
 */
package org.project.item.weapons;

public class Sword extends Weapon {

    public Sword(int damage, int manaCost) {
        super(damage, manaCost);
    }

}
