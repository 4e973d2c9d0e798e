/*
 * Gives every screen the same start-up order in onCreate: layout, view binding, the subclass's
 * initPage, then the network and user broadcast receivers, which onDestroy unregisters again.
 * Requests go out through one RequestHelper that the screen owns. handleResponse deals with their
 * failures: it either sends the user to log in or shows a toast, and a no-connection failure arms
 * reloadPending so that reloadIfNeeded can call onRefresh later. Fragments attach through two
 * listener maps keyed by the owner's identity hash. onActivityResult walks the activity-result
 * map, and getUserListeners exposes the user-listener map.
 */
package com.solmero.lender.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;

import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.TokenLoginException;
import com.solmero.lender.net.api.APIResponse;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import solmero.com.R;

import unnamed.ActivityResultListener;
import unnamed.AnalyticsHelper;
import unnamed.ApiRequest;
import unnamed.BroadcastCallback;
import unnamed.BroadcastDispatcher;
import unnamed.DismissClickListener;
import unnamed.ErrorHelper;
import unnamed.FragmentHost;
import unnamed.LoadingDialog;
import unnamed.LocalBroadcastHelper;
import unnamed.AppLog;
import unnamed.NetworkStateReceiver;
import unnamed.RequestHelper;
import unnamed.RequestOwner;
import unnamed.ApiResponseCallback;
import unnamed.ToastUtils;
import unnamed.ViewInjector;

