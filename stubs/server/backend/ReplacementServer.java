/*
 * Stand-in for the app's own backend (settings, catalogue, profile and favourites, playback status,
 * subscriptions, ads, in-app messages, media validation and meta, logstash, floodlight, geo-IP, the GEM
 * analytics data layer), for
 * tests and the Robolectric start only. It is not the real backend rebuilt: it answers the paths the
 * app calls with the field names of the app's DTOs, computing each answer from stubs/server/catalogue.json
 * and from what the app sent before (favourites, progress, my-views, mailing lists, tier per signed-in account).
 * It also stands in for the sign-in service (not rebuilt): the identity provider's token endpoint, on an HTTPS
 * listener whose host and port the settings give as the login host (tenantDomain), and the identity REST under
 * profiling/id/v3/accounts. It starts with the catalogue's accounts; those registered there live in this server only. The HTTPS listener uses the
 * self-signed certificate in stubs/server/identity.p12 (127.0.0.1), which start() adds to the JVM's trust store.
 * JDK com.sun.net.httpserver and Gson only.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Answers the app's HTTP calls from a catalogue JSON object held in memory, and keeps per-account
 * state between calls. Both listeners, plain HTTP and the HTTPS sign-in listener, pass every
 * exchange to handle. handle splits the path and query into a Req and gives it to route, which
 * dispatches on the first path segment to a per-area method; that method returns a Res, and handle
 * writes it out. Access tokens from the token endpoint map to an account key, which also keys the
 * User state, so favourites, progress and tier outlive token refreshes. Each User's claims token
 * maps to its tier in claimsTier, and the ad and media validation answers read that map.
 */
public final class ReplacementServer {
    /** The OTT API lives under this prefix; every other own URL is at the root. */
    public static final String OTT = "ott/";
    /**
     * Tiers in rising rank, compared by their index: Standard (0) < Member (1) < Premium (2). A
     * tier name not in this list gives index -1 and so ranks below Standard.
     */
    private static final List<String> TIERS = List.of("Standard", "Member", "Premium");
    private static final String AD_PACKAGE = "tv.tou.android.datasources.remote.ott.models.AdDto.";
    /** The share of its length past which an episode counts completed: its completion point, and the progress answer's completed. */
    private static final int COMPLETED_PERCENT = 95;

    /**
     * Nulls are written out, so absent values still appear as JSON null fields. HTML escaping is
     * off, so characters such as = and & in ad tag URLs stay literal instead of becoming Unicode
     * escapes.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject cat;
    private final HttpServer http;
    private final HttpsServer identityHttps;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String base;
    /**
     * Per-account state keyed by the lower-case email (see key), created on first use by userOf.
     * Access tokens point at these keys, not at User objects.
     */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /**
     * Maps the claims token of every User made so far to its tier. The ad and media validation
     * routes read it when a request carries x-claims-token, and subscribe updates it on a
     * purchase.
     */
    private final Map<String, String> claimsTier = new ConcurrentHashMap<>();
    private final List<JsonElement> logstash = Collections.synchronizedList(new ArrayList<>());
    /** The size of each logstash batch posted, taken or refused, in order; batches over the limit get 413. */
    private final List<Integer> logstashBatches = Collections.synchronizedList(new ArrayList<>());
    /** Widevine licence tokens given with a validation and not yet used (each grants one licence), and the licence route's answers. */
    private final Set<String> licenceTokens = ConcurrentHashMap.newKeySet();
    /**
     * One entry per licence request, 200 or 401, in arrival order, so a test can check that each
     * token granted only one licence.
     */
    private final List<Integer> licenceAnswers = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because tests set it from their own thread while listener threads read it in
     * logstash.
     */
    private volatile int logstashLimit = 500;
    /** The catalogue's mandatory update the settings offer, and its target date (none until a test publishes one). */
    private volatile String updateId;
    /**
     * settings reads both fields together, and a test sets them through mandatoryUpdate. An
     * offered update's targetDate comes from updateTarget.
     */
    private volatile java.time.Instant updateTarget;
    private final List<JsonElement> gemEvents = Collections.synchronizedList(new ArrayList<>());
    /** The XML requests the app posted to the Adobe data insertion path (b/ss/), in order. */
    private final List<String> adobeRequests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every e-mail sent to reset-password, whether or not an account exists for it.
     */
    private final List<String> passwordResets = Collections.synchronizedList(new ArrayList<>());
    /** The Adobe media collection sessions (heartbeat/): each session's requests, its sessionStart first, in order. */
    private final Map<String, List<JsonObject>> mediaSessions = new ConcurrentHashMap<>();
    /** GEM plus id per sign-in id, and the visitor ids handed out. */
    private final Map<String, String> gemPlusIds = new ConcurrentHashMap<>();
    /**
     * gem/user recognises a visitor-id cookie only when its id is in this set; any other id counts
     * as unknown.
     */
    private final Set<String> gemVisitors = Collections.synchronizedSet(new LinkedHashSet<>());

    /** The sign-in stand-in's accounts (by lower-case email) and the tokens it gave out (token -> account key). */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /**
     * Access and refresh tokens both map to the account key. Refresh tokens are removed when used,
     * but access tokens are never removed, so an old access token keeps working after a refresh.
     */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /**
     * Tokens from the client_credentials grant, accepted only by account creation and password
     * reset. They are not in accessTokens, so user(r) gives null for them.
     */
    private final Set<String> clientTokens = ConcurrentHashMap.newKeySet();
    private static final String KEYSTORE_PASSWORD = "replacement";

    /** One account of the sign-in stand-in. */
    private static final class Account {
        /**
         * Random on each server start, so accounts/me returns a different id for the same email in
         * each run.
         */
        final String id = UUID.randomUUID().toString();
        final String email;
        final String password;
        String firstName, lastName, otherGender, postalCode, birthDate, birthYear;
        Integer gender;

        Account(String email, String password, String firstName, String lastName) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    /** What the server keeps for one bearer token. */
    private static final class User {
        /**
         * Accounts created through the identity routes start as Member. The constructor overwrites
         * this with the catalogue tier for catalogue accounts.
         */
        String tier = "Member";
        final String claims = "claims-" + UUID.randomUUID();
        final Set<String> favourites = new LinkedHashSet<>();
        /**
         * Maps an episode url to its last progress record. updateProgress removes and re-inserts
         * each entry, so iteration runs from least to most recently updated, and playbackStatus
         * and myLineup rely on that order.
         */
        final Map<String, JsonObject> progress = new LinkedHashMap<>();
        /**
         * Show urls removed from my-views. A later progress update for any episode of the show
         * takes the url out again.
         */
        final Set<String> hidden = new LinkedHashSet<>();
        final Map<String, Boolean> mailing = new LinkedHashMap<>();
        int confirmationsSent;
    }

    /** A request: method, decoded path segments, query and headers. */
    private record Req(String method, List<String> seg, Map<String, List<String>> query, HttpExchange ex, String body) {
        /**
         * Returns the first value of a repeated query name. Callers that need every value, like
         * solsaRo with Filters, read query directly.
         */
        String q(String name) { List<String> v = query.get(name); return v == null ? null : v.get(0); }
        String header(String name) { return ex.getRequestHeaders().getFirst(name); }
        /**
         * Null past the last segment, so optional path parts can be tested without a size check.
         */
        String s(int i) { return i < seg.size() ? seg.get(i) : null; }
    }

    /** An answer: status, content type and body (null for none). */
    private record Res(int status, String type, byte[] body) {}

    /**
     * Seeds the sign-in accounts and their User state from the catalogue, then starts both
     * listeners. Everything the routes read must be set before the listeners start, since requests
     * may arrive at once.
     */
    private ReplacementServer(int port, JsonObject catalogue) throws IOException {
        cat = catalogue;
        for (JsonObject a : list(cat, "accounts")) {
            Account account = new Account(str(a, "email"), str(a, "password"), str(a, "firstName"), str(a, "lastName"));
            accounts.put(key(account.email), account);
            // userOf first records the new claims token as Member. The two lines below then
            // replace the tier on both the User and claimsTier, which keeps the two in step.
            User u = userOf(key(account.email));
            u.tier = str(a, "tier");
            claimsTier.put(u.claims, u.tier);
        }
        // Bound to loopback only. Port 0 lets the system choose, and base below reads the port
        // actually bound.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // The sign-in listener always takes a free port. loginHost reports it, and settings gives
        // it to the app as tenantDomain.
        identityHttps = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        identityHttps.setHttpsConfigurator(new HttpsConfigurator(identityTls()));
        identityHttps.setExecutor(executor);
        // Both listeners share handle and route, so every route answers on either port. The token
        // endpoint is reached through its tenantId first segment.
        identityHttps.createContext("/", this::handle);
        identityHttps.start();
    }

    /** The login host (host:port of the HTTPS listener), as the settings give it. */
    public String loginHost() { return "127.0.0.1:" + identityHttps.getAddress().getPort(); }

