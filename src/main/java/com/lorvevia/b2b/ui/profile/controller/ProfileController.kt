/*
 * Shows the signed-in user's profile: it fetches the user's information, fills the bound layout,
 * places a map marker at the stored location, and drives a scroll-linked header animation.
 * setManufacturer must run first, because it sets the lateinit activity and binding that every
 * other method reads, and it then starts the first loadInformation call. loadInformation reports
 * progress through updateStatus, which switches the shared loading layout between its loading,
 * failed, empty and content states. A cached edit dialog collects a new national code, and the
 * companion's handlers validate it, post it, and report the server's result code.
 */
package com.lorvevia.b2b.ui.profile.controller

import android.content.DialogInterface
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import com.github.florent37.kotlin.pleaseanimate.PleaseAnim
import com.github.florent37.kotlin.pleaseanimate.please
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationAboveOf
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationLeftOf
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationRightOfParent
import com.github.florent37.kotlin.pleaseanimate.core.rotation.RotationExpectationValue
import com.google.android.material.progressindicator.ProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.api.model.UserInformationModel
import com.lorvevia.b2b.app.CentralCoreJava
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.dpToPx
import com.lorvevia.b2b.app.formatThousands
import com.lorvevia.b2b.app.getScreenWidth
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showError
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.showToast
import com.lorvevia.b2b.databinding.ProfileManufacturer
import com.lorvevia.b2b.ui.profile.ProfileActivity
import com.lorvevia.b2b.utility.StaticObjects
import org.osmdroid.api.IMapController
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

class ProfileController : CentralController() {

    /**
     * Set once in setManufacturer; the companion handlers reach the API service, body builders and
     * toasts through this reference.
     */
    lateinit var activity: ProfileActivity
    /**
     * The bound layout, set in setManufacturer; onPause, onDetach and onResume read its map, so
     * they need setManufacturer to have run first.
     */
    lateinit var manufacturer: ProfileManufacturer
    lateinit var mapController: IMapController
    /**
     * Assigned only when getEditDialog first builds the dialog, so it must not be read before that
     * call.
     */
    lateinit var nationalCodeProgress: ProgressIndicator
    /**
     * Filled by onConfirmClick just before the edit request is sent, as either the shown national
     * code or "-1" when the profile shows the not-registered label.
     */
    var currentNationalCode = ""
    var newNationalCode = ""
    /**
     * Built on first use by getEditDialog and reused afterwards, so text typed into the input
     * stays there unless the cancel handler clears it.
     */
    var dialog: AlertDialog?=null

    override fun onPause() {
        manufacturer.map.onPause()
    }

    override fun onDetach() {
        manufacturer.map.onDetach()
    }

    override fun onResume() {
        manufacturer.map.onResume()
    }

    /**
     * Builds the national-code dialog only once and returns the same instance on later calls,
     * hiding its progress indicator on every call. The positive button gets a null listener here,
     * and its real listener is attached in onShow. That lets onConfirmClick keep the dialog open
     * on invalid input or failure. The dialog is dismissed only on a success result or by the
     * cancel button.
     */
    fun getEditDialog(): androidx.appcompat.app.AlertDialog {
        if (dialog == null){
            val layout =
                LayoutInflater.from(activity).inflate(R.layout.dialog_editor, null)
            val img_icon: AppCompatImageView = layout.findViewById(R.id.icon)!!
            val txt_desc: TextView = layout.findViewById(R.id.header)!!
            val txt_value: TextInputEditText = layout.findViewById(R.id.input)!!
            nationalCodeProgress = layout.findViewById(R.id.progress)!!
            img_icon.setImageResource(R.drawable.icon_text_fields)
            txt_desc.text = "کد ملی جدید را وارد نمایید:"
            // The number input type together with a digits-only key listener limits typing to 0 to
            // 9, so the validator only ever sees digit strings.
            txt_value.inputType = InputType.TYPE_CLASS_NUMBER
            txt_value.keyListener = DigitsKeyListener.getInstance("0123456789")
            // Not cancelable, so back presses and outside taps cannot close it; closing goes only
            // through the two buttons.
            dialog = AlertDialog.Builder(activity, R.style.Theme_AlertDialog)
                .setCancelable(false)
                .setIcon(R.drawable.icon_edit)
                .setTitle("ویرایش:")
                .setView(layout)
                .setPositiveButton("اعمال تغییرات", null)
                .setNegativeButton(
                    "لغو"
                ) { dialogInterface, i ->
                    onNegativeClick(
                        txt_value,
                        this,
                        dialogInterface,
                        i
                    )
                }
                .create()
            // The positive button exists only after the dialog is shown, so its click handler must
            // be wired here and not at build time.
            dialog!!.setOnShowListener {
                onDialogShow(this, txt_value, it)
            }
        }

        // Runs on every call, not just the first, so a reopened dialog does not show a spinner
        // left over from a previous request.
        nationalCodeProgress.hide()
        return dialog!!
    }


