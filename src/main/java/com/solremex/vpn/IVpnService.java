/*
 * Defines a two-call Binder interface for asking whether the VPN service is running and for asking
 * it to stop. A client passes the service's IBinder to Stub.asInterface. If the service lives in
 * the same process, it gets the service object itself; otherwise it gets a Proxy. The Proxy writes
 * the interface token into a Parcel and transacts it under a call code. Stub.onTransact checks the
 * token, runs the concrete isRunning or stop for that code, and writes the reply. A process-wide
 * default implementation answers for the Proxy when a transaction reports it was not handled.
 */
package com.solremex.vpn;

/**
 * The interface that vpnservice offers to its clients. On the clients side these will be converted
 * into a proxy.
 */
public interface IVpnService extends android.os.IInterface {

    boolean isRunning() throws android.os.RemoteException;

    void stop() throws android.os.RemoteException;


    abstract class Stub extends android.os.Binder implements IVpnService {
        private static final java.lang.String DESCRIPTOR = "com.solremex.vpn.IVpnService";    //< interface token

        /**
         * Both Stub and Proxy rely on these codes, so changing or reordering them breaks clients
         * built against the current values.
         */
        static final int TRANSACTION_isRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0); //1
        static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1); //2


        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface find it through
            // queryLocalInterface, so same-process callers skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an Interface, generating a proxy if needed. Returns cast obj or <code>null</code>.
         */
        public static IVpnService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A matching local interface means caller and service share a process; any other
            // result needs a Proxy to cross the binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IVpnService))) {
                return ((IVpnService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }


        /**
         * Called when a transaction happened. Returns boolean if service recognized code and executed it, otherwise return false.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Lets a remote side ask which descriptor this binder implements; it is answered
                // without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isRunning: {
                    // enforceInterface rejects the call when the caller's token differs from
                    // DESCRIPTOR, before isRunning is reached.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isRunning();
                    reply.writeNoException();
                    // Booleans travel as ints: true is written as 1, and the Proxy reads any
                    // nonzero value as true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(descriptor);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder's own handling returns false for codes it does not recognise, which
                    // tells the Proxy the call went unprocessed.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IVpnService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isRunning() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A false status means the remote side did not handle the code; a default
                    // implementation, if set, then answers instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isRunning, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        return getDefaultImpl().isRunning();
                    }
                    // Must come before readInt, because the reply starts with the exception header
                    // that the Stub writes through writeNoException.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    // Both parcels are pooled and go back in finally, even when transact throws or
                    // the fallback returns early.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void stop() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    if ((!_status && (getDefaultImpl() != null))) {
                        getDefaultImpl().stop();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared by every Proxy in the process and set at most once through setDefaultImpl.
             */
            public static IVpnService sDefaultImpl;
        }

        /**
         * A second call throws once a fallback is installed; passing null leaves it unset and
         * returns false.
         */
        public static boolean setDefaultImpl(IVpnService impl) {
            if ((Proxy.sDefaultImpl != null)) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (((impl != null))) {
                Proxy.sDefaultImpl = (impl);
                return true;
            }
            return false;
        }

        public static IVpnService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Reports not running, ignores stop, and has no binder.
     */
    class Default implements IVpnService {
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public boolean isRunning() throws android.os.RemoteException {
            return false;
        }

        @Override
        public void stop() throws android.os.RemoteException {
        }
    }

}
