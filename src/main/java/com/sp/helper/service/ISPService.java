/*
 * Binder plumbing for a login request that carries a plugin id and a callback binder across
 * processes. Stub.asInterface returns the local service when it is in the same process and a Proxy
 * otherwise. Proxy.doLogin writes the token, the id and the callback binder, then sends them with
 * transact. The serving Stub.onTransact reads them in that order, turns the binder back into an
 * ISPHelperCallback, and calls the local doLogin. The server can then report back through
 * ISPHelperCallback.onResult. A default implementation, set once, takes the call when the remote
 * side reports it as unhandled.
 */
package com.sp.helper.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 服务端接口
 */
public interface ISPService extends IInterface {
    public void doLogin(int pluginId, ISPHelperCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements ISPService{

        private static final String DESCRIPTOR = "com.sp.helper.service.ISPService";

        static final int TRANSACTION_doLogin = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub(){
            // Registering under DESCRIPTOR lets queryLocalInterface return this object for callers
            // in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISPService asInterface(IBinder iBinder){
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ISPService) {
                return (ISPService)iInterface;
            }
            return new Proxy(iBinder);
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1) throws RemoteException {
            switch (i) {
                case INTERFACE_TRANSACTION:{
                    parcel1.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_doLogin: {
                    // This checks the token written by writeInterfaceToken in Proxy.doLogin and
                    // rejects parcels meant for another interface.
                    parcel.enforceInterface(DESCRIPTOR);
                    // The int and the binder are read in the order Proxy.doLogin wrote them. A
                    // null binder gives a null callback, and a binder from another process gives
                    // an ISPHelperCallback proxy.
                    doLogin(parcel.readInt(), ISPHelperCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel1.writeNoException();
                    return true;
                }
            }
            // Codes other than these two go to Binder's default handling.
            return super.onTransact(i, parcel, parcel1, i1);
        }

        private static class Proxy implements ISPService {
            /**
             * This is shared process-wide and is reached only through Stub.getDefaultImpl and
             * Stub.setDefaultImpl.
             */
            public static ISPService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder){
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void doLogin(int pluginId, ISPHelperCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(pluginId);
                    // A null callback is sent as a null binder, so the service receives null.
                    parcel.writeStrongBinder(callback != null?callback.asBinder():null);
                    boolean retResult = this.mRemote.transact(Stub.TRANSACTION_doLogin, parcel, parcel1, 0);
                    // If the remote onTransact reports the code as unhandled, the same arguments
                    // go to the default implementation.
                    if (!retResult && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().doLogin(pluginId, callback);
                        return;
                    }
                    // This rethrows any exception that the service wrote into the reply.
                    parcel1.readException();
                }finally {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        public static boolean setDefaultImpl(ISPService iSPHelperService) {
            // The first non-null value wins: a null argument or any later call returns false.
            if (Proxy.sDefaultImpl == null && iSPHelperService != null) {
                Proxy.sDefaultImpl = iSPHelperService;
                return true;
            }
            return false;
        }

        public static ISPService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

    }

    /**
     * A no-op service whose asBinder is null, so it cannot be sent over Binder.
     */
    class Default implements ISPService {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void doLogin(int pluginId, ISPHelperCallback callback) throws RemoteException {

        }
    }
}
