/*
 * Models the claims of an access token as a Jackson-mapped bean. On top of the ID token claims it
 * adds allowed origins, realm and per-key roles, trusted certificates, authorization permissions,
 * a confirmation of the bound key or certificate, and the scope string. Getters carry
 * @JsonProperty to fix the JSON claim names, so renaming a getter leaves the JSON unchanged, while
 * dropping an annotation switches that claim to the bean property name.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.annotation.JsonProperty;
import org.keycloak.representations.idm.authorization.Permission;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccessToken extends IDToken {

    private Set<String> allowedOrigins;
    private Access realmAccess;
    private Map<String, Access> resourceAccess;
    private Set<String> trustedCertificates;
    private Authorization authorization;
    private Confirmation confirmation;
    private String scope;

    /**
     * Written with hyphens as allowed-origins, unlike the underscore names of the role claims
     * below.
     */
    @JsonProperty("allowed-origins")
    public Set<String> getAllowedOrigins() {
        return allowedOrigins;
    }

    public void setAllowedOrigins(Set<String> allowedOrigins) {
        this.allowedOrigins = allowedOrigins;
    }

    @JsonProperty("realm_access")
    public Access getRealmAccess() {
        return realmAccess;
    }

    public void setRealmAccess(Access realmAccess) {
        this.realmAccess = realmAccess;
    }

    /**
     * Each map value is an Access entry with its own role set and flag, written under
     * resource_access.
     */
    @JsonProperty("resource_access")
    public Map<String, Access> getResourceAccess() {
        return resourceAccess;
    }

    public void setResourceAccess(Map<String, Access> resourceAccess) {
        this.resourceAccess = resourceAccess;
    }

    /**
     * Another hyphenated name, trusted-certs, which differs from the field name.
     */
    @JsonProperty("trusted-certs")
    public Set<String> getTrustedCertificates() {
        return trustedCertificates;
    }

    public void setTrustedCertificates(Set<String> trustedCertificates) {
        this.trustedCertificates = trustedCertificates;
    }

    /**
     * Unannotated, so the claim name is the bean property name authorization.
     */
    public Authorization getAuthorization() {
        return authorization;
    }

    public void setAuthorization(Authorization authorization) {
        this.authorization = authorization;
    }

    /**
     * Written as cnf; a null confirmation means the token carries no binding data.
     */
    @JsonProperty("cnf")
    public Confirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    /**
     * Held as one string rather than a set, unlike the role collections.
     */
    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Roles granted at one level, either realm_access or one resource_access entry, plus the
     * verify_caller flag. The flag is a Boolean, so an absent value stays null instead of becoming
     * false.
     */
    public static class Access {

        private Set<String> roles;
        /**
         * The annotation sits on the field while the getter is unannotated; Jackson links them
         * through the property name verifyCaller, so the JSON name is verify_caller both ways.
         */
        @JsonProperty("verify_caller")
        private Boolean verifyCaller;

        public Set<String> getRoles() {
            return roles;
        }

        public void setRoles(Set<String> roles) {
            this.roles = roles;
        }

        public Boolean getVerifyCaller() {
            return verifyCaller;
        }

        public void setVerifyCaller(Boolean verifyCaller) {
            this.verifyCaller = verifyCaller;
        }
    }

    /**
     * Wraps the permission list that appears under the authorization claim.
     */
    public static class Authorization {

        private List<Permission> permissions;

        public List<Permission> getPermissions() {
            return permissions;
        }

        public void setPermissions(List<Permission> permissions) {
            this.permissions = permissions;
        }
    }

    /**
     * Contents of the cnf claim: a certificate thumbprint under x5t#S256 and a key thumbprint
     * under jkt. Either may be null independently of the other.
     */
    public static class Confirmation {

        @JsonProperty("x5t#S256")
        private String certThumbprint;
        @JsonProperty("jkt")
        private String keyThumbprint;

        public String getCertThumbprint() {
            return certThumbprint;
        }

        public void setCertThumbprint(String certThumbprint) {
            this.certThumbprint = certThumbprint;
        }

        public String getKeyThumbprint() {
            return keyThumbprint;
        }

        public void setKeyThumbprint(String keyThumbprint) {
            this.keyThumbprint = keyThumbprint;
        }
    }
}
