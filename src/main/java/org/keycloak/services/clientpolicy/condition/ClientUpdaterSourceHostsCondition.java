/*
 * Votes only on client registrations and updates. It resolves the caller's remote address to a
 * host name and answers YES when any trusted-host entry matches. It answers NO otherwise,
 * including when there is no address.
 */
package org.keycloak.services.clientpolicy.condition;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * Applies to the registrations and updates sent from one of the hosts of {@code trusted-hosts} (host names, IP
 * addresses, or {@code *.domain}).
 */
public class ClientUpdaterSourceHostsCondition extends AbstractClientPolicyConditionProvider {

    @Override
    public String getProviderId() {
        return ClientUpdaterSourceHostsConditionFactory.PROVIDER_ID;
    }

    @Override
    protected ClientPolicyVote vote(ClientPolicyContext context) {
        if (!isClientUpdate(context)) {
            return ClientPolicyVote.ABSTAIN;
        }
        String address = OIDCHttpRequest.getRemoteAddress();
        if (address == null) {
            return ClientPolicyVote.NO;
        }
        String hostName;
        try {
            // A reverse lookup; if the address cannot be parsed, the raw address is used as the
            // host name.
            hostName = InetAddress.getByName(address).getCanonicalHostName();
        } catch (UnknownHostException e) {
            hostName = address;
        }
        for (String host : strings("trusted-hosts")) {
            // The ternary binds looser than ||, so a *.example.org entry checks only that the host
            // name ends with .example.org: a.example.org matches but example.org does not. Any
            // other entry must equal the address or the host name.
            if (host.startsWith("*.") ? hostName.endsWith(host.substring(1)) : host.equals(address) || host.equals(hostName)) {
                return ClientPolicyVote.YES;
            }
        }
        return ClientPolicyVote.NO;
    }
}
