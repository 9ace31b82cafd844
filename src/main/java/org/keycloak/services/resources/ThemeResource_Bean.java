/*
 * Describes to the Arc container how to build and find the one shared ThemeResource instance. The
 * constructor keeps a supplier for the KeycloakSession provider and records the bean's types.
 * create builds a fresh ThemeResource and fills its session field through that provider. get asks
 * the active Singleton context for the instance, and that context calls create only when it holds
 * none yet. The identifier string decides equality, and failures leave through rethrow unchecked.
 */
package org.keycloak.services.resources;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import org.keycloak.models.KeycloakSession;

public class ThemeResource_Bean
   implements
     InjectableBean,
     Supplier
{

    /**
     * Types this bean can be injected as: ThemeResource, loaded through the context class loader,
     * and Object.
     */
    private final Set types;
    /**
     * Yields the KeycloakSession reference provider; it is read again on every creation, not once
     * in the constructor.
     */
    private final Supplier injectProviderSupplier;

    public ThemeResource_Bean(Supplier _injectProviderSupplier) {
        try {
            // Passing false to Class.forName loads ThemeResource through the thread's context
            // class loader without running its static initialisers.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            injectProviderSupplier = _injectProviderSupplier;
            types = Sets.of(new Object[]{Class.forName("org.keycloak.services.resources.ThemeResource", false, loader), Object.class});
        } catch (Throwable throwable) {
            // A ClassNotFoundException from the lookup leaves the constructor as it is, without
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "cSB60ke79c4L-b78ydbyWsiLCBA";
    }

    @Override
    public Object get() {
        // As a Supplier, the bean returns itself.
        return this;
    }

    private ThemeResource doCreate(CreationalContext context) {
        try {
            ThemeResource themeResource = new ThemeResource();
            try {
                InjectableReferenceProvider sessionProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
                // The session is fetched through a child of the given creational context, which
                // ties it to the creation of this instance.
                CreationalContextImpl childContext = CreationalContextImpl.child(sessionProvider, context);
                themeResource.session = (KeycloakSession) ((InjectableReferenceProvider) sessionProvider).get(childContext);
            } catch (RuntimeException e) {
                // The message names the field being filled, so an injection failure points
                // straight at ThemeResource.session.
                throw new RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.services.resources.ThemeResource.session", (Throwable) e);
            }
            return themeResource;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ThemeResource create(CreationalContext context) {
        try {
            try {
                return doCreate(context);
            } catch (Exception exception) {
                // Runtime exceptions pass through unchanged; only checked exceptions are wrapped
                // in a CreationException.
                if (exception instanceof RuntimeException)
                    throw (RuntimeException) exception;
                throw new CreationException((Throwable) exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ThemeResource get(CreationalContext context) {
        // The context argument is ignored. The Singleton context gets a new creational context for
        // this bean and creates an instance only if it has none, so repeated calls return the same
        // ThemeResource.
        return (ThemeResource) ((Context) Arc.container().getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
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
        return ThemeResource.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        // Any InjectableBean that reports the same identifier counts as equal; null and other
        // types never do.
        if (this != obj) {
            if (obj == null)
                return false;
            if (obj instanceof InjectableBean)
                return "cSB60ke79c4L-b78ydbyWsiLCBA".equals(((InjectableBean) obj).getIdentifier());
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed constant, so every instance of this class hashes alike and stays consistent with
        // equals among them.
        return -1520716648;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
