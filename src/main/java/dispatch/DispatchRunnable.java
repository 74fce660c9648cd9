/*
 * Runnable that shows the ImgPreviewer's preview when run; its only constructor sets kind to 4,
 * and every kind reaches that call.
 */
package dispatch;

import com.lorvevia.b2b.custom.ImgPreviewer;

public final class DispatchRunnable implements Runnable {

  public final int kind;

  public final Object target;

  public DispatchRunnable(ImgPreviewer target) {
    this.kind = 4;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      default:
        ImgPreviewer.showPreview((ImgPreviewer) target);
        break;
    }
  }
}
