/*
 * Builds a VertxHttpConfig from a SmallRye ConfigMappingContext: the context constructor walks
 * every member in a fixed order, derives its full property name from a shared name builder,
 * converts the value or builds the nested group, and stores it in a field that the matching
 * accessor returns unchanged. A conversion failure is passed to the context's problem report
 * instead of being thrown, so the remaining members are still read and the failed field keeps its
 * Java default. The static PROPERTIES map pairs each relative property name with its default
 * string, or with null when it has none, and getProperties exposes it. equals and hashCode cover
 * the same members, so two instances built from the same values compare equal and hash alike.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.vertx.http.runtime.cors.CORSConfig;
import io.smallrye.config.ConfigMapping.NamingStrategy;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Function;

/**
 * Holds one field per VertxHttpConfig member and returns it directly from the accessor. After
 * construction nothing here writes a field again, so each accessor always gives the value resolved
 * during construction.
 */
public class VertxHttpConfig$$CMImpl implements VertxHttpConfig {

    private int acceptBacklog;

    private AccessLogConfig accessLog;

    private AuthRuntimeConfig auth;

    private BodyConfig body;

    private CORSConfig cors;

    /**
     * Read from the literal path cors.enabled, not from a name built by the naming function. Its
     * default in PROPERTIES points back to the bare cors key, so it follows oldCorsEnabled unless
     * set on its own.
     */
    private boolean corsEnabled;

    private String domainSocket;

    private boolean domainSocketEnabled;

    /**
     * Filled from the nested path auth.session.encryption-key, even though it is a top-level
     * member here. It is an empty Optional when no value is configured, because PROPERTIES gives
     * it no default.
     */
    private Optional encryptionKey;

    /**
     * String-keyed map whose values are FilterConfig groups. Each key is the name segment after
     * filter., matching the filter.*.* entries in PROPERTIES.
     */
    private Map filter;

    private boolean handle100ContinueAutomatically;

    private Map header;

    private String host;

    private boolean hostEnabled;

    private boolean http2;

    private boolean http2PushEnabled;

    private Duration idleTimeout;

    private OptionalInt initialWindowSize;

    private Optional insecureRequests;

    private OptionalInt ioThreads;

    private ServerLimitsConfig limits;

    /**
     * Read from the bare cors key, the same segment that prefixes the cors group. That one name
     * therefore acts as both a boolean and a group prefix.
     */
    private boolean oldCorsEnabled;

    private int port;

    private ProxyConfig proxy;

    private Duration readTimeout;

    private boolean recordRequestStartTime;

    /**
     * String-keyed map of SameSiteCookieConfig groups, built the same way as filter and header.
     */
    private Map sameSiteCookie;

    private boolean soReusePort;

    private ServerSslConfig ssl;

    private int sslPort;

    private StaticResourcesConfig staticResources;

    private boolean tcpCork;

    private boolean tcpFastOpen;

    private boolean tcpQuickAck;

    private Optional testHost;

    private int testPort;

    private Optional testSslEnabled;

    private int testSslPort;

    private Optional tlsConfigurationName;

    private TrafficShapingConfig trafficShaping;

    private Optional unhandledErrorContentTypeDefault;

    private WebsocketServerConfig websocketServer;

    /**
     * Leaves every field at its Java default: 0 for the ints, false for the booleans and null for
     * the objects, Optionals and maps included. Accessors on such an instance can therefore return
     * null, and equals and hashCode still run because they use Objects.equals and Objects.hash.
     */
    public VertxHttpConfig$$CMImpl() {
    }

