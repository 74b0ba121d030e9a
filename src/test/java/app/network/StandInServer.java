package app.network;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;

import app.helper.MMKVHelper;

import com.sellavan.baseblock.util.App;

import stubs.server.ApiServer;

/**
 * Test set-up shared by the network tests: the app's App object initialised, the application
 * marked debuggable, the API server stand-in started on a free local port and the app pointed at
 * it through its own base-URL setting.
 */
public final class StandInServer {
    private StandInServer() {
    }

    public static ApiServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        App.init(app, "1.3.0", 72, "com.fly.way", true, "test", "debug", null);
        ApiServer server = new ApiServer("tcp://127.0.0.1:1883").start();
        MMKVHelper.INSTANCE.setApiBaseUrl(server.baseUrl());
        MMKVHelper.INSTANCE.saveLoginInfo(null);
        return server;
    }

    /** Logs in by SMS code through the app's AuthApi and stores the login as the app does. */
    public static String login(ApiServer server, String mobile) {
        NetworkManager.INSTANCE.getSettingsApi().sendSmsCode(mobile, 1).blockingGet();
        com.control.yun.bean.member.LoginInfoBean login = NetworkManager.INSTANCE.getSettingsApi()
                .smsLogin(mobile, server.state.lastCode(mobile), null, null, null).blockingGet().getData();
        MMKVHelper.INSTANCE.saveLoginInfo(login);
        return login.getAccessToken();
    }
}
