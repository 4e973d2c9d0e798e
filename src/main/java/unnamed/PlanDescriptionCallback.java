/*
 * Fills the plan details fragment from a PlanDetail response. The detail is stored on the
 * fragment, then each of eight text fields is rendered from HTML into its view and that view's
 * links are rewritten. A missing response or missing data shows a toast instead and leaves the
 * views as they were.
 */
package unnamed;

import android.text.Html;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.loan.PlansDetailsFragment;

import solmero.com.R;

public class PlanDescriptionCallback implements ApiResponseCallback<PlanDetail> {

    /**
     * The context fragment for this instance.
     */
    final PlansDetailsFragment fragment;

    /**
     * Creates a new instance with {@code fragment}.
     * 
     * @param fragment
     *            the context fragment for this instance
     */
    public PlanDescriptionCallback(PlansDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<PlanDetail> res) {
        // Both checks are needed, because a null response and a response with null data both fall
        // through to the error toast.
        if ((res != null) && (res.getData() != null)) {
            // The detail is stored first because every view below reads it back through
            // getPlanDetail rather than from res.
            PlansDetailsFragment.setPlanDetail(fragment, res.getData());

            // Html.fromHtml turns the description's markup into styled text before it reaches the
            // view.
            PlansDetailsFragment.getDescriptionView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getDescription()));
            // Links are rewritten only after setText, since rewriteLinksOf is handed the view that
            // now holds the rendered HTML. The same set-then-rewrite pair repeats for each field
            // below.
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getDescriptionView(fragment));

            PlansDetailsFragment.getInvestTargetView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getInvestTarget()));
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getInvestTargetView(fragment));

            PlansDetailsFragment.getInvestExpireDateView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getInvestDeadline()));
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getInvestExpireDateView(fragment));

            PlansDetailsFragment.getSafeGuardView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getSafeguardWay()));
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getSafeGuardView(fragment));

            PlansDetailsFragment.getInterestDistributeView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getInterestDistribute()));
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getInterestDistributeView(fragment));

            PlansDetailsFragment.getAgreementView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getAgreement()));
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getAgreementView(fragment));

            PlansDetailsFragment.getQuitTypeView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getQuitType()));
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getQuitTypeView(fragment));

            PlansDetailsFragment.getFeeExplainView(fragment)
                    .setText(Html.fromHtml(PlansDetailsFragment.getPlanDetail(fragment).getFeeExplain()));
            PlansDetailsFragment.rewriteLinksOf(fragment, PlansDetailsFragment.getFeeExplainView(fragment));
        } else {
            // The toast is shown through the fragment's activity, because a fragment is not itself
            // a context.
            ToastUtils.showFormattedToast(fragment.getActivity(), 
                    R.string.myPlansDetails_unableToLoadClaimInfo);
        }
    }
}
