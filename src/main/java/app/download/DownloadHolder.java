package app.download;

/**
 * 持有共享的 DownloadState 实例
 */
public abstract class DownloadHolder {

    /**
     * 下载状态实例
     */
    public static final DownloadState instance = new DownloadState();
}
