/*
 * Marker interface with no methods that gives items a shared type.
 */
package org.project.item;

public interface Item {

}
