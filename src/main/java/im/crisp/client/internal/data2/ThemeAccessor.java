/*
 * Turns a loaded theme into values the chat UI can use. ThemeData mirrors a nested JSON layout of
 * texts, chatbox colors and button positions, and the ThemeAccessor getters walk down into it.
 * Each getter starts from the ThemeData in the inherited data field and null-checks the section it
 * needs. It then returns either the stored string or, for colors, an ARGB int from
 * Color.parseColor. When a checked section or value is missing, or a color string fails to parse,
 * the result is null; parse failures are logged first. Nothing is cached or written, so every call
 * reads whatever data holds at that moment, and calls may come in any order once data is set.
 */
package im.crisp.client.internal.data2;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;

import json.JsonName;

/**
 * Reads the chatbox colors and the localized texts of the loaded theme.
 */
public final class ThemeAccessor extends DataHolder<ThemeAccessor.ThemeData> {

    /**
     * Adds no setup of its own. The getters below read the inherited data field at call time
     * rather than copying it here, so they see a new ThemeData as soon as the base class holds
     * one.
     */
    public ThemeAccessor() {
        super();
    }

    /**
     * Converts the chatbox "100" shade string into a packed ARGB int. It returns null when the
     * color section or the string is absent. It also returns null when Color.parseColor throws
     * IllegalArgumentException, which happens for input such as "#12" (a hash followed by neither
     * 6 nor 8 hex digits) or an unknown color name. Example: "#336699" carries no alpha digits, so
     * parseColor fills alpha with FF and yields 0xFF336699, fully opaque.
     */
    @ColorInt
    @Nullable
    public Integer getShade100() {
        // data is dereferenced without a check, so this may only run after a ThemeData has been
        // set. getChatbox() is not checked either, so the method needs chatbox to be present
        // whenever color is, as its @NonNull annotation states.
        if (data.getColor() == null || data.getColor().getChatbox().getShade100() == null) {
            return null;
        }

        try {
            // The chain is read again rather than kept in a local. Each link is a plain field
            // read, so the string matches the one just checked unless data is replaced between the
            // two reads. Parsing happens on every call, with no cached int.
            return Color.parseColor(data.getColor().getChatbox().getShade100());
        } catch (IllegalArgumentException e) {
            // Logging and then returning null turns a malformed theme value into the same result
            // as a missing one, so a caller handles one case instead of an exception.
            Crisp.logError("Crisp", e);
            return null;
        }
    }

    /**
     * Same steps as getShade100, applied to the "500" key. Each shade is a separate string, so a
     * malformed 500 value yields null here without affecting the other shade getters.
     */
    @ColorInt
    @Nullable
    public Integer getShade500() {
        // The same precondition holds here: data must be set, and chatbox must exist whenever
        // color does.
        if (data.getColor() == null || data.getColor().getChatbox().getShade500() == null) {
            return null;
        }

        try {
            return Color.parseColor(data.getColor().getChatbox().getShade500());
        } catch (IllegalArgumentException e) {
            // The failure is logged under the "Crisp" tag before null is returned, so a bad value
            // leaves a trace even though the caller only sees null.
            Crisp.logError("Crisp", e);
            return null;
        }
    }

    /**
     * Same parse-or-null steps for the "700" key. Example: "#80336699" has eight hex digits, so
     * its first pair becomes alpha and the result is 0x80336699, about half transparent.
     */
    @ColorInt
    @Nullable
    public Integer getShade700() {
        if (data.getColor() == null || data.getColor().getChatbox().getShade700() == null) {
            return null;
        }

        try {
            return Color.parseColor(data.getColor().getChatbox().getShade700());
        } catch (IllegalArgumentException e) {
            // A named color that parseColor recognises passes, while any other word ends up here
            // and produces null.
            Crisp.logError("Crisp", e);
            return null;
        }
    }

    /**
     * Same parse-or-null steps for the "900" key. Neighbouring shades do not stand in, so a
     * missing 900 gives null even when 700 is present.
     */
    @ColorInt
    @Nullable
    public Integer getShade900() {
        if (data.getColor() == null || data.getColor().getChatbox().getShade900() == null) {
            return null;
        }

        try {
            return Color.parseColor(data.getColor().getChatbox().getShade900());
        } catch (IllegalArgumentException e) {
            Crisp.logError("Crisp", e);
            return null;
        }
    }

    /**
     * Reads the "reverse" key of the chatbox scale with the same null checks and error handling as
     * the numbered shades.
     */
    @ColorInt
    @Nullable
    public Integer getReverseShade() {
        if (data.getColor() == null || data.getColor().getChatbox().getReverseShade() == null) {
            return null;
        }

        try {
            return Color.parseColor(data.getColor().getChatbox().getReverseShade());
        } catch (IllegalArgumentException e) {
            // A parse failure here is reported the same way as for the numbered shades, so callers
            // cannot tell from the result alone whether the key was missing or malformed.
            Crisp.logError("Crisp", e);
            return null;
        }
    }

