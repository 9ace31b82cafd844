/*
 * Registers the H2 connection configurer as an application-scoped bean with the Any qualifier and
 * a JdbcDriver qualifier of h2. Callers of get(context) never receive the real object. Instead
 * they get one shared client proxy, which proxy() builds lazily from this bean's own identifier.
 * create and doCreate build the real H2AgroalConnectionConfigurer, and the proxy reaches that
 * instance through the application-scoped context whenever one of its methods is called.
 */
package io.quarkus.jdbc.h2.runtime;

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

public class H2AgroalConnectionConfigurer_Bean
        implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;

    /**
     * Volatile, so a proxy written by one thread is visible to other threads with its final fields
     * already set.
     */
    private volatile H2AgroalConnectionConfigurer_ClientProxy proxy;

    private H2AgroalConnectionConfigurer_ClientProxy proxy() {
        // The field is read once into a local, so the null check and the return see the same
        // value. Concurrent first calls may each build a proxy, and the field keeps whichever
        // write lands last.
        H2AgroalConnectionConfigurer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // This identifier must equal getIdentifier, because the proxy looks this bean up in
            // the container by it.
            proxy = new H2AgroalConnectionConfigurer_ClientProxy("3z_CBb10M2q5hHGU0e4WYwH3wuQ");
            this.proxy = proxy;
        }
        return proxy;
    }

    public H2AgroalConnectionConfigurer_Bean() {
        try {
            final ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.quarkus.jdbc.h2.runtime.H2AgroalConnectionConfigurer", false, tccl),
                    Object.class,
                    Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false, tccl));
            // Besides Any, the bean carries JdbcDriver with value h2. An injection point that
            // requires JdbcDriver must name h2 to match this bean rather than the mariadb one.
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new JdbcDriver_ArcAnnotationLiteral("h2"));
        } catch (Throwable t) {
            // A checked ClassNotFoundException from Class.forName leaves unchanged through
            // rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "3z_CBb10M2q5hHGU0e4WYwH3wuQ";
    }

    @Override
    public Object get() {
        return this;
    }

    private H2AgroalConnectionConfigurer doCreate(CreationalContext context) {
        return new H2AgroalConnectionConfigurer();
    }

    @Override
    public H2AgroalConnectionConfigurer create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            // Runtime exceptions propagate as they are; only checked exceptions become a
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public H2AgroalConnectionConfigurer get(CreationalContext context) {
        // Hands out the proxy rather than calling create, so every caller shares one object whose
        // calls reach the current application-scoped instance.
        return proxy();
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return H2AgroalConnectionConfigurer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Two beans are equal when their identifier strings match, whatever object they are.
        return other == this || (other instanceof InjectableBean
                && getIdentifier().equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        return -69470319;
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
