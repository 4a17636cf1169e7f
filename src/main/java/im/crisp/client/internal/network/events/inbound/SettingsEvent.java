/*
 * Carries the settings payload (channel state, operators, settings flags, plugins, website id and
 * socket URL) and answers boolean questions by combining SettingsFlags and ChannelSettings. Each
 * predicate handles a null settings object itself: the enabled-style checks return false, while
 * isFeatureDisabled and isOnlineOrTrial return true. Java serialization goes through readObject
 * and writeObject, which keep the instance as one UTF string built with
 * MessageGson.getGsonShortDate(). pluginConfig is transient and is set only by setPluginConfig or
 * copied in readObject.
 */
package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.google.gson.JsonObject;

import im.crisp.client.internal.adapter.MessageGson;
import im.crisp.client.internal.model.ChannelSettings;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.SettingsFlags;
import im.crisp.client.internal.data2.PluginType;
import im.crisp.client.internal.data2.ThemeAccessor;
import im.crisp.client.internal.event.BaseEvent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.List;

import json.SerializedName;

/**
 * This class represents a {@code settings} event.
 */
public final class SettingsEvent extends BaseEvent implements Serializable {
  static final long serialVersionUID = 1L;

  public static final String EVENT_TYPE = "settings";
  public static final String SETTINGS_KEY = "settings";
  public static final String PLUGINS_KEY = "plugins";

  @SerializedName("channels")
  public ChannelSettings channels;

  @SerializedName("domain")
  public String domain;

  @SerializedName("mailer")
  public String mailer;

  @SerializedName("online")
  public boolean online;

  @SerializedName("operators")
  public List<Operator> operators;

  @SerializedName(SETTINGS_KEY)
  public SettingsFlags settings;

  @SerializedName("trial")
  public boolean trial;

  @SerializedName("website")
  public String website;

  @SerializedName("websiteID")
  @NonNull
  private String websiteId;

  @SerializedName("socketURL")
  @NonNull
  private URL socketUrl;

  @SerializedName(PLUGINS_KEY)
  public JsonObject plugins;

  @Nullable
  private transient ThemeAccessor pluginConfig;

  /**
   * True only when plugins exists and its OooO00o map has the plugin type's getValue() string as a
   * key; the plugin's own content is not inspected.
   */
  public boolean hasPlugin(@NonNull PluginType pluginType) {
    return this.plugins != null && this.plugins.OooO00o.containsKey(pluginType.getValue());
  }

  @Nullable
  public ThemeAccessor getPluginConfig() {
    return this.pluginConfig;
  }

  public void setPluginConfig(@NonNull ThemeAccessor pluginConfig) {
    this.pluginConfig = pluginConfig;
  }

  public void setSocketUrl(@NonNull URL socketUrl) {
    this.socketUrl = socketUrl;
  }

  public void setWebsiteId(@NonNull String websiteId) {
    this.websiteId = websiteId;
  }

  public SettingsEvent() {
    this.type = EVENT_TYPE;
  }

  // Deserialize object
  private void readObject(ObjectInputStream stream) throws IOException, JsonParseException {
    final SettingsEvent stored = MessageGson.getGsonShortDate()
        .OooO0O0(SettingsEvent.class, stream.readUTF());
    this.type = EVENT_TYPE;
    this.id = stored.id;
    this.channels = stored.channels;
    this.domain = stored.domain;
    this.mailer = stored.mailer;
    this.online = stored.online;
    this.operators = stored.operators;
    this.settings = stored.settings;
    this.trial = stored.trial;
    this.website = stored.website;
    this.websiteId = stored.websiteId;
    this.socketUrl = stored.socketUrl;
    this.plugins = stored.plugins;
    this.pluginConfig = stored.pluginConfig;
  }

  // Serialize the object
  private void writeObject(ObjectOutputStream stream) throws IOException {
    final String serialized = MessageGson.getGsonShortDate().OooO0oo(this);
    stream.writeUTF(serialized);
  }

  /**
   * True only when settings exists and its own isValid check passes.
   */
  public boolean hasValidSettings() {
    return this.settings != null && this.settings.isValid();
  }

  public void refreshSettings() {
    if (this.settings != null) {
      this.settings.refresh();
    }
  }

  @NonNull
  public String getDomain() {
    return this.domain;
  }

  @NonNull
  public URL getSocketUrl() {
    return this.socketUrl;
  }

  @NonNull
  public String getWebsite() {
    return this.website;
  }

  @NonNull
  public String getWebsiteId() {
    return this.websiteId;
  }

  public boolean isTrialEnabled() {
    return this.settings != null && this.settings.isTrialEnabled();
  }

  /**
   * isChatWidgetVisible returns false for null settings, so the settings call after && is reached
   * only when settings exists.
   */
  public boolean isPluginEnabled() {
    return isChatWidgetVisible() && this.settings.isPluginEnabled();
  }

  public boolean isFeatureEnabled() {
    return this.settings != null && this.settings.isFeatureEnabled();
  }

  public boolean isFeatureDisabled() {
    return this.settings == null || this.settings.isFeatureDisabled();
  }

  /**
   * Visible only when all four conditions hold. For example, settings marking the widget visible
   * but channels disabled or absent still give false.
   */
  public boolean isChatWidgetVisible() {
    // A missing channels object means the widget is not visible.
    return this.settings != null && this.settings.isChatWidgetVisible() &&
        this.channels != null && this.channels.isEnabled();
  }

  /**
   * Returns true when settings is null; otherwise the answer comes from the flags.
   */
  public boolean isOnlineOrTrial() {
    return this.settings == null || this.settings.isOnlineOrTrial();
  }
}
