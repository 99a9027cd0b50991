package evnotra.contract.listeners;

/**
 * Listener for actions on a registered device.
 */
public interface DeviceActionListener {
}
