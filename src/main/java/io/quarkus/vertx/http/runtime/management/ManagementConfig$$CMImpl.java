/*
 * Binds the management-interface settings from a SmallRye ConfigMappingContext into plain fields
 * and serves them through the ManagementConfig accessors. The context constructor reads each of
 * the 17 properties in turn under one shared name builder, converting simple values and building
 * nested groups and maps through the context's ObjectCreator. A failure on one property is handed
 * to the context instead of being thrown, so the remaining properties are still read. The static
 * PROPERTIES table lists every relative key this mapping knows, with its default text or null when
 * there is none. equals and hashCode cover the same 17 values.
 */
package io.quarkus.vertx.http.runtime.management;

import io.quarkus.vertx.http.runtime.BodyConfig;
import io.quarkus.vertx.http.runtime.FilterConfig;
import io.quarkus.vertx.http.runtime.HeaderConfig;
import io.quarkus.vertx.http.runtime.ProxyConfig;
import io.quarkus.vertx.http.runtime.ServerLimitsConfig;
import io.quarkus.vertx.http.runtime.ServerSslConfig;
import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Each instance holds values resolved once at construction; the accessors return the stored fields
 * and never consult the configuration again.
 */
public class ManagementConfig$$CMImpl implements ManagementConfig {
    /**
     * The number of connections to backlog.
     */
    private int acceptBacklog;
    /**
     * Nested auth group built under the "auth" prefix; it stays null if building it raised a
     * RuntimeException, because that exception is only reported.
     */
    private ManagementRuntimeAuthConfig auth;
    private BodyConfig body;
    /**
     * Socket path, filled from the "domain-socket" key, whose default is listed in PROPERTIES.
     */
    private String domainSocket;
    /**
     * Whether or not domain socket is enabled on Management interface.
     */
    private boolean domainSocketEnabled;
    /**
     * Filter configuration, keyed by name
     */
    private Map filter;
    /**
     * Automatically send a 100-Continue
     */
    private boolean handle100ContinueAutomatically;
    /**
     * Resource specific configuration wrapper to allow configuring paths
     */
    private Map header;
    /**
     * The HTTP host
     */
    private String host;
    /**
     * Whether or not host:port pair is enabled on Management interface.
     */
    private boolean hostEnabled;
    /**
     * The HTTP connection idle timeout
     */
    private Duration idleTimeout;
    /**
     * Server limits group read from keys under "limits.", such as "limits.max-body-size".
     */
    private ServerLimitsConfig limits;
    /**
     * The HTTP management port
     */
    private int port;
    /**
     * Proxy handling group read from keys under "proxy.".
     */
    private ProxyConfig proxy;
    /**
     * TLS settings group read from keys under "ssl.", including the nested "ssl.certificate."
     * keys.
     */
    private ServerSslConfig ssl;
    /**
     * The HTTP(s) test port
     */
    private int testPort;
    /**
     * The name of the TLS configuration to be used.
     */
    private Optional tlsConfigurationName;

