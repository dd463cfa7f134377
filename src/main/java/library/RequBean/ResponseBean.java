/*
 * Result handed to onSuccess. Envelope replies fill msg and data. A token reply is mapped by Gson,
 * which sets access_token and token_type directly because those fields have no setters.
 */
package library.RequBean;

public class ResponseBean {
    private String msg;
    // The envelope's data element as JSON text (a String), null when absent.
    private Object data;
    private String access_token;
    private String token_type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
