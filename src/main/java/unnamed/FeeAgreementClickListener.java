/*
 * Click listener that opens the secondary market transfer agreement page in WebViewActivity from
 * the plan details screen.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.URLChooser;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import solmero.com.R;

/**
 * 点击查看转让协议
 */
public class FeeAgreementClickListener implements View.OnClickListener {

    private final MyPlansDetailsActivity activity;

    public FeeAgreementClickListener(MyPlansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // URLChooser turns the relative path into the address to load, the string resource gives
        // the page title, and the last argument is passed as false.
        WebViewActivity.startWebViewSimple(activity
                , URLChooser.resolveUrl("public/secondary-market-agreement?protocol=secondary-market-agreement")
                , activity.getString(R.string.myPlansDetails_transferFeeContract)
                , false);
    }
}
