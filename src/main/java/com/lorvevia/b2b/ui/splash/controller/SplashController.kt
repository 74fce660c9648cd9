/*
 * Drives the splash screen: once bound to its activity and layout it plays an entry animation, and
 * the start of that animation begins a chain of checks. The chain runs a device network check,
 * then fetches a host list whose lowest-ping entry becomes the API and upload base address. For a
 * logged-in user it then sends a usage report, and the reply leads to a ban dialog, an update
 * dialog, or the main or login screen. Failures end in an indefinite snackbar that either retries
 * from the network check or closes the activity. The activity, binding and Gson fields are set
 * only in setManufacturer, so every other method assumes it has already run.
 */
package com.lorvevia.b2b.ui.splash.controller

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.UpdateModel
import com.lorvevia.b2b.app.loadAnimation
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.SplashManufacturer
import com.lorvevia.b2b.ui.login.LoginActivity
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import com.lorvevia.b2b.utility.StaticObjects

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.koin.android.ext.android.get

@Keep
@Suppress("unused", "OPT_IN_IS_NOT_ENABLED")
class SplashController : CentralController() {
    @Keep
    @Suppress("unused")
    data class HostModel(val name: String, val host: String, val prefix: String, val ping: Double?)

    /**
     * Set in setManufacturer; reading it or the two fields below before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: SplashActivity
    private lateinit var mManufacturer: SplashManufacturer
    private lateinit var mGson: Gson

    // Check device usage
    fun checkAppState() {
        mManufacturer.statusText.text = "در حال بررسی وضعیت نرم افزار..."
        mManufacturer.progressBar.setVisible()

        val body = mActivity.mAPIBodyUtils.usage()
        // A transport failure goes to the data-center message, whose only action closes the app,
        // rather than to a retry.
        mActivity.mAPIService.postUsage(
            body,
            onError = { e ->
                haveNotDataCenterConnection()
            },
            onSuccess = { response ->
                if (response != null) {
                    // The reply is checked in priority order: missing extras, then the ban flag,
                    // then update data; lastCheck routes onward only when none of these applies.
                    if (response.isSuccess) {
                        if (response.extras == null) haveError("خطایی در استخراج اطلاعات رخ داده است")
                        else {
                            if (response.extras.isDeviceBanned == true) showBannedDialog()
                            else if (response.extras.updateData != null) showUpdateDialog(response.extras.updateData!!)
                            else lastCheck()
                        }
                    } else {
                        // A rejected request shows the server's own message and swaps the default
                        // retry for an exit action.
                        haveError(message = response.message, action = "خروج") {
                            mActivity.finish()
                        }
                    }
                }
            })
    }

    // Check nearest hosts async (thread)
    class B2BHostsThread : Thread() {
        /**
         * OkHttp calls back on its own worker threads, so every result is posted through this
         * main-looper handler before the caller's lambdas run.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        /**
         * Each phase is capped at 5000 ms and callTimeout caps the whole call at the same 5000 ms,
         * so a slow host list reaches onError after about five seconds.
         */
        private val client = OkHttpClient.Builder()
            .callTimeout(5000, TimeUnit.MILLISECONDS)
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .build()
        /**
         * The address comes from the b2b.hosts.url system property, with a built-in fallback when
         * the property is unset.
         */
        private var request: Request = Request.Builder()
            .url(System.getProperty("b2b.hosts.url", "http://203.0.113.10:4443/")!!)
            .header("Authorization", "PING_ACCESS_TOKEN_PLACEHOLDER")
            .method("GET", null)
            .build()

