// The host's part of starting the app under Robolectric (which stands in for a device here): it
// starts the backend and object-store stand-ins of stubs/ on 127.0.0.1 once per JVM, points the
// app's two settings (ApiClient.API_URL, OssClient.EndPointtName) at them, lets SoLoader run in
// test mode (this host has no native library dir) and then runs B4EApplication.onCreate as it is.
package stubs.host;

import com.facebook.soloader.SoLoader;
import com.wellaria.beauty4emp.B4EApplication;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.ossali.OssClient;

import java.io.IOException;

import stubs.backend.BackendServer;
import stubs.oss.OssServer;

public class HostApplication extends B4EApplication {
    public static BackendServer backend;
    public static OssServer oss;

    @Override
    public void onCreate() {
        if (backend == null) {
            try {
                backend = BackendServer.start(Integer.getInteger("backend.port", 0), System.getProperty("backend.seed", "stubs/seed.json"));
                oss = OssServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ApiClient.API_URL = "http://127.0.0.1:" + backend.getPort() + "/app/";
            OssClient.EndPointtName = "http://127.0.0.1:" + oss.getPort();
        }
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
