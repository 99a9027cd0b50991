/*
 * Shows a notification that was filled through Notification.set.
 */
package evnotra.contract.services;

import evnotra.contract.model.Notification;

public interface NotificationService {
	void show(Notification notification);
}
