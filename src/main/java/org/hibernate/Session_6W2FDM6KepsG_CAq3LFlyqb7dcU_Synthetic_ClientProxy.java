/*
 * Routes the Session calls it overrides to a contextual instance looked up at call time, instead
 * of holding a session itself. The constructor resolves the bean for a given id and the first
 * context listed for that bean's scope, and both stay fixed for the proxy's lifetime. Each
 * overridden method calls delegate(), which asks ClientProxies for the application-scoped instance
 * of that bean in that context. It then forwards its arguments unchanged and returns the
 * instance's result as is. The ClientProxy methods expose that instance and the bean to the
 * container. No session state is kept here; all of it lives on whichever instance delegate()
 * returns.
 */
package org.hibernate;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.persistence.CacheRetrieveMode;
import jakarta.persistence.CacheStoreMode;
import jakarta.persistence.ConnectionConsumer;
import jakarta.persistence.ConnectionFunction;
import jakarta.persistence.EntityGraph;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.EntityTransaction;
import jakarta.persistence.FindOption;
import jakarta.persistence.FlushModeType;
import jakarta.persistence.LockModeType;
import jakarta.persistence.LockOption;
import jakarta.persistence.Query;
import jakarta.persistence.RefreshOption;
import jakarta.persistence.StoredProcedureQuery;
import jakarta.persistence.TypedQuery;
import jakarta.persistence.TypedQueryReference;
import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaDelete;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.CriteriaSelect;
import jakarta.persistence.criteria.CriteriaUpdate;
import jakarta.persistence.metamodel.EntityType;
import jakarta.persistence.metamodel.Metamodel;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import org.hibernate.graph.RootGraph;
import org.hibernate.jdbc.ReturningWork;
import org.hibernate.jdbc.Work;
import org.hibernate.procedure.ProcedureCall;
import org.hibernate.query.MutationQuery;
import org.hibernate.query.NativeQuery;
import org.hibernate.query.SelectionQuery;
import org.hibernate.query.criteria.HibernateCriteriaBuilder;
import org.hibernate.query.criteria.JpaCriteriaInsert;
import org.hibernate.stat.SessionStatistics;

/**
 * A client proxy for the session
 *
 */
public class Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_ClientProxy implements ClientProxy, Session {
    
    /**
     * Bean the proxy stands for, resolved from the container by id in the constructor and never
     * reassigned, so every lookup targets the same bean.
     */
    private final InjectableBean bean;
    /**
     * Context used for every lookup, chosen once at construction; delegate() passes it together
     * with the bean on each call.
     */
    private final InjectableContext context;

    /**
     * Must run once the Arc container is available, because it is read here. beanId must identify
     * a bean the container knows, and that bean's scope must have at least one context, since
     * get(0) on an empty list throws IndexOutOfBoundsException. No session is obtained at this
     * point; the first lookup happens on the first forwarded call.
     */
    public Session_6W2FDM6KepsG_CAq3LFlyqb7dcU_Synthetic_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Only the first context listed for the scope is kept; any further contexts for that scope
        // are never consulted by this proxy.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    /**
     * Looks up the target on every call rather than caching it, so each forwarded method works on
     * whatever instance the context holds at that moment. Two consecutive calls on the proxy can
     * reach different instances if the context's instance changes between them. The cast to
     * Session holds only because the bean's instances are Sessions.
     */
    private Session delegate() {
        InjectableBean bean = this.bean;
        return (Session) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    /**
     * Gives the container the real instance behind the proxy; it performs the same lookup as every
     * forwarded call, so it is not a stored reference.
     */
    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }
    
    /**
     * Returns the bean resolved in the constructor without calling delegate(), so it answers even
     * when no instance can currently be obtained from the context.
     */
    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * Reads the mode of the instance resolved now; a value set earlier through the proxy is seen
     * only if this lookup returns the same instance.
     */
    @Override
    public FlushModeType getFlushMode() {
        return delegate().getFlushMode();
    }

    @Override
    public CacheRetrieveMode getCacheRetrieveMode() {
        return delegate().getCacheRetrieveMode();
    }

    @Override
    public void setHibernateFlushMode(FlushMode flushMode) {
         // The mode is stored on the resolved instance, not on the proxy, which keeps no settings
         // of its own.
         delegate().setHibernateFlushMode(flushMode);
    }

