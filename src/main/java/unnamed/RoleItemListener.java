/*
 * Listener told which RoleItem the user selected.
 */
package unnamed;

import com.solmero.lender.ui.luckymoney.RoleItem;

public interface RoleItemListener {
    void onItemSelected(RoleItem role);
}
