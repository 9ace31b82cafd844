package org.keycloak.authentication.actiontoken.inviteorg;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.keycloak.authentication.actiontoken.DefaultActionToken;

/**
 * The token of the link of an organization invitation: the invited user (none for a new e-mail address, whose link
 * opens the registration), its e-mail, the organization, and where the browser goes once a member. Its id is the
 * invitation's.
 */
public class InviteOrgActionToken extends DefaultActionToken {

    public static final String TOKEN_TYPE = "ORGIVT";

    private String orgId;
    private String email;
    private String redirectUri;

    public InviteOrgActionToken() {
    }

    public InviteOrgActionToken(String userId, int absoluteExpirationInSecs, String email, String clientId) {
        super(userId, TOKEN_TYPE, absoluteExpirationInSecs, null, clientId);
        this.email = email;
    }

    @JsonProperty("org_id")
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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
