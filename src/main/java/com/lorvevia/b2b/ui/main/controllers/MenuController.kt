/*
 * Animates the main screen's side menu closing and supplies the listener that finishes its
 * opening, keeping the menuOpen flag and the menu button's enabled state in step with those
 * animations. setManufacturer must run first: it binds the activity and layout, takes the base
 * layout's GradientDrawable and fills in the user's name and avatar, and the other methods read
 * the lateinit fields it sets. closeMenu fades and slides the menu items, shrinks the avatar and
 * slides the home layout back to 0. When that ends, it restores the status bar, flat corners and
 * menu icon. OpenMenuListener does the reverse around an opening animation and, on first use,
 * plays a hint sequence over the first four menu rows.
 */
package com.lorvevia.b2b.ui.main.controllers

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import androidx.core.view.get
import androidx.databinding.ViewDataBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import animation.AnimatorDelayHelper
import animation.AnimatorPlayHelper
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.dpToPx
import com.lorvevia.b2b.app.getScreenWidth
import com.lorvevia.b2b.app.loadAnimationDefaults
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.MainManufacturer
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter
import com.lorvevia.b2b.utility.StaticObjects
import org.koin.android.ext.android.get
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

class MenuController : CentralController() {

    /**
     * Set by casting in setManufacturer, so any activity other than MainActivity fails there with
     * a ClassCastException.
     */
    lateinit var mActivity: MainActivity
    lateinit var mManufacturer: MainManufacturer
    var menuWidth = 0f
    /**
     * Changes only when an animation ends: false at the end of closeMenu's home-layout slide, true
     * at the end of OpenMenuListener. While either animation runs, it still holds the previous
     * state.
     */
    var menuOpen = false

    /**
     * Resolved through Koin in setManufacturer and given this controller's activity.
     */
    var menuAdapter: MenuAdapter? = null

    /**
     * Must be called before any other member, because every lateinit field read elsewhere is
     * assigned here.
     */
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        this.mActivity = activity as MainActivity
        this.mManufacturer = manufacturer as MainManufacturer
        // The adapter comes from the activity's Koin container, so a missing definition fails here
        // instead of later.
        menuAdapter = activity.get<MenuAdapter>()
        menuAdapter?.mActivity = this.mActivity

        // The same drawable instance is kept and later mutated by applyCornerRadius. The cast
        // throws if baseLayout's background is not a GradientDrawable.
        gradientDrawable = this.mManufacturer.baseLayout.background as GradientDrawable
        // Stores 80 percent of the screen width as a float, dividing by 100 before multiplying by
        // 80.
        menuWidth = (getScreenWidth(activity) / 100 * 80).toFloat()

