/*
 * Shows one bank's transfer limits in a list row. The @Res annotations tie each field to a view id
 * in the row layout, and bind copies one BankAmountLimit.Data entry into those views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.BankAmountLimit;
import com.solmero.lender.ui.settings.unboundbankcard.BankAmountLimitFragment;

import solmero.com.R;

public class BankLimitViewHolder extends AutomaticViewHolder {

    @Res(R.id.imgIcon)
    private ImageView imgIcon;
    @Res(R.id.txtName)
    private TextView txtName;
    @Res(R.id.txtSingle)
    private TextView txtSingle;
    @Res(R.id.txtDay)
    private TextView txtDay;
    @Res(R.id.txtMonth)
    private TextView txtMonth;

    final BankAmountLimitFragment fragment;

    public BankLimitViewHolder(BankAmountLimitFragment fragment, View root) {
        super(root);
        this.fragment = fragment;
    }

    public void bind(BankAmountLimit.Data data) {
        int singleLimit = data.getMaxSingleAmount();
        int dayLimit = data.getMaxDayAmount();
        int monthLimit = data.getMaxMonthAmount();

        txtName.setText(data.getBankName());
        // The icon is looked up from the bank name alone, so two entries with the same name string
        // get the same icon resource.
        int id = BankIconResolver.getBankIconByAmountLimit(data.getBankName());
        imgIcon.setImageResource(id);
        // The single, daily and monthly limits all go through the fragment's formatter, so the
        // three amounts appear in the same style.
        txtSingle.setText(BankAmountLimitFragment.formatAmountFor(fragment, singleLimit));
        txtDay.setText(BankAmountLimitFragment.formatAmountFor(fragment, dayLimit));
        txtMonth.setText(BankAmountLimitFragment.formatAmountFor(fragment, monthLimit));

    }

}
