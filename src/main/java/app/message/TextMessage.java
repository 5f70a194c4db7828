/*
 * Models a text message that can carry preview fields (hint, description, footer, a thumbnail and
 * a media type) and optional TextData styling, and converts between that state and protobuf
 * messages. The MediaMessage constructor reads preview and style fields by their presence bits,
 * and fillMessage writes them back with the same bits, so the two must change together.
 * getThumbnail reads textData.thumbnail whenever textData is set and thumbnailBytes otherwise, and
 * setTextData moves a pending thumbnail into TextData. copyWith, duplicate, duplicateForward,
 * getFormattedText and fillMessage branch on TemplateMessage and LabeledMessage, so those subtypes
 * share this code.
 */
package app.message;

import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.lanvedor.TextData;
import com.lanvedor.jid.Jid;

import java.util.List;

public class TextMessage extends MessageInfo implements Attachable, TextContent, Iconic {
	public String hint;
	public String description;
	public String footer;
	public String caption;

	/**
	 * Holds the thumbnail only while textData is null; setTextData moves it into TextData and
	 * clears this field.
	 */
	public byte[] thumbnailBytes;
	public int mediaType = 0; // 0: none, 1: video, 2: animated

	public TextData textData;

	public TextMessage(ItemContext2 itemContext, long timestamp) {
		super(itemContext, timestamp, (byte) 0);
	}

	public TextMessage(ItemContext2 itemContext, long timestamp, byte mediaType) {
		super(itemContext, timestamp, mediaType);
	}

	public TextMessage(TextMessage other, ItemContext2 itemContext, long timestamp, boolean isForwarded) {
		super(other, itemContext, timestamp, isForwarded, other.chatJid);
		hint = other.hint;
		description = other.description;
		footer = other.footer;
		textData = other.textData;
		thumbnailBytes = other.thumbnailBytes;
		mediaType = other.mediaType;
	}

	public TextMessage(ItemContext2 itemContext, long timestamp, MediaMessage mediaInfo) {
		super(itemContext, timestamp, (byte) 0);
		String content = mediaInfo.url;
		// The text is capped at 65536 by StringLimiter, as are hint and description below; footer
		// is taken without a cap.
		setText(StringLimiter.limit(content, 65536));

		String mime = mediaInfo.mimetype;
		String guessMimeType = TextMatcher.match(content);

		// The preview fields are only taken when the stored match agrees with the text
		if (TextUtils.isEmpty(mime) || mime.equals(guessMimeType)) {
			// Each field is read only when its presence bit is set, the same bit fillMessage
			// writes: 0x10 for directPath into hint, 0x8 for fileEncSha256 into description, 0x4
			// for fileSha256 into footer.
			boolean directPathKey = ((mediaInfo.bitField0_ & 0x10) == 16);
			if (directPathKey) {
				hint = StringLimiter.limit(mediaInfo.directPath, 65536); //Direct path
			}

			boolean mediaHashKey = ((mediaInfo.bitField0_ & 0x8) == 8);
			if (mediaHashKey) {
				description = StringLimiter.limit(mediaInfo.fileEncSha256, 65536);
			}

			boolean fileHashKey = ((mediaInfo.bitField0_ & 0x4) == 4);
			if (fileHashKey) {
				footer = mediaInfo.fileSha256;
			}

			boolean sourceTypeKey = ((mediaInfo.bitField0_ & 0x100) == 256);
			if (sourceTypeKey) {
				int sourceType = mediaInfo.sourceType;
				SourceType resolvedType = null;
				// Source type 0 maps to NONE and 1 to VIDEO; any other value also ends as NONE, so
				// mediaType becomes 1 only for source type 1.
				if (sourceType != 0) {
					if (sourceType != 1)
						resolvedType = null;
					else
						resolvedType = SourceType.VIDEO;
				} else
					resolvedType = SourceType.NONE;
				if (resolvedType == null) {
					resolvedType = SourceType.NONE;
				}

				mediaType = resolvedType == SourceType.VIDEO ? 1 : 0;
			}

			boolean hasMediaKey = ((mediaInfo.bitField0_ & 0x200) == 512);
			if (hasMediaKey) {
				byte[] mediaKey = mediaInfo.mediaKey.toByteArray();
				// With TextData already set the thumbnail goes there so getThumbnail finds it;
				// otherwise it waits in thumbnailBytes.
				if (textData != null) {
					textData.thumbnail = mediaKey;
				} else {
					thumbnailBytes = mediaKey;
				}
			}

			boolean isAnimatedKey = ((mediaInfo.bitField0_ & 0x800) == 2048);
			// Animation applies only when no video type was set, e.g. source type 1 with
			// isAnimated keeps mediaType 1, while source type 0 with isAnimated gives 2.
			if (isAnimatedKey && mediaInfo.isAnimated && mediaType == 0) {
				mediaType = 2;
			}
		}

		// Style fields are read even when the mime check failed, mirroring fillMessage, which
		// stores background color in height, text color in width and font in mediaType.
		boolean backgroundColorKey = ((mediaInfo.bitField0_ & 0x40) == 64);
		boolean foregroundColorKey = ((mediaInfo.bitField0_ & 0x20) == 32);
		boolean fontStyleKey = ((mediaInfo.bitField0_ & 0x80) == 128);

		if (backgroundColorKey || foregroundColorKey || fontStyleKey) {
			TextData txtData = new TextData();
			if (backgroundColorKey) {
				txtData.backgroundColor = mediaInfo.height;
			}

			if (foregroundColorKey) {
				txtData.textColor = mediaInfo.width;
			}

			if (fontStyleKey) {
				// An unrecognised font value falls back to SANS_SERIF.
				FontStyle style = FontStyle.forValue(mediaInfo.mediaType);
				if (style == null) {
					style = FontStyle.SANS_SERIF;
				}
				txtData.fontStyle = style.value;
			}
			// Runs after the media-key step, so a thumbnail parked in thumbnailBytes moves into
			// this new TextData.
			setTextData(txtData);
		}
	}

