/*
 * ViewModel that implements BaseObservable by forwarding every callback and notify call to a
 * private BaseNotifiableObservable, passing itself to it through setDelegator in init.
 */
package com.lorvevia.b2b.app.sdk

import androidx.annotation.Keep
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel

@Keep
open class MinooObservable : ViewModel(), BaseObservable {


    override fun setDelegator(baseObservable: BaseObservable) {
        this.observable.setDelegator(baseObservable)
    }

    /**
     * Declared before the init block so it is already built when setDelegator runs there; property
     * initializers and init blocks run in source order.
     */
    private val observable: BaseNotifiableObservable<Any?> = BaseNotifiableObservable()

    init {
        setDelegator(this)
    }


    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        this.observable.addOnPropertyChangedCallback(callback)
    }

    override fun notifyChange() {
        this.observable.notifyChange()
    }

    override fun notifyPropertyChanged(propertyId: Int) {
        this.observable.notifyPropertyChanged(propertyId)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        this.observable.removeOnPropertyChangedCallback(callback)
    }

}
