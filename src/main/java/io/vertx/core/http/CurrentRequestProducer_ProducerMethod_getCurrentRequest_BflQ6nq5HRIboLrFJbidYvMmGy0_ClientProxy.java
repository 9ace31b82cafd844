/*
 * Stands in for the HttpServerRequest produced for the current request, and implements the whole
 * interface by forwarding. Each method first resolves the delegate through ClientProxies from the
 * stored context and bean. It then calls the same method with the same arguments and returns the
 * result unchanged. Nothing is cached, so one injected proxy reaches whichever instance the lookup
 * returns at call time. The bean and context are fixed at construction from the running container,
 * using the identifier passed in.
 */
package io.vertx.core.http;

import io.netty.handler.codec.DecoderResult;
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
import io.vertx.core.buffer.Buffer;
import io.vertx.core.net.HostAndPort;
import io.vertx.core.net.NetSocket;
import io.vertx.core.net.SocketAddress;
import io.vertx.core.streams.Pipe;
import io.vertx.core.streams.ReadStream;
import io.vertx.core.streams.StreamBase;
import io.vertx.core.streams.WriteStream;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collector;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.security.cert.X509Certificate;

public class CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy implements ClientProxy, HttpServerRequest {

      /**
       * The bean is looked up once by identifier. These methods need no null check on it, because
       * the class implements an interface and has no superclass constructor that could call them
       * early.
       */
      private final InjectableBean bean;
      private final io.quarkus.arc.InjectableContext context;

      public CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_ClientProxy(String beanId) {
         ArcContainer container = Arc.container();
         this.bean = container.bean(beanId);
         // The first context registered for the bean's scope is kept for all later lookups.
         this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
      }

      

      private HttpServerRequest arc$delegate() {
         InjectableBean bean = this.bean;
            // Every forwarding method calls this afresh, so the proxy holds no request state of
            // its own.
            return (HttpServerRequest) ClientProxies.getSingleContextDelegate(context, bean);
      }

      /**
       * Gives callers that know they hold a proxy the resolved instance itself.
       */
      public Object arc_contextualInstance() {
         return arc$delegate();
      }

      /**
       * Returns the bean fixed at construction without touching the context.
       */
      public InjectableBean arc_bean() {
         return bean;
      }

      // delegate method of the bean bean: BflQ6nq5HRIboLrFJbidYvMmGy0

      @Override
      public Future<Void> pipeTo(WriteStream<Buffer> dst) {
         // The Future-style and callback-style overloads are forwarded separately, each to the
         // matching method on the resolved request.
         return arc$delegate().pipeTo(dst);
      }
      
      @Override
      public void end(Handler<AsyncResult<Void>> handler) {
         arc$delegate().end(handler);
      }
      
      @Override
      public void toWebSocket(Handler<AsyncResult<ServerWebSocket>> arg0) {
         arc$delegate().toWebSocket(arg0);
      }
      
      @Override
      public void toNetSocket(Handler<AsyncResult<NetSocket>> arg0) {
         arc$delegate().toNetSocket(arg0);
      }
      
      @Override
      public void pipeTo(WriteStream<Buffer> dst, Handler<AsyncResult<Void>> handler) {
         arc$delegate().pipeTo(dst, handler);
      }
      
      /**
       * Fluent methods return the delegate's own result, not this proxy. Further calls chained on
       * that result therefore skip the context lookup.
       */
      @Override
      public HttpServerRequest fetch(long amount) {
         return arc$delegate().fetch(amount);
      }
      
      /**
       * The raw Handler parameter is passed on untouched, and its element type is not checked
       * here.
       */
      @Override
      public HttpServerRequest endHandler(Handler endHandler) {
         return arc$delegate().endHandler(endHandler);
      }
      
      @Override
      public HttpServerRequest exceptionHandler(Handler handler) {
         return arc$delegate().exceptionHandler(handler);
      }
      