    /**
     * Every text getter uses one pattern: check data.getText(), check the sub-block, then return
     * the stored string. Because && short-circuits, the sub-block getter runs only when text is
     * non-null. Only the containers are checked, so the returned string can still be null or
     * empty. This one reads the theme_text block, which shares the WelcomeTexts type with
     * theme_welcome but is a separate object with its own value.
     */
    @Nullable
    public String getThemeTextDefaultChat() {
        return data.getText() != null && data.getText().getThemeText() != null ? data.getText().getThemeText().getDefaultChat() : null;
    }

    /**
     * From here most getters read the chat block. A missing text or chat block makes all of them
     * return null at once, while a missing single key affects only its own getter.
     */
    @Nullable
    public String getChatHeaderInitialAvatarWebsiteTooltip() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderInitialAvatarWebsiteTooltip() : null;
    }

    /**
     * Returns the value read from chat_header_mode_chat. Its helpdesk counterpart below is a
     * separate key, so one can be null while the other is set.
     */
    @Nullable
    public String getChatHeaderModeChat() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderModeChat() : null;
    }

    /**
     * Counterpart of getChatHeaderModeChat, reading chat_header_mode_helpdesk through the same
     * guarded path.
     */
    @Nullable
    public String getChatHeaderModeHelpdesk() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderModeHelpdesk() : null;
    }

    /**
     * The JSON key is chat_message_text_identity_main. The getter name drops the message_text
     * part, so search by field name rather than by key when tracing it.
     */
    @Nullable
    public String getChatIdentityMain() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityMain() : null;
    }

    /**
     * Reads chat_message_error_retry. Like every chat getter, it gives null for a missing key, not
     * a default string, so any fallback wording belongs to the caller.
     */
    @Nullable
    public String getChatMessageErrorRetry() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getMessageErrorRetry() : null;
    }

    @Nullable
    public String getChatMessageInfoRead() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getMessageInfoRead() : null;
    }

    /**
     * The disabled and normal message-field texts are separate keys, and this class does not
     * choose between them; the caller picks which one applies.
     */
    @Nullable
    public String getChatFormFieldDisabled() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormFieldDisabled() : null;
    }

    @Nullable
    public String getChatFormFieldMessage() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormFieldMessage() : null;
    }

    /**
     * Reads chat_form_send_hint, passed through without trimming or formatting.
     */
    @Nullable
    public String getChatFormSendHint() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormSendHint() : null;
    }

    @Nullable
    public String getChatFormAttachTooltip() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormAttachTooltip() : null;
    }

    /**
     * Preparing and uploading are two separate wait texts; nothing here tracks upload state, so
     * the caller chooses which one to show.
     */
    @Nullable
    public String getChatFormAttachWaitPreparing() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormAttachWaitPreparing() : null;
    }

    @Nullable
    public String getChatFormAttachWaitUploading() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormAttachWaitUploading() : null;
    }

    /**
     * The quota, size and error alerts for attachments are three independent keys, each returned
     * as stored.
     */
    @Nullable
    public String getChatFormAttachAlertQuota() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormAttachAlertQuota() : null;
    }

    @Nullable
    public String getChatFormAttachAlertSize() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormAttachAlertSize() : null;
    }

    @Nullable
    public String getChatFormAttachAlertError() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormAttachAlertError() : null;
    }

    @Nullable
    public String getChatFormSmileyTooltip() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormSmileyTooltip() : null;
    }

    /**
     * Reads chat_form_feedback_tooltip. It shares the chat block with the smiley tooltip but is
     * guarded and returned on its own.
     */
    @Nullable
    public String getChatFormFeedbackTooltip() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFormFeedbackTooltip() : null;
    }

    /**
     * The placeholder and submit texts come from the chat_feedback_rate_ keys; the rate title has
     * its own getter further down.
     */
    @Nullable
    public String getChatFeedbackRatePlaceholder() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackRatePlaceholder() : null;
    }

    @Nullable
    public String getChatFeedbackRateSubmit() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackRateSubmit() : null;
    }

    /**
     * Reads chat_game_controls_stop. The other game texts use the chat_message_text_game_ keys and
     * are exposed by getChatGameMain and the getters after it.
     */
    @Nullable
    public String getChatGameControlsStop() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getGameControlsStop() : null;
    }

    /**
     * Same shape as getThemeTextDefaultChat but reads the theme_welcome block. The two blocks can
     * hold different default_chat strings even though they share one type.
     */
    @Nullable
    public String getThemeWelcomeDefaultChat() {
        return data.getText() != null && data.getText().getThemeWelcome() != null ? data.getText().getThemeWelcome().getDefaultChat() : null;
    }

    /**
     * The chat_header_ongoing_* family starts here. Each getter is independent, so a theme may
     * supply the online status without the away status.
     */
    @Nullable
    public String getChatHeaderOngoingFrom() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingFrom() : null;
    }

    @Nullable
    public String getChatHeaderOngoingStatusMetrics() {
        // Returns the text stored under chat_header_ongoing_status_metrics unchanged; nothing here
        // fills in any placeholders it may contain.
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingStatusMetrics() : null;
    }

    @Nullable
    public String getChatHeaderOngoingStatusLast() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingStatusLast() : null;
    }

    @Nullable
    public String getChatHeaderOngoingStatusOnline() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingStatusOnline() : null;
    }

    /**
     * Online and away status texts are separate keys, so the caller decides which to show from its
     * own availability state.
     */
    @Nullable
    public String getChatHeaderOngoingStatusAway() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingStatusAway() : null;
    }

    @Nullable
    public String getChatHeaderChannels() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderChannels() : null;
    }

    /**
     * The generic, email and phone continue texts are three keys; this one is the generic variant,
     * with the channel-specific ones below.
     */
    @Nullable
    public String getChatHeaderOngoingChannelContinue() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingChannelContinue() : null;
    }

    @Nullable
    public String getChatHeaderOngoingChannelContinueEmail() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingChannelContinueEmail() : null;
    }

    @Nullable
    public String getChatHeaderOngoingChannelContinuePhone() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderOngoingChannelContinuePhone() : null;
    }

    /**
     * Curated and results are two headers for the helpdesk view, both read from the chat block.
     */
    @Nullable
    public String getChatHeaderHelpdeskCurated() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderHelpdeskCurated() : null;
    }

    @Nullable
    public String getChatHeaderHelpdeskResults() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHeaderHelpdeskResults() : null;
    }

    /**
     * Reads chat_alerts_email_invalid. No validation happens here; the string is only the message
     * a caller may show.
     */
    @Nullable
    public String getChatAlertsEmailInvalid() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getAlertsEmailInvalid() : null;
    }

    /**
     * Reads chat_alerts_new_messages through the same text-then-chat guard as the other alert
     * getters.
     */
    @Nullable
    public String getChatAlertsNewMessages() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getAlertsNewMessages() : null;
    }

    /**
     * Reads chat_offline_label_frozen. The chat_offline_label_resume key is stored as well but has
     * no accessor in this class.
     */
    @Nullable
    public String getChatOfflineLabelFrozen() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getOfflineLabelFrozen() : null;
    }

    /**
     * The getter name ends in Text, but it calls getOfflineMain, which reads the chat_offline_main
     * key.
     */
    @Nullable
    public String getChatOfflineMainText() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getOfflineMain() : null;
    }

    /**
     * The health main text, link label and updates label are three keys under chat_health_ and are
     * read independently.
     */
    @Nullable
    public String getChatHealthMain() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHealthMain() : null;
    }

    @Nullable
    public String getChatHealthLabelLink() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHealthLabelLink() : null;
    }

    @Nullable
    public String getChatHealthLabelUpdates() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHealthLabelUpdates() : null;
    }

    /**
     * The helpdesk search texts cover three keys: empty, form field and unpopulated. Each one
     * returns null on its own when missing.
     */
    @Nullable
    public String getChatHelpdeskSearchEmpty() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHelpdeskSearchEmpty() : null;
    }

    @Nullable
    public String getChatHelpdeskSearchFormField() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHelpdeskSearchFormField() : null;
    }

    @Nullable
    public String getChatHelpdeskSearchUnpopulated() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHelpdeskSearchUnpopulated() : null;
    }

    /**
     * Reads chat_helpdesk_viewer_open_tooltip, with the same two-level guard as the search texts.
     */
    @Nullable
    public String getChatHelpdeskViewerOpenTooltip() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getHelpdeskViewerOpenTooltip() : null;
    }

    /**
     * Online and away wait-reply texts are separate keys; the away one is read by
     * getChatAlertsWaitReplyAway.
     */
    @Nullable
    public String getChatAlertsWaitReplyOnline() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getAlertsWaitReplyOnline() : null;
    }

    /**
     * The warn-reply texts come as default and force variants for email and phone, four keys in
     * all. No logic here chooses a variant, so the caller decides which of the four applies.
     */
    @Nullable
    public String getChatWarnReplyEmailDefault() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getWarnReplyEmailDefault() : null;
    }

    @Nullable
    public String getChatWarnReplyEmailForce() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getWarnReplyEmailForce() : null;
    }

    @Nullable
    public String getChatWarnReplyPhoneDefault() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getWarnReplyPhoneDefault() : null;
    }

    @Nullable
    public String getChatWarnReplyPhoneForce() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getWarnReplyPhoneForce() : null;
    }

    /**
     * Counterpart of getChatAlertsWaitReplyOnline, reading chat_alerts_wait_reply_away.
     */
    @Nullable
    public String getChatAlertsWaitReplyAway() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getAlertsWaitReplyAway() : null;
    }

    /**
     * The identity prompts from here read chat_message_text_identity_ keys; the getter names keep
     * only the part after that prefix.
     */
    @Nullable
    public String getChatIdentityAsk() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityAsk() : null;
    }

    /**
     * Reads chat_feedback_rate_title, which sits beside the placeholder and submit texts in the
     * JSON but is exposed here, away from them.
     */
    @Nullable
    public String getChatFeedbackRateTitle() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackRateTitle() : null;
    }

    /**
     * The feedback message texts (main, ask, pick rate, pick ignore, submitted) read
     * chat_message_text_feedback_ keys and are independent of one another.
     */
    @Nullable
    public String getChatFeedbackMain() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackMain() : null;
    }

    @Nullable
    public String getChatFeedbackAsk() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackAsk() : null;
    }

    @Nullable
    public String getChatFeedbackPickRate() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackPickRate() : null;
    }

    @Nullable
    public String getChatFeedbackPickIgnore() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackPickIgnore() : null;
    }

    @Nullable
    public String getChatFeedbackSubmitted() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getFeedbackSubmitted() : null;
    }

    /**
     * The getter name leaves out Pickers. It calls getPickersGifSearch, which reads
     * chat_pickers_gif_search.
     */
    @Nullable
    public String getChatGifSearch() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getPickersGifSearch() : null;
    }

    /**
     * Reads chat_pickers_gif_no_results through getPickersGifNoResults; the name here drops the
     * pickers part as well.
     */
    @Nullable
    public String getChatGifNoResults() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getPickersGifNoResults() : null;
    }

    /**
     * Reads chat_pickers_selector_smileys through getPickersSelectorSmileys.
     */
    @Nullable
    public String getChatSelectorSmileys() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getPickersSelectorSmileys() : null;
    }

    /**
     * Reads chat_pickers_selector_gifs through getPickersSelectorGifs.
     */
    @Nullable
    public String getChatSelectorGifs() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getPickersSelectorGifs() : null;
    }

    /**
     * Email and phone each have an ask text and a field text, and these are four separate keys.
     */
    @Nullable
    public String getChatIdentityAskEmail() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityAskEmail() : null;
    }

    @Nullable
    public String getChatIdentityAskFieldEmail() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityAskFieldEmail() : null;
    }

    @Nullable
    public String getChatIdentityAskPhone() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityAskPhone() : null;
    }

    @Nullable
    public String getChatIdentityAskFieldPhone() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityAskFieldPhone() : null;
    }

    /**
     * The pick texts for email and phone come from chat_message_text_identity_pick_email and
     * chat_message_text_identity_pick_phone.
     */
    @Nullable
    public String getChatIdentityPickEmail() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityPickEmail() : null;
    }

    @Nullable
    public String getChatIdentityPickPhone() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getIdentityPickPhone() : null;
    }

    /**
     * The game texts (main, ask, pick yes, pick no) read chat_message_text_game_ keys. Stopping a
     * game uses the separate chat_game_controls_stop key.
     */
    @Nullable
    public String getChatGameMain() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getGameMain() : null;
    }

    @Nullable
    public String getChatGameAsk() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getGameAsk() : null;
    }

    @Nullable
    public String getChatGamePickYes() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getGamePickYes() : null;
    }

    /**
     * Last of the chat getters. Like all the others it returns null, not an empty string, when the
     * key is absent.
     */
    @Nullable
    public String getChatGamePickNo() {
        return data.getText() != null && data.getText().getChat() != null ? data.getText().getChat().getGamePickNo() : null;
    }

    /**
     * Root of the theme model. Its three sections map to the JSON keys text, color and position,
     * and any of them may be absent, so each accessor above checks its section before going
     * deeper. Only color and text have getters here.
     */
    public static final class ThemeData extends DataHolder.Data {

        /**
         * Holds the localized strings. It stays null unless filled, and every text getter checks
         * it first.
         */
        @JsonName("text")
        @Nullable
        private TextSet text;

        /**
         * Holds the color scales. The shade getters test it for null before reading chatbox.
         */
        @JsonName("color")
        @Nullable
        private ColorSet color;

        /**
         * Holds the button offsets read from the position key.
         */
        @JsonName("position")
        @Nullable
        private PositionSet position;

        /**
         * Groups the strings into four sub-blocks. Its only constructor is private and no-argument
         * and there are no setters, so code outside ThemeAccessor can read these objects but
         * cannot create or change them.
         */
        public static final class TextSet {

            /**
             * Filled from theme_text. It has the same type as themeWelcome, but the two are
             * separate objects.
             */
            @JsonName("theme_text")
            @Nullable
            private WelcomeTexts themeText;

            @JsonName("theme_welcome")
            @Nullable
            private WelcomeTexts themeWelcome;

            /**
             * Holds most of the UI strings. Each chat getter in ThemeAccessor checks this field
             * for null before reading any field inside it.
             */
            @JsonName("chat")
            @Nullable
            private ChatTexts chat;

            /**
             * Tooltip texts read from the minimized key, kept apart from the minimized_ keys that
             * live inside the chat block.
             */
            @JsonName("minimized")
            @Nullable
            private MinimizedTexts minimized;

            private TextSet() {
            }

            public WelcomeTexts getThemeText() {
                return themeText;
            }

            /**
             * May return null. Every ThemeAccessor chat getter checks for that before reading a
             * field.
             */
            public ChatTexts getChat() {
                return chat;
            }

            public WelcomeTexts getThemeWelcome() {
                return themeWelcome;
            }

            public static final class WelcomeTexts {

                @JsonName("default_chat")
                @NonNull
                private String defaultChat;

                private WelcomeTexts() {
                }

                public String getDefaultChat() {
                    return defaultChat;
                }
            }

            /**
             * Six optional tooltip strings under the minimized key, each with a tooltip_ key
             * prefix: entice status and action texts, plus open and close hints for the button.
             */
            public static final class MinimizedTexts {

                @JsonName("tooltip_entice_status_online")
                @Nullable
                private String tooltipEnticeStatusOnline;

                @JsonName("tooltip_entice_status_away")
                @Nullable
                private String tooltipEnticeStatusAway;

                @JsonName("tooltip_entice_action_chat")
                @Nullable
                private String tooltipEnticeActionChat;

                @JsonName("tooltip_entice_action_helpdesk")
                @Nullable
                private String tooltipEnticeActionHelpdesk;

                @JsonName("tooltip_button_open_hint")
                @Nullable
                private String tooltipButtonOpenHint;

                @JsonName("tooltip_button_close_hint")
                @Nullable
                private String tooltipButtonCloseHint;

                private MinimizedTexts() {
                }
            }

            /**
             * A flat set of optional strings for the chat view, one field per JSON key, most keys
             * prefixed chat_. The getters return each field as it is, so a missing key comes back
             * as null.
             */
            public static final class ChatTexts {

                /**
                 * The message-level texts up to messageInfoRead use chat_message_ keys without the
                 * text_ segment.
                 */
                @JsonName("chat_message_send_abort_warn")
                @Nullable
                private String messageSendAbortWarn;

                @JsonName("chat_message_file_name")
                @Nullable
                private String messageFileName;

                @JsonName("chat_message_tag_edited")
                @Nullable
                private String messageTagEdited;

                @JsonName("chat_message_tag_participant")
                @Nullable
                private String messageTagParticipant;

                @JsonName("chat_message_tag_translated")
                @Nullable
                private String messageTagTranslated;

                @JsonName("chat_message_error_retry")
                @Nullable
                private String messageErrorRetry;

                @JsonName("chat_message_info_read")
                @Nullable
                private String messageInfoRead;

                /**
                 * The form texts from here through formAttachConfirmUpload use chat_form_ keys.
                 */
                @JsonName("chat_form_smiley_tooltip")
                @Nullable
                private String formSmileyTooltip;

                @JsonName("chat_form_feedback_tooltip")
                @Nullable
                private String formFeedbackTooltip;

                @JsonName("chat_form_field_disabled")
                @Nullable
                private String formFieldDisabled;

                @JsonName("chat_form_field_message")
                @Nullable
                private String formFieldMessage;

                @JsonName("chat_form_send_hint")
                @Nullable
                private String formSendHint;

                @JsonName("chat_form_attach_tooltip")
                @Nullable
                private String formAttachTooltip;

                @JsonName("chat_form_attach_wait_preparing")
                @Nullable
                private String formAttachWaitPreparing;

                @JsonName("chat_form_attach_wait_uploading")
                @Nullable
                private String formAttachWaitUploading;

                @JsonName("chat_form_attach_alert_quota")
                @Nullable
                private String formAttachAlertQuota;

                @JsonName("chat_form_attach_alert_size")
                @Nullable
                private String formAttachAlertSize;

                @JsonName("chat_form_attach_alert_error")
                @Nullable
                private String formAttachAlertError;

                @JsonName("chat_form_attach_abort_warn")
                @Nullable
                private String formAttachAbortWarn;

                @JsonName("chat_form_attach_confirm_upload")
                @Nullable
                private String formAttachConfirmUpload;

                /**
                 * The three rate texts share the chat_feedback_rate_ prefix.
                 */
                @JsonName("chat_feedback_rate_title")
                @Nullable
                private String feedbackRateTitle;

                @JsonName("chat_feedback_rate_placeholder")
                @Nullable
                private String feedbackRatePlaceholder;

                @JsonName("chat_feedback_rate_submit")
                @Nullable
                private String feedbackRateSubmit;

                @JsonName("chat_game_controls_stop")
                @Nullable
                private String gameControlsStop;

                /**
                 * The keys from here through feedbackSubmitted share the chat_message_text_
                 * prefix, which the field names drop.
                 */
                @JsonName("chat_message_text_identity_main")
                @Nullable
                private String identityMain;

                @JsonName("chat_message_text_identity_ask")
                @Nullable
                private String identityAsk;

                @JsonName("chat_message_text_identity_ask_email")
                @Nullable
                private String identityAskEmail;

                @JsonName("chat_message_text_identity_ask_field_email")
                @Nullable
                private String identityAskFieldEmail;

                @JsonName("chat_message_text_identity_ask_phone")
                @Nullable
                private String identityAskPhone;

                @JsonName("chat_message_text_identity_ask_field_phone")
                @Nullable
                private String identityAskFieldPhone;

                @JsonName("chat_message_text_identity_pick_email")
                @Nullable
                private String identityPickEmail;

                @JsonName("chat_message_text_identity_pick_phone")
                @Nullable
                private String identityPickPhone;

                @JsonName("chat_message_text_game_main")
                @Nullable
                private String gameMain;

                @JsonName("chat_message_text_game_ask")
                @Nullable
                private String gameAsk;

                @JsonName("chat_message_text_game_pick_yes")
                @Nullable
                private String gamePickYes;

                @JsonName("chat_message_text_game_pick_no")
                @Nullable
                private String gamePickNo;

                @JsonName("chat_message_text_feedback_main")
                @Nullable
                private String feedbackMain;

                @JsonName("chat_message_text_feedback_ask")
                @Nullable
                private String feedbackAsk;

                @JsonName("chat_message_text_feedback_pick_rate")
                @Nullable
                private String feedbackPickRate;

                @JsonName("chat_message_text_feedback_pick_ignore")
                @Nullable
                private String feedbackPickIgnore;

                @JsonName("chat_message_text_feedback_submitted")
                @Nullable
                private String feedbackSubmitted;

                /**
                 * Reads chat_message_audio_play_error, a message key without the text_ segment,
                 * unlike the fields just above.
                 */
                @JsonName("chat_message_audio_play_error")
                @Nullable
                private String audioPlayError;

                /**
                 * The offline texts use chat_offline_ keys: main, inactive, fail and two labels.
                 */
                @JsonName("chat_offline_main")
                @Nullable
                private String offlineMain;

                @JsonName("chat_offline_inactive")
                @Nullable
                private String offlineInactive;

                @JsonName("chat_offline_fail")
                @Nullable
                private String offlineFail;

                @JsonName("chat_offline_label_frozen")
                @Nullable
                private String offlineLabelFrozen;

                @JsonName("chat_offline_label_resume")
                @Nullable
                private String offlineLabelResume;

                @JsonName("chat_health_main")
                @Nullable
                private String healthMain;

                @JsonName("chat_health_label_link")
                @Nullable
                private String healthLabelLink;

                @JsonName("chat_health_label_updates")
                @Nullable
                private String healthLabelUpdates;

                @JsonName("chat_helpdesk_search_empty")
                @Nullable
                private String helpdeskSearchEmpty;

                @JsonName("chat_helpdesk_search_unpopulated")
                @Nullable
                private String helpdeskSearchUnpopulated;

                @JsonName("chat_helpdesk_search_form_field")
                @Nullable
                private String helpdeskSearchFormField;

                @JsonName("chat_helpdesk_viewer_open_tooltip")
                @Nullable
                private String helpdeskViewerOpenTooltip;

                /**
                 * The header texts from here through headerHelpdeskResults use chat_header_ keys.
                 */
                @JsonName("chat_header_mode_chat")
                @Nullable
                private String headerModeChat;

                @JsonName("chat_header_mode_helpdesk")
                @Nullable
                private String headerModeHelpdesk;

                @JsonName("chat_header_initial_avatar_website_tooltip")
                @Nullable
                private String headerInitialAvatarWebsiteTooltip;

                @JsonName("chat_header_ongoing_from")
                @Nullable
                private String headerOngoingFrom;

                @JsonName("chat_header_ongoing_status_metrics")
                @Nullable
                private String headerOngoingStatusMetrics;

                @JsonName("chat_header_ongoing_status_last")
                @Nullable
                private String headerOngoingStatusLast;

                @JsonName("chat_header_ongoing_status_online")
                @Nullable
                private String headerOngoingStatusOnline;

                @JsonName("chat_header_ongoing_status_away")
                @Nullable
                private String headerOngoingStatusAway;

                @JsonName("chat_header_ongoing_channel_continue")
                @Nullable
                private String headerOngoingChannelContinue;

                @JsonName("chat_header_ongoing_channel_continue_email")
                @Nullable
                private String headerOngoingChannelContinueEmail;

                @JsonName("chat_header_ongoing_channel_continue_phone")
                @Nullable
                private String headerOngoingChannelContinuePhone;

                @JsonName("chat_header_channels")
                @Nullable
                private String headerChannels;

                @JsonName("chat_header_helpdesk_curated")
                @Nullable
                private String headerHelpdeskCurated;

                @JsonName("chat_header_helpdesk_results")
                @Nullable
                private String headerHelpdeskResults;

                /**
                 * The alert and warn-reply texts all share the chat_alerts_ prefix, even though
                 * the warn fields drop "alerts" from their names.
                 */
                @JsonName("chat_alerts_new_messages")
                @Nullable
                private String alertsNewMessages;

                @JsonName("chat_alerts_email_invalid")
                @Nullable
                private String alertsEmailInvalid;

                @JsonName("chat_alerts_wait_reply_online")
                @Nullable
                private String alertsWaitReplyOnline;

                @JsonName("chat_alerts_wait_reply_away")
                @Nullable
                private String alertsWaitReplyAway;

                @JsonName("chat_alerts_warn_reply_email_default")
                @Nullable
                private String warnReplyEmailDefault;

                @JsonName("chat_alerts_warn_reply_email_force")
                @Nullable
                private String warnReplyEmailForce;

                @JsonName("chat_alerts_warn_reply_phone_default")
                @Nullable
                private String warnReplyPhoneDefault;

                @JsonName("chat_alerts_warn_reply_phone_force")
                @Nullable
                private String warnReplyPhoneForce;

                /**
                 * These three keys start with minimized_ rather than chat_, yet they live in the
                 * chat block, separate from the MinimizedTexts fields.
                 */
                @JsonName("minimized_tooltip_message_compose")
                @Nullable
                private String minimizedTooltipMessageCompose;

                @JsonName("minimized_tooltip_message_from")
                @Nullable
                private String minimizedTooltipMessageFrom;

                @JsonName("minimized_connect_alert_failure")
                @Nullable
                private String minimizedConnectAlertFailure;

                /**
                 * The picker texts use chat_pickers_ keys, and their ThemeAccessor getters drop
                 * "Pickers" from the name.
                 */
                @JsonName("chat_pickers_selector_smileys")
                @Nullable
                private String pickersSelectorSmileys;

                @JsonName("chat_pickers_selector_gifs")
                @Nullable
                private String pickersSelectorGifs;

                @JsonName("chat_pickers_gif_search")
                @Nullable
                private String pickersGifSearch;

                @JsonName("chat_pickers_gif_no_results")
                @Nullable
                private String pickersGifNoResults;

                /**
                 * Private like the other model constructors, so code outside ThemeAccessor cannot
                 * create a ChatTexts.
                 */
                private ChatTexts() {
                }

                /**
                 * The getters from here on are plain field reads with no fallback. Null handling
                 * sits with the ThemeAccessor callers, which guard only the enclosing objects.
                 */
                public String getMessageInfoRead() {
                    return messageInfoRead;
                }

                public String getMessageErrorRetry() {
                    return messageErrorRetry;
                }

                public String getFormFieldMessage() {
                    return formFieldMessage;
                }

                public String getFormFieldDisabled() {
                    return formFieldDisabled;
                }

                public String getFormSendHint() {
                    return formSendHint;
                }

                public String getFormAttachTooltip() {
                    return formAttachTooltip;
                }

                public String getFormAttachWaitPreparing() {
                    return formAttachWaitPreparing;
                }

                public String getFormAttachWaitUploading() {
                    return formAttachWaitUploading;
                }

                public String getFormAttachAlertQuota() {
                    return formAttachAlertQuota;
                }

                public String getFormAttachAlertSize() {
                    return formAttachAlertSize;
                }

                public String getFormAttachAlertError() {
                    return formAttachAlertError;
                }

                public String getFormSmileyTooltip() {
                    return formSmileyTooltip;
                }

                public String getFormFeedbackTooltip() {
                    return formFeedbackTooltip;
                }

                public String getFeedbackRateTitle() {
                    return feedbackRateTitle;
                }

                public String getFeedbackRatePlaceholder() {
                    return feedbackRatePlaceholder;
                }

                public String getFeedbackRateSubmit() {
                    return feedbackRateSubmit;
                }

                public String getGameControlsStop() {
                    return gameControlsStop;
                }

                public String getIdentityMain() {
                    return identityMain;
                }

                public String getIdentityAsk() {
                    return identityAsk;
                }

                public String getIdentityAskEmail() {
                    return identityAskEmail;
                }

                public String getIdentityAskFieldEmail() {
                    return identityAskFieldEmail;
                }

                public String getIdentityAskPhone() {
                    return identityAskPhone;
                }

                public String getIdentityAskFieldPhone() {
                    return identityAskFieldPhone;
                }

                public String getIdentityPickEmail() {
                    return identityPickEmail;
                }

                public String getIdentityPickPhone() {
                    return identityPickPhone;
                }

                public String getGameMain() {
                    return gameMain;
                }

                public String getGameAsk() {
                    return gameAsk;
                }

                public String getGamePickYes() {
                    return gamePickYes;
                }

                public String getGamePickNo() {
                    return gamePickNo;
                }

                public String getFeedbackMain() {
                    return feedbackMain;
                }

                public String getFeedbackAsk() {
                    return feedbackAsk;
                }

                public String getFeedbackPickRate() {
                    return feedbackPickRate;
                }

                public String getFeedbackPickIgnore() {
                    return feedbackPickIgnore;
                }

                public String getFeedbackSubmitted() {
                    return feedbackSubmitted;
                }

                /**
                 * Called by getChatOfflineMainText, whose name differs from this one.
                 */
                public String getOfflineMain() {
                    return offlineMain;
                }

                public String getOfflineLabelFrozen() {
                    return offlineLabelFrozen;
                }

                public String getHealthMain() {
                    return healthMain;
                }

                public String getHealthLabelLink() {
                    return healthLabelLink;
                }

                public String getHealthLabelUpdates() {
                    return healthLabelUpdates;
                }

                public String getHelpdeskSearchEmpty() {
                    return helpdeskSearchEmpty;
                }

                public String getHelpdeskSearchUnpopulated() {
                    return helpdeskSearchUnpopulated;
                }

                public String getHelpdeskSearchFormField() {
                    return helpdeskSearchFormField;
                }

                public String getHelpdeskViewerOpenTooltip() {
                    return helpdeskViewerOpenTooltip;
                }

                public String getHeaderModeChat() {
                    return headerModeChat;
                }

                public String getHeaderModeHelpdesk() {
                    return headerModeHelpdesk;
                }

                public String getHeaderInitialAvatarWebsiteTooltip() {
                    return headerInitialAvatarWebsiteTooltip;
                }

                public String getHeaderOngoingFrom() {
                    return headerOngoingFrom;
                }

                public String getHeaderOngoingStatusMetrics() {
                    return headerOngoingStatusMetrics;
                }

                public String getHeaderOngoingStatusLast() {
                    return headerOngoingStatusLast;
                }

                public String getHeaderOngoingStatusOnline() {
                    return headerOngoingStatusOnline;
                }

                public String getHeaderOngoingStatusAway() {
                    return headerOngoingStatusAway;
                }

                public String getHeaderChannels() {
                    return headerChannels;
                }

                public String getHeaderOngoingChannelContinue() {
                    return headerOngoingChannelContinue;
                }

                public String getHeaderOngoingChannelContinueEmail() {
                    return headerOngoingChannelContinueEmail;
                }

                public String getHeaderOngoingChannelContinuePhone() {
                    return headerOngoingChannelContinuePhone;
                }

                public String getHeaderHelpdeskCurated() {
                    return headerHelpdeskCurated;
                }

                public String getHeaderHelpdeskResults() {
                    return headerHelpdeskResults;
                }

                public String getAlertsNewMessages() {
                    return alertsNewMessages;
                }

                public String getAlertsEmailInvalid() {
                    return alertsEmailInvalid;
                }

                public String getAlertsWaitReplyOnline() {
                    return alertsWaitReplyOnline;
                }

                public String getAlertsWaitReplyAway() {
                    return alertsWaitReplyAway;
                }

                public String getWarnReplyEmailDefault() {
                    return warnReplyEmailDefault;
                }

                public String getWarnReplyEmailForce() {
                    return warnReplyEmailForce;
                }

                public String getWarnReplyPhoneDefault() {
                    return warnReplyPhoneDefault;
                }

                public String getWarnReplyPhoneForce() {
                    return warnReplyPhoneForce;
                }

                /**
                 * The four picker getters are reached through ThemeAccessor methods whose names
                 * leave out Pickers.
                 */
                public String getPickersSelectorSmileys() {
                    return pickersSelectorSmileys;
                }

                public String getPickersSelectorGifs() {
                    return pickersSelectorGifs;
                }

                public String getPickersGifSearch() {
                    return pickersGifSearch;
                }

                public String getPickersGifNoResults() {
                    return pickersGifNoResults;
                }
            }
        }

        /**
         * Wraps the color key; the accessors read only its chatbox scale. They call getChatbox()
         * without a null check, so they need chatbox to be present whenever this object exists.
         */
        public static final class ColorSet {

            @JsonName("chatbox")
            @NonNull
            private ShadeScale chatbox;

            private ColorSet() {
            }

            public ShadeScale getChatbox() {
                return chatbox;
            }

            /**
             * Color strings keyed by the numeric steps 100 through 900 plus reverse. The values
             * stay as text here and become ints only in the ThemeAccessor getters, once per call.
             */
            public static final class ShadeScale {

                @JsonName("100")
                @Nullable
                private String shade100;

                @JsonName("200")
                @Nullable
                private String shade200;

                @JsonName("300")
                @Nullable
                private String shade300;

                @JsonName("400")
                @Nullable
                private String shade400;

                @JsonName("500")
                @Nullable
                private String shade500;

                @JsonName("600")
                @Nullable
                private String shade600;

                @JsonName("700")
                @Nullable
                private String shade700;

                @JsonName("800")
                @Nullable
                private String shade800;

                @JsonName("900")
                @Nullable
                private String shade900;

                /**
                 * Read from the reverse key and parsed by getReverseShade with the same rules as
                 * the numbered steps.
                 */
                @JsonName("reverse")
                @Nullable
                private String reverseShade;

                private ShadeScale() {
                }

                /**
                 * Returns the raw string. Any format checking happens later, in Color.parseColor,
                 * inside ThemeAccessor.
                 */
                public String getShade100() {
                    return shade100;
                }

                public String getShade500() {
                    return shade500;
                }

                public String getShade700() {
                    return shade700;
                }

                public String getShade900() {
                    return shade900;
                }

                public String getReverseShade() {
                    return reverseShade;
                }
            }
        }

        /**
         * Wraps the position key. Its chatbox entry holds the offsets of the chat button.
         */
        public static final class PositionSet {

            @JsonName("chatbox")
            @NonNull
            private ButtonOffsets chatbox;

            private PositionSet() {
            }

            /**
             * Four int offsets in two pairs, one for the default layout and one for mobile. As
             * primitive ints they start at 0, so an absent key reads the same as an explicit 0.
             */
            public static final class ButtonOffsets {

                @JsonName("default_button_vertical")
                private int defaultButtonVertical;

                @JsonName("default_button_horizontal")
                private int defaultButtonHorizontal;

                @JsonName("mobile_button_vertical")
                private int mobileButtonVertical;

                @JsonName("mobile_button_horizontal")
                private int mobileButtonHorizontal;

                /**
                 * Private like the other model constructors, so these values cannot be set through
                 * a public API.
                 */
                private ButtonOffsets() {
                }
            }
        }

        /**
         * Stays null unless the color field was filled; each shade getter tests this before going
         * deeper.
         */
        public ColorSet getColor() {
            return color;
        }

        /**
         * Stays null unless the text field was filled; each text getter tests this before reading
         * a sub-block.
         */
        public TextSet getText() {
            return text;
        }
    }
}
