/*
 * Splits a response into two arrays, news items and banners, and turns each element into its own
 * object through that class's deserialize. The two arrays are filled one after the other with the
 * same pattern and do not depend on each other.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class GetNewsAndBannersContent implements JSONDeserializable {

    private static final long serialVersionUID = 1L;
    
    private GetNewsAndBannersContentNews[] news;
    
    private GetNewsAndBannersContentBanners[] banners;

    @Override
    public final void deserialize(JSONObject jsonObject) throws JSONException {

        JSONArray arrayNews = JsonUtils.optJsonArray(jsonObject, "news");
        // A null lookup gives an empty array, so getNews never returns null after deserialize; the
        // banners step below follows the same rule.
        if (arrayNews == null) {
            news = new GetNewsAndBannersContentNews[0];
        } else {
            news = new GetNewsAndBannersContentNews[arrayNews.length()];
            for (int i = 0; i < news.length; ++i) {
                news[i] = new GetNewsAndBannersContentNews();
                // getJSONObject throws JSONException on a non-object element. That stops
                // deserialize before the banners are read, leaving banners unset.
                news[i].deserialize(arrayNews.getJSONObject(i));
            }
        }
        
        JSONArray arrayBanners = JsonUtils.optJsonArray(jsonObject, "banners");
        if (arrayBanners == null) {
            banners = new GetNewsAndBannersContentBanners[0];
        } else {
            banners = new GetNewsAndBannersContentBanners[arrayBanners.length()];
            for (int i = 0; i < banners.length; ++i) {
                banners[i] = new GetNewsAndBannersContentBanners();
                banners[i].deserialize(arrayBanners.getJSONObject(i));
            }
        }
    }

    /**
     * @return the banners
     */
    public final GetNewsAndBannersContentBanners[] getBanners() {
        return banners;
    }

    /**
     * @return the news
     */
    public final GetNewsAndBannersContentNews[] getNews() {
        return news;
    }
}
