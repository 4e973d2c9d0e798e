/*
 * Drives the buy, sell and cancel footer on the note-details screen. refreshFooter sets the mode
 * field from the note detail. A tap on either button then opens the action dialog, after first
 * fetching the cash balance in buy mode. onConfirm on that dialog sends a purchase request, a
 * password-checked sale, or a cancel request. The mode field is the shared state that onClick,
 * showActionDialog and onConfirm all branch on, so refreshFooter must run before taps arrive.
 * Results come back through the separate callback classes, which reach the screen through the
 * activity field.
 */
package unnamed;

import static com.solmero.lender.ui.loan.NoteDetailsActivity.getBottomBar;
import static com.solmero.lender.ui.loan.NoteDetailsActivity.getNoteDetail;
import static com.solmero.lender.ui.loan.NoteDetailsActivity.getSourceType;
import static com.solmero.lender.ui.loan.NoteDetailsActivity.setTradeAmount;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api.content.SearchSellNoteDetailContent;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

import solmero.com.R;

public class SaleFooterHolder extends AutomaticViewHolder implements
        InvestConfirmListener, ApiResponseCallback<SearchSellNoteDetailContent>, View.OnClickListener {

    /**
     * The owning screen. The callback, listener and watcher classes use it to reach the activity.
     */
    final NoteDetailsActivity activity;

    @Res(R.id.btn)
    private TextView btn;
    @Res(R.id.txtTimeLeft)
    private TextView txtTimeLeft;

    @Res(R.id.btnInvest)
    private Button btnInvest;
    @Res(R.id.footerDetail)
    private LinearLayout footerDetail;

    /**
     * mode stays 0 until refreshFooter sets it. Since 0 matches none of these constants,
     * showActionDialog and onConfirm then skip every mode-specific branch.
     */
    private final int modeBuy = 1;
    private final int modeSell = 2;
    private final int modeCancel = 3;

    private int mode;

    public SaleFooterHolder(NoteDetailsActivity activity, View v) {
        super(v);
        this.activity = activity;
        btn.setOnClickListener(this);
        btnInvest.setOnClickListener(this);
    }

    /**
     * Used when the trade count is zero. The owner of a tradeable note gets cancel mode if the
     * status equals the on-sale literal, and sell mode otherwise. Non-owners get buy mode only
     * while the note is on sale. Two cases change neither the mode nor the texts: an owner whose
     * note is not tradeable, and a non-owner whose note is not on sale.
     */
    private void refreshTradeState() {
        String status = getNoteDetail(activity).content.getTradeStatus();
        if (getNoteDetail(activity).content.isTradeOwner()) {
            if (getNoteDetail(activity).content.isTradeable()) {
                if ("出售中".equals(status)) {
                    mode = modeCancel;
                    onModeChanged();
                    txtTimeLeft.setText(activity.getString(
                            R.string.noteDetails_saleTimeLeft,
                            FormatUtils.formatAmount(getNoteDetail(activity).content.getSalePrice()),
                            FormatUtils.formatDuration(getNoteDetail(activity).content.getListingTimeLeft())));
                    btn.setText(activity.getString(R.string.noteDetails_cancelSale));
                } else {
                    mode = modeSell;
                    onModeChanged();
                    // Sell mode shows remaining accrued interest plus outstanding principal. For
                    // example, 12.5 + 1000 is formatted from 1012.5.
                    txtTimeLeft.setText(activity.getString(R.string.noteDetails_ramainingPrincipalInterest,
                            FormatUtils.formatAmount(getNoteDetail(activity).content.getRemainingAccruedInterest()
                                    + getNoteDetail(activity).content.getOutstandingPrincipal())));
                    btn.setText(activity.getString(R.string.saleOfDebt));
                }
            }
        } else {
            if ("出售中".equals(status)) {
                mode = modeBuy;
                onModeChanged();
                txtTimeLeft.setText(activity.getString(R.string.noteDetails_sellingSurplus,
                        FormatUtils.formatDuration(getNoteDetail(activity).content.getListingTimeLeft())));
                btn.setText(activity.getString(R.string.noteDetails_buy,
                        FormatUtils.formatAmount(getNoteDetail(activity).content.getSalePrice())));
            }
        }
    }

    /**
     * Static entry that opens the trade-password prompt for a holder. The code is passed on to
     * TradePasswordManager.showTradeKeyError.
     */
    public static void requestTradePassword(SaleFooterHolder holder, String code) {
        holder.verifyPassword(code);
    }

    /**
     * A logged-out user is sent to the login screen and gets no dialog. Otherwise an InvestDialog
     * is built with principal, interest and a price editor, and the current mode then adds its own
     * title, lines and buttons. cashBalanceContent is read only in buy mode. onClick passes null
     * for the other modes, and NoteBuyBalanceCallback passes the fetched balance for buy.
     */
    final void showActionDialog(CashBalanceContent cashBalanceContent) {
        if (!ServiceContext.getInstance().isLoggedIn()) {
            final Intent intent = new Intent(activity, AccountLoginActivity.class);
            activity.startActivity(intent);
        } else {
            final InvestDialog dialog = new InvestDialog(activity, this);
            dialog.blurBackground(activity);
            dialog.addMessageLine(activity.getString(R.string.remainingPrincipal),
                    FormatUtils.formatAmount(getNoteDetail(activity).content.getOutstandingPrincipal()));
            dialog.addMessageLine(activity.getString(R.string.noteDetails_residualInterest),
                    FormatUtils.formatAmount(getNoteDetail(activity).content.getRemainingAccruedInterest()));

            // The editor starts at the current sale price. Sell mode below replaces it with
            // maxPrice and adds a range hint.
            dialog.setEditor(activity.getString(R.string.sellingPrice),
                    FormatUtils.formatPlainAmount(getNoteDetail(activity).content.getSalePrice()), "",
                    activity.getString(R.string.rmbYuan));

            if (mode == modeBuy) {
                EventsUtils.onClickEvent(EventClicks.INVEST_TRADE_LOAN_D);
                dialog.setTitle(R.string.noteDetails_purchaseClaims);
                dialog.addMessageLine(activity.getString(R.string.availableBalance),
                        FormatUtils.formatAmount(cashBalanceContent.getCashBalance()));
                dialog.setInputEnabled(false);
                dialog.setInvestButton(activity.getString(R.string.cancel),
                        activity.getString(R.string.noteDetails_confirmPurchase));
            } else if (mode == modeSell) {
                EventsUtils.onClickEvent(EventClicks.TRANSFER_LOAN);
                final double feePct = getNoteDetail(activity).content.getFeePct();
                final double minPricePct = getNoteDetail(activity).content.getMinPricePct();
                final double maxPricePct = getNoteDetail(activity).content.getMaxPricePct();
                // The allowed price range is outstanding principal times the min and max
                // percentages. For example, principal 1000 with 0.9 and 1.0 gives 900 to 1000, and
                // 1000 is prefilled.
                final double minPrice = getNoteDetail(activity).content.getOutstandingPrincipal() * minPricePct;
                final double maxPrice = getNoteDetail(activity).content.getOutstandingPrincipal() * maxPricePct;
                final String remainingPrincipalA = activity.getString(R.string.noteDetails_remainingPrincipalA,
                        FormatUtils.formatPercent(minPricePct), FormatUtils.formatPercent(maxPricePct));

                dialog.setTitle(activity.getString(R.string.saleOfDebt));
                dialog.setInputEnabled(true);
                dialog.setInvestButton(activity.getString(R.string.cancel),
                        activity.getString(R.string.saleOfDebt));
                dialog.setEditor(activity.getString(R.string.sellingPrice),
                        FormatUtils.formatPlainAmount(maxPrice), remainingPrincipalA, activity.getString(R.string.rmbYuan));
                // The fee and income lines start from maxPrice, and SalePriceWatcher keeps them
                // updated while the price is edited. For example, 1000 at fee 0.01 shows fee 10
                // and income 990.
                final TextView txtFee = dialog.addMessageLine(
                        activity.getString(R.string.noteDetails_counterFee, FormatUtils.formatPercent(feePct)),
                        FormatUtils.formatAmount(maxPrice * feePct));
                final TextView txtIncome = dialog.addMessageLine(activity
                        .getString(R.string.noteDetails_expectIncome),
                        FormatUtils.formatAmount(maxPrice * (1 - feePct)));
                dialog.addMessageLine(activity.getString(R.string.noteDetails_transferListingDays)
                        , activity.getString(R.string.nBlankDays, getNoteDetail(activity)
                                .content.getExpireDays()));
                dialog.addTextWatcher(new SalePriceWatcher(this, minPrice,
                        maxPrice, dialog, txtFee, feePct, txtIncome));

                dialog.setDecimalPlaces(2);
            } else if (mode == modeCancel) {
                EventsUtils.onClickEvent(EventClicks.TRANSFER_LOAN_CANCEL);
                dialog.setTitle(activity.getString(R.string.noteDetails_revocationOfSale));
                dialog.setInputEnabled(false);
                dialog.setInvestButton(activity.getString(R.string.cancel),
                        activity.getString(R.string.noteDetails_confirmRevocation));
            }
            dialog.show();
        }
    }

    /**
     * Opens the trade-password prompt. Through AttornListener, an entered password reaches
     * submitAttorn and a cancel hides the loading dialog.
     */
    private void verifyPassword(final String code) {
        new TradePasswordManager(activity, new AttornListener(this))
                .showTradeKeyError(code);
    }

    /**
     * Used when the trade count is above zero. Owners get a red cancel button and everyone else a
     * green buy button. Unlike refreshTradeState, this ignores trade status and tradeability.
     */
    private void updateInvestButton() {
        if (getNoteDetail(activity).content.isTradeOwner()) {
            // attorn tab
            mode = modeCancel;
            btnInvest.setText(activity.getString(R.string.attornCancel));
            btnInvest.setBackgroundResource(R.drawable.selector_full_button_red);
        } else {
            mode = modeBuy;
            btnInvest.setText(activity.getString(R.string.noteDetails_purchaseImmediately));
            btnInvest.setBackgroundResource(R.drawable.selector_full_button_green);
        }
        btnInvest.setVisibility(View.VISIBLE);
        onModeChanged();
    }


    //交易密码成功
    final void submitAttorn(String password) {
        // Reached through AttornListener after the password is entered, with the price already
        // stored on the activity by onConfirm. The sale request carries the loan id, the order id,
        // the source type, the fixed value 14 and the password. AttornSuccessCallback handles
        // success.
        activity.showLoadingDialog(false);
        activity.request(new NoteSellRequest(getNoteDetail(activity).content.getLoanId(),
                getNoteDetail(activity).content.getOrderId(), getSourceType(activity), 14,
                password), new AttornSuccessCallback(this));
    }


    /**
     * Both branches read getNoteDetail, so the note detail must be loaded before this is called.
     * With a trade count above zero, the detail row is hidden and the mode comes from the invest
     * button. Otherwise the detail row is shown and the mode comes from the trade status.
     */
    public final void refreshFooter() {
        getBottomBar(activity).setVisibility(View.VISIBLE);
        if (NoteDetailsActivity.getTradeCount(activity) > 0) {
            // attorn mode
            footerDetail.setVisibility(View.GONE);
            updateInvestButton();
        } else {
            footerDetail.setVisibility(View.VISIBLE);
            refreshTradeState();
        }
    }

    private void purchaseTrade() {

        // Requests the purchase by trade id while a loading dialog shows. NoteBuySuccessCallback
        // handles success.
        activity.showLoadingDialog(false);
        activity.request(
                new TradeBuyRequest(getNoteDetail(activity).content.getTradeId()),
                new NoteBuySuccessCallback(this)
        );
    }

    private void cancelTrade() {

        // Requests the cancel by trade id while a loading dialog shows. CancelSuccessCallback
        // handles success.
        activity.showLoadingDialog(false);
        activity.request(new CancelTradeRequest(
                getNoteDetail(activity).content.getTradeId()),
                new CancelSuccessCallback(this));
    }


    /**
     * Buy and cancel dismiss the dialog and send their request at once. Sell first checks the
     * typed price and opens the password prompt only for a valid price.
     */
    @Override
    public void onConfirm(InvestDialog dialog, EditText editor) {
        if (mode == modeBuy) {
            dialog.dismiss();
            purchaseTrade();
        } else if (mode == modeSell) {

            final CharSequence etext = editor.getText();

            final double minPricePct = getNoteDetail(activity).content.getMinPricePct();
            final double maxPricePct = getNoteDetail(activity).content.getMaxPricePct();
            final double minPrice = getNoteDetail(activity).content.getOutstandingPrincipal() * minPricePct;
            final double maxPrice = getNoteDetail(activity).content.getOutstandingPrincipal() * maxPricePct;
            final String remainingPrincipalA = activity.getString(R.string.noteDetails_remainingPrincipalA,
                    FormatUtils.formatPercent(minPricePct), FormatUtils.formatPercent(maxPricePct));

            // Empty text or a lone "." cannot be parsed, so the confirm is ignored and the dialog
            // stays open.
            if (etext == null || etext.length() <= 0 || etext.toString().equals(".")
                    ) {
                return;
            }

            // Commas are removed before parsing, so "1,000.5" reads as 1000.5.
            final double value = Double.valueOf(etext.toString().replace(",", ""));

            // Both bounds are inclusive. A value outside them shows a toast with the allowed
            // percentages and leaves the dialog open for correction.
            if (!(value >= minPrice && value <= maxPrice)) {

                ToastUtils.showFormattedToast(activity,
                        R.string.noteDetails_enterCorrectAmountA,
                        remainingPrincipalA);
                return;
            }
            dialog.dismiss();

            // The accepted price is stored on the activity before the password prompt opens. The
            // prompt's result later leads to submitAttorn.
            setTradeAmount(activity, value);
            verifyPassword(null);
        } else if (mode == modeCancel) {
            dialog.dismiss();
            cancelTrade();
        }
    }

    @Override
    public void onResponse(APIResponse<SearchSellNoteDetailContent> response) {
        // For a sell-note detail response, the only action is hiding the loading dialog.
        activity.hideLoadingDialog(true);
    }

    @Override
    public void onClick(View v) {
        // Buy needs the cash balance, so it is fetched first and NoteBuyBalanceCallback opens the
        // dialog. Every other mode opens the dialog at once with no balance.
        if (mode == modeBuy) {
            activity.showLoadingDialog(false);
            activity.request(new CashBalanceRequest(),
                    new NoteBuyBalanceCallback(this));
        } else {
            showActionDialog(null);
        }
    }

}
