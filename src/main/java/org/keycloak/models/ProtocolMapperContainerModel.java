/*
 * Mapper operations of a holder: list, add, update, remove, and look up by id or by protocol
 * together with name, since a name is given alongside its protocol.
 */
package org.keycloak.models;

import java.util.stream.Stream;

public interface ProtocolMapperContainerModel {

    Stream<ProtocolMapperModel> getProtocolMappersStream();

    ProtocolMapperModel addProtocolMapper(ProtocolMapperModel model);

    void removeProtocolMapper(ProtocolMapperModel mapping);

    void updateProtocolMapper(ProtocolMapperModel mapping);

    ProtocolMapperModel getProtocolMapperById(String id);

    ProtocolMapperModel getProtocolMapperByName(String protocol, String name);
}
