/*
 * Dialog that uses the loading_dialog style and shows the normal_progress_dialog layout, set in
 * the constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import solmero.com.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.normal_progress_dialog);
    }
}