    @Override
    public void setFetchBatchSize(int batchSize) {
         // The int is passed as given; any handling of zero or negative sizes happens in the
         // instance, not here.
         delegate().setFetchBatchSize(batchSize);
    }

    @Override
    public MutationQuery createMutationQuery(String hqlString) {
        // The returned query is bound to the instance resolved for this call; executing it later
        // goes straight to that instance and does not repeat the proxy's lookup.
        return delegate().createMutationQuery(hqlString);
    }

    @Override
    public ProcedureCall createStoredProcedureCall(String procedureName, Class[] resultClasses) {
        // resultClasses is handed over as the same array reference; the proxy neither inspects nor
        // copies it, and a null array reaches the instance unchanged.
        return delegate().createStoredProcedureCall(procedureName, resultClasses);
    }

    @Override
    public <T> List<EntityGraph<? super T>> getEntityGraphs(Class<T> clazz) {
        return delegate().getEntityGraphs(clazz);
    }

    @Override
    public boolean contains(String entityName, Object object) {
        // Membership is checked against the persistence context of the instance resolved now, so
        // an entity persisted through the proxy is reported only when both calls reach the same
        // instance.
        return delegate().contains(entityName, object);
    }

    @Override
    public <T> T find(Class<T> entityClass, Object primaryKey, Map<String, Object> properties) {
        // The properties map is forwarded as the same reference, so the instance reads exactly the
        // keys the caller put in.
        return delegate().find(entityClass, primaryKey, properties);
    }

    @Override
    public void evict(Object object) {
        // Detaches the object only from the instance reached by this lookup; another instance is
        // not affected.
        delegate().evict(object);
    }

    @Override
    public void refresh(Object entity, LockOptions lockOptions) {
        delegate().refresh(entity, lockOptions);
    }

    @Override
    public <T> T find(Class<T> entityClass, Object primaryKey) {
        return delegate().find(entityClass, primaryKey);
    }

    @Override
    public void disableFetchProfile(String name) throws UnknownProfileException {
        delegate().disableFetchProfile(name);
    }

    @Override
    public LockMode getCurrentLockMode(Object object) {
        return delegate().getCurrentLockMode(object);
    }

    @Override
    public <E> List<E> findMultiple(Class<E> entityType, List<?> ids, FindOption[] options) {
        // ids and options go through untouched; the order of the returned list and the handling of
        // duplicate or unknown ids are decided by the instance.
        return delegate().findMultiple(entityType, ids, options);
    }

    @Override
    public boolean isOpen() {
        // Reports the state of the instance resolved now; the proxy itself has no open or closed
        // flag, so this forwarded call is the only way to observe it.
        return delegate().isOpen();
    }

    @Override
    public SessionStatistics getStatistics() {
        return delegate().getStatistics();
    }

    @Override
    public <T> IdentifierLoadAccess<T> byId(Class<T> entityClass) {
        // The load-access object returned belongs to the resolved instance; options chained on it
        // afterwards do not pass back through this proxy.
        return delegate().byId(entityClass);
    }

    @Override
    public NativeQuery createNativeQuery(String sqlString) {
        return delegate().createNativeQuery(sqlString);
    }

    @Override
    public void lock(Object object, LockMode lockMode) {
        delegate().lock(object, lockMode);
    }

    @Override
    public <T> T getReference(Class<T> entityClass, Object primaryKey) {
        return delegate().getReference(entityClass, primaryKey);
    }

    @Override
    public void enableFetchProfile(String name) throws UnknownProfileException {
        delegate().enableFetchProfile(name);
    }

    @Override
    public void addEventListeners(SessionEventListener[] listeners) {
        // Listeners are registered on the resolved instance only; an instance reached by a later
        // lookup does not receive them.
        delegate().addEventListeners(listeners);
    }

    @Override
    public SelectionQuery<?> createSelectionQuery(String hqlString) {
        return delegate().createSelectionQuery(hqlString);
    }

    @Override
    public void setSubselectFetchingEnabled(boolean enabled) {
        delegate().setSubselectFetchingEnabled(enabled);
    }

    @Override
    public void setCacheStoreMode(CacheStoreMode storeMode) {
        delegate().setCacheStoreMode(storeMode);
    }

    @Override
    public boolean isConnected() {
        return delegate().isConnected();
    }

