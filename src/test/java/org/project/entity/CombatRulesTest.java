/*
 * Pins the numeric combat rules by acting on characters directly, with no prompts: specials, enemy
 * attacks and recoveries, armor and defending. Each test builds fresh characters armed with the
 * same Sword of damage 12 and mana cost 15, then checks HP, MP, armor defense and the defending
 * flag after each step.
 */
package org.project.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.entity.enemies.Vampire;
import org.project.entity.players.Knight;
import org.project.entity.players.Wizard;
import org.project.item.armors.KnightArmor;
import org.project.item.weapons.Sword;
import org.project.item.weapons.Weapon;

class CombatRulesTest {
    private final Weapon wp = new Sword(12, 15);

    /**
     * A Wizard whose armor has 0 defense, so every hit lands on HP in full.
     */
    private Wizard unarmored() {
        return new Wizard("Daalou", 100, 90, wp, new KnightArmor(0, 1));
    }

    @Test
    void knightAndWizardSpecialsHitHarder() {
        Goblin goblin = new Goblin(80, 100, wp);
        Knight knight = new Knight("Khan", 100, 120, wp, new KnightArmor(12, 1));
        // Goblin HP 80 to 56 is 24 damage, twice the Sword's 12; Knight MP 120 to 90 is a cost of
        // 30.
        knight.specialAbility(goblin);
        assertEquals(56, goblin.getHP());
        assertEquals(90, knight.getMP());

        Wizard wizard = unarmored();
        wizard.setHP(50);
        // Goblin HP 56 to 37 is 19 damage; the Wizard also gains 10 HP, 50 to 60, and spends 20
        // MP, 90 to 70.
        wizard.specialAbility(goblin);
        assertEquals(37, goblin.getHP());
        assertEquals(60, wizard.getHP());
        assertEquals(70, wizard.getMP());
    }

    @Test
    void enemiesAttackAndComeBackInTheirOwnWay() {
        Wizard wizard = unarmored();
        // A Goblin hit takes 21, from 100 to 79.
        new Goblin(80, 100, wp).attack(wizard);
        assertEquals(79, wizard.getHP());

        Vampire vampire = new Vampire(90, 90, wp);
        vampire.setHP(50);
        // A Vampire hit takes 18, from 79 to 61, and heals the Vampire 5, from 50 to 55.
        vampire.attack(wizard);
        assertEquals(61, wizard.getHP());
        assertEquals(55, vampire.getHP());

        Skeleton skeleton = new Skeleton(70, 100, wp);
        // 70 damage to a 70 HP Skeleton leaves it at 35 rather than dead; another 35 then kills
        // it.
        skeleton.takeDamage(70);
        assertEquals(35, skeleton.getHP());
        skeleton.takeDamage(35);
        assertFalse(skeleton.isAlive());

        Goblin tired = new Goblin(80, 10, wp);
        tired.setHP(50);
        // With only 10 MP the Goblin's heal of 10 changes nothing, leaving 50 HP.
        tired.heal(10);
        assertEquals(50, tired.getHP());
    }

    @Test
    void armorAbsorbsBeforeHpAndDefendingCutsOneHit() {
        Knight knight = new Knight("Khan", 100, 120, wp, new KnightArmor(12, 1));
        // Defense 12 soaks the whole Skeleton hit, so HP stays 100 and the pool drops to 0; the
        // next Goblin hit then takes the full 21.
        new Skeleton(70, 100, wp).attack(knight);
        assertEquals(100, knight.getHP());
        assertEquals(0, knight.getArmor().getDefense());
        new Goblin(80, 100, wp).attack(knight);
        assertEquals(79, knight.getHP());

        Wizard wizard = unarmored();
        // Defending cuts the Goblin's 21 to 8, from 100 to 92, and that one hit clears the flag.
        wizard.defend();
        new Goblin(80, 100, wp).attack(wizard);
        assertEquals(92, wizard.getHP());
        assertFalse(wizard.isDefending());

        Goblin goblin = new Goblin(80, 100, wp);
        goblin.defend();
        // A defending Goblin loses 6, from 80 to 74, to the light attack and stops defending.
        knight.lightAttack(goblin);
        assertEquals(74, goblin.getHP());
        assertFalse(goblin.isDefending());
    }
}
