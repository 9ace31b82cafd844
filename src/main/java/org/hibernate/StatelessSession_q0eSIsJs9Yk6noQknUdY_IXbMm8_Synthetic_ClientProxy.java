/*
 * Forwards each StatelessSession method it implements to an instance looked up afresh on every
 * call, using a bean and its scope's context that are both fixed when the proxy is built from a
 * bean identifier. No session is stored in the proxy. delegate() is the one path from each method
 * to the real session, so state such as batch size, cache mode, enabled filters or a begun
 * transaction lives on whatever instance the context returns. Arguments and results pass through
 * unchanged, apart from unchecked casts on a few generic results. The two ClientProxy methods
 * expose the bean and the instance currently resolved.
 */
package org.hibernate;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.persistence.EntityGraph;
import jakarta.persistence.criteria.CriteriaDelete;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.CriteriaUpdate;

import java.util.List;

import org.hibernate.graph.GraphSemantic;
import org.hibernate.graph.RootGraph;
import org.hibernate.jdbc.ReturningWork;
import org.hibernate.jdbc.Work;
import org.hibernate.procedure.ProcedureCall;
import org.hibernate.query.MutationQuery;
import org.hibernate.query.NativeQuery;
import org.hibernate.query.Query;
import org.hibernate.query.SelectionQuery;
import org.hibernate.query.criteria.HibernateCriteriaBuilder;
import org.hibernate.query.criteria.JpaCriteriaInsertSelect;

/**
 * Covers the raw InjectableBean cast in the constructor and the (T) casts on generic results,
 * which erasure keeps the compiler from checking.
 */
@SuppressWarnings("unchecked")
public class StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_ClientProxy implements ClientProxy, StatelessSession {

    /**
     * Resolved once from the identifier; its scope selects the context, and it is the key handed
     * to that context on every lookup.
     */
    private final InjectableBean<StatelessSession> bean;

    /**
     * First context registered for the bean's scope, kept for the proxy's whole life; instances
     * are fetched from it on demand and never cached in this class.
     */
    private final InjectableContext context;

