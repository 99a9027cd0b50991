package evnotra.contract.presenter;

/**
 * A dialog that waits on the mobile screen's login dialog.
 */
public interface DialogContract {
}
