/*
 * Replays a deferred response through NetworkImageViewListener with isImmediate set to false, so
 * the listener applies it instead of posting it again.
 */
package unnamed;

class NetworkImageViewRunnable implements Runnable {
    final NetworkImageViewListener listener;
    final ImageContainer response;

    NetworkImageViewRunnable(NetworkImageViewListener listener, ImageContainer response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.onResponse(response, false);
    }
}
