package com.lorvevia.b2b.ui.login.controllers

import android.content.Intent
import android.graphics.Bitmap
import com.lorvevia.b2b.app.captureViewBitmap
import com.lorvevia.b2b.ui.dialog.DialogActivity
import java.io.ByteArrayOutputStream

/**
 * First step of the login screen while the privacy policy is not accepted yet: opens the privacy
 * dialog with a screenshot of the login page as its background.
 */
class LoginControllerInitial(private val controller: LoginController) : () -> Unit {
    override fun invoke() {
        val root = controller.mManufacturer.loginPageRoot
        val screenshot = root.captureViewBitmap(root.measuredWidth, root.measuredHeight)
        val out = ByteArrayOutputStream()
        // A null bitmap sends an empty byte array, and the dialog then keeps a plain background.
        screenshot?.compress(Bitmap.CompressFormat.PNG, 100, out)
        controller.mActivity.startActivity(
            Intent(controller.mActivity, DialogActivity::class.java)
                .putExtra("action", "privacy")
                .putExtra("screen", out.toByteArray())
        )
        controller.mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
