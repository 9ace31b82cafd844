/*
 * Checks WebAuthn assertions against the user's credentials stored under this provider's type, and
 * reports whether the user has any. isValid rebuilds a webauthn4j credential record from the
 * stored Base64 data (credential id, COSE public key, AAGUID, counter). It passes that record and
 * the assertion's server property to the shared WEBAUTHN manager, then writes the new counter back
 * through the user's credential manager. A subclass changes only getType, so it runs the same code
 * on credentials of its own type.
 */
package org.keycloak.credential;

import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import com.webauthn4j.WebAuthnManager;
import com.webauthn4j.converter.util.ObjectConverter;
import com.webauthn4j.credential.CredentialRecordImpl;
import com.webauthn4j.data.AuthenticationData;
import com.webauthn4j.data.AuthenticationParameters;
import com.webauthn4j.data.attestation.authenticator.AAGUID;
import com.webauthn4j.data.attestation.authenticator.AttestedCredentialData;
import com.webauthn4j.data.attestation.authenticator.COSEKey;
import com.webauthn4j.data.attestation.statement.NoneAttestationStatement;
import com.webauthn4j.data.extension.authenticator.AuthenticationExtensionsAuthenticatorOutputs;
import com.webauthn4j.verifier.attestation.statement.androidkey.AndroidKeyAttestationStatementVerifier;
import com.webauthn4j.verifier.attestation.statement.androidsafetynet.AndroidSafetyNetAttestationStatementVerifier;
import com.webauthn4j.verifier.attestation.statement.apple.AppleAnonymousAttestationStatementVerifier;
import com.webauthn4j.verifier.attestation.statement.none.NoneAttestationStatementVerifier;
import com.webauthn4j.verifier.attestation.statement.packed.PackedAttestationStatementVerifier;
import com.webauthn4j.verifier.attestation.statement.tpm.TPMAttestationStatementVerifier;
import com.webauthn4j.verifier.attestation.statement.u2f.FIDOU2FAttestationStatementVerifier;
import com.webauthn4j.verifier.attestation.trustworthiness.certpath.NullCertPathTrustworthinessVerifier;
import com.webauthn4j.verifier.attestation.trustworthiness.self.DefaultSelfAttestationTrustworthinessVerifier;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.credential.WebAuthnCredentialModel;

/**
 * Two-factor WebAuthn credentials: an assertion is valid when webauthn4j verifies it with the public key of the
 * user's credential it names (origin, RP id hash, challenge, user presence and verification, signature, counter); the
 * counter of the credential then follows the authenticator's. A failed verification throws webauthn4j's exception.
 */
public class WebAuthnCredentialProvider implements CredentialProvider, CredentialInputValidator {

    /**
     * Used by WEBAUTHN and by isValid to read the stored public key from CBOR.
     */
    public static final ObjectConverter CONVERTER = new ObjectConverter();

    /**
     * Verifies registrations (the statements of the usual attestation formats checked, their certificate paths not,
     * as no trust anchors are configured) and assertions.
     */
    public static final WebAuthnManager WEBAUTHN = new WebAuthnManager(List.of(new NoneAttestationStatementVerifier(),
            new PackedAttestationStatementVerifier(), new TPMAttestationStatementVerifier(), new AndroidKeyAttestationStatementVerifier(),
            new AndroidSafetyNetAttestationStatementVerifier(), new FIDOU2FAttestationStatementVerifier(),
            new AppleAnonymousAttestationStatementVerifier()), new NullCertPathTrustworthinessVerifier(),
            new DefaultSelfAttestationTrustworthinessVerifier(), CONVERTER);

    @Override
    public String getType() {
        return WebAuthnCredentialModel.TYPE_TWOFACTOR;
    }

    @Override
    public boolean supportsCredentialType(String credentialType) {
        return getType().equals(credentialType);
    }

    @Override
    public boolean isConfiguredFor(RealmModel realm, UserModel user, String credentialType) {
        // Configured means at least one stored credential of getType's type exists, so a subclass
        // counts only its own.
        return supportsCredentialType(credentialType)
                && user.credentialManager().getStoredCredentialsByTypeStream(getType()).findAny().isPresent();
    }

    @Override
    public boolean isValid(RealmModel realm, UserModel user, CredentialInput input) {
        // Inputs of any other class, such as a password input, are rejected without reading stored
        // credentials.
        if (!(input instanceof WebAuthnCredentialModelInput)) {
            return false;
        }
        WebAuthnCredentialModelInput assertion = (WebAuthnCredentialModelInput) input;
        // The raw id from the assertion is encoded in standard Base64 so it can be compared with
        // the string kept in each credential.
        String credentialId = Base64.getEncoder().encodeToString(assertion.getAuthenticationRequest().getCredentialId());
        List<CredentialModel> stored = user.credentialManager().getStoredCredentialsByTypeStream(getType())
                .collect(Collectors.toList());
        for (CredentialModel model : stored) {
            WebAuthnCredentialModel credential = WebAuthnCredentialModel.createFromCredentialModel(model);
            // Only the credential with the same id is verified; if none matches, the loop ends and
            // false is returned.
            if (!credentialId.equals(credential.getCredentialId())) {
                continue;
            }
            // The stored key is Base64 of CBOR. Together with the AAGUID and the decoded id it
            // forms the attested data whose key checks the signature.
            COSEKey key = CONVERTER.getCborConverter().readValue(Base64.getDecoder().decode(credential.getCredentialPublicKey()), COSEKey.class);
            AttestedCredentialData attested = new AttestedCredentialData(new AAGUID(credential.getAaguid()),
                    Base64.getDecoder().decode(credential.getCredentialId()), key);
            // Only the counter and the attested data are filled in, with a none attestation
            // statement. webauthn4j compares the stored counter with the assertion's sign count.
            CredentialRecordImpl record = new CredentialRecordImpl(new NoneAttestationStatement(), null, null, null,
                    credential.getCounter(), attested, new AuthenticationExtensionsAuthenticatorOutputs<>(), null, null, null);
            // Allowed credential ids are left null and user presence is required. verify throws on
            // any failed check, so the lines after it run only for a valid assertion.
            AuthenticationData data = WEBAUTHN.verify(assertion.getAuthenticationRequest(), new AuthenticationParameters(
                    assertion.getServerProperty(), record, null, assertion.isUserVerificationRequired(), true));
            credential.updateCounter(data.getAuthenticatorData().getSignCount());
            user.credentialManager().updateStoredCredential(credential);
            // The caller gets back the id of the stored credential, not the WebAuthn credential
            // id.
            assertion.setCredentialDBId(model.getId());
            return true;
        }
        return false;
    }

    @Override
    public void close() {
    }
}
