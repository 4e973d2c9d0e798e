/*
 * Base for screen fragments. It wraps each subclass layout in a common frame with a loading and
 * reload view, injects annotated views, and sends API requests through a RequestHelper. Failed API
 * responses become login redirects or toasts. Data loading is gated on the fragment being both
 * resumed and not hidden: requests made otherwise set pendingLoad, and onResume or onHiddenChanged
 * run loadData once the fragment becomes visible. When enabled, it records analytics page start
 * and end events, and it listens for the local network state broadcast from onViewCreated until
 * onDestroy.
 */
package com.solmero.lender.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.TokenLoginException;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.AnalyticsHelper;
import unnamed.ApiRequest;
import unnamed.CrashLogStore;
import unnamed.ErrorHelper;
import unnamed.ErrorReporter;
import unnamed.FragmentReloadRunnable;
import unnamed.AppLog;
import unnamed.LocalBroadcastHelper;
import unnamed.FragmentNetworkStateReceiver;
import unnamed.ActivityResultListener;
import unnamed.BroadcastCallback;
import unnamed.RequestHelper;
import unnamed.RequestOwner;
import unnamed.ReloadViewHolder;
import unnamed.ApiResponseCallback;
import unnamed.ScreenTrack;
import unnamed.ToastUtils;
import unnamed.ViewInjector;

// 实现了 RequestOwner 接口
public abstract class BaseFragment extends Fragment implements RequestOwner {
    /**
     * When true, page start and end events are sent under pageName on resume, pause and hide
     * changes.
     */
    private boolean analyticsEnabled = false;
    private RequestHelper requestHandler;
    private ReloadViewHolder loadingController;
    private View rootView;
    private boolean hidden = false;
    private boolean resumed = false;
    /**
     * Set when a load was asked for while the fragment was paused or hidden; cleared after
     * loadIfPending runs loadData.
     */
    private boolean pendingLoad = false;
    private Handler handler;
    private Runnable loadRunnable = new FragmentReloadRunnable(this);
    private String pageTitle;
    // Receive network connection broadcast.
    private FragmentNetworkStateReceiver networkReceiver;

    /**
     * Final and fixed in the constructor, so the analytics name cannot change for an instance.
     */
    private final String pageName;

    private void registerNetworkReceiver() {
        // The null check keeps a second call from registering a duplicate receiver;
        // unregisterNetworkReceiver resets the field so a later call can register again.
        if (networkReceiver == null) {
            networkReceiver = new FragmentNetworkStateReceiver(this, null);
            IntentFilter intentFilter = new IntentFilter("com.solmero.lender.NETWORK_STATE_CHANGED");
            LocalBroadcastHelper.registerReceiver(getActivity(), networkReceiver, intentFilter);
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            LocalBroadcastHelper.unregisterReceiver(getActivity(), networkReceiver);
            networkReceiver = null;
        }
    }

    public BaseFragment() {
        // Name precedence, by example: a ScreenTrack annotation with an empty value and the name
        // "Home" gives "Home". A non-empty value beats the name, and a class without the
        // annotation uses its simple class name.
        Class clazz = this.getClass();
        ScreenTrack screenTrack = (ScreenTrack) clazz.getAnnotation(ScreenTrack.class);
        if (screenTrack != null) {
            pageName = screenTrack.value().length() > 0 ? screenTrack.value() : screenTrack.name();
        } else {
            pageName = clazz.getSimpleName();
        }
    }

    // 默认没有标题资源
    protected int getTitleResId() {
        return 0;
    }

    protected void configureActionBar() {
        getActionBar2().setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
    }

    protected abstract int getContentLayoutId();

    protected final String getPageTitle() {
        // An explicit title set through setPageTitle wins over the resource. With neither, the
        // result is null and onCreateOptionsMenu leaves the action bar title unchanged.
        return pageTitle != null ? pageTitle : (getTitleResId() == 0 ? null : getString(getTitleResId()));
    }

    protected void loadData() {
    }

    private void loadIfPending() {
        // isDataEmpty also triggers a load: a visible reload view counts as missing data even when
        // no load was requested.
        if (pendingLoad || isDataEmpty()) {
            loadData();
            pendingLoad = false;
        }
    }

