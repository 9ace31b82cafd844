package org.keycloak.authentication;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import jakarta.ws.rs.core.MultivaluedHashMap;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import com.fasterxml.jackson.core.type.TypeReference;

import org.jboss.logging.Logger;

import org.keycloak.authentication.authenticators.conditional.ConditionalAuthenticator;
import org.keycloak.authentication.authenticators.util.AuthenticatorUtils;
import org.keycloak.authentication.authenticators.conditional.ConditionalLoaAuthenticator;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.AuthenticatorConfigModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.UserConsentModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.protocol.saml.SamlProtocol;
import org.keycloak.saml.common.constants.JBossSAMLURIConstants;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.Urls;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.sessions.AuthenticationSessionModel;
import org.keycloak.sessions.AuthenticationSessionModel.ExecutionStatus;
import org.keycloak.util.JsonSerialization;

/**
 * Runs the realm's browser flow for an authentication session: the executions of the flow in priority order
 * (all REQUIRED and CONDITIONAL ones when the flow has any, else the first ALTERNATIVE that succeeds; a CONDITIONAL
 * sub-flow only when its conditions match; a form flow renders its page and runs its form actions on submission),
 * remembering each outcome in the authentication session, until an authenticator answers with a challenge (a form)
 * or the flow succeeds. On success the required actions (and the kc_action of the client) and the consent of the
 * client follow, then the user session (new, or the SSO one the cookie authenticator found) gets a client session
 * with the level of authentication reached as its acr, and the browser goes back to the client. The direct grant
 * flow runs the same way without forms ({@link #authenticateOnly()}).
 */
public class AuthenticationProcessor {

    private static final Logger logger = Logger.getLogger(AuthenticationProcessor.class);

    /** Auth note: the execution whose challenge the browser shows. */
    public static final String CURRENT_AUTHENTICATION_EXECUTION = "current.authentication.execution";
    /** Auth note: the session_code of the last rendered form; a form posted with an older one is shown again. */
    public static final String ACTIVE_CODE = "active_code";
    /** Auth note: the user session found by the cookie authenticator. */
    public static final String SSO_USER_SESSION = "sso.user.session";
    /** Auth note: set once the flow has authenticated the user; only required actions and consent are left. */
    public static final String FLOW_FINISHED = "flow.finished";
    /** Auth note: the required action whose page the browser shows. */
    public static final String CURRENT_REQUIRED_ACTION = "current.required.action";
    /** Auth note: the consent page is shown. */
    public static final String CONSENT_SHOWN = "consent.shown";

    public static final String IDENTITY_COOKIE_TYPE = "Serialized-ID";

    private static final SecureRandom RANDOM = new SecureRandom();

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AuthenticationSessionModel authSession;
    private final EventBuilder event;
    private final MultivaluedMap<String, String> formParams;
    /**
     * Set only when the posted execution is the current one. It is cleared once that execution's
     * action runs, so later executions in the same run authenticate normally.
     */
    private String actionExecution;
    // set by a sub-flow none of whose executions ran (its conditional sub-flows all skipped): not successful
    private boolean flowUnsuccessful;
    /**
     * Same rule for required actions: set only for the current action, and consumed when its
     * processAction runs.
     */
    private String actionRequiredAction;
    private boolean promptNone;
    private String flowPath = AUTHENTICATE_PATH;
    private String flowId;

    /** The login-actions paths of the flows the processor runs. */
    public static final String AUTHENTICATE_PATH = "authenticate";
    public static final String REGISTRATION_PATH = "registration";
    public static final String RESET_CREDENTIALS_PATH = "reset-credentials";
    /** The login-actions paths of the flows that run after a login at an identity provider. */
    public static final String FIRST_BROKER_LOGIN_PATH = "first-broker-login";
    public static final String POST_BROKER_LOGIN_PATH = "post-broker-login";
    /** Auth notes: the identity provider's session and user, given to the user session the login creates. */
    public static final String BROKER_SESSION_ID = "broker.session.id";
    public static final String BROKER_USER_ID = "broker.user.id";
    /** Not a login-actions path: the direct grant flow of the token endpoint. */
    public static final String DIRECT_GRANT_PATH = "direct-grant";

    private static final String FORM_FLOW = "form-flow";

    public AuthenticationProcessor(KeycloakSession session, AuthenticationSessionModel authSession, EventBuilder event,
            MultivaluedMap<String, String> formParams) {
        this.session = session;
        this.realm = authSession.getRealm();
        this.authSession = authSession;
        this.event = event;
        // A null map becomes an empty one, so the contexts never hand out null form parameters.
        this.formParams = formParams == null ? new MultivaluedHashMap<>() : formParams;
    }

    /**
     * prompt=none: the flow may not show anything; it must end in the SSO session.
     */
    public AuthenticationProcessor setPromptNone(boolean promptNone) {
        this.promptNone = promptNone;
        return this;
    }

    /**
     * The login-actions path of the flow to run ({@link #AUTHENTICATE_PATH} for the realm's browser flow,
     * {@link #REGISTRATION_PATH}, {@link #RESET_CREDENTIALS_PATH}); the forms of its executions post back to it.
     */
    public AuthenticationProcessor setFlowPath(String flowPath) {
        this.flowPath = flowPath;
        return this;
    }

    /**
     * The flow to run instead of the one of the path (the first and post broker login flows of an identity provider).
     */
    public AuthenticationProcessor setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Runs the flow: the challenge of the current step, or the redirect to the client when the flow succeeds.
     */
    public Response authenticate() {
        return run();
    }

    /**
     * The submission of the form of an execution; a submission for another step than the current one shows the
     * current step again.
     */
    public Response authenticationAction(String execution) {
        // A null or different execution leaves actionExecution unset, so the run re-renders the
        // current step instead of taking the post.
        if (execution != null && execution.equals(authSession.getAuthNote(CURRENT_AUTHENTICATION_EXECUTION))) {
            actionExecution = execution;
        }
        return run();
    }

    /**
     * The submission of the page of a required action; a submission for another action than the current one shows
     * the current step again.
     */
    public Response requiredAction(String alias) {
        if (alias != null && alias.equals(authSession.getAuthNote(CURRENT_REQUIRED_ACTION))) {
            actionRequiredAction = alias;
        }
        return run();
    }

