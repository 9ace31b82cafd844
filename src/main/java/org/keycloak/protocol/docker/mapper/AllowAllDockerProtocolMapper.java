/*
 * Describes the Allow All mapper for docker-v2 clients, shown under the Docker Auth Mapper
 * category with no settings. One instance serves as both factory and mapper, returning itself from
 * create, and needs no setup or cleanup.
 */
package org.keycloak.protocol.docker.mapper;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ProtocolMapper;
import org.keycloak.provider.ProviderConfigProperty;

public class AllowAllDockerProtocolMapper implements ProtocolMapper {

    public static final String PROVIDER_ID = "docker-v2-allow-all-mapper";
    /**
     * Public label returned by getDisplayCategory; the console groups the mapper under it.
     */
    public static final String DOCKER_AUTH_V2_CATEGORY = "Docker Auth Mapper";

    @Override
    public ProtocolMapper create(KeycloakSession session) {
        // The class has no fields, so all sessions can share this one instance.
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getProtocol() {
        return "docker-v2";
    }

    @Override
    public String getDisplayCategory() {
        return DOCKER_AUTH_V2_CATEGORY;
    }

    @Override
    public String getDisplayType() {
        return "Allow All";
    }

    @Override
    public String getHelpText() {
        return "Allows all grants, returning the full set of requested access attributes as permitted attributes.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // Immutable empty list: the mapper has nothing to configure, and callers cannot add to it.
        return List.of();
    }
}
