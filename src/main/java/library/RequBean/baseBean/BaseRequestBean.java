package library.RequBean.baseBean;

/**
 * Parameters of a request; subclasses add the fields, which Gson names on the wire.
 */
public class BaseRequestBean {
}
