/*
 * Describes to the ArC container an application-scoped bean for OracleAgroalConnectionConfigurer.
 * The bean is exposed under its own type, AgroalConnectionConfigurer and Object, and is qualified
 * by Any and a JdbcDriver literal of "oracle". The constructor resolves the type and qualifier
 * sets once. create builds a plain instance, while get(CreationalContext) hands out a single
 * lazily built client proxy that looks up the contextual instance on each call. Equality rests
 * only on the identifier string, so the bean compares equal to any InjectableBean that reports the
 * same one.
 */
package io.quarkus.jdbc.oracle.runtime;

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

public class OracleAgroalConnectionConfigurer_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile so a proxy written by one thread is seen fully built by others; two threads racing
     * on a null value may each build one, and the later write stays.
     */
    private volatile OracleAgroalConnectionConfigurer_ClientProxy proxy;

    private OracleAgroalConnectionConfigurer_ClientProxy proxy() {
        // Read once into a local so the null check and the returned value refer to the same field
        // read.
        OracleAgroalConnectionConfigurer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OracleAgroalConnectionConfigurer_ClientProxy("OxREsa3GlxmBcTd-CE3FTUTI3AU");
            this.proxy = proxy;
        }
        return proxy;
    }

    public OracleAgroalConnectionConfigurer_Bean() {
        try {
            // Classes are loaded by name through the context class loader without running their
            // static initializers; a failed lookup escapes unchecked through rethrow$.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Types
            Set types = ((Set) (Sets.of(Class.forName("io.quarkus.jdbc.oracle.runtime.OracleAgroalConnectionConfigurer", false,
                    classLoader), Object.class, Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false,
                            classLoader))));
            this.types = types;
            // Qualifiers
            Set qualifiers = ((Set) (Sets.of(Any.Literal.INSTANCE, new JdbcDriver_ArcAnnotationLiteral("oracle"))));
            this.qualifiers = qualifiers;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String getIdentifier() {
        return "OxREsa3GlxmBcTd-CE3FTUTI3AU";
    }

    /**
     * As a Supplier, the bean yields itself rather than an instance.
     */
    public Object get() {
        return this;
    }

    private OracleAgroalConnectionConfigurer doCreate(CreationalContext creationalContext) {
        return new OracleAgroalConnectionConfigurer();
    }

    /**
     * Runtime exceptions pass through as they are; any checked exception from doCreate is wrapped
     * in a CreationException.
     */
    public OracleAgroalConnectionConfigurer create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception wrapped) {
            if (wrapped instanceof RuntimeException) {
                throw (RuntimeException) wrapped;
            }
            throw new CreationException((Throwable) wrapped);
        }
    }

    /**
     * Returns the shared proxy rather than a new instance; the context argument is ignored.
     */
    public OracleAgroalConnectionConfigurer get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getBeanClass() {
        return OracleAgroalConnectionConfigurer.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other instanceof InjectableBean) {
            return "OxREsa3GlxmBcTd-CE3FTUTI3AU".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1535426179;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

}
