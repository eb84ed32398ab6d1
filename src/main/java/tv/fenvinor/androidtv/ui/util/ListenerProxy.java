package tv.fenvinor.androidtv.ui.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import tv.fenvinor.common.Logger;
import tv.fenvinor.common.Releasable;

/**
 * Parcelable proxy for a listener interface. Calls arrive as {@link Message}s on the
 * main thread and are invoked by reflection on the local proxy instance.
 */
public class ListenerProxy implements Parcelable, Releasable {

    private static volatile int instanceCounter = 0;
    /** {@link SparseArray} mapped registry that hold {@link WeakReference}:s to each proxy. */
    static SparseArray proxyRegistry = new SparseArray<>();
    /** {@link android.os.Parcelable} {@link Creator} implementation. */
    public static final Creator CREATOR = new Creator() {
        /**
         * {@inheritDoc}
         */
        @Override
        public final Object createFromParcel(Parcel source) {
            return new ListenerProxy(source);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final Object[] newArray(int size) {
            return new ListenerProxy[size];
        }
    };
    private final String token;
    /** Messenger object used for passing messages over processes. */
    Messenger messenger;
    private static final String listenerKey = ListenerProxy.class.getName() + "_listener";
    /** Local proxy instance implementing {@link #interfaceClass}. */
    Object proxy;
    /** The interface class for listener that should be implemented. */
    private Class interfaceClass;
    int proxyId;
    /** Must be true before incoming calls are dispatched. */
    Boolean ready;
    /** Handler for receiving messages from other processes. */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        /**
         * Invoked when a message is received from other process.
         * @param msg message with proxy method callback information.
         */
        @Override
        public void handleMessage(Message msg) {
            WeakReference proxyRef = (WeakReference) proxyRegistry.get(msg.what);
            ListenerProxy lp = (proxyRef == null ? null : (ListenerProxy) proxyRef.get());
            if (lp == null)
                return;

            Object proxy = lp.proxy;
            Bundle data = msg.peekData();

            if (!Boolean.TRUE.equals(lp.ready)) {
                throw new IllegalStateException();
            } else if (data == null) {
                return;
            }

            if (proxy != null) {
                String proxyMethod = data.getString("proxy_method");
                Class[]proxyParams = (Class[])data.getSerializable("proxy_params");
                Object[] proxyArgs = (Object[])data.getSerializable("proxy_args");
                Method deProxiedMethod;

                try {
                    deProxiedMethod = lp.interfaceClass.getMethod(proxyMethod, proxyParams);
                } catch (NoSuchMethodException e) {
                    Logger.log(1, e, new Object[0]);
                    return;
                }

                try {
                    deProxiedMethod.invoke(proxy, proxyArgs);
                } catch (IllegalArgumentException e) {
                    Logger.log(1, e, new Object[0]);
                } catch (IllegalAccessException e) {
                    Logger.log(1, e, new Object[0]);
                } catch (InvocationTargetException e) {
                    Logger.log(1, e, new Object[0]);
                }
            }
        }
    };

    /** {@link android.os.Parcelable} constructor implementation. */
    private ListenerProxy(Parcel src) {
        interfaceClass = (Class) src.readSerializable();
        proxyId = src.readInt();
        messenger = (Messenger) src.readParcelable(interfaceClass.getClassLoader());

        proxy = Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class[] { interfaceClass }, new ProxyInvocationHandler(this));

        ready = Boolean.FALSE;

        token = interfaceClass.getName() + "_token";
    }

    /** {@inheritDoc} */
    @Override
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(interfaceClass);
        dest.writeInt(proxyId);
        dest.writeParcelable(new Messenger(mainHandler), 0);
    }

    /**
     * Releases strong reference to the proxy instance.
     */
    @Override
    public void release() {
        proxyRegistry.remove(proxyId);
        proxy = null;
    }
}
