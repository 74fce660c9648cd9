/*
 * Binding adapter that puts a non-null phone number into a fixed confirmation message on a text
 * view.
 */
package com.lorvevia.b2b.components

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

@Keep
class AuthLayoutComponent {
    @BindingAdapter("android:mAuthPhone")
    fun bindAuthPhone(mTextView: AppCompatTextView, mPhone: String) {
        mTextView.text = "پیامک به ${mPhone} ارسال شد."
    }
}
