/*
 * Combat actions a player offers; Player supplies defaults and the character subclasses add MP
 * costs.
 */
package org.project.entity.players;

import org.project.entity.Entity;

public interface combatOptions {

    public void lightAttack(Entity target);

    public void heavyAttack(Entity target);

    public void defend();

    public void heal(int health);

    public void specialAbility(Entity target);

}
