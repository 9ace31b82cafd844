/*
 * Registers OrganizationMemberResource with the container as a bean in Singleton scope. Its
 * constructor resolves the class by name to build the bean's type set. get(parentContext) hands
 * this object, as the Contextual, to the active Singleton context, which may call create; create
 * delegates to doCreate, which uses the no-argument constructor. Equality and hashing rest on
 * fixed values, not on instance state.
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

public class OrganizationMemberResource_Bean implements InjectableBean<OrganizationMemberResource>, Supplier {

    /**
     * Two entries, Object and the resource class, filled once in the constructor and shared
     * through getTypes.
     */
    private final Set types;

    public OrganizationMemberResource_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Loading with initialize=false skips static initializers, and the context class
            // loader of the current thread supplies the class.
            this.types = Sets.of(Object.class, Class.forName("org.keycloak.organization.admin.resource" +
                    ".OrganizationMemberResource", false, cl));
        } catch (Throwable t) {
            // Any failure, checked or not, escapes the constructor as thrown; the throw in front
            // of rethrow lets the final field stay unassigned on this path.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "VcezWO-y-faq0OvXMXvC0mpuPeE";
    }

    /**
     * Returns the bean object, satisfying Supplier, not a resource instance.
     */
    public Object get() {
        return this;
    }

    /**
     * Makes the instance with the no-argument constructor and never touches the creational
     * context.
     */
    private OrganizationMemberResource doCreate(CreationalContext<OrganizationMemberResource> creationalContext) {
        return new OrganizationMemberResource();
    }

    public OrganizationMemberResource create(CreationalContext<OrganizationMemberResource> creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // RuntimeExceptions are rethrown as they are, checked exceptions are wrapped in
            // CreationException, and Errors are never caught here.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    /**
     * The parent context goes unused; a fresh creational context bound to this bean is passed to
     * the Singleton context, which either returns its held instance or calls create.
     */
    public OrganizationMemberResource get(CreationalContext<OrganizationMemberResource> parentContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl<OrganizationMemberResource> creationalContext = new CreationalContextImpl<OrganizationMemberResource>((Contextual) (Object) this);
        Context context = container.getActiveContext(Singleton.class);
        return (OrganizationMemberResource) context.get((Contextual) (Object) this,
                (CreationalContext<OrganizationMemberResource>) (Object) creationalContext);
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
        // Matches the scope used in get(), which asks for the active Singleton context.
        return Singleton.class;
    }

    public Class getBeanClass() {
        return OrganizationMemberResource.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object o1) {
        // Any InjectableBean whose identifier equals this string counts as equal, whatever its
        // class.
        return this == o1 || o1 != null && o1 instanceof InjectableBean && "VcezWO-y-faq0OvXMXvC0mpuPeE".equals(((InjectableBean) o1).getIdentifier());
    }

    public int hashCode() {
        // Constant value, so it never changes during the bean's life.
        return 1451314630;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unwrapped, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // With T inferred as RuntimeException at the call site, the compiler sees no checked
        // exception; erasure removes the cast at run time, and the throwable propagates unchanged.
        throw (T) thrown;
    }
}
