/*
 * Shows one app message as a row in the message list and opens its detail screen when the row is
 * tapped. The fragment calls bindMessage for each row, and bind fills the views and remembers the
 * message. onClick later uses that remembered message to mark it read through the fragment and to
 * start the detail activity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.AppMsgListContent.AppMsg;
import com.solmero.lender.ui.message.AppMsgDetailActivity;
import com.solmero.lender.ui.message.AppMsgListFragment;

import solmero.com.R;

public class AppMsgViewHolder extends AutomaticViewHolder implements View.OnClickListener {
    final AppMsgListFragment fragment;

    @Res(R.id.imageUnread)
    private ImageView imageUnread;

    @Res(R.id.txtTitle)
    private TextView txtTitle;

    @Res(R.id.txtContent)
    private TextView txtContent;

    @Res(R.id.txtDate)
    private TextView txtDate;

    private AppMsg message;

    public AppMsgViewHolder(AppMsgListFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(this);
    }

    /**
     * Static entry point that lets code outside the holder reach the private bind.
     */
    public static void bindMessage(AppMsgViewHolder holder, AppMsg message) {
        holder.bind(message);
    }

    private void bind(AppMsg message) {
        // A null message leaves every view and the remembered message exactly as the last bind
        // left them.
        if (message != null) {
            this.message = message;
            // This changes the shared AppMsg object itself, not just this row. While the fragment
            // is loading, every row bound shows as read.
            if (AppMsgListFragment.isLoading(fragment)) {
                this.message.setIsRead(true);
            }
            //check the message status
            if (message.isRead()) {
                imageUnread.setVisibility(View.INVISIBLE);
                txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                imageUnread.setVisibility(View.VISIBLE);
                txtTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            txtTitle.setText(message.getTitle());
            // The content is parsed as HTML first, and the fragment then turns links inside the
            // resulting text into clickable ones.
            txtContent.setText(Html.fromHtml(message.getContent()));
            AppMsgListFragment.linkifyText(fragment, txtContent);
            txtDate.setText(FormatUtils.formatRelativeDate(message.getSentTm()));
        }
    }

    /**
     * Uses the message from the last bind that had a non-null message.
     */
    @Override
    public void onClick(View v) {
        //check message status and indicating viewing message.
        AppMsgListFragment.markMsgRead(fragment, message);
        //view message detail
        Intent intent = new Intent(AppMsgListFragment.hostActivityOf(fragment), AppMsgDetailActivity.class);
        // The AppMsg goes into the intent as an extra, so it must be Serializable or Parcelable
        // for putExtra to accept it.
        intent.putExtra("extra_app_msg_detail", message);
        fragment.startActivity(intent);
    }
}
