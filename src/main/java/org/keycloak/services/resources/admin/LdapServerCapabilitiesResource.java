/*
 * Connects to an LDAP server with admin-supplied settings and reads three capability attributes of
 * its root DSE. Every value is flattened into an oid and type pair. ROOT_DSE_ATTRIBUTES both
 * selects the attributes requested and gives the type label written for each. Any LDAP or runtime
 * failure in the connect and read block becomes one 400 with a message key, and the context is
 * closed in the finally block.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.ldap.LdapContext;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.TestLdapConnectionRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.storage.ldap.idm.store.ldap.LDAPIdentityStore;

/**
 * Queries the capabilities of an LDAP server, at /admin/realms/{realm}/ldap-server-capabilities: the controls,
 * extensions and features of its root DSE, as {@code [{"oid": ..., "type": "CONTROL"|"EXTENSION"|"FEATURE"}]}.
 */
public class LdapServerCapabilitiesResource {

    /**
     * Map.of has no fixed iteration order, so the order of types in the response is not
     * guaranteed. Within one attribute, values keep the order in which the server enumerates them.
     */
    private static final Map<String, String> ROOT_DSE_ATTRIBUTES = Map.of("supportedControl", "CONTROL",
            "supportedExtension", "EXTENSION", "supportedFeatures", "FEATURE");

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public LdapServerCapabilitiesResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response ldapServerCapabilities(TestLdapConnectionRepresentation config) {
        auth.realm().requireManageRealm();
        // The action is forced to TEST_AUTHENTICATION whatever the caller sent, before the config
        // is passed to connect.
        config.setAction(TestLdapConnectionResource.TEST_AUTHENTICATION);
        List<Map<String, String>> capabilities = new ArrayList<>();
        LdapContext ctx = null;
        try {
            ctx = TestLdapConnectionResource.connect(session, realm, config);
            // The empty name addresses the root DSE, and only the three listed attributes are
            // requested.
            Attributes rootDse = ctx.getAttributes("", ROOT_DSE_ATTRIBUTES.keySet().toArray(String[]::new));
            for (Map.Entry<String, String> entry : ROOT_DSE_ATTRIBUTES.entrySet()) {
                Attribute attribute = rootDse.get(entry.getKey());
                // A server that lacks an attribute contributes no entries for that type instead of
                // an error.
                NamingEnumeration<?> values = attribute == null ? null : attribute.getAll();
                while (values != null && values.hasMore()) {
                    // LinkedHashMap keeps oid before type in each entry.
                    Map<String, String> capability = new LinkedHashMap<>();
                    capability.put("oid", String.valueOf(values.next()));
                    capability.put("type", entry.getValue());
                    capabilities.add(capability);
                }
            }
        } catch (NamingException | RuntimeException e) {
            // The cause is dropped, so the client only receives the message key.
            throw AdminResponses.badRequest("ldapErrorCantObtainServerCapabilities");
        } finally {
            LDAPIdentityStore.close(ctx);
        }
        return Response.ok(capabilities).type(MediaType.APPLICATION_JSON_TYPE).build();
    }
}
