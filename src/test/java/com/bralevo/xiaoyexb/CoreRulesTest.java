/*
 * Checks the request rules against a local HttpServer. Each test sets the reply body and HTTP
 * status, the handler records the token header, and an EventBus subscriber collects event codes.
 * One test restarts MyApplication on the same storage to check that the stored login survives.
 * Another chains TimeUtil's parsers and formatters the way the screens do.
 */
package com.bralevo.xiaoyexb;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.bralevo.xiaoyexb.api.LoginApi;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.LoginBean;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.TimeUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules every request rests on (Http + RequestCallBack against a local server, the stored login) and
 * the date conversions the screens chain.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private HttpServer server;
    /**
     * Written on the test thread and read on the server's handler thread, hence volatile; every
     * request under /app/ gets this body.
     */
    private volatile String reply;
    private volatile int status = 200;
    /**
     * The token header of the latest request, or null when it had none.
     */
    private volatile String sentToken;
    private final Events events = new Events();

    /**
     * Registered on the default EventBus in setUp; codes keeps every MessageEvent code in arrival
     * order.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent e) {
            codes.add(e.getEventCode());
        }
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                sentToken = ex.getRequestHeaders().getFirst("token");
                // The content length must count UTF-8 bytes, not characters, because each Chinese
                // character in the messages takes three bytes.
                byte[] body = reply.getBytes("UTF-8");
                ex.sendResponseHeaders(status, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            }
        });
        server.start();
        System.setProperty("xiaoyexb.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        server.stop(0);
        System.clearProperty("xiaoyexb.baseUrl");
    }

    /** Sends the password login as a screen does and returns what reached the callback. */
    private String login() throws InterruptedException {
        // A one-slot array lets the anonymous callback hand its result out.
        final String[] out = {null};
        Http.http.createApi(LoginApi.class).postPwdLogin(new HashMap<String, String>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<LoginBean>() {
                    @Override
                    public void success(LoginBean data, String msg) {
                        out[0] = "success " + data.getToken() + " " + msg;
                    }

                    @Override
                    public void fail(int code, String msg) {
                        out[0] = "fail " + code + " " + msg;
                    }
                });
        // Polls for up to about 5 s, idling the main looper each round because
        // observeOn(mainThread) delivers the callback there; returns null if nothing arrives.
        for (int i = 0; out[0] == null && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return out[0];
    }

    private static LoginBean loginBean(String token) {
        LoginBean bean = new LoginBean();
        bean.setToken(token);
        return bean;
    }

    @Test
    public void callbackRoutesServerCodesAndNetworkErrors() throws Exception {
        // Code 8008 reaches success with the data's token and the message.
        reply = "{\"code\":8008,\"msg\":\"登录成功\",\"data\":{\"token\":\"t1\"}}";
        assertEquals("success t1 登录成功", login());
        // Any other code reaches fail with the server's code and message unchanged.
        reply = "{\"code\":4004,\"msg\":\"密码错误\"}";
        assertEquals("fail 4004 密码错误", login());
        // An expired login only leads back to the login screen when a login is stored.
        reply = "{\"code\":9009,\"msg\":\"登录失效\"}";
        assertEquals("fail 9009 登录失效", login());
        assertTrue(events.codes.isEmpty());
        MyApplication.setToken(loginBean("t1"));
        assertEquals("fail 9009 登录失效", login());
        // Once a login is stored, the same reply also posts exactly one IS_NO_LOGIN event.
        assertEquals("[" + Http.IS_NO_LOGIN + "]", events.codes.toString());
        // The test also requires IS_NO_LOGIN to differ from the codes 1 and 2.
        assertTrue(Http.IS_NO_LOGIN != 1 && Http.IS_NO_LOGIN != 2);
        status = 500;
        // An HTTP 500 status reaches fail as code 5001.
        assertTrue(login().startsWith("fail 5001 "));
        server.stop(0);
        // With the server stopped the connection fails, which reaches fail as code -1.
        assertTrue(login().startsWith("fail -1 "));
    }

    @Test
    public void storedTokenIsSentAndSurvivesRestart() throws Exception {
        reply = "{\"code\":8008,\"msg\":\"ok\",\"data\":{}}";
        login();
        // No token header is sent while no login is stored.
        assertNull(sentToken);
        MyApplication.setToken(loginBean("abc"));
        restart();
        // The new application reads the token back from storage.
        assertEquals("abc", MyApplication.getToken().getToken());
        login();
        assertEquals("abc", sentToken);
        // Clearing the login clears it from storage too, so after the restart nothing is read and
        // no header goes out.
        MyApplication.setToken(null);
        restart();
        assertNull(MyApplication.getToken());
        login();
        assertNull(sentToken);
    }

    /** A new process: a new MyApplication on the same storage, attached and created as Android does. */
    private static void restart() {
        MyApplication app = new MyApplication();
        // attach is not public, so it is called through reflection with the running app's base
        // context, giving the new instance the same storage.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
        assertTrue(MyApplication.getInstance() == app);
    }

    @Test
    public void dateConversionsChainedByScreens() {
        // Screens send unpadded days; the server's match times may carry a midnight time or none.
        long day = TimeUtil.getStringToDateThree("2024-3-5");
        // Each of these forms must give the same midnight timestamp.
        assertEquals(day, TimeUtil.getStringToDateThree("2024-03-05"));
        assertEquals(day, TimeUtil.getStringToDateTwo("2024-03-05 00:00:00"));
        assertEquals(day, TimeUtil.getStringToDateTwo("2024-03-05"));
        assertEquals("2024-03-05 2024-03-05 2024.03.05 03-05 2024 3 5", TimeUtil.getTime(day) + " " + TimeUtil.getDateEN(day)
                + " " + TimeUtil.getDateDian(day) + " " + TimeUtil.getDateMD(day) + " " + TimeUtil.getYear(day)
                + " " + TimeUtil.getYue(day) + " " + TimeUtil.getDay(day));
        // Subtracting 86,400,000 ms steps back one day.
        assertEquals("2024-03-04", TimeUtil.getDateEN(day - 24 * 3600 * 1000));
        // Seven days back crosses into February; 2024 is a leap year, so 5 March becomes 27
        // February.
        assertEquals("2024-02-27", TimeUtil.getDateEN(day - 7 * 24 * 3600 * 1000));
        // Month paging: a tapped day's month compared with the shown month.
        long march = TimeUtil.getStringToDateFour("2024-03");
        // A yyyy-MM string parses to midnight on the 1st of that month.
        assertEquals(march, TimeUtil.getStringToDateThree("2024-3-1"));
        assertTrue(TimeUtil.getStringToDateFour("2024-02") < march && march < TimeUtil.getStringToDateFour("2024-04"));
        // The ordering also holds across a year boundary, as month paging needs.
        assertTrue(TimeUtil.getStringToDateFour("2023-12") < TimeUtil.getStringToDateFour("2024-01"));
        // A picked date-time goes to the server and comes back as an activity end time.
        String end = TimeUtil.getDateTime(new java.util.Date(TimeUtil.getStringToDateTwo("2024-03-05 08:09:10")));
        // Formatting the parsed value gives the original string back.
        assertEquals("2024-03-05 08:09:10", end);
        assertEquals("1-1-1-1", TimeUtil.secondToTime(90061));
    }
}
