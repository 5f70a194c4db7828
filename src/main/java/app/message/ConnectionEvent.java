/*
 * Reads, merges and writes a protocol-buffer message in the lite runtime's wire format. It has
 * fifteen singular fields, each with one presence bit in bitField0, and two repeated int fields
 * whose emptiness stands for absence. The runtime drives everything through dynamicMethod: getting
 * the default instance, visiting or merging, parsing from a CodedInputStream, freezing, making new
 * instances and builders, and supplying one shared parser. Parsing sets a field and its bit
 * together. Enum values it does not recognize and tags it does not know go into unknownFields.
 * getSerializedSize and writeTo then walk the set fields in ascending field-number order and
 * append unknownFields last, so the byte count and the bytes written agree.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class ConnectionEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Frozen empty instance built in the static block. Cases 0 and 6 return it, case 7 builds the
     * parser from it, and dynamicMethod returns it after a stream parse.
     */
    public static final ConnectionEvent DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked lock in case 7 publishes a fully constructed parser to
     * other threads.
     */
    public static volatile Parser PARSER;

    /**
     * Presence bits: 1 field 1, 2 field 3, 4 field 5, 8 field 6, 16 field 7, 32 field 9, 64 field
     * 10, 128 field 30, 256 field 12, 512 field 13, 1024 field 15, 2048 field 16, 4096 field 17,
     * 8192 field 18, 16384 field 19. Bit 128 belongs to field 30, not to a field between 10 and
     * 12. The two repeated lists have no bit.
     */
    public int bitField0;
    /**
     * Read with readFixed32 and written with writeFixed32, so its value takes exactly four bytes
     * on the wire whatever it is.
     */
    public int ninthFixed_;
    /**
     * Written with writeInt64 but sized with computeUInt64Size; both encode the same 64 bits as a
     * varint, so the lengths agree, for example ten bytes for any negative value.
     */
    public long timestampMillis_;
    /**
     * Holds only values the parse switch for tag 104 accepts, 0 to 5; any other wire value stays
     * in unknownFields instead.
     */
    public int thirteenthEnum_;
    public boolean thirdFlag_;
    public boolean tenthFlag_;
    /**
     * Starts as a non-null empty string, so writeString never sees null from a freshly constructed
     * message; it is written only while bit 16 is set.
     */
    public String seventhString_;
    public int sixteenthInt_;
    /**
     * Appended to in wire order; the parse path admits only the value 0 here and sends every other
     * value to unknownFields under field 4.
     */
    public Internal.IntList repeatedFieldFour_;
    /**
     * Holds only 0, 1 or 2, the values the tag-240 switch accepts, and uses presence bit 128.
     */
    public int thirtiethValue_;
    public int seventeenthInt_;
    /**
     * The message fields stay null until parsed or set; the size and write methods use the type's
     * DEFAULT_INSTANCE when the bit is set but the reference is null.
     */
    public CellInfo nineteenthMessage_;
    public ConnectionDetails fifthMessage_;
    public ClientInfo sixthMessage_;
    /**
     * Unlike field 4, this list takes any int from the wire, negatives included.
     */
    public Internal.IntList repeatedFieldFourteen_;
    public LocationInfo fifteenthMessage_;
    public int eighteenthInt_;
    /**
     * Holds only 0, 1 or 100 to 112, the values the tag-96 switch recognizes.
     */
    public int twelfthEnum_;
    static {
        // The default instance is frozen before it is stored, so the object everyone shares cannot
        // be changed through its repeated lists.
        ConnectionEvent connectionEvent = new ConnectionEvent();
        DEFAULT_INSTANCE = connectionEvent;
        connectionEvent.makeImmutable();
    }

    public ConnectionEvent() {
        // Both repeated fields start on one shared empty list. The parse paths check isModifiable
        // and take a mutable copy before the first add, so adding to one field does not alter the
        // other.
        Internal.IntList emptyList = emptyIntList();
        this.repeatedFieldFour_ = emptyList;
        this.seventhString_ = "";
        this.repeatedFieldFourteen_ = emptyList;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the runtime's request kind; each case stands for one
        // request.
        switch (methodToInvoke.ordinal()) {
            // No field is inspected for this request; it just answers with DEFAULT_INSTANCE.
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Visits this and other field by field. For each singular field the visitor gets
                // both presence bits, so it can choose which value to keep, for example the other
                // side's value when only that side has the bit set.
                Visitor visitor = (Visitor) arg0;
                ConnectionEvent other = (ConnectionEvent) arg1;
                this.timestampMillis_ = visitor.visitLong((this.bitField0 & 1) == 1, this.timestampMillis_, (other.bitField0 & 1) == 1, other.timestampMillis_);
                this.thirdFlag_ = visitor.visitBoolean((this.bitField0 & 2) == 2, this.thirdFlag_, (other.bitField0 & 2) == 2, other.thirdFlag_);
                // Repeated and message fields are passed without presence flags; the visitor works
                // on the lists and references themselves.
                this.repeatedFieldFour_ = visitor.visitIntList(this.repeatedFieldFour_, other.repeatedFieldFour_);
                this.fifthMessage_ = (ConnectionDetails) visitor.visitMessage(this.fifthMessage_, other.fifthMessage_);
                this.sixthMessage_ = (ClientInfo) visitor.visitMessage(this.sixthMessage_, other.sixthMessage_);
                this.seventhString_ = visitor.visitString((this.bitField0 & 16) == 16, this.seventhString_, (other.bitField0 & 16) == 16, other.seventhString_);
                this.ninthFixed_ = visitor.visitInt((this.bitField0 & 32) == 32, this.ninthFixed_, (other.bitField0 & 32) == 32, other.ninthFixed_);
                this.tenthFlag_ = visitor.visitBoolean((this.bitField0 & 64) == 64, this.tenthFlag_, (other.bitField0 & 64) == 64, other.tenthFlag_);
                this.thirtiethValue_ = visitor.visitInt((this.bitField0 & 128) == 128, this.thirtiethValue_, (other.bitField0 & 128) == 128, other.thirtiethValue_);
                this.twelfthEnum_ = visitor.visitInt((this.bitField0 & 256) == 256, this.twelfthEnum_, (other.bitField0 & 256) == 256, other.twelfthEnum_);
                this.thirteenthEnum_ = visitor.visitInt((this.bitField0 & 512) == 512, this.thirteenthEnum_, (other.bitField0 & 512) == 512, other.thirteenthEnum_);
                this.repeatedFieldFourteen_ = visitor.visitIntList(this.repeatedFieldFourteen_, other.repeatedFieldFourteen_);
                this.fifteenthMessage_ = (LocationInfo) visitor.visitMessage(this.fifteenthMessage_, other.fifteenthMessage_);
                this.sixteenthInt_ = visitor.visitInt((this.bitField0 & 2048) == 2048, this.sixteenthInt_, (other.bitField0 & 2048) == 2048, other.sixteenthInt_);
                this.seventeenthInt_ = visitor.visitInt((this.bitField0 & 4096) == 4096, this.seventeenthInt_, (other.bitField0 & 4096) == 4096, other.seventeenthInt_);
                this.eighteenthInt_ = visitor.visitInt((this.bitField0 & 8192) == 8192, this.eighteenthInt_, (other.bitField0 & 8192) == 8192, other.eighteenthInt_);
                this.nineteenthMessage_ = (CellInfo) visitor.visitMessage(this.nineteenthMessage_, other.nineteenthMessage_);
                // Only a merge combines presence bits; for example this with bits 1|4 merged with
                // other holding bit 2 ends with 7. Other visitors leave bitField0 as it was.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                // Loops until readTag returns 0 at end of input, or until parseUnknownField
                // reports that the message has ended.
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is field number shifted left by three, OR the wire type: 8 is
                        // field 1 as varint, 77 is field 9 (72) with wire type 5 for fixed32, and
                        // 154 is field 19 (152) with wire type 2 for length-delimited.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0 |= 1;
                                this.timestampMillis_ = codedInputStream.readInt64();
                                break;
                            case 24:
                                this.bitField0 |= 2;
                                this.thirdFlag_ = codedInputStream.readBool();
                                break;
                            case 32:
                                // The list may be the shared empty list or one frozen by case 3,
                                // so it is copied before any add.
                                if (!this.repeatedFieldFour_.isModifiable()) {
                                    this.repeatedFieldFour_ = GeneratedMessageLite.mutableCopy(this.repeatedFieldFour_);
                                }
                                int enumValue = codedInputStream.readRawVarint32();
                                // Only the value 0 is recognized: a 0 on the wire is appended to
                                // the list, while 5 gives null and takes the unknown-field branch.
                                NoneEnum noneEnum = enumValue != 0 ? null : NoneEnum.NONE;
                                if (noneEnum == null) {
                                    // Keeps the rejected value as a varint of field 4 in
                                    // unknownFields; writeTo emits it again after field 30 rather
                                    // than next to the list.
                                    super.mergeVarintField(4, enumValue);
                                } else {
                                    this.repeatedFieldFour_.addInt(enumValue);
                                }
                                break;
                            case 34:
                                // Tag 34 is field 4 in packed form: a length, then varints.
                                // pushLimit bounds reading to that length, and popLimit restores
                                // the outer limit afterwards. Without it, the fields that follow
                                // would be read against the packed length.
                                int limit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                if (!this.repeatedFieldFour_.isModifiable()) {
                                    this.repeatedFieldFour_ = GeneratedMessageLite.mutableCopy(this.repeatedFieldFour_);
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    int packedValue = codedInputStream.readRawVarint32();
                                    NoneEnum packedNoneEnum = packedValue != 0 ? null : NoneEnum.NONE;
                                    if (packedNoneEnum == null) {
                                        super.mergeVarintField(4, packedValue);
                                    } else {
                                        this.repeatedFieldFour_.addInt(packedValue);
                                    }
                                }
                                codedInputStream.popLimit(limit);
                                break;
                            case 42:
                                // A singular message field seen twice is merged: when bit 4 shows
                                // an earlier value, the new one is merged into a builder of the
                                // old one, so fields set in the later copy override and repeated
                                // ones append.
                                ConnectionDetailsBuilder connectionDetailsBuilder = null;
                                if ((this.bitField0 & 4) == 4) {
                                    connectionDetailsBuilder = (ConnectionDetailsBuilder) this.fifthMessage_.toBuilder();
                                }
                                ConnectionDetails connectionDetails = (ConnectionDetails) codedInputStream.readMessage(ConnectionDetails.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                this.fifthMessage_ = connectionDetails;
                                if (connectionDetailsBuilder != null) {
                                    connectionDetailsBuilder.mergeFrom(connectionDetails);
                                    this.fifthMessage_ = (ConnectionDetails) connectionDetailsBuilder.buildPartial();
                                }
                                // The bit is set only after reading, so the check above sees
                                // whether an earlier occurrence existed.
                                this.bitField0 |= 4;
                                break;
                            case 50:
                                ClientInfoBuilder clientInfoBuilder = null;
                                if ((this.bitField0 & 8) == 8) {
                                    clientInfoBuilder = (ClientInfoBuilder) this.sixthMessage_.toBuilder();
                                }
                                ClientInfo clientInfo = (ClientInfo) codedInputStream.readMessage(ClientInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                this.sixthMessage_ = clientInfo;
                                if (clientInfoBuilder != null) {
                                    clientInfoBuilder.mergeFrom(clientInfo);
                                    this.sixthMessage_ = (ClientInfo) clientInfoBuilder.buildPartial();
                                }
                                this.bitField0 |= 8;
                                break;
                            case 58:
                                // The string is stored before its bit is set, the reverse of the
                                // scalar cases. Nothing reads the bit in between.
                                this.seventhString_ = codedInputStream.readString();
                                this.bitField0 |= 16;
                                break;
                            case 77:
                                this.bitField0 |= 32;
                                this.ninthFixed_ = codedInputStream.readFixed32();
                                break;
                            case 80:
                                this.bitField0 |= 64;
                                this.tenthFlag_ = codedInputStream.readBool();
                                break;
                            case 96:
                                // Accepted values are 0, 1 and 100 to 112; every other number
                                // falls to default and yields null.
                                int connectionTypeValue = codedInputStream.readRawVarint32();
                                CellularType cellularType;
                                switch (connectionTypeValue) {
                                    case 0:
                                        cellularType = CellularType.CELLULAR_UNKNOWN;
                                        break;
                                    case 1:
                                        cellularType = CellularType.WIFI_UNKNOWN;
                                        break;
                                    case 100:
                                        cellularType = CellularType.CELLULAR_EDGE;
                                        break;
                                    case 101:
                                        cellularType = CellularType.CELLULAR_IDEN;
                                        break;
                                    case 102:
                                        cellularType = CellularType.CELLULAR_UMTS;
                                        break;
                                    case 103:
                                        cellularType = CellularType.CELLULAR_EVDO;
                                        break;
                                    case 104:
                                        cellularType = CellularType.CELLULAR_GPRS;
                                        break;
                                    case 105:
                                        cellularType = CellularType.CELLULAR_HSDPA;
                                        break;
                                    case 106:
                                        cellularType = CellularType.CELLULAR_HSUPA;
                                        break;
                                    case 107:
                                        cellularType = CellularType.CELLULAR_HSPA;
                                        break;
                                    case 108:
                                        cellularType = CellularType.CELLULAR_CDMA;
                                        break;
                                    case 109:
                                        cellularType = CellularType.CELLULAR_1XRTT;
                                        break;
                                    case 110:
                                        cellularType = CellularType.CELLULAR_EHRPD;
                                        break;
                                    case 111:
                                        cellularType = CellularType.CELLULAR_LTE;
                                        break;
                                    case 112:
                                        cellularType = CellularType.CELLULAR_HSPAP;
                                        break;
                                    default:
                                        cellularType = null;
                                        break;
                                }
                                // An unrecognized value such as 50 is kept in unknownFields under
                                // field 12. twelfthEnum_ and bit 256 are left as they were, so a
                                // previously parsed valid value survives.
                                if (cellularType == null) {
                                    super.mergeVarintField(12, connectionTypeValue);
                                } else {
                                    this.bitField0 |= 256;
                                    this.twelfthEnum_ = connectionTypeValue;
                                }
                                break;
                            case 104:
                                // Same scheme as field 12, with accepted values 0 to 5.
                                int triggerReasonValue = codedInputStream.readRawVarint32();
                                TriggerReason triggerReason;
                                switch (triggerReasonValue) {
                                    case 0:
                                        triggerReason = TriggerReason.PUSH;
                                        break;
                                    case 1:
                                        triggerReason = TriggerReason.USER_ACTIVATED;
                                        break;
                                    case 2:
                                        triggerReason = TriggerReason.SCHEDULED;
                                        break;
                                    case 3:
                                        triggerReason = TriggerReason.ERROR_RECONNECT;
                                        break;
                                    case 4:
                                        triggerReason = TriggerReason.NETWORK_SWITCH;
                                        break;
                                    case 5:
                                        triggerReason = TriggerReason.PING_RECONNECT;
                                        break;
                                    default:
                                        triggerReason = null;
                                        break;
                                }
                                // A value such as 9 goes to unknownFields under field 13 and
                                // leaves thirteenthEnum_ and bit 512 untouched.
                                if (triggerReason == null) {
                                    super.mergeVarintField(13, triggerReasonValue);
                                } else {
                                    this.bitField0 |= 512;
                                    this.thirteenthEnum_ = triggerReasonValue;
                                }
                                break;
                            case 112:
                                // Unpacked form of field 14; there is no enum filter, so any
                                // varint read here is appended.
                                if (!this.repeatedFieldFourteen_.isModifiable()) {
                                    this.repeatedFieldFourteen_ = GeneratedMessageLite.mutableCopy(this.repeatedFieldFourteen_);
                                }
                                int fourteenValue = codedInputStream.readRawVarint32();
                                this.repeatedFieldFourteen_.addInt(fourteenValue);
                                break;
                            case 114:
                                int packedLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                                // The copy is made only when the packed payload is non-empty, so a
                                // zero-length packed field leaves the shared empty list in place.
                                if (!this.repeatedFieldFourteen_.isModifiable() && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.repeatedFieldFourteen_ = GeneratedMessageLite.mutableCopy(this.repeatedFieldFourteen_);
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    int packedFourteenValue = codedInputStream.readRawVarint32();
                                    this.repeatedFieldFourteen_.addInt(packedFourteenValue);
                                }
                                codedInputStream.popLimit(packedLimit);
                                break;
                            case 122:
                                LocationInfoBuilder locationInfoBuilder = null;
                                if ((this.bitField0 & 1024) == 1024) {
                                    locationInfoBuilder = (LocationInfoBuilder) this.fifteenthMessage_.toBuilder();
                                }
                                LocationInfo locationInfo = (LocationInfo) codedInputStream.readMessage(LocationInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                this.fifteenthMessage_ = locationInfo;
                                if (locationInfoBuilder != null) {
                                    locationInfoBuilder.mergeFrom(locationInfo);
                                    this.fifteenthMessage_ = (LocationInfo) locationInfoBuilder.buildPartial();
                                }
                                this.bitField0 |= 1024;
                                break;
                            case 128:
                                this.bitField0 |= 2048;
                                this.sixteenthInt_ = codedInputStream.readRawVarint32();
                                break;
                            case 136:
                                this.bitField0 |= 4096;
                                this.seventeenthInt_ = codedInputStream.readRawVarint32();
                                break;
                            case 144:
                                this.bitField0 |= 8192;
                                this.eighteenthInt_ = codedInputStream.readRawVarint32();
                                break;
                            case 154:
                                // Same merge rule as field 5, with bit 16384 marking an earlier
                                // occurrence of field 19.
                                CellInfoBuilder cellInfoBuilder = null;
                                if ((this.bitField0 & 16384) == 16384) {
                                    cellInfoBuilder = (CellInfoBuilder) this.nineteenthMessage_.toBuilder();
                                }
                                CellInfo cellInfo = (CellInfo) codedInputStream.readMessage(CellInfo.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                this.nineteenthMessage_ = cellInfo;
                                if (cellInfoBuilder != null) {
                                    cellInfoBuilder.mergeFrom(cellInfo);
                                    this.nineteenthMessage_ = (CellInfo) cellInfoBuilder.buildPartial();
                                }
                                this.bitField0 |= 16384;
                                break;
                            // Tag 240 is field 30 shifted by three, as varint; because it is at
                            // least 128 the tag itself takes two bytes on the wire.
                            case 240:
                                int extensionKindValue = codedInputStream.readRawVarint32();
                                ExtensionKind extensionKind;
                                switch (extensionKindValue) {
                                    case 0:
                                        extensionKind = ExtensionKind.SHARE_EXTENSION;
                                        break;
                                    case 1:
                                        extensionKind = ExtensionKind.SERVICE_EXTENSION;
                                        break;
                                    case 2:
                                        extensionKind = ExtensionKind.INTENTS_EXTENSION;
                                        break;
                                    default:
                                        extensionKind = null;
                                        break;
                                }
                                if (extensionKind == null) {
                                    super.mergeVarintField(30, extensionKindValue);
                                } else {
                                    // Field 30 uses bit 128, which the size and write methods also
                                    // test for it.
                                    this.bitField0 |= 128;
                                    this.thirtiethValue_ = extensionKindValue;
                                }
                                break;
                            default:
                                // parseUnknownField keeps the unknown field and returns false when
                                // the tag ends the message, for example a group end tag, which
                                // stops the loop.
                                if (!parseUnknownField(tag, codedInputStream)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, which is then
                        // wrapped, so callers receive a RuntimeException whose cause carries both
                        // the error and what was parsed so far.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // A plain IOException is turned into an InvalidProtocolBufferException
                        // with the same text so that it can carry the unfinished message too.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                        invalidProtocolBufferException.setUnfinishedMessage(this);
                        throw new RuntimeException(invalidProtocolBufferException);
                    }
                }
                // Leaves the switch and reaches the final return of DEFAULT_INSTANCE; the parsed
                // data lives in this, not in the returned value.
                break;
            case 3:
                // Freezes both lists; afterwards every parse path sees isModifiable() as false and
                // copies before adding.
                this.repeatedFieldFour_.makeImmutable();
                this.repeatedFieldFourteen_.makeImmutable();
                return null;
            case 4:
                // A fresh mutable instance with empty lists and no presence bits set, as built by
                // the constructor.
                return new ConnectionEvent();
            case 5:
                return new BuilderImpl();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the unsynchronized test skips the lock once the parser
                // exists, and the second test inside the lock stops two threads from each creating
                // one.
                if (PARSER == null) {
                    synchronized (ConnectionEvent.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                // Any request kind without a case above is rejected.
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // A cached value of -1 means the size has not been computed yet; any other value is
        // returned at once without looking at the fields.
        int memoizedSize = super.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSerializedSize;
        }
        int bits = this.bitField0;
        int size = (bits & 1) == 1 ? 0 + CodedOutputStream.computeUInt64Size(1, this.timestampMillis_) : 0;
        if ((bits & 2) == 2) {
            // A bool encodes in one byte whatever its value, so sizing the constant true gives the
            // same two bytes, tag plus value, as thirdFlag_ would.
            size += CodedOutputStream.computeBoolSize(3, true);
        }
        int fourDataSize = 0;
        for (int index = 0; index < this.repeatedFieldFour_.size(); index++) {
            int value = this.repeatedFieldFour_.getInt(index);
            // negative values are always written as ten-byte varints
            fourDataSize += value >= 0 ? CodedOutputStream.computeUInt32SizeNoTag(value) : 10;
        }
        // The list is written unpacked, one tag per element, and tag 32 fits in one byte, so
        // size() adds those tag bytes. For example, [1, 300] gives data 1 + 2 plus 2 tag bytes, 5
        // in total.
        size = this.repeatedFieldFour_.size() + size + fourDataSize;
        if ((this.bitField0 & 4) == 4) {
            ConnectionDetails connectionDetails = this.fifthMessage_;
            // Falls back to the default instance exactly as writeTo does, so the computed size
            // matches the bytes written for a set but null field.
            if (connectionDetails == null) {
                connectionDetails = ConnectionDetails.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(5, connectionDetails);
        }
        if ((this.bitField0 & 8) == 8) {
            ClientInfo clientInfo = this.sixthMessage_;
            if (clientInfo == null) {
                clientInfo = ClientInfo.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(6, clientInfo);
        }
        if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeStringSize(7, this.seventhString_);
        }
        bits = this.bitField0;
        if ((bits & 32) == 32) {
            // tag of field 9 plus a four-byte fixed32 value
            size += CodedOutputStream.computeUInt32SizeNoTag(72) + 4;
        }
        if ((bits & 64) == 64) {
            size += CodedOutputStream.computeBoolSize(10, true);
        }
        // Enum fields hold only values the parser recognized, all non-negative, so computeEnumSize
        // gives the same length as the writeInt32 call in writeTo.
        if ((bits & 256) == 256) {
            size += CodedOutputStream.computeEnumSize(12, this.twelfthEnum_);
        }
        if ((bits & 512) == 512) {
            size += CodedOutputStream.computeEnumSize(13, this.thirteenthEnum_);
        }
        int fourteenDataSize = 0;
        for (int index = 0; index < this.repeatedFieldFourteen_.size(); index++) {
            int value = this.repeatedFieldFourteen_.getInt(index);
            fourteenDataSize += value >= 0 ? CodedOutputStream.computeUInt32SizeNoTag(value) : 10;
        }
        // Tag 112 for field 14 is below 128, so each element again adds one tag byte; an element
        // of -1 counts 1 + 10 bytes.
        size = this.repeatedFieldFourteen_.size() + size + fourteenDataSize;
        if ((this.bitField0 & 1024) == 1024) {
            LocationInfo locationInfo = this.fifteenthMessage_;
            if (locationInfo == null) {
                locationInfo = LocationInfo.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(15, locationInfo);
        }
        bits = this.bitField0;
        if ((bits & 2048) == 2048) {
            // Fields 16 to 18 are sized as unsigned, matching writeUInt32: a negative int such as
            // -1 counts as a five-byte varint, not the ten bytes of a signed int32.
            size += CodedOutputStream.computeUInt32Size(16, this.sixteenthInt_);
        }
        if ((bits & 4096) == 4096) {
            size += CodedOutputStream.computeUInt32Size(17, this.seventeenthInt_);
        }
        if ((bits & 8192) == 8192) {
            size += CodedOutputStream.computeUInt32Size(18, this.eighteenthInt_);
        }
        if ((bits & 16384) == 16384) {
            CellInfo cellInfo = this.nineteenthMessage_;
            if (cellInfo == null) {
                cellInfo = CellInfo.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.computeMessageSize(19, cellInfo);
        }
        if ((this.bitField0 & 128) == 128) {
            // The size includes the two-byte tag 240, so a value of 2 costs 3 bytes.
            size += CodedOutputStream.computeEnumSize(30, this.thirtiethValue_);
        }
        // Adds the bytes of unknownFields, including enum values rejected during parsing, then
        // caches the total for later calls.
        int serializedSize = this.unknownFields.getSerializedSize() + size;
        super.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are emitted in ascending field-number order, the same set fields
        // getSerializedSize summed, so the output length equals that size.
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt64(1, this.timestampMillis_);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeBool(3, this.thirdFlag_);
        }
        // Each element is written with its own tag, unpacked, even when it arrived packed under
        // tag 34; the parser accepts both forms, so the output reads back the same.
        for (int index = 0; index < this.repeatedFieldFour_.size(); index++) {
            codedOutputStream.writeInt32(4, this.repeatedFieldFour_.getInt(index));
        }
        if ((this.bitField0 & 4) == 4) {
            ConnectionDetails connectionDetails = this.fifthMessage_;
            if (connectionDetails == null) {
                connectionDetails = ConnectionDetails.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(5, connectionDetails);
        }
        if ((this.bitField0 & 8) == 8) {
            ClientInfo clientInfo = this.sixthMessage_;
            if (clientInfo == null) {
                clientInfo = ClientInfo.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(6, clientInfo);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutputStream.writeString(7, this.seventhString_);
        }
        if ((this.bitField0 & 32) == 32) {
            // Exactly four bytes follow the one-byte tag, as the size method assumes.
            codedOutputStream.writeFixed32(9, this.ninthFixed_);
        }
        if ((this.bitField0 & 64) == 64) {
            codedOutputStream.writeBool(10, this.tenthFlag_);
        }
        if ((this.bitField0 & 256) == 256) {
            // writeInt32 gives the same bytes as an enum encoding for the non-negative values the
            // parser keeps.
            codedOutputStream.writeInt32(12, this.twelfthEnum_);
        }
        if ((this.bitField0 & 512) == 512) {
            codedOutputStream.writeInt32(13, this.thirteenthEnum_);
        }
        for (int index = 0; index < this.repeatedFieldFourteen_.size(); index++) {
            codedOutputStream.writeInt32(14, this.repeatedFieldFourteen_.getInt(index));
        }
        if ((this.bitField0 & 1024) == 1024) {
            LocationInfo locationInfo = this.fifteenthMessage_;
            if (locationInfo == null) {
                locationInfo = LocationInfo.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(15, locationInfo);
        }
        if ((this.bitField0 & 2048) == 2048) {
            // writeUInt32 writes the 32 bits as unsigned, which readRawVarint32 turns back into
            // the same int; for example -1 goes out as five bytes and reads back as -1.
            codedOutputStream.writeUInt32(16, this.sixteenthInt_);
        }
        if ((this.bitField0 & 4096) == 4096) {
            codedOutputStream.writeUInt32(17, this.seventeenthInt_);
        }
        if ((this.bitField0 & 8192) == 8192) {
            codedOutputStream.writeUInt32(18, this.eighteenthInt_);
        }
        if ((this.bitField0 & 16384) == 16384) {
            CellInfo cellInfo = this.nineteenthMessage_;
            if (cellInfo == null) {
                cellInfo = CellInfo.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(19, cellInfo);
        }
        // Field 30 is written after field 19 because it has the highest number, even though its
        // presence bit is 128.
        if ((this.bitField0 & 128) == 128) {
            codedOutputStream.writeInt32(30, this.thirtiethValue_);
        }
        // Unknown fields come last, so any preserved unrecognized values move to the end of the
        // output, after all known fields.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