    @Override
    public Object get(String entityName, Object id, LockMode lockMode) {
        return delegate().get(entityName, id, lockMode);
    }

    @Override
    public <T> NaturalIdMultiLoadAccess<T> byMultipleNaturalId(String entityName) {
        return delegate().byMultipleNaturalId(entityName);
    }

    @Override
    public <T> NaturalIdLoadAccess<T> byNaturalId(Class<T> entityType) {
        return delegate().byNaturalId(entityType);
    }

    @Override
    public SharedSessionBuilder sessionWithOptions() {
        // The builder is created from the instance resolved now, so anything it shares is taken
        // from that instance rather than from the proxy.
        return delegate().sessionWithOptions();
    }

    @Override
    public void lock(Object entity, LockOptions lockOptions) {
        delegate().lock(entity, lockOptions);
    }

    @Override
    public <T> RootGraph<T> createEntityGraph(Class<T> entityClass) {
        return delegate().createEntityGraph(entityClass);
    }

    @Override
    public MutationQuery createMutationQuery(JpaCriteriaInsert insert) {
        return delegate().createMutationQuery(insert);
    }

    @Override
    public MutationQuery createMutationQuery(CriteriaUpdate updateQuery) {
        return delegate().createMutationQuery(updateQuery);
    }

    @Override
    public <T> MultiIdentifierLoadAccess<T> byMultipleIds(Class<T> entityClass) {
        return delegate().byMultipleIds(entityClass);
    }

    @Override
    public Object getTenantIdentifierValue() {
        // The tenant comes from the resolved instance; the proxy stores no tenant, so a different
        // instance could report a different value.
        return delegate().getTenantIdentifierValue();
    }

    @Override
    public Object get(String entityName, Object id) {
        return delegate().get(entityName, id);
    }

    @Override
    public <T> NaturalIdLoadAccess<T> byNaturalId(String entityName) {
        return delegate().byNaturalId(entityName);
    }

    @Override
    public Object getIdentifier(Object entity) {
        return delegate().getIdentifier(entity);
    }

    @Override
    public RootGraph<?> createEntityGraph(String graphName) {
        return delegate().createEntityGraph(graphName);
    }

    @Override
    public <T> T find(Class<T> entityClass, Object primaryKey, LockModeType lockMode) {
        return delegate().find(entityClass, primaryKey, lockMode);
    }

    @Override
    public <T> TypedQuery<T> createQuery(CriteriaSelect<T> selectQuery) {
        return delegate().createQuery(selectQuery);
    }

    @Override
    public <R> SelectionQuery<R> createSelectionQuery(String hqlString, Class<R> resultType) {
        return delegate().createSelectionQuery(hqlString, resultType);
    }

    @Override
    public <T> MultiIdentifierLoadAccess<T> byMultipleIds(String entityName) {
        return delegate().byMultipleIds(entityName);
    }

    @Override
    public EntityManagerFactory getEntityManagerFactory() {
        return delegate().getEntityManagerFactory();
    }

    @Override
    public NativeQuery createNativeQuery(String sqlString, String resultSetMappingName) {
        return delegate().createNativeQuery(sqlString, resultSetMappingName);
    }

    @Override
    public ProcedureCall createStoredProcedureQuery(String procedureName, Class[] resultClasses) {
        return delegate().createStoredProcedureQuery(procedureName, resultClasses);
    }

    @Override
    public org.hibernate.query.Query createNamedQuery(String name) {
        return delegate().createNamedQuery(name);
    }

    @Override
    public <R> NativeQuery<R> createNativeQuery(String sqlString, String resultSetMapping, Class<R> resultType) {
        return delegate().createNativeQuery(sqlString, resultSetMapping, resultType);
    }

    @Override
    public CacheStoreMode getCacheStoreMode() {
        return delegate().getCacheStoreMode();
    }

    @Override
    public <T> IdentifierLoadAccess<T> byId(String entityName) {
        return delegate().byId(entityName);
    }

    @Override
    public <R> org.hibernate.query.Query<R> createQuery(TypedQueryReference<R> typedQueryReference) {
        return delegate().createQuery(typedQueryReference);
    }

    @Override
    public <R> org.hibernate.query.Query<R> createQuery(String queryString, Class<R> resultType) {
        return delegate().createQuery(queryString, resultType);
    }

    @Override
    public LockModeType getLockMode(Object entity) {
        return delegate().getLockMode(entity);
    }

