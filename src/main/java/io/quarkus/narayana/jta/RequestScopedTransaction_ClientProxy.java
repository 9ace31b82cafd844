/*
 * Stands in for RequestScopedTransaction wherever it is injected. It looks up the bean and its
 * scope's context once by identifier, and each call forwards to the instance that context
 * currently holds. When bean is null, calls run the superclass's own code instead.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class RequestScopedTransaction_ClientProxy extends RequestScopedTransaction implements ClientProxy {
    private final InjectableBean bean;
	private final InjectableContext context;
	public RequestScopedTransaction_ClientProxy(String beanIdentifier) {
		ArcContainer container = Arc.container();
			bean = container.bean(beanIdentifier);
			// Takes the first context registered for the bean's scope. The delegate is fetched
			// again on every call, so each request reaches its own instance.
			context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
	}
	private RequestScopedTransaction delegate() {
		InjectableBean bean = this.bean;
			return (RequestScopedTransaction)ClientProxies.getSingleContextDelegate(context,bean);
	}
	public Object arc_contextualInstance(){
	return delegate(); }
	public InjectableBean arc_bean(){
	return bean; }
	public void begin(BeginOptions options){
	if (bean != null) delegate().begin(options);else super.begin(options);}
	public String toString(){
	return bean != null ? delegate().toString() : super.toString();}
	public void destroy(){
	if (bean != null) delegate().destroy();else super.destroy();}
	
}
