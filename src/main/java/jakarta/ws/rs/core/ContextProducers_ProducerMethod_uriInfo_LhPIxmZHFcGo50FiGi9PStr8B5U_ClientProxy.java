/*
 * Implements UriInfo as a forwarding proxy. Each method asks the bean's context for its current
 * instance and passes the call through without changing arguments or results. The constructor does
 * the one-time lookup of the bean and of the first context registered for its scope. delegate()
 * repeats the per-call lookup for every method, so the proxy holds no UriInfo of its own and
 * always reports what the current instance reports. toString is forwarded, but equals and hashCode
 * are not overridden, so they keep Object's identity semantics for the proxy.
 */
package jakarta.ws.rs.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.net.URI;
import java.util.List;

public class ContextProducers_ProducerMethod_uriInfo_LhPIxmZHFcGo50FiGi9PStr8B5U_ClientProxy implements ClientProxy, UriInfo {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * An identifier the container cannot resolve leaves bean null, and the following getScope call
     * then fails with a NullPointerException. A scope with no registered contexts makes get(0)
     * throw IndexOutOfBoundsException, so a bad setup shows up when the proxy is built rather than
     * on first use.
     */
    public ContextProducers_ProducerMethod_uriInfo_LhPIxmZHFcGo50FiGi9PStr8B5U_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Every public method starts here, so each call performs one context lookup before anything is
     * forwarded.
     */
    private UriInfo delegate() {
        return (UriInfo) ClientProxies.getSingleContextDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public URI getAbsolutePath() {
        return delegate().getAbsolutePath();
    }

    @Override
    public UriBuilder getAbsolutePathBuilder() {
        return delegate().getAbsolutePathBuilder();
    }

    @Override
    public URI getBaseUri() {
        return delegate().getBaseUri();
    }

    @Override
    public UriBuilder getBaseUriBuilder() {
        return delegate().getBaseUriBuilder();
    }

    @Override
    public List<Object> getMatchedResources() {
        return delegate().getMatchedResources();
    }

    @Override
    public List<String> getMatchedURIs() {
        return delegate().getMatchedURIs();
    }

    /**
     * The boolean overloads pass the flag through as given. The no-argument forms call the
     * delegate's own no-argument methods rather than these overloads with a chosen default, so any
     * default is decided by the delegate.
     */
    @Override
    public List<String> getMatchedURIs(boolean arg0) {
        return delegate().getMatchedURIs(arg0);
    }

    @Override
    public String getPath() {
        return delegate().getPath();
    }

    @Override
    public String getPath(boolean arg0) {
        return delegate().getPath(arg0);
    }

    @Override
    public MultivaluedMap<String, String> getPathParameters() {
        return delegate().getPathParameters();
    }

    @Override
    public MultivaluedMap<String, String> getPathParameters(boolean arg0) {
        return delegate().getPathParameters(arg0);
    }

    @Override
    public List<PathSegment> getPathSegments() {
        return delegate().getPathSegments();
    }

    @Override
    public List<PathSegment> getPathSegments(boolean arg0) {
        return delegate().getPathSegments(arg0);
    }

    @Override
    public MultivaluedMap<String, String> getQueryParameters() {
        return delegate().getQueryParameters();
    }

    @Override
    public MultivaluedMap<String, String> getQueryParameters(boolean arg0) {
        return delegate().getQueryParameters(arg0);
    }

    @Override
    public URI getRequestUri() {
        return delegate().getRequestUri();
    }

    @Override
    public UriBuilder getRequestUriBuilder() {
        return delegate().getRequestUriBuilder();
    }

    @Override
    public URI relativize(URI arg0) {
        return delegate().relativize(arg0);
    }

    @Override
    public URI resolve(URI arg0) {
        return delegate().resolve(arg0);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