    /**
     * The identifier must name a bean known to the container, because bean.getScope() is read
     * immediately; if the scope yields no context, get(0) fails and no proxy is built.
     */
    public StatelessSession_q0eSIsJs9Yk6noQknUdY_IXbMm8_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        bean = (InjectableBean) container.bean(beanIdentifier);
        context = container.getContexts(bean.getScope())
                .get(0);
    }

    /**
     * Runs for every forwarded call, so two consecutive calls reach the same session only if the
     * context hands back the same instance both times.
     */
    private StatelessSession delegate() {
        return ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Returns the resolved instance rather than the proxy, letting callers unwrap to the real
     * session; it costs a lookup like any other method.
     */
    public Object arc_contextualInstance() {
        return delegate();
    }

    /**
     * Needs no context lookup, unlike every forwarding method; it returns the bean captured in the
     * constructor.
     */
    public InjectableBean arc_bean() {
        return bean;
    }

    public boolean isConnected() {
        return delegate().isConnected();
    }

    /**
     * The value, null included, is handed over unchanged; the setting belongs to the resolved
     * instance, not to the proxy.
     */
    public void setJdbcBatchSize(Integer jdbcBatchSize) {
        delegate().setJdbcBatchSize(jdbcBatchSize);
    }

    public <R> SelectionQuery<R> createNamedSelectionQuery(String name, Class<R> resultType) {
        return delegate().createNamedSelectionQuery(name, resultType);
    }

    public Object insert(Object entity) {
        return delegate().insert(entity);
    }

    /**
     * The array is passed by reference without copying; a same-named overload takes result class
     * names as String[] instead.
     */
    public ProcedureCall createStoredProcedureCall(String procedureName, Class[] resultClasses) {
        return delegate().createStoredProcedureCall(procedureName, resultClasses);
    }

    public ProcedureCall getNamedProcedureCall(String name) {
        return delegate().getNamedProcedureCall(name);
    }

    public <T> T get(Class<T> entityType, Object id, LockMode lockMode) {
        return delegate().get(entityType, id, lockMode);
    }

    public <R> NativeQuery<R> createNativeQuery(String sqlString, String resultSetMapping, Class<R> resultType) {
        return delegate().createNativeQuery(sqlString, resultSetMapping, resultType);
    }

    public String getTenantIdentifier() {
        return delegate().getTenantIdentifier();
    }

    public void update(Object entity) {
        delegate().update(entity);
    }

    public MutationQuery createMutationQuery(CriteriaUpdate updateQuery) {
        return delegate().createMutationQuery(updateQuery);
    }

    public void update(String entityName, Object entity) {
        delegate().update(entityName, entity);
    }

    public SelectionQuery<?> createNamedSelectionQuery(String queryName) {
        return delegate().createNamedSelectionQuery(queryName);
    }

    public void doWork(Work work) throws HibernateException {
        delegate().doWork(work);
    }

    /**
     * toString is the only Object method forwarded; equals and hashCode remain the proxy's own, so
     * printing the proxy shows the session's text and also triggers a lookup.
     */
    public String toString() {
        return delegate().toString();
    }

    public MutationQuery createMutationQuery(String hqlString) {
        return delegate().createMutationQuery(hqlString);
    }

    public RootGraph<?> createEntityGraph(String graphName) {
        return delegate().createEntityGraph(graphName);
    }

    public void fetch(Object association) {
        delegate().fetch(association);
    }

    public <R> Query<R> createQuery(CriteriaQuery<R> criteriaQuery) {
        return delegate().createQuery(criteriaQuery);
    }

    public <R> SelectionQuery<R> createSelectionQuery(CriteriaQuery<R> criteriaQuery) {
        return delegate().createSelectionQuery(criteriaQuery);
    }

    public Query getNamedQuery(String queryName) {
        return delegate().getNamedQuery(queryName);
    }

    public void upsert(String entityName, Object entity) {
        delegate().upsert(entityName, entity);
    }

    public NativeQuery createNativeQuery(String sqlString, String resultSetMapping) {
        return delegate().createNativeQuery(sqlString, resultSetMapping);
    }

    public ProcedureCall createStoredProcedureCall(String procedureName, String[] resultClasses) {
        return delegate().createStoredProcedureCall(procedureName, resultClasses);
    }

    public MutationQuery createMutationQuery(JpaCriteriaInsertSelect insert) {
        return delegate().createMutationQuery(insert);
    }

    public void refresh(Object entity, LockMode lockMode) {
        delegate().refresh(entity, lockMode);
    }

    public <R> Query<R> createQuery(String hqlString, Class<R> resultType) {
        return delegate().createQuery(hqlString, resultType);
    }

    public MutationQuery createNamedMutationQuery(String queryName) {
        return delegate().createNamedMutationQuery(queryName);
    }

    /**
     * The (T) cast is unchecked at run time because of erasure, so a mistyped result would fail
     * with ClassCastException where the caller uses it, not here.
     */
    public <T> T get(Class<T> entityType, Object id) {
        return (T) delegate().get(entityType, id);
    }

    public <R> SelectionQuery<R> createSelectionQuery(String hqlString, Class<R> resultType) {
        return delegate().createSelectionQuery(hqlString, resultType);
    }

    public void joinTransaction() {
        delegate().joinTransaction();
    }

    public Object getTenantIdentifierValue() {
        return delegate().getTenantIdentifierValue();
    }

    public <T> T get(EntityGraph<T> graph, GraphSemantic graphSemantic, Object id, LockMode lockMode) {
        return (T) delegate().get(graph, graphSemantic, id, lockMode);
    }

    public MutationQuery createMutationQuery(CriteriaDelete deleteQuery) {
        return delegate().createMutationQuery(deleteQuery);
    }

    public HibernateCriteriaBuilder getCriteriaBuilder() {
        return delegate().getCriteriaBuilder();
    }

    public ProcedureCall createStoredProcedureQuery(String procedureName, Class[] resultClasses) {
        return delegate().createStoredProcedureQuery(procedureName, resultClasses);
    }

    public boolean isJoinedToTransaction() {
        return delegate().isJoinedToTransaction();
    }

    /**
     * The transaction is begun on the instance resolved for this call; getTransaction and later
     * calls reach it only while delegate() keeps returning that instance.
     */
    public Transaction beginTransaction() {
        return delegate().beginTransaction();
    }

    public Object get(String entityName, Object id) {
        return delegate().get(entityName, id);
    }

    public Object getIdentifier(Object entity) {
        return delegate().getIdentifier(entity);
    }

    public ProcedureCall createNamedStoredProcedureQuery(String name) {
        return delegate().createNamedStoredProcedureQuery(name);
    }

    public <T> T get(EntityGraph<T> graph, GraphSemantic graphSemantic, Object id) {
        return (T) delegate().get(graph, graphSemantic, id);
    }

    public <T> T doReturningWork(ReturningWork<T> work) throws HibernateException {
        // The work's result comes back through the same unchecked cast as the generic get
        // overloads, so a type mismatch shows up only in the caller.
        return (T) delegate().doReturningWork(work);
    }

    public void refresh(String entityName, Object entity, LockMode lockMode) {
        delegate().refresh(entityName, entity, lockMode);
    }

    public <T> List<EntityGraph<? super T>> getEntityGraphs(Class<T> rootType) {
        return delegate().getEntityGraphs(rootType);
    }

    public ProcedureCall createStoredProcedureCall(String procedureName) {
        return delegate().createStoredProcedureCall(procedureName);
    }

    public SessionFactory getFactory() {
        return delegate().getFactory();
    }

    public NativeQuery getNamedNativeQuery(String name) {
        return delegate().getNamedNativeQuery(name);
    }

    public <R> NativeQuery<R> createNativeQuery(String sql, Class<R> resultClass) {
        return delegate().createNativeQuery(sql, resultClass);
    }

    public ProcedureCall createStoredProcedureQuery(String procedureName) {
        return delegate().createStoredProcedureQuery(procedureName);
    }

    public MutationQuery createNativeMutationQuery(String sqlString) {
        return delegate().createNativeMutationQuery(sqlString);
    }

    public void delete(Object entity) {
        delegate().delete(entity);
    }

    public RootGraph<?> getEntityGraph(String graphName) {
        return delegate().getEntityGraph(graphName);
    }

    public Object insert(String entityName, Object object) {
        return delegate().insert(entityName, object);
    }

    /**
     * Reports the state of the instance resolved for this call; the proxy has no open or closed
     * state of its own.
     */
    public boolean isOpen() {
        return delegate().isOpen();
    }

    public NativeQuery getNamedNativeQuery(String queryName, String resultSetMapping) {
        return delegate().getNamedNativeQuery(queryName, resultSetMapping);
    }

    public Query createNamedQuery(String queryName) {
        return delegate().createNamedQuery(queryName);
    }

    public SelectionQuery<?> createSelectionQuery(String hqlString) {
        return delegate().createSelectionQuery(hqlString);
    }

    public NativeQuery createNativeQuery(String sqlString) {
        return delegate().createNativeQuery(sqlString);
    }

    public void refresh(String entityName, Object entity) {
        delegate().refresh(entityName, entity);
    }

    public <R> Query<R> createNamedQuery(String queryName, Class<R> resultType) {
        return delegate().createNamedQuery(queryName, resultType);
    }

    public <T> RootGraph<T> createEntityGraph(Class<T> rootType) {
        return delegate().createEntityGraph(rootType);
    }

    public <T> RootGraph<T> createEntityGraph(Class<T> rootType, String graphName) {
        return delegate().createEntityGraph(rootType, graphName);
    }

    public void refresh(Object entity) {
        delegate().refresh(entity);
    }

    public Integer getJdbcBatchSize() {
        return delegate().getJdbcBatchSize();
    }

    public void delete(String entityName, Object entity) {
        delegate().delete(entityName, entity);
    }

    /**
     * Closes the instance resolved at this moment; the proxy stays usable, and what later calls
     * reach depends on what the context returns next.
     */
    public void close() {
        delegate().close();
    }

    public <R> NativeQuery<R> createNativeQuery(String sqlString, Class<R> resultType, String resultSetMapping) {
        return delegate().createNativeQuery(sqlString, resultType, resultSetMapping);
    }

    public void upsert(Object entity) {
        delegate().upsert(entity);
    }

    public Query createQuery(CriteriaUpdate updateQuery) {
        return delegate().createQuery(updateQuery);
    }

    public Query createQuery(CriteriaDelete deleteQuery) {
        return delegate().createQuery(deleteQuery);
    }

    public ProcedureCall createStoredProcedureQuery(String procedureName, String[] resultClasses) {
        return delegate().createStoredProcedureQuery(procedureName, resultClasses);
    }

    public Transaction getTransaction() {
        return delegate().getTransaction();
    }

    public Object get(String entityName, Object id, LockMode lockMode) {
        return delegate().get(entityName, id, lockMode);
    }

    public Query createQuery(String hqlString) {
        return delegate().createQuery(hqlString);
    }

    public <T> T get(EntityGraph<T> graph, Object id, LockMode lockMode) {
        return delegate().get(graph, id, lockMode);
    }

    public <T> T get(EntityGraph<T> graph, Object id) {
        return delegate().get(graph, id);
    }

    /**
     * The list reference goes straight to the delegate; the proxy adds no handling for empty or
     * null lists, which is left to the session.
     */
    public void insertMultiple(List<?> entities) {
        delegate().insertMultiple(entities);
    }

    public void updateMultiple(List<?> entities) {
        delegate().updateMultiple(entities);
    }

    public void deleteMultiple(List<?> entities) {
        delegate().deleteMultiple(entities);
    }

    public void upsertMultiple(List<?> entities) {
        delegate().upsertMultiple(entities);
    }

    public <T> List<T> getMultiple(EntityGraph<T> graph, List<?> ids) {
        return delegate().getMultiple(graph, ids);
    }

    public <T> List<T> getMultiple(Class<T> entityClass, List<?> ids, LockMode lockMode) {
        return delegate().getMultiple(entityClass, ids, lockMode);
    }

    public <T> List<T> getMultiple(Class<T> entityClass, List<?> ids) {
        return delegate().getMultiple(entityClass, ids);
    }

    public <T> List<T> getMultiple(EntityGraph<T> graph, GraphSemantic graphSemantic, List<?> ids) {
        return delegate().getMultiple(graph, graphSemantic, ids);
    }

    public CacheMode getCacheMode() {
        return delegate().getCacheMode();
    }

    /**
     * Cache mode is held by the resolved instance, so getCacheMode reads it back only while the
     * context keeps returning that same one.
     */
    public void setCacheMode(CacheMode cacheMode) {
        delegate().setCacheMode(cacheMode);
    }

    /**
     * Enabling, reading and disabling filters all act on the resolved instance, so they combine
     * across calls only while delegate() keeps returning it.
     */
    public Filter enableFilter(String filterName) {
        return delegate().enableFilter(filterName);
    }

    public Filter getEnabledFilter(String filterName) {
        return delegate().getEnabledFilter(filterName);
    }

    public void disableFilter(String filterName) {
        delegate().disableFilter(filterName);
    }

    public MutationQuery createMutationQuery(org.hibernate.query.criteria.JpaCriteriaInsert insert) {
        return delegate().createMutationQuery(insert);
    }

    public <R> Query<R> createQuery(jakarta.persistence.TypedQueryReference<R> reference) {
        return delegate().createQuery(reference);
    }

    public <R> SelectionQuery<R> createSelectionQuery(String hqlString, EntityGraph<R> resultGraph) {
        return delegate().createSelectionQuery(hqlString, resultGraph);
    }
}
