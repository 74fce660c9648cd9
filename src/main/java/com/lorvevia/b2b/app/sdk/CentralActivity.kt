/*
 * Base activity that every screen extends to get data binding, Koin-injected services and shared
 * helpers. onCreate inflates the subclass's layout() through DataBindingUtil, subscribes to the
 * hourly theme event bus, then hands the binding to viewAttached. onResume and onPause keep the
 * static mForegroundInstance pointing at the resumed activity, and that reference gates the hourly
 * theme dialog. The startActivity overload and applyTheme build intents, can clear the task or the
 * user session, and add the fade transition that finish also uses. The remaining members are
 * Android version checks, permission checks tied to private request codes, and status and
 * navigation bar sizing.
 */
package com.lorvevia.b2b.app.sdk

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.APIService
import com.lorvevia.b2b.api.utils.APIBodyUtils
import com.lorvevia.b2b.api.utils.APITokenUtils
import com.lorvevia.b2b.app.CentralCore
import com.lorvevia.b2b.app.dpToPx
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.database.DatabaseController
import com.lorvevia.b2b.database.DatabaseHolder
import com.lorvevia.b2b.provider.LiveDataProvider
import com.lorvevia.b2b.provider.UserProvider
import com.lorvevia.b2b.ui.splash.SplashActivity
import java.io.Serializable
import java.util.HashMap
import org.koin.android.ext.android.inject
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

@Keep
@Suppress("SpellCheckingInspection", "ProtectedInFinal", "MemberVisibilityCanBePrivate")
abstract class CentralActivity<VDB : ViewDataBinding> : AppCompatActivity() {

    companion object {

        /**
         * Window flag aliases, so subclasses can pass them to setScreenFlags without importing
         * WindowManager.
         */
        const val FLAG_FULLSCREEN = WindowManager.LayoutParams.FLAG_FULLSCREEN

        const val FLAG_LAYOUT_NO_LIMITS = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

        const val FLAG_SECURE = WindowManager.LayoutParams.FLAG_SECURE

        const val FLAG_TRANSLUCENT_NAVIGATION = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION

        const val FLAG_TRANSLUCENT_STATUS = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        /**
         * The request codes are private, so subclasses match results through
         * requestPermissionIsValid and requestSettingsIsValid instead of comparing numbers.
         */
        private const val REQUEST_PERMISSION_CODE = 1070

        private const val REQUEST_PERMISSION_SETTING = 1080

        private const val REQUEST_RESULT_CODE = 1280

        /**
         * Set in onResume and cleared in onPause, so it is non-null only while some
         * CentralActivity is resumed; it is static and shared by all subclasses.
         */
        @JvmField
        var mForegroundInstance: CentralActivity<*>? = null

    }

    /**
     * Each inject delegate resolves its dependency from Koin lazily, on first access, not when the
     * activity is constructed.
     */
    val mDBHolder by inject<DatabaseHolder>()

    val mDBController by inject<DatabaseController>()

    val mUserProvider by inject<UserProvider>()

    val mAPIService by inject<APIService>()

    val mAPIBodyUtils by inject<APIBodyUtils>()

    val mAPITokenUtils by inject<APITokenUtils>()

    val mLiveDataProvider by inject<LiveDataProvider>()

    val mShowcaseConfig by inject<ShowcaseConfig>()

    /**
     * Inflated once in onCreate; it must be a data binding layout whose generated binding class is
     * VDB.
     */
    @LayoutRes
    abstract fun layout(): Int

    /**
     * Called once at the end of onCreate, after the binding has its lifecycle owner, so subclasses
     * can bind views and observe LiveData here.
     */
    abstract fun viewAttached(binding: VDB)

    /**
     * Built lazily on the first hour event and reused afterwards; only its message changes between
     * events.
     */
    private var mHourDialog: AlertDialog? = null

    internal fun animationChangeView() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun initialThemeHourly() {
        // This activity is the lifecycle owner, and the callback only shows the dialog when
        // mForegroundInstance is non-null.
        CentralCore.getInstance().mEventBus.observe(this) { hour ->
            // Only notify while some activity of the app is in the foreground
            mForegroundInstance?.let { showHourChangeMessage(hour) }
        }
    }

