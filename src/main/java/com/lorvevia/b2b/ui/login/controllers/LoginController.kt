/*
 * Runs the login screen of LoginActivity through its LoginManufacturer binding, and slides two
 * bottom panels, one for the auth code and one for new users, in and out over a shadow overlay.
 * setManufacturer must run first, because it sets mActivity, mManufacturer and mProgressCounter,
 * which every other method and handler reads. A successful phone check raises the auth panel and
 * starts ProgressCounter on the shared handler. The countdown stops when CheckCodeResponseHandler
 * accepts the code, saves the user and moves on to SplashActivity, or when time runs out and the
 * panel closes. Each network handler class wraps the controller and hides the progress bar whether
 * the call succeeds or fails.
 */
package com.lorvevia.b2b.ui.login.controllers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import androidx.databinding.Bindable
import androidx.databinding.ViewDataBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.APIResponse
import com.lorvevia.b2b.api.model.AuthCodeModel
import com.lorvevia.b2b.api.security.SecurityRequestBody
import com.lorvevia.b2b.app.captureViewBitmap
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.getScreenHeight
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.loadAnimation
import com.lorvevia.b2b.app.normalizePhone
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.databinding.LoginManufacturer
import com.lorvevia.b2b.ui.dialog.DialogActivity
import com.lorvevia.b2b.ui.login.LoginActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import listeners.RetryClickListener
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import java.io.ByteArrayOutputStream

