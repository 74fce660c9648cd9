/*
 * Reports whether the allocation's element type is compatible with the given RenderScript element.
 */
package renderscript;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;

public final class AllocationCompat {

    public static boolean isCompatible(Allocation alloc, Element element) {
        return alloc.getType().getElement().isCompatible(element);
    }
}
