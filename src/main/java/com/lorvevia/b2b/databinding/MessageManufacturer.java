/*
 * Binding base for a messages screen: it keeps the back button, status bar and message list views
 * and a bindable MessageController. A subclass implements setMessageController to store the
 * controller and connect the back button to it.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.b2b.ui.messages.controller.MessageController;

public abstract class MessageManufacturer extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final FrameLayout statusBar;
    @NonNull
    public final RecyclerView messagesList;

    @Bindable
    public MessageController mMessageController;

    /**
     * The title and toolbar arguments are not kept in fields; mStatusBar is stored as statusBar.
     */
    public MessageManufacturer(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, FrameLayout mStatusBar, RecyclerView messagesList, AppCompatTextView title, RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.statusBar = mStatusBar;
        this.messagesList = messagesList;
    }

    public abstract void setMessageController(@Nullable MessageController MessageController);
}
