/*
 * Client side of a Binder interface that sends a Bundle to a remote install referrer service and
 * returns the Bundle it replies with. getInstallReferrer marshals the request, makes transaction 1
 * as a blocking call, and rethrows any exception the service wrote into the reply.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.parcel.ParcelHelper;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
    /**
     * The remote service's binder; asBinder returns it unchanged.
     */
    public final IBinder mRemote;

    public InstallReferrerServiceProxy(IBinder mRemote) {
        this.mRemote = mRemote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Reading the static field makes sure ParcelHelper is loaded
        int marker = ParcelHelper.MARKER;
        // The 1 marks a non-null Bundle ahead of its contents, so bundle must not be null, since
        // writeToParcel is called on it.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            this.mRemote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // The reply is recycled here on failure because the normal path recycles it only after
            // reading the result.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // A leading 0 in the reply means no Bundle, and null is returned.
        Bundle result = (Bundle) (reply.readInt() == 0 ? null : (Parcelable) Bundle.CREATOR.createFromParcel(reply));
        reply.recycle();
        return result;
    }
}
