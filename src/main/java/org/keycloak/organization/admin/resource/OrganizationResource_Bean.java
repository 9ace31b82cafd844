/*
 * Exposes OrganizationResource to the container as a Singleton-scoped bean. The constructor loads
 * the class by name to form the bean's type set. get(parentContext) obtains the instance from the
 * active Singleton context, giving this object as the Contextual, and the context may call create,
 * which builds one through doCreate with the no-argument constructor. Equality is decided by a
 * fixed identifier string.
 */
package org.keycloak.organization.admin.resource;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class OrganizationResource_Bean implements InjectableBean<OrganizationResource>, Supplier {

    /**
     * Contains the resource class and Object, computed once in the constructor and returned by
     * getTypes.
     */
    private final Set types;

    public OrganizationResource_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Passing false loads the class without initializing it; the current thread's context
            // class loader performs the lookup.
            this.types = Sets.of(Class.forName("org.keycloak.organization.admin.resource" +
                    ".OrganizationResource", false, cl), Object.class);
        } catch (Throwable t) {
            // The failure leaves the constructor exactly as thrown; the leading throw tells the
            // compiler this path does not assign the final field.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "mZnudxsiykkC4fePezQpSa1w75g";
    }

    /**
     * The Supplier result is the bean object itself.
     */
    public Object get() {
        return this;
    }

    /**
     * The creational context is left unused; a plain no-argument construction produces the
     * instance.
     */
    private OrganizationResource doCreate(CreationalContext<OrganizationResource> creationalContext) {
        return new OrganizationResource();
    }

    public OrganizationResource create(CreationalContext<OrganizationResource> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged; checked ones are wrapped in
            // CreationException, and Errors are left uncaught.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * parentContext is ignored; each call creates a new creational context for this bean, and the
     * Singleton context chooses between its existing instance and a call to create.
     */
    public OrganizationResource get(CreationalContext<OrganizationResource> parentContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl<OrganizationResource> creationalContext = new CreationalContextImpl<OrganizationResource>((Contextual) (Object) this);
        Context context = container.getActiveContext(Singleton.class);
        return (OrganizationResource) context.get((Contextual) (Object) this,
                (CreationalContext<OrganizationResource>) (Object) creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    /**
     * Returns the {@link java.lang.annotation.Annotation} representing the scope of the bean.
     *
     * @return the bean scope
     */
    public Class getScope() {
        // Kept in step with get(), which resolves the Singleton context.
        return Singleton.class;
    }

    public Class getBeanClass() {
        return OrganizationResource.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o1) {
        // Compares identifiers only, so another InjectableBean object with the same identifier is
        // equal to this one.
        return this == o1 || o1 != null && o1 instanceof InjectableBean && "mZnudxsiykkC4fePezQpSa1w75g".equals(((InjectableBean) o1).getIdentifier());
    }

    public int hashCode() {
        // Fixed value that does not depend on any field.
        return -287904100;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unwrapped, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The compiler treats the throw as unchecked because T is inferred as RuntimeException
        // where it is called; at run time the erased cast leaves the original throwable intact.
        throw (T) thrown;
    }
}
