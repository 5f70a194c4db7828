/*
 * Represents a link message whose url and caption map to a NamedRef protobuf, with the url in
 * value_ and the caption in key_. Constructors read these fields from a NamedRef or copy them from
 * another instance. fillMessage writes them, plus an optional detail header, into the options_ of
 * a MessageBody builder. The url and the cached LinkPreview are guarded by the inherited lock, so
 * text changes keep the url in step with the base text.
 */
package app.message;

import android.text.TextUtils;

import com.google.protobuf.GeneratedMessageLite;

public class LinkMessage extends MessageInfo implements Attachable, TextContent, Iconic {
	public String url;
	public String caption;
	public LinkPreview preview;

	public LinkMessage(ItemContext2 itemContext, long timestamp) {
		super(itemContext, timestamp, (byte) 4);
		this.type = 0;
	}

	public LinkMessage(ItemContext2 itemContext, long timestamp, NamedRef link) {
		super(itemContext, timestamp, (byte) 4);

		this.type = 0;
		// Bit 2 of bitField0_ flags value_ as present, the same bit fillMessage sets when it
		// writes the url; without it the url stays null.
		boolean hasDescription = ((link.bitField0_ & 2) == 2);
		if (hasDescription) {
			setTextAndClearPreview(link.value_); //description
		}
		boolean hasLabel = ((link.bitField0_ & 1) == 1);
		if (hasLabel) {
			caption = link.key_; //label
		}
	}

	public LinkMessage(ItemContext2 itemContext, long timestamp, String text, String caption) {
		super(itemContext, timestamp, (byte) 4);
		this.type = 0;
		setTextAndClearPreview(text);
		this.caption = caption;
	}

	public LinkMessage(LinkMessage other, ItemContext2 itemContext, long timestamp, boolean isForwarded) {
		super(other, itemContext, timestamp, isForwarded, other.chatJid);

		this.type = 0;
		this.caption = other.caption;
		// The url is read through the locked getter and preview is not carried over, so the copy
		// builds its own preview on demand.
		this.url = other.getText();
	}

	@Override
	public void setText(String text) {
		// Keeps url equal to the base text; unlike setTextAndClearPreview, this leaves any cached
		// preview in place.
		synchronized (lock) {
			super.setText(text);
			url = text;
		}
	}

	public LinkPreview loadPreview(MessageSettings settings, ContactStore contactStore, ResourceProvider resources) {
		String currentUrl;
		LinkPreview result;
		synchronized (lock) {
			currentUrl = url;
			result = preview;
			if (result != null || currentUrl == null) {
				return result;
			}
		}
		// Built outside the lock; the result is stored afterwards, unless the url changed meanwhile
		LinkContent content = LinkContent.create(settings, contactStore, resources, currentUrl);
		synchronized (lock) {
			if (content != null) {
				result = new LinkPreview(currentUrl, content);
			} else {
				result = null;
			}
			// Example: a preview built for url A after setTextAndClearPreview switched the url to
			// B is returned to this caller but not stored, so the next call builds one for B.
			if (currentUrl.equals(url)) {
				preview = result;
			}
		}
		return result;
	}

	public String getText() {
		String text;
		synchronized (lock) {
			text = url;
		}
		return text;
	}

	public void setTextAndClearPreview(String text) {
		synchronized (lock) {
			url = text;
			preview = null;
			super.setText(text);
		}
	}

	@Override
	public void fillMessage(MessageSettings settings, ContactManager contactManager, ContentInfoBuilder contentInfoBuilder, boolean addMetaInfo, boolean addRepliesProto) {
		GeneratedMessageLite current = ((MessageBody) contentInfoBuilder.instance).options_;
		if (current == null) {
			current = NamedRef.DEFAULT_INSTANCE;
		}
		MessageBuilder2 builder = (NamedRefBuilder) current.toBuilder();
		// An empty or null caption leaves key_ and its bit 1 unset.
		if (!TextUtils.isEmpty(caption)) {
			String captionText = caption;
			builder.copyOnWrite();
			NamedRef named = (NamedRef) builder.instance;
			if (captionText != null) {
				named.bitField0_ |= 1;
				named.key_ = captionText;
			} else {
				throw new NullPointerException();
			}
		}
		String text = getText();
		builder.copyOnWrite();
		NamedRef named = (NamedRef) builder.instance;
		// A null url throws NullPointerException before the body is changed; otherwise the url
		// goes in with bit 2, a detail header with bit 4 when DetailUtils reports one, and the
		// NamedRef into options_ with body bit 8.
		if (text != null) {
			named.bitField0_ |= 2;
			named.value_ = text;
			if (DetailUtils.hasDetail(this)) {
				DetailMessage detail = DetailUtils.buildDetail(settings, contactManager, this, addRepliesProto);
				builder.copyOnWrite();
				NamedRef named2 = (NamedRef) builder.instance;
				if (detail != null) {
					named2.header_ = detail;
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
	public MessageInfo duplicate(ItemContext2 itemContext, long timestamp) {
		return new LinkMessage(this, itemContext, timestamp, false);
	}

	@Override
	public MessageInfo duplicateForward(ItemContext2 itemContext) {
		// Forwarding keeps this message's time, while duplicate takes a new timestamp.
		return new LinkMessage(this, itemContext, time, true);
	}
}