      /**
       * pause and resume act on the resolved request, so flow control applies to whichever
       * instance is current at call time.
       */
      @Override
      public HttpServerRequest resume() {
         return arc$delegate().resume();
      }
      
      @Override
      public HttpServerRequest body(Handler<AsyncResult<Buffer>> arg0) {
         return arc$delegate().body(arg0);
      }
      
      @Override
      public HttpServerRequest bodyHandler(Handler<Buffer> bodyHandler) {
         return arc$delegate().bodyHandler(bodyHandler);
      }
      
      @Override
      public HttpServerRequest customFrameHandler(Handler<HttpFrame> handler) {
         return arc$delegate().customFrameHandler(handler);
      }
      
    	
      @Override
      public Future<Buffer> body() {
         return arc$delegate().body();
      }
      
      /**
       * Returns the delegate's Future directly, and the proxy does not observe its completion.
       */
      @Override
      public Future<ServerWebSocket> toWebSocket() {
         return arc$delegate().toWebSocket();
      }
      
      @Override
      public Future<NetSocket> toNetSocket() {
         return arc$delegate().toNetSocket();
      }
      
      @Override
      public HttpServerRequest handler(Handler<Buffer> handler) {
         return arc$delegate().handler(handler);
      }
      
      @Override
      public HttpServerRequest pause() {
         return arc$delegate().pause();
      }
      
      /**
       * The charset is set on the resolved instance. Later params calls through this proxy see it
       * only if the lookup returns that same instance again.
       */
      @Override
      public HttpServerRequest setParamsCharset(String paramsCharset) {
         return arc$delegate().setParamsCharset(paramsCharset);
      }
      
      @Override
      public HttpServerRequest streamPriorityHandler(Handler<StreamPriority> handler) {
         return arc$delegate().streamPriorityHandler(handler);
      }
      
      @Override
      public HttpServerRequest uploadHandler(Handler<HttpServerFileUpload> handler) {
         return arc$delegate().uploadHandler(handler);
      }
      
      /**
       * The route string goes to the delegate unchanged, and the proxy keeps no record of it.
       */
      @Override
      public HttpServerRequest routed(String route) {
         return arc$delegate().routed(route);
      }
      
    	
      @Override
      public DecoderResult decoderResult() {
         return arc$delegate().decoderResult();
      }
      
      @Override
      public HttpConnection connection() {
         return arc$delegate().connection();
      }
      
      @Override
      public MultiMap headers() {
         return arc$delegate().headers();
      }
      
      @Override
      public HttpMethod method() {
         return arc$delegate().method();
      }
      
      @Override
      public HttpVersion version() {
         return arc$delegate().version();
      }
      
      /**
       * The collector's type parameters pass through unchanged, so the Future's result type
       * follows the collector.
       */
      @Override
      public <R, A> Future<R> collect(Collector<Buffer, A, R> collector) {
         return arc$delegate().collect(collector);
      }
      
      @Override
      public long bytesRead() {
         return arc$delegate().bytesRead();
      }
      
      /**
       * Reports the state of the resolved request, so two calls can differ if the looked-up
       * instance changes between them.
       */
      @Override
      public boolean isEnded() {
         return arc$delegate().isEnded();
      }
      
      @Override
      public String getHeader(String headerName) {
         return arc$delegate().getHeader(headerName);
      }
      
      /**
       * getHeader is overloaded for both CharSequence and String, and each overload forwards to
       * its own counterpart.
       */
      @Override
      public String getHeader(CharSequence headerName) {
         return arc$delegate().getHeader(headerName);
      }
      
      @Override
      public Future<Void> end() {
         return arc$delegate().end();
      }
      
      @Override
      public Pipe<Buffer> pipe() {
         return arc$delegate().pipe();
      }
      
    	
      @Override
      public StreamPriority streamPriority() {
         return arc$delegate().streamPriority();
      }
      
