/*
 * Describes one call for HttpClient. It holds a path appended to the base URL, the HTTP method,
 * and a parameter bean. The bean is sent as the JSON body or, for GET, as query parameters. A null
 * path requests the base URL itself.
 */
package library.RequBean;

import library.RequBean.baseBean.BaseRequestBean;

public class RequestBean {
    private String path;
    // POST when not set.
    private String requestMethod;
    private BaseRequestBean bsrqBean;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public BaseRequestBean getBsrqBean() {
        return bsrqBean;
    }

    public void setBsrqBean(BaseRequestBean bsrqBean) {
        this.bsrqBean = bsrqBean;
    }
}