    @Override
    public void setJdbcBatchSize(Integer jdbcBatchSize) {
         // A null Integer is forwarded as null; the proxy does not substitute a default.
         delegate().setJdbcBatchSize(jdbcBatchSize);
    }

    @Override
    public void flush() {
         // Flushes the instance reached by this lookup; changes made through the proxy are flushed
         // only if they went to that same instance.
         delegate().flush();
    }

    @Override
    public MutationQuery createNativeMutationQuery(String sqlString) {
        return delegate().createNativeMutationQuery(sqlString);
    }

    @Override
    public void refresh(Object object, LockModeType lockModeType) {
         delegate().refresh(object, lockModeType);
    }

    @Override
    public <C, T> T callWithConnection(ConnectionFunction<C, T> function) {
        // The function runs against a connection of the resolved instance, and whatever it returns
        // comes back unchanged as T.
        return delegate().callWithConnection(function);
    }

    @Override
    public void refresh(Object object, RefreshOption[] refreshOptions) {
         delegate().refresh(object, refreshOptions);
    }

    @Override
    public void lock(Object object, LockModeType lockModeType, LockOption[] lockOptions) {
         delegate().lock(object, lockModeType, lockOptions);
    }

    @Override
    public NativeQuery getNamedNativeQuery(String queryName) {
        return delegate().getNamedNativeQuery(queryName);
    }

    @Override
    public Transaction beginTransaction() {
        // The transaction returned is tied to the instance resolved for this call; commit and
        // rollback on it act on that instance directly, not through the proxy.
        return delegate().beginTransaction();
    }

    @Override
    public boolean contains(Object entity) {
        return delegate().contains(entity);
    }

    @Override
    public boolean isSubselectFetchingEnabled() {
        return delegate().isSubselectFetchingEnabled();
    }

    @Override
    public ProcedureCall createStoredProcedureCall(String procedureName) {
        return delegate().createStoredProcedureCall(procedureName);
    }

    @Override
    public <T> T merge(T entity) {
        // Per the JPA contract, the result is the managed copy, which can be a different object
        // from the argument; callers keep using the returned value.
        return delegate().merge(entity);
    }

    @Override
    public void inTransaction(Consumer<? super Transaction> action) {
         // The action receives the resolved instance's transaction; any further proxy calls made
         // inside the lambda each repeat the lookup.
         delegate().inTransaction(action);
    }

    @Override
    public <C> void runWithConnection(ConnectionConsumer<C> action) {
         delegate().runWithConnection(action);
    }

    @Override
    public ProcedureCall getNamedProcedureCall(String name) {
        return delegate().getNamedProcedureCall(name);
    }

    @Override
    public void joinTransaction() {
         // Joins the transaction with the instance resolved now; isJoinedToTransaction reports
         // true afterwards only if it reaches the same instance.
         delegate().joinTransaction();
    }

    @Override
    public <T> RootGraph<T> createEntityGraph(Class<T> rootType, String graphName) {
        return delegate().createEntityGraph(rootType, graphName);
    }

    @Override
    public Object get(String entityName, Object id, LockOptions lockOptions) {
        return delegate().get(entityName, id, lockOptions);
    }

    @Override
    public void refresh(Object entity) {
         delegate().refresh(entity);
    }

    @Override
    public <T> SimpleNaturalIdLoadAccess<T> bySimpleNaturalId(Class<T> entityType) {
        return delegate().bySimpleNaturalId(entityType);
    }

    @Override
    public Filter getEnabledFilter(String filterName) {
        // The Filter returned, if any, is the resolved instance's own object, so parameters set on
        // it affect only queries run by that instance.
        return delegate().getEnabledFilter(filterName);
    }

    @Override
    public void lock(Object object, LockModeType lockModeType, Map<String, Object> properties) {
         delegate().lock(object, lockModeType, properties);
    }

    @Override
    public MutationQuery createMutationQuery(CriteriaDelete deleteQuery) {
        return delegate().createMutationQuery(deleteQuery);
    }

    @Override
    public <R> SelectionQuery<R> createSelectionQuery(CriteriaQuery<R> criteriaQuery) {
        return delegate().createSelectionQuery(criteriaQuery);
    }

    @Override
    public ProcedureCall createStoredProcedureQuery(String procedureName, String[] resultSetMappings) {
        return delegate().createStoredProcedureQuery(procedureName, resultSetMappings);
    }

