/*
 * Binder interface for controlling a download service. It covers starting downloads with retry,
 * progress-callback and network options, querying state by download id, pausing all tasks,
 * foreground and notification control, and registering callbacks. FileDownloadServiceProxy
 * implements it by marshalling calls into parcels.
 */
package app.ipc;

import android.app.Notification;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface FileDownloadService extends IInterface {

    boolean checkStatus(int downloadId) throws RemoteException;

    void clearTasks();

    byte getStatus(int downloadId) throws RemoteException;

    void pauseAllTasks() throws RemoteException;

    long getSize(int downloadId);

    long getSpeed(int downloadId);

    boolean hasTaskPair(String targetFilePath, String path);

    boolean isIdle(int downloadId);

    boolean isForeground();

    boolean isRunning(int downloadId);

    void registerCallback(FileDownloadCallback callback)
        throws RemoteException;

    void unregisterCallback(FileDownloadCallback callback);

    void setForeground(boolean isForeground) throws RemoteException;

    void showNotification(int notificationId, Notification notification);

    /**
     * Only some methods declare RemoteException; implementations of the rest cannot throw it as a
     * checked exception.
     */
    void startDownload(String url, String path,
                       boolean pathAsDirectory,
                       int callbackProgressTimes,
                       int callbackProgressMinIntervalMillis,
                       int maxRetryTimes, boolean forceReDownload,
                       FileDownloadHeader header, boolean isWifiRequired)
        throws RemoteException;
}
