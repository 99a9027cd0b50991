/*
 * The kind of device the app runs on: phone or tablet.
 */
package evnotra.common.types;

public enum DeviceType {
	Phone, Tablet
}
