package carmodel.presenter;

public class ResponseWrapper {
    ResponseWrapper(okhttp3.O000o0 response) {
    }
}
