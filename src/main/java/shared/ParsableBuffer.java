/*
 * Reads bytes from the front of an array and advances a cursor; reading past the end throws.
 */
package shared;

public class ParsableBuffer {
    private final byte[] data;
    private int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    /** Big-endian. */
    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // For example, bytes 0, 0, 1, 2 give 258, and a first byte of 0x80 or more gives a
            // negative int.
            value = (value << 8) | readUnsignedByte();
        }
        return value;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
