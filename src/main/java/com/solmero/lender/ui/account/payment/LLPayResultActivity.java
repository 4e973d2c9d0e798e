/*
 * Shows the outcome of a payment. Every result panel starts hidden and every field shows "--". The
 * "transId" and "errMsg" extras then pick the path: a blank error, or one equal to the success
 * string, starts a status query; any other error shows the failed panel at once. Both the status
 * query and the bank-account query pass `this` to their callback objects. The static helpers at
 * the end expose the private queries, the dialog and the views to code outside the class.
 * Responses from the status-query path are caught in interceptResponse and shown as a retry/back
 * dialog.
 */
package com.solmero.lender.ui.account.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.solmero.lender.ui.settings.SettingsWeixinGuard;

import solmero.com.R;

import unnamed.BankAccountDetailRequest;
import unnamed.LLPayBankCardCallback;
import unnamed.LLPayResultDialogListener;
import unnamed.LLPayStatusCallback;
import unnamed.LLPayStatusRequest;
import unnamed.Navigator;
import unnamed.StringUtils;
import unnamed.UrlLinkMovementMethod;

public class LLPayResultActivity extends BaseFragmentActivity {
    @Res(R.id.txtName) private TextView txtName;
    @Res(R.id.txtTranId) private TextView txtTranId;
    @Res(R.id.txtTranDate) private TextView txtTranDate;
    @Res(R.id.txtTranStatus) private TextView txtTranStatus;
    @Res(R.id.txtBankName) private TextView txtBankName;
    @Res(R.id.txtBalance) private TextView txtBalance;
    @Res(R.id.txtPhoneNumber) private TextView txtPhoneNumber;
    @Res(R.id.txtEmail) private TextView txtEmail;

    private String transId;
    private String errMsg;

    @Override protected int getLayoutId() { return R.layout.activity_llp_result; }

