package org.keycloak.protocol;

import java.util.List;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ProtocolMapperContainerModel;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.provider.ProviderFactory;

/**
 * A kind of protocol mapper: maps user, session or client data into the tokens or assertions of a login protocol.
 */
public interface ProtocolMapper extends Provider, ProviderFactory<ProtocolMapper> {

    /**
     * The login protocol this mapper type serves.
     */
    String getProtocol();

    /**
     * Category, name and help text shown when choosing a mapper type.
     */
    String getDisplayCategory();

    String getDisplayType();

    String getHelpText();

    /**
     * Settings a mapper of this type offers. They are read from the mapper's config map by key.
     */
    List<ProviderConfigProperty> getConfigProperties();

    /**
     * Checks the configuration of a mapper of this type before it is stored; the types without constraints accept any.
     */
    default void validateConfig(KeycloakSession session, RealmModel realm, ProtocolMapperContainerModel client,
            ProtocolMapperModel mapperModel) throws ProtocolMapperConfigException {
    }
}
