/*
 * Holds a registered device's name, platform and creation date as the strings given, fixed after
 * construction; nothing is parsed or checked, so null values pass through.
 */
package evnotra.contract.model;

/**
 * A device registered to the account.
 */
public class RegisteredDevice {
	private final String name;
	private final String platform;
	private final String createdDate;

	public RegisteredDevice(String name, String platform, String createdDate) {
		this.name = name;
		this.platform = platform;
		this.createdDate = createdDate;
	}

	public String getPlatform() {
		return platform;
	}

	public String getName() {
		return name;
	}

	public String getCreatedDate() {
		return createdDate;
	}
}
