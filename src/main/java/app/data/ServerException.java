/*
 * Checked exception that carries a numeric server code in a public field.
 */
package app.data;

public class ServerException extends Exception {

    public int code;

    public ServerException(int code) {
        this.code = code;
    }

}
