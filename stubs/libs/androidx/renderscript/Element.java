// Stand-in for androidx.renderscript.Element: the kind of data an allocation holds; only the
// 4 x 8-bit (RGBA pixel) kind exists here. Not the original code.
package androidx.renderscript;

public class Element {

    private final int bytesPerChannel;
    private final int channels;

    private Element(int bytesPerChannel, int channels) {
        this.bytesPerChannel = bytesPerChannel;
        this.channels = channels;
    }

    /** Four unsigned 8-bit channels: one bitmap pixel. */
    public static Element U8_4(RenderScript rs) {
        return new Element(1, 4);
    }

    public boolean isCompatible(Element other) {
        return other != null && other.bytesPerChannel == bytesPerChannel && other.channels == channels;
    }

    public int getBytesSize() {
        return bytesPerChannel * channels;
    }
}
