/*
 * Groups role mappings in two parts: a list of realm-level roles and a map whose string keys each
 * lead to a ClientMappingsRepresentation. Both start null, so an unset mapping differs from an
 * empty one.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;

public class MappingsRepresentation {

    private List<RoleRepresentation> realmMappings;
    private Map<String, ClientMappingsRepresentation> clientMappings;

    public List<RoleRepresentation> getRealmMappings() {
        return realmMappings;
    }

    public void setRealmMappings(List<RoleRepresentation> realmMappings) {
        this.realmMappings = realmMappings;
    }

    public Map<String, ClientMappingsRepresentation> getClientMappings() {
        return clientMappings;
    }

    public void setClientMappings(Map<String, ClientMappingsRepresentation> clientMappings) {
        this.clientMappings = clientMappings;
    }
}
