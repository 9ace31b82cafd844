/*
 * Copies matching claim values into user session notes of the authentication session rather than
 * onto the user. Each configured claim is read through getClaimValue and its values are tried
 * against the configured value, exactly or as a regex. The first value that matches is stored
 * under the claim's configured name. All three hooks do the same thing, so notes are set on first
 * login and on every later one; nothing here removes a note.
 */
package org.keycloak.broker.oidc.mappers;

import java.util.List;
import java.util.Map;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.ProviderConfigProperty;

public class ClaimToUserSessionNoteMapper extends AbstractClaimMapper {

    public static final String PROVIDER_ID = "oidc-user-session-note-idp-mapper";

    private static final String[] COMPATIBLE_PROVIDERS = {"keycloak-oidc", "oidc"};

    /**
     * The default "[]" means no claims, so no notes are written until some are configured.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("claims", "Claims",
                    "Name and value of the claims to search for in token. You can reference nested claims using a "
                    + "'.', i.e. 'address.locality'. To use dot (.) literally, escape it with backslash (\\.)",
                    ProviderConfigProperty.MAP_TYPE, "[]"),
            new ProviderConfigProperty("are.claim.values.regex", "Regex Claim Values",
                    "If enabled claim values are interpreted as regular expressions.",
                    ProviderConfigProperty.BOOLEAN_TYPE, null));

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String[] getCompatibleProviders() {
        return COMPATIBLE_PROVIDERS;
    }

    @Override
    public String getDisplayCategory() {
        return "Attribute Importer";
    }

    @Override
    public String getDisplayType() {
        return "Claim to User Session";
    }

    @Override
    public String getHelpText() {
        return "If a claim exists, store its value in a user session note of the same name.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public void importNewUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        addClaimsToSessionNotes(mapperModel, context);
    }

    @Override
    public void updateBrokeredUserLegacy(KeycloakSession session, RealmModel realm, UserModel user,
            IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        addClaimsToSessionNotes(mapperModel, context);
    }

    @Override
    public void updateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user, IdentityProviderMapperModel mapperModel,
            BrokeredIdentityContext context) {
        addClaimsToSessionNotes(mapperModel, context);
    }

    // each configured claim whose value matches (equal, or the regex) becomes a user session note of its name
    private static void addClaimsToSessionNotes(IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context) {
        // An absent regex flag parses as false, giving exact comparison.
        boolean regex = Boolean.parseBoolean(mapperModel.getConfig().get(ARE_CLAIM_VALUES_REGEX));
        for (Map.Entry<String, String> claim : claims(mapperModel).entrySet()) {
            // A list claim is tried element by element; a missing claim gives no values and is
            // skipped.
            for (String value : claimValues(getClaimValue(context, claim.getKey()))) {
                // Without an authentication session the value is skipped rather than failing the
                // login.
                if (matches(claim.getValue(), value, regex) && context.getAuthenticationSession() != null) {
                    // The note name is the configured path exactly as typed, e.g.
                    // "address.locality", not its last segment.
                    context.getAuthenticationSession().setUserSessionNote(claim.getKey(), value);
                    // Stops after the first match, so for ["x1","x2"] with the regex "x.*" the
                    // note holds "x1".
                    break;
                }
            }
        }
    }
}
