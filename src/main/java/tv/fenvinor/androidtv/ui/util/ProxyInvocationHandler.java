package tv.fenvinor.androidtv.ui.util;

import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import tv.fenvinor.common.Logger;

/**
 * The calling side of a {@link ListenerProxy}: each call on the proxy instance becomes a
 * {@link Message} to the proxy's messenger, whose handler invokes the same method on the listener
 * there. The message carries the proxy id as {@code what} and the method name, parameter types
 * and arguments in its data, under the keys that the handler reads. Calls return nothing.
 */
final class ProxyInvocationHandler implements InvocationHandler {

    private final ListenerProxy listenerProxy;

    ProxyInvocationHandler(ListenerProxy listenerProxy) {
        this.listenerProxy = listenerProxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return invokeObjectMethod(proxy, method, args);
        }
        if (listenerProxy.messenger == null) {
            return null;
        }
        Bundle data = new Bundle();
        data.putString("proxy_method", method.getName());
        data.putSerializable("proxy_params", method.getParameterTypes());
        data.putSerializable("proxy_args", args != null ? args : new Object[0]);
        Message message = Message.obtain(null, listenerProxy.proxyId);
        message.setData(data);
        try {
            listenerProxy.messenger.send(message);
        } catch (RemoteException e) {
            // The other side is gone: the call is dropped, as after release().
            Logger.log(1, e, new Object[0]);
        }
        return null;
    }

    private Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "ListenerProxy#" + listenerProxy.proxyId;
        }
    }
}
