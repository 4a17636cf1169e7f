// Stand-in for UpdateAppUtils' update settings (model.UpdateConfig); this stand-in downloads nothing, so only force is acted on.
package model;

public class UpdateConfig {
    public boolean debug;
    public boolean force;
    public String apkSavePath;
    public String apkSaveName;
    public boolean showNotification = true;
    public int notifyImgRes;
    public boolean showDownloadingToast = true;
    public boolean alwaysShowDownLoadDialog;
}
