/*
 * Records the activity, and the fragment when built from one, that failed API responses are
 * reported to, and queues requests through ImageLoaderProvider. request wraps the caller's
 * callback in a ResponseCallback tied to this helper before enqueuing.
 */
package unnamed;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;

public class RequestHelper {
    BaseFragment fragment;
	BaseFragmentActivity activity;
	
	public RequestHelper(BaseFragment fragment) {
		this.fragment = fragment;
		// The activity is taken from the fragment here, so the fragment must already be attached
		// when the helper is built.
		this.activity = (BaseFragmentActivity)fragment.getActivity();
	}
	
	public RequestHelper(BaseFragmentActivity act) {
		this.activity = act;
	}
	
	public BaseFragmentActivity getActivity() {		
		return this.activity;
	}
	
	
	public void submit(RequestOwner task) {
		ImageLoaderProvider.getInstance().submit(task);		
	}
	
	// send a API request, handle the response by using the callback object
	public <T extends JSONDeserializable> void request(Object tag, ApiRequest<T> request, ApiResponseCallback<T> callback) {
		request.setListener(new ResponseCallback<T>(this, callback));
		ImageLoaderProvider.getInstance().enqueue(tag, request);
	}

}
