package org.keycloak.services.managers;

import java.net.URI;
import java.util.Map;

import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.adapters.config.BaseRealmConfig;
import org.keycloak.representations.adapters.config.PolicyEnforcerConfig;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClientManager {

    /**
     * The adapter configuration of the client: the server URL, realm, SSL requirement and the client's kind.
     */
    public InstallationAdapterConfig toInstallationRepresentation(RealmModel realmModel, ClientModel clientModel, URI baseUri) {
        InstallationAdapterConfig rep = new InstallationAdapterConfig();
        rep.setAuthServerUrl(baseUri.toString());
        rep.setRealm(realmModel.getName());
        rep.setSslRequired(realmModel.getSslRequired().name().toLowerCase());
        if (clientModel.isPublicClient() && !clientModel.isBearerOnly()) {
            rep.setPublicClient(true);
        }
        if (clientModel.isBearerOnly()) {
            rep.setBearerOnly(true);
        }
        if (clientModel.getRolesStream().findAny().isPresent()) {
            rep.setUseResourceRoleMappings(true);
        }
        rep.setResource(clientModel.getClientId());
        return rep;
    }

    /**
     * The adapter configuration of a client (keycloak.json), as the admin console shows and downloads it.
     */
    public static class InstallationAdapterConfig extends BaseRealmConfig {

        @JsonProperty("resource")
        private String resource;
        @JsonProperty("use-resource-role-mappings")
        private boolean useResourceRoleMappings;
        @JsonProperty("bearer-only")
        private Boolean bearerOnly;
        @JsonProperty("public-client")
        private Boolean publicClient;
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