    private fun showHourChangeMessage(hour: Int) {
        // Both buttons only dismiss the dialog, so keeping one instance never loses state.
        if (this@CentralActivity.mHourDialog == null) {
            this@CentralActivity.mHourDialog = AlertDialog.Builder(this@CentralActivity, R.style.Theme_AlertDialog)
                .setIcon(R.drawable.icon_color_lens).setTitle("پوسته زمان بندی شده").setCancelable(true)
                .setPositiveButton("اعمال تغییرات") { dialog, _ ->
                    (this@CentralActivity).showShortToastNullable("در حال اعمال پوسته")
                    dialog.dismiss()
                    postDelayedRunnable(500) {
                        // Restarts from SplashActivity in a cleared task, with "theme" stored
                        // under the "data" extra by startActivity.
                        startActivity(SplashActivity::class.java, clearTask = true, intentOnceExtra = "theme")
                    }
                }.setNegativeButton("فعلا بیخیال") { dialog, _ -> dialog.dismiss() }.create()
        }
        // A dialog that is already visible is dismissed and shown again after 500, so the new
        // hour's message is displayed freshly instead of being swapped in place.
        val isShown = (this@CentralActivity.mHourDialog?.isShowing ?: false)
        val message = "کاربر عزیز ساعت $hour است و برنامه از پوسته زمان بندی شده استفاده میکند، " +
                "لطفا در صورت نداشتن کاری مهم برای اعمال تغییرات برنامه را کاملا بسته و مجدد اجرا نمایید"
        if (isShown) {
            this@CentralActivity.mHourDialog?.dismiss()
            postDelayedRunnable(500) {
                this@CentralActivity.mHourDialog?.setMessage(message)
                this@CentralActivity.mHourDialog?.show()
            }
        } else {
            this@CentralActivity.mHourDialog?.setMessage(message)
            this@CentralActivity.mHourDialog?.show()
        }
    }

    fun applyTheme(
        cls: Class<*> = SplashActivity::class.java, withDelay: Long = 0, withFinish: Boolean = false, mode: Int? = null
    ) {
        // The night mode is set just before the launch, so the restarted task, cleared by
        // clearTask, comes up with the new mode; mode null keeps the current setting.
        Handler().postDelayed({
            mode?.let { AppCompatDelegate.setDefaultNightMode(it) }
            startActivity(cls, withFinish = withFinish, clearTask = true)
        }, withDelay)
    }

    /**
     * Only the first result is checked, so single-permission requests are assumed; an empty array
     * yields false.
     */
    fun checkPermissionDenied(grantResults: IntArray): Boolean = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED

    fun checkPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    fun checkPermissionGranted(grantResults: IntArray): Boolean = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

    @Suppress("MemberVisibilityCanBePrivate")
    override fun finish() {
        super.finish()
        animationChangeView()
    }

    val isCameraPermissionGranted
        get() = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    val isJellyBean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

    val isJellyBeanMR1 get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1

    val isJellyBeanMR2 get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2

    val isKitKat get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    val isKitKatWatch get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH

    val isLocationPermissionGranted
        get() = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun isLollipop() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    val isMarshmallow get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    val isNougat get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    val isOreo get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    val isPie get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    val isQ get() = Build.VERSION.SDK_INT >= 29

    val isReadSmsPermissionGranted
        get() = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_GRANTED

