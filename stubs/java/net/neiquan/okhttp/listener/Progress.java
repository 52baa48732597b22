// Stand-in for the private net.neiquan.okhttp library: bytes sent so far of an upload.
package net.neiquan.okhttp.listener;

public class Progress {
    private final long current, total;

    public Progress(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
