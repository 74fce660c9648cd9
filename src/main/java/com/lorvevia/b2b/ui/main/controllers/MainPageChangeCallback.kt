package com.lorvevia.b2b.ui.main.controllers

import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps the slider's indicator dot on the page shown, whether it was swiped or auto-scrolled.
 */
class MainPageChangeCallback(private val controller: MainController) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        controller.sliderIndicator.setSelected(position)
    }
}
