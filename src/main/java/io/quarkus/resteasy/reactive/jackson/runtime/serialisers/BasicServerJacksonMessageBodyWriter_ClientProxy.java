/*
 * Client proxy for the application scoped Jackson writer. It extends the writer and forwards each
 * overridden call to the contextual instance that ClientProxies fetches from the bean's context at
 * call time. The constructor resolves the bean from the container by identifier and takes the
 * first context registered for its scope.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveResourceInfo;
import org.jboss.resteasy.reactive.server.spi.ServerRequestContext;

public class BasicServerJacksonMessageBodyWriter_ClientProxy extends BasicServerJacksonMessageBodyWriter implements ClientProxy {
   private final InjectableBean bean;
   /**
    * Both fields are final and set only in the constructor. If the bean lookup fails, the
    * constructor throws, so bean is null only while the object is still being constructed.
    */
   private final InjectableContext context;

   /**
    * Called on every forwarded method, so the proxy keeps no writer state and always reaches
    * whatever instance the application context currently holds.
    */
   private BasicServerJacksonMessageBodyWriter arc$delegate() {
      InjectableBean bean = this.bean;
      return (BasicServerJacksonMessageBodyWriter)ClientProxies.getApplicationScopedDelegate(this.context, bean);
   }

   @Override
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public void writeResponse(Object entity, Type genericType, ServerRequestContext requestContext) throws WebApplicationException, IOException {
      // Any call made before the constructor assigns bean, for example from a superclass
      // constructor, finds it null and runs the inherited implementation on this object.
      if (this.bean != null) {
         this.arc$delegate().writeResponse(entity, genericType, requestContext);
      } else {
         super.writeResponse(entity, genericType, requestContext);
      }
   }

   public long getSize(Object entity, Class type, Type genericType, Annotation[] annotations, MediaType mediaType) {
      // Uses the same null check as writeResponse, so getSize is forwarded only once the proxy is
      // fully built.
      return this.bean != null ? this.arc$delegate().getSize(entity, type, genericType, annotations, mediaType) : super.getSize(entity, type, genericType, annotations, mediaType);
   }

   @Override
   public void writeTo(Object entity, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                       MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream)
           throws IOException, WebApplicationException {
      if (this.bean != null) {
         this.arc$delegate()
                 .writeTo(entity, type, genericType, annotations, mediaType, httpHeaders, entityStream);
      } else {
         super.writeTo(entity, type, genericType, annotations, mediaType, httpHeaders, entityStream);
      }
   }

   public String toString() {
      // Delegating toString shows the real writer instead of the proxy.
      return this.bean != null ? this.arc$delegate().toString() : super.toString();
   }

   public BasicServerJacksonMessageBodyWriter_ClientProxy(String beanIdentifier) {
      ArcContainer container = Arc.container();
      this.bean = container.bean(beanIdentifier);
      // The first context listed for the bean's scope is used. With none registered, get(0)
      // throws, so the scope's context must exist in the container before any proxy is built.
      this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
   }
}