class LoginController : CentralController(),
    LifecycleObserver {

    companion object {

        const val defaultValue = 0

    }


    lateinit var mActivity: LoginActivity
    lateinit var mManufacturer: LoginManufacturer
    /**
     * translationY that puts a panel fully below the screen. setManufacturer sets it to the screen
     * height, and both hide methods animate back to it.
     */
    var hiddenOffset = 0
    /**
     * Set true by CheckPhoneResponseHandler when the auth panel slides up, and false by
     * hideAuthLayout.
     */
    var authLayoutShown = false
    var newUserLayoutShown = false
    /**
     * Created in setManufacturer. hideAuthLayout and the phone and code handlers use it without a
     * check, so none of them may run before setManufacturer.
     */
    lateinit var mProgressCounter: ProgressCounter
    /**
     * Filled in setManufacturer in the form "(MANUFACTURER) BRAND - MODEL - Android RELEASE".
     * trimIndent removes the blank first and last lines and the indent of the raw string.
     */
    var deviceInfo: String? = null
    /**
     * The four Bindable fields hold form input. CheckPhoneResponseHandler reads phone to fill the
     * auth panel text.
     */
    @Bindable
    var userId = ""
    @Bindable
    var phone = ""
    @Bindable
    var authCode = ""
    @Bindable
    var password = ""
    /**
     * The no-argument Handler binds to the looper of the thread that builds the controller.
     * ProgressCounter ticks are posted to it, so every removeCallbacks call must go through this
     * same instance.
     */
    val handler = Handler()

    /** The countdown ends with the login screen for good; a recreated screen keeps it. */
    override fun onCleared() {
        // The isInitialized check skips cleanup when setManufacturer never ran, so the lateinit
        // field is not read while empty.
        if (::mProgressCounter.isInitialized) handler.removeCallbacks(mProgressCounter)
    }

    /**
     * Clicks are turned off first, so taps on the panel or shadow during the 400 ms exit do
     * nothing. The shadow fades and becomes GONE when its animation ends, while the panel
     * accelerates down to hiddenOffset.
     */
    fun hideAuthLayout() {
        mManufacturer.authCodeLayout.rootLayout.isClickable = false
        mManufacturer.shadowLayout.isClickable = false
        mManufacturer.shadowLayout.startAnimation(
            mActivity.loadAnimation(
                R.anim.animation_hide,
                400,
                ended = {
                    mManufacturer.shadowLayout.visibility = View.GONE
                }
            )
        )
        ObjectAnimator.ofFloat(mManufacturer.authCodeLayout.rootLayout, "translationY", hiddenOffset.toFloat()).apply {
            duration = 400
            interpolator = AccelerateInterpolator()
        }.start()
        // Pending ticks are removed before the bar is refilled to 120. Otherwise a queued tick
        // would keep decrementing the refilled bar, and the next countdown would start short.
        handler.removeCallbacks(mProgressCounter)
        mProgressCounter.showProgress()
        authLayoutShown = false
    }

    /**
     * Same exit as hideAuthLayout for the new-user panel, but without a timer to stop.
     */
    fun hideNewUserLayout() {
        mManufacturer.newUserLayout.rootLayout.isClickable = false
        mManufacturer.shadowLayout.isClickable = false
        mManufacturer.shadowLayout.startAnimation(
            mActivity.loadAnimation(
                R.anim.animation_hide,
                400,
                ended = {
                    mManufacturer.shadowLayout.visibility = View.GONE
                }
            )
        )
        ObjectAnimator.ofFloat(mManufacturer.newUserLayout.rootLayout, "translationY", hiddenOffset.toFloat()).apply {
            duration = 400
            interpolator = AccelerateInterpolator()
        }.start()
        newUserLayoutShown = false
    }

    /**
     * Sends the new-user form (user/signup). The handlers close the form on success and hide the
     * progress bar in every case.
     */
    fun requestNewUser(body: SecurityRequestBody) {
        // The progress bar shown here is hidden again by NewUserFailureHandler or
        // NewUserResponseHandler, whichever runs.
        mManufacturer.progressBar.setVisible()
        mActivity.mAPIService.postNewUser(
            body,
            onError = NewUserFailureHandler(this),
            onSuccess = NewUserResponseHandler(this)
        )
    }

    fun showHints() {
        // The sequence is keyed by "loginBaseHint", so the three-step tour over the user id input,
        // phone input and new-user button plays once. Later calls find hasFired true and do
        // nothing.
        val sequence = MaterialShowcaseSequence(mActivity, "loginBaseHint")
        if (!sequence.hasFired()) {
            sequence.setConfig(mActivity.mShowcaseConfig)
            val builder = mManufacturer.userIdInput.createShowcaseBuilder(
                "شماره 10 رقمی مربوط به حساب شما"
            )
            builder.setGravity(Gravity.CENTER)
            sequence.addSequenceItem(builder.build())
            val phoneBuilder = mManufacturer.phoneInput.createShowcaseBuilder(
                "یک شماره که صرفا جهت ارسال پیامک کد استفاده میگردد"
            )
            phoneBuilder.setGravity(Gravity.TOP)
            sequence.addSequenceItem(phoneBuilder.build())
            val newUserBuilder = mManufacturer.newUserButton.createShowcaseBuilder(
                "اگر از کاربران شرکت نمونه نیستید میتوانید از این قسمت اقدام به افتتاح حساب کنید"
            )
            newUserBuilder.setGravity(Gravity.TOP)
            sequence.addSequenceItem(newUserBuilder.build())
            sequence.start()
        }
    }

    override fun onRestart() {
        // Safe to call repeatedly, since showHints does nothing once its sequence has fired.
        showHints()
    }

    override fun setManufacturer(
        activity: CentralActivity<*>,
        manufacturer: ViewDataBinding
    ) {

        // Both casts throw ClassCastException if the controller is paired with any other activity
        // or binding type.
        this.mActivity = activity as LoginActivity
        this.mManufacturer = manufacturer as LoginManufacturer

        val brand = Build.BRAND
        val model = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        deviceInfo = """
            (${Build.MANUFACTURER}) $brand - $model - Android $androidVersion
        """.trimIndent()

        if (mActivity.isLollipop()) {
            mActivity.setupStatusBarSize(mManufacturer.statusBar)
        } else {
            mManufacturer.statusBar.setGone()
        }

        mActivity.setupStatusBarSize(mManufacturer.statusBar)

        // Built before any panel can be shown, because the hide methods and the phone handler
        // dereference it.
        mProgressCounter = ProgressCounter(this)

        // Both panels start at translationY equal to the screen height, e.g. 2000 px on a 2000 px
        // tall screen, so they are off screen until a show animation moves them to 0.
        hiddenOffset = getScreenHeight(mActivity)
        for (v in arrayOf(mManufacturer.authCodeLayout.rootLayout, mManufacturer.newUserLayout.rootLayout)) v.translationY =
            hiddenOffset.toFloat()

        // The platform ANDROID_ID is stored through the user provider as this device's id.
        mActivity.mUserProvider.setDeviceId(
            Settings.Secure.getString(
                mActivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )

        // Without accepted privacy the base hints are not shown here. Only the privacy dialog is
        // launched, and hints wait for a later showHints call.
        if (!mActivity.mUserProvider.getAcceptedPrivacy()) {
            // Pass a screenshot of the login page to the privacy dialog as its background
            postDelayedRunnable(delay = 500L) {
                val screenshot = mManufacturer.loginPageRoot.captureViewBitmap(
                    mManufacturer.loginPageRoot.measuredWidth,
                    mManufacturer.loginPageRoot.measuredHeight
                )
                val out = ByteArrayOutputStream()
                screenshot?.compress(Bitmap.CompressFormat.PNG, 100, out)
                val finalScreenShot = out.toByteArray()

                // DialogActivity receives action "privacy" and the PNG bytes under "screen". A
                // fade replaces the default transition.
                mActivity.startActivity(
                    Intent(
                        mActivity,
                        DialogActivity::class.java
                    )
                        .putExtra("action", "privacy")
                        .putExtra("screen", finalScreenShot)
                )
                mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        } else showHints()


        // The shadow overlay gets one RetryClickListener, which is bound to this controller for
        // the life of the screen.
        mManufacturer.shadowLayout.setOnClickListener(
            RetryClickListener(
                this
            )
        )
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {

    }

    // Counts the auth code timeout down once per second and closes the auth layout when it runs out
    inner class ProgressCounter(val controller: LoginController) : Runnable {
        /**
         * With one tick per second and a start value of 120, the bar reaches 0 on the 120th run.
         * The first run comes at once from handler.post, so the timeout lands about 119 seconds
         * after posting.
         */
        val delayMillis = 1000L
        fun showProgress() {
            // Refills and shows the bar only. It posts nothing, so callers must post the counter
            // themselves to start ticking.
            controller.mManufacturer.authCodeLayout.loadingBar.setProgress(120)
            controller.mManufacturer.authCodeLayout.loadingBar.show()
        }

        override fun run() {
            // Each run lowers the bar by one. The check reads the value back from the bar instead
            // of using the local value.
            val progress = controller.mManufacturer.authCodeLayout.loadingBar.getProgress() - 1
            controller.mManufacturer.authCodeLayout.loadingBar.setProgress(progress)
            if (controller.mManufacturer.authCodeLayout.loadingBar.getProgress() > 0) {
                // The counter reposts itself only while time remains, so at most one pending tick
                // exists as long as callers remove it before posting again.
                controller.handler.postDelayed(this, delayMillis)
            } else {

                // On timeout the panel closes, hideAuthLayout refills the bar for the next
                // attempt, and a toast reports the expiry.
                this@LoginController.hideAuthLayout()

                showProgress()

                this@LoginController.mActivity.showShortToastNullable(
                    "مدت زمان وارد کردن کد تایید به اتمام رسیده است."
                )
            }
        }

    }

    class CheckCodeFailureHandler(private val controller: LoginController) : (Throwable) -> Unit {
        /**
         * Any throwable gets the same network-error toast. The auth panel and its countdown are
         * left as they are.
         */
        override fun invoke(throwable: Throwable) {
            controller.mManufacturer.progressBar.setGone()
            controller.mActivity.showShortToast("خطا در اتصال به شبکه")
        }
    }

    class CheckCodeResponseHandler(private val controller: LoginController) :
        (APIResponse<AuthCodeModel>?) -> Unit {
        override fun invoke(response: APIResponse<AuthCodeModel>?) {
            // A null response only hides the progress bar. A failed response shows the server
            // message, and the panel and countdown keep running so the user can retry.
            response?.let {
                if (it.isSuccess) {

                    // Closing the panel first also stops the countdown, so a late tick cannot
                    // close the panel or show the timeout toast after a successful login.
                    controller.hideAuthLayout()

                    // extras may be null. Every field below is then passed to the provider as
                    // null, but setLogin(true) still runs.
                    val authCodeModel = it.extras

                    controller.mActivity.mUserProvider.setUserId(authCodeModel?.moshtariNo)
                    controller.mActivity.mUserProvider.setUserSn(authCodeModel?.moshtariSN)
                    controller.mActivity.mUserProvider.setName(authCodeModel?.moshtariDS)
                    controller.mActivity.mUserProvider.setPhone(authCodeModel?.mobilePhone)
                    controller.mActivity.mUserProvider.setTel(authCodeModel?.tel)
                    controller.mActivity.mUserProvider.setName(authCodeModel?.moshtariDS)
                    controller.mActivity.mUserProvider.setCity(authCodeModel?.cityDs)
                    controller.mActivity.mUserProvider.setAddress(authCodeModel?.address)
                    controller.mActivity.mUserProvider.setTejariName(authCodeModel?.tejariName)
                    controller.mActivity.mUserProvider.setLogin(true)

                    controller.handler.removeCallbacks(controller.mProgressCounter)

                    controller.mActivity.showShortToast(
                        "${authCodeModel?.moshtariDS} خوش آمدید."
                    )

                    // The CentralActivity overload starts SplashActivity with a 550 ms delay and
                    // finishes the login screen.
                    controller.mActivity.startActivity(
                        SplashActivity::class.java,
                        withDelay = 550,
                        withFinish = true
                    )

                    controller.handler.removeCallbacks(controller.mProgressCounter)
                    controller.mManufacturer.authCodeLayout.loadingBar.hide()
                } else controller.mActivity.showShortToast(it.message)
            }
            controller.mManufacturer.progressBar.setGone()
        }
    }

    class CheckPhoneFailureHandler(private val controller: LoginController) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            controller.mManufacturer.progressBar.setGone()
            controller.mActivity.showShortToast("خطا در اتصال به شبکه")
        }
    }

    class CheckPhoneResponseHandler(private val controller: LoginController) :
        (APIResponse<Void>?) -> Unit {
        override fun invoke(response: APIResponse<Void>?) {
            // Success fills the panel text by replacing "#" in auth_code_sent with the normalized
            // phone. It then restarts the countdown, enables clicks, focuses the code input and
            // animates the panel in.
            response?.let {
                if (it.isSuccess) {
                    controller.mManufacturer.authCodeLayout.authText1.setText(
                        controller.mActivity.getString(R.string.auth_code_sent)
                            .replace("#", controller.phone.normalizePhone())
                    )
                    // Removing first keeps a second copy of the runnable out of the queue. Two
                    // copies would take two units off the bar per second and halve the timeout.
                    controller.handler.removeCallbacks(controller.mProgressCounter)
                    controller.mProgressCounter.showProgress()
                    controller.handler.post(controller.mProgressCounter)
                    controller.mManufacturer.authCodeLayout.rootLayout.isClickable = true
                    controller.mManufacturer.shadowLayout.isClickable = true
                    controller.mManufacturer.authCodeLayout.authCodeInput.requestFocus()
                    controller.mManufacturer.shadowLayout.startAnimation(
                        controller.mActivity.loadAnimation(
                            R.anim.animation_show,
                            400,
                            started = { controller.mManufacturer.shadowLayout.visibility = View.VISIBLE }
                        )
                    )
                    ObjectAnimator.ofFloat(
                        controller.mManufacturer.authCodeLayout.rootLayout,
                        "translationY",
                        0f
                    ).apply {
                        duration = 400
                        interpolator = FastOutSlowInInterpolator()
                        startDelay = 150
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Once the panel has arrived, a one-time "authUserHint" tour
                                // points at the inviter input.
                                val sequence = MaterialShowcaseSequence(
                                    controller.mActivity,
                                    "authUserHint"
                                )
                                if (!sequence.hasFired()) {
                                    sequence.setConfig(controller.mActivity.mShowcaseConfig)
                                    val builder =
                                        controller.mManufacturer.authCodeLayout.inviterInput.createShowcaseBuilder(
                                            "اگر نرم افزار را ویزیتور برای شما نصب کرده است لطفا کد ویزیتور را در این قسمت وارد نمایید"
                                        )
                                    builder.setGravity(Gravity.TOP)
                                    sequence.addSequenceItem(builder.build())
                                    sequence.start()
                                }
                            }
                        })
                    }.start()

                    controller.authLayoutShown = true
                } else controller.mActivity.showShortToast(it.message)
            }
            controller.mManufacturer.progressBar.setGone()
        }
    }

    /**
     * Same network-error handling as the other failure handlers. The new-user panel stays open
     * with its input intact.
     */
    class NewUserFailureHandler(private val controller: LoginController) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            controller.mManufacturer.progressBar.setGone()
            controller.mActivity.showShortToast("خطا در اتصال به شبکه")
        }
    }

    class NewUserResponseHandler(private val controller: LoginController) :
        (APIResponse<String>?) -> Unit {
        override fun invoke(response: APIResponse<String>?) {
            response?.let {
                // Success closes the new-user panel and confirms the registration. Failure shows
                // the server message through the nullable toast variant.
                if (it.isSuccess) {
                    controller.hideNewUserLayout()
                    controller.mActivity.showShortToast("اطلاعات شما ثبت شد. منتظر تماس کارشناسان ما باشید.")
                } else controller.mActivity.showShortToastNullable(it.message)
            }
            controller.mManufacturer.progressBar.setGone()
        }
    }

    class NewUserLayoutShowHandler(private val controller: LoginController) :
        (Animation) -> Unit {
        /**
         * Ignores its argument and only reveals the shadow. Its type matches the started callback
         * of loadAnimation, as used when the auth panel opens.
         */
        override fun invoke(animation: Animation) {
            controller.mManufacturer.shadowLayout.visibility = View.VISIBLE
        }
    }

    class NewUserHintListener(private val controller: LoginController) :
        AnimatorListenerAdapter() {
        /**
         * Runs when the attached animation ends. It shows the one-time "loginNewUserHint" tour on
         * the name input of the new-user panel, and it is skipped once that sequence has fired.
         */
        override fun onAnimationEnd(animator: Animator) {
            super.onAnimationEnd(animator)
            val sequence = MaterialShowcaseSequence(
                controller.mActivity,
                "loginNewUserHint"
            )
            if (!sequence.hasFired()) {
                sequence.setConfig(controller.mActivity.mShowcaseConfig)
                val builder =
                    controller.mManufacturer.newUserLayout.nameInput.createShowcaseBuilder(
                        "تنها نام، نام خانوادگی، و شماره همراه اجباری است"
                    )
                builder.setGravity(Gravity.CENTER)
                sequence.addSequenceItem(builder.build())
                sequence.start()
            }
        }
    }
}
