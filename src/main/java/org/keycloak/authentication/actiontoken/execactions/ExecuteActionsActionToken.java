/*
 * Adds two fields to the action token, read and written under the JSON names rqac and reduri. The
 * full constructor fixes the type to execute-actions and passes a null authentication session id,
 * so such a token names no session it was issued from. Its expiry is an absolute time in seconds,
 * not a lifetime. The no-argument constructor and the setters serve reading a token back.
 */
package org.keycloak.authentication.actiontoken.execactions;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.keycloak.authentication.actiontoken.DefaultActionToken;

/**
 * The token of the link of the execute-actions mail an admin sent: the required actions the user performs, and
 * where the browser goes after them.
 */
public class ExecuteActionsActionToken extends DefaultActionToken {

    public static final String TOKEN_TYPE = "execute-actions";

    private List<String> requiredActions;
    private String redirectUri;

    public ExecuteActionsActionToken() {
    }

    public ExecuteActionsActionToken(String userId, int absoluteExpirationInSecs, List<String> requiredActions,
            String redirectUri, String clientId) {
        super(userId, TOKEN_TYPE, absoluteExpirationInSecs, null, clientId);
        // The list is stored as given, not copied.
        this.requiredActions = requiredActions;
        this.redirectUri = redirectUri;
    }

    @JsonProperty("rqac")
    public List<String> getRequiredActions() {
        return requiredActions;
    }

    public void setRequiredActions(List<String> requiredActions) {
        this.requiredActions = requiredActions;
    }

    @JsonProperty("reduri")
    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
