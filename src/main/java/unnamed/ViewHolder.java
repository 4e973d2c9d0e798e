package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Holds a row view with its parent, extras, child views and state.
 */
public class ViewHolder {
	public View view;
	final HolderParent parent;
	public ExtraMap<String, String> extras;
	public ArrayList<View> childViews;
	public ViewHolderState helper;

	public ViewHolder(HolderParent parent) {
		this.parent = parent;
		extras = new ExtraMap<String, String>();
		childViews = new ArrayList<View>();
		helper = new ViewHolderState();
	}



}
