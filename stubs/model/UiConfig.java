// Stand-in for UpdateAppUtils' dialog look settings (model.UiConfig).
package model;

public class UiConfig {
    public String uiType;
    public Float titleTextSize;
}
