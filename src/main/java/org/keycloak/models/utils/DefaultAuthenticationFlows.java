/*
 * Seeds a realm with its built-in top-level authentication flows, creating only those whose alias
 * the realm lacks. Each builder makes a top-level flow through flow(), binds it to the matching
 * realm slot, then hangs executions and nested sub-flows under it. subFlow creates the child flow
 * together with the parent execution that points at it. execution adds an authenticator step,
 * optionally tied to a config made by config(). Priorities order the steps inside each parent, and
 * every flow made here is marked built-in.
 */
package org.keycloak.models.utils;

import static org.keycloak.models.AuthenticationExecutionModel.Requirement.ALTERNATIVE;
import static org.keycloak.models.AuthenticationExecutionModel.Requirement.CONDITIONAL;
import static org.keycloak.models.AuthenticationExecutionModel.Requirement.DISABLED;
import static org.keycloak.models.AuthenticationExecutionModel.Requirement.REQUIRED;

import java.util.Map;

import org.keycloak.common.Profile;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.RealmModel;

/**
 * The built-in authentication flows of a new realm, bound to the realm's browser, registration, direct grant, reset
 * credentials, client authentication, docker and first broker login flows.
 */
public final class DefaultAuthenticationFlows {

    /**
     * addFlows looks these aliases up to decide what to create, so renaming one makes it miss the
     * flow already stored under the old alias and build another.
     */
    public static final String BROWSER_FLOW = "browser";
    public static final String REGISTRATION_FLOW = "registration";
    public static final String DIRECT_GRANT_FLOW = "direct grant";
    public static final String RESET_CREDENTIALS_FLOW = "reset credentials";
    public static final String CLIENT_AUTHENTICATION_FLOW = "clients";
    public static final String DOCKER_AUTH = "docker auth";
    public static final String FIRST_BROKER_LOGIN_FLOW = "first broker login";

    /**
     * Provider ids given to flows: the registration form sub-flow uses FORM_FLOW, the clients flow
     * CLIENT_FLOW, and every other flow BASIC_FLOW.
     */
    private static final String BASIC_FLOW = "basic-flow";
    private static final String FORM_FLOW = "form-flow";
    private static final String CLIENT_FLOW = "client-flow";

    private DefaultAuthenticationFlows() {
    }

    /**
     * Each check is per alias, so a realm that already has, say, browser and clients gets only the
     * other five flows, and its existing flows and bindings are left as they are.
     */
    public static void addFlows(RealmModel realm) {
        if (realm.getFlowByAlias(BROWSER_FLOW) == null) {
            browserFlow(realm);
        }
        if (realm.getFlowByAlias(DIRECT_GRANT_FLOW) == null) {
            directGrantFlow(realm);
        }
        if (realm.getFlowByAlias(REGISTRATION_FLOW) == null) {
            registrationFlow(realm);
        }
        if (realm.getFlowByAlias(RESET_CREDENTIALS_FLOW) == null) {
            resetCredentialsFlow(realm);
        }
        if (realm.getFlowByAlias(CLIENT_AUTHENTICATION_FLOW) == null) {
            clientAuthFlow(realm);
        }
        if (realm.getFlowByAlias(FIRST_BROKER_LOGIN_FLOW) == null) {
            firstBrokerLoginFlow(realm);
        }
        if (realm.getFlowByAlias(DOCKER_AUTH) == null) {
            dockerAuthenticationFlow(realm);
        }
    }

    private static void browserFlow(RealmModel realm) {
        AuthenticationFlowModel browser = flow(realm, BROWSER_FLOW, "Browser based authentication", BASIC_FLOW, true);
        realm.setBrowserFlow(browser);
        execution(realm, browser, "auth-cookie", ALTERNATIVE, 10, null);
        execution(realm, browser, "auth-spnego", DISABLED, 20, null);
        execution(realm, browser, "identity-provider-redirector", ALTERNATIVE, 25, null);
        // The organization step at 26 is created only when the ORGANIZATION feature is enabled at
        // this moment. Its priority falls between the redirector at 25 and the forms sub-flow at
        // 30. Enabling the feature later does not add it to an existing browser flow, because
        // addFlows skips that alias.
        if (Profile.isFeatureEnabled(Profile.Feature.ORGANIZATION)) {
            execution(realm, browser, "organization", ALTERNATIVE, 26, null);
        }
        // forms is an ALTERNATIVE sibling of the cookie and redirector steps, while its own
        // children are REQUIRED or CONDITIONAL. Inside the OTP sub-flow,
        // conditional-user-configured at 10 precedes the OTP form at 20.
        AuthenticationFlowModel forms = subFlow(realm, browser, "forms", "Username, password, otp and other auth forms.",
                BASIC_FLOW, ALTERNATIVE, 30);
        execution(realm, forms, "auth-username-password-form", REQUIRED, 10, null);
        AuthenticationFlowModel otp = subFlow(realm, forms, "Browser - Conditional OTP",
                "Flow to determine if the OTP is required for the authentication", BASIC_FLOW, CONDITIONAL, 20);
        execution(realm, otp, "conditional-user-configured", REQUIRED, 10, null);
        execution(realm, otp, "auth-otp-form", REQUIRED, 20, null);
    }

