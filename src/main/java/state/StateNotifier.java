/*
 * Observable subclass adding only a static field for one shared instance.
 */
package state;

import java.util.Observable;

public class StateNotifier extends Observable {

	public static StateNotifier inst;
}
