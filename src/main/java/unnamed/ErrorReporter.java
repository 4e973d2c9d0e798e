/*
 * Error-reporting entry points whose bodies are empty, so calling them has no effect.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse.ResultCode;

public class ErrorReporter {
    public static void reportThrowable(Throwable t) {
    }

    public static void logMessage(String msg) {
    }

    public static void reportResultCode(ResultCode rc, int status) {
    }
}
