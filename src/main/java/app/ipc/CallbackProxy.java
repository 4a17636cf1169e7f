/*
 * Client-side binder proxy that forwards a MessageSnapshot to a remote callback as a one-way
 * transaction, so sendSnapshot returns without waiting for the receiver.
 */
package app.ipc;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public final class CallbackProxy
    implements FileDownloadCallback {

    /**
     * Target of every transaction; it must be set before sendSnapshot is called.
     */
    public android.os.IBinder mRemote;

    @Override
    public final android.os.IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final void sendSnapshot(MessageSnapshot messageSnapshot)
        throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");

            // A leading 1 or 0 tells the receiver whether a snapshot parcel follows, which lets
            // null be sent.
            if ((messageSnapshot != null)) {
                _data.writeInt(1);

                messageSnapshot.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }

            // Code 1 with a null reply parcel and FLAG_ONEWAY, so no reply or remote exception
            // comes back.
            mRemote.transact(
                1,
                _data, null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the pooled parcel is returned even if transact throws.
            _data.recycle();
        }
    }
}
