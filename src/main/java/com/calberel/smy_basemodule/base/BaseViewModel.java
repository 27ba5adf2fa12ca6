/*
 * Base view model that holds the application context, a composite of RxJava subscriptions and
 * loading and error LiveData. convert and onResponse route a Resource's status to an
 * ARequestCallback. dispose or clear end the subscriptions, and getCommonParams builds a lang
 * parameter map.
 */
package com.calberel.smy_basemodule.base;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calberel.smy_basemodule.languagelib.LanguageType;
import com.calberel.smy_basemodule.mmkv.LanguageMMKV;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.http.ARequestCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public abstract class BaseViewModel extends ViewModel {
    @SuppressLint("StaticFieldLeak")
    protected final Context mContext;
    protected final CompositeDisposable mCompositeDisposable;
    public final MutableLiveData<String> onLoading = new MutableLiveData<>();
    public final MutableLiveData<String> onError = new MutableLiveData<>();


    public BaseViewModel(@NonNull Context context) {
        // Keeps only the application context, so the model does not hold on to the activity or
        // fragment that created it.
        mContext = context.getApplicationContext();
        mCompositeDisposable = new CompositeDisposable();
    }

    public void addDisposable(@NonNull Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }


    /**
     * LOADING posts an empty string on onLoading, and postValue allows this from any thread. ERROR
     * and SUCCESS go to the callback, with SUCCESS converting the resource through toJSONObject.
     * If the callback is null, both outcomes are ignored.
     */
    protected void convert(Resource response,
                           ARequestCallback<JSONObject> callback) {
        switch (response.status) {
            case LOADING:
                onLoading.postValue("");
                break;
            case ERROR:
                if (callback != null) {
                    callback.onFail(response.code, response.message);
                }
                break;
            case SUCCESS:
                if (callback != null) {
                    callback.onSuccess(response.toJSONObject());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Works like convert but sends no loading signal, and a success passes response.data to the
     * callback unchanged.
     */
    protected void onResponse(Resource<JSONObject> response,
                              ARequestCallback<JSONObject> callback) {
        switch (response.status) {
            case ERROR:
                if (callback != null) {
                    callback.onFail(response.code, response.message);
                }
                break;
            case SUCCESS:
                if (callback != null) {
                    callback.onSuccess(response.data);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Disposing leaves the composite unusable: anything added to it later is disposed at once.
     * clear below keeps it usable for new subscriptions.
     */
    public void dispose() {
        mCompositeDisposable.dispose();
        super.onCleared();
    }

    public void clear() {
        mCompositeDisposable.clear();
        super.onCleared();
    }
    /**
     * Returns a new map on each call. A ZH language gives lang=cn, EN gives lang=en, and any other
     * type falls back to cn.
     */
    public Map<String, String> getCommonParams() {
        Map<String, String> commonParams = new ConcurrentHashMap<>();
        switch (LanguageMMKV.get().getLanguageType()){
            case LanguageType.LANGUAGE_ZH:
                commonParams.put("lang", "cn");
                break;
            case LanguageType.LANGUAGE_EN:
                commonParams.put("lang", "en");
                break;
            default:
                commonParams.put("lang", "cn");
                break;
        }
        return commonParams;
    }
}
