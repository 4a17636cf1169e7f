/*
 * Holds the state a session:joined event carries (identity fields, segments, custom data, operator
 * availability, and the StorageState and SyncState objects) and lets the rest of the client read
 * and adjust it. Identity setters and the verification methods work through the SessionData inside
 * storage. applyVerificationState and isVerificationEnabled also read the SettingsEvent held by
 * CrispDataCache to decide which contact fields are required. Java serialization goes through
 * readObject and writeObject, which keep the whole instance as one UTF string built with
 * MessageGson. Most methods dereference storage or sync without a check, so both must be set
 * before those methods are called.
 */
package im.crisp.client.internal.network.events.inbound;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import im.crisp.client.external.data.Company;
import im.crisp.client.internal.adapter.MessageGson;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.model.ResponseMetrics;
import im.crisp.client.internal.model.SessionContext;
import im.crisp.client.internal.model.SessionStatus;
import im.crisp.client.internal.model.StorageState;
import im.crisp.client.internal.model.SyncState;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.SessionData;
import im.crisp.client.internal.data.SettingsFlags;
import im.crisp.client.internal.event.BaseEvent;
import im.crisp.client.internal.sync.SyncBundle;
import im.crisp.client.internal.util.ActionType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import json.SerializedName;

/**
 * This class represents a {@code session:joined} event.
 */
public final class SessionJoinedEvent extends BaseEvent implements Serializable {
  static final long serialVersionUID = 1L;

  public static final String EVENT_NAME = "session:joined";

  /**
   * Orders operators newest first because compareTimestamps swaps its arguments before
   * Long.compare: with timestamps 200 and 100, the operator at 200 sorts ahead. Both operators
   * need a non-null timestamp.
   */
  public static int compareOperatorsByDate(Operator first, Operator second) {
    return compareTimestamps(first, second);
  }

  private static int compareTimestamps(Operator o1, Operator o2) {
    return Long.compare(o2.getTimestamp().getTime(), o1.getTimestamp().getTime());
  }

  @SerializedName("session_id")
  private String sessionId;

  @SerializedName("session_hash")
  private String sessionHash;

  @SerializedName("last_active")
  private Date lastActive;

  @SerializedName("buster")
  private long buster;

  @SerializedName("initiated")
  private boolean initiated;

  @SerializedName("socket")
  private boolean socket;

  @Nullable
  @SerializedName("email")
  private String email;

  @Nullable
  @SerializedName("phone")
  private String phone;

  @Nullable
  @SerializedName("nickname")
  private String nickname;

  @Nullable
  @SerializedName("avatar")
  private URL avatar;

  @Nullable
  @SerializedName("company")
  private Company company;

  @SerializedName("segments")
  private List<String> segments;

  @SerializedName("data")
  private JsonObject data;

  @SerializedName("users_available")
  private boolean usersAvailable;

  @SerializedName("last_available")
  private Date lastAvailable;

  @SerializedName("response_metrics")
  private ResponseMetrics responseMetrics;

  @SerializedName("count_operators")
  private int countOperators;

  @SerializedName("active_operators")
  private List<Operator> activeOperators;

  @Nullable
  @SerializedName("status")
  private SessionStatus status;

  /**
   * Treated as never null: clearStorage, the email and phone setters and the verification methods
   * all reach into it without a null check.
   */
  @NonNull
  @SerializedName("storage")
  private StorageState storage;

  @SerializedName("sync")
  private SyncState sync;

  @SerializedName("context")
  private SessionContext context;

  /**
   * Clears only the SessionData inside storage; the event's own top-level fields such as email,
   * phone and nickname keep their values.
   */
  public void clearStorage() {
    this.storage.getSessionData().clear();
  }

  /**
   * True for every identity status other than PROVIDED_OR_NOT_REQUIRED, so PHONE, EMAIL and
   * UNDECIDED all count as still requiring verification.
   */
  public boolean isVerificationRequired() {
    return this.storage.getSessionData().getIdentityStatus() !=
        SessionData.Identity.IdentityStatus.PROVIDED_OR_NOT_REQUIRED;
  }

  public void setAvatar(@NonNull URL avatar) {
    this.avatar = avatar;
  }

  public void setCompany(@NonNull Company company) {
    this.company = company;
  }

  /**
   * updateIdentity runs after the field is assigned; setPhone follows the same order, while
   * setNickname and the other setters leave SessionData untouched.
   */
  public void setEmail(@NonNull String email) {
    this.email = email;
    getStorageData().updateIdentity();
  }

