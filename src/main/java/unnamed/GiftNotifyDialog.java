package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import solmero.com.R;

/**
 * Announces a newly reached lucky-money gift. The listener hears when the dialog goes away.
 */
public class GiftNotifyDialog extends Dialog implements View.OnClickListener {

    public GiftNotifyDialog(Context context, DialogInterface.OnDismissListener listener) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_gift_notify);
        // The only button just closes the dialog.
        findViewById(R.id.btnGiftOk).setOnClickListener(this);
        // Any earlier dismiss listener is replaced.
        setOnDismissListener(listener);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
