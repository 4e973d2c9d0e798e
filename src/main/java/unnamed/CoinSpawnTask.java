package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import solmero.com.R;

/**
 * Drops coins into the piggy bank: spawns one falling coin every 150 ms in the coin road, as many
 * coins as the level gives (0 spawns none).
 */
@SuppressWarnings("deprecation")
public class CoinSpawnTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Coin i uses COINS[i % 4], so the coin with index 5 uses icon_coin_left.
     */
    private static final int[] COINS = {R.drawable.icon_coin_forward, R.drawable.icon_coin_left,
            R.drawable.icon_coin_pre, R.drawable.icon_coin_right};

    final PigSavingsDialog dialog;
    private final AbsoluteLayout coinRoad;
    private final int level;
    private final List<View> coins = new ArrayList<View>();
    private final Random random = new Random();

    public CoinSpawnTask(PigSavingsDialog dialog, AbsoluteLayout coinRoad, int level) {
        this.dialog = dialog;
        this.coinRoad = coinRoad;
        this.level = level;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on the background thread; publishProgress hands each index to the UI thread, where
        // the view is built.
        for (int i = 0; i < level && !isCancelled(); i++) {
            publishProgress(i);
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                // An interrupt from cancel(true) ends the spawning at once.
                break;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Progress queued before cancel can still arrive, so no coin is added once cancelled.
        if (isCancelled()) {
            return;
        }
        ImageView coin = new ImageView(coinRoad.getContext());
        coin.setImageResource(COINS[values[0] % COINS.length]);
        // A quarter of the road height is kept free at the right edge. For example, a 400 by 200
        // road gives x in 0..349. At least 1, because nextInt needs a positive bound.
        int width = Math.max(1, coinRoad.getWidth() - coinRoad.getHeight() / 4);
        coinRoad.addView(coin, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT,
                AbsoluteLayout.LayoutParams.WRAP_CONTENT, random.nextInt(width), 0));
        coins.add(coin);
        // The coin falls the full road height, at least 1 pixel.
        TranslateAnimation fall = new TranslateAnimation(0, 0, 0, Math.max(1, coinRoad.getHeight()));
        fall.setDuration(600);
        // The coin stays where it lands until cancelAll clears the road.
        fall.setFillAfter(true);
        coin.startAnimation(fall);
    }

    /**
     * Removes every coin this task spawned, so a new task starts on an empty road.
     */
    public void cancelAll() {
        for (View coin : coins) {
            coin.clearAnimation();
            coinRoad.removeView(coin);
        }
        coins.clear();
    }
}
