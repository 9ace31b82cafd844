/*
 * Authenticates a client by the certificate chain of the request, which comes from the
 * X509ClientCertificateLookup provider. Any one certificate in the chain whose subject matches the
 * client's configured subject DN is enough. Matching is by regular expression unless the client
 * turns it off; then the DN must equal the subject as an X500Principal. Each failure throws an
 * OAuth2ErrorException with unauthorized_client and status 401; success simply returns.
 */
package org.keycloak.authentication.authenticators.client;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.authentication.ClientAuthenticator;
import org.keycloak.authentication.ClientAuthenticatorFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.services.x509.X509ClientCertificateLookup;

public class X509ClientAuthenticator implements ClientAuthenticator, ClientAuthenticatorFactory {

    public static final String PROVIDER_ID = "client-x509";

    public static final String ATTR_SUBJECT_DN = "x509.subjectdn";
    public static final String ATTR_ALLOW_REGEX_PATTERN_COMPARISON = "x509.allow.regex.pattern.comparison";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of();

    /**
     * The property's default (.*?)(?:$) is a pattern that matches any single-line DN.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES_PER_CLIENT = List.of(
            new ProviderConfigProperty("subjectdn", "Subject DN",
                    "A regular expression for validating Subject DN in the Client Certificate. Use \"(.*?)(?:$)\" "
                    + "to match all kind of expressions.", ProviderConfigProperty.STRING_TYPE, "(.*?)(?:$)"));

    @Override
    public ClientAuthenticator create(KeycloakSession session) {
        return this;
    }

    /**
     * The client certificate of the request (TLS connection or proxy header, per the x509cert-lookup provider) with a
     * subject DN matching the client's: its regular expression, or the same DN when regex comparison is off.
     */
    @Override
    public void authenticateClient(KeycloakSession session, ClientModel client, MultivaluedMap<String, String> form,
            HttpHeaders headers) {
        X509Certificate[] certs;
        try {
            // A GeneralSecurityException from the lookup is reported without its details.
            certs = session.getProvider(X509ClientCertificateLookup.class).getCertificateChain();
        } catch (GeneralSecurityException e) {
            throw failure("Exception while getting client certificate");
        }
        // A null chain and an empty array both count as no certificate.
        if (certs == null || certs.length == 0) {
            throw failure("No client certificate received");
        }
        String subjectDN = client.getAttribute(ATTR_SUBJECT_DN);
        // An unset or empty subject DN attribute rejects the client, so nothing matches until one
        // is configured.
        if (subjectDN == null || subjectDN.isEmpty()) {
            throw failure("Subject DN not provided");
        }
        // Regex comparison is on unless the attribute is exactly the string false; null, true or
        // any other value keeps it on.
        boolean regex = !"false".equals(client.getAttribute(ATTR_ALLOW_REGEX_PATTERN_COMPARISON));
        // The pattern is compiled once per request and only in regex mode; an invalid expression
        // throws PatternSyntaxException here.
        Pattern pattern = regex ? Pattern.compile(subjectDN) : null;
        // In regex mode a certificate matches when its whole subject matches in either RFC 2253 or
        // RFC 1779 form, for example CN=app,O=Org or CN=app, O=Org. Otherwise the attribute is
        // parsed as an X500Principal and compared for equality. The first certificate that matches
        // ends the search.
        boolean matched = Arrays.stream(certs).map(X509Certificate::getSubjectX500Principal).anyMatch(principal -> regex
                ? pattern.matcher(principal.getName(X500Principal.RFC2253)).matches()
                        || pattern.matcher(principal.getName(X500Principal.RFC1779)).matches()
                : principal.equals(new X500Principal(subjectDN)));
        if (!matched) {
            throw failure("Certificate's SubjectDN is not matching the subjectdn of the client");
        }
    }

    private static OAuth2ErrorException failure(String reason) {
        // Unlike the JWT authenticators, which answer with 400, these failures use status 401.
        return new OAuth2ErrorException(OAuth2ErrorException.UNAUTHORIZED_CLIENT, reason, Response.Status.UNAUTHORIZED);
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
    public String getDisplayType() {
        return "X509 Certificate";
    }

    @Override
    public String getReferenceCategory() {
        return null;
    }

    @Override
    public boolean isConfigurable() {
        return false;
    }

    @Override
    public boolean isUserSetupAllowed() {
        return false;
    }

    @Override
    public String getHelpText() {
        return "Validates client based on a X509 Certificate";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }

    @Override
    public List<ProviderConfigProperty> getConfigPropertiesPerClient() {
        return CONFIG_PROPERTIES_PER_CLIENT;
    }

    @Override
    public Set<String> getProtocolAuthenticatorMethods(String loginProtocol) {
        // Advertises tls_client_auth for openid-connect only; any other protocol gets an empty
        // set.
        return "openid-connect".equals(loginProtocol) ? Set.of("tls_client_auth") : Set.of();
    }
}
