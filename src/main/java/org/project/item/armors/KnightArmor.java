/*
 * Armor subtype that only passes defense and durability up to Armor.
 */
package org.project.item.armors;

public class KnightArmor extends Armor {

    public KnightArmor(int defense, int durability) {
        super(defense, durability);
    }

}
