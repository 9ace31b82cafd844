/*
 * Subclass of the document service that stands in for it at injection points and forwards each
 * call to the application-scoped instance. It looks up the bean by identifier and takes the first
 * context registered for that bean's scope.
 */
package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.openapi.runtime.io.Format;

public class OpenApiDocumentService_ClientProxy extends io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService implements ClientProxy {

   private final InjectableBean bean;
   private final InjectableContext context;
   /**
    * Creates a new client proxy
    *
    * @param arg The bean id
    */
   public OpenApiDocumentService_ClientProxy(java.lang.String arg) {
      // The superclass is built with null dependencies; while the bean is set, its own state is
      // never used.
      super(null, null, null);
      ArcContainer container = Arc.container();
      bean = container.bean(arg);
      context = (InjectableContext) container.getContexts(bean.getScope()).get(0);

   }

   private OpenApiDocumentService delegate() {
      InjectableBean local = bean;
      // Asks the scope context for the current instance on every call instead of holding on to
      // one.
      return (OpenApiDocumentService) ClientProxies.getApplicationScopedDelegate(context, local);
   }

   @Override
   public Object arc_contextualInstance() {
      return  delegate();
   }

   @Override
   public InjectableBean arc_bean() {
      return bean;
   }

   @Override
   public byte[] getDocument(Format arg0) {
      // The final field bean is assigned only after super() returns, so it can be null only if the
      // superclass constructor itself calls this method; the call then stays on the superclass.
      if (bean != null) {
         return  delegate().getDocument(arg0);
      }
      return super.getDocument(arg0);
   }

   @Override
   public java.lang.String toString() {
      if (bean != null) {
         return delegate().toString();
      }
      return super.toString();
   }
}