  public void setLastAvailable(@NonNull Date lastAvailable) {
    this.lastAvailable = lastAvailable;
  }

  public void setNickname(@NonNull String nickname) {
    this.nickname = nickname;
  }

  public void setPhone(@Nullable String phone) {
    this.phone = phone;
    getStorageData().updateIdentity();
  }

  // Either replaces the segments or appends to the current ones
  public void setSegments(@NonNull List<String> segments, boolean overwrite) {
    // With overwrite, the caller's list becomes the field itself, so later appends go into that
    // same list; without it, the current list must already be non-null.
    if (overwrite) {
      this.segments = segments;
    } else {
      this.segments.addAll(segments);
    }
  }

  public void setUsersAvailable(boolean usersAvailable) {
    this.usersAvailable = usersAvailable;
  }

  public List<Operator> getActiveOperators() {
    return this.activeOperators;
  }

  @Nullable
  public URL getAvatar() {
    return this.avatar;
  }

  public long getBuster() {
    return this.buster;
  }

  public int getCountOperators() {
    return this.countOperators;
  }

  /**
   * Sorts a copy, so activeOperators keeps its order, and returns the head, which is the newest by
   * timestamp. Example: timestamps 100, 300 and 200 sort to 300, 200, 100, and the operator at 300
   * is returned.
   */
  @Nullable
  public Operator getLatestOperator() {
    if (this.activeOperators == null || this.activeOperators.isEmpty()) {
      return null;
    }
    // Valid operators list, find the most recent by timestamp
    ArrayList<Operator> operators = new ArrayList<>(this.activeOperators);
    Collections.sort(operators, SessionJoinedEvent::compareOperatorsByDate);
    return operators.get(0);
  }

  public Date getLastAvailable() {
    return this.lastAvailable;
  }

  public List<ChatMessage> getChatMessages() {
    return this.sync.getChatMessages();
  }

  @Nullable
  public String getNickname() {
    return this.nickname;
  }

  public String getSessionHash() {
    return this.sessionHash;
  }

  public String getSessionId() {
    return this.sessionId;
  }

  @NonNull
  public SessionData getStorageData() {
    return this.storage.getSessionData();
  }

  public List<ChatMessage> getStoredMessages() {
    return this.storage.getMessages();
  }

  public boolean isUsersAvailable() {
    return this.usersAvailable;
  }

  public void refreshSync() {
    this.sync.refresh();
  }

  /**
   * Runs only while the SessionData is not yet initialized, and returns whether it ran. anonymous
   * is true when the cache holds no unread message. With no cached settings, the contact form
   * counts as disabled and the required-field set is empty.
   */
  public boolean applyVerificationState() {
    final SessionData storage = this.storage.getSessionData();
    if (!storage.isInitialized()) {
      final CrispDataCache dataCache = CrispDataCache.getInstance();
      final boolean anonymous = !dataCache.hasUnreadMessage();
      final SettingsEvent settings = dataCache.getSettings();
      final boolean identityRequired = settings != null
          && settings.settings.isContactFormEnabled();
      final AbstractCollection<SettingsFlags.ContactField> requiredFields = settings != null
          ? settings.settings.getContactFields()
          : EnumSet.noneOf(SettingsFlags.ContactField.class);
      // The fields are copied into an array so the first one can be read. Example: with the
      // contact form enabled, {PHONE} gives PHONE, {EMAIL} gives EMAIL, both together give
      // UNDECIDED and none gives PROVIDED_OR_NOT_REQUIRED; a disabled form gives
      // PROVIDED_OR_NOT_REQUIRED whatever the fields are.
      final int requiredFieldsLength = requiredFields.size();
      final SettingsFlags.ContactField[] requiredFieldsArray = new SettingsFlags.ContactField[
          requiredFieldsLength];
      requiredFields.toArray(requiredFieldsArray);
      // A single required field decides the status, two leave it undecided
      final SessionData.Identity.IdentityStatus identityState = !identityRequired
          ? SessionData.Identity.IdentityStatus.PROVIDED_OR_NOT_REQUIRED
          : requiredFieldsLength == 0
              ? SessionData.Identity.IdentityStatus.PROVIDED_OR_NOT_REQUIRED
              : requiredFieldsLength == 2
                  ? SessionData.Identity.IdentityStatus.UNDECIDED
                  : (requiredFieldsArray[0] == SettingsFlags.ContactField.PHONE
                      ? SessionData.Identity.IdentityStatus.PHONE
                      : SessionData.Identity.IdentityStatus.EMAIL);
      storage.setVerificationState(anonymous, identityRequired, identityState);
      return true;
    }
    return false;
  }