    /**
     * Ends the login of the user set in the authentication session without running the flow (e.g. after
     * registration): required actions, then the redirect to the client.
     */
    public Response finishAuthentication() {
        // With FLOW_FINISHED set, run skips the flow and goes straight to required actions and
        // consent.
        authSession.setAuthNote(FLOW_FINISHED, "true");
        return run();
    }

    /**
     * The submission of the consent page: accepted, the consent is stored on the user and the login ends; cancelled,
     * the browser goes back to the client with access_denied.
     */
    public Response consent(boolean accept) {
        // Consent was not asked for, so this just shows the current step again.
        if (authSession.getAuthNote(CONSENT_SHOWN) == null) {
            return run();
        }
        if (!accept) {
            event.user(authSession.getAuthenticatedUser()).error("rejected_by_user");
            authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
            if (SamlProtocol.LOGIN_PROTOCOL.equals(authSession.getProtocol())) {
                return new SamlProtocol(session).sendError(authSession, JBossSAMLURIConstants.STATUS_REQUEST_DENIED);
            }
            return AuthorizationEndpoint.errorRedirect(session, authSession, "access_denied", null);
        }
        UserModel user = authSession.getAuthenticatedUser();
        UserConsentModel consent = session.users().getConsentByClient(realm, user.getId(), authSession.getClient().getId());
        // An existing consent is updated with the scopes; otherwise a new consent is created and
        // added.
        boolean add = consent == null;
        if (add) {
            consent = new UserConsentModel(authSession.getClient());
        }
        // Every scope that consentScopes lists is granted at once.
        consentScopes().forEach(consent::addGrantedClientScope);
        if (add) {
            session.users().addConsent(realm, user.getId(), consent);
        } else {
            session.users().updateConsent(realm, user.getId(), consent);
        }
        new EventBuilder(realm, session).event(EventType.GRANT_CONSENT).client(authSession.getClient()).user(user)
                .ipAddress(OIDCHttpRequest.getRemoteAddress()).detail("consent", "consent_granted").success();
        // "granted" differs from the "true" set when the page is shown; finish skips the consent
        // page only for "granted".
        authSession.setAuthNote(CONSENT_SHOWN, "granted");
        return run();
    }

    /**
     * Runs the realm's (or the client's) direct grant flow with the request's parameters: null once it has
     * identified the user of the authentication session, else the answer of the step that refused (direct grant
     * steps answer with OAuth errors); a failure without an answer throws {@link AuthenticationFlowException}.
     */
    public Response authenticateOnly() {
        // Fixing the path makes flow() pick the direct grant binding and the client's direct_grant
        // override.
        flowPath = DIRECT_GRANT_PATH;
        AuthenticationFlowModel flow = flow();
        if (flow == null) {
            throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
        }
        Response challenge = processFlow(flow.getId());
        // The flow ended without a challenge but identified nobody, which is a failure, not a
        // success.
        if (challenge == null && authSession.getAuthenticatedUser() == null) {
            throw new AuthenticationFlowException(AuthenticationFlowError.UNKNOWN_USER);
        }
        if (challenge == null) {
            AuthenticatorUtils.logSuccess(session, realm, authSession.getAuthenticatedUser());
        }
        return challenge;
    }

    // the flow of the path: the realm's binding, or the client's override of the browser and direct grant flows
    private AuthenticationFlowModel flow() {
        // An explicit flow id wins over the path, and client overrides are then not consulted.
        if (flowId != null) {
            return realm.getAuthenticationFlowById(flowId);
        }
        // Only the browser and direct grant paths have a client override binding.
        String binding = AUTHENTICATE_PATH.equals(flowPath) ? "browser" : DIRECT_GRANT_PATH.equals(flowPath) ? "direct_grant" : null;
        String override = binding == null ? null : authSession.getClient().getAuthenticationFlowBindingOverride(binding);
        // An override naming a flow the realm no longer has falls back to the realm's binding.
        if (override != null && realm.getAuthenticationFlowById(override) != null) {
            return realm.getAuthenticationFlowById(override);
        }
        return REGISTRATION_PATH.equals(flowPath) ? realm.getRegistrationFlow()
                : RESET_CREDENTIALS_PATH.equals(flowPath) ? realm.getResetCredentialsFlow()
                : DIRECT_GRANT_PATH.equals(flowPath) ? realm.getDirectGrantFlow() : realm.getBrowserFlow();
    }

    private Response run() {
        AuthenticationFlowModel flow = flow();
        if (flow == null) {
            return errorPage(AuthenticationFlowError.INTERNAL_ERROR);
        }
        try {
            // Once the flow is finished, later requests go straight to the end of the login.
            Response challenge = authSession.getAuthNote(FLOW_FINISHED) != null ? null : processFlow(flow.getId());
            if (challenge != null) {
                // With prompt=none, any page the flow wants to show becomes a login_required error
                // instead.
                if (promptNone) {
                    event.error("login_required");
                    return loginRequired();
                }
                return challenge;
            }
            return authenticationComplete();
        } catch (FlowReset e) {
            // A reset has cleared the statuses and the user, so the flow runs again from its first
            // execution.
            return run();
        } catch (AuthenticationFlowException e) {
            logger.debugf("Authentication failed: %s", e.getError());
            if (promptNone) {
                return loginRequired();
            }
            // The error's own response, when the step gave one, takes precedence over the generic
            // error page.
            return e.getResponse() != null ? e.getResponse() : errorPage(e.getError());
        }
    }

    // a login that needed the user (prompt=none, SAML IsPassive): the client's error answer
    private Response loginRequired() {
        return SamlProtocol.LOGIN_PROTOCOL.equals(authSession.getProtocol())
                ? new SamlProtocol(session).sendError(authSession, JBossSAMLURIConstants.STATUS_NO_PASSIVE)
                : AuthorizationEndpoint.errorRedirect(session, authSession, "login_required", null);
    }

