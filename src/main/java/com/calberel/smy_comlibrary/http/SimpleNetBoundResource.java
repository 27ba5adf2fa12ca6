package com.calberel.smy_comlibrary.http;

import io.reactivex.Single;

/**
 * A network-only resource: nothing is read from or saved to a local store, so every subscription
 * fetches from the network.
 */
public abstract class SimpleNetBoundResource<T> extends NetworkBoundResource<T> {

    /**
     * Nothing is stored, so the next subscription fetches again.
     */
    @Override
    protected void saveNetResult(T t) {
    }

    @Override
    protected boolean shouldFetch(T t) {
        return true;
    }

    @Override
    protected Single<T> loadFromDb() {
        // With nothing stored, the local read always fails.
        return Single.error(new EmptyResultException());
    }
}
