/*
 * Holds the create, read, update and delete steps the registration endpoints share. Each step
 * starts from a ClientRegistrationAuth built for the current session, which decides whether the
 * caller may act. Create and update run the realm's client policies on the proposed representation
 * before validate, so values an executor adds are checked and stored. Model failures mark the
 * transaction for rollback and become invalid-metadata errors. A client with service accounts gets
 * its service-account user on create or update and loses it on delete.
 */
package org.keycloak.services.clientregistration;

import java.net.URI;
import java.net.URISyntaxException;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.services.clientpolicy.executor.RegistrationAccessTokenRotationDisabledExecutor;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyManager;
import org.keycloak.services.clientregistration.policy.RegistrationAuth;
import org.keycloak.services.managers.ClientManager;

/**
 * What the registration providers share: they create, read, update and delete clients described as Keycloak client
 * representations, for the caller the request's token authenticates.
 */
public abstract class AbstractClientRegistrationProvider implements ClientRegistrationProvider {

    /**
     * Joined with the client ID to name the service-account user: client myapp gets
     * service-account-myapp.
     */
    private static final String SERVICE_ACCOUNT_USER_PREFIX = "service-account-";

    protected final KeycloakSession session;

    protected AbstractClientRegistrationProvider(KeycloakSession session) {
        this.session = session;
    }

    protected RealmModel realm() {
        return session.getContext().getRealm();
    }

    /**
     * Registers the client; the answer holds the client with its secret and its first registration access token.
     */
    protected ClientRepresentation create(ClientRepresentation client) {
        ClientRegistrationAuth auth = new ClientRegistrationAuth(session);
        // A missing or blank client ID is replaced with a generated one, and any given internal ID
        // is cleared so the model assigns its own. Both happen before the auth and policy checks,
        // which therefore see the final client ID.
        if (client.getClientId() == null || client.getClientId().isBlank()) {
            client.setClientId(KeycloakModelUtils.generateId());
        }
        client.setId(null);
        // The returned kind of authentication is passed on to the after-register policies and to
        // the token issued for the new client.
        RegistrationAuth registrationAuth = auth.requireCreate(client);
        // The client is null because none exists yet. Executors may change the representation, so
        // this runs before validate and the duplicate check.
        triggerClientPolicies(auth, ClientPolicyEvent.REGISTER, null, client);
        validate(client);
        RealmModel realm = realm();
        // Checked up front for a clear error; the ModelDuplicateException catch covers a client
        // with the same ID created between this check and createClient.
        if (realm.getClientByClientId(client.getClientId()) != null) {
            throw ClientRegistrationErrors.invalidMetadata("Client Identifier in use");
        }
        ClientModel clientModel;
        try {
            clientModel = ClientManager.createClient(session, realm, client);
            enableServiceAccount(realm, clientModel);
            ClientRegistrationPolicyManager.triggerAfterRegister(session, client, clientModel, registrationAuth);
        } catch (ModelDuplicateException e) {
            // Rollback is marked so the partly written client and service account are not
            // committed.
            session.getTransactionManager().setRollbackOnly();
            throw ClientRegistrationErrors.invalidMetadata("Client Identifier in use");
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw ClientRegistrationErrors.invalidMetadata(e.getMessage());
        }
        ClientRepresentation rep = ModelToRepresentation.toRepresentation(clientModel, session);
        // A create answer always carries a newly issued registration access token for the new
        // client.
        rep.setRegistrationAccessToken(ClientRegistrationTokenUtils.updateRegistrationAccessToken(session, clientModel, registrationAuth));
        return rep;
    }

    protected ClientRepresentation get(String clientId) {
        ClientRegistrationAuth auth = new ClientRegistrationAuth(session);
        ClientModel client = clientId == null ? null : realm().getClientByClientId(clientId);
        auth.requireView(client);
        ClientRepresentation rep = ModelToRepresentation.toRepresentation(client, session);
        // Only a caller who authenticated with a registration access token gets one back, issued
        // anew by updateRegistrationAccessToken.
        if (auth.isRegistrationAccessToken()) {
            rep.setRegistrationAccessToken(ClientRegistrationTokenUtils.updateRegistrationAccessToken(session, client, auth.getRegistrationAuth()));
        }
        return rep;
    }

    protected ClientRepresentation update(String clientId, ClientRepresentation rep) {
        ClientRegistrationAuth auth = new ClientRegistrationAuth(session);
        ClientModel client = clientId == null ? null : realm().getClientByClientId(clientId);
        auth.requireUpdate(client, rep);
        // The public client ID and the internal ID may both be omitted from the update, but any
        // that is given must match the stored client; either mismatch gives the same error.
        if (rep.getClientId() != null && !rep.getClientId().equals(client.getClientId())) {
            throw ClientRegistrationErrors.invalidMetadata("Client Identifier modified");
        }
        if (rep.getId() != null && !rep.getId().equals(client.getId())) {
            throw ClientRegistrationErrors.invalidMetadata("Client Identifier modified");
        }
        // The stored client is passed so executors can weigh it against the proposed values, as
        // the signing algorithm executor does for missing attributes.
        triggerClientPolicies(auth, ClientPolicyEvent.UPDATE, client, rep);
        validate(rep);
        try {
            RepresentationToModel.updateClient(rep, client, session);
            // Called on update as well, because service accounts may have just been switched on;
            // it returns early when the user already exists.
            enableServiceAccount(realm(), client);
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw ClientRegistrationErrors.invalidMetadata(e.getMessage());
        }
        ClientRepresentation updated = ModelToRepresentation.toRepresentation(client, session);
        if (auth.isRegistrationAccessToken()) {
            // When an executor earlier in this request has set the ROTATION_DISABLED session
            // attribute, the caller's own token is returned unchanged; otherwise a new one is
            // issued.
            updated.setRegistrationAccessToken(session.getAttribute(RegistrationAccessTokenRotationDisabledExecutor.ROTATION_DISABLED) != null
                    ? auth.getToken() : ClientRegistrationTokenUtils.updateRegistrationAccessToken(session, client, auth.getRegistrationAuth()));
        }
        return updated;
    }

