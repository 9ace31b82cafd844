/*
 * Holds one set of certificate settings read from a SmallRye config mapping context and exposes
 * each setting as an Optional through an accessor. The constructor that takes a
 * ConfigMappingContext fills all 23 fields in a fixed sequence. For each one it builds the
 * property's full name on the context's shared name builder, reads and converts the value, then
 * cuts the builder back to its starting prefix. A conversion failure is handed to the context, and
 * reading moves on to the next property instead of stopping. A static PROPERTIES map lists the
 * kebab-case names, with a [*] form for each of the three list settings. equals and hashCode
 * compare all 23 values.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.runtime.configuration.TrimmedStringConverter;
import io.smallrye.config.ConfigMappingContext;

import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class CertificateConfig$$CMImpl implements CertificateConfig {

    /**
     * Leaves every field null, so each accessor returns null rather than Optional.empty on an
     * instance made this way, because only the context constructor assigns the fields.
     */
    public CertificateConfig$$CMImpl() {
    }

    /**
     * Holds an Optional of String. Like every field below, it is assigned only in the context
     * constructor and stays null if reading its property throws a RuntimeException.
     */
    private Optional credentialsProvider;

    public Optional credentialsProvider() {
        return this.credentialsProvider;
    }

    private Optional credentialsProviderName;

    public Optional credentialsProviderName() {
        return this.credentialsProviderName;
    }

    /**
     * Holds an Optional wrapping a List of Path, filled through optionalValues rather than
     * optionalValue; keyFiles and trustStoreFiles have the same shape.
     */
    private Optional files;

    public Optional files() {
        return this.files;
    }

    private Optional keyFiles;

    public Optional keyFiles() {
        return this.keyFiles;
    }

    private Optional keyStoreAlias;

    public Optional keyStoreAlias() {
        return this.keyStoreAlias;
    }

    private Optional keyStoreAliasPassword;

    public Optional keyStoreAliasPassword() {
        return this.keyStoreAliasPassword;
    }

    private Optional keyStoreAliasPasswordKey;

    public Optional keyStoreAliasPasswordKey() {
        return this.keyStoreAliasPasswordKey;
    }

    private Optional keyStoreFile;

    public Optional keyStoreFile() {
        return this.keyStoreFile;
    }

    private Optional keyStoreFileType;

    public Optional keyStoreFileType() {
        return this.keyStoreFileType;
    }

    private Optional keyStoreKeyAlias;

    public Optional keyStoreKeyAlias() {
        return this.keyStoreKeyAlias;
    }

    private Optional keyStoreKeyPassword;

    public Optional keyStoreKeyPassword() {
        return this.keyStoreKeyPassword;
    }

    private Optional keyStoreKeyPasswordKey;

    public Optional keyStoreKeyPasswordKey() {
        return this.keyStoreKeyPasswordKey;
    }

    private Optional keyStorePassword;

    public Optional keyStorePassword() {
        return this.keyStorePassword;
    }

    private Optional keyStorePasswordKey;

    public Optional keyStorePasswordKey() {
        return this.keyStorePasswordKey;
    }

    private Optional keyStoreProvider;

    public Optional keyStoreProvider() {
        return this.keyStoreProvider;
    }

    /**
     * Holds an Optional of Duration, converted by the context from the property text since no
     * converter class is passed for it.
     */
    private Optional reloadPeriod;

    public Optional reloadPeriod() {
        return this.reloadPeriod;
    }

    private Optional trustStoreCertAlias;

    public Optional trustStoreCertAlias() {
        return this.trustStoreCertAlias;
    }

    private Optional trustStoreFile;

    public Optional trustStoreFile() {
        return this.trustStoreFile;
    }

    private Optional trustStoreFileType;

    public Optional trustStoreFileType() {
        return this.trustStoreFileType;
    }

    private Optional trustStoreFiles;

    public Optional trustStoreFiles() {
        return this.trustStoreFiles;
    }

    private Optional trustStorePassword;

    public Optional trustStorePassword() {
        return this.trustStorePassword;
    }

    private Optional trustStorePasswordKey;

    public Optional trustStorePasswordKey() {
        return this.trustStorePasswordKey;
    }

    private Optional trustStoreProvider;

    public Optional trustStoreProvider() {
        return this.trustStoreProvider;
    }

    /**
     * Reads each property in the same order as the field declarations, using one try block per
     * property, so a bad value in one setting does not stop the others from being read. Each block
     * follows the same steps: add a separator, append the mapped name, read the value, report any
     * failure, then restore the builder length.
     */
    public CertificateConfig$$CMImpl(final ConfigMappingContext mc) {
        // The builder belongs to the context and already holds the caller's prefix, so every
        // append here must be undone before the constructor returns.
        final StringBuilder ni = mc.getNameBuilder();
        // Records the prefix length once, so each property name can be built from the same prefix
        // and then cut back with setLength.
        final int len = ni.length();
        Function nf = mc.propertyName();
        try {
            // Adds a dot only when a prefix exists. With prefix "a.b" the name becomes "a.b." plus
            // the mapped name, and with an empty builder the mapped name stands alone with no
            // leading dot.
            if (ni.length() != 0) {
                ni.append('.');
            }
            // nf turns the method name into the property name the context looks up; the PROPERTIES
            // keys suggest credentialsProvider becomes credentials-provider. With prefix "a.b" of
            // length 3, ni then reads "a.b.credentials-provider".
            ni.append((String) nf.apply("credentialsProvider"));
            // Passing TrimmedStringConverter instead of null sends this value, and
            // credentialsProviderName below, through that converter rather than the default
            // conversion for String.
            this.credentialsProvider = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class,
                    TrimmedStringConverter.class);
        } catch (RuntimeException e) {
            // Collects the failure on the context and carries on, so all conversion problems can
            // be reported together; the field keeps its default of null in that case.
            mc.reportProblem(e);
        }
        // Cuts ni back to the saved prefix length, e.g. from "a.b.credentials-provider" back to
        // "a.b". Without this the next name would be appended after the previous one. This runs
        // after the try block, so it also happens when the read fails.
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("credentialsProviderName"));
            this.credentialsProviderName = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class,
                    TrimmedStringConverter.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("files"));
            // Reads the value as a list of Path elements collected into a List, with null meaning
            // the context's own conversion for Path. The matching files[*] key in PROPERTIES
            // covers the indexed form of the same property.
            this.files = ConfigMappingContext.ObjectCreator.optionalValues(mc, ni.toString(), Path.class, null, List.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyFiles"));
            this.keyFiles = ConfigMappingContext.ObjectCreator.optionalValues(mc, ni.toString(), Path.class, null, List.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreAlias"));
            // A null converter here, and in every later single-value read, leaves conversion of
            // the text to the context's default for the target class.
            this.keyStoreAlias = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreAliasPassword"));
            this.keyStoreAliasPassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class,
                    null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreAliasPasswordKey"));
            this.keyStoreAliasPasswordKey = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class,
                    null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreFile"));
            this.keyStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreFileType"));
            this.keyStoreFileType = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreKeyAlias"));
            this.keyStoreKeyAlias = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreKeyPassword"));
            this.keyStoreKeyPassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class,
                    null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreKeyPasswordKey"));
            this.keyStoreKeyPasswordKey = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class,
                    null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStorePassword"));
            this.keyStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStorePasswordKey"));
            this.keyStorePasswordKey = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("keyStoreProvider"));
            this.keyStoreProvider = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("reloadPeriod"));
            // Only reloadPeriod is read as a Duration; every other single value here is a String
            // or a Path.
            this.reloadPeriod = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), Duration.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("trustStoreCertAlias"));
            this.trustStoreCertAlias = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("trustStoreFile"));
            this.trustStoreFile = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), Path.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("trustStoreFileType"));
            this.trustStoreFileType = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("trustStoreFiles"));
            // Uses the same list-of-Path read as files and keyFiles, which makes three list
            // properties, each with a [*] entry in PROPERTIES.
            this.trustStoreFiles = ConfigMappingContext.ObjectCreator.optionalValues(mc, ni.toString(), Path.class, null,
                    List.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("trustStorePassword"));
            this.trustStorePassword = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("trustStorePasswordKey"));
            this.trustStorePasswordKey = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class,
                    null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        ni.setLength(len);
        try {
            if (ni.length() != 0) {
                ni.append('.');
            }
            ni.append((String) nf.apply("trustStoreProvider"));
            this.trustStoreProvider = ConfigMappingContext.ObjectCreator.optionalValue(mc, ni.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // This last reset hands the builder back to the caller at exactly its original length,
        // which the caller relies on when building further names from the same prefix.
        ni.setLength(len);
    }

    /**
     * Lists the property names relative to the prefix; 26 entries go in, below the initial
     * capacity of 35.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(35);

    /**
     * Returns the static map itself, so every caller sees the same instance that the static block
     * fills.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    static {
        // Every value stored is null, so only the keys carry information. There is one key per
        // scalar property, plus a plain and a [*] key for each of files, key-files and
        // trust-store-files.
        PROPERTIES.put("credentials-provider", null);
        PROPERTIES.put("credentials-provider-name", null);
        PROPERTIES.put("files", null);
        // The [*] key stands for indexed entries of the files list, alongside the plain files key
        // above it.
        PROPERTIES.put("files[*]", null);
        PROPERTIES.put("key-files", null);
        PROPERTIES.put("key-files[*]", null);
        PROPERTIES.put("key-store-alias", null);
        PROPERTIES.put("key-store-alias-password", null);
        PROPERTIES.put("key-store-alias-password-key", null);
        PROPERTIES.put("key-store-file", null);
        PROPERTIES.put("key-store-file-type", null);
        PROPERTIES.put("key-store-key-alias", null);
        PROPERTIES.put("key-store-key-password", null);
        PROPERTIES.put("key-store-key-password-key", null);
        PROPERTIES.put("key-store-password", null);
        PROPERTIES.put("key-store-password-key", null);
        PROPERTIES.put("key-store-provider", null);
        PROPERTIES.put("reload-period", null);
        PROPERTIES.put("trust-store-cert-alias", null);
        PROPERTIES.put("trust-store-file", null);
        PROPERTIES.put("trust-store-file-type", null);
        PROPERTIES.put("trust-store-files", null);
        PROPERTIES.put("trust-store-files[*]", null);
        PROPERTIES.put("trust-store-password", null);
        PROPERTIES.put("trust-store-password-key", null);
        PROPERTIES.put("trust-store-provider", null);
    }

    /**
     * Compares the 23 settings one by one through their accessors and returns false at the first
     * difference, so two instances are equal only when every Optional matches.
     */
    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o)
            return true;
        // Uses an exact class check, so an instance of a subclass never equals an instance of this
        // class, even with the same values.
        if (o == null || getClass() != o.getClass())
            return false;
        CertificateConfig$$CMImpl that = (CertificateConfig$$CMImpl) o;
        // Objects.equals also handles fields left null by a failed read: two nulls count as equal,
        // while null and Optional.empty do not.
        if (!Objects.equals(this.credentialsProvider(), that.credentialsProvider()))
            return false;
        if (!Objects.equals(this.credentialsProviderName(), that.credentialsProviderName()))
            return false;
        if (!Objects.equals(this.files(), that.files()))
            return false;
        if (!Objects.equals(this.keyFiles(), that.keyFiles()))
            return false;
        if (!Objects.equals(this.keyStoreAlias(), that.keyStoreAlias()))
            return false;
        if (!Objects.equals(this.keyStoreAliasPassword(), that.keyStoreAliasPassword()))
            return false;
        if (!Objects.equals(this.keyStoreAliasPasswordKey(), that.keyStoreAliasPasswordKey()))
            return false;
        if (!Objects.equals(this.keyStoreFile(), that.keyStoreFile()))
            return false;
        if (!Objects.equals(this.keyStoreFileType(), that.keyStoreFileType()))
            return false;
        if (!Objects.equals(this.keyStoreKeyAlias(), that.keyStoreKeyAlias()))
            return false;
        if (!Objects.equals(this.keyStoreKeyPassword(), that.keyStoreKeyPassword()))
            return false;
        if (!Objects.equals(this.keyStoreKeyPasswordKey(), that.keyStoreKeyPasswordKey()))
            return false;
        if (!Objects.equals(this.keyStorePassword(), that.keyStorePassword()))
            return false;
        if (!Objects.equals(this.keyStorePasswordKey(), that.keyStorePasswordKey()))
            return false;
        if (!Objects.equals(this.keyStoreProvider(), that.keyStoreProvider()))
            return false;
        if (!Objects.equals(this.reloadPeriod(), that.reloadPeriod()))
            return false;
        if (!Objects.equals(this.trustStoreCertAlias(), that.trustStoreCertAlias()))
            return false;
        if (!Objects.equals(this.trustStoreFile(), that.trustStoreFile()))
            return false;
        if (!Objects.equals(this.trustStoreFileType(), that.trustStoreFileType()))
            return false;
        if (!Objects.equals(this.trustStoreFiles(), that.trustStoreFiles()))
            return false;
        if (!Objects.equals(this.trustStorePassword(), that.trustStorePassword()))
            return false;
        if (!Objects.equals(this.trustStorePasswordKey(), that.trustStorePasswordKey()))
            return false;
        if (!Objects.equals(this.trustStoreProvider(), that.trustStoreProvider()))
            return false;
        return true;
    }

    /**
     * Hashes the fields directly, which matches equals because each accessor returns its field
     * unchanged. Equal instances therefore give equal hash codes, and Objects.hash accepts the
     * null fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(credentialsProvider, credentialsProviderName, files, keyFiles, keyStoreAlias,
                keyStoreAliasPassword, keyStoreAliasPasswordKey, keyStoreFile, keyStoreFileType, keyStoreKeyAlias,
                keyStoreKeyPassword, keyStoreKeyPasswordKey, keyStorePassword, keyStorePasswordKey, keyStoreProvider,
                reloadPeriod, trustStoreCertAlias, trustStoreFile, trustStoreFileType, trustStoreFiles, trustStorePassword,
                trustStorePasswordKey, trustStoreProvider);
    }
}