    @Override protected void initPage(Bundle bundle) {
        // All four panels are hidden so none shows before the result is known. Only the
        // direct-failure branch below makes any of them visible in this class.
        findView(R.id.layoutSuccess).setVisibility(View.GONE);
        findView(R.id.layoutFailed).setVisibility(View.GONE);
        findView(R.id.layoutPending).setVisibility(View.GONE);
        findView(R.id.layoutFooter).setVisibility(View.GONE);
        // These "--" placeholders remain until the query results write real values into the views.
        txtName.setText("--");
        txtTranId.setText("--");
        txtTranDate.setText("--");
        txtTranStatus.setText("--");
        txtBankName.setText("--");
        txtBalance.setText("--");
        setTitle(getString(R.string.llPayresult_chargeResult));

        // Either extra may be null. A null transId is passed to the status request as it is.
        transId = getIntent().getStringExtra("transId");
        errMsg = getIntent().getStringExtra("errMsg");

        // The link movement method makes the tel: anchor built below tappable. The trailing ", "
        // sits outside the coloured font span.
        txtPhoneNumber.setMovementMethod(UrlLinkMovementMethod.getInstance());
        String phoneNum = "400-000-0000";
        txtPhoneNumber.setText(Html.fromHtml(String.format("<font color='#00BC8D'>" +
                "<a href='tel://%s'>%s</a></font>%s", phoneNum, phoneNum, ", ")));
        txtEmail.setMovementMethod(UrlLinkMovementMethod.getInstance());
        String email = "support@lender.example";
        txtEmail.setText(Html.fromHtml(String.format("<font color='#00BC8D'>" +
                "<a href='mailto://%s'>%s</a></font>%s", email, email, "。")));

        // The isBlank test runs first, so equals is never called on null. Examples: null or empty
        // goes to the query; the exact success string goes to the query; any other text skips the
        // query and shows the failed panel and footer.
        if (StringUtils.isBlank(errMsg) || errMsg.equals(getString(R.string.llPayresult_paySuccess))) {
            queryPayResult();
        } else {
            findView(R.id.layoutFailed).setVisibility(View.VISIBLE);
            findView(R.id.layoutFooter).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A pull-to-refresh repeats the status query with the same transId.
     */
    @Override protected void onRefresh() {
        super.onRefresh();
        queryPayResult();
    }

    private void queryPayResult() {
        showLoading();
        request(new LLPayStatusRequest(transId), new LLPayStatusCallback(this));
    }


    /**
     * Nothing in this class calls this; it runs only through queryAccountFor.
     */
    private void queryAccount() {
        showLoading();
        request(new BankAccountDetailRequest(), new LLPayBankCardCallback(this));
    }

    /**
     * For a response whose parser reports the "payment/llpay/query" path, this shows its own
     * dialog and returns true instead of delegating. Responses from every other path fall through
     * to the base class.
     */
    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> rsp) {
        if (null != rsp && rsp.getParser().getApiPath()
                .equals("payment/llpay/query")) {
            showErrorDialog(getString(R.string.llPayresult_payResultQueryFailed,
                    RequestUtils.getErrorMessage(rsp, this)));
            return true;
        } else {
            return super.interceptResponse(rsp);
        }
    }

    /**
     * The dialog has retry and back buttons. Their actions belong to LLPayResultDialogListener,
     * which receives this activity.
     */
    private void showErrorDialog(CharSequence errMsg) {
        createDialog(getString(R.string.tipString), errMsg,
                getString(R.string.llPayresult_retry), getString(R.string.llPayresult_back),
                new LLPayResultDialogListener(this));
    }

    /**
     * The three account buttons all open the main screen. btnInvest opens plan details with a
     * fixed loan id and title. btnRetry opens RechargeActivity and then calls onBackPressed to
     * leave this page. txtWechatPA opens the WeChat settings guide.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btnAccount
                || v.getId() == R.id.btnAccount_failed
                || v.getId() == R.id.btnBackAccount) {
            Navigator.openMain(LLPayResultActivity.this);
        } else if (v.getId() == R.id.btnInvest) {
            Intent i = new Intent(LLPayResultActivity.this, PlanDetailsActivity.class);
            i.putExtra("loanId", 320401L);
            i.putExtra("title", "压岁钱投资团");
            startActivity(i);
        } else if (v.getId() == R.id.btnRetry) {
            openActivity(RechargeActivity.class);
            onBackPressed();
        } else if (v.getId() == R.id.txtWechatPA) {
            startActivity(new Intent(this, SettingsWeixinGuard.class));
        }
    }

    // Accessors for the request callbacks
    public static void queryPayResultFor(LLPayResultActivity obj) {
        obj.queryPayResult();
    }

    /**
     * Like the other static helpers, this forwards to a private member so outside classes can
     * reach it through an instance.
     */
    public static void queryAccountFor(LLPayResultActivity obj) {
        obj.queryAccount();
    }

    public static void showErrorDialogFor(LLPayResultActivity obj, CharSequence errMsg) {
        obj.showErrorDialog(errMsg);
    }

    public static TextView getTxtBankName(LLPayResultActivity obj) {
        return obj.txtBankName;
    }

    public static TextView getTxtName(LLPayResultActivity obj) {
        return obj.txtName;
    }

    public static TextView getTxtTranId(LLPayResultActivity obj) {
        return obj.txtTranId;
    }

    public static TextView getTxtTranDate(LLPayResultActivity obj) {
        return obj.txtTranDate;
    }

    public static TextView getTxtTranStatus(LLPayResultActivity obj) {
        return obj.txtTranStatus;
    }

    public static TextView getTxtBalance(LLPayResultActivity obj) {
        return obj.txtBalance;
    }

    /**
     * All six find*View helpers are identical. Each returns findView(id) for whatever id is given,
     * whatever its name suggests.
     */
    public static View findTitleView(LLPayResultActivity obj, int id) {
        return obj.findView(id);
    }

    public static View findRowView(LLPayResultActivity obj, int id) {
        return obj.findView(id);
    }

    public static View findDetailView(LLPayResultActivity obj, int id) {
        return obj.findView(id);
    }

    public static View findStatusView(LLPayResultActivity obj, int id) {
        return obj.findView(id);
    }

    public static View findAmountView(LLPayResultActivity obj, int id) {
        return obj.findView(id);
    }

    public static View findFooterView(LLPayResultActivity obj, int id) {
        return obj.findView(id);
    }
}
