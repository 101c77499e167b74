/*
 * Pairs a text label with an integer count given at construction.
 */
package model;

public class Tally {
	public String label;
	public int count;
	
	public Tally(String label, int count) {
		this.label = label;
		this.count = count;
	}
}
