/*
 * Shows one app message passed in the intent as a serializable extra. The title, HTML-rendered
 * body and formatted send time each go into their own text view. Links in the body are rebuilt so
 * they can be clicked.
 */
package com.solmero.lender.ui.message;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.AppMsgListContent;

import solmero.com.R;

import unnamed.FormatUtils;
import unnamed.UrlLinkMovementMethod;

public class AppMsgDetailActivity extends BaseFragmentActivity {


    @Res(R.id.txtTitle)
    private TextView txtTitle;
    @Res(R.id.txtContent)
    private TextView txtContent;
    @Res(R.id.txtDate)
    private TextView txtDate;

    /**
     * Installs UrlLinkMovementMethod so taps on links are handled. It copies the text, clears
     * every span and adds back only the URL spans at their original ranges. As a result, other
     * styling produced by Html.fromHtml, such as bold text, is removed.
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

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // A missing message leaves the screen at once instead of showing empty fields.
        AppMsgListContent.AppMsg msg = (AppMsgListContent.AppMsg) getIntent().getSerializableExtra("extra_app_msg_detail");
        if (msg == null) {
            onBackPressed();
        } else {
            setTitle(msg.getTitle());
            txtTitle.setText(msg.getTitle());
            // Html.fromHtml returns spanned text with URL spans for anchors, so the link step
            // below must run after setText.
            txtContent.setText(Html.fromHtml(msg.getContent()));
            makeLinksClickable(txtContent);
            txtDate.setText(FormatUtils.formatDate(msg.getSentTm()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_msg_detail;
    }
}