    /**
     * Keys are relative to this mapping's prefix; a null value marks a key that exists but has no
     * default. The capacity 138 is at least 103 / 0.75, so the 103 entries put below fit without a
     * rehash.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(138);
    static {
        PROPERTIES.put("accept-backlog","-1");
        // A "*" segment stands for a name chosen by the user, so this one entry covers the
        // applies-to key of every named permission.
        PROPERTIES.put("auth.permission.*.applies-to","ALL");
        PROPERTIES.put("auth.permission.*.auth-mechanism",null);
        PROPERTIES.put("auth.permission.*.enabled",null);
        PROPERTIES.put("auth.permission.*.methods",null);
        PROPERTIES.put("auth.permission.*.methods[*]",null);
        PROPERTIES.put("auth.permission.*.paths",null);
        PROPERTIES.put("auth.permission.*.paths[*]",null);
        PROPERTIES.put("auth.permission.*.policy",null);
        PROPERTIES.put("auth.permission.*.shared","false");
        PROPERTIES.put("auth.policy.*.permission-class","io.quarkus.security.StringPermission");
        PROPERTIES.put("auth.policy.*.permissions.*",null);
        PROPERTIES.put("auth.policy.*.permissions.*[*]",null);
        PROPERTIES.put("auth.policy.*.roles-allowed","**");
        PROPERTIES.put("auth.policy.*.roles-allowed[*]",null);
        PROPERTIES.put("auth.policy.*.roles.*",null);
        PROPERTIES.put("auth.policy.*.roles.*[*]",null);
        PROPERTIES.put("auth.roles-mapping.*",null);
        PROPERTIES.put("auth.roles-mapping.*[*]",null);
        PROPERTIES.put("body.delete-uploaded-files-on-end","true");
        PROPERTIES.put("body.handle-file-uploads","true");
        PROPERTIES.put("body.merge-form-attributes","true");
        PROPERTIES.put("body.multipart.file-content-types",null);
        PROPERTIES.put("body.multipart.file-content-types[*]",null);
        PROPERTIES.put("body.preallocate-body-buffer","false");
        // The default holds a ${...} expression that is left for the configuration lookup to
        // expand; it is not resolved here.
        PROPERTIES.put("body.uploads-directory","${java.io.tmpdir}/uploads");
        PROPERTIES.put("domain-socket","/var/run/io.quarkus.management.socket");
        PROPERTIES.put("domain-socket-enabled","false");
        PROPERTIES.put("filter.*.header.*",null);
        PROPERTIES.put("filter.*.matches",null);
        PROPERTIES.put("filter.*.methods",null);
        PROPERTIES.put("filter.*.methods[*]",null);
        PROPERTIES.put("filter.*.order",null);
        PROPERTIES.put("handle-100-continue-automatically","false");
        PROPERTIES.put("header.*.methods",null);
        PROPERTIES.put("header.*.methods[*]",null);
        PROPERTIES.put("header.*.path","/*");
        PROPERTIES.put("header.*.value",null);
        PROPERTIES.put("host",null);
        PROPERTIES.put("host-enabled","true");
        PROPERTIES.put("idle-timeout","30M");
        PROPERTIES.put("limits.header-table-size",null);
        PROPERTIES.put("limits.max-body-size","10240K");
        PROPERTIES.put("limits.max-chunk-size","8192");
        PROPERTIES.put("limits.max-concurrent-streams",null);
        PROPERTIES.put("limits.max-connections",null);
        PROPERTIES.put("limits.max-form-attribute-size","2048");
        PROPERTIES.put("limits.max-form-buffered-bytes","1K");
        PROPERTIES.put("limits.max-form-fields","256");
        PROPERTIES.put("limits.max-frame-size",null);
        PROPERTIES.put("limits.max-header-list-size",null);
        PROPERTIES.put("limits.max-header-size","20K");
        PROPERTIES.put("limits.max-initial-line-length","4096");
        PROPERTIES.put("limits.max-parameters","1000");
        PROPERTIES.put("limits.rst-flood-max-rst-frame-per-window",null);
        PROPERTIES.put("limits.rst-flood-window-duration",null);
        PROPERTIES.put("port","9000");
        PROPERTIES.put("proxy.allow-forwarded","false");
        PROPERTIES.put("proxy.allow-x-forwarded",null);
        PROPERTIES.put("proxy.enable-forwarded-host","false");
        PROPERTIES.put("proxy.enable-forwarded-prefix","false");
        PROPERTIES.put("proxy.enable-trusted-proxy-header","false");
        PROPERTIES.put("proxy.forwarded-host-header","X-Forwarded-Host");
        PROPERTIES.put("proxy.forwarded-precedence","forwarded");
        PROPERTIES.put("proxy.forwarded-prefix-header","X-Forwarded-Prefix");
        PROPERTIES.put("proxy.proxy-address-forwarding","false");
        PROPERTIES.put("proxy.strict-forwarded-control","true");
        PROPERTIES.put("proxy.trusted-proxies",null);
        PROPERTIES.put("proxy.trusted-proxies[*]",null);
        PROPERTIES.put("proxy.use-proxy-protocol","false");
        PROPERTIES.put("ssl.certificate.credentials-provider",null);
        PROPERTIES.put("ssl.certificate.credentials-provider-name",null);
        PROPERTIES.put("ssl.certificate.files",null);
        PROPERTIES.put("ssl.certificate.files[*]",null);
        PROPERTIES.put("ssl.certificate.key-files",null);
        PROPERTIES.put("ssl.certificate.key-files[*]",null);
        PROPERTIES.put("ssl.certificate.key-store-alias",null);
        PROPERTIES.put("ssl.certificate.key-store-alias-password",null);
        PROPERTIES.put("ssl.certificate.key-store-alias-password-key",null);
        PROPERTIES.put("ssl.certificate.key-store-file",null);
        PROPERTIES.put("ssl.certificate.key-store-file-type",null);
        PROPERTIES.put("ssl.certificate.key-store-key-alias",null);
        PROPERTIES.put("ssl.certificate.key-store-key-password",null);
        PROPERTIES.put("ssl.certificate.key-store-key-password-key",null);
        PROPERTIES.put("ssl.certificate.key-store-password",null);
        PROPERTIES.put("ssl.certificate.key-store-password-key",null);
        PROPERTIES.put("ssl.certificate.key-store-provider",null);
        PROPERTIES.put("ssl.certificate.reload-period",null);
        PROPERTIES.put("ssl.certificate.trust-store-cert-alias",null);
        PROPERTIES.put("ssl.certificate.trust-store-file",null);
        PROPERTIES.put("ssl.certificate.trust-store-file-type",null);
        PROPERTIES.put("ssl.certificate.trust-store-files",null);
        PROPERTIES.put("ssl.certificate.trust-store-files[*]",null);
        PROPERTIES.put("ssl.certificate.trust-store-password",null);
        PROPERTIES.put("ssl.certificate.trust-store-password-key",null);
        PROPERTIES.put("ssl.certificate.trust-store-provider",null);
        PROPERTIES.put("ssl.cipher-suites",null);
        PROPERTIES.put("ssl.cipher-suites[*]",null);
        // A single comma-separated default; the separate "[*]" entry below covers the indexed form
        // of the same list.
        PROPERTIES.put("ssl.protocols","TLSv1.3,TLSv1.2");
        PROPERTIES.put("ssl.protocols[*]",null);
        PROPERTIES.put("ssl.sni","false");
        PROPERTIES.put("test-port","9001");
        PROPERTIES.put("tls-configuration-name",null);
    }

    /**
     * Leaves primitives at 0 or false and references at null, because nothing is read from
     * configuration.
     */
    public ManagementConfig$$CMImpl() {
    }