      /**
       * The checked SSLPeerUnverifiedException from the delegate reaches the caller as declared.
       */
      @Override
      public X509Certificate[] peerCertificateChain() throws SSLPeerUnverifiedException {
         return arc$delegate().peerCertificateChain();
      }
      
      @Override
      public String absoluteURI() {
         return arc$delegate().absoluteURI();
      }
      
      @Override
      public String getFormAttribute(String attributeName) {
         return arc$delegate().getFormAttribute(attributeName);
      }
      
      @Override
      public MultiMap params() {
         return arc$delegate().params();
      }
      
      @Override
      public String host() {
         return arc$delegate().host();
      }
      
      /**
       * authority() and authority(boolean) are forwarded separately, and the flag is handed to the
       * delegate as given.
       */
      @Override
      public HostAndPort authority(boolean real) {
         return arc$delegate().authority(real);
      }
      
      @Override
      public HostAndPort authority() {
         return arc$delegate().authority();
      }
      
      @Override
      public SSLSession sslSession() {
         return arc$delegate().sslSession();
      }
      
      @Override
      public MultiMap formAttributes() {
         return arc$delegate().formAttributes();
      }
      
      @Override
      public String query() {
         return arc$delegate().query();
      }
      
      /**
       * The cookie set is whatever the delegate returns, and no copy is made here.
       */
      @Override
      public Set<Cookie> cookies() {
         return arc$delegate().cookies();
      }
      
      @Override
      public Set<Cookie> cookies(String name) {
         return arc$delegate().cookies(name);
      }
      
      @Override
      public Cookie getCookie(String name) {
         return arc$delegate().getCookie(name);
      }
      
      @Override
      public Map<String, Cookie> cookieMap() {
         return arc$delegate().cookieMap();
      }
      
      /**
       * The response belongs to the resolved request, so it is fetched through the same lookup as
       * every other call.
       */
      @Override
      public HttpServerResponse response() {
         return arc$delegate().response();
      }
      
      @Override
      public int cookieCount() {
         return arc$delegate().cookieCount();
      }
      
      @Override
      public Cookie getCookie(String name, String domain, String path) {
         return arc$delegate().getCookie(name, domain, path);
      }
      
      @Override
      public boolean isSSL() {
         return arc$delegate().isSSL();
      }
      
      @Override
      public boolean isExpectMultipart() {
         return arc$delegate().isExpectMultipart();
      }
      
      @Override
      public SocketAddress localAddress() {
         return arc$delegate().localAddress();
      }
      
      /**
       * Passes the flag straight through; the no-argument params() is a separate forwarded call.
       */
      @Override
      public MultiMap params(boolean semicolonIsNormalChar) {
         return arc$delegate().params(semicolonIsNormalChar);
      }
      
      @Override
      public String getParamsCharset() {
         return arc$delegate().getParamsCharset();
      }
      
      @Override
      public HttpServerRequest setExpectMultipart(boolean expect) {
         return arc$delegate().setExpectMultipart(expect);
      }
      
      @Override
      public String scheme() {
         return arc$delegate().scheme();
      }
      
      @Override
      public String getParam(String paramName) {
         return arc$delegate().getParam(paramName);
      }
      
      /**
       * The default value is handed to the delegate, which decides when to use it.
       */
      @Override
      public String getParam(String paramName, String defaultValue) {
         return arc$delegate().getParam(paramName, defaultValue);
      }
      
      @Override
      public String uri() {
         return arc$delegate().uri();
      }
      
      @Override
      public int streamId() {
         return arc$delegate().streamId();
      }
      
      @Override
      public String path() {
         return arc$delegate().path();
      }
      
      @Override
      public SocketAddress remoteAddress() {
         return arc$delegate().remoteAddress();
      }
      
      /**
       * toString also goes to the resolved instance, so the proxy prints as the request it
       * currently stands for.
       */
      @Override
      public String toString() {
         return arc$delegate().toString();
      }

}
