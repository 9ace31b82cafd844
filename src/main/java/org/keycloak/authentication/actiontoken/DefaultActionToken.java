package org.keycloak.authentication.actiontoken;

import java.util.UUID;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.Urls;

/**
 * The token of an e-mailed link (its {@code typ} names the action and its handler): for the user ({@code sub}), the
 * client ({@code azp}), until {@code exp}, with a nonce and the authentication session it was issued from
 * ({@code asid}: root session id, tab id and client id joined by dots). Signed with the realm's keys.
 */
public class DefaultActionToken extends JsonWebToken {

    /** Auth note: the user of the action token handled for the authentication session. */
    public static final String ACTION_TOKEN_USER_ID = "ACTION_TOKEN_USER";

    private String actionVerificationNonce;
    private String compoundAuthenticationSessionId;

    public DefaultActionToken() {
    }

    protected DefaultActionToken(String userId, String actionId, int absoluteExpirationInSecs,
            String compoundAuthenticationSessionId, String clientId) {
        setSubject(userId);
        setType(actionId);
        setExp((long) absoluteExpirationInSecs);
        setIat(System.currentTimeMillis() / 1000);
        setId(UUID.randomUUID().toString());
        setIssuedFor(clientId);
        this.actionVerificationNonce = UUID.randomUUID().toString();
        this.compoundAuthenticationSessionId = compoundAuthenticationSessionId;
    }

    @JsonProperty("nonce")
    public String getActionVerificationNonce() {
        return actionVerificationNonce;
    }

    public void setActionVerificationNonce(String actionVerificationNonce) {
        this.actionVerificationNonce = actionVerificationNonce;
    }

    @JsonProperty("asid")
    public String getCompoundAuthenticationSessionId() {
        return compoundAuthenticationSessionId;
    }

    public void setCompoundAuthenticationSessionId(String compoundAuthenticationSessionId) {
        this.compoundAuthenticationSessionId = compoundAuthenticationSessionId;
    }

    /**
     * The key of the token in the single-use store once it has been used.
     */
    @JsonIgnore
    public String serializeKey() {
        return getSubject() + "." + getExp() + "." + actionVerificationNonce;
    }

    /**
     * The compact JWS of the token, issued by the realm and for it.
     */
    public String serialize(KeycloakSession session, RealmModel realm) {
        String issuer = Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName());
        setIssuer(issuer);
        setAudience(new String[] {issuer});
        return session.tokens().encode(this);
    }
}
