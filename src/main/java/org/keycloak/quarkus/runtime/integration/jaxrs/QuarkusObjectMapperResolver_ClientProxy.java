/*
 * Stands in for QuarkusObjectMapperResolver at injection points. Each call is forwarded to
 * whatever instance the application-scoped context holds for the bean, which is looked up by the
 * identifier given at construction.
 */
package org.keycloak.quarkus.runtime.integration.jaxrs;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class QuarkusObjectMapperResolver_ClientProxy extends QuarkusObjectMapperResolver implements ClientProxy {
  private final InjectableBean bean;
  private final InjectableContext context;

  public QuarkusObjectMapperResolver_ClientProxy(String beanIdentifier) {
    ArcContainer container = Arc.container();
    InjectableBean bean = container.bean(beanIdentifier);
    this.bean = bean;
    // The proxy keeps the first context registered for the bean's scope.
    this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
  }

  private QuarkusObjectMapperResolver delegate() {
    InjectableBean bean = this.bean;
    // The instance is fetched from the context on every call rather than cached in the proxy.
    return (QuarkusObjectMapperResolver)ClientProxies.getApplicationScopedDelegate(this.context, bean);
  }

  public Object arc_contextualInstance() {
    return this.delegate();
  }

  public InjectableBean arc_bean() {
    return this.bean;
  }

  public ObjectMapper getObjectMapper() {
    // bean is still null while the superclass constructor runs. Calls made during that time fall
    // back to the inherited method instead of delegating.
    return this.bean != null ? this.delegate().getObjectMapper() : super.getObjectMapper();
  }

  public ObjectMapper getContext(Class<?> type) {
    return this.bean != null ? this.delegate().getContext(type) : super.getContext(type);
  }

  public String toString() {
    return this.bean != null ? this.delegate().toString() : super.toString();
  }
}
