/*
 * Builds the server's table of message body readers and writers at startup. deploy names the step,
 * then deploy_0 creates a recorder and a Serialisers object, which is stored under proxykey914.
 * For each pair of handler class and Java type, deploy_0 asks recorder.factory for a factory,
 * stores it in the context, and wraps it in a ResourceWriter or ResourceReader. That wrapper gets
 * media types, a built-in flag and priority 5000 before it is registered into that Serialisers.
 * The last reader is created in deploy_0 but finished and registered in deploy_1, which receives
 * it and the recorder through a two-slot array. So both methods must run in that order on the same
 * array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * The class has no fields, so the only state its methods share is the StartupContext values and
 * the array made by $quarkus$createArray.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {

    /**
     * deploy_1 reads both array slots and the factory under proxykey951, all of which deploy_0
     * leaves behind. Swapping the two calls would leave slot 0 null, and the setFactory call on it
     * would throw NullPointerException.
     */
    @Override
    public void deploy(StartupContext context) {
        // The name is set before any registration, so an exception thrown by the work below
        // happens while this is the context's current step name.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // A new array is made on each deploy call, so the slots never carry values from an earlier
        // run of this task.
        Object[] staticArray = $quarkus$createArray();

        deploy_0(context, staticArray);

        deploy_1(context, staticArray);
    }

    /**
     * Registers 23 writers and 12 readers into one Serialisers, then creates a 13th reader and its
     * factory and hands them to deploy_1. That handoff uses staticArray and proxykey951.
     */
    public void deploy_0(StartupContext context, Object[] staticArray) {
        // This single recorder creates the Serialisers and all 36 factories; deploy_1 reuses it
        // through staticArray[1] to register the last reader.
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();

        // The Serialisers is kept under proxykey914 and is read and cast again for every
        // registration. As a result, every reader and writer in both methods goes into this same
        // instance.
        context.putValue("proxykey914", recorder.createServerSerialisers());

        // The value under proxykey131 must already be in the context; any value of another type
        // makes this cast throw ClassCastException. Each factory is stored under its own key,
        // proxykey916 through proxykey951, and read back a few lines later.
        context.putValue("proxykey916", recorder.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        // Each entry follows the same steps: media types, factory, built-in flag, an optional
        // SERVER constraint and priority 5000. It is then registered against a Java type given as
        // a fully qualified name string.
        ResourceWriter writer_0 = new ResourceWriter();
        writer_0.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        // Casts the factory value stored just above under proxykey916 to BeanFactory.
        writer_0.setFactory((BeanFactory) context.getValue("proxykey916"));
        writer_0.setBuiltin(true);
        // RuntimeType.valueOf("SERVER") resolves to the enum constant SERVER; an unknown name
        // would throw IllegalArgumentException at startup.
        writer_0.setConstraint(RuntimeType.valueOf("SERVER"));
        // The same priority value, 5000, is set on every reader and writer in both methods.
        writer_0.setPriority(5000);

        // The target type is passed as a class name string, for example
        // "io.vertx.core.buffer.Buffer", rather than a Class object.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "io.vertx.core.buffer.Buffer", writer_0);

        context.putValue("proxykey917", recorder.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_1 = new ResourceWriter();
        writer_1.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_1.setFactory((BeanFactory) context.getValue("proxykey917"));
        writer_1.setBuiltin(true);
        writer_1.setConstraint(RuntimeType.valueOf("SERVER"));
        writer_1.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "io.vertx.mutiny.core.buffer.Buffer",
                writer_1);

        // Writer for the Vert.x AsyncFile type under proxykey918, configured exactly like the two
        // buffer writers.
        context.putValue("proxykey918", recorder.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_2 = new ResourceWriter();
        writer_2.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_2.setFactory((BeanFactory) context.getValue("proxykey918"));
        writer_2.setBuiltin(true);
        writer_2.setConstraint(RuntimeType.valueOf("SERVER"));
        writer_2.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "io.vertx.core.file.AsyncFile", writer_2);

        context.putValue("proxykey919", recorder.factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_3 = new ResourceWriter();
        writer_3.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_3.setFactory((BeanFactory) context.getValue("proxykey919"));
        writer_3.setBuiltin(true);
        writer_3.setConstraint(RuntimeType.valueOf("SERVER"));
        writer_3.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "io.vertx.mutiny.core.file.AsyncFile",
                writer_3);

        context.putValue("proxykey920", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_4 = new ResourceWriter();
        // One list of three JSON media types is built here with capacity 3. It is passed unchanged
        // to writer_4, writer_5 and writer_6, and to reader_8, reader_9 and reader_10.
        ArrayList list_5 = new ArrayList(3);
        list_5.add("application/json");
        list_5.add("application/x-ndjson");
        list_5.add("application/stream+json");
        writer_4.setMediaTypeStrings(
                list_5);

        writer_4.setFactory((BeanFactory) context.getValue("proxykey920"));
        writer_4.setBuiltin(true);
        writer_4.setConstraint(RuntimeType.valueOf("SERVER"));
        writer_4.setPriority(5000);

        // The first of two writer registrations for java.lang.Object in this method; this one
        // carries the JSON media types.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.lang.Object", writer_4);

        context.putValue("proxykey921", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_5 = new ResourceWriter();
        writer_5.setMediaTypeStrings(
                list_5);

        writer_5.setFactory((BeanFactory) context.getValue("proxykey921"));
        writer_5.setBuiltin(true);
        writer_5.setConstraint(RuntimeType.valueOf("SERVER"));
        writer_5.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "io.vertx.core.json.JsonArray", writer_5);

        context.putValue("proxykey922", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_6 = new ResourceWriter();
        writer_6.setMediaTypeStrings(
                list_5);

        writer_6.setFactory((BeanFactory) context.getValue("proxykey922"));
        writer_6.setBuiltin(true);
        writer_6.setConstraint(RuntimeType.valueOf("SERVER"));
        writer_6.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "io.vertx.core.json.JsonObject", writer_6);

        // First reader registered: it takes java.nio.file.Path bodies of any media type. writer_25
        // later registers a separate writer for the same type.
        context.putValue("proxykey923", recorder.factory(
                "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_7 = new ResourceReader();
        reader_7.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        reader_7.setFactory((BeanFactory) context.getValue("proxykey923"));
        reader_7.setBuiltin(true);
        reader_7.setConstraint(RuntimeType.valueOf("SERVER"));
        reader_7.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.nio.file.Path", reader_7);

        // Jackson reader for java.lang.Object with the JSON types. reader_35, finished in
        // deploy_1, is a second java.lang.Object reader, restricted to text/plain.
        context.putValue("proxykey924", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_8 = new ResourceReader();
        reader_8.setMediaTypeStrings(
                list_5);

        reader_8.setFactory((BeanFactory) context.getValue("proxykey924"));
        reader_8.setBuiltin(true);
        reader_8.setConstraint(RuntimeType.valueOf("SERVER"));
        reader_8.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.lang.Object", reader_8);

        // The JsonArray and JsonObject readers mirror writer_5 and writer_6, using list_5 and the
        // SERVER constraint.
        context.putValue("proxykey925", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_9 = new ResourceReader();
        reader_9.setMediaTypeStrings(
                list_5);

        reader_9.setFactory((BeanFactory) context.getValue("proxykey925"));
        reader_9.setBuiltin(true);
        reader_9.setConstraint(RuntimeType.valueOf("SERVER"));
        reader_9.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "io.vertx.core.json.JsonArray", reader_9);

        context.putValue("proxykey926", recorder.factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_10 = new ResourceReader();
        reader_10.setMediaTypeStrings(
                list_5);

        reader_10.setFactory((BeanFactory) context.getValue("proxykey926"));
        reader_10.setBuiltin(true);
        reader_10.setConstraint(RuntimeType.valueOf("SERVER"));
        reader_10.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "io.vertx.core.json.JsonObject", reader_10);

        // From this writer through reader_34, no entry calls setConstraint. These entries
        // therefore keep whatever constraint ResourceWriter and ResourceReader start with; only
        // reader_35 in deploy_1 sets SERVER again.
        context.putValue("proxykey927", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_11 = new ResourceWriter();
        writer_11.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        writer_11.setFactory((BeanFactory) context.getValue("proxykey927"));
        writer_11.setBuiltin(true);
        // No setConstraint call precedes setPriority here, unlike the Jackson and Vert.x entries
        // above.
        writer_11.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.lang.String", writer_11);

        // ServerStringMessageBodyHandler is requested four more times, for Number, Boolean,
        // Character and Object. Each request is stored under a new key, proxykey928 through
        // proxykey931, so no two writers read the same key.
        context.putValue("proxykey928", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_12 = new ResourceWriter();
        writer_12.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        writer_12.setFactory((BeanFactory) context.getValue("proxykey928"));
        writer_12.setBuiltin(true);
        writer_12.setPriority(5000);

        // Number goes to text/plain, the same as String above.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.lang.Number", writer_12);

        context.putValue("proxykey929", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_13 = new ResourceWriter();
        writer_13.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        writer_13.setFactory((BeanFactory) context.getValue("proxykey929"));
        writer_13.setBuiltin(true);
        writer_13.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.lang.Boolean", writer_13);

        context.putValue("proxykey930", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_14 = new ResourceWriter();
        writer_14.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        writer_14.setFactory((BeanFactory) context.getValue("proxykey930"));
        writer_14.setBuiltin(true);
        writer_14.setPriority(5000);

        // Character writer, also text/plain only.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.lang.Character", writer_14);

        context.putValue("proxykey931", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_15 = new ResourceWriter();
        writer_15.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_15.setFactory((BeanFactory) context.getValue("proxykey931"));
        writer_15.setBuiltin(true);
        writer_15.setPriority(5000);

        // The second writer registration for java.lang.Object, alongside writer_4 with its JSON
        // types.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.lang.Object", writer_15);

        context.putValue("proxykey932", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_16 = new ResourceWriter();
        writer_16.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        writer_16.setFactory((BeanFactory) context.getValue("proxykey932"));
        writer_16.setBuiltin(true);
        writer_16.setPriority(5000);

        // "[C" is the JVM binary name of char[], as returned by Class.getName; this writer is
        // text/plain only.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "[C", writer_16);

        context.putValue("proxykey933", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_17 = new ResourceWriter();
        writer_17.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_17.setFactory((BeanFactory) context.getValue("proxykey933"));
        writer_17.setBuiltin(true);
        writer_17.setPriority(5000);

        // "[B" is the binary name of byte[]. This writer takes any media type, while the char[]
        // writer above is limited to text/plain.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "[B", writer_17);

        // The form writer registers MultivaluedMap only for application/x-www-form-urlencoded.
        context.putValue("proxykey934", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_18 = new ResourceWriter();
        writer_18.setMediaTypeStrings(
                Collections.singletonList("application/x-www-form-urlencoded"));

        writer_18.setFactory((BeanFactory) context.getValue("proxykey934"));
        writer_18.setBuiltin(true);
        writer_18.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "jakarta.ws.rs.core.MultivaluedMap", writer_18);

        context.putValue("proxykey935", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_19 = new ResourceWriter();
        writer_19.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_19.setFactory((BeanFactory) context.getValue("proxykey935"));
        writer_19.setBuiltin(true);
        writer_19.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.io.InputStream", writer_19);

        context.putValue("proxykey936", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_20 = new ResourceWriter();
        writer_20.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_20.setFactory((BeanFactory) context.getValue("proxykey936"));
        writer_20.setBuiltin(true);
        writer_20.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "jakarta.ws.rs.core.StreamingOutput", writer_20);

        context.putValue("proxykey937", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_21 = new ResourceWriter();
        writer_21.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_21.setFactory((BeanFactory) context.getValue("proxykey937"));
        writer_21.setBuiltin(true);
        writer_21.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.io.Reader", writer_21);

        context.putValue("proxykey938", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_22 = new ResourceWriter();
        writer_22.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_22.setFactory((BeanFactory) context.getValue("proxykey938"));
        writer_22.setBuiltin(true);
        writer_22.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.io.File", writer_22);

        context.putValue("proxykey939", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_23 = new ResourceWriter();
        writer_23.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_23.setFactory((BeanFactory) context.getValue("proxykey939"));
        writer_23.setBuiltin(true);
        writer_23.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "org.jboss.resteasy.reactive.FilePart", writer_23);

        // The multipart writer is the only entry bound to multipart/form-data.
        context.putValue("proxykey940", recorder.factory(
                "org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_24 = new ResourceWriter();
        writer_24.setMediaTypeStrings(
                Collections.singletonList("multipart/form-data"));

        writer_24.setFactory((BeanFactory) context.getValue("proxykey940"));
        writer_24.setBuiltin(true);
        writer_24.setPriority(5000);

        // Registered for MultipartFormDataOutput, given by its fully qualified name.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"),
                "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput", writer_24);

        context.putValue("proxykey941", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_25 = new ResourceWriter();
        writer_25.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_25.setFactory((BeanFactory) context.getValue("proxykey941"));
        writer_25.setBuiltin(true);
        writer_25.setPriority(5000);

        // Writer for java.nio.file.Path; the reader for that type was registered earlier as
        // reader_7, with a different handler class.
        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "java.nio.file.Path", writer_25);

        context.putValue("proxykey942", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceWriter writer_26 = new ResourceWriter();
        writer_26.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        writer_26.setFactory((BeanFactory) context.getValue("proxykey942"));
        writer_26.setBuiltin(true);
        writer_26.setPriority(5000);

        recorder.registerWriter((Serialisers) context.getValue("proxykey914"), "org.jboss.resteasy.reactive.PathPart", writer_26);

        // Readers for simple types: the String reader accepts any media type, while the Boolean,
        // Character and Number readers below are text/plain only.
        context.putValue("proxykey943", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_27 = new ResourceReader();
        reader_27.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        reader_27.setFactory((BeanFactory) context.getValue("proxykey943"));
        reader_27.setBuiltin(true);
        reader_27.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.lang.String", reader_27);

        context.putValue("proxykey944", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_28 = new ResourceReader();
        reader_28.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        reader_28.setFactory((BeanFactory) context.getValue("proxykey944"));
        reader_28.setBuiltin(true);
        reader_28.setPriority(5000);

        // Boolean reader, text/plain only, with its own handler class rather than the string
        // handler.
        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.lang.Boolean", reader_28);

        context.putValue("proxykey945", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_29 = new ResourceReader();
        reader_29.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        reader_29.setFactory((BeanFactory) context.getValue("proxykey945"));
        reader_29.setBuiltin(true);
        reader_29.setPriority(5000);

        // Character reader, text/plain only.
        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.lang.Character", reader_29);

        context.putValue("proxykey946", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_30 = new ResourceReader();
        reader_30.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        reader_30.setFactory((BeanFactory) context.getValue("proxykey946"));
        reader_30.setBuiltin(true);
        reader_30.setPriority(5000);

        // Number reader, text/plain only.
        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.lang.Number", reader_30);

        context.putValue("proxykey947", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_31 = new ResourceReader();
        reader_31.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        reader_31.setFactory((BeanFactory) context.getValue("proxykey947"));
        reader_31.setBuiltin(true);
        reader_31.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.io.InputStream", reader_31);

        context.putValue("proxykey948", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_32 = new ResourceReader();
        reader_32.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        reader_32.setFactory((BeanFactory) context.getValue("proxykey948"));
        reader_32.setBuiltin(true);
        reader_32.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.io.Reader", reader_32);

        // The File reader uses QuarkusServerFileBodyHandler, while writer_22 for the same type
        // uses ServerFileBodyHandler.
        context.putValue("proxykey949", recorder.factory(
                "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_33 = new ResourceReader();
        reader_33.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        reader_33.setFactory((BeanFactory) context.getValue("proxykey949"));
        reader_33.setBuiltin(true);
        reader_33.setPriority(5000);

        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "java.io.File", reader_33);

        context.putValue("proxykey950", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        ResourceReader reader_34 = new ResourceReader();
        reader_34.setMediaTypeStrings(
                Collections.singletonList("*/*"));

        reader_34.setFactory((BeanFactory) context.getValue("proxykey950"));
        reader_34.setBuiltin(true);
        reader_34.setPriority(5000);

        // "[B" again names byte[]; this is the reader counterpart of writer_17.
        recorder.registerReader((Serialisers) context.getValue("proxykey914"), "[B", reader_34);

        // The factory for the last reader is created here but only attached in deploy_1, which
        // reads it back from proxykey951.
        context.putValue("proxykey951", recorder.factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler",
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));

        // reader_35 receives only its media types here. Its factory, built-in flag, SERVER
        // constraint and priority are set in deploy_1 before registration, so it is absent from
        // the Serialisers until deploy_1 runs.
        ResourceReader reader_35 = new ResourceReader();
        reader_35.setMediaTypeStrings(
                Collections.singletonList("text/plain"));

        // The last reader is completed in deploy_1
        staticArray[0] = reader_35;
        // Slot order must match the casts in deploy_1: slot 0 is a ResourceReader and slot 1 is a
        // ResteasyReactiveRecorder. Any other order makes those casts throw ClassCastException.
        staticArray[1] = recorder;
    }

    /**
     * Finishes and registers reader_35, and needs deploy_0 to have filled both slots and stored
     * proxykey914 and proxykey951. With an empty array the first cast yields null and setFactory
     * throws NullPointerException. It sets the same fields as the readers in deploy_0, including
     * SERVER, then registers the reader for java.lang.Object into that same Serialisers.
     */
    public void deploy_1(StartupContext context, Object[] staticArray) {
        ((ResourceReader) staticArray[0]).setFactory((BeanFactory) context.getValue("proxykey951"));
        ((ResourceReader) staticArray[0]).setBuiltin(true);
        ((ResourceReader) staticArray[0]).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader) staticArray[0]).setPriority(5000);

        ((ResteasyReactiveRecorder) staticArray[1]).registerReader(
                (Serialisers) context.getValue("proxykey914"), "java.lang.Object", 
                (ResourceReader) staticArray[0]);
    }

    /**
     * The size of 2 matches the two slots deploy_0 writes; a smaller array would make deploy_0
     * throw ArrayIndexOutOfBoundsException.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }
}
