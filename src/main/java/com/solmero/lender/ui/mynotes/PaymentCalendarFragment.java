/*
 * Shows one month of repayment days at a time. month holds the shown month; initViews and the
 * previous and next buttons move it and call loadMonth. loadMonth clears the list, writes the
 * "yyyy-MM" label and requests that month. The callback keeps an answer only if the label still
 * matches, then showMonth turns both day maps into sorted text lines through addDays and shows the
 * empty message when there are none.
 */
package com.solmero.lender.ui.mynotes;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetPaymentCalendarByMonthContent;
import com.solmero.lender.net.api.content.GetPaymentCalendarByMonthContent.InterestDay;
import com.solmero.lender.net.api.content.GetPaymentCalendarByMonthContent.LoanInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import solmero.com.R;

import unnamed.FormatUtils;
import unnamed.PaymentCalendarRequest;
import unnamed.ApiResponseCallback;

/**
 * The payment calendar embedded in activity_calendar: one month at a time, a line for each day
 * with repayments received or still to receive.
 */
public class PaymentCalendarFragment extends BaseFragment implements View.OnClickListener {
    @Res(R.id.btnPrevMonth)
    private View btnPrevMonth;
    @Res(R.id.btnNextMonth)
    private View btnNextMonth;
    @Res(R.id.txtMonth)
    private TextView txtMonth;
    @Res(R.id.txtNoPayments)
    private TextView txtNoPayments;
    @Res(R.id.layoutDays)
    private LinearLayout layoutDays;

    /**
     * Starts at the current date; only its year and month are read, and it is changed only by
     * onClick.
     */
    private final Calendar month = Calendar.getInstance();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_payment_calendar;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        btnPrevMonth.setOnClickListener(this);
        btnNextMonth.setOnClickListener(this);
        loadMonth();
    }

    @Override
    public void onClick(View view) {
        // Any click other than btnPrevMonth moves forward. Calendar.add carries into the year, so
        // going back from January shows December of the year before.
        month.add(Calendar.MONTH, view == btnPrevMonth ? -1 : 1);
        loadMonth();
    }

    private void loadMonth() {
        // Locale.US keeps the digits ASCII. The same string is both the label and the key that the
        // callback compares against the label to tell whether its month is still shown.
        final String shown = new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime());
        txtMonth.setText(shown);
        layoutDays.removeAllViews();
        txtNoPayments.setVisibility(View.GONE);
        // Calendar.MONTH is zero-based, so 1 is added to send months 1 to 12.
        sendRequest(new PaymentCalendarRequest(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1),
                new ApiResponseCallback<GetPaymentCalendarByMonthContent>() {
                    @Override
                    public void onResponse(APIResponse<GetPaymentCalendarByMonthContent> response) {
                        // An answer for a month no longer shown is dropped.
                        if (shown.equals(txtMonth.getText().toString()) && response.getData() != null) {
                            showMonth(response.getData());
                        }
                    }
                });
    }

    private void showMonth(GetPaymentCalendarByMonthContent content) {
        // Cleared again because two requests for the same month can both pass the label check, for
        // example after going forward and back quickly; without this their lines would be added
        // twice.
        layoutDays.removeAllViews();
        List<String> lines = new ArrayList<String>();
        addDays(lines, content.getReceiveDayMap(), getString(R.string.paymentCalendar_received));
        addDays(lines, content.getReceiveToDayMap(), getString(R.string.paymentCalendar_toReceive));
        // Lines start with the map key, so the sort orders days by key text. Within one key, the
        // received line and the to-receive line are ordered by their state text.
        Collections.sort(lines);
        for (String line : lines) {
            TextView day = new TextView(getActivity());
            day.setText(line);
            layoutDays.addView(day);
        }
        // The empty message shows only when neither map gave a line, including when both maps are
        // null.
        txtNoPayments.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A line per day: date, state, the day's repayments plus experience interest, and their names. */
    private static void addDays(List<String> lines, Map<String, InterestDay> days, String state) {
        // A null map adds nothing, the same as an empty one.
        if (days == null) {
            return;
        }
        for (Map.Entry<String, InterestDay> entry : days.entrySet()) {
            InterestDay day = entry.getValue();
            StringBuilder names = new StringBuilder();
            // Loans come first and then plans, and a null list is skipped, so the names keep that
            // order on the line.
            List<LoanInfo> items = new ArrayList<LoanInfo>();
            if (day.getLoanList() != null) {
                items.addAll(day.getLoanList());
            }
            if (day.getPlanList() != null) {
                items.addAll(day.getPlanList());
            }
            for (LoanInfo item : items) {
                names.append(' ').append(item.getName());
            }
            // The amount is the day's loan amount plus its plan interest. For example, key K with
            // 100 and 5, state "received" and names A and B gives "K received " followed by the
            // formatted 105 and " A B".
            lines.add(entry.getKey() + " " + state + " "
                    + FormatUtils.formatAmount(day.getLoanDayAmount() + day.getPlanDayInterest()) + names);
        }
    }
}