    private Response processFlow(String flowId) {
        List<AuthenticationExecutionModel> executions = realm.getAuthenticationExecutionsStream(flowId)
                .filter(e -> e.getRequirement() != AuthenticationExecutionModel.Requirement.DISABLED)
                .sorted(Comparator.comparingInt(AuthenticationExecutionModel::getPriority))
                .collect(Collectors.toList());
        // When a flow has any REQUIRED or CONDITIONAL execution, its ALTERNATIVE ones never run.
        // For example, with REQUIRED A and ALTERNATIVE B, only A runs.
        List<AuthenticationExecutionModel> required = executions.stream()
                .filter(e -> e.getRequirement() == AuthenticationExecutionModel.Requirement.REQUIRED
                        || e.getRequirement() == AuthenticationExecutionModel.Requirement.CONDITIONAL)
                .collect(Collectors.toList());
        if (!required.isEmpty()) {
            boolean executed = false;
            for (AuthenticationExecutionModel execution : required) {
                ExecutionStatus status = authSession.getExecutionStatus().get(execution.getId());
                // Steps already finished are not run again. Success counts as executed, and so
                // does a skipped or setup-required authenticator, but a skipped sub-flow does not.
                if (status == ExecutionStatus.SUCCESS || status == ExecutionStatus.SKIPPED || status == ExecutionStatus.SETUP_REQUIRED) {
                    executed |= status == ExecutionStatus.SUCCESS || !execution.isAuthenticatorFlow();
                    continue;
                }
                // A conditional sub-flow whose conditions fail is stored as SKIPPED and stays
                // skipped on later requests until a reset.
                if (execution.isAuthenticatorFlow()
                        && execution.getRequirement() == AuthenticationExecutionModel.Requirement.CONDITIONAL
                        && !conditionsMatch(execution)) {
                    authSession.setExecutionStatus(execution.getId(), ExecutionStatus.SKIPPED);
                    continue;
                }
                executed = true;
                Response challenge = processExecution(execution, true);
                if (challenge != null) {
                    return challenge;
                }
            }
            // True only when every entry was a skipped sub-flow; the calling processExecution
            // reads it.
            flowUnsuccessful = !executed;
            return null;
        }
        List<AuthenticationExecutionModel> alternatives = executions;
        // No enabled executions counts as success, and so does any alternative that has already
        // succeeded.
        if (alternatives.isEmpty() || alternatives.stream()
                .anyMatch(e -> authSession.getExecutionStatus().get(e.getId()) == ExecutionStatus.SUCCESS)) {
            return null;
        }
        for (AuthenticationExecutionModel execution : alternatives) {
            ExecutionStatus status = authSession.getExecutionStatus().get(execution.getId());
            // ATTEMPTED and SKIPPED alternatives are not retried; CHALLENGED or FAILED ones run
            // again.
            if (status == ExecutionStatus.ATTEMPTED || status == ExecutionStatus.SKIPPED) {
                continue;
            }
            Response challenge = processExecution(execution, false);
            if (challenge != null) {
                return challenge;
            }
            if (authSession.getExecutionStatus().get(execution.getId()) == ExecutionStatus.SUCCESS) {
                return null;
            }
        }
        // Every alternative was attempted or skipped. For example, two alternatives both ATTEMPTED
        // end here with INVALID_USER.
        throw new AuthenticationFlowException(AuthenticationFlowError.INVALID_USER);
    }

    private Response processExecution(AuthenticationExecutionModel execution, boolean required) {
        if (execution.isAuthenticatorFlow()) {
            AuthenticationFlowModel subFlow = realm.getAuthenticationFlowById(execution.getFlowId());
            // The field is shared with nested flows, so it is cleared before each sub-flow runs.
            flowUnsuccessful = false;
            Response challenge = subFlow != null && FORM_FLOW.equals(subFlow.getProviderId()) ? processFormFlow(execution)
                    : processFlow(execution.getFlowId());
            // Only an alternative sub-flow with nothing run is ATTEMPTED. A required one is marked
            // SUCCESS even then.
            if (challenge == null && flowUnsuccessful && !required) {
                // an alternative sub-flow with nothing to run: the next alternative is tried
                flowUnsuccessful = false;
                authSession.setExecutionStatus(execution.getId(), ExecutionStatus.ATTEMPTED);
                return null;
            }
            if (challenge == null) {
                authSession.setExecutionStatus(execution.getId(), ExecutionStatus.SUCCESS);
                flowSucceeded(execution.getFlowId());
            }
            return challenge;
        }
        Authenticator authenticator = authenticator(execution);
        // Condition authenticators decide only in conditionsMatch; reached as an execution, they
        // simply succeed.
        if (authenticator instanceof ConditionalAuthenticator) {
            authSession.setExecutionStatus(execution.getId(), ExecutionStatus.SUCCESS);
            return null;
        }
        UserModel user = authSession.getAuthenticatedUser();
        if (authenticator.requiresUser() && user == null) {
            throw new AuthenticationFlowException(AuthenticationFlowError.UNKNOWN_USER);
        }
        if (user != null && !authenticator.configuredFor(session, realm, user)) {
            // authenticator() above already failed on a missing factory, so this factory is
            // present.
            AuthenticatorFactory factory = (AuthenticatorFactory) session.getKeycloakSessionFactory()
                    .getProviderFactory(Authenticator.class, execution.getAuthenticator());
            // A required step the user has not set up becomes a required action when setup is
            // allowed. processFlow then counts SETUP_REQUIRED as done.
            if (required && factory.isUserSetupAllowed() && authenticator.areRequiredActionsEnabled(session, realm)) {
                authSession.setExecutionStatus(execution.getId(), ExecutionStatus.SETUP_REQUIRED);
                authenticator.setRequiredActions(session, realm, user);
                return null;
            }
            if (required) {
                throw new AuthenticationFlowException(AuthenticationFlowError.CREDENTIAL_SETUP_REQUIRED);
            }
            // An alternative that is not configured for the user is skipped, so the next
            // alternative is tried.
            authSession.setExecutionStatus(execution.getId(), ExecutionStatus.SKIPPED);
            return null;
        }
        Context context = new Context(execution);
        // The posted action goes to this execution once only; any later run of it authenticates
        // afresh.
        if (execution.getId().equals(actionExecution)) {
            actionExecution = null;
            authenticator.action(context);
        } else {
            authenticator.authenticate(context);
        }
        // An authenticator that neither succeeded, failed nor challenged is an internal error.
        if (context.status == null) {
            throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
        }
        switch (context.status) {
            case SUCCESS:
                authSession.setExecutionStatus(execution.getId(), ExecutionStatus.SUCCESS);
                authSession.removeAuthNote(CURRENT_AUTHENTICATION_EXECUTION);
                return null;
            case ATTEMPTED:
                // For a required step, merely attempting counts as invalid credentials.
                if (required) {
                    throw new AuthenticationFlowException(AuthenticationFlowError.INVALID_CREDENTIALS);
                }
                authSession.setExecutionStatus(execution.getId(), ExecutionStatus.ATTEMPTED);
                return null;
            case RESET:
                authSession.clearExecutionStatus();
                authSession.setAuthenticatedUser(null);
                authSession.removeAuthNote(SSO_USER_SESSION);
                authSession.removeAuthNote(CURRENT_AUTHENTICATION_EXECUTION);
                // Caught in run, which starts the flow again with the cleared state.
                throw new FlowReset();
            case CHALLENGED:
                authSession.setExecutionStatus(execution.getId(), ExecutionStatus.CHALLENGED);
                authSession.setAuthNote(CURRENT_AUTHENTICATION_EXECUTION, execution.getId());
                // The challenge travels back up through every flow level to the browser.
                return context.challenge;
            default:
                // Only FAILED reaches here, because failureChallenge sets CHALLENGED.
                authSession.setExecutionStatus(execution.getId(), ExecutionStatus.FAILED);
                throw new AuthenticationFlowException(context.error, context.challenge);
        }
    }

