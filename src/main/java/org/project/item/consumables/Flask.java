/*
 * Flask declares no members and does not extend Consumable.
 */
package org.project.item.consumables;

public class Flask {

}
