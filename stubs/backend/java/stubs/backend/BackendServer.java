// Stand-in replacement for the app's backend server (rewards API, site pages, images) over HTTPS; state lives in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Object LOCK = new Object();
    private static final Random RND = new SecureRandom();
    private static final Pattern API = Pattern.compile("/v1/(\\w+)\\.php");
    private static final Pattern PAGE = Pattern.compile("/wp-json/wp/v2/pages/(\\d+)/?");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private static final char[] PASS = "backend".toCharArray();
    private static HttpsServer server;
    private static volatile int version = Integer.getInteger("backend.version", 6);
    private static final Map<String, User> users = new HashMap<>(), sessions = new HashMap<>(), codes = new HashMap<>();
    private static final Set<String> referralDevices = new HashSet<>();

    private static class User {
        String email, name, referCode, token, fcm;
        BigDecimal credit = BigDecimal.ZERO;
        boolean referred;
        final Set<Integer> offers = new HashSet<>();
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static void reset() {
        synchronized (LOCK) {
            users.clear();
            sessions.clear();
            codes.clear();
            referralDevices.clear();
            version = Integer.getInteger("backend.version", 6);
        }
    }

    public static void setVersion(int v) {
        version = v;
    }

    /** Keys credit, fcm, referCode, token (fcm null until uploaded); null for an unknown e-mail. */
    public static Map<String, String> user(String email) {
        synchronized (LOCK) {
            User u = users.get(email);
            if (u == null) return null;
            Map<String, String> m = new HashMap<>();
            m.put("credit", fmt(u.credit));
            m.put("fcm", u.fcm);
            m.put("referCode", u.referCode);
            m.put("token", u.token);
            return m;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "https://" + (host == null ? "api.rewards-host.example" : host) + "/v1/images/";
            byte[] body = readAll(ex.getRequestBody());
            Matcher m;
            if (path.startsWith("/v1/images/")) {
                Path f = dataDir().resolve("images").resolve(Paths.get(path).getFileName().toString());
                if (Files.isRegularFile(f)) send(ex, 200, "image/png", Files.readAllBytes(f));
                else json(ex, 404, map());
            } else if ((m = PAGE.matcher(path)).matches()) {
                // Pages come only from pages.json by numeric id, and any query string is ignored.
                // An unknown id gets 404 with an empty JSON object here, where WordPress answers
                // 404 with an error object holding code, message and data.
                JsonElement page = read("pages.json").getAsJsonObject().get(m.group(1));
                json(ex, page == null ? 404 : 200, page == null ? map() : page);
            } else if ((m = API.matcher(path)).matches()) {
                Map<String, String> parts = parts(ex.getRequestHeaders().getFirst("Content-Type"), body);
                String token = ex.getRequestHeaders().getFirst("x-access-token");
                Object[] r;
                synchronized (LOCK) {
                    r = api(m.group(1), token, parts, base);
                }
                json(ex, (Integer) r[0], r[1]);
            } else {
                json(ex, 404, map());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, map("status", false, "message", String.valueOf(e)));
        }
    }

    private static Object[] api(String name, String token, Map<String, String> p, String base) throws IOException {
        JsonObject settings = read("settings.json").getAsJsonObject();
        if (name.equals("versionCheck")) return r(200, map("version", version, "app_link", settings.get("app_link")));
        if (name.equals("gLogin") || name.equals("fbLogin")) {
            if (token == null || token.trim().isEmpty()) return r(401, map());
            User u = users.get(token);
            int code = u == null ? 201 : 202;
            if (u == null) {
                u = new User();
                u.email = token;
                u.name = token.indexOf('@') < 0 ? token : token.substring(0, token.indexOf('@'));
                do u.referCode = randomCode(); while (codes.containsKey(u.referCode));
                u.token = UUID.randomUUID().toString();
                users.put(token, u);
                codes.put(u.referCode, u);
                sessions.put(u.token, u);
            }
            return r(code, map("status", true, "data", map("token", u.token, "name", u.name, "email", u.email,
                    "image", base + "profile.png", "credit", fmt(u.credit), "referCode", u.referCode, "settings", settings)));
        }
        User u = token == null ? null : sessions.get(token);
        if (u == null) return r(401, map());
        switch (name) {
            case "getHomeData": {
                JsonArray offers = read("offers.json").getAsJsonArray();
                for (JsonElement o : offers)
                    o.getAsJsonObject().addProperty("icon", base + o.getAsJsonObject().get("icon").getAsString());
                List<Object> slider = new ArrayList<>();
                for (JsonElement s : read("slider.json").getAsJsonArray()) slider.add(map("image", base + s.getAsString()));
                return r(200, map("status", true, "data", map("offers", offers, "slider", slider, "settings", settings)));
            }
            case "getMyCredits":
                return r(200, map("status", true, "credit", fmt(u.credit)));
            case "addMyTransaction": {
                JsonObject offer = null;
                for (JsonElement o : read("offers.json").getAsJsonArray())
                    if (o.getAsJsonObject().get("id").getAsString().equals(p.getOrDefault("id", "").trim())) offer = o.getAsJsonObject();
                if (offer == null) return r(404, map("status", false, "message", "Offer not found"));
                if (u.offers.add(offer.get("id").getAsInt())) {
                    BigDecimal amount = offer.get("amount").getAsBigDecimal();
                    u.credit = u.credit.add(amount);
                    addRow(u, p.getOrDefault("tid", ""), 1, amount, "", 1);
                }
                return r(201, map("status", true, "credit", fmt(u.credit)));
            }
            case "redeemCredits": {
                String mobile = p.getOrDefault("mobile", "").trim();
                BigDecimal min = settings.get("redeem_amount").getAsBigDecimal(), amount;
                try {
                    amount = new BigDecimal(p.getOrDefault("amount", "").trim());
                } catch (NumberFormatException e) {
                    amount = null;
                }
                String err = !mobile.matches("\\d{10}") ? "Please enter a valid 10 digit mobile number"
                        : amount == null ? "Please enter a valid amount"
                        : amount.compareTo(min) < 0 ? "Minimum redeem amount is " + fmt(min)
                        : amount.compareTo(u.credit) > 0 ? "You don't have enough credits to redeem " + fmt(amount) : null;
                if (err != null) return r(200, map("status", false, "message", err));
                u.credit = u.credit.subtract(amount);
                addRow(u, UUID.randomUUID().toString(), 0, amount, mobile, 0);
                return r(201, map("status", true, "message", "Redeem request received. A recharge of " + fmt(amount)
                        + " will reach " + mobile + " soon.", "data", map("credit", fmt(u.credit))));
            }
            case "insertReferral": {
                User owner = codes.get(p.getOrDefault("code", "").trim().toUpperCase());
                if (owner == null) return r(404, map("status", false, "message", "Invalid referral code"));
                String device = p.getOrDefault("deviceId", "").trim();
                String err = owner == u ? "You cannot use your own referral code"
                        : u.referred ? "You have already used a referral code"
                        : !device.isEmpty() && referralDevices.contains(device) ? "This device has already used a referral code" : null;
                if (err != null) return r(201, map("status", false, "message", err));
                u.referred = true;
                if (!device.isEmpty()) referralDevices.add(device);
                BigDecimal bonus = settings.get("referral_bonus").getAsBigDecimal();
                owner.credit = owner.credit.add(bonus);
                addRow(owner, UUID.randomUUID().toString(), 2, bonus, u.name, 1);
                return r(201, map("status", true, "message", "Referral code applied. Welcome, " + u.name + "!"));
            }
            case "getMyHistory": {
                if (u.history.isEmpty()) return r(404, map("status", false, "message", "No history found"));
                List<Map<String, Object>> rows = new ArrayList<>(u.history);
                Collections.reverse(rows);
                return r(200, map("status", true, "data", rows));
            }
            case "updateMyToken":
                u.fcm = p.getOrDefault("fcm", "");
                return r(200, map("status", true));
            default:
                return r(404, map());
        }
    }

    private static void addRow(User u, String tid, int type, BigDecimal amount, String extra, int completed) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        u.history.add(map("tid", tid, "type", type, "amount", fmt(amount), "extra", extra,
                "completed", completed, "created_at", f.format(new Date())));
    }

    private static Map<String, String> parts(String contentType, byte[] body) {
        Map<String, String> out = new HashMap<>();
        Matcher b = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!b.find()) return out;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(part);
            if (split < 0 || !n.find() || n.start() > split) continue;
            String v = part.substring(split + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            out.put(n.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String randomCode() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 6; i++) s.append(chars.charAt(RND.nextInt(chars.length())));
        return s.toString();
    }

    private static String fmt(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    /**
     * The server's key for both host names, made once with the JDK's keytool in target/backend-tls,
     * with trust.p12 beside it holding only its certificate: the app's JVM trusts it through
     * -Djavax.net.ssl.trustStore (pom.xml).
     */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        Path dir = Paths.get("target", "backend-tls");
        Path key = dir.resolve("backend.p12"), cert = dir.resolve("backend.cer"), trust = dir.resolve("trust.p12");
        String pass = new String(PASS), keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        if (!Files.isRegularFile(trust)) {
            Files.createDirectories(dir);
            Files.deleteIfExists(key);
            keytool(keytool, "-genkeypair", "-keystore", key.toString(), "-storepass", pass, "-alias", "backend",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=rewards-host.example",
                    "-ext", "SAN=dns:api.rewards-host.example,dns:rewards-host.example");
            keytool(keytool, "-exportcert", "-keystore", key.toString(), "-storepass", pass, "-alias", "backend", "-file", cert.toString());
            keytool(keytool, "-importcert", "-noprompt", "-keystore", trust.toString(), "-storepass", pass, "-alias", "backend", "-file", cert.toString());
        }
        try (InputStream in = Files.newInputStream(key)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASS);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        }
    }

    private static void keytool(String... command) throws IOException {
        try {
            Process p = new ProcessBuilder(command).inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + String.join(" ", command));
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    }

    private static JsonElement read(String file) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(dataDir().resolve(file)), StandardCharsets.UTF_8), JsonElement.class);
    }

    private static Object[] r(int code, Object body) {
        return new Object[]{code, body};
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
