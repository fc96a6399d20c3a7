// Stand-in for the game server: TLS on 127.0.0.1, the WebSocket at /ws/ and form posts at
// /ws/<name>, answered by Store from its seeded state. Run: GameServer <port> <keystore> <password>.
package server;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;
import org.json.JSONObject;

/**
 * Starts Jetty with one TLS connector on the loopback address, taking port, keystore path and
 * password from args[0] to args[2] and the seed from a fixed relative path, so it must run from
 * the directory holding stubs. WebSocket upgrades under /ws/ each get an Endpoint sharing one
 * Store. Other POSTs under /ws/ have their url-encoded body parsed into a map and passed to
 * Store.post with the rest of the path, and a null answer leaves the request unhandled.
 */
public class GameServer {

    public static void main(String[] args) throws Exception {
        final Store store = new Store(new JSONObject(Files.readString(Path.of("stubs/server/seed.json"))));
        final Server server = new Server();
        final SslContextFactory.Server tls = new SslContextFactory.Server();
        tls.setKeyStorePath(args[1]);
        tls.setKeyStorePassword(args[2]);
        final ServerConnector connector = new ServerConnector(server, tls);
        connector.setHost(InetAddress.getLoopbackAddress().getHostAddress());
        connector.setPort(Integer.parseInt(args[0]));
        server.addConnector(connector);

        final WebSocketUpgradeHandler sockets = WebSocketUpgradeHandler.from(server, container ->
                container.addMapping("/ws/", (request, response, callback) -> new Endpoint(store)));
        sockets.setHandler(new Handler.Abstract() {
            @Override
            public boolean handle(Request request, Response response, Callback callback) throws Exception {
                final String path = Request.getPathInContext(request);
                if (!path.startsWith("/ws/") || !"POST".equals(request.getMethod())) return false;
                final Map<String, String> form = new HashMap<>();
                for (String pair : Content.Source.asString(request, StandardCharsets.UTF_8).split("&")) {
                    final String[] kv = pair.split("=", 2);
                    if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
                final JSONObject answer = store.post(path.substring(4), form);
                if (answer == null) return false;
                response.getHeaders().put(HttpHeader.CONTENT_TYPE, "application/json; charset=utf-8");
                Content.Sink.write(response, true, answer.toString(), callback);
                return true;
            }
        });
        server.setHandler(sockets);
        server.start();
        System.out.println("GameServer listening on " + connector.getHost() + ":" + connector.getLocalPort());
        server.join();
    }

    /** One app connection: each text message goes to the store, each reply back to the app. */
    public static final class Endpoint implements Session.Listener.AutoDemanding {
        private final Store store;
        private Session session;

        Endpoint(Store store) {
            this.store = store;
        }

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
        }

        @Override
        public void onWebSocketText(String text) {
            try {
                store.handle(text, reply -> session.sendText(reply, org.eclipse.jetty.websocket.api.Callback.NOOP));
            } catch (Exception e) {
                System.err.println("GameServer: cannot handle " + text + ": " + e);
            }
        }
    }
}
