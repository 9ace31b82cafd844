/*
 * Chooses which update hook of a mapper runs for a returning brokered user. The choice comes from
 * the identity provider's sync mode combined with the mapper's own sync mode setting.
 */
package org.keycloak.broker.provider;

import org.keycloak.models.IdentityProviderMapperModel;
import org.keycloak.models.IdentityProviderMapperSyncMode;
import org.keycloak.models.IdentityProviderSyncMode;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * Calls the update of a mapper for a returning user as its effective sync mode says: LEGACY its legacy update,
 * FORCE its update, IMPORT nothing.
 */
public final class IdentityProviderMapperSyncModeDelegate {

    private IdentityProviderMapperSyncModeDelegate() {
    }

    public static void delegateUpdateBrokeredUser(KeycloakSession session, RealmModel realm, UserModel user,
            IdentityProviderMapperModel mapperModel, BrokeredIdentityContext context, IdentityProviderMapper mapper) {
        // The mapper's setting wins unless it is null or INHERIT. For example, provider FORCE with
        // mapper LEGACY gives LEGACY, and provider IMPORT with mapper INHERIT gives IMPORT.
        IdentityProviderSyncMode syncMode = combineIdpAndMapperSyncMode(context.getIdpConfig().getSyncMode(), mapperModel.getSyncMode());
        // supportsSyncMode defaults to true, so only a mapper that overrides it can opt out of a
        // mode and skip the update entirely.
        if (!mapper.supportsSyncMode(syncMode)) {
            return;
        }
        // Any mode other than LEGACY or FORCE, such as IMPORT, matches neither branch, so no hook
        // runs.
        if (syncMode == IdentityProviderSyncMode.LEGACY) {
            mapper.updateBrokeredUserLegacy(session, realm, user, mapperModel, context);
        } else if (syncMode == IdentityProviderSyncMode.FORCE) {
            mapper.updateBrokeredUser(session, realm, user, mapperModel, context);
        }
    }

    public static IdentityProviderSyncMode combineIdpAndMapperSyncMode(IdentityProviderSyncMode syncMode,
            IdentityProviderMapperSyncMode mapperSyncMode) {
        // valueOf matches by name, so every non-INHERIT mapper mode must exist in
        // IdentityProviderSyncMode under the same name, or IllegalArgumentException is thrown.
        return mapperSyncMode == null || mapperSyncMode == IdentityProviderMapperSyncMode.INHERIT ? syncMode
                : IdentityProviderSyncMode.valueOf(mapperSyncMode.name());
    }
}
