/*
 * Binder interface through which a download service pushes MessageSnapshot updates to the client;
 * CallbackProxy implements the sending side.
 */
package app.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {

    /**
     * Download message post-back interface.
     */
    void sendSnapshot(MessageSnapshot snapshot)
        throws RemoteException;
}
