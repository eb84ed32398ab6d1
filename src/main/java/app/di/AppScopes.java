/*
 * Holds the app's fixed tree of dependency-injection scope nodes as static constants, each
 * ScopeNode built from a name and its parent node. APP_SCOPE and ROOT_SCOPE come from ScopeNames.
 * Below the root sits TV_SCOPE, which holds UI, CONFIG, SPLASH and NON_AUTH. AUTH and LOGIN sit
 * under NON_AUTH, and every other feature scope sits under AUTH. Each feature scope, and the
 * config scope, gets an _INTERNAL child. DefaultAppMediator and ScopeRestoreAction open the
 * toothpick scopes behind these nodes later, and ScopeBindings attaches feature providers to them.
 */
package app.di;

import app.di.scope.ScopeNode;
import app.scope.ScopeNames;

public final class AppScopes {
    /**
     * Each field is assigned once in the static block below; the order of these declarations has
     * no bearing on which node is whose parent.
     */
    public static final ScopeNode APP_SCOPE;
    public static final ScopeNode AUTH_SCOPE;
    public static final ScopeNode CATALOGUE_INTERNAL_SCOPE;
    public static final ScopeNode CATALOGUE_SCOPE;
    public static final ScopeNode CONFIG_SCOPE;
    public static final ScopeNode CONTENT_CARD_INTERNAL_SCOPE;
    public static final ScopeNode CONTENT_CARD_SCOPE;
    /**
     * Static initializers run in textual order, so this instance is constructed before the static
     * block assigns the scope nodes.
     */
    public static final AppScopes INSTANCE = new AppScopes();
    public static final ScopeNode FTE_INTERNAL_SCOPE;
    public static final ScopeNode FTE_SCOPE;
    public static final ScopeNode HOVER_SPORT_INTERNAL_SCOPE;
    public static final ScopeNode HOVER_SPORT_SCOPE;
    public static final ScopeNode KIDS_INTERNAL_SCOPE;
    public static final ScopeNode KIDS_SCOPE;
    public static final ScopeNode LANDING_INTERNAL_SCOPE;
    public static final ScopeNode LANDING_SCOPE;
    public static final ScopeNode LOGIN_INTERNAL_SCOPE;
    public static final ScopeNode LOGIN_SCOPE;
    public static final ScopeNode MAIN_INTERNAL_SCOPE;
    public static final ScopeNode MAIN_SCOPE;
    public static final ScopeNode MOVIES_INTERNAL_SCOPE;
    public static final ScopeNode MOVIES_SCOPE;
    public static final ScopeNode MY_MOVIES_INTERNAL_SCOPE;
    public static final ScopeNode MY_MOVIES_SCOPE;
    public static final ScopeNode NON_AUTH_SCOPE;
    public static final ScopeNode PAYMENT_INTERNAL_SCOPE;
    public static final ScopeNode PAYMENT_SCOPE;
    public static final ScopeNode PLAYER_INTERNAL_SCOPE;
    public static final ScopeNode PLAYER_SCOPE;
    public static final ScopeNode ROOT_SCOPE;
    public static final ScopeNode SEARCH_INTERNAL_SCOPE;
    public static final ScopeNode SEARCH_SCOPE;
    public static final ScopeNode SETTINGS_MENU_INTERNAL_SCOPE;
    public static final ScopeNode SETTINGS_MENU_SCOPE;
    public static final ScopeNode SPLASH_INTERNAL_SCOPE;
    public static final ScopeNode SPLASH_SCOPE;
    public static final ScopeNode SPORT_CARD_INTERNAL_SCOPE;
    public static final ScopeNode SPORT_CARD_SCOPE;
    public static final ScopeNode SPORT_COLLECTION_INTERNAL_SCOPE;
    public static final ScopeNode SPORT_COLLECTION_SCOPE;
    public static final ScopeNode SPORT_INTERNAL_SCOPE;
    public static final ScopeNode SPORT_SCOPE;
    public static final ScopeNode SUBSCRIPTIONS_INTERNAL_SCOPE;
    public static final ScopeNode SUBSCRIPTIONS_SCOPE;
    public static final ScopeNode TV_SCOPE;
    public static final ScopeNode UI_SCOPE;

