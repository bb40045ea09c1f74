/*
 * Knight player type with the highest defend rate. Heavy attacks strike at 1.5 times weapon damage
 * for the weapon's mana cost. The special ability costs 30 MP and attacks at double damage
 * straight away. Each action that lacks MP prints a message and marks itself unsuccessful.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.Armor;
import org.project.item.weapons.Weapon;

public class Knight extends Player {

    public Knight(String name, int hp, int mp, Weapon weapon, Armor armor) {
        super(name, hp, mp, weapon, armor);
        // Against a defending Knight, attackers keep only 1 - 0.9 of their damage, roughly a
        // tenth.
        setDefendRate(0.9);
    }

    @Override
    public void lightAttack(Entity target) {
        super.lightAttack(target);

        // then Attack
        attack(target);
    }

    @Override
    public void heavyAttack(Entity target) {
        super.heavyAttack(target);

        // then Attack
        if (getMP() >= weapon.getManaCost()) {
            // The multiplier is raised only around this attack() call. Weapon damage 20 gives 30.
            setAttackMultiplier(1.5);
            attack(target);
            setAttackMultiplier(1);
            setMP(getMP() - weapon.getManaCost());
        } else {
            System.out.println("Not enough MP");
            setSuccessful(false);
        }
    }

    @Override
    public void defend() {
        if (getMP() >= 16) {
            super.defend();
            setMP(getMP() - 16);
        } else {
            System.out.println("Not enough MP");
            setSuccessful(false);
        }
    }

    @Override
    public void specialAbility(Entity target) {
        if (getMP() >= 30) {
            // The flag is set, but Knight's own takeDamage is inherited and does not read it.
            setUsingSpecialAbility(true);
            // Double damage hits at once: weapon damage 20 gives 40, then 30 MP is spent.
            setAttackMultiplier(2);
            attack(target);
            setAttackMultiplier(1);
            setMP(getMP() - 30);
        } else {
            System.out.println("Not enough MP");
            // A failed attempt clears the ability flag and marks the action as unsuccessful.
            setUsingSpecialAbility(false);
            setSuccessful(false);
        }
    }

    @Override
    public void heal(int health) {
        // Healing costs 10 MP, and the healed HP is capped at maxHP by setHP.
        if (getMP() >= 10) {
            super.heal(health);
            setMP(getMP() - 10);
        } else {
            System.out.println("Not enough MP");
            setSuccessful(false);
        }
    }

}