    /**
     * Needs mc to already hold the prefix of this mapping in its name builder. Each block appends
     * one member name, converts, then truncates back to that prefix. The strategy calls at the top
     * must come before propertyName() is taken, so the naming function reflects them.
     */
    public VertxHttpConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb;
        // len is the length of the caller's prefix. Every block truncates back to it, so all
        // members are resolved under the same prefix and the builder is left as it was found.
        int len = (sb = mc.getNameBuilder()).length();
        // Kebab case turns a member name such as acceptBacklog into accept-backlog, the form used
        // by the keys in PROPERTIES.
        mc.applyNamingStrategy(NamingStrategy.KEBAB_CASE);
        // Turns off bean-style getter handling, so member names reach the naming function as they
        // are written here.
        mc.applyBeanStyleGetters(false);
        // nf maps a member name to its property segment under the settings applied just above.
        // Members whose path is spelled out as a literal bypass it.
        Function nf = mc.propertyName();
        try {
            // The dot goes in only when a prefix exists. With the prefix quarkus.http the name
            // becomes quarkus.http.accept-backlog; with an empty builder it is just
            // accept-backlog, with no leading dot.
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("acceptBacklog"));
            // The cast to Integer then auto-unboxes into the int field. If the lookup returned
            // null, unboxing throws NullPointerException, which the catch below reports like any
            // other failure, leaving acceptBacklog at 0.
            acceptBacklog = (Integer) ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            // Records the failure in the context and carries on, so one bad value does not stop
            // the remaining members from being read. The field keeps whatever it held before,
            // which here is its Java default.
            mc.reportProblem(e);
        }
        // Truncation runs outside the try, so it happens after a failure too. Without it the next
        // member would be appended onto this one, giving names such as
        // quarkus.http.accept-backlog.access-log.
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("accessLog"));
            // group builds the whole nested AccessLogConfig under the current name, such as
            // quarkus.http.access-log. If that throws, accessLog stays null and accessLog()
            // returns null.
            accessLog = (AccessLogConfig) mc.new ObjectCreator(sb.toString()).group(AccessLogConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("auth"));
            auth = (AuthRuntimeConfig) mc.new ObjectCreator(sb.toString()).group(AuthRuntimeConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("body"));
            body = (BodyConfig) mc.new ObjectCreator(sb.toString()).group(BodyConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("cors"));
            // The cors group and the plain cors.enabled and cors keys read below all share the
            // cors segment. Only the group goes through nf; the other two use literal names.
            cors = (CORSConfig) mc.new ObjectCreator(sb.toString()).group(CORSConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // Appended as a literal, so the name stays cors.enabled whatever the naming function
            // does. The default ${quarkus.http.cors:false} is a property expression: it takes the
            // bare cors value when present and false otherwise.
            sb.append("cors.enabled");
            corsEnabled = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("domainSocket"));
            // A plain String lookup. PROPERTIES supplies a default socket path, so a value exists
            // even when nothing is configured.
            domainSocket = (String) ObjectCreator.value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("domainSocketEnabled"));
            domainSocketEnabled = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // The full nested path is written out here because this top-level member reads a value
            // that lives under auth.session. optionalValue returns an Optional instead of failing
            // when the property is absent.
            sb.append("auth.session.encryption-key");
            encryptionKey = (Optional) ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("filter"));
            // map(String.class, ...) gathers every key found under the filter prefix. Each entry's
            // value is a FilterConfig group built with lazyGroup from that key's sub-properties,
            // for example filter.a.matches and filter.a.order for key a.
            filter = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null)
                    .lazyGroup(FilterConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // The name is spelled out in full rather than produced by nf from the member name.
            sb.append("handle-100-continue-automatically");
            handle100ContinueAutomatically = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("header"));
            // Builds a map of HeaderConfig groups under header, in the same way as filter above.
            header = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null)
                    .lazyGroup(HeaderConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("host"));
            // PROPERTIES has null for host, so no default is supplied through this map. A null
            // result for a String does not throw, because no unboxing happens.
            host = (String) ObjectCreator.value(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("hostEnabled"));
            // Boolean results are auto-unboxed like the Integer ones, so a missing value with no
            // default becomes a NullPointerException that is reported, and the field stays false.
            hostEnabled = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("http2"));
            http2 = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("http2PushEnabled"));
            http2PushEnabled = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("idleTimeout"));
            // Converted to a Duration from strings in PROPERTIES such as 30M here and 60s for
            // read-timeout.
            idleTimeout = (Duration) ObjectCreator.value(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("initialWindowSize"));
            // Requested as OptionalInt rather than int, so this member has no primitive unboxing
            // step. PROPERTIES gives initial-window-size no default.
            initialWindowSize = (OptionalInt) ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("insecureRequests"));
            // optionalValue converts the raw string to InsecureRequests. The Optional is empty
            // when the property is absent, since PROPERTIES has no default for it.
            insecureRequests = (Optional) ObjectCreator.optionalValue(mc, sb.toString(), InsecureRequests.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("ioThreads"));
            // Same OptionalInt lookup as initialWindowSize, with no default in PROPERTIES.
            ioThreads = (OptionalInt) ObjectCreator.value(mc, sb.toString(), OptionalInt.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("limits"));
            // Builds the ServerLimitsConfig group from the limits.* keys, several of which have
            // size or count defaults in PROPERTIES.
            limits = (ServerLimitsConfig) mc.new ObjectCreator(sb.toString()).group(ServerLimitsConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            // Reads the bare cors key as a Boolean, defaulting to false in PROPERTIES.
            // cors.enabled falls back to this value through its expression default.
            sb.append("cors");
            oldCorsEnabled = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("port"));
            port = (Integer) ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("proxy"));
            // Builds the ProxyConfig group from the proxy.* keys.
            proxy = (ProxyConfig) mc.new ObjectCreator(sb.toString()).group(ProxyConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("readTimeout"));
            readTimeout = (Duration) ObjectCreator.value(mc, sb.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("recordRequestStartTime"));
            recordRequestStartTime = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("sameSiteCookie"));
            // Builds a map of SameSiteCookieConfig groups keyed by the segment after
            // same-site-cookie., as with filter and header.
            sameSiteCookie = (Map) mc.new ObjectCreator(sb.toString()).map(String.class, null, null, null, (Class<?>) null)
                    .lazyGroup(SameSiteCookieConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("soReusePort"));
            soReusePort = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("ssl"));
            // Builds the ServerSslConfig group. Its certificate.* keys mostly have no default, and
            // protocols defaults to a comma-separated list.
            ssl = (ServerSslConfig) mc.new ObjectCreator(sb.toString()).group(ServerSslConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("sslPort"));
            // Same Integer pattern as port, reading ssl-port, which defaults to 8443 in
            // PROPERTIES.
            sslPort = (Integer) ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("staticResources"));
            staticResources = (StaticResourcesConfig) mc.new ObjectCreator(sb.toString())
                    .group(StaticResourcesConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("tcpCork"));
            tcpCork = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("tcpFastOpen"));
            tcpFastOpen = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("tcpQuickAck"));
            tcpQuickAck = (Boolean) ObjectCreator.value(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("testHost"));
            // Optional String with no default, so it is empty unless configured.
            testHost = (Optional) ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("testPort"));
            // Plain int, so it relies on its PROPERTIES default of 8081 to avoid the unboxing
            // failure.
            testPort = (Integer) ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("testSslEnabled"));
            // Optional Boolean rather than boolean, so an absent value stays empty instead of
            // failing to unbox.
            testSslEnabled = (Optional) ObjectCreator.optionalValue(mc, sb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("testSslPort"));
            testSslPort = (Integer) ObjectCreator.value(mc, sb.toString(), Integer.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("tlsConfigurationName"));
            // Optional name, empty by default. This class only stores it and does not use it.
            tlsConfigurationName = (Optional) ObjectCreator.optionalValue(mc, sb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("trafficShaping"));
            // Builds the TrafficShapingConfig group. Only traffic-shaping.enabled has a default in
            // PROPERTIES.
            trafficShaping = (TrafficShapingConfig) mc.new ObjectCreator(sb.toString())
                    .group(TrafficShapingConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("unhandledErrorContentTypeDefault"));
            // Converted to PayloadHint through optionalValue, so the Optional is empty when the
            // property is not set.
            unhandledErrorContentTypeDefault = (Optional) ObjectCreator.optionalValue(mc, sb.toString(),
                    PayloadHint.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append((String) nf.apply("websocketServer"));
            // Last member in the fixed order. It builds the WebsocketServerConfig group, none of
            // whose keys have a default in PROPERTIES.
            websocketServer = (WebsocketServerConfig) mc.new ObjectCreator(sb.toString())
                    .group(WebsocketServerConfig.class).get();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Leaves the shared builder at its original length, so a caller that goes on to resolve
        // other names still has its prefix intact.
        sb.setLength(len);
    }

    @Override
    public int acceptBacklog() {
        return acceptBacklog;
    }

    @Override
    public AccessLogConfig accessLog() {
        // Returns null if building the group failed during construction, or if the no-arg
        // constructor was used.
        return accessLog;
    }

    @Override
    public AuthRuntimeConfig auth() {
        return auth;
    }

    @Override
    public BodyConfig body() {
        return body;
    }

    @Override
    public CORSConfig cors() {
        return cors;
    }

    @Override
    public boolean corsEnabled() {
        // Returns the value resolved from cors.enabled, which, unless set directly, mirrors
        // oldCorsEnabled through the expression default.
        return corsEnabled;
    }

    @Override
    public String domainSocket() {
        return domainSocket;
    }

    @Override
    public boolean domainSocketEnabled() {
        return domainSocketEnabled;
    }

    @Override
    public Optional encryptionKey() {
        // Returns an Optional, but the declared type is raw, so callers must cast the contents to
        // String themselves.
        return encryptionKey;
    }

    @Override
    public Map filter() {
        // Returns the map exactly as built, keyed by filter name. It is null if building the map
        // failed.
        return filter;
    }

    @Override
    public boolean handle100ContinueAutomatically() {
        return handle100ContinueAutomatically;
    }

    @Override
    public Map header() {
        return header;
    }

    @Override
    public String host() {
        return host;
    }

    @Override
    public boolean hostEnabled() {
        return hostEnabled;
    }

    @Override
    public boolean http2() {
        return http2;
    }

    @Override
    public boolean http2PushEnabled() {
        return http2PushEnabled;
    }

    @Override
    public Duration idleTimeout() {
        return idleTimeout;
    }

    @Override
    public OptionalInt initialWindowSize() {
        return initialWindowSize;
    }

    @Override
    public Optional insecureRequests() {
        return insecureRequests;
    }

    @Override
    public OptionalInt ioThreads() {
        return ioThreads;
    }

    @Override
    public ServerLimitsConfig limits() {
        return limits;
    }

    @Override
    public boolean oldCorsEnabled() {
        // Returns the boolean read from the bare cors key.
        return oldCorsEnabled;
    }

    @Override
    public int port() {
        return port;
    }

    @Override
    public ProxyConfig proxy() {
        return proxy;
    }

    @Override
    public Duration readTimeout() {
        return readTimeout;
    }

    @Override
    public boolean recordRequestStartTime() {
        return recordRequestStartTime;
    }

    @Override
    public Map sameSiteCookie() {
        return sameSiteCookie;
    }

    @Override
    public boolean soReusePort() {
        return soReusePort;
    }

    @Override
    public ServerSslConfig ssl() {
        return ssl;
    }

    @Override
    public int sslPort() {
        return sslPort;
    }

    @Override
    public StaticResourcesConfig staticResources() {
        return staticResources;
    }

    @Override
    public boolean tcpCork() {
        return tcpCork;
    }

    @Override
    public boolean tcpFastOpen() {
        return tcpFastOpen;
    }

    @Override
    public boolean tcpQuickAck() {
        return tcpQuickAck;
    }

    @Override
    public Optional testHost() {
        return testHost;
    }

    @Override
    public int testPort() {
        return testPort;
    }

    @Override
    public Optional testSslEnabled() {
        return testSslEnabled;
    }

    @Override
    public int testSslPort() {
        return testSslPort;
    }

    @Override
    public Optional tlsConfigurationName() {
        return tlsConfigurationName;
    }

    @Override
    public TrafficShapingConfig trafficShaping() {
        return trafficShaping;
    }

    @Override
    public Optional unhandledErrorContentTypeDefault() {
        return unhandledErrorContentTypeDefault;
    }

    @Override
    public WebsocketServerConfig websocketServer() {
        return websocketServer;
    }

    /**
     * Returns the static PROPERTIES instance itself, not a copy, so every caller sees the same
     * map.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * The initial capacity of 250 rounds up to a table of 256 with a resize threshold of 192. The
     * 187 entries put below therefore fit without rehashing.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(250);

    static {
        // Keys are relative to the mapping prefix and written in kebab case, matching the names
        // the constructor builds. A * segment stands for any map key, and [*] for any indexed list
        // element.
        PROPERTIES.put("accept-backlog", "-1");
        PROPERTIES.put("access-log.base-file-name", "quarkus");
        PROPERTIES.put("access-log.category", "io.quarkus.http.access-log");
        PROPERTIES.put("access-log.consolidate-rerouted-requests", "false");
        PROPERTIES.put("access-log.enabled", "false");
        // A null value marks a known property with no default. HashMap accepts it, so the key is
        // still present with a null value.
        PROPERTIES.put("access-log.exclude-pattern", null);
        PROPERTIES.put("access-log.log-directory", null);
        PROPERTIES.put("access-log.log-suffix", ".log");
        PROPERTIES.put("access-log.log-to-file", "false");
        PROPERTIES.put("access-log.masked-cookies", null);
        // Each list-valued property has two entries: the plain name for a comma-separated value
        // and the [*] name for an indexed element.
        PROPERTIES.put("access-log.masked-cookies[*]", null);
        PROPERTIES.put("access-log.masked-headers", null);
        PROPERTIES.put("access-log.masked-headers[*]", null);
        PROPERTIES.put("access-log.pattern", "common");
        PROPERTIES.put("access-log.rotate", "true");
        PROPERTIES.put("auth.certificate-role-attribute", "CN");
        PROPERTIES.put("auth.certificate-role-properties", null);
        PROPERTIES.put("auth.form.cookie-domain", null);
        PROPERTIES.put("auth.form.cookie-max-age", null);
        PROPERTIES.put("auth.form.cookie-name", "quarkus-credential");
        PROPERTIES.put("auth.form.cookie-path", "/");
        PROPERTIES.put("auth.form.cookie-same-site", "strict");
        PROPERTIES.put("auth.form.error-page", "/error.html");
        PROPERTIES.put("auth.form.http-only-cookie", "false");
        PROPERTIES.put("auth.form.landing-page", "/index.html");
        PROPERTIES.put("auth.form.location-cookie", "quarkus-redirect-location");
        PROPERTIES.put("auth.form.login-page", "/login.html");
        // An ISO-8601 duration string, the same form used by auth.form.timeout below.
        PROPERTIES.put("auth.form.new-cookie-interval", "PT1M");
        PROPERTIES.put("auth.form.password-parameter", "j_password");
        PROPERTIES.put("auth.form.post-location", "/j_security_check");
        PROPERTIES.put("auth.form.redirect-after-login", "true");
        PROPERTIES.put("auth.form.timeout", "PT30M");
        PROPERTIES.put("auth.form.username-parameter", "j_username");
        PROPERTIES.put("auth.inclusive", "false");
        PROPERTIES.put("auth.inclusive-mode", "strict");
        // Entries under auth.permission.* and auth.policy.* give defaults that apply to every
        // named permission or policy entry, not to one fixed key.
        PROPERTIES.put("auth.permission.*.applies-to", "ALL");
        PROPERTIES.put("auth.permission.*.auth-mechanism", null);
        PROPERTIES.put("auth.permission.*.enabled", null);
        PROPERTIES.put("auth.permission.*.methods", null);
        PROPERTIES.put("auth.permission.*.methods[*]", null);
        PROPERTIES.put("auth.permission.*.paths", null);
        PROPERTIES.put("auth.permission.*.paths[*]", null);
        PROPERTIES.put("auth.permission.*.policy", null);
        PROPERTIES.put("auth.permission.*.shared", "false");
        PROPERTIES.put("auth.policy.*.permission-class", "io.quarkus.security.StringPermission");
        PROPERTIES.put("auth.policy.*.permissions.*", null);
        PROPERTIES.put("auth.policy.*.permissions.*[*]", null);
        PROPERTIES.put("auth.policy.*.roles-allowed", "**");
        PROPERTIES.put("auth.policy.*.roles-allowed[*]", null);
        PROPERTIES.put("auth.policy.*.roles.*", null);
        PROPERTIES.put("auth.policy.*.roles.*[*]", null);
        PROPERTIES.put("auth.realm", null);
        PROPERTIES.put("auth.roles-mapping.*", null);
        PROPERTIES.put("auth.roles-mapping.*[*]", null);
        // Matches the literal nested path the constructor uses for encryptionKey. It has no
        // default, so that Optional is empty unless configured.
        PROPERTIES.put("auth.session.encryption-key", null);
        PROPERTIES.put("body.delete-uploaded-files-on-end", "true");
        PROPERTIES.put("body.handle-file-uploads", "true");
        PROPERTIES.put("body.merge-form-attributes", "true");
        PROPERTIES.put("body.multipart.file-content-types", null);
        PROPERTIES.put("body.multipart.file-content-types[*]", null);
        PROPERTIES.put("body.preallocate-body-buffer", "false");
        // Holds an expression that is expanded from the java.io.tmpdir system property. For
        // example, if that property is /tmp, the result is /tmp/uploads.
        PROPERTIES.put("body.uploads-directory", "${java.io.tmpdir}/uploads");
        // Both the default for oldCorsEnabled and the source that the cors.enabled expression on
        // the next entries falls back to.
        PROPERTIES.put("cors", "false");
        PROPERTIES.put("cors.access-control-allow-credentials", null);
        PROPERTIES.put("cors.access-control-max-age", null);
        // The part after the colon is the fallback: when quarkus.http.cors is not set, the
        // expression resolves to false.
        PROPERTIES.put("cors.enabled", "${quarkus.http.cors:false}");
        PROPERTIES.put("cors.exposed-headers", null);
        PROPERTIES.put("cors.exposed-headers[*]", null);
        PROPERTIES.put("cors.headers", null);
        PROPERTIES.put("cors.headers[*]", null);
        PROPERTIES.put("cors.methods", null);
        PROPERTIES.put("cors.methods[*]", null);
        PROPERTIES.put("cors.origins", null);
        PROPERTIES.put("cors.origins[*]", null);
        PROPERTIES.put("domain-socket", "/var/run/io.quarkus.app.socket");
        PROPERTIES.put("domain-socket-enabled", "false");
        // Sub-keys of each named filter, so a key such as filter.x.order is covered by
        // filter.*.order.
        PROPERTIES.put("filter.*.header.*", null);
        PROPERTIES.put("filter.*.matches", null);
        PROPERTIES.put("filter.*.methods", null);
        PROPERTIES.put("filter.*.methods[*]", null);
        PROPERTIES.put("filter.*.order", null);
        PROPERTIES.put("handle-100-continue-automatically", "false");
        PROPERTIES.put("header.*.methods", null);
        PROPERTIES.put("header.*.methods[*]", null);
        PROPERTIES.put("header.*.path", "/*");
        PROPERTIES.put("header.*.value", null);
        PROPERTIES.put("host", null);
        PROPERTIES.put("host-enabled", "true");
        PROPERTIES.put("http2", "true");
        PROPERTIES.put("http2-push-enabled", "true");
        // Duration defaults appear in more than one style: this one, 60s for read-timeout, 30S and
        // 24H for static resources, and PT-prefixed values for form auth.
        PROPERTIES.put("idle-timeout", "30M");
        PROPERTIES.put("initial-window-size", null);
        PROPERTIES.put("insecure-requests", null);
        PROPERTIES.put("io-threads", null);
        PROPERTIES.put("limits.header-table-size", null);
        PROPERTIES.put("limits.max-body-size", "10240K");
        PROPERTIES.put("limits.max-chunk-size", "8192");
        PROPERTIES.put("limits.max-concurrent-streams", null);
        PROPERTIES.put("limits.max-connections", null);
        PROPERTIES.put("limits.max-form-attribute-size", "2048");
        PROPERTIES.put("limits.max-form-buffered-bytes", "1K");
        PROPERTIES.put("limits.max-form-fields", "256");
        PROPERTIES.put("limits.max-frame-size", null);
        PROPERTIES.put("limits.max-header-list-size", null);
        PROPERTIES.put("limits.max-header-size", "20K");
        PROPERTIES.put("limits.max-initial-line-length", "4096");
        PROPERTIES.put("limits.max-parameters", "1000");
        PROPERTIES.put("limits.rst-flood-max-rst-frame-per-window", null);
        PROPERTIES.put("limits.rst-flood-window-duration", null);
        // The int members port, ssl-port, test-port, test-ssl-port and accept-backlog all have
        // defaults here. That keeps the constructor's unboxing from failing when they are not
        // configured.
        PROPERTIES.put("port", "8080");
        PROPERTIES.put("proxy.allow-forwarded", "false");
        PROPERTIES.put("proxy.allow-x-forwarded", null);
        PROPERTIES.put("proxy.enable-forwarded-host", "false");
        PROPERTIES.put("proxy.enable-forwarded-prefix", "false");
        PROPERTIES.put("proxy.enable-trusted-proxy-header", "false");
        PROPERTIES.put("proxy.forwarded-host-header", "X-Forwarded-Host");
        PROPERTIES.put("proxy.forwarded-precedence", "forwarded");
        PROPERTIES.put("proxy.forwarded-prefix-header", "X-Forwarded-Prefix");
        PROPERTIES.put("proxy.proxy-address-forwarding", "false");
        PROPERTIES.put("proxy.strict-forwarded-control", "true");
        PROPERTIES.put("proxy.trusted-proxies", null);
        PROPERTIES.put("proxy.trusted-proxies[*]", null);
        PROPERTIES.put("proxy.use-proxy-protocol", "false");
        PROPERTIES.put("read-timeout", "60s");
        PROPERTIES.put("record-request-start-time", "false");
        PROPERTIES.put("same-site-cookie.*.add-secure-for-none", "true");
        PROPERTIES.put("same-site-cookie.*.case-sensitive", "false");
        PROPERTIES.put("same-site-cookie.*.enable-client-checker", "true");
        PROPERTIES.put("same-site-cookie.*.value", null);
        PROPERTIES.put("so-reuse-port", "false");
        PROPERTIES.put("ssl-port", "8443");
        PROPERTIES.put("ssl.certificate.credentials-provider", null);
        PROPERTIES.put("ssl.certificate.credentials-provider-name", null);
        PROPERTIES.put("ssl.certificate.files", null);
        PROPERTIES.put("ssl.certificate.files[*]", null);
        PROPERTIES.put("ssl.certificate.key-files", null);
        PROPERTIES.put("ssl.certificate.key-files[*]", null);
        PROPERTIES.put("ssl.certificate.key-store-alias", null);
        PROPERTIES.put("ssl.certificate.key-store-alias-password", null);
        PROPERTIES.put("ssl.certificate.key-store-alias-password-key", null);
        PROPERTIES.put("ssl.certificate.key-store-file", null);
        PROPERTIES.put("ssl.certificate.key-store-file-type", null);
        PROPERTIES.put("ssl.certificate.key-store-key-alias", null);
        PROPERTIES.put("ssl.certificate.key-store-key-password", null);
        PROPERTIES.put("ssl.certificate.key-store-key-password-key", null);
        PROPERTIES.put("ssl.certificate.key-store-password", null);
        PROPERTIES.put("ssl.certificate.key-store-password-key", null);
        PROPERTIES.put("ssl.certificate.key-store-provider", null);
        PROPERTIES.put("ssl.certificate.reload-period", null);
        PROPERTIES.put("ssl.certificate.trust-store-cert-alias", null);
        PROPERTIES.put("ssl.certificate.trust-store-file", null);
        PROPERTIES.put("ssl.certificate.trust-store-file-type", null);
        PROPERTIES.put("ssl.certificate.trust-store-files", null);
        PROPERTIES.put("ssl.certificate.trust-store-files[*]", null);
        PROPERTIES.put("ssl.certificate.trust-store-password", null);
        PROPERTIES.put("ssl.certificate.trust-store-password-key", null);
        PROPERTIES.put("ssl.certificate.trust-store-provider", null);
        PROPERTIES.put("ssl.cipher-suites", null);
        PROPERTIES.put("ssl.cipher-suites[*]", null);
        // A comma-separated default that the protocols list member of the ssl group reads.
        PROPERTIES.put("ssl.protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("ssl.protocols[*]", null);
        PROPERTIES.put("ssl.sni", "false");
        PROPERTIES.put("static-resources.cache-entry-timeout", "30S");
        PROPERTIES.put("static-resources.caching-enabled", "true");
        PROPERTIES.put("static-resources.content-encoding", "UTF-8");
        PROPERTIES.put("static-resources.enable-range-support", "true");
        PROPERTIES.put("static-resources.include-hidden", "true");
        PROPERTIES.put("static-resources.index-page", "index.html");
        PROPERTIES.put("static-resources.max-age", "24H");
        PROPERTIES.put("static-resources.max-cache-size", "10000");
        PROPERTIES.put("tcp-cork", "false");
        PROPERTIES.put("tcp-fast-open", "false");
        PROPERTIES.put("tcp-quick-ack", "false");
        PROPERTIES.put("test-host", null);
        // Used by the plain int member testPort, so this default keeps that member from failing to
        // unbox when unset.
        PROPERTIES.put("test-port", "8081");
        PROPERTIES.put("test-ssl-enabled", null);
        PROPERTIES.put("test-ssl-port", "8444");
        PROPERTIES.put("tls-configuration-name", null);
        PROPERTIES.put("traffic-shaping.check-interval", null);
        PROPERTIES.put("traffic-shaping.enabled", "false");
        PROPERTIES.put("traffic-shaping.inbound-global-bandwidth", null);
        PROPERTIES.put("traffic-shaping.max-delay", null);
        PROPERTIES.put("traffic-shaping.outbound-global-bandwidth", null);
        PROPERTIES.put("traffic-shaping.peak-outbound-global-bandwidth", null);
        // No default, so unhandledErrorContentTypeDefault stays an empty Optional unless
        // configured.
        PROPERTIES.put("unhandled-error-content-type-default", null);
        PROPERTIES.put("websocket-server.max-frame-size", null);
        PROPERTIES.put("websocket-server.max-message-size", null);
    }

    /**
     * Two instances are equal only when they are of exactly this class and every member matches.
     * An object of another VertxHttpConfig implementation is never equal, even if its values are
     * the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison, rather than instanceof, rules out subclasses as well as null.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VertxHttpConfig$$CMImpl impl = (VertxHttpConfig$$CMImpl) o;
        // Primitive members compare with ==, and reference members with Objects.equals, so two
        // null fields count as equal. Nested groups and maps are compared through their own
        // equals.
        return acceptBacklog() == impl.acceptBacklog() &&
                Objects.equals(accessLog(), impl.accessLog()) &&
                Objects.equals(auth(), impl.auth()) &&
                Objects.equals(body(), impl.body()) &&
                Objects.equals(cors(), impl.cors()) &&
                corsEnabled() == impl.corsEnabled() &&
                Objects.equals(domainSocket(), impl.domainSocket()) &&
                domainSocketEnabled() == impl.domainSocketEnabled() &&
                Objects.equals(encryptionKey(), impl.encryptionKey()) &&
                Objects.equals(filter(), impl.filter()) &&
                handle100ContinueAutomatically() == impl.handle100ContinueAutomatically() &&
                Objects.equals(header(), impl.header()) &&
                Objects.equals(host(), impl.host()) &&
                hostEnabled() == impl.hostEnabled() &&
                http2() == impl.http2() &&
                http2PushEnabled() == impl.http2PushEnabled() &&
                Objects.equals(idleTimeout(), impl.idleTimeout()) &&
                Objects.equals(initialWindowSize(), impl.initialWindowSize()) &&
                Objects.equals(insecureRequests(), impl.insecureRequests()) &&
                Objects.equals(ioThreads(), impl.ioThreads()) &&
                Objects.equals(limits(), impl.limits()) &&
                oldCorsEnabled() == impl.oldCorsEnabled() &&
                port() == impl.port() &&
                Objects.equals(proxy(), impl.proxy()) &&
                Objects.equals(readTimeout(), impl.readTimeout()) &&
                recordRequestStartTime() == impl.recordRequestStartTime() &&
                Objects.equals(sameSiteCookie(), impl.sameSiteCookie()) &&
                soReusePort() == impl.soReusePort() &&
                Objects.equals(ssl(), impl.ssl()) &&
                sslPort() == impl.sslPort() &&
                Objects.equals(staticResources(), impl.staticResources()) &&
                tcpCork() == impl.tcpCork() &&
                tcpFastOpen() == impl.tcpFastOpen() &&
                tcpQuickAck() == impl.tcpQuickAck() &&
                Objects.equals(testHost(), impl.testHost()) &&
                testPort() == impl.testPort() &&
                Objects.equals(testSslEnabled(), impl.testSslEnabled()) &&
                testSslPort() == impl.testSslPort() &&
                Objects.equals(tlsConfigurationName(), impl.tlsConfigurationName()) &&
                Objects.equals(trafficShaping(), impl.trafficShaping()) &&
                Objects.equals(unhandledErrorContentTypeDefault(), impl.unhandledErrorContentTypeDefault()) &&
                Objects.equals(websocketServer(), impl.websocketServer());
    }

    /**
     * Hashes the same members that equals compares, so instances that are equal always give the
     * same hash.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives into an array and accepts null fields. The fields read
        // here are the ones the accessors in equals return, which keeps the two methods
        // consistent.
        return Objects.hash(acceptBacklog, accessLog, auth, body, cors, corsEnabled, domainSocket, domainSocketEnabled,
                encryptionKey, filter, handle100ContinueAutomatically, header, host, hostEnabled, http2, http2PushEnabled,
                idleTimeout, initialWindowSize, insecureRequests, ioThreads, limits, oldCorsEnabled, port, proxy, readTimeout,
                recordRequestStartTime, sameSiteCookie, soReusePort, ssl, sslPort, staticResources, tcpCork, tcpFastOpen,
                tcpQuickAck, testHost, testPort, testSslEnabled, testSslPort, tlsConfigurationName, trafficShaping,
                unhandledErrorContentTypeDefault, websocketServer);
    }
}
