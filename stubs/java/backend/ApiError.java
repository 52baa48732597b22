// Stand-in for the app's server (backend stand-in): an error answer {"status": status, "msg": msg}.
package backend;

public class ApiError extends RuntimeException {
    public final String status;

    public ApiError(String status, String msg) {
        super(msg);
        this.status = status;
    }
}
