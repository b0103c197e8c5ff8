package b.d.b.a.g.a;

import android.os.RemoteException;

/**
 * Ad SDK stand-in: the native loader builder; l0() gives what the loader is built from. It throws
 * only when a test sets serviceGone, as when the ad service has gone away.
 */
public class yv1 {
    public static boolean serviceGone;
    public k2 loaded;
    public vu1 failure;

    public void a(k2 listener) throws RemoteException {
        loaded = listener;
    }

    public void a(vu1 listener) throws RemoteException {
        failure = listener;
    }

    public yv1 l0() throws RemoteException {
        if (serviceGone) {
            throw new RemoteException();
        }
        return this;
    }
}
