// Stand-in for the private net.neiquan.okhttp library: the callback of a file upload, run on the main thread.
package net.neiquan.okhttp.listener;

public interface UploadListener {
    void onUIProgress(Progress progress);

    /** the server's raw answer text. */
    void onUISuccess(String response);

    void onUIFailure(Exception e);
}
