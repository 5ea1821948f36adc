/*
 * Builds a Retrofit instance for a base URL, given a listener for responses.
 */
package carmodel.presenter;

public interface ServiceFactory {
    retrofit2.Retrofit create(String baseUrl, ResponseListener listener);
}
