/*
 * Relays lifecycle events to a LoginController: ON_START runs onStart and ON_STOP runs onStop,
 * while every other event and every onAny pass does nothing.
 */
package com.lorvevia.b2b.ui.login.controllers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * A generated adapter that forwards start and stop lifecycle events to {@link LoginController}.
 */
public class LoginController_LifecycleAdapter implements GeneratedAdapter {
    public final LoginController controller;

    public LoginController_LifecycleAdapter(LoginController controller) {
        this.controller = controller;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The controller has no any-event handler, so the onAny pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, the method runs only if the logger approves it, which keeps
            // one method from being called twice for the same event; without a logger it always
            // runs.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                controller.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                controller.onStop();
            }
            return;
        }
    }
}
