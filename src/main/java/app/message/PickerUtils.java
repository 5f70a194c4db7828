package app.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/** Static helpers of the message pickers and composers. */
public final class PickerUtils {

    private PickerUtils() {
    }

    /** The sender of a group chat's last message, or null for other chats and own messages. */
    public static ChatJid findJid(MessageInfo message, ContactInfo chat) {
        if (message == null || chat == null || !JidUtils.isGroupJid(chat.jid) || message.key.fromMe) {
            return null;
        }
        return message.sender instanceof ChatJid ? (ChatJid) message.sender : null;
    }

    /** A builder of the body's template content, or of a new one, holding the template's body. */
    public static TemplateContentBuilder toContentBuilder(ContentInfoBuilder builder, MessageTemplate template) {
        RecordType record = builder.getRecord();
        TemplateContentBuilder content = record.contentCase == 2
                ? (TemplateContentBuilder) ((TemplateContent) record.content).toBuilder() : new TemplateContentBuilder();
        content.copyOnWrite();
        TemplateContent templateContent = (TemplateContent) content.instance;
        templateContent.body = template.body;
        templateContent.bitField0 |= 1;
        return content;
    }

    /**
     * The emoji pass of a typed text. The platform draws emoji with its own font, so the text
     * needs no spans of its own.
     */
    public static void applyFormatting(Context context, ViewColorHolder colors, FormattingHelper helper, GifCache gifCache, Editable text, TextPaint paint, TextStyle style) {
    }

    /** Speaks the text through accessibility, when a service such as a screen reader is on. */
    public static void showToast(Activity activity, MediaLoader mediaLoader, CharSequence text) {
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager != null && manager.isEnabled()) {
            activity.getWindow().getDecorView().announceForAccessibility(text);
        }
    }

    /** The drawable tinted with the colour. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** Logs the end of a GIF search session, with the provider it searched. */
    public static void logSessionEnd(EventLogger logger, SearchSession session) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.providerId = session.getProviderId();
        event.ended = true;
        logger.logEventWithOptions(event, null, false);
    }
}
