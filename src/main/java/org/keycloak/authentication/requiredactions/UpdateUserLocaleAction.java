/*
 * Required action that never shows a page: the challenge step itself copies a locale onto the user
 * and finishes. evaluateTriggers, requiredActionChallenge and processAction all lead to the same
 * method, so the action completes however the framework enters it.
 */
package org.keycloak.authentication.requiredactions;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.forms.login.freemarker.FreeMarkerLoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.UserModel;

/**
 * Update user locale: the locale chosen on the login pages becomes the user's locale attribute.
 */
public class UpdateUserLocaleAction implements RequiredActionProvider, RequiredActionFactory {

    public static final String PROVIDER_ID = "update_user_locale";

    @Override
    public void evaluateTriggers(RequiredActionContext context) {
        // Only the auth note triggers it here, not the client note that the challenge also
        // consults.
        if (context.getAuthenticationSession().getAuthNote(UserModel.LOCALE) != null) {
            requiredActionChallenge(context);
        }
    }

    /**
     * Keeps the locale the user chose on the login pages (kc_locale) as the user's locale; no page.
     */
    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        String locale = context.getAuthenticationSession().getAuthNote(UserModel.LOCALE);
        if (locale == null) {
            // Without an auth note, the client note under the login forms' locale parameter is
            // used.
            locale = context.getAuthenticationSession().getClientNote(FreeMarkerLoginFormsProvider.LOCALE_PARAM);
        }
        // The locale is stored only if internationalisation is on and it exactly matches a
        // supported locale; e.g. "de" with internationalisation off is ignored.
        if (locale != null && context.getRealm().isInternationalizationEnabled()
                && context.getRealm().getSupportedLocalesStream().anyMatch(locale::equals)) {
            context.getUser().setSingleAttribute(UserModel.LOCALE, locale);
        }
        // The action succeeds whether or not a locale was stored.
        context.success();
    }

    @Override
    public void processAction(RequiredActionContext context) {
        requiredActionChallenge(context);
    }

    @Override
    public RequiredActionProvider create(KeycloakSession session) {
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
    public String getDisplayText() {
        return "Update User Locale";
    }
}
