/*
 * Lets a screen ask its host to log the user out.
 */
package evnotra.contract.listeners;

public interface PageNavigator {
	void logout();
}
