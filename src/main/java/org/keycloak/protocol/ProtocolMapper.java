package org.keycloak.protocol;

import java.util.List;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.provider.ProviderFactory;

/**
 * A kind of protocol mapper: maps user, session or client data into the tokens or assertions of a login protocol.
 */
public interface ProtocolMapper extends Provider, ProviderFactory<ProtocolMapper> {

    String getProtocol();

    String getDisplayCategory();

    String getDisplayType();

    String getHelpText();

    List<ProviderConfigProperty> getConfigProperties();
}
