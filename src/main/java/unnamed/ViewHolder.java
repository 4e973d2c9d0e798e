/*
 * Per-row holder for a view, its parent, string extras, child views and a ViewHolderState. The
 * constructor creates the collections empty.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.view.View;

import java.util.ArrayList;

public class ViewHolder {
	public View view;
	final HolderParent parent;
	public ArrayMap<String, String> extras;
	public ArrayList<View> childViews;
	public ViewHolderState helper;

	public ViewHolder(HolderParent parent) {
		this.parent = parent;
		extras = new ArrayMap<String, String>();
		childViews = new ArrayList<View>();
		helper = new ViewHolderState();
	}



}
