/*
 * Shows one news entry in a list row and opens it on tap. The constructor registers the holder as
 * the row's click listener. bind stores the item and fills the title, publication date and image.
 * onClick opens a web view for the stored item and logs a news-details click. bind must run before
 * any click, since onClick reads the stored item.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.net.api.content.GetNewsAndBannersContentNews;
import com.solmero.lender.ui.news.NewsCenterPageFragment;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import solmero.com.R;

public class NewsItemViewHolder extends AutomaticViewHolder implements View.OnClickListener {
    @Res(R.id.news_center_item_image)
    private NetImageView imgIcon;

    @Res(R.id.news_center_item_title)
    private TextView txtTitle;

    @Res(R.id.news_center_item_pubDate)
    private TextView txtDate;

    private GetNewsAndBannersContentNews news;

    final NewsCenterPageFragment fragment;

    public NewsItemViewHolder(final NewsCenterPageFragment fragment, final View ui) {
        super(ui);
        this.fragment = fragment;
        ui.setOnClickListener(this);
    }

    /**
     * The item is kept so that onClick uses the entry most recently bound to this row.
     */
    public void bind(GetNewsAndBannersContentNews news) {
        this.news = news;
        txtTitle.setText(news.getTitle());
        txtDate.setText(news.getPubDate());
        imgIcon.setImageUrl(news.getImageURL());
    }

    @Override
    public void onClick(View v) {

        // The link is passed as both the second and the fourth argument, with the title and
        // description around it, and both boolean flags are true.
        WebViewActivity.startWebViewWithShare(
                fragment.getActivity(),
                news.getLink(),
                news.getTitle(),
                news.getLink(),
                news.getDescription(),
                true, true);

        EventsUtils.logEvent(EventsUtils.EventClicks.NEWS_DETAILS);
    }

}
