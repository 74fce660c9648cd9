package app.metadata.flags

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

object FlagChecker {

  @Suppress("unused", "FunctionName")
  @JvmStatic
  fun readBooleanFlag(
    flags: Flags.BooleanFlagField,
    byte: Int,
    classNameAndId: String
  ): Boolean {
    // A null flag value throws, and the message names the element.
    return flags.get(byte) ?: throw NullPointerException("$classNameAndId must not be null")
  }
}
