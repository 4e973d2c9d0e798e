/*
 * Shows the latest version and changelog of an available upgrade and reports the user's choice to
 * a listener. The upgrade is forced when the installed version code is below the minimum in the
 * upgrade info. Then the warning appears, the forcing text replaces the recommendation, and the
 * dialog cannot be cancelled. In that case back and cancel only show a toast, and upgrade disables
 * its button instead of closing. Otherwise either button notifies the listener and closes the
 * dialog, and back closes it as usual.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.net.api_nb.content.UpgradeInfoContent;

import solmero.com.R;

public class UpgradeDialog extends Dialog implements View.OnClickListener{

    private UpgradeDialogListener listener;
    private boolean mustUpgrade;

    public UpgradeDialog(Context context, UpgradeInfoContent updateInfo, UpgradeDialogListener listener) {
        super(context, R.style.upgradeDialog);
        // The content view must be set before bindContent, or its view lookups find nothing.
        setContentView(R.layout.dialog_upgrade);
        // Must be computed before bindContent, which reads it. For example, installed 40 with a
        // minimum of 42 is forced, while equal codes are not.
        mustUpgrade = DeviceInfo.getVersionCode(getContext()) < updateInfo.getMinVersionCode();
        this.listener = listener;
        bindContent(updateInfo);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V findView(int id){
        return (V)findViewById(id);
    }

    public void bindContent(UpgradeInfoContent content){
        if(content == null){
            dismiss();
            return ;
        }
        findView(R.id.btnCancel).setOnClickListener(this);
        findView(R.id.btnUpgrade).setOnClickListener(this);
        ((TextView)findView(R.id.txtLatestVersion)).setText(getContext().getResources().getString(R.string.upgradeDialog_lastestVersion, content.getVersion()));
        TextView txtWarning = findView(R.id.txtWarning);
        TextView txtContent = findView(R.id.txtChangelog);
        // Lets a long changelog scroll inside the text view.
        txtContent.setMovementMethod(new ScrollingMovementMethod());
        if(mustUpgrade){
            txtWarning.setVisibility(View.VISIBLE);
            setCancelable(false);
            txtContent.setText(content.getForcing());
        }else{
            txtWarning.setVisibility(View.GONE);
            setCancelable(true);
            txtContent.setText(content.getRecommendation());
        }
    }

    @Override
    public void onBackPressed() {
        if(mustUpgrade){
            ToastUtils.showFormattedToast(getContext(), R.string.upgradeDialog_mustUpgrade);
        }else{
            super.onBackPressed();
        }

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnCancel){
            // The listener hears about the tap before the forced check, so it is notified even
            // when the dialog stays open.
            listener.onCancel();
            if(mustUpgrade){
                ToastUtils.showFormattedToast(getContext(), R.string.upgradeDialog_mustUpgrade);
            }else{
                dismiss();
            }

        }else if(view.getId() == R.id.btnUpgrade){
            listener.onUpgrade();
            if(mustUpgrade){
                // Disabling the button keeps a forced dialog from calling onUpgrade again while it
                // stays on screen.
                view.setEnabled(false);
            }else{
                dismiss();
            }

        }
    }
}
