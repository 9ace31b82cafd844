/*
 * Implements HttpHeaders by finding, on every call, the instance the bean's context currently
 * holds and forwarding the call to it unchanged. The constructor looks up the bean and its context
 * once from the Arc container. delegate() then reads the live instance each time, so one proxy
 * object can be shared while the headers it reports follow whatever instance the context serves.
 * Among the Object methods only toString is forwarded; equals and hashCode are not overridden, so
 * they compare the proxy object itself.
 */
package jakarta.ws.rs.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy implements ClientProxy, HttpHeaders {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Both lookups run once and are stored in final fields. If the container does not know the
     * identifier, bean is null and getScope throws a NullPointerException. get(0) takes the first
     * context registered for the scope and throws IndexOutOfBoundsException if that list is empty.
     */
    public ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Nothing is cached: each call asks the single stored context again, so calls made while the
     * context holds different instances reach different objects.
     */
    private HttpHeaders delegate() {
        return (HttpHeaders) ClientProxies.getSingleContextDelegate(this.context, this.bean);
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
    public List<Locale> getAcceptableLanguages() {
        return delegate().getAcceptableLanguages();
    }

    @Override
    public List<MediaType> getAcceptableMediaTypes() {
        return delegate().getAcceptableMediaTypes();
    }

    @Override
    public Map<String, Cookie> getCookies() {
        return delegate().getCookies();
    }

    @Override
    public Date getDate() {
        return delegate().getDate();
    }

    @Override
    public String getHeaderString(String arg0) {
        return delegate().getHeaderString(arg0);
    }

    @Override
    public Locale getLanguage() {
        return delegate().getLanguage();
    }

    @Override
    public int getLength() {
        return delegate().getLength();
    }

    @Override
    public MediaType getMediaType() {
        return delegate().getMediaType();
    }

    @Override
    public List<String> getRequestHeader(String arg0) {
        return delegate().getRequestHeader(arg0);
    }

    @Override
    public MultivaluedMap<String, String> getRequestHeaders() {
        return delegate().getRequestHeaders();
    }

    @Override
    public String toString() {
        return delegate().toString();
    }
}
