/*
 * Base RxJava observer for API calls that turns every failure into a showError call. onSubscribe
 * hands the Disposable to the request or holder the constructor was given. onNext casts each value
 * to ApiResponse and passes only return code 200 to the subclass's onSuccess. Other codes and
 * thrown errors become a code and a message. showError sends these to the BaseView if one was
 * given, and otherwise shows a toast with the context.
 */
package com.welmenix.solnenia.net;

import android.content.Context;
import android.text.TextUtils;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.entity.request.Request;
import com.welmenix.solnenia.manager.AdManager;
import com.welmenix.solnenia.manager.LoadingDialogManager;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.DisposableHolder;
import com.google.gson.JsonParseException;
import com.solnenia.commonutil.ToastUtil;
import com.solnenia.commonutil.Logger2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import event.LoginDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 统一处理错误的观察者
 */
public abstract class HandleErrorObserver<T> implements Observer<T> {
    private Context context;

    public HandleErrorObserver(Context context) {
        this.context = context;
    }

    /** Set by the older presenters' constructor below: errors go to this view instead of a toast. */
    private BaseView view;
    private Request request;

    /**
     * For the older presenters: the request keeps the call's Disposable, and errors end the view's
     * loading state and go to view.onError.
     */
    public HandleErrorObserver(BaseView view, Request request) {
        this.view = view;
        this.request = request;
    }

    private DisposableHolder holder;

    /** The same, for requests built on ParamsBuilder, which hold their Disposable this way. */
    public HandleErrorObserver(BaseView view, DisposableHolder holder) {
        this.view = view;
        this.holder = holder;
    }

    /**
     * With a view, it ends loading and returns early, so no toast appears. Without a view, an
     * empty message shows nothing.
     */
    public void showError(int code, String msg) {
        if (view != null) {
            view.hideLoading();
            view.onError(code, msg);
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtil.show(context, msg);
    }

    /**
     * Leaves context, view, request and holder null; a context can be supplied later through
     * setContext.
     */
    public HandleErrorObserver() {
    }

    public abstract void onSuccess(T t);

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (request != null) {
            request.setDisposable(d);
        }
        if (holder != null) {
            holder.setDisposable(d);
        }
    }

    @Override
    public void onComplete() {
        // Both onComplete and onError dismiss the shared loading dialog, since a stream ends with
        // one or the other.
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error("error", e.getMessage());
        LoadingDialogManager.getInstance().dismiss();
        // Timeouts, refused connections and HTTP error statuses count as network failures. Every
        // thrown error is reported with code -1.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException
                || e instanceof HttpException) {
            showError(-1, "网络太糟糕了!");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            showError(-1, "服务器开小差了!");
        } else {
            showError(-1, "神秘力量导致加载数据失败!");
        }
    }

    @Override
    public void onNext(T t) {
        // Assumes each emitted value is an ApiResponse; any other type fails the cast.
        ApiResponse response = (ApiResponse) t;
        int code = response.getReturnCode();
        if (code == 200) {
            onSuccess(t);
        } else {
            // Code 100 posts the login event, clears the saved user and dismisses ads, then still
            // falls through to showError with the server's message.
            if (code == 100) {
                // token无效，通知登录
                EventBus.getDefault().post(new LoginDialogEvent());
                //清空个人信息
                UserInfoManager.getInstance().clear();
                // 清空广告数据
                AdManager.getInstance().dismissAd();
            }
            showError(code, response.getMsg());
        }

    }
}
