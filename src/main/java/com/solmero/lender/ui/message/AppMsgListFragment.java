/*
 * A paged list of the user's app messages with a live unread count shown in the action bar title.
 * Loading the first page also requests the unread count. Pages are requested with an
 * AppMsgListRequest whose callback hands results back through deliverPage. Separate callbacks and
 * the row view holder, defined outside the class, reach its private state through the static
 * accessors. A message is marked read by updating it, the count and the title locally first and
 * then sending a ReadMsgRequest. The menu's read-all action sends a ReadAllMsgRequest while a
 * loading indicator is shown.
 */
package com.solmero.lender.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AppMsgListContent;

import java.util.List;

import solmero.com.R;

import unnamed.AppMsgListRequest;
import unnamed.AppMsgLoadCallback;
import unnamed.AppMsgMarkReadCallback;
import unnamed.AppMsgReadCallback;
import unnamed.AppMsgUnreadCallback;
import unnamed.AppMsgViewHolder;
import unnamed.PagedAdapter;
import unnamed.ReadAllMsgRequest;
import unnamed.ReadMsgRequest;
import unnamed.UnreadMsgCountRequest;
import unnamed.UrlLinkMovementMethod;

public class AppMsgListFragment extends BaseListFragment<AppMsgListContent.AppMsg> {

    /**
     * Reset to false whenever the first page loads, and otherwise read and written by the
     * callbacks through isLoading and assignLoading.
     */
    private boolean loading = false;
    /**
     * Set from the server through assignUnreadCount and lowered locally as messages are opened. It
     * is clamped so that it never goes below zero.
     */
    private int unreadCount;

    public AppMsgListFragment() {
        // Passes the row layout and the endpoint path of the message list to the base list
        // fragment.
        super(true, R.layout.list_item_appmsg, "api/v2/user/appmsgs");
    }

    // accessors used by the callbacks and view holder
    public static int assignUnreadCount(AppMsgListFragment fragment, int unreadCount) {
        fragment.unreadCount = unreadCount;
        return unreadCount;
    }

    public static void hideLoadingOf(AppMsgListFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * Forwards a loaded page, with the total count, page number, last id and refresh flag, to the
     * base class's page handling.
     */
    public static void deliverPage(AppMsgListFragment fragment, long total, List items, int page, long lastId, boolean refresh) {
        fragment.onPageLoaded(total, items, page, lastId, refresh);
    }

    public static void linkifyText(AppMsgListFragment fragment, TextView text) {
        fragment.makeLinksClickable(text);
    }

    public static void markMsgRead(AppMsgListFragment fragment, AppMsgListContent.AppMsg msg) {
        fragment.markAsRead(msg);
    }

    public static boolean assignLoading(AppMsgListFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static PagedAdapter adapterOf(AppMsgListFragment fragment) {
        return fragment.getAdapter();
    }

    public static void refreshTitle(AppMsgListFragment fragment) {
        fragment.updateUnreadTitle();
    }

    public static void dismissLoading(AppMsgListFragment fragment) {
        fragment.hideLoading();
    }

    public static boolean isLoading(AppMsgListFragment fragment) {
        return fragment.loading;
    }

    public static BaseFragmentActivity hostActivityOf(AppMsgListFragment fragment) {
        return fragment.getHostActivity();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_appmsg_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.xmlFragmentPersonalCenter_siMsg;
    }

    @Override
    protected void loadData(int currentPage, int lastPage, long lastId) {
        if (currentPage == 0) {
            loading = false;
            requestUnreadCount();
        }
        AppMsgListRequest request = new AppMsgListRequest();
        request.setPage(currentPage, lastPage);
        sendRequest(request, new AppMsgLoadCallback(this, currentPage, lastId));
    }

    @Override
    public void bindItemView(Context context, View view, AppMsgListContent.AppMsg item, int position) {
        // Recycled row views keep their holder in the view tag, so each holder is created once per
        // row view and then rebound.
        AppMsgViewHolder holder = (AppMsgViewHolder) view.getTag();
        if (holder == null) {
            holder = new AppMsgViewHolder(this, view);
            view.setTag(holder);
        }
        AppMsgViewHolder.bindMessage(holder, item);
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState);
        // Starts in the refreshing state so that the first load shows progress.
        setRefreshing(true);
    }

    @Override
    public void addMenuItems(Menu menu, MenuInflater inflater) {
        super.addMenuItems(menu, inflater);
        inflater.inflate(R.menu.app_msg_read_all, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Any other item falls through to the base handling.
        if (item.getItemId() == R.id.actionbar_menu_read_all) {
            readAll();
            return true;
        } else {
            return super.onMenuItemSelected(item);
        }
    }

    public void requestUnreadCount() {
        sendRequest(new UnreadMsgCountRequest(), new AppMsgUnreadCallback(this));
    }

    private void readAll() {
        // When nothing is unread, no request is sent and no loading indicator appears.
        if (unreadCount > 0) {
            showLoading();
            sendRequest(new ReadAllMsgRequest(), new AppMsgReadCallback(this));
        }
    }

    private void markAsRead(AppMsgListContent.AppMsg msg) {
        // Already-read messages send no request. For an unread one with unreadCount 3, the count
        // becomes 2 and the title shows "(2)" before the server replies.
        if (!msg.isRead()) {
            msg.setIsRead(true);
            decrementUnread();
            getAdapter().notifyDataSetChanged();
            updateUnreadTitle();
            sendRequest(new ReadMsgRequest(msg.getMsgId()), new AppMsgMarkReadCallback(this));
        }
    }

    /**
     * The clamp keeps the count at 0 if more messages are opened than the server reported as
     * unread.
     */
    private void decrementUnread() {
        unreadCount--;
        if (unreadCount < 0) {
            unreadCount = 0;
        }
    }

    /**
     * Same span rebuilding as the detail screen: all spans are cleared and only URL spans are
     * restored, so links open through UrlLinkMovementMethod.
     */
    private void makeLinksClickable(TextView text) {
        text.setMovementMethod(UrlLinkMovementMethod.getInstance());
        CharSequence currentText = text.getText();
        if (currentText instanceof Spannable) {
            int end = currentText.length();
            Spannable spannable = (Spannable) text.getText();
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);

            SpannableStringBuilder strBuilder = new SpannableStringBuilder(currentText);
            strBuilder.clearSpans();

            for (URLSpan urlSpan : urls) {
                URLSpan span = new URLSpan(urlSpan.getURL());
                strBuilder.setSpan(span, spannable.getSpanStart(urlSpan),
                        spannable.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.setText(strBuilder);
        }
    }

    /**
     * The plain title is used when the count is 0. Otherwise "(n)" is appended; for example, 5
     * unread gives the title followed by "(5)".
     */
    private void updateUnreadTitle() {
        if (unreadCount < 0)  {
            unreadCount = 0;
        }
        if (unreadCount == 0) {
            getActionBar2().setTitle(new StringBuilder(getString(R.string.xmlFragmentPersonalCenter_siMsg)));
        } else {
            getActionBar2().setTitle(new StringBuilder(getString(
                    R.string.xmlFragmentPersonalCenter_siMsg)).append("(").append(unreadCount).append(")"));
        }
    }

    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> rlt) {
        // Hides the indicator on any API error, so a failed read-all does not leave it showing.
        hideLoading();
        return super.interceptApiError(rlt);
    }
}
