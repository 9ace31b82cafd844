/*
 * Lists, creates, reads, updates and deletes realm components, and describes the config properties
 * of provider factories. A component's provider factory, found from its provider type and provider
 * id, decides which config keys are shown and which are secret. toRepresentation shows only the
 * keys the factory declares and replaces secret values with SECRET_VALUE, and updateComponent
 * accepts that mask back as a request to keep the stored value. Reads need view-realm rights and
 * writes need manage-realm rights. Create, update and delete each send an admin event after the
 * change.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.keycloak.common.util.MultivaluedHashMap;
import org.keycloak.component.ComponentFactory;
import org.keycloak.component.ComponentModel;
import org.keycloak.component.ComponentValidationException;
import org.keycloak.events.admin.OperationType;
import org.keycloak.events.admin.ResourceType;
import org.keycloak.keys.KeyProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.ConfiguredProvider;
import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.representations.idm.ComponentRepresentation;
import org.keycloak.representations.idm.ComponentTypeRepresentation;
import org.keycloak.representations.idm.ConfigPropertyRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Components (user storage, keys...) of a realm, at /admin/realms/{realm}/components.
 */
public class ComponentResource {

    /**
     * This mask is written in place of each secret value on output. On update, a single-value list
     * equal to it means the client sent the mask back unchanged.
     */
    static final String SECRET_VALUE = "**********";

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ComponentResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ComponentRepresentation> getComponents(@QueryParam("parent") String parent,
            @QueryParam("type") String type, @QueryParam("name") String name) {
        auth.realm().requireViewRealm();
        Stream<ComponentModel> components;
        // With no parent and no type, every component is returned; a parent alone filters by
        // parent; a type without a parent searches under the realm id as parent. The name filter
        // is an exact match applied afterwards.
        if (parent == null && type == null) {
            components = realm.getComponentsStream();
        } else if (type == null) {
            components = realm.getComponentsStream(parent);
        } else {
            components = realm.getComponentsStream(parent == null ? realm.getId() : parent, type);
        }
        return components.filter(c -> name == null || name.equals(c.getName())).map(this::toRepresentation)
                .toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(ComponentRepresentation rep) {
        auth.realm().requireManageRealm();
        // Only provider id and provider type are required; name, parent, sub type and config may
        // be missing.
        if (rep == null || rep.getProviderId() == null || rep.getProviderType() == null) {
            throw AdminResponses.badRequest("providerId and providerType are required");
        }
        // A caller may choose the id; a null id is left for the store to assign.
        if (rep.getId() != null && realm.getComponent(rep.getId()) != null) {
            throw AdminResponses.exists("Component with same id exists");
        }
        ComponentModel model = new ComponentModel();
        model.setId(rep.getId());
        model.setName(rep.getName());
        model.setProviderId(rep.getProviderId());
        model.setProviderType(rep.getProviderType());
        model.setParentId(rep.getParentId());
        model.setSubType(rep.getSubType());
        if (rep.getConfig() != null) {
            MultivaluedHashMap<String, String> config = new MultivaluedHashMap<>();
            // Null value lists are skipped, so they never become keys.
            rep.getConfig().forEach((key, values) -> {
                if (values != null) {
                    config.put(key, values);
                }
            });
            model.setConfig(config);
        }
        try {
            // The model returned by the store replaces the local one, so the id used in the event
            // and in the created response comes from the store even when the request had none.
            model = realm.addComponentModel(model);
        } catch (ComponentValidationException | ModelException e) {
            // Validation or model errors become a bad request, with the transaction marked
            // rollback-only.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        AdminEventBuilder.send(session, realm, auth, OperationType.CREATE, ResourceType.COMPONENT,
                "components/" + model.getId(), rep);
        return AdminResponses.created(model.getId());
    }

    @Path("/{id}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ComponentRepresentation getComponent(@PathParam("id") String id) {
        auth.realm().requireViewRealm();
        return toRepresentation(component(id));
    }

    @Path("/{id}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateComponent(@PathParam("id") String id, ComponentRepresentation rep) {
        auth.realm().requireManageRealm();
        // An unknown id fails as not found before the body is checked.
        ComponentModel model = component(id);
        if (rep == null) {
            throw AdminResponses.badRequest("Component representation is missing");
        }
        // Fields left null in the request keep their stored value; the provider type is never
        // changed here.
        if (rep.getName() != null) {
            model.setName(rep.getName());
        }
        if (rep.getProviderId() != null) {
            model.setProviderId(rep.getProviderId());
        }
        if (rep.getParentId() != null) {
            model.setParentId(rep.getParentId());
        }
        if (rep.getSubType() != null) {
            model.setSubType(rep.getSubType());
        }
        if (rep.getConfig() != null) {
            // The factory is looked up with the provider id that may have just been changed above.
            // With no factory the property sets are empty, so no key is removed and every value
            // sent is written.
            List<ProviderConfigProperty> properties = configProperties(factory(model));
            Set<String> declared = properties.stream().map(ProviderConfigProperty::getName).collect(Collectors.toSet());
            Set<String> secrets = properties.stream().filter(ProviderConfigProperty::isSecret)
                    .map(ProviderConfigProperty::getName).collect(Collectors.toSet());
            MultivaluedHashMap<String, String> config = model.getConfig();
            // Declared keys missing from the request are deleted. Undeclared keys, which
            // toRepresentation never shows, stay as stored.
            config.keySet().removeIf(key -> declared.contains(key) && !rep.getConfig().containsKey(key));
            rep.getConfig().forEach((key, values) -> {
                // For example, take stored config {host=[a], secret=[s], extra=[k]}, with host,
                // port and secret declared and secret marked secret, and the request
                // {secret=[**********], port=[1]}. Host is removed because it is declared but
                // absent, extra stays, secret keeps [s], and port becomes [1]. A mask sent for a
                // non-secret key is stored literally.
                boolean masked = values != null && values.size() == 1 && SECRET_VALUE.equals(values.get(0));
                // A null value list deletes the key.
                if (values == null) {
                    config.remove(key);
                } else if (!(secrets.contains(key) && masked)) {
                    config.put(key, values);
                }
            });
        }
        // The factory is looked up again after the config merge, and an unknown provider type or
        // id stops the update here.
        ProviderFactory<?> factory = factory(model);
        if (factory == null) {
            throw AdminResponses.badRequest("Unknown provider " + model.getProviderId());
        }
        try {
            // Only ComponentFactory providers validate the merged model; others are stored without
            // that check.
            if (factory instanceof ComponentFactory) {
                ((ComponentFactory<?, ?>) factory).validateConfiguration(session, realm, model);
            }
        } catch (ComponentValidationException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        // The model is stored only after validation has passed.
        realm.updateComponent(model);
        AdminEventBuilder.send(session, realm, auth, OperationType.UPDATE, ResourceType.COMPONENT, "components/" + id, rep);
        return Response.noContent().build();
    }

    @Path("/{id}")
    @DELETE
    public void removeComponent(@PathParam("id") String id) {
        auth.realm().requireManageRealm();
        // An unknown id gives not found; the delete event carries no representation.
        realm.removeComponent(component(id));
        AdminEventBuilder.send(session, realm, auth, OperationType.DELETE, ResourceType.COMPONENT, "components/" + id, null);
    }

    @Path("/{id}/sub-component-types")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ComponentTypeRepresentation> getSubcomponentConfig(@PathParam("id") String parentId,
            @QueryParam("type") String subtype) {
        auth.realm().requireViewRealm();
        // This call serves as the not-found check for the parent id.
        component(parentId);
        if (subtype == null) {
            throw AdminResponses.badRequest("Query parameter 'type' is required");
        }
        // The type parameter names a provider class. The response describes every factory
        // registered for it, with its id, help text and config properties, in the factory stream's
        // order.
        Class<? extends Provider> providerClass = session.getProviderClass(subtype);
        if (providerClass == null) {
            throw new NotFoundException("Unknown component type");
        }
        return session.getKeycloakSessionFactory().getProviderFactoriesStream(providerClass).map(factory -> {
            ComponentTypeRepresentation rep = new ComponentTypeRepresentation();
            rep.setId(factory.getId());
            rep.setHelpText(helpText(factory));
            rep.setProperties(toRepresentations(configProperties(factory)));
            return rep;
        }).toList().stream();
    }

    private ComponentModel component(String id) {
        ComponentModel model = realm.getComponent(id);
        if (model == null) {
            throw new NotFoundException("Could not find component");
        }
        return model;
    }

    private ProviderFactory<?> factory(ComponentModel model) {
        // The result is null when the provider type is missing or names no known provider class.
        // Callers treat a null factory either as having no declared properties or as an unknown
        // provider.
        Class<? extends Provider> providerClass = model.getProviderType() == null ? null
                : session.getProviderClass(model.getProviderType());
        return providerClass == null ? null
                : session.getKeycloakSessionFactory().getProviderFactory(providerClass, model.getProviderId());
    }

    /**
     * The component with the values of its factory's configuration properties, those of secret properties masked;
     * other values (e.g. generated keys) are not shown.
     */
    private ComponentRepresentation toRepresentation(ComponentModel model) {
        ComponentRepresentation rep = new ComponentRepresentation();
        rep.setId(model.getId());
        rep.setName(model.getName());
        rep.setProviderId(model.getProviderId());
        rep.setProviderType(model.getProviderType());
        rep.setParentId(model.getParentId());
        rep.setSubType(model.getSubType());
        Map<String, ProviderConfigProperty> properties = new HashMap<>();
        // Properties are indexed by name for lookup per config key. An unknown factory leaves the
        // index empty, so the config comes out empty.
        configProperties(factory(model)).forEach(p -> properties.put(p.getName(), p));
        MultivaluedHashMap<String, String> config = new MultivaluedHashMap<>();
        model.getConfig().forEach((key, values) -> {
            ProviderConfigProperty property = properties.get(key);
            if (property != null) {
                // Each secret value becomes one mask, keeping the count, so [a, b] is shown as two
                // masks.
                config.put(key, property.isSecret() ? values.stream().map(v -> SECRET_VALUE).toList() : values);
            }
        });
        rep.setConfig(config);
        return rep;
    }

    static List<ProviderConfigProperty> configProperties(ProviderFactory<?> factory) {
        List<ProviderConfigProperty> properties;
        // The first matching kind wins: ConfiguredProvider, then KeyProviderFactory, then the
        // factory's own config metadata. A null list becomes an empty one, so callers never need
        // to check for null.
        if (factory == null) {
            properties = null;
        } else if (factory instanceof ConfiguredProvider) {
            properties = ((ConfiguredProvider) factory).getConfigProperties();
        } else if (factory instanceof KeyProviderFactory) {
            properties = ((KeyProviderFactory<?>) factory).getConfigProperties();
        } else {
            properties = factory.getConfigMetadata();
        }
        return properties == null ? List.of() : properties;
    }

    static String helpText(ProviderFactory<?> factory) {
        // Factories of neither kind have no help text and get null.
        if (factory instanceof ConfiguredProvider) {
            return ((ConfiguredProvider) factory).getHelpText();
        }
        if (factory instanceof ComponentFactory) {
            return ((ComponentFactory<?, ?>) factory).getHelpText();
        }
        return null;
    }

    static List<ConfigPropertyRepresentation> toRepresentations(List<ProviderConfigProperty> properties) {
        // Copies each property's fields one to one, keeping the given order.
        return properties.stream().map(property -> {
            ConfigPropertyRepresentation rep = new ConfigPropertyRepresentation();
            rep.setName(property.getName());
            rep.setLabel(property.getLabel());
            rep.setHelpText(property.getHelpText());
            rep.setType(property.getType());
            rep.setDefaultValue(property.getDefaultValue());
            rep.setOptions(property.getOptions());
            rep.setSecret(property.isSecret());
            rep.setRequired(property.isRequired());
            rep.setReadOnly(property.isReadOnly());
            return rep;
        }).toList();
    }
}
