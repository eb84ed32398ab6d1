/*
 * Kotlin property reference bound to a ConfigModel; each get call reads callCenterEmail from that
 * model.
 */
package app.settings.common.support;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

public final class CallCenterEmailProperty extends kotlin.jvm.internal.PropertyReference0Impl {

    @Override
    public Object get() {
        return ((ConfigModel)this.receiver).getCallCenterEmail();
    }

    public CallCenterEmailProperty(ConfigModel model) {
        super(model, ConfigModel.class, "callCenterEmail", "getCallCenterEmail()Ljava/lang/String;", 0);
    }
}