    @SuppressWarnings("unchecked")
    public ManagementConfig$$CMImpl(final ConfigMappingContext context) {
        // ni is the context's shared name builder, and _l records its starting length so each
        // property can append its own segment and then be cut back to the caller's prefix.
        final StringBuilder ni = context.getNameBuilder();
        final int _l = ni.length();
        // Kebab case makes __fn turn a method name such as "acceptBacklog" into "accept-backlog",
        // matching the keys in PROPERTIES; with a prefix "p" the lookup name becomes
        // "p.accept-backlog".
        context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        context.applyBeanStyleGetters(false);
        Function<String, String> __fn = context.propertyName();
        try {
            // The dot is added only when a prefix exists, so at the root the name is just
            // "accept-backlog" rather than ".accept-backlog".
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("acceptBacklog"));
            // value returns a boxed Integer; if it comes back null, intValue throws a
            // NullPointerException, which the catch reports, and the field keeps 0.
            this.acceptBacklog = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), Integer.class, null).intValue();
        } catch (RuntimeException __e) {
            // Reporting instead of rethrowing lets the constructor continue, so one bad property
            // does not stop the others from being read and reported.
            context.reportProblem(__e);
        }
        // Truncating back to _l is needed before the next property; without it the next name would
        // be built on top of "accept-backlog".
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("auth"));
            // group builds a ManagementRuntimeAuthConfig whose own properties are read under the
            // name built so far, e.g. "auth.policy.*.roles-allowed".
            this.auth = (ManagementRuntimeAuthConfig) context.new ObjectCreator(ni.toString()).group(ManagementRuntimeAuthConfig.class).get();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("body"));
            this.body = (BodyConfig) context.new ObjectCreator(ni.toString()).group(BodyConfig.class).get();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("domainSocket"));
            // Read as a plain String, so the default path from PROPERTIES applies when the key is
            // unset.
            this.domainSocket = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), String.class, null);
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("domainSocketEnabled"));
            // Same unboxing path as acceptBacklog: a missing value ends in a reported exception
            // and the field stays false.
            this.domainSocketEnabled = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("filter"));
            // Map keyed by String, with FilterConfig values created through lazyGroup; going by
            // the "filter.*.order" pattern, a key such as "filter.a.order" belongs to the entry
            // named "a".
            this.filter = (Map) context.new ObjectCreator(ni.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(FilterConfig.class).get();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            // The segment is appended as a literal instead of going through __fn, so the name is
            // exactly "handle-100-continue-automatically", as listed in PROPERTIES.
            ni.append("handle-100-continue-automatically");
            this.handle100ContinueAutomatically = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("header"));
            this.header = (Map) context.new ObjectCreator(ni.toString()).map(String.class, null, null, null, (Class<?>) null).lazyGroup(HeaderConfig.class).get();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("host"));
            // PROPERTIES gives "host" no default, so the value passed to this field can be null.
            this.host = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), String.class, null);
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("hostEnabled"));
            this.hostEnabled = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("idleTimeout"));
            // The text value, such as the "30M" default, is converted to a java.time.Duration by
            // the context; a value it cannot convert is reported and leaves the field null.
            this.idleTimeout = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), Duration.class, null);
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("limits"));
            this.limits = (ServerLimitsConfig) context.new ObjectCreator(ni.toString()).group(ServerLimitsConfig.class).get();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("port"));
            // Read as an Integer and unboxed; the default from PROPERTIES is "9000".
            this.port = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), Integer.class, null).intValue();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("proxy"));
            this.proxy = (ProxyConfig) context.new ObjectCreator(ni.toString()).group(ProxyConfig.class).get();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("ssl"));
            this.ssl = (ServerSslConfig) context.new ObjectCreator(ni.toString()).group(ServerSslConfig.class).get();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("testPort"));
            // Separate port for tests, defaulting to "9001", read the same way as port.
            this.testPort = ConfigMappingContext.ObjectCreator.value(context, ni.toString(), Integer.class, null).intValue();
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        ni.setLength(_l);
        try {
            if (ni.length() != 0) ni.append('.');
            ni.append(__fn.apply("tlsConfigurationName"));
            // optionalValue yields an Optional instead of a raw String, so with the null default
            // in PROPERTIES an unset key gives an empty Optional rather than null.
            this.tlsConfigurationName = ConfigMappingContext.ObjectCreator.optionalValue(context, ni.toString(), String.class, null);
        } catch (RuntimeException __e) {
            context.reportProblem(__e);
        }
        // The final reset hands the shared builder back to the caller with its original length, so
        // the caller's own name building is unaffected.
        ni.setLength(_l);
    }

    public int acceptBacklog() {
        return acceptBacklog;
    }

    public ManagementRuntimeAuthConfig auth() {
        return auth;
    }

    public BodyConfig body() {
        return body;
    }

    public String domainSocket() {
        return domainSocket;
    }

    public boolean domainSocketEnabled() {
        return domainSocketEnabled;
    }

    /**
     * Raw Map whose values are the FilterConfig groups built in the constructor; it is null if
     * building the map raised an exception.
     */
    public Map filter() {
        return filter;
    }

    public boolean handle100ContinueAutomatically() {
        return handle100ContinueAutomatically;
    }

    /**
     * Raw Map of HeaderConfig groups, keyed by the user-chosen header name.
     */
    public Map header() {
        return header;
    }

    public String host() {
        return host;
    }

    public boolean hostEnabled() {
        return hostEnabled;
    }

    public Duration idleTimeout() {
        return idleTimeout;
    }

    public ServerLimitsConfig limits() {
        return limits;
    }

    public int port() {
        return port;
    }

    public ProxyConfig proxy() {
        return proxy;
    }

    public ServerSslConfig ssl() {
        return ssl;
    }

    public int testPort() {
        return testPort;
    }

    /**
     * Raw Optional; when present it holds the String read for "tls-configuration-name".
     */
    public Optional tlsConfigurationName() {
        return tlsConfigurationName;
    }

    /**
     * Returns the static map itself, not a copy, so every caller sees the same 103 entries.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * Requires the exact same runtime class, so an instance of any subclass never equals an
     * instance of this class.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final ManagementConfig$$CMImpl other = (ManagementConfig$$CMImpl) obj;
        // Compares through the accessors: primitives with ==, and every other value with
        // Objects.equals, so nested groups count as equal only if their own equals says so.
        return this.acceptBacklog() == other.acceptBacklog()
            && Objects.equals(this.auth(), other.auth())
            && Objects.equals(this.body(), other.body())
            && Objects.equals(this.domainSocket(), other.domainSocket())
            && this.domainSocketEnabled() == other.domainSocketEnabled()
            && Objects.equals(this.filter(), other.filter())
            && this.handle100ContinueAutomatically() == other.handle100ContinueAutomatically()
            && Objects.equals(this.header(), other.header())
            && Objects.equals(this.host(), other.host())
            && this.hostEnabled() == other.hostEnabled()
            && Objects.equals(this.idleTimeout(), other.idleTimeout())
            && Objects.equals(this.limits(), other.limits())
            && this.port() == other.port()
            && Objects.equals(this.proxy(), other.proxy())
            && Objects.equals(this.ssl(), other.ssl())
            && this.testPort() == other.testPort()
            && Objects.equals(this.tlsConfigurationName(), other.tlsConfigurationName());
    }

    @Override
    public int hashCode() {
        // Hashes the same 17 values that equals compares, so equal instances get equal hash codes;
        // the primitives are boxed by Objects.hash.
        return Objects.hash(acceptBacklog, auth, body, domainSocket, domainSocketEnabled, filter, handle100ContinueAutomatically, header, host, hostEnabled, idleTimeout, limits, port, proxy, ssl, testPort, tlsConfigurationName);
    }
}
