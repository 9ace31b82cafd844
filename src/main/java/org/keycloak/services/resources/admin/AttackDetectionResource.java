/*
 * Lets admins read and reset the per-user login failure records that brute force protection keeps
 * for a realm. Each endpoint first checks user permissions through the evaluator, then reads or
 * removes records through the session's login failure provider. Removals send a USER_LOGIN_FAILURE
 * admin event. status builds the reply from fixed defaults, which are overwritten only when the
 * realm is protected and a record exists.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserLoginFailureModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.managers.BruteForceProtector;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Brute force detection state of the users of a realm, at /admin/realms/{realm}/attack-detection.
 */
public class AttackDetectionResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public AttackDetectionResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    /**
     * Forgets the login failures of all the users of the realm.
     */
    @Path("/brute-force/users")
    @DELETE
    public void clearAllBruteForce() {
        // Clearing every user's failures needs manage permission over users as a whole. The event
        // is sent even when there was nothing to remove.
        auth.users().requireManage();
        session.loginFailures().removeAllUserLoginFailures(realm);
        AdminEventBuilder.send(session, realm, auth, OperationType.DELETE, ResourceType.USER_LOGIN_FAILURE,
                "attack-detection/brute-force/users", null);
    }

    /**
     * The brute force status of a user: its failures, the time and address of the last one, and whether it is
     * locked out now.
     */
    @Path("/brute-force/users/{userId}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> bruteForceUserStatus(@PathParam("userId") String userId) {
        // Records are keyed by user id and can be requested for an id with no user. In that case
        // only general view permission over users is checked; otherwise the per-user check
        // applies.
        UserModel user = session.users().getUserById(realm, userId);
        if (user == null) {
            auth.users().requireView();
        } else {
            auth.users().requireView(user);
        }
        return status(session, realm, user, userId);
    }

    /**
     * Forgets the login failures of a user.
     */
    @Path("/brute-force/users/{userId}")
    @DELETE
    public void clearBruteForceForUser(@PathParam("userId") String userId) {
        UserModel user = session.users().getUserById(realm, userId);
        if (user == null) {
            // With no user for the id, general manage permission over users suffices, just as
            // viewing falls back to general view permission.
            auth.users().requireManage();
        } else {
            auth.users().requireManage(user);
        }
        // When the user has no failure record, nothing is removed and no event is sent.
        if (session.loginFailures().getUserLoginFailure(realm, userId) != null) {
            session.loginFailures().removeUserLoginFailure(realm, userId);
            AdminEventBuilder.send(session, realm, auth, OperationType.DELETE, ResourceType.USER_LOGIN_FAILURE,
                    "attack-detection/brute-force/users/" + userId, null);
        }
    }

    /**
     * The brute force status of the user (null when it does not exist) with the id.
     */
    public static Map<String, Object> status(KeycloakSession session, RealmModel realm, UserModel user, String userId) {
        // These defaults are returned unchanged when protection is off or the user has no record:
        // not disabled, zero counts and times, and "n/a" for the last address.
        Map<String, Object> data = new HashMap<>();
        data.put("disabled", false);
        data.put("numFailures", 0);
        data.put("numTemporaryLockouts", 0);
        data.put("lastFailure", 0);
        data.put("lastIPFailure", "n/a");
        data.put("failedLoginNotBefore", 0);
        if (!realm.isBruteForceProtected()) {
            return data;
        }
        UserLoginFailureModel model = session.loginFailures().getUserLoginFailure(realm, userId);
        if (model == null) {
            return data;
        }
        // Without a user model, the lockout is judged from the record alone, comparing epoch
        // seconds. With now at 1000 s and failedLoginNotBefore at 1060, the user counts as
        // disabled for another 60 s. With a user, BruteForceProtector decides.
        boolean disabled = user == null ? System.currentTimeMillis() / 1000 < model.getFailedLoginNotBefore()
                : session.getProvider(BruteForceProtector.class).isTemporarilyDisabled(session, realm, user);
        data.put("disabled", disabled);
        data.put("numFailures", model.getNumFailures());
        data.put("numTemporaryLockouts", model.getNumTemporaryLockouts());
        data.put("lastFailure", model.getLastFailure());
        data.put("lastIPFailure", model.getLastIPFailure());
        data.put("failedLoginNotBefore", model.getFailedLoginNotBefore());
        return data;
    }
}
