package org.keycloak.models.session;

import org.keycloak.provider.Provider;

public interface UserSessionPersisterProvider extends Provider {
}
