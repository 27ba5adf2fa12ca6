/*
 * Streams a Resource that first reports loading, then either a cached value or a fresh network
 * result. Subclasses supply four hooks: loadFromDb reads the cache, shouldFetch decides whether it
 * is stale, fetchFromNet loads new data and saveNetResult stores it. Each subscription re-runs the
 * whole sequence because the work lives inside Flowable.create. Network errors are turned into
 * Resource.error through RxHelper.handleError.
 */
package com.calberel.smy_comlibrary.http;

import android.annotation.SuppressLint;

import com.calberel.smy_comlibrary.arch.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求和本地数据库的双向绑定类
 * <p>
 */
public abstract class NetworkBoundResource<T> {
    private Flowable<Resource<T>> flowable;

    public NetworkBoundResource() {
        // A failed database read is treated like a stale one and goes to the network, so a Single
        // that errors on a missing value (as RxHelper.single does for null) makes the first load
        // fetch.
        flowable = Flowable.create(emitter -> {
            emitter.onNext(Resource.loading(null));

            loadFromDb().subscribe(t -> {
                if (shouldFetch(t)) {
                    fetch(emitter);
                } else {
                    emitter.onNext(Resource.success(t));
                }
            }, t -> fetch(emitter));
        }, BackpressureStrategy.BUFFER);
    }

    @SuppressLint("CheckResult")
    private void fetch(FlowableEmitter<Resource<T>> emitter) {
        // The result is saved before success is emitted, so observers that re-read the database
        // already see the new data. On failure, handleError's Error supplies the code and message,
        // with null as the data.
        fetchFromNet().subscribe(t -> {
            saveNetResult(t);
            emitter.onNext(Resource.success(t));
        }, t -> RxHelper.handleError(t).subscribe(e -> emitter.onNext(Resource.error(e.getCode(), e.getMessage(), null))));
    }

    protected abstract Flowable<T> fetchFromNet();

    protected abstract void saveNetResult(T t);

    protected abstract boolean shouldFetch(T t);

    protected abstract Single<T> loadFromDb();

    // 在 IO 线程订阅
    public Flowable<Resource<T>> getFlowable() {
        return flowable.subscribeOn(Schedulers.io());
    }
}
