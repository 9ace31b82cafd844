/*
 * Each request is sent once per admin URL, and the outcome for every URL is collected in a
 * GlobalRequestResult. A 200 or 204 answer counts as success. Any other status, or a caught I/O or
 * argument exception, is logged and counted as failure, so callers get a result rather than an
 * exception. The not-before push goes either to every client of the realm with the realm's
 * not-before, or to one client with its own. Every action gets a fresh random id and expires 30
 * seconds after it is built.
 */
package org.keycloak.services.managers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;
import org.keycloak.connections.httpclient.HttpClientProvider;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.jose.jws.DefaultTokenManager;
import org.keycloak.jose.jws.JWSBuilder;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.representations.adapters.action.AdminAction;
import org.keycloak.representations.adapters.action.GlobalRequestResult;
import org.keycloak.representations.adapters.action.PushNotBeforeAction;
import org.keycloak.representations.adapters.action.TestAvailabilityAction;

/**
 * The server's requests to the admin URL (management URL) of client applications: the not-before push and the
 * availability test of their registered cluster nodes. Each is a signed admin action POSTed as text.
 */
public class ResourceAdminManager {

    private static final Logger logger = Logger.getLogger(ResourceAdminManager.class);

    public static final String K_PUSH_NOT_BEFORE = "k_push_not_before";
    public static final String K_TEST_AVAILABLE = "k_test_available";
    /** The placeholder of the admin URL replaced by the host of each registered cluster node. */
    private static final String APPLICATION_SESSION_HOST = "${application.session.host}";

    /**
     * Source of the HTTP client, the realm keys and the signature providers used for every
     * request.
     */
    private final KeycloakSession session;

    public ResourceAdminManager(KeycloakSession session) {
        this.session = session;
    }

    public GlobalRequestResult pushRealmRevocationPolicy(RealmModel realm) {
        GlobalRequestResult result = new GlobalRequestResult();
        // Every client is sent the realm's not-before, not its own. A client without an admin URL
        // adds nothing to the result.
        realm.getClientsStream().forEach(client -> pushRevocationPolicy(realm, client, realm.getNotBefore(), result));
        return result;
    }

    public GlobalRequestResult pushClientRevocationPolicy(RealmModel realm, ClientModel client) {
        GlobalRequestResult result = new GlobalRequestResult();
        pushRevocationPolicy(realm, client, client.getNotBefore(), result);
        return result;
    }

    private void pushRevocationPolicy(RealmModel realm, ClientModel client, int notBefore, GlobalRequestResult result) {
        // An empty list (blank admin URL) sends nothing and records nothing.
        for (String url : managementUrls(client)) {
            // Expiration is now() + 30: an action built at second 1000 expires at 1030.
            PushNotBeforeAction action = new PushNotBeforeAction(UUID.randomUUID().toString(), now() + 30,
                    client.getClientId(), notBefore);
            // The POST goes to the admin URL with k_push_not_before appended as a path segment,
            // while the result records the bare admin URL.
            send(realm, action, UriBuilder.fromUri(url).path(K_PUSH_NOT_BEFORE).build().toString(), url, result);
        }
    }

    /**
     * Asks each registered cluster node of the client whether it is available.
     */
    public GlobalRequestResult testNodesAvailability(RealmModel realm, ClientModel client) {
        GlobalRequestResult result = new GlobalRequestResult();
        String managementUrl = OIDCLoginProtocol.resolveUrl(client, client.getManagementUrl());
        if (managementUrl == null || managementUrl.isBlank()) {
            logger.debugf("No management URL for the client %s", client.getClientId());
            return result;
        }
        // The placeholder is replaced without first checking that it is there. An admin URL
        // without it is called once per registered node at the same address. With no registered
        // nodes, nothing is sent.
        for (String node : client.getRegisteredNodes().keySet()) {
            String url = managementUrl.replace(APPLICATION_SESSION_HOST, node);
            TestAvailabilityAction action = new TestAvailabilityAction(UUID.randomUUID().toString(), now() + 30,
                    client.getClientId());
            send(realm, action, UriBuilder.fromUri(url).path(K_TEST_AVAILABLE).build().toString(), url, result);
        }
        return result;
    }

    // the admin URL of the client, once per registered cluster node when it names the node's host
    private static List<String> managementUrls(ClientModel client) {
        List<String> urls = new ArrayList<>();
        String managementUrl = OIDCLoginProtocol.resolveUrl(client, client.getManagementUrl());
        if (managementUrl == null || managementUrl.isBlank()) {
            return urls;
        }
        // With the placeholder but no registered nodes, the list stays empty.
        if (managementUrl.contains(APPLICATION_SESSION_HOST)) {
            // For example, the nodes host1 and host2 give two URLs, each with the placeholder
            // replaced by one host.
            client.getRegisteredNodes().keySet().forEach(node -> urls.add(managementUrl.replace(APPLICATION_SESSION_HOST, node)));
        } else {
            urls.add(managementUrl);
        }
        return urls;
    }

    private void send(RealmModel realm, AdminAction action, String target, String url, GlobalRequestResult result) {
        try {
            int status = session.getProvider(HttpClientProvider.class).postText(target, sign(realm, action));
            // Only 200 and 204 count as success; any other status falls through to the failure
            // below.
            if (status == 200 || status == 204) {
                result.addSuccessRequest(url);
                return;
            }
            logger.warnf("Admin request %s to %s answered %d", action.getAction(), target, status);
        } catch (IOException | IllegalArgumentException e) {
            // The exception is logged with its message and not rethrown, so one unreachable node
            // does not stop the remaining ones.
            logger.warnf("Admin request %s to %s failed: %s", action.getAction(), target, e.getMessage());
        }
        // Reached after a bad status or a caught exception.
        result.addFailedRequest(url);
    }

    // the action as a JWS signed with the realm's active key of its default signature algorithm
    private String sign(RealmModel realm, AdminAction action) {
        // A realm without this attribute, or with it empty, signs with RS256.
        String algorithm = realm.getAttribute(DefaultTokenManager.DEFAULT_SIGNATURE_ALGORITHM);
        if (algorithm == null || algorithm.isEmpty()) {
            algorithm = Algorithm.RS256;
        }
        // The key and the signature provider are both looked up by the same algorithm, so the
        // signer matches the key.
        KeyWrapper key = session.keys().getActiveKey(realm, KeyUse.SIG, algorithm);
        return new JWSBuilder().type("JWT").jsonContent(action).sign(session.getProvider(SignatureProvider.class, algorithm).signer(key));
    }

    private static int now() {
        // Epoch seconds as an int, the unit in which the 30-second expiry is added.
        return (int) (System.currentTimeMillis() / 1000);
    }
}
