/*
 * Creates a realm's stock client scopes one by one, each through scope(), and fills them with
 * protocol mappers built by mapper(), userAttribute() and tokenClaims(). It then registers them as
 * realm default or optional scopes in a fixed order. When asked, it also links those scopes to
 * every client already in the realm. The public addDefaultClientScopes does the same for one
 * client, using whatever the realm currently lists.
 */
package org.keycloak.models.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.Constants;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;

/**
 * The client scopes of a new realm with their protocol mappers: for OpenID Connect the default scopes profile, email,
 * roles, web-origins, acr and basic and the optional scopes offline_access, address, phone, microprofile-jwt and
 * organization; for SAML role_list and saml_organization.
 */
public final class DefaultClientScopes {

    private static final String OIDC = "openid-connect";
    private static final String SAML = "saml";

    private DefaultClientScopes() {
    }

    /**
     * Creates the scopes, makes them realm defaults, and links them to the realm's clients when asked.
     */
    public static void createDefaultClientScopes(RealmModel realm, boolean addScopesToExistingClients) {
        ClientScopeModel offlineAccess = scope(realm, "offline_access", OIDC, "OpenID Connect built-in scope: offline_access",
                "${offlineAccessScopeConsentText}", true, true);
        // The offline access role may be absent; when getRole returns null, the scope is still
        // created, just without a scope mapping.
        RoleModel offlineRole = realm.getRole(Constants.OFFLINE_ACCESS_ROLE);
        if (offlineRole != null) {
            offlineAccess.addScopeMapping(offlineRole);
        }

        ClientScopeModel profile = scope(realm, "profile", OIDC, "OpenID Connect built-in scope: profile",
                "${profileScopeConsentText}", true, true);
        // The full name mapper goes into the ID token, access token and userinfo. Every
        // userAttribute mapper below gets the same three flags, with the claim taken from the
        // third argument: for example, firstName becomes given_name.
        profile.addProtocolMapper(mapper("full name", "oidc-full-name-mapper", tokenClaims(true, true, true)));
        profile.addProtocolMapper(userAttribute("username", "username", "preferred_username", "String"));
        profile.addProtocolMapper(userAttribute("given name", "firstName", "given_name", "String"));
        profile.addProtocolMapper(userAttribute("family name", "lastName", "family_name", "String"));
        profile.addProtocolMapper(userAttribute("middle name", "middleName", "middle_name", "String"));
        profile.addProtocolMapper(userAttribute("nickname", "nickname", "nickname", "String"));
        profile.addProtocolMapper(userAttribute("profile", "profile", "profile", "String"));
        profile.addProtocolMapper(userAttribute("picture", "picture", "picture", "String"));
        profile.addProtocolMapper(userAttribute("website", "website", "website", "String"));
        profile.addProtocolMapper(userAttribute("gender", "gender", "gender", "String"));
        profile.addProtocolMapper(userAttribute("birthdate", "birthdate", "birthdate", "String"));
        profile.addProtocolMapper(userAttribute("zoneinfo", "zoneinfo", "zoneinfo", "String"));
        profile.addProtocolMapper(userAttribute("locale", "locale", "locale", "String"));
        // updated at is the only profile claim typed long rather than String.
        profile.addProtocolMapper(userAttribute("updated at", "updatedAt", "updated_at", "long"));

        ClientScopeModel email = scope(realm, "email", OIDC, "OpenID Connect built-in scope: email",
                "${emailScopeConsentText}", true, true);
        email.addProtocolMapper(userAttribute("email", "email", "email", "String"));
        email.addProtocolMapper(userAttribute("email verified", "emailVerified", "email_verified", "boolean"));

        ClientScopeModel address = scope(realm, "address", OIDC, "OpenID Connect built-in scope: address",
                "${addressScopeConsentText}", true, true);
        address.addProtocolMapper(mapper("address", "oidc-address-mapper", tokenClaims(true, true, true)));

        ClientScopeModel phone = scope(realm, "phone", OIDC, "OpenID Connect built-in scope: phone",
                "${phoneScopeConsentText}", true, true);
        phone.addProtocolMapper(userAttribute("phone number", "phoneNumber", "phone_number", "String"));
        phone.addProtocolMapper(userAttribute("phone number verified", "phoneNumberVerified", "phone_number_verified", "boolean"));

        ClientScopeModel roles = scope(realm, "roles", OIDC, "OpenID Connect scope for add user roles to the access token",
                "${rolesScopeConsentText}", false, true);
        // tokenClaims(false, true, false) yields id.token.claim false, access.token.claim true and
        // userinfo.token.claim false, plus introspection true. The multivalued and jsonType
        // settings added here carry over into the client roles config through the copy below.
        Map<String, String> realmRoles = tokenClaims(false, true, false);
        realmRoles.put("user.attribute", "foo");
        realmRoles.put("claim.name", "realm_access.roles");
        realmRoles.put("jsonType.label", "String");
        realmRoles.put("multivalued", "true");
        roles.addProtocolMapper(mapper("realm roles", "oidc-usermodel-realm-role-mapper", realmRoles));
        // Copying lets claim.name be overwritten for client roles while realmRoles' own map keeps
        // realm_access.roles; all other keys stay identical.
        Map<String, String> clientRoles = new HashMap<>(realmRoles);
        clientRoles.put("claim.name", "resource_access.${client_id}.roles");
        roles.addProtocolMapper(mapper("client roles", "oidc-usermodel-client-role-mapper", clientRoles));
        roles.addProtocolMapper(mapper("audience resolve", "oidc-audience-resolve-mapper", tokenClaims(false, true, false)));

        ClientScopeModel webOrigins = scope(realm, "web-origins", OIDC,
                "OpenID Connect scope for add allowed web origins to the access token", "", false, false);
        webOrigins.addProtocolMapper(mapper("allowed web origins", "oidc-allowed-origins-mapper", tokenClaims(false, true, false)));

        // Null consent text means no consent text attribute; the scope is included in the token
        // scope but is not shown on the consent screen.
        ClientScopeModel microprofile = scope(realm, "microprofile-jwt", OIDC, "Microprofile - JWT built-in scope", null, true, false);
        microprofile.addProtocolMapper(userAttribute("upn", "username", "upn", "String"));
        Map<String, String> groups = tokenClaims(true, true, true);
        groups.put("user.attribute", "foo");
        groups.put("claim.name", "groups");
        groups.put("jsonType.label", "String");
        groups.put("multivalued", "true");
        // Uses the same provider id as the realm roles mapper above, but with claim.name groups
        // and all three token flags true.
        microprofile.addProtocolMapper(mapper("groups", "oidc-usermodel-realm-role-mapper", groups));

        ClientScopeModel acr = scope(realm, "acr", OIDC,
                "OpenID Connect scope for add acr (authentication context class reference) to the token", null, false, false);
        acr.addProtocolMapper(mapper("acr loa level", "oidc-acr-mapper", tokenClaims(true, true, false)));

        ClientScopeModel basic = scope(realm, "basic", OIDC, "OpenID Connect scope for add all basic claims to the token",
                null, false, false);
        basic.addProtocolMapper(mapper("sub", "oidc-sub-mapper", tokenClaims(false, true, false)));
        // Reads the AUTH_TIME user session note into an auth_time claim typed long, in the ID and
        // access tokens but not userinfo.
        Map<String, String> authTime = tokenClaims(true, true, false);
        authTime.put("user.session.note", "AUTH_TIME");
        authTime.put("claim.name", "auth_time");
        authTime.put("jsonType.label", "long");
        basic.addProtocolMapper(mapper("auth_time", "oidc-usersessionmodel-note-mapper", authTime));

        ClientScopeModel organization = scope(realm, "organization", OIDC,
                "Additional claims about the organization a subject belongs to", "${organizationScopeConsentText}", true, true);
        Map<String, String> membership = tokenClaims(true, true, false);
        membership.put("claim.name", "organization");
        membership.put("jsonType.label", "String");
        membership.put("multivalued", "true");
        organization.addProtocolMapper(mapper("organization", "oidc-organization-membership-mapper", membership));

        // SAML scopes pass null for includeInTokenScope, so scope() never writes that attribute
        // for them; role_list is shown on the consent screen, saml_organization is not.
        ClientScopeModel roleList = scope(realm, "role_list", SAML, "SAML role list", "${samlRoleListScopeConsentText}", null, true);
        Map<String, String> roleListConfig = new HashMap<>();
        roleListConfig.put("single", "false");
        roleListConfig.put("attribute.nameformat", "Basic");
        roleListConfig.put("attribute.name", "Role");
        ProtocolMapperModel roleListMapper = mapper("role list", "saml-role-list-mapper", roleListConfig);
        // Overwrites the OIDC protocol that mapper() assigns; without this line the role list
        // mapper would be tagged openid-connect.
        roleListMapper.setProtocol(SAML);
        roleList.addProtocolMapper(roleListMapper);

        ClientScopeModel samlOrganization = scope(realm, "saml_organization", SAML, "Organization Membership", null, null, false);
        ProtocolMapperModel samlMembership = mapper("organization", "saml-organization-membership-mapper", new HashMap<>());
        // Same override for the organization membership mapper, whose config is an empty map.
        samlMembership.setProtocol(SAML);
        samlOrganization.addProtocolMapper(samlMembership);

        // LinkedHashMap keeps insertion order, so addDefaultClientScope runs for the eight default
        // scopes first, then the five optional ones, in the order listed. The value true marks a
        // default scope and false an optional one.
        Map<ClientScopeModel, Boolean> realmDefaults = new LinkedHashMap<>();
        for (ClientScopeModel scope : new ClientScopeModel[] {profile, email, roles, webOrigins, acr, basic, roleList, samlOrganization}) {
            realmDefaults.put(scope, true);
        }
        for (ClientScopeModel scope : new ClientScopeModel[] {offlineAccess, address, phone, microprofile, organization}) {
            realmDefaults.put(scope, false);
        }
        realmDefaults.forEach(realm::addDefaultClientScope);

        // The two sets are rebuilt from realmDefaults rather than read from the realm, so only the
        // thirteen scopes created in this call are linked. Every client receives the same two
        // sets, OIDC and SAML scopes alike.
        if (addScopesToExistingClients) {
            Set<ClientScopeModel> defaults = realmDefaults.entrySet().stream().filter(Map.Entry::getValue)
                    .map(Map.Entry::getKey).collect(Collectors.toSet());
            Set<ClientScopeModel> optionals = realmDefaults.entrySet().stream().filter(e -> !e.getValue())
                    .map(Map.Entry::getKey).collect(Collectors.toSet());
            realm.getClientsStream().forEach(client -> addDefaultClientScopes(client, defaults, optionals));
        }
    }

