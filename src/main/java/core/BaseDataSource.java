package core;

import carmodel.presenter.RetrofitProvider;

/** A data source over one Retrofit interface of the shared HTTP client (service). */
public class BaseDataSource<S> {
    protected final S service;

    public BaseDataSource(Class<S> serviceClass) {
        this.service = RetrofitProvider.createService(serviceClass);
    }
}
