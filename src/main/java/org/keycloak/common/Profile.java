/*
 * Decides, per feature, whether it is on. The flags are computed once from the type defaults and
 * the enabled and disabled name sets, then stored in a static map. They are read through
 * isFeatureEnabled, which also requires every dependency to be on. Until configure runs, the map
 * holds the plain type defaults, and each configure call rebuilds it from scratch rather than
 * adjusting the previous result.
 */
package org.keycloak.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The features of the server and whether each is enabled: the default of its type, changed by the {@code features}
 * and {@code features-disabled} options (feature names, with or without version, or {@code preview}).
 */
public class Profile {

    public enum Type {
        DEFAULT,
        DISABLED_BY_DEFAULT,
        PREVIEW,
        EXPERIMENTAL,
        DEPRECATED
    }

    public enum Feature {
        ACCOUNT_V3("account:v3", "Account Console version 3", Type.DEFAULT),
        ADMIN_API("admin-api", "Admin API", Type.DEFAULT),
        ADMIN_V2("admin:v2", "New Admin Console", Type.DEFAULT, ADMIN_API),
        ADMIN_FINE_GRAINED_AUTHZ("admin-fine-grained-authz:v1", "Fine-Grained Admin Permissions", Type.PREVIEW),
        ADMIN_FINE_GRAINED_AUTHZ_V2("admin-fine-grained-authz:v2", "Fine-Grained Admin Permissions version 2", Type.DEFAULT),
        AUTHORIZATION("authorization", "Authorization Service", Type.DEFAULT),
        CIBA("ciba", "OpenID Connect Client Initiated Backchannel Authentication (CIBA)", Type.DEFAULT),
        CLIENT_POLICIES("client-policies", "Client configuration policies", Type.DEFAULT),
        CLIENT_TYPES("client-types", "Client Types", Type.EXPERIMENTAL),
        DECLARATIVE_UI("declarative-ui", "Declarative user interfaces", Type.EXPERIMENTAL),
        DEVICE_FLOW("device-flow", "OAuth 2.0 Device Authorization Grant", Type.DEFAULT),
        DOCKER("docker", "Docker Registry protocol", Type.DISABLED_BY_DEFAULT),
        DPOP("dpop", "OAuth 2.0 Demonstrating Proof-of-Possession at the Application Layer", Type.DEFAULT),
        DYNAMIC_SCOPES("dynamic-scopes", "Dynamic OAuth 2.0 scopes", Type.EXPERIMENTAL),
        FIPS("fips", "FIPS 140-2 mode", Type.DISABLED_BY_DEFAULT),
        HOSTNAME_V2("hostname:v2", "Hostname Options V2", Type.DEFAULT),
        IMPERSONATION("impersonation", "Ability for admins to impersonate users", Type.DEFAULT),
        KERBEROS("kerberos", "Kerberos", Type.DEFAULT),
        LOGIN_V2("login:v2", "New Login Theme", Type.DEFAULT),
        MULTI_SITE("multi-site", "Multi-site support", Type.DISABLED_BY_DEFAULT),
        OID4VC_VCI("oid4vc-vci", "Support for the OID4VCI protocol as part of OID4VC", Type.EXPERIMENTAL),
        ORGANIZATION("organization", "Organization support within realms", Type.DEFAULT),
        PAR("par", "OAuth 2.0 Pushed Authorization Requests (PAR)", Type.DEFAULT),
        PASSKEYS("passkeys", "Passkeys", Type.PREVIEW),
        PERSISTENT_USER_SESSIONS("persistent-user-sessions", "Persistent online user sessions across restarts and upgrades", Type.DEFAULT),
        RECOVERY_CODES("recovery-codes", "Recovery codes", Type.PREVIEW),
        SCRIPTS("scripts", "Write custom authenticators using JavaScript", Type.PREVIEW),
        STEP_UP_AUTHENTICATION("step-up-authentication", "Step-up Authentication", Type.DEFAULT),
        TOKEN_EXCHANGE("token-exchange", "Token Exchange Service", Type.PREVIEW),
        TOKEN_EXCHANGE_STANDARD_V2("token-exchange-standard:v2", "Standard Token Exchange version 2", Type.DEFAULT),
        UPDATE_EMAIL("update-email", "Update Email Action", Type.PREVIEW),
        WEB_AUTHN("web-authn", "W3C Web Authentication (WebAuthn)", Type.DEFAULT),
        WORKFLOWS("workflows", "Workflows", Type.EXPERIMENTAL);

        private final String key;
        private final String label;
        private final Type type;
        /**
         * Dependencies are checked at query time in isFeatureEnabled, not when the flags are
         * computed; ADMIN_V2 is the only constant here that declares one.
         */
        private final Feature[] dependencies;

        Feature(String key, String label, Type type, Feature... dependencies) {
            this.key = key;
            this.label = label;
            this.type = type;
            this.dependencies = dependencies;
        }

        public String getKey() {
            return key;
        }

        /** The name without version, as the options may give it. */
        public String getUnversionedKey() {
            // Cuts at the first colon: admin:v2 gives admin, and docker stays docker. Both
            // admin-fine-grained-authz versions share the unversioned key
            // admin-fine-grained-authz, so naming it turns v1 and v2 on or off together.
            int colon = key.indexOf(':');
            return colon < 0 ? key : key.substring(0, colon);
        }

        public String getLabel() {
            return label;
        }

        public Type getType() {
            return type;
        }

        public Set<Feature> getDependencies() {
            // Builds a new set on each call, so callers can't change the dependencies held by the
            // constant.
            return Arrays.stream(dependencies).collect(Collectors.toSet());
        }
    }

    /**
     * Replaced as a whole by configure, never updated in place.
     */
    private static Map<Feature, Boolean> features = defaults(Set.of(), Set.of());

    public static void configure(Set<String> enabled, Set<String> disabled) {
        features = defaults(enabled, disabled);
    }

    private static Map<Feature, Boolean> defaults(Set<String> enabled, Set<String> disabled) {
        Map<Feature, Boolean> result = new EnumMap<>(Feature.class);
        for (Feature f : Feature.values()) {
            // Only DEFAULT features start on; DISABLED_BY_DEFAULT, PREVIEW, EXPERIMENTAL and
            // DEPRECATED start off.
            boolean on = f.getType() == Type.DEFAULT;
            // The preview keyword turns on PREVIEW features only; EXPERIMENTAL and
            // DISABLED_BY_DEFAULT ones must be named.
            if (enabled.contains(f.getKey()) || enabled.contains(f.getUnversionedKey())
                    || (enabled.contains("preview") && f.getType() == Type.PREVIEW)) {
                on = true;
            }
            // Checked after enabling, so a name in both sets ends disabled: features=preview with
            // features-disabled=scripts leaves SCRIPTS off and the other previews on.
            if (disabled.contains(f.getKey()) || disabled.contains(f.getUnversionedKey())) {
                on = false;
            }
            result.put(f, on);
        }
        return result;
    }

    public static boolean isFeatureEnabled(Feature feature) {
        // Recurses through dependencies: with admin-api disabled, admin:v2 reports off even though
        // its own flag stays true. The unboxing can't meet null, because defaults puts an entry
        // for every constant.
        return features.get(feature) && feature.getDependencies().stream().allMatch(Profile::isFeatureEnabled);
    }

    public static Map<Feature, Boolean> getFeatures() {
        // Gives the raw flags without the dependency check. The view wraps the current map, so
        // after a later configure it still shows the old values.
        return Collections.unmodifiableMap(features);
    }
}
