/*
 * Shows a plan's detail texts. initViews requests the plan detail for the loanId argument and
 * hands this fragment to PlanDescriptionCallback. The static accessors store the returned detail
 * and give out the eight text views. rewriteLinksOf takes a text view that already holds its text,
 * swaps each URL span for a clickable span that opens the app's web view, and installs a link
 * movement method so taps reach those spans.
 */
package com.solmero.lender.ui.loan;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import solmero.com.R;

import unnamed.PlanDescriptionCallback;
import unnamed.PlanDetailRequest;

/**
 * Detail tab of a plan: its description, target, deadline, safeguard, interest, agreement, exit and
 * fee texts, each given as HTML.
 */
public class PlansDetailsFragment extends BaseFragment {
    /**
     * Stays null until setPlanDetail stores a response.
     */
    private PlanDetail planDetail;
    @Res(R.id.tvDescription)
    private TextView tvDescription;
    @Res(R.id.tvInvestTarget)
    private TextView tvInvestTarget;
    @Res(R.id.tvInvestExpireDate)
    private TextView tvInvestExpireDate;
    @Res(R.id.tvSafeGuard)
    private TextView tvSafeGuard;
    @Res(R.id.tvInterestDistribute)
    private TextView tvInterestDistribute;
    @Res(R.id.tvAgreement)
    private TextView tvAgreement;
    @Res(R.id.tvQuitType)
    private TextView tvQuitType;
    @Res(R.id.tvFeeExplain)
    private TextView tvFeeExplain;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_plan_details;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        sendRequest(new PlanDetailRequest(getArguments().getLong("loanId")), new PlanDescriptionCallback(this));
    }

    /**
     * Links in the text open in the app's web view instead of the browser.
     */
    public static void rewriteLinksOf(final PlansDetailsFragment fragment, TextView view) {
        // A SpannableString copy of the current text and its spans lets spans be removed and
        // added; the view's own text is replaced only at the end.
        SpannableString text = new SpannableString(view.getText());
        // getSpans returns an array, so removing spans inside the loop does not change which spans
        // are visited; text with no URL spans passes through untouched.
        for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // Start and end are read before removal, because a removed span no longer has a
            // position in the text.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            // The new span covers the same range, so a link on the characters 4 to 9 stays
            // clickable on exactly those characters; it keeps the original span and reads its URL
            // only when tapped.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.startWebViewSimple(fragment.getActivity(), span.getURL(), null, false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Setting the text again is needed because all the edits were made on the copy.
        view.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static PlanDetail getPlanDetail(PlansDetailsFragment fragment) {
        return fragment.planDetail;
    }

    public static void setPlanDetail(PlansDetailsFragment fragment, PlanDetail planDetail) {
        fragment.planDetail = planDetail;
    }

    public static TextView getDescriptionView(PlansDetailsFragment fragment) {
        return fragment.tvDescription;
    }

    public static TextView getInvestTargetView(PlansDetailsFragment fragment) {
        return fragment.tvInvestTarget;
    }

    public static TextView getInvestExpireDateView(PlansDetailsFragment fragment) {
        return fragment.tvInvestExpireDate;
    }

    public static TextView getSafeGuardView(PlansDetailsFragment fragment) {
        return fragment.tvSafeGuard;
    }

    public static TextView getInterestDistributeView(PlansDetailsFragment fragment) {
        return fragment.tvInterestDistribute;
    }

    public static TextView getAgreementView(PlansDetailsFragment fragment) {
        return fragment.tvAgreement;
    }

    public static TextView getQuitTypeView(PlansDetailsFragment fragment) {
        return fragment.tvQuitType;
    }

    public static TextView getFeeExplainView(PlansDetailsFragment fragment) {
        return fragment.tvFeeExplain;
    }
}
