// Stand-in for the private net.neiquan.okhttp library: the callback of a server call, run on the main thread.
package net.neiquan.okhttp;

public abstract class NetCallBack<T> {
    /** status "1": the parsed answer in model. */
    public abstract void onSuccess(String status, String msg, ResultModel<T> model);

    /** any other status (or a network/parse failure, status "-1"): the raw data string and the message. */
    public abstract void onFail(String status, String data, String msg);
}
