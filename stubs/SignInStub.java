// Stand-in for the sign-in service (an OpenID Connect provider) that the app reaches through AppAuth:
// https on localhost at the addresses in src/main/res/raw/auth_config.json. Not the real service.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A plain OpenID Connect provider for the app's login, with three accounts: "zero" (no msisdn),
 * "one" (+491701234567) and "two" (+491701234567, +491707654321).
 * <ul>
 * <li>authorize: GET shows a form asking for the account name; posting it to the same address
 * redirects to the client's redirect URI with a code and the state, and sets a session cookie.</li>
 * <li>token: authorization_code (PKCE checked) and refresh_token grants; answers with an access
 * token, a refresh token and an unsigned id_token (alg none) whose urn:telekom.com:msisdn claim is
 * the account's only msisdn as a string, or else all of them as a list, beside
 * urn:telekom.com:displayname.</li>
 * <li>add-msisdn page: for the session's account, a form that adds an msisdn and redirects to
 * forwardURL; its cancel button redirects to cancelURL.</li>
 * </ul>
 * The TLS key comes from the key store named by javax.net.ssl.trustStore (default
 * target/stub-tls.p12, password changeit), which the tests trust.
 */
public final class SignInStub {
    private record Account(String displayName, List<String> msisdns) {
    }

    private record Grant(String account, Map<String, String> request) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, String> config = new HashMap<>();
    private final String issuer;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final HttpsServer server;

    public SignInStub() throws IOException, GeneralSecurityException {
        Matcher setting = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"")
                .matcher(Files.readString(Path.of("src/main/res/raw/auth_config.json")));
        while (setting.find()) {
            config.put(setting.group(1), setting.group(2));
        }
        accounts.put("zero", new Account("Nele Null", new ArrayList<>()));
        accounts.put("one", new Account("Erik Eins", new ArrayList<>(List.of("+491701234567"))));
        accounts.put("two", new Account("Zoe Zwei", new ArrayList<>(List.of("+491701234567", "+491707654321"))));

