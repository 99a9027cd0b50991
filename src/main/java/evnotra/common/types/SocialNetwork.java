/*
 * Networks SharePresenterImpl signs in to and posts on, as enum values.
 */
package evnotra.common.types;

public enum SocialNetwork {
	FACEBOOK, TWITTER
}
