package com.lorvevia.b2b.app.sdk

import androidx.annotation.Keep
import androidx.databinding.Observable
import androidx.lifecycle.LifecycleObserver

/**
 * An [Observable] for [androidx.databinding.Bindable] fields that is also a [LifecycleObserver].
 *
 * To notify about changed fields, call [.notifyChange]
 * or [.notifyPropertyChanged].
 */
@Keep
interface BaseObservable : Observable , LifecycleObserver {



    /**
     * MinooObservable calls this on itself from its init block, before any property-changed
     * callback can be registered.
     */
    fun setDelegator(baseObservable: BaseObservable)

    /**
     * Notify observers that all properties of this instance have changed.
     */
    fun notifyChange()

    /**
     * Notify observers that a specific property has changed. The getter for the property
     * that changes should be marked with [androidx.databinding.Bindable] to generate a field in
     * `BR` to be used as `propertyId`.
     *
     * @param propertyId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(propertyId: Int)

}
