/*
 * Wizard player type with the lowest defend rate. Its heavy attack strikes at 1.3 times weapon
 * damage for the weapon's mana cost. Its special ability costs 20 MP, hits at 1.6 times damage and
 * restores 10 HP. It does not touch the special-ability flag. Each action that lacks MP marks
 * itself unsuccessful.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.Armor;
import org.project.item.weapons.Weapon;

public class Wizard extends Player {

    public Wizard(String name, int hp, int mp, Weapon weapon, Armor armor) {
        super(name, hp, mp, weapon, armor);
        // A defending Wizard keeps only 40% of an attacker's damage away, since the hit is
        // multiplied by 1 - 0.6.
        setDefendRate(0.6);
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
            // For example, weapon damage 20 gives about 26 before defence reduction.
            setAttackMultiplier(1.3);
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
        if (getMP() >= 15) {
            super.defend();
            setMP(getMP() - 15);
        } else {
            System.out.println("Not enough MP");
            setSuccessful(false);
        }
    }

    @Override
    public void specialAbility(Entity target) {
        if (getMP() >= 20) {
            // With weapon damage 20 this hits for about 32.
            setAttackMultiplier(1.6);
            attack(target);
            setAttackMultiplier(1);
            setMP(getMP() - 20);
            // The 10 HP gain is clamped at maxHP by setHP.
            setHP(getHP() + 10);
        } else {
            System.out.println("Not enough MP");
            setSuccessful(false);
        }
    }

    @Override
    public void heal(int health) {
        if (getMP() >= 10) {
            super.heal(health);
            setMP(getMP() - 10);
        } else {
            System.out.println("Not enough MP");
            setSuccessful(false);
        }
    }
}
