/*
 * Keeps a notification's text and start and end dates; set drops the title, listener and type, and
 * stores the Date objects passed in, not copies.
 */
package evnotra.model.notification;

import evnotra.contract.model.Notification;

import java.util.Date;

/**
 * A notification text and the time span it is shown in.
 */
public class BasicNotification implements Notification {
	private Date start;
	private Date end;
	private String text;

	@Override
	public void set(String title, DefaultNotificationListener listener, Date start, Date end, int type, String text) {
		this.start = start;
		this.end = end;
		this.text = text;
	}

	@Override
	public Date getStart() {
		return start;
	}

	@Override
	public Date getEnd() {
		return end;
	}

	@Override
	public String getText() {
		return text;
	}
}
