/*
 * Binds a MessageController to a messages screen so the back button's clicks go to the
 * controller's backPressed. The controller is observed as local field 0, so both
 * setMessageController and a change notification for the whole object set bit 1 of mDirtyFlags and
 * lead to a rebind. executeBindings then points a single reused OnClickListenerImpl at the current
 * controller and installs it on the back button. When the controller is null, it clears the
 * button's listener instead.
 */
package com.lorvevia.b2b.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevia.b2b.BR;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.ui.messages.controller.MessageController;

public class MessageManufacturerImpl extends MessageManufacturer {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public OnClickListenerImpl mMessageControllerBackPressed;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.mStatusBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.messagesList, 5);
    }

    public MessageManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 back button, 2 status bar, 3 toolbar, 4 title, 5 message list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Passes a local field count of 1 so that slot 0 exists for the controller registration made
     * in setMessageController.
     */
    private MessageManufacturerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // initialize
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (FrameLayout) bindings[2], (RecyclerView) bindings[5], (AppCompatTextView) bindings[4], (RelativeLayout) bindings[3]);
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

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
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of the message controller variable
        if (BR.controller == variableId) {
            setMessageController((MessageController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageController(@Nullable MessageController Controller) {
        // Subscribes to the new controller as local field 0 and drops the subscription to any
        // previous one; passing null only unsubscribes.
        updateRegistration(0, Controller);
        this.mMessageController = Controller;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageController((MessageController) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageController(MessageController MessageController, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            // Returning true tells the library to schedule a rebind. Changes to a single property
            // are ignored because the back button depends only on which controller is set.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvevia.b2b.ui.messages.controller.MessageController messageController = this.mMessageController;
        OnClickListenerImpl messageControllerBackPressed = null;

        // After a new controller is set the flags are 1, and 1 & 3 = 1, so the listener is
        // rebuilt. With a null controller it stays null and the button's click listener is
        // cleared.
        if ((dirtyFlags & 3) != 0) {



            if (messageController != null) {
                // read messageController::backPressed
                messageControllerBackPressed = mMessageControllerBackPressed;
                if (messageControllerBackPressed == null) {
                    messageControllerBackPressed = new OnClickListenerImpl();
                    mMessageControllerBackPressed = messageControllerBackPressed;
                }
                // Retargeting the cached listener instead of creating one on each pass keeps the
                // same listener object on the button across controller changes.
                messageControllerBackPressed.value = messageController;
            }
        }
        if ((dirtyFlags & 3) != 0) {

            this.backButton.setOnClickListener(messageControllerBackPressed);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.lorvevia.b2b.ui.messages.controller.MessageController value;
        /**
         * Forwards the click and the clicked view to the controller that executeBindings last
         * stored in value.
         */
        @Override
        public void onClick(android.view.View arg0) { this.value.backPressed(arg0); }
    }
}
