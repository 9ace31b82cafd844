/*
 * Describes one bean to the ArC container: the types it can be injected as, its identifier, and
 * how its instances are made. Each get(context) call builds a fresh
 * VertxHybridPoolObjectMapperCustomizer through create and doCreate. The no-argument get() returns
 * the descriptor itself, so the object serves as its own Supplier. No scope or qualifiers are
 * overridden here, so the interface defaults apply.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class VertxHybridPoolObjectMapperCustomizer_Bean
        implements InjectableBean, Supplier {

    private final Set types;

    public VertxHybridPoolObjectMapperCustomizer_Bean() {
        try {
            final ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // Classes load through the thread context loader with initialization off, so no static
            // initializers run here. The set holds the class, Comparable of
            // ObjectMapperCustomizer, Object and ObjectMapperCustomizer.
            this.types = Sets.of(Class.forName("io.quarkus.jackson.runtime.VertxHybridPoolObjectMapperCustomizer", false, tccl),
                    new ParameterizedTypeImpl(Comparable.class,
                            new Type[] { Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, tccl) }, null),
                    Object.class, Class.forName("io.quarkus.jackson.ObjectMapperCustomizer", false, tccl));
        } catch (Throwable t) {
            // Class.forName can throw the checked ClassNotFoundException, and rethrow passes it on
            // unchanged. The throw keyword only tells the compiler that this path ends.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "JkBcXElTGyP-v623TR_7p7CMc2w";
    }

    @Override
    public Object get() {
        return this;
    }

    private VertxHybridPoolObjectMapperCustomizer doCreate(CreationalContext context) {
        return new VertxHybridPoolObjectMapperCustomizer();
    }

    @Override
    public VertxHybridPoolObjectMapperCustomizer create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            // Unchecked failures pass through untouched; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public VertxHybridPoolObjectMapperCustomizer get(CreationalContext context) {
        VertxHybridPoolObjectMapperCustomizer instance = create(context);
        // The cast throws ClassCastException for any other CreationalContext type. When no
        // dependents are recorded, the new instance is returned without being linked to a parent
        // context.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, context);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return VertxHybridPoolObjectMapperCustomizer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on the identifier string alone, so two descriptor objects with the same
        // identifier compare equal.
        return other == this || (other instanceof InjectableBean
                && getIdentifier().equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        return -375292934;
    }

    @Override
    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
