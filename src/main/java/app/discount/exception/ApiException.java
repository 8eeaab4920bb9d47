/*
 * Unchecked exception holding a server message and status.
 */
package app.discount.exception;

/**
 * 服务器返回的业务错误，携带服务器的提示信息和状态码
 */
public class ApiException extends RuntimeException {

    private final int status;

    /**
     * With no status given, -1 is stored.
     */
    public ApiException(String message) {
        this(message, -1);
    }

    public ApiException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
