package org.keycloak.jose.jws;

import org.jboss.logging.Logger;
import org.keycloak.crypto.Algorithm;
import org.keycloak.crypto.KeyUse;
import org.keycloak.crypto.KeyWrapper;
import org.keycloak.crypto.SignatureProvider;
import org.keycloak.crypto.SignatureVerifierContext;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.TokenManager;
import org.keycloak.representations.AccessToken;
import org.keycloak.representations.IDToken;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.representations.LogoutToken;
import org.keycloak.representations.RefreshToken;

public class DefaultTokenManager implements TokenManager {

    private static final Logger logger = Logger.getLogger(DefaultTokenManager.class);

    public static final String DEFAULT_SIGNATURE_ALGORITHM = "defaultSignatureAlgorithm";
    public static final String ACCESS_TOKEN_SIGNED_RESPONSE_ALG = "access.token.signed.response.alg";
    public static final String ID_TOKEN_SIGNED_RESPONSE_ALG = "id.token.signed.response.alg";
    public static final String INTERNAL_SIGNATURE_ALGORITHM = Algorithm.HS512;

    private final KeycloakSession session;

    public DefaultTokenManager(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String encode(JsonWebToken token) {
        String algorithm = signatureAlgorithm(token);
        SignatureProvider provider = session.getProvider(SignatureProvider.class, algorithm);
        if (provider == null) {
            throw new IllegalStateException("No signature provider for algorithm " + algorithm);
        }
        KeyWrapper key = session.keys().getActiveKey(session.getContext().getRealm(), KeyUse.SIG, algorithm);
        return new JWSBuilder().type("JWT").jsonContent(token).sign(provider.signer(key));
    }

    @Override
    public <T extends JsonWebToken> T decode(String token, Class<T> clazz) {
        if (token == null) {
            return null;
        }
        try {
            JWSInput input = new JWSInput(token);
            String kid = input.getHeader().getKeyId();
            String algorithm = input.getHeader().getAlgorithm();
            SignatureProvider provider = session.getProvider(SignatureProvider.class, algorithm);
            if (kid == null || provider == null) {
                return null;
            }
            KeyWrapper key = session.keys().getKey(session.getContext().getRealm(), kid, KeyUse.SIG, algorithm);
            if (key == null) {
                return null;
            }
            SignatureVerifierContext verifier = provider.verifier(key);
            if (!verifier.verify(input.getEncodedSignatureInput().getBytes("US-ASCII"), input.getSignature())) {
                return null;
            }
            return input.readJsonContent(clazz);
        } catch (Exception e) {
            logger.debugf("Failed to decode token: %s", e.getMessage());
            return null;
        }
    }

    private String signatureAlgorithm(JsonWebToken token) {
        if (token instanceof RefreshToken || !(token instanceof IDToken || token instanceof LogoutToken)) {
            return INTERNAL_SIGNATURE_ALGORITHM;
        }
        RealmModel realm = session.getContext().getRealm();
        ClientModel client = session.getContext().getClient();
        String attribute = token instanceof AccessToken ? ACCESS_TOKEN_SIGNED_RESPONSE_ALG : ID_TOKEN_SIGNED_RESPONSE_ALG;
        String algorithm = client != null ? client.getAttribute(attribute) : null;
        if (algorithm == null || algorithm.isEmpty()) {
            algorithm = realm.getAttribute(DEFAULT_SIGNATURE_ALGORITHM);
        }
        return algorithm == null || algorithm.isEmpty() ? Algorithm.RS256 : algorithm;
    }
}
