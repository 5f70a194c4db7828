package app.message;

public final class ChunkLengthEncoder {
    // The setting byte at index, or 0 past the end.
    public static int readBits(byte[] settings, int index) {
        return index >= 0 && index < settings.length ? settings[index] & 0xff : 0;
    }
}
