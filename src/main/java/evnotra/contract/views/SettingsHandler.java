package evnotra.contract.views;

/**
 * Settings of a share dialog.
 */
public interface SettingsHandler {
}
