/*
 * Checks how HandleErrorObserver sorts server answers and failures, running real requests through
 * the app's presenters against a test server. Recorder logs every answer that reaches onSuccess.
 * Error cases are detected through the toast text from latestToast, and the re-login case through
 * a LoginDialogEvent posted on the default EventBus. Requests and Probe send answers that no API
 * path returns (an HTML page, a refused connection) down the same execute path as the presenters
 * use. The first test's steps depend on each other: later steps need the session from the first
 * login.
 */
package com.welmenix.solnenia.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welmenix.solnenia.AppTestCase;
import com.welmenix.solnenia.entity.request.AccountLoginRequest;
import com.welmenix.solnenia.manager.UserInfoManager;
import com.welmenix.solnenia.net.base.ApiResponse;
import com.welmenix.solnenia.net.base.HttpPresenter;
import com.welmenix.solnenia.net.convert.GsonConverterFactory2;
import com.welmenix.solnenia.presenter.AccountPresenter;

import app.model.ContactItem;
import app.model.UserInfo;

import event.LoginDialogEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** The envelope rules of HandleErrorObserver, with real answers of the stand-in through the app's presenters. */
public class HandleErrorObserverTest extends AppTestCase {

    /** Records what reached onSuccess. */
    private static class Recorder<T> extends HandleErrorObserver<T> {
        /**
         * Kept in arrival order; the tests check its size or emptiness to see whether an answer
         * reached onSuccess.
         */
        final List<T> successes = new ArrayList<>();

        @Override
        public void onSuccess(T t) {
            successes.add(t);
        }
    }

    /** The app's request path (retry, threads, network check, context for the toast) for any observable. */
    private static class Requests extends HttpPresenter {
        Requests(Context context) {
            super(context);
        }

        /**
         * Passes any observable to the inherited execute, so Probe's reads get the same handling
         * as presenter requests.
         */
        void send(Observable<?> observable, HandleErrorObserver<?> observer) {
            execute(observable, observer);
        }
    }

    /** A GET read with the app's converter, for answers that no API path gives. */
    interface Probe {
        @GET
        Observable<ApiResponse<UserInfo>> get(@Url String url);
    }

    /**
     * Filled only while this test is registered on the default EventBus.
     */
    private final List<LoginDialogEvent> loginDialogs = new ArrayList<>();

    @Subscribe
    public void onLoginDialog(LoginDialogEvent event) {
        loginDialogs.add(event);
    }

    /**
     * The account goes into the request's title field.
     */
    private static AccountLoginRequest login(String account, String pwd) {
        AccountLoginRequest request = new AccountLoginRequest();
        request.title = account;
        request.pwd = pwd;
        return request;
    }

    @Test
    public void theReturnCodeDecidesBetweenSuccessReLoginAndTheServersMessage() throws Exception {
        AccountPresenter presenter = new AccountPresenter(RuntimeEnvironment.getApplication());
        Recorder<ApiResponse<UserInfo>> ok = new Recorder<>();
        // This login must succeed, because later steps use its session (isLoggedIn, getToken).
        presenter.login(login("zhangwei", "Zw123456"), ok);
        waitUntil("200 to reach onSuccess", () -> ok.successes.size() == 1);
        assertEquals("zhangwei", ok.successes.get(0).getData().getName());

        Recorder<ApiResponse<UserInfo>> refused = new Recorder<>();
        presenter.login(login("zhangwei", "nope123"), refused);
        // A refused login never reaches onSuccess, so the test waits for the server's message to
        // show as a toast.
        waitUntil("another code to toast its msg", () -> "账号或密码错误".equals(latestToast()));
        assertTrue(refused.successes.isEmpty());
        // The failed attempt must leave the earlier session in place.
        assertTrue(UserInfoManager.getInstance().isLoggedIn());

        // Registered before the request is sent so the dialog event is not missed, and
        // unregistered right after the wait.
        EventBus.getDefault().register(this);
        // Expires the current token so that the next request, getUserSchools, gets the
        // expired-session answer.
        expireSession(UserInfoManager.getInstance().getToken());
        Recorder<ApiResponse<List<ContactItem>>> expired = new Recorder<>();
        presenter.getUserSchools(expired);
        waitUntil("100 to ask for the login dialog", () -> loginDialogs.size() == 1);
        EventBus.getDefault().unregister(this);
        assertTrue(expired.successes.isEmpty());
        // After that answer, the stored user info is cleared and the user counts as logged out.
        assertNull(UserInfoManager.getInstance().getUserInfo());
        assertFalse(UserInfoManager.getInstance().isLoggedIn());
        assertEquals("登录已失效，请重新登录", latestToast());
    }

    @Test
    public void anUnreadableBodyAndNoConnectionToastTheirOwnWords() {
        // Built with the app's converter and the RxJava2 adapter, against the server named by the
        // solnenia.server system property.
        Probe probe = new Retrofit.Builder().baseUrl(System.getProperty("solnenia.server"))
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Probe.class);
        Requests requests = new Requests(RuntimeEnvironment.getApplication());

        Recorder<ApiResponse<UserInfo>> page = new Recorder<>();
        // This returns an HTML page, which the converter cannot read as an ApiResponse.
        requests.send(probe.get("h5/agreement.html"), page);
        waitUntil("a body that does not parse", () -> "服务器开小差了!".equals(latestToast()));

        Recorder<ApiResponse<UserInfo>> closed = new Recorder<>();
        // The absolute URL replaces the base URL; nothing is expected to listen on port 1 of the
        // loopback address, so the connection is refused.
        requests.send(probe.get("http://127.0.0.1:1/appuserlogin/postlogin"), closed);
        waitUntil("a refused connection", () -> "网络太糟糕了!".equals(latestToast()));
        // Neither failure may reach onSuccess.
        assertTrue(page.successes.isEmpty() && closed.successes.isEmpty());
    }
}