    /**
     * Casts the generic activity and binding to their profile types, so passing any other types
     * throws ClassCastException. It sets up the status bar, builds the collapse animation, wires
     * the listeners, and starts the first load.
     */
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        this.activity = activity as ProfileActivity
        this.manufacturer = manufacturer as ProfileManufacturer

        if (this.activity.isLollipop())
            this.activity.setupStatusBarSize(this.manufacturer.statusBar)
        else
            this.manufacturer.statusBar.setGone()

        // On Lollipop and later the photo sits lower (29 dp from the top) and the toolbar is
        // taller (80 dp against 56 dp), leaving room for the status-bar spacer kept above.
        val backgroundHeight = if (activity.isLollipop()) 29.0f else 5.0F
        val toolbarSize = if (activity.isLollipop()) 80 else 56
        // Eight tenths of the screen width, divided first: for example, 1080 px gives 1080 / 10 =
        // 108, then 108 * 8 = 864 px.
        val shrunkWidth = getScreenWidth(activity) / 10 * 8

        // Describes the fully collapsed header. Each block gives a view's end state, and onScroll
        // blends toward it by the scroll fraction.
        val anim = please {
            animate(manufacturer.freeSpace).toBe {
                height(dpToPx(toolbarSize), null, Gravity.TOP)
                alpha(0.0f)
            }

            animate(manufacturer.backgroundSpace).toBe {
                height(dpToPx(toolbarSize), Gravity.START, Gravity.TOP)
                if (!activity.isLollipop())
                    topOfParent()
            }

            animate(manufacturer.photoBackground).toBe {
                alpha(0.0f)
            }

            animate(manufacturer.txtMoshtariNo).toBe {
                alpha(0.0f)
            }

            animate(manufacturer.layoutMN).toBe {
                // place above the address card
                val expectation = PositionAnimExpectationAboveOf(manufacturer.cvAddress)
                expectations.add(expectation)
                // The negative margin pulls the card 32 dp down so it overlaps the address card.
                // Clearing the pixel margin leaves the dp value as the only offset.
                expectation.marginDp = -32.0f
                expectation.marginPx = null
                width(shrunkWidth)
                alpha(0.8f)
            }

            animate(manufacturer.photoProfile).toBe {
                topOfParent(backgroundHeight)
                // align to the right of the parent
                val expectation = PositionAnimExpectationRightOfParent()
                expectations.add(expectation)
                expectation.marginDp = 55.0f
                expectation.marginPx = null
                // One full turn, so the photo spins as it shrinks to 46 dp and ends at its
                // starting angle.
                expectations.add(RotationExpectationValue(360.0f))
                height(dpToPx(46))
                width(dpToPx(46))
            }

            // The name is positioned relative to the photo, so it moves with the photo's animated
            // position and stays on its vertical center.
            animate(manufacturer.textYourName).toBe {
                // place left of the profile photo
                val expectation = PositionAnimExpectationLeftOf(manufacturer.photoProfile)
                expectations.add(expectation)
                expectation.marginDp = 13.0f
                expectation.marginPx = null
                sameCenterVerticalAs(manufacturer.photoProfile)
            }

            animate(manufacturer.location).toBe {
                sameCenterVerticalAs(manufacturer.textYourName)
                alpha(0.0f)
            }
        }