    /**
     * TLS for the sign-in listener from stubs/server/identity.p12, whose certificate is added to a copy of the
     * JVM's trust store that javax.net.ssl.trustStore then names (so the app's HTTPS clients accept the login host).
     */
    private static SSLContext identityTls() throws IOException {
        try {
            KeyStore identity = KeyStore.getInstance("PKCS12");
            // Looked up on the classpath first, then at the file named by the replacement.identity
            // system property, which defaults to a path relative to the working directory.
            InputStream in = ReplacementServer.class.getResourceAsStream("/identity.p12");
            if (in == null) in = Files.newInputStream(Path.of(System.getProperty("replacement.identity", "stubs/server/identity.p12")));
            try (InputStream keys = in) { identity.load(keys, KEYSTORE_PASSWORD.toCharArray()); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The key store and its private key share KEYSTORE_PASSWORD; a different key password
            // would make init fail.
            kmf.init(identity, KEYSTORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            // No trust managers are given, so the defaults are used, and as a server it does not
            // ask for client certificates.
            tls.init(kmf.getKeyManagers(), null, null);
            // The JDK's TLS reads its named groups' parameters once, from the first provider of "EC": under
            // Robolectric that is Conscrypt, which can't read the binary curves among them, so they are read
            // (by making an engine) while it is set aside.
            Provider conscrypt = Security.getProvider("Conscrypt");
            // Computed before removal. indexOf is zero-based and insertProviderAt is one-based, so
            // adding one puts Conscrypt back where it was. When Conscrypt is absent the value goes
            // unused.
            int at = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
            if (conscrypt != null) Security.removeProvider("Conscrypt");
            // The finally block puts Conscrypt back even if making the engine throws.
            try { tls.createSSLEngine(); } finally { if (conscrypt != null) Security.insertProviderAt(conscrypt, at); }

            // The trust store to extend is the one already named by javax.net.ssl.trustStore, else
            // the JDK's cacerts, else an empty store. Certificates trusted before stay trusted
            // alongside the identity certificate.
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            String current = System.getProperty("javax.net.ssl.trustStore");
            Path jdk = Path.of(System.getProperty("java.home"), "lib", "security", "cacerts");
            if (current != null) {
                try (InputStream t = Files.newInputStream(Path.of(current))) {
                    String pw = System.getProperty("javax.net.ssl.trustStorePassword");
                    // The type comes from javax.net.ssl.trustStoreType when set, since a named
                    // store need not use the default format.
                    trust = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
                    trust.load(t, pw == null ? null : pw.toCharArray());
                }
            } else if (Files.exists(jdk)) {
                // changeit is the JDK's well-known default password for cacerts.
                try (InputStream t = Files.newInputStream(jdk)) { trust.load(t, "changeit".toCharArray()); }
            } else {
                trust.load(null, null);
            }
            Enumeration<String> aliases = identity.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                Certificate cert = identity.getCertificate(alias);
                // The prefix keeps identity aliases from replacing trust-store entries of the same
                // name.
                if (cert != null) trust.setCertificateEntry("replacement-" + alias, cert);
            }
            // The merged store goes in a temporary file that is removed when the JVM exits; each
            // start writes a new one.
            Path file = Files.createTempFile("replacement-trust", ".p12");
            file.toFile().deleteOnExit();
            // Copied into a fresh PKCS12 store, so the file has one known type and password
            // whatever the source store's format. Only certificate entries are carried over.
            KeyStore out = KeyStore.getInstance("PKCS12");
            out.load(null, null);
            for (Enumeration<String> e = trust.aliases(); e.hasMoreElements(); ) {
                String alias = e.nextElement();
                Certificate cert = trust.getCertificate(alias);
                if (cert != null) out.setCertificateEntry(alias, cert);
            }
            try (java.io.OutputStream o = Files.newOutputStream(file)) { out.store(o, KEYSTORE_PASSWORD.toCharArray()); }
            // These properties apply only to a default TLS context made after this point; a
            // context the JVM already built keeps its earlier trust store.
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return tls;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with stubs/server/catalogue.json. */
    public static ReplacementServer start(int port) throws IOException {
        return new ReplacementServer(port, loadCatalogue());
    }

    /** Root URL, e.g. http://127.0.0.1:8080/ (media, logstash, geo-IP, static pages). */
    public String baseUrl() { return base; }

    /** The URL the app's OTT Retrofit uses, e.g. http://127.0.0.1:8080/ott/. */
    public String ottBaseUrl() { return base + OTT; }

    /** The logstash events taken so far, and the size of each batch posted (taken or refused with 413). */
    public List<JsonElement> logstashEvents() { synchronized (logstash) { return new ArrayList<>(logstash); } }
    /**
     * Each accessor copies the list while holding its own lock, because iterating a synchronized
     * list while listener threads add to it needs that lock.
     */
    public List<String> adobeRequests() { synchronized (adobeRequests) { return new ArrayList<>(adobeRequests); } }
    /** The e-mails of the password resets asked for, in order. */
    public List<String> passwordResets() { synchronized (passwordResets) { return new ArrayList<>(passwordResets); } }
    /**
     * An unknown session id gives an empty list.
     */
    public List<JsonObject> mediaSession(String id) { List<JsonObject> l = mediaSessions.getOrDefault(id, List.of()); synchronized (l) { return new ArrayList<>(l); } }
    public List<Integer> licenceAnswers() { synchronized (licenceAnswers) { return new ArrayList<>(licenceAnswers); } }
    public List<Integer> logstashBatches() { synchronized (logstashBatches) { return new ArrayList<>(logstashBatches); } }

    /** The most events the logstash route takes in one batch (500 unless a test sets it). */
    public void logstashLimit(int events) { logstashLimit = events; }

    /** The mailing lists the account [email] subscribed to (list id -> subscribed), as the app last set them. */
    public Map<String, Boolean> mailingLists(String email) { return new LinkedHashMap<>(userOf(key(email)).mailing); }

    /** The birth date the app last saved for the sign-in stand-in's account [email]. */
    public String birthDate(String email) { return accounts.get(key(email)).birthDate; }

    /** Offers the catalogue's mandatory update [id] in the settings, forced from [target] on; a null id withdraws it. */
    public void mandatoryUpdate(String id, java.time.Instant target) { updateId = id; updateTarget = target; }

    /**
     * Stops both listeners without waiting for open exchanges, then interrupts the shared worker
     * threads.
     */
    public void stop() {
        http.stop(0);
        identityHttps.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // The optional first argument is the port. The base URL is printed so a caller knows where
        // the server listens.
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private static JsonObject loadCatalogue() throws IOException {
        // Reads the classpath resource first, then the file named by the replacement.catalogue
        // system property, which defaults to a path relative to the working directory. The file
        // must hold a JSON object.
        InputStream in = ReplacementServer.class.getResourceAsStream("/catalogue.json");
        if (in == null) {
            Path file = Path.of(System.getProperty("replacement.catalogue", "stubs/server/catalogue.json"));
            in = Files.newInputStream(file);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // region plumbing
    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            // The raw path is split before decoding, so an encoded slash stays inside one segment.
            // Empty segments from leading, trailing or doubled slashes are dropped.
            String raw = ex.getRequestURI().getRawPath();
            List<String> seg = new ArrayList<>();
            for (String s : raw.split("/")) if (!s.isEmpty()) seg.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            Map<String, List<String>> query = new LinkedHashMap<>();
            String rq = ex.getRequestURI().getRawQuery();
            // A repeated name keeps every value in order, and a name without = gets an empty
            // string.
            if (rq != null) for (String p : rq.split("&")) {
                if (p.isEmpty()) continue;
                String[] kv = p.split("=", 2);
                query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            // The whole body is read up front as UTF-8, even for GET, so routes see an empty
            // string rather than null when there is none.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            res = route(new Req(ex.getRequestMethod(), seg, query, ex, body));
        } catch (RuntimeException e) {
            // Any runtime failure in a route, such as a malformed JSON body or a non-numeric id,
            // becomes a 400 carrying the exception message.
            res = json(400, m("message", String.valueOf(e.getMessage())));
        }
        // Content-Type is set only when there is a body.
        if (res.body != null) ex.getResponseHeaders().set("Content-Type", res.type);
        // A length of -1 tells the HTTP server that no body follows; a 204 never sends one, even
        // if a body was built.
        ex.sendResponseHeaders(res.status, res.body == null || res.status == 204 ? -1 : res.body.length);
        if (res.body != null && res.status != 204) ex.getResponseBody().write(res.body);
        ex.close();
    }

    private Res json(int status, Object value) {
        // Every JSON answer goes through the shared Gson, so nulls are kept and HTML characters
        // are not escaped.
        return new Res(status, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private Res ok(Object value) { return json(200, value); }

    /**
     * An answer with no body, for which handle sends neither Content-Type nor content.
     */
    private static Res status(int status) { return new Res(status, null, null); }

    private Res notFound(Req r) { return json(404, m("message", "Not found: /" + String.join("/", r.seg))); }

    /**
     * Builds an ordered map from alternating keys and values, so JSON fields come out in argument
     * order. Each key must be a String, and a repeated key keeps its last value.
     */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Null both when the key is missing and when it holds JSON null, so callers test a single
     * case.
     */
    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    /**
     * Splits accented letters into base letter and mark, drops the marks, then lower-cases: "Été"
     * becomes "ete". Null folds to an empty string.
     */
    private static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    /** The caller's state (its account's), or null without a bearer token that the sign-in stand-in gave out. */
    private User user(Req r) {
        String auth = r.header("Authorization");
        // The scheme is matched without regard to case and must be followed by a space. Only
        // access tokens from grant resolve to an account.
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        // A token of the sign-in stand-in stands for its account, so the state outlives a token refresh.
        String owner = accessTokens.get(auth.substring(7).trim());
        return owner == null ? null : userOf(owner);
    }

    private User userOf(String account) {
        // Creates the state on first use and registers its claims token at once, so every claims
        // token handed out is known to claimsTier.
        return users.computeIfAbsent(account, t -> {
            User u = new User();
            claimsTier.put(u.claims, u.tier);
            return u;
        });
    }

    /**
     * A caller without a valid bearer token ranks as Standard.
     */
    private String tierOf(Req r) { User u = user(r); return u == null ? "Standard" : u.tier; }
    // endregion

    private Res route(Req r) {
        List<String> s = r.seg;
        if (s.isEmpty()) return notFound(r);
        // Checked before the switch, so a tenantId equal to a route name below would go to the
        // token endpoint.
        if (s.get(0).equals(str(cat.getAsJsonObject("settings"), "tenantId"))) return token(r);
        switch (s.get(0)) {
            case "profiling": return identity(r, s.subList(1, s.size()));
            case "ott": return ott(r, s.subList(1, s.size()));
            case "media": return media(r);
            case "logstash": return logstash(r);
            case "gem": return gem(r);
            case "floodlight": return status(200);
            // Any path whose first segment is b is taken. Only the body is kept; the rest of the
            // path is ignored.
            case "b": // Adobe data insertion: an XML request per event
                if (!r.method.equals("POST")) return status(405);
                adobeRequests.add(r.body);
                return status(200);
            case "heartbeat": return mediaCollection(r);
            case "geoip.json": return geoIp();
            case "geo": return ok(m("geo", m("timezone", str(cat.getAsJsonObject("geo"), "timezone"))));
            case "static": return staticPage(r);
            case "images": return image(r);
            // Every ads/ request gets the same empty VAST document, whatever follows in the path.
            case "ads": return new Res(200, "application/xml", "<VAST version=\"3.0\"/>".getBytes(StandardCharsets.UTF_8));
            default: return notFound(r);
        }
    }

    private Res ott(Req r, List<String> s) {
        // The dispatch key is the first three segments after ott, lower-cased. The fourth names
        // the resource and the fifth its argument. For ott/catalog/v2/x/show/abc/S01, p is
        // catalog/v2/x, what is show, arg is abc, and S01 is the content.
        String p = String.join("/", s.subList(0, Math.min(3, s.size()))).toLowerCase();
        String what = s.size() > 3 ? s.get(3).toLowerCase() : "";
        String arg = s.size() > 4 ? s.get(4) : null;
        switch (p) {
            case "catalog/v1/toutv":
                if (what.equals("settings")) return ok(settings());
                if (what.equals("search")) return ok(search(r.q("term")));
                if (what.equals("catchup")) return ok(catchUp());
                break;
            case "catalog/v2/toutv":
                switch (what) {
                    case "section": return section(arg, r);
                    case "solsaro": return solsaRo(arg, r);
                    case "show": return show(arg, s.size() > 5 ? s.get(5) : null, r.q("tier"), r);
                    case "category": return category(arg, r);
                    case "collection": return collection(arg, r);
                    // A non-numeric live id throws here, and handle turns that into a 400.
                    // liveevent without an id fails the same way.
                    case "live": return live(arg == null ? null : Integer.valueOf(arg), r);
                    case "liveevent": return liveEvent(Integer.parseInt(arg), r);
                    case "browse": return ok(browse());
                    default: break;
                }
                break;
            case "external/v2/toutv": {
                // A media's analytics are what the catalogue holds of it (see mediaAnalytics); a page's name its
                // navigation levels (the page trackers read page.name): a show page's are show, its url and its content.
                if (what.equals("navigationanalytics")) {
                    List<String> levels = new ArrayList<>();
                    // Reads Hierarchy1 to Hierarchy5 in order and skips absent or empty ones:
                    // Hierarchy1=show with Hierarchy2=abc gives the page name show:abc.
                    for (int i = 1; i <= 5; i++) if (r.q("Hierarchy" + i) != null && !r.q("Hierarchy" + i).isEmpty()) levels.add(r.q("Hierarchy" + i));
                    return ok(m("page.name", String.join(":", levels), "page.device", r.q("Device")));
                }
                // Every segment from the fifth on joins the name, so showanalytics/abc/S01 gives
                // show:abc:S01.
                if (what.equals("showanalytics")) return ok(m("page.name", "show:" + String.join(":", s.subList(4, s.size()))));
                // Any other external resource, or mediaanalytics without both program and content,
                // answers an empty object.
                return ok(what.equals("mediaanalytics") && s.size() > 5 ? mediaAnalytics(arg, s.get(5)) : m());
            }
            case "profiling/v2/toutv":
            case "profiling/v1/toutv":
            case "subscription/v2/toutv":
                // These two answer before the token check, so a caller who is not signed in gets
                // the Standard messages and the product offer.
                if (what.equals("appmessage")) return ok(messages(tierOf(r)));
                if (what.equals("products")) return ok(promotedProduct()); // the offer, signed in or not
                User u = user(r);
                // Every other profiling and subscription path needs a bearer token from grant; a
                // client token gets 401 here.
                if (u == null) return json(401, m("message", "Bearer token required"));
                return profile(r, u, what, arg, s);
            case "ads/v4/toutv":
            case "ads/v3/toutv":
                return ad(r, what, arg);
            default: break;
        }
        return notFound(r);
    }

    // region settings
    private Map<String, Object> settings() {
        JsonObject st = cat.getAsJsonObject("settings");
        Map<String, Object> statics = new LinkedHashMap<>();
        // Each static page of the catalogue becomes a URL under static/, which staticPage serves
        // with its title.
        for (String page : st.getAsJsonObject("staticPages").keySet()) statics.put(page, base + "static/" + page);
        // statics.remove("faq") runs while the arguments are evaluated, and staticUrls is the same
        // map. So the faq page appears under faq and not among staticUrls.
        Map<String, Object> baseSetting = m(
                "playerSeekInterval", str(st, "playerSeekInterval"), "scopes", str(st, "scopes"),
                "loginClientIds", str(st, "loginClientIds"), "endpointAccounts", base + "profiling/id/v3/accounts/",
                "endpointValidationMedia", base + "media/validation/v2/", "endpointMetaMedia", base + "media/meta/v1/",
                "endpointLogStash", base + "logstash/", "floodlightUrl", base + "floodlight/",
                "termAndConditionUrl", statics.get("termAndCondition"), "webSiteUrl", base,
                "streamManagementActive", "true", "playbackStatusActive", "true",
                "queuedPlaybackItems", str(st, "queuedPlaybackItems"), "subscriptionSupportUrl", statics.get("help"),
                "mailingListId", str(st, "mailingListId"), "mailingListIdPartner", str(st, "mailingListIdPartner"),
                "faq", statics.remove("faq"), "deepLinkingRelativePathExclusion", List.of("/static/*"), "staticUrls", statics);
        // The login host is the HTTPS listener's address, so the app's token and client-credential
        // calls reach this server's token route.
        Map<String, Object> identity = m(
                "tenantId", str(st, "tenantId"), "tenantDomain", loginHost(),
                "tenant", str(st, "tenant"), "scopes", str(st, "scopes"), "apiScopes", str(st, "apiScopes"),
                "credentialsScopes", str(st, "credentialsScopes"), "profilingServiceBaseUrl", base + "profiling/",
                "ropc", m("appId", str(st, "ropcAppId"), "policyName", str(st, "ropcPolicy")),
                "clientCredentials", m("appId", str(st, "clientCredentialsAppId"), "host", loginHost()));
        List<Object> lists = new ArrayList<>();
        for (JsonObject l : list(cat, "mailingLists")) lists.add(m("id", str(l, "id"), "behaviour", str(l, "behaviour"),
                "title", str(l, "title"), "description", str(l, "description"), "isSelected", false));
        List<Object> updates = new ArrayList<>();
        // Only the catalogue entry whose id equals updateId is offered; when updateId is null,
        // none matches. The copy leaves the catalogue unchanged, and the target is sent in ISO
        // form to whole seconds.
        for (JsonObject u : list(cat, "mandatoryUpdates")) {
            if (!str(u, "id").equals(updateId)) continue;
            JsonObject offered = u.deepCopy();
            offered.addProperty("targetDate", updateTarget.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            updates.add(offered);
        }
        return m("device", "phone", "platform", cat.get("platform").getAsString(), "baseSetting", baseSetting,
                "abTesting", List.of(), "identityManagement", identity, "mandatoryUpdates", updates,
                "subscription", m("isActive", true, "productIds", List.of(m("name", "Extra", "value", str(st, "extraProductId"))), "retryCount", 1),
                "mailingLists", lists,
                "streaming", m("appCodeForVod", str(st, "appCodeForVod"), "appCodeForLive", str(st, "appCodeForLive"),
                        "appCodeForQuickturn", str(st, "appCodeForQuickturn")),
                "featureFlag", m("manifestVersion", str(st, "manifestVersion"), "kidsSectionEnabled", st.get("kidsSectionEnabled").getAsBoolean(),
                        "socialLogin", m("isLoginFacebookDisabled", true, "isLoginFacebookRemoved", true)));
    }
    // endregion

    // region catalogue lookups and item shapes
    private JsonObject show(String url) {
        // Matched without regard to case. Answers carry the catalogue's own url, whatever case was
        // asked.
        for (JsonObject sh : list(cat, "shows")) if (str(sh, "url").equalsIgnoreCase(url)) return sh;
        return null;
    }

    private List<JsonObject> shows(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sh : list(cat, "shows")) if (filter.test(sh)) out.add(sh);
        return out;
    }

    private static String code(int season, int episode) {
        // Two-digit season and episode codes: season 1 episode 3 gives S01E03, and episode 0 gives
        // the season code S01.
        return episode == 0 ? String.format("S%02d", season) : String.format("S%02dE%02d", season, episode);
    }

    /** Every episode as {show, season, episode, url}. */
    private List<Object[]> episodes(JsonObject onlyShow) {
        List<Object[]> out = new ArrayList<>();
        // Order follows the catalogue: show, then season, then episode. Entries hold the
        // catalogue's own objects, so later code can compare seasons and shows by identity.
        for (JsonObject sh : onlyShow == null ? list(cat, "shows") : List.of(onlyShow))
            for (JsonObject season : list(sh, "seasons"))
                for (JsonObject ep : list(season, "episodes"))
                    out.add(new Object[]{sh, season, ep, str(sh, "url") + "/" + code(season.get("number").getAsInt(), ep.get("number").getAsInt())});
        return out;
    }

    /**
     * An episode's own tier overrides its show's.
     */
    private static String epTier(JsonObject sh, JsonObject ep) { return ep.has("tier") ? str(ep, "tier") : str(sh, "tier"); }

    private Map<String, Object> img(String kind, String key, String alt, String size) {
        return m("url", base + "images/" + kind + "/" + key + ".png", "altText", alt, "size", size);
    }

    /**
     * All four image kinds point at the image route under the same key, and image sizes each
     * picture by its kind.
     */
    private Map<String, Object> images(String key, String alt) {
        return m("card", img("card", key, alt, "normal"), "background", img("background", key, alt, "bigger"),
                "poster", img("poster", key, alt, "normal"), "logo", img("logo", key, alt, "smaller"));
    }

    /** A show as a LineupItemDto. */
    private Map<String, Object> showItem(JsonObject sh) {
        return m("title", str(sh, "title"), "key", str(sh, "url"), "description", str(sh, "description"),
                "tier", str(sh, "tier"), "images", images(str(sh, "url"), str(sh, "title")),
                "image", img("card", str(sh, "url"), str(sh, "title"), "normal"), "url", str(sh, "url"), "type", "show",
                "rating", str(sh, "rating"), "closedCaptionAvailable", true, "videoDescriptionAvailable", false, "isVodEnabled", true);
    }

    /** An episode as a LineupItemDto. */
    private Map<String, Object> episodeItem(Object[] e) {
        JsonObject sh = (JsonObject) e[0], ep = (JsonObject) e[2];
        // Starts from the show's item and overrides the fields an episode has, so show-level
        // fields such as rating and description carry over unchanged.
        Map<String, Object> item = showItem(sh);
        item.putAll(m("idMedia", Long.parseLong(str(ep, "idMedia")), "formattedIdMedia", str(ep, "idMedia"),
                "key", e[3], "url", e[3], "type", "media", "infoTitle", episodeInfo(e), "tier", epTier(sh, ep),
                "airDate", str(ep, "airDate")));
        return item;
    }

    private static String episodeInfo(Object[] e) {
        return "Saison " + ((JsonObject) e[1]).get("number").getAsInt() + " · Épisode "
                + ((JsonObject) e[2]).get("number").getAsInt() + " · " + str((JsonObject) e[2], "title");
    }

    private Map<String, Object> lineup(String key, String title, String layout, List<Map<String, Object>> items) {
        // The card image type the app's lineup mapper takes: carousel cards, else 16:9 content cards.
        String imageType = "Carousel".equals(layout) ? "carousel" : "16x9";
        return m("title", title, "key", key, "url", key, "cardImageType", imageType, "imageType", imageType,
                "items", items, "layoutType", layout);
    }

    private List<Map<String, Object>> showItems(List<JsonObject> shows) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject sh : shows) items.add(showItem(sh));
        return items;
    }

    /** The shows of a section lineup: listed ones, or those of a genre or category. */
    private List<JsonObject> lineupShows(JsonObject l) {
        if (l.has("shows")) {
            List<JsonObject> out = new ArrayList<>();
            // Listed shows keep the listed order, and urls not in the catalogue are skipped.
            for (String url : strings(l, "shows")) if (show(url) != null) out.add(show(url));
            return out;
        }
        String genre = str(l, "genre"), category = str(l, "category");
        // A null genre or category matches every show, so a lineup with neither lists the whole
        // catalogue.
        return shows(sh -> (genre == null || genre.equals(str(sh, "genre"))) && (category == null || category.equals(str(sh, "category"))));
    }

    private JsonObject byKey(String array, String key) {
        // Compared without regard to case; a null key is compared as the text null.
        for (JsonObject o : list(cat, array)) if (str(o, "key").equalsIgnoreCase(String.valueOf(key))) return o;
        return null;
    }
    // endregion

    // region catalogue answers
    private Res section(String key, Req r) {
        JsonObject sec = byKey("sections", key);
        if (sec == null) return notFound(r);
        List<Object> lineups = new ArrayList<>();
        for (JsonObject l : list(sec, "lineups")) {
            Map<String, Object> lineup = lineup(str(l, "key"), str(l, "title"), str(l, "layout"), showItems(lineupShows(l)));
            // A genre lineup links to its guide page, and a category-only lineup to
            // categorie/{category}. A lineup of listed shows gets no Voir tout link.
            String page = str(l, "genre") != null ? genrePage(str(l, "genre"), str(l, "category")) : str(l, "category") != null ? "categorie/" + str(l, "category") : null;
            if (page != null) lineup.put("callToActions", m("secondary", m("label", "Voir tout", "action", page)));
            lineups.add(lineup);
        }
        // One page holds all the lineups. Ads are flagged for everyone below Premium, including
        // callers without a token.
        return ok(m("title", str(sec, "title"), "images", images(key, str(sec, "title")),
                "lineups", m("totalRecords", lineups.size(), "pageNumber", 1, "totalPages", 1, "pageSize", lineups.size(), "results", lineups),
                "hasAds", !"Premium".equals(tierOf(r))));
    }

    /** A section or category by day: the genre filters and a week of dates around the asked one. */
    private Res solsaRo(String key, Req r) {
        JsonObject sec = byKey("sections", key), category = byKey("categories", key);
        if (sec == null && category == null) return notFound(r);
        // Filters may repeat. A show passes when its genre is any of them, or always when no
        // filter is given.
        List<String> filters = r.query.getOrDefault("Filters", List.of());
        LocalDate date = r.q("Date") == null ? LocalDate.now(ZoneOffset.UTC) : LocalDate.parse(r.q("Date"));
        List<Object[]> eps = new ArrayList<>();
        for (Object[] e : episodes(null)) {
            JsonObject sh = (JsonObject) e[0];
            // When the key names a category, membership goes by the show's category, even if a
            // section shares the key. Otherwise a show belongs when any of the section's lineups
            // lists it.
            boolean inKey = category != null ? key.equalsIgnoreCase(str(sh, "category"))
                    : list(sec, "lineups").stream().anyMatch(l -> lineupShows(l).contains(sh));
            if (inKey && (filters.isEmpty() || filters.contains(str(sh, "genre")))) eps.add(e);
        }
        List<Map<String, Object>> calendar = new ArrayList<>();
        // Seven days, three before and three after the asked date. A day has content when some
        // episode's airDate text starts with that day's ISO date.
        for (int d = -3; d <= 3; d++) {
            LocalDate day = date.plusDays(d);
            boolean has = eps.stream().anyMatch(e -> str((JsonObject) e[2], "airDate").startsWith(day.toString()));
            calendar.add(m("date", day.toString(), "hasContent", has, "isSelected", d == 0));
        }
        List<Map<String, Object>> filterItems = new ArrayList<>();
        for (JsonObject g : list(cat, "genres"))
            filterItems.add(m("key", str(g, "key"), "title", str(g, "title"), "url", "solsaro/" + key + "?Filters=" + str(g, "key"),
                    "isSelected", filters.contains(str(g, "key")), "imageUrl", null));
        List<Map<String, Object>> items = new ArrayList<>();
        // Without a Date, every matching episode is listed under today's UTC key; with one, only
        // the episodes airing that day.
        for (Object[] e : eps) if (r.q("Date") == null || str((JsonObject) e[2], "airDate").startsWith(date.toString())) items.add(episodeItem(e));
        String title = str(sec != null ? sec : category, "title");
        return ok(m("title", title, "images", images(key, title), "filters", filterItems, "calendarFilters", calendar,
                "lineups", List.of(lineup(key + "-" + date, title, "Grid", items))));
    }

    private Res show(String url, String content, String viewerTier, Req r) {
        JsonObject sh = show(url);
        if (sh == null) return notFound(r);
        List<Object[]> eps = episodes(sh);
        // Without content, the show's first episode is selected and requestedType stays show.
        String selected = eps.isEmpty() ? null : (String) eps.get(0)[3];
        String requested = "show";
        if (content != null) {
            // The content is upper-cased and compared with episode urls. An exact match is an
            // episode; a match followed by E is a season, whose first episode is selected. s01
            // gives {url}/S01, which matches {url}/S01E01 as a season; s01e02 matches exactly.
            String wanted = str(sh, "url") + "/" + content.toUpperCase();
            Object[] hit = eps.stream().filter(e -> ((String) e[3]).equals(wanted) || ((String) e[3]).startsWith(wanted + "E")).findFirst().orElse(null);
            if (hit == null) return notFound(r);
            selected = (String) hit[3];
            requested = ((String) hit[3]).equals(wanted) ? "episode" : "season";
        }
        List<Map<String, Object>> seasons = new ArrayList<>();
        List<Map<String, Object>> filters = new ArrayList<>();
        for (JsonObject season : list(sh, "seasons")) {
            int n = season.get("number").getAsInt();
            String seasonUrl = str(sh, "url") + "/" + code(n, 0);
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < eps.size(); i++) {
                Object[] e = eps.get(i);
                // Seasons are compared by identity, which works because episodes and list return
                // the catalogue's own objects.
                if (e[1] != season) continue;
                JsonObject ep = (JsonObject) e[2];
                // completionTime rounds 95% of the duration up to whole seconds, then gives
                // milliseconds: a 601-second episode gives (601*95+99)/100 = 571, so 571000. next
                // and previous run across the whole show, so a season's last episode links to the
                // next season's first, and only the show's last episode gets Exit.
                items.add(m("title", str(ep, "title"), "infoTitle", episodeInfo(e), "description", str(sh, "description"),
                        "images", images((String) e[3], str(ep, "title")), "url", e[3], "episodeNumber", ep.get("number").getAsInt(),
                        "formattedIdMedia", str(ep, "idMedia"), "tier", epTier(sh, ep),
                        "links", m("next", i + 1 < eps.size() ? eps.get(i + 1)[3] : null, "previous", i > 0 ? eps.get(i - 1)[3] : null,
                                "action", i + 1 < eps.size() ? "Next" : "Exit"),
                        // The completion point, in whole seconds up.
                        "completionTime", (ep.get("duration").getAsInt() * COMPLETED_PERCENT + 99) / 100 * 1000,
                        "metadata", m("duration", ep.get("duration").getAsLong(), "airDate", str(ep, "airDate"), "rating", str(sh, "rating")),
                        "mediaType", "Episode", "closedCaptionAvailable", true, "videoDescriptionAvailable", false,
                        "isPlaybackStatusSupported", true));
            }
            seasons.add(m("key", code(n, 0), "title", "Saison " + n, "tier", str(sh, "tier"), "seasonNumber", n, "items", items, "url", seasonUrl));
            filters.add(m("url", seasonUrl, "title", "Saison " + n));
        }
        // Other shows of the same genre; the identity test leaves this one out.
        List<JsonObject> related = shows(o -> o != sh && str(o, "genre").equals(str(sh, "genre")));
        // The viewer tier comes from the tier query, not the token, and an unknown or missing one
        // counts as Standard. A Premium show seen as Member is locked, and its applicableTiers are
        // the tiers below the show's: Standard and Member.
        boolean locked = TIERS.indexOf(str(sh, "tier")) > TIERS.indexOf(normalTier(viewerTier));
        return ok(m("title", str(sh, "title"), "originalTitle", str(sh, "title"), "description", str(sh, "description"),
                "images", images(str(sh, "url"), str(sh, "title")), "selectedUrl", selected, "requestedType", requested,
                "content", List.of(m("title", str(sh, "title"), "seasonTitle", "Saisons", "lineups", seasons)),
                "navigationFilters", filters,
                "recommendations", lineup(str(sh, "url") + "-related", "À voir aussi", "Swimlane", showItems(related)),
                "mandatoryAdsForAllUsers", false, "contentType", list(sh, "seasons").size() > 1 ? "Season" : "NoSeason",
                "metadata", m("credits", List.of(), "country", str(sh, "country"), "productionYear", sh.get("year").getAsInt(), "rating", str(sh, "rating")),
                "paidMessage", locked ? m("message", "Offert aux abonnés " + str(sh, "tier"),
                        "action", m("url", "subscription", "label", "S'abonner", "applicableTiers", TIERS.subList(0, TIERS.indexOf(str(sh, "tier"))))) : null));
    }

    private static String normalTier(String tier) {
        // Returns the canonical spelling of a case-insensitive match; anything else, null
        // included, is Standard.
        for (String t : TIERS) if (t.equalsIgnoreCase(tier)) return t;
        return "Standard";
    }

    /** A CollectionDto: one paged lineup per group of shows. */
    private Map<String, Object> collectionDto(String key, String title, String description, Map<String, List<JsonObject>> groups, Req r) {
        List<Object> content = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            List<Map<String, Object>> items = showItems(g.getValue());
            // Each group's key is the folded group title appended to the collection key. pageSize
            // is at least 1, even for an empty group.
            content.add(m("title", g.getKey(), "key", key + "-" + fold(g.getKey()), "images", images(key, g.getKey()), "cardImageType", "card",
                    "items", m("totalRecords", items.size(), "pageNumber", 1, "totalPages", 1, "pageSize", Math.max(1, items.size()), "results", items)));
        }
        return m("title", title, "description", description, "images", images(key, title), "content", content,
                "hasAds", !"Premium".equals(tierOf(r)));
    }

    /** A category, one lineup per genre; the filter (a genre of the catalogue, its actions) keeps that genre only. */
    private Res category(String key, Req r) {
        JsonObject c = byKey("categories", key);
        // The fourth path segment, after ott, catalog and the version, must equal the catalogue's
        // platform, case ignored; otherwise the answer is 404.
        if (c == null || !cat.get("platform").getAsString().equalsIgnoreCase(r.s(3))) return notFound(r);
        // An empty filter counts as none.
        String filter = r.q("filter") == null || r.q("filter").isEmpty() ? null : r.q("filter");
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        List<String> genres = filter != null ? List.of(filter) : strings(c, "genres");
        // A category without genres gets one group, titled by the category, holding all its shows.
        // With genres or a filter, each genre is a group titled by its catalogue title, or by its
        // key when the genre is unknown.
        if (genres.isEmpty()) groups.put(str(c, "title"), shows(sh -> key.equalsIgnoreCase(str(sh, "category"))));
        for (String g : genres)
            groups.put(byKey("genres", g) == null ? g : str(byKey("genres", g), "title"),
                    shows(sh -> key.equalsIgnoreCase(str(sh, "category")) && g.equals(str(sh, "genre"))));
        List<Object> actions = new ArrayList<>();
        // Every catalogue genre is offered as an action, marked selected when it is the filter.
        for (JsonObject g : list(cat, "genres"))
            actions.add(m("key", str(g, "key"), "title", str(g, "title"), "url", str(g, "key"), "isSelected", str(g, "key").equals(filter), "imageUrl", null));
        Map<String, Object> dto = collectionDto(key, str(c, "title"), str(c, "description"), groups, r);
        dto.put("actions", actions);
        return ok(dto);
    }

    private Res collection(String key, Req r) {
        JsonObject c = byKey("collections", key);
        // Uses the same platform check as category; a collection is a single group of its
        // lineupShows.
        if (c == null || !cat.get("platform").getAsString().equalsIgnoreCase(r.s(3))) return notFound(r);
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        groups.put(str(c, "title"), lineupShows(c));
        return ok(collectionDto(key, str(c, "title"), str(c, "description"), groups, r));
    }

    /** A channel or event as a LiveLineupItemDto; the first schedule entry is on now. A channel has its TV listings (Gracenote) id; an upcoming event starts its startsInMinutes after now. */
    private Map<String, Object> liveItem(JsonObject ch, String kind) {
        List<JsonObject> schedule = list(ch, "schedule");
        // What airs now is the first schedule entry's title, or the item's own title when there is
        // no schedule.
        String now = schedule.isEmpty() ? str(ch, "title") : str(schedule.get(0), "title");
        return m("key", str(ch, "key"), "formattedIdMedia", str(ch, "idMedia"), "title", str(ch, "title"), "infoTitle", now,
                "callToActionTitle", "Regarder", "streamTitle", now, "description", str(ch, "description"),
                "url", kind + "/" + ch.get("id").getAsInt(), "type", "live", "tier", str(ch, "tier"),
                "images", images(str(ch, "key"), str(ch, "title")), "closedCaptionAvailable", true, "videoDescriptionAvailable", false,
                "airDate", ch.has("startsInMinutes") ? java.time.Instant.now().plusSeconds(60L * ch.get("startsInMinutes").getAsInt()).toString()
                        : schedule.isEmpty() ? str(ch, "airDate") : str(schedule.get(0), "airDate"),
                "nextScheduleItem", schedule.size() > 1 ? m("title", str(schedule.get(1), "title"), "airDate", str(schedule.get(1), "airDate")) : null,
                "isVodEnabled", false, "gracenoteId", ch.has("gracenoteId") ? ch.get("gracenoteId").getAsInt() : null);
    }

    private Res live(Integer id, Req r) {
        List<Map<String, Object>> channels = new ArrayList<>(), feeds = new ArrayList<>(), events = new ArrayList<>();
        for (JsonObject ch : list(cat, "liveChannels")) {
            feeds.add(m("label", str(ch, "title"), "value", ch.get("id").getAsInt()));
            // liveFeeds always list every channel. With an id, only that channel is an item and no
            // events stream is added.
            if (id == null || id == ch.get("id").getAsInt()) channels.add(liveItem(ch, "live"));
        }
        // An id with no matching channel, or a catalogue without channels, answers 404.
        if (channels.isEmpty()) return notFound(r);
        for (JsonObject ev : list(cat, "liveEvents")) events.add(liveItem(ev, "liveevent"));
        return ok(m("freeTv", m("title", "En direct", "key", "live", "items", channels, "cardImageType", "card", "feedType", "live"),
                "streams", id == null ? List.of(m("title", "Événements", "key", "liveevents", "items", events, "cardImageType", "card", "feedType", "LiveEvent")) : List.of(),
                "liveFeeds", feeds));
    }

    private Res liveEvent(int id, Req r) {
        for (JsonObject ev : list(cat, "liveEvents")) {
            if (ev.get("id").getAsInt() != id) continue;
            List<JsonObject> recs = new ArrayList<>();
            // Recommended urls that are not in the catalogue are skipped; an unknown event id
            // falls through to 404.
            for (String url : strings(ev, "recommendations")) if (show(url) != null) recs.add(show(url));
            return ok(m("title", str(ev, "title"), "images", images(str(ev, "key"), str(ev, "title")), "event", liveItem(ev, "liveevent"),
                    "recommendations", lineup(str(ev, "key") + "-related", "À voir aussi", "Swimlane", showItems(recs))));
        }
        return notFound(r);
    }

    /** The explore menu; each entry links to its page by the app's own paths (categorie/, guide/, en-direct/, collection/). */
    private Map<String, Object> browse() {
        List<Object> formats = new ArrayList<>(), genres = new ArrayList<>(), networks = new ArrayList<>(), collections = new ArrayList<>();
        for (JsonObject c : list(cat, "categories"))
            formats.add(m("title", str(c, "title"), "image", img("card", str(c, "key"), str(c, "title"), "normal"), "url", "categorie/" + str(c, "key")));
        for (JsonObject g : list(cat, "genres"))
            genres.add(m("title", str(g, "title"), "url", genrePage(str(g, "key"), null)));
        for (JsonObject ch : list(cat, "liveChannels"))
            networks.add(m("title", str(ch, "title"), "image", img("logo", str(ch, "key"), str(ch, "title"), "smaller"), "url", "en-direct/" + ch.get("id").getAsInt()));
        for (JsonObject c : list(cat, "collections"))
            collections.add(m("title", str(c, "title"), "url", "collection/" + str(c, "key")));
        return m("formats", formats, "genres", genres, "networks", networks, "collections", collections);
    }

    /** A genre's page, the event guide filtered on it: in its category, else in the category of its first show. */
    private String genrePage(String genre, String category) {
        // Without a category, the genre's first show in catalogue order supplies one, and series
        // is used when no show has the genre: a genre g with no shows gives guide/series?filter=g.
        return "guide/" + (category != null ? category : shows(sh -> genre.equals(str(sh, "genre"))).stream()
                .map(sh -> str(sh, "category")).findFirst().orElse("series")) + "?filter=" + genre;
    }

    /** The latest episodes first. */
    private Map<String, Object> catchUp() {
        List<Object[]> eps = episodes(null);
        // Compares airDate strings in reverse, so ISO-formatted dates put the newest first. The
        // sort runs on a fresh list, not on the catalogue.
        eps.sort((a, b) -> str((JsonObject) b[2], "airDate").compareTo(str((JsonObject) a[2], "airDate")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object[] e : eps) items.add(episodeItem(e));
        return m("title", "Rattrapage", "lineups", List.of(lineup("recents", "Ajouts récents", "Swimlane", items)));
    }

    /** Shows and episodes whose title or description holds every word of the term (accents and case ignored). */
    private Map<String, Object> search(String term) {
        // The term is folded and split on whitespace, so an empty or blank term gives no words and
        // no hits.
        List<String> words = Arrays.stream(fold(term).split("\\s+")).filter(w -> !w.isEmpty()).toList();
        List<Map<String, Object>> hits = new ArrayList<>();
        if (!words.isEmpty()) {
            for (JsonObject sh : list(cat, "shows"))
                if (words.stream().allMatch(w -> fold(str(sh, "title") + " " + str(sh, "description")).contains(w))) {
                    Map<String, Object> it = showItem(sh);
                    hits.add(m("title", it.get("title"), "infoTitle", str(sh, "description"), "tier", it.get("tier"), "image", it.get("image"),
                            "images", it.get("images"), "type", "show", "url", it.get("url"), "isVodEnabled", true));
                }
            // Shows match on title and description together, episodes on their title only. A word
            // may match inside a longer word.
            for (Object[] e : episodes(null))
                if (words.stream().allMatch(w -> fold(str((JsonObject) e[2], "title")).contains(w))) {
                    Map<String, Object> it = episodeItem(e);
                    hits.add(m("title", str((JsonObject) e[2], "title"), "infoTitle", it.get("infoTitle"), "tier", it.get("tier"),
                            "image", it.get("image"), "images", it.get("images"), "type", "media", "url", e[3],
                            "airDate", it.get("airDate"), "isVodEnabled", true));
                }
        }
        // Hits go out under both result and results, and totalPages is 0 when there are none.
        return m("totalRecords", hits.size(), "pageNumber", 1, "totalPages", hits.isEmpty() ? 0 : 1, "pageSize", 20, "result", hits, "results", hits);
    }

    private List<Object> messages(String tier) {
        List<Object> out = new ArrayList<>();
        for (JsonObject msg : list(cat, "inAppMessages")) {
            List<String> tiers = strings(msg, "tiers");
            // A message goes only to the tiers it lists, matched by exact spelling.
            if (!tiers.contains(tier)) continue;
            JsonObject a = msg.getAsJsonObject("action");
            out.add(m("id", msg.get("id").getAsInt(), "title", str(msg, "title"), "text", str(msg, "text"),
                    "imageUrl", img("card", "message-" + msg.get("id").getAsInt(), str(msg, "title"), "normal").get("url"),
                    "isInformative", msg.get("informative").getAsBoolean(), "displayMode", str(msg, "displayMode"),
                    "callToActions", a == null ? null : m("primary", m("url", str(a, "url"), "label", str(a, "label"), "applicableTiers", tiers,
                            "type", str(a, "type"), "action", str(a, "type"), "isExternal", false)),
                    "applicableTiers", tiers));
        }
        return out;
    }
    // endregion

    // region sign-in stand-in
    /** POST {tenantId}/[{policy}/]oauth2/v2.0/token: the password, refresh_token and client_credentials grants. */
    private Res token(Req r) {
        // Reached through route's tenantId check. Any method other than POST, or a path not ending
        // in the token suffix, gets 404, whatever the optional policy segment.
        if (!r.method.equals("POST") || !String.join("/", r.seg).endsWith("oauth2/v2.0/token")) return notFound(r);
        Map<String, String> f = form(r.body);
        switch (f.getOrDefault("grant_type", "")) {
            case "password": {
                // The email is trimmed and matched without regard to case, the password exactly.
                // Both failures give the same invalid_grant answer.
                Account a = accounts.get(key(f.get("username")));
                if (a == null || !a.password.equals(f.get("password")))
                    return json(400, m("error", "invalid_grant", "error_description", "Invalid username or password."));
                return ok(grant(a));
            }
            case "refresh_token": {
                // Removed on use, so each refresh token works once, and the new grant issues a
                // fresh pair.
                String owner = refreshTokens.remove(f.getOrDefault("refresh_token", ""));
                if (owner == null || !accounts.containsKey(owner))
                    return json(400, m("error", "invalid_grant", "error_description", "The refresh token is not valid."));
                return ok(grant(accounts.get(owner)));
            }
            case "client_credentials": {
                // No client id or secret is checked: any request with this grant type gets a
                // token.
                String t = "client-" + UUID.randomUUID();
                clientTokens.add(t);
                return ok(m("access_token", t, "token_type", "Bearer", "expires_in", 3600, "scope", f.getOrDefault("scope", "")));
            }
            default:
                return json(400, m("error", "unsupported_grant_type", "error_description", "Unsupported grant type."));
        }
    }

    private Map<String, Object> grant(Account a) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        // Both tokens map to the account key, which also keys users, so the same User state
        // follows the account across grants.
        accessTokens.put(access, key(a.email));
        refreshTokens.put(refresh, key(a.email));
        return m("access_token", access, "token_type", "Bearer", "expires_in", 3600, "refresh_token", refresh,
                "scope", "openid offline_access");
    }

    /** profiling/id/v3/accounts: create (POST, client token), reset-password (POST, client token), me (GET/PATCH, user token). */
    private Res identity(Req r, List<String> s) {
        if (s.size() < 3 || !String.join("/", s.subList(0, 3)).equals("id/v3/accounts")) return notFound(r);
        String what = s.size() > 3 ? s.get(3) : "";
        // A blank body counts as an empty object. A body that is not a JSON object throws and
        // becomes a 400.
        JsonObject body = r.body == null || r.body.isBlank() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
        switch (what) {
            case "": {
                if (!r.method.equals("POST")) return notFound(r);
                if (!clientToken(r)) return json(401, m("message", "Client credentials required"));
                List<Object> errors = new ArrayList<>();
                // Each missing or blank field adds its own error, so one answer lists all of them.
                for (String k : List.of("email", "password", "firstName", "lastName"))
                    if (str(body, k) == null || str(body, k).isBlank()) errors.add(m("code", 1, "parameter", k, "message", k + " is required"));
                if (!errors.isEmpty()) return json(400, m("message", "Invalid account", "errors", errors));
                Account a = new Account(str(body, "email").trim(), str(body, "password"), str(body, "firstName"), str(body, "lastName"));
                // putIfAbsent on the lower-case email makes creation atomic and case-insensitive:
                // a second account for the same address, in any case, gets 409.
                if (accounts.putIfAbsent(key(a.email), a) != null) return json(409, m("message", "An account exists for this email"));
                return status(201);
            }
            case "reset-password": {
                if (!r.method.equals("POST")) return notFound(r);
                if (!clientToken(r)) return json(401, m("message", "Client credentials required"));
                // Recorded before the account check, so unknown addresses are logged too and then
                // answered 404.
                passwordResets.add(str(body, "email"));
                return accounts.containsKey(key(str(body, "email"))) ? status(204) : json(404, m("message", "No account for this email"));
            }
            case "me": {
                String auth = r.header("Authorization");
                // The first seven characters are dropped whatever the scheme. A client token maps
                // to no account and gets 401.
                String owner = auth == null || auth.length() < 7 ? null : accessTokens.get(auth.substring(7).trim());
                Account a = owner == null ? null : accounts.get(owner);
                if (a == null) return json(401, m("message", "Bearer token required"));
                // PATCH sets only the fields that are present and not null, so absent ones keep
                // their values. Any method other than PATCH or GET gets 404.
                if (r.method.equals("PATCH")) {
                    if (str(body, "firstName") != null) a.firstName = str(body, "firstName");
                    if (str(body, "lastName") != null) a.lastName = str(body, "lastName");
                    if (body.has("gender") && !body.get("gender").isJsonNull()) a.gender = body.get("gender").getAsInt();
                    if (str(body, "otherGender") != null) a.otherGender = str(body, "otherGender");
                    if (str(body, "postalCode") != null) a.postalCode = str(body, "postalCode");
                    if (str(body, "birthDate") != null) a.birthDate = str(body, "birthDate");
                    if (str(body, "birthYear") != null) a.birthYear = str(body, "birthYear");
                } else if (!r.method.equals("GET")) {
                    return notFound(r);
                }
                // birthDate is stored but not part of this answer; tests read it through
                // birthDate(email).
                return ok(m("id", a.id, "email", a.email, "isEmailVerified", true, "firstName", a.firstName,
                        "lastName", a.lastName, "gender", a.gender, "otherGender", a.otherGender,
                        "birthYear", a.birthYear,
                        "identityProviderUserId", a.id, "postalCode", a.postalCode));
            }
            default:
                return notFound(r);
        }
    }

    private boolean clientToken(Req r) {
        String auth = r.header("Authorization");
        // Needs more than seven characters and a token from the client_credentials grant; the
        // scheme text is not checked.
        return auth != null && auth.length() > 7 && clientTokens.contains(auth.substring(7).trim());
    }

    private static Map<String, String> form(String body) {
        Map<String, String> f = new LinkedHashMap<>();
        if (body != null) for (String p : body.split("&")) {
            if (p.isEmpty()) continue;
            String[] kv = p.split("=", 2);
            // A repeated field keeps its last value, and a field without = gets an empty string.
            f.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return f;
    }

    /**
     * Trimmed and lower-cased; null gives an empty key, which matches no account.
     */
    private static String key(String email) { return email == null ? "" : email.trim().toLowerCase(); }
    // endregion

    // region per-user answers
    private Res profile(Req r, User u, String what, String arg, List<String> s) {
        String method = r.method;
        switch (what) {
            case "mediaplaybackstatus":
                // GET takes a show url and reports its statuses. Any other method records progress
                // for an episode given by id media or url.
                if (method.equals("GET")) return playbackStatus(arg, u, r);
                return updateProgress(arg, r, u);
            case "myview":
                // Hides the whole show of the named episode. When the argument names no episode,
                // it is hidden as given.
                if (method.equals("DELETE")) { Object[] e = episode(arg); u.hidden.add(e == null ? arg : str((JsonObject) e[0], "url")); return status(204); } // an item's url names its episode
                Map<String, Object> views = myLineup(u, "my-views", "Mes visionnements", false);
                // When no item is visible, the answer is 204 with no body rather than an empty
                // lineup.
                return ((List<?>) views.get("items")).isEmpty() ? status(204) : ok(views);
            case "mylineup":
                return ok(myLineup(u, "my-lineup", "Reprendre", true));
            case "accounts":
                // A POST with two more segments after accounts counts a confirmation sent. After
                // at least one, account reports the email as verified.
                if (s.size() > 5 && method.equals("POST")) { u.confirmationsSent++; return status(204); }
                return ok(account(r, u));
            case "bookmarks":
                return bookmarks(r, u, arg);
            case "mailinglists":
                return mailingLists(r, u);
            case "subscriber":
                return ok(subscriberProfile(u));
            case "subscriptions":
                return subscribe(r, u);
            default:
                return notFound(r);
        }
    }

    /**
     * A media's analytics, the keys the media trackers read (its id, name and length; comScore's content metadata) that
     * the catalogue holds: an episode ({show}/SxxEyy) with its show and genre, a live channel or event (live/{id}: what
     * airs now, a channel's station; a live media has no length).
     */
    private Map<String, Object> mediaAnalytics(String program, String content) {
        // Live ids are looked up among channels first, then among events; only channels carry a
        // station.
        if (program.equals("live")) {
            for (String kind : List.of("liveChannels", "liveEvents"))
                for (JsonObject ch : list(cat, kind)) {
                    if (!content.equals(ch.get("id").getAsString())) continue;
                    List<JsonObject> schedule = list(ch, "schedule");
                    Map<String, Object> live = m("content.id", str(ch, "idMedia"), "content.friendlyId", str(ch, "key"), "content.length", "0",
                            "content.title", schedule.isEmpty() ? str(ch, "title") : str(schedule.get(0), "title"), "distribution.tier", str(ch, "tier"));
                    if (kind.equals("liveChannels")) live.put("distribution.channels.station", str(ch, "title"));
                    return live;
                }
            return m();
        }
        Object[] e = episode(program + "/" + content);
        if (e == null) return m();
        JsonObject sh = (JsonObject) e[0], ep = (JsonObject) e[2];
        // The genre's title from the catalogue's genres, or null when the show's genre is not
        // listed there.
        String genre = str(byKey("genres", str(sh, "genre")), "title");
        return m("content.id", str(ep, "idMedia"), "content.friendlyId", e[3], "content.title", str(ep, "title"),
                "content.length", ep.get("duration").getAsString(), "content.season", ((JsonObject) e[1]).get("number").getAsString(),
                "content.episode", ep.get("number").getAsString(), "show.name", str(sh, "title"), "show.codeName", str(sh, "url"),
                "show.genres.principal", genre, "show.genres.level1", genre, "distribution.tier", epTier(sh, ep));
    }

    /** Finds an episode by id media or by URL. */
    private Object[] episode(String id) {
        // Matches id media exactly, or the episode url without regard to case; the first catalogue
        // hit wins.
        for (Object[] e : episodes(null)) if (id.equals(str((JsonObject) e[2], "idMedia")) || id.equalsIgnoreCase((String) e[3])) return e;
        return null;
    }

    private Res updateProgress(String playbackId, Req r, User u) {
        Object[] e = episode(playbackId);
        if (e == null) return notFound(r);
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        // seekTime is taken in the episode duration's unit, seconds.
        long position = body.get("seekTime").getAsLong(), total = ((JsonObject) e[2]).get("duration").getAsLong();
        JsonObject pr = new JsonObject();
        // An integer percent, capped at 100: 570 of 600 seconds gives 95, which counts as
        // completed. A zero duration throws and gives a 400.
        int percent = (int) Math.min(100, position * 100 / total);
        pr.addProperty("completed", percent >= COMPLETED_PERCENT);
        pr.addProperty("seekTimeInSeconds", position);
        pr.addProperty("seekTimePercentage", percent);
        pr.addProperty("minimalPercentage", 5);
        pr.addProperty("completionTime", total);
        pr.addProperty("completionTimeInSeconds", total);
        pr.addProperty("timestamp", LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString());
        pr.addProperty("streamUpdateType", str(body, "streamUpdateType"));
        pr.addProperty("deviceId", str(body, "deviceId"));
        // Removing before putting moves the entry to the end, so the map stays ordered by last
        // update.
        u.progress.remove((String) e[3]);
        u.progress.put((String) e[3], pr);
        // Watching again brings a hidden show back into my-views.
        u.hidden.remove(str((JsonObject) e[0], "url"));
        return status(204);
    }

    /** The show's statuses and the episode to resume: the last one watched if unfinished, else the next one. */
    private Res playbackStatus(String showUrl, User u, Req r) {
        JsonObject sh = show(showUrl);
        if (sh == null) return notFound(r);
        List<Object[]> eps = episodes(sh);
        Map<String, Object> statuses = new LinkedHashMap<>();
        // With no progress for this show, the first episode is selected.
        String selected = eps.isEmpty() ? null : (String) eps.get(0)[3];
        // Entries are visited from oldest to newest update, so the last matching entry decides
        // selected.
        for (Map.Entry<String, JsonObject> p : u.progress.entrySet()) {
            for (int i = 0; i < eps.size(); i++) {
                if (!eps.get(i)[3].equals(p.getKey())) continue;
                JsonObject st = p.getValue().deepCopy();
                st.remove("streamUpdateType");
                st.remove("deviceId");
                statuses.put(p.getKey(), st);
                // A completed episode selects the next one in show order, and a completed last
                // episode stays selected. An unfinished episode selects itself.
                selected = st.get("completed").getAsBoolean() && i + 1 < eps.size() ? (String) eps.get(i + 1)[3] : p.getKey();
            }
        }
        return ok(m("selectedUrl", selected, "mediaPlaybackStatuses", statuses));
    }

    /** One item per show watched (its latest episode), most recent first; unfinished only for "continue watching". */
    private Map<String, Object> myLineup(User u, String key, String title, boolean unfinishedOnly) {
        Map<String, Map<String, Object>> byShow = new LinkedHashMap<>();
        List<String> urls = new ArrayList<>(u.progress.keySet());
        // Newest updates come first, so the first item seen for a show is its latest episode.
        Collections.reverse(urls);
        for (String url : urls) {
            Object[] e = episode(url);
            JsonObject pr = u.progress.get(url);
            String showUrl = str((JsonObject) e[0], "url");
            // Under unfinishedOnly, a completed entry is skipped without claiming its show. An
            // older unfinished episode of the same show can then still stand for it.
            if (byShow.containsKey(showUrl) || u.hidden.contains(showUrl) || (unfinishedOnly && pr.get("completed").getAsBoolean())) continue;
            Map<String, Object> item = episodeItem(e);
            // Only these lineup fields are kept from the episode item; the other show-level fields
            // are dropped.
            item.keySet().retainAll(List.of("key", "idMedia", "formattedIdMedia", "title", "infoTitle", "description", "tier", "images", "url", "type"));
            item.put("completionStatus", m("completed", pr.get("completed").getAsBoolean(), "seekTimeInSeconds", pr.get("seekTimeInSeconds").getAsInt(),
                    "seekTimePercentage", pr.get("seekTimePercentage").getAsFloat(), "completionTimeSec", pr.get("completionTime").getAsInt()));
            byShow.put(showUrl, item);
        }
        return m("key", key, "title", title, "items", new ArrayList<>(byShow.values()), "cardImageType", "card", "feedType", "media");
    }

    /** The signed-in account, under the subscriber profile's rcId. */
    private Map<String, Object> account(Req r, User u) {
        // Reached only through profile after user(r) has found the token, so the header is present
        // and maps to an account.
        Account a = accounts.get(accessTokens.get(r.header("Authorization").substring(7).trim()));
        // rcId comes from the hash of the claims token, the same way subscriberProfile builds it,
        // so both answers name one id.
        return m("rcId", "rc-" + Integer.toHexString(u.claims.hashCode()), "email", a.email, "isEmailVerified", u.confirmationsSent > 0,
                "firstName", a.firstName, "lastName", a.lastName, "gender", null, "birthYear", null, "postalCode", a.postalCode, "avatar", null);
    }

    private Res bookmarks(Req r, User u, String programId) {
        switch (r.method) {
            case "POST":
                if (show(programId) == null) return notFound(r);
                // Stores the catalogue's url for the show, whatever case was asked. An unknown
                // show gets 404, and adding a show twice keeps one entry.
                u.favourites.add(str(show(programId), "url"));
                return status(204);
            case "DELETE":
                // Removal ignores case; when nothing is removed the answer is 404.
                return u.favourites.removeIf(f -> f.equalsIgnoreCase(programId)) ? status(204) : notFound(r);
            default:
                if ("my".equals(programId)) {
                    List<Object> items = new ArrayList<>();
                    for (String url : u.favourites) {
                        JsonObject sh = show(url);
                        // duration is the sum of every episode's duration, in seconds, across the
                        // show.
                        items.add(m("title", str(sh, "title"), "key", url, "tier", str(sh, "tier"), "image", img("card", url, str(sh, "title"), "normal"),
                                "url", url, "description", str(sh, "description"),
                                "duration", episodes(sh).stream().mapToLong(e -> ((JsonObject) e[2]).get("duration").getAsLong()).sum()));
                    }
                    return ok(m("cardImageType", "card", "items", items));
                }
                String only = r.q("programId");
                Map<String, String> content = new LinkedHashMap<>();
                // Maps each favourite url to its title, either all of them or only the programId
                // given in the query, case ignored.
                for (String url : u.favourites) if (only == null || only.equalsIgnoreCase(url)) content.put(url, str(show(url), "title"));
                return ok(content);
        }
    }

    private Res mailingLists(Req r, User u) {
        if (r.method.equals("PUT")) {
            JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
            String id = str(body, "mailingListId");
            if (list(cat, "mailingLists").stream().noneMatch(l -> str(l, "id").equals(id))) return notFound(r);
            // Subscribed, case ignored, means true; any other status unsubscribes. Unknown list
            // ids get 404.
            u.mailing.put(id, "Subscribed".equalsIgnoreCase(str(body, "status")));
            return status(204);
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject l : list(cat, "mailingLists")) out.add(m("id", str(l, "id"), "isSubscribed", u.mailing.getOrDefault(str(l, "id"), false)));
        return ok(out);
    }

    private Map<String, Object> promotedProduct() {
        JsonObject p = cat.getAsJsonObject("promotedProduct");
        return m("name", str(p, "name"), "formattedPrice", str(p, "formattedPrice"), "billingPeriod", str(p, "billingPeriod"),
                "discount", m("description", str(p, "discount")));
    }

    private Map<String, Object> subscriberProfile(User u) {
        JsonObject p = cat.getAsJsonObject("promotedProduct");
        // Only Premium gets HD, no ads, a subscription record and four streams; other tiers get
        // two streams.
        boolean premium = u.tier.equals("Premium");
        return m("tier", u.tier, "hasHD", premium, "hasAds", !premium, "isHD", premium, "statsMetas", m("tier", u.tier),
                "subscription", premium ? m("id", str(p, "productId"), "isActive", true, "subscribeDate", LocalDate.now(ZoneOffset.UTC).toString(),
                        "product", m("plan", m("productPlanId", str(p, "productId"), "name", str(p, "name"), "paymentType", "InApp",
                                "billingPeriod", str(p, "billingPeriod")))) : null,
                "messages", List.of(), "claimsToken", u.claims, "maxStream", premium ? 4 : 2, "eligiblePromos", List.of(),
                "user", m("rcId", "rc-" + Integer.toHexString(u.claims.hashCode())));
    }

    /** A purchase of a known product that the store stand-in (store.PlayStore) holds makes the token Premium; anything else answers 400 with one error per entry. */
    private Res subscribe(Req r, User u) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        // The promoted product and the settings' extra product are the only ones accepted.
        Set<String> known = Set.copyOf(List.of(str(cat.getAsJsonObject("promotedProduct"), "productId"), str(cat.getAsJsonObject("settings"), "extraProductId")));
        JsonArray subs = body.getAsJsonArray("subscriptions");
        // A single store purchase becomes a one-entry list, with its subscriptionId copied to
        // productId so that it passes the same checks.
        if (subs == null && body.has("subscriptionId")) { // one store purchase: {packageName, purchaseToken, subscriptionId}
            body.add("productId", body.get("subscriptionId"));
            subs = new JsonArray();
            subs.add(body);
        }
        List<Object> errors = new ArrayList<>();
        if (subs == null || subs.isEmpty()) errors.add(m("code", 1, "message", "No subscription"));
        else for (JsonElement e : subs) {
            JsonObject s = e.getAsJsonObject();
            // Each entry gets at most one error, checked in this order: unknown product (2),
            // missing token (3), then a token PlayStore.holds rejects (4). An absent or empty list
            // is code 1.
            if (!known.contains(str(s, "productId"))) errors.add(m("code", 2, "message", "Unknown product " + str(s, "productId")));
            else if (str(s, "purchaseToken") == null || str(s, "purchaseToken").isEmpty()) errors.add(m("code", 3, "message", "Missing purchase token"));
            else if (!store.PlayStore.holds(str(s, "purchaseToken"), str(s, "productId"))) errors.add(m("code", 4, "message", "No such store purchase"));
        }
        if (!errors.isEmpty()) return json(400, m("errors", errors));
        // Reached only when every entry passes. The claims token now maps to Premium, so later ad
        // and media validation answers change too.
        u.tier = "Premium";
        claimsTier.put(u.claims, u.tier);
        return status(204);
    }

    /** Ads for everyone but Premium (by claims, else by bearer token); Premium gets 204. */
    private Res ad(Req r, String what, String liveId) {
        String claims = r.header("x-claims-token");
        // A known claims token decides the tier. An unknown or absent one falls back to the bearer
        // token, and a caller with no token at all is Standard.
        String tier = claims != null && claimsTier.containsKey(claims) ? claimsTier.get(claims) : tierOf(r);
        if (tier.equals("Premium")) return status(204);
        // Parameters go in this order: the body's content fields, ppid, query values (all but
        // device, first value only, overriding body keys of the same name), the live id, and the
        // tier last.
        Map<String, String> params = new LinkedHashMap<>();
        JsonObject body = r.body.isEmpty() ? null : JsonParser.parseString(r.body).getAsJsonObject();
        if (body != null) {
            JsonObject content = body.getAsJsonObject("content");
            for (String k : content.keySet()) params.put(k, content.get(k).getAsString());
            String ppid = str(body.getAsJsonObject("user"), "ppId");
            if (ppid != null) params.put("ppid", ppid);
        }
        for (Map.Entry<String, List<String>> q : r.query.entrySet()) if (!q.getKey().equals("device")) params.put(q.getKey(), q.getValue().get(0));
        if (liveId != null) params.put("liveId", liveId);
        params.put("tier", tier);
        StringBuilder tag = new StringBuilder(base + "ads/vast?kind=" + what);
        // Values are URL-encoded but names are not, and a null value becomes empty. A vod request
        // returns the tag under ima and any other kind under preroll.
        params.forEach((k, v) -> tag.append('&').append(k).append('=').append(v == null ? "" : java.net.URLEncoder.encode(v, StandardCharsets.UTF_8)));
        boolean vod = what.equals("vod");
        return ok(m("type", AD_PACKAGE + (vod ? "VodAdsDto" : "LiveAdsDto"), vod ? "ima" : "preroll", m("url", tag.toString()), "adTagParameters", params));
    }
    // endregion

    // region media, logstash, geo, static
    /** A media of the catalogue: {idMedia, tier, title, show, season, episode, duration, live}. */
    private Map<String, Object> media(String idMedia) {
        // An episode matches by id media or url, while live channels and events match only by id
        // media.
        Object[] e = episode(idMedia);
        if (e != null) {
            JsonObject sh = (JsonObject) e[0], ep = (JsonObject) e[2];
            return m("tier", epTier(sh, ep), "show", str(sh, "title"), "season", ((JsonObject) e[1]).get("number").getAsString(),
                    "episode", str(ep, "title"), "duration", ep.get("duration").getAsString(), "live", false);
        }
        // Live media have no season and a duration of "0", which the manifest and meta answers
        // pass on.
        for (String array : List.of("liveChannels", "liveEvents"))
            for (JsonObject ch : list(cat, array))
                if (idMedia.equals(str(ch, "idMedia")))
                    return m("tier", str(ch, "tier"), "show", str(ch, "title"), "season", "", "episode", str(ch, "title"), "duration", "0", "live", true);
        return null;
    }

    private Res media(Req r) {
        String kind = r.s(1);
        // manifest, segment and licence have their own handlers, and meta answers metadata. Any
        // other kind, such as validation, validates the media.
        if ("manifest".equals(kind)) return manifest(r);
        if ("segment".equals(kind)) return segment(r);
        if ("licence".equals(kind)) return licence(r);
        String id = r.q("idMedia");
        if ("meta".equals(kind)) {
            Map<String, Object> md = id == null ? null : media(id);
            // An unknown or missing idMedia still gets a 200, with error code 6 in errorMessage.
            if (md == null) return ok(m("availableTechs", null, "errorMessage", m("ErrorCode", 6, "Text", "Media not found"), "Metas", List.of()));
            List<Object> metas = new ArrayList<>();
            String[][] pairs = {{"srcemission", (String) md.get("show")}, {"srcsaison", (String) md.get("season")}, {"srcepisode", (String) md.get("episode")},
                    {"length", (String) md.get("duration")}, {"eia608closedcaptions", "true"}, {"closedcaptionhtml5", ""}, {"describedvideo", "false"},
                    {"isdrmactive", "false"}, {"planchecontacthr", base + "images/sprite/" + id + ".png"}};
            for (String[] p : pairs) metas.add(m("name", p[0], "dartName", p[0], "text", p[1]));
            List<Object> techs = new ArrayList<>();
            for (String t : List.of("hls", "dash")) techs.add(m("drm", List.of(), "name", t, "manifestVersions", List.of("1", "2")));
            return ok(m("availableTechs", techs, "errorMessage", null, "Metas", metas));
        }
        JsonObject st = cat.getAsJsonObject("settings");
        String tech = r.q("tech") == null ? "" : r.q("tech").toLowerCase();
        Map<String, Object> md = id == null || !id.matches("\\d+") ? null : media(id);
        // The first failing check sets the code: no idMedia 7, not all digits 34, unknown media 6,
        // appCode not among the settings' three 5, tech not hls, dash or progressive 3. Only tech
        // is compared without regard to case.
        int error = id == null ? 7 : !id.matches("\\d+") ? 34 : md == null ? 6
                : !List.of(str(st, "appCodeForVod"), str(st, "appCodeForLive"), str(st, "appCodeForQuickturn")).contains(r.q("appCode")) ? 5
                : !List.of("hls", "dash", "progressive").contains(tech) ? 3 : 0;
        if (error == 0) {
            String claims = r.header("x-claims-token");
            // A request without a claims header ranks as Standard; an unknown claims token is
            // refused below with 54.
            int have = TIERS.indexOf(claims == null ? "Standard" : claimsTier.getOrDefault(claims, "Standard"));
            int need = TIERS.indexOf((String) md.get("tier"));
            // A tier that falls short gives 33 when Premium is needed and 18 otherwise: a Standard
            // caller on a Member episode gets 18, a Member on a Premium episode 33.
            if (claims != null && !claimsTier.containsKey(claims)) error = 54;
            else if (need > have) error = need == 2 ? 33 : 18;
        }
        if (error != 0) return ok(m("url", null, "message", "Validation failed (" + error + ") for media " + id, "errorCode", error, "params", List.of(), "bitrates", List.of()));
        String ext = tech.equals("hls") ? "m3u8" : tech.equals("dash") ? "mpd" : "mp4";
        String version = r.q("manifestVersion") == null ? str(st, "manifestVersion") : r.q("manifestVersion");
        // Each successful validation adds a fresh one-use licence token, which licence removes
        // when it is used.
        String licenceToken = "drm-" + UUID.randomUUID();
        licenceTokens.add(licenceToken);
        return ok(m("url", base + "media/manifest/" + id + "." + ext, "message", null, "errorCode", 0,
                "params", List.of(m("name", "contentType", "value", (Boolean) md.get("live") ? "live" : "vod"), m("name", "manifestVersion", "value", version),
                        m("name", "widevineLicenseUrl", "value", base + "media/licence"), m("name", "widevineAuthToken", "value", licenceToken)),
                "bitrates", List.of(m("bitrate", 800000, "width", 640, "height", 360, "lines", "360p"), m("bitrate", 2500000, "width", 1280, "height", 720, "lines", "720p"))));
    }

    /**
     * A manifest naming the media and its length; a VOD HLS one lists 10-second audio segments over that length, a live one the last three.
     * An episode with audio and subtitle tracks in the catalogue (3001) has a multivariant HLS playlist: an audio rendition per track
     * (its name and language; a described-video one with the describes-video characteristic), a WebVTT subtitle rendition per subtitle
     * track and one audio-only variant on the first rendition. An audio rendition's media playlist ({id}-audio-{n}.m3u8) lists the
     * episode's segments; a subtitle one ({id}-subtitles-{n}.m3u8) one WebVTT segment over the whole length.
     */
    private Res manifest(Req r) {
        // The name is everything before the first dot and the id everything before the first dash:
        // 3001-audio-0.m3u8 gives name 3001-audio-0 and id 3001.
        String file = r.s(2) == null ? "" : r.s(2);
        String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
        String id = name.contains("-") ? name.substring(0, name.indexOf('-')) : name;
        Map<String, Object> md = media(id);
        if (md == null) return notFound(r);
        Object[] e = episode(id);
        List<JsonObject> audio = e == null ? List.of() : list((JsonObject) e[2], "audio");
        List<JsonObject> subtitles = e == null ? List.of() : list((JsonObject) e[2], "subtitles");
        String seconds = (String) md.get("duration");
        String text;
        String type;
        // The multivariant playlist needs the plain id, the .m3u8 extension and at least one audio
        // track; otherwise one of the branches below serves the request.
        if (file.endsWith(".m3u8") && name.equals(id) && !audio.isEmpty()) {
            type = "application/vnd.apple.mpegurl";
            StringBuilder tags = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
            for (int i = 0; i < audio.size(); i++)
                tags.append("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"audio\",NAME=\"").append(str(audio.get(i), "name")).append("\",LANGUAGE=\"")
                        .append(str(audio.get(i), "language")).append("\",DEFAULT=").append(i == 0 ? "YES" : "NO").append(",AUTOSELECT=YES")
                        .append(audio.get(i).has("describesVideo") ? ",CHARACTERISTICS=\"public.accessibility.describes-video\"" : "")
                        .append(",URI=\"").append(base).append("media/manifest/").append(id).append("-audio-").append(i).append(".m3u8\"\n");
            for (int i = 0; i < subtitles.size(); i++)
                tags.append("#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subtitles\",NAME=\"").append(str(subtitles.get(i), "name")).append("\",LANGUAGE=\"")
                        .append(str(subtitles.get(i), "language")).append("\",DEFAULT=NO,AUTOSELECT=YES,URI=\"").append(base).append("media/manifest/")
                        .append(id).append("-subtitles-").append(i).append(".m3u8\"\n");
            text = tags.append("#EXT-X-STREAM-INF:BANDWIDTH=128000,CODECS=\"mp4a.40.2\",AUDIO=\"audio\"").append(subtitles.isEmpty() ? "" : ",SUBTITLES=\"subtitles\"")
                    .append('\n').append(base).append("media/manifest/").append(id).append("-audio-0.m3u8\n").toString();
        } else if (file.endsWith(".m3u8") && name.startsWith(id + "-subtitles-")) {
            type = "application/vnd.apple.mpegurl";
            // One segment spans the whole length, so the target duration equals the media's
            // duration in seconds.
            text = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:" + seconds + ".0,\n"
                    + base + "media/segment/" + name + ".vtt\n#EXT-X-ENDLIST\n";
        } else if (file.endsWith(".m3u8")) {
            type = "application/vnd.apple.mpegurl";
            // Serves episodes without tracks, live media, and the audio rendition playlists
            // ({id}-audio-{n}.m3u8); the last get the episode's segments.
            StringBuilder segments = new StringBuilder();
            // Steps of 10 seconds with a shorter last one: a 25-second episode gives segments 0, 1
            // and 2, of 10, 10 and 5 seconds. Live media skip this loop.
            for (int t = 0, length = Integer.parseInt(seconds); t < length && !(Boolean) md.get("live"); t += 10)
                segments.append("#EXTINF:").append(Math.min(10, length - t)).append(".0,\n").append(base).append("media/segment/").append(id).append('-').append(t / 10).append(".aac\n");
            // A live stream: a window of the last three 10-second segments, numbered from the epoch.
            long now = System.currentTimeMillis() / 10_000 - 2;
            // now is the current 10-second slot since the epoch minus two, so the window ends at
            // the current slot, and its first number is also the media sequence.
            for (long n = now; n < now + 3 && (Boolean) md.get("live"); n++)
                segments.append("#EXTINF:10.0,\n").append(base).append("media/segment/").append(id).append('-').append(n).append(".aac\n");
            // Only VOD playlists get the playlist type and the end tag; a live one leaves the end
            // tag out, so a player keeps reloading it.
            text = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n" + ((Boolean) md.get("live") ? "#EXT-X-MEDIA-SEQUENCE:" + now + "\n" + segments
                    : "#EXT-X-PLAYLIST-TYPE:VOD\n" + segments + "#EXT-X-ENDLIST\n");
        } else if (file.endsWith(".mpd")) {
            type = "application/dash+xml";
            // A static manifest holding the duration and an empty period, with no representations
            // listed.
            text = "<?xml version=\"1.0\"?>\n<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT" + seconds
                    + "S\" minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\"><Period id=\"" + id + "\"/></MPD>\n";
        } else {
            // Any other extension gets 204 with no body.
            return status(204);
        }
        return new Res(200, type, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A Widevine licence: its token (x-dt-auth-token or Authorization) must come from a validation and grants one licence; otherwise 401. */
    private Res licence(Req r) {
        if (!r.method.equals("POST")) return status(405);
        // x-dt-auth-token wins over Authorization. The token is compared as sent, with no scheme
        // stripped.
        String token = r.header("x-dt-auth-token") != null ? r.header("x-dt-auth-token") : r.header("Authorization");
        // remove both checks and consumes the token, so a second licence request with it gets 401.
        int code = token != null && licenceTokens.remove(token) ? 200 : 401;
        licenceAnswers.add(code);
        // The licence body is the request body after a licence: prefix.
        return code == 200 ? new Res(200, "application/octet-stream", ("licence:" + r.body).getBytes(StandardCharsets.UTF_8)) : status(401);
    }

    /**
     * A segment of packed audio: an ID3 tag whose PRIV frame (com.apple.streaming.transportStreamTimestamp) gives the 90 kHz timestamp of
     * its start (segment n starts at n * 10 s), then ADTS frame headers (AAC LC, 44.1 kHz, stereo) over blank payloads, about 10 seconds;
     * nothing decodes it here. A WebVTT segment ({id}-subtitles-{n}.vtt) shows its subtitle track's cue over the first minute.
     */
    private Res segment(Req r) {
        String file = r.s(2) == null ? "" : r.s(2);
        String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
        if (file.endsWith(".vtt")) {
            // The id is the text before the first dash and the track number the text after the
            // last dash, so 3001-subtitles-1.vtt reads track 1 of 3001. A number past the last
            // track gets 404.
            Object[] e = episode(name.substring(0, name.indexOf('-')));
            List<JsonObject> subtitles = e == null ? List.of() : list((JsonObject) e[2], "subtitles");
            int n = Integer.parseInt(name.substring(name.lastIndexOf('-') + 1));
            if (n >= subtitles.size()) return notFound(r);
            String vtt = "WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:0,LOCAL:00:00:00.000\n\n00:00:00.000 --> 00:01:00.000\n" + str(subtitles.get(n), "cue") + "\n";
            return new Res(200, "text/vtt", vtt.getBytes(StandardCharsets.UTF_8));
        }
        // Segment n starts at n × 10 s in 90 kHz ticks, kept to 33 bits by the mask: segment 3
        // gives 3 × 10 × 90000 = 2700000. n is the text after the last dash.
        long pts = Long.parseLong(name.substring(name.lastIndexOf('-') + 1)) * 10 * 90_000 & 0x1FFFFFFFFL;
        // The owner string with its terminating zero is 45 bytes.
        byte[] owner = "com.apple.streaming.transportStreamTimestamp\0".getBytes(StandardCharsets.ISO_8859_1);
        // frameSize covers the owner and the 8 timestamp bytes (53); tagSize adds the 10-byte
        // frame header (63); the whole tag adds its own 10-byte header (73 bytes).
        int frameSize = owner.length + 8, tagSize = 10 + frameSize;
        byte[] id3 = new byte[10 + tagSize];
        // Each size goes in the last byte of its size field, so each must fit in one byte. Bytes
        // 18 and 19 are left zero.
        System.arraycopy(new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, (byte) tagSize, 'P', 'R', 'I', 'V', 0, 0, 0, (byte) frameSize}, 0, id3, 0, 18);
        System.arraycopy(owner, 0, id3, 20, owner.length);
        // The timestamp is written big-endian into the tag's last 8 bytes, right after the owner.
        for (int i = 0; i < 8; i++) id3[20 + owner.length + i] = (byte) (pts >> (56 - 8 * i));
        int frameLength = 15;
        // After the tag, the array holds frames of frameLength bytes each, zero past each header.
        byte[] frames = new byte[id3.length + 431 * frameLength];
        System.arraycopy(id3, 0, frames, 0, id3.length);
        for (int i = id3.length; i < frames.length; i += frameLength) {
            // These shifts spread frameLength over the fourth to sixth header bytes, so changing
            // frameLength changes those bytes as well.
            byte[] header = {(byte) 0xFF, (byte) 0xF1, (byte) 0x50, (byte) (0x80 | (frameLength >> 11)), (byte) (frameLength >> 3), (byte) (((frameLength & 7) << 5) | 0x1F), (byte) 0xFC};
            System.arraycopy(header, 0, frames, i, header.length);
        }
        return new Res(200, "audio/aac", frames);
    }

    /** Takes a JSON array of events; more than the limit at once answers 413 so that the client halves the batch. */
    private Res logstash(Req r) {
        if (!r.method.equals("POST")) return status(405);
        JsonElement body = JsonParser.parseString(r.body);
        // A single value that is not an array is taken as a one-event batch.
        JsonArray events = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (!body.isJsonArray()) events.add(body);
        // Recorded before the limit check, so refused batches appear in logstashBatches too.
        logstashBatches.add(events.size());
        // Over the limit nothing is kept: with the default limit of 500, a batch of 600 gets 413
        // and a batch of 300 is taken.
        if (events.size() > logstashLimit) return status(413);
        for (JsonElement e : events) logstash.add(e);
        return ok(m("received", events.size(), "total", logstash.size()));
    }

    /**
     * The GEM analytics data layer (event, user, geo and session paths under gem/): events and
     * sessions are kept, a visitor id is handed out per new visitor and a plus id per sign-in id.
     */
    private Res gem(Req r) {
        // The path after gem/, for example user/login or session/media.
        String path = String.join("/", r.seg.subList(1, r.seg.size()));
        switch (path) {
            case "event": {
                if (!r.method.equals("POST")) return status(405);
                gemEvents.add(JsonParser.parseString(r.body));
                return ok(m("received", 1, "total", gemEvents.size()));
            }
            case "user": {
                String cookie = r.header("Cookie");
                String plus = null;
                String visitor = null;
                // The cookie is split into parts on semicolons, and only ids this server handed
                // out are recognised.
                if (cookie != null) for (String part : cookie.replace("Cookie:", "").split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length < 2) continue;
                    if (kv[0].equals("cbc_plus_id") && gemPlusIds.containsValue(kv[1])) plus = kv[1];
                    if (kv[0].equals("cbc_visitor_id") && gemVisitors.contains(kv[1])) visitor = kv[1];
                }
                // A new visitor id is made only when neither cookie holds a known id, so a known
                // plus id alone returns no visitor id.
                if (plus == null && visitor == null) {
                    visitor = "visitor-" + UUID.randomUUID();
                    gemVisitors.add(visitor);
                }
                return ok(m("cbc:cbc_visitor_id", visitor == null ? List.of() : List.of(visitor),
                        "cbc:cbc_plus_id", plus == null ? List.of() : List.of(plus)));
            }
            case "user/login": {
                if (!r.method.equals("POST")) return status(405);
                JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
                List<String> ids = strings(body, "cbc:loginradius_id");
                if (ids.isEmpty() || ids.get(0).isEmpty()) return json(400, m("message", "cbc:loginradius_id required"));
                // The same login id always gets the same plus id, and only the first id in the
                // array counts.
                String plus = gemPlusIds.computeIfAbsent(ids.get(0), id -> "plus-" + UUID.randomUUID());
                return ok(m("cbc:cbc_visitor_id", List.of(), "cbc:cbc_plus_id", List.of(plus)));
            }
            case "geo": {
                JsonObject g = cat.getAsJsonObject("geo");
                return ok(m("geo", m("city", str(g, "city"), "country", str(g, "countryCode"),
                        "region", str(g, "region"), "timezone", str(g, "timezone"))));
            }
            case "session/app":
                return r.method.equals("POST") ? status(200) : status(405);
            case "session/media": {
                if (!r.method.equals("POST")) return status(405);
                // Each call gives a new id; media sessions are not stored here.
                String id = "media-session-" + UUID.randomUUID();
                return ok(m("session", List.of(id), "id", id));
            }
            default:
                return notFound(r);
        }
    }

    /**
     * Adobe media collection: POST sessions opens a session with its sessionStart (the id in the Location
     * header), POST sessions/{id}/events adds an event (play, ping, sessionComplete...) to an open session.
     */
    private Res mediaCollection(Req r) {
        if (!r.method.equals("POST")) return status(405);
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        // heartbeat/sessions opens a session. The body must be a sessionStart with playerTime, or
        // the answer is 400.
        if (r.seg.size() == 2 && r.s(1).equals("sessions")) {
            if (!"sessionStart".equals(str(body, "eventType")) || !body.has("playerTime")) return json(400, m("message", "sessionStart with playerTime required"));
            String id = UUID.randomUUID().toString();
            // The session's list starts with the sessionStart body and is synchronized, because
            // events for one session may arrive on different listener threads.
            mediaSessions.put(id, Collections.synchronizedList(new ArrayList<>(List.of(body))));
            // The new id travels only in this header, under a path that differs from the
            // heartbeat/ path where this server takes the session's events.
            r.ex.getResponseHeaders().set("Location", "/api/v1/sessions/" + id);
            return status(201);
        }
        if (r.seg.size() == 4 && r.s(1).equals("sessions") && r.s(3).equals("events")) {
            // Events for an unknown session get 404, and each event needs both eventType and
            // playerTime.
            List<JsonObject> session = mediaSessions.get(r.s(2));
            if (session == null) return json(404, m("message", "No session " + r.s(2)));
            if (!body.has("eventType") || !body.has("playerTime")) return json(400, m("message", "eventType and playerTime required"));
            session.add(body);
            return status(204);
        }
        return notFound(r);
    }

    private Res geoIp() {
        JsonObject g = cat.getAsJsonObject("geo");
        // Fields come from the catalogue's geo object, except easternTime, the current time in the
        // catalogue's time zone to whole seconds. latitude and longitude must be present.
        return ok(m("countryCode", str(g, "countryCode"), "countryName", str(g, "countryName"), "city", str(g, "city"),
                "region", str(g, "region"), "regionName", str(g, "regionName"), "latitude", g.get("latitude").getAsDouble(),
                "longitude", g.get("longitude").getAsDouble(), "postalCode", str(g, "postalCode"), "metroCode", 0, "areaCode", 0,
                "regionsVentesWeb", List.of(str(g, "region")), "regionInfo", m("CityCode", str(g, "city")),
                "easternTime", LocalDateTime.now(java.time.ZoneId.of(str(g, "timezone"))).truncatedTo(ChronoUnit.SECONDS).toString()));
    }

    private Res staticPage(Req r) {
        JsonObject pages = cat.getAsJsonObject("settings").getAsJsonObject("staticPages");
        // Only page names listed in the settings' staticPages get an answer, and the page shows
        // just its title.
        String title = r.s(1) == null ? null : str(pages, r.s(1));
        if (title == null) return notFound(r);
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain image in a colour drawn from its name, shaped by its kind. */
    private Res image(Req r) {
        String kind = String.valueOf(r.s(1));
        // Posters are 200×300, logos 160×90, and anything else 320×180.
        int w = kind.equals("poster") ? 200 : kind.equals("logo") ? 160 : 320, h = kind.equals("poster") ? 300 : kind.equals("logo") ? 90 : 180;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // The low 24 bits of the name's hash give the colour, so a given name always gets the same
        // colour.
        int rgb = String.valueOf(r.s(2)).hashCode() & 0xFFFFFF;
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Res(200, "image/png", out.toByteArray());
    }
    // endregion
}
