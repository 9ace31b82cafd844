/*
 * Describes to the ArC container one application-scoped bean of MsSQLAgroalConnectionConfigurer,
 * qualified by @Any and JdbcDriver("mssql"). The constructor resolves the bean types through the
 * thread context class loader. The container matches injection points against getTypes,
 * getQualifiers and getScope. create builds the real instance with the no-arg constructor.
 * get(CreationalContext) returns a lazily built client proxy that looks the real instance up by
 * the bean identifier. Equality rests on that fixed identifier.
 */
package io.quarkus.jdbc.mssql.runtime;

import io.quarkus.agroal.runtime.JdbcDriver_ArcAnnotationLiteral;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

/**
 * GENERATED BEAN
 * 
 * @ApplicationScoped
 * @JdbcDriver("mssql")
 */
public class MsSQLAgroalConnectionConfigurer_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types this bean satisfies (Object, AgroalConnectionConfigurer and the concrete
     * configurer), fixed once in the constructor.
     */
    private final Set types;
    private final Set qualifiers;

    /**
     * volatile so that a proxy published by one thread is visible to other threads reading the
     * field.
     */
    private volatile io.quarkus.jdbc.mssql.runtime.MsSQLAgroalConnectionConfigurer_ClientProxy proxy;

    private MsSQLAgroalConnectionConfigurer_ClientProxy proxy() {
        // Reads the field once into a local so the null check and the return see the same value.
        MsSQLAgroalConnectionConfigurer_ClientProxy proxy = this.proxy;

        if (proxy == null) {
            // The proxy resolves this bean from the container by identifier, so the container must
            // already hold this bean when get is first called.
            proxy = new MsSQLAgroalConnectionConfigurer_ClientProxy("q9ThJ0shGTnLv2BJ6EjSVqAehtc"); // Identifier
            this.proxy = proxy;
        }
        return proxy;
    }

    public MsSQLAgroalConnectionConfigurer_Bean() {
        try {
            // forName with initialize=false loads the classes without running their static
            // initializers. The context loader resolves them in the application's class loader.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            types = Sets.of(Object.class,
                    Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false, cl),
                    Class.forName("io.quarkus.jdbc.mssql.runtime.MsSQLAgroalConnectionConfigurer", false, cl));
            qualifiers = Sets.of(Any.Literal.INSTANCE,
                    new JdbcDriver_ArcAnnotationLiteral("mssql"));
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked ClassNotFoundException leave the constructor without a
            // throws clause, and the throw tells the compiler no normal path leaves the final
            // fields unassigned.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        // Must equal the string passed to the proxy and compared in equals.
        return "q9ThJ0shGTnLv2BJ6EjSVqAehtc";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * The creational context is ignored because the configurer is built with no dependencies.
     */
    private MsSQLAgroalConnectionConfigurer doCreate(CreationalContext creationalContext) {
        return new MsSQLAgroalConnectionConfigurer();
    }

    @Override
    public MsSQLAgroalConnectionConfigurer create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception ex) {
            // Unchecked exceptions pass through unchanged, and checked ones are wrapped in
            // CreationException, so callers only see unchecked failures.
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            }
            throw new CreationException(ex);
        }
    }

    @Override
    public MsSQLAgroalConnectionConfigurer get(CreationalContext creationalContext) {
        // Hands out the shared proxy, not a new instance. The real instance is fetched from the
        // application context each time a proxied method runs.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return MsSQLAgroalConnectionConfigurer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Any InjectableBean that reports the same identifier counts as equal, even if it is a
        // different object.
        return this == other
                || (other instanceof InjectableBean
                        && "q9ThJ0shGTnLv2BJ6EjSVqAehtc".equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        // A fixed constant, so the hash never depends on any field.
        return 718665754;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as it is.
        throw (T) thrown;
    }

}
