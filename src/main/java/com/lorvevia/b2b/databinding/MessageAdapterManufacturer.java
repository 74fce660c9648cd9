/*
 * Binding base for one message row: it keeps the card and four text views and a bindable MessageTB
 * whose fields fill them. A subclass implements setMessage to store the row's message and refresh
 * those views.
 */
package com.lorvevia.b2b.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.database.tables.MessageTB;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MessageAdapterManufacturer extends ViewDataBinding {
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final AppCompatTextView createdByText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public MessageTB message;

    /**
     * The avatar image and the two plain View arguments are not kept in fields; mRoot becomes
     * rootCard, and each txt view maps to the text field of the same meaning.
     */
    public MessageAdapterManufacturer(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView circleImageView2, MaterialCardView mRoot, AppCompatTextView txtCreatedBy, AppCompatTextView txtDate, AppCompatTextView txtMessage, AppCompatTextView txtTitle, View view, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = mRoot;
        this.createdByText = txtCreatedBy;
        this.dateText = txtDate;
        this.messageText = txtMessage;
        this.titleText = txtTitle;
    }

    public abstract void setMessage(@Nullable MessageTB message);
}
