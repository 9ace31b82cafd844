/*
 * Required action that enrols a WebAuthn authenticator. Each page render in form draws a new
 * challenge and stores it under AUTH_CHALLENGE_NOTE. processAction later reads that note through
 * serverProperty, so only the latest page's challenge can verify. Subclasses change the policy and
 * credential type through getWebAuthnPolicy and getCredentialType, which every step reads. Any
 * failure logs an error event and renders the page again with a fresh challenge.
 */
package org.keycloak.authentication.requiredactions;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.ws.rs.core.MultivaluedMap;

import com.webauthn4j.data.PublicKeyCredentialParameters;
import com.webauthn4j.data.PublicKeyCredentialType;
import com.webauthn4j.data.RegistrationData;
import com.webauthn4j.data.RegistrationParameters;
import com.webauthn4j.data.RegistrationRequest;
import com.webauthn4j.data.attestation.authenticator.AttestedCredentialData;
import com.webauthn4j.data.attestation.statement.COSEAlgorithmIdentifier;
import com.webauthn4j.data.client.Origin;
import com.webauthn4j.data.client.challenge.DefaultChallenge;
import com.webauthn4j.server.ServerProperty;
import com.webauthn4j.util.Base64UrlUtil;

import org.keycloak.authentication.CredentialRegistrator;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.credential.WebAuthnCredentialProvider;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserModel;
import org.keycloak.models.WebAuthnPolicy;
import org.keycloak.models.credential.WebAuthnCredentialModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Registers a WebAuthn credential of the user: the page asks the browser's authenticator for a new credential with
 * the realm's WebAuthn policy and a challenge kept in the authentication session; the attestation it posts is
 * verified by webauthn4j and its public key stored as a {@code webauthn} credential.
 */
public class WebAuthnRegister implements RequiredActionProvider, CredentialRegistrator {

    /** Auth note: the challenge of the last WebAuthn page (Base64url). */
    public static final String AUTH_CHALLENGE_NOTE = "WEBAUTH_CHALLENGE";

    // the COSE algorithm identifiers of the policy's signature algorithm names
    private static final Map<String, Long> ALGORITHMS = Map.of("ES256", -7L, "ES384", -35L, "ES512", -36L, "RS256", -257L,
            "RS384", -258L, "RS512", -259L, "RS1", -65535L, "Ed25519", -8L);

    /**
     * Hook for the policy; here the realm's default WebAuthn policy.
     */
    protected WebAuthnPolicy getWebAuthnPolicy(RequiredActionContext context) {
        return context.getRealm().getWebAuthnPolicy();
    }

    /**
     * Hook for the stored credential type; it also picks which existing credentials are excluded
     * and fills the events' credential_type detail.
     */
    protected String getCredentialType() {
        return WebAuthnCredentialModel.TYPE_TWOFACTOR;
    }

