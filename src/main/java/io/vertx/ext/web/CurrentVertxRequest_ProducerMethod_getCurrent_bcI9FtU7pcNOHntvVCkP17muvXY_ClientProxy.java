/*
 * Stands in for a RoutingContext bean: each call looks up the instance that the bean's scope
 * currently holds and forwards the call to it. The constructor resolves the bean from the Arc
 * container by identifier and keeps one context for that bean's scope. delegate() combines those
 * two fields through ClientProxies.getSingleContextDelegate. No instance is cached, so one proxy
 * object can be held for a long time while each call reaches whichever instance is current. Every
 * RoutingContext method, plus toString, is a one-line pass-through, so return values, futures and
 * exceptions all come from the delegate.
 */
package io.vertx.ext.web;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.AsyncResult;
import io.vertx.core.Future;
import io.vertx.core.Handler;
import io.vertx.core.MultiMap;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.Cookie;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.core.http.HttpServerResponse;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.auth.User;

import java.nio.charset.Charset;
import java.time.Instant;
import java.util.List;
import java.util.Map;

public class CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy
        implements ClientProxy, RoutingContext {

    /**
     * Bean metadata resolved once in the constructor; it is passed with context to every delegate
     * lookup and is also returned by arc_bean.
     */
    private final InjectableBean bean;

    /**
     * Holds only the first entry of the list returned for the bean's scope, so later lookups never
     * consult any other context registered for that scope.
     */
    private final InjectableContext context;

    /**
     * The result of container.bean is dereferenced at once through getScope, so construction
     * depends on the identifier resolving to a bean. The scope must also have at least one
     * context, since get(0) on an empty list throws.
     */
    public CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanIdentifier);
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    // Resolves the contextual instance of the bean in its scope's active context
    private RoutingContext delegate() {
        // Runs again on every forwarded call and stores nothing, so a call made after the scope's
        // instance changes reaches the new instance.
        return (RoutingContext) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Gives the instance current at the moment of this call, not one fixed when the proxy was
        // built.
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Route currentRoute() {
        return delegate().currentRoute();
    }

    @Override
    public RoutingContext lastModified(Instant instant) {
        // Returns whatever the delegate returns, so chained calls continue on the underlying
        // instance rather than on this proxy; the same holds for every method here that returns
        // RoutingContext.
        return delegate().lastModified(instant);
    }

    @Override
    public UserContext userContext() {
        return delegate().userContext();
    }

    @Override
    public boolean removeBodyEndHandler(int handlerID) {
        return delegate().removeBodyEndHandler(handlerID);
    }

    @Override
    public List<String> queryParam(String s) {
        return delegate().queryParam(s);
    }

    @Override
    public HttpServerResponse response() {
        return delegate().response();
    }

    @Override
    public MultiMap queryParams() {
        return delegate().queryParams();
    }

    @Override
    public RoutingContext end(Handler<AsyncResult<Void>> handler) {
        // The handler is passed through unchanged and is invoked by the delegate, not by the
        // proxy.
        return delegate().end(handler);
    }

    @Override
    public List<LanguageHeader> acceptableLanguages() {
        return delegate().acceptableLanguages();
    }

    @Override
    public MultiMap queryParams(Charset charset) {
        return delegate().queryParams(charset);
    }

    @Override
    public String getBodyAsString() {
        return delegate().getBodyAsString();
    }

    @Override
    public void fail(int statusCode) {
        // The proxy does no checking of statusCode; any handling of unusual codes is left to the
        // delegate.
        delegate().fail(statusCode);
    }

    @Override
    public void setAcceptableContentType(String contentType) {
        delegate().setAcceptableContentType(contentType);
    }

    @Override
    public int cookieCount() {
        return delegate().cookieCount();
    }

    @Override
    public Cookie removeCookie(String name, boolean b) {
        return delegate().removeCookie(name, b);
    }

    @Override
    public Cookie getCookie(String s) {
        return delegate().getCookie(s);
    }

    @Override
    public void reroute(String s) {
        delegate().reroute(s);
    }

    @Override
    public String normalisedPath() {
        return delegate().normalisedPath();
    }

    @Override
    public Future<Void> json(Object o) {
        // The returned Future belongs to the delegate, so waiting on it tracks the real response.
        return delegate().json(o);
    }

    @Override
    public Vertx vertx() {
        return delegate().vertx();
    }

    @Override
    public Session session() {
        return delegate().session();
    }

    @Override
    public <T> T get(String key) {
        // No cast happens in the proxy; the generic result is only checked where the caller
        // assigns it, which is where a wrong type would fail.
        return delegate().get(key);
    }

    @Override
    public Map<String, String> pathParams() {
        return delegate().pathParams();
    }

    @Override
    public RequestBody body() {
        return delegate().body();
    }

    @Override
    public Future<Void> addEndHandler() {
        return delegate().addEndHandler();
    }

    @Override
    @SuppressWarnings("deprecation")
    public RoutingContext json(Object o, Handler<AsyncResult<Void>> handler) {
        return delegate().json(o, handler);
    }

    @Override
    public <T> T get(String key, T defaultValue) {
        return delegate().get(key, defaultValue);
    }

    @Override
    public void setUser(User user) {
        delegate().setUser(user);
    }

    @Override
    public void reroute(HttpMethod httpMethod, String s) {
        // Rerouting acts on the instance found by this lookup; later calls do a fresh lookup of
        // their own.
        delegate().reroute(httpMethod, s);
    }

    @Override
    public RoutingContext end(Buffer buffer, Handler<AsyncResult<Void>> handler) {
        return delegate().end(buffer, handler);
    }

    @Override
    public int addEndHandler(Handler<AsyncResult<Void>> handler) {
        return delegate().addEndHandler(handler);
    }

    @Override
    public LanguageHeader preferredLanguage() {
        return delegate().preferredLanguage();
    }

    @Override
    public List<FileUpload> fileUploads() {
        return delegate().fileUploads();
    }

    @Override
    public boolean removeHeadersEndHandler(int handlerID) {
        return delegate().removeHeadersEndHandler(handlerID);
    }

    @Override
    public void setBody(Buffer body) {
        delegate().setBody(body);
    }

    @Override
    public RoutingContext lastModified(String lastModified) {
        return delegate().lastModified(lastModified);
    }

    @Override
    public Throwable failure() {
        return delegate().failure();
    }

    @Override
    public void fail(Throwable throwable) {
        delegate().fail(throwable);
    }

    @Override
    public String normalizedPath() {
        return delegate().normalizedPath();
    }

    @Override
    public JsonObject getBodyAsJson() {
        return delegate().getBodyAsJson();
    }

    @Override
    public int addBodyEndHandler(Handler<Void> handler) {
        return delegate().addBodyEndHandler(handler);
    }

    @Override
    public boolean isFresh() {
        return delegate().isFresh();
    }

    @Override
    public JsonArray getBodyAsJsonArray(int limit) {
        return delegate().getBodyAsJsonArray(limit);
    }

    @Override
    public RoutingContext end(String s, Handler<AsyncResult<Void>> handler) {
        return delegate().end(s, handler);
    }

    @Override
    public Map<String, Cookie> cookieMap() {
        return delegate().cookieMap();
    }

    @Override
    public ParsedHeaderValues parsedHeaders() {
        return delegate().parsedHeaders();
    }

    @Override
    public Future<Void> end() {
        // Each end overload is a separate lookup followed by a call, so two calls in a row may
        // reach different instances if the active one changes in between.
        return delegate().end();
    }

    @Override
    public String getAcceptableContentType() {
        return delegate().getAcceptableContentType();
    }

    @Override
    public Future<Void> redirect(String url) {
        return delegate().redirect(url);
    }

    @Override
    public void cancelAndCleanupFileUploads() {
        delegate().cancelAndCleanupFileUploads();
    }

    @Override
    public int addHeadersEndHandler(Handler<Void> handler) {
        return delegate().addHeadersEndHandler(handler);
    }

    @Override
    public Buffer getBody() {
        return delegate().getBody();
    }

    @Override
    public Cookie removeCookie(String name) {
        return delegate().removeCookie(name);
    }

    @Override
    public void next() {
        // next() advances the routing of the delegate instance, not of any state held by the
        // proxy.
        delegate().next();
    }

    @Override
    public Future<Void> end(Buffer buffer) {
        return delegate().end(buffer);
    }

    @Override
    public String mountPoint() {
        return delegate().mountPoint();
    }

    @Override
    public Map<String, Object> data() {
        // The map comes straight from the delegate, so changes made to it through the proxy affect
        // the underlying instance.
        return delegate().data();
    }

    @Override
    public boolean failed() {
        return delegate().failed();
    }

    @Override
    public String pathParam(String name) {
        return delegate().pathParam(name);
    }

    @Override
    public boolean is(String type) {
        return delegate().is(type);
    }

    @Override
    public RoutingContext attachment(String filename) {
        return delegate().attachment(filename);
    }

    @Override
    public boolean isSessionAccessed() {
        return delegate().isSessionAccessed();
    }

    @Override
    public Future<Void> end(String s) {
        return delegate().end(s);
    }

    @Override
    public boolean removeEndHandler(int handlerID) {
        return delegate().removeEndHandler(handlerID);
    }

    @Override
    public JsonObject getBodyAsJson(int limit) {
        return delegate().getBodyAsJson(limit);
    }

    @Override
    public void clearUser() {
        delegate().clearUser();
    }

    @Override
    public RoutingContext addCookie(Cookie cookie) {
        return delegate().addCookie(cookie);
    }

    @Override
    public User user() {
        return delegate().user();
    }

    @Override
    public void setSession(Session session) {
        delegate().setSession(session);
    }

    @Override
    public void fail(int statusCode, Throwable throwable) {
        delegate().fail(statusCode, throwable);
    }

    @Override
    public String getBodyAsString(String encoding) {
        return delegate().getBodyAsString(encoding);
    }

    @Override
    public <T> T remove(String key) {
        return delegate().remove(key);
    }

    @Override
    public HttpServerRequest request() {
        return delegate().request();
    }

    @Override
    public int statusCode() {
        return delegate().statusCode();
    }

    @Override
    public RoutingContext etag(String etag) {
        return delegate().etag(etag);
    }

    @Override
    public JsonArray getBodyAsJsonArray() {
        return delegate().getBodyAsJsonArray();
    }

    @Override
    public String toString() {
        // Even toString is forwarded and does the same lookup as every other call, so printing the
        // proxy shows the current instance's text.
        return delegate().toString();
    }

    @Override
    public RoutingContext redirect(String url, Handler<AsyncResult<Void>> handler) {
        return delegate().redirect(url, handler);
    }

    @Override
    public RoutingContext put(String key, Object obj) {
        // Returns the delegate's result, not this proxy, so code that compares the return value
        // with the proxy by identity will not see a match.
        return delegate().put(key, obj);
    }
}
