/*
 * Stand-in for the obfuscated support-library FragmentTransaction, handing on to the platform's.
 */
package android.support.v4.app;

public class FragmentTransaction {
	final android.app.FragmentTransaction transaction;

	FragmentTransaction(android.app.FragmentTransaction transaction) {
		this.transaction = transaction;
	}

	/** Adds the fragment to the container under the tag. */
	public FragmentTransaction a(int containerId, Fragment fragment, String tag) {
		transaction.add(containerId, fragment, tag);
		return this;
	}

	/** Replaces the container's fragments with this one. */
	public FragmentTransaction b(int containerId, Fragment fragment) {
		return b(containerId, fragment, null);
	}

	public FragmentTransaction b(int containerId, Fragment fragment, String tag) {
		transaction.replace(containerId, fragment, tag);
		return this;
	}

	/** Adds the transaction to the back stack under the name. */
	public FragmentTransaction a(String name) {
		transaction.addToBackStack(name);
		return this;
	}

	/** Commits the transaction. */
	public int a() {
		return transaction.commit();
	}

	/** View animations (res/anim); Fragment.onCreateAnimator plays them. */
	public FragmentTransaction setCustomAnimations(int enter, int exit) {
		transaction.setCustomAnimations(enter, exit);
		return this;
	}
}