	public TextMessage(ItemContext2 itemContext, long timestamp, String text, PreviewInfo previewInfo, List mentionedJids) {
		super(itemContext, timestamp, (byte) 0);
		setText(text);
		// Preview fields come only from a non-null PreviewInfo that reports itself valid; unlike
		// the other text constructors, this one sets the text without the 65536 cap.
		if (previewInfo != null && previewInfo.isValid()) {
			hint = previewInfo.hint;
			description = previewInfo.description;
			footer = previewInfo.footer;
			mediaType = previewInfo.mediaType;
			byte[] thumbnail = previewInfo.thumbnail;
			if (textData != null) {
				textData.thumbnail = thumbnail;
			} else {
				thumbnailBytes = thumbnail;
			}
		}
		setMentionedJids(mentionedJids);
	}

	public TextMessage(ItemContext2 itemContext, long timestamp, String text) {
		super(itemContext, timestamp, (byte) 0);
		setText(StringLimiter.limit(text, 65536));
	}

	/**
	 * A TemplateMessage contributes its formatted text on status chats and its template text
	 * elsewhere, a LabeledMessage only its message text, and a plain message is copied field by
	 * field; each path ends in copyThumbnailTo, which restyles for status chats or carries the
	 * thumbnail over.
	 */
	public TextMessage copyWith(ItemContext2 itemContext, long timestamp) {
		if (this instanceof TemplateMessage) {
			TemplateMessage templateMessage = (TemplateMessage) this;
			TextMessage textMessage = new TextMessage(itemContext, timestamp);
			textMessage.setText(JidUtils.isStatusJid(itemContext.remoteJid) ? templateMessage.getFormattedText() : templateMessage.getTemplateText());
			templateMessage.copyThumbnailTo(textMessage, itemContext);
			return textMessage;
		} else if (this instanceof LabeledMessage) {
			LabeledMessage labeledMessage = (LabeledMessage) this;
			TextMessage textMessage = new TextMessage(itemContext, timestamp);
			textMessage.setText(labeledMessage.getMessageText());
			labeledMessage.copyThumbnailTo(textMessage, itemContext);
			return textMessage;
		} else {
			TextMessage textMessage = new TextMessage(this, itemContext, timestamp, false);
			copyThumbnailTo(textMessage, itemContext);
			return textMessage;
		}
	}