    /**
     * Links the realm's default and optional client scopes of the client's protocol to the client.
     */
    public static void addDefaultClientScopes(RealmModel realm, ClientModel client) {
        // Reads the realm's current default (true) and optional (false) lists on each call, so
        // scopes added or reassigned after createDefaultClientScopes are included.
        addDefaultClientScopes(client, realm.getDefaultClientScopesStream(true).collect(Collectors.toSet()),
                realm.getDefaultClientScopesStream(false).collect(Collectors.toSet()));
    }

    /**
     * Default scopes are added before optional ones, each batch passed with its own flag.
     */
    private static void addDefaultClientScopes(ClientModel client, Set<ClientScopeModel> defaults, Set<ClientScopeModel> optionals) {
        client.addClientScopes(defaults, true);
        client.addClientScopes(optionals, false);
    }

    /**
     * displayOnConsentScreen is always written as "true" or "false", while consent text and
     * include-in-token-scope are written only when non-null. For example, basic and acr pass null
     * consent text and false for includeInTokenScope, so they get both of those attributes set to
     * false and no consent text.
     */
    private static ClientScopeModel scope(RealmModel realm, String name, String protocol, String description,
            String consentText, Boolean includeInTokenScope, boolean displayOnConsentScreen) {
        ClientScopeModel scope = realm.addClientScope(name);
        scope.setProtocol(protocol);
        scope.setDescription(description);
        scope.setAttribute(ClientScopeModel.DISPLAY_ON_CONSENT_SCREEN, String.valueOf(displayOnConsentScreen));
        if (consentText != null) {
            scope.setAttribute(ClientScopeModel.CONSENT_SCREEN_TEXT, consentText);
        }
        if (includeInTokenScope != null) {
            scope.setAttribute(ClientScopeModel.INCLUDE_IN_TOKEN_SCOPE, String.valueOf(includeInTokenScope));
        }
        return scope;
    }

