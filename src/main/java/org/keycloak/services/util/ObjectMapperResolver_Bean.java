/*
 * Describes ObjectMapperResolver to the Arc CDI container as a singleton bean. It lists the types
 * the bean can be injected as, builds new instances on request, and looks up the shared instance
 * through the active Singleton context. The container calls get with a CreationalContext, and get
 * defers to that context, which calls create when no instance exists yet. Bean identity rests on
 * one fixed identifier string, which equals uses, while hashCode returns a constant.
 */
package org.keycloak.services.util;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ObjectMapperResolver_Bean implements InjectableBean, Supplier {
    private final Set types;

    public ObjectMapperResolver_Bean() {
        try {
            // Classes are resolved through the thread context class loader without initialising
            // them, and any failure such as a missing class escapes unchecked through rethrow$.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            // The bean is exposed as ContextResolver<ObjectMapper>, as Object and as
            // ObjectMapperResolver itself.
            types = Sets.of(
                    new ParameterizedTypeImpl(
                            (Type) Class.forName("jakarta.ws.rs.ext.ContextResolver", false, classLoader),
                            new Type[] {
                                    (Type) Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, classLoader)
                            },
                            null),
                    Object.class,
                    Class.forName("org.keycloak.services.util.ObjectMapperResolver", false, classLoader)
            );
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "j-Mk7TfLsvGnS8KEB_CJ60XhgQ4";
    }

    @Override
    public Object get() {
        // The Supplier view returns this bean descriptor, not an ObjectMapperResolver instance.
        return this;
    }

    private ObjectMapperResolver doCreate(CreationalContext creationalContext) {
        return new ObjectMapperResolver();
    }

    @Override
    public ObjectMapperResolver create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, and only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException)e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public ObjectMapperResolver get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        Context context = container.getActiveContext(Singleton.class);

        // A fresh CreationalContextImpl is built for each call, so the creationalContext argument
        // is not used here.
        return (ObjectMapperResolver) context.get((Contextual) this, new CreationalContextImpl((Contextual) this));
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
        return ObjectMapperResolver.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof InjectableBean) {
            // Any InjectableBean with the same identifier counts as equal, even one of a different
            // class.
            return "j-Mk7TfLsvGnS8KEB_CJ60XhgQ4".equals(((InjectableBean)obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals for every instance of this class.
        return 716192527;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
