/*
 * Assassin player type whose attacks, defence and healing draw on MP. Its special ability spends
 * 25 MP to set the shared special-ability flag. While that flag is set, takeDamage ignores hits
 * and the next heavy attack strikes at 1.8 times damage for no MP. That heavy attack then clears
 * the flag.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.Armor;
import org.project.item.weapons.Weapon;

public class Assassin extends Player {

    public Assassin(String name, int hp, int mp, Weapon weapon, Armor armor) {
        super(name, hp, mp, weapon, armor);
        // Attackers multiply damage against a defending Assassin by 1 - 0.7, so a defended hit
        // keeps about 30% of its force.
        setDefendRate(0.7);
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
        if (getUsingSpecialAbility()) {
            // The flag set by specialAbility makes this heavy attack free of MP and stronger. For
            // example, weapon damage 20 gives 36 damage.
            setAttackMultiplier(1.8);
            attack(target);
            // The multiplier is put back to 1 so that later light attacks are not boosted.
            setAttackMultiplier(1);
            // Clearing the flag here also ends the damage immunity in takeDamage, because this is
            // the only place Assassin resets it.
            setUsingSpecialAbility(false);

        } else {
            if (getMP() >= weapon.getManaCost()) {
                setAttackMultiplier(1.4);
                attack(target);
                setAttackMultiplier(1);
                // MP is taken only after a successful hit, and setMP keeps the result between 0
                // and maxMP.
                setMP(getMP() - weapon.getManaCost());
            } else {
                System.out.println("Not enough MP");
                setSuccessful(false);
            }
        }
    }

    @Override
    public void defend() {
        if (getMP() >= 12) {
            super.defend();
            setMP(getMP() - 12);
        } else {
            System.out.println("Not enough MP");
            setSuccessful(false);
        }
    }

    @Override
    public void specialAbility(Entity target) {
        if (getMP() >= 25) {
            // The flag stays set across turns until a heavy attack clears it, so incoming damage
            // is ignored meanwhile.
            setUsingSpecialAbility(true);
            System.out.println("Assasin using SpecialAbility");
            setMP(getMP() - 25);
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

    // no damage is taken while the special ability is active
    @Override
    public void takeDamage(int damage) {
        if (getUsingSpecialAbility())
            System.out.println("player using special ability");
        else
            super.takeDamage(damage);
    }

}
