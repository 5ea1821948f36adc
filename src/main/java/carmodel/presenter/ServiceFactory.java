package carmodel.presenter;

public interface ServiceFactory {
    /**
     * Implementations receive the base URL and a ResponseListener for each instance created.
     */
    retrofit2.O000O00o create(String baseUrl, ResponseListener listener);
}
