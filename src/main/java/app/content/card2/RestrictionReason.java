/*
 * Two plain constants, REGION_VPN_EPL and IN_CINEMAS, carrying no extra data.
 */
package app.content.card2;

public enum RestrictionReason {
	REGION_VPN_EPL,
	IN_CINEMAS
}
