/*
 * Builds lookup tables that tie class names, written as dotted strings, to configuration property
 * prefixes and to the full property names under each prefix. Each of the four table methods builds
 * a new nested map on every call. The outer key is a class name, the inner key is a prefix such as
 * "quarkus.datasource", and the value is the set of property names for that prefix. The keys
 * method returns one flat set of the property names found across those tables. Nothing is cached
 * or shared between calls, so the methods may be called in any order and any number of times.
 */
package io.quarkus.runtime.generated;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static methods and no fields. Every returned collection is a new mutable HashMap or
 * HashSet, so a caller that edits a result does not change what later calls return.
 */
public final class StaticInitMappingsInfo {

    /**
     * Returns three class entries for JDBC datasource settings, built from the same twelve
     * property names grouped under different prefixes per class. For example, looking up
     * "io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig" and then "quarkus.datasource"
     * yields all twelve names, while the entry whose key ends in
     * "DataSourceJdbcOuterNamedBuildTimeConfig" splits them into six under "quarkus.datasource"
     * and six under "quarkus.datasource.*".
     */
    public static Map<String, Map<String, Set<String>>> io_quarkus_agroal_runtime_DataSourcesJdbcBuildTimeConfig_1072676767() {
        // The capacity passed to each HashMap and HashSet here equals the number of entries added
        // after it. It is only a sizing hint, so changing the entries without changing the number
        // affects performance, not results.
        Map<String, Map<String, Set<String>>> mappings = new HashMap<>(3);
        {
            // Each class entry sits in its own brace block so that the local names m0 and d1 can
            // be reused for every entry without clashing.
            Map<String, Set<String>> m0 = new HashMap<>(2);
            {
                // Names under the "quarkus.datasource.*.jdbc" prefix keep the literal "*"
                // character; nothing in this code expands or matches it against real property
                // names.
                Set<String> d1 = new HashSet<>(6);
                d1.add("quarkus.datasource.*.jdbc");
                d1.add("quarkus.datasource.*.jdbc.telemetry");
                d1.add("quarkus.datasource.*.jdbc.transactions");
                d1.add("quarkus.datasource.*.jdbc.enable-metrics");
                d1.add("quarkus.datasource.*.jdbc.driver");
                d1.add("quarkus.datasource.*.jdbc.tracing");
                // The prefix string is also a member of its own set, so
                // "quarkus.datasource.*.jdbc" is found in d1 just as its child names are.
                m0.put("quarkus.datasource.*.jdbc", d1);
            }
            {
                // Same six properties as the block above, but in the unnamed form without the "*"
                // segment.
                Set<String> d1 = new HashSet<>(6);
                d1.add("quarkus.datasource.jdbc.driver");
                d1.add("quarkus.datasource.jdbc");
                d1.add("quarkus.datasource.jdbc.tracing");
                d1.add("quarkus.datasource.jdbc.telemetry");
                d1.add("quarkus.datasource.jdbc.transactions");
                d1.add("quarkus.datasource.jdbc.enable-metrics");
                m0.put("quarkus.datasource.jdbc", d1);
            }
            mappings.put("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig", m0);
        }
        {
            // This class has a single prefix, so its inner map is sized to one.
            Map<String, Set<String>> m0 = new HashMap<>(1);
            {
                // Holds the union of both six-name sets from the previous entry, which gives
                // twelve, the capacity passed here.
                Set<String> d1 = new HashSet<>(12);
                d1.add("quarkus.datasource.*.jdbc");
                d1.add("quarkus.datasource.jdbc.driver");
                d1.add("quarkus.datasource.jdbc");
                d1.add("quarkus.datasource.*.jdbc.telemetry");
                d1.add("quarkus.datasource.*.jdbc.transactions");
                d1.add("quarkus.datasource.jdbc.tracing");
                d1.add("quarkus.datasource.*.jdbc.enable-metrics");
                d1.add("quarkus.datasource.jdbc.telemetry");
                d1.add("quarkus.datasource.jdbc.transactions");
                d1.add("quarkus.datasource.jdbc.enable-metrics");
                d1.add("quarkus.datasource.*.jdbc.driver");
                d1.add("quarkus.datasource.*.jdbc.tracing");
                m0.put("quarkus.datasource", d1);
            }
            mappings.put("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", m0);
        }
        {
            // Uses the same twelve names as the previous entry, split by prefix: the unnamed forms
            // go under "quarkus.datasource" and the "*" forms go under "quarkus.datasource.*".
            Map<String, Set<String>> m0 = new HashMap<>(2);
            {
                Set<String> d1 = new HashSet<>(6);
                d1.add("quarkus.datasource.jdbc.driver");
                d1.add("quarkus.datasource.jdbc");
                d1.add("quarkus.datasource.jdbc.tracing");
                d1.add("quarkus.datasource.jdbc.telemetry");
                d1.add("quarkus.datasource.jdbc.transactions");
                d1.add("quarkus.datasource.jdbc.enable-metrics");
                m0.put("quarkus.datasource", d1);
            }
            {
                // Here the prefix is "quarkus.datasource.*", one segment shorter than the
                // "quarkus.datasource.*.jdbc" prefix that the first entry uses for these same six
                // names.
                Set<String> d1 = new HashSet<>(6);
                d1.add("quarkus.datasource.*.jdbc");
                d1.add("quarkus.datasource.*.jdbc.telemetry");
                d1.add("quarkus.datasource.*.jdbc.transactions");
                d1.add("quarkus.datasource.*.jdbc.enable-metrics");
                d1.add("quarkus.datasource.*.jdbc.driver");
                d1.add("quarkus.datasource.*.jdbc.tracing");
                m0.put("quarkus.datasource.*", d1);
            }
            // The "$" in this key separates a nested class name from its enclosing class, in the
            // JVM binary-name form, so a lookup must use "$" and not ".".
            mappings.put("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig", m0);
        }
        // The returned map has three outer keys. HashMap iteration order is unspecified, so
        // callers get no fixed order of classes, prefixes or set members.
        return mappings;
    }

