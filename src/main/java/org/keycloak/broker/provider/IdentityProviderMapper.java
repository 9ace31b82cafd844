package org.keycloak.broker.provider;

import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.IdentityProviderSyncMode;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;

/**
 * Maps what an identity provider tells about a user (claims, attributes, roles) onto the brokered user. Each mapper
 * type is its own factory.
 */
public interface IdentityProviderMapper extends Provider, ProviderFactory<IdentityProviderMapper>, ConfiguredProvider {

    /**
     * Stands for every identity provider type in {@link #getCompatibleProviders()}.
     */
    String ANY_PROVIDER = "*";

    /**
     * The identity provider type ids the mapper works with.
     */
    String[] getCompatibleProviders();

    String getDisplayCategory();

    String getDisplayType();

    /**
     * Before the user is looked up: may change the brokered identity (username, attributes to import).
     */
    void preprocessFederatedIdentity(KeycloakSession session, RealmModel realm, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context);

    /**
     * A user was created for the brokered identity.
     */
    void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context);

    /**
     * A linked user logged in again, sync mode LEGACY.
     */
    void updateBrokeredUserLegacy(KeycloakSession session, RealmModel realm, UserModel user,
            IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context);

    /**
     * A linked user logged in again, sync mode FORCE.
     */
    void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context);

    default boolean supportsSyncMode(IdentityProviderSyncMode syncMode) {
        return true;
    }
}
