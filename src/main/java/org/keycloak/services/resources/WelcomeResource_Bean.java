/*
 * Describes to the Arc container how to build and find the one shared WelcomeResource instance.
 * The constructor stores a supplier for the KeycloakSession provider and records the bean's types.
 * create makes a new WelcomeResource and sets its session field through that provider. get asks
 * the active Singleton context, which calls create only when it holds no instance yet. The
 * identifier string decides equality, and failures are thrown on unchecked through rethrow.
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

public class WelcomeResource_Bean
   implements
     InjectableBean,
     Supplier
{

    /**
     * Types this bean can be injected as: WelcomeResource, loaded through the context class
     * loader, and Object.
     */
    private final Set types;
    /**
     * Yields the KeycloakSession reference provider; it is read again on each creation rather than
     * once in the constructor.
     */
    private final Supplier injectProviderSupplier;

    public WelcomeResource_Bean(Supplier _injectProviderSupplier) {
        try {
            // Loading through the thread's context class loader, with initialisation off, finds
            // WelcomeResource without running its static initialisers.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            injectProviderSupplier = _injectProviderSupplier;
            types = Sets.of(new Object[]{Class.forName("org.keycloak.services.resources.WelcomeResource", false, loader), Object.class});
        } catch (Throwable throwable) {
            // A ClassNotFoundException from the lookup is thrown on unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "9uRSwRMSxXaB6T_S5lNFFvAxmR4";
    }

    @Override
    public Object get() {
        // As a Supplier, the bean hands back itself.
        return this;
    }

    private WelcomeResource doCreate(CreationalContext context) {
        try {
            WelcomeResource welcomeResource = new WelcomeResource();
            try {
                InjectableReferenceProvider sessionProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
                // The session comes through a child of the given creational context, linking it to
                // the creation of this instance.
                CreationalContextImpl childContext = CreationalContextImpl.child(sessionProvider, context);
                welcomeResource.session = (KeycloakSession) ((InjectableReferenceProvider) sessionProvider).get(childContext);
            } catch (RuntimeException e) {
                // The message names WelcomeResource.session, so an injection failure shows which
                // field could not be filled.
                throw new RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.services.resources.WelcomeResource.session", (Throwable) e);
            }
            return welcomeResource;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public WelcomeResource create(CreationalContext context) {
        try {
            try {
                return doCreate(context);
            } catch (Exception exception) {
                // Runtime exceptions are thrown as they are; only checked exceptions become a
                // CreationException.
                if (exception instanceof RuntimeException)
                    throw (RuntimeException) exception;
                throw new CreationException((Throwable) exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public WelcomeResource get(CreationalContext context) {
        // The context argument goes unused. The Singleton context receives a new creational
        // context for this bean and creates the instance only if it lacks one, so every call
        // yields the same WelcomeResource.
        return (WelcomeResource) ((Context) Arc.container().getActiveContext(Singleton.class)).get(this, new CreationalContextImpl(this));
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
        return WelcomeResource.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object obj) {
        // Equal to itself, or to any InjectableBean whose identifier matches; null and other types
        // are unequal.
        if (this != obj) {
            if (obj == null)
                return false;
            if (obj instanceof InjectableBean)
                return "9uRSwRMSxXaB6T_S5lNFFvAxmR4".equals(((InjectableBean) obj).getIdentifier());
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A fixed constant, so all instances of this class hash alike, in line with equals among
        // them.
        return -1646817016;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Throws any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
