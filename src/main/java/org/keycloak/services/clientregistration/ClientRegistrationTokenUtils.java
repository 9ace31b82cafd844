package org.keycloak.services.clientregistration;

import jakarta.persistence.EntityManager;
import jakarta.persistence.LockModeType;

import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.jpa.entities.ClientInitialAccessEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.clientregistration.policy.RegistrationAuth;

/**
 * The tokens of the client registration service, signed by the realm: the registration access token of a client
 * (its id is the client's registration token; issuing a new one revokes the previous one) and the initial access
 * token (its id is the id of a CLIENT_INITIAL_ACCESS row, which counts the clients it may still create).
 */
public final class ClientRegistrationTokenUtils {

    public static final String TYPE_REGISTRATION_ACCESS_TOKEN = "RegistrationAccessToken";
    public static final String TYPE_INITIAL_ACCESS_TOKEN = "InitialAccessToken";
    public static final String REGISTRATION_AUTH = "registration_auth";

    private ClientRegistrationTokenUtils() {
    }

    /**
     * A new registration access token for the client, which replaces its previous one.
     */
    public static String updateRegistrationAccessToken(KeycloakSession session, ClientModel client) {
        return updateRegistrationAccessToken(session, client, RegistrationAuth.AUTHENTICATED);
    }

    /**
     * A new registration access token that also tells how the client was registered, which picks the policies of
     * its later requests.
     */
    public static String updateRegistrationAccessToken(KeycloakSession session, ClientModel client, RegistrationAuth registrationAuth) {
        String id = KeycloakModelUtils.generateId();
        client.setRegistrationToken(id);
        JsonWebToken token = new JsonWebToken();
        token.setId(id);
        token.setType(TYPE_REGISTRATION_ACCESS_TOKEN);
        token.setIssuer(new TokenManager(session).issuer());
        token.setIat(TokenManager.currentTime());
        token.setAudience(new String[] { token.getIssuer() });
        token.setOtherClaims(REGISTRATION_AUTH, registrationAuth.subType());
        return session.tokens().encode(token);
    }

    /**
     * The initial access token of a CLIENT_INITIAL_ACCESS row.
     */
    public static String initialAccessToken(KeycloakSession session, String id, int timestamp, int expiration) {
        JsonWebToken token = new JsonWebToken();
        token.setId(id);
        token.setType(TYPE_INITIAL_ACCESS_TOKEN);
        token.setIssuer(new TokenManager(session).issuer());
        token.setIat((long) timestamp);
        token.setAudience(new String[] { token.getIssuer() });
        if (expiration > 0) {
            token.setExp((long) timestamp + expiration);
        }
        return session.tokens().encode(token);
    }

    /**
     * Spends one use of the initial access of the realm with the given id: false when it does not exist, has
     * expired or has been used up.
     */
    static boolean useInitialAccess(KeycloakSession session, RealmModel realm, String id) {
        EntityManager em = session.getProvider(JpaConnectionProvider.class).getEntityManager();
        ClientInitialAccessEntity entity = id == null ? null
                : em.find(ClientInitialAccessEntity.class, id, LockModeType.PESSIMISTIC_WRITE);
        if (entity == null || entity.getRealm() == null || !realm.getId().equals(entity.getRealm().getId())) {
            return false;
        }
        if (entity.getExpiration() > 0 && TokenManager.currentTime() > (long) entity.getTimestamp() + entity.getExpiration()
                || entity.getRemainingCount() <= 0) {
            return false;
        }
        entity.setRemainingCount(entity.getRemainingCount() - 1);
        return true;
    }
}
