// Stand-in for androidx.renderscript.ScriptIntrinsicBlur: blurs the input allocation into the
// output with a box blur (a horizontal then a vertical running average over 2 * radius + 1
// pixels), in plain Java. Not the original code.
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int width = input.width;
        int height = input.height;
        int r = Math.max(0, Math.round(radius));
        int[] tmp = new int[width * height];
        blurLine(input.pixels, tmp, width, height, 1, width, r);
        blurLine(tmp, output.pixels, height, width, width, 1, r);
    }

    /**
     * Averages each pixel with its neighbours along one direction. [length] pixels per line, [lines]
     * lines; [step] between pixels of a line, [lineStep] between the starts of lines.
     */
    private static void blurLine(int[] src, int[] dst, int length, int lines, int step, int lineStep, int r) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long alpha = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // window starts as [0, r]
            for (int i = 0; i <= r && i < length; i++) {
                int p = src[base + i * step];
                alpha += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                dst[base + i * step] = (int) (alpha / count) << 24 | (int) (red / count) << 16
                        | (int) (green / count) << 8 | (int) (blue / count);
                int out = i - r;
                if (out >= 0) {
                    int p = src[base + out * step];
                    alpha -= p >>> 24;
                    red -= (p >> 16) & 0xff;
                    green -= (p >> 8) & 0xff;
                    blue -= p & 0xff;
                    count--;
                }
                int in = i + r + 1;
                if (in < length) {
                    int p = src[base + in * step];
                    alpha += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
            }
        }
    }

    public void destroy() {
    }
}
