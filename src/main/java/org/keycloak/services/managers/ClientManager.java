/*
 * Creates clients from representations and derives a client's adapter configuration. createClient
 * is static and needs a session to find the protocol factory. toInstallationRepresentation reads
 * only the realm model, the client model and the base URI, and fills the nested
 * InstallationAdapterConfig. That class is a Jackson-mapped bean whose JSON keys come from its
 * annotations, on top of the realm-level settings it inherits from BaseRealmConfig.
 */
package org.keycloak.services.managers;

import java.net.URI;
import java.util.Map;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.protocol.LoginProtocol;
import org.keycloak.protocol.LoginProtocolFactory;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.adapters.config.BaseRealmConfig;
import org.keycloak.representations.adapters.config.PolicyEnforcerConfig;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientManager {

    /**
     * Creates the client from its representation, then its protocol's client defaults for what the representation
     * leaves out.
     */
    public static ClientModel createClient(KeycloakSession session, RealmModel realm, ClientRepresentation rep) {
        ClientModel client = RepresentationToModel.createClient(session, realm, rep);
        // The factory is looked up by the protocol id the created client holds; the cast treats
        // any factory registered for LoginProtocol as a LoginProtocolFactory.
        LoginProtocolFactory factory = (LoginProtocolFactory) session.getKeycloakSessionFactory()
                .getProviderFactory(LoginProtocol.class, client.getProtocol());
        // With no factory registered for that protocol, the defaults step is skipped and the
        // client is returned as the representation made it.
        if (factory != null) {
            factory.setupClientDefaults(rep, client);
        }
        return client;
    }

    /**
     * The adapter configuration of the client: the server URL, realm, SSL requirement and the client's kind.
     */
    public InstallationAdapterConfig toInstallationRepresentation(RealmModel realmModel, ClientModel clientModel, URI baseUri) {
        InstallationAdapterConfig rep = new InstallationAdapterConfig();
        // The base URI is taken as given, so any path it carries becomes part of the server URL.
        rep.setAuthServerUrl(baseUri.toString());
        rep.setRealm(realmModel.getName());
        // The enum name is lower-cased, e.g. SslRequired.EXTERNAL becomes "external".
        rep.setSslRequired(realmModel.getSslRequired().name().toLowerCase());
        // A client that is both public and bearer-only is reported as bearer-only alone; when a
        // flag does not apply, its Boolean field stays null rather than false.
        if (clientModel.isPublicClient() && !clientModel.isBearerOnly()) {
            rep.setPublicClient(true);
        }
        if (clientModel.isBearerOnly()) {
            rep.setBearerOnly(true);
        }
        // findAny stops at the first role, so a client with one role or many gives the same
        // result.
        if (clientModel.getRolesStream().findAny().isPresent()) {
            rep.setUseResourceRoleMappings(true);
        }
        // The resource is the client's clientId, not its internal id.
        rep.setResource(clientModel.getClientId());
        return rep;
    }

    /**
     * The adapter configuration of a client (keycloak.json), as the admin console shows and downloads it.
     */
    public static class InstallationAdapterConfig extends BaseRealmConfig {

        /**
         * Each JSON key is fixed by its JsonProperty annotation, so renaming a Java field leaves
         * the keys unchanged.
         */
        @JsonProperty("resource")
        private String resource;
        /**
         * Primitive, so it reads false until set, unlike the Boolean fields, which stay null when
         * unset.
         */
        @JsonProperty("use-resource-role-mappings")
        private boolean useResourceRoleMappings;
        @JsonProperty("bearer-only")
        private Boolean bearerOnly;
        @JsonProperty("public-client")
        private Boolean publicClient;
        /**
         * toInstallationRepresentation never sets this field, the credentials or the policy
         * enforcer, so they stay null unless a caller fills them.
         */
        @JsonProperty("verify-token-audience")
        private Boolean verifyTokenAudience;
        @JsonProperty("credentials")
        private Map<String, Object> credentials;
        @JsonProperty("policy-enforcer")
        private PolicyEnforcerConfig enforcerConfig;

        public String getResource() {
            return resource;
        }

        public void setResource(String resource) {
            this.resource = resource;
        }

        public boolean isUseResourceRoleMappings() {
            return useResourceRoleMappings;
        }

        public void setUseResourceRoleMappings(boolean useResourceRoleMappings) {
            this.useResourceRoleMappings = useResourceRoleMappings;
        }

        public Boolean getBearerOnly() {
            return bearerOnly;
        }

        public void setBearerOnly(Boolean bearerOnly) {
            this.bearerOnly = bearerOnly;
        }

        public Boolean getPublicClient() {
            return publicClient;
        }

        public void setPublicClient(Boolean publicClient) {
            this.publicClient = publicClient;
        }

        public Boolean getVerifyTokenAudience() {
            return verifyTokenAudience;
        }

        public void setVerifyTokenAudience(Boolean verifyTokenAudience) {
            this.verifyTokenAudience = verifyTokenAudience;
        }

        public Map<String, Object> getCredentials() {
            return credentials;
        }

        public void setCredentials(Map<String, Object> credentials) {
            this.credentials = credentials;
        }

        public PolicyEnforcerConfig getEnforcerConfig() {
            return enforcerConfig;
        }

        public void setEnforcerConfig(PolicyEnforcerConfig enforcerConfig) {
            this.enforcerConfig = enforcerConfig;
        }
    }
}
