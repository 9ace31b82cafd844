package org.keycloak.authentication.actiontoken.verifyemail;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.keycloak.authentication.actiontoken.DefaultActionToken;

/**
 * The token of the link of the e-mail verification mail: the address it verifies, and where the browser goes after
 * (when the admin sent it with a redirect_uri).
 */
public class VerifyEmailActionToken extends DefaultActionToken {

    public static final String TOKEN_TYPE = "verify-email";

    private String email;
    private String redirectUri;

    public VerifyEmailActionToken() {
    }

    public VerifyEmailActionToken(String userId, int absoluteExpirationInSecs, String compoundAuthenticationSessionId,
            String email, String clientId) {
        super(userId, TOKEN_TYPE, absoluteExpirationInSecs, compoundAuthenticationSessionId, clientId);
        this.email = email;
    }

    @JsonProperty("eml")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("reduri")
    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
