package cart2

import kotlin.jvm.internal.Intrinsics

object ErrorUtils {

    /** Throws if [t] is null, reporting [method] as the parameter name; the message appended to [url] is not used. */
    @JvmStatic
    fun checkExceptionMessage(t: Throwable?, method: String, url: String) {
        // This must run first, so past this call t is known to be non-null.
        Intrinsics.checkNotNullParameter(t, method)
        url + t?.message
    }
}