    /**
     * Returns one class entry with one prefix holding seven property names; none of these names
     * contains "*".
     */
    public static Map<String, Map<String, Set<String>>> io_quarkus_resteasy_reactive_common_runtime_ResteasyReactiveConfig_990802038() {
        Map<String, Map<String, Set<String>>> mappings = new HashMap<>(1);
        // With only one class entry, the inner map is declared directly in the method body rather
        // than in its own brace block.
        Map<String, Set<String>> m0 = new HashMap<>(1);
        {
            Set<String> d1 = new HashSet<>(7);
            d1.add("quarkus.resteasy-reactive.output-buffer-size");
            d1.add("quarkus.resteasy-reactive.input-buffer-size");
            d1.add("quarkus.resteasy-reactive.fail-on-duplicate");
            d1.add("quarkus.resteasy-reactive.min-chunk-size");
            d1.add("quarkus.resteasy-reactive.default-produces");
            d1.add("quarkus.resteasy-reactive.single-default-produces");
            d1.add("quarkus.resteasy-reactive.build-time-condition-aware");
            m0.put("quarkus.resteasy-reactive", d1);
        }
        // The outer put comes after d1 has been stored in m0, so the inner table is already
        // complete when the outer map receives it.
        mappings.put("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", m0);
        return mappings;
    }

    /**
     * Returns one class entry whose single prefix "quarkus.security.jaxrs" maps to three names.
     */
    public static Map<String, Map<String, Set<String>>> io_quarkus_resteasy_reactive_common_runtime_JaxRsSecurityConfig__1805669810() {
        Map<String, Map<String, Set<String>>> mappings = new HashMap<>(1);
        Map<String, Set<String>> m0 = new HashMap<>(1);
        {
            Set<String> d1 = new HashSet<>(3);
            // The plain "default-roles-allowed" name and its "[*]" indexed form are both added as
            // distinct strings, so either spelling is found in the set.
            d1.add("quarkus.security.jaxrs.default-roles-allowed[*]");
            d1.add("quarkus.security.jaxrs.deny-unannotated-endpoints");
            d1.add("quarkus.security.jaxrs.default-roles-allowed");
            m0.put("quarkus.security.jaxrs", d1);
        }
        mappings.put("io.quarkus.resteasy.reactive.common.runtime.JaxRsSecurityConfig", m0);
        return mappings;
    }

