/*
 * Implements ServerSslConfig by reading its four values from a ConfigMappingContext once, in the
 * constructor, and then returning them from plain accessors. The constructor builds each dotted
 * property name on the context's shared name builder and cuts it back to the caller's prefix after
 * each step. Read failures are reported to the context rather than thrown. A static map lists
 * every property path of this group with its default, and equals and hashCode compare the four
 * values.
 */
package io.quarkus.vertx.http.runtime;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public class ServerSslConfig$$CMImpl implements ServerSslConfig {

    private CertificateConfig certificate;
    private Optional<List<String>> cipherSuites;
    private Set<String> protocols;
    private boolean sni;

    public ServerSslConfig$$CMImpl() {
    }

    /**
     * The name builder belongs to the context and already holds the enclosing prefix. Its starting
     * length is saved so each member can be appended and then cut off again, e.g. "a.b" becomes
     * "a.b.sni" and then "a.b".
     */
    public ServerSslConfig$$CMImpl(final ConfigMappingContext context) {
        StringBuilder nb = context.getNameBuilder();
        int length = nb.length();
        Function<String, String> fn = context.propertyName();
        try {
            // The dot is added only after a non-empty prefix, so at the root the name is just the
            // member's property name with no leading dot.
            if (nb.length() != 0) nb.append('.');
            // The member name passes through the context's naming function before it is appended.
            nb.append(fn.apply("certificate"));
            // The nested group reads its own properties below this name, so the builder must still
            // hold the full prefix while it is created.
            this.certificate = context.new ObjectCreator<CertificateConfig>(nb.toString()).group(CertificateConfig.class).get();
        } catch (RuntimeException e) {
            // The field stays null and construction goes on, so every member's problem can be
            // collected in one pass.
            context.reportProblem(e);
        }
        // Cutting back to the saved length keeps later members from stacking onto "certificate".
        nb.setLength(length);
        try {
            if (nb.length() != 0) nb.append('.');
            nb.append(fn.apply("cipherSuites"));
            this.cipherSuites = (Optional) ConfigMappingContext.ObjectCreator.optionalValues(context, nb.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) nb.append('.');
            nb.append(fn.apply("protocols"));
            this.protocols = (Set) ConfigMappingContext.ObjectCreator.values(context, nb.toString(), String.class, null, Set.class);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(length);
        try {
            if (nb.length() != 0) nb.append('.');
            nb.append(fn.apply("sni"));
            // If the lookup returned null, unboxing would throw NullPointerException; the catch
            // reports it like any other failure and leaves sni false.
            this.sni = (Boolean) ConfigMappingContext.ObjectCreator.value(context, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nb.setLength(length);
    }

    public CertificateConfig certificate() {
        return certificate;
    }

    public Optional<List<String>> cipherSuites() {
        return cipherSuites;
    }

    public Set<String> protocols() {
        return protocols;
    }

    public boolean sni() {
        return sni;
    }

    /**
     * Keys are relative to the group's prefix. A null value means no default, and the "[*]"
     * entries cover indexed elements of list- or set-valued properties.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(42);
    static {
        PROPERTIES.put("certificate.credentials-provider", null);
        PROPERTIES.put("certificate.credentials-provider-name", null);
        PROPERTIES.put("certificate.files", null);
        PROPERTIES.put("certificate.files[*]", null);
        PROPERTIES.put("certificate.key-files", null);
        PROPERTIES.put("certificate.key-files[*]", null);
        PROPERTIES.put("certificate.key-store-alias", null);
        PROPERTIES.put("certificate.key-store-alias-password", null);
        PROPERTIES.put("certificate.key-store-alias-password-key", null);
        PROPERTIES.put("certificate.key-store-file", null);
        PROPERTIES.put("certificate.key-store-file-type", null);
        PROPERTIES.put("certificate.key-store-key-alias", null);
        PROPERTIES.put("certificate.key-store-key-password", null);
        PROPERTIES.put("certificate.key-store-key-password-key", null);
        PROPERTIES.put("certificate.key-store-password", null);
        PROPERTIES.put("certificate.key-store-password-key", null);
        PROPERTIES.put("certificate.key-store-provider", null);
        PROPERTIES.put("certificate.reload-period", null);
        PROPERTIES.put("certificate.trust-store-cert-alias", null);
        PROPERTIES.put("certificate.trust-store-file", null);
        PROPERTIES.put("certificate.trust-store-file-type", null);
        PROPERTIES.put("certificate.trust-store-files", null);
        PROPERTIES.put("certificate.trust-store-files[*]", null);
        PROPERTIES.put("certificate.trust-store-password", null);
        PROPERTIES.put("certificate.trust-store-password-key", null);
        PROPERTIES.put("certificate.trust-store-provider", null);
        PROPERTIES.put("cipher-suites", null);
        PROPERTIES.put("cipher-suites[*]", null);
        PROPERTIES.put("protocols", "TLSv1.3,TLSv1.2");
        PROPERTIES.put("protocols[*]", null);
        PROPERTIES.put("sni", "false");
    }

    /**
     * Callers receive the shared static map itself.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means an instance of a subclass is never equal to one of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;
        ServerSslConfig$$CMImpl that = (ServerSslConfig$$CMImpl) o;
        return Objects.equals(certificate(), that.certificate())
            && Objects.equals(cipherSuites(), that.cipherSuites())
            && Objects.equals(protocols(), that.protocols())
            && sni() == that.sni();
    }

    @Override
    public int hashCode() {
        // Uses the same four values as equals, so equal instances hash alike.
        return Objects.hash(certificate, cipherSuites, protocols, sni);
    }
}
