package evnotra.service.notification;

import android.widget.Toast;

import evnotra.common.AppRuntime;
import evnotra.contract.model.Notification;
import evnotra.contract.services.NotificationService;

import java.util.Date;

/**
 * Shows notifications as toasts on the current activity.
 */
public final class NotificationCenter implements NotificationService {
	private static final NotificationCenter instance = new NotificationCenter();

	private NotificationCenter() {
	}

	public static NotificationCenter getInstance() {
		return instance;
	}

	/** Shows the text when now lies between the notification's start and end. */
	@Override
	public void show(Notification notification) {
		Date now = new Date();
		if (!now.before(notification.getStart()) && !now.after(notification.getEnd())) {
			Toast.makeText(AppRuntime.getContext(), notification.getText(), Toast.LENGTH_LONG).show();
		}
	}
}
