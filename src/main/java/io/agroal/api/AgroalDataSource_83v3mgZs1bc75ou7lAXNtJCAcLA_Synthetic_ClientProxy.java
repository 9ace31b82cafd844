/*
 * Forwards each overridden data source method, plus toString, to a contextual instance taken from
 * the Arc container instead of holding a data source itself. The constructor looks up the bean by
 * identifier and picks a context for the bean's scope. Every later call goes through delegate(),
 * which asks ClientProxies for the instance from that context at call time. The proxy's only state
 * is the bean and context references, fixed at construction.
 */
package io.agroal.api;

import io.agroal.api.configuration.AgroalDataSourceConfiguration;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ConnectionBuilder;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.ShardingKeyBuilder;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class is a client proxy for a bean available in the {@code Arc} container. The returned bean instance
 * is obtained from the application context related to the bean.
 */
public class AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_ClientProxy implements ClientProxy, AgroalDataSource {
    /**
     * Resolved once, in the constructor, from the identifier string; arc_bean hands this exact
     * object back.
     */
    private final InjectableBean bean;
    /**
     * The first context the container lists for the bean's scope; any further contexts for that
     * scope are ignored.
     */
    private final InjectableContext context;

    public AgroalDataSource_83v3mgZs1bc75ou7lAXNtJCAcLA_Synthetic_ClientProxy(String str) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(str);
        this.bean = bean;
        // get(0) on an empty list throws IndexOutOfBoundsException, so the proxy cannot be built
        // when no context is registered for the scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private AgroalDataSource delegate() {
        // Called anew by every forwarding method, so no instance is cached here: each call reaches
        // whatever the context holds at that moment. The cast requires the bean's instance to
        // implement AgroalDataSource.
        return (AgroalDataSource) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override // io.quarkus.arc.ClientProxy
    public Object arc_contextualInstance() {
        // Hands out the underlying instance, not this proxy, so a caller can reach the real object
        // behind it.
        return delegate();
    }
    @Override // io.quarkus.arc.ClientProxy
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public Connection getConnection() throws SQLException {
        return delegate().getConnection();
    }

    @Override
    public void flush(AgroalDataSource.FlushMode flushMode) {
        delegate().flush(flushMode);
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        return delegate().getParentLogger();
    }

    @Override
    public ConnectionBuilder createConnectionBuilder() throws SQLException {
        return delegate().createConnectionBuilder();
    }

    @Override
    public PrintWriter getLogWriter() throws SQLException {
        return delegate().getLogWriter();
    }

    @Override
    public AgroalDataSourceConfiguration getConfiguration() {
        return delegate().getConfiguration();
    }

    @Override
    public void setLogWriter(PrintWriter printWriter) throws SQLException {
        delegate().setLogWriter(printWriter);
    }

    @Override
    public ShardingKeyBuilder createShardingKeyBuilder() throws SQLException {
        return delegate().createShardingKeyBuilder();
    }

    @Override
    public List<AgroalPoolInterceptor> getPoolInterceptors() {
        return delegate().getPoolInterceptors();
    }

    @Override
    public AgroalDataSourceMetrics getMetrics() {
        return delegate().getMetrics();
    }

    @Override
    public <T> T unwrap(Class<T> cls) throws SQLException {
        // The cast is unchecked and erased at runtime; the delegate's own unwrap decides what is
        // returned or thrown.
        return (T) delegate().unwrap(cls);
    }

    @Override
    public int getLoginTimeout() throws SQLException {
        return delegate().getLoginTimeout();
    }

    @Override
    public void setLoginTimeout(int value) throws SQLException {
        delegate().setLoginTimeout(value);
    }

    @Override
    public Connection getConnection(String user, String password) throws SQLException {
        return delegate().getConnection(user, password);
    }

    @Override
    public void setPoolInterceptors(Collection<? extends AgroalPoolInterceptor> collection) {
        delegate().setPoolInterceptors(collection);
    }

    @Override
    public void close() {
        // Acts on the instance held by the context; the proxy itself has nothing to release.
        delegate().close();
    }

    @Override
    public boolean isWrapperFor(Class<?> cls) throws SQLException {
        return delegate().isWrapperFor(cls);
    }

    @Override
    public String toString() {
        // Printing the proxy needs a context lookup and shows the underlying instance's text, not
        // a proxy description.
        return delegate().toString();
    }

    @Override
    public boolean isHealthy(boolean z) throws SQLException {
        return delegate().isHealthy(z);
    }
}
