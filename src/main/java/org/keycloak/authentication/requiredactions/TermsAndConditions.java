/*
 * Required action that shows the terms page and, once the user accepts, records on the user when
 * that happened. One instance serves as both factory and provider. requiredActionChallenge only
 * renders terms.ftl. processAction either re-renders that page with a decline message or stores
 * the time and finishes the action.
 */
package org.keycloak.authentication.requiredactions;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class TermsAndConditions implements RequiredActionProvider, RequiredActionFactory {

    public static final String PROVIDER_ID = "TERMS_AND_CONDITIONS";

    /** The user attribute holding when (epoch seconds) the user accepted the terms. */
    public static final String USER_ATTRIBUTE = "terms_and_conditions";

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        context.challenge(context.form().createForm("terms.ftl"));
    }

    @Override
    public void processAction(RequiredActionContext context) {
        // Acceptance is only the presence of an accept parameter, whatever its value; without it
        // an error event is logged and the user stays on the page.
        if (!context.getDecodedFormParameters().containsKey("accept")) {
            context.getEvent().clone().user(context.getUser()).error("rejected_by_user");
            context.challenge(context.form().setError("termsAndConditionsDeclinedMessage").createForm("terms.ftl"));
            return;
        }
        // Epoch seconds are stored as a single-value list that replaces any earlier value; e.g.
        // 1234567 ms is stored as "1234".
        context.getUser().setAttribute(USER_ATTRIBUTE, List.of(Long.toString(System.currentTimeMillis() / 1000)));
        context.success();
    }

    @Override
    public RequiredActionProvider create(KeycloakSession session) {
        // The factory hands out itself, which works because the class keeps no per-request state.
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
        return "Terms and Conditions";
    }
}