    static {
        // Every parent field must be assigned before a child is constructed from it, because each
        // ScopeNode receives its parent at construction; moving a child line above its parent's
        // assignment would not compile.
        ScopeNames scopeNames = ScopeNames.INSTANCE;
        // Both top nodes are taken from ScopeNames rather than built here, so their names and
        // links are defined there; APP_SCOPE is the device-config node.
        APP_SCOPE = ScopeNames.deviceConfigScope;
        ROOT_SCOPE = ScopeNames.rootScope;
        // TV_SCOPE is also held in a local and passed as the parent of UI_SCOPE and
        // NON_AUTH_SCOPE; later children read the field, which is the same node.
        ScopeNode scopeNode = new ScopeNode("TV_SCOPE", ROOT_SCOPE);
        TV_SCOPE = scopeNode;
        UI_SCOPE = new ScopeNode("UI_SCOPE", scopeNode);
        NON_AUTH_SCOPE = new ScopeNode("NON_AUTH_SCOPE", scopeNode);
        // AUTH_SCOPE hangs under NON_AUTH_SCOPE, so, for example, MOVIES_SCOPE's ancestors run
        // AUTH, NON_AUTH, TV, ROOT.
        AUTH_SCOPE = new ScopeNode("AUTH_SCOPE", NON_AUTH_SCOPE);
        CONFIG_SCOPE = new ScopeNode("CONFIG_SCOPE", TV_SCOPE);
        // This node is built with CONFIG_SCOPE as its parent but is assigned to no field.
        new ScopeNode("CONFIG_INTERNAL_SCOPE", CONFIG_SCOPE);
        SPLASH_SCOPE = new ScopeNode("SPLASH_SCOPE", TV_SCOPE);
        SPLASH_INTERNAL_SCOPE = new ScopeNode("SPLASH_INTERNAL_SCOPE", SPLASH_SCOPE);
        // LOGIN sits beside AUTH under NON_AUTH, not beneath AUTH.
        LOGIN_SCOPE = new ScopeNode("LOGIN_SCOPE", NON_AUTH_SCOPE);
        LOGIN_INTERNAL_SCOPE = new ScopeNode("LOGIN_INTERNAL_SCOPE", LOGIN_SCOPE);
        // From here each feature scope is a direct child of AUTH_SCOPE, followed at once by its
        // _INTERNAL child; a new feature needs both fields and both lines in this order.
        MOVIES_SCOPE = new ScopeNode("MOVIES_SCOPE", AUTH_SCOPE);
        MOVIES_INTERNAL_SCOPE = new ScopeNode("MOVIES_INTERNAL_SCOPE", MOVIES_SCOPE);
        KIDS_SCOPE = new ScopeNode("KIDS_SCOPE", AUTH_SCOPE);
        KIDS_INTERNAL_SCOPE = new ScopeNode("KIDS_INTERNAL_SCOPE", KIDS_SCOPE);
        SPORT_SCOPE = new ScopeNode("SPORT_SCOPE", AUTH_SCOPE);
        SPORT_INTERNAL_SCOPE = new ScopeNode("SPORT_INTERNAL_SCOPE", SPORT_SCOPE);
        HOVER_SPORT_SCOPE = new ScopeNode("HOVER_SPORT_SCOPE", AUTH_SCOPE);
        HOVER_SPORT_INTERNAL_SCOPE = new ScopeNode("HOVER_SPORT_INTERNAL_SCOPE", HOVER_SPORT_SCOPE);
        MAIN_SCOPE = new ScopeNode("MAIN_SCOPE", AUTH_SCOPE);
        MAIN_INTERNAL_SCOPE = new ScopeNode("MAIN_INTERNAL_SCOPE", MAIN_SCOPE);
        CONTENT_CARD_SCOPE = new ScopeNode("CONTENT_CARD_SCOPE", AUTH_SCOPE);
        CONTENT_CARD_INTERNAL_SCOPE = new ScopeNode("CONTENT_CARD_INTERNAL_SCOPE", CONTENT_CARD_SCOPE);
        SETTINGS_MENU_SCOPE = new ScopeNode("SETTINGS_MENU_SCOPE", AUTH_SCOPE);
        SETTINGS_MENU_INTERNAL_SCOPE = new ScopeNode("SETTINGS_MENU_INTERNAL_SCOPE", SETTINGS_MENU_SCOPE);
        PLAYER_SCOPE = new ScopeNode("PLAYER_SCOPE", AUTH_SCOPE);
        PLAYER_INTERNAL_SCOPE = new ScopeNode("PLAYER_INTERNAL_SCOPE", PLAYER_SCOPE);
        MY_MOVIES_SCOPE = new ScopeNode("MY_MOVIES_SCOPE", AUTH_SCOPE);
        MY_MOVIES_INTERNAL_SCOPE = new ScopeNode("MY_MOVIES_INTERNAL_SCOPE", MY_MOVIES_SCOPE);
        CATALOGUE_SCOPE = new ScopeNode("CATALOGUE_SCOPE", AUTH_SCOPE);
        CATALOGUE_INTERNAL_SCOPE = new ScopeNode("CATALOGUE_INTERNAL_SCOPE", CATALOGUE_SCOPE);
        SUBSCRIPTIONS_SCOPE = new ScopeNode("SUBSCRIPTIONS_SCOPE", AUTH_SCOPE);
        SUBSCRIPTIONS_INTERNAL_SCOPE = new ScopeNode("SUBSCRIPTIONS_INTERNAL_SCOPE", SUBSCRIPTIONS_SCOPE);
        SEARCH_SCOPE = new ScopeNode("SEARCH_SCOPE", AUTH_SCOPE);
        SEARCH_INTERNAL_SCOPE = new ScopeNode("SEARCH_INTERNAL_SCOPE", SEARCH_SCOPE);
        SPORT_CARD_SCOPE = new ScopeNode("SPORT_CARD_SCOPE", AUTH_SCOPE);
        SPORT_CARD_INTERNAL_SCOPE = new ScopeNode("SPORT_CARD_INTERNAL_SCOPE", SPORT_CARD_SCOPE);
        PAYMENT_SCOPE = new ScopeNode("PAYMENT_SCOPE", AUTH_SCOPE);
        PAYMENT_INTERNAL_SCOPE = new ScopeNode("PAYMENT_INTERNAL_SCOPE", PAYMENT_SCOPE);
        FTE_SCOPE = new ScopeNode("FTE_SCOPE", AUTH_SCOPE);
        FTE_INTERNAL_SCOPE = new ScopeNode("FTE_INTERNAL_SCOPE", FTE_SCOPE);
        LANDING_SCOPE = new ScopeNode("LANDING_SCOPE", AUTH_SCOPE);
        LANDING_INTERNAL_SCOPE = new ScopeNode("LANDING_INTERNAL_SCOPE", LANDING_SCOPE);
        SPORT_COLLECTION_SCOPE = new ScopeNode("SPORT_COLLECTION_SCOPE", AUTH_SCOPE);
        SPORT_COLLECTION_INTERNAL_SCOPE = new ScopeNode("SPORT_COLLECTION_INTERNAL_SCOPE", SPORT_COLLECTION_SCOPE);
    }
}
