/*
 * Implements Hibernate's Cache by forwarding every call to the instance held in the bean's
 * context. That instance is looked up through ClientProxies.getApplicationScopedDelegate again on
 * each call. The constructor resolves the bean and the first context of its scope once; every
 * other method only resolves and forwards, returning the delegate's result unchanged. Eviction
 * calls therefore act on whatever cache the resolved instance manages. toString is the only Object
 * method forwarded; equals and hashCode stay those of the proxy object.
 */
package org.hibernate;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class Cache_mvMvMGhkw309l1fG3SotDfRJ2O8_Synthetic_ClientProxy implements ClientProxy, Cache {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * The bean and context lookups run once. An unknown identifier fails at getScope with a
     * NullPointerException, and a scope with no registered context fails at get(0).
     */
    public Cache_mvMvMGhkw309l1fG3SotDfRJ2O8_Synthetic_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * This lookup runs at the start of each method, so the proxy can be created before the
     * underlying cache instance exists, as long as no method is called before then.
     */
    private Cache delegate() {
        return (Cache) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * The Class and String overloads below differ only in how the target is named, by type or by a
     * string. Both forms and their key object go to the delegate untouched.
     */
    @Override
    public boolean contains(Class<?> arg0, Object arg1) {
        return delegate().contains(arg0, arg1);
    }

    @Override
    public boolean containsCollection(String arg0, Object arg1) {
        return delegate().containsCollection(arg0, arg1);
    }

    @Override
    public boolean containsEntity(Class<?> arg0, Object arg1) {
        return delegate().containsEntity(arg0, arg1);
    }

    @Override
    public boolean containsEntity(String arg0, Object arg1) {
        return delegate().containsEntity(arg0, arg1);
    }

    @Override
    public boolean containsQuery(String arg0) {
        return delegate().containsQuery(arg0);
    }

    /**
     * The evict methods return nothing. Any exception from the delegate is the only signal a
     * caller gets back.
     */
    @Override
    public void evict(Class<?> arg0, Object arg1) {
        delegate().evict(arg0, arg1);
    }

    @Override
    public void evict(Class<?> arg0) {
        delegate().evict(arg0);
    }

    @Override
    public void evictAll() {
        delegate().evictAll();
    }

    @Override
    public void evictAllRegions() {
        delegate().evictAllRegions();
    }

    @Override
    public void evictCollectionData() {
        delegate().evictCollectionData();
    }

    /**
     * The collection overloads narrow from all collection data, to one role given by string, to
     * one role and key. Each forwards to the delegate method with the same parameter list.
     */
    @Override
    public void evictCollectionData(String arg0, Object arg1) {
        delegate().evictCollectionData(arg0, arg1);
    }

    @Override
    public void evictCollectionData(String arg0) {
        delegate().evictCollectionData(arg0);
    }

    @Override
    public void evictDefaultQueryRegion() {
        delegate().evictDefaultQueryRegion();
    }

    @Override
    public void evictEntityData() {
        delegate().evictEntityData();
    }

    @Override
    public void evictEntityData(Class<?> arg0, Object arg1) {
        delegate().evictEntityData(arg0, arg1);
    }

    @Override
    public void evictEntityData(Class<?> arg0) {
        delegate().evictEntityData(arg0);
    }

    @Override
    public void evictEntityData(String arg0, Object arg1) {
        delegate().evictEntityData(arg0, arg1);
    }

    @Override
    public void evictEntityData(String arg0) {
        delegate().evictEntityData(arg0);
    }

    @Override
    public void evictNaturalIdData() {
        delegate().evictNaturalIdData();
    }

    @Override
    public void evictNaturalIdData(Class<?> arg0) {
        delegate().evictNaturalIdData(arg0);
    }

    @Override
    public void evictNaturalIdData(String arg0) {
        delegate().evictNaturalIdData(arg0);
    }

    @Override
    public void evictQueryRegion(String arg0) {
        delegate().evictQueryRegion(arg0);
    }

    @Override
    public void evictQueryRegions() {
        delegate().evictQueryRegions();
    }

    @Override
    public void evictRegion(String arg0) {
        delegate().evictRegion(arg0);
    }

    /**
     * The result comes from the resolved instance. The proxy does not wrap what it returns.
     */
    @Override
    public SessionFactory getSessionFactory() {
        return delegate().getSessionFactory();
    }

    /**
     * unwrap runs on the delegate, so any type check or cast it performs is made against the
     * underlying instance, not this proxy class.
     */
    @Override
    public <T> T unwrap(Class<T> arg0) {
        return delegate().unwrap(arg0);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
