package cart2

import kotlin.jvm.internal.Intrinsics

object ErrorUtils {

    /** Throws if [throwable] is null, reporting [parameterName] as the parameter name; the message appended to [messagePrefix] is not used. */
    @JvmStatic
    fun checkExceptionMessage(throwable: Throwable?, parameterName: String, messagePrefix: String) {
        // This must run first, so past this call throwable is known to be non-null.
        Intrinsics.checkNotNullParameter(throwable, parameterName)
        messagePrefix + throwable?.message
    }
}
