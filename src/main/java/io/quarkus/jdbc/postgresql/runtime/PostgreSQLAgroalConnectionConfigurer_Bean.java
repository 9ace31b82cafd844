/*
 * Registers PostgreSQLAgroalConnectionConfigurer as an application-scoped bean with the Any
 * qualifier and a JdbcDriver qualifier of "postgresql", under three bean types. Lookups through
 * get(CreationalContext) receive one shared client proxy, built lazily, while create builds the
 * real instance that the scope's context stores. The bean and its proxy share one identifier
 * string, which the proxy uses to find this bean in the container.
 */
package io.quarkus.jdbc.postgresql.runtime;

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

public class PostgreSQLAgroalConnectionConfigurer_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Volatile so a proxy written by one thread is visible to others; two threads racing on first
     * use may each build one, and the last write is kept.
     */
    private volatile PostgreSQLAgroalConnectionConfigurer_ClientProxy proxy;

    private PostgreSQLAgroalConnectionConfigurer_ClientProxy proxy()
    {
        // Reads the volatile field once so the null check and the return see the same value.
        PostgreSQLAgroalConnectionConfigurer_ClientProxy p = proxy;
        if (p == null)
        {
            p = new PostgreSQLAgroalConnectionConfigurer_ClientProxy("bpC3m57_wcOmJxPtpxa4MZfCqIo");
            proxy = p;
        }
        return p;
    }

    public PostgreSQLAgroalConnectionConfigurer_Bean()
    {
        try
        {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Passing false to Class.forName loads each type through the context class loader
            // without running its static initializers.
            this.types = Sets.of(Class.forName("io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer", false, contextClassLoader), Object.class, Class.forName("io.quarkus.agroal.runtime.AgroalConnectionConfigurer", false, contextClassLoader));
            this.qualifiers = Sets.of(Any.Literal.INSTANCE, new JdbcDriver_ArcAnnotationLiteral("postgresql"));
        }
        catch (Throwable e)
        {
            // A loading failure such as ClassNotFoundException escapes as is, though the
            // constructor declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    public String getIdentifier()
    {
        return "bpC3m57_wcOmJxPtpxa4MZfCqIo";
    }

    public Object get()
    {
        return this;
    }

    private PostgreSQLAgroalConnectionConfigurer doCreate(CreationalContext context)
    {
        return new PostgreSQLAgroalConnectionConfigurer();
    }

    @Override
    public PostgreSQLAgroalConnectionConfigurer create(CreationalContext context)
    {
        try
        {
            return doCreate(context);
        }
        catch (Exception e)
        {
            // Runtime exceptions pass through unchanged; only checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException)
            {
                throw (RuntimeException)e;
            }

            throw new CreationException(e);
        }
    }

    public PostgreSQLAgroalConnectionConfigurer get(CreationalContext context)
    {
        // Ignores the context and returns the shared proxy, never a new instance.
        return this.proxy();
    }

    public Set getTypes()
    {
        return this.types;
    }

    public Class getScope()
    {
        return ApplicationScoped.class;
    }

    public Set getQualifiers()
    {
        return this.qualifiers;
    }

    public Class getBeanClass()
    {
        return PostgreSQLAgroalConnectionConfigurer.class;
    }

    public boolean isSuppressed()
    {
        return false;
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o != null)
        {
            // Equality rests on the identifier alone, so any InjectableBean reporting the same
            // identifier counts as equal.
            return o instanceof InjectableBean ? "bpC3m57_wcOmJxPtpxa4MZfCqIo".equals(((InjectableBean)o).getIdentifier()) : false;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // A fixed constant, so the hash never depends on instance state.
        return -1954904024;
    }

    public String toString()
    {
        return Beans.toString(this);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
