/*
 * Binds loaded RowData for one chat into row views held by the base class. bindRow first resets
 * visibility, padding, background and listeners, then fills the avatar, selection, unread badge,
 * message text, icons, status text, title color, an optional background flash and the ephemeral
 * timer icon. The task field is typed RowBindTask, whose load reads through this binder's
 * chatRepository, typingTracker and chatLock. Order matters: step 5 shows every field before later
 * steps hide some, and status text in step 13 overwrites what bindContent wrote.
 */
package app.message;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.lanvedor.ConversationsFragment;
import com.lanvedor.R;
import com.lanvedor.conversationslist.ViewHolder;
import com.lanvedor.jid.Jid;
import com.lanvedor.jid.UserJid;

public class ChatRowBinder extends RowBinderBase {
   public final UnreadCounter unreadCounter;
   public final ContactRegistry contactRegistry;
   public final ContactStore chatRepository;
   public final StatusCache statusCache;
   public final TypingTracker typingTracker;
   public final ChatLockManager chatLock;
   public final AvatarLoader avatarLoader;
   public final LastMessageCache lastMessageCache;
   public final ChatState chatState;
   /**
    * Selects the highlighted variants of the title color in step 14.
    */
   public boolean highlighted;
   public RowBindTask task;

   public ChatRowBinder(
           ViewHolder holder,
           Context context,
           Activity activity,
           RowHost host,
           boolean highlighted,
           Clock clock,
           ChatEventHandler eventHandler,
           ContactManager contactManager,
           MessageSettings messageSettings,
           UnreadCounter unreadCounter,
           SearchConfig searchConfig,
           PaymentAmountFormatter paymentAmountFormatter,
           ContactRegistry contactRegistry,
           ContactStore chatRepository,
           StatusCache statusCache,
           RowOptions rowOptions,
           NameResolver nameResolver,
           ResourceProvider provider,
           ActionHandler actionHandler,
           TypingTracker typingTracker,
           ChatLockManager chatLock,
           AvatarLoader avatarLoader,
           LastMessageCache lastMessageCache,
           ChatRowTextFormatter chatRowTextFormatter,
           ChatState chatState
   ) {
      super(holder, context, activity, host, clock, eventHandler, contactManager, messageSettings,
              searchConfig, paymentAmountFormatter, rowOptions, nameResolver, provider,
              actionHandler, chatRowTextFormatter, chatState);
      this.unreadCounter   = unreadCounter;
      this.contactRegistry = contactRegistry;
      this.chatRepository  = chatRepository;
      this.statusCache     = statusCache;
      this.typingTracker   = typingTracker;
      this.chatLock        = chatLock;
      this.avatarLoader    = avatarLoader;
      this.lastMessageCache= lastMessageCache;
      this.highlighted     = highlighted;
      this.chatState       = chatState;
   }

