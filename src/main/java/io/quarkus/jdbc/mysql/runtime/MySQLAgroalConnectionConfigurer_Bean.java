/*
 * Registers with the ArC container one application-scoped bean of MySQLAgroalConnectionConfigurer,
 * qualified by @Any and JdbcDriver("mysql"). Its bean types are loaded through the thread context
 * class loader when the bean is constructed. The container reads getTypes, getQualifiers and
 * getScope to match injection points. create makes the real configurer with its no-arg
 * constructor, while get(CreationalContext) returns a client proxy built on first use. Equality is
 * decided by the fixed identifier string.
 */
package io.quarkus.jdbc.mysql.runtime;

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
 * @JdbcDriver("mysql")
 */
public class MySQLAgroalConnectionConfigurer_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * The configurer class, Object and AgroalConnectionConfigurer. The order differs from the
     * mssql bean, but as a set it matches by membership only.
     */
    private final Set types;
    /**
     * The JdbcDriver("mysql") literal is what ties this bean to the mysql driver when injection
     * points are resolved.
     */
    private final Set qualifiers;

    /**
     * volatile so that other threads reading the field see the proxy once it is written.
     */
    private volatile io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer_ClientProxy proxy;

    private MySQLAgroalConnectionConfigurer_ClientProxy proxy() {
        // A single read of the field, so the check and the return use one value.
        MySQLAgroalConnectionConfigurer_ClientProxy proxy = this.proxy;

        if (proxy == null) {
            // The identifier must be known to the container before this runs, since the proxy
            // constructor looks the bean up with it.
            proxy = new MySQLAgroalConnectionConfigurer_ClientProxy("QpIpAbMezzgmZvuSzmB6zknKZok"); // Identifier
            this.proxy = proxy;
        }
        return proxy;
    }

    public MySQLAgroalConnectionConfigurer_Bean() {
        try {
            // Loading with initialize=false avoids static initializers, and the context loader
            // resolves the classes in the application's loader.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            types = Sets.of(Class.forName("io.quarkus.jdbc.mysql.runtime.MySQLAgroalConnectionConfigurer", false, cl),
                    Object.class,
                    Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false, cl));
            qualifiers = Sets.of(Any.Literal.INSTANCE,
                    new JdbcDriver_ArcAnnotationLiteral("mysql"));
        } catch (Throwable undeclared$) {
            // Re-throws a checked lookup failure from forName unchanged, with no throws clause on
            // the constructor.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public String getIdentifier() {
        // Shared by the proxy lookup and equals; all three must stay the same string.
        return "QpIpAbMezzgmZvuSzmB6zknKZok";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * No dependencies are injected, so the creational context goes unused.
     */
    private MySQLAgroalConnectionConfigurer doCreate(CreationalContext creationalContext) {
        return new MySQLAgroalConnectionConfigurer();
    }

    @Override
    public MySQLAgroalConnectionConfigurer create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception ex) {
            // Runtime exceptions propagate as they are, and any checked exception becomes a
            // CreationException.
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            }
            throw new CreationException(ex);
        }
    }

    @Override
    public MySQLAgroalConnectionConfigurer get(CreationalContext creationalContext) {
        // Returns the proxy, never a fresh instance. The actual configurer comes from the
        // application context when a proxied method is called.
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
        return MySQLAgroalConnectionConfigurer.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to itself, or to any InjectableBean reporting this identifier.
        return this == other
                || (other instanceof InjectableBean
                        && "QpIpAbMezzgmZvuSzmB6zknKZok".equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        // Constant regardless of state.
        return -658525438;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast lets any Throwable escape while the method declares only T.
        throw (T) thrown;
    }

}
