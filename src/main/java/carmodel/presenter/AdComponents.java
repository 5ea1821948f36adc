/*
 * Holds one lazily created AdRequestBuilder and one AdResponseParser behind static getters. The
 * first call to either getter builds both, and later calls return the same two objects.
 */
package carmodel.presenter;

public class AdComponents {

	private static AdComponents instance = null;
	private AdRequestBuilder requestBuilder = null;
	private AdResponseParser responseParser = null;
	
	private AdComponents() {
		requestBuilder = new AdRequestBuilder();
		responseParser = new AdResponseParser();
	}
	
	public static  AdRequestBuilder getRequestBuilder() {
		return getInstance().fetchRequestBuilder();
	}
	public static AdResponseParser getResponseParser() {
		return getInstance().fetchResponseParser();
	}
	
	private  AdRequestBuilder fetchRequestBuilder() {
		return this.requestBuilder;
	}
	/**
	 * Static synchronized locks on the class, so two concurrent first calls cannot each create an
	 * instance.
	 */
	private synchronized static AdComponents getInstance() {
		if (instance == null) {
			instance = new AdComponents();
		}
		return instance;
	}
	private  AdResponseParser fetchResponseParser() {
		return this.responseParser;
	}
}