    protected void requestLoadData() {
        // While the fragment is paused or hidden, the load is only remembered. Otherwise
        // loadRunnable is posted to the handler, so it runs after the current message rather than
        // inside the caller.
        if (!resumed || hidden) {
            pendingLoad = true;
        } else {
            handler.post(loadRunnable);
        }
    }

    public void showActivityLoading() {
        getBaseActivity().showLoading();
    }

    public void showLoading() {
        loadingController.showLoading();
    }

    public void hideLoading(){
        loadingController.hideAll();
    }

    protected void showEmptyView() {
        loadingController.showReload();
    }

    public void hideLoadingView() {
        loadingController.hideAll();
    }

    protected boolean isDataEmpty() {
        return loadingController.isReloadVisible();
    }

    public ActionBar getActionBar2() {
        return getActivity().getActionBar();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 基类用于 初始化布局
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {
        // The handler is created here, on the thread that inflates the view; requestLoadData and
        // onDestroy use it afterwards.
        handler = new Handler();
        rootView = inflater.inflate(R.layout.base_fragment, container, false);
        // 获取rootContainer 然后加上子类的布局
        inflater.inflate(getContentLayoutId(), (ViewGroup) findView(rootView, R.id.rootContainer), true);
        return rootView;
    }

    public <V extends View> V findView(View rootView, int resId) {
        return (V) rootView.findViewById(resId);
    }

    public <T extends JSONDeserializable> void sendRequest(
            ApiRequest<T> request, ApiResponseCallback<T> responseCallback) {
        requestHandler.request(this, request, responseCallback);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A new RequestHelper is created on each attach; sendRequest depends on it, so requests
        // cannot be sent before onAttach.
        requestHandler = new RequestHelper(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        configureActionBar();
        if (getPageTitle() != null) {
            setActionBarTitle(getPageTitle());
        }
    }

    @Override
    public final void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created, like the injected views that follow, before initViews, so subclasses can show
        // or hide the loading view while setting up.
        loadingController = new ReloadViewHolder(this,
                findViewInRoot(R.id.loadingView));
        // 注入ViewInject注解的控件
        ViewInjector.inject(this, rootView);

        // A failing initViews is logged and reported. The loading view and the loading dialog are
        // hidden and a message appears. The network receiver is still registered afterwards.
        try {
            initViews(savedInstanceState);
        } catch (Exception ex) {
            // Log the exception.
            CrashLogStore.getInstance().handleException(ex, false);
            ErrorReporter.reportThrowable(ex);
            hideLoading();
            hideActivityLoading(true);
            getBaseActivity().showMessage(getString(R.string.crashDialog));
        }
        registerNetworkReceiver();
    }

    protected void setActionBarTitle(CharSequence title){
        getActivity().getActionBar().setTitle(title);
    }

    public void openActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    // 移除在activity上注册的监听
    public void registerListener(Object target) {
        getBaseActivity().removeUserListener(target);
    }

    public void registerEventListener(Object target,
                                      ActivityResultListener activityResultListener) {
        getBaseActivity()
                .addActivityResultListener(target, activityResultListener);
    }

    public void registerCallback(Object target,
                                 BroadcastCallback broadcastCallback) {
        getBaseActivity().addUserListener(target, broadcastCallback);
    }

    protected abstract void initViews(Bundle savedInstanceState);

    // 设置标题栏标题
    public void setPageTitle(String titleText) {
        this.pageTitle = titleText;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public void onBecomeVisible(boolean visibleToUser) {
        // Only the becoming-visible case acts. Unlike requestLoadData, it calls loadData directly
        // when the fragment is resumed and shown; otherwise the load is deferred.
        if (visibleToUser) {
            if (resumed && !hidden) {
                loadData();
            } else {
                pendingLoad = true;
            }
        }
    }

    public BaseFragmentActivity getBaseActivity() {
        return (BaseFragmentActivity) getActivity();
    }

    public void setActivityLoading(boolean cancelable) {
        getBaseActivity().showLoadingDialog(cancelable);
    }

    public void hideActivityLoading(boolean hide) {
        getBaseActivity().hideLoadingDialog(hide);
    }

    public <V extends View> V findViewInRoot(int resId){
        return (V)rootView.findViewById(resId);
    }

    public <F extends BaseFragment> F findFragment(String fragmentId) {
        return (F) getActivity().getSupportFragmentManager().findFragmentByTag(fragmentId);
    }

    @Override
    public void onDestroyView() {
        // Hands this fragment to the request helper while its view still exists.
        requestHandler.submit(this);
        super.onDestroyView();
    }

    public void openActivityForResult(Intent data, int requestCode) {
        getActivity().startActivityForResult(data, requestCode);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        // Becoming shown while resumed runs any deferred load; being hidden only records the
        // state.
        if (resumed && !hidden) {
            loadIfPending();
        }
        if (analyticsEnabled) {
            // Hiding ends the analytics page and showing starts it, whether or not the fragment is
            // resumed.
            if (hidden) {
                AnalyticsHelper.onPageEnd(pageName);
            } else {
                AnalyticsHelper.onPageStart(pageName);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // resumed is set before loadIfPending so its checks see the fragment as active; a hidden
        // fragment keeps its pending load until it is shown.
        resumed = true;
        if (!hidden) {
            loadIfPending();
        }
        if (analyticsEnabled && !hidden) {
            AnalyticsHelper.onPageStart(pageName);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        resumed = false;
        // Only a visible page was started, so only a visible page is ended here, which keeps start
        // and end events paired.
        if (analyticsEnabled && !hidden) {
            AnalyticsHelper.onPageEnd(pageName);
        }
        super.onPause();
    }

    public void unregisterListener(Object target) {
        getBaseActivity().removeActivityResultListener(target);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: the network receiver, then the callbacks added through registerCallback
        // (removed by registerListener), then the activity result listeners, then any posted load
        // not yet run.
        unregisterNetworkReceiver();
        registerListener(this);
        unregisterListener(this);
        handler.removeCallbacks(loadRunnable);
    }

    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        return false;
    }

    public final boolean handleApiResponse(APIResponse<? extends JSONDeserializable> response) {
        // Cached responses and those a subclass claims in interceptApiError return true at once,
        // leaving the loading indicators untouched.
        if (response.isFromCache() || interceptApiError(response)) {
            return true;
        }
        hideLoading();
        hideActivityLoading(true);       
        // Login, TokenIsExpired or a TokenLoginException error all lead to the login flow; the
        // boolean passed is true only for TokenIsExpired.
        if (response.getResultCode() == APIResponse.ResultCode.Login
                || response.getResultCode() == APIResponse.ResultCode.TokenIsExpired
                || (response.getError() instanceof TokenLoginException)
        ) {
            ErrorHelper.handleLoginRequired(getActivity(),
                    response.getResultCode() == APIResponse.ResultCode.TokenIsExpired);
        } else {
            String errMsg = null;
            // 取得Error对象转换的提示语
            if (response.getError() != null) {
                errMsg = ErrorHelper.getErrorMessage(response.getError(), getActivity());
            }
            // 不支持用户提示的Error信息
            if (errMsg == null) {
                errMsg = response.getErrorMessage();
            }
            // 显示默认信息
            if (errMsg == null || errMsg.equals("")) {
                errMsg = getString(R.string.errorUnknown);
            }
            // 有UI时 需要提示给用户
            if (isAdded()) {
                ToastUtils.showToast(getActivity(), errMsg);
            }
            AppLog.logDebug("API", errMsg);
        }
        // Always returns true, so every response that reaches this point counts as handled.
        return true;
    }

    public <F extends BaseFragment> F findChildFragment(String fragmentId) {
        return (F) getChildFragmentManager().findFragmentByTag(fragmentId);
    }

    public BaseFragmentActivity getHostActivity() {
        return getBaseActivity();
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    public void openIntent(Intent intent) {
        startActivity(intent);
    }

    /** Shows the content, hiding the loading view, or shows the loading view over it. */
    protected void showContent(boolean visible) {
        if (visible) {
            hideLoading();
        } else {
            showLoading();
        }
    }

    /** Keeps this fragment instance, and so its loaded fields, across activity re-creation. */
    protected void setRetainState(boolean retain) {
        setRetainInstance(retain);
    }
}
