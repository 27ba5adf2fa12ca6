/*
 * Static RxJava helpers for Retrofit responses. Transformers unwrap Response and PageResponse
 * envelopes, turning any code other than Resource.CODE_OK into an ApiException. The Mapper
 * variants also convert each payload to another type. handleError maps any Throwable to an Error
 * value, which NetworkBoundResource wraps into Resource.error. ioToMain sets the threads for a
 * chain.
 */
package com.calberel.smy_comlibrary.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.calberel.smy_comlibrary.arch.Resource;
import com.calberel.smy_comlibrary.http.bean.Page;
import com.calberel.smy_comlibrary.http.bean.PageResponse;
import com.calberel.smy_comlibrary.http.bean.Response;
import com.calberel.smy_comlibrary.http.exception.ApiException;
import com.calberel.smy_comlibrary.retrofit.RetrofitClient;
import com.calberel.smy_comlibrary.utils.JLog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.reactivestreams.Publisher;

import retrofit2.HttpException;

/**
 * 辅助类
 */
public final class RxHelper {

    /**
     * 在 io 线程订阅，切换到主线程观察
     */
    public static <T> FlowableTransformer<T, T> ioToMain() {
        // Work runs on the IO scheduler, and items, errors and completion are delivered on the
        // Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lambda wrapper so the static method below can be used with compose().
     */
    public static <T> FlowableTransformer<Response<T>, T> handleResponse() {
        return response -> RxHelper.handleResponse(response);
    }

    /**
     * 处理响应
     */
    public static <T> Publisher<T> handleResponse(Flowable<Response<T>> response) {
        // A success code with null data also fails, carrying the response's own code and message,
        // so subscribers never receive a null item.
        return response.flatMap(t -> {
            JLog.e("lu", "getCode=" + t.getCode());
            if (t.getCode() != Resource.CODE_OK) {
                return Flowable.error(new ApiException(t.getCode(), t.getMsg()));
            } else {
                if (null == t.getData()) {
                    return Flowable.error(new ApiException(t.getCode(), t.getMsg()));
                }
                return Flowable.just(t.getData());
            }
        });
    }


    public static <T> FlowableTransformer<PageResponse<T>, Page<T>> handlePageResponse() {
        return new FlowableTransformer<PageResponse<T>, Page<T>>() {
            @Override
            public Publisher<Page<T>> apply(Flowable<PageResponse<T>> upstream) {
                return handlePageResponse(upstream);
            }
        };
    }

    /**
     * 处理分页响应
     */
    public static <T> Publisher<Page<T>> handlePageResponse(Flowable<PageResponse<T>> response) {
        // There is no null-data check here; convert substitutes an empty list, so a successful
        // page with no data still emits a Page.
        return response.flatMap(t -> {
            if (t.getCode() != Resource.CODE_OK) {
                return Flowable.error(new ApiException(t.getCode(), t.getMsg()));
            } else {
                return Flowable.just(RxHelper.convert(t));
            }
        });
    }

    /**
     * 处理分页响应
     */
    public static <TO, FROM extends Mapper<TO>> Publisher<Page<TO>> transformPageResponse(
            Flowable<PageResponse<FROM>> response) {
        // Page info is copied only when present, otherwise the Page keeps its default field
        // values. Each element is transformed in list order, and null or empty data yields an
        // empty list, not null.
        return response
                .flatMap(t -> {
                    if (t.getCode() != Resource.CODE_OK) {
                        return Flowable.error(new ApiException(t.getCode(), t.getMsg()));
                    } else {
                        Page<TO> page = new Page<>();
                        if (null != t.getPageInfo()) {
                            page.setCurrentPage(t.getPageInfo().getCurPage());
                            page.setPageCount(t.getPageInfo().getPageCount());
                            page.setPageSize(t.getPageInfo().getPageSize());
                            page.setTotal(t.getPageInfo().getTotal());
                        }
                        List<TO> list = new ArrayList<>();
                        if (null != t.getData() && t.getData().size() > 0) {
                            for (Mapper<TO> child : t.getData()) {
                                list.add(child.transform());
                            }
                        }
                        page.setData(list);
                        return Flowable.just(page);
                    }
                });
    }

    /**
     * 处理响应
     */
    public static <TO, FROM extends Mapper<TO>> Publisher<TO> transformResponse(Flowable<Response<FROM>> response) {
        // The single payload is transformed with its own Mapper after the same code and null
        // checks as handleResponse.
        return response.flatMap(t -> {
            if (t.getCode() != Resource.CODE_OK) {
                return Flowable.error(new ApiException(t.getCode(), t.getMsg()));
            } else {
                if (null == t.getData()) {
                    return Flowable.error(new ApiException(t.getCode(), t.getMsg()));
                }
                return Flowable.just(t.getData().transform());
            }
        });
    }

    /**
     * Missing parts get defaults, so callers need no null checks. For example, data [a, b] with no
     * page info gives a Page holding [a, b] with current page, page count, page size and total all
     * 0.
     */
    public static <T> Page<T> convert(PageResponse<T> response) {
        Page<T> page = new Page<>();
        page.setData(null == response.getData() ? new ArrayList<>() : response.getData());
        page.setCurrentPage(null == response.getPageInfo() ? 0 : response.getPageInfo().getCurPage());
        page.setPageCount(null == response.getPageInfo() ? 0 : response.getPageInfo().getPageCount());
        page.setPageSize(null == response.getPageInfo() ? 0 : response.getPageInfo().getPageSize());
        page.setTotal(null == response.getPageInfo() ? 0 : response.getPageInfo().getTotal());
        return page;
    }

    /**
     * Reverse of the conversion above: copies the four paging fields from a Page back into a
     * PageInfo, without its data.
     */
    public static PageResponse.PageInfo convert(Page page) {
        PageResponse.PageInfo pageInfo = new PageResponse.PageInfo();
        pageInfo.setCurPage(page.getCurrentPage());
        pageInfo.setPageCount(page.getPageCount());
        pageInfo.setPageSize(page.getPageSize());
        pageInfo.setTotal(page.getTotal());

        return pageInfo;
    }

    /**
     * Wraps a possibly null value in a Single: null is reported as EmptyResultException.
     */
    public static <T> Single<T> single(T data) {
        return Single.create(emitter -> {
            if (null == data) {
                emitter.onError(new EmptyResultException());
            }
            emitter.onSuccess(data);
        });
    }

    /**
     * The instanceof checks run in order and the first match wins. The order matters because
     * SocketTimeoutException, SSLException and MalformedJsonException are also IOExceptions. If
     * the IOException branch came first, a timeout would be reported as parseError instead of
     * timeout.
     */
    public static Flowable<Error> handleError(Throwable throwable) {
        return Flowable.create(e -> {
            throwable.printStackTrace();
            if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                e.onNext(ErrorHelper.netError());
            } else if (throwable instanceof retrofit2.HttpException) {
                // The request of the raw response, which a response served from cache also has.
                okhttp3.Request request = ((HttpException) throwable).response().raw().request();
                // An Error is emitted only when the raw response has a request. The host string is
                // built here but not passed on.
                if (request != null) {
                    String host = "host===" + request.url().uri().getHost();
                    e.onNext(ErrorHelper.httpError());
                }
            } else if (throwable instanceof SocketTimeoutException) {
                e.onNext(ErrorHelper.timeout());
            } else if (throwable instanceof SSLException) {
                e.onNext(ErrorHelper.sslError());
            } else if (throwable instanceof MalformedJsonException
                    || throwable instanceof JSONException
                    || throwable instanceof JsonParseException) {
                e.onNext(ErrorHelper.parseError());
            } else if (throwable instanceof ClassCastException) {
                e.onNext(ErrorHelper.castError());
            } else if (throwable instanceof ApiException) {

                // Code 4 with a registered auth callback is passed to onTokenExpired with the
                // server message, and no Error is emitted. Without a callback, or for any other
                // code, the code and message become apiError. For example, ApiException(4, "m")
                // with no callback gives apiError(4, "m").
                ApiException apiException = (ApiException) throwable;
                // 错误码 4 表示登录失效，交给鉴权回调处理
                if (apiException.getError() == 4
                        && RetrofitClient.get().getAuthCallback() != null) {
                    RetrofitClient.get().getAuthCallback().onTokenExpired(apiException.getMsg());
                } else {
                    e.onNext(ErrorHelper.apiError(apiException.getError(), apiException.getMsg()));
                }

            } else if (throwable instanceof IOException) {
                // Any IOException not matched above gets the same parseError as the final
                // fallback.
                e.onNext(ErrorHelper.parseError());

            } else {
                // Every other throwable type also falls back to parseError.
                e.onNext(ErrorHelper.parseError());
            }
        }, BackpressureStrategy.BUFFER);
    }
}
