package evnotra.view.fragment;

/**
 * The message dialog's case for each DialogType (index type - 1); 0 matches no case.
 */
final class DialogTypeSwitchMap {
	static final int[] values = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 0 };

	private DialogTypeSwitchMap() {
	}
}