    /**
     * Same shape as the browser OTP branch, but with direct-grant validators: username at 10,
     * password at 20, then the conditional OTP sub-flow at 30, ending in direct-grant-validate-otp
     * instead of a form.
     */
    private static void directGrantFlow(RealmModel realm) {
        AuthenticationFlowModel grant = flow(realm, DIRECT_GRANT_FLOW, "OpenID Connect Resource Owner Grant", BASIC_FLOW, true);
        realm.setDirectGrantFlow(grant);
        execution(realm, grant, "direct-grant-validate-username", REQUIRED, 10, null);
        execution(realm, grant, "direct-grant-validate-password", REQUIRED, 20, null);
        AuthenticationFlowModel otp = subFlow(realm, grant, "Direct Grant - Conditional OTP",
                "Flow to determine if the OTP is required for the authentication", BASIC_FLOW, CONDITIONAL, 30);
        execution(realm, otp, "conditional-user-configured", REQUIRED, 10, null);
        execution(realm, otp, "direct-grant-validate-otp", REQUIRED, 20, null);
    }

    /**
     * The top-level flow's only child is the form sub-flow at 10. It is built through the
     * eight-argument subFlow so that its parent execution carries the registration-page-form
     * authenticator. Its steps are numbered 20, 50, 60 and 70, with recaptcha and terms and
     * conditions created DISABLED.
     */
    private static void registrationFlow(RealmModel realm) {
        AuthenticationFlowModel registration = flow(realm, REGISTRATION_FLOW, "Registration flow", BASIC_FLOW, true);
        realm.setRegistrationFlow(registration);
        AuthenticationFlowModel form = subFlow(realm, registration, "registration form", "Registration form", FORM_FLOW, REQUIRED, 10,
                "registration-page-form");
        execution(realm, form, "registration-user-creation", REQUIRED, 20, null);
        execution(realm, form, "registration-password-action", REQUIRED, 50, null);
        execution(realm, form, "registration-recaptcha-action", DISABLED, 60, null);
        execution(realm, form, "registration-terms-and-conditions", DISABLED, 70, null);
    }

    /**
     * Three REQUIRED steps at priorities 10, 20 and 30 come ahead of the conditional OTP reset
     * sub-flow at 40.
     */
    private static void resetCredentialsFlow(RealmModel realm) {
        AuthenticationFlowModel reset = flow(realm, RESET_CREDENTIALS_FLOW,
                "Reset credentials for a user if they forgot their password or something", BASIC_FLOW, true);
        realm.setResetCredentialsFlow(reset);
        execution(realm, reset, "reset-credentials-choose-user", REQUIRED, 10, null);
        execution(realm, reset, "reset-credential-email", REQUIRED, 20, null);
        execution(realm, reset, "reset-password", REQUIRED, 30, null);
        AuthenticationFlowModel otp = subFlow(realm, reset, "Reset - Conditional OTP",
                "Flow to determine if the OTP should be reset or not. Set to REQUIRED to force.", BASIC_FLOW, CONDITIONAL, 40);
        execution(realm, otp, "conditional-user-configured", REQUIRED, 10, null);
        execution(realm, otp, "reset-otp", REQUIRED, 20, null);
    }

    private static void clientAuthFlow(RealmModel realm) {
        AuthenticationFlowModel clients = flow(realm, CLIENT_AUTHENTICATION_FLOW, "Base authentication for clients", CLIENT_FLOW, true);
        realm.setClientAuthenticationFlow(clients);
        execution(realm, clients, "client-secret", ALTERNATIVE, 10, null);
        execution(realm, clients, "client-jwt", ALTERNATIVE, 20, null);
        execution(realm, clients, "client-secret-jwt", ALTERNATIVE, 30, null);
        execution(realm, clients, "client-x509", ALTERNATIVE, 40, null);
    }

