/*
 * Delivers every pending image result: for each batched request, each container that has a
 * listener gets either the shared bitmap or the shared error. Afterwards the batch map is emptied
 * and batchRunnable is reset, so the next result schedules a new delivery.
 */
package unnamed;

class BatchDispatcher implements Runnable {
    final ImageLoader imageLoader;

    BatchDispatcher(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void run() {
        for (BatchedImageRequest bir : imageLoader.batchedResponses.values()) {

            for (ImageContainer container : bir.containers) {
                // skip containers without a listener
                if (container.listener == null) {
                    continue;
                }

                // All containers in one batch share a single outcome, so they all get the bitmap
                // or all get the error.
                if (bir.getError() == null) {
                    container.bitmap = bir.responseBitmap;
                    container.listener.onResponse(container, false);
                } else {
                    container.listener.onErrorResponse(bir.getError());
                }
            }
        }

        imageLoader.batchedResponses.clear();
        imageLoader.batchRunnable = null;
    }
}
