/*
 * List adapter that binds each row through an ItemBinder and keeps its items in pages of ten.
 * updatePage puts a page's results at index page*10 and recomputes the page count. getView
 * notifies the PageListener when it binds the last row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagedAdapter<I> extends BaseAdapter {
	private List<I> items;
	private Context context;
	private ItemBinder<I> itemBinder;
	private int layoutRes;
	private int pageCount;
	private LayoutInflater inflater;
	private static final int PAGE_SIZE = 10;
	private PageListener pageListener;
	private int currentPosition;
	private int pageSize = PAGE_SIZE;
	

	public PagedAdapter(Context context, List<I> data,
			ItemBinder<I> binder, int layoutRes) {
		if (binder == null) {
			throw new NullPointerException();
		}
		if (data == null) {
			data = new ArrayList<I>();
		}
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = data;
		this.itemBinder = binder;
		this.layoutRes = layoutRes;
		// Ceiling division: for example, 25 items give 25/10 + 1 = 3 pages.
		this.pageCount = data.size() / pageSize
				+ (data.size() % pageSize == 0 ? 0 : 1);
	}

	/**
	 * Removes end - start elements by deleting index start again and again, since each removal
	 * shifts the rest left. For example, start 10 and end 15 remove the old items 10 through 14.
	 */
	private void removeRange(List<?> list, int start, int end) {
		for (int i = start; i < end; i++) {
			list.remove(start);
		}
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	/**
	 * Empty results cut the list to its first page*10 items, or clear it for page 0. When the list
	 * ends at or before the page start, new items are appended. A short page (fewer than ten)
	 * drops everything from the start onward and then appends. A full page replaces the slots at
	 * the start: with 30 items, page 1 removes items 10-19 and inserts the ten new ones there.
	 */
	public void updatePage(List<I> newItems, int page) {
		if (newItems == null || newItems.size() == 0) {
			if (page == 0) {
				items.clear();
			} else {
				items = items.subList(0,
						Math.min(pageSize * page, items.size()));
			}
			pageCount = items.size() / PAGE_SIZE
					+ (items.size() % PAGE_SIZE == 0 ? 0 : 1);
			return;
		}

		int start = pageSize * page;
		if (items.size() <= start) {
			items.addAll(newItems);
		} else {
			if (newItems.size() < pageSize) {
				items = items.subList(0, start);
				items.addAll(newItems);
			} else {
				removeRange(items, start, Math.min(pageSize + start, items.size()));
				items.addAll(start, newItems);
			}
		}
		pageCount = items.size() / PAGE_SIZE
				+ (items.size() % PAGE_SIZE == 0 ? 0 : 1);
	}

	public void clear() {
		items.clear();
		this.pageCount = 0;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public I getItem(int position) {
		// Returns null for a position past the end instead of throwing.
		if (position < items.size())
			return items.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(layoutRes, parent, false);
		}
		if (itemBinder != null) {
			I item = (I) items.get(position);
			this.itemBinder.bind(context, view, item, position);
		}
		// Fires only for the final row of a list with more than one row. The flag passed is true
		// when currentPosition exceeds the item count.
		if (pageListener != null && position > 0 && position == items.size() - 1) {
			pageListener.onLoadMore(this,
					this.currentPosition > items.size());
		}
		return view;

	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}



}
