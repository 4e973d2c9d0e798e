/*
 * Updates the personal center's message row with the unread count read from the response data. The
 * data is dereferenced directly, so a response reaching this callback is expected to carry it.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AppMsgUnreadCount;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;

/**
 * 获取未读消息数回调
 */
public class PersonalCenterUnreadCountCallback implements ApiResponseCallback<AppMsgUnreadCount> {
    public PersonalCenterUnreadCountCallback(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    final PersonalCenterActivity activity;

    @Override
    public void onResponse(final APIResponse<AppMsgUnreadCount> response) {
        AppMsgUnreadCount unreadCount = response.getData();
        int num = unreadCount.getUnreadNum();
        PersonalCenterActivity.getSiMsg(activity).setTxtNumber(num);
    }

}
