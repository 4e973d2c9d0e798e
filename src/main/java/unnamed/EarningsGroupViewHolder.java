/*
 * Holds the date, total and arrow views of one daily group row, so EarningsExpandableAdapter can
 * rebind it when the row is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class EarningsGroupViewHolder {
  public TextView dateView;
  public TextView amountView;
  public ImageView arrowView;
  final EarningsExpandableAdapter adapter;

  EarningsGroupViewHolder(EarningsExpandableAdapter adapter) {
    this.adapter = adapter;
  }
}
