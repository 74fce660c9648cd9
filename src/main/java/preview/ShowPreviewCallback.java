/*
 * Animation callback that makes the previewer's card visible and returns Unit;
 * PreviewLongClickListener passes it when loading the show animation.
 */
package preview;

import android.view.View;

import com.lorvevia.b2b.custom.ImgPreviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowPreviewCallback implements Function1 {

  public final ImgPreviewer preview;

  public ShowPreviewCallback(ImgPreviewer preview) {
    this.preview = preview;
  }

  @Override
  public final Object invoke(Object animation) {
    this.preview.previewCard.setVisibility(View.VISIBLE);
    return Unit.INSTANCE;
  }
}
