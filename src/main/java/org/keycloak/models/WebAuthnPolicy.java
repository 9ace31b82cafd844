/*
 * Reads one WebAuthn policy straight from realm attributes each time a getter is called. Nothing
 * is cached, so an attribute change shows up at the next read. Every getter goes through get,
 * which prefixes the attribute name and falls back to a fixed default. List getters go through
 * list, which splits the result on commas. The static update writes the other way, joining lists
 * with commas so list can split them again.
 */
package org.keycloak.models;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A WebAuthn policy of the realm: the two-factor one (realm attributes {@code webAuthnPolicy*}) or the passwordless one
 * ({@code webAuthnPolicyPasswordless*}), each attribute named as the field of the realm representation, lists kept
 * comma-separated. Unset values have Keycloak's defaults.
 */
public class WebAuthnPolicy {

    /**
     * Default for the preference getters when the attribute is unset, passed back to callers as
     * this literal string.
     */
    public static final String NOT_SPECIFIED = "not specified";

    /**
     * The only state is the realm and the prefix, so two instances for the same realm and mode
     * always read the same attributes.
     */
    private final RealmModel realm;
    private final String prefix;
    private final boolean passwordless;

    public WebAuthnPolicy(RealmModel realm, boolean passwordless) {
        this.realm = realm;
        // For example, passwordless=true and name "RpEntityName" give the attribute
        // "webAuthnPolicyPasswordlessRpEntityName", and false gives "webAuthnPolicyRpEntityName".
        this.prefix = passwordless ? "webAuthnPolicyPasswordless" : "webAuthnPolicy";
        this.passwordless = passwordless;
    }

    public String getRpEntityName() {
        return get("RpEntityName", "keycloak");
    }

    public List<String> getSignatureAlgorithm() {
        // With the attribute unset, the default "ES256,RS256" becomes the list [ES256, RS256].
        return list("SignatureAlgorithms", "ES256,RS256");
    }

    public String getRpId() {
        return get("RpId", "");
    }

    public String getAttestationConveyancePreference() {
        return get("AttestationConveyancePreference", NOT_SPECIFIED);
    }

    public String getAuthenticatorAttachment() {
        return get("AuthenticatorAttachment", NOT_SPECIFIED);
    }

    public String getRequireResidentKey() {
        // The default depends on the mode: "Yes" for passwordless, NOT_SPECIFIED for two-factor.
        // An explicitly set attribute wins in either mode.
        return get("RequireResidentKey", passwordless ? "Yes" : NOT_SPECIFIED);
    }

    public String getUserVerificationRequirement() {
        return get("UserVerificationRequirement", passwordless ? "required" : NOT_SPECIFIED);
    }

    public int getCreateTimeout() {
        // An unset attribute gives 0. A set value that is not an integer makes Integer.parseInt
        // throw NumberFormatException.
        return Integer.parseInt(get("CreateTimeout", "0"));
    }

    public boolean isAvoidSameAuthenticatorRegister() {
        // Boolean.parseBoolean yields true only for "true" in any case. Any other set value reads
        // as false, with no error.
        return Boolean.parseBoolean(get("AvoidSameAuthenticatorRegister", "false"));
    }

    public List<String> getAcceptableAaguids() {
        // An unset attribute yields an empty list, because list drops empty pieces after
        // splitting.
        return list("AcceptableAaguids", "");
    }

    public List<String> getExtraOrigins() {
        return list("ExtraOrigins", "");
    }

    public boolean isPasskeysEnabled() {
        return Boolean.parseBoolean(get("PasskeysEnabled", "false"));
    }

    private String get(String name, String defaultValue) {
        String value = realm.getAttribute(prefix + name);
        // Only null triggers the default. An attribute that is set is returned unchanged, even
        // when it is blank.
        return value == null ? defaultValue : value;
    }

    private List<String> list(String name, String defaultValue) {
        // Pieces are trimmed and empty ones removed, so " ES256, ,RS256 " gives [ES256, RS256].
        return Arrays.stream(get(name, defaultValue).split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .collect(Collectors.toList());
    }

    /**
     * Sets the policy attribute of a representation field ({@code webAuthnPolicy...}) when the representation has it.
     */
    public static void update(RealmModel realm, String attribute, Object value) {
        // The attribute argument is the full realm attribute name, not a suffix. A List is joined
        // with commas, so ["ES256", "RS256"] is stored as "ES256,RS256". Any other non-null value
        // is stored via toString(). A null value leaves the attribute untouched.
        if (value instanceof List) {
            realm.setAttribute(attribute, ((List<?>) value).stream().map(String::valueOf).collect(Collectors.joining(",")));
        } else if (value != null) {
            realm.setAttribute(attribute, value.toString());
        }
    }
}
