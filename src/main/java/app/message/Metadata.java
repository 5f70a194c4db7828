package app.message;

import java.io.IOException;

/**
 * Presence bits follow this message's own field order. Bit 4 is fileLength here, while in
 * MediaMessage it is fileSha256.
 */
public final class Metadata extends GeneratedMessageLite implements Message2 {
    public static final Metadata DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public DetailMessage contextInfo;
    public long fileLength;
    public String fileName;
    public String fileSha256;
    public ByteString mediaKey;
    public String mimetype;
    public String url;

    static {
        Metadata metadata = new Metadata();
        DEFAULT_INSTANCE = metadata;
        metadata.A07();
    }

    public Metadata() {
        this.url = "";
        this.mimetype = "";
        this.fileSha256 = "";
        this.mediaKey = ByteString.A01;
        this.fileName = "";
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed. Once stored, the total is returned without
        // recounting.
        int i = super.A00;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.A09(1, this.url);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.A09(2, this.mimetype);
        }
        if ((this.bitField0_ & 4) == 4) {
            // fileLength is field 3 and is sized as a long. writeTo must use the same encoding.
            size += CodedOutputStream.A05(3, this.fileLength);
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.A09(4, this.fileSha256);
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.A07(5, this.mediaKey);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.A09(6, this.fileName);
        }
        if ((this.bitField0_ & 64) == 64) {
            // With bit 64 set but no object, an empty DetailMessage is sized and written as field
            // 7.
            DetailMessage detailMessage = this.contextInfo;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            size += CodedOutputStream.A08(7, detailMessage);
        }
        int total = size + this.unknownFields.A00();
        super.A00 = total;
        return total;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // This writes the same fields, in the same order, as getSerializedSize counts them.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.A0M(1, this.url);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.A0M(2, this.mimetype);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.A0J(3, this.fileLength);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.A0M(4, this.fileSha256);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.A0K(5, this.mediaKey);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.A0M(6, this.fileName);
        }
        if ((this.bitField0_ & 64) == 64) {
            DetailMessage detailMessage = this.contextInfo;
            if (detailMessage == null) {
                detailMessage = DetailMessage.DEFAULT_INSTANCE;
            }
            codedOutputStream.A0L(7, detailMessage);
        }
        this.unknownFields.A02(codedOutputStream);
    }
}
