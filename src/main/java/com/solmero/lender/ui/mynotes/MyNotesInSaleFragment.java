/*
 * Lists the user's securitized loans from the "api/v2/user/loans/trades" path rather than the
 * notes path used by the other lists. loadData sends a login-only UserSecuritizedLoansRequest for
 * one page with a SaleNotesCallback carrying the fragment, offset and timestamp, and loadPage
 * hands a page of SecuritizedLoan items to onDataLoaded. SaleNoteViewHolder instances cached in
 * row tags bind each row.
 */
package com.solmero.lender.ui.mynotes;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.UserSecuritizedLoansContent.SecuritizedLoan;

import java.util.List;

import solmero.com.R;

import unnamed.SaleNoteViewHolder;
import unnamed.SaleNotesCallback;
import unnamed.UserSecuritizedLoansRequest;

public class MyNotesInSaleFragment
  extends BaseListFragment<SecuritizedLoan>
{
  public MyNotesInSaleFragment()
  {
    super(true, R.layout.my_dispersive_loans_sale_item, "api/v2/user/loans/trades");
  }
  
  protected void loadData(int offset, int size, long requestTimestamp)
  {
    UserSecuritizedLoansRequest request = new UserSecuritizedLoansRequest();
    request.setPage(offset, size);
    request.setNeedsLogin(true);
    sendRequest(request, new SaleNotesCallback(this, offset, requestTimestamp));
  }
  
  public void bind(Context context, View view, SecuritizedLoan loan, int position)
  {
    SaleNoteViewHolder holder = (SaleNoteViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new SaleNoteViewHolder(this, view);
      view.setTag(holder);
    }
    holder.bind(loan);
  }
  
  public void setFooterVisible(boolean visible)
  {
    super.setFooterVisible(visible);
    if (getFooterView() != null) {
      // GONE also frees the footer's space.
      getFooterView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public static void loadPage(MyNotesInSaleFragment fragment, long total, List<SecuritizedLoan> items, int page,
      long time, boolean fromCache)
  {
    fragment.onDataLoaded(total, items, page, time, fromCache);
  }
}
