package unnamed;

class NetworkImageViewRunnable implements Runnable {
    final NetworkImageViewListener listener;
    final NetworkResponse response;

    NetworkImageViewRunnable(NetworkImageViewListener listener, NetworkResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        // Passes false so the listener applies the result instead of posting again.
        listener.onResponse(response, false);
    }
}
