/*
 * Implements SessionFactory by forwarding each call to the instance found through
 * ClientProxies.getApplicationScopedDelegate at the moment of the call. The constructor captures
 * the bean and the first context registered for its scope. After that, every method resolves the
 * delegate, passes its arguments unchanged and returns the delegate's result. Sessions, graphs,
 * builders and other objects therefore come from the delegate directly and are not wrapped in
 * proxies. Callback-style methods such as inTransaction and fromSession hand the caller's function
 * to the delegate, which runs it.
 */
package org.hibernate;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.persistence.EntityGraph;
import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceUnitTransactionType;
import jakarta.persistence.PersistenceUnitUtil;
import jakarta.persistence.Query;
import jakarta.persistence.SynchronizationType;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.TypedQueryReference;
import jakarta.persistence.metamodel.Metamodel;

import java.sql.Connection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.naming.NamingException;
import javax.naming.Reference;

import org.hibernate.boot.spi.SessionFactoryOptions;
import org.hibernate.engine.spi.FilterDefinition;
import org.hibernate.graph.RootGraph;
import org.hibernate.query.criteria.HibernateCriteriaBuilder;
import org.hibernate.relational.SchemaManager;
import org.hibernate.stat.Statistics;

public class SessionFactory_h09mFmiY_KAsX_IQMynvtRNeLg0_Synthetic_ClientProxy implements ClientProxy, SessionFactory {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * An identifier the container does not know leaves bean null, and getScope throws a
     * NullPointerException. An empty context list for the scope makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public SessionFactory_h09mFmiY_KAsX_IQMynvtRNeLg0_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Every method repeats this lookup instead of keeping the instance, so the proxy never holds a
     * reference to a factory that the context has replaced.
     */
    private SessionFactory delegate() {
        return (SessionFactory) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    /**
     * Returns the factory behind the proxy, for callers that need the real object rather than the
     * forwarding wrapper.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public <T> void addNamedEntityGraph(String arg0, EntityGraph<T> arg1) {
        delegate().addNamedEntityGraph(arg0, arg1);
    }

    @Override
    public void addNamedQuery(String arg0, Query arg1) {
        delegate().addNamedQuery(arg0, arg1);
    }

    @Override
    public <R> TypedQueryReference<R> addNamedQuery(String arg0, TypedQuery<R> arg1) {
        return delegate().addNamedQuery(arg0, arg1);
    }

    /**
     * The function receives the EntityManager that the delegate supplies. Its result and any
     * exception it throws return through the proxy unchanged.
     */
    @Override
    public <R> R callInTransaction(Function<EntityManager, R> arg0) {
        return delegate().callInTransaction(arg0);
    }

    /**
     * Close is forwarded to the shared instance in the context, so closing through this proxy
     * affects every holder of a proxy for the same bean. The proxy keeps no closed flag of its
     * own.
     */
    @Override
    public void close() throws HibernateException {
        delegate().close();
    }

    @Override
    public boolean containsFetchProfileDefinition(String arg0) {
        return delegate().containsFetchProfileDefinition(arg0);
    }

    @Override
    public <T> RootGraph<T> createEntityGraph(Class<T> arg0) {
        return delegate().createEntityGraph(arg0);
    }

    /**
     * These overloads return Hibernate's Session type, narrowing the EntityManager result, and
     * pass the synchronization type and property map through as given.
     */
    @Override
    public Session createEntityManager() {
        return delegate().createEntityManager();
    }

    @Override
    public Session createEntityManager(SynchronizationType arg0, Map<?, ?> arg1) {
        return delegate().createEntityManager(arg0, arg1);
    }

    @Override
    public Session createEntityManager(SynchronizationType arg0) {
        return delegate().createEntityManager(arg0);
    }

    @Override
    public Session createEntityManager(Map<?, ?> arg0) {
        return delegate().createEntityManager(arg0);
    }

    @Override
    public RootGraph<Map<String, ?>> createGraphForDynamicEntity(String arg0) {
        return delegate().createGraphForDynamicEntity(arg0);
    }

    @Override
    public RootGraph<?> findEntityGraphByName(String arg0) {
        return delegate().findEntityGraphByName(arg0);
    }

    @Override
    public <T> List<EntityGraph<? super T>> findEntityGraphsByType(Class<T> arg0) {
        return delegate().findEntityGraphsByType(arg0);
    }

    /**
     * The from methods return the function's value, while the in and run methods take a Consumer
     * and return nothing. In both cases the proxy only forwards the lambda.
     */
    @Override
    public <R> R fromSession(Function<? super Session, R> arg0) {
        return delegate().fromSession(arg0);
    }

    @Override
    public <R> R fromStatelessSession(Function<? super StatelessSession, R> arg0) {
        return delegate().fromStatelessSession(arg0);
    }

    @Override
    public <R> R fromStatelessTransaction(Function<? super StatelessSession, R> arg0) {
        return delegate().fromStatelessTransaction(arg0);
    }

    @Override
    public <R> R fromTransaction(Function<? super Session, R> arg0) {
        return delegate().fromTransaction(arg0);
    }

    /**
     * Returns what the delegate's getCache returns; the proxy does not substitute its own Cache
     * wrapper.
     */
    @Override
    public Cache getCache() {
        return delegate().getCache();
    }

    @Override
    public HibernateCriteriaBuilder getCriteriaBuilder() {
        return delegate().getCriteriaBuilder();
    }

    /**
     * Whether a current session exists is decided entirely by the delegate; a HibernateException
     * it throws passes straight through.
     */
    @Override
    public Session getCurrentSession() throws HibernateException {
        return delegate().getCurrentSession();
    }

    @Override
    public Set<String> getDefinedFetchProfileNames() {
        return delegate().getDefinedFetchProfileNames();
    }

    @Override
    public Set<String> getDefinedFilterNames() {
        return delegate().getDefinedFilterNames();
    }

    @Override
    public FilterDefinition getFilterDefinition(String arg0) throws HibernateException {
        return delegate().getFilterDefinition(arg0);
    }

    @Override
    public String getJndiName() {
        return delegate().getJndiName();
    }

    @Override
    public Metamodel getMetamodel() {
        return delegate().getMetamodel();
    }

    @Override
    public String getName() {
        return delegate().getName();
    }

    @Override
    public <E> Map<String, EntityGraph<? extends E>> getNamedEntityGraphs(Class<E> arg0) {
        return delegate().getNamedEntityGraphs(arg0);
    }

    @Override
    public <R> Map<String, TypedQueryReference<R>> getNamedQueries(Class<R> arg0) {
        return delegate().getNamedQueries(arg0);
    }

    @Override
    public PersistenceUnitUtil getPersistenceUnitUtil() {
        return delegate().getPersistenceUnitUtil();
    }

    @Override
    public Map<String, Object> getProperties() {
        return delegate().getProperties();
    }

    /**
     * NamingException is checked and declared here, so it reaches callers as thrown by the
     * delegate.
     */
    @Override
    public Reference getReference() throws NamingException {
        return delegate().getReference();
    }

    @Override
    public SchemaManager getSchemaManager() {
        return delegate().getSchemaManager();
    }

    @Override
    public SessionFactoryOptions getSessionFactoryOptions() {
        return delegate().getSessionFactoryOptions();
    }

    @Override
    public Statistics getStatistics() {
        return delegate().getStatistics();
    }

    @Override
    public PersistenceUnitTransactionType getTransactionType() {
        return delegate().getTransactionType();
    }

    @Override
    public void inSession(Consumer<? super Session> arg0) {
        delegate().inSession(arg0);
    }

    @Override
    public void inStatelessSession(Consumer<? super StatelessSession> arg0) {
        delegate().inStatelessSession(arg0);
    }

    @Override
    public void inStatelessTransaction(Consumer<? super StatelessSession> arg0) {
        delegate().inStatelessTransaction(arg0);
    }

    @Override
    public void inTransaction(Consumer<? super Session> arg0) {
        delegate().inTransaction(arg0);
    }

    /**
     * isClosed and isOpen are answered by the resolved instance each time, so they reflect close
     * calls made through any other reference to it.
     */
    @Override
    public boolean isClosed() {
        return delegate().isClosed();
    }

    @Override
    public boolean isOpen() {
        return delegate().isOpen();
    }

    /**
     * Each openSession and openStatelessSession call is forwarded. The caller owns the session
     * that comes back and must close it; the proxy keeps no track of it.
     */
    @Override
    public Session openSession() throws HibernateException {
        return delegate().openSession();
    }

    @Override
    public StatelessSession openStatelessSession() {
        return delegate().openStatelessSession();
    }

    @Override
    public StatelessSession openStatelessSession(Connection arg0) {
        return delegate().openStatelessSession(arg0);
    }

    /**
     * The three parseEntityGraph forms name the root by Class, by String, or not at all. The
     * CharSequence text goes to the delegate unparsed.
     */
    @Override
    public <T> RootGraph<T> parseEntityGraph(Class<T> arg0, CharSequence arg1) {
        return delegate().parseEntityGraph(arg0, arg1);
    }

    @Override
    public <T> RootGraph<T> parseEntityGraph(String arg0, CharSequence arg1) {
        return delegate().parseEntityGraph(arg0, arg1);
    }

    @Override
    public <T> RootGraph<T> parseEntityGraph(CharSequence arg0) {
        return delegate().parseEntityGraph(arg0);
    }

    @Override
    public void runInTransaction(Consumer<EntityManager> arg0) {
        delegate().runInTransaction(arg0);
    }

    /**
     * The requested type is checked by the delegate, against the underlying factory rather than
     * this proxy.
     */
    @Override
    public <T> T unwrap(Class<T> arg0) {
        return delegate().unwrap(arg0);
    }

    @Override
    public SessionBuilder withOptions() {
        return delegate().withOptions();
    }

    @Override
    public StatelessSessionBuilder withStatelessOptions() {
        return delegate().withStatelessOptions();
    }

    /**
     * Only toString is forwarded among the Object methods; equals and hashCode are not overridden
     * here and so compare the proxy object.
     */
    @Override
    public String toString() {
        return delegate().toString();
    }
}
