/*
 * Binder plumbing for a callback that carries one HelperResult between processes. A caller holding
 * an IBinder uses Stub.asInterface: in the same process it gets the local Stub object back, and
 * otherwise it gets a Proxy. Proxy.onResult writes an interface token, a null flag and the result
 * into a Parcel and sends it with transact. The receiving Stub.onTransact reads them back in the
 * same order and calls the local onResult. A process-wide default implementation, set once, is
 * used when the remote side reports the call as unhandled.
 */
package com.sp.helper.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.sp.helper.entity.HelperResult;

/**
 * 服务回调接口
 */
public interface ISPHelperCallback extends android.os.IInterface
{
    /**
     * 服务回调
     */
    public void onResult(HelperResult resultResult) throws RemoteException;

    public static abstract class Stub extends Binder implements ISPHelperCallback {
        private static final String DESCRIPTOR = "com.sp.helper.service.ISPHelperCallback";

        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub()
        {
            // Registering this object under DESCRIPTOR lets asInterface find it through
            // queryLocalInterface, so calls inside one process skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISPHelperCallback asInterface(IBinder iBinder) {
            if (iBinder == null){
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ISPHelperCallback) {
                return (ISPHelperCallback)iInterface;
            }

            // Only reached when the binder lives in another process or belongs to another
            // interface; every call then goes through transact.
            return new Proxy(iBinder);
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1) throws RemoteException {
            switch (i){
                case INTERFACE_TRANSACTION:
                    parcel1.writeString(DESCRIPTOR);
                    return true;

                case TRANSACTION_onResult:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The int is a null flag: 1 is followed by the HelperResult fields and 0 means
                    // null. Proxy.onResult writes them in this order, so the two must change
                    // together.
                    boolean resultExist = parcel.readInt() != 0;

                    onResult(resultExist?HelperResult.CREATOR.createFromParcel(parcel):null);

                    // This writes a reply with no exception, so the caller's readException returns
                    // normally.
                    parcel1.writeNoException();
                    return true;
            }
            // Unknown codes go to Binder, which can return false; a Proxy then falls back to the
            // default implementation.
            return super.onTransact(i, parcel, parcel1, i1);
        }

        private static class Proxy implements ISPHelperCallback {
            /**
             * This is shared by every Proxy and is read and written only through
             * Stub.getDefaultImpl and Stub.setDefaultImpl.
             */
            public static ISPHelperCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder){
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onResult(HelperResult resultResult) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    if (resultResult != null) {
                        parcel.writeInt(1);
                        resultResult.writeToParcel(parcel, 0);
                    }else {
                        parcel.writeInt(0);
                    }
                    boolean retResult = this.mRemote.transact(Stub.TRANSACTION_onResult, parcel, parcel1, 0);
                    // transact returns false when the remote onTransact did not handle the code.
                    // In that case the call is repeated on the default implementation, if one is
                    // set, and no reply is read.
                    if (!retResult && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onResult(resultResult);
                        return;
                    }
                    // This rethrows as a local exception any exception that the remote side wrote
                    // into the reply.
                    parcel1.readException();
                }finally {
                    // Both parcels are recycled on every path, including the early return and
                    // thrown exceptions.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


        }

        public static boolean setDefaultImpl(ISPHelperCallback iSPHelperCallback) {
            // Only the first non-null value is kept. A null argument or any later call returns
            // false and leaves the current default in place.
            if (Proxy.sDefaultImpl == null && iSPHelperCallback != null) {
                Proxy.sDefaultImpl = iSPHelperCallback;
                return true;
            }
            return false;
        }

        public static ISPHelperCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

    }

    /**
     * A no-op implementation whose asBinder is null, so it cannot be passed across processes.
     */
    class Default implements ISPHelperCallback {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onResult(HelperResult resultResult) throws RemoteException {

        }
    }
}