    /**
     * Sets the three per-token flags from the arguments and always sets introspection.token.claim
     * to true. Each call returns a fresh HashMap, so callers can add keys without touching other
     * mappers' configs.
     */
    private static Map<String, String> tokenClaims(boolean idToken, boolean accessToken, boolean userInfo) {
        Map<String, String> config = new HashMap<>();
        config.put("id.token.claim", String.valueOf(idToken));
        config.put("access.token.claim", String.valueOf(accessToken));
        config.put("userinfo.token.claim", String.valueOf(userInfo));
        config.put("introspection.token.claim", "true");
        return config;
    }

    /**
     * Covers the common user attribute case with all three token flags true. For example, ("email
     * verified", "emailVerified", "email_verified", "boolean") gives user.attribute emailVerified,
     * claim.name email_verified and jsonType.label boolean.
     */
    private static ProtocolMapperModel userAttribute(String name, String attribute, String claim, String jsonType) {
        Map<String, String> config = tokenClaims(true, true, true);
        config.put("user.attribute", attribute);
        config.put("claim.name", claim);
        config.put("jsonType.label", jsonType);
        return mapper(name, "oidc-usermodel-attribute-mapper", config);
    }

    /**
     * Hard-codes OIDC, which suits every mapper built here except the two SAML ones that reset it
     * afterwards.
     */
    private static ProtocolMapperModel mapper(String name, String protocolMapper, Map<String, String> config) {
        ProtocolMapperModel mapper = new ProtocolMapperModel();
        mapper.setName(name);
        mapper.setProtocol(OIDC);
        mapper.setProtocolMapper(protocolMapper);
        mapper.setConfig(config);
        return mapper;
    }
}
