/*
 * Checks a typed quantity each time the text changes, shows an error on the field when it fails,
 * and writes the result into a shared boolean reference that other code reads later.
 */
package com.lorvevia.b2b.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

/**
 * isValid is a mutable holder shared with the caller, so the verdict survives after this method
 * returns; maxCount stays a string and is compared as a BigInteger.
 */
class CounterTextWatcher(val input: TextInputEditText, val isValid: Ref.BooleanRef, val maxCount: String) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  /**
   * The order matters: the empty check must come before toBigInteger, which throws on "". With
   * maxCount "100", "150" fails the third check, "007" fails the first, and "42" sets the flag
   * true.
   */
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    when {
      s.toString().startsWith("0") -> {
        input.error = "لطفا 0 را از ابتدای تعداد بردارید"
        input.requestFocus()
        isValid.element = false
      }
      s.toString() == "" -> {
        input.error = "تعداد نمیتواند خالی باشد"
        input.requestFocus()
        isValid.element = false
      }
      s.toString().toBigInteger() > maxCount.toBigInteger() -> {
        input.error = "تعداد کالا بیش از حد مجاز است. حد نهایی انتخاب برای شما $maxCount میباشد"
        input.requestFocus()
        isValid.element = false
      }
      else -> {
        isValid.element = true
      }
    }
  }
}
