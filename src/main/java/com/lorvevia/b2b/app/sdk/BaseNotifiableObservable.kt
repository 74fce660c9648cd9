/*
 * Until setDelegator runs, callbacks are notified with a null sender. Adding, removing and
 * notifying all lock this holder, so a notify never runs while another thread changes the callback
 * list.
 */
package com.lorvevia.b2b.app.sdk

import androidx.annotation.Keep
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

/**
 * Keeps the property-changed callbacks of a BaseObservable and notifies them with the delegator
 * as the sender.
 */
@Keep
class BaseNotifiableObservable<T> {

    private var delegator: BaseObservable? = null

    private var callbacks: PropertyChangeRegistry? = null

    fun setDelegator(baseObservable: BaseObservable) {
        delegator = baseObservable
    }

    @Synchronized
    fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // The registry is created on the first add, so remove and notify calls before any add do
        // nothing.
        if (callbacks == null) callbacks = PropertyChangeRegistry()
        callbacks?.add(callback)
    }

    @Synchronized
    fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(callback)
    }

    @Synchronized
    fun notifyChange() {
        // Property id 0 means all properties changed.
        callbacks?.notifyCallbacks(delegator, 0, null)
    }

    @Synchronized
    fun notifyPropertyChanged(propertyId: Int) {
        callbacks?.notifyCallbacks(delegator, propertyId, null)
    }
}