    /**
     * Returns three class entries for datasource build settings. The first maps the single prefix
     * "quarkus.datasource" to all thirty-six names. The second holds only devservices names, split
     * into unnamed and "*" forms of thirteen each. The third adds db-kind, db-version and
     * health-exclude to each of those two groups, giving sixteen per prefix.
     */
    public static Map<String, Map<String, Set<String>>> io_quarkus_datasource_runtime_DataSourcesBuildTimeConfig_1072676767() {
        Map<String, Map<String, Set<String>>> mappings = new HashMap<>(3);
        {
            Map<String, Set<String>> m0 = new HashMap<>(1);
            {
                // Besides the sixteen unnamed and sixteen "*" names of the third entry, this set
                // holds four names that have no "*" counterpart: driver, url, metrics.enabled and
                // health.enabled. That brings the total to 36.
                Set<String> d1 = new HashSet<>(36);
                d1.add("quarkus.datasource.*.devservices.image-name");
                d1.add("quarkus.datasource.devservices.container-env.*");
                d1.add("quarkus.datasource.*.devservices.username");
                d1.add("quarkus.datasource.*.devservices.enabled");
                d1.add("quarkus.datasource.*.devservices.container-env.*");
                d1.add("quarkus.datasource.devservices.enabled");
                d1.add("quarkus.datasource.devservices.password");
                d1.add("quarkus.datasource.db-version");
                d1.add("quarkus.datasource.driver");
                d1.add("quarkus.datasource.*.devservices.port");
                d1.add("quarkus.datasource.health-exclude");
                d1.add("quarkus.datasource.*.devservices.container-properties.*");
                d1.add("quarkus.datasource.devservices.db-name");
                d1.add("quarkus.datasource.metrics.enabled");
                d1.add("quarkus.datasource.*.db-kind");
                d1.add("quarkus.datasource.*.devservices.properties.*");
                d1.add("quarkus.datasource.*.devservices.db-name");
                d1.add("quarkus.datasource.*.devservices.reuse");
                d1.add("quarkus.datasource.devservices.port");
                d1.add("quarkus.datasource.devservices.image-name");
                d1.add("quarkus.datasource.health.enabled");
                d1.add("quarkus.datasource.*.devservices.volumes.*");
                d1.add("quarkus.datasource.*.devservices.command");
                d1.add("quarkus.datasource.*.db-version");
                d1.add("quarkus.datasource.url");
                d1.add("quarkus.datasource.devservices.username");
                d1.add("quarkus.datasource.devservices.reuse");
                d1.add("quarkus.datasource.devservices.init-script-path");
                d1.add("quarkus.datasource.devservices.container-properties.*");
                d1.add("quarkus.datasource.devservices.properties.*");
                d1.add("quarkus.datasource.devservices.command");
                d1.add("quarkus.datasource.*.devservices.password");
                d1.add("quarkus.datasource.devservices.volumes.*");
                d1.add("quarkus.datasource.db-kind");
                d1.add("quarkus.datasource.*.devservices.init-script-path");
                d1.add("quarkus.datasource.*.health-exclude");
                m0.put("quarkus.datasource", d1);
            }
            mappings.put("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", m0);
        }
        {
            // Prefixes here end in ".devservices", one level deeper than in the other two entries
            // of this method, so the same property is reached through a different prefix depending
            // on the class looked up. For example, "quarkus.datasource.devservices.port" sits
            // under "quarkus.datasource.devservices" here but under "quarkus.datasource" in the
            // first and third entries.
            Map<String, Set<String>> m0 = new HashMap<>(2);
            {
                Set<String> d1 = new HashSet<>(13);
                // Names ending in ".*", such as container-env.*, are stored as single literal
                // entries, and each counts once toward the capacity of 13.
                d1.add("quarkus.datasource.devservices.container-env.*");
                d1.add("quarkus.datasource.devservices.port");
                d1.add("quarkus.datasource.devservices.image-name");
                d1.add("quarkus.datasource.devservices.username");
                d1.add("quarkus.datasource.devservices.reuse");
                d1.add("quarkus.datasource.devservices.init-script-path");
                d1.add("quarkus.datasource.devservices.enabled");
                d1.add("quarkus.datasource.devservices.password");
                d1.add("quarkus.datasource.devservices.container-properties.*");
                d1.add("quarkus.datasource.devservices.properties.*");
                d1.add("quarkus.datasource.devservices.command");
                d1.add("quarkus.datasource.devservices.volumes.*");
                d1.add("quarkus.datasource.devservices.db-name");
                m0.put("quarkus.datasource.devservices", d1);
            }
            {
                // Mirrors the block above with a "*" segment after "quarkus.datasource", again
                // thirteen names.
                Set<String> d1 = new HashSet<>(13);
                d1.add("quarkus.datasource.*.devservices.image-name");
                d1.add("quarkus.datasource.*.devservices.properties.*");
                d1.add("quarkus.datasource.*.devservices.db-name");
                d1.add("quarkus.datasource.*.devservices.reuse");
                d1.add("quarkus.datasource.*.devservices.username");
                d1.add("quarkus.datasource.*.devservices.volumes.*");
                d1.add("quarkus.datasource.*.devservices.enabled");
                d1.add("quarkus.datasource.*.devservices.command");
                d1.add("quarkus.datasource.*.devservices.container-env.*");
                d1.add("quarkus.datasource.*.devservices.port");
                d1.add("quarkus.datasource.*.devservices.password");
                d1.add("quarkus.datasource.*.devservices.container-properties.*");
                d1.add("quarkus.datasource.*.devservices.init-script-path");
                m0.put("quarkus.datasource.*.devservices", d1);
            }
            mappings.put("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig", m0);
        }
        {
            // The capacity of two covers the unnamed prefix and the "*" prefix filled in the two
            // blocks below.
            Map<String, Set<String>> m0 = new HashMap<>(2);
            {
                // Thirteen devservices names plus db-version, health-exclude and db-kind make
                // sixteen.
                Set<String> d1 = new HashSet<>(16);
                d1.add("quarkus.datasource.devservices.container-env.*");
                d1.add("quarkus.datasource.devservices.port");
                d1.add("quarkus.datasource.devservices.image-name");
                d1.add("quarkus.datasource.devservices.username");
                d1.add("quarkus.datasource.devservices.reuse");
                d1.add("quarkus.datasource.devservices.init-script-path");
                d1.add("quarkus.datasource.devservices.enabled");
                d1.add("quarkus.datasource.devservices.password");
                d1.add("quarkus.datasource.db-version");
                d1.add("quarkus.datasource.devservices.container-properties.*");
                d1.add("quarkus.datasource.devservices.properties.*");
                d1.add("quarkus.datasource.health-exclude");
                d1.add("quarkus.datasource.devservices.command");
                d1.add("quarkus.datasource.devservices.volumes.*");
                d1.add("quarkus.datasource.db-kind");
                d1.add("quarkus.datasource.devservices.db-name");
                m0.put("quarkus.datasource", d1);
            }
            {
                // The same sixteen properties as the block above, each in its "*" form.
                Set<String> d1 = new HashSet<>(16);
                d1.add("quarkus.datasource.*.db-kind");
                d1.add("quarkus.datasource.*.devservices.image-name");
                d1.add("quarkus.datasource.*.devservices.properties.*");
                d1.add("quarkus.datasource.*.devservices.db-name");
                d1.add("quarkus.datasource.*.devservices.reuse");
                d1.add("quarkus.datasource.*.devservices.username");
                d1.add("quarkus.datasource.*.devservices.volumes.*");
                d1.add("quarkus.datasource.*.devservices.enabled");
                d1.add("quarkus.datasource.*.devservices.command");
                d1.add("quarkus.datasource.*.db-version");
                d1.add("quarkus.datasource.*.devservices.container-env.*");
                d1.add("quarkus.datasource.*.devservices.port");
                d1.add("quarkus.datasource.*.devservices.password");
                d1.add("quarkus.datasource.*.devservices.container-properties.*");
                d1.add("quarkus.datasource.*.devservices.init-script-path");
                d1.add("quarkus.datasource.*.health-exclude");
                m0.put("quarkus.datasource.*", d1);
            }
            mappings.put("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig", m0);
        }
        // The outer map holds three class keys, one added by each brace block above.
        return mappings;
    }

