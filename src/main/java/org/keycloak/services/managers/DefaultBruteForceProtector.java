/*
 * Brute force protection kept in the session's login failure records and in the user's enabled
 * flag and disabled reason. failedLogin and successfulLogin each run their work in a separate
 * transaction opened from the session factory. failure updates the count and sets the not-before
 * time, which isTemporarilyDisabled reads back. lockPermanently writes the disabled reason, which
 * isPermanentlyLockedOut checks and cleanUpPermanentLockout removes.
 */
package org.keycloak.services.managers;

import org.jboss.logging.Logger;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserLoginFailureModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.representations.idm.RealmRepresentation;

/**
 * Brute force detection on the login failures store. Each failure counts for the user (the count starts again when
 * the last failure is older than the realm's failure reset time, maxDeltaTimeSeconds). With temporary lockout the
 * user is locked out for waitIncrementSeconds times the lockouts so far (strategy MULTIPLE: at each multiple of the
 * failure factor; LINEAR: at each failure from the failure factor on), at most maxFailureWaitSeconds, or for
 * minimumQuickLoginWaitSeconds when two failures come closer than quickLoginCheckMilliSeconds. With permanent lockout
 * the user is disabled at the failure factor, or after maxTemporaryLockouts temporary lockouts when that is set.
 */
public class DefaultBruteForceProtector implements BruteForceProtector {

    private static final Logger logger = Logger.getLogger(DefaultBruteForceProtector.class);

    /**
     * A session factory rather than a session is kept, because each update opens its own session
     * through runJobInTransaction.
     */
    private final KeycloakSessionFactory factory;

    public DefaultBruteForceProtector(KeycloakSessionFactory factory) {
        this.factory = factory;
    }

