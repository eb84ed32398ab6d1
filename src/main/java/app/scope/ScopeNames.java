/*
 * Declares two scope nodes; the device-config node is built first because the root node takes it
 * as its second argument.
 */
package app.scope;

import app.di.scope.ScopeNode;

public final class ScopeNames {
    public static final ScopeNames INSTANCE = new ScopeNames();

    public static final ScopeNode deviceConfigScope;

    public static final ScopeNode rootScope;

    static {
        deviceConfigScope = new ScopeNode("DEVICE_CONFIG_SCOPE", null);
        rootScope = new ScopeNode(
            "ROOT_SCOPE",
            deviceConfigScope
        );
    }
}
