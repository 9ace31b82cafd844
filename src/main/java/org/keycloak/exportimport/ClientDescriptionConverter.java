package org.keycloak.exportimport;

import org.keycloak.provider.Provider;

public interface ClientDescriptionConverter extends Provider {
}
