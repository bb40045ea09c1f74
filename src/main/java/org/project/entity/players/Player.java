/*
 * Abstract base for playable characters that holds HP and MP, both clamped to their maximums, plus
 * weapon, armor and combat flags. attack() turns the current multiplier and weapon damage into a
 * hit on the target, reduced when the target is defending. Subclasses raise the multiplier around
 * attack() and reset it afterwards. takeDamage drains armor defense before HP. Keys are granted
 * through achiveKey by the kind of entity beaten, and the successful flag reports whether the last
 * action had enough MP.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.item.armors.Armor;
import org.project.item.weapons.Weapon;

public abstract class Player implements Entity, combatOptions {
    protected String name;
    /**
     * Package-private so the subclasses here can read weapon.getManaCost() directly.
     */
    Weapon weapon;
    Armor armor;
    private int hp;
    /**
     * Starts equal to the initial HP; setHP clamps against it.
     */
    private int maxHP;
    private int mp;
    private int maxMP;
    /**
     * Set by defend() and cleared by the attacker after absorbing one hit.
     */
    private boolean defending = false;
    private double defendRate;
    private boolean isUsingSpecialAbility = false;
    /**
     * Subclasses set this just before attack() and return it to 1 afterwards.
     */
    private double attackMultiplier = 1.0;
    private boolean hasGoblinKey = false;
    private boolean hasSkeletonKey = false;
    private boolean hasVampireKey = false;
    private boolean successful = true;

    public Player(String name, int hp, int mp, Weapon weapon, Armor armor) {
        this.name = name;
        this.hp = hp;
        this.maxHP = hp;
        this.mp = mp;
        this.maxMP = mp;
        this.weapon = weapon;
        this.armor = armor;
    }

    @Override
    public void attack(Entity target) {
        // For example, multiplier 1.5 and weapon damage 20 give 30.0.
        double damage = getAttackMultiplier() * weapon.getDamage();
        if (target.isDefending()) {
            // The int cast truncates the fraction. For example, 30 against defend rate 0.7 gives
            // 9.
            target.takeDamage((int) (damage * (1 - target.getDefendRate())));

            // Defending protects against a single hit only.
            target.setDefending(false);
        } else {
            target.takeDamage((int) damage);
        }
    }

    // These options can be overridden and/or called by subclasses
    @Override
    public void lightAttack(Entity target) {
        System.out.println(getClass().getSimpleName() + " light attacking");
    }

    @Override
    public void heavyAttack(Entity target) {
        System.out.println(getClass().getSimpleName() + " heavy attacking");
    }

    @Override
    public void defend() {
        System.out.println(getClass().getSimpleName() + " is defending");
        setDefending(true);
    }

    @Override
    public abstract void specialAbility(Entity target);

    // Other methods
    @Override
    public void takeDamage(int damage) {
        // Armor defense acts as a pool that is spent first. With defense 5, a hit of 8 leaves -3,
        // costing 3 HP and emptying the armor. A hit of 4 leaves defense 1 and no HP loss.
        int remainingDefense = armor.getDefense() - damage;
        // the armor can't protect anymore
        if (remainingDefense < 0) {
            System.out.println(getClass().getSimpleName() + " took " + (-remainingDefense) + " damages!");
            // setHP clamps at 0, so an overkill hit leaves exactly 0 HP.
            setHP(getHP() + remainingDefense);
            armor.setDefense(0);
        } else {
            System.out.println(getClass().getSimpleName() + " took " + damage + " damages!");
            armor.setDefense(remainingDefense);
        }
    }

    @Override
    public void heal(int health) {
        System.out.println(getClass().getSimpleName() + " is healing " + health + " HPs");
        setHP(getHP() + health);
    }

    // Utility methods
    public String getName() {
        return this.name;
    }

    @Override
    public int getHP() {
        return this.hp;
    }

    @Override
    public void setHP(int hp) {
        // Values above maxHP or below 0 are clamped, which keeps heals from overfilling.
        this.hp = hp;
        if (this.hp > this.maxHP)
            this.hp = maxHP;
        else if (this.hp < 0)
            this.hp = 0;
    }

    @Override
    public int getMaxHP() {
        return maxHP;
    }

    @Override
    public void setMaxHP(int maxHP) {
        // Changing the maximum does not re-clamp the current hp.
        this.maxHP = maxHP;
    }

    @Override
    public int getMP() {
        return this.mp;
    }

    @Override
    public void setMP(int mp) {
        // Clamped the same way as HP, so MP never goes negative or above maxMP.
        this.mp = mp;
        if (this.mp > this.maxMP)
            this.mp = maxMP;
        else if (this.mp < 0)
            this.mp = 0;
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
    public Weapon getWeapon() {
        return weapon;
    }

    public Armor getArmor() {
        return armor;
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

    public boolean getUsingSpecialAbility() {
        return isUsingSpecialAbility;
    }

    public void setUsingSpecialAbility(boolean isUsingSpecialAbility) {
        this.isUsingSpecialAbility = isUsingSpecialAbility;
    }

    @Override
    public double getAttackMultiplier() {
        return attackMultiplier;
    }

    @Override
    public void setAttackMultiplier(double multiplier) {
        attackMultiplier = multiplier;
    }

    public boolean HasGoblinKey() {
        return hasGoblinKey;
    }

    public boolean HasSkeletonKey() {
        return hasSkeletonKey;
    }

    public boolean HasVampireKey() {
        return hasVampireKey;
    }

    /**
     * Any target that is neither a Goblin nor a Skeleton grants the vampire key.
     */
    public void achiveKey(Entity target) {
        if (target instanceof Goblin) {
            hasGoblinKey = true;
        } else if (target instanceof Skeleton) {
            hasSkeletonKey = true;
        } else {
            hasVampireKey = true;
        }
    }

    /**
     * Subclasses set this to false when an action fails for lack of MP; Main.combat sets it back to
     * true before each action.
     */
    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    /**
     * Read after an action to see whether it went through or failed for lack of MP.
     */
    public boolean isSuccessful() {
        return successful;
    }
}
