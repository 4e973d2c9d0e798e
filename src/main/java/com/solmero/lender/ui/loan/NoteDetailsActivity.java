package com.solmero.lender.ui.loan;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.NoteContent;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.NoteRequest;
import unnamed.LoadingDialog;
import unnamed.LoanDetailRequest;
import unnamed.NoteContentCallback;
import unnamed.NoteContentRefreshCallback;
import unnamed.NoteDetailsPagerAdapter;
import unnamed.NoteInfoHolder;
import unnamed.NoteLoanDetailCallback;
import unnamed.NoteSellRequest;
import unnamed.SaleFooterHolder;
import unnamed.TabFragmentAdapter;
import unnamed.TradeDetailRequest;
import unnamed.TradePasswordManager;

/**
 * One note: a header with the loan, tabs with collection, loan, investment and repayment records,
 * and a footer that buys, sells or withdraws the note. Opened with loanId and orderId, and with
 * tradeId when it comes from a trade for sale.
 */
public class NoteDetailsActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The note currently shown.
     */
    public static class NoteDetail {
        public NoteContent content;
    }

    private long loanId;
    private long orderId;
    /**
     * Positive only when the note was opened from a trade for sale; it then picks the request and
     * the footer mode.
     */
    private int tradeId;
    /**
     * 0 until setTradeAmount stores the price from the sell dialog.
     */
    private double tradeAmount;
    /**
     * One holder for the life of the activity; only its content is replaced, so a reference handed
     * out by getNoteDetail stays current.
     */
    private final NoteDetail noteDetail = new NoteDetail();
    private NoteInfoHolder noteView;
    private SaleFooterHolder footer;
    private View bottomBar;
    private Dialog loadingController;
    private FrameLayout container;
    private TabFragmentAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_details;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        loanId = getIntent().getLongExtra("loanId", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        tradeId = getIntent().getIntExtra("tradeId", 0);
        setTitle(getString(R.string.loanId, loanId + ""));
        noteView = new NoteInfoHolder(this, findView(R.id.layoutNoteInfo));
        bottomBar = findView(R.id.layoutFooter);
        footer = new SaleFooterHolder(this, bottomBar);
        container = (FrameLayout) findView(R.id.note_detail_fragment);
        // There is no ViewPager; onCheckedChanged drives this adapter by hand inside the
        // container.
        tabAdapter = new NoteDetailsPagerAdapter(this, getFragmentHost());
        ((RadioGroup) findView(R.id.radiogroup)).setOnCheckedChangeListener(this);
        ((RadioButton) findView(R.id.loan_detail_basic_info_tab)).performClick();
        loadingController = new LoadingDialog(this);
        // Shown before the first request; interceptResponse closes it on any response that is not
        // a trade key error.
        loadingController.show();
        request(createNoteRequest(), new NoteContentCallback(this));
    }

    /**
     * A trade for sale is read by its trade id; the user's own note by loan and order id.
     */
    private ApiRequest<NoteContent> createNoteRequest() {
        if (tradeId > 0) {
            return new TradeDetailRequest(tradeId);
        }
        ApiRequest<NoteContent> request = new NoteRequest(loanId, orderId);
        return request;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked radio id is passed as the position, so the adapter has to map radio ids, not
        // indexes.
        Fragment fragment = (Fragment) tabAdapter.instantiateItem(container, checkedId);
        tabAdapter.setPrimaryItem(container, 0, fragment);
        // finishUpdate commits the pending fragment changes made by instantiateItem and
        // setPrimaryItem.
        tabAdapter.finishUpdate(container);
    }

    @Override
    public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        // A missing or wrong trade key on the sale asks for the key again.
        if (response != null && response.getParser() instanceof NoteSellRequest
                && TradePasswordManager.isTradeKeyErrorCode(response.getCode())) {
            hideLoadingDialog(true);
            SaleFooterHolder.requestTradePassword(footer, response.getCode());
            return true;
        }
        // Any other response closes the first loading dialog if it is still open.
        if (loadingController.isShowing()) {
            loadingController.dismiss();
        }
        return super.interceptResponse(response);
    }

    /**
     * Tabs of the note itself (collection and repayment records) also get the order id.
     */
    public static Fragment createTabFragment(NoteDetailsActivity activity, Class<? extends Fragment> tabClass,
            boolean withOrder) {
        Bundle args = new Bundle();
        args.putLong("loanId", activity.loanId);
        if (withOrder) {
            args.putLong("orderId", activity.orderId);
        }
        // Fragment.instantiate uses the public no-argument constructor, so every tab class needs
        // one.
        return Fragment.instantiate(activity, tabClass.getName(), args);
    }

    public static NoteDetail getNoteDetail(NoteDetailsActivity activity) {
        return activity.noteDetail;
    }

    public static void setNoteContent(NoteDetailsActivity activity, NoteContent content) {
        // Stored before the footer refresh and the loan request, so both see this note.
        activity.noteDetail.content = content;
        activity.footer.refreshFooter();
        activity.request(new LoanDetailRequest(activity.loanId), new NoteLoanDetailCallback(activity, content));
    }

    public static void refreshNoteDetails(NoteDetailsActivity activity) {
        // Uses the same rule as the first load, by trade id or by loan and order id.
        activity.request(activity.createNoteRequest(), new NoteContentRefreshCallback(activity));
    }

    public static long getLoanId(NoteDetailsActivity activity) {
        return activity.loanId;
    }

    /**
     * A note opened from a trade for sale counts one trade; its footer only buys or withdraws.
     */
    public static int getTradeCount(NoteDetailsActivity activity) {
        return activity.tradeId > 0 ? 1 : 0;
    }

    public static NoteInfoHolder getNoteView(NoteDetailsActivity activity) {
        return activity.noteView;
    }

    public static Dialog getLoadingController(NoteDetailsActivity activity) {
        return activity.loadingController;
    }

    public static View getBottomBar(NoteDetailsActivity activity) {
        return activity.bottomBar;
    }

    /**
     * The sale price typed in the sell dialog, sent with the sale.
     */
    public static double getSourceType(NoteDetailsActivity activity) {
        return activity.tradeAmount;
    }

    public static void setTradeAmount(NoteDetailsActivity activity, double tradeAmount) {
        activity.tradeAmount = tradeAmount;
    }
}
