/*
 * Multipart upload request whose file parts and text fields come from maps supplied at
 * construction. The getters return those same map objects, so any later change the caller makes to
 * them is seen by later calls. The maps are raw types, so their entries must be String-to-File and
 * String-to-String to match the getters.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.solmero.lender.ui.settings.unboundbankcard.UnboundBankCardActivity;

import java.io.File;
import java.util.Map;

public class MultipartUploadRequest extends MultipartRequest {

    final UnboundBankCardActivity activity;
    final Map files, params;

    public MultipartUploadRequest(UnboundBankCardActivity activity, int method,
                                  String url, ResponseListener listener, ErrorListener errorListener,
                                  Map files, Map params) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.files = files;
        this.params = params;
    }
    @Override public Map<String, File> getFileUploads() { return files; }
    @Override public Map<String, String> getStringUploads() { return params; }
}
