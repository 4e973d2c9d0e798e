/*
 * Fills one list row view with an item's data at its position.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ItemBinder<I> {

	public void bind(Context ctx, View view, I item, int position);
	
}
