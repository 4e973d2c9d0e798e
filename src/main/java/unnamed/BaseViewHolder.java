/*
 * Row view holder with four protected TextView fields, each tagged with the @Res id of its view.
 * The constructor only hands the row view to AutomaticViewHolder, so nothing here looks the views
 * up itself.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;

import solmero.com.R;

public class BaseViewHolder extends AutomaticViewHolder {
    @Res(R.id.txtName)
    protected TextView txtName;
    @Res(R.id.txtStatus1)
    protected TextView txtStatus1;
    @Res(R.id.txtStatus2)
    protected TextView txtStatus2;
    
    @Res(R.id.txtDescription)
    protected TextView txtDescription;
    
    public BaseViewHolder(View viewHolder) {
        super(viewHolder);
       
    }

}
