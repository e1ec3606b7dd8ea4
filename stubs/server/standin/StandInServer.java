package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's merchant back end, which can't be had here. It serves, on this machine,
 * every path the app's requests use: HTTPS on 443 and plain HTTP on 80, for the host names that
 * stubs/hosts maps to 127.0.0.1 (the JVM reads that file through -Djdk.net.hosts.file). Its
 * certificate, made with keytool at build time (the "keystore" argument), names each of those
 * hosts; the app's JVM trusts it through -Djavax.net.ssl.trustStore.
 *
 * Answers are computed from the request and from the stand-in's own data, read from
 * stubs/standin-data.json and changed by the requests (what one call stores, a later call
 * returns). A missing field gets the route's failure status. JDK alone.
 *
 * Run alone: java -cp target/test-classes standin.StandInServer
 */
public final class StandInServer {

    static final String PASS = "standin";

    private static Path dir() {
        return Paths.get(System.getProperty("standin.dir", "target/standin"));
    }

    private static Path dataFile() {
        return Paths.get(System.getProperty("standin.data", "stubs/standin-data.json"));
    }

    private static boolean started;

    /**
     * The live data: the data file as read, then changed by requests.
     */
    static Map<String, Object> data;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && "keystore".equals(args[0])) {
            keystore();
            return;
        }
        ensureStarted();
        System.out.println("stand-in back end on ports 80 and 443");
        Thread.currentThread().join();
    }

    /**
     * Starts the two listeners once per JVM, with the data file's data.
     */
    public static synchronized void ensureStarted() throws Exception {
        if (started) {
            return;
        }
        keystore();
        reset();
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        };
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 50);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool(DAEMONS));
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool(DAEMONS));
        https.start();
        started = true;
    }

    /**
     * Back to the data file's data.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void reset() throws IOException {
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8));
        // an entry "day" days ago gets its date, so the data stays recent
        for (Object l : data.values()) {
            if (l instanceof List) {
                for (Object m : (List<?>) l) {
                    if (m instanceof Map && ((Map<?, ?>) m).get("day") != null) {
                        int day = Integer.parseInt(((Map<?, ?>) m).get("day").toString());
                        ((Map<String, Object>) m).put("date", LocalDate.now().minusDays(day).toString());
                    }
                    if (m instanceof Map && ((Map<?, ?>) m).get("birthdayIn") != null) {
                        Map<String, Object> member = (Map<String, Object>) m;
                        LocalDate next = LocalDate.now().plusDays(Integer.parseInt(member.get("birthdayIn").toString()));
                        member.put("birthday", next.withYear(Integer.parseInt(member.get("birthYear").toString())).toString());
                    }
                }
            }
        }
        down = false;
        nextReply.clear();
    }

    /**
     * Tests only: while set, every connection is closed unanswered, as if the server were down.
     */
    public static volatile boolean down;

    /**
     * Tests only: the next request to a path gets this text as its whole reply.
     */
    public static final Map<String, String> nextReply = new ConcurrentHashMap<>();

    private static final ThreadFactory DAEMONS = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }
    };

    private static void serve(HttpExchange exchange) throws IOException {
        if (down) {
            exchange.close();
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Object answer;
        int code = 200;
        String canned = nextReply.remove(exchange.getRequestURI().getPath());
        try {
            if (canned != null) {
                answer = new Raw("application/json;charset=UTF-8", canned.getBytes(StandardCharsets.UTF_8));
            } else {
                Req req = new Req(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), body);
                synchronized (StandInServer.class) {
                    answer = answer(req);
                }
                if (answer == null) {
                    code = 404;
                    answer = failure("1", "no such path: " + req.path);
                }
            }
        } catch (RuntimeException e) {
            System.err.println("stand-in: " + exchange.getRequestURI() + " " + e);
            code = 400;
            answer = failure("1", "bad request: " + e.getMessage());
        }
        byte[] out;
        String type;
        if (answer instanceof Raw) {
            out = ((Raw) answer).bytes;
            type = ((Raw) answer).type;
        } else {
            out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The answer of the route the path names, or null when no route has it.
     */
    private static Object answer(Req req) {
        try {
            Object answer = MemberApi.answer(req);
            return answer != null ? answer : PaymentApi.answer(req);
        } catch (Req.Missing e) {
            boolean okIsOne = "1".equals(MemberApi.okStatus(req.path)) || "1".equals(PaymentApi.okStatus(req.path));
            return failure(okIsOne ? "0" : "1", "缺少参数: " + e.getMessage());
        }
    }

    /**
     * A refusal in both reply shapes the app parses: status/message and success/msg.
     */
    static Map<String, Object> failure(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("success", Boolean.FALSE);
        m.put("msg", message);
        return m;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < keyValues.length; k += 2) {
            m.put((String) keyValues[k], keyValues[k + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String key) {
        Object l = data.get(key);
        if (l == null) {
            l = new ArrayList<Map<String, Object>>();
            data.put(key, l);
        }
        return (List<Map<String, Object>>) l;
    }

    static Map<String, Object> find(String key, String field, String value) {
        for (Map<String, Object> m : list(key)) {
            if (value != null && value.equals(String.valueOf(m.get(field)))) {
                return m;
            }
        }
        return null;
    }

    /**
     * A reply that is not JSON: a page or a picture.
     */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    // ---------------------------------------------------------------- certificate

    /**
     * Makes, once, the key store the HTTPS listener uses and the trust store the app's JVM is
     * given: one certificate naming every host in stubs/hosts.
     */
    static void keystore() throws Exception {
        Path ks = dir().resolve("keystore.p12");
        Path ts = dir().resolve("truststore.p12");
        if (Files.exists(ks) && Files.exists(ts)) {
            return;
        }
        Files.createDirectories(dir());
        Files.deleteIfExists(ks);
        Files.deleteIfExists(ts);
        StringBuilder san = new StringBuilder("SAN=dns:localhost,ip:127.0.0.1");
        for (String line : Files.readAllLines(Paths.get("stubs/hosts"))) {
            String[] parts = line.trim().split("\\s+");
            if (line.trim().startsWith("#") || parts.length < 2) {
                continue;
            }
            for (int k = 1; k < parts.length; k++) {
                san.append(",dns:").append(parts[k]);
            }
        }
        Path pem = dir().resolve("standin.pem");
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in back end", "-ext", san.toString(), "-storetype", "PKCS12",
                "-keystore", ks.toString(), "-storepass", PASS, "-keypass", PASS);
        keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", ks.toString(), "-storepass", PASS,
                "-file", pem.toString());
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", pem.toString(), "-storetype", "PKCS12",
                "-keystore", ts.toString(), "-storepass", PASS);
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString());
        for (String a : args) {
            cmd.add(a);
        }
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir().resolve("keystore.p12"))) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