	/**
	 * Every branch calls copyWith, so duplicates of template and labeled messages come back as
	 * plain TextMessage instances.
	 */
	@Override
	public MessageInfo duplicate(ItemContext2 itemContext, long timestamp) {
		if (this instanceof TemplateMessage) {
			return copyWith(itemContext, timestamp);
		} else if (this instanceof LabeledMessage) {
			return copyWith(itemContext, timestamp);
		} else {
			return copyWith(itemContext, timestamp);
		}
	}

	@Override
	public MessageInfo duplicateForward(ItemContext2 itemContext) {
		// Unlike duplicate, forwarding keeps the subtype and original time by calling the matching
		// copy constructor with isForwarded true.
		if (this instanceof TemplateMessage) {
			TemplateMessage templateMessage = (TemplateMessage) this;
			return new TemplateMessage(templateMessage, itemContext, templateMessage.time, true);
		} else if (this instanceof LabeledMessage) {
			LabeledMessage labeledMessage = (LabeledMessage) this;
			return new LabeledMessage(labeledMessage, itemContext, labeledMessage.time, true);
		} else {
			return new TextMessage(this, itemContext, time, true);
		}
	}

	public String getFormattedText() {
		if (!(this instanceof TemplateMessage)) {
			return getMessageText();
		}
		TemplateMessage templateMessage = (TemplateMessage) this;
		// A template with empty message text yields only the template body, with no title line.
		if (TextUtils.isEmpty(templateMessage.getMessageText())) {
			return templateMessage.template.body;
		}
		// Bold title, blank line, then the template body
		StringBuilder builder = new StringBuilder();
		StringBuilder title = MessageBuilder.newBuilder("*");
		title.append(templateMessage.getMessageText());
		title.append("*");
		builder.append(title.toString());
		builder.append("\n\n");
		builder.append(templateMessage.template.body);
		return builder.toString();
	}

	/**
	 * A pending thumbnailBytes moves into the incoming TextData and is cleared, so the thumbnail
	 * lives in one place; a null argument only clears textData and leaves thumbnailBytes as is.
	 */
	public void setTextData(TextData textData) {
		if (textData != null) {
			byte[] thumbnail = thumbnailBytes;
			if (thumbnail != null) {
				textData.thumbnail = thumbnail;
				thumbnailBytes = null;
			}
		}
		this.textData = textData;
	}

	public void copyThumbnailTo(TextMessage other, ItemContext2 itemContext) {
		// Status chats get new TextData with a background taken from TextStatusStyle.colors at a
		// random index, text color -1 and font style 0; when this message has text, the target's
		// text is reformatted by TextStatusStyle.format.
		if (JidUtils.isStatusJid(itemContext.remoteJid)) {
			TextData txtData = new TextData();
			int[] colors = TextStatusStyle.colors;
			txtData.backgroundColor = colors[Math.abs(TextStatusStyle.random.nextInt()) % colors.length];
			txtData.textColor = -1;
			txtData.fontStyle = 0;
			other.setTextData(txtData);
			if (!TextUtils.isEmpty(getMessageText())) {
				other.setText(TextStatusStyle.format(other.getMessageText()));
			}
		} else if (textData != null) {
			// Elsewhere a styled source leaves the target unstyled but keeps its thumbnail in
			// thumbnailBytes; without TextData here, the target keeps what its constructor gave
			// it.
			other.textData = null;
			other.thumbnailBytes = textData.thumbnail;
		}
	}


	public byte[] getThumbnail() {
		if (textData != null) {
			return textData.thumbnail;
		}
		return thumbnailBytes;
	}

