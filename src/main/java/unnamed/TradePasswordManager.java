package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.solmero.lender.ui.account.SetTradePasswordActivity;

import solmero.com.R;

/**
 * The trade-password dialog that confirms money moves. It asks for the 6-character trade password
 * (again, after a wrong one) and hands it to the listener, or, when the account has none yet,
 * offers to set one. The codes are the server's "code" for trade-key errors.
 */
public class TradePasswordManager {

    /** The request needs a trade password and came without one. */
    public static final String CODE_REQUIRED = "TRADE_KEY_REQUIRED";
    /** The trade password sent was wrong. */
    public static final String CODE_INVALID = "TRADE_KEY_INVALID";
    /** The account has no trade password yet. */
    public static final String CODE_NOT_SET = "TRADE_KEY_NOT_SET";

    /**
     * Also the LengthFilter cap. Shorter input is still passed to the listener as typed.
     */
    private static final int TRADE_KEY_LENGTH = 6;

    private final Activity activity;
    private final TradeKeyListener listener;

    public TradePasswordManager(Activity activity, TradeKeyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Call this only while the fragment is attached, because getActivity() returns null otherwise.
     */
    public TradePasswordManager(Fragment fragment, TradeKeyListener listener) {
        this(fragment.getActivity(), listener);
    }

    /**
     * Null and any other code give false.
     */
    public static boolean isTradeKeyErrorCode(String code) {
        return CODE_REQUIRED.equals(code) || CODE_INVALID.equals(code) || CODE_NOT_SET.equals(code);
    }

    /**
     * Shows the dialog that fits the code: null or "required" asks for the password, "invalid"
     * asks again saying it was wrong, "not set" offers the set-trade-password screen.
     */
    public void showTradeKeyError(String code) {
        // Only the not-set code gets its own dialog. Null, "required", "invalid" and any unknown
        // code all get the password prompt.
        if (CODE_NOT_SET.equals(code)) {
            // With setCancelable(false), back and outside taps do nothing. Each dialog therefore
            // ends in exactly one listener call, from one of its two buttons.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.tradeKeyTitle)
                    .setMessage(R.string.tradePassword_notSet)
                    .setPositiveButton(R.string.tradePassword_setNow, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The pending action is closed out as cancelled before the set screen
                            // opens. Setting a password does not resume it here.
                            listener.onCancelled();
                            Intent intent = new Intent(activity, SetTradePasswordActivity.class);
                            intent.putExtra("title", activity.getString(R.string.tradeKeyTitle));
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onCancelled();
                        }
                    })
                    .setCancelable(false)
                    .show();
            return;
        }

        // A new field is made for each dialog, so a retry after "invalid" starts empty.
        final EditText input = new EditText(activity);
        // Digit keypad with masked input.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(TRADE_KEY_LENGTH)});
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tradeKeyTitle)
                .setMessage(CODE_INVALID.equals(code) ? R.string.tradePassword_invalid : R.string.tradePassword_enter)
                .setView(input)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An empty field reaches the listener as "", not null.
                        listener.onPasswordEntered(input.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelled();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
