/*
 * Holds an optional string name (field 1), a repeated list of ListItem messages (field 2) and an
 * optional DetailMessage header (field 17) as a protobuf-lite message. Only name_ and header_ have
 * presence bits, 1 and 2; the list needs none, because an empty list writes nothing. dynamicMethod
 * creates instances and builders, freezes the list, merges another ListHolder and parses from a
 * stream, appending one element to items_ for each field-2 occurrence. getSerializedSize and
 * writeTo walk the fields in field-number order and then add the unknown fields kept while
 * parsing.
 */
package app.message;

import com.google.protobuf.*;
import java.io.IOException;

public final class ListHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public String name_ = "";
    /**
     * Tied to no presence bit; its size alone decides how many field-2 entries are emitted.
     */
    public Internal.ProtobufList items_;
    /**
     * Null until set or parsed; its presence is bit 2 of bitField0_, though its field number is
     * 17.
     */
    public DetailMessage header_;
    public int bitField0_;

    public ListHolder() {
        // items_ starts as the shared empty list of emptyProtobufList(), so size() works on a fresh instance.
        this.items_ = emptyProtobufList();
    }

    public static final ListHolder DEFAULT_INSTANCE;
    public static volatile Parser PARSER;

    static {
        ListHolder listHolder = new ListHolder();
        DEFAULT_INSTANCE = listHolder;
        listHolder.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes items_ as well, so the list of a frozen message rejects later adds.
                this.items_.makeImmutable();
                return null;
            case NEW_MUTABLE_INSTANCE:
                return new ListHolder();
            case NEW_BUILDER:
                return new ListHolderBuilder();
            case VISIT:
                // Scalars are merged by both presence bits, messages field by field.
                Visitor visitor = (Visitor) arg0;
                ListHolder other = (ListHolder) arg1;
                // For a merge, other's name replaces this one only when other's bit 1 is set.
                this.name_ = visitor.visitString((this.bitField0_ & 1) == 1, this.name_, (other.bitField0_ & 1) == 1, other.name_);
                // For a merge, other's elements are appended after this message's own.
                this.items_ = visitor.visitList(this.items_, other.items_);
                this.header_ = (DetailMessage) visitor.visitMessage(this.header_, other.header_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    // Only the merge visitor ORs the bits; other visitors leave them unchanged.
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number times 8 plus the wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField0_ |= 1;
                                this.name_ = input.readString();
                                break;
                            // Tag 18 is field 2 (2*8+2); each occurrence holds one ListItem, so
                            // the order on the wire becomes the list order.
                            case 18:
                                // The list may still be the shared empty list or a frozen one, so
                                // it is copied to a modifiable list before the first add.
                                if (!this.items_.isModifiable()) {
                                    this.items_ = mutableCopy(this.items_);
                                }
                                this.items_.add(input.readMessage(ListItem.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
                                break;
                            // Tag 138 is field 17 (17*8+2); as a varint above 127, this tag takes
                            // two bytes on the wire.
                            case 138:
                                {
                                    // A repeated occurrence merges into the one already read.
                                    Builder subBuilder = (this.bitField0_ & 2) == 2 ? this.header_.toBuilder() : null;
                                    this.header_ = (DetailMessage) input.readMessage(DetailMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.header_);
                                        this.header_ = (DetailMessage) subBuilder.buildPartial();
                                    }
                                    // Set only after a successful read, so a failed nested parse
                                    // leaves bit 2 unchanged.
                                    this.bitField0_ |= 2;
                                }
                                break;
                            default:
                                // false means an end-group tag, which ends this message.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries this partly filled instance, including any items
                    // already appended.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking on the volatile field creates the parser once, even under
                // concurrent calls.
                if (PARSER == null) {
                    synchronized (ListHolder.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; a stored total is returned without walking the list again.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.name_);
        }
        // Each element adds one tag byte, a varint length and its own size; an empty list adds
        // nothing.
        for (int index = 0; index < this.items_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.items_.get(index));
        }
        if ((this.bitField0_ & 2) == 2) {
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            // Field 17's tag takes two bytes, one more than the tags of fields 1 and 2.
            size += CodedOutputStream.computeMessageSize(17, detailMessage);
        }
        int total = this.unknownFields.getSerializedSize() + size;
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeString(1, this.name_);
        }
        // Elements are written in list order between name_ and header_, the same order getSerializedSize sizes
        // them.
        for (int i = 0; i < this.items_.size(); i++) {
            codedOutputStream.writeMessage(2, (MessageLite) this.items_.get(i));
        }
        if ((this.bitField0_ & 2) == 2) {
            DetailMessage detailMessage = this.header_;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.writeMessage(17, detailMessage);
        }
        // Unknown fields go out after the known ones, matching the size computed above.
        this.unknownFields.writeTo(codedOutputStream);
    }
}
