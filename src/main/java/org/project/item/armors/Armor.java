package org.project.item.armors;

/**
 * Defense is a pool that incoming damage uses up; durability is kept as given.
 */
public abstract class Armor {
    private int defense;
    private int durability;

    public Armor(int defense, int durability) {
        this.defense = defense;
        this.durability = durability;
    }

    public int getDefense() {
        return defense;
    }

    /**
     * Incoming damage lowers the pool through this setter.
     */
    public void setDefense(int defense) {
        this.defense = defense;
    }

}
