/*
 * Registers DebugHostnameSettingsResource with the Arc container as a singleton bean. get(context)
 * asks the active Singleton context for the instance, and that context builds one through create,
 * which runs doCreate to construct the resource and set its keycloakSession field from the
 * injected provider supplier. Bean identity rests on a fixed identifier string, which both
 * getIdentifier and equals use.
 */
package org.keycloak.quarkus.runtime.services.resources;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import org.keycloak.models.KeycloakSession;

public class DebugHostnameSettingsResource_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier1;

    @Override
    public String getIdentifier() {
        return "0d3hdpyk9a5Ne0LxC_YGJyzCFEQ";
    }

    @Override
    public Object get() {
        return this;
    }

    private final DebugHostnameSettingsResource doCreate(CreationalContext context) {
        DebugHostnameSettingsResource resource = new DebugHostnameSettingsResource();
        try {
            // The provider is fetched anew on each creation, and a child creational context ties
            // the session reference's lifecycle to this resource's creation.
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            Object session = provider.get(CreationalContextImpl.child(provider, context));
            resource.keycloakSession = (KeycloakSession)session;
            return resource;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource.keycloakSession", e);
        }
    }

    @Override
    public DebugHostnameSettingsResource create(CreationalContext context) {
        try {
            return this.doCreate(context);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public DebugHostnameSettingsResource get(CreationalContext context) {
        // Going through the Singleton context, rather than calling create directly, lets repeated
        // calls share the instance that context holds.
        return (DebugHostnameSettingsResource)Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return DebugHostnameSettingsResource.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public DebugHostnameSettingsResource_Bean(Supplier injectProviderSupplier1) {
        try {
            // The class is looked up without being initialized, through the thread's context class
            // loader; if it is missing, the ClassNotFoundException is rethrown unchecked.
            this.types = Sets.of(Class.forName("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource", false, Thread.currentThread().getContextClassLoader()), Object.class);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
        this.injectProviderSupplier1 = injectProviderSupplier1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Any InjectableBean that reports the same identifier counts as equal.
        return o instanceof InjectableBean ? "0d3hdpyk9a5Ne0LxC_YGJyzCFEQ".equals(((InjectableBean)o).getIdentifier()) : false;
    }

    @Override
    public int hashCode() {
        return -829924655;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception unwrapped, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
