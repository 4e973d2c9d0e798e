/*
 * Shows a system-message bar on the browse-notes page only while the current time is strictly
 * between the message's start and end timestamps. In that window it fills in the text and makes
 * the bar open the message link when tapped; outside it the bar is hidden.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.SysMsg;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;

public class SysMsgCallback implements ApiResponseCallback<SysMsg> {
    final BrowseNotesPageFragment fragment;

    public SysMsgCallback(BrowseNotesPageFragment browseNotesPageFragment) {
        this.fragment = browseNotesPageFragment;
    }

    @Override
    public void onResponse(APIResponse<SysMsg> response) {
        // Any exception here, including a timestamp that fails to parse, is swallowed and leaves
        // the bar as it was.
        try {
            SysMsg sysMsg = response.getData();
            long parseIsoTimestamp = FormatUtils.parseIsoTimestamp(sysMsg.getStartTime());
            long parseIsoTimestamp2 = FormatUtils.parseIsoTimestamp(sysMsg.getEndTime());
            long currentTimeMillis = System.currentTimeMillis();
            // With start 1000 and end 2000 ms, a time of 1500 shows the bar, while exactly 1000 or
            // 2000 hides it.
            if (sysMsg == null || currentTimeMillis <= parseIsoTimestamp || currentTimeMillis >= parseIsoTimestamp2) {
                BrowseNotesPageFragment.getLayoutSysMsg(this.fragment).setVisibility(View.GONE);
                return;
            }
            BrowseNotesPageFragment.getLayoutSysMsg(this.fragment).setVisibility(View.VISIBLE);
            BrowseNotesPageFragment.getTxtSysMsg(this.fragment).setText(sysMsg.getContent());
            // A new listener is set on each response, so a tap opens the most recent message.
            BrowseNotesPageFragment.getLayoutSysMsg(this.fragment).setOnClickListener(new SysMsgClickListener(this, sysMsg));
        } catch (Exception e) {
        }
    }
}
