package org.keycloak.protocol;

import org.keycloak.provider.ProviderFactory;

public interface LoginProtocolFactory extends ProviderFactory<LoginProtocol> {
}
