/*
 * Fills a message row from a MessageTB: creator, date, body and title go into text views, and the
 * card's stroke width shows whether the message is read. setMessage and invalidateAll set bits in
 * mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits under the lock,
 * reads the message outside it, and writes all the views when bit 1 or 2 was set.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.app.CentralExtensionKt;
import com.lorvevia.b2b.database.tables.MessageTB;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageAdapterManufacturerImpl extends MessageAdapterManufacturer {

    /**
     * Views with an id only (the avatar and two plain views), mapped to slots 6 to 8 of the
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.circleImageView2, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.view2, 8);
    }

    public MessageAdapterManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 card, 2 creator, 3 title, 4 message, 5 date, 6 avatar, 7 and 8 the
        // plain views, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MessageAdapterManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // initialize
        super(bindingComponent, root, 0, (CircleImageView) bindings[6], (MaterialCardView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (View) bindings[7], (View) bindings[8]);
        // The card carries a binding for its stroke, so its layout tag is cleared along with those
        // of the text views.
        this.rootCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.createdByText.setTag(null);
        this.dateText.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 marks every binding stale, and setMessage adds bit 1. A new instance goes from -1
        // to 2 here, so it stays pending until the first executeBindings.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the binding id of the message variable
        if (BR.mModel == variableId) {
            setMessage((MessageTB) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable MessageTB MModel) {
        this.message = MModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.mModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setMessage that arrives during
        // this pass sets bit 1 again and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageTB message = this.message;
        java.lang.String messageCreated_at = null;
        int messageStrokeWidth = 0;
        java.lang.String messageCreated_by = null;
        boolean messageIsRead = false;
        java.lang.String messageTitle = null;
        java.lang.String messageMessage = null;

        if ((dirtyFlags & 3) != 0) {


            // With a null message all strings stay null and isRead stays false, so the row is
            // drawn as unread with empty texts.
            if (message != null) {
                // read message.created_at
                messageCreated_at = message.getCreated_at();
                // read message.created_by
                messageCreated_by = message.getCreated_by();
                // read message.isRead()
                messageIsRead = message.isRead();
                // read message.title
                messageTitle = message.getTitle();
                // read message.message
                messageMessage = message.getMessage();
            }
            if ((dirtyFlags & 3) != 0) {
                if (messageIsRead) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // read (message.isRead()) ? (0) : (2)
            messageStrokeWidth = ((messageIsRead) ? (CentralExtensionKt.dpToPx(0)) : (CentralExtensionKt.dpToPx(2)));
        }
        if ((dirtyFlags & 3) != 0) {

            this.rootCard.setStrokeWidth(messageStrokeWidth);
            TextViewBindingAdapter.setText(this.createdByText, messageCreated_by);
            TextViewBindingAdapter.setText(this.dateText, messageCreated_at);
            TextViewBindingAdapter.setText(this.messageText, messageMessage);
            TextViewBindingAdapter.setText(this.titleText, messageTitle);
        }
    }
}
