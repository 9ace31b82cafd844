/*
 * Turns a client description string into a ClientRepresentation that can be imported.
 */
package org.keycloak.exportimport;

import org.keycloak.provider.Provider;
import org.keycloak.representations.idm.ClientRepresentation;

public interface ClientDescriptionConverter extends Provider {

    ClientRepresentation convertToInternal(String description);
}
