/*
 * An image view that prepares a dialog showing its own image over a blurred capture of the screen.
 * The constructor builds the dialog and its layout, schedules a DispatchRunnable and installs a
 * PreviewLongClickListener. showPreview fills the dialog with a new drawable of the image and the
 * blurred background, makes the view its own touch listener and sets isPreviewing. While the
 * dialog is showing, lifting or cancelling the touch plays a hide animation on the preview card,
 * with HidePreviewCallback passed in for that animation.
 */
package com.lorvevia.b2b.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

import com.google.android.material.card.MaterialCardView;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.app.CentralExtensionKt;

import dispatch.DispatchRunnable;

import preview.HidePreviewCallback;
import preview.NoOpAnimationCallback;
import preview.PreviewLongClickListener;

/*
 * Class to provide an Image Previewer
 */
public class ImgPreviewer extends AppCompatImageView implements View.OnTouchListener {
    public static final int defaultValue = 0;

    public Dialog dialog;
    public AppCompatImageView previewImage;
    public View previewLayout;
    public MaterialCardView previewCard;
    public boolean isPreviewing = false;
    public boolean canPreview = true;

    public Context context;

    public ImgPreviewer(Context context, AttributeSet attrs) {
        this(context, attrs, defaultValue);
    }

    public ImgPreviewer(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        this.context = context;
        // When no inflater is returned, dialog, the preview views and the long-click listener are
        // all left unset.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            dialog = new Dialog(this.context, R.style.Style_ImagePreviewer);
            // Inflated with no parent because the layout becomes the dialog's content in
            // showPreview.
            previewLayout = layoutInflater.inflate(R.layout.custom_image_previewer, null);
            previewImage = previewLayout.findViewById(R.id.mPreviewerImage);
            previewCard = previewLayout.findViewById(R.id.mCardView);
            // new Handler() binds to the constructing thread's looper, so the runnable runs on
            // that thread about 100 ms later.
            new Handler().postDelayed(new DispatchRunnable(this), 100L);
            setOnLongClickListener(new PreviewLongClickListener(this));
        }
    }

    public static void showPreview(ImgPreviewer previewer) {
        // The screen is captured and blurred even when there is no drawable to preview.
        BitmapDrawable blurredBackground = previewer.getBlurredScreenDrawable();
        if (previewer.getDrawable() != null) {
            if (previewer.getDrawable().getConstantState() != null) {
                // A new drawable from the constant state gives the preview its own instance, so
                // its bounds and state do not disturb this view's image.
                Drawable newDrawable = previewer.getDrawable().getConstantState().newDrawable();
                previewer.previewImage.setImageDrawable(newDrawable);
            }
            if (previewer.dialog.getWindow() != null) {
                previewer.dialog.getWindow().setBackgroundDrawable(blurredBackground);
            }
            previewer.dialog.setContentView(previewer.previewLayout);
            // From here on, onTouch receives this view's touch events.
            previewer.setOnTouchListener(previewer);
            previewer.isPreviewing = true;
        }
    }

    private BitmapDrawable getBlurredScreenDrawable() {
        getRootView().setDrawingCacheEnabled(true);
        // The bitmap is taken while the drawing cache is still enabled.
        Bitmap screenshot = Bitmap.createBitmap(getRootView().getDrawingCache());

        getRootView().setDrawingCacheEnabled(false);
        // Scaling down shrinks the blur input: a 1080 by 1920 capture becomes 756 by 1344.
        float scaleFactor = 0.7f;
        int width = Math.round(screenshot.getWidth() * scaleFactor);
        int height = Math.round(screenshot.getHeight() * scaleFactor);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(screenshot, width, height, false);
        // The mutable ARGB_8888 copy is the blur target, matching the four-byte U8_4 element used
        // below.
        Bitmap outputBitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true);

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation inputAllocation = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(rs, outputBitmap);
        blurScript.setRadius(10f);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(outputBitmap);
        // The RenderScript objects are destroyed once the result has been copied into
        // outputBitmap.
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        rs.destroy();
        return new BitmapDrawable(context.getResources(), outputBitmap);
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Events are handled only while the dialog is showing; otherwise false lets normal
        // handling continue.
        if (dialog.isShowing()) {
            // Stops the parent, such as a scrolling list, from taking over the gesture while the
            // finger is held.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    final Animation animation = CentralExtensionKt
                            .loadAnimation(context,
                                    R.anim.animation_hide_preview,
                                    350L,
                                    false,
                                    NoOpAnimationCallback.zeroInstance,
                                    new HidePreviewCallback(this, view));
                    // Returning true consumes the release; down and move events fall through to
                    // false.
                    previewCard.startAnimation(animation);
                    return true;
            }
        }
        return false;
    }

    public void setCanPreview(boolean canPreview) {
        this.canPreview = canPreview;
    }

}
