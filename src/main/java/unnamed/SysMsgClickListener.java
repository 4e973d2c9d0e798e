/*
 * Opens a system message's link in the in-app web view, titled with the system-notification string
 * and with the final flag set to false. It reaches the fragment through the SysMsgCallback that
 * created it.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api_v2.content.SysMsg;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import solmero.com.R;

class SysMsgClickListener implements View.OnClickListener {
    final SysMsgCallback parent;
    final SysMsg sysMsg;

    SysMsgClickListener(SysMsgCallback sysMsgCallback, SysMsg sysMsg) {
        this.parent = sysMsgCallback;
        this.sysMsg = sysMsg;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.startWebViewSimple(this.parent.fragment.getActivity(), this.sysMsg.getLink(), BrowseNotesPageFragment.getHostContext(this.parent.fragment).getString(R.string.transactionHistoryPage_systemNotification), false);
    }
}
