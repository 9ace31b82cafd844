/*
 * Builds a single JDK HttpClient lazily on the first create and hands every provider that same
 * client, together with the socket timeout and response size limit read at init. init must run
 * before create, because build reads the stored option scope. build applies the connect timeout,
 * cookie handling, host-based proxy rules and, when a client keystore or truststore is available,
 * a TLS context. close drops the client, so a later create builds a fresh one.
 */
package org.keycloak.connections.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.truststore.TruststoreProvider;

/**
 * Builds one JDK HTTP client for the server from the connections-http-client options.
 */
public class DefaultHttpClientFactory implements HttpClientFactory {

    /**
     * Ten million bytes, the default cap on a response body read by getString.
     */
    private static final long DEFAULT_MAX_CONSUMED_RESPONSE_SIZE = 10_000_000L;

    private Config.Scope config;
    /**
     * Volatile for the double-checked build in create: a thread that sees it non-null also sees a
     * fully built client.
     */
    private volatile HttpClient httpClient;
    private long socketTimeout;
    private long maxConsumedResponseSize;

    @Override
    public HttpClientProvider create(KeycloakSession session) {
        // The outer check skips locking once the client is built; the inner one stops two threads
        // that both saw null from building twice. The first caller's session supplies the
        // truststore for every later provider.
        if (httpClient == null) {
            synchronized (this) {
                if (httpClient == null) {
                    httpClient = build(session);
                }
            }
        }
        return new DefaultHttpClientProvider(httpClient, socketTimeout, maxConsumedResponseSize);
    }

    @Override
    public void init(Config.Scope config) {
        this.config = config;
        // The defaults of 5000 ms and the size cap apply when the options are absent. These values
        // go to each provider rather than into the client.
        this.socketTimeout = config.getLong("socket-timeout-millis", 5000L);
        this.maxConsumedResponseSize = config.getLong("max-consumed-response-size", DEFAULT_MAX_CONSUMED_RESPONSE_SIZE);
    }