        /**
         * Both callbacks run on the main thread; onSuccess runs at most once, and if it throws,
         * onError receives that exception, so both can run for one call.
         */
        fun startConnection(onError: (Exception) -> Unit, onSuccess: (String) -> Unit) {
            start()
            try {
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        mainHandler.post { onError(e) }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The body is read here, off the main thread.
                        val body = runCatching { response.body!!.string() }
                        mainHandler.post {
                            try {
                                // getOrThrow rethrows that stored failure here on the main thread,
                                // so it reaches onError below.
                                onSuccess(body.getOrThrow())
                            } catch (e: Exception) {
                                onError(e)
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                // Errors thrown while creating or enqueuing the call are reported the same way, on
                // the main thread.
                mainHandler.post { onError(e) }
            }
        }

        companion object {
            const val initialValue = 0
        }
    }

    private fun checkHost() {
        // Both lambdas run on the main thread, so they can update the layout directly.
        B2BHostsThread().startConnection({ error ->
            error.printStackTrace()
            haveNotInternet()
        }, { result ->
            try {
                // The TypeToken keeps the generic element type so Gson builds HostModel objects; a
                // reply that is not a JSON array of hosts throws and lands in the catch below.
                val type = object : TypeToken<ArrayList<HostModel>>() {}.type
                val list: List<HostModel> = mGson.fromJson(result, type)

                val bestHost = getBestHost(list)
                // Both the API and upload base addresses get the same chosen host, and this
                // happens before checkAppState makes any API call.
                StaticObjects.apiHostUrl = bestHost
                StaticObjects.uploadHostUrl = bestHost

                // After 3000 ms a logged-in user goes on to the usage check; anyone else goes
                // straight to login and skips that check.
                postDelayedRunnable(delay = 3000L) {
                    if (mActivity.mUserProvider
                            .isLogin()
                    ) checkAppState() else startNextActivity(LoginActivity::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                haveNotInternet()
            }
        })
    }

    /**
     * Entry point of the check chain, called when the entry animation starts and by the retry
     * actions; each call reruns host selection.
     */
    fun checkInternet() {
        if (isInternetAvailable(mActivity)) checkHost()
        else haveNotInternet()
    }

    /**
     * The element of url is cast to String, so any other content throws ClassCastException.
     */
    companion object {
        /** The update dialog's download button: opens the link held in [url]. */
        @JvmStatic
        fun onUpdateDownloadClick(controller: SplashController, url: Ref.ObjectRef<*>, dialog: DialogInterface, which: Int) =
            controller.download(url.element as String)
    }

    // Start download using a web-browser
    private fun download(url: String) {
        // ACTION_VIEW with an http(s) URI lets the system choose a browser or other handler; if
        // none is installed, startActivity throws ActivityNotFoundException.
        Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(url)
            mActivity.startActivity(this)
        }
    }

    // Pick the host with the lowest ping below 60
    private fun getBestHost(list: List<HostModel>): String {
        var href = ""
        // Starting at 60.0 makes this an upper bound: only pings strictly below 60 qualify, and if
        // none do, the method returns an empty string.
        var smallest = 60.0
        list.forEach { hostModel ->
            if (hostModel.ping != null) {
                if (hostModel.ping < smallest) {
                    smallest = hostModel.ping
                    href = "${hostModel.prefix}://${hostModel.host}/"
                }
            }
        }
        return href
    }


    // Show common error and retry to load data (snack-bar)
    private fun haveError(
        message: String = "متاسفانه ارتباط دستگاه شما با مرکز قطع میباشد.",
        action: String = "تلاش مجدد",
        actionListener: (() -> Unit) = { checkInternet() }
    ) {
        // The message goes to both the status text and the snackbar; LENGTH_INDEFINITE keeps the
        // bar up until its action is tapped.
        mManufacturer.statusText.text = message
        mManufacturer.progressBar.setGone()
        Snackbar.make(mManufacturer.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
            .setBackgroundTint(mActivity.resources.getColor(R.color.mColorBackground))
            .setActionTextColor(mActivity.resources.getColor(R.color.mColorAccent))
            .setTextColor(mActivity.resources.getColor(R.color.mColorTitleText))
            .setAction(action) { actionListener() }
            .show()
    }

    // Show not access to data center (offline and e.g. maintenance) (snack-bar)
    private fun haveNotDataCenterConnection() {
        // Reached when the usage request fails at the transport level; unlike haveError it offers
        // only an exit.
        mManufacturer.statusText.text =
            "سرور برنامه درحال تعمیر و بروزرسانی میباشد، لطفا دقایقی دیگر امتحان کنید."
        mManufacturer.progressBar.visibility = View.GONE
        Snackbar.make(
            mManufacturer.root,
            "سرور برنامه درحال تعمیر و بروزرسانی میباشد، لطفا دقایقی دیگر امتحان کنید.",
            Snackbar.LENGTH_INDEFINITE
        ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
            .setBackgroundTint(mActivity.resources.getColor(R.color.mColorBackground))
            .setActionTextColor(mActivity.resources.getColor(R.color.mColorAccent))
            .setTextColor(mActivity.resources.getColor(R.color.mColorTitleText))
            .setAction("خروج") {
                postDelayedRunnable(delay = 500L) { mActivity.finish() }
            }.show()
    }

    // Show not access to any networks (snack-bar)
    private fun haveNotInternet() {
        // Reached when no usable transport is found or the host list cannot be fetched or parsed;
        // its retry restarts at checkInternet.
        mManufacturer.statusText.text = "عدم برقراری ارتباط با اینترنت"
        mManufacturer.progressBar.visibility = View.GONE
        Snackbar.make(
            mManufacturer.root,
            "متاسفانه دستگاه شما به اینترنت متصل نمیباشد",
            Snackbar.LENGTH_INDEFINITE
        ).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
            .setBackgroundTint(mActivity.resources.getColor(R.color.mColorBackground))
            .setActionTextColor(mActivity.resources.getColor(R.color.mColorAccent))
            .setTextColor(mActivity.resources.getColor(R.color.mColorTitleText))
            .setAction("تلاش مجدد") { checkInternet() }.show()
    }

    // Check internet connection state
    @SuppressLint("MissingPermission")
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities are read; earlier versions fall back to
        // the deprecated NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(network) ?: return false
            // Only Wi-Fi, cellular or Ethernet transport counts, and this does not prove the
            // internet is reachable; the host request tests that next.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            // No active network means no connection, so the method returns false.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return when (activeNetworkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                else -> false
            }
        }
    }

    // Start activities last check
    private fun lastCheck() {
        // Both targets open through startNextActivity, so they start only after its delay.
        if (mActivity.mUserProvider.isLogin())
            startNextActivity(MainActivity::class.java)
        else startNextActivity(LoginActivity::class.java)
    }

    // Start the splash reveal animation
    private fun setupAnimation() {
        // Newer devices get a circular reveal and older ones a fade; either way checkInternet is
        // triggered from the animation callbacks, so the checks wait for the animation.
        if (mActivity.isLollipop()) {
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    view.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        // Width and height are zero until the first layout pass, so the reveal
                        // waits for onGlobalLayout, and the listener is removed at once so later
                        // layouts do not restart it.
                        override fun onGlobalLayout() {
                            startCircularAnimation(view, view.width, view.height)
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                }

                override fun onViewDetachedFromWindow(view: View) {}
            }
            // The reveal can start only after revealLayout is attached to a window.
            mManufacturer.revealLayout.addOnAttachStateChangeListener(listener)
        } else {
            startFadeAnimation()
        }
    }

