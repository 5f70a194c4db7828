package app.message;

import java.io.IOException;

/**
 * Holds label (bit 1, field 1) and timestamp (bit 2, field 2).
 */
public final class Stamp extends GeneratedMessageLite implements Message2 {
    public static final Stamp DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public String label;
    public long timestamp;

    static {
        Stamp stamp = new Stamp();
        DEFAULT_INSTANCE = stamp;
        stamp.A07();
    }

    public Stamp() {
        this.label = "";
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed. Once stored, the total is returned on later calls.
        int i = super.A00;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.A09(1, this.label);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.A05(2, this.timestamp);
        }
        int total = size + this.unknownFields.A00();
        super.A00 = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.A0M(1, this.label);
        }
        if ((this.bitField0_ & 2) == 2) {
            // timestamp is written as a long under field 2, matching its size computation.
            codedOutputStream.A0J(2, this.timestamp);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
