/*
 * Serves the admin endpoints for a realm's identity providers. They list and search providers,
 * create one, locate one by alias as a sub-resource, look up a provider type's factory, import a
 * provider configuration from an uploaded file or a URL, and read an uploaded certificate, public
 * key or key set. Every endpoint first checks the admin's permission through auth, view for reads
 * and manage for changes. Both imports go through parseConfig, which resolves the factory through
 * getIdentityProviderFactory, so an unknown provider id yields 404 there too.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.IdentityProviderFactory;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.connections.httpclient.HttpClientProvider;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.keys.KeyProviderUtils;
import org.keycloak.models.AuthenticationFlowModel;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.idm.CertificateRepresentation;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.util.JsonSerialization;

/**
 * The identity providers of a realm, at /admin/realms/{realm}/identity-provider.
 */
public class IdentityProvidersResource {

    /**
     * session, realm and auth are fixed at construction and shared by every endpoint; realm scopes
     * each lookup and auth each permission check.
     */
    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public IdentityProvidersResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @Path("/import-config")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom() throws IOException {
        auth.realm().requireManageIdentityProviders();
        Map<String, byte[]> form = OIDCHttpRequest.getMultipartFormParts();
        // Both parts must be present or the answer is 400. The parts are decoded as UTF-8, so the
        // file reaches the factory as text.
        if (!form.containsKey("providerId") || !form.containsKey("file")) {
            throw new BadRequestException();
        }
        String providerId = new String(form.get("providerId"), StandardCharsets.UTF_8);
        return parseConfig(providerId, new String(form.get("file"), StandardCharsets.UTF_8));
    }

