/*
 * Stops a link from being replaced without notice. This applies when the flow's user already has a
 * federated identity under the same provider alias but with a different id. In that case a page
 * names the old and new provider usernames. A confirmOverride post removes the old link, sets the
 * OVERRIDE_LINK auth note, logs a success event and succeeds. Any other post logs a rejection and
 * fails with access denied. The user helper serves both phases.
 */
package org.keycloak.authentication.authenticators.broker;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.authenticators.broker.util.SerializedBrokeredIdentityContext;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.events.EventType;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.UserModel;

/**
 * The existing user is already linked to another account of the same identity provider: the user confirms that the
 * new account replaces it (login-idp-link-confirm-override.ftl), else the login stops.
 */
public class IdpConfirmOverrideLinkAuthenticator extends AbstractIdpAuthenticator {

    /**
     * Auth-note key whose value is "true". It is written only after the user confirms and the old
     * link has been removed.
     */
    public static final String OVERRIDE_LINK = "OVERRIDE_LINK";

    @Override
    protected void authenticateImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        UserModel user = user(context);
        String alias = brokerContext.getIdpConfig().getAlias();
        // With no user known there is no link to look up, so existing stays null.
        FederatedIdentityModel existing = user == null ? null : context.getSession().users().getFederatedIdentity(context.getRealm(), user, alias);
        // There is nothing to override when no link exists for this alias, or when the stored link
        // already has the incoming provider-side id, e.g. stored "abc" and incoming "abc".
        if (existing == null || existing.getUserId().equals(brokerContext.getId())) {
            context.success();
            return;
        }
        context.challenge(context.form().setStatus(Response.Status.OK)
                .setAttribute("idpDisplayName", IdpConfirmLinkAuthenticator.displayName(brokerContext))
                .setAttribute("oldIdpUsername", existing.getUserName())
                .setAttribute("newIdpUsername", brokerContext.getUsername())
                .createForm("login-idp-link-confirm-override.ftl"));
    }

    @Override
    protected void actionImpl(AuthenticationFlowContext context, SerializedBrokeredIdentityContext serializedCtx,
            BrokeredIdentityContext brokerContext) {
        MultivaluedMap<String, String> formData = context.getDecodedFormParameters();
        // A missing submitAction counts as a rejection too. The event is cloned so the flow's own
        // event keeps its type.
        if (!"confirmOverride".equals(formData.getFirst("submitAction"))) {
            context.getEvent().clone().event(EventType.FEDERATED_IDENTITY_OVERRIDE_LINK).error("rejected_by_user");
            context.failure(AuthenticationFlowError.ACCESS_DENIED, context.form().setError("federatedIdentityOverrideCancelledMessage")
                    .createErrorPage(Response.Status.FORBIDDEN));
            return;
        }
        UserModel user = user(context);
        String alias = brokerContext.getIdpConfig().getAlias();
        // Read before the removal so the event can still report the previous provider username.
        // Null is reported when no link exists at post time.
        FederatedIdentityModel existing = context.getSession().users().getFederatedIdentity(context.getRealm(), user, alias);
        context.getSession().users().removeFederatedIdentity(context.getRealm(), user, alias);
        context.getAuthenticationSession().setAuthNote(OVERRIDE_LINK, "true");
        context.getEvent().clone().event(EventType.FEDERATED_IDENTITY_OVERRIDE_LINK).user(user)
                .detail("identity_provider", alias).detail("previous_identity_provider_identity",
                        existing == null ? null : existing.getUserName()).success();
        context.success();
    }

    /**
     * Prefers the user already set on the flow. It falls back to the recorded existing user only
     * when the EXISTING_USER_INFO note is present, and otherwise returns null.
     */
    private static UserModel user(AuthenticationFlowContext context) {
        UserModel user = context.getUser();
        if (user == null && context.getAuthenticationSession().getAuthNote(EXISTING_USER_INFO) != null) {
            user = getExistingUser(context.getSession(), context.getRealm(), context.getAuthenticationSession());
        }
        return user;
    }
}
