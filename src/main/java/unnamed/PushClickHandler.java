/*
 * Handles a tap on a push notification's custom action by reading JSON from the message's custom
 * field, then opening loan details, plan details or the main screen. A non-zero loanId wins;
 * planId and planTitle are read only when loanId is zero or absent. Each launch is marked with
 * push_sms, the application is flagged ready, and the activity starts in a new task with the top
 * cleared.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solmero.lender.DRApplication;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

final class PushClickHandler extends UmengNotificationClickHandler
{
	@Override
	public void dealWithCustomAction(Context context, UMessage uMessage) 
	{
		Intent launchIntent = new Intent();
		
		// Get Custom Info
	    String info = uMessage.custom;
	    long tiefuLoanId = 0;
	    long planId = 0;
	    String planTitle = null;
	    // A null payload opens nothing. An empty one skips parsing and falls through to the main
	    // screen.
	    if (info == null){
	    	AppLog.logDebug("UM", "推送消息无自定义数据");
	    	return;
	    }else {
	    	if (!TextUtils.isEmpty(info)){
	    		AppLog.logDebug("UM", "customContentString" + info);
	    		
	    		JSONObject jsonObject = null;
	    		// Malformed JSON is only logged, which leaves both ids at 0, so the main screen
	    		// opens.
	    		try {
	    			jsonObject = new JSONObject(info);
				} catch (JSONException e) {
					AppLog.logException(e);
				}
	    		if (jsonObject != null) {
	    			// tiefu
	    			tiefuLoanId =jsonObject.optLong("loanId", 0);
	    			if (tiefuLoanId == 0) {
	    				// planId
	    				planId = jsonObject.optLong("planId", 0);
	    				planTitle = jsonObject.optString("planTitle", "");
	    			}
	    		}
	    	}
	    }
	    
	    if (tiefuLoanId != 0) {
	    	launchIntent.setClass(context, LoanDetailsActivity.class);
	    	// pass loan id
	    	launchIntent.putExtra("loanId", tiefuLoanId);	
	    } else if(planId != 0) {
	    	launchIntent.setClass(context, PlanDetailsActivity.class);
	    	// plan id is passed under the loan id key
	    	launchIntent.putExtra("loanId", planId);
	    	launchIntent.putExtra("title", planTitle);
	    } else{
	    	launchIntent.setClass(context, MainActivity.class);
	    }
	    
	    launchIntent.putExtra("push_sms", true);
	    DRApplication.getInstance().setAppReady(true);
	    
	    // NEW_TASK is needed because the context here need not be an Activity.
	    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(launchIntent);
	}
}
