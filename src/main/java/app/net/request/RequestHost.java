package app.net.request;

/**
 * The object a request is made for. The response handlers keep it as a back reference only.
 */
public interface RequestHost {
}
