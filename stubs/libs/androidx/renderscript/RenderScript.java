// Stand-in for androidx.renderscript.RenderScript: the context the other stand-in classes are
// created with; the work itself runs in plain Java on the calling thread. Not the original code.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private final Context context;

    private RenderScript(Context context) {
        this.context = context;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(context);
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public void destroy() {
    }
}