    /**
     * Returns a new set holding the 58 property names that appear across the four table methods,
     * without the class or prefix grouping. These names are listed separately from the tables, so
     * adding a name to a table leaves this set unchanged until the name is also added here.
     */
    public static Set<String> keys() {
        // No capacity is given, so the set starts at the HashSet default size and grows while the
        // 58 names are added.
        Set<String> keys = new HashSet<>();
        // These first twelve lines repeat the union set of the JDBC method, and the next ten
        // repeat the REST and security names.
        keys.add("quarkus.datasource.*.jdbc");
        keys.add("quarkus.datasource.jdbc.driver");
        keys.add("quarkus.datasource.jdbc");
        keys.add("quarkus.datasource.*.jdbc.telemetry");
        keys.add("quarkus.datasource.*.jdbc.transactions");
        keys.add("quarkus.datasource.jdbc.tracing");
        keys.add("quarkus.datasource.*.jdbc.enable-metrics");
        keys.add("quarkus.datasource.jdbc.telemetry");
        keys.add("quarkus.datasource.jdbc.transactions");
        keys.add("quarkus.datasource.jdbc.enable-metrics");
        keys.add("quarkus.datasource.*.jdbc.driver");
        keys.add("quarkus.datasource.*.jdbc.tracing");
        keys.add("quarkus.resteasy-reactive.output-buffer-size");
        keys.add("quarkus.resteasy-reactive.input-buffer-size");
        keys.add("quarkus.resteasy-reactive.fail-on-duplicate");
        keys.add("quarkus.resteasy-reactive.min-chunk-size");
        keys.add("quarkus.resteasy-reactive.default-produces");
        keys.add("quarkus.resteasy-reactive.single-default-produces");
        keys.add("quarkus.resteasy-reactive.build-time-condition-aware");
        // All the names share one flat set. HashSet ignores a repeated add, so a name listed in
        // two tables appears here once.
        keys.add("quarkus.security.jaxrs.default-roles-allowed[*]");
        keys.add("quarkus.security.jaxrs.deny-unannotated-endpoints");
        keys.add("quarkus.security.jaxrs.default-roles-allowed");
        // From here to the end, the 36 names match the first datasource set, which already covers
        // every devservices and DataSourceBuildTimeConfig name.
        keys.add("quarkus.datasource.*.devservices.image-name");
        keys.add("quarkus.datasource.devservices.container-env.*");
        keys.add("quarkus.datasource.*.devservices.username");
        keys.add("quarkus.datasource.*.devservices.enabled");
        keys.add("quarkus.datasource.*.devservices.container-env.*");
        keys.add("quarkus.datasource.devservices.enabled");
        keys.add("quarkus.datasource.devservices.password");
        keys.add("quarkus.datasource.db-version");
        keys.add("quarkus.datasource.driver");
        keys.add("quarkus.datasource.*.devservices.port");
        keys.add("quarkus.datasource.health-exclude");
        keys.add("quarkus.datasource.*.devservices.container-properties.*");
        keys.add("quarkus.datasource.devservices.db-name");
        keys.add("quarkus.datasource.metrics.enabled");
        keys.add("quarkus.datasource.*.db-kind");
        keys.add("quarkus.datasource.*.devservices.properties.*");
        keys.add("quarkus.datasource.*.devservices.db-name");
        keys.add("quarkus.datasource.*.devservices.reuse");
        keys.add("quarkus.datasource.devservices.port");
        keys.add("quarkus.datasource.devservices.image-name");
        keys.add("quarkus.datasource.health.enabled");
        keys.add("quarkus.datasource.*.devservices.volumes.*");
        keys.add("quarkus.datasource.*.devservices.command");
        keys.add("quarkus.datasource.*.db-version");
        keys.add("quarkus.datasource.url");
        keys.add("quarkus.datasource.devservices.username");
        keys.add("quarkus.datasource.devservices.reuse");
        keys.add("quarkus.datasource.devservices.init-script-path");
        keys.add("quarkus.datasource.devservices.container-properties.*");
        keys.add("quarkus.datasource.devservices.properties.*");
        keys.add("quarkus.datasource.devservices.command");
        keys.add("quarkus.datasource.*.devservices.password");
        keys.add("quarkus.datasource.devservices.volumes.*");
        keys.add("quarkus.datasource.db-kind");
        keys.add("quarkus.datasource.*.devservices.init-script-path");
        keys.add("quarkus.datasource.*.health-exclude");
        // The set is returned directly. Because a new one is built on every call, changes a caller
        // makes to it do not carry over to later calls.
        return keys;
    }
}
