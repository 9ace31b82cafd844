/*
 * Presents a LoginFailureEntity as a UserLoginFailureModel; each getter and setter goes straight
 * to the entity, which is the value held in the provider's shared map, so changes take effect
 * there without any save step.
 */
package org.keycloak.models.sessions.infinispan;

import org.keycloak.models.UserLoginFailureModel;
import org.keycloak.models.sessions.infinispan.entities.LoginFailureEntity;

public class UserLoginFailureAdapter implements UserLoginFailureModel {

    private final LoginFailureEntity entity;

    public UserLoginFailureAdapter(LoginFailureEntity entity) {
        this.entity = entity;
    }

    @Override
    public String getId() {
        // Built from realm and user id; e.g. realm "r1" and user "u1" give "r1/u1".
        return entity.getRealmId() + "/" + entity.getUserId();
    }

    @Override
    public String getUserId() {
        return entity.getUserId();
    }

    @Override
    public int getFailedLoginNotBefore() {
        return entity.getFailedLoginNotBefore();
    }

    @Override
    public void setFailedLoginNotBefore(int notBefore) {
        entity.setFailedLoginNotBefore(notBefore);
    }

    @Override
    public int getNumFailures() {
        return entity.getNumFailures();
    }

    @Override
    public void incrementFailures() {
        // Reads the stored count and writes it back one higher; e.g. 2 becomes 3.
        entity.setNumFailures(entity.getNumFailures() + 1);
    }

    @Override
    public int getNumTemporaryLockouts() {
        return entity.getNumTemporaryLockouts();
    }

    @Override
    public void incrementTemporaryLockouts() {
        // Same read-then-write step as incrementFailures, applied to the temporary lockout count.
        entity.setNumTemporaryLockouts(entity.getNumTemporaryLockouts() + 1);
    }

    @Override
    public void clearFailures() {
        entity.clearFailures();
    }

    @Override
    public long getLastFailure() {
        return entity.getLastFailure();
    }

    @Override
    public void setLastFailure(long lastFailure) {
        entity.setLastFailure(lastFailure);
    }

    @Override
    public String getLastIPFailure() {
        return entity.getLastIPFailure();
    }

    @Override
    public void setLastIPFailure(String ip) {
        entity.setLastIPFailure(ip);
    }
}
