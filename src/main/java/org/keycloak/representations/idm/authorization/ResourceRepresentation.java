package org.keycloak.representations.idm.authorization;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A resource of a resource server: its name, URIs, type, scopes, owner and attributes.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceRepresentation {

    /**
     * Read and written in JSON as "_id". Because of NON_NULL on the class, null fields are left
     * out of the output.
     */
    @JsonProperty("_id")
    private String id;
    private String name;
    private String displayName;
    private Set<String> uris;
    private String type;
    private List<ScopeRepresentation> scopes;
    /**
     * Read and written in JSON as "icon_uri".
     */
    @JsonProperty("icon_uri")
    private String iconUri;
    private ResourceOwnerRepresentation owner;
    private Boolean ownerManagedAccess;
    private Map<String, List<String>> attributes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Set<String> getUris() {
        return uris;
    }

    public void setUris(Set<String> uris) {
        this.uris = uris;
    }

    // the single URI of older clients
    @JsonProperty("uri")
    public void setUri(String uri) {
        // A null uri clears uris. Otherwise uris becomes a one-element immutable set, so adding to
        // getUris() afterwards throws UnsupportedOperationException. Whichever of uri and uris is
        // set last replaces the other.
        this.uris = uri == null ? null : Set.of(uri);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ScopeRepresentation> getScopes() {
        return scopes;
    }

    public void setScopes(List<ScopeRepresentation> scopes) {
        this.scopes = scopes;
    }

    // the scope names of the UMA resource registration endpoint
    @JsonProperty("resource_scopes")
    public void setScopeNames(Set<String> names) {
        // Replaces any scopes already set with new ScopeRepresentations that carry only a name;
        // null clears them. The source is a Set, so no name appears twice.
        setScopes(names == null ? null : names.stream().map(name -> {
            ScopeRepresentation scope = new ScopeRepresentation();
            scope.setName(name);
            return scope;
        }).collect(Collectors.toList()));
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public ResourceOwnerRepresentation getOwner() {
        return owner;
    }

    public void setOwner(ResourceOwnerRepresentation owner) {
        this.owner = owner;
    }

    public Boolean getOwnerManagedAccess() {
        return ownerManagedAccess;
    }

    public void setOwnerManagedAccess(Boolean ownerManagedAccess) {
        this.ownerManagedAccess = ownerManagedAccess;
    }

    public Map<String, List<String>> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, List<String>> attributes) {
        this.attributes = attributes;
    }
}
