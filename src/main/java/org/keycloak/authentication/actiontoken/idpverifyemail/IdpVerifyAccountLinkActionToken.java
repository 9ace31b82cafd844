/*
 * Holds what the account-linking mail's link must carry back: the identity provider alias and the
 * username there, the e-mail the mail went to, and the compound authentication session id of the
 * first broker login that sent it. IdpVerifyAccountLinkActionTokenHandler reads these getters
 * after the link is followed. Jackson rebuilds the object through the no-argument constructor and
 * the setters.
 */
package org.keycloak.authentication.actiontoken.idpverifyemail;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.keycloak.authentication.actiontoken.DefaultActionToken;

/**
 * The token of the link of the mail that confirms the linking of an identity provider account to an existing user:
 * the provider's alias and username there, the e-mail and the authentication session of the first broker login.
 */
public class IdpVerifyAccountLinkActionToken extends DefaultActionToken {

    /**
     * Same text as the handler's PROVIDER_ID. The constructor passes it to the superclass as the
     * token type.
     */
    public static final String TOKEN_TYPE = "idp-verify-account-via-email";

    private String identityProviderUsername;
    private String identityProviderAlias;
    private String originalCompoundAuthenticationSessionId;
    private String email;

    public IdpVerifyAccountLinkActionToken() {
    }

    public IdpVerifyAccountLinkActionToken(String userId, String email, int absoluteExpirationInSecs,
            String compoundAuthenticationSessionId, String identityProviderUsername, String identityProviderAlias, String clientId) {
        super(userId, TOKEN_TYPE, absoluteExpirationInSecs, compoundAuthenticationSessionId, clientId);
        this.email = email;
        this.identityProviderUsername = identityProviderUsername;
        this.identityProviderAlias = identityProviderAlias;
        // Stored in its own claim as well as passed to super. Replacing the inherited compound id
        // later leaves this copy of the originating login's id unchanged.
        this.originalCompoundAuthenticationSessionId = compoundAuthenticationSessionId;
    }

    /**
     * Issued tokens contain these short claim names. Renaming one makes tokens already mailed read
     * back with a null value.
     */
    @JsonProperty("idpu")
    public String getIdentityProviderUsername() {
        return identityProviderUsername;
    }

    public void setIdentityProviderUsername(String identityProviderUsername) {
        this.identityProviderUsername = identityProviderUsername;
    }

    @JsonProperty("idpa")
    public String getIdentityProviderAlias() {
        return identityProviderAlias;
    }

    public void setIdentityProviderAlias(String identityProviderAlias) {
        this.identityProviderAlias = identityProviderAlias;
    }

    @JsonProperty("oasid")
    public String getOriginalCompoundAuthenticationSessionId() {
        return originalCompoundAuthenticationSessionId;
    }

    public void setOriginalCompoundAuthenticationSessionId(String originalCompoundAuthenticationSessionId) {
        this.originalCompoundAuthenticationSessionId = originalCompoundAuthenticationSessionId;
    }

    @JsonProperty("eml")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
