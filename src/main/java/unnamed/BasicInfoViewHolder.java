/*
 * Binds one loan detail response onto the basic-info page. LoanInfo fills the loan fields, and
 * BorrowerInfo and CreditInfo fill the borrower block unless the loan's sub type is CHANNEL. Each
 * verified item becomes its own row in the fragment's verified container. Text views are found
 * through the @Res view ids, and the fragment supplies the strings and the Activity used to build
 * new rows.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.LoanDetail;
import com.solmero.lender.net.api_v2.content.LoanDetail.BorrowerInfo;
import com.solmero.lender.net.api_v2.content.LoanDetail.CreditInfo;
import com.solmero.lender.net.api_v2.content.LoanDetail.LoanInfo;
import com.solmero.lender.ui.loan.LoanDetailsBasicInfoFragment;

import solmero.com.R;

public class BasicInfoViewHolder extends AutomaticViewHolder {
    public BasicInfoViewHolder(LoanDetailsBasicInfoFragment fragment, View rootView) {
        super(rootView);
        this.fragment = fragment;
    }

    /**
     * Used for string resources, for the Activity that new rows are built with, and for the
     * verified container.
     */
    final LoanDetailsBasicInfoFragment fragment;

    @Res(R.id.loan_detail_description)
    TextView tvLoanDesc;

    @Res(R.id.loan_detail_loanTypeText)
    TextView tvLoanType;

    @Res(R.id.loan_detail_loanRate)
    TextView tvLoanRate;

    @Res(R.id.loan_detail_loanGuranteeMethods)
    TextView tvLoanGuranteeMethods;

    @Res(R.id.loan_detail_loanClass)
    TextView tvLoanClass;

    @Res(R.id.loan_detail_loanMaturity)
    TextView tvLoanMaturity;

    @Res(R.id.loan_detail_loanAppAmount)
    TextView tvLoanAppAmt;

    @Res(R.id.loan_detail_repaymentMethod)
    TextView tvLoanRepayMtd;

    @Res(R.id.loan_detail_username)
    TextView tvLoanUsername;

    @Res(R.id.ly_borrower_info)
    LinearLayout lyBorrowerInfo;

    @Res(R.id.loan_detail_gender)
    TextView tvLoanGender;

    @Res(R.id.loan_detail_age)
    TextView tvLoanAge;

    @Res(R.id.loan_detal_marital)
    TextView tvLoanMarital;

    @Res(R.id.loan_detail_companyCity)
    TextView tvLoanCpyCity;

    @Res(R.id.loan_detail_companySegment)
    TextView tvLoanCpySegment;

    @Res(R.id.loan_detail_companySize)
    TextView tvLoanCpySize;

    @Res(R.id.loan_detail_monthlyIncome)
    TextView tvLoanCpyIncome;

    @Res(R.id.loan_detail_jobTime)
    TextView tvLoanJobtime;

    @Res(R.id.loan_detail_submissionTime)
    TextView tvLoanSubTime;

    /**
     * Expects getLoanInfo, getBorrowerInfo, getCreditInfo and getMetadataInfo to be non-null. The
     * first three are dereferenced with no check, and BorrowerInfo and CreditInfo are only read in
     * the non-CHANNEL branch.
     */
    public void bind(LoanDetail response) {
        LoanInfo li = response.getLoanInfo();
        BorrowerInfo bi = response.getBorrowerInfo();
        CreditInfo ci = response.getCreditInfo();

        tvLoanDesc.setText(li.getBorrowerDescription());
        tvLoanType.setText(li.getSubTypeText());
        // The formatted rate comes from FormatUtils, with the extra true flag passed through as
        // given.
        tvLoanRate.setText(FormatUtils.formatRate(li.getRate(), true));

        // Labels are joined with ", ", in this order: guarantee, mortgage, cash guarantee,
        // repurchase. With all flags false the view is set to an empty string.
        String guranteeMethods = "";
        if (li.getGuaranteed()) {
            guranteeMethods += fragment.getString(R.string.loanDetailBaseInfo_guarantee);
        }
        if (li.getCollateralized()) {
            guranteeMethods += (guranteeMethods.isEmpty() ? "" : ", ") + fragment.getString(R.string.loanDetailBaseInfo_mortgage);
        }
        if (li.getCashGuaranteed()) {
            guranteeMethods += (guranteeMethods.isEmpty() ? "" : ", ") + fragment.getString(R.string.loanDetailBaseInfo_cashGuarantee);
        }
        // This repeats the getLoanInfo call from the top of bind instead of using li.
        if (response.getLoanInfo().getTransferable()) {
            guranteeMethods += (guranteeMethods.isEmpty() ? "" : ", ") + fragment.getString(R.string.loanDetailbaseinfo_repurchaseInterest);
        }
        tvLoanGuranteeMethods.setText(guranteeMethods);

        // Visibility is set on every bind, whatever state the view was in before.
        tvLoanClass.setVisibility(View.VISIBLE);
        tvLoanClass.setText(li.getGrade());
        // The loan length goes into the nMonth format string, for example 12 gives that string
        // with 12 filled in.
        tvLoanMaturity.setText(fragment.getString(R.string.nMonth, li.getLoanLength()));
        tvLoanAppAmt.setText(FormatUtils.formatAmountWithUnit(li.getAmount()));
        tvLoanRepayMtd.setText(li.getRepaymentMethod());
        tvLoanSubTime.setText(FormatUtils.formatDate(li.getSubmissionDate()));

        // The match ignores case, so "channel" also hides the borrower block. No branch here sets
        // lyBorrowerInfo back to visible.
        if ("CHANNEL".equalsIgnoreCase(li.getSubType())) {
            lyBorrowerInfo.setVisibility(View.GONE);
        } else {
            tvLoanUsername.setText(bi.getUsername());
            tvLoanGender.setText(bi.getBorrowerGender());
            tvLoanAge.setText(fragment.getString(R.string.loanDetailBaseInfo_nAge, bi.getAge()));
            tvLoanMarital.setText(bi.getMarital());
            tvLoanCpyCity.setText(bi.getCompanyCity());
            tvLoanCpySegment.setText(bi.getCompanyIndustry());
            tvLoanCpySize.setText(fragment.getString(R.string.loanDetailBaseInfo_nPeople, bi.getCompanySize()));
            tvLoanCpyIncome.setText(FormatUtils.formatYuanWithUnit(ci.getMonthlyIncome()));
            tvLoanJobtime.setText(fragment.getString(R.string.loanDetailBaseInfo_nYear, bi.getJobTime()));
        }

        // A null array adds no rows. Rows are appended to the container, and nothing in bind
        // removes the ones already there.
        String[] verifieds = response.getMetadataInfo().getVerified();
        for (int i = 0; verifieds != null && i < verifieds.length; i++) {
            RelativeLayout rl = new RelativeLayout(fragment.getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setPadding and setMargins take raw pixels, so these values do not scale with screen
            // density.
            rl.setPadding(5, 5, 5, 5);
            lp.setMargins(0, 2, 0, 2);

            TextView tv = new TextView(fragment.getActivity());
            tv.setText(verifieds[i]);
            tv.setTextColor(Color.BLACK);
            // The single-argument setTextSize takes scaled pixels, so this is 15sp.
            tv.setTextSize(15);
            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            rl.addView(tv, rlp);
            LoanDetailsBasicInfoFragment.getVerifiedContainer(fragment).addView(rl, lp);
        }
    }
}
