/*
 * Callback interface that reports a single true or false outcome to whoever registered it.
 */
package unnamed;

public interface BooleanResultListener {
    void onResult(boolean isSetOrNot);
}