        manufacturer.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScroll(anim, v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        manufacturer.photoProfile.setOnClickListener { onPhotoClick(this, it) }
        // The retry button in the failure state repeats the same request.
        manufacturer.loadingLayout.btnRefresh.setOnClickListener { loadInformation() }
        loadInformation()
    }

    /**
     * Shows the loading state and posts the information request. It then fills the layout from the
     * UserInformationModel, sets each missing or blank field to the not-registered label, and
     * shows the map only when a location is present. Any failure or unsuccessful response leaves
     * the loading layout showing its retry view.
     */
    fun loadInformation() {

        updateStatus(APIResponseStatus.IS_LOADING)
        val body = activity.mAPIBodyUtils.information()
        activity.mAPIService.postInformation(
            body, {
                updateStatus(APIResponseStatus.IS_FAILED)
            }, {
                // A null response is shown as a failure, with the retry button.
                if (it == null) updateStatus(APIResponseStatus.IS_FAILED)
                it?.let {
                    if (it.isSuccess) {
                        // A null model still goes through setUserInformation and IS_SUCCESS, but
                        // none of the photo, credit, type or map views below are touched.
                        val model = it.extras as UserInformationModel?
                        manufacturer.setUserInformation(model)
                        model?.let {
                            manufacturer.photoProfile.loadImage(
                                StaticObjects.uploadHostUrl + "upload/profile/" + it.userNo + ".jpg",
                                R.drawable.photo_profile
                            )

                            val notRegistered = "ثبت نشده است"
                            if (it.credits != null) {
                                // A missing status becomes "-", and both "-" and "" fall back to
                                // the not-registered label.
                                val status = (it.credits.status ?: "-").let {
                                    if (it == "-" || it == "")
                                        "ثبت نشده است"
                                    else
                                        it
                                }
                                manufacturer.txtCreditStatus.setText(status)

                                // A null balance defaults to "0", so it shows as a formatted zero
                                // with the currency word. Only an empty string gets the
                                // not-registered label.
                                val credit = (it.credits.creditBalance ?: "0").let {
                                    if (it == "")
                                        "ثبت نشده است"
                                    else
                                        "${it.formatThousands()} تومان"
                                }
                                manufacturer.txtCreditPrice.setText(credit)
                            } else {
                                manufacturer.txtCreditStatus.setText("ثبت نشده است")
                                manufacturer.txtCreditPrice.setText("ثبت نشده است")
                            }

                            // "0" gives one account-type label and any other non-empty value gives
                            // the other. A null, "-" or empty value gives the not-registered
                            // label.
                            val userType = (it.userType ?: "-").let {
                                when (it) {
                                    "-" -> "ثبت نشده است"
                                    "" -> "ثبت نشده است"
                                    "0" -> "حساب کاربری غذایی"
                                    else -> "حساب کاربری دارویی"
                                }
                            }
                            manufacturer.txtUserType.setText(userType)


                            val typeOfOwnership = (it.typeOfOwnership ?: "-").let {
                                when (it) {
                                    "-" -> notRegistered
                                    "" -> notRegistered
                                    else -> it
                                }
                            }
                            manufacturer.txtTypeOfOwnership.setText(typeOfOwnership.toString())


                            val lat = it.latitude ?: 0.0
                            val lng = it.longitude ?: 0.0

                            // A coordinate of exactly 0.0, whether stored or defaulted from null,
                            // counts as no location. A point with either coordinate at zero hides
                            // the map.
                            if (lat != 0.0 && lng != 0.0) {
                                // Uses the tile URL from the b2b.tiles.url system property when it
                                // is set, with zoom 0 to 19, 256 px PNG tiles. Otherwise it uses
                                // osmdroid's standard MAPNIK source.
                                manufacturer.map.setTileSource(System.getProperty("b2b.tiles.url")
                                    ?.let { XYTileSource("Mapnik", 0, 19, 256, ".png", arrayOf(it)) } ?: TileSourceFactory.MAPNIK)
                                // Both zoom buttons and multi-touch are turned off, so the map
                                // stays at the fixed zoom of 19 around the marker.
                                manufacturer.map.setBuiltInZoomControls(false)
                                manufacturer.map.setMultiTouchControls(false)
                                mapController = manufacturer.map.controller
                                mapController
                                    .setZoom(19.0)

                                val startPoint = GeoPoint(lat, lng)
                                val startMarker = Marker(manufacturer.map)
                                startMarker.setPosition(startPoint)
                                // Anchors the icon at its horizontal center and bottom edge, so
                                // the icon's tip sits on the coordinate.
                                startMarker.setAnchor(
                                    0.5f,
                                    1.0f
                                )

                                startMarker.setIcon(activity.resources.getDrawable(R.drawable.icon_baseline_my_location))
                                // Clearing the overlays first keeps reloads from adding another
                                // marker each time.
                                manufacturer.map.overlays.clear()
                                manufacturer.map.overlays.add(startMarker)
                                manufacturer.map.invalidate()
                                mapController
                                    .setCenter(startPoint)
                                manufacturer.map.setVisible()

                                // On versions before Lollipop the map is hidden again right after
                                // being shown, so it appears only on Lollipop and later.
                                if (!activity.isLollipop())
                                    manufacturer.map.setGone()
                            } else
                                manufacturer.map.setGone()
                        }

                        updateStatus(APIResponseStatus.IS_SUCCESS)
                    } else {
                        updateStatus(APIResponseStatus.IS_FAILED)
                        activity.showShortToastNullable(it.message)
                    }
                }
            }
        )


    }

