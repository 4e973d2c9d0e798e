/*
 * Holds the four text views of one earnings child row, so EarningsExpandableAdapter can rebind a
 * recycled row without looking the views up again.
 */
package unnamed;

import android.widget.TextView;

class EarningsChildViewHolder {
  public TextView nameView;
  public TextView amountView;
  public TextView dateView;
  public TextView reinvestView;
  final EarningsExpandableAdapter adapter;

  EarningsChildViewHolder(EarningsExpandableAdapter adapter) {
    this.adapter = adapter;
  }
}
