// Stand-in for androidx.renderscript.Allocation: a buffer of ARGB pixels copied from a bitmap, which
// scripts read and write and copyTo() writes back into a bitmap. Not the original code.
package androidx.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Allocation {

    private final Type type;
    final int width;
    final int height;
    final int[] pixels;

    private Allocation(Type type, int[] pixels) {
        this.type = type;
        this.width = type.getX();
        this.height = type.getY();
        this.pixels = pixels;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new Allocation(new Type(Element.U8_4(rs), width, height), pixels);
    }

    public Type getType() {
        return type;
    }

    /** Writes the buffer's pixels into [bitmap], which must have the same size. */
    public void copyTo(Bitmap bitmap) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("Cannot copy to a bitmap of a different size");
        }
        if (bitmap.isMutable()) {
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return;
        }
        // An immutable bitmap only takes raw memory: RGBA bytes, colour premultiplied by alpha.
        ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
        for (int argb : pixels) {
            int alpha = argb >>> 24;
            buffer.put((byte) (((argb >> 16) & 0xff) * alpha / 255));
            buffer.put((byte) (((argb >> 8) & 0xff) * alpha / 255));
            buffer.put((byte) ((argb & 0xff) * alpha / 255));
            buffer.put((byte) alpha);
        }
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
    }

    public void destroy() {
    }
}