/**
 * Base of the app's screens: lays out getLayoutId, binds @Res fields, runs initPage, sends requests
 * through RequestHelper and handles their failures, and hands results and app broadcasts to the
 * listeners registered by its fragments.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements RequestOwner {
    /** Result set by a screen whose change the calling list has to reload for. */
    public static final int defaultRequestCode = RESULT_FIRST_USER;

    /** Analytics page name; the class's simple name unless a subclass sets it. */
    protected String pageName = getClass().getSimpleName();
    /** Simple class name of the screen that opened this one (extra "fromPage"). */
    protected String fromPage;

    /**
     * Created in onCreate before initPage runs, so a subclass may send requests from initPage.
     */
    private RequestHelper requestHelper;
    /**
     * Created lazily on first show and reused, so at most one loading dialog exists per screen.
     */
    private LoadingDialog loadingDialog;
    private NetworkStateReceiver networkReceiver;
    /**
     * Registered for the login, logout, balance and invest-event actions.
     */
    private BroadcastDispatcher userReceiver;
    /** Set when a request failed for lack of network, so the page reloads when it comes back. */
    private boolean reloadPending;
    /**
     * Keyed by the owner's identity hash, so registering the same owner again replaces its earlier
     * listener.
     */
    private final HashMap<Integer, ActivityResultListener> activityResultListeners =
            new HashMap<Integer, ActivityResultListener>();
    /**
     * Callbacks are held weakly, so one that nothing else references can be collected and its
     * reference then yields null; readers must check for that.
     */
    private final HashMap<Integer, WeakReference<BroadcastCallback>> userListeners =
            new HashMap<Integer, WeakReference<BroadcastCallback>>();

    /**
     * Read once in onCreate and passed to setContentView.
     */
    protected abstract int getLayoutId();

    protected abstract void initPage(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromPage = getIntent().getStringExtra("fromPage");
        requestHelper = new RequestHelper(this);
        // The content view must be set before ViewInjector runs, or the views it looks up would
        // not exist yet.
        setContentView(getLayoutId());
        ViewInjector.inject(this, getWindow().getDecorView());
        initPage(savedInstanceState);
        // The receivers are registered only after initPage, so broadcasts cannot reach a
        // half-built screen.
        registerNetworkReceiver();
        userReceiver = new BroadcastDispatcher(this, null);
        IntentFilter filter = new IntentFilter("solmero.com.action.LOGIN");
        filter.addAction("solmero.com.action.LOGOUT");
        filter.addAction("solmero.com.action.UPDATE_BALANCE");
        filter.addAction("solmero.com.action.UPDATE_INVEST_EVENT");
        LocalBroadcastHelper.registerReceiver(this, userReceiver, filter);
    }

    private void registerNetworkReceiver() {
        networkReceiver = new NetworkStateReceiver(this, null);
        LocalBroadcastHelper.registerReceiver(this, networkReceiver,
                new IntentFilter("com.solmero.lender.NETWORK_STATE_CHANGED"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(this);
        AnalyticsHelper.onPageStart(pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.onPageEnd(pageName);
        AnalyticsHelper.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same two receivers registered in onCreate.
        LocalBroadcastHelper.unregisterReceiver(this, networkReceiver);
        LocalBroadcastHelper.unregisterReceiver(this, userReceiver);
        requestHelper.submit(this);
        // Dismisses the dialog before super.onDestroy so it does not outlive its window.
        hideLoadingDialog(true);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Treats the action bar's up arrow the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unchecked cast: asking for the wrong view type fails with ClassCastException where the
     * result is assigned, not here.
     */
    public <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

    public <F extends Fragment> F findFragment(String tag) {
        return (F) getSupportFragmentManager().findFragmentByTag(tag);
    }

    public FragmentHost getFragmentHost() {
        return FragmentHost.of(getSupportFragmentManager());
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Preferences of the signed-in user. */
    public SharedPreferences getUserPreferences() {
        // One preferences file per user, e.g. last user id 42 gives the file "user_42".
        return getSharedPreferences("user_" + UserProfileUtils.getInstance().getLastUserId(), MODE_PRIVATE);
    }

    public <T extends JSONDeserializable> void request(ApiRequest<T> request, ApiResponseCallback<T> callback) {
        requestHelper.request(this, request, callback);
    }

    /**
     * Same as request; both go through the screen's RequestHelper.
     */
    public <T extends JSONDeserializable> void sendRequest(ApiRequest<T> request, ApiResponseCallback<T> callback) {
        request(request, callback);
    }

    /** Lets a screen handle a failed response itself; true skips the default handling. */
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        return false;
    }

    /** Default handling of a failed response: login when the session is gone, else a message. */
    public <T extends JSONDeserializable> void handleResponse(APIResponse<T> response) {
        // Cached responses never reach the default handling, so a stale cache failure produces no
        // toast or login prompt.
        if (response.isFromCache() || interceptResponse(response)) {
            return;
        }
        hideLoadingDialog(true);
        // A lost connection only arms the reload; control still falls through and the user still
        // gets the error toast.
        if (response.getResultCode() == APIResponse.ResultCode.NoConnection) {
            reloadPending = true;
        }
        // Any of the three session-loss signals routes to login, and the toast is skipped; the
        // flag passed says whether the token expired.
        if (response.getResultCode() == APIResponse.ResultCode.Login
                || response.getResultCode() == APIResponse.ResultCode.TokenIsExpired
                || response.getError() instanceof TokenLoginException) {
            ErrorHelper.handleLoginRequired(this,
                    response.getResultCode() == APIResponse.ResultCode.TokenIsExpired);
            return;
        }
        // Message fallback order: the mapped message of the error, then the server's message, then
        // the generic text. For example, no error and an empty server message gives errorUnknown.
        String errMsg = null;
        if (response.getError() != null) {
            errMsg = ErrorHelper.getErrorMessage(response.getError(), this);
        }
        if (errMsg == null) {
            errMsg = response.getErrorMessage();
        }
        if (errMsg == null || errMsg.equals("")) {
            errMsg = getString(R.string.errorUnknown);
        }
        ToastUtils.showToast(this, errMsg);
        AppLog.logDebug("API", errMsg);
    }

    /** Told by the network receiver whether the network is available. */
    public void reloadIfNeeded(boolean available) {
        if (available && reloadPending) {
            // The flag is cleared before onRefresh, so a refresh that fails again for lack of
            // network can arm it anew.
            reloadPending = false;
            onRefresh();
        }
    }

    /** Reloads the page's data after the network came back. */
    protected void onRefresh() {
    }

    public void showLoadingDialog(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Cancelability is updated on every call, even when the dialog is already showing.
        loadingDialog.setCancelable(cancelable);
        // A screen that is finishing gets no dialog, which avoids showing a window for a closing
        // screen.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog(boolean hide) {
        // Passing false does nothing.
        if (hide && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        showLoadingDialog(false);
    }

    public void hideLoading() {
        hideLoadingDialog(true);
    }

    public void dismissLoading() {
        hideLoadingDialog(true);
    }

    public void showMessage(CharSequence message) {
        new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButton(getString(R.string.messagebox_ok), new DismissClickListener(this)).show();
    }

    /** Shows a two-button dialog; both buttons go to the listener. */
    public Dialog createDialog(String title, CharSequence message, String positiveText, String negativeText,
                               DialogInterface.OnClickListener listener) {
        // Both buttons share one listener; it tells them apart by the which argument
        // (BUTTON_POSITIVE or BUTTON_NEGATIVE). The returned dialog is already showing.
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, listener).setNegativeButton(negativeText, listener).show();
    }

    /** Shows a confirmation whose positive button goes to the listener and whose cancel closes it. */
    public Dialog showConfirm(String message, String positiveText, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(this).setMessage(message).setPositiveButton(positiveText, listener)
                .setNegativeButton(getString(R.string.cancel), new DismissClickListener(this)).show();
    }

    public void addActivityResultListener(Object owner, ActivityResultListener listener) {
        // Two distinct owners with the same identity hash would overwrite each other's entry.
        activityResultListeners.put(System.identityHashCode(owner), listener);
    }

    public void removeActivityResultListener(Object owner) {
        activityResultListeners.remove(System.identityHashCode(owner));
    }

    /** Registers a callback for the app's login, logout and update broadcasts. */
    public void addUserListener(Object owner, BroadcastCallback callback) {
        userListeners.put(System.identityHashCode(owner), new WeakReference<BroadcastCallback>(callback));
    }

    public void removeUserListener(Object owner) {
        userListeners.remove(System.identityHashCode(owner));
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect the registrations.
     */
    public HashMap<Integer, WeakReference<BroadcastCallback>> getUserListeners() {
        return userListeners;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Iterates over a copied array so that a listener may remove itself during the callback
        // without breaking the loop. The order follows the HashMap, not the order of registration.
        for (ActivityResultListener listener : activityResultListeners.values().toArray(new ActivityResultListener[0])) {
            // The first listener that returns true consumes the result, and the rest are not
            // asked.
            if (listener.handleActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
    }
}
