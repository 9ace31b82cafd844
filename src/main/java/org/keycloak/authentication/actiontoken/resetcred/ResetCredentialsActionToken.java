package org.keycloak.authentication.actiontoken.resetcred;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.keycloak.authentication.actiontoken.DefaultActionToken;

/**
 * The token of the link of the password-reset e-mail, for the user's e-mail address at the time it was sent.
 */
public class ResetCredentialsActionToken extends DefaultActionToken {

    public static final String TOKEN_TYPE = "reset-credentials";

    private String email;

    public ResetCredentialsActionToken() {
    }

    public ResetCredentialsActionToken(String userId, String email, int absoluteExpirationInSecs,
            String compoundAuthenticationSessionId, String clientId) {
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
}
