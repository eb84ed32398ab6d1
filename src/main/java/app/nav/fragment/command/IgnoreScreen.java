/*
 * Cicerone navigation command that carries one screen key and has value semantics. Two commands
 * are equal exactly when their keys are equal, so they can be compared or used as map keys.
 */
package app.nav.fragment.command;

import kotlin.jvm.internal.Intrinsics;

public final class IgnoreScreen implements com.github.terrakok.cicerone.Command {
    public final String screenKey;

    public IgnoreScreen(String str) {
        this.screenKey = str;
    }

    @Override
    public boolean equals(Object obj) {
        String str = this.screenKey;
        // The comparison is null-safe, so two commands both holding a null key are equal.
        return obj instanceof IgnoreScreen && Intrinsics.areEqual(str, ((IgnoreScreen) obj).screenKey);
    }

    @Override
    public int hashCode() {
        String str = this.screenKey;
        // A null key hashes to 0, which agrees with equals treating two null keys as equal.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Produces text such as "IgnoreScreen(screenKey=null)" for a command without a key.
        StringBuilder sb = new StringBuilder();
        sb.append("IgnoreScreen(screenKey=");
        sb.append(this.screenKey);
        sb.append(")");
        String resp = sb.toString();
        return resp;
    }
}