    /**
     * The deepest tree here: five sub-flows in a chain, each at priority 20 under its parent. User
     * creation or linking (REQUIRED) contains Handle Existing Account (ALTERNATIVE), then Account
     * verification options (REQUIRED), then Re-authentication (ALTERNATIVE), then the conditional
     * OTP sub-flow. Each level's own authenticator sits at 10.
     */
    private static void firstBrokerLoginFlow(RealmModel realm) {
        AuthenticationFlowModel firstBrokerLogin = flow(realm, FIRST_BROKER_LOGIN_FLOW,
                "Actions taken after first broker login with identity provider account, which is not yet linked to any Keycloak account",
                BASIC_FLOW, true);
        realm.setFirstBrokerLoginFlow(firstBrokerLogin);
        // The config is built while the argument is evaluated, so it is stored and its id returned
        // before execution() records that id on the step.
        execution(realm, firstBrokerLogin, "idp-review-profile", REQUIRED, 10,
                config(realm, "review profile config", Map.of("update.profile.on.first.login", "missing")));
        AuthenticationFlowModel userCreation = subFlow(realm, firstBrokerLogin, "User creation or linking",
                "Flow for the existing/non-existing user alternatives", BASIC_FLOW, REQUIRED, 20);
        execution(realm, userCreation, "idp-create-user-if-unique", ALTERNATIVE, 10,
                config(realm, "create unique user config", Map.of("require.password.update.after.registration", "false")));
        AuthenticationFlowModel existingAccount = subFlow(realm, userCreation, "Handle Existing Account",
                "Handle what to do if there is existing account with same email/username like authenticated identity provider",
                BASIC_FLOW, ALTERNATIVE, 20);
        execution(realm, existingAccount, "idp-confirm-link", REQUIRED, 10, null);
        AuthenticationFlowModel verification = subFlow(realm, existingAccount, "Account verification options",
                "Method with which to verity the existing account", BASIC_FLOW, REQUIRED, 20);
        execution(realm, verification, "idp-email-verification", ALTERNATIVE, 10, null);
        AuthenticationFlowModel reauthentication = subFlow(realm, verification, "Verify Existing Account by Re-authentication",
                "Reauthentication of existing account", BASIC_FLOW, ALTERNATIVE, 20);
        execution(realm, reauthentication, "idp-username-password-form", REQUIRED, 10, null);
        AuthenticationFlowModel otp = subFlow(realm, reauthentication, "First broker login - Conditional OTP",
                "Flow to determine if the OTP is required for the authentication", BASIC_FLOW, CONDITIONAL, 20);
        execution(realm, otp, "conditional-user-configured", REQUIRED, 10, null);
        execution(realm, otp, "auth-otp-form", REQUIRED, 20, null);
    }

    private static void dockerAuthenticationFlow(RealmModel realm) {
        AuthenticationFlowModel docker = flow(realm, DOCKER_AUTH, "Used by Docker clients to authenticate against the IDP",
                BASIC_FLOW, true);
        realm.setDockerAuthenticationFlow(docker);
        execution(realm, docker, "docker-http-basic-authenticator", REQUIRED, 10, null);
    }

    /**
     * Callers use the model returned by addAuthenticationFlow rather than the local one; that
     * model's getId is what child executions store as parent or flow id. topLevel is true only for
     * the seven named flows, false when reached from subFlow, and built-in is set for all of them.
     */
    private static AuthenticationFlowModel flow(RealmModel realm, String alias, String description, String providerId, boolean topLevel) {
        AuthenticationFlowModel flow = new AuthenticationFlowModel();
        flow.setAlias(alias);
        flow.setDescription(description);
        flow.setProviderId(providerId);
        flow.setTopLevel(topLevel);
        flow.setBuiltIn(true);
        return realm.addAuthenticationFlow(flow);
    }

    /**
     * Shorthand for basic sub-flows: passes null as the form authenticator, so the linking
     * execution carries no authenticator of its own.
     */
    private static AuthenticationFlowModel subFlow(RealmModel realm, AuthenticationFlowModel parent, String alias, String description,
            String providerId, AuthenticationExecutionModel.Requirement requirement, int priority) {
        return subFlow(realm, parent, alias, description, providerId, requirement, priority, null);
    }

    /**
     * The child flow is created first because the linking execution needs its id for setFlowId.
     * That execution goes into the parent with the given requirement and priority, and
     * authenticatorFlow is set true to mark it as pointing at a flow.
     */
    private static AuthenticationFlowModel subFlow(RealmModel realm, AuthenticationFlowModel parent, String alias, String description,
            String providerId, AuthenticationExecutionModel.Requirement requirement, int priority, String formAuthenticator) {
        AuthenticationFlowModel flow = flow(realm, alias, description, providerId, false);
        AuthenticationExecutionModel execution = new AuthenticationExecutionModel();
        execution.setParentFlow(parent.getId());
        execution.setAuthenticator(formAuthenticator);
        execution.setRequirement(requirement);
        execution.setPriority(priority);
        execution.setAuthenticatorFlow(true);
        execution.setFlowId(flow.getId());
        realm.addAuthenticatorExecution(execution);
        return flow;
    }

    /**
     * Adds a plain authenticator step. configId is null except for the two first broker login
     * steps that get one from config(). authenticatorFlow is left unset, unlike the steps subFlow
     * adds.
     */
    private static void execution(RealmModel realm, AuthenticationFlowModel parent, String authenticator,
            AuthenticationExecutionModel.Requirement requirement, int priority, String configId) {
        AuthenticationExecutionModel execution = new AuthenticationExecutionModel();
        execution.setParentFlow(parent.getId());
        execution.setAuthenticator(authenticator);
        execution.setRequirement(requirement);
        execution.setPriority(priority);
        execution.setAuthenticatorConfig(configId);
        realm.addAuthenticatorExecution(execution);
    }

    /**
     * Merges the given pairs into the new model's own config map with putAll, so the caller's
     * immutable Map.of is only read. It then returns the id of the model that
     * addAuthenticatorConfig hands back, for execution() to record.
     */
    private static String config(RealmModel realm, String alias, Map<String, String> values) {
        AuthenticatorConfigModel config = new AuthenticatorConfigModel();
        config.setAlias(alias);
        config.getConfig().putAll(values);
        return realm.addAuthenticatorConfig(config).getId();
    }
}
