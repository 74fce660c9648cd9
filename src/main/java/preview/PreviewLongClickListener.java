/*
 * Long-click listener that, when the previewer allows previewing and is already previewing, shows
 * the preview dialog and starts the show animation on its card.
 */
package preview;

import android.view.View;
import android.view.animation.Animation;

import com.lorvevia.b2b.R;
import com.lorvevia.b2b.app.CentralExtensionKt;
import com.lorvevia.b2b.custom.ImgPreviewer;

public final class PreviewLongClickListener implements View.OnLongClickListener {

  public final ImgPreviewer preview;

  public PreviewLongClickListener(ImgPreviewer preview) {
    this.preview = preview;
  }

  @Override
  public final boolean onLongClick(View view) {
    if (preview.canPreview) {
      if (preview.isPreviewing) {
        if (preview.canPreview) {
          preview.dialog.show();
          // Loads the show animation with a 350 ms duration; ShowPreviewCallback makes the card
          // visible, and the other callback does nothing.
          Animation showPreview = CentralExtensionKt.loadAnimation(preview.context,
              R.anim.animation_show_preview, 350L, false,
              new ShowPreviewCallback(preview), NoOpAnimationCallback.oneInstance);
          preview.previewCard.startAnimation(showPreview);
        }
      }
    }
    // Returning false leaves the long click unconsumed, whether or not the preview was shown.
    return false;
  }
}
