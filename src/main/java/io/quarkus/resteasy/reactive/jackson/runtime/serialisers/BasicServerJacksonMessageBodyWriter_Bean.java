/*
 * Describes BasicServerJacksonMessageBodyWriter to the Arc container as an application scoped bean
 * that needs an Instance of ObjectMapper. Unlike the singleton beans, get(CreationalContext) does
 * not return the writer itself but one client proxy, which looks up the real writer in the
 * application context on each call. When a writer has to be built, create asks the Instance
 * provider prepared in the constructor for the mappers and passes them to the writer's
 * constructor. The types set registers the bean as MessageBodyWriter<Object>, as
 * ServerMessageBodyWriter<Object>, under both all-writeable types, as its own class and as Object.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.Instance;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class BasicServerJacksonMessageBodyWriter_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * The field is volatile so a proxy published by one thread is seen fully built by others. The
    * check in proxy() takes no lock, so two racing threads may each build a proxy, and both
    * proxies resolve the same bean identifier.
    */
   private volatile BasicServerJacksonMessageBodyWriter_ClientProxy proxy;
   private final Supplier injectProviderSupplier;

   // Lazily creates the client proxy handed out for this application scoped bean.
   private BasicServerJacksonMessageBodyWriter_ClientProxy proxy() {
      // Reads the volatile field only once per call.
      BasicServerJacksonMessageBodyWriter_ClientProxy proxy = this.proxy;
      if (proxy == null) {
         // The proxy resolves this bean back from the container by identifier, so it can only be
         // built once the container has this bean registered.
         proxy = new BasicServerJacksonMessageBodyWriter_ClientProxy("eVrN6GxVHfKS57wQZHuxFwe8v3Y");
         this.proxy = proxy;
      }

      return proxy;
   }

   public String getIdentifier() {
      return "eVrN6GxVHfKS57wQZHuxFwe8v3Y";
   }

   public Object get() {
      return this;
   }

   private BasicServerJacksonMessageBodyWriter doCreate(CreationalContext context) {
      CreationalContextImpl childContext;
      // The supplier yields the InstanceProvider built in the constructor, so the object obtained
      // below is handed to the writer as an Instance<ObjectMapper>.
      InjectableReferenceProvider provider = (InjectableReferenceProvider)this.injectProviderSupplier.get();
      childContext = CreationalContextImpl.child(provider, context);
      Object mappers = provider.get(childContext);
      return new BasicServerJacksonMessageBodyWriter((Instance)mappers);
   }

   /**
    * Checked failures are wrapped in CreationException, and runtime ones are rethrown unchanged.
    */
   public BasicServerJacksonMessageBodyWriter create(CreationalContext context) {
      try {
         return this.doCreate(context);
      } catch (Exception e) {
         if (e instanceof RuntimeException) {
            throw e;
         } else {
            throw new CreationException(e);
         }
      }
   }

   /**
    * Always returns the client proxy and never a contextual instance. The caller's context is
    * ignored, and the real writer is resolved later by the proxy on each method call.
    */
   public BasicServerJacksonMessageBodyWriter get(CreationalContext context) {
      return this.proxy();
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return BasicServerJacksonMessageBodyWriter.class;
   }

   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         return other instanceof InjectableBean ? this.getIdentifier().equals(((InjectableBean)other).getIdentifier()) : false;
      }
   }

   public int hashCode() {
      return -1233874583;
   }

   public String toString() {
      return Beans.toString(this);
   }

   public BasicServerJacksonMessageBodyWriter_Bean() {
      try {
         // The mappers injection point is described as Instance<ObjectMapper> with the default
         // qualifiers and an empty annotation set.
         Set defaultQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
         Type objectMapperType = Class.forName("com.fasterxml.jackson.databind.ObjectMapper", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl instanceType = new ParameterizedTypeImpl(Class.forName("jakarta.enterprise.inject.Instance", false, Thread.currentThread().getContextClassLoader()), new Type[]{objectMapperType}, (Type)null);
         Set annotations = Set.of();
         InstanceProvider instanceProvider = new InstanceProvider(instanceType, defaultQualifiers, null, annotations, null, 0, false);
         // Wrapping the provider in a Supplier fits the supplier-typed field that doCreate reads.
         this.injectProviderSupplier = new FixedValueSupplier(instanceProvider);
         Type objectType = Object.class;
         Class messageBodyWriterClass = Class.forName("jakarta.ws.rs.ext.MessageBodyWriter", false, Thread.currentThread().getContextClassLoader());
         // MessageBodyWriter and ServerMessageBodyWriter are registered with Object as their type
         // argument, so the bean matches lookups for those parameterized types. The all-writeable
         // types and Object are added as plain classes.
         ParameterizedTypeImpl messageBodyWriterType = new ParameterizedTypeImpl(messageBodyWriterClass, new Type[]{objectType}, (Type)null);
         Type beanType = Class.forName("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter", false, Thread.currentThread().getContextClassLoader());
         Class allWriteableWriterType = Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter$AllWriteableMessageBodyWriter", false, Thread.currentThread().getContextClassLoader());
         Class allWriteableMarkerType = Class.forName("org.jboss.resteasy.reactive.common.types.AllWriteableMarker", false, Thread.currentThread().getContextClassLoader());
         Type serverObjectType = Object.class;
         Class serverMessageBodyWriterClass = Class.forName("org.jboss.resteasy.reactive.server.spi.ServerMessageBodyWriter", false, Thread.currentThread().getContextClassLoader());
         ParameterizedTypeImpl serverMessageBodyWriterType = new ParameterizedTypeImpl(serverMessageBodyWriterClass, new Type[]{serverObjectType}, (Type)null);
         Class objectClass = Object.class;
         this.types = Sets.of(new Type[]{messageBodyWriterType, beanType, allWriteableWriterType, allWriteableMarkerType, serverMessageBodyWriterType, objectClass});
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Rethrows the caught throwable unchanged, which lets a ClassNotFoundException leave the
      // constructor unwrapped.
      throw (T) thrown;
   }
}
