/*
 * Verifies a WebAuthn assertion for the flow's user, or finds the user from the assertion when
 * none is set. form builds every page: it makes a new random challenge, stores it in the
 * authentication session note, and lists the user's stored credentials. action reads the posted
 * fields, finds or checks the user from the user handle, and passes the assertion with the stored
 * challenge to the credential manager. Each page, error pages included, gets a fresh challenge,
 * and the note is removed only on success. getWebAuthnPolicy and getCredentialType are protected
 * so a subclass can supply another policy or credential type.
 */
package org.keycloak.authentication.authenticators.browser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jakarta.ws.rs.core.MultivaluedMap;

import com.webauthn4j.data.AuthenticationRequest;
import com.webauthn4j.data.client.challenge.DefaultChallenge;
import com.webauthn4j.util.Base64UrlUtil;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.authentication.requiredactions.WebAuthnRegister;
import org.keycloak.authentication.requiredactions.WebAuthnRegisterFactory;
import org.keycloak.credential.WebAuthnCredentialModelInput;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.WebAuthnPolicy;
import org.keycloak.models.credential.WebAuthnCredentialModel;

/**
 * WebAuthn as a second factor: the page asks the browser's authenticator to sign a challenge with one of the user's
 * {@code webauthn} credentials; the assertion it posts (credentialId, authenticatorData, clientDataJSON, signature,
 * userHandle) is verified against the stored credential, whose counter then follows the authenticator's.
 */
public class WebAuthnAuthenticator implements Authenticator {

    /**
     * The realm's WebAuthn policy. It drives the page attributes and the verification settings,
     * and is the same object for both.
     */
    protected WebAuthnPolicy getWebAuthnPolicy(AuthenticationFlowContext context) {
        return context.getRealm().getWebAuthnPolicy();
    }