        URI authorize = URI.create(config.get("authorization_endpoint_uri"));
        issuer = "https://" + authorize.getAuthority();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(authorize.getHost()), authorize.getPort()), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext(authorize.getPath(), this::authorize);
        server.createContext(URI.create(config.get("token_endpoint_uri")).getPath(), this::token);
        server.createContext(URI.create(config.get("add_msisdn_uri")).getPath(), this::addMsisdn);
    }

    public static void main(String[] args) throws Exception {
        SignInStub stub = new SignInStub();
        stub.start();
        System.out.println("Sign-in stand-in on " + stub.issuer + " (accounts zero, one, two); stop with Ctrl-C");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("javax.net.ssl.trustStore", "target/stub-tls.p12")))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        return ssl;
    }

    /** The login form posts back to the same address, so the request's parameters stay in the query. */
    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> request = parameters(exchange.getRequestURI().getRawQuery());
        if (!config.get("client_id").equals(request.get("client_id"))
                || !config.get("redirect_uri").equals(request.get("redirect_uri"))
                || !"code".equals(request.get("response_type"))) {
            send(exchange, 400, "text/plain", "unknown client, redirect URI or response type");
            return;
        }
        String account = "POST".equals(exchange.getRequestMethod()) ? body(exchange).get("account") : null;
        if (!accounts.containsKey(account)) {
            send(exchange, 200, "text/html", "<!DOCTYPE html><title>Anmeldung</title><form method=\"post\">"
                    + "<label>Konto <input name=\"account\" placeholder=\"zero, one, two\"></label> <button>Anmelden</button></form>");
            return;
        }
        String code = newToken();
        codes.put(code, new Grant(account, request));
        String session = newToken();
        sessions.put(session, account);
        exchange.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/; Secure; HttpOnly");
        String state = request.get("state");
        redirect(exchange, request.get("redirect_uri") + "?code=" + code + (state == null ? "" : "&state=" + encode(state)));
    }

    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = body(exchange);
        if (!config.get("client_id").equals(form.get("client_id"))) {
            send(exchange, 401, "application/json", "{\"error\":\"invalid_client\"}");
            return;
        }
        String account;
        String nonce = null;
        String scope = form.get("scope");
        String refreshToken = form.get("refresh_token");
        if ("authorization_code".equals(form.get("grant_type"))) {
            // Codes never expire here; they only go away when used. OAuth 2.0 expects
            // authorization codes to be short-lived.
            Grant grant = codes.remove(form.get("code"));
            if (grant == null || !grant.request().get("redirect_uri").equals(form.get("redirect_uri"))
                    || !pkceHolds(grant.request(), form.get("code_verifier"))) {
                send(exchange, 400, "application/json", "{\"error\":\"invalid_grant\"}");
                return;
            }
            account = grant.account();
            nonce = grant.request().get("nonce");
            scope = grant.request().get("scope");
            refreshToken = newToken();
            refreshTokens.put(refreshToken, account);
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            account = refreshTokens.get(refreshToken);
            if (account == null) {
                send(exchange, 400, "application/json", "{\"error\":\"invalid_grant\"}");
                return;
            }
        } else {
            send(exchange, 400, "application/json", "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        // Each answer mints a new access token that is not recorded anywhere, so nothing here can
        // later check or revoke it.
        send(exchange, 200, "application/json", "{\"access_token\":" + json(newToken()) + ",\"token_type\":\"Bearer\""
                + ",\"expires_in\":3600,\"refresh_token\":" + json(refreshToken) + ",\"id_token\":" + json(idToken(account, nonce))
                + (scope == null ? "" : ",\"scope\":" + json(scope)) + "}");
    }

    private void addMsisdn(HttpExchange exchange) throws IOException {
        String account = sessions.get(cookie(exchange.getRequestHeaders().getFirst("Cookie")));
        if (account == null) {
            send(exchange, 401, "text/plain", "not signed in");
            return;
        }
        Map<String, String> links = parameters(exchange.getRequestURI().getRawQuery());
        Map<String, String> form = "POST".equals(exchange.getRequestMethod()) ? body(exchange) : Map.of();
        if ("cancel".equals(form.get("action"))) {
            redirect(exchange, links.get("cancelURL"));
        } else if (form.getOrDefault("msisdn", "").matches("\\+[1-9][0-9]{6,14}")) {
            List<String> msisdns = accounts.get(account).msisdns();
            if (!msisdns.contains(form.get("msisdn"))) {
                msisdns.add(form.get("msisdn"));
            }
            redirect(exchange, links.get("forwardURL"));
        } else {
            send(exchange, 200, "text/html", "<!DOCTYPE html><title>Mobilfunknummer</title><form method=\"post\">"
                    + "<label>Mobilfunknummer <input name=\"msisdn\" placeholder=\"+49170...\"></label>"
                    + " <button name=\"action\" value=\"add\">Hinzufügen</button>"
                    + " <button name=\"action\" value=\"cancel\">Abbrechen</button></form>");
        }
    }

    private String idToken(String name, String nonce) {
        Account account = accounts.get(name);
        long now = System.currentTimeMillis() / 1000;
        String msisdns = account.msisdns().size() == 1 ? json(account.msisdns().get(0))
                : account.msisdns().stream().map(SignInStub::json).collect(Collectors.joining(",", "[", "]"));
        String claims = "{\"iss\":" + json(issuer) + ",\"sub\":" + json(name) + ",\"aud\":" + json(config.get("client_id"))
                + ",\"iat\":" + now + ",\"exp\":" + (now + 3600) + (nonce == null ? "" : ",\"nonce\":" + json(nonce))
                + ",\"urn:telekom.com:displayname\":" + json(account.displayName())
                + ",\"urn:telekom.com:msisdn\":" + msisdns + "}";
        return base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(claims) + ".";
    }

    private static boolean pkceHolds(Map<String, String> request, String verifier) {
        String challenge = request.get("code_challenge");
        if (challenge == null) {
            return true;
        }
        if (verifier == null) {
            return false;
        }
        // Any method other than S256, including an unknown one, is checked as plain here. PKCE
        // defines only plain and S256, and an absent method means plain.
        if (!"S256".equals(request.get("code_challenge_method"))) {
            return challenge.equals(verifier);
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(hash));
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String cookie(String header) {
        for (String pair : header == null ? new String[0] : header.split(";")) {
            if (pair.trim().startsWith("session=")) {
                return pair.trim().substring("session=".length());
            }
        }
        return null;
    }

    private static Map<String, String> body(HttpExchange exchange) throws IOException {
        return parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parameters(String encoded) {
        Map<String, String> parameters = new HashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            parameters.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
        }
        return parameters;
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
