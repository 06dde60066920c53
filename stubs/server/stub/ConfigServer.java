/*
 * Stand-in (stubs/) for the config server that FuMiAd.init asks: GET /getConfig?userName=NAME answers the
 * user's line of a data file (users.properties: NAME={"code":0,"data":{...}}), or for an unknown user
 * {"code":1,"msg":...}. It is not the real server.
 *
 * Alone: java stubs/server/stub/ConfigServer.java [data file] [port]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ConfigServer {
    public static final String DATA = "stubs/server/users.properties";

    /** 在127.0.0.1上启动，port为0时用空闲端口 */
    public static HttpServer start(String dataFile, int port) throws IOException {
        final Properties users = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            users.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getConfig", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String userName = "";
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("userName=")) {
                        userName = URLDecoder.decode(pair.substring("userName=".length()), "utf-8");
                    }
                }
                String answer = users.getProperty(userName, "{\"code\":1,\"msg\":\"unknown user\"}");
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? args[0] : DATA, args.length > 1 ? Integer.parseInt(args[1]) : 8233);
        System.out.println("config server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
