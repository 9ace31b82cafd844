/*
 * Tests whether an admin-supplied LDAP server can be reached or bound to, without storing the
 * settings. The form endpoint copies its fields into a TestLdapConnectionRepresentation and passes
 * it to the JSON endpoint. The JSON endpoint checks the manage-realm right and the action, opens a
 * context through connect and closes it at once. connect replaces a masked credential with the one
 * stored in an existing component, but only when that component has the same connection URL and
 * bind DN.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Objects;

import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.TestLdapConnectionRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.storage.ldap.idm.store.ldap.LDAPIdentityStore;

/**
 * Tests the connection to an LDAP server, at /admin/realms/{realm}/testLDAPConnection.
 */
public class TestLdapConnectionResource {

    /**
     * Action that opens a context without binding.
     */
    static final String TEST_CONNECTION = "testConnection";
    /**
     * Action that binds with the bind DN and credential, unless the auth type is "none".
     */
    static final String TEST_AUTHENTICATION = "testAuthentication";
    /**
     * A credential equal to this value asks connect to use the credential stored in the named
     * component.
     */
    private static final String MASKED = "**********";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public TestLdapConnectionResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    /**
     * Form variant of the test. Each field is copied unchanged, and the auth type is never set
     * here, so it remains whatever the new representation holds.
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response testLDAPConnection(@FormParam("action") String action,
            @FormParam("connectionUrl") String connectionUrl, @FormParam("bindDn") String bindDn,
            @FormParam("bindCredential") String bindCredential, @FormParam("useTruststoreSpi") String useTruststoreSpi,
            @FormParam("connectionTimeout") String connectionTimeout, @FormParam("componentId") String componentId,
            @FormParam("startTls") String startTls) {
        TestLdapConnectionRepresentation config = new TestLdapConnectionRepresentation();
        config.setAction(action);
        config.setConnectionUrl(connectionUrl);
        config.setBindDn(bindDn);
        config.setBindCredential(bindCredential);
        config.setUseTruststoreSpi(useTruststoreSpi);
        config.setConnectionTimeout(connectionTimeout);
        config.setComponentId(componentId);
        config.setStartTls(startTls);
        return testLDAPConnection(config);
    }

    /**
     * testConnection opens a connection without binding; testAuthentication binds with the bind DN and credential
     * (the stored credential of the component when the masked value is given). 204 on success, 400 otherwise.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response testLDAPConnection(TestLdapConnectionRepresentation config) {
        auth.realm().requireManageRealm();
        // An unknown or null action is rejected before any connection is attempted.
        if (!TEST_CONNECTION.equals(config.getAction()) && !TEST_AUTHENTICATION.equals(config.getAction())) {
            throw AdminResponses.badRequest("Unknown action: " + config.getAction());
        }
        try {
            // The context is closed straight away, because only whether it could be opened
            // matters.
            LDAPIdentityStore.close(connect(session, realm, config));
        } catch (NamingException | RuntimeException e) {
            // For example, testAuthentication failing with "Invalid credentials" gives "Error when
            // trying to authenticate to LDAP: 'Invalid credentials'".
            String what = TEST_CONNECTION.equals(config.getAction()) ? "connect to" : "authenticate to";
            throw AdminResponses.badRequest("Error when trying to " + what + " LDAP: '" + e.getMessage() + "'");
        }
        return Response.noContent().build();
    }

    /**
     * A context to the server of the test config: bound with its bind DN for testAuthentication (and a simple bind
     * type), anonymous otherwise.
     */
    static LdapContext connect(KeycloakSession session, RealmModel realm, TestLdapConnectionRepresentation config)
            throws NamingException {
        // A blank URL fails as a NamingException, which testLDAPConnection turns into a 400.
        if (config.getConnectionUrl() == null || config.getConnectionUrl().isBlank()) {
            throw new NamingException("Connection URL is required");
        }
        String bindCredential = config.getBindCredential();
        // The stored credential is reused only for the same URL and bind DN. A masked credential
        // sent with a different host or DN becomes null, so the stored secret is not sent to that
        // server.
        if (MASKED.equals(bindCredential) && config.getComponentId() != null) {
            ComponentModel component = realm.getComponent(config.getComponentId());
            boolean sameServer = component != null
                    && Objects.equals(config.getConnectionUrl(), component.get("connectionUrl"))
                    && Objects.equals(config.getBindDn(), component.get("bindDn"));
            bindCredential = sameServer ? component.get("bindCredential") : null;
        }
        // testConnection, or an auth type of "none", passes a null DN and credential, which gives
        // an anonymous context.
        boolean bind = TEST_AUTHENTICATION.equals(config.getAction()) && !"none".equals(config.getAuthType());
        // Boolean.parseBoolean treats only "true", in any case, as true, so a null or misspelled
        // startTls means no StartTLS.
        return LDAPIdentityStore.createContext(config.getConnectionUrl(), bind ? config.getBindDn() : null,
                bind ? bindCredential : null, Boolean.parseBoolean(config.getStartTls()), config.getConnectionTimeout(), null, false);
    }
}
