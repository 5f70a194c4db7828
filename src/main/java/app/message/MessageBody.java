/*
 * Holds a protocol-buffers-lite message with one string field and twenty-five embedded message
 * fields, and implements its merge, parse, size and write logic by hand. The single int bitField0
 * records which fields are present: parsing and setRecord set bits, a merge ORs in the other
 * message's bits, and getSerializedSize and writeTo emit only fields whose bit is set, in
 * ascending field-number order. dynamicMethod is the hook the protobuf runtime calls; it
 * dispatches on an operation ordinal to return the shared immutable default instance, merge
 * through a visitor, read from a CodedInputStream, create instances or builders, or lazily build
 * the parser. getSerializedSize caches its total, and writeTo must produce exactly the bytes that
 * total counts, so both walk the same fields with the same null-to-default substitution and finish
 * with the unknown fields.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

/**
 * Every field is public and mutable, so code outside this class can change values or presence bits
 * directly; the serialization methods trust bitField0 rather than checking fields for null.
 */
public final class MessageBody extends GeneratedMessageLite implements MessageLiteOrBuilder {
  /**
   * Assigned once in the static block and made immutable there; case 0 and case 6 of dynamicMethod
   * return it, and it is the prototype passed to the parser built in case 7.
   */
  public static final MessageBody DEFAULT_INSTANCE;
  /**
   * Created lazily in case 7. It is volatile so the double-checked locking there publishes a fully
   * constructed parser to other threads.
   */
  public static volatile Parser PARSER;
  /**
   * Presence bits assigned in declaration order, not by wire field number: bit 0 (value 1) is
   * name_ at field 1, and bit 25 (value 33554432) is extension_ at field 31. For example, a value
   * of 5 means only name_ and detail_ are serialized.
   */
  public int bitField0;
  /**
   * Field 1, tag 10 on the wire, and the only non-message field. Its presence is tracked by bit 1,
   * not by the string's content.
   */
  public String name_;
  /**
   * Field 2. trailer_ (field 15) uses the same SubHeaderType, so the two are told apart only by
   * field number.
   */
  public SubHeaderType header_;
  public ProtoRecord detail_;
  public NamedRef options_;
  public SummaryType summary_;
  public MediaMessage payload_;
  public AttachmentMessage extra_;
  public Record status_;
  public GifPayload tags_;
  public BytesHolder owner_;
  public StringPair region_;
  public ScheduleType schedule_;
  public ListHolder limits_;
  public MetadataType metadata_;
  public SubHeaderType trailer_;
  public FooterType footer_;
  /**
   * Field 18 with presence bit 16 (65536). From here on, bit positions and field numbers drift
   * apart because field numbers 17, 19 to 21 and 27 are not used.
   */
  public MessageContext reference_;
  public AttributesType attributes_;
  public ValueWrapper policy_;
  public ValueHolder location_;
  /**
   * Field 25, presence bit 20 (1048576). It is the only field with a setter in this class.
   */
  public RecordType recordType;
  public TimingType timing_;
  public Metadata config_;
  public ContextType context_;
  public FlagsType flags_;
  public Descriptor extension_;

  /**
   * Leaves every message field null and bitField0 at zero. Size and write code therefore skip all
   * fields until bits are set.
   */
  public MessageBody() {
    this.name_ = "";
  }

  /**
   * Replaces recordType with the builder's result, discarding any previous value instead of
   * merging into it. Setting bit 20 afterwards makes the next writeTo emit it as field 25.
   */
  public final void setRecord(RecordTypeBuilder builderForValue) {
    this.recordType = (RecordType) builderForValue.build();
    this.bitField0 |= 1048576;
  }

