/*
 * Abstract base for consumable items; it declares no members yet.
 */
package org.project.item.consumables;

public abstract class Consumable {

}