    @Path("/import-config")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom(Map<String, Object> data) throws IOException {
        auth.realm().requireManageIdentityProviders();
        // A null body, or one lacking providerId or fromUrl, is rejected with 400 before anything
        // is fetched.
        if (data == null || !data.containsKey("providerId") || !data.containsKey("fromUrl")) {
            throw new BadRequestException();
        }
        // alias is only checked here and not used further. A value such as my idp, with a space,
        // is rejected, while a missing alias passes.
        Object alias = data.get("alias");
        if (alias != null && alias.toString().contains(" ")) {
            throw AdminResponses.badRequest("Empty Space not allowed.");
        }
        String providerId = data.get("providerId").toString();
        String from = data.get("fromUrl").toString();
        // The content at fromUrl is fetched through the session's HTTP client. try-with-resources
        // closes the stream whether parsing succeeds or throws.
        try (InputStream inputStream = session.getProvider(HttpClientProvider.class).get(from)) {
            // A null stream means nothing could be loaded, which becomes a 400 naming the URL.
            if (inputStream == null) {
                throw AdminResponses.badRequest("Failed to load the configuration from " + from);
            }
            return parseConfig(providerId, new String(inputStream.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    // the configuration of a discovery document or metadata, read by the factory of the provider type
    private Map<String, String> parseConfig(String providerId, String config) {
        // Resolving through getIdentityProviderFactory repeats the view check and turns an unknown
        // providerId into 404 before any parsing.
        IdentityProviderFactory factory = getIdentityProviderFactory(providerId);
        try {
            // Parse failures reported as IdentityBrokerException become 400 with the factory's
            // message; other exceptions propagate unchanged.
            return factory.parseConfig(session, config);
        } catch (IdentityBrokerException e) {
            throw AdminResponses.badRequest(e.getMessage());
        }
    }

    @Path("/instances")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<IdentityProviderRepresentation> getIdentityProviders(@QueryParam("type") String type,
            @QueryParam("capability") String capability, @QueryParam("search") String search,
            @QueryParam("briefRepresentation") Boolean briefRepresentation, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults, @QueryParam("realmOnly") Boolean realmOnly) {
        auth.realm().requireViewIdentityProviders();
        // The realm's providers are collected to a list first, then filtered. search applies
        // matches to each alias. realmOnly set to true keeps only providers with no organization
        // id, while null or false keeps all.
        Stream<IdentityProviderModel> providers = realm.getIdentityProvidersStream().toList().stream()
                .filter(idp -> search == null || matches(idp.getAlias(), search))
                .filter(idp -> realmOnly == null || !realmOnly || idp.getOrganizationId() == null);
        // A first of null, zero or below skips nothing. For example, first=10 and max=5 return
        // items 11 to 15 of the filtered list.
        if (firstResult != null && firstResult > 0) {
            providers = providers.skip(firstResult);
        }
        // A max of 0 yields an empty list, while null or a negative value means no limit.
        if (maxResults != null && maxResults >= 0) {
            providers = providers.limit(maxResults);
        }
        // A null briefRepresentation counts as false, so full representations are the default.
        boolean brief = briefRepresentation != null && briefRepresentation;
        // The mapped stream is collected before returning, so every representation is built while
        // this call runs.
        return providers.map(idp -> brief ? IdentityProviderResource.toBriefRepresentation(idp)
                : IdentityProviderResource.toRepresentation(realm, idp)).toList().stream();
    }

    @Path("/instances")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(IdentityProviderRepresentation representation) {
        auth.realm().requireManageIdentityProviders();
        // The alias is checked first because every later step keys on it. A null, empty or
        // whitespace-only alias gives 400.
        if (representation == null || representation.getAlias() == null || representation.getAlias().isBlank()) {
            throw AdminResponses.badRequest("Identity provider alias is missing");
        }
        // An existing alias gives a conflict response before anything is built or stored.
        if (realm.getIdentityProviderByAlias(representation.getAlias()) != null) {
            throw AdminResponses.exists("Identity Provider " + representation.getAlias() + " already exists");
        }
        // The new model starts enabled, with the realm's first broker login flow or none if the
        // realm has none. Only then is the representation applied through
        // IdentityProviderResource.update.
        IdentityProviderModel model = new IdentityProviderModel();
        model.setAlias(representation.getAlias());
        model.setEnabled(true);
        AuthenticationFlowModel firstBrokerLogin = realm.getFirstBrokerLoginFlow();
        model.setFirstBrokerLoginFlowId(firstBrokerLogin == null ? null : firstBrokerLogin.getId());
        IdentityProviderResource.update(session, realm, model, representation);
        // Adding can still hit a duplicate despite the lookup above. The transaction is then
        // marked rollback-only, so nothing from this request is committed, and the same conflict
        // response is thrown.
        try {
            realm.addIdentityProvider(model);
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("Identity Provider " + representation.getAlias() + " already exists");
        }
        // The admin event is sent only after the add succeeds. It records the provider's path and
        // its full representation.
        AdminEventBuilder.send(session, realm, auth, OperationType.CREATE, ResourceType.IDENTITY_PROVIDER,
                "identity-provider/instances/" + model.getAlias(), IdentityProviderResource.toRepresentation(realm, model));
        return AdminResponses.created(model.getAlias());
    }

    @Path("/instances/{alias}")
    public IdentityProviderResource getIdentityProvider(@PathParam("alias") String alias) {
        auth.realm().requireViewIdentityProviders();
        // With no matching alias the lookup ends in 404. Otherwise a resource bound to this model
        // handles the rest of the path.
        IdentityProviderModel model = realm.getIdentityProviderByAlias(alias);
        if (model == null) {
            throw new NotFoundException("Could not find identity provider");
        }
        return new IdentityProviderResource(session, realm, auth, model);
    }

    /**
     * Whether the alias matches the search: {@code "name"} exactly, {@code *name*} anywhere, otherwise as a prefix;
     * case-insensitive.
     */
    private static boolean matches(String alias, String search) {
        // Matching ignores case because both sides are lower-cased first. For alias github, a
        // search of GitHub wrapped in double quotes matches only exactly, *hub* matches as a
        // substring, and git* or git match as prefixes. A lone * matches every alias because it
        // strips to an empty prefix. A lone double quote is taken as a literal prefix, since the
        // wrapping cases need at least two characters.
        String value = alias.toLowerCase();
        String term = search.toLowerCase();
        if (term.length() > 1 && term.startsWith("\"") && term.endsWith("\"")) {
            return value.equals(term.substring(1, term.length() - 1));
        }
        if (term.length() > 1 && term.startsWith("*") && term.endsWith("*")) {
            return value.contains(term.substring(1, term.length() - 1));
        }
        return value.startsWith(term.endsWith("*") ? term.substring(0, term.length() - 1) : term);
    }

    @Path("/providers/{provider_id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public IdentityProviderFactory getIdentityProviderFactory(@PathParam("provider_id") String providerId) {
        auth.realm().requireViewIdentityProviders();
        // A null lookup result means no factory is registered under that id, which is reported as
        // 404.
        IdentityProviderFactory factory = IdentityProviderResource.factory(session, providerId);
        if (factory == null) {
            throw new NotFoundException("Could not find provider");
        }
        return factory;
    }

    @Path("/upload-certificate")
    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Produces(MediaType.APPLICATION_JSON)
    public CertificateRepresentation uploadCertificate() throws IOException {
        auth.realm().requireManageIdentityProviders();
        Map<String, byte[]> form = OIDCHttpRequest.getMultipartFormParts();
        // file is the only required part; without it the answer is 400.
        byte[] file = form.get("file");
        if (file == null) {
            throw AdminResponses.badRequest("file is required");
        }
        // keystoreFormat picks the parser. When it is absent, Certificate PEM is used, and any
        // value other than the two named below is also read as an X.509 certificate.
        String format = form.containsKey("keystoreFormat") ? new String(form.get("keystoreFormat"), StandardCharsets.UTF_8) : "Certificate PEM";
        CertificateRepresentation info = new CertificateRepresentation();
        try {
            if ("Public Key PEM".equals(format)) {
                // The PEM text is decoded as an RSA public key. The response carries its encoded
                // form and a key id derived from it.
                PublicKey publicKey = KeyProviderUtils.decodePublicKey(new String(file, StandardCharsets.UTF_8), "RSA");
                info.setPublicKey(KeyProviderUtils.encode(publicKey.getEncoded()));
                info.setKid(KeyProviderUtils.createKeyId(publicKey));
            } else if ("JSON Web Key Set".equals(format)) {
                // A key set is parsed as JSON and handed to
                // ClientAttributeCertificateResource.jwks, which fills info. A JSON syntax error
                // surfaces as an IOException, outside the catch below.
                ClientAttributeCertificateResource.jwks(JsonSerialization.mapper.readTree(file), info);
            } else {
                // The bytes go to the platform's X.509 certificate factory, and only the
                // certificate's encoded form is returned.
                X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(file));
                info.setCertificate(KeyProviderUtils.encode(certificate.getEncoded()));
            }
        } catch (GeneralSecurityException | ComponentValidationException e) {
            // Security and validation failures become 400 with the underlying message attached.
            throw AdminResponses.badRequest("Failed to read the uploaded file: " + e.getMessage());
        }
        return info;
    }
}
