package evnotra.common.config;

public final class AppConfig {
	/** Feed type of the notifications the app posts. */
	public static int notificationType = 1;

	private AppConfig() {
	}
}
