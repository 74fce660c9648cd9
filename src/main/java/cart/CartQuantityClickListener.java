/*
 * Click listener bound to one cart position: kind 0 opens that product through CartAdapter, and
 * every other kind removes the item.
 */
package cart;

import android.view.View;

import com.lorvevia.b2b.ui.cart.adapter.CartAdapter;

public final class CartQuantityClickListener implements View.OnClickListener {

  public final int kind;
  public final CartAdapter adapter;
  /**
   * Captured when the listener is built and not re-read when the click arrives.
   */
  public final int position;

  public CartQuantityClickListener(CartAdapter adapter, int position, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        CartAdapter.openProduct(this.adapter, this.position, view);
        break;
      default:
        CartAdapter.removeItem(this.adapter, this.position, view);
        break;
    }
  }
}