    /**
     * Switches the shared loading layout between its states. IS_LOADING shows the spinner,
     * IS_FAILED swaps the spinner for the no-network view, and IS_EMPTY shows the empty view.
     * IS_SUCCESS hides the whole overlay and may show a one-time hint. Any other status changes
     * nothing.
     */
    fun updateStatus(status: APIResponseStatus) {
        when (status) {
            APIResponseStatus.IS_LOADING -> {
                manufacturer.loadingLayout.loadingRoot.setVisible()
                manufacturer.loadingLayout.loaderPrg.setVisible()
                manufacturer.loadingLayout.layoutEmpty.setGone()
                manufacturer.loadingLayout.layoutHaveNotNetwork.setGone()
            }
            APIResponseStatus.IS_SUCCESS -> {
                manufacturer.loadingLayout.loadingRoot.setGone()

                // The 400 ms delay lets the overlay hide and the content lay out before the
                // showcase measures the target view.
                postDelayedRunnable(delay = 400) {
                    // generate HINT
                    val materialShowcaseSequence = MaterialShowcaseSequence(activity, "profileHint")

                    if (!materialShowcaseSequence.hasFired()) {
                        materialShowcaseSequence.setConfig(activity.mShowcaseConfig)
                        val builder = manufacturer.textYourName.createShowcaseBuilder(
                            "چنانچه هر کدام از اطلاعات مربوط به شما اشتباه بود با پشتیبانی تماس گرفته و در جهت تصحیح آن اقدام فرمایید"
                        )
                        builder.setGravity(Gravity.CENTER)
                        materialShowcaseSequence.addSequenceItem(builder.build())
                        materialShowcaseSequence.start()
                    }
                }
            }
            // Leaves loadingRoot untouched and relies on IS_LOADING having already made it
            // visible.
            APIResponseStatus.IS_FAILED -> {
                manufacturer.loadingLayout.loaderPrg.setGone()
                manufacturer.loadingLayout.layoutEmpty.setGone()
                manufacturer.loadingLayout.layoutHaveNotNetwork.setVisible()
            }
            APIResponseStatus.IS_EMPTY -> {
                manufacturer.loadingLayout.loadingRoot.setVisible()
                manufacturer.loadingLayout.layoutHaveNotNetwork.setGone()
                manufacturer.loadingLayout.layoutEmpty.setVisible()
            }
            else -> {
            }
        }
    }

