/*
 * Holds one message record as a protobuf-lite message and converts it to and from the protobuf
 * wire format. The runtime drives the record through dynamicMethod, which handles creation,
 * merging, freezing, initialization checks and stream parsing, while getSerializedSize and writeTo
 * produce the output. Every singular field has a presence bit in bitField0_: the parser sets the
 * bit when it reads the field, and the size and write methods emit only fields whose bit is set.
 * The two repeated string lists have no bit and are written once per element. A frozen shared
 * DEFAULT_INSTANCE, built in the static block, backs the lazily created parser.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

/* 代表消息的完整记录 */
public final class MessageRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * 消息的标识信息
     */
    public MessageKey messageKey_;
    /**
     * Repeated string field 28, filled by parser tag 226 and written once per element; it has no
     * presence bit, so an empty list writes nothing.
     */
    public Internal.ProtobufList participantIds;

    /**
     * 消息内容
     */
    public MessageBody contentInfo_;

    /**
     * 消息所在的会话ID
     */
    public String remoteJid_ = "";

    /**
     * Optional sub-message, field 30 with presence bit 131072; when the stream repeats this field,
     * the parser merges the new value into the existing one instead of replacing it.
     */
    public MessageContext reportingInfo_;

    /**
     *  消息时间戳
     */
    public long timestamp_;

    /**
     * Bytes field 20 with presence bit 512; the constructor sets it to ByteString.EMPTY so it is
     * never null before parsing.
     */
    public ByteString messageSecret_;

    /**
     * 消息群组内参与者信息
     */
    public String participant_ = "";

    /**
     * 消息的发送状态，取值见 MessageStatus
     */
    public int status_;

    /**
     * stubType类型，取值见 MessageStubType
     */
    public int stubType_;

    /**
     * Field 27 with presence bit 32768. The parser reads it with readEnum and writeTo writes it
     * with writeInt32; both use the same varint encoding, and the parser does no range check on
     * this value.
     */
    public int extraCounter_;

    /**
     * Field 33 with presence bit 1048576. Like extraCounter_, it is read as an enum varint,
     * written as int32, and any value is kept.
     */
    public int extraValue_;

    /**
     * 消息过期时间
     */
    public long expiryTime_;

    /**
     * 消息引用的消息密钥
     */
    public MessageReference quotedKey_;

    /**
     * 引用消息发送者的密钥
     */
    public MessageReference quotedRemoteKey_;

    /**
     * 消息接收者ID集合
     */
    public Internal.ProtobufList recipientIds;

    /**
     * 消息是否删除
     */
    public boolean deleted_;

    /**
     * 消息是否置顶
     */
    public boolean pinned_;

    /**
     * 消息是否存档
     */
    public boolean archived_;

    /**
     * 消息是否保存到收藏夹
     */
    public boolean starred_;

    /**
     * 消息是否发送给多方
     */
    public boolean broadcast_;

    /**
     * 消息是否从转发的消息
     */
    public boolean forwarded_;

    /**
     * 消息是否是临时的
     */
    public boolean ephemeral_;

    /**
     * Caches the IS_INITIALIZED answer: -1 means not yet computed, 0 means not initialized, 1
     * means initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Presence bits, one per singular field, from 1 for messageKey_ up to 1048576 for extraValue_;
     * for example 4 marks timestamp_ and 8192 marks stubType_. Parsing ORs a bit in, and
     * serialization tests it, so a field with a non-default value but a clear bit is not written.
     */
    public int bitField0_;
    /**
     * Frozen empty record, used as the parser prototype and returned by IS_INITIALIZED as the
     * non-null "initialized" marker.
     */
    public static final MessageRecord DEFAULT_INSTANCE;
    /**
     * Created on first GET_PARSER; volatile so the double-checked locking there publishes a fully
     * built parser to other threads.
     */
    public static volatile Parser PARSER;

    /**
     * Sets defaults for a new mutable record; presence bits all start clear, so none of these
     * defaults is serialized until a bit is set.
     */
    public MessageRecord() {
        this.messageSecret_ = ByteString.EMPTY;
        // Status defaults to raw value 1, which the parser's status mapping treats as PENDING.
        this.status_ = 1;
        this.remoteJid_ = "";
        this.participant_ = "";
        // Both list fields start as the same empty list object. Every add path here checks
        // isModifiable and swaps in a copy first, so an add never writes into that shared list.
        Internal.ProtobufList emptyList = emptyProtobufList();
        this.recipientIds = emptyList;
        this.participantIds = emptyList;
    }

    /**
     * Appends one recipient id to an existing record. It rejects null, and on the first add, or
     * after the record has been frozen, it replaces the unmodifiable list with a mutable copy. It
     * does not touch bitField0_, because repeated fields carry no presence bit.
     */
    public static void addRecipientId(MessageRecord record, String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            // Reads the current list into a local so the modifiability check and the copy both
            // refer to the same list object.
            final Internal.ProtobufList list = record.recipientIds;
            if (!list.isModifiable()) {
                record.recipientIds = GeneratedMessageLite.mutableCopy(list);
            }
            // Adds to the field rather than to the local list, because the field may now point to
            // the fresh copy.
            record.recipientIds.add(value);
        }
    }

    /**
     * Dispatches the generic protobuf-lite operations by kind. Results are returned as Object, and
     * null or DEFAULT_INSTANCE is used as a signal where no real value exists.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            // Answers whether required content is present, returning DEFAULT_INSTANCE for yes and
            // null for no; a cached answer in memoizedIsInitialized skips the bit test.
            case IS_INITIALIZED: {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return DEFAULT_INSTANCE;
                }
                if (isInitialized == 0) {
                    return null;
                }
                // arg1 tells whether the answer may be cached; when it is false, the result is
                // computed but memoizedIsInitialized stays at its current value.
                boolean shouldMemoize = (Boolean) arg1;
                // 只有设置了消息标识才算初始化完成
                if ((bitField0_ & 1) != 1) {
                    if (shouldMemoize) {
                        memoizedIsInitialized = 0;
                    }
                    return null;
                }
                if (shouldMemoize) {
                    memoizedIsInitialized = 1;
                }
                return DEFAULT_INSTANCE;
            }
            // Freezes only the two lists. Scalar and message fields need no freezing here, and
            // later adds must go through the copy-on-write paths.
            case MAKE_IMMUTABLE:
                this.recipientIds.makeImmutable();

                this.participantIds.makeImmutable();
                return null;
            // Gives the runtime a fresh empty mutable record to parse or merge into.
            case NEW_MUTABLE_INSTANCE:
                return new MessageRecord();
            case NEW_BUILDER:
                return new MessageRecordBuilder();
            // Combines this record with arg2 field by field using the supplied visitor, for
            // example to merge or to compare. Scalars pass both presence flags so the visitor can
            // decide which value wins, and sub-messages and lists are handed to the visitor whole.
            case VISIT:
                Visitor visitor = (Visitor) arg1;
                MessageRecord messageRecord = (MessageRecord) arg2;
                // Message fields are visited without presence flags; the visitor works on the
                // references directly, including null ones.
                messageKey_ = (MessageKey) visitor.visitMessage(messageKey_, messageRecord.messageKey_);

                contentInfo_ = (MessageBody) visitor.visitMessage(contentInfo_, messageRecord.contentInfo_);

                // Worked case for a merge: if this has no timestamp (bit 4 clear) and the other
                // record has bit 4 set with 500, the merge visitor yields 500.
                timestamp_ = visitor.visitLong((bitField0_ & 4) == 4, timestamp_, (messageRecord.bitField0_ & 4) == 4, messageRecord.timestamp_);
                status_ = visitor.visitInt((bitField0_ & 8) == 8, status_, (messageRecord.bitField0_ & 8) == 8, messageRecord.status_);
                remoteJid_ = visitor.visitString((bitField0_ & 16) == 16, remoteJid_, (messageRecord.bitField0_ & 16) == 16, messageRecord.remoteJid_);
                starred_ = visitor.visitBoolean((bitField0_ & 32) == 32, starred_, (messageRecord.bitField0_ & 32) == 32, messageRecord.starred_);
                forwarded_ = visitor.visitBoolean((bitField0_ & 64) == 64, forwarded_, (messageRecord.bitField0_ & 64) == 64, messageRecord.forwarded_);
                ephemeral_ = visitor.visitBoolean((bitField0_ & 128) == 128, ephemeral_, (messageRecord.bitField0_ & 128) == 128, messageRecord.ephemeral_);
                participant_ = visitor.visitString((bitField0_ & 256) == 256, participant_, (messageRecord.bitField0_ & 256) == 256, messageRecord.participant_);
                messageSecret_ = visitor.visitByteString((bitField0_ & 512) == 512, messageSecret_, (messageRecord.bitField0_ & 512) == 512, messageRecord.messageSecret_);
                deleted_ = visitor.visitBoolean((bitField0_ & 1024) == 1024, deleted_, (messageRecord.bitField0_ & 1024) == 1024, messageRecord.deleted_);
                pinned_ = visitor.visitBoolean((bitField0_ & 2048) == 2048, pinned_, (messageRecord.bitField0_ & 2048) == 2048, messageRecord.pinned_);
                archived_ = visitor.visitBoolean((bitField0_ & 4096) == 4096, archived_, (messageRecord.bitField0_ & 4096) == 4096, messageRecord.archived_);
                stubType_ = visitor.visitInt((bitField0_ & 8192) == 8192, stubType_, (messageRecord.bitField0_ & 8192) == 8192, messageRecord.stubType_);
                broadcast_ = visitor.visitBoolean((bitField0_ & 16384) == 16384, broadcast_, (messageRecord.bitField0_ & 16384) == 16384, messageRecord.broadcast_);
                // The list visitor combines this record's recipient ids with the other record's
                // list; no presence bit is involved.
                recipientIds = visitor.visitList(recipientIds, messageRecord.recipientIds);
                extraCounter_ = visitor.visitInt((bitField0_ & 32768) == 32768, extraCounter_, (messageRecord.bitField0_ & 32768) == 32768, messageRecord.extraCounter_);
                participantIds = visitor.visitList(participantIds, messageRecord.participantIds);
                quotedKey_ = (MessageReference) visitor.visitMessage(quotedKey_, messageRecord.quotedKey_);
                reportingInfo_ = (MessageContext) visitor.visitMessage(reportingInfo_, messageRecord.reportingInfo_);
                quotedRemoteKey_ = (MessageReference) visitor.visitMessage(quotedRemoteKey_, messageRecord.quotedRemoteKey_);

                expiryTime_ = visitor.visitLong((bitField0_ & 524288) == 524288, expiryTime_, (messageRecord.bitField0_ & 524288) == 524288, messageRecord.expiryTime_);
                extraValue_ = visitor.visitInt((bitField0_ & 1048576) == 1048576, extraValue_, (messageRecord.bitField0_ & 1048576) == 1048576, messageRecord.extraValue_);
                // Only a merge takes the union of presence bits, so fields copied in from the
                // other record stay marked for serialization. Other visitors leave bitField0_
                // unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= messageRecord.bitField0_;
                }
                return this;
            // Reads tag/value pairs from the stream into this record until end of input or an
            // end-group tag. A singular scalar that appears again overwrites the old value, while
            // repeated sub-message fields are merged.
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream) arg1;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by three plus the wire type; for
                        // example 264 = 33<<3 | 0 (varint field 33) and 250 = 31<<3 | 2
                        // (length-delimited field 31).
                        final int tag = input.readTag();
                        switch (tag) {
                            // Unrecognized tags are kept in the unknown-field set so writeTo can
                            // emit them again; parseUnknownField returns false on an end-group
                            // tag, which ends this message.
                            default:
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                continue;
                            // Field 33, varint.
                            case 264: {
                                this.bitField0_ |= 1048576;
                                this.extraValue_ = input.readEnum();
                                continue;
                            }
                            // Field 32, int64 varint.
                            case 256: {
                                this.bitField0_ |= 524288;
                                this.expiryTime_ = input.readInt64();
                                continue;
                            }
                            // Field 31, length-delimited sub-message.
                            case 250: {
                                Builder subBuilder;
                                // If the field was already read, the old value is converted to a
                                // builder so that the newly read value can be merged into it.
                                if ((this.bitField0_ & 262144) == 262144) {
                                    subBuilder = this.quotedRemoteKey_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                // Parses the nested bytes with the sub-message type's parser and
                                // the caller's extension registry.
                                this.quotedRemoteKey_ = (MessageReference) input.readMessage(MessageReference.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                // On a repeat, the new value is merged over the old one via the
                                // builder; buildPartial skips any required-field check, so a
                                // partial sub-message is still kept.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.quotedRemoteKey_);
                                    this.quotedRemoteKey_ = (MessageReference) subBuilder.buildPartial();
                                }
                                // The bit is set after the read so that a failed nested parse
                                // leaves the field unmarked.
                                this.bitField0_ |= 262144;
                                continue;
                            }
                            case 242: {
                                Builder subBuilder;
                                if ((this.bitField0_ & 131072) == 131072) {
                                    subBuilder = this.reportingInfo_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.reportingInfo_ = (MessageContext) input.readMessage(MessageContext.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.reportingInfo_);
                                    this.reportingInfo_ = (MessageContext) subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 131072;
                                continue;
                            }
                            case 234: {
                                Builder subBuilder;
                                if ((this.bitField0_ & 65536) == 65536) {
                                    subBuilder = this.quotedKey_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.quotedKey_ = (MessageReference) input.readMessage(MessageReference.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.quotedKey_);
                                    this.quotedKey_ = (MessageReference) subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 65536;
                                continue;
                            }
                            // Field 28, one repeated string per tag occurrence; order in the
                            // stream is kept.
                            case 226: {
                                final String participantId = input.readString();
                                // Copies the list on first use because it may be the shared empty
                                // list or a list frozen by MAKE_IMMUTABLE.
                                if (!this.participantIds.isModifiable()) {
                                    this.participantIds = GeneratedMessageLite.mutableCopy(this.participantIds);
                                }
                                this.participantIds.add(participantId);
                                continue;
                            }
                            // Field 27, varint.
                            case 216: {
                                this.bitField0_ |= 32768;
                                this.extraCounter_ = input.readEnum();
                                continue;
                            }
                            // Field 26, one recipient id per occurrence, handled with the same
                            // copy-on-write step as addRecipientId.
                            case 210: {
                                final String recipientId = input.readString();
                                if (!this.recipientIds.isModifiable()) {
                                    this.recipientIds = GeneratedMessageLite.mutableCopy(this.recipientIds);
                                }
                                this.recipientIds.add(recipientId);
                                continue;
                            }
                            case 200: {
                                this.bitField0_ |= 16384;
                                this.broadcast_ = input.readBool();
                                continue;
                            }
                            // Field 24, stub type enum. Only raw values 0 through 72 are
                            // recognized; the mapped constant serves only to test that membership,
                            // because stubType_ stores the raw number.
                            case 192: {
                                final int rawValue = input.readEnum();
                                // Stays null for any raw value with no matching case, which sends
                                // that value to the unknown fields below.
                                MessageStubType messageStubType = null;
                                switch (rawValue) {
                                    default:
                                        break;
                                    case 72:
                                        messageStubType = MessageStubType.CHANGE_EPHEMERAL_SETTING;
                                        break;
                                    case 71:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_ADD_REQUEST_JOIN;
                                        break;
                                    case 70:
                                        messageStubType = MessageStubType.GROUP_V4_ADD_INVITE_SENT;
                                        break;
                                    case 69:
                                        messageStubType = MessageStubType.GROUP_CHANGE_NO_FREQUENTLY_FORWARDED;
                                        break;
                                    case 68:
                                        messageStubType = MessageStubType.OVERSIZED;
                                        break;
                                    case 67:
                                        messageStubType = MessageStubType.BIZ_TWO_TIER_MIGRATION_BOTTOM;
                                        break;
                                    case 66:
                                        messageStubType = MessageStubType.BIZ_TWO_TIER_MIGRATION_TOP;
                                        break;
                                    case 65:
                                        messageStubType = MessageStubType.BIZ_MOVE_TO_CONSUMER_APP;
                                        break;
                                    case 64:
                                        messageStubType = MessageStubType.BIZ_NAME_CHANGE;
                                        break;
                                    case 63:
                                        messageStubType = MessageStubType.BIZ_INTRO_BOTTOM;
                                        break;
                                    case 62:
                                        messageStubType = MessageStubType.BIZ_INTRO_TOP;
                                        break;
                                    case 61:
                                        messageStubType = MessageStubType.BIZ_VERIFIED_TRANSITION_BOTTOM_TO_TOP;
                                        break;
                                    case 60:
                                        messageStubType = MessageStubType.BIZ_VERIFIED_TRANSITION_TOP_TO_BOTTOM;
                                        break;
                                    case 59:
                                        messageStubType = MessageStubType.PAYMENT_ACTION_REQUEST_CANCELLED;
                                        break;
                                    case 58:
                                        messageStubType = MessageStubType.PAYMENT_ACTION_REQUEST_EXPIRED;
                                        break;
                                    case 57:
                                        messageStubType = MessageStubType.PAYMENT_ACTION_REQUEST_DECLINED;
                                        break;
                                    case 56:
                                        messageStubType = MessageStubType.PAYMENT_ACTION_SEND_PAYMENT_INVITATION;
                                        break;
                                    case 55:
                                        messageStubType = MessageStubType.PAYMENT_ACTION_SEND_PAYMENT_REMINDER;
                                        break;
                                    case 54:
                                        messageStubType = MessageStubType.PAYMENT_ACTION_ACCOUNT_SETUP_REMINDER;
                                        break;
                                    case 53:
                                        messageStubType = MessageStubType.PAYMENT_TRANSACTION_STATUS_RECEIVER_SUCCESS_AFTER_HICCUP;
                                        break;
                                    case 52:
                                        messageStubType = MessageStubType.PAYMENT_TRANSACTION_STATUS_RECEIVER_PENDING_SETUP;
                                        break;
                                    case 51:
                                        messageStubType = MessageStubType.PAYMENT_TRANSACTION_STATUS_UPDATE_REFUND_FAILED;
                                        break;
                                    case 50:
                                        messageStubType = MessageStubType.PAYMENT_TRANSACTION_STATUS_UPDATE_REFUNDED;
                                        break;
                                    case 49:
                                        messageStubType = MessageStubType.PAYMENT_TRANSACTION_STATUS_UPDATE_FAILED;
                                        break;
                                    case 48:
                                        messageStubType = MessageStubType.PAYMENT_FUTUREPROOF;
                                        break;
                                    case 47:
                                        messageStubType = MessageStubType.PAYMENT_CIPHERTEXT;
                                        break;
                                    case 46:
                                        messageStubType = MessageStubType.CALL_MISSED_GROUP_VIDEO;
                                        break;
                                    case 45:
                                        messageStubType = MessageStubType.CALL_MISSED_GROUP_VOICE;
                                        break;
                                    case 44:
                                        messageStubType = MessageStubType.GROUP_ANNOUNCE_MODE_MESSAGE_BOUNCE;
                                        break;
                                    case 43:
                                        messageStubType = MessageStubType.GROUP_DELETE;
                                        break;
                                    case 42:
                                        messageStubType = MessageStubType.INDIVIDUAL_CHANGE_NUMBER;
                                        break;
                                    case 41:
                                        messageStubType = MessageStubType.CALL_MISSED_VIDEO;
                                        break;
                                    case 40:
                                        messageStubType = MessageStubType.CALL_MISSED_VOICE;
                                        break;
                                    case 39:
                                        messageStubType = MessageStubType.E2E_ENCRYPTED;
                                        break;
                                    case 38:
                                        messageStubType = MessageStubType.E2E_IDENTITY_CHANGED;
                                        break;
                                    case 37:
                                        messageStubType = MessageStubType.GENERIC_NOTIFICATION;
                                        break;
                                    case 36:
                                        messageStubType = MessageStubType.BROADCAST_REMOVE;
                                        break;
                                    case 35:
                                        messageStubType = MessageStubType.BROADCAST_ADD;
                                        break;
                                    case 34:
                                        messageStubType = MessageStubType.BROADCAST_CREATE;
                                        break;
                                    case 33:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_CHANGE_NUMBER;
                                        break;
                                    case 32:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_LEAVE;
                                        break;
                                    case 31:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_INVITE;
                                        break;
                                    case 30:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_DEMOTE;
                                        break;
                                    case 29:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_PROMOTE;
                                        break;
                                    case 28:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_REMOVE;
                                        break;
                                    case 27:
                                        messageStubType = MessageStubType.GROUP_PARTICIPANT_ADD;
                                        break;
                                    case 26:
                                        messageStubType = MessageStubType.GROUP_CHANGE_ANNOUNCE;
                                        break;
                                    case 25:
                                        messageStubType = MessageStubType.GROUP_CHANGE_RESTRICT;
                                        break;
                                    case 24:
                                        messageStubType = MessageStubType.GROUP_CHANGE_DESCRIPTION;
                                        break;
                                    case 23:
                                        messageStubType = MessageStubType.GROUP_CHANGE_INVITE_LINK;
                                        break;
                                    case 22:
                                        messageStubType = MessageStubType.GROUP_CHANGE_ICON;
                                        break;
                                    case 21:
                                        messageStubType = MessageStubType.GROUP_CHANGE_SUBJECT;
                                        break;
                                    case 20:
                                        messageStubType = MessageStubType.GROUP_CREATE;
                                        break;
                                    case 19:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_NONE_TO_UNKNOWN;
                                        break;
                                    case 18:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_NONE_TO_LOW;
                                        break;
                                    case 17:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_LOW_TO_UNKNOWN;
                                        break;
                                    case 16:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_UNKNOWN_TO_LOW;
                                        break;
                                    case 15:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_HIGH_TO_UNKNOWN;
                                        break;
                                    case 14:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_HIGH_TO_LOW;
                                        break;
                                    case 13:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_ANY_TO_HIGH;
                                        break;
                                    case 12:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION_ANY_TO_NONE;
                                        break;
                                    case 11:
                                        messageStubType = MessageStubType.VERIFIED_INITIAL_HIGH;
                                        break;
                                    case 10:
                                        messageStubType = MessageStubType.VERIFIED_INITIAL_LOW;
                                        break;
                                    case 9:
                                        messageStubType = MessageStubType.VERIFIED_INITIAL_UNKNOWN;
                                        break;
                                    case 8:
                                        messageStubType = MessageStubType.VERIFIED_HIGH;
                                        break;
                                    case 7:
                                        messageStubType = MessageStubType.VERIFIED_LOW_UNKNOWN;
                                        break;
                                    case 6:
                                        messageStubType = MessageStubType.VERIFIED_TRANSITION;
                                        break;
                                    case 5:
                                        messageStubType = MessageStubType.UNVERIFIED_TRANSITION;
                                        break;
                                    case 4:
                                        messageStubType = MessageStubType.NON_VERIFIED_TRANSITION;
                                        break;
                                    case 3:
                                        messageStubType = MessageStubType.FUTUREPROOF;
                                        break;
                                    case 2:
                                        messageStubType = MessageStubType.CIPHERTEXT;
                                        break;
                                    case 1:
                                        messageStubType = MessageStubType.REVOKE;
                                        break;
                                    case 0:
                                        messageStubType = MessageStubType.UNKNOWN;
                                        break;
                                }
                                // Unrecognized stub type values such as 99 are kept as an unknown
                                // varint under field 24, so they survive re-serialization while
                                // stubType_ and bit 8192 stay unchanged.
                                if (messageStubType == null) {
                                    super.mergeVarintField(24, rawValue);
                                    continue;
                                }
                                // Recognized value: set the presence bit and store the raw number;
                                // for example, raw 43 stores 43 (GROUP_DELETE).
                                this.bitField0_ |= 8192;
                                this.stubType_ = rawValue;
                                continue;
                            }
                            case 184: {
                                this.bitField0_ |= 4096;
                                this.archived_ = input.readBool();
                                continue;
                            }
                            case 176: {
                                this.bitField0_ |= 2048;
                                this.pinned_ = input.readBool();
                                continue;
                            }
                            case 168: {
                                this.bitField0_ |= 1024;
                                this.deleted_ = input.readBool();
                                continue;
                            }
                            // Field 20, length-delimited bytes, replacing any earlier value.
                            case 162: {
                                this.bitField0_ |= 512;
                                this.messageSecret_ = input.readBytes();
                                continue;
                            }
                            case 154: {
                                final String participant = input.readString();
                                this.bitField0_ |= 256;
                                this.participant_ = participant;
                                continue;
                            }
                            case 144: {
                                this.bitField0_ |= 128;
                                this.ephemeral_ = input.readBool();
                                continue;
                            }
                            case 136: {
                                this.bitField0_ |= 64;
                                this.forwarded_ = input.readBool();
                                continue;
                            }
                            case 128: {
                                this.bitField0_ |= 32;
                                this.starred_ = input.readBool();
                                continue;
                            }
                            // Field 5, length-delimited string, replacing any earlier value.
                            case 42: {
                                final String remoteJid = input.readString();
                                this.bitField0_ |= 16;
                                this.remoteJid_ = remoteJid;
                                continue;
                            }
                            // Field 4, status enum; only raw values 0 through 5 are accepted.
                            case 32: {
                                final int rawValue = input.readEnum();
                                MessageStatus messageStatus = null;
                                switch (rawValue) {
                                    default:
                                        break;
                                    case 5:
                                        messageStatus = MessageStatus.PLAYED;
                                        break;
                                    case 4:
                                        messageStatus = MessageStatus.READ;
                                        break;
                                    case 3:
                                        messageStatus = MessageStatus.DELIVERY_ACK;
                                        break;
                                    case 2:
                                        messageStatus = MessageStatus.SERVER_ACK;
                                        break;
                                    case 1:
                                        messageStatus = MessageStatus.PENDING;
                                        break;
                                    case 0:
                                        messageStatus = MessageStatus.ERROR;
                                        break;
                                }
                                // Unrecognized values such as 9 go to the unknown fields under
                                // field 4; status_ keeps its previous value, which is 1 in a fresh
                                // record.
                                if (messageStatus == null) {
                                    super.mergeVarintField(4, rawValue);
                                    continue;
                                }
                                this.bitField0_ |= 8;
                                this.status_ = rawValue;
                                continue;
                            }
                            // Field 3, int64 varint.
                            case 24: {
                                this.bitField0_ |= 4;
                                this.timestamp_ = input.readInt64();
                                continue;
                            }
                            // Field 2, sub-message merged on repeat like the other message fields.
                            case 18: {
                                Builder subBuilder;
                                if ((this.bitField0_ & 0x2) == 0x2) {
                                    subBuilder = this.contentInfo_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.contentInfo_ = (MessageBody) input.readMessage(MessageBody.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.contentInfo_);
                                    this.contentInfo_ = (MessageBody) subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                continue;
                            }
                            // Field 1, the message key. Setting its bit here is what makes
                            // IS_INITIALIZED report the record as initialized.
                            case 10: {
                                Builder subBuilder;
                                if ((this.bitField0_ & 0x1) == 0x1) {
                                    subBuilder = this.messageKey_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.messageKey_ = (MessageKey) input.readMessage(MessageKey.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.messageKey_);
                                    this.messageKey_ = (MessageKey) subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                                continue;
                            }
                            // Tag 0 means the end of input was reached.
                            case 0: {
                                done = true;
                                continue;
                            }
                        }
                    } catch (InvalidProtocolBufferException ex) {
                        // Attaches the partly filled record to the exception before rethrowing, so
                        // callers can inspect what was read before the failure.
                        ex.setUnfinishedMessage(this);
                        throw new RuntimeException(ex);
                    } catch (IOException ex) {
                        // Other I/O errors are first wrapped as a protocol exception so that
                        // callers see one exception type carrying the partial record.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // The return value carries no data here; the parsed fields live in this record.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Lazily creates a single parser shared by all callers.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (MessageRecord.class) {
                        // Checked again under the class lock so that two threads racing past the
                        // first null check create only one parser.
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any other operation kind is not handled by this type.
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Computes the exact byte length writeTo will produce, covering set fields, every list element
     * and unknown fields. The result is cached, and later calls return the cached value.
     */
    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; any other value is returned as is.
        int i = super.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // The branches below must test the same presence bits, in the same order, as writeTo so
        // the size matches the bytes written.
        int fieldsSize = 0;
        if ((this.bitField0_ & 1) == 1) {
            MessageKey messageKey = this.messageKey_;
            if (messageKey == null) {
                messageKey = MessageKey.DEFAULT_INSTANCE;
            }
            // A set bit with a null reference is sized as the default instance, the same
            // substitution writeTo makes.
            fieldsSize = 0 + CodedOutputStream.computeMessageSize(1, messageKey);
        }
        if ((this.bitField0_ & 2) == 2) {
            MessageBody messageBody = this.contentInfo_;
            if (messageBody == null) {
                messageBody = MessageBody.DEFAULT_INSTANCE;
            }
            fieldsSize += CodedOutputStream.computeMessageSize(2, messageBody);
        }
        // bitField0_ is copied to a local in groups; the value is the same as the field's, since
        // nothing in this method changes it.
        int bits = this.bitField0_;
        if ((bits & 4) == 4) {
            fieldsSize += CodedOutputStream.computeInt64Size(3, this.timestamp_);
        }
        if ((bits & 8) == 8) {
            fieldsSize += CodedOutputStream.computeEnumSize(4, this.status_);
        }
        if ((bits & 16) == 16) {
            fieldsSize += CodedOutputStream.computeStringSize(5, this.remoteJid_);
        }
        bits = this.bitField0_;
        if ((bits & 32) == 32) {
            // A bool always encodes as one varint byte, so passing true instead of the stored
            // value gives the same size.
            fieldsSize += CodedOutputStream.computeBoolSize(16, true);
        }
        if ((bits & 64) == 64) {
            fieldsSize += CodedOutputStream.computeBoolSize(17, true);
        }
        if ((bits & 128) == 128) {
            fieldsSize += CodedOutputStream.computeBoolSize(18, true);
        }
        if ((bits & 256) == 256) {
            fieldsSize += CodedOutputStream.computeStringSize(19, this.participant_);
        }
        bits = this.bitField0_;
        if ((bits & 512) == 512) {
            fieldsSize += CodedOutputStream.computeBytesSize(20, this.messageSecret_);
        }
        if ((bits & 1024) == 1024) {
            fieldsSize += CodedOutputStream.computeBoolSize(21, true);
        }
        if ((bits & 2048) == 2048) {
            fieldsSize += CodedOutputStream.computeBoolSize(22, true);
        }
        if ((bits & 4096) == 4096) {
            fieldsSize += CodedOutputStream.computeBoolSize(23, true);
        }
        if ((bits & 8192) == 8192) {
            fieldsSize += CodedOutputStream.computeEnumSize(24, this.stubType_);
        }
        if ((bits & 16384) == 16384) {
            fieldsSize += CodedOutputStream.computeBoolSize(25, true);
        }
        // Each element is sized as a length varint plus its UTF-8 bytes; for example, ids "ab" and
        // "c" give (1+2)+(1+1)=5 bytes before tags.
        int sizeWithRecipients = fieldsSize;
        for (int index = 0; index < this.recipientIds.size(); index++) {
            sizeWithRecipients += CodedOutputStream.computeStringSizeNoTag((String) this.recipientIds.get(index));
        }
        // 每个元素的标签占 2 字节
        int size = sizeWithRecipients + (this.recipientIds.size() * 2);
        // Sized as int32, which matches writeTo's writeInt32; a negative value would take ten
        // bytes.
        if ((this.bitField0_ & 32768) == 32768) {
            size += CodedOutputStream.computeInt32Size(27, this.extraCounter_);
        }
        // Same sizing as the recipient list: data bytes per element here, and two tag bytes per
        // element added on the next line, since tag 226 exceeds 127.
        int participantsDataSize = 0;
        for (int index = 0; index < this.participantIds.size(); index++) {
            participantsDataSize += CodedOutputStream.computeStringSizeNoTag((String) this.participantIds.get(index));
        }
        int sizeWithParticipants = size + participantsDataSize + (this.participantIds.size() * 2);
        // The three optional sub-messages take tags above 127 (fields 29 to 31), and
        // computeMessageSize accounts for their two-byte tags and length prefixes.
        if ((this.bitField0_ & 65536) == 65536) {
            MessageReference messageReference = this.quotedKey_;
            if (messageReference == null) {
                messageReference = MessageReference.DEFAULT_INSTANCE;
            }
            sizeWithParticipants += CodedOutputStream.computeMessageSize(29, messageReference);
        }
        if ((this.bitField0_ & 131072) == 131072) {
            MessageContext messageContext = this.reportingInfo_;
            if (messageContext == null) {
                messageContext = MessageContext.DEFAULT_INSTANCE;
            }
            sizeWithParticipants += CodedOutputStream.computeMessageSize(30, messageContext);
        }
        if ((this.bitField0_ & 262144) == 262144) {
            MessageReference referenceMessage = this.quotedRemoteKey_;
            if (referenceMessage == null) {
                referenceMessage = MessageReference.DEFAULT_INSTANCE;
            }
            sizeWithParticipants += CodedOutputStream.computeMessageSize(31, referenceMessage);
        }
        bits = this.bitField0_;
        if ((bits & 524288) == 524288) {
            sizeWithParticipants += CodedOutputStream.computeInt64Size(32, this.expiryTime_);
        }
        if ((bits & 1048576) == 1048576) {
            sizeWithParticipants += CodedOutputStream.computeInt32Size(33, this.extraValue_);
        }
        // Unknown fields kept during parsing are counted last, matching where writeTo emits them.
        int serializedSize = sizeWithParticipants + this.unknownFields.getSerializedSize();
        // Cached in the base class field that the -1 check at the top reads.
        super.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Emits fields in ascending field-number order with the same presence tests as
     * getSerializedSize. Repeated lists are written unconditionally, once per element, and unknown
     * fields go last so unrecognized input is passed through.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Only fields whose presence bit is set are written; a cleared bit omits the field even if
        // its value is non-default.
        if ((this.bitField0_ & 1) == 1) {
            MessageKey messageKey = this.messageKey_;
            // Writes the default key when the bit is set but the reference is null, so the output
            // stays consistent with the computed size.
            if (messageKey == null) {
                messageKey = MessageKey.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(1, messageKey);
        }
        if ((this.bitField0_ & 2) == 2) {
            MessageBody messageBody = this.contentInfo_;
            if (messageBody == null) {
                messageBody = MessageBody.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(2, messageBody);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeInt64(3, this.timestamp_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.writeEnum(4, this.status_);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.writeString(5, this.remoteJid_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.writeBool(16, this.starred_);
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.writeBool(17, this.forwarded_);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.writeBool(18, this.ephemeral_);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.writeString(19, this.participant_);
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.writeBytes(20, this.messageSecret_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            codedOutputStream.writeBool(21, this.deleted_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            codedOutputStream.writeBool(22, this.pinned_);
        }
        if ((this.bitField0_ & 4096) == 4096) {
            codedOutputStream.writeBool(23, this.archived_);
        }
        if ((this.bitField0_ & 8192) == 8192) {
            codedOutputStream.writeEnum(24, this.stubType_);
        }
        if ((this.bitField0_ & 16384) == 16384) {
            codedOutputStream.writeBool(25, this.broadcast_);
        }
        // Each recipient id becomes its own field-26 entry in list order; an empty list
        // contributes no bytes.
        for (int i = 0; i < this.recipientIds.size(); i++) {
            codedOutputStream.writeString(26, (String) this.recipientIds.get(i));
        }
        if ((this.bitField0_ & 32768) == 32768) {
            codedOutputStream.writeInt32(27, this.extraCounter_);
        }
        // Participant ids follow field 27 so that output stays in field-number order.
        for (int i = 0; i < this.participantIds.size(); i++) {
            codedOutputStream.writeString(28, (String) this.participantIds.get(i));
        }
        if ((this.bitField0_ & 65536) == 65536) {
            MessageReference messageReference = this.quotedKey_;
            if (messageReference == null) {
                messageReference = MessageReference.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(29, messageReference);
        }
        if ((this.bitField0_ & 131072) == 131072) {
            MessageContext messageContext = this.reportingInfo_;
            if (messageContext == null) {
                messageContext = MessageContext.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(30, messageContext);
        }
        if ((this.bitField0_ & 262144) == 262144) {
            MessageReference referenceMessage = this.quotedRemoteKey_;
            if (referenceMessage == null) {
                referenceMessage = MessageReference.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(31, referenceMessage);
        }
        // expiryTime_ and extraValue_ are the last known fields, numbers 32 and 33.
        if ((this.bitField0_ & 524288) == 524288) {
            codedOutputStream.writeInt64(32, this.expiryTime_);
        }
        if ((this.bitField0_ & 1048576) == 1048576) {
            codedOutputStream.writeInt32(33, this.extraValue_);
        }
        // Unknown fields collected during parsing, including unrecognized enum values, are written
        // after all known fields.
        this.unknownFields.writeTo(codedOutputStream);
    }

    static {
        // Built by the plain constructor, so every presence bit is clear and both lists are empty.
        DEFAULT_INSTANCE = new MessageRecord();
        // Freezes the shared lists of the default instance, so any add to a copy of it must first
        // make a mutable copy.
        DEFAULT_INSTANCE.makeImmutable();
    }

}
