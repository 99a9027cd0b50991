package evnotra.contract.listeners;

/**
 * Listener for a device maintenance dialog's actions.
 */
public interface ActionListener {
}