  /**
   * Resets SessionData at most once until its reset flag is cleared elsewhere. It returns true
   * when the reset happened here and false when isReset already reported it, so callers can tell
   * whether anything changed.
   */
  public boolean resetSessionState() {
    final SessionData storage = this.storage.getSessionData();
    if (!storage.isReset()) {
      storage.reset();
      return true;
    }
    return false;
  }

  public boolean isEmailEnabled() {
    return this.storage.getSessionData().isEmailEnabled();
  }

  public boolean isPhoneEnabled() {
    return this.storage.getSessionData().isPhoneEnabled();
  }

  /**
   * Requires the identity-required flag and also, through needsVerification, an enabled contact
   * form with at least one of phone, email or nickname enabled. Missing settings give false at
   * either step.
   */
  public boolean isVerificationEnabled() {
    final CrispDataCache dataCache = CrispDataCache.getInstance();
    final SettingsEvent settings = dataCache.getSettings();
    return settings != null && settings.settings.isIdentityRequired() && needsVerification();
  }

  private boolean needsVerification() {
    final CrispDataCache dataCache = CrispDataCache.getInstance();
    SettingsEvent settings = dataCache.getSettings();
    SessionData data = storage.getSessionData();
    return settings != null
        && settings.settings.isContactFormEnabled()
        && (data.isPhoneEnabled() || data.isEmailEnabled() || data.isNicknameEnabled());
  }

  @NonNull
  public SyncBundle getSyncState() {
    return this.sync.getBundle();
  }

  public ResponseMetrics getResponseMetrics() {
    return responseMetrics;
  }

  @Nullable
  public SessionStatus getStatus() {
    return status;
  }

  /**
   * Creates data on first use, then adds each entry of the given object into it one by one; keys
   * that exist only in the current data are kept.
   */
  public void mergeData(@NonNull JsonObject data) {
    if (this.data == null) {
      this.data = new JsonObject();
    }
    for (Map.Entry<String, JsonElement> entry : data.OooO00o.entrySet()) {
      this.data.add(entry.getKey(), entry.getValue());
    }
  }

  public SessionJoinedEvent() {
    this.type = EVENT_NAME;
  }

  // Deserialize object
  private void readObject(ObjectInputStream stream) throws IOException, JsonParseException {
    final SessionJoinedEvent stored = MessageGson.getGson().OooO0O0(SessionJoinedEvent.class,
        stream.readUTF());
    this.type = EVENT_NAME;
    this.id = stored.id;
    this.sessionId = stored.sessionId;
    this.sessionHash = stored.sessionHash;
    this.lastActive = stored.lastActive;
    this.buster = stored.buster;
    this.initiated = stored.initiated;
    this.socket = stored.socket;
    this.email = stored.email;
    this.phone = stored.phone;
    this.nickname = stored.nickname;
    this.avatar = stored.avatar;
    this.company = stored.company;
    this.segments = stored.segments;
    this.data = stored.data;
    this.usersAvailable = stored.usersAvailable;
    this.lastAvailable = stored.lastAvailable;
    this.responseMetrics = stored.responseMetrics;
    this.countOperators = stored.countOperators;
    this.activeOperators = stored.activeOperators;
    this.status = stored.status;
    this.storage = stored.storage;
    this.sync = stored.sync;
    this.context = stored.context;
  }

  // Serialize the object
  private void writeObject(ObjectOutputStream stream) throws IOException {
    final String serialized = MessageGson.getGson().OooO0oo(this);
    stream.writeUTF(serialized);
  }

  /**
   * Only DEFAULT clears sync memory before the action reaches storage; every other kind goes
   * straight to applyAction. The operator passed is the first entry of activeOperators, which is
   * not necessarily the newest one that getLatestOperator would pick, and it is null when the list
   * is null or empty.
   */
  public void dispatchAction(@NonNull ActionType.Kind action) {
    switch (action) {
      case DEFAULT:
        // Reset sync memory
        this.sync.reset();
        break;
      default:
        break;
    }

    final List<Operator> activeOperators = this.activeOperators;
    Operator latestOperator = activeOperators != null && !activeOperators.isEmpty()
        ? activeOperators.get(0)
        : null; // First active operator, if any

    this.storage.applyAction(action, latestOperator); // Apply action
  }
}
