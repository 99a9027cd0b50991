/*
 * Callback that a dialog calls when it exits.
 */
package evnotra.common.types;

public interface DialogCallback {
	void exit();
}
