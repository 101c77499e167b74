/*
 * Labelled item with a selection flag that starts out false.
 */
package model;

public class CheckedItem {
	public String label;
	public boolean selected = false;
}
