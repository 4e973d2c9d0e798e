/*
 * Delivers one page of news to the news fragment. The response's news items are copied into a new
 * list. The list's size, the list itself, the page index and timestamp captured at construction,
 * and the cache flag then go to loadPage.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetNewsAndBannersContent;
import com.solmero.lender.net.api.content.GetNewsAndBannersContentNews;
import com.solmero.lender.ui.news.NewsCenterPageFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsListCallback implements ApiResponseCallback<GetNewsAndBannersContent> {
    final long timestamp;
    final int index;
    final NewsCenterPageFragment fragment;

    public NewsListCallback(final NewsCenterPageFragment fragment, int query, long timestamp) {
        this.fragment = fragment;
        this.index = query;
        this.timestamp = timestamp;
    }

    @Override
    public void onResponse(final APIResponse<GetNewsAndBannersContent> response) {
        List<GetNewsAndBannersContentNews> news = new ArrayList<>();
        // When the data or its news collection is null, the list stays empty, so loadPage receives
        // a size of 0 and an empty list rather than null.
        if (response != null && response.getData() != null && response.getData().getNews() != null) {
            for (GetNewsAndBannersContentNews item : response.getData().getNews()) {
                news.add(item);
            }
        }
        // The count passed is the size of this page's list, not a server-side total.
        NewsCenterPageFragment.loadPage(
                fragment,
                news.size(),
                news,
                index,
                timestamp,
                response.isFromCache());
    }
}
