/*
 * Callback PagedAdapter fires when it binds its last row.
 */
package unnamed;

public interface PageListener {

	public void onLoadMore(PagedAdapter<? extends Object> adapter, boolean last);

}