    private HttpClient build(KeycloakSession session) {
        // NORMAL follows redirects except from HTTPS to HTTP.
        HttpClient.Builder builder = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL);
        long connectTimeout = config.getLong("establish-connection-timeout-millis", -1L);
        // Zero or a negative value, including the default -1, sets no connect timeout on the
        // builder.
        if (connectTimeout > 0) {
            builder.connectTimeout(Duration.ofMillis(connectTimeout));
        }
        // Cookies are kept only when disable-cookies is explicitly false; by default no cookie
        // handler is set.
        if (!config.getBoolean("disable-cookies", true)) {
            builder.cookieHandler(new CookieManager());
        }
        String[] proxyMappings = config.getArray("proxy-mappings");
        // Without mappings, no proxy selector is set on the builder.
        if (proxyMappings != null && proxyMappings.length > 0) {
            builder.proxy(new MappedProxySelector(proxyMappings));
        }
        try {
            KeyManager[] keyManagers = null;
            String clientKeystore = config.get("client-keystore");
            if (clientKeystore != null) {
                String keystorePassword = config.get("client-keystore-password");
                // The key password falls back to the keystore password when client-key-password is
                // absent.
                String keyPassword = config.get("client-key-password", keystorePassword);
                // The type comes from the file name: a path ending in .jks, in any letter case,
                // loads as JKS, and anything else loads as PKCS12.
                KeyStore keystore = KeyStore.getInstance(clientKeystore.toLowerCase().endsWith(".jks") ? "JKS" : "PKCS12");
                try (InputStream in = Files.newInputStream(Path.of(clientKeystore))) {
                    keystore.load(in, keystorePassword == null ? null : keystorePassword.toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keystore, keyPassword == null ? null : keyPassword.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            TrustManager[] trustManagers = null;
            if (config.getBoolean("disable-trust-manager", false)) {
                trustManagers = new TrustManager[] { new TrustAllManager() };
            } else {
                // Without a truststore provider or truststore, trustManagers stays null, which
                // SSLContext.init treats as the platform default trust.
                TruststoreProvider truststore = session.getProvider(TruststoreProvider.class);
                if (truststore != null && truststore.getTruststore() != null) {
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(truststore.getTruststore());
                    trustManagers = tmf.getTrustManagers();
                }
            }
            // With neither key managers nor trust managers, no context is set, so the client uses
            // the JDK default SSL context.
            if (keyManagers != null || trustManagers != null) {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keyManagers, trustManagers, null);
                builder.sslContext(context);
            }
        } catch (IOException | GeneralSecurityException e) {
            // A bad keystore path, password or format surfaces here and makes create fail. An
            // invalid proxy mapping instead throws IllegalArgumentException from the selector
            // constructor, which this catch does not wrap.
            throw new RuntimeException("Failed to configure the TLS context of the HTTP client", e);
        }
        return builder.build();
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        // Only clears the reference; providers already holding the client keep using it.
        httpClient = null;
    }

    @Override
    public String getId() {
        return "default";
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(
                new ProviderConfigProperty("establish-connection-timeout-millis", "Establish connection timeout",
                        "Timeout for establishing a connection, in milliseconds; -1 for none.", ProviderConfigProperty.INTEGER_TYPE, -1),
                new ProviderConfigProperty("socket-timeout-millis", "Socket timeout",
                        "Timeout for receiving a response, in milliseconds.", ProviderConfigProperty.INTEGER_TYPE, 5000),
                new ProviderConfigProperty("disable-cookies", "Disable cookies", "Ignore the cookies of responses.",
                        ProviderConfigProperty.BOOLEAN_TYPE, true),
                new ProviderConfigProperty("client-keystore", "Client keystore",
                        "Path of a keystore (JKS or PKCS12) with the client certificate for mutual TLS.", ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty("client-keystore-password", "Client keystore password", "Password of the client keystore.",
                        ProviderConfigProperty.PASSWORD, null),
                new ProviderConfigProperty("client-key-password", "Client key password",
                        "Password of the client key; the keystore password by default.", ProviderConfigProperty.PASSWORD, null),
                new ProviderConfigProperty("disable-trust-manager", "Disable trust manager",
                        "Accept any server certificate. Never use in production.", ProviderConfigProperty.BOOLEAN_TYPE, false),
                new ProviderConfigProperty("proxy-mappings", "Proxy mappings",
                        "Entries hostnameRegex;proxyUri (or NO_PROXY); the first entry matching the target host applies.",
                        ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null),
                new ProviderConfigProperty("max-consumed-response-size", "Max consumed response size",
                        "Largest response body read, in bytes.", ProviderConfigProperty.STRING_TYPE,
                        String.valueOf(DEFAULT_MAX_CONSUMED_RESPONSE_SIZE)));
    }

    /**
     * Maps target hosts to proxies by regex, tried in option order. patterns and proxies are
     * parallel lists with one entry per mapping.
     */
    private static class MappedProxySelector extends ProxySelector {

        private final List<Pattern> patterns = new ArrayList<>();
        private final List<Proxy> proxies = new ArrayList<>();

        MappedProxySelector(String[] mappings) {
            for (String mapping : mappings) {
                // Splits at the first semicolon, so the regex can't contain one and everything
                // after it is the proxy target. An entry without a semicolon fails the whole
                // build.
                int separator = mapping.indexOf(';');
                if (separator < 0) {
                    throw new IllegalArgumentException("Invalid proxy mapping: " + mapping);
                }
                patterns.add(Pattern.compile(mapping.substring(0, separator).trim()));
                String target = mapping.substring(separator + 1).trim();
                if ("NO_PROXY".equals(target)) {
                    proxies.add(Proxy.NO_PROXY);
                } else {
                    URI uri = URI.create(target);
                    int port = uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
                    proxies.add(new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(uri.getHost(), port)));
                }
            }
        }

        @Override
        public List<Proxy> select(URI uri) {
            // A URI with no host is matched as the empty string, so only a pattern that accepts an
            // empty string can select a proxy for it.
            String host = uri.getHost() == null ? "" : uri.getHost();
            for (int i = 0; i < patterns.size(); i++) {
                // matches() needs the whole host to match, not just part of it. The first matching
                // entry wins, and no match means a direct connection.
                if (patterns.get(i).matcher(host).matches()) {
                    return List.of(proxies.get(i));
                }
            }
            return List.of(Proxy.NO_PROXY);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        }
    }

    private static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
