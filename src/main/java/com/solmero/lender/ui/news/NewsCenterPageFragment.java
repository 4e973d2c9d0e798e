/*
 * Shows the news centre list. loadData sends a NewsAndBannersRequest, NewsListCallback returns the
 * items through loadPage to onDataLoaded, and bind fills each row through a NewsItemViewHolder
 * kept in the row's tag.
 */
package com.solmero.lender.ui.news;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api.content.GetNewsAndBannersContentNews;

import java.util.List;

import solmero.com.R;

import unnamed.ItemBinder;
import unnamed.ScreenTrack;
import unnamed.ApiRequest;
import unnamed.NewsAndBannersRequest;
import unnamed.NewsListCallback;
import unnamed.NewsItemViewHolder;

@ScreenTrack(value = "NewsCenterPageFragment")
public class NewsCenterPageFragment extends
		BaseListFragment<GetNewsAndBannersContentNews> implements
		ItemBinder<GetNewsAndBannersContentNews> {

	public NewsCenterPageFragment() {
		super(false, R.layout.news_center_item,
				"mobile/getNewsAndBanners");
		// Pull-up loading is enabled here, after the base constructor has run.
		super.setPullLoadEnabled(true);
	}

	public static void loadPage(NewsCenterPageFragment fragment, long total, List items, int page,
			long time, boolean fromCache) {
		fragment.onDataLoaded(total, items, page, time, fromCache);
	}

	@Override
	protected void loadData(int start, int rows, long time) {
		NewsListCallback newsListCallback = new NewsListCallback(this, start, time);
		// The request carries no start or row count; only start and time are given to the
		// callback, which passes them back with the items.
		ApiRequest request = new NewsAndBannersRequest();
		request.setNeedsLogin(true);
		sendRequest(request, newsListCallback);
	}

	@Override
	protected int getTitleResId() {
		return R.string.mainPages_newsCenter;
	}

	@Override
	public void bind(Context host, View itemView,
			GetNewsAndBannersContentNews news, int position) {
		NewsItemViewHolder holder = (NewsItemViewHolder) itemView.getTag();
		// The first bind of a row creates the holder; later binds of the recycled view reuse it.
		if (holder == null) {
			holder = new NewsItemViewHolder(this, itemView);
			itemView.setTag(holder);
		}

		holder.bind(news);
	}

}
