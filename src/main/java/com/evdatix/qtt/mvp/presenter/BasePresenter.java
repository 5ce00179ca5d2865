package com.evdatix.qtt.mvp.presenter;

import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.model.network.ApiServer;
import com.evdatix.qtt.mvp.model.network.BaseObserver;
import com.evdatix.qtt.mvp.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter base: requests run on io and report on the main thread; detachView disposes them.
 */
public class BasePresenter<V extends BaseView> {
    public V baseView;
    /** Taken when the presenter is built; presenters that rebuild ApiRetrofit assign it again. */
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /** The observer's type is not checked against the observable's: BaseObserver casts to BaseModel. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addDisposable(Observable<?> observable, BaseObserver<?> observer) {
        disposables.add((BaseObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith((BaseObserver) observer));
    }

    public void detachView() {
        disposables.clear();
    }
}