        this.mManufacturer.menuLayout.nameText.text =
            this.mActivity.mUserProvider.getName()
        // The "%1$" placeholder is replaced by StaticObjects.uploadHostUrl (which ends with "/"),
        // and then userId is appended.
        this.mManufacturer.menuLayout.avatar.loadImage(
            "%1\$".replace("%1\$", StaticObjects.uploadHostUrl) + this@MenuController.mActivity.mUserProvider.getUserId(),
            placeholder = R.drawable.photo_profile
        )
    }

    /**
     * Plays every closing animation at once with no start delay. The menu list, version text,
     * avatar and name each get a 300 ms change, and the home layout gets a 400 ms slide back to 0.
     */
    fun closeMenu() {
        val fadeOutAnimation =
            ObjectAnimator.ofFloat(mManufacturer.menuLayout.menuList, "alpha", 0f)
        val translateAnimation =
            ObjectAnimator.ofFloat(
                mManufacturer.menuLayout.menuList,
                "translationX",
                dpToPx(40).toFloat()
            )

        // The same 300 ms duration is used for the version text, avatar and name below, so the
        // menu content fades and moves in step.
        fadeOutAnimation.duration = 300
        translateAnimation.duration = 300

        fadeOutAnimation.startDelay = 0
        AnimatorPlayHelper.playTogether(
            AnimatorDelayHelper.withDelay(translateAnimation, 0L),
            fadeOutAnimation,
            translateAnimation
        )

        //region :: menu title animation
        val versionFadeAnimation = ObjectAnimator.ofFloat(
            mManufacturer.menuLayout.versionText,
            "alpha",
            0f
        )
        val versionSlideAnimation = ObjectAnimator.ofFloat(
            mManufacturer.menuLayout.versionText,
            "translationX",
            dpToPx(150).toFloat()
        )

        versionFadeAnimation.duration = 300
        versionSlideAnimation.duration = 300

        versionFadeAnimation.startDelay = 0
        AnimatorPlayHelper.playTogether(
            AnimatorDelayHelper.withDelay(versionSlideAnimation, 0L),
            versionFadeAnimation,
            versionSlideAnimation
        )
        //endregion

        //region :: menu image animation
        val animationCircleImageX = ObjectAnimator.ofFloat(
            mManufacturer.menuLayout.avatar,
            "scaleX",
            0.5f
        )
        // Both axes scale to 0.5 together, so the avatar shrinks to half size without distortion.
        val animationCircleImageY = ObjectAnimator.ofFloat(
            mManufacturer.menuLayout.avatar,
            "scaleY",
            0.5f
        )

        animationCircleImageX.duration = 300
        animationCircleImageY.duration = 300

        animationCircleImageX.startDelay = 0
        AnimatorPlayHelper.playTogether(
            AnimatorDelayHelper.withDelay(animationCircleImageY, 0L),
            animationCircleImageX,
            animationCircleImageY
        )
        //endregion

        //region :: menu username animation
        val animationUserName = ObjectAnimator.ofFloat(
            mManufacturer.menuLayout.nameText,
            "translationX",
            -(180).toFloat()
        )

        // The -180 offset is applied in raw pixels, unlike the dpToPx offsets used for the menu
        // list and version text.
        animationUserName.duration = 300
        animationUserName.startDelay = 0
        animationUserName.interpolator = FastOutSlowInInterpolator()
        animationUserName.start()
        //endregion

        mManufacturer.menuButton.isEnabled = false

        // The menu button is disabled just above and only re-enabled in this animation's end
        // listener, so it cannot be tapped again mid-close. Translating homeLayout to 0 returns it
        // to its resting position.
        val positionAnimation =
            ObjectAnimator.ofFloat(mManufacturer.homeLayout, "translationX", 0f)
        positionAnimation.duration = 400
        positionAnimation.interpolator = LinearOutSlowInInterpolator()
        positionAnimation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The status bar fades back in after a 700 ms delay and is made VISIBLE when that
                // animation starts playing, mirroring the hide done in OpenMenuListener.
                if (mActivity.isLollipop()) {
                    mManufacturer.statusBar.startAnimation(mActivity.loadAnimationDefaults(
                        R.anim.animation_show,
                        delay = 700,
                        playListener = {
                            mManufacturer.statusBar.visibility = View.VISIBLE
                        }
                    ))
                }

                menuOpen = false
                mManufacturer.menuButton.isEnabled = true
                // The trailing lambda binds to onEnded, so the icon is swapped only after the hide
                // animation finishes, and the show animation then reveals the new icon.
                menuAnimation(R.anim.animation_hide_menu) {
                    mManufacturer.menuButton.setImageResource(R.drawable.icon_menu)
                    menuAnimation(R.anim.animation_show_menu)
                }
                // Removes the rounded corners that OpenMenuListener applied at the start of
                // opening.
                applyCornerRadius(0f)
            }


            override fun onAnimationCancel(animation: Animator) {
            }
        })
        positionAnimation.start()
    }

    /**
     * Loads the animation through loadAnimationDefaults and runs it on the menu button.
     * setListener fires when it starts playing and onEnded when it finishes, and both default to
     * doing nothing.
     */
    protected fun menuAnimation(
        animId: Int,
        setListener: () -> Unit = {},
        onEnded: () -> Unit = {}
    ) {
        mManufacturer.menuButton.startAnimation(
            mActivity.loadAnimationDefaults(
                animId,
                playListener = { setListener() },
                endListener = { onEnded() }
            )
        )
    }

    /**
     * Changes the shared drawable in place and assigns it back as baseLayout's background. Calling
     * this before setManufacturer throws UninitializedPropertyAccessException.
     */
    internal fun applyCornerRadius(radius: Float) {
        gradientDrawable.cornerRadius = radius
        mManufacturer.baseLayout.background = gradientDrawable
    }

    lateinit var gradientDrawable: GradientDrawable

    /**
     * Holds the controller instead of being an inner class, so every change goes through the
     * controller's public and internal members.
     */
    class OpenMenuListener(private val controller: MenuController) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        /**
         * Marks the menu open, re-enables the button and swaps the icon to the arrow using the
         * same hide-then-show pattern as closeMenu.
         */
        override fun onAnimationEnd(animation: Animator) {
            controller.menuOpen = true

            controller.mManufacturer.menuButton.isEnabled = true
            controller.menuAnimation(R.anim.animation_hide_menu) {
                controller.mManufacturer.menuButton.setImageResource(R.drawable.icon_arrow_right)
                controller.menuAnimation(R.anim.animation_show_menu)
            }

            controller.mActivity.apply {
                // The "mainMenuHint" key lets the showcase library remember that this sequence has
                // played, so hasFired stops it from repeating.
                val sequence = MaterialShowcaseSequence(this, "mainMenuHint")
                if (!sequence.hasFired()) {
                    // Indexing the first four children requires menuList to hold at least four
                    // rows. Otherwise androidx's ViewGroup.get throws IndexOutOfBoundsException.
                    val profileRow =
                        controller.mManufacturer.menuLayout.menuList[0]
                    val invoicesRow =
                        controller.mManufacturer.menuLayout.menuList[1]
                    val chequesRow =
                        controller.mManufacturer.menuLayout.menuList[2]
                    val historyRow =
                        controller.mManufacturer.menuLayout.menuList[3]

                    // Each item uses the activity's shared showcase config and places its hint
                    // text at Gravity.TOP.
                    sequence.config = this.mShowcaseConfig
                    sequence.addSequenceItem(
                        profileRow.createShowcaseBuilder(
                            "اطلاعات مربوط به حساب کاربری خود را میتوانید در این قسمت مشاهده کنید"
                        ).also {
                            it.showcaseView.setGravity(Gravity.TOP)
                        }.build()
                    )
                    sequence.addSequenceItem(
                        invoicesRow.createShowcaseBuilder(
                            "لیستی از فاکتورهایی که از سمت شما تسویه نشده است در این قسمت قابل نمایش است"
                        ).also {
                            it.showcaseView.setGravity(Gravity.TOP)
                        }.build()
                    )
                    sequence.addSequenceItem(
                        chequesRow.createShowcaseBuilder(
                            "لیستی از چک های شما قابل نمایش است"
                        ).also {
                            it.showcaseView.setGravity(Gravity.TOP)
                        }.build()
                    )
                    sequence.addSequenceItem(
                        historyRow.createShowcaseBuilder(
                            "سوابق خرید و تراکنش های شما در این قسمت قابل نمایش است"
                        ).also {
                            it.showcaseView.setGravity(Gravity.TOP)
                        }.build()
                    )

                    // Items play in the order they were added, from the first menu row to the
                    // fourth.
                    sequence.start()
                }
            }

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        /**
         * Hides the status bar after a 100 ms delay when isLollipop() is true, setting it
         * INVISIBLE once that animation ends.
         */
        override fun onAnimationStart(animation: Animator) {
            controller.mActivity.apply {
                if (isLollipop()) {
                    controller.mManufacturer.statusBar.startAnimation(
                        loadAnimationDefaults(
                            R.anim.animation_hide,
                            delay = 100,
                            endListener = {
                                controller.mManufacturer.statusBar.visibility = View.INVISIBLE
                            }
                        )
                    )
                }
            }
            // Rounds the base layout's corners as soon as opening starts; closeMenu resets them to
            // 0 when the home layout has slid back.
            controller.applyCornerRadius(32f)
        }
    }

}
