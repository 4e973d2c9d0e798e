/*
 * Wraps a caller's response callback. Successful responses go to that callback, while null or
 * failed responses go to the helper's fragment, or to its activity when no fragment is set. Any
 * exception raised while handling is logged and reported, the loading indicators are hidden, and a
 * load-error toast is shown.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

public class ResponseCallback<T extends JSONDeserializable> implements
		ApiResponseCallback<T> {
    final RequestHelper owner;
	public ResponseCallback(RequestHelper owner, ApiResponseCallback<T> delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}

	private ApiResponseCallback<T> delegate;

	@Override
	public void onResponse(APIResponse<T> res) {
        try {
            if (res != null && !res.isFailure()) {
                // With a null delegate, successful responses are simply dropped.
                if (delegate != null) {
                    delegate.onResponse(res);
                }
            } else {
                if (owner.fragment != null) {
                    owner.fragment.handleApiResponse(res);
                } else {
                    owner.activity.handleResponse(res);
                }
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder().append("bind data error. ");
            // Adds the parser's class name to the message so the report shows which response type
            // failed to bind.
            if (res.getParser() != null) {
                sb.append("(").append(res.getParser().getClassName()).append(")");
            }
            RuntimeException ex = new RuntimeException(sb.toString(), e);
            CrashLogStore.getInstance().handleException(e, false);
            ErrorReporter.reportThrowable(ex);
            if (owner.activity == null) {
                owner.fragment.hideLoading();
            }

            owner.getActivity().hideLoadingDialog(true);
            ToastUtils.showFormattedToast(owner.getActivity(), R.string.loadDataError);
        }
	}

}
