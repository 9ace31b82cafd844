package org.keycloak.email;

import org.keycloak.provider.Provider;

public interface EmailSenderProvider extends Provider {
}
