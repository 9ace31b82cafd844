/*
 * Registers the MariaDB connection configurer as an application-scoped bean with the Any qualifier
 * and a JdbcDriver qualifier of mariadb. get(context) always answers with one shared client proxy,
 * built on first use from this bean's identifier, rather than with a real instance. The real
 * MariaDBAgroalConnectionConfigurer comes from create and doCreate, and the proxy reaches it
 * through the application-scoped context on each method call.
 */
package io.quarkus.jdbc.mariadb.runtime;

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

public class MariaDBAgroalConnectionConfigurer_Bean
        implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;

    /**
     * Volatile, so once one thread stores the proxy, other threads see it along with its final
     * fields.
     */
    private volatile MariaDBAgroalConnectionConfigurer_ClientProxy proxy;

    private MariaDBAgroalConnectionConfigurer_ClientProxy proxy() {
        // Copying the field into a local keeps the check and the return consistent. Two threads
        // arriving first may both construct a proxy, and the field ends up holding the last one
        // written.
        MariaDBAgroalConnectionConfigurer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // Must match the string from getIdentifier, since the proxy resolves this bean in the
            // container by that identifier.
            proxy = new MariaDBAgroalConnectionConfigurer_ClientProxy("HkPASDAzYw_kpHMcsFJtkVMHPSY");
            this.proxy = proxy;
        }
        return proxy;
    }

    public MariaDBAgroalConnectionConfigurer_Bean() {
        try {
            final ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.types = Sets.of(Class.forName("io.quarkus.jdbc.mariadb.runtime.MariaDBAgroalConnectionConfigurer", false, tccl),
                    Object.class,
                    Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false, tccl));
            // The JdbcDriver literal carries mariadb, so an injection point requiring JdbcDriver
            // must ask for mariadb to match this bean and not the h2 one.
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new JdbcDriver_ArcAnnotationLiteral("mariadb"));
        } catch (Throwable t) {
            // ClassNotFoundException from Class.forName is checked; rethrow lets it escape
            // unchanged from a constructor that declares none.
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "HkPASDAzYw_kpHMcsFJtkVMHPSY";
    }

    @Override
    public Object get() {
        return this;
    }

    private MariaDBAgroalConnectionConfigurer doCreate(CreationalContext context) {
        return new MariaDBAgroalConnectionConfigurer();
    }

    @Override
    public MariaDBAgroalConnectionConfigurer create(CreationalContext context) {
        try {
            return doCreate(context);
        } catch (Exception e) {
            // Runtime exceptions escape unchanged; a checked exception is wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public MariaDBAgroalConnectionConfigurer get(CreationalContext context) {
        // Never calls create directly; callers share the proxy, whose calls reach the current
        // application-scoped instance.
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
        return MariaDBAgroalConnectionConfigurer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Identity falls back to the identifier string, so any InjectableBean with the same
        // identifier counts as equal.
        return other == this || (other instanceof InjectableBean
                && getIdentifier().equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        return -2076897123;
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
