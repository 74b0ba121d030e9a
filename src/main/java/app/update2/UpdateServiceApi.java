/*
 * Binder interface with two calls, startDownload and getProgressText, split into a Stub for the
 * service side and a Proxy for callers in another process. asInterface hands back the local Stub
 * when the binder lives in the same process and otherwise wraps it in a Proxy. The Proxy writes
 * the interface token and arguments into a Parcel and transacts with code 1 or 2. Stub.onTransact
 * reads them in the same order and calls the matching method.
 */
package app.update2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UpdateServiceApi extends IInterface {
    String DESCRIPTOR = "com.six.baseapkupdate.IMyAidlInterface";

    void startDownload(String str, String str2, ProgressCallback progressCallback) throws RemoteException;

    String getProgressText(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements UpdateServiceApi {
        public static final int TRANSACTION_getProgressText = 2;
        public static final int TRANSACTION_startDownload = 1;

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registering this object under the descriptor lets queryLocalInterface find it, so
         * same-process callers skip parceling.
         */
        public Stub() {
            attachInterface(this, "com.six.baseapkupdate.IMyAidlInterface");
        }

        /**
         * A null binder gives null; a binder with no matching local interface is wrapped in a
         * Proxy.
         */
        public static UpdateServiceApi asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.six.baseapkupdate.IMyAidlInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UpdateServiceApi)) {
                return new Proxy(iBinder);
            }
            return (UpdateServiceApi) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Codes from 1 to 16777215 must begin with the token the Proxy writes;
            // enforceInterface rejects a mismatch before any argument is read.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface("com.six.baseapkupdate.IMyAidlInterface");
            }
            // For this code the reply is only the descriptor string, and no method is called.
            if (i == 1598968902) {
                parcel2.writeString("com.six.baseapkupdate.IMyAidlInterface");
                return true;
            } else if (i == 1) {
                // Reads url, path and then the callback binder, the same order Proxy.startDownload
                // writes them.
                startDownload(parcel.readString(), parcel.readString(), ProgressCallback.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            } else if (i != 2) {
                // Any other code goes to the Binder default handling.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                String progressText = getProgressText(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(progressText);
                return true;
            }
        }

        public static class Proxy implements UpdateServiceApi {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.six.baseapkupdate.IMyAidlInterface";
            }

            /**
             * Flag 0 makes the call wait for the reply. readException rethrows an exception the
             * service side wrote, and both parcels are recycled even on failure.
             */
            @Override
            public void startDownload(String str, String str2, ProgressCallback progressCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.six.baseapkupdate.IMyAidlInterface");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeStrongInterface(progressCallback);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * A null result travels as a null string and comes back as null.
             */
            @Override
            public String getProgressText(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.six.baseapkupdate.IMyAidlInterface");
                    obtain.writeString(str);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Does nothing: both getters return null and startDownload ignores its arguments.
     */
    public static class DefaultImpl implements UpdateServiceApi {
        @Override
        public String getProgressText(String str) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void startDownload(String str, String str2, ProgressCallback progressCallback) throws RemoteException {
        }
    }
}
