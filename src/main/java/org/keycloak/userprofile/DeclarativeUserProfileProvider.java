package org.keycloak.userprofile;

public class DeclarativeUserProfileProvider implements UserProfileProvider {

    @Override
    public void close() {
    }
}
