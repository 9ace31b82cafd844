/*
 * Describes how the container builds and shares one AdminRoot instance. Each creation makes a new
 * AdminRoot and fills its session field from the KeycloakSession provider that the constructor's
 * supplier yields. get sends lookups through the active Singleton context, so callers share
 * whatever instance that context holds. Equality and hashing rest on the fixed identifier, not on
 * object identity.
 */
package org.keycloak.services.resources.admin;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class AdminRoot_Bean implements InjectableBean, Supplier {
    /**
     * Holds AdminRoot and Object, the types this bean is offered under and the set returned by
     * getTypes.
     */
    private final Set types;

    /**
     * Read again on every creation rather than once in the constructor, so each AdminRoot gets the
     * provider current at that time.
     */
    private final Supplier injectProviderSupplier;

    public AdminRoot_Bean(Supplier injectProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier = injectProviderSupplier;
            // With initialize set to false the class is only loaded through the thread's context
            // class loader, so its static initializers are not run here.
            this.types = Sets.of(Class.forName("org.keycloak.services.resources.admin.AdminRoot", false, classLoader),
                    Object.class);
        } catch (Throwable t) {
            // Rethrows failures such as ClassNotFoundException unchanged, even though the
            // constructor declares no checked exceptions.
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        // The same constant string is compared in equals, so the two must stay in step.
        return "3XvJFGPgGIMztOyWC1ECzzToNe8";
    }

    @Override
    public Object get() {
        return this;
    }

    private AdminRoot doCreate(CreationalContext creationalContext) {
        org.keycloak.services.resources.admin.AdminRoot instance = new org.keycloak.services.resources.admin.AdminRoot();
        try {
            InjectableReferenceProvider<org.keycloak.models.KeycloakSession> injectProvider = (InjectableReferenceProvider<org.keycloak.models.KeycloakSession>) injectProviderSupplier.get();
            // The provider gets a child of the caller's creational context, so anything it creates
            // for the session is recorded under this AdminRoot's creation.
            instance.session = injectProvider.get(CreationalContextImpl.child(injectProvider, creationalContext));
        } catch (RuntimeException e) {
            // Wraps only runtime failures and names the field that failed.
            throw new RuntimeException(
                    "Error injecting org.keycloak.models.KeycloakSession org.keycloak.services.resources.admin.AdminRoot.session",
                    e);
        }
        return instance;
    }

    @Override
    public AdminRoot create(CreationalContext creationalContext) {
        try {
            // Runtime exceptions pass through unchanged, and only checked ones are wrapped in
            // CreationException.
            return doCreate(creationalContext);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public AdminRoot get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The passed creationalContext is ignored, and the Singleton context either returns its
        // held instance or creates one through create using the fresh context.
        return (AdminRoot) container.getActiveContext(Singleton.class).get((Contextual) this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return AdminRoot.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (!(o instanceof InjectableBean)) {
            return false;
        } else {
            // Any InjectableBean with the same identifier counts as equal, even if it is a
            // different object.
            return "3XvJFGPgGIMztOyWC1ECzzToNe8".equals(((InjectableBean) o).getIdentifier());
        }
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with identifier-based equals.
        return 415761089;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchanged, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
