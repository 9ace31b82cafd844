/*
 * Exposes the SAML identity provider settings that are stored as string entries in the inherited
 * config map, with one public key constant per setting. Each getter reads its entry on every call,
 * so changes to the map show up at once. Every boolean getter except isPostBindingLogout goes
 * through flag, so a missing or non-"true" entry reads as false. isPostBindingLogout and
 * getPrincipalType substitute defaults when their entry is absent.
 * SAMLIdentityProviderFactory.parseConfig fills these same keys from IdP metadata.
 */
package org.keycloak.broker.saml;

import org.keycloak.models.IdentityProviderModel;

/**
 * The configuration of a SAML v2.0 identity provider, read from the config map of its model.
 */
public class SAMLIdentityProviderConfig extends IdentityProviderModel {

    public static final String SINGLE_SIGN_ON_SERVICE_URL = "singleSignOnServiceUrl";
    public static final String SINGLE_LOGOUT_SERVICE_URL = "singleLogoutServiceUrl";
    public static final String ENTITY_ID = "entityId";
    public static final String IDP_ENTITY_ID = "idpEntityId";
    public static final String NAME_ID_POLICY_FORMAT = "nameIDPolicyFormat";
    public static final String POST_BINDING_RESPONSE = "postBindingResponse";
    public static final String POST_BINDING_AUTHN_REQUEST = "postBindingAuthnRequest";
    public static final String POST_BINDING_LOGOUT = "postBindingLogout";
    public static final String WANT_AUTHN_REQUESTS_SIGNED = "wantAuthnRequestsSigned";
    public static final String WANT_ASSERTIONS_SIGNED = "wantAssertionsSigned";
    public static final String WANT_ASSERTIONS_ENCRYPTED = "wantAssertionsEncrypted";
    public static final String VALIDATE_SIGNATURE = "validateSignature";
    public static final String SIGNING_CERTIFICATE_KEY = "signingCertificate";
    public static final String SIGNATURE_ALGORITHM = "signatureAlgorithm";
    public static final String FORCE_AUTHN = "forceAuthn";
    public static final String PRINCIPAL_TYPE = "principalType";
    public static final String PRINCIPAL_ATTRIBUTE = "principalAttribute";

    public SAMLIdentityProviderConfig() {
    }

    /**
     * Copies an existing model's state through the superclass constructor.
     * SAMLIdentityProviderFactory.create uses this to view a stored model as SAML configuration.
     */
    public SAMLIdentityProviderConfig(IdentityProviderModel model) {
        super(model);
    }

    public String getSingleSignOnServiceUrl() {
        return getConfig().get(SINGLE_SIGN_ON_SERVICE_URL);
    }

    public String getSingleLogoutServiceUrl() {
        return getConfig().get(SINGLE_LOGOUT_SERVICE_URL);
    }

    /** The entity ID of the broker as SP (default: the realm's issuer URL). */
    public String getEntityId() {
        return getConfig().get(ENTITY_ID);
    }

    public String getIdpEntityId() {
        return getConfig().get(IDP_ENTITY_ID);
    }

    public String getNameIDPolicyFormat() {
        return getConfig().get(NAME_ID_POLICY_FORMAT);
    }

    public boolean isPostBindingResponse() {
        return flag(POST_BINDING_RESPONSE);
    }

    public boolean isPostBindingAuthnRequest() {
        return flag(POST_BINDING_AUTHN_REQUEST);
    }

    public boolean isPostBindingLogout() {
        // An absent entry falls back to the response binding, so a config with no logout setting
        // follows POST_BINDING_RESPONSE. An explicit "false" still wins over a true response
        // binding.
        String value = getConfig().get(POST_BINDING_LOGOUT);
        return value == null ? isPostBindingResponse() : Boolean.parseBoolean(value);
    }

    public boolean isWantAuthnRequestsSigned() {
        return flag(WANT_AUTHN_REQUESTS_SIGNED);
    }

    public boolean isWantAssertionsSigned() {
        return flag(WANT_ASSERTIONS_SIGNED);
    }

    public boolean isWantAssertionsEncrypted() {
        return flag(WANT_ASSERTIONS_ENCRYPTED);
    }

    public boolean isValidateSignature() {
        return flag(VALIDATE_SIGNATURE);
    }

    /** The IdP's signing certificates (base64 DER, comma separated). */
    public String getSigningCertificate() {
        return getConfig().get(SIGNING_CERTIFICATE_KEY);
    }

    public String getSignatureAlgorithm() {
        return getConfig().get(SIGNATURE_ALGORITHM);
    }

    public boolean isForceAuthn() {
        return flag(FORCE_AUTHN);
    }

    /** SUBJECT (the NameID, default), ATTRIBUTE or FRIENDLY_ATTRIBUTE: where the principal is in the assertion. */
    public String getPrincipalType() {
        String type = getConfig().get(PRINCIPAL_TYPE);
        // Both null and "" map to SUBJECT, so an unset or cleared value yields the NameID default.
        return type == null || type.isEmpty() ? "SUBJECT" : type;
    }

    public String getPrincipalAttribute() {
        return getConfig().get(PRINCIPAL_ATTRIBUTE);
    }

    private boolean flag(String name) {
        // Boolean.parseBoolean ignores case and treats null as false. "TRUE" gives true, while a
        // missing key, "yes" or "1" give false.
        return Boolean.parseBoolean(getConfig().get(name));
    }
}
