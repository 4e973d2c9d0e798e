/*
 * Switches a panel between a progress view and a reload button. A click on the button asks the
 * fragment to reload through onBecomeVisible(true).
 */
package unnamed;

import android.view.View;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;

import solmero.com.R;

/**
 * <p>
 * Reload view holder.
 * </p>
 */
public class ReloadViewHolder extends AutomaticViewHolder implements View.OnClickListener {
    // the view
    @Res(R.id.progressView)
    private View progressView;

    @Res(R.id.btnReload)
    private View btnReload;

    // the fragment
    final BaseFragment fragment;

    public ReloadViewHolder(BaseFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        // btnReload must already be non-null when super(view) returns, because the click listener
        // is set on it at once.
        btnReload.setOnClickListener(this);
    }

    public void showLoading() {
        show();
        progressView.setVisibility(View.VISIBLE);
        btnReload.setVisibility(View.GONE);
    }

    public void showReload() {
        show();
        btnReload.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    /**
     * True only while both the root view and the reload button are visible. After showLoading the
     * button is GONE, so this returns false.
     */
    public boolean isReloadVisible() {
        return rootView.getVisibility() == View.VISIBLE
                && btnReload.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        fragment.onBecomeVisible(true);
    }
}
