/*
 * Describes AdminRootV2 to the Arc container as a singleton bean and builds it. create() runs
 * doCreate(), which constructs the object and then fills its session field from the supplied
 * reference provider. get() asks the active Singleton context for the instance, and that context
 * calls create only when no instance exists yet. Identity rests on one fixed identifier string,
 * which getIdentifier and equals share.
 */
package org.keycloak.admin.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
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

public class AdminRootV2_Bean implements InjectableBean, Supplier {
    /**
     * Holds AdminRootV2 and Object, the types this bean can satisfy at injection points.
     */
    private final Set types;
    private final Supplier injectProviderSupplier1;

    public AdminRootV2_Bean(Supplier injectProviderSupplier1) {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        this.injectProviderSupplier1 = injectProviderSupplier1;
        try {
            // The false argument loads the class without initializing it, and a missing class
            // escapes unchecked through rethrow.
            this.types = (Set)Sets.of(Class.forName("org.keycloak.admin.api.AdminRootV2", false, contextClassLoader), Object.class);
        } catch (ClassNotFoundException e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "4RTIJ_kmjlEqQuq0vHpZDsN5E9A";
    }

    public Object get() {
        return this;
    }

    private AdminRootV2 doCreate(CreationalContext creationalContext) {
        AdminRootV2 instance = new AdminRootV2();
        try {
            // The supplier is read on each creation, and the child creational context registers
            // the session reference as a dependent of this bean's context.
            InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier1.get();
            instance.session = (KeycloakSession)provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // Keeps the cause and names the exact field that failed, so injection errors can be
            // traced.
            throw new RuntimeException("Error injecting org.keycloak.models.KeycloakSession org.keycloak.admin.api.AdminRootV2.session", e);
        }
        return instance;
    }

    public AdminRootV2 create(CreationalContext creationalContext) {
        try {
            return this.doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions pass through untouched; only checked ones are wrapped in
            // CreationException.
            throw (e instanceof RuntimeException) ? (RuntimeException)e : new CreationException(e);
        }
    }

    public AdminRootV2 get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The context returns the existing singleton or creates it with this fresh creational
        // context; the argument passed in is not used.
        return (AdminRootV2)((Context)container.getActiveContext(Singleton.class)).get(this, ctx);
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return AdminRootV2.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                if (o instanceof InjectableBean) {
                    // Any InjectableBean that reports the same identifier counts as equal, even if
                    // it is a different object.
                    return "4RTIJ_kmjlEqQuq0vHpZDsN5E9A".equals(((InjectableBean)o).getIdentifier());
                }

                return false;
            }

            return false;
        }

        return true;
    }

    public int hashCode() {
        // Constant, so beans that are equal by identifier also share a hash code.
        return 273983552;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
