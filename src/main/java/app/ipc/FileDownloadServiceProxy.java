/*
 * Client-side binder proxy for FileDownloadService. Each marshalled method obtains a parcel,
 * writes the interface token and its arguments in a fixed order, then calls transact on mRemote
 * with a per-method code. Calls that return data use a reply parcel, check it for a remote
 * exception, then read the result. One-way calls pass no reply and return at once. Field order and
 * codes have to match what the receiving stub reads.
 */
package app.ipc;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public final class FileDownloadServiceProxy implements FileDownloadService {

    /**
     * Target binder for every transaction; if it is unset, a marshalled call fails with
     * NullPointerException at transact.
     */
    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final void registerCallback(FileDownloadCallback callback)
        throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCService");
            // A null callback is sent as a null binder instead of failing here.
            _data.writeStrongBinder(
                (callback != null) ? callback.asBinder() : null);

            // One-way code 1: the call returns before the service handles it, and no remote
            // exception is reported.
            mRemote.transact(
                1, _data,
                null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final void unregisterCallback(FileDownloadCallback callback) {
        throw null;
    }

    @Override
    public final void setForeground(boolean isForeground) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCService");
            // Booleans travel as the int 1 or 0.
            _data.writeInt(isForeground ? 1 : 0);

            // Code 13 is one-way, so no reply parcel is allocated.
            mRemote.transact(
                13, _data,
                null, android.os.IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public boolean isIdle(int id) {
        return false;
    }

    @Override
    public boolean isRunning(int id) {
        return false;
    }

    @Override
    public long getSpeed(int downloadId) {
        return 0;
    }

    @Override
    public long getSize(int id) {
        return 0;
    }

    @Override
    public final byte getStatus(int id) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        byte _result;
        try {
            _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCService");
            _data.writeInt(id);

            // Flags 0 makes this a blocking call, so the reply is filled before transact returns.
            mRemote.transact(
                10, _data, _reply,
                0);
            // Rethrows any exception the service wrote before the result is read; the status byte
            // follows that header.
            _reply.readException();
            _result = _reply.readByte();
        } finally {
            // Both parcels are released even when transact or readException throws.
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public final boolean checkStatus(int downloadId) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCService");
            _data.writeInt(downloadId);

            mRemote.transact(
                5, _data, _reply,
                0);
            _reply.readException();
            // The result travels as an int, and any nonzero value means true.
            _result = (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    @Override
    public final void startDownload(final String url, final String path,
                              boolean pathAsDirectory, int callbackProgressTimes,
                              int callbackProgressMinIntervalMillis, int autoRetryTimes,
                              boolean forceReDownload, FileDownloadHeader header,
                              boolean isWifiRequired) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            // Arguments are written in declaration order; for example, pathAsDirectory true and
            // forceReDownload false become the ints 1 and 0.
            _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCService");
            _data.writeString(url);
            _data.writeString(path);
            _data.writeInt(pathAsDirectory ? 1 : 0);
            _data.writeInt(callbackProgressTimes);
            _data.writeInt(callbackProgressMinIntervalMillis);
            _data.writeInt(autoRetryTimes);
            _data.writeInt(forceReDownload ? 1 : 0);

            // A 1 flag precedes the header's map so a null header can be told apart; with 0, no
            // map is written.
            if ((header != null)) {
                _data.writeInt(1);

                _data.writeMap(header.OooO00o);
            } else {
                _data.writeInt(0);
            }

            // Written last, after the optional map, so its position in the parcel depends on the
            // header flag.
            _data.writeInt(isWifiRequired ? 1 : 0);

            mRemote.transact(
                4, _data,
                _reply, 0);
            // No result is read; the reply only carries a possible exception.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void pauseAllTasks() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.liulishuo.filedownloader.i.IFileDownloadIPCService");

            // Code 6 carries nothing beyond the interface token.
            mRemote.transact(
                6, _data,
                _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isForeground() {
        return false;
    }

    @Override
    public void clearTasks() {
    }

    @Override
    public boolean hasTaskPair(String url, String path) {
        return false;
    }

    @Override
    public void showNotification(int notificationId, Notification notification) {
    }
}
