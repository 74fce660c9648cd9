/*
 * Binds each contact entry to a row and wires its call and email icons to click listeners. Each
 * listener carries the phone number or email address plus an action code. The companion functions
 * handle the later steps: two show a long Snackbar confirmation anchored on the tapped icon, and
 * two open the dialer or a mail chooser through the adapter's mActivity. The controller must
 * assign mActivity before any of these functions run.
 */
package com.lorvevia.b2b.ui.contact_us.adapter

import adapterlisteners.CallSnackbarActionListener
import adapterlisteners.ContactUsAdapterClickListener
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.ContactUsModel
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.databinding.ContactUsAdapterManufacturer

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ContactUsAdapter : CentralRecyclerAdapter<ContactUsModel, ContactUsAdapterManufacturer>() {

    override fun getLayout(position: Int) = R.layout.adapter_contact_us

    override fun onBindHolder(holder: Holder, position: Int) {
        val model = mList[position]
        holder.manufacturer.setMarquee(true)
        holder.manufacturer.setModel(model)
        // A null phone or email becomes an empty string, so its icon is disabled for both null and
        // empty values. A string of spaces still counts as present and leaves the icon enabled.
        val phone = model.tell.orEmpty()
        val email = model.email.orEmpty()
        if (phone == "") {
            holder.manufacturer.callIcon.isEnabled = false
        } else {
            holder.manufacturer.callIcon.isEnabled = true
        }
        if (email == "") {
            holder.manufacturer.emailIcon.isEnabled = false
        } else {
            holder.manufacturer.emailIcon.isEnabled = true
        }
        // Missing fields fall back to fixed placeholder text, so these three labels are not left
        // blank.
        val title = model.title ?: "عنوانی ثبت نشده است"
        val description = model.desc ?: "اطلاعات بیشتری ثبت نشده است"
        val operatorName = model.operator ?: "نام اپراتور ثبت نشده است"
        holder.manufacturer.titleText.text = title
        holder.manufacturer.description.text = description
        holder.manufacturer.operatorText.text = operatorName
        // Last argument selects the action: 0 = call, 1 = email
        holder.manufacturer.callIcon.setOnClickListener(
            ContactUsAdapterClickListener(
                this,
                holder,
                phone,
                0
            )
        )
        // The email icon gets the same listener class with code 1. A disabled icon does not
        // deliver touch clicks, so an icon with no value cannot start its action.
        holder.manufacturer.emailIcon.setOnClickListener(
            ContactUsAdapterClickListener(
                this,
                holder,
                email,
                1
            )
        )
    }

    companion object {

        @JvmStatic
        fun showCallConfirmation(
            adapter: ContactUsAdapter,
            holder: CentralRecyclerAdapter<ContactUsModel, ContactUsAdapterManufacturer>.Holder,
            phone: String,
            view: View
        ) {
            // The Snackbar is anchored on this row's call icon and slides in. Its action passes
            // phone and adapter to CallSnackbarActionListener. The 250-pixel maximum inline width
            // keeps a short action label beside the message instead of stacked below it.
            Snackbar.make(
                holder.manufacturer.callIcon,
                "آیا از تماس با شماره $phone اطمینان دارید؟",
                Snackbar.LENGTH_LONG
            ).setActionTextColor(adapter.mActivity.resources.getColor(R.color.mColorAccent))
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                .setMaxInlineActionWidth(250)
                .setAction("تماس", CallSnackbarActionListener(phone, adapter))
                .show()
        }

        @JvmStatic
        fun tellIntent(phone: String, adapter: ContactUsAdapter, view: View) {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still has
            // to press call.
            val intent = Intent(Intent.ACTION_DIAL)
            // The number is inserted as given, so "021 555" becomes tel:021 555.
            intent.data = Uri.parse("tel:$phone")
            adapter.mActivity.startActivity(intent)
        }

        @JvmStatic
        fun mailIntent(adapter: ContactUsAdapter, email: String, view: View) {
            // EXTRA_EMAIL and EXTRA_CC expect String arrays, which is why the single address is
            // wrapped in one.
            val emails = arrayOf(email)
            val cc = arrayOf("app.dev@company.example")
            val intent = Intent(Intent.ACTION_SEND)
            intent.data = Uri.parse("mailto:")
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, emails)
            intent.putExtra(Intent.EXTRA_CC, cc)
            intent.putExtra(Intent.EXTRA_SUBJECT, "پشتیبانی نرم افزار")
            intent.putExtra(Intent.EXTRA_TEXT, "From B2B application\n----------------------\n\n")
            try {
                // The chooser lets the user pick any app that accepts the intent. If starting it
                // throws ActivityNotFoundException, a short toast is shown instead.
                adapter.mActivity.startActivity(Intent.createChooser(intent, "Send mail..."))
            } catch (ex: ActivityNotFoundException) {
                adapter.mActivity.showShortToastNullable("There is no email client installed.")
            }
        }

        @JvmStatic
        fun showMailConfirmation(
            adapter: ContactUsAdapter,
            holder: CentralRecyclerAdapter<ContactUsModel, ContactUsAdapterManufacturer>.Holder,
            email: String,
            view: View
        ) {
            // This mirrors the call confirmation, but it anchors on the email icon and fades
            // instead of sliding. It passes (adapter, email) in the reverse order, which selects a
            // different CallSnackbarActionListener constructor.
            Snackbar.make(
                holder.manufacturer.emailIcon,
                "آیا از ارسال ایمیل به $email اطمینان دارید؟",
                Snackbar.LENGTH_LONG
            )
                .setActionTextColor(adapter.mActivity.resources.getColor(R.color.mColorAccent))
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)
                .setMaxInlineActionWidth(250)
                .setAction("ارسال", CallSnackbarActionListener(adapter, email))
                .show()
        }
    }
}
