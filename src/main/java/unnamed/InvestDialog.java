/*
 * Full-screen dialog for entering an amount to invest, with optional title, description, message
 * lines, editor and error text, over a blurred snapshot of the calling activity. The constructor
 * inflates the layout and fills the @Res fields before wiring the buttons, and every setter relies
 * on those fields. Each setter reveals its own section when called. The invest button hands the
 * dialog and its input field to the listener, and the dialog stays open unless the listener
 * dismisses it; cancel dismisses directly.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.BlurBgImageView;
import com.solmero.lender.common.widget.MyEditText;

import solmero.com.R;

public class InvestDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * Package-private, like the content view below, so DescriptionToggleListener can read and
     * change both.
     */
    @Res(R.id.txtDescriptionLabel)
    TextView txtDescriptionLabel;
    @Res(R.id.txtDescriptionContent)
    TextView txtDescriptionContent;
    @Res(R.id.txtTitle)
    private TextView txtTitle;
    @Res(R.id.btnInvest)
    private Button btnInvest;
    @Res(R.id.btnCancel)
    private View btnCancel;
    @Res(R.id.edtInvest)
    private MyEditText edtInvest;
    @Res(R.id.txtError)
    private TextView txtError;
    @Res(R.id.imgBg)
    private BlurBgImageView imgBg;
    @Res(R.id.textLayout)
    private LinearLayout textLayout;
    @Res(R.id.inputLayout)
    private View inputLayout;
    @Res(R.id.txtEditorLabel)
    private TextView txtEditorLabel;
    @Res(R.id.txtEditorUnit)
    private TextView txtEditorUnit;

    /**
     * May be null; the invest click then does nothing.
     */
    private InvestConfirmListener listener;

    public InvestDialog(Context context, InvestConfirmListener listener) {
        super(context, R.style.Dialog_FullScreen);

        this.listener = listener;

        setContentView(R.layout.fs_invest_dialog);
        // Fills the annotated fields from the inflated root. It must follow setContentView and
        // precede the click wiring below, which uses those fields.
        ViewInjector.inject(this, this.findViewById(R.id.root));

        btnInvest.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Unchecked cast: the caller's expected type is taken on trust, and a mismatch fails with
     * ClassCastException at the assignment.
     */
    private <V extends View> V findView(View rootView, int id) {
        return (V)rootView.findViewById(id);
    }

    public EditText getInputEditText() {
        return edtInvest.getEditText();
    }

    /**
     * Each call appends one more line and returns its text view so the caller can restyle it.
     */
    public TextView addDescriptionLine(CharSequence text) {
        textLayout.setVisibility(View.VISIBLE);
        // Inflated without a parent, so the addView below gives it default layout params instead
        // of those on the item's XML root.
        View itemView = getLayoutInflater().inflate(R.layout.message_line_d, null);
        TextView txtDescription = findView(itemView, R.id.txtDescription);
        txtDescription.setText(text);

        textLayout.addView(itemView);
        return txtDescription;
    }

    /**
     * Appends a label and value row; the returned view is the value, not the label.
     */
    public TextView addMessageLine(String label, String content) {
        textLayout.setVisibility(View.VISIBLE);
        View itemView = getLayoutInflater().inflate(R.layout.message_line, null);
        TextView txtLabel = findView(itemView, R.id.txtMsgLabel);
        TextView txtContent = findView(itemView, R.id.txtMsg);
        txtLabel.setText(label);
        txtContent.setText(content);

        textLayout.addView(itemView);
        return txtContent;
    }

    public void setDecimalPlaces(int count) {
        edtInvest.setDecimalPlaces(count);
    }

    /**
     * Captures the activity's decor view, crops off the strip above the visible frame, shrinks the
     * result to a sixth and blurs it twice with the radius also divided by six. For example, a
     * 1080x1920 capture with a 60-pixel top becomes 180x310, and a 48-pixel radius becomes 8.
     */
    public void blurBackground(Activity avitivity) {
        View view = avitivity.getWindow().getDecorView();

        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);

        // get screenshot
        if(view.getDrawingCache() == null) view.buildDrawingCache();
        else{
            view.destroyDrawingCache();
            view.buildDrawingCache();
        }
        Bitmap bmp = view.getDrawingCache();

        getWindow().setWindowAnimations(R.style.Dialog_FullScreen);
        bmp = Bitmap.createBitmap(bmp, 0, frame.top, bmp.getWidth(), bmp.getHeight() - frame.top);
        bmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 6, bmp.getHeight() / 6, false);
        // Blur failures are only logged, and the background image then keeps whatever it showed
        // before.
        try {
            // blur
            bmp = BitmapBlur.blurBitmap(bmp, avitivity.getResources().getDimensionPixelSize(R.dimen.blur_radius) / 6, 2);
            imgBg.setImage(bmp);
        }catch(Exception ex){
            AppLog.logException(ex);
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        edtInvest.getEditText().addTextChangedListener(watcher);
    }

    /**
     * The bare label, without an arrow, goes to the toggle listener so each click can rebuild the
     * text with the other arrow. Calling this again replaces that listener.
     */
    public void setDescription(CharSequence label, CharSequence content) {
        txtDescriptionLabel.setVisibility(View.VISIBLE);
        txtDescriptionLabel.setText(label + "▼");
        txtDescriptionContent.setText(content);
        txtDescriptionLabel.setOnClickListener(new DescriptionToggleListener(this, label));
    }

    public void setEditor(String label, String content, String hint, String unit) {
        inputLayout.setVisibility(View.VISIBLE);
        txtEditorLabel.setText(label);
        edtInvest.setText(content);
        edtInvest.setHint(hint);
        txtEditorUnit.setText(unit);
    }

    public void setInputEnabled(boolean enabled) {
        edtInvest.setEnabled(enabled);
    }


    public void hideError() {
        txtError.setVisibility(View.GONE);
    }

    public void showError(CharSequence msg) {
        txtError.setVisibility(View.VISIBLE);
        txtError.setText(msg);
    }

    /**
     * A null content hides the button. A later call with text sets the text but does not show the
     * button again.
     */
    public void setInvestButton(String label, String content) {
        if (content == null) {
            btnInvest.setVisibility(View.GONE);
        }
        else
            btnInvest.setText(content);
    }

    public Button getInvestButton() {
        return btnInvest;
    }

    @Override
    public void onClick(View v) {
        // Compared by identity with the two injected views; clicks from any other view are
        // ignored.
        if (v == btnInvest) {
            if (listener != null) {
                listener.onConfirm(this, edtInvest.getEditText());
            }
        }
        else if (v == btnCancel) {
            dismiss();
        }
    }

    /**
     * Writes into the layout's own title view and reveals it, instead of using the window title.
     */
    @Override
    public void setTitle(int titleId) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(title);
    }
}
