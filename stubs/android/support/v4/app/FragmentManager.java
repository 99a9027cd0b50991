/*
 * Stand-in for the obfuscated support-library FragmentManager, handing on to the platform's.
 */
package android.support.v4.app;

public class FragmentManager {
	final android.app.FragmentManager manager;

	public FragmentManager(android.app.FragmentManager manager) {
		this.manager = manager;
	}

	/** Begins a transaction. */
	public p a() {
		return new p(manager.beginTransaction());
	}

	public p beginTransaction() {
		return a();
	}

	/** The fragment in the given container, or null. */
	public Fragment a(int containerId) {
		return (Fragment) manager.findFragmentById(containerId);
	}
}
