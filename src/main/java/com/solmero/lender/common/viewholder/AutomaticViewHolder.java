package com.solmero.lender.common.viewholder;

import android.view.View;

import unnamed.ViewInjector;

/**
 * View holder whose @Res fields are bound from its root view when it is built.
 */
public class AutomaticViewHolder {
    protected final View rootView;

    public AutomaticViewHolder(View rootView) {
        this.rootView = rootView;
        // Binding runs in this constructor, before a subclass's field initializers, so a @Res
        // field with an initializer loses its bound view.
        ViewInjector.inject(this, rootView);
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void hideAll() {
        rootView.setVisibility(View.GONE);
    }

    /** Called when the holder switches to a mode that has content: the root is shown. */
    protected void onModeChanged() {
        show();
    }
}