	/**
	 * Writes one representation, chosen in order: a template record for TemplateMessage, context_
	 * for LabeledMessage, attributes_ for a payment request, footer_ for other payment info,
	 * payload_ when hint, description, textData or a detail header is present, and name_ alone
	 * otherwise. Each non-template branch starts from the body's existing submessage or its
	 * default instance and sets its own body presence bit.
	 */
	@Override
	public void fillMessage(MessageSettings settings, ContactManager contactManager, ContentInfoBuilder contentInfoBuilder, boolean addMetaInfo, boolean addRepliesProto) {
		if (!(this instanceof TemplateMessage)) {
			if ((this instanceof LabeledMessage)) {
				LabeledMessage labeledMessage = (LabeledMessage) this;
				GeneratedMessageLite labeledCurrent = ((MessageBody) contentInfoBuilder.instance).context_;
				GeneratedMessageLite labeledSource = labeledCurrent;
				if (labeledCurrent == null) {
					labeledSource = ContextType.DEFAULT_INSTANCE;
				}
				ContextBuilder labeledBuilder = (ContextBuilder) labeledSource.toBuilder();
				String text = labeledMessage.getMessageText();
				labeledBuilder.copyOnWrite();
				ContextType labeledContent = (ContextType) labeledBuilder.instance;
				// A null text throws NullPointerException before context_ is touched; otherwise
				// the text goes in with bit 2, a non-empty label with bit 1, priority as kind with
				// bit 8 and the detail with bit 4.
				if (text != null) {
					labeledContent.bitField0 |= 2;
					labeledContent.text = text;
					if (!TextUtils.isEmpty(labeledMessage.label)) {
						String label = labeledMessage.label;
						labeledBuilder.copyOnWrite();
						ContextType labelContent = (ContextType) labeledBuilder.instance;
						if (label != null) {
							labelContent.bitField0 |= 1;
							labelContent.label = label;
						} else {
							throw new NullPointerException();
						}
					}
					int kind = labeledMessage.priority;
					labeledBuilder.copyOnWrite();
					ContextType kindContent = (ContextType) labeledBuilder.instance;
					kindContent.bitField0 |= 8;
					kindContent.kind = kind;
					// This branch builds the detail without a hasDetail check; a null detail
					// throws and context_ stays unset.
					DetailMessage detail = DetailUtils.buildDetail(settings, contactManager, labeledMessage, addRepliesProto);
					labeledBuilder.copyOnWrite();
					ContextType headerContent = (ContextType) labeledBuilder.instance;
					if (detail != null) {
						headerContent.header = detail;
						headerContent.bitField0 |= 4;
						contentInfoBuilder.copyOnWrite();
						MessageBody messageBody = (MessageBody) contentInfoBuilder.instance;
						messageBody.context_ = (ContextType) labeledBuilder.build();
						messageBody.bitField0 |= 0x800000;
						return;
					}
					throw new NullPointerException();
				}
				throw new NullPointerException();
			} else if (paymentInfo != null) {
				if (paymentInfo.isRequest()) {
					// The amount is scaled by 10^3 and truncated to a long, e.g. 12.345 gives
					// 12345 and 1.2345 gives 1234.
					long longValue = paymentInfo.amount.value.scaleByPowerOfTen(3).longValue();
					String currency = paymentInfo.currency;
					TimeValue expiry = paymentInfo.expiry;
					// A missing expiry becomes 0 ms, later stored as 0 seconds.
					long expiryMillis = expiry == null ? 0 : expiry.toMillis();
					Jid jid = paymentInfo.requestFromJid;
					GeneratedMessageLite attributesCurrent = ((MessageBody) contentInfoBuilder.instance).attributes_;
					GeneratedMessageLite attributesSource = attributesCurrent;
					if (attributesCurrent == null) {
						attributesSource = AttributesType.DEFAULT_INSTANCE;
					}
					AttributesBuilder attributesBuilder = (AttributesBuilder) attributesSource.toBuilder();
					// Text and detail go into a MediaMessage payload inside a MessageBody note
					// inside the attributes, each level reusing an existing submessage when there
					// is one.
					GeneratedMessageLite noteCurrent = ((AttributesType) attributesBuilder.instance).note;
					GeneratedMessageLite noteSource = noteCurrent;
					if (noteCurrent == null) {
						noteSource = MessageBody.DEFAULT_INSTANCE;
					}
					ContentInfoBuilder noteBuilder = (ContentInfoBuilder) noteSource.toBuilder();
					GeneratedMessageLite payloadCurrent = ((MessageBody) noteBuilder.instance).payload_;
					GeneratedMessageLite payloadSource = payloadCurrent;
					if (payloadCurrent == null) {
						payloadSource = MediaMessage.DEFAULT_INSTANCE;
					}
					ContentBuilder payloadBuilder = (ContentBuilder) payloadSource.toBuilder();
					if (getMessageText() != null) {
						payloadBuilder.setName(getMessageText());
					}
					if (DetailUtils.hasDetail(this)) {
						payloadBuilder.setHeader(DetailUtils.buildDetail(settings, contactManager, this, addRepliesProto));
					}
					noteBuilder.setPayload(payloadBuilder);
					attributesBuilder.copyOnWrite();
					AttributesType noteAttributes = (AttributesType) attributesBuilder.instance;
					noteAttributes.note = (MessageBody) noteBuilder.build();
					noteAttributes.bitField0 |= 1;
					attributesBuilder.copyOnWrite();
					AttributesType amountAttributes = (AttributesType) attributesBuilder.instance;
					amountAttributes.bitField0 |= 4;
					amountAttributes.amount = longValue;
					attributesBuilder.copyOnWrite();
					AttributesType currencyAttributes = (AttributesType) attributesBuilder.instance;
					// A null currency throws before expiry, requester or the body are written;
					// expiry is stored in whole seconds, e.g. 90500 ms gives 90.
					if (currency != null) {
						currencyAttributes.bitField0 |= 2;
						currencyAttributes.currency = currency;
						long expirySeconds = expiryMillis / 1000;
						attributesBuilder.copyOnWrite();
						AttributesType expiryAttributes = (AttributesType) attributesBuilder.instance;
						expiryAttributes.bitField0 |= 0x10;
						expiryAttributes.expiry = expirySeconds;
						if (jid != null) {
							String rawString = jid.getRawString();
							attributesBuilder.copyOnWrite();
							AttributesType requesterAttributes = (AttributesType) attributesBuilder.instance;
							if (rawString != null) {
								requesterAttributes.bitField0 |= 8;
								requesterAttributes.requestFrom = rawString;
							} else {
								throw new NullPointerException();
							}
						}
						contentInfoBuilder.copyOnWrite();
						MessageBody messageBody = (MessageBody) contentInfoBuilder.instance;
						messageBody.attributes_ = (AttributesType) attributesBuilder.build();
						messageBody.bitField0 |= 131072;
						return;
					}
					throw new NullPointerException();
				}
				// Non-request payment info fills footer_ instead, with text and detail in a nested
				// note payload, and a requestId adds a MessageKey for that request.
				String requestId = paymentInfo.requestId;
				Jid requestSender = paymentInfo.requestSenderJid;
				GeneratedMessageLite footerCurrent = ((MessageBody) contentInfoBuilder.instance).footer_;
				GeneratedMessageLite footerSource = footerCurrent;
				if (footerCurrent == null) {
					footerSource = FooterType.DEFAULT_INSTANCE;
				}
				FooterBuilder footerBuilder = (FooterBuilder) footerSource.toBuilder();
				GeneratedMessageLite noteCurrent = ((FooterType) footerBuilder.instance).note;
				GeneratedMessageLite noteSource = noteCurrent;
				if (noteCurrent == null) {
					noteSource = MessageBody.DEFAULT_INSTANCE;
				}
				ContentInfoBuilder noteBuilder = (ContentInfoBuilder) noteSource.toBuilder();
				GeneratedMessageLite payloadCurrent = ((MessageBody) noteBuilder.instance).payload_;
				GeneratedMessageLite payloadSource = payloadCurrent;
				if (payloadCurrent == null) {
					payloadSource = MediaMessage.DEFAULT_INSTANCE;
				}
				ContentBuilder payloadBuilder = (ContentBuilder) payloadSource.toBuilder();
				if (getMessageText() != null) {
					payloadBuilder.setName(getMessageText());
				}
				if (requestId != null) {
					MessageKeyBuilder messageKeyBuilder = (MessageKeyBuilder) MessageKey.DEFAULT_INSTANCE.toBuilder();
					messageKeyBuilder.copyOnWrite();
					MessageKey.setId((MessageKey) messageKeyBuilder.instance, requestId);
					messageKeyBuilder.setFromMe(false);
					// fromMe is false; a participant is added only in group chats where the
					// request sender is known, and the remote jid comes from senderInfo.
					if (JidUtils.isGroupJid(senderInfo.remoteJid) && requestSender != null) {
						messageKeyBuilder.setParticipant(requestSender.getRawString());
					}
					messageKeyBuilder.setRemoteJid(JidUtils.rawStringOf(senderInfo.remoteJid));
					MessageKey messageKey = (MessageKey) messageKeyBuilder.build();
					footerBuilder.copyOnWrite();
					FooterType footerType = (FooterType) footerBuilder.instance;
					if (messageKey != null) {
						footerType.key = messageKey;
						footerType.bitField0 |= 2;
					} else {
						throw new NullPointerException();
					}
				}
				if (DetailUtils.hasDetail(this)) {
					payloadBuilder.setHeader(DetailUtils.buildDetail(settings, contactManager, this, addRepliesProto));
				}
				noteBuilder.setPayload(payloadBuilder);
				footerBuilder.copyOnWrite();
				FooterType footerType = (FooterType) footerBuilder.instance;
				footerType.note = (MessageBody) noteBuilder.build();
				footerType.bitField0 |= 1;
				contentInfoBuilder.copyOnWrite();
				MessageBody messageBody = (MessageBody) contentInfoBuilder.instance;
				messageBody.footer_ = (FooterType) footerBuilder.build();
				messageBody.bitField0 |= 32768;
				return;
			} else if (!TextUtils.isEmpty(hint) || !TextUtils.isEmpty(description) || textData != null || DetailUtils.hasDetail(this)) {
				GeneratedMessageLite payloadCurrent = ((MessageBody) contentInfoBuilder.instance).payload_;
				GeneratedMessageLite payloadSource = payloadCurrent;
				if (payloadCurrent == null) {
					payloadSource = MediaMessage.DEFAULT_INSTANCE;
				}
				ContentBuilder payloadBuilder = (ContentBuilder) payloadSource.toBuilder();
				// The text's TextMatcher match, when non-empty, becomes the mimetype with bit 2;
				// the MediaMessage constructor compares that mimetype with a fresh match before
				// taking the preview fields back.
				payloadBuilder.setName(getMessageText());
				String matched = TextMatcher.match(getMessageText());
				if (!TextUtils.isEmpty(matched)) {
					payloadBuilder.copyOnWrite();
					MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
					if (matched != null) {
						mediaMessage.bitField0_ |= 2;
						mediaMessage.mimetype = matched;
					} else {
						throw new NullPointerException();
					}
				}
				if (!TextUtils.isEmpty(hint)) {
					String directPath = hint;
					payloadBuilder.copyOnWrite();
					MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
					if (directPath != null) {
						mediaMessage.bitField0_ |= 16;
						mediaMessage.directPath = directPath;
					} else {
						throw new NullPointerException();
					}
				}
				if (!TextUtils.isEmpty(description)) {
					String fileEncSha256 = description;
					payloadBuilder.copyOnWrite();
					MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
					if (fileEncSha256 != null) {
						mediaMessage.bitField0_ |= 8;
						mediaMessage.fileEncSha256 = fileEncSha256;
					} else {
						throw new NullPointerException();
					}
				}
				if (!TextUtils.isEmpty(footer)) {
					String fileSha256 = footer;
					payloadBuilder.copyOnWrite();
					MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
					if (fileSha256 != null) {
						mediaMessage.bitField0_ |= 4;
						mediaMessage.fileSha256 = fileSha256;
					} else {
						throw new NullPointerException();
					}
				}
				// sourceType is always written, VIDEO for mediaType 1 and NONE otherwise, and
				// mediaType 2 also sets isAnimated with bit 2048, which the constructor maps back
				// to 2.
				int type = mediaType;
				if (type == 1) {
					SourceType videoType = SourceType.VIDEO;
					payloadBuilder.copyOnWrite();
					MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
					if (videoType != null) {
						mediaMessage.bitField0_ |= 256;
						mediaMessage.sourceType = videoType.value;
					} else {
						throw new NullPointerException();
					}
				} else {
					if (type == 2) {
						payloadBuilder.copyOnWrite();
						MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
						mediaMessage.bitField0_ |= 2048;
						mediaMessage.isAnimated = true;
					}
					SourceType noneType = SourceType.NONE;
					payloadBuilder.copyOnWrite();
					MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
					if (noneType != null) {
						mediaMessage.bitField0_ |= 256;
						mediaMessage.sourceType = noneType.value;
					} else {
						throw new NullPointerException();
					}
				}
				// Style reuses height, width and mediaType with bits 64, 32 and 128; the thumbnail
				// goes in with bit 512 only after a recognised font, and an unrecognised font
				// throws NullPointerException.
				if (textData != null) {
					int backgroundColor = textData.backgroundColor;
					payloadBuilder.copyOnWrite();
					MediaMessage backgroundMedia = (MediaMessage) payloadBuilder.instance;
					backgroundMedia.bitField0_ |= 64;
					backgroundMedia.height = backgroundColor;
					int textColor = textData.textColor;
					payloadBuilder.copyOnWrite();
					MediaMessage textColorMedia = (MediaMessage) payloadBuilder.instance;
					textColorMedia.bitField0_ |= 32;
					textColorMedia.width = textColor;
					FontStyle font = FontStyle.forValue(textData.fontStyle);
					payloadBuilder.copyOnWrite();
					MediaMessage fontMedia = (MediaMessage) payloadBuilder.instance;
					if (font != null) {
						fontMedia.bitField0_ |= 128;
						fontMedia.mediaType = font.value;
						byte[] bsPayload = textData.thumbnail;
						if (bsPayload != null) {
							ByteString bytes = ByteString.copyFrom(bsPayload, 0, bsPayload.length);
							payloadBuilder.copyOnWrite();
							MediaMessage thumbnailMedia = (MediaMessage) payloadBuilder.instance;
							if (bytes != null) {
								thumbnailMedia.bitField0_ |= 512;
								thumbnailMedia.mediaKey = bytes;
							} else {
								throw new NullPointerException();
							}
						}
					} else {
						throw new NullPointerException();
					}
				} else {
					// Without TextData, mediaKey comes from thumbnailBytes instead.
					byte[] thumbnail = thumbnailBytes;
					if (thumbnail != null) {
						ByteString bytes = ByteString.copyFrom(thumbnail, 0, thumbnail.length);
						payloadBuilder.copyOnWrite();
						MediaMessage mediaMessage = (MediaMessage) payloadBuilder.instance;
						if (bytes != null) {
							mediaMessage.bitField0_ |= 512;
							mediaMessage.mediaKey = bytes;
						} else {
							throw new NullPointerException();
						}
					}
				}
				if (DetailUtils.hasDetail(this)) {
					payloadBuilder.setHeader(DetailUtils.buildDetail(settings, contactManager, this, addRepliesProto));
				}
				contentInfoBuilder.copyOnWrite();
				MessageBody messageBody = (MessageBody) contentInfoBuilder.instance;
				messageBody.payload_ = (MediaMessage) payloadBuilder.build();
				messageBody.bitField0 |= 32;
				return;
			} else {
				String messageText = getMessageText();
				contentInfoBuilder.copyOnWrite();
				MessageBody messageBody = (MessageBody) contentInfoBuilder.instance;
				if (messageText != null) {
					messageBody.bitField0 |= 1;
					messageBody.name_ = messageText;
					return;
				}
				throw new NullPointerException();
			}
		}
		// A null template is only logged and the body is left unchanged; otherwise PickerUtils
		// builds the template content, and a non-empty message text becomes its title with
		// titleCase 2.
		TemplateMessage templateMessage = (TemplateMessage) this;
		RecordTypeBuilder recordBuilder = (RecordTypeBuilder) contentInfoBuilder.getRecord().toBuilder();
		MessageTemplate template = templateMessage.template;
		if (template == null) {
			MessageBuilder.appendAndLog(MessageBuilder.newBuilder("MessageTemplateHsm: cannot send encrypted hsm title message, "), templateMessage.chatJid);
			return;
		}
		TemplateContentBuilder templateContentBuilder = PickerUtils.toContentBuilder(contentInfoBuilder, template);
		if (!TextUtils.isEmpty(templateMessage.getMessageText())) {
			String title = templateMessage.getMessageText();
			templateContentBuilder.copyOnWrite();
			TemplateContent templateContent = (TemplateContent) templateContentBuilder.instance;
			if (title != null) {
				templateContent.titleCase = 2;
				templateContent.title = title;
			} else {
				throw new NullPointerException();
			}
		}
		recordBuilder.copyOnWrite();
		((RecordType) recordBuilder.instance).applyContent(templateContentBuilder);
		recordBuilder.copyOnWrite();
		RecordType recordType = (RecordType) recordBuilder.instance;
		recordType.content = templateContentBuilder.build();
		recordType.contentCase = 2;
		contentInfoBuilder.copyOnWrite();
		((MessageBody) contentInfoBuilder.instance).setRecord(recordBuilder);
	}
}
