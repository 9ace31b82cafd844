/*
 * On an authorization request, reads the raw parameters from the form body for POST and from the
 * query string otherwise. When request_uri refers to a pushed request, every other raw parameter
 * is compared with the parameters held in the policy context. Other events, and requests without
 * such a request_uri, pass.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.protocol.oidc.endpoints.request.AuthorizationEndpointRequestParserProcessor;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * An authorization request with the request_uri of a pushed authorization request may repeat only parameters that
 * were pushed, with the values pushed.
 */
public class SecureParContentsExecutor implements ClientPolicyExecutorProvider {

    @Override
    public String getProviderId() {
        return SecureParContentsExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case AUTHORIZATION_REQUEST -> {
                MultivaluedMap<String, String> requestParams = "POST".equals(OIDCHttpRequest.getMethod())
                        ? OIDCHttpRequest.getDecodedFormParameters() : OIDCHttpRequest.getQueryParameters();
                // Only the first request_uri value is looked at.
                String requestUri = requestParams.getFirst("request_uri");
                if (requestUri == null || !requestUri.startsWith(AuthorizationEndpointRequestParserProcessor.REQUEST_URI_PREFIX)) {
                    return;
                }
                for (Map.Entry<String, List<String>> param : requestParams.entrySet()) {
                    // Compares whole value lists, so order and count matter. For example, state=a
                    // against a context list of [a] passes, while a parameter absent from the
                    // context gets null and fails.
                    if (!param.getKey().equals("request_uri") && !param.getValue().equals(context.getParams().get(param.getKey()))) {
                        throw new ClientPolicyException("invalid_request", "PAR request did not include necessary parameters");
                    }
                }
            }
            default -> {
            }
        }
    }
}