    // tells the steps of a sub-flow that wait for it (the level-of-authentication condition) that it succeeded
    private void flowSucceeded(String flowId) {
        realm.getAuthenticationExecutionsStream(flowId)
                .filter(e -> !e.isAuthenticatorFlow() && e.getRequirement() != AuthenticationExecutionModel.Requirement.DISABLED)
                .filter(e -> session.getKeycloakSessionFactory().getProviderFactory(Authenticator.class, e.getAuthenticator()) != null)
                .forEach(e -> {
                    Authenticator authenticator = authenticator(e);
                    if (authenticator instanceof AuthenticationFlowCallback) {
                        ((AuthenticationFlowCallback) authenticator).onParentFlowSuccess(new Context(e));
                    }
                });
    }

    /**
     * A form flow (the registration page): the page of its form authenticator, built with the parts of its form
     * actions; on submission every enabled action validates the form (the page again with the first error), then
     * each does its work, and the flow succeeds.
     */
    private Response processFormFlow(AuthenticationExecutionModel formExecution) {
        FormAuthenticatorFactory factory = (FormAuthenticatorFactory) session.getKeycloakSessionFactory()
                .getProviderFactory(FormAuthenticator.class, formExecution.getAuthenticator());
        if (factory == null) {
            logger.warnf("No form authenticator %s for execution %s", formExecution.getAuthenticator(), formExecution.getId());
            throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
        }
        List<AuthenticationExecutionModel> executions = realm.getAuthenticationExecutionsStream(formExecution.getFlowId())
                .filter(e -> e.getRequirement() != AuthenticationExecutionModel.Requirement.DISABLED)
                .sorted(Comparator.comparingInt(AuthenticationExecutionModel::getPriority))
                .collect(Collectors.toList());
        List<FormAction> actions = new ArrayList<>();
        // Every enabled execution of a form flow must be a form action; actions.get(i) belongs to
        // executions.get(i), so both lists keep the same order.
        for (AuthenticationExecutionModel execution : executions) {
            FormActionFactory actionFactory = (FormActionFactory) session.getKeycloakSessionFactory()
                    .getProviderFactory(FormAction.class, execution.getAuthenticator());
            if (actionFactory == null) {
                logger.warnf("No form action %s for execution %s", execution.getAuthenticator(), execution.getId());
                throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
            }
            actions.add(actionFactory.create(session));
        }
        FormAuthenticator formAuthenticator = factory.create(session);
        if (formExecution.getId().equals(actionExecution)) {
            actionExecution = null;
            // All actions validate before any success runs, so a single invalid field stops every
            // action's work.
            for (int i = 0; i < actions.size(); i++) {
                Validation validation = new Validation(executions.get(i));
                actions.get(i).validate(validation);
                if (!validation.valid) {
                    authSession.setAuthNote(CURRENT_AUTHENTICATION_EXECUTION, formExecution.getId());
                    LoginFormsProvider form = formPage(formExecution, executions, actions)
                            .setError(validation.message, validation.parameters).setFormData(validation.formData);
                    return formAuthenticator.render(new Validation(formExecution), form);
                }
            }
            for (int i = 0; i < actions.size(); i++) {
                actions.get(i).success(new Validation(executions.get(i)));
            }
            authSession.removeAuthNote(CURRENT_AUTHENTICATION_EXECUTION);
            // The form actions must have set the user; the form execution's SUCCESS status is set
            // by processExecution.
            if (authSession.getAuthenticatedUser() == null) {
                throw new AuthenticationFlowException(AuthenticationFlowError.UNKNOWN_USER);
            }
            return null;
        }
        // First display of the form: the execution waits for its post.
        authSession.setExecutionStatus(formExecution.getId(), ExecutionStatus.CHALLENGED);
        authSession.setAuthNote(CURRENT_AUTHENTICATION_EXECUTION, formExecution.getId());
        return formAuthenticator.render(new Validation(formExecution), formPage(formExecution, executions, actions));
    }

