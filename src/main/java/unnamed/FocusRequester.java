/*
 * Runnable that requests input focus for the EditText inside the wrapped MyEditText, so the
 * request can be deferred.
 */
package unnamed;

import com.solmero.lender.common.widget.MyEditText;

public class FocusRequester implements Runnable {
    final MyEditText editText;

    public FocusRequester(final MyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        MyEditText.getEditText(editText).requestFocus();
    }
}