    @Override
    public String getCredentialType(KeycloakSession session, AuthenticationSessionModel authenticationSession) {
        // The framework's variant delegates to the hook, so a subclass overrides only one method.
        return getCredentialType();
    }

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        context.challenge(form(context).createForm("webauthn-register.ftl"));
    }

    /**
     * The attestation of the new credential (clientDataJSON, attestationObject, transports and authenticatorLabel as
     * the page posts them, or the browser's error): verified against the challenge, the origin of the server (and
     * the policy's extra origins), the RP id, the policy's algorithms, user verification and acceptable AAGUIDs.
     */
    @Override
    public void processAction(RequiredActionContext context) {
        MultivaluedMap<String, String> params = context.getDecodedFormParameters();
        WebAuthnPolicy policy = getWebAuthnPolicy(context);
        UserModel user = context.getUser();
        // An error posted by the browser skips verification; its text is passed into the page's
        // message.
        String error = params.getFirst("error");
        if (error != null && !error.isEmpty()) {
            context.getEvent().clone().event(EventType.UPDATE_CREDENTIAL_ERROR).user(user).detail("credential_type", getCredentialType())
                    .error("invalid_user_credentials");
            context.challenge(form(context).setError("webauthn-error-registration", error).createForm("webauthn-register.ftl"));
            return;
        }
        // Comma-separated transports are trimmed, empties dropped and duplicates collapsed in
        // first-seen order; e.g. "usb, nfc,,usb" gives [usb, nfc], and no parameter gives an empty
        // set.
        Set<String> transports = Stream.of(params.getFirst("transports") == null ? new String[0] : params.getFirst("transports").split(","))
                .map(String::trim).filter(t -> !t.isEmpty()).collect(Collectors.toCollection(LinkedHashSet::new));
        RegistrationData data;
        try {
            RegistrationRequest request = new RegistrationRequest(Base64UrlUtil.decode(params.getFirst("attestationObject")),
                    Base64UrlUtil.decode(params.getFirst("clientDataJSON")), transports);
            // Policy algorithm names not in ALGORITHMS are dropped; the rest become public-key
            // parameters with their COSE ids, the same filter form applies for the page.
            List<PublicKeyCredentialParameters> algorithms = policy.getSignatureAlgorithm().stream().filter(ALGORITHMS::containsKey)
                    .map(a -> new PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY, COSEAlgorithmIdentifier.create(ALGORITHMS.get(a))))
                    .collect(Collectors.toList());
            // The challenge comes from the session note; user verification is required only when
            // the policy says "required", and user presence is always required.
            data = WebAuthnCredentialProvider.WEBAUTHN.verify(request, new RegistrationParameters(
                    serverProperty(policy, context.getAuthenticationSession().getAuthNote(AUTH_CHALLENGE_NOTE)), algorithms,
                    "required".equals(policy.getUserVerificationRequirement()), true));
            // The AAGUID is checked after the library's verification; an empty acceptable list
            // allows any authenticator.
            String aaguid = data.getAttestationObject().getAuthenticatorData().getAttestedCredentialData().getAaguid().toString();
            if (!policy.getAcceptableAaguids().isEmpty() && !policy.getAcceptableAaguids().contains(aaguid)) {
                // Thrown as a runtime exception so the catch below reports it like any other
                // verification failure.
                throw new IllegalArgumentException("not acceptable aaguid = " + aaguid);
            }
        } catch (RuntimeException e) {
            // webauthn4j's conversion and verification errors, a missing field, an authenticator the policy refuses
            context.getEvent().clone().event(EventType.UPDATE_CREDENTIAL_ERROR).user(user).detail("credential_type", getCredentialType())
                    .error("invalid_user_credentials");
            // A null exception message is passed as the text "null".
            context.challenge(form(context).setError("webauthn-error-register-verification", String.valueOf(e.getMessage()))
                    .createForm("webauthn-register.ftl"));
            return;
        }
        AttestedCredentialData attested = data.getAttestationObject().getAuthenticatorData().getAttestedCredentialData();
        // The stored credential id is standard Base64, while the event detail below uses Base64url
        // of the same bytes.
        String credentialId = Base64.getEncoder().encodeToString(attested.getCredentialId());
        String label = params.getFirst("authenticatorLabel");
        // A blank label is stored as null and others are trimmed; the COSE public key is
        // CBOR-encoded then Base64, stored with the sign count, attestation format and transports.
        user.credentialManager().createStoredCredential(WebAuthnCredentialModel.create(getCredentialType(),
                label == null || label.isBlank() ? null : label.trim(), attested.getAaguid().toString(), credentialId,
                Base64.getEncoder().encodeToString(WebAuthnCredentialProvider.CONVERTER.getCborConverter().writeValueAsBytes(attested.getCOSEKey())),
                data.getAttestationObject().getAuthenticatorData().getSignCount(), data.getAttestationObject().getFormat(), transports));
        // The used challenge is dropped from the session.
        context.getAuthenticationSession().removeAuthNote(AUTH_CHALLENGE_NOTE);
        context.getEvent().clone().event(EventType.UPDATE_CREDENTIAL).user(user).detail("credential_type", getCredentialType())
                .detail("public_key_credential_id", Base64UrlUtil.encodeToString(attested.getCredentialId())).success();
        context.success();
    }

    // the page with a new challenge and what navigator.credentials.create needs of the policy
    private LoginFormsProvider form(RequiredActionContext context) {
        WebAuthnPolicy policy = getWebAuthnPolicy(context);
        UserModel user = context.getUser();
        // A fresh random challenge per render overwrites the note, so a page opened earlier no
        // longer verifies.
        String challenge = Base64UrlUtil.encodeToString(new DefaultChallenge().getValue());
        context.getAuthenticationSession().setAuthNote(AUTH_CHALLENGE_NOTE, challenge);
        // With avoidSameAuthenticatorRegister off the list is empty; otherwise it holds the ids of
        // the user's credentials of this type, turned from stored standard Base64 into Base64url
        // and comma-joined.
        String excludeCredentialIds = !policy.isAvoidSameAuthenticatorRegister() ? ""
                : user.credentialManager().getStoredCredentialsByTypeStream(getCredentialType())
                        .map(c -> Base64UrlUtil.encodeToString(Base64.getDecoder().decode(WebAuthnCredentialModel.createFromCredentialModel(c).getCredentialId())))
                        .collect(Collectors.joining(","));
        return context.form()
                .setAttribute("challenge", challenge)
                .setAttribute("userid", Base64UrlUtil.encodeToString(user.getId().getBytes(StandardCharsets.UTF_8)))
                .setAttribute("username", user.getUsername())
                .setAttribute("signatureAlgorithms", policy.getSignatureAlgorithm().stream().filter(ALGORITHMS::containsKey)
                        .map(a -> ALGORITHMS.get(a).toString()).collect(Collectors.joining(",")))
                .setAttribute("rpEntityName", policy.getRpEntityName())
                .setAttribute("rpId", rpId(policy))
                .setAttribute("attestationConveyancePreference", policy.getAttestationConveyancePreference())
                .setAttribute("authenticatorAttachment", policy.getAuthenticatorAttachment())
                .setAttribute("requireResidentKey", policy.getRequireResidentKey())
                .setAttribute("userVerificationRequirement", policy.getUserVerificationRequirement())
                .setAttribute("createTimeout", String.valueOf(policy.getCreateTimeout()))
                .setAttribute("excludeCredentialIds", excludeCredentialIds);
    }

    /**
     * The RP id of the policy, else the host of the server.
     */
    public static String rpId(WebAuthnPolicy policy) {
        // A null or blank RP id falls back to the host of the request's base URI, without its
        // port.
        return policy.getRpId() == null || policy.getRpId().isBlank() ? OIDCHttpRequest.getBaseUri().getHost() : policy.getRpId();
    }

    /**
     * What the browser's answer must show: the origin of the server or one of the policy's extra origins, the RP id
     * and the challenge.
     */
    public static ServerProperty serverProperty(WebAuthnPolicy policy, String challenge) {
        URI base = OIDCHttpRequest.getBaseUri();
        Set<Origin> origins = new LinkedHashSet<>();
        // The server origin is scheme plus raw authority, so a non-default port stays in it.
        origins.add(new Origin(base.getScheme() + "://" + base.getRawAuthority()));
        // Extra origins follow; the set drops any that repeat the server origin.
        policy.getExtraOrigins().forEach(o -> origins.add(new Origin(o)));
        // The Base64url challenge text stored by form is turned back into a challenge object for
        // the comparison.
        return ServerProperty.builder().origins(origins).rpId(rpId(policy)).challenge(new DefaultChallenge(challenge)).build();
    }

    @Override
    public void close() {
    }
}