    @Override
    public void failedLogin(RealmModel realm, UserModel user, String remoteAddr) {
        // in its own transaction: the failure counts even when the request's transaction rolls back
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            // The passed models serve only for their ids; the job works on models loaded in its
            // own session, and a user deleted in the meantime is found null and the failure is
            // dropped.
            RealmModel sessionRealm = session.realms().getRealm(realm.getId());
            UserModel sessionUser = session.users().getUserById(sessionRealm, user.getId());
            if (sessionUser != null) {
                failure(session, sessionRealm, sessionUser, remoteAddr);
            }
        });
    }

    protected void failure(KeycloakSession session, RealmModel realm, UserModel user, String remoteAddr) {
        UserLoginFailureModel userLoginFailure = session.loginFailures().getUserLoginFailure(realm, user.getId());
        // The first failure of a user creates the record.
        if (userLoginFailure == null) {
            userLoginFailure = session.loginFailures().addUserLoginFailure(realm, user.getId());
        }
        long currentTime = System.currentTimeMillis();
        long last = userLoginFailure.getLastFailure();
        // With no earlier failure (last is 0), deltaTime is 0, so the first failure neither resets
        // the count nor counts as a quick login.
        long deltaTime = last > 0 ? currentTime - last : 0;
        // The cast to long keeps the multiplication from overflowing int. Example with 43200
        // seconds: a failure 13 hours after the last one gives 46,800,000 ms > 43,200,000 ms, so
        // the count is cleared.
        if (deltaTime > (long) realm.getMaxDeltaTimeSeconds() * 1000L) {
            userLoginFailure.clearFailures();
        }
        userLoginFailure.setLastIPFailure(remoteAddr);
        userLoginFailure.setLastFailure(currentTime);
        // Clearing comes before the increment, so a failure after the reset time counts as 1.
        userLoginFailure.incrementFailures();
        int failures = userLoginFailure.getNumFailures();
        logger.debugv("user {0}: {1} login failures", user.getUsername(), failures);

        // An absent attribute reads as 0, meaning no temporary lockouts are allowed before the
        // permanent one.
        int maxTemporaryLockouts = realm.getAttribute("maxTemporaryLockouts", 0);
        // Example: with a 1000 ms check, a failure 400 ms after the previous one is quick.
        boolean quickLogin = last > 0 && deltaTime < realm.getQuickLoginCheckMilliSeconds();
        // Permanent lockout alone: at failure factor 30 the 30th failure disables the user; below
        // it, only quick logins give a wait.
        if (realm.isPermanentLockout() && maxTemporaryLockouts == 0) {
            if (failures >= realm.getFailureFactor()) {
                lockPermanently(user);
            } else if (quickLogin) {
                // The not-before time is in epoch seconds, the unit isTemporarilyDisabled compares
                // against.
                userLoginFailure.setFailedLoginNotBefore((int) (currentTime / 1000) + realm.getMinimumQuickLoginWaitSeconds());
            }
            return;
        }

        int waitSeconds = waitSeconds(realm, failures);
        if (waitSeconds > 0 && realm.isPermanentLockout()) {
            // Each nonzero wait counts as a temporary lockout. With maxTemporaryLockouts 2, the
            // third lockout exceeds it and disables the user instead of setting a wait.
            userLoginFailure.incrementTemporaryLockouts();
            if (userLoginFailure.getNumTemporaryLockouts() > maxTemporaryLockouts) {
                lockPermanently(user);
                return;
            }
        }
        // The quick-login wait applies only when the count gave no wait.
        if (waitSeconds == 0 && quickLogin) {
            waitSeconds = realm.getMinimumQuickLoginWaitSeconds();
        }
        if (waitSeconds > 0) {
            // Example: MULTIPLE strategy, factor 3, increment 60, cap 900: the 6th failure gives
            // 120 s, and the 45th would give 900 s instead of 900 s uncapped... capped at 900
            // either way.
            waitSeconds = Math.min(realm.getMaxFailureWaitSeconds(), waitSeconds);
            userLoginFailure.setFailedLoginNotBefore((int) (currentTime / 1000) + waitSeconds);
            logger.debugv("user {0} temporarily locked out for {1} seconds", user.getUsername(), waitSeconds);
        }
    }

    private static int waitSeconds(RealmModel realm, int failures) {
        int failureFactor = realm.getFailureFactor();
        // A factor of 0 or less turns off count-based waits and keeps the modulo below from
        // dividing by zero.
        if (failureFactor <= 0) {
            return 0;
        }
        // Any other value, including an absent attribute, falls through to MULTIPLE.
        if (RealmRepresentation.BruteForceStrategy.LINEAR.name().equals(realm.getAttribute("bruteForceStrategy"))) {
            // LINEAR example, factor 3, increment 60: failure 2 gives 0, failure 3 gives 60,
            // failure 4 gives 120, failure 5 gives 180.
            return failures < failureFactor ? 0 : realm.getWaitIncrementSeconds() * (1 + failures - failureFactor);
        }
        // MULTIPLE example, factor 3, increment 60: failure 3 gives 60, failures 4 and 5 give 0,
        // failure 6 gives 120.
        return failures % failureFactor != 0 ? 0 : realm.getWaitIncrementSeconds() * (failures / failureFactor);
    }

    private static void lockPermanently(UserModel user) {
        logger.debugv("user {0} locked permanently due to too many login attempts", user.getUsername());
        user.setEnabled(false);
        // The reason marker is what tells this lockout apart from a user disabled for other
        // reasons in isPermanentlyLockedOut.
        user.setSingleAttribute(UserModel.DISABLED_REASON, DISABLED_BY_PERMANENT_LOCKOUT);
    }

    @Override
    public void successfulLogin(RealmModel realm, UserModel user, String remoteAddr) {
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            RealmModel sessionRealm = session.realms().getRealm(realm.getId());
            // Removing the whole record resets the failure count, the temporary lockout count and
            // the not-before time at once.
            session.loginFailures().removeUserLoginFailure(sessionRealm, user.getId());
        });
    }

    @Override
    public boolean isTemporarilyDisabled(KeycloakSession session, RealmModel realm, UserModel user) {
        UserLoginFailureModel failure = session.loginFailures().getUserLoginFailure(realm, user.getId());
        // A user without a failure record is never temporarily disabled; the lockout ends as soon
        // as the current second reaches the not-before time.
        return failure != null && System.currentTimeMillis() / 1000 < failure.getFailedLoginNotBefore();
    }

    @Override
    public boolean isPermanentlyLockedOut(KeycloakSession session, RealmModel realm, UserModel user) {
        // A user disabled without the marker, for example by an administrator, is not reported as
        // locked out.
        return !user.isEnabled() && DISABLED_BY_PERMANENT_LOCKOUT.equals(user.getFirstAttribute(UserModel.DISABLED_REASON));
    }

    @Override
    public void cleanUpPermanentLockout(KeycloakSession session, RealmModel realm, UserModel user) {
        // Only the reason is removed: this neither enables the user nor clears the login failure
        // record.
        if (DISABLED_BY_PERMANENT_LOCKOUT.equals(user.getFirstAttribute(UserModel.DISABLED_REASON))) {
            user.removeAttribute(UserModel.DISABLED_REASON);
        }
    }

    @Override
    public void close() {
    }
}
