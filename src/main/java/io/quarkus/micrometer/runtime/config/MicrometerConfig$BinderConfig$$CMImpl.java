/*
 * Binds the binder section of the Micrometer settings into one object with fourteen entries:
 * twelve nested groups and two optional Boolean flags, jvm and system. The constructor builds each
 * entry's path on the context's name builder, creates or reads it, then truncates the builder back
 * to the prefix it was given. The getters just return what the constructor stored. equals and
 * hashCode cover every entry. The static PROPERTIES map lists the relative keys of this section
 * with their default values, and every default here is null.
 */
package io.quarkus.micrometer.runtime.config;

import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Config mapping implementation of {@link MicrometerConfig.BinderConfig}.
 */
public class MicrometerConfig$BinderConfig$$CMImpl implements MicrometerConfig.BinderConfig {

    /**
     * Instantiates a new {@link MicrometerConfig$BinderConfig$$CMImpl} instance.
     */
    public MicrometerConfig$BinderConfig$$CMImpl() {
        // no-op
    }

    /**
     * Instantiates a new {@link MicrometerConfig$BinderConfig$$CMImpl} instance.
     * 
     * @param config The configuration {@link ConfigMappingContext}.
     */
    public MicrometerConfig$BinderConfig$$CMImpl(ConfigMappingContext config) {
        // The builder belongs to the context and is changed in place; l records its length on
        // entry so each block can cut it back to exactly this prefix.
        StringBuilder nb = config.getNameBuilder();
        int l = nb.length();
        // No naming strategy is applied here, so pn follows whatever strategy the context already
        // holds; under kebab case "grpcClient" becomes "grpc-client", matching the PROPERTIES keys
        // below.
        Function<String, String> pn = config.propertyName();

        // each property name is appended to the shared prefix, which is restored afterwards
        try {
            // The dot is added only after a non-empty prefix: with "binder" (length 6) the path
            // becomes "binder.grpc-client", while an empty prefix gives "grpc-client" with no
            // leading dot.
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("grpcClient"));
            // The full path is turned into a string before the creator is made; group and get then
            // produce the nested GrpcClientConfigGroup bound under that path.
            this.grpcClient = config.new ObjectCreator<GrpcClientConfigGroup>(nb.toString())
                    .group(GrpcClientConfigGroup.class).get();
        } catch (RuntimeException e) {
            // A failure is handed to the context instead of being thrown, so the remaining entries
            // are still read and several problems can be reported in one pass; this field then
            // keeps its default null.
            config.reportProblem(e);
        }
        // Truncation runs after both the success and the failure path, so a half-built name never
        // leaks into the next entry; without it the next path would read like
        // "binder.grpc-client.grpc-server".
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            // Each block depends only on the restored prefix, so the blocks are independent; their
            // order only sets the order in which problems reach reportProblem.
            nb.append(pn.apply("grpcServer"));
            this.grpcServer = config.new ObjectCreator<GrpcServerConfigGroup>(nb.toString())
                    .group(GrpcServerConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("httpClient"));
            this.httpClient = config.new ObjectCreator<HttpClientConfigGroup>(nb.toString())
                    .group(HttpClientConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("httpServer"));
            this.httpServer = config.new ObjectCreator<HttpServerConfigGroup>(nb.toString())
                    .group(HttpServerConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("jvm"));
            // Unlike the group entries, jvm is a single Boolean read as an Optional value; its
            // PROPERTIES entry is null, so this map lists no default for it.
            this.jvm = ConfigMappingContext.ObjectCreator.optionalValue(config, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("kafka"));
            this.kafka = config.new ObjectCreator<KafkaConfigGroup>(nb.toString())
                    .group(KafkaConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("messaging"));
            this.messaging = config.new ObjectCreator<ReactiveMessagingConfigGroup>(nb.toString())
                    .group(ReactiveMessagingConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("mpMetrics"));
            this.mpMetrics = config.new ObjectCreator<MPMetricsConfigGroup>(nb.toString())
                    .group(MPMetricsConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("netty"));
            this.netty = config.new ObjectCreator<NettyConfigGroup>(nb.toString())
                    .group(NettyConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("redis"));
            this.redis = config.new ObjectCreator<RedisConfigGroup>(nb.toString())
                    .group(RedisConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("stork"));
            this.stork = config.new ObjectCreator<StorkConfigGroup>(nb.toString())
                    .group(StorkConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("system"));
            // Read the same way as jvm: an Optional<Boolean> rather than a nested group, with no
            // default listed in PROPERTIES.
            this.system = ConfigMappingContext.ObjectCreator.optionalValue(config, nb.toString(), Boolean.class, null);
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("vertx"));
            this.vertx = config.new ObjectCreator<VertxConfigGroup>(nb.toString())
                    .group(VertxConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        nb.setLength(l);

        try {
            if (nb.length() != 0) {
                nb.append('.');
            }
            nb.append(pn.apply("virtualThreads"));
            // virtualThreads is the one group whose PROPERTIES keys go beyond enabled, adding tags
            // and the indexed form tags[*].
            this.virtualThreads = config.new ObjectCreator<VirtualThreadsConfigGroup>(nb.toString())
                    .group(VirtualThreadsConfigGroup.class).get();
        } catch (RuntimeException e) {
            config.reportProblem(e);
        }
        // After the last block the builder is back at its entry length, so it is handed back in
        // the state it was received.
        nb.setLength(l);
    }

    /**
     * Assigned only by the constructor; it stays null when the no-argument constructor is used or
     * when creating the group failed.
     */
    private GrpcClientConfigGroup grpcClient;

    /**
     * gRPC client binder configuration
     * 
     * @return the {@link GrpcClientConfigGroup}
     */
    @Override
    public GrpcClientConfigGroup grpcClient() {
        // Returns the stored instance directly; nothing is looked up again on each call.
        return this.grpcClient;
    }

    private GrpcServerConfigGroup grpcServer;

    /**
     * gRPC server binder configuration
     * 
     * @return the {@link GrpcServerConfigGroup}
     */
    @Override
    public GrpcServerConfigGroup grpcServer() {
        // Like every group getter here, this may return null under the same conditions as its
        // field.
        return this.grpcServer;
    }

    private HttpClientConfigGroup httpClient;

    /**
     * HTTP client binder configuration
     * 
     * @return the {@link HttpClientConfigGroup}
     */
    @Override
    public HttpClientConfigGroup httpClient() {
        return this.httpClient;
    }

    private HttpServerConfigGroup httpServer;

    /**
     * HTTP server binder configuration
     * 
     * @return the {@link HttpServerConfigGroup}
     */
    @Override
    public HttpServerConfigGroup httpServer() {
        return this.httpServer;
    }

    /**
     * The field itself is null, not an empty Optional, when the no-argument constructor is used or
     * the read failed.
     */
    private Optional<Boolean> jvm;

    /**
     * Whether JVM metrics are enabled, if set.
     * 
     * @return the optional jvm flag
     */
    @Override
    public Optional<Boolean> jvm() {
        return this.jvm;
    }

    private KafkaConfigGroup kafka;

    /**
     * Kafka binder configuration
     * 
     * @return the {@link KafkaConfigGroup}
     */
    @Override
    public KafkaConfigGroup kafka() {
        return this.kafka;
    }

    private ReactiveMessagingConfigGroup messaging;

    /**
     * Reactive Messaging binder configuration
     * 
     * @return the {@link ReactiveMessagingConfigGroup}
     */
    @Override
    public ReactiveMessagingConfigGroup messaging() {
        return this.messaging;
    }

    private MPMetricsConfigGroup mpMetrics;

    /**
     * MP Metrics binder configuration
     * 
     * @return the {@link MPMetricsConfigGroup}
     */
    @Override
    public MPMetricsConfigGroup mpMetrics() {
        return this.mpMetrics;
    }

    private NettyConfigGroup netty;

    /**
     * Netty binder configuration
     * 
     * @return the {@link NettyConfigGroup}
     */
    @Override
    public NettyConfigGroup netty() {
        return this.netty;
    }

    private RedisConfigGroup redis;

    /**
     * Redis binder configuration
     * 
     * @return the {@link RedisConfigGroup}
     */
    @Override
    public RedisConfigGroup redis() {
        return this.redis;
    }

    private StorkConfigGroup stork;

    /**
     * Stork binder configuration
     * 
     * @return the {@link StorkConfigGroup}
     */
    @Override
    public StorkConfigGroup stork() {
        return this.stork;
    }

    private Optional<Boolean> system;

    /**
     * Whether system metrics are enabled, if set.
     * 
     * @return the optional system flag
     */
    @Override
    public Optional<Boolean> system() {
        return this.system;
    }

    private VertxConfigGroup vertx;

    /**
     * Vert.x binder configuration
     * 
     * @return the {@link VertxConfigGroup}
     */
    @Override
    public VertxConfigGroup vertx() {
        return this.vertx;
    }

    private VirtualThreadsConfigGroup virtualThreads;

    /**
     * Virtual threads binder configuration
     * 
     * @return the {@link VirtualThreadsConfigGroup}
     */
    @Override
    public VirtualThreadsConfigGroup virtualThreads() {
        return this.virtualThreads;
    }

    /**
     * Returns the static map itself, keyed relative to this section; the enclosing mapping's own
     * map repeats these keys with a "binder." prefix.
     */
    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    /**
     * With HashMap's default load factor of 0.75, a capacity of 22 lets all 16 entries go in
     * without a resize.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<String, String>(22);

    static {
        // Keys are kebab-case paths relative to this group, and every value is null, so none of
        // these entries carries a default in this map.
        PROPERTIES.put("grpc-client.enabled", null);
        PROPERTIES.put("grpc-server.enabled", null);
        PROPERTIES.put("http-client.enabled", null);
        PROPERTIES.put("http-server.enabled", null);
        PROPERTIES.put("jvm", null);
        PROPERTIES.put("kafka.enabled", null);
        PROPERTIES.put("messaging.enabled", null);
        PROPERTIES.put("mp-metrics.enabled", null);
        PROPERTIES.put("netty.enabled", null);
        PROPERTIES.put("redis.enabled", null);
        PROPERTIES.put("stork.enabled", null);
        PROPERTIES.put("system", null);
        PROPERTIES.put("vertx.enabled", null);
        PROPERTIES.put("virtual-threads.enabled", null);
        // Both the plain list key and its indexed form tags[*] are listed, so each style of
        // writing the tags property has an entry.
        PROPERTIES.put("virtual-threads.tags", null);
        PROPERTIES.put("virtual-threads.tags[*]", null);
    }

    /**
     * Compares all mapped values with those of another instance of the same class.
     * 
     * @param obj the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     *         argument; {@code false} otherwise.
     * @see #hashCode()
     */
    @Override
    public boolean equals(Object obj) {
        // Identity check first, so comparing an instance with itself skips the fourteen field
        // comparisons.
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so another implementation of
        // BinderConfig never equals this one, even when its values match.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        // The cast is safe only because the class check above has already passed.
        MicrometerConfig$BinderConfig$$CMImpl that = (MicrometerConfig$BinderConfig$$CMImpl) obj;
        // Objects.equals treats two nulls as equal, so instances whose groups both failed to load
        // still compare equal; the Optional flags compare by content, so two empty jvm values
        // match.
        return java.util.Objects.equals(grpcClient(), that.grpcClient())
                && java.util.Objects.equals(grpcServer(), that.grpcServer())
                && java.util.Objects.equals(httpClient(), that.httpClient())
                && java.util.Objects.equals(httpServer(), that.httpServer())
                && java.util.Objects.equals(jvm(), that.jvm())
                && java.util.Objects.equals(kafka(), that.kafka())
                && java.util.Objects.equals(messaging(), that.messaging())
                && java.util.Objects.equals(mpMetrics(), that.mpMetrics())
                && java.util.Objects.equals(netty(), that.netty())
                && java.util.Objects.equals(redis(), that.redis())
                && java.util.Objects.equals(stork(), that.stork())
                && java.util.Objects.equals(system(), that.system())
                && java.util.Objects.equals(vertx(), that.vertx())
                && java.util.Objects.equals(virtualThreads(), that.virtualThreads());
    }

    /**
     * Returns a hash code built from all mapped values.
     * 
     * @return a hash code value for this object.
     * @see #equals(Object)
     */
    @Override
    public int hashCode() {
        // Hashes the same fourteen fields that equals compares, so equal instances get equal
        // hashes; fields and accessors are interchangeable because each getter returns its field
        // unchanged, and Objects.hash counts a null field as 0.
        return Objects.hash(this.grpcClient, this.grpcServer, this.httpClient, this.httpServer, this.jvm, this.kafka,
                this.messaging, this.mpMetrics, this.netty, this.redis, this.stork, this.system, this.vertx,
                this.virtualThreads);
    }

}