    @Override
    public Collection<?> getManagedEntities(String entityName) {
        return delegate().getManagedEntities(entityName);
    }

    @Override
    public void persist(Object entity) {
         // The entity becomes managed by the instance reached here; contains and flush see it only
         // when their lookups return that same instance.
         delegate().persist(entity);
    }

    @Override
    public boolean isReadOnly(Object entity) {
        return delegate().isReadOnly(entity);
    }

    @Override
    public org.hibernate.query.Query createQuery(CriteriaUpdate updateQuery) {
        return delegate().createQuery(updateQuery);
    }

    @Override
    public void close() throws HibernateException {
         // Closes the instance reached by this lookup. The proxy stays usable as an object, and
         // the next forwarded call performs a fresh lookup whose result the context decides.
         delegate().close();
    }

    @Override
    public <T> T getReference(T entity) {
        return delegate().getReference(entity);
    }

    @Override
    public void load(Object entity, Object id) {
         delegate().load(entity, id);
    }

    @Override
    public void cancelQuery() {
         // Cancels only a query running on the instance resolved now; a query running on another
         // instance is not touched.
         delegate().cancelQuery();
    }

    @Override
    public Object find(String entityName, Object primaryKey, FindOption[] options) {
        return delegate().find(entityName, primaryKey, options);
    }

    @Override
    public <T> T merge(T entity, EntityGraph<?> graph) {
        return delegate().merge(entity, graph);
    }

    @Override
    public <E> Collection<E> getManagedEntities(Class<E> entityType) {
        return delegate().getManagedEntities(entityType);
    }

    @Override
    public void clear() {
         // Clears the persistence context of the resolved instance; entities loaded through
         // earlier proxy calls become detached only if that same instance loaded them.
         delegate().clear();
    }

    @Override
    public Collection<?> getManagedEntities() {
        return delegate().getManagedEntities();
    }

    @Override
    public CacheMode getCacheMode() {
        return delegate().getCacheMode();
    }

    @Override
    public void setFlushMode(FlushModeType flushMode) {
         delegate().setFlushMode(flushMode);
    }

    @Override
    public <T> T merge(String entityName, T entity) {
        return delegate().merge(entityName, entity);
    }

    @Override
    public SessionFactory getFactory() {
        return delegate().getFactory();
    }

    @Override
    public <T> NaturalIdMultiLoadAccess<T> byMultipleNaturalId(Class<T> entityType) {
        return delegate().byMultipleNaturalId(entityType);
    }

    @Override
    public <T> T find(EntityGraph<T> entityGraph, Object primaryKey, FindOption[] options) {
        return delegate().find(entityGraph, primaryKey, options);
    }

    @Override
    public Object getDelegate() {
        // Forwarded, so the answer comes from the real instance and never refers to this proxy.
        return delegate().getDelegate();
    }

    @Override
    public Filter enableFilter(String filterName) {
        // Enables the filter on the resolved instance; queries created later through the proxy see
        // it only when their lookup returns the same instance.
        return delegate().enableFilter(filterName);
    }

    @Override
    public <R> NativeQuery<R> createNativeQuery(String sqlString, Class<R> resultClass, String tableAlias) {
        return delegate().createNativeQuery(sqlString, resultClass, tableAlias);
    }

    @Override
    public void refresh(Object object, LockModeType lockModeType, Map<String, Object> properties) {
         delegate().refresh(object, lockModeType, properties);
    }

    @Override
    public Object find(String entityName, Object primaryKey) {
        return delegate().find(entityName, primaryKey);
    }

    @Override
    public Object getReference(String entityName, Object primaryKey) {
        return delegate().getReference(entityName, primaryKey);
    }

    @Override
    public RootGraph<?> getEntityGraph(String graphName) {
        return delegate().getEntityGraph(graphName);
    }

    @Override
    public <T> T get(Class<T> entityType, Object id) {
        return delegate().get(entityType, id);
    }

    @Override
    public org.hibernate.query.Query getNamedQuery(String queryName) {
        return delegate().getNamedQuery(queryName);
    }

    @Override
    public void setReadOnly(Object entityOrProxy, boolean readOnly) {
         // The read-only flag is set on the entity as tracked by the resolved instance; the proxy
         // keeps no per-entity state.
         delegate().setReadOnly(entityOrProxy, readOnly);
    }

