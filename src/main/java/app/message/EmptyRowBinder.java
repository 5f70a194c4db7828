/*
 * Binds a PlaceholderRowData, as built by GroupBindTask, into the same kind of row views
 * ChatRowBinder uses, in a reduced form. The row is indented, the badge, time, status and every
 * icon are hidden, listeners and background are removed, and only the title, subtitle and message
 * content are filled. Each view is set explicitly, shown or hidden, so nothing left by an earlier
 * bind of the holder shows through.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvedor.R;
import com.lanvedor.conversationslist.ViewHolder;

public class EmptyRowBinder extends RowBinderBase {
   /**
    * The constructor context, used here for resources and colors.
    */
   public final Context binderContext;
   /**
    * Taken from the singleton at field initialization, not from a constructor argument.
    */
   public final ContactStore chatRepository = ContactStore.getInstance();
   public final LastMessageCache messageCache;
   public final ChatState chatState;
   public final ResourceProvider resourceProvider;
   public GroupBindTask task;

   public EmptyRowBinder(
           ViewHolder holder,
           Context context,
           Activity activity,
           RowHost host,
           Clock clock,
           ChatEventHandler eventHandler,
           ContactManager contactManager,
           MessageSettings messageSettings,
           SearchConfig searchConfig,
           PaymentAmountFormatter paymentAmountFormatter,
           RowOptions rowOptions,
           NameResolver nameResolver,
           ResourceProvider provider,
           ActionHandler actionHandler,
           LastMessageCache lastMessageCache,
           ChatRowTextFormatter chatRowTextFormatter,
           ChatState chatState
   ) {
      super(holder, context, activity, host, clock, eventHandler, contactManager,
              messageSettings, searchConfig, paymentAmountFormatter, rowOptions,
              nameResolver, provider, actionHandler, chatRowTextFormatter, chatState);
      // The resource provider comes from getInstance. The provider argument goes only to the base
      // class.
      this.resourceProvider = ResourceProvider.getInstance();
      this.binderContext    = context;
      this.messageCache     = lastMessageCache;
      this.chatState        = chatState;
   }

   public final void bindRow(PlaceholderRowData row) {
      MessageInfo lastMessage = row.lastMessage;
      ContactInfo chat        = row.chat;
      ContactInfo lastSender  = row.lastSender;
      Resources res           = this.binderContext.getResources();
      // Left padding is the chat_row_avatar_indent dimension in pixels. The other three sides are
      // zero.
      int avatarIndent        = res.getDimensionPixelSize(R.dimen.chat_row_avatar_indent);

      LayoutUtils.applyPadding(
              this.resourceProvider,
              rowHolder.rootView,
              avatarIndent, 0, 0, 0);

      rowHolder.contentView.setVisibility(View.GONE);
      rowHolder.unreadBadge.setVisibility(View.GONE);
      rowHolder.timeView.setVisibility(View.GONE);
      rowHolder.statusIcon.setVisibility(View.GONE);

      // Unlike ChatRowBinder, these icons are not null-checked, so the layout must provide all
      // four or this throws NullPointerException.
      rowHolder.pinIcon.setVisibility(View.GONE);
      rowHolder.muteIcon.setVisibility(View.GONE);
      rowHolder.typingIcon.setVisibility(View.GONE);
      rowHolder.divider.setVisibility(View.GONE);

      rowHolder.messageText.setVisibility(View.VISIBLE);
      // Message and title both use the secondary color. Style 0 clears any italics left from a
      // previous bind.
      rowHolder.messageText.setTextColor(ContextCompat.getColor(this.binderContext, R.color.chat_row_secondary_text));
      rowHolder.messageText.setTypeface(null, 0);
      rowHolder.messageText.setPlaceholder(0);

      rowHolder.rowViews.titleViews.titleText.setTextColor(ContextCompat.getColor(this.binderContext, R.color.chat_row_secondary_text));
      rowHolder.rowViews.titleViews.titleText.setVisibility(View.VISIBLE);

      rowHolder.avatarView.setEnabled(false);
      rowHolder.contentView.setOnClickListener(null);
      rowHolder.avatarView.setOnClickListener(null);
      rowHolder.contentView.setOnLongClickListener(null);
      rowHolder.avatarView.setOnLongClickListener(null);
      rowHolder.rootView.setBackgroundResource(0);
      rowHolder.selectionLayout.setVisibility(View.GONE);
      rowHolder.ephemeralIcon.setVisibility(View.GONE);
      rowHolder.rowViews.subtitleViews.text.setText(null);

      // A null display mode is passed where ChatRowBinder passes chatState.getDisplayMode().
      rowHolder.rowViews.bindTitle(chat, null);
      rowHolder.rowViews.subtitleViews.bind(chat);
      // lastSender may be null when GroupBindTask found no sender jid.
      bindContent(lastMessage, chat, lastSender);
   }
}