    // Show banned device dialog
    private fun showBannedDialog() {
        // A ban takes priority over any update data in the same reply.
        mManufacturer.statusText.text = "دستگاه مسدود شد"
        mManufacturer.progressBar.setGone()
        val body =
            StringBuilder().append("\n").append(
                "کاربر عزیز، این دستگاه مربوط به حساب کاربری ${mActivity.mUserProvider.getUserId()} از طرف سیستم مسدود شده است. لطفا برای بررسی مشکل و رفع محدودیت با پشتیبانی تماس حاصل فرمایید."
            ).append("\n")

        // The dialog is not cancelable, so the user must choose between calling support and
        // exiting; both paths finish the activity.
        val dialog = AlertDialog.Builder(mActivity, R.style.Theme_AlertDialog)
            .setIcon(R.drawable.icon_block)
            .setTitle("دستگاه مسدود شد")
            .setMessage(body)
            .setCancelable(false)
            .setPositiveButton("تماس") { dia, _ ->
                dia.dismiss()
                mActivity.showShortToast("در حال پردازش تماس")
                // The dial screen opens 1000 ms after the toast, and the splash finishes 100 ms
                // after that.
                postDelayedRunnable(delay = 1000L) {
                    Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:02100000000")
                        mActivity.startActivity(this)
                        postDelayedRunnable(delay = 100L) { mActivity.finish() }
                    }
                }
            }
            .setNeutralButton("خروج") { dialog, _ ->
                dialog.dismiss()
                postDelayedRunnable(delay = 1000L) {
                    mActivity.finish()
                }
            }.create()
        dialog.show()
    }


    // Show need update dialog
    private fun showUpdateDialog(updateModel: UpdateModel) {
        mManufacturer.statusText.text = "نسخه جدید موجود است"
        mManufacturer.progressBar.setGone()
        var url = updateModel.link ?: "https://updates.example/download"
        if (updateModel.httpsRequire == true && url.startsWith("http://"))
            url = url.replace("http://", "https://")
        // A link without an http or https scheme skips the dialog, and the flow continues as if no
        // update existed.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            val details = updateModel.detail ?: "تغییراتی از سمت برنامه نویس گزارش نشده است"
            // A null isForce is treated as an optional update.
            val isForce = updateModel.isForce ?: false
            val body = StringBuilder().apply {
                if (isForce) append("دانلود:\n - \tاجباری")
                else append("دانلود:\n - \tاختیاری")
                append("\n")
                val note = updateModel.note
                if (note != null && note.isNotEmpty()) {
                    append("\n")
                    append("* نکات قابل توجه:\n")
                    // Each period-separated piece becomes one bullet; "A. B." splits into "A", "
                    // B" and "", which gives bullets A, B and an empty one.
                    for (m in note.split(".")) append(" - \t${m.trim()}\n")
                }
                append("\n")
                append("تغییرات جدید:\n")
                for (m in details.split(".")) append(" - \t${m.trim()}\n")
            }.append("\n")
            // The dialog is not cancelable, so for a forced update the download button is its only
            // action.
            val dialog = AlertDialog.Builder(mActivity, R.style.Theme_AlertDialog)
                .setIcon(R.drawable.icon_cloud_download_outline)
                .setTitle("نسخه جدید موجود است")
                .setMessage(body)
                .setCancelable(false).setPositiveButton("دانلود") { _, _ ->
                    download(url)
                }.create()
            // Only optional updates get the neutral button, and that button continues to
            // lastCheck.
            if (!isForce) {
                dialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    "فعلا نه!"
                ) { dialog, _ ->
                    dialog.dismiss()
                    mActivity.showShortToast("در حال بارگذاری برنامه...")
                    lastCheck()
                }
            }
            dialog.show()
        } else lastCheck()
    }

    // Bind the activity and layout, then start the splash animations
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        // These casts throw ClassCastException if the controller is bound to any other activity or
        // binding type.
        mActivity = activity as SplashActivity
        mManufacturer = manufacturer as SplashManufacturer
        // Gson is resolved from the Koin container through the activity.
        mGson = activity.get()
        // The SVG animation starts 500 ms after binding, independently of the reveal or fade set
        // up next.
        postDelayedRunnable(delay = 500L) {
            mManufacturer.animatedSvg.start()
        }
        setupAnimation()
    }

    // Start the given activity after a 2500 ms delay
    fun startNextActivity(cls: Class<*>) {
        // Passes a 2500 ms delay and withFinish = true to the activity's own startActivity
        // overload.
        mActivity.startActivity(
            cls,
            withDelay = 2500L,
            withFinish = true
        )
    }

    // Start circular reveal animation in LOLLIPOP and higher versions
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun startCircularAnimation(view: View, width: Int, height: Int) {
        val cx = width / 2
        val cy = height / 2
        // Example: a 1080 x 1920 view gives centre (540, 960) and final radius 1440; the radius
        // comes from the height only.
        val finalRadius = (cy * 1.5).toFloat()

        val anim =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius)
        // The view becomes visible and the check chain begins when the reveal starts, after its
        // 400 ms start delay, not when it ends.
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                view.setVisible()
                checkInternet()
            }
        })
        anim.duration = 900L
        anim.startDelay = 400L
        anim.interpolator = LinearInterpolator()
        anim.start()
    }

    // Start fade animation in JELLY-BEAN and higher versions
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun startFadeAnimation() {
        // Loads animation_show with a 3000 ms duration; the lambdas passed make revealLayout
        // visible and start checkInternet.
        mManufacturer.revealLayout.startAnimation(
            mActivity.loadAnimation(
                R.anim.animation_show,
                3000L,
                true,
                { mManufacturer.revealLayout.setVisible() },
                { checkInternet() })
        )
    }
}