    @Override
    public void persist(String entityName, Object object) {
         delegate().persist(entityName, object);
    }

    @Override
    public void refresh(Object object, Map<String, Object> properties) {
         delegate().refresh(object, properties);
    }

    @Override
    public <R> SelectionQuery<R> createSelectionQuery(String hqlString, EntityGraph<R> resultGraph) {
        return delegate().createSelectionQuery(hqlString, resultGraph);
    }

    @Override
    public ProcedureCall createStoredProcedureCall(String procedureName, String[] resultSetMappings) {
        return delegate().createStoredProcedureCall(procedureName, resultSetMappings);
    }

    @Override
    public MutationQuery createNamedMutationQuery(String queryName) {
        return delegate().createNamedMutationQuery(queryName);
    }

    @Override
    public void replicate(Object object, ReplicationMode replicationMode) {
         delegate().replicate(object, replicationMode);
    }

    @Override
    public boolean isFetchProfileEnabled(String name) throws UnknownProfileException {
        return delegate().isFetchProfileEnabled(name);
    }

    @Override
    public org.hibernate.query.Query createQuery(CriteriaDelete criteriaDelete) {
        return delegate().createQuery(criteriaDelete);
    }

    @Override
    public <E> List<E> findMultiple(EntityGraph<E> entityGraph, List<?> ids, FindOption[] options) {
        return delegate().findMultiple(entityGraph, ids, options);
    }

    @Override
    public void doWork(Work work) throws HibernateException {
         // The Work runs inside the resolved instance; a HibernateException it raises propagates
         // through the proxy unchanged, since nothing here catches it.
         delegate().doWork(work);
    }

    @Override
    public Map<String, Object> getProperties() {
        return delegate().getProperties();
    }

    @Override
    public Metamodel getMetamodel() {
        return delegate().getMetamodel();
    }

    @Override
    public org.hibernate.query.Query createQuery(String queryString) {
        return delegate().createQuery(queryString);
    }

    @Override
    public String getTenantIdentifier() {
        return delegate().getTenantIdentifier();
    }

    @Override
    public <E> Collection<E> getManagedEntities(EntityType<E> type) {
        return delegate().getManagedEntities(type);
    }

    @Override
    public LobHelper getLobHelper() {
        return delegate().getLobHelper();
    }

    @Override
    public Transaction getTransaction() {
        // Each call repeats the lookup, so the transaction returned belongs to whichever instance
        // the context holds at that moment.
        return delegate().getTransaction();
    }

    @Override
    public <T> T doReturningWork(ReturningWork<T> work) {
        // The value produced by the work is returned as T without conversion or wrapping.
        return delegate().doReturningWork(work);
    }

    @Override
    public void lock(Object entity, LockModeType lockModeType) {
         delegate().lock(entity, lockModeType);
    }

    @Override
    public void setProperty(String propertyName, Object value) {
         // The property is stored on the resolved instance; getProperties through the proxy
         // returns it only if both lookups reach the same instance.
         delegate().setProperty(propertyName, value);
    }

    @Override
    public SessionFactory getSessionFactory() {
        return delegate().getSessionFactory();
    }

    @Override
    public void detach(Object entity) {
         delegate().detach(entity);
    }

    @Override
    public <T> T find(Class<T> entityClass, Object primaryKey, FindOption[] options) {
        return delegate().find(entityClass, primaryKey, options);
    }

    @Override
    public void remove(Object entity) {
         delegate().remove(entity);
    }

    @Override
    public <R> R fromTransaction(Function<? super Transaction, R> action) {
        // The value the action returns comes back as R unchanged; the proxy adds no handling
        // around commit or failure.
        return delegate().fromTransaction(action);
    }

    @Override
    public void replicate(String entityName, Object object, ReplicationMode replicationMode) {
         delegate().replicate(entityName, object, replicationMode);
    }

    @Override
    public <T> T find(Class<T> entityClass, Object primaryKey, LockModeType lockMode, Map<String, Object> properties) {
        return delegate().find(entityClass, primaryKey, lockMode, properties);
    }

    @Override
    public void setDefaultReadOnly(boolean defaultReadOnly) {
         // Sets the default for the instance resolved now only; the proxy has no default of its
         // own to fall back on.
         delegate().setDefaultReadOnly(defaultReadOnly);
    }

