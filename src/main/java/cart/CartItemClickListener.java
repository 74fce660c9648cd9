/*
 * Click listener bound to one cart row that changes that row's count through CartAdapter, passing
 * along the holder, adapter, position and clicked view.
 */
package cart;

import android.view.View;

import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter;
import com.lorvevia.b2b.ui.cart.adapter.CartAdapter;

public final class CartItemClickListener implements View.OnClickListener {

  /**
   * Selects the action: only 0 increases the count, so 1, -1 or any other value decreases it.
   */
  public final int kind;
  public final CentralRecyclerAdapter.Holder holder;
  public final CartAdapter adapter;
  public final int position;

  public CartItemClickListener(CentralRecyclerAdapter.Holder holder, CartAdapter adapter, int position, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        CartAdapter.increaseCount(this.holder, this.adapter, this.position, view);
        break;
      default:
        CartAdapter.decreaseCount(this.holder, this.adapter, this.position, view);
        break;
    }
  }
}
