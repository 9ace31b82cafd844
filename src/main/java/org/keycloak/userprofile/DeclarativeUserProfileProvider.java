/*
 * Resolves the user profile configuration for the session's current realm and builds user profiles
 * from it. getConfiguration takes the first non-blank value of key kc.user.profile.config among
 * the realm's user profile components and parses it as JSON. Without a realm or such a value, it
 * returns the factory's default configuration. create calls getConfiguration each time, so every
 * profile reads and parses the configuration afresh.
 */
package org.keycloak.userprofile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.representations.userprofile.config.UPConfig;
import org.keycloak.util.JsonSerialization;

/**
 * The user profile declared by a JSON configuration: the realm's (its user profile component) or the default.
 */
public class DeclarativeUserProfileProvider implements UserProfileProvider {

    public static final String UP_COMPONENT_CONFIG_KEY = "kc.user.profile.config";

    private final KeycloakSession session;

    public DeclarativeUserProfileProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public UPConfig getConfiguration() {
        RealmModel realm = session.getContext().getRealm();
        // When the context has no realm, json stays null and the default is used.
        String json = realm == null ? null : realm.getComponentsStream(realm.getId(), UserProfileProvider.class.getName())
                .map(component -> component.get(UP_COMPONENT_CONFIG_KEY))
                .filter(value -> value != null && !value.isBlank())
                .findFirst().orElse(null);
        if (json == null) {
            return DeclarativeUserProfileProviderFactory.getDefaultConfig();
        }
        try {
            return JsonSerialization.readValue(json, UPConfig.class);
        } catch (IOException e) {
            // Malformed JSON in the realm fails with this exception; it does not fall back to the
            // default.
            throw new UncheckedIOException("Invalid user profile configuration of realm " + realm.getName(), e);
        }
    }

    @Override
    public UserProfile create(UserProfileContext context, Map<String, List<String>> attributes, UserModel user) {
        return new UserProfile(session, session.getContext().getRealm(), context, getConfiguration(), attributes, user);
    }

    @Override
    public void close() {
    }
}