    /**
     * The credential type used for listing, validation and configuredFor; here it is the
     * two-factor type.
     */
    protected String getCredentialType() {
        return WebAuthnCredentialModel.TYPE_TWOFACTOR;
    }

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        context.challenge(form(context).createForm("webauthn-authenticate.ftl"));
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        MultivaluedMap<String, String> params = context.getDecodedFormParameters();
        // A non-empty "error" field means the browser's WebAuthn call failed. Its text becomes the
        // detail of webauthn-error-api-get, and no verification runs.
        String error = params.getFirst("error");
        if (error != null && !error.isEmpty()) {
            failure(context, context.getUser(), "webauthn-error-api-get", error);
            return;
        }
        WebAuthnPolicy policy = getWebAuthnPolicy(context);
        UserModel user = context.getUser();
        String userHandle = params.getFirst("userHandle");
        byte[] userHandleBytes;
        try {
            // An absent or empty handle gives null bytes. A value that fails base64url decoding
            // ends the step as a verification error.
            userHandleBytes = userHandle == null || userHandle.isEmpty() ? null : Base64UrlUtil.decode(userHandle);
        } catch (IllegalArgumentException e) {
            failure(context, user, "webauthn-error-auth-verification", "invalid user handle");
            return;
        }
        // The handle bytes are read as UTF-8 and compared as a user id.
        String userId = userHandleBytes == null ? null : new String(userHandleBytes, StandardCharsets.UTF_8);
        if (user == null) {
            // passwordless: the discoverable credential names its user
            user = userId == null ? null : context.getSession().users().getUserById(context.getRealm(), userId);
            if (user == null) {
                context.getEvent().clone().error("user_not_found");
                context.failureChallenge(AuthenticationFlowError.INVALID_USER,
                        form(context).setError("webauthn-error-user-not-found").createForm("webauthn-authenticate.ftl"));
                return;
            }
        } else if (userId != null && !userId.equals(user.getId())) {
            context.getEvent().clone().user(user).error("different_user_authenticated");
            context.failureChallenge(AuthenticationFlowError.USER_CONFLICT,
                    form(context).setError("webauthn-error-different-user").createForm("webauthn-authenticate.ftl"));
            return;
        }
        boolean valid;
        try {
            AuthenticationRequest request = new AuthenticationRequest(Base64UrlUtil.decode(params.getFirst("credentialId")),
                    userHandleBytes, Base64UrlUtil.decode(params.getFirst("authenticatorData")),
                    Base64UrlUtil.decode(params.getFirst("clientDataJSON")), null, Base64UrlUtil.decode(params.getFirst("signature")));
            // The expected challenge is read from the session note that form set, so the assertion
            // must answer the most recent page shown. User verification is demanded only when the
            // policy says "required".
            valid = user.credentialManager().isValid(new WebAuthnCredentialModelInput(getCredentialType(), request,
                    WebAuthnRegister.serverProperty(policy, context.getAuthenticationSession().getAuthNote(WebAuthnRegister.AUTH_CHALLENGE_NOTE)),
                    "required".equals(policy.getUserVerificationRequirement())));
        } catch (RuntimeException e) {
            // webauthn4j's conversion and verification errors (signature, challenge, origin, counter...), a missing field
            failure(context, user, "webauthn-error-auth-verification", String.valueOf(e.getMessage()));
            return;
        }
        // false without an exception means no stored credential of this type matched, so it is
        // reported as unknown credential.
        if (!valid) {
            failure(context, user, "webauthn-error-auth-verification", "unknown credential");
            return;
        }
        // The enabled check follows verification, so only a valid assertion reaches the disabled
        // message.
        if (!user.isEnabled()) {
            context.getEvent().clone().user(user).error("user_disabled");
            context.failureChallenge(AuthenticationFlowError.USER_DISABLED,
                    form(context).setError("accountDisabledMessage").createForm("webauthn-authenticate.ftl"));
            return;
        }
        // Drops the used challenge so the note no longer holds it once the step has succeeded.
        context.getAuthenticationSession().removeAuthNote(WebAuthnRegister.AUTH_CHALLENGE_NOTE);
        // Needed for the passwordless branch, where the user came from the handle, not from the
        // flow.
        context.setUser(user);
        context.success();
    }

    /**
     * Every verification failure is INVALID_CREDENTIALS with event error invalid_user_credentials;
     * message is the error key and detail is its parameter.
     */
    private void failure(AuthenticationFlowContext context, UserModel user, String message, String detail) {
        context.getEvent().clone().user(user).error("invalid_user_credentials");
        context.failureChallenge(AuthenticationFlowError.INVALID_CREDENTIALS,
                form(context).setError(message, detail).createForm("webauthn-authenticate.ftl"));
    }

    // the page with a new challenge and, when the user is known, the credentials allowed to answer it
    private LoginFormsProvider form(AuthenticationFlowContext context) {
        WebAuthnPolicy policy = getWebAuthnPolicy(context);
        // DefaultChallenge supplies random bytes, which the page receives base64url-encoded.
        String challenge = Base64UrlUtil.encodeToString(new DefaultChallenge().getValue());
        // Overwrites any earlier challenge, so only the challenge of the latest page built
        // verifies in action.
        context.getAuthenticationSession().setAuthNote(WebAuthnRegister.AUTH_CHALLENGE_NOTE, challenge);
        UserModel user = context.getUser();
        // With no user, the list is empty and isUserIdentified is "false", so the page gets no
        // credential ids to offer.
        List<Map<String, String>> authenticators = user == null ? List.of()
                : user.credentialManager().getStoredCredentialsByTypeStream(getCredentialType())
                        .map(WebAuthnCredentialModel::createFromCredentialModel)
                        .map(c -> Map.of("credentialId", Base64UrlUtil.encodeToString(Base64.getDecoder().decode(c.getCredentialId())),
                                "label", c.getUserLabel() == null ? "" : c.getUserLabel(), "transports", String.join(",", c.getTransports())))
                        .collect(Collectors.toList());
        // The timeouts and flags are passed to the page as strings; rpId comes from the policy
        // through WebAuthnRegister.
        return context.form()
                .setAttribute("challenge", challenge)
                .setAttribute("rpId", WebAuthnRegister.rpId(policy))
                .setAttribute("userVerification", policy.getUserVerificationRequirement())
                .setAttribute("createTimeout", String.valueOf(policy.getCreateTimeout()))
                .setAttribute("isUserIdentified", String.valueOf(user != null))
                .setAttribute("authenticators", authenticators);
    }

    @Override
    public boolean requiresUser() {
        // true; action still finds the user from the handle when none is set.
        return true;
    }

    @Override
    public boolean configuredFor(KeycloakSession session, RealmModel realm, UserModel user) {
        // Asked by the flow with the same type as getCredentialType, so a subclass changes both
        // together.
        return user.credentialManager().isConfiguredFor(getCredentialType());
    }

    @Override
    public List<RequiredActionFactory> getRequiredActions(KeycloakSession session) {
        // Offers one required action, the WebAuthn register factory looked up by its id and cast
        // to RequiredActionFactory.
        return List.of((RequiredActionFactory) session.getKeycloakSessionFactory()
                .getProviderFactory(RequiredActionProvider.class, WebAuthnRegisterFactory.PROVIDER_ID));
    }

    @Override
    public void setRequiredActions(KeycloakSession session, RealmModel realm, UserModel user) {
        // Adds WebAuthn registration to the user's required actions.
        user.addRequiredAction(WebAuthnRegisterFactory.PROVIDER_ID);
    }

    @Override
    public void close() {
    }
}
