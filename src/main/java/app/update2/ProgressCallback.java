/*
 * Binder contract that carries download progress and errors across processes. Stub is the
 * receiving side: it registers itself under DESCRIPTOR, and its onTransact unpacks each call into
 * onProgress or onError. Proxy is the sending side: it writes the interface token and the one
 * argument into a Parcel and transacts synchronously. Both sides must agree on the transaction
 * codes and on writing the token before the argument.
 */
package app.update2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Download events from DownloadService to the dialog, in the same binder shape as UpdateServiceApi:
 * progress in 0..1 (exactly 1.0 once the file is complete) and an error message.
 */
public interface ProgressCallback extends IInterface {
    String DESCRIPTOR = "app.update2.ProgressCallback";

    void onProgress(double progress) throws RemoteException;

    void onError(String message) throws RemoteException;

    public static abstract class Stub extends Binder implements ProgressCallback {
        /**
         * These codes tie Proxy calls to the branches in onTransact, so changing one side alone
         * misroutes calls.
         */
        public static final int TRANSACTION_onProgress = 1;
        public static final int TRANSACTION_onError = 2;

        public Stub() {
            // Registering here lets queryLocalInterface return this stub within its own process,
            // so asInterface skips the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The local Stub when the binder lives in this process, otherwise a Proxy over it.
         */
        public static ProgressCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ProgressCallback) {
                return (ProgressCallback) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The binder's descriptor query is answered without checking an interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != TRANSACTION_onProgress && code != TRANSACTION_onError) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws when the caller's token is not DESCRIPTOR, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_onProgress) {
                onProgress(data.readDouble());
            } else {
                onError(data.readString());
            }
            // Lets the Proxy's readException return normally.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements ProgressCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onProgress(double progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeDouble(progress);
                call(TRANSACTION_onProgress, data);
            }

            @Override
            public void onError(String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(message);
                call(TRANSACTION_onError, data);
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 makes the call wait for the reply, so an exception sent back is
                    // rethrown here by readException.
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels come from Parcel.obtain and are recycled even when the call
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
