/*
 * Holds the five settings of a JKS key store group, read from a SmallRye ConfigMappingContext: an
 * optional String alias, alias password, password and provider, plus a required Path. The mapping
 * constructor appends each key to the context's shared name builder after the current prefix,
 * resolves it, and restores the builder to the prefix length before the next key. A lookup that
 * throws a RuntimeException is reported to the context and leaves that field null, and the
 * remaining keys are still read.
 */
package io.quarkus.tls.runtime.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingContext.ObjectCreator;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class JKSKeyStoreConfig$$CMImpl implements JKSKeyStoreConfig {

    private Optional alias;
    private Optional aliasPassword;
    private Optional password;
    private Path path;
    private Optional provider;

    /**
     * Relative keys of this group; every default is null, so none of them falls back to a value
     * here.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(7);

    static {
        PROPERTIES.put("alias", null);
        PROPERTIES.put("alias-password", null);
        PROPERTIES.put("password", null);
        PROPERTIES.put("path", null);
        PROPERTIES.put("provider", null);
    }

    public JKSKeyStoreConfig$$CMImpl() {
    }

    public JKSKeyStoreConfig$$CMImpl(final ConfigMappingContext mappingContext) {
        final StringBuilder nameBuilder = mappingContext.getNameBuilder();
        final int len = nameBuilder.length();
        // No naming strategy is applied here, so propertyName uses whatever strategy the context
        // already holds.
        final Function propertyName = mappingContext.propertyName();
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("alias"));
            this.alias = (Optional) ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            // The method name aliasPassword is turned into a key by the context's naming function;
            // the alias-password entry in PROPERTIES shows the form it takes.
            nameBuilder.append((String) propertyName.apply("aliasPassword"));
            this.aliasPassword = (Optional) ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("password"));
            this.password = (Optional) ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("path"));
            // path is the only field read with value instead of optionalValue, so it is held as a
            // bare Path rather than an Optional.
            this.path = (Path) ObjectCreator.value(mappingContext, nameBuilder.toString(),
                    Path.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        nameBuilder.setLength(len);
        try {
            if (nameBuilder.length() != 0) {
                nameBuilder.append('.');
            }
            nameBuilder.append((String) propertyName.apply("provider"));
            this.provider = (Optional) ObjectCreator.optionalValue(mappingContext, nameBuilder.toString(),
                    String.class, null);
        } catch (RuntimeException e) {
            mappingContext.reportProblem(e);
        }

        // When construction ends, the builder holds only the caller's prefix again.
        nameBuilder.setLength(len);
    }

    @Override
    public Optional alias() {
        return alias;
    }

    @Override
    public Optional aliasPassword() {
        return aliasPassword;
    }

    @Override
    public Optional password() {
        return password;
    }

    @Override
    public Path path() {
        return path;
    }

    @Override
    public Optional provider() {
        return provider;
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        else if (o == null || getClass() != o.getClass())
            return false;
        JKSKeyStoreConfig$$CMImpl that = (JKSKeyStoreConfig$$CMImpl) o;
        // Equality needs the exact same class and compares all five values; the Optionals compare
        // by their contents.
        return Objects.equals(alias(), that.alias())
                && Objects.equals(aliasPassword(), that.aliasPassword())
                && Objects.equals(password(), that.password())
                && Objects.equals(path(), that.path())
                && Objects.equals(provider(), that.provider());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(alias, aliasPassword, password, path, provider);
    }
}
