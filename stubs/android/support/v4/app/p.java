/*
 * Stand-in for the obfuscated support-library transaction type that FragmentManager.a() returns.
 */
package android.support.v4.app;

public class p extends FragmentTransaction {
	p(android.app.FragmentTransaction transaction) {
		super(transaction);
	}
}
