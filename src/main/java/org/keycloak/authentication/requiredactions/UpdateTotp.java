/*
 * Required action that enrols a time-based one-time password for the user. form creates a random
 * secret the first time the page is rendered and keeps it in the authentication session under
 * SECRET_NOTE, so every re-render and the later submission see the same secret. The page receives
 * that secret as a Base32 key and as an otpauth URI. processAction checks the typed code against
 * the stored secret with the OTP provider's algorithm, digits, period and look-around. A valid
 * code saves the secret as a new OTP credential with the optional label and removes the note.
 * base32 and encode are helpers for building the page's key and URI.
 */
package org.keycloak.authentication.requiredactions;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.Config;
import org.keycloak.authentication.RequiredActionContext;
import org.keycloak.credential.OTPCredentialProvider;
import org.keycloak.credential.CredentialModel;
import org.keycloak.events.EventType;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.utils.TimeBasedOTP;
import org.keycloak.authentication.CredentialRegistrator;
import org.keycloak.authentication.RequiredActionFactory;
import org.keycloak.authentication.RequiredActionProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.sessions.AuthenticationSessionModel;

public class UpdateTotp implements RequiredActionProvider, RequiredActionFactory, CredentialRegistrator {

    public static final String PROVIDER_ID = "CONFIGURE_TOTP";

    /** Auth note: the secret of the OTP credential being configured. */
    public static final String SECRET_NOTE = "totp.secret";

    /**
     * The 62 letters and digits a secret is drawn from.
     */
    private static final String SECRET_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * One shared SecureRandom serves every secret, instead of a new generator per page.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void requiredActionChallenge(RequiredActionContext context) {
        context.challenge(form(context).createForm("login-config-totp.ftl"));
    }

    /**
     * A code of the authenticator application set up with the secret shown: it must be valid for the secret, then
     * the secret becomes an OTP credential of the user.
     */
    @Override
    public void processAction(RequiredActionContext context) {
        MultivaluedMap<String, String> form = context.getDecodedFormParameters();
        String code = form.getFirst("totp");
        // The secret comes from the session, never the form, so the code is checked against what
        // the server showed.
        String secret = context.getAuthenticationSession().getAuthNote(SECRET_NOTE);
        // A missing code re-renders the page with the same secret and logs no event, unlike a
        // wrong code.
        if (code == null || code.isBlank()) {
            context.challenge(form(context).setError("missingTotpMessage").createForm("login-config-totp.ftl"));
            return;
        }
        // No secret in the session counts as a wrong code. The secret's UTF-8 bytes are the key,
        // the same bytes form shows in Base32.
        if (secret == null || !new TimeBasedOTP(OTPCredentialProvider.ALGORITHM, OTPCredentialProvider.DIGITS,
                OTPCredentialProvider.PERIOD, OTPCredentialProvider.LOOK_AROUND)
                .validateTOTP(code, secret.getBytes(StandardCharsets.UTF_8))) {
            context.getEvent().clone().event(EventType.UPDATE_TOTP_ERROR).user(context.getUser()).error("invalid_totp");
            context.challenge(form(context).setError("invalidTotpMessage").createForm("login-config-totp.ftl"));
            return;
        }
        // The userLabel parameter is passed as is and may be null.
        context.getUser().credentialManager().createStoredCredential(OTPCredentialProvider.createTotp(secret, form.getFirst("userLabel")));
        // Dropping the note means a later configuration in this session starts with a fresh
        // secret.
        context.getAuthenticationSession().removeAuthNote(SECRET_NOTE);
        context.getEvent().clone().event(EventType.UPDATE_TOTP).user(context.getUser()).success();
        context.success();
    }

    // the page with the secret of the authentication session (a new one the first time): as a Base32 key to type
    // in and as the otpauth URI of a QR code
    private static LoginFormsProvider form(RequiredActionContext context) {
        String secret = context.getAuthenticationSession().getAuthNote(SECRET_NOTE);
        if (secret == null) {
            StringBuilder builder = new StringBuilder();
            // 20 characters from the 62-character set; as ASCII they are 20 bytes, or 160 bits.
            for (int i = 0; i < 20; i++) {
                builder.append(SECRET_CHARS.charAt(RANDOM.nextInt(SECRET_CHARS.length())));
            }
            secret = builder.toString();
            context.getAuthenticationSession().setAuthNote(SECRET_NOTE, secret);
        }
        // 160 bits in 5-bit groups give exactly 32 Base32 characters, with no leftover bits.
        String key = base32(secret.getBytes(StandardCharsets.UTF_8));
        // The issuer is the realm's display name, or its name when the display name is null or
        // empty.
        String issuer = context.getRealm().getDisplayName() == null || context.getRealm().getDisplayName().isEmpty()
                ? context.getRealm().getName() : context.getRealm().getDisplayName();
        // The label is issuer:username, each part percent-encoded, and the issuer appears again as
        // a parameter; digits and period come from the same constants the validation uses.
        String uri = "otpauth://totp/" + encode(issuer) + ":" + encode(context.getUser().getUsername()) + "?secret=" + key
                + "&digits=" + OTPCredentialProvider.DIGITS + "&algorithm=SHA1&issuer=" + encode(issuer)
                + "&period=" + OTPCredentialProvider.PERIOD;
        return context.form().setAttribute("totp", Map.of("totpSecretEncoded", key, "otpauthUri", uri,
                "digits", OTPCredentialProvider.DIGITS, "period", OTPCredentialProvider.PERIOD));
    }

    private static String encode(String value) {
        // URLEncoder writes spaces as plus signs, so they are turned into %20; e.g. "My Realm"
        // becomes "My%20Realm".
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // RFC 4648 Base32 without padding
    private static String base32(byte[] bytes) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder out = new StringBuilder();
        // buffer holds pending bits and bits counts how many of its low bits are still unwritten.
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            // buffer is never masked; older bits shift off the top, which is harmless since at
            // most 12 low bits are ever read.
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                // Emits the top five pending bits; e.g. the single byte 0x66 gives 01100, index
                // 12, "M", leaving 3 bits.
                out.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            // Leftover bits are padded with zeros on the right; in the 0x66 example 110 becomes
            // 11000, index 24, "Y", so the output is "MY".
            out.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        }
        return out.toString();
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
        return "Configure OTP";
    }

    @Override
    public String getCredentialType(KeycloakSession session, AuthenticationSessionModel authenticationSession) {
        // The OTP type, matching the credential processAction stores.
        return CredentialModel.OTP;
    }
}
