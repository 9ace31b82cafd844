package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.AccessTokenIntrospectionProviderFactory;
import org.keycloak.protocol.oidc.TokenIntrospectionProvider;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * Token introspection (RFC 7662) at /realms/{realm}/protocol/openid-connect/token/introspect.
 */
public class TokenIntrospectionEndpoint {

    private final KeycloakSession session;

    public TokenIntrospectionEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response introspect() {
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        if (client.isPublicClient()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Client not allowed.",
                    Response.Status.FORBIDDEN);
        }
        String token = form.getFirst("token");
        if (token == null || token.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Token not provided.",
                    Response.Status.BAD_REQUEST);
        }
        String tokenTypeHint = form.getFirst("token_type_hint");
        if (tokenTypeHint == null || tokenTypeHint.isEmpty()) {
            tokenTypeHint = AccessTokenIntrospectionProviderFactory.PROVIDER_ID;
        }
        TokenIntrospectionProvider provider = session.getProvider(TokenIntrospectionProvider.class, tokenTypeHint);
        if (provider == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST,
                    "Unsupported token type [" + tokenTypeHint + "].", Response.Status.BAD_REQUEST);
        }
        return provider.introspect(token);
    }
}
