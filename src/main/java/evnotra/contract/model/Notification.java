/*
 * A notification filled through set after construction, then read for its start, end and text.
 */
package evnotra.contract.model;

import evnotra.model.notification.DefaultNotificationListener;

import java.util.Date;

public interface Notification {
	void set(String title, DefaultNotificationListener listener, Date start, Date end, int type, String text);

	Date getStart();

	Date getEnd();

	String getText();
}
