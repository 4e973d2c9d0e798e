/*
 * Trade password callback for the plan details screen: a cancelled entry hides the loading dialog,
 * and an entered password goes on to the transfer step.
 */
package unnamed;

import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

/**
 * 交易密码回调
 */
public class PlanDetailsCallback implements TradeKeyListener {

    private final MyPlansDetailsActivity activity;

    public PlanDetailsCallback(MyPlansDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancelled() {
        activity.hideLoadingDialog(true);
    }

    @Override
    public void onPasswordEntered(String pwd) {
        // The password is passed on as typed, with no checks here.
        MyPlansDetailsActivity.doTransferOf(activity, pwd);
    }
}
