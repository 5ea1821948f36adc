package carmodel.presenter;

public interface ResponseListener {
    void onResponse(ResponseWrapper response);
    void onRequest(RequestWrapper request);
}
