/*
 * Click listener that clears the text of the EditText reached through MyEditText.getEditText,
 * whichever view was actually clicked.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.common.widget.MyEditText;

public class ClearTextClickListener implements View.OnClickListener {

    final MyEditText editText;

    public ClearTextClickListener(final MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(final View v) {
        MyEditText.getEditText(editText).setText("");
    }
}
