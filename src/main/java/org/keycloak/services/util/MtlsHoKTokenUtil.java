package org.keycloak.services.util;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Base64;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.representations.AccessToken;
import org.keycloak.services.clientpolicy.executor.HolderOfKeyEnforcerExecutor;
import org.keycloak.services.x509.X509ClientCertificateLookup;

/**
 * OAuth 2.0 Mutual-TLS Certificate-Bound Access Tokens (RFC 8705): the binding of the tokens of a client with
 * {@code tls.client.certificate.bound.access.tokens} to the SHA-256 thumbprint of the client certificate the
 * x509cert-lookup provider reads ({@code cnf.x5t#S256}).
 */
public final class MtlsHoKTokenUtil {

    public static final String CERT_VERIFY_ERROR_DESC = "Client certificate missing, or its thumbprint and one in the refresh token did NOT match";
    /** Where the token endpoint keeps the thumbprint of the client certificate for the tokens it issues. */
    public static final String CERT_THUMBPRINT_SESSION_ATTRIBUTE = "mtls-hok-cert-thumbprint";

    private MtlsHoKTokenUtil() {
    }

    /**
     * Keeps the thumbprint of the client certificate of a token request for its tokens when the client uses certificate
     * bound tokens; a refresh without one is refused by the check of the refresh token's binding.
     *
     * @throws OAuth2ErrorException invalid_request when the certificate is missing
     */
    public static void checkTokenRequest(KeycloakSession session, ClientModel client, String grantType) {
        if (!isUseMtlsHokToken(client)) {
            return;
        }
        String thumbprint = clientCertificateThumbprint(session);
        if (thumbprint != null) {
            session.setAttribute(CERT_THUMBPRINT_SESSION_ATTRIBUTE, thumbprint);
        } else if (!"refresh_token".equals(grantType)) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                    "Client Certification missing for MTLS HoK Token Binding", Response.Status.BAD_REQUEST);
        }
    }

    public static boolean isUseMtlsHokToken(ClientModel client) {
        return Boolean.parseBoolean(client.getAttribute(HolderOfKeyEnforcerExecutor.TLS_CLIENT_CERTIFICATE_BOUND_ACCESS_TOKENS));
    }

    /**
     * The thumbprint of the client certificate the token endpoint read for this request, or null.
     */
    public static String certThumbprint(KeycloakSession session) {
        return session.getAttribute(CERT_THUMBPRINT_SESSION_ATTRIBUTE, String.class);
    }

    /**
     * Whether the token is bound to the client certificate of the current request.
     */
    public static boolean verifyTokenBindingWithClientCertificate(AccessToken token, KeycloakSession session) {
        String thumbprint = clientCertificateThumbprint(session);
        return thumbprint != null && token.getConfirmation() != null
                && thumbprint.equals(token.getConfirmation().getCertThumbprint());
    }

    /**
     * The base64url SHA-256 of the DER of the client certificate of the current request, or null without one.
     */
    public static String clientCertificateThumbprint(KeycloakSession session) {
        try {
            X509Certificate[] certs = session.getProvider(X509ClientCertificateLookup.class).getCertificateChain();
            if (certs == null || certs.length == 0) {
                return null;
            }
            return Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256").digest(certs[0].getEncoded()));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
