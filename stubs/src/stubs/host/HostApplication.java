// The host's part of starting the app under Robolectric (which stands in for a device here): it
// starts the backend and object-store stand-ins of stubs/ on 127.0.0.1 once per JVM, points the
// app's settings (ApiClient.API_URL, OssClient.EndPointtName and a valid OssClient.BucketName) at
// them, lets SoLoader run in test mode (this host has no native library dir) and then runs
// B4EApplication.onCreate as it is.
package stubs.host;

import com.facebook.soloader.SoLoader;
import com.wellaria.beauty4emp.B4EApplication;
import com.wellaria.beauty4emp.network.ApiClient;
import com.wellaria.beauty4emp.ossali.OssClient;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.oss.OssServer;

public class HostApplication extends B4EApplication {
    public static BackendServer backend;
    public static OssServer oss;
    /** The object store's domain (.test never resolves); the app's uploads and their URLs use it. */
    public static final String OSS_HOST = "oss.test";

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
            // The object store gets a domain of its own, routed to the stand-in as DNS would route
            // it: for an IP endpoint (and Robolectric takes any resolvable name for one) this OSS
            // SDK wants a Host header from a ClientConfiguration that OssClient does not give, and
            // fails every upload. For this domain it puts to http://oss.test/<key>, the URL it
            // also returns, which loads through the same route.
            routeToOss(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", oss.getPort())));
            OssClient.EndPointtName = "http://" + OSS_HOST;
            // The first commit's placeholder bucket name is not a valid one: the OSS SDK refuses it.
            OssClient.BucketName = "beauty4emp";
        }
        SoLoader.setInTestMode();
        super.onCreate();
    }

    private static void routeToOss(final Proxy toOss) {
        final ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (OSS_HOST.equalsIgnoreCase(uri.getHost())) return Collections.singletonList(toOss);
                return system == null ? Collections.singletonList(Proxy.NO_PROXY) : system.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                if (system != null) system.connectFailed(uri, address, e);
            }
        });
    }
}
