/*
 * Holds eight Jackson build-time settings read from a SmallRye config mapping context and returns
 * them through the JacksonBuildTimeConfig accessors. The mapping constructor reads every property
 * under the current name prefix using kebab-case names. It reports a failed value to the context
 * instead of throwing, so the remaining properties are still read. A static map pairs each
 * property name with a string value, and equality and hashing compare all eight settings.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class JacksonBuildTimeConfig$$CMImpl implements JacksonBuildTimeConfig {

    private boolean acceptCaseInsensitiveEnums;

    private boolean failOnEmptyBeans;

    private boolean failOnUnknownProperties;

    private Optional<String> propertyNamingStrategy;

    private Optional<JsonInclude.Include> serializationInclusion;

    private ZoneId timezone;

    private boolean writeDatesAsTimestamps;

    private boolean writeDurationsAsTimestamps;

    /**
     * Leaves every field at its Java default, false or null; only the context constructor fills
     * them.
     */
    public JacksonBuildTimeConfig$$CMImpl() {
    }

    public JacksonBuildTimeConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb, nsb;
        // sb and nsb are the same builder, and len is the prefix length before any name is
        // appended. Every block restores that length with setLength(len), so each property starts
        // from the same prefix.
        int len = (sb = nsb = mc.getNameBuilder()).length();
        // Kebab-case turns each field name into its property name and bean-style getter handling
        // is disabled, so acceptCaseInsensitiveEnums is read from accept-case-insensitive-enums.
        mc.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
        mc.applyBeanStyleGetters(false);
        Function nf = mc.propertyName();

        try {
            // A dot separates the name from a non-empty prefix; with prefix a.b the key becomes
            // a.b.accept-case-insensitive-enums, and with an empty prefix it is just
            // accept-case-insensitive-enums.
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("acceptCaseInsensitiveEnums"));
            // The value is converted to Boolean and unboxed; if anything here throws a
            // RuntimeException, it is reported to the context and the field keeps its default.
            this.acceptCaseInsensitiveEnums = (Boolean) ConfigMappingContext.ObjectCreator.value(mc,
                    nsb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // The length is restored outside the try, so the prefix is reset even after a reported
        // problem.
        sb.setLength(len);

        try {
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("failOnEmptyBeans"));
            this.failOnEmptyBeans = (Boolean) ConfigMappingContext.ObjectCreator.value(mc, nsb.toString(),
                    Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);

        try {
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("failOnUnknownProperties"));
            this.failOnUnknownProperties = (Boolean) ConfigMappingContext.ObjectCreator.value(mc,
                    nsb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);

        try {
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("propertyNamingStrategy"));
            // Optional properties are read through optionalValue, which yields an Optional.
            this.propertyNamingStrategy = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc,
                    nsb.toString(), String.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);

        try {
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("serializationInclusion"));
            // The text is converted to a JsonInclude.Include constant, again wrapped in an
            // Optional.
            this.serializationInclusion = (Optional) ConfigMappingContext.ObjectCreator.optionalValue(mc,
                    nsb.toString(), JsonInclude.Include.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);

        try {
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("timezone"));
            // The value is converted to a ZoneId; unlike the boolean fields, a failure here leaves
            // this field null.
            this.timezone = (ZoneId) ConfigMappingContext.ObjectCreator.value(mc, nsb.toString(),
                    ZoneId.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);

        try {
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("writeDatesAsTimestamps"));
            this.writeDatesAsTimestamps = (Boolean) ConfigMappingContext.ObjectCreator.value(mc,
                    nsb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);

        try {
            if (nsb.length() != 0) {
                nsb.append('.');
            }
            nsb.append((String) nf.apply("writeDurationsAsTimestamps"));
            this.writeDurationsAsTimestamps = (Boolean) ConfigMappingContext.ObjectCreator.value(mc,
                    nsb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    @Override
    public boolean acceptCaseInsensitiveEnums() {
        return acceptCaseInsensitiveEnums;
    }

    @Override
    public boolean failOnEmptyBeans() {
        return failOnEmptyBeans;
    }

    @Override
    public boolean failOnUnknownProperties() {
        return failOnUnknownProperties;
    }

    @Override
    public Optional<String> propertyNamingStrategy() {
        return propertyNamingStrategy;
    }

    @Override
    public Optional<JsonInclude.Include> serializationInclusion() {
        return serializationInclusion;
    }

    @Override
    public ZoneId timezone() {
        return timezone;
    }

    @Override
    public boolean writeDatesAsTimestamps() {
        return writeDatesAsTimestamps;
    }

    @Override
    public boolean writeDurationsAsTimestamps() {
        return writeDurationsAsTimestamps;
    }

    /**
     * Pairs each kebab-case property name with a string value; the two optional properties map to
     * null, which HashMap permits.
     */
    static private final Map<String, String> PROPERTIES = new HashMap<>(11);

    static {
        PROPERTIES.put("accept-case-insensitive-enums", "false");
        PROPERTIES.put("fail-on-empty-beans", "true");
        PROPERTIES.put("fail-on-unknown-properties", "false");
        PROPERTIES.put("property-naming-strategy", null);
        PROPERTIES.put("serialization-inclusion", null);
        PROPERTIES.put("timezone", "UTC");
        PROPERTIES.put("write-dates-as-timestamps", "false");
        PROPERTIES.put("write-durations-as-timestamps", "true");
    }

    public static Map<String, String> getProperties() {
        // Returns the static map itself, not a copy.
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The class must match exactly, so a different JacksonBuildTimeConfig implementation with
        // the same values is never equal.
        if (o == null || getClass() != o.getClass())
            return false;
        JacksonBuildTimeConfig$$CMImpl that = (JacksonBuildTimeConfig$$CMImpl) o;
        // Booleans are compared with ==, and the object-valued settings with Objects.equals, which
        // treats two nulls as equal.
        return acceptCaseInsensitiveEnums() == that.acceptCaseInsensitiveEnums() &&
                failOnEmptyBeans() == that.failOnEmptyBeans() &&
                failOnUnknownProperties() == that.failOnUnknownProperties() &&
                Objects.equals(propertyNamingStrategy(), that.propertyNamingStrategy()) &&
                Objects.equals(serializationInclusion(), that.serializationInclusion()) &&
                Objects.equals(timezone(), that.timezone()) &&
                writeDatesAsTimestamps() == that.writeDatesAsTimestamps() &&
                writeDurationsAsTimestamps() == that.writeDurationsAsTimestamps();
    }

    @Override
    public int hashCode() {
        // Hashes the same eight values that equals compares, so equal configs get equal hashes.
        return Objects.hash(acceptCaseInsensitiveEnums, failOnEmptyBeans, failOnUnknownProperties,
                propertyNamingStrategy, serializationInclusion, timezone, writeDatesAsTimestamps, writeDurationsAsTimestamps);
    }
}
