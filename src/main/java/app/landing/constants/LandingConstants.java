package app.landing.constants;

/**
 * Single shared instance with no members.
 */
public final class LandingConstants {
    public static final LandingConstants instance = new LandingConstants();
}