    protected void delete(String clientId) {
        ClientRegistrationAuth auth = new ClientRegistrationAuth(session);
        ClientModel client = clientId == null ? null : realm().getClientByClientId(clientId);
        auth.requireDelete(client);
        // The service-account user is removed before the client, so it does not stay behind linked
        // to a deleted client.
        UserModel serviceAccount = session.users().getServiceAccount(client);
        if (serviceAccount != null) {
            session.users().removeUser(realm(), serviceAccount);
        }
        realm().removeClient(client.getId());
    }

    /**
     * Runs the realm's client policies on the registration or update; a refusal answers 400 with the policy's error.
     */
    private void triggerClientPolicies(ClientRegistrationAuth auth, ClientPolicyEvent event, ClientModel client, ClientRepresentation rep) {
        // The context carries the event, the stored client (null on register), the proposed
        // representation and who makes the change. A ClientPolicyException becomes a 400 answer
        // with the policy's error code and detail.
        try {
            session.getProvider(ClientPolicyManager.class).triggerOnEvent(
                    ClientPolicyContext.clientUpdate(event, client, rep, auth.getUpdater(), auth.getUser()));
        } catch (ClientPolicyException e) {
            throw ClientRegistrationErrors.error(e.getError(), e.getErrorDetail(), Response.Status.BAD_REQUEST);
        }
    }

    /**
     * The client's URLs: redirect URIs must be URIs without fragment (absolute, or relative to a root URL), not
     * javascript:; the root, base and admin URLs http(s) URLs.
     */
    protected static void validate(ClientRepresentation client) {
        validateUrl(client.getRootUrl(), "Root URL");
        validateUrl(client.getBaseUrl(), "Base URL");
        validateUrl(client.getAdminUrl(), "Admin URL");
        if (client.getRedirectUris() == null) {
            return;
        }
        // A root URL lets redirect URIs be relative paths that start with a slash.
        boolean hasRoot = client.getRootUrl() != null && !client.getRootUrl().isEmpty();
        for (String redirectUri : client.getRedirectUris()) {
            if (redirectUri == null || redirectUri.isBlank()) {
                throw ClientRegistrationErrors.invalidRedirectUri("Invalid redirect_uri: empty");
            }
            try {
                // Asterisks are swapped for a letter before parsing, so a wildcard, even in a host
                // such as *.domain, parses as x.domain and is checked like any other URI.
                URI uri = new URI(redirectUri.replace("*", "x"));
                if (uri.getRawFragment() != null) {
                    throw ClientRegistrationErrors.invalidRedirectUri("Redirect URIs must not contain an URI fragment");
                }
                if ("javascript".equalsIgnoreCase(uri.getScheme())) {
                    throw ClientRegistrationErrors.invalidRedirectUri("Invalid redirect_uri: " + redirectUri);
                }
                // A URI without a scheme is accepted only as a path starting with a slash, and
                // only when a root URL is set. /callback passes with a root URL; callback never
                // does.
                if (uri.getScheme() == null && !(hasRoot && redirectUri.startsWith("/"))) {
                    throw ClientRegistrationErrors.invalidRedirectUri("Invalid redirect_uri: " + redirectUri);
                }
                // http and https URIs must have a host: http:/cb parses with scheme http but no
                // host and is refused. Other schemes, such as custom app schemes, need no host.
                if (("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) && uri.getHost() == null) {
                    throw ClientRegistrationErrors.invalidRedirectUri("Invalid redirect_uri: " + redirectUri);
                }
            } catch (URISyntaxException e) {
                // Syntax errors are reported with the redirect URI as sent, before the asterisks
                // were replaced.
                throw ClientRegistrationErrors.invalidRedirectUri("Invalid redirect_uri: " + redirectUri);
            }
        }
    }

    private static void validateUrl(String url, String name) {
        // Empty values and paths that start with a slash are not checked, so relative root, base
        // and admin URLs pass.
        if (url == null || url.isEmpty() || url.startsWith("/")) {
            return;
        }
        try {
            URI uri = new URI(url);
            if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
                throw ClientRegistrationErrors.invalidMetadata("Invalid " + name);
            }
        } catch (URISyntaxException e) {
            throw ClientRegistrationErrors.invalidMetadata("Invalid " + name);
        }
    }

    private void enableServiceAccount(RealmModel realm, ClientModel client) {
        // Does nothing when the client has no service accounts or already has its user, so
        // repeated updates create at most one.
        if (!client.isServiceAccountsEnabled() || session.users().getServiceAccount(client) != null) {
            return;
        }
        // The user is created enabled and linked to the client's internal ID, not its client ID.
        UserModel user = session.users().addUser(realm, null, SERVICE_ACCOUNT_USER_PREFIX + client.getClientId(), true, false);
        user.setEnabled(true);
        user.setServiceAccountClientLink(client.getId());
    }

    @Override
    public void close() {
    }
}
