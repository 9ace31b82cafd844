package org.keycloak.credential;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.jboss.logging.Logger;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.HmacOTP;
import org.keycloak.models.utils.TimeBasedOTP;
import org.keycloak.util.JsonSerialization;

/**
 * OTP credentials of the TOTP kind (RFC 6238) with the realm's OTP policy: HmacSHA1, 6 digits, a period of 30 seconds
 * and a look-around of one period. The secret is kept as {@code {"value": secret}}, the key of the codes being the
 * UTF-8 bytes of the secret; the credential data holds the policy the credential was made with.
 */
public class OTPCredentialProvider implements CredentialProvider, CredentialInputValidator {

    private static final Logger logger = Logger.getLogger(OTPCredentialProvider.class);

    public static final String ALGORITHM = HmacOTP.HMAC_SHA1;
    public static final int DIGITS = 6;
    public static final int PERIOD = 30;
    public static final int LOOK_AROUND = 1;

    @Override
    public String getType() {
        return CredentialModel.OTP;
    }

    @Override
    public boolean supportsCredentialType(String credentialType) {
        return getType().equals(credentialType);
    }

    @Override
    public boolean isConfiguredFor(RealmModel realm, UserModel user, String credentialType) {
        return supportsCredentialType(credentialType)
                && user.credentialManager().getStoredCredentialsByTypeStream(getType()).findAny().isPresent();
    }

    /**
     * The code is valid for the OTP credential it names, or for any OTP credential of the user when it names none.
     */
    @Override
    public boolean isValid(RealmModel realm, UserModel user, CredentialInput input) {
        String code = input.getChallengeResponse();
        if (code == null || code.isBlank()) {
            return false;
        }
        String id = input.getCredentialId();
        return user.credentialManager().getStoredCredentialsByTypeStream(getType())
                .filter(c -> id == null || id.isEmpty() || id.equals(c.getId()))
                .anyMatch(c -> validate(c, code));
    }

    private static boolean validate(CredentialModel credential, String code) {
        try {
            Map<?, ?> secret = JsonSerialization.readValue(credential.getSecretData(), Map.class);
            Map<?, ?> data = JsonSerialization.readValue(credential.getCredentialData(), Map.class);
            String algorithm = data.get("algorithm") == null ? ALGORITHM : data.get("algorithm").toString();
            int digits = data.get("digits") == null ? DIGITS : ((Number) data.get("digits")).intValue();
            int period = data.get("period") == null ? PERIOD : ((Number) data.get("period")).intValue();
            return new TimeBasedOTP(algorithm, digits, period, LOOK_AROUND)
                    .validateTOTP(code, secret.get("value").toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            logger.debugf(e, "Unreadable OTP credential %s", credential.getId());
            return false;
        }
    }

    /**
     * A new TOTP credential of the secret, with the realm's OTP policy.
     */
    public static CredentialModel createTotp(String secret, String userLabel) {
        CredentialModel credential = new CredentialModel();
        credential.setType(CredentialModel.OTP);
        credential.setUserLabel(userLabel == null || userLabel.isBlank() ? null : userLabel.trim());
        credential.setCreatedDate(System.currentTimeMillis());
        try {
            credential.setSecretData(JsonSerialization.writeValueAsString(Map.of("value", secret)));
            credential.setCredentialData(JsonSerialization.writeValueAsString(Map.of("subType", "totp", "digits", DIGITS,
                    "counter", 0, "period", PERIOD, "algorithm", ALGORITHM)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return credential;
    }

    @Override
    public void close() {
    }
}
