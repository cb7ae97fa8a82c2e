// Stand-in for Minecraft's RegistryFriendlyByteBuf: a plain byte buffer, read in the order it was written.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf {
    /**
     * The capacity is fixed at 64 KiB, whereas Minecraft's buffer grows.
     */
    private final ByteBuffer buf = ByteBuffer.allocate(1 << 16);
    private int read;

    public void writeBoolean(boolean v) { buf.put((byte) (v ? 1 : 0)); }
    public void writeFloat(float v) { buf.putFloat(v); }

    public void writeUtf(String v) {
        byte[] bytes = v.getBytes(StandardCharsets.UTF_8);
        // The length is written as a four-byte int here; Minecraft writes a VarInt.
        buf.putInt(bytes.length).put(bytes);
    }

    public boolean readBoolean() { return buf.get(advance(1)) != 0; }
    public float readFloat() { return buf.getFloat(advance(4)); }

    public String readUtf() {
        int length = buf.getInt(advance(4));
        return new String(buf.array(), advance(length), length, StandardCharsets.UTF_8);
    }

    public int readableBytes() { return buf.position() - read; }

    private int advance(int n) {
        if (n > readableBytes()) throw new IndexOutOfBoundsException("read past the written bytes");
        read += n;
        return read - n;
    }
}
