package unnamed;

import java.io.File;
import java.util.Map;

/**
 * <p>
 * Files and strings to send as a multipart body.
 * </p>
 */
public interface MultipartParams {
    /**
     * Gets file uploads.
     * 
     * @return The file upload.
     */
    Map<String, File> getFileUploads();

    /**
     * Gets string uploads.
     * 
     * @return The string upload.
     */
    Map<String, String> getStringUploads();
}
