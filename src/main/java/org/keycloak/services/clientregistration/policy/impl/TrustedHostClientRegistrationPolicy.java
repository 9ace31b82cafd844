/*
 * Restricts client registration to configured hosts with two independent checks, each switched by
 * a boolean option. verifyHost matches the request's remote address against the trusted list and
 * runs before register, update, view and delete. verifyClientUrls matches the hosts of the root,
 * base, admin and redirect URLs and runs before register and update only. Entries starting with
 * "*." match by suffix and others by exact host; only the address check does DNS lookups,
 * resolving plain entries forward and the address in reverse. Either check throws
 * ClientRegistrationPolicyException on a mismatch.
 */
package org.keycloak.services.clientregistration.policy.impl;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyException;

/**
 * The request must come from a trusted host or domain ({@code trusted-hosts}: host names or IP addresses, or
 * {@code *.domain}), and the client's URLs must point to one, as {@code host-sending-registration-request-must-match}
 * and {@code client-uris-must-match} say.
 */
public class TrustedHostClientRegistrationPolicy implements ClientRegistrationPolicy {

    protected final KeycloakSession session;
    protected final ComponentModel componentModel;

    public TrustedHostClientRegistrationPolicy(KeycloakSession session, ComponentModel componentModel) {
        this.session = session;
        this.componentModel = componentModel;
    }

    @Override
    public void beforeRegister(ClientRepresentation client) throws ClientRegistrationPolicyException {
        // The host is checked first, so a request from an untrusted address fails before its URLs
        // are looked at.
        verifyHost();
        verifyClientUrls(client);
    }

    @Override
    public void afterRegister(ClientRepresentation client, ClientModel clientModel) {
    }

    @Override
    public void beforeUpdate(ClientRepresentation client, ClientModel clientModel) throws ClientRegistrationPolicyException {
        verifyHost();
        verifyClientUrls(client);
    }

    @Override
    public void beforeView(ClientModel clientModel) throws ClientRegistrationPolicyException {
        // View and delete carry no client representation, so only the sender's address is checked.
        verifyHost();
    }

    @Override
    public void beforeDelete(ClientModel clientModel) throws ClientRegistrationPolicyException {
        verifyHost();
    }

    protected void verifyHost() throws ClientRegistrationPolicyException {
        if (!flag(TrustedHostClientRegistrationPolicyFactory.HOST_SENDING_REGISTRATION_REQUEST_MUST_MATCH)) {
            return;
        }
        // An unknown address cannot match any entry, so the loop falls through to the exception.
        String address = OIDCHttpRequest.getRemoteAddress();
        for (String host : trusted()) {
            if (host.startsWith("*.")) {
                // substring(1) keeps the leading dot: for "*.example.com", the canonical name
                // "a.example.com" matches, but "example.com" and "badexample.com" do not. When
                // reverse lookup fails, the raw address is compared instead.
                if (address != null && hostName(address).endsWith(host.substring(1))) {
                    return;
                }
            } else if (address != null && (host.equals(address) || addresses(host).contains(address))) {
                return;
            }
        }
        // Reached when nothing matched, which includes an empty trusted list.
        throw new ClientRegistrationPolicyException("Host not trusted.");
    }

    protected void verifyClientUrls(ClientRepresentation client) throws ClientRegistrationPolicyException {
        if (!flag(TrustedHostClientRegistrationPolicyFactory.CLIENT_URIS_MUST_MATCH)) {
            return;
        }
        List<String> urls = new ArrayList<>();
        // Unset URLs are skipped; every remaining one, and each redirect URI, must match.
        for (String url : new String[] {client.getRootUrl(), client.getBaseUrl(), client.getAdminUrl()}) {
            if (url != null) {
                urls.add(url);
            }
        }
        if (client.getRedirectUris() != null) {
            urls.addAll(client.getRedirectUris());
        }
        for (String url : urls) {
            String host = host(url);
            // A URL with no parseable host fails too. No DNS lookup is done here, so an IP entry
            // matches only a URL written with that same IP.
            if (host == null || trusted().stream().noneMatch(t -> t.startsWith("*.") ? host.endsWith(t.substring(1)) : t.equals(host))) {
                throw new ClientRegistrationPolicyException("URL doesn't match any trusted host or trusted domain");
            }
        }
    }

    private static String host(String url) {
        try {
            return URI.create(url.replace("*", "x")).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private List<String> trusted() {
        List<String> hosts = componentModel.getConfig().get(TrustedHostClientRegistrationPolicyFactory.TRUSTED_HOSTS);
        return hosts == null ? List.of() : hosts;
    }

    private boolean flag(String name) {
        String value = componentModel.get(name);
        // An unset option counts as on, so both checks run by default; any value other than "true"
        // (ignoring case) turns the check off.
        return value == null || Boolean.parseBoolean(value);
    }

    private static String hostName(String address) {
        try {
            // Reverse lookup of the address; the fallback below keeps the wildcard comparison
            // working on the raw address.
            return InetAddress.getByName(address).getCanonicalHostName();
        } catch (UnknownHostException e) {
            return address;
        }
    }

    private static List<String> addresses(String host) {
        try {
            // Every address the name resolves to, as text. A name that does not resolve gives an
            // empty list, so only an exact string match can then succeed.
            return Arrays.stream(InetAddress.getAllByName(host)).map(InetAddress::getHostAddress).toList();
        } catch (UnknownHostException e) {
            return List.of();
        }
    }

    @Override
    public void close() {
    }
}
