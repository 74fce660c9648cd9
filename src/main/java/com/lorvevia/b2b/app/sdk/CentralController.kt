/*
 * Base for controllers: a MinooObservable holding a string-to-text extras map, an abstract
 * setManufacturer hook taking an activity and binding, and empty lifecycle callbacks.
 */
package com.lorvevia.b2b.app.sdk

import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding

@Keep
abstract class CentralController: MinooObservable() {

    val extras: HashMap<String,CharSequence> = HashMap()

    abstract fun setManufacturer(activity: CentralActivity<*>, binding: ViewDataBinding)

    open  fun onResume(){}
    open  fun onDetach(){}
    open  fun onPause(){}
    open  fun onDestroy(){}
    open  fun onRestart(){}

}
