package evnotra.model.notification;

/**
 * The listener a notification is set with; nothing is asked of it when shown.
 */
public class DefaultNotificationListener {
}
