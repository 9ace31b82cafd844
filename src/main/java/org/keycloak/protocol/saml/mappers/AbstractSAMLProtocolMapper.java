/*
 * Supplies what every SAML protocol mapper shares: the SAML login protocol, the category labels,
 * and a factory role in which create returns the mapper itself. Subclasses add only their ID,
 * display texts and config properties. init, postInit and close do nothing, so no state is set up
 * or released.
 */
package org.keycloak.protocol.saml.mappers;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.ProtocolMapper;
import org.keycloak.protocol.saml.SamlProtocol;

/**
 * Base of the SAML protocol mappers; each mapper type is its own factory.
 */
public abstract class AbstractSAMLProtocolMapper implements ProtocolMapper {

    /**
     * Subclasses return one of these labels from getDisplayCategory to group mappers.
     */
    public static final String ATTRIBUTE_STATEMENT_CATEGORY = "AttributeStatement Mapper";
    public static final String ROLE_MAPPER_CATEGORY = "Role Mapper";
    public static final String NAMEID_MAPPER_CATEGORY = "NameID Mapper";
    public static final String AUDIENCE_MAPPER_CATEGORY = "Audience Mapper";

    @Override
    public String getProtocol() {
        return SamlProtocol.LOGIN_PROTOCOL;
    }

    @Override
    public ProtocolMapper create(KeycloakSession session) {
        // One instance serves all sessions, so a mapper must not hold per-session fields.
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
}