  /**
   * The ordinal picks the operation. arg0 and arg1 mean different things per case: the visitor and
   * the other message in case 1, and the input stream and extension registry in case 2.
   */
  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      // Returns the default instance rather than null. No field of this message is checked before
      // that return.
      case 0:
        return DEFAULT_INSTANCE;
      // Each visitMessage call combines this instance's value with the one from arg1 for one
      // field. Which value wins, or how the two combine, is decided by the visitor.
      case 1: {
        // Merges the fields of another instance through the visitor
        Visitor visitor = (Visitor) arg0;
        // The string is the only field whose has-flags are passed explicitly. That lets the
        // visitor tell an unset name from a set one regardless of the string's content.
        this.name_ = visitor.visitString((this.bitField0 & 1) == 1, this.name_, (((MessageBody) arg1).bitField0 & 1) == 1, ((MessageBody) arg1).name_);
        this.header_ = (SubHeaderType) visitor.visitMessage(this.header_, ((MessageBody) arg1).header_);
        this.detail_ = (ProtoRecord) visitor.visitMessage(this.detail_, ((MessageBody) arg1).detail_);
        this.options_ = (NamedRef) visitor.visitMessage(this.options_, ((MessageBody) arg1).options_);
        this.summary_ = (SummaryType) visitor.visitMessage(this.summary_, ((MessageBody) arg1).summary_);
        this.payload_ = (MediaMessage) visitor.visitMessage(this.payload_, ((MessageBody) arg1).payload_);
        this.extra_ = (AttachmentMessage) visitor.visitMessage(this.extra_, ((MessageBody) arg1).extra_);
        this.status_ = (Record) visitor.visitMessage(this.status_, ((MessageBody) arg1).status_);
        this.tags_ = (GifPayload) visitor.visitMessage(this.tags_, ((MessageBody) arg1).tags_);
        this.owner_ = (BytesHolder) visitor.visitMessage(this.owner_, ((MessageBody) arg1).owner_);
        this.region_ = (StringPair) visitor.visitMessage(this.region_, ((MessageBody) arg1).region_);
        this.schedule_ = (ScheduleType) visitor.visitMessage(this.schedule_, ((MessageBody) arg1).schedule_);
        this.limits_ = (ListHolder) visitor.visitMessage(this.limits_, ((MessageBody) arg1).limits_);
        this.metadata_ = (MetadataType) visitor.visitMessage(this.metadata_, ((MessageBody) arg1).metadata_);
        this.trailer_ = (SubHeaderType) visitor.visitMessage(this.trailer_, ((MessageBody) arg1).trailer_);
        this.footer_ = (FooterType) visitor.visitMessage(this.footer_, ((MessageBody) arg1).footer_);
        this.reference_ = (MessageContext) visitor.visitMessage(this.reference_, ((MessageBody) arg1).reference_);
        this.attributes_ = (AttributesType) visitor.visitMessage(this.attributes_, ((MessageBody) arg1).attributes_);
        this.policy_ = (ValueWrapper) visitor.visitMessage(this.policy_, ((MessageBody) arg1).policy_);
        this.location_ = (ValueHolder) visitor.visitMessage(this.location_, ((MessageBody) arg1).location_);
        this.recordType = (RecordType) visitor.visitMessage(this.recordType, ((MessageBody) arg1).recordType);
        this.timing_ = (TimingType) visitor.visitMessage(this.timing_, ((MessageBody) arg1).timing_);
        this.config_ = (Metadata) visitor.visitMessage(this.config_, ((MessageBody) arg1).config_);
        this.context_ = (ContextType) visitor.visitMessage(this.context_, ((MessageBody) arg1).context_);
        this.flags_ = (FlagsType) visitor.visitMessage(this.flags_, ((MessageBody) arg1).flags_);
        this.extension_ = (Descriptor) visitor.visitMessage(this.extension_, ((MessageBody) arg1).extension_);
        // Presence bits are ORed in only for the merge visitor. Any other visitor leaves bitField0
        // unchanged, so that pass does not alter which fields get serialized.
        if (visitor == MergeFromVisitor.INSTANCE) {
          // OR rather than assignment, so a field present in either message stays present. For
          // example, bits 1 and 4 here, merged with bits 4 and 8 from the other message, give 13.
          this.bitField0 |= ((MessageBody) arg1).bitField0;
        }
        return this;
      }
      // Parses into this instance in place, so fields already set stay unless the stream supplies
      // them again.
      case 2: {
        // Reads fields from the input stream until the end tag
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        // The loop ends only on tag 0 (end of input) or when parseUnknownField returns false. An
        // exception also leaves it, after being rethrown.
        boolean done = false;
        while (!done) {
          // Declared inside the loop so a builder from one tag never carries over into the next
          // iteration's merge.
          Builder subBuilder = null;
          try {
            // Each tag packs (field number << 3) | wire type. Every case below is wire type 2
            // (length-delimited): 10 is field 1, 18 is field 2, and so on.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A repeated field-1 entry simply overwrites name_, so the last occurrence in the
              // stream wins.
              case 10:
                String name = input.readString();
                this.bitField0 |= 1;
                this.name_ = name;
                break;
              case 18:
                // If header_ is already present, its builder is taken first so the newly read
                // message is merged into the old one instead of replacing it. Two field-2 entries
                // in the stream therefore combine field by field.
                if ((this.bitField0 & 2) == 2) {
                  subBuilder = this.header_.toBuilder();
                }
                // Reads the length-prefixed sub-message using the sub-type's own parser.
                // Extensions are resolved against the supplied registry.
                this.header_ = (SubHeaderType) input.readMessage(SubHeaderType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                // buildPartial is used so a merged sub-message is kept even if it lacks required
                // fields.
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.header_);
                  this.header_ = (SubHeaderType) subBuilder.buildPartial();
                }
                // The presence bit is set only after a successful read, so a read that throws
                // leaves the field's bit as it was.
                this.bitField0 |= 2;
                break;
              case 26:
                if ((this.bitField0 & 4) == 4) {
                  subBuilder = this.detail_.toBuilder();
                }
                this.detail_ = (ProtoRecord) input.readMessage(ProtoRecord.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.detail_);
                  this.detail_ = (ProtoRecord) subBuilder.buildPartial();
                }
                this.bitField0 |= 4;
                break;
              case 34:
                if ((this.bitField0 & 8) == 8) {
                  subBuilder = this.options_.toBuilder();
                }
                this.options_ = (NamedRef) input.readMessage(NamedRef.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.options_);
                  this.options_ = (NamedRef) subBuilder.buildPartial();
                }
                this.bitField0 |= 8;
                break;
              case 42:
                if ((this.bitField0 & 16) == 16) {
                  subBuilder = this.summary_.toBuilder();
                }
                this.summary_ = (SummaryType) input.readMessage(SummaryType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.summary_);
                  this.summary_ = (SummaryType) subBuilder.buildPartial();
                }
                this.bitField0 |= 16;
                break;
              case 50:
                if ((this.bitField0 & 32) == 32) {
                  subBuilder = this.payload_.toBuilder();
                }
                this.payload_ = (MediaMessage) input.readMessage(MediaMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.payload_);
                  this.payload_ = (MediaMessage) subBuilder.buildPartial();
                }
                this.bitField0 |= 32;
                break;
              case 58:
                if ((this.bitField0 & 64) == 64) {
                  subBuilder = this.extra_.toBuilder();
                }
                this.extra_ = (AttachmentMessage) input.readMessage(AttachmentMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.extra_);
                  this.extra_ = (AttachmentMessage) subBuilder.buildPartial();
                }
                this.bitField0 |= 64;
                break;
              case 66:
                if ((this.bitField0 & 128) == 128) {
                  subBuilder = this.status_.toBuilder();
                }
                this.status_ = (Record) input.readMessage(Record.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.status_);
                  this.status_ = (Record) subBuilder.buildPartial();
                }
                this.bitField0 |= 128;
                break;
              case 74:
                if ((this.bitField0 & 256) == 256) {
                  subBuilder = this.tags_.toBuilder();
                }
                this.tags_ = (GifPayload) input.readMessage(GifPayload.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.tags_);
                  this.tags_ = (GifPayload) subBuilder.buildPartial();
                }
                this.bitField0 |= 256;
                break;
              case 82:
                if ((this.bitField0 & 512) == 512) {
                  subBuilder = this.owner_.toBuilder();
                }
                this.owner_ = (BytesHolder) input.readMessage(BytesHolder.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.owner_);
                  this.owner_ = (BytesHolder) subBuilder.buildPartial();
                }
                this.bitField0 |= 512;
                break;
              case 90:
                if ((this.bitField0 & 1024) == 1024) {
                  subBuilder = this.region_.toBuilder();
                }
                this.region_ = (StringPair) input.readMessage(StringPair.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.region_);
                  this.region_ = (StringPair) subBuilder.buildPartial();
                }
                this.bitField0 |= 1024;
                break;
              case 98:
                if ((this.bitField0 & 2048) == 2048) {
                  subBuilder = this.schedule_.toBuilder();
                }
                this.schedule_ = (ScheduleType) input.readMessage(ScheduleType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.schedule_);
                  this.schedule_ = (ScheduleType) subBuilder.buildPartial();
                }
                this.bitField0 |= 2048;
                break;
              case 106:
                if ((this.bitField0 & 4096) == 4096) {
                  subBuilder = this.limits_.toBuilder();
                }
                this.limits_ = (ListHolder) input.readMessage(ListHolder.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.limits_);
                  this.limits_ = (ListHolder) subBuilder.buildPartial();
                }
                this.bitField0 |= 4096;
                break;
              case 114:
                if ((this.bitField0 & 8192) == 8192) {
                  subBuilder = this.metadata_.toBuilder();
                }
                this.metadata_ = (MetadataType) input.readMessage(MetadataType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.metadata_);
                  this.metadata_ = (MetadataType) subBuilder.buildPartial();
                }
                this.bitField0 |= 8192;
                break;
              case 122:
                if ((this.bitField0 & 16384) == 16384) {
                  subBuilder = this.trailer_.toBuilder();
                }
                this.trailer_ = (SubHeaderType) input.readMessage(SubHeaderType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.trailer_);
                  this.trailer_ = (SubHeaderType) subBuilder.buildPartial();
                }
                this.bitField0 |= 16384;
                break;
              // Tag 130 is field 16 << 3 | 2. From here on tags need two varint bytes on the wire,
              // though readTag still returns them as a plain int.
              case 130:
                if ((this.bitField0 & 32768) == 32768) {
                  subBuilder = this.footer_.toBuilder();
                }
                this.footer_ = (FooterType) input.readMessage(FooterType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.footer_);
                  this.footer_ = (FooterType) subBuilder.buildPartial();
                }
                this.bitField0 |= 32768;
                break;
              // Tag 146 is field 18; field 17 has no case, so a field-17 entry falls through to
              // the default branch.
              case 146:
                if ((this.bitField0 & 65536) == 65536) {
                  subBuilder = this.reference_.toBuilder();
                }
                this.reference_ = (MessageContext) input.readMessage(MessageContext.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.reference_);
                  this.reference_ = (MessageContext) subBuilder.buildPartial();
                }
                this.bitField0 |= 65536;
                break;
              // Tag 178 is field 22, so fields 19 to 21 are not matched by any case and go to the
              // default branch.
              case 178:
                if ((this.bitField0 & 131072) == 131072) {
                  subBuilder = this.attributes_.toBuilder();
                }
                this.attributes_ = (AttributesType) input.readMessage(AttributesType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.attributes_);
                  this.attributes_ = (AttributesType) subBuilder.buildPartial();
                }
                this.bitField0 |= 131072;
                break;
              case 186:
                if ((this.bitField0 & 262144) == 262144) {
                  subBuilder = this.policy_.toBuilder();
                }
                this.policy_ = (ValueWrapper) input.readMessage(ValueWrapper.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.policy_);
                  this.policy_ = (ValueWrapper) subBuilder.buildPartial();
                }
                this.bitField0 |= 262144;
                break;
              case 194:
                if ((this.bitField0 & 524288) == 524288) {
                  subBuilder = this.location_.toBuilder();
                }
                this.location_ = (ValueHolder) input.readMessage(ValueHolder.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.location_);
                  this.location_ = (ValueHolder) subBuilder.buildPartial();
                }
                this.bitField0 |= 524288;
                break;
              case 202:
                if ((this.bitField0 & 1048576) == 1048576) {
                  subBuilder = this.recordType.toBuilder();
                }
                this.recordType = (RecordType) input.readMessage(RecordType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.recordType);
                  this.recordType = (RecordType) subBuilder.buildPartial();
                }
                this.bitField0 |= 1048576;
                break;
              case 210:
                if ((this.bitField0 & 2097152) == 2097152) {
                  subBuilder = this.timing_.toBuilder();
                }
                this.timing_ = (TimingType) input.readMessage(TimingType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.timing_);
                  this.timing_ = (TimingType) subBuilder.buildPartial();
                }
                this.bitField0 |= 2097152;
                break;
              // Tag 226 is field 28, skipping field 27, which is handled like any other unknown
              // field.
              case 226:
                if ((this.bitField0 & 4194304) == 4194304) {
                  subBuilder = this.config_.toBuilder();
                }
                this.config_ = (Metadata) input.readMessage(Metadata.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.config_);
                  this.config_ = (Metadata) subBuilder.buildPartial();
                }
                this.bitField0 |= 4194304;
                break;
              case 234:
                if ((this.bitField0 & 8388608) == 8388608) {
                  subBuilder = this.context_.toBuilder();
                }
                this.context_ = (ContextType) input.readMessage(ContextType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.context_);
                  this.context_ = (ContextType) subBuilder.buildPartial();
                }
                this.bitField0 |= 8388608;
                break;
              case 242:
                if ((this.bitField0 & 16777216) == 16777216) {
                  subBuilder = this.flags_.toBuilder();
                }
                this.flags_ = (FlagsType) input.readMessage(FlagsType.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.flags_);
                  this.flags_ = (FlagsType) subBuilder.buildPartial();
                }
                this.bitField0 |= 16777216;
                break;
              // Tag 250 is field 31 << 3 | 2, the highest field number this message reads; it uses
              // bit 25.
              case 250:
                if ((this.bitField0 & 33554432) == 33554432) {
                  subBuilder = this.extension_.toBuilder();
                }
                this.extension_ = (Descriptor) input.readMessage(Descriptor.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.extension_);
                  this.extension_ = (Descriptor) subBuilder.buildPartial();
                }
                this.bitField0 |= 33554432;
                break;
              // Any tag not listed above, including a known field number with an unexpected wire
              // type, is handed to parseUnknownField. That call keeps the data in unknownFields so
              // writeTo can emit it again.
              default:
                // A false result signals an end-group tag, which stops parsing just like tag 0.
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled instance so a caller can see the fields read before the
            // failure. The exception then leaves the loop wrapped in a RuntimeException.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (IOException e) {
            // A plain IOException is converted to an InvalidProtocolBufferException carrying the
            // same message. Both kinds of failure thus reach the caller in the same shape.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.setUnfinishedMessage(this);
            throw new RuntimeException(wrapped);
          }
        }
        // After a full parse, control falls to the final return, which yields DEFAULT_INSTANCE
        // rather than this instance.
        break;
      }
      // Nothing needs freezing here, so the operation returns null without touching any field.
      case 3:
        return null;
      // A fresh instance, distinct from DEFAULT_INSTANCE, that parsing and merging can fill.
      case 4:
        return new MessageBody();
      case 5:
        return new ContentInfoBuilder();
      // Breaks out so the shared return after the switch hands back DEFAULT_INSTANCE.
      case 6:
        break;
      case 7:
        // First check without the lock keeps the common path cheap. The second check inside the
        // lock stops two threads that both saw null from each creating a parser.
        if (PARSER == null) {
          synchronized (MessageBody.class) {
            if (PARSER == null) {
              // The parser builds new messages from the default instance, so every parse starts
              // from a message with no presence bits set.
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      // Any ordinal outside 0 to 7 throws UnsupportedOperationException.
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }

  /**
   * Adds up the encoded length of each present field plus the unknown fields. It must agree byte
   * for byte with what writeTo emits.
   */
  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. Any other value is returned as is, without looking at the
    // fields again.
    int memoized = this.memoizedSerializedSize;
    if (memoized != -1) {
      return memoized;
    }
    int size = 0;
    // computeStringSize covers tag, length prefix and UTF-8 bytes. A one-byte tag for field 1 plus
    // one byte of length plus five bytes of text, for example, gives 7.
    if ((this.bitField0 & 1) == 1) {
      size = 0 + CodedOutputStream.computeStringSize(1, this.name_);
    }
    // A present field whose reference is null is counted as the sub-type's default instance,
    // matching the substitution writeTo makes, so the size and the written bytes stay equal.
    if ((this.bitField0 & 2) == 2) {
      SubHeaderType element = this.header_;
      size += CodedOutputStream.computeMessageSize(2, element == null ? SubHeaderType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 4) == 4) {
      ProtoRecord element = this.detail_;
      size += CodedOutputStream.computeMessageSize(3, element == null ? ProtoRecord.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 8) == 8) {
      NamedRef element = this.options_;
      size += CodedOutputStream.computeMessageSize(4, element == null ? NamedRef.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 16) == 16) {
      SummaryType element = this.summary_;
      size += CodedOutputStream.computeMessageSize(5, element == null ? SummaryType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 32) == 32) {
      MediaMessage element = this.payload_;
      size += CodedOutputStream.computeMessageSize(6, element == null ? MediaMessage.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 64) == 64) {
      AttachmentMessage element = this.extra_;
      size += CodedOutputStream.computeMessageSize(7, element == null ? AttachmentMessage.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 128) == 128) {
      Record element = this.status_;
      size += CodedOutputStream.computeMessageSize(8, element == null ? Record.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 256) == 256) {
      GifPayload element = this.tags_;
      size += CodedOutputStream.computeMessageSize(9, element == null ? GifPayload.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 512) == 512) {
      BytesHolder element = this.owner_;
      size += CodedOutputStream.computeMessageSize(10, element == null ? BytesHolder.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 1024) == 1024) {
      StringPair element = this.region_;
      size += CodedOutputStream.computeMessageSize(11, element == null ? StringPair.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 2048) == 2048) {
      ScheduleType element = this.schedule_;
      size += CodedOutputStream.computeMessageSize(12, element == null ? ScheduleType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 4096) == 4096) {
      ListHolder element = this.limits_;
      size += CodedOutputStream.computeMessageSize(13, element == null ? ListHolder.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 8192) == 8192) {
      MetadataType element = this.metadata_;
      size += CodedOutputStream.computeMessageSize(14, element == null ? MetadataType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 16384) == 16384) {
      SubHeaderType element = this.trailer_;
      size += CodedOutputStream.computeMessageSize(15, element == null ? SubHeaderType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 32768) == 32768) {
      FooterType element = this.footer_;
      size += CodedOutputStream.computeMessageSize(16, element == null ? FooterType.DEFAULT_INSTANCE : element);
    }
    // Uses wire field 18 while testing bit 16, the same pairing the parser and writeTo use.
    if ((this.bitField0 & 65536) == 65536) {
      MessageContext element = this.reference_;
      size += CodedOutputStream.computeMessageSize(18, element == null ? MessageContext.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 131072) == 131072) {
      AttributesType element = this.attributes_;
      size += CodedOutputStream.computeMessageSize(22, element == null ? AttributesType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 262144) == 262144) {
      ValueWrapper element = this.policy_;
      size += CodedOutputStream.computeMessageSize(23, element == null ? ValueWrapper.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 524288) == 524288) {
      ValueHolder element = this.location_;
      size += CodedOutputStream.computeMessageSize(24, element == null ? ValueHolder.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 1048576) == 1048576) {
      RecordType element = this.recordType;
      size += CodedOutputStream.computeMessageSize(25, element == null ? RecordType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 2097152) == 2097152) {
      TimingType element = this.timing_;
      size += CodedOutputStream.computeMessageSize(26, element == null ? TimingType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 4194304) == 4194304) {
      Metadata element = this.config_;
      size += CodedOutputStream.computeMessageSize(28, element == null ? Metadata.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 8388608) == 8388608) {
      ContextType element = this.context_;
      size += CodedOutputStream.computeMessageSize(29, element == null ? ContextType.DEFAULT_INSTANCE : element);
    }
    if ((this.bitField0 & 16777216) == 16777216) {
      FlagsType element = this.flags_;
      size += CodedOutputStream.computeMessageSize(30, element == null ? FlagsType.DEFAULT_INSTANCE : element);
    }
    // Last known field, field 31, bit 25. Its tag still fits in two bytes.
    if ((this.bitField0 & 33554432) == 33554432) {
      Descriptor element = this.extension_;
      size += CodedOutputStream.computeMessageSize(31, element == null ? Descriptor.DEFAULT_INSTANCE : element);
    }
    // Unknown fields kept by the parser are counted after the known ones, in the same order
    // writeTo writes them.
    int total = this.unknownFields.getSerializedSize() + size;
    // Caches the total so later calls return it directly.
    this.memoizedSerializedSize = total;
    return total;
  }

  /**
   * Writes present fields in ascending field-number order and appends unknown fields last. The
   * bytes come out in that order even when the stream was read in another.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // A field with its bit clear is skipped entirely, so it adds nothing to the output.
    if ((this.bitField0 & 1) == 1) {
      output.writeString(1, this.name_);
    }
    if ((this.bitField0 & 2) == 2) {
      SubHeaderType element = this.header_;
      // The null check here mirrors getSerializedSize, so a set bit with a null reference still
      // writes a default sub-message, such as a zero-length field-2 entry.
      if (element == null) {
        element = SubHeaderType.DEFAULT_INSTANCE;
      }
      output.writeMessage(2, element);
    }
    if ((this.bitField0 & 4) == 4) {
      ProtoRecord element = this.detail_;
      if (element == null) {
        element = ProtoRecord.DEFAULT_INSTANCE;
      }
      output.writeMessage(3, element);
    }
    if ((this.bitField0 & 8) == 8) {
      NamedRef element = this.options_;
      if (element == null) {
        element = NamedRef.DEFAULT_INSTANCE;
      }
      output.writeMessage(4, element);
    }
    if ((this.bitField0 & 16) == 16) {
      SummaryType element = this.summary_;
      if (element == null) {
        element = SummaryType.DEFAULT_INSTANCE;
      }
      output.writeMessage(5, element);
    }
    if ((this.bitField0 & 32) == 32) {
      MediaMessage element = this.payload_;
      if (element == null) {
        element = MediaMessage.DEFAULT_INSTANCE;
      }
      output.writeMessage(6, element);
    }
    if ((this.bitField0 & 64) == 64) {
      AttachmentMessage element = this.extra_;
      if (element == null) {
        element = AttachmentMessage.DEFAULT_INSTANCE;
      }
      output.writeMessage(7, element);
    }
    if ((this.bitField0 & 128) == 128) {
      Record element = this.status_;
      if (element == null) {
        element = Record.DEFAULT_INSTANCE;
      }
      output.writeMessage(8, element);
    }
    if ((this.bitField0 & 256) == 256) {
      GifPayload element = this.tags_;
      if (element == null) {
        element = GifPayload.DEFAULT_INSTANCE;
      }
      output.writeMessage(9, element);
    }
    if ((this.bitField0 & 512) == 512) {
      BytesHolder element = this.owner_;
      if (element == null) {
        element = BytesHolder.DEFAULT_INSTANCE;
      }
      output.writeMessage(10, element);
    }
    if ((this.bitField0 & 1024) == 1024) {
      StringPair element = this.region_;
      if (element == null) {
        element = StringPair.DEFAULT_INSTANCE;
      }
      output.writeMessage(11, element);
    }
    if ((this.bitField0 & 2048) == 2048) {
      ScheduleType element = this.schedule_;
      if (element == null) {
        element = ScheduleType.DEFAULT_INSTANCE;
      }
      output.writeMessage(12, element);
    }
    if ((this.bitField0 & 4096) == 4096) {
      ListHolder element = this.limits_;
      if (element == null) {
        element = ListHolder.DEFAULT_INSTANCE;
      }
      output.writeMessage(13, element);
    }
    if ((this.bitField0 & 8192) == 8192) {
      MetadataType element = this.metadata_;
      if (element == null) {
        element = MetadataType.DEFAULT_INSTANCE;
      }
      output.writeMessage(14, element);
    }
    if ((this.bitField0 & 16384) == 16384) {
      SubHeaderType element = this.trailer_;
      if (element == null) {
        element = SubHeaderType.DEFAULT_INSTANCE;
      }
      output.writeMessage(15, element);
    }
    if ((this.bitField0 & 32768) == 32768) {
      FooterType element = this.footer_;
      if (element == null) {
        element = FooterType.DEFAULT_INSTANCE;
      }
      output.writeMessage(16, element);
    }
    // Field 18 is written for bit 16, so field numbers 17 and 19 to 21 never appear from known
    // fields.
    if ((this.bitField0 & 65536) == 65536) {
      MessageContext element = this.reference_;
      if (element == null) {
        element = MessageContext.DEFAULT_INSTANCE;
      }
      output.writeMessage(18, element);
    }
    if ((this.bitField0 & 131072) == 131072) {
      AttributesType element = this.attributes_;
      if (element == null) {
        element = AttributesType.DEFAULT_INSTANCE;
      }
      output.writeMessage(22, element);
    }
    if ((this.bitField0 & 262144) == 262144) {
      ValueWrapper element = this.policy_;
      if (element == null) {
        element = ValueWrapper.DEFAULT_INSTANCE;
      }
      output.writeMessage(23, element);
    }
    if ((this.bitField0 & 524288) == 524288) {
      ValueHolder element = this.location_;
      if (element == null) {
        element = ValueHolder.DEFAULT_INSTANCE;
      }
      output.writeMessage(24, element);
    }
    if ((this.bitField0 & 1048576) == 1048576) {
      RecordType element = this.recordType;
      if (element == null) {
        element = RecordType.DEFAULT_INSTANCE;
      }
      output.writeMessage(25, element);
    }
    if ((this.bitField0 & 2097152) == 2097152) {
      TimingType element = this.timing_;
      if (element == null) {
        element = TimingType.DEFAULT_INSTANCE;
      }
      output.writeMessage(26, element);
    }
    if ((this.bitField0 & 4194304) == 4194304) {
      Metadata element = this.config_;
      if (element == null) {
        element = Metadata.DEFAULT_INSTANCE;
      }
      output.writeMessage(28, element);
    }
    if ((this.bitField0 & 8388608) == 8388608) {
      ContextType element = this.context_;
      if (element == null) {
        element = ContextType.DEFAULT_INSTANCE;
      }
      output.writeMessage(29, element);
    }
    if ((this.bitField0 & 16777216) == 16777216) {
      FlagsType element = this.flags_;
      if (element == null) {
        element = FlagsType.DEFAULT_INSTANCE;
      }
      output.writeMessage(30, element);
    }
    if ((this.bitField0 & 33554432) == 33554432) {
      Descriptor element = this.extension_;
      if (element == null) {
        element = Descriptor.DEFAULT_INSTANCE;
      }
      output.writeMessage(31, element);
    }
    // Re-emits whatever the parser kept from unrecognised tags, so data for fields this class does
    // not know passes through a parse and write unchanged.
    this.unknownFields.writeTo(output);
  }

  static {
    // The default instance is built with the plain constructor, so all its presence bits are zero.
    MessageBody defaultInstance = new MessageBody();
    DEFAULT_INSTANCE = defaultInstance;
    // Frozen once here, before any caller can reach it through DEFAULT_INSTANCE or the parser.
    defaultInstance.makeImmutable();
  }
}
