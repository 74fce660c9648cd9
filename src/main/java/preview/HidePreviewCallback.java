/*
 * Animation callback that finishes hiding an image preview: it makes the preview card invisible,
 * lets the anchor view's parent intercept touches again, then dismisses the dialog.
 */
package preview;

import android.view.View;

import com.lorvevia.b2b.custom.ImgPreviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HidePreviewCallback implements Function1 {

  public final ImgPreviewer preview;
  public final View anchorView;

  public HidePreviewCallback(ImgPreviewer preview, View anchorView) {
    this.preview = preview;
    this.anchorView = anchorView;
  }

  @Override
  public final Object invoke(Object animation) {
    this.preview.previewCard.setVisibility(View.INVISIBLE);
    this.anchorView.getParent().requestDisallowInterceptTouchEvent(false);
    this.preview.dialog.dismiss();
    return Unit.INSTANCE;
  }
}
