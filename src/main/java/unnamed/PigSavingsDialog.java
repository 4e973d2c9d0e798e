package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.common.viewholder.Res;

import solmero.com.R;

/**
 * Dialog for entering a savings amount, with pig images and coin animations that change with the
 * amount.
 */
public class PigSavingsDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * The hosting context.
	 */
	Context context;

	/**
	 * The container.
	 */
	@Res(R.id.relativePotView)
	private RelativeLayout relativePotView;

	/**
	 * The container for the total amount.
	 */
	@Res(R.id.linearSum)
	private LinearLayout linearSum;

	/**
	 * The button to save the money.
	 */
	@Res(R.id.btnSaveMoney)
	private Button btnSaveMoney;

	/**
	 * The pot.
	 */
	@Res(R.id.ivSavaMoneyPot)
	private ImageView ivSavaMoneyPot;

	@Res(R.id.ivSavaMoneyPotSleeping)
	private ImageView ivSavaMoneyPotSleeping;

	/**
	 * The closing button.
	 */
	@Res(R.id.close_pot)
	private ImageView closeButton;

	/**
	 * The input of amount.
	 */
	@Res(R.id.etSavaMoney)
	private EditText etSaveMoney;

	@Res(R.id.tv100)
	private TextView tv100;

	@Res(R.id.tv500)
	private TextView tv500;

	@Res(R.id.tv1000)
	private TextView tv1000;

	/**
	 * The potential amount.
	 */
	private long amount = 0L;

	/**
	 * The pot potential state.
	 */
	private int potState;

	/**
	 * The listener for saving the money.
	 */
	private CandyEventListener listener;

	/**
	 * Indicate whether the money is saved.
	 */
	private boolean saved;

	/**
	 * A background task loading the animation of coin falling.
	 */
	private CoinSpawnTask animationTask = null;

	/**
	 * The layout for the coins dropping.
	 */
	private AbsoluteLayout coinRoad;

	/**
	 * Creates a pigSavingsDialog with.
	 * @param context the hosting activity
	 * @param listener the listener to listen the UI events
	 */
	public PigSavingsDialog(Context context, CandyEventListener listener) {
		super(context, R.style.dialog_common);

		this.context = context;
		this.listener = listener;

		setContentView(R.layout.dialog_money_pot);

		ViewInjector.inject(this, findViewById(R.id.saveMoney));

		coinRoad = (AbsoluteLayout) findViewById(R.id.coin_road);

		btnSaveMoney.setOnClickListener(this);
		ivSavaMoneyPot.setOnClickListener(this);
		tv100.setOnClickListener(this);
		tv500.setOnClickListener(this);
		tv1000.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		ivSavaMoneyPot.setImageResource(R.drawable.pig_sleep);
		ivSavaMoneyPotSleeping.setVisibility(View.VISIBLE);
		coinRoad.setVisibility(View.INVISIBLE);

		Typeface tf = DRApplication.getInstance().loadCustomFont();

		btnSaveMoney.setTypeface(tf);
		tv100.setTypeface(tf);
		tv500.setTypeface(tf);
		tv1000.setTypeface(tf);

		etSaveMoney.addTextChangedListener(new AmountTextWatcher(this));
	}

	/**
	 * Start to load and show the animation of coin dropping into the pot.
	 */
	private void startCoinAnimation() {

		// A running animation is cancelled before starting another so coins from old tasks do not
		// pile up.
		if (animationTask != null) {
			animationTask.cancel(true);
			animationTask.cancelAll();
		}

		// Level 0 for zero, 3 below 500, 4 from 500 to 1000 inclusive, 5 above 1000. For example
		// 500 gives level 4 here but pot state 2 in updatePot, since the bounds differ.
		int level = 0;
		if (amount > 0 && amount < 500) {
			level = 3;
		} else if (amount >= 500 && amount <= 1000) {
			level = 4;
		} else if (amount > 1000) {
			level = 5;
		}

		// start a new task
		animationTask = new CoinSpawnTask(this, coinRoad, level);
		animationTask.execute(new Void[] {});
	}

	private void readAmount() {
		// read amount from the editor
		String strAmount = etSaveMoney.getText().toString();
		if (StringUtils.isEmpty(strAmount)) {
			amount = 0;
		} else {
			// The field takes at most 18 digits (dialog_money_pot.xml), so the text always fits a
			// long.
			amount = Long.parseLong(strAmount);
		}

	}

	/**
	 * Updates the pot images according to the entered amount.
	 */
	public void updatePot() {

		readAmount();

		// State 0 for zero, 1 below 500, 2 below 1000, 3 from 1000. Images change only when the
		// state changes, so typing within one range does nothing.
		int newState = 0;
		if (amount == 0) {
			newState = 0;
		} else if (amount < 500) {
			newState = 1;
		} else if (amount < 1000) {
			newState = 2;
		} else {
			newState = 3;
		}

		// only if state has changed, processing transform.
		if (newState != potState) {
			potState = newState;
			switch (potState) {
			case 0:
				ivSavaMoneyPot.setImageResource(R.drawable.pig_sleep);
				ivSavaMoneyPotSleeping.setVisibility(View.VISIBLE);
				coinRoad.setVisibility(View.INVISIBLE);
				break;
			case 1:
				ivSavaMoneyPot.setImageResource(R.drawable.pig_surprise);
				ivSavaMoneyPotSleeping.setVisibility(View.INVISIBLE);
				coinRoad.setVisibility(View.VISIBLE);
				break;
			case 2:
				ivSavaMoneyPot.setImageResource(R.drawable.pig_happy);
				ivSavaMoneyPotSleeping.setVisibility(View.INVISIBLE);
				coinRoad.setVisibility(View.VISIBLE);
				break;
			case 3:
				ivSavaMoneyPot.setImageResource(R.drawable.pig_tangle);
				ivSavaMoneyPotSleeping.setVisibility(View.INVISIBLE);
				coinRoad.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	@Override
	public void dismiss() {
		DeviceInfo.hideKeyboard(context, relativePotView);
		DeviceInfo.hideKeyboard(context, linearSum);

		// The listener always hears whether money was saved, on every dismissal path including
		// close and retry.
		if (listener != null) {
			listener.onCheckFinished(saved);
		}

		super.dismiss();
	}

	/**
	 * Handle the UI events.
	 */
	@Override
	public void onClick(View v) {
		DeviceInfo.hideKeyboard(context, v);

		// The amount is reread from the editor first so quick adds build on the typed value; for
		// example typing 200 and tapping 500 gives 700.
		readAmount();

		if (v == btnSaveMoney) {
			// save the money to pot
			if (amount <= 0) {
				ToastUtils.showToast(context, "请输入金额");
			} else {
				if (listener != null) {
					listener.setCandyId(amount);
				}
				// Set before dismiss so the listener is told the money was saved.
				saved = true;
				dismiss();
			}
		} else if (v == ivSavaMoneyPot) {
			// the money pot is touched
			if (listener != null) {
				listener.onRetry();
				dismiss();
			}
		} else if (closeButton == v) {
			// close the dialog
			if (listener != null) {
				listener.onTimeout();
			}
			dismiss();
		} else {
			// add more amount
			int id = v.getId();
			switch (id) {
			case R.id.tv100:
				amount += 100;
				break;
			case R.id.tv500:
				amount += 500;
				break;
			case R.id.tv1000:
				amount += 1000;
				break;
			}
			// Setting the text also triggers the text watcher, which updates the pot images.
			etSaveMoney.setText("" + amount);
			startCoinAnimation();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window is pinned to the bottom and stretched to full size once created.
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);

	}
}