    companion object {

        /**
         * Only shows a toast; the photo is not changed.
         */
        fun onPhotoClick(controller: ProfileController, view: View?) {
            controller.activity.showShortToastNullable("انتخاب عکس از گالری (به زودی)")
        }

        fun onScroll(
            animation: PleaseAnim,
            scrollView: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Scrolling through two thirds of the maximum scroll amount reaches a fraction of 1.0.
            // For example, with maxScrollAmount 600, scrollY 200 gives 200 * 1.5 / 600 = 0.5, and
            // 400 gives 1.0. Only the vertical offset is used.
            val percent = scrollY * 1.5f / scrollView.maxScrollAmount
            animation.setPercent(percent)
        }

        fun onDialogShow(controller: ProfileController, text: TextInputEditText, dialogInterface: DialogInterface) {
            // Replacing the button's click listener stops AlertDialog's automatic dismiss, so the
            // dialog stays open unless onConfirmClick closes it.
            controller.dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
                onConfirmClick(text, controller, view)
            }
        }

        /**
         * Clears the input and hides the spinner before dismissing, so the cached dialog reopens
         * empty.
         */
        fun onNegativeClick(text: TextInputEditText, controller: ProfileController, dialogInterface: DialogInterface, which: Int) {
            text.setText("")
            controller.nationalCodeProgress.hide()
            dialogInterface.dismiss()
        }

        /**
         * Rejects input that fails the national-code check and shows an inline error. Otherwise it
         * records the old and new codes, shows the spinner, and posts the edit request. Every
         * response, including an empty one, ends with a toast and a hidden spinner. The dialog
         * closes only for code 1007 with isSuccess.
         */
        fun onConfirmClick(
            text: TextInputEditText,
            controller: ProfileController,
            view: View
        ) {
            if (!CentralCoreJava.validateMelliCode(text.text.toString())) {
                showError(text, "شماره ملی معتبر نمیباشد")
            } else {
                // The old code is read back from the profile text. When it shows the
                // not-registered label, "-1" is sent in its place.
                controller.currentNationalCode =
                        if (controller.manufacturer.txtMelli.text.toString() == "ثبت نشده است")
                            "-1"
                        else
                            controller.manufacturer.txtMelli.text.toString()
                controller.newNationalCode = text.text.toString()

                controller.nationalCodeProgress.show()
                controller.nationalCodeProgress.show()

                val body = controller.activity.mAPIBodyUtils.edit(controller.currentNationalCode, controller.newNationalCode)
                controller.activity.mAPIService.postEdit(body,
                    {
                        controller.nationalCodeProgress.setGone()
                        controller.activity.showShortToast("خطایی رخ داد، لطفا مجدد امتحان کنید")
                    }, {

                        it?.let {
                            // Codes 1007 to 1010 each map to their own message, and any other code
                            // gets a generic unknown-status message.
                            val message = when (it.code) {
                                1007 -> "ویرایش ثبت شد، منتظر بررسی کارشناسان ما باشید"
                                1008 -> "شما مجاز به ویرایش نمی باشید"
                                1009 -> "این درخواست از قبل وجود دارد، لطفا منتظر بمانید تا کارشناسان ما نتیجه را به شما اعلام کنند"
                                1010 -> "ویرایش انجام نشد لطفا مجدد امحان کنید"
                                else -> "وضعیت نامعلوم"
                            }

                            controller.activity.showShortToast(message)

                            if (it.code == 1007 && it.isSuccess) {
                                // Goes through getEditDialog and not the field directly; since the
                                // dialog already exists, this returns the cached instance.
                                controller.getEditDialog().dismiss()
                            }
                        } ?: controller.activity.showShortToast("عملیات ناموفق")

                        // Runs for null and non-null responses alike. A null response shows the
                        // failure toast through the elvis branch first.
                        controller.nationalCodeProgress.hide()
                    }
                )
            }
        }
    }
}