    val isRecordAudioPermissionGranted
        get() = ContextCompat.checkSelfPermission(
            this, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

    val isStoragePermissionGranted
        get() = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Infix and binds tighter than ==; for example uiMode 0x21 and mask 0x30 gives 0x20, which
     * equals UI_MODE_NIGHT_YES, so the result is true.
     */
    fun isNightMode(): Boolean = resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES

    val navigationBar: Int
        get() {
            // Reads the platform dimension by name; a non-positive id falls back to 56 converted
            // through dpToPx.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else dpToPx(56)
        }

    val statusBar: Int
        get() {
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else dpToPx(24)
        }

    fun hasSoftKeys(): Boolean {
        // Compares the full screen size with the size apps may draw in; any gap means system bars
        // take part of the screen.
        if (isJellyBeanMR1) {
            val display = windowManager.defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels
            // For example, a real height of 1920 and a usable height of 1794 leave 126, so soft
            // keys are reported.
            return realWidth - displayWidth > 0 || realHeight - displayHeight > 0
        }
        // On older versions, soft keys are inferred when the device has neither a permanent menu
        // key nor a hardware back key.
        val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        return !hasMenuKey && !hasBackKey
    }

    override fun onBackPressed() {
        // Calls finish directly instead of super, so back always closes the activity with the fade
        // transition.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the lifecycle owner is set and before viewAttached
        // receives it.
        val binding = DataBindingUtil.setContentView<VDB>(this, layout())
        binding.lifecycleOwner = this
        initialThemeHourly()
        viewAttached(binding)
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause so hour events arriving while the app is in the background show no
        // dialog.
        mForegroundInstance = null
    }

    override fun onResume() {
        super.onResume()
        mForegroundInstance = this
    }

    fun openApplicationSettings(activity: AppCompatActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // The result goes to the passed activity, so that activity's onActivityResult should check
        // requestSettingsIsValid.
        activity.startActivityForResult(intent, REQUEST_PERMISSION_SETTING)
    }

    fun requestPermission(vararg permissions: String) {
        // Results come back in onRequestPermissionsResult with REQUEST_PERMISSION_CODE, which
        // requestPermissionIsValid recognises.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE)
    }

    fun requestPermissionIsValid(requestCode: Int) = requestCode == REQUEST_PERMISSION_CODE

    fun requestSettingsIsValid(requestCode: Int) = requestCode == REQUEST_PERMISSION_SETTING

    fun setScreenFlags(vararg flags: Int) {
        flags.forEach {
            // The mask equals the value, so each call sets only that flag and leaves the window's
            // other flags unchanged.
            window.setFlags(it, it)
        }
    }

    fun setScreenFlags(flags: List<Int>) {
        flags.forEach {
            window.setFlags(it, it)
        }
    }

    fun setupNavigationBarSize(view: View) {
        // Only the height is changed; reassigning layoutParams makes the view apply it.
        val layoutParams = view.layoutParams
        layoutParams.height = navigationBar
        view.layoutParams = layoutParams
    }

    fun setupStatusBarSize(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = statusBar
        view.layoutParams = layoutParams
    }

    fun startActivity(
        cls: Class<*>,
        withDelay: Long? = null,
        withResult: Boolean = false,
        withResultCode: Int = REQUEST_RESULT_CODE,
        withFinish: Boolean = false,
        withAnimation: Boolean = true,
        withClearSession: Boolean = false,
        clearTask: Boolean = false,
        bundle: Bundle = Bundle(),
        extras: HashMap<String, CharSequence>? = null,
        intentOnceExtra: String? = null,
        intentExtraModel: Serializable? = null
    ) {
        // clearTask adds NEW_TASK with CLEAR_TASK, so the target becomes the root of a fresh task
        // and the existing activities are removed.
        val intent = Intent(this, cls)
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (intentExtraModel != null) intent.putExtra("data", intentExtraModel)
        extras?.forEach { intent.putExtra(it.key, it.value) }
        // Written after intentExtraModel under the same "data" key, so when both are given the
        // string replaces the model.
        if (intentOnceExtra != null) intent.putExtra("data", intentOnceExtra)
        // Any non-null delay, including 0, posts the launch; null launches at once.
        if (withDelay != null) postDelayedRunnable(withDelay) {
            // The session is cleared before the launch, so the new screen already sees the
            // signed-out state.
            if (withClearSession) mUserProvider.clearSession()
            if (withResult) startActivityForResult(intent, withResultCode)
            else startActivity(intent, bundle)
            if (withAnimation) animationChangeView()
            // finish runs after the launch, so a finishing caller still starts its target.
            if (withFinish) finish()
        }
        else {
            if (withClearSession) mUserProvider.clearSession()
            if (withResult) startActivityForResult(intent, withResultCode)
            else startActivity(intent, bundle)
            if (withAnimation) animationChangeView()
            if (withFinish) finish()
        }
    }

}
