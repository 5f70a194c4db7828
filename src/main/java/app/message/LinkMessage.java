package app.message;

import android.text.TextUtils;

import com.google.protobuf.GeneratedMessageLite;

/**
 * url mirrors the message text. lock guards both url and the cached preview.
 */
public class LinkMessage extends MessageInfo implements Attachable, TextContent, Iconic {
	public String url;
	public String caption;
	public LinkPreview preview;

	public LinkMessage(ItemContext2 itemContext, long j) {
		super(itemContext, j, (byte) 4);
		this.type = 0;
	}

	/**
	 * Bit 2 carries the text and bit 1 the caption, the same bits fillMessage writes.
	 */
	public LinkMessage(ItemContext2 itemContext, long j, NamedRef link) {
		super(itemContext, j, (byte) 4);

		this.type = 0;
		boolean hasDescription = ((link.bitField0_ & 2) == 2);
		if (hasDescription) {
			setTextAndClearPreview(link.value_); //description
		}
		boolean hasLabel = ((link.bitField0_ & 1) == 1);
		if (hasLabel) {
			caption = link.key_; //label
		}
	}

	public LinkMessage(ItemContext2 itemContext, long j, String str, String str2) {
		super(itemContext, j, (byte) 4);
		this.type = 0;
		setTextAndClearPreview(str);
		this.caption = str2;
	}

	/**
	 * The cached preview is not carried over, so the copy builds its own on first loadPreview.
	 */
	public LinkMessage(LinkMessage other, ItemContext2 itemContext, long j, boolean isForwarded) {
		super(other, itemContext, j, isForwarded, other.chatJid);

		this.type = 0;
		this.caption = other.caption;
		this.url = other.getText();
	}

	/**
	 * Keeps url in step with the base text under the same lock. The cached preview is left in
	 * place here.
	 */
	@Override
	public void setText(String str) {
		synchronized (lock) {
			super.setText(str);
			url = str;
		}
	}

	/**
	 * Returns the cached preview, or null when there is no url. A null result from
	 * LinkContent.create is cached as null, so the next call tries again.
	 */
	public LinkPreview loadPreview(MessageSettings context, ContactStore psCosmos, ResourceProvider fMessageCosmos) {
		String str;
		LinkPreview result;
		synchronized (lock) {
			str = url;
			result = preview;
			if (result != null || str == null) {
				return result;
			}
		}
		// Built outside the lock; the result is stored afterwards, unless the url changed meanwhile
		LinkContent content = LinkContent.create(context, psCosmos, fMessageCosmos, str);
		synchronized (lock) {
			if (content != null) {
				result = new LinkPreview(str, content);
			} else {
				result = null;
			}
			if (str.equals(url)) {
				preview = result;
			}
		}
		return result;
	}

	public String getText() {
		String str;
		synchronized (lock) {
			str = url;
		}
		return str;
	}

	/**
	 * Unlike setText, this also drops the cached preview so it is rebuilt for the new text.
	 */
	public void setTextAndClearPreview(String str) {
		synchronized (lock) {
			url = str;
			preview = null;
			super.setText(str);
		}
	}

	@Override
	public void fillMessage(MessageSettings psCosmos, ContactManager contactStore, ContentInfoBuilder contentInfoBuilder, boolean z, boolean z2) {
		GeneratedMessageLite current = ((MessageBody) contentInfoBuilder.instance).options_;
		if (current == null) {
			current = NamedRef.DEFAULT_INSTANCE;
		}
		MessageBuilder2 builder = (NamedRefBuilder) current.toBuilder();
		// The caption is sent only when non-empty. The text is required, and a null text throws
		// before the body is changed.
		if (!TextUtils.isEmpty(caption)) {
			String str = caption;
			builder.copyOnWrite();
			NamedRef named = (NamedRef) builder.instance;
			if (str != null) {
				named.bitField0_ |= 1;
				named.key_ = str;
			} else {
				throw new NullPointerException();
			}
		}
		String text = getText();
		builder.copyOnWrite();
		NamedRef named = (NamedRef) builder.instance;
		if (text != null) {
			named.bitField0_ |= 2;
			named.value_ = text;
			if (DetailUtils.hasDetail(this)) {
				DetailMessage u = DetailUtils.buildDetail(psCosmos, contactStore, this, z2);
				builder.copyOnWrite();
				NamedRef named2 = (NamedRef) builder.instance;
				if (u != null) {
					named2.header_ = u;
					named2.bitField0_ |= 4;
				} else {
					throw new NullPointerException();
				}
			}
			contentInfoBuilder.copyOnWrite();
			MessageBody messageBody = (MessageBody) contentInfoBuilder.instance;
			messageBody.options_ = (NamedRef) builder.build();
			messageBody.bitField0 |= 8;
			return;
		}
		throw new NullPointerException();
	}

	@Override
	public MessageInfo duplicate(ItemContext2 itemContext, long j) {
		return new LinkMessage(this, itemContext, j, false);
	}

	@Override
	public MessageInfo duplicateForward(ItemContext2 itemContext) {
		return new LinkMessage(this, itemContext, time, true);
	}
}