   /**
    * The row's chat must resolve to a ChatJid or checkNotNull throws, and row.status must be
    * non-null.
    */
   public final void bindRow(RowData row) {
      ContactInfo chat        = row.chat;
      ContactInfo lastSender  = row.lastSender;
      MessageInfo lastMessage = row.lastMessage;
      boolean isMuted         = row.status.isMuted();
      boolean isPinned        = row.status.pinned;
      Preconditions.checkNotNull(super.context);

      // 1. Reset row root
      rowHolder.rootView.setVisibility(View.VISIBLE);
      // Zeroes padding so an avatar indent or other padding set by an earlier bind of these views
      // does not remain.
      rowHolder.rootView.setPadding(0, 0, 0, 0);
      rowHolder.messageText.setPlaceholder(0);

      // 2. Load avatar image into avatarView
      Jid jid = chat.getJidAs(ChatJid.class);
      Preconditions.checkNotNull(jid);
      ChatJid chatJid = (ChatJid) jid;
      avatarLoader.loadAvatar(chat, rowHolder.avatarView);

      // 3. Selection state
      boolean isSelected = chatState.getSelectedJids().contains(chatJid);
      boolean isHighlighted = chatState.isPinnedChat(chatJid);
      // Resource 0 clears the background for unselected rows.
      rowHolder.rootView.setBackgroundResource(isSelected ? R.color.chat_row_selected : 0);
      ((SelectionLayout) rowHolder.selectionLayout)
              .bindSelection(isSelected, isHighlighted);
      rowHolder.selectionLayout
              .setVisibility(isSelected ? View.VISIBLE : View.GONE);

      // 4. Click / long-click listeners
      if (!JidUtils.isBroadcast(chatJid)) {
         ((SelectionLayout) rowHolder.selectionLayout).setEnabled(true);
         rowHolder.avatarView.setEnabled(true);

         // Set transition name
         String transitionName = ConversationsFragment.class.getName()
                 + JidUtils.getRawString(chatJid);
         // The transition name is the fragment class name plus the raw jid, so it differs for each
         // chat.
         ViewCompat.setTransitionName(rowHolder.avatarView, transitionName);

         // Each listener captures this binder and the current jid, so a click acts on the chat
         // bound now. Content and avatar share one click instance and one long-click instance.
         RowClickListener clickListener = new RowClickListener(this, chatJid);
         RowLongClickListener longClickListener = new RowLongClickListener(this, chatJid);
         rowHolder.contentView.setOnClickListener(clickListener);
         rowHolder.avatarView.setOnClickListener(clickListener);
         rowHolder.contentView.setOnLongClickListener(longClickListener);
         rowHolder.avatarView.setOnLongClickListener(longClickListener);
      } else {
         // Broadcast jids get no handlers. Clearing them stops a reused row from keeping the
         // previous chat's listeners.
         rowHolder.avatarView.setEnabled(false);
         rowHolder.contentView.setOnClickListener(null);
         rowHolder.avatarView.setOnClickListener(null);
         rowHolder.contentView.setOnLongClickListener(null);
         rowHolder.avatarView.setOnLongClickListener(null);
      }

      // 5. Make all fields visible
      rowHolder.contentView.setVisibility(View.VISIBLE);
      // Everything is shown first, so later steps only hide what a given chat lacks, such as the
      // badge in step 7 or the subtitle and status icon in step 13.
      rowHolder.messageText.setVisibility(View.VISIBLE);
      rowHolder.subtitleText.setVisibility(View.VISIBLE);
      rowHolder.unreadBadge.setVisibility(View.VISIBLE);
      rowHolder.timeView.setVisibility(View.VISIBLE);
      rowHolder.statusIcon.setVisibility(View.VISIBLE);
      rowHolder.rowViews.titleViews.titleText.setVisibility(View.VISIBLE);
      rowHolder.rowViews.subtitleViews.text.setPadding(0, 0, 0, 0);
      // Cleared here so step 8 leaves the subtitle empty unless the last message qualifies.
      rowHolder.rowViews.subtitleViews.text.setText(null);

      // 6. Name field
      rowHolder.rowViews.bindTitle(chat, chatState.getDisplayMode());

      // 7. Unread badge
      int unreadCount = unreadCounter.getUnreadCount(chatJid);
      // A positive count shows the localized number, so 5 shows "5" with the plural description.
      // -1 marks the chat as unread and shows a blank badge described as unread_marked. 0 and
      // other negative values hide the badge.
      if (unreadCount > 0) {
         rowHolder.unreadBadge.setText(resources.getNumberFormat().format(unreadCount));
         rowHolder.unreadBadge.setContentDescription(
                 resources.getQuantityString(R.plurals.unread_count, unreadCount, unreadCount));
         rowHolder.unreadBadge.setVisibility(View.VISIBLE);
         Context badgeContext = super.context;
         Preconditions.checkNotNull(badgeContext);
         // A new BadgeDrawable tinted with the unread_badge color is built on every bind with a
         // badge.
         rowHolder.unreadBadge.setBackgroundDrawable(
                 new BadgeDrawable(
                         ContextCompat.getColor(badgeContext, R.color.unread_badge)));
      } else if (unreadCount == -1) {
         rowHolder.unreadBadge.setText("");
         rowHolder.unreadBadge.setContentDescription(
                 resources.getString(R.string.unread_marked));
         rowHolder.unreadBadge.setVisibility(View.VISIBLE);
         Context badgeContext = super.context;
         Preconditions.checkNotNull(badgeContext);
         rowHolder.unreadBadge.setBackgroundDrawable(
                 new BadgeDrawable(
                         ContextCompat.getColor(badgeContext, R.color.unread_badge)));
      } else {
         rowHolder.unreadBadge.setVisibility(View.GONE);
      }

      // 8. Subtitle
      if (lastMessage instanceof ChatMessage) {
         int type = ((ChatMessage) lastMessage).messageType;
         if (type == 2 || type == 3) {
            // Only ChatMessage instances with messageType 2 or 3 fill the subtitle. Every other
            // case keeps the null set in step 5.
            rowHolder.rowViews.subtitleViews.text.setText(lastMessage.getText());
         }
      }

      // 9. Message content
      bindContent(lastMessage, chat, lastSender);

      // 10. Icons
      if (rowHolder.muteIcon != null) {
         // Optional icons are null-checked. When present, mute and pin follow row.status as read
         // at the top, and typing is always hidden.
         rowHolder.muteIcon.setVisibility(isMuted ? View.VISIBLE : View.GONE);
      }
      if (rowHolder.pinIcon != null) {
         rowHolder.pinIcon.setVisibility(isPinned ? View.VISIBLE : View.GONE);
      }
      if (rowHolder.typingIcon != null) {
         rowHolder.typingIcon.setVisibility(View.GONE);
      }

      // 11. Divider
      if (rowHolder.divider != null) {
         // Divider visibility is decided by unreadCounter.shouldShowDivider for this jid.
         rowHolder.divider.setVisibility(
                 unreadCounter.shouldShowDivider(chatJid) ? View.VISIBLE : View.GONE);
      }

      // 12. Subtitle binding
      rowHolder.rowViews.subtitleViews.bind(chat);

      // 13. Status text replaces the message text
      String statusText = null;
      // Status jids never take status text. For others, any cached status text replaces the
      // message text written by bindContent and hides the subtitle and status icon.
      if (!JidUtils.isStatusJid(chat.jid)) {
         statusText = this.statusCache.getStatusText(chat);
         if (statusText != null) {
            rowHolder.messageText.setText(statusText);
            rowHolder.subtitleText.setVisibility(View.GONE);
            rowHolder.statusIcon.setVisibility(View.GONE);
         }
      }

      // 14. Title color
      Preconditions.checkNotNull(super.context);
      int textColorRes;
      // Only a positive count picks an unread color. For example, 3 with highlighted false gives
      // chat_row_title_unread, while -1 (marked unread) falls to chat_row_title or
      // chat_row_title_highlighted.
      if (unreadCount > 0) {
         textColorRes = this.highlighted ? R.color.chat_row_title_unread_highlighted : R.color.chat_row_title_unread;
      } else {
         textColorRes = this.highlighted ? R.color.chat_row_title_highlighted : R.color.chat_row_title;
      }
      int titleColor = ContextCompat.getColor(super.context, textColorRes);
      rowHolder.rowViews.titleViews.titleText.setTextColor(titleColor);

      // Status text also hides the time and uses its own color. TextViewUtils.refresh is called
      // after the color change.
      if (statusText != null) {
         rowHolder.timeView.setVisibility(View.GONE);
         rowHolder.messageText.setTextColor(
                 ContextCompat.getColor(super.context, R.color.chat_row_status_text));
         TextViewUtils.refresh(rowHolder.messageText);
      } else {
         // Without status text the secondary color is restored, and the typeface style is reset on
         // every bind.
         rowHolder.messageText.setTextColor(
                 ContextCompat.getColor(super.context, R.color.chat_row_secondary_text));
         int style = 0;
         if (lastMessage != null) {
            int lastMessageType = lastMessage.type;
            // Last message types 15 and 19 render in Typeface style 2, which is italic. All other types
            // use style 0, which clears italics left from a reused row.
            if (lastMessageType == 15) style = 2;
            else if (lastMessageType == 19) style = 2;
         }
         rowHolder.messageText.setTypeface(null, style);
      }

      // 15. Flash the row background
      if (chatJid.equals(chatState.getMyJid())) {
         this.chatState.markDirty();
         int bgRes  = isSelected ? R.color.chat_row_selected : R.color.chat_row_background;
         View root  = rowHolder.rootView;
         Context rowContext = super.context;
         if (rowContext != null) {
            // Masking with 0xFFFFFF keeps RGB and zeroes alpha, so 0xFFFAFAFA becomes 0x00FAFAFA:
            // the flash fades in from a transparent copy of the background color.
            int startColor = ContextCompat.getColor(rowContext, bgRes) & 0xFFFFFF;
            int endColor   = ContextCompat.getColor(super.context, R.color.chat_row_flash);
            ColorFlashAnimator flashAnimator = new ColorFlashAnimator(root, bgRes, startColor);
            ArgbEvaluator evaluator = new ArgbEvaluator();
            ValueAnimator grow  = ValueAnimator.ofObject(evaluator, new Object[]{startColor, endColor});
            ValueAnimator shrink = ValueAnimator.ofObject(new ArgbEvaluator(), new Object[]{endColor, startColor});
            // Grow waits 300 ms and runs 550 ms, then shrink runs 2150 ms, so one flash ends about
            // 3000 ms after start. Both feed the same ColorFlashAnimator.
            grow.setStartDelay(300L);
            grow.setDuration(550L);
            grow.addUpdateListener(flashAnimator);
            shrink.setDuration(2150L);
            shrink.addUpdateListener(flashAnimator);
            AnimatorSet set = new AnimatorSet();
            // after(grow) starts shrink only when grow has finished.
            set.play(shrink).after(grow);
            set.start();
         }
      }

      // 16. Ephemeral icon
      Integer duration = null;
      // Duration is looked up only when SearchConfig.isEnabled(). Ephemeral chats use
      // chat.ephemeralSeconds. Others use the unreadCounter value for the chat's UserJid. Zero, a
      // negative value or a missing UserJid leaves it null.
      if (SearchConfig.isEnabled()) {
         if (chat.isEphemeral()) {
            if (chat.ephemeralSeconds > 0) duration = chat.ephemeralSeconds;
         } else {
            UserJid userJid = (UserJid) chat.getJidAs(UserJid.class);
            if (userJid != null) {
               int seconds = unreadCounter.getSeconds(userJid);
               if (seconds > 0) duration = seconds;
            }
         }
      }
      // The icon is visible exactly when a duration was found.
      rowHolder.ephemeralIcon.setVisibility(duration != null ? View.VISIBLE : View.GONE);

      String durationText = null;
      // The description uses the largest whole unit, rounded down by integer division. For
      // example, 90000 s gives 1 day, 7200 s gives 2 hours, 90 s gives 1 minute and 45 s gives 45
      // seconds.
      if (duration != null && duration > 0) {
         int secs = duration;
         if (secs >= 86400) {
            int days = secs / 86400;
            durationText = resources.getQuantityString(R.plurals.ephemeral_days, days, days);
         } else if (secs >= 3600) {
            int hours = secs / 3600;
            durationText = resources.getQuantityString(R.plurals.ephemeral_hours, hours, hours);
         } else if (secs >= 60) {
            int minutes = secs / 60;
            durationText = resources.getQuantityString(R.plurals.ephemeral_minutes, minutes, minutes);
         } else {
            durationText = resources.getQuantityString(R.plurals.ephemeral_seconds, secs, secs);
         }
      }
      // With no duration the description is set to null, clearing any earlier text.
      rowHolder.ephemeralIcon.setContentDescription(durationText);
   }
}