    private LoginFormsProvider formPage(AuthenticationExecutionModel formExecution, List<AuthenticationExecutionModel> executions,
            List<FormAction> actions) {
        // actionUrl makes a new active session_code, so only this page's form is accepted.
        LoginFormsProvider form = session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession)
                .setActionUri(actionUrl(session, authSession, flowPath, formExecution.getId()));
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).buildPage(new Validation(executions.get(i)), form);
        }
        return form;
    }

    private Authenticator authenticator(AuthenticationExecutionModel execution) {
        AuthenticatorFactory factory = (AuthenticatorFactory) session.getKeycloakSessionFactory()
                .getProviderFactory(Authenticator.class, execution.getAuthenticator());
        if (factory == null) {
            logger.warnf("No authenticator %s for execution %s", execution.getAuthenticator(), execution.getId());
            throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
        }
        return factory.create(session);
    }

    // all the enabled conditions of the sub-flow match (a sub-flow without conditions does not run)
    private boolean conditionsMatch(AuthenticationExecutionModel subFlow) {
        // Only condition authenticators are counted here; any that is missing throws
        // INTERNAL_ERROR through authenticator().
        boolean any = false;
        for (AuthenticationExecutionModel execution : realm.getAuthenticationExecutionsStream(subFlow.getFlowId())
                .filter(e -> !e.isAuthenticatorFlow() && e.getRequirement() != AuthenticationExecutionModel.Requirement.DISABLED)
                .collect(Collectors.toList())) {
            Authenticator authenticator = authenticator(execution);
            if (authenticator instanceof ConditionalAuthenticator) {
                any = true;
                if (!((ConditionalAuthenticator) authenticator).matchCondition(new Context(execution))) {
                    return false;
                }
            }
        }
        return any;
    }

    /**
     * The flow succeeded: the end of the login (required actions, consent, the redirect to the client); the broker
     * login flows go back to the broker instead.
     */
    protected Response authenticationComplete() {
        return finish();
    }

    private Response finish() {
        UserModel user = authSession.getAuthenticatedUser();
        if (user == null) {
            throw new AuthenticationFlowException(AuthenticationFlowError.UNKNOWN_USER);
        }
        if (!user.isEnabled()) {
            event.user(user).error("user_disabled");
            throw new AuthenticationFlowException(AuthenticationFlowError.USER_DISABLED);
        }
        // Set before required actions, so their later posts do not run the flow again.
        authSession.setAuthNote(FLOW_FINISHED, "true");
        Response requiredAction = processRequiredActions(user);
        if (requiredAction != null) {
            // With prompt=none, a required action page ends the login as login_required.
            return promptNone ? loginRequired() : requiredAction;
        }
        // A login started only for required actions ends here without a user session.
        if (authSession.getAuthNote(AuthenticationManager.END_AFTER_REQUIRED_ACTIONS) != null) {
            return finishedRequiredActions(user);
        }
        ClientModel client = authSession.getClient();
        // "true" means the page was shown but not answered, so it is shown again.
        if (client.isConsentRequired() && !"granted".equals(authSession.getAuthNote(CONSENT_SHOWN))) {
            Response consentPage = consentPage(user);
            if (consentPage != null) {
                return promptNone ? loginRequired() : consentPage;
            }
        }

        UserSessionModel userSession = null;
        String ssoSessionId = authSession.getAuthNote(SSO_USER_SESSION);
        if (ssoSessionId != null) {
            userSession = session.sessions().getUserSession(realm, ssoSessionId);
            // The SSO session is reused only while it is valid and belongs to the same user;
            // otherwise a new session is created.
            if (!AuthenticationManager.isSessionValid(realm, userSession) || !userSession.getUser().getId().equals(user.getId())) {
                userSession = null;
            }
        }
        // Remember-me needs both the realm setting and a remember_me note equal to "on", in any
        // letter case.
        boolean rememberMe = realm.isRememberMe() && "on".equalsIgnoreCase(authSession.getAuthNote("remember_me"));
        if (userSession == null) {
            // The new session takes the authentication session's id, unless a user session already
            // has that id, in which case null is passed.
            String id = session.sessions().getUserSession(realm, authSession.getParentSession().getId()) == null
                    ? authSession.getParentSession().getId() : null;
            userSession = session.sessions().createUserSession(id, realm, user, user.getUsername(),
                    OIDCHttpRequest.getRemoteAddress(), OIDCLoginProtocol.LOGIN_PROTOCOL, rememberMe,
                    authSession.getAuthNote(BROKER_SESSION_ID), authSession.getAuthNote(BROKER_USER_ID),
                    UserSessionModel.SessionPersistenceState.PERSISTENT);
            // Only a new session gets an auth time; a reused SSO session keeps its own and just
            // refreshes.
            userSession.setNote(UserSessionModel.AUTH_TIME, String.valueOf(userSession.getStarted()));
        } else {
            userSession.setLastSessionRefresh((int) (System.currentTimeMillis() / 1000));
        }
        // An existing client session for the client is reused, and the fields below overwrite it.
        AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
        if (clientSession == null) {
            clientSession = session.sessions().createClientSession(realm, client, userSession);
        }
        clientSession.setProtocol(authSession.getProtocol());
        clientSession.setRedirectUri(authSession.getRedirectUri());
        clientSession.setTimestamp((int) (System.currentTimeMillis() / 1000));
        authSession.getClientNotes().forEach(clientSession::setNote);
        authSession.getUserSessionNotes().forEach(userSession::setNote);
        int level = ConditionalLoaAuthenticator.currentLevel(authSession);
        if (level < Constants.MINIMUM_LOA) {
            // No level was reached: 0 when the reused SSO session did the login without a new
            // authentication, and 1 for a fresh login.
            level = ssoSessionId != null && userSession.getId().equals(ssoSessionId) ? 0 : 1;
        }
        clientSession.setNote(Constants.LEVEL_OF_AUTHENTICATION, String.valueOf(level));
        clientSession.setNote(TokenManager.ACR, ConditionalLoaAuthenticator.acr(authSession, level));
        if (authSession.getAuthNote(Constants.LOA_MAP) != null) {
            userSession.setNote(Constants.LOA_MAP, authSession.getAuthNote(Constants.LOA_MAP));
        }
        recordCompletedAuthenticators(authSession, userSession);

        createLoginCookie(session, realm, user, userSession, rememberMe);
        AuthenticatorUtils.logSuccess(session, realm, user);
        event.user(user).session(userSession.getId()).detail("username", user.getUsername())
                .detail("auth_method", authSession.getProtocol()).detail("redirect_uri", authSession.getRedirectUri());
        event.success();

        // The response is built before the authentication session is removed, because both
        // protocols read from it.
        Response response = SamlProtocol.LOGIN_PROTOCOL.equals(authSession.getProtocol())
                ? new SamlProtocol(session).authenticated(authSession, userSession, clientSession)
                : AuthorizationEndpoint.authenticated(session, authSession, userSession, clientSession);
        authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
        return response;
    }

    // the actions of an execute-actions link are done: back to its redirect_uri, else the account-updated page
    private Response finishedRequiredActions(UserModel user) {
        // Read before the authentication session is removed below.
        boolean redirect = authSession.getAuthNote(AuthenticationManager.SET_REDIRECT_URI_AFTER_REQUIRED_ACTIONS) != null;
        String redirectUri = authSession.getRedirectUri();
        event.user(user).success();
        authSession.getParentSession().removeAuthenticationSessionByTabId(authSession.getTabId());
        if (redirect) {
            return Response.status(Response.Status.FOUND).location(URI.create(redirectUri)).build();
        }
        return session.getProvider(LoginFormsProvider.class).setInfo("accountUpdatedMessage").createInfoPage();
    }

    // the realm's enabled required actions the user has, in priority order, then the kc_action the client asked
    // for (application-initiated, run even when the user does not have it): the page of the first one not done
    private Response processRequiredActions(UserModel user) {
        // Triggers are evaluated only when no required action page is pending, so an action being
        // shown is not triggered again.
        if (authSession.getAuthNote(CURRENT_REQUIRED_ACTION) == null) {
            realm.getRequiredActionProvidersStream().filter(RequiredActionProviderModel::isEnabled).forEach(model -> {
                RequiredActionFactory factory = (RequiredActionFactory) session.getKeycloakSessionFactory()
                        .getProviderFactory(RequiredActionProvider.class, model.getProviderId());
                if (factory != null) {
                    factory.create(session).evaluateTriggers(new RequiredContext(model.getAlias(), user));
                }
            });
        }
        Set<String> pending = user.getRequiredActionsStream().collect(Collectors.toSet());
        List<RequiredActionProviderModel> actions = realm.getRequiredActionProvidersStream()
                .filter(a -> a.isEnabled() && pending.contains(a.getAlias()))
                .sorted(Comparator.comparingInt(RequiredActionProviderModel::getPriority))
                .collect(Collectors.toList());
        String requestedAction = authSession.getClientNote(Constants.KC_ACTION);
        if (requestedAction != null && requestedAction.contains(":")) {
            // Split at the first colon: "A:b:c" becomes the action "A" with the parameter "b:c".
            authSession.setClientNote(Constants.KC_ACTION_PARAMETER, requestedAction.substring(requestedAction.indexOf(':') + 1));
            authSession.setClientNote(Constants.KC_ACTION, requestedAction.substring(0, requestedAction.indexOf(':')));
        }
        String kcAction = authSession.getClientNote(Constants.KC_ACTION);
        // A status means the app-initiated action has already ended (success, cancelled or error),
        // so it is not added again.
        if (kcAction != null && authSession.getClientNote(Constants.KC_ACTION_STATUS) == null) {
            RequiredActionProviderModel model = realm.getRequiredActionProviderByAlias(kcAction);
            if (model == null || !model.isEnabled()) {
                authSession.setClientNote(Constants.KC_ACTION_STATUS, "error");
            } else if (actions.stream().noneMatch(a -> a.getAlias().equals(kcAction))) {
                actions.add(model);
            }
        }
        for (RequiredActionProviderModel model : actions) {
            RequiredActionFactory factory = (RequiredActionFactory) session.getKeycloakSessionFactory()
                    .getProviderFactory(RequiredActionProvider.class, model.getProviderId());
            if (factory == null) {
                logger.warnf("No required action provider %s", model.getProviderId());
                continue;
            }
            RequiredActionProvider provider = factory.create(session);
            RequiredContext context = new RequiredContext(model.getAlias(), user);
            boolean appInitiated = model.getAlias().equals(kcAction);
            if (model.getAlias().equals(actionRequiredAction)) {
                actionRequiredAction = null;
                // Cancelling is possible only for the app-initiated action. It is recorded as
                // cancelled and the loop moves on.
                if (appInitiated && formParams.containsKey("cancel-aia")) {
                    event.clone().event(EventType.CUSTOM_REQUIRED_ACTION).user(user).detail("custom_required_action", kcAction)
                            .error("rejected_by_user");
                    authSession.setClientNote(Constants.KC_ACTION_STATUS, "cancelled");
                    authSession.removeAuthNote(CURRENT_REQUIRED_ACTION);
                    continue;
                }
                provider.processAction(context);
            } else {
                provider.requiredActionChallenge(context);
            }
            // The first action that shows a page stops the loop; the actions after it wait for the
            // next request.
            if (context.challenge != null) {
                authSession.setAuthNote(CURRENT_REQUIRED_ACTION, model.getAlias());
                return context.challenge;
            }
            // An action that neither challenged nor succeeded is an internal error.
            if (!context.success) {
                throw new AuthenticationFlowException(AuthenticationFlowError.INTERNAL_ERROR);
            }
            // The action may have removed the user, so the required action is removed only from a
            // user who still exists.
            if (session.users().getUserById(realm, user.getId()) != null) {
                user.removeRequiredAction(model.getAlias());
            }
            if (appInitiated) {
                authSession.setClientNote(Constants.KC_ACTION_STATUS, "success");
            }
            authSession.removeAuthNote(CURRENT_REQUIRED_ACTION);
        }
        return null;
    }

    // the client scopes the login asks for that show on the consent screen and the user has not granted yet
    private List<ClientScopeModel> consentScopes() {
        return new TokenManager(session).clientScopes(authSession.getClient(), authSession.getClientNote("scope")).stream()
                .filter(s -> Boolean.parseBoolean(s.getAttribute(ClientScopeModel.DISPLAY_ON_CONSENT_SCREEN) == null ? "true"
                        : s.getAttribute(ClientScopeModel.DISPLAY_ON_CONSENT_SCREEN)))
                .collect(Collectors.toList());
    }

    // the consent page (login-oauth-grant.ftl) when the user has not granted every scope shown on it yet, else null
    private Response consentPage(UserModel user) {
        UserConsentModel consent = session.users().getConsentByClient(realm, user.getId(), authSession.getClient().getId());
        List<ClientScopeModel> scopes = consentScopes();
        // Without a stored consent the page is always shown, even with no scopes to list.
        if (consent != null && scopes.stream().allMatch(consent::isClientScopeGranted)) {
            return null;
        }
        // consent() accepts a submission only after this note is set.
        authSession.setAuthNote(CONSENT_SHOWN, "true");
        List<Map<String, String>> requested = new ArrayList<>();
        for (ClientScopeModel scope : scopes) {
            String text = scope.getAttribute(ClientScopeModel.CONSENT_SCREEN_TEXT);
            // An empty or missing consent text falls back to the scope's name.
            requested.add(Map.of("consentScreenText", text == null || text.isEmpty() ? scope.getName() : text));
        }
        URI action = actionUrl(session, authSession, "consent", null);
        // The ACTIVE_CODE read here is the one actionUrl has just set, so the order of these two
        // calls matters.
        String code = authSession.getAuthNote(ACTIVE_CODE);
        return session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession).setActionUri(action)
                .setAttribute("oauth", Map.of("clientScopesRequested", requested, "code", code))
                .createForm("login-oauth-grant.ftl");
    }

    private Response errorPage(AuthenticationFlowError error) {
        String message;
        switch (error) {
            case USER_DISABLED:
                message = "accountDisabledMessage";
                break;
            // These three errors show one message, so the page is the same whether the user or the
            // credential was wrong.
            case INVALID_USER:
            case INVALID_CREDENTIALS:
            case UNKNOWN_USER:
                message = "invalidUserMessage";
                break;
            case CREDENTIAL_SETUP_REQUIRED:
                message = "credentialSetupRequired";
                break;
            case EXPIRED_CODE:
            case INVALID_CLIENT_SESSION:
                message = "expiredCodeMessage";
                break;
            default:
                message = "unexpectedErrorMessage";
                break;
        }
        return session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession).setError(message)
                .createErrorPage(Response.Status.BAD_REQUEST);
    }

    /**
     * The URL the forms of an execution post to; each call makes a new session_code the active one.
     */
    public static URI actionUrl(KeycloakSession session, AuthenticationSessionModel authSession, String execution) {
        return actionUrl(session, authSession, "authenticate", execution);
    }

    /**
     * The URL of a login action (authenticate, required-action, registration) for the forms of the authentication
     * session; each call makes a new session_code the active one.
     */
    public static URI actionUrl(KeycloakSession session, AuthenticationSessionModel authSession, String action, String execution) {
        // 24 random bytes give a 32-character base64url code (24 × 4 / 3, with no padding).
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String code = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        // Each call replaces the active code, so only the latest URL carries the accepted one.
        authSession.setAuthNote(ACTIVE_CODE, code);
        UriBuilder builder = UriBuilder.fromUri(Urls.realmBase(OIDCHttpRequest.getBaseUri()).path("{realm}/login-actions/" + action)
                .build(authSession.getRealm().getName()))
                .queryParam("session_code", code);
        if (execution != null) {
            builder.queryParam("execution", execution);
        }
        return builder.queryParam("client_id", authSession.getClient().getClientId()).queryParam("tab_id", authSession.getTabId())
                .queryParam("client_data", encodeClientData(authSession)).build();
    }

    /**
     * The client_data of the login-actions URLs: the parameters of the authorization request (base64url JSON), from
     * which the restart of a login whose authentication session is gone starts a new one.
     */
    public static String encodeClientData(AuthenticationSessionModel authSession) {
        // Sorted keys give the same client_data for the same parameters; absent notes are left
        // out.
        Map<String, String> request = new TreeMap<>();
        for (String name : AuthorizationEndpoint.REQUEST_PARAMS) {
            if (authSession.getClientNote(name) != null) {
                request.put(name, authSession.getClientNote(name));
            }
        }
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(JsonSerialization.writeValueAsBytes(request));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The authorization request parameters of a client_data, or null when it is missing or not valid.
     */
    public static Map<String, String> decodeClientData(String clientData) {
        if (clientData == null || clientData.isEmpty()) {
            return null;
        }
        try {
            // Bad base64 throws IllegalArgumentException and bad JSON throws IOException; both
            // give null.
            Map<String, String> request = JsonSerialization.mapper.readValue(Base64.getUrlDecoder().decode(clientData),
                    new TypeReference<TreeMap<String, String>>() { });
            // Keys that are not authorization request parameters are dropped.
            request.keySet().retainAll(AuthorizationEndpoint.REQUEST_PARAMS);
            return request;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Adds the executions that succeeded in the authentication session, with the time, to those completed in the user
     * session (read by the AMR mapper).
     */
    public static void recordCompletedAuthenticators(AuthenticationSessionModel authSession, UserSessionModel userSession) {
        try {
            String completedNote = userSession.getNote(Constants.AUTHENTICATORS_COMPLETED);
            // The existing note is merged with the new entries, and an execution that succeeds
            // again gets the new time, in seconds.
            Map<String, Long> completed = completedNote == null ? new TreeMap<>()
                    : JsonSerialization.mapper.readValue(completedNote, new TypeReference<TreeMap<String, Long>>() { });
            long now = System.currentTimeMillis() / 1000;
            authSession.getExecutionStatus().forEach((id, status) -> {
                if (status == ExecutionStatus.SUCCESS) {
                    completed.put(id, now);
                }
            });
            userSession.setNote(Constants.AUTHENTICATORS_COMPLETED, JsonSerialization.writeValueAsString(completed));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the SSO cookies of the user session: KEYCLOAK_IDENTITY (a signed token naming the user and the session)
     * and KEYCLOAK_SESSION (a hash of the session id), for the session's lifetime when remember-me is on, else for the
     * browser session.
     */
    public static void createLoginCookie(KeycloakSession session, RealmModel realm, UserModel user,
            UserSessionModel userSession, boolean rememberMe) {
        long now = System.currentTimeMillis() / 1000;
        JsonWebToken token = new JsonWebToken();
        token.setId(UUID.randomUUID().toString());
        token.setIat(now);
        token.setIssuer(Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()));
        token.setSubject(user.getId());
        token.setType(IDENTITY_COOKIE_TYPE);
        token.setOtherClaims("sid", userSession.getId());
        int maxAge = -1;
        // With a lifespan of 0 or less, the token has no exp and the cookie lasts only for the
        // browser session. For example, started 1000 with lifespan 36000 gives exp 37000.
        if (realm.getSsoSessionMaxLifespan() > 0) {
            token.setExp(userSession.getStarted() + (long) realm.getSsoSessionMaxLifespan());
            if (rememberMe) {
                maxAge = realm.getSsoSessionMaxLifespan();
            }
        }
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        cookies.set(CookieType.IDENTITY, session.tokens().encode(token), maxAge);
        // The cookie holds a SHA-256 hash of the session id, not the id, and has the same max age
        // as the identity cookie.
        cookies.set(CookieType.SESSION, sessionHash(userSession.getId()), maxAge);
    }

    /**
     * The still valid user session of the KEYCLOAK_IDENTITY cookie of the request, or null.
     */
    public static UserSessionModel authenticateIdentityCookie(KeycloakSession session, RealmModel realm) {
        return authenticateIdentityCookie(session, realm, true);
    }

    /**
     * The user session of the KEYCLOAK_IDENTITY cookie of the request, or null; without checkActive also a session
     * that is no longer valid (one being logged out).
     */
    public static UserSessionModel authenticateIdentityCookie(KeycloakSession session, RealmModel realm, boolean checkActive) {
        CookieProvider cookies = session.getProvider(CookieProvider.class);
        String encoded = cookies.get(CookieType.IDENTITY);
        if (encoded == null) {
            return null;
        }
        JsonWebToken token = session.tokens().decode(encoded, JsonWebToken.class);
        long now = System.currentTimeMillis() / 1000;
        if (token == null || !IDENTITY_COOKIE_TYPE.equals(token.getType())
                || !Urls.realmIssuer(OIDCHttpRequest.getBaseUri(), realm.getName()).equals(token.getIssuer())
                || (token.getExp() != null && token.getExp() < now)) {
            return null;
        }
        Object sid = token.getOtherClaims().get("sid");
        UserSessionModel userSession = sid == null ? null : session.sessions().getUserSession(realm, sid.toString());
        // Any mismatch expires both cookies, so later requests stop sending them.
        if ((checkActive ? !AuthenticationManager.isSessionValid(realm, userSession) : userSession == null)
                || !userSession.getUser().getId().equals(token.getSubject())
                || !userSession.getUser().isEnabled()) {
            cookies.expire(CookieType.IDENTITY);
            cookies.expire(CookieType.SESSION);
            return null;
        }
        return userSession;
    }

    private static String sessionHash(String sessionId) {
        try {
            // 32 digest bytes encode to 43 base64url characters without padding.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(sessionId.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private enum Status {
        SUCCESS, ATTEMPTED, CHALLENGED, FAILED, RESET
    }

    // thrown by a step that resets the flow: the flow runs again from its start
    private static final class FlowReset extends RuntimeException {
        FlowReset() {
            // No message, no cause, no suppression and no stack trace: it only carries control
            // back to run.
            super(null, null, false, false);
        }
    }

    /**
     * The status is whatever the authenticator's last call set; null means it called nothing.
     */
    private class Context implements AuthenticationFlowContext {

        private final AuthenticationExecutionModel execution;
        private Status status;
        private Response challenge;
        private AuthenticationFlowError error;

        Context(AuthenticationExecutionModel execution) {
            this.execution = execution;
        }

        @Override
        public KeycloakSession getSession() {
            return session;
        }

        @Override
        public RealmModel getRealm() {
            return realm;
        }

        @Override
        public AuthenticationSessionModel getAuthenticationSession() {
            return authSession;
        }

        @Override
        public AuthenticationExecutionModel getExecution() {
            return execution;
        }

        @Override
        public AuthenticatorConfigModel getAuthenticatorConfig() {
            return execution.getAuthenticatorConfig() == null ? null
                    : realm.getAuthenticatorConfigById(execution.getAuthenticatorConfig());
        }

        @Override
        public UserModel getUser() {
            return authSession.getAuthenticatedUser();
        }

        @Override
        public void setUser(UserModel user) {
            authSession.setAuthenticatedUser(user);
        }

        @Override
        public void attachUserSession(UserSessionModel userSession) {
            authSession.setAuthNote(SSO_USER_SESSION, userSession.getId());
        }

        @Override
        public MultivaluedMap<String, String> getDecodedFormParameters() {
            return formParams;
        }

        @Override
        public EventBuilder getEvent() {
            return event;
        }

        @Override
        public LoginFormsProvider form() {
            // Each call builds a new action URL, so it also makes a new active session_code.
            return session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession)
                    .setActionUri(actionUrl(session, authSession, flowPath, execution.getId()));
        }

        @Override
        public void success() {
            status = Status.SUCCESS;
        }

        @Override
        public void attempted() {
            status = Status.ATTEMPTED;
        }

        @Override
        public void challenge(Response challenge) {
            this.status = Status.CHALLENGED;
            this.challenge = challenge;
        }

        @Override
        public void failureChallenge(AuthenticationFlowError error, Response challenge) {
            // Sets CHALLENGED, so processExecution returns the page like a plain challenge; the
            // error is only kept.
            this.error = error;
            challenge(challenge);
        }

        @Override
        public void failure(AuthenticationFlowError error) {
            this.status = Status.FAILED;
            this.error = error;
        }

        @Override
        public void failure(AuthenticationFlowError error, Response response) {
            // The response travels in the AuthenticationFlowException, and run returns it in place
            // of the error page.
            failure(error);
            this.challenge = response;
        }

        @Override
        public void resetFlow() {
            this.status = Status.RESET;
        }
    }

    // the context of a form action: what the form flow gives, beside the authenticators' context
    private class Validation extends Context implements ValidationContext {

        /**
         * Starts valid, and the last of validationError or success decides the result.
         */
        private boolean valid = true;
        private MultivaluedMap<String, String> formData;
        private String message;
        private Object[] parameters;

        Validation(AuthenticationExecutionModel execution) {
            super(execution);
        }

        @Override
        public void validationError(MultivaluedMap<String, String> formData, String message, Object... parameters) {
            this.valid = false;
            this.formData = formData;
            this.message = message;
            this.parameters = parameters;
        }

        @Override
        public void success() {
            valid = true;
        }
    }

    /**
     * Collects the required action's outcome: a page to show, or success.
     */
    private class RequiredContext implements RequiredActionContext {

        private final String alias;
        private final UserModel user;
        private Response challenge;
        private boolean success;

        RequiredContext(String alias, UserModel user) {
            this.alias = alias;
            this.user = user;
        }

        @Override
        public KeycloakSession getSession() {
            return session;
        }

        @Override
        public RealmModel getRealm() {
            return realm;
        }

        @Override
        public UserModel getUser() {
            return user;
        }

        @Override
        public AuthenticationSessionModel getAuthenticationSession() {
            return authSession;
        }

        @Override
        public MultivaluedMap<String, String> getDecodedFormParameters() {
            return formParams;
        }

        @Override
        public EventBuilder getEvent() {
            return event;
        }

        @Override
        public LoginFormsProvider form() {
            // The flag tells the page whether it is the client's kc_action, which is the case
            // where it offers the cancel-aia button.
            return session.getProvider(LoginFormsProvider.class).setAuthenticationSession(authSession)
                    .setAttribute("isAppInitiatedAction", alias.equals(authSession.getClientNote(Constants.KC_ACTION)))
                    .setActionUri(actionUrl(session, authSession, "required-action", alias));
        }

        @Override
        public void challenge(Response challenge) {
            this.challenge = challenge;
        }

        @Override
        public void success() {
            success = true;
        }
    }
}