    @Override
    public <T> SimpleNaturalIdLoadAccess<T> bySimpleNaturalId(String entityName) {
        return delegate().bySimpleNaturalId(entityName);
    }

    @Override
    public <R> org.hibernate.query.Query<R> createNamedQuery(String queryName, Class<R> resultType) {
        return delegate().createNamedQuery(queryName, resultType);
    }

    @Override
    public <T> T get(Class<T> entityType, Object id, LockOptions lockOptions) {
        return delegate().get(entityType, id, lockOptions);
    }

    @Override
    public Integer getJdbcBatchSize() {
        // Passes the Integer through without unboxing, so a null result reaches the caller as null
        // rather than failing here.
        return delegate().getJdbcBatchSize();
    }

    @Override
    public String getEntityName(Object object) {
        return delegate().getEntityName(object);
    }

    @Override
    public <T> T get(Class<T> entityType, Object id, LockMode lockMode) {
        return delegate().get(entityType, id, lockMode);
    }

    @Override
    public void setCacheMode(CacheMode cacheMode) {
         // The cache mode lives on the resolved instance; getCacheMode through the proxy reflects
         // it only for that same instance.
         delegate().setCacheMode(cacheMode);
    }

    @Override
    public <R> SelectionQuery<R> createNamedSelectionQuery(String queryName, Class<R> resultType) {
        return delegate().createNamedSelectionQuery(queryName, resultType);
    }

    @Override
    public void lock(Object object, LockMode lockMode, LockOption[] lockOptions) {
         delegate().lock(object, lockMode, lockOptions);
    }

    @Override
    public boolean isDirty() {
        // Dirty state is that of the instance resolved now; pending changes made on another
        // instance are not counted.
        return delegate().isDirty();
    }

    @Override
    public ProcedureCall createStoredProcedureQuery(String procedureName) {
        return delegate().createStoredProcedureQuery(procedureName);
    }

    @Override
    public boolean isJoinedToTransaction() {
        return delegate().isJoinedToTransaction();
    }

    @Override
    public void disableFilter(String filterName) {
         delegate().disableFilter(filterName);
    }

    @Override
    public <T> T unwrap(Class<T> clazz) {
        // Answered entirely by the real instance's unwrap; the proxy adds no case for its own
        // class, so the result is whatever the instance returns for clazz.
        return delegate().unwrap(clazz);
    }

    @Override
    public int getFetchBatchSize() {
        return delegate().getFetchBatchSize();
    }

    @Override
    public <R> org.hibernate.query.Query<R> createQuery(CriteriaQuery<R> criteriaQuery) {
        return delegate().createQuery(criteriaQuery);
    }

    @Override
    public FlushMode getHibernateFlushMode() {
        return delegate().getHibernateFlushMode();
    }

    @Override
    public NativeQuery getNamedNativeQuery(String queryName, String resultSetMapping) {
        return delegate().getNamedNativeQuery(queryName, resultSetMapping);
    }

    @Override
    public <R> NativeQuery<R> createNativeQuery(String sqlString, Class<R> resultType) {
        return delegate().createNativeQuery(sqlString, resultType);
    }

    @Override
    public boolean isDefaultReadOnly() {
        return delegate().isDefaultReadOnly();
    }

    @Override
    public void setCacheRetrieveMode(CacheRetrieveMode cacheRetrieveMode) {
         delegate().setCacheRetrieveMode(cacheRetrieveMode);
    }

    @Override
    public String toString() {
        // Even printing the proxy performs the lookup, so the text shown is the instance's rather
        // than the proxy's, and printing needs the lookup to succeed.
        return delegate().toString();
    }

    @Override
    public SelectionQuery<?> createNamedSelectionQuery(String name) {
        return delegate().createNamedSelectionQuery(name);
    }

    @Override
    public HibernateCriteriaBuilder getCriteriaBuilder() {
        // The builder is the resolved instance's; criteria built with it are later passed to
        // createQuery, which performs its own new lookup.
        return delegate().getCriteriaBuilder();
    }

    @Override
    public ProcedureCall createNamedStoredProcedureQuery(String name) {
        // The named procedure is resolved by the instance reached here; an unknown name is
        // reported by that instance, not by this proxy.
        return delegate().createNamedStoredProcedureQuery(name);
    }
}
