/*
 * Starts the application in two phases that share one StartupContext. The static initializer sets
 * process-wide system properties, fixes the launch mode, loads configuration and then runs a fixed
 * sequence of static-init steps, each deploying into the shared context. doStart runs later on an
 * instance: it sets the runtime properties, attaches the command-line arguments to that same
 * context and runs the runtime steps, ending with the step that opens the HTTP socket and then
 * starting the console. The execution mode moves through static init, runtime init and running as
 * the phases progress, and doStop unsets it. doStop closes the context, and both startup failure
 * paths close it before the error propagates.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.logging.QuarkusDelayedHandler;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.dev.console.QuarkusConsole;
import io.quarkus.netty.runtime.MachineIdGenerator;
import io.quarkus.runner.recorded.AgroalProcessor$generateDataSourceBeans1367139110;
import io.quarkus.runner.recorded.AgroalProcessor$generateDataSourceSupportBean1262883253;
import io.quarkus.runner.recorded.ArcProcessor$initializeContainer1770303700;
import io.quarkus.runner.recorded.ArcProcessor$notifyBeanContainerListeners1304312071;
import io.quarkus.runner.recorded.ArcProcessor$setupExecutor1831044820;
import io.quarkus.runner.recorded.BannerProcessor$recordBanner921118789;
import io.quarkus.runner.recorded.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.runner.recorded.CertificatesProcessor$initializeCertificate829381569;
import io.quarkus.runner.recorded.ConfigBuildStep$registerConfigClasses1377682816;
import io.quarkus.runner.recorded.ConfigBuildStep$validateRuntimeConfigProperty1282080724;
import io.quarkus.runner.recorded.ConfigBuildStep$validateStaticInitConfigProperty682828288;
import io.quarkus.runner.recorded.ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938;
import io.quarkus.runner.recorded.ConfigGenerationBuildStep$releaseConfigOnShutdown561040398;
import io.quarkus.runner.recorded.ConfigGenerationBuildStep$reportDeprecatedMappingProperties145829896;
import io.quarkus.runner.recorded.ConfigGenerationBuildStep$unknownConfigFiles604069353;
import io.quarkus.runner.recorded.DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354;
import io.quarkus.runner.recorded.HibernateOrmCdiProcessor$generateHibernateBeans83597823;
import io.quarkus.runner.recorded.HibernateOrmCdiProcessor$generateJpaConfigBean1586548258;
import io.quarkus.runner.recorded.HibernateOrmProcessor$build1311493863;
import io.quarkus.runner.recorded.HibernateOrmProcessor$setupPersistenceProvider1654292682;
import io.quarkus.runner.recorded.HibernateOrmProcessor$startPersistenceUnits1657587330;
import io.quarkus.runner.recorded.HibernateValidatorProcessor$build523769098;
import io.quarkus.runner.recorded.HibernateValidatorProcessor$init1243361268;
import io.quarkus.runner.recorded.HibernateValidatorProcessor$shutdownConfigValidator50289930;
import io.quarkus.runner.recorded.HttpSecurityProcessor$initBasicAuth285971087;
import io.quarkus.runner.recorded.InitializationTaskProcessor$startApplicationInitializer180820092;
import io.quarkus.runner.recorded.JacksonProcessor$jacksonSupport1959914842;
import io.quarkus.runner.recorded.KeycloakProcessor$configureKeycloakSessionFactory343981823;
import io.quarkus.runner.recorded.KeycloakProcessor$configurePersistenceUnits107374185;
import io.quarkus.runner.recorded.KeycloakProcessor$configureProfile1583964647;
import io.quarkus.runner.recorded.KeycloakProcessor$configureProtoStreamSchemas281499748;
import io.quarkus.runner.recorded.KeycloakProcessor$configureTruststore2112467525;
import io.quarkus.runner.recorded.KeycloakProcessor$filterAllRequests561667388;
import io.quarkus.runner.recorded.KeycloakProcessor$initConfig53598648;
import io.quarkus.runner.recorded.KeycloakProcessor$setCryptoProvider946368736;
import io.quarkus.runner.recorded.KeycloakProcessor$setDefaultUserProfileConfig1716187412;
import io.quarkus.runner.recorded.LifecycleEventsBuildStep$startupEvent1144526294;
import io.quarkus.runner.recorded.LiquibaseProcessor$configure1103454684;
import io.quarkus.runner.recorded.LoggingJsonProcessor$setUpConsoleFormatter1902619606;
import io.quarkus.runner.recorded.LoggingJsonProcessor$setUpFileFormatter422776940;
import io.quarkus.runner.recorded.LoggingJsonProcessor$setUpSocketFormatter280384652;
import io.quarkus.runner.recorded.LoggingJsonProcessor$setUpSyslogFormatter94478860;
import io.quarkus.runner.recorded.LoggingResourceProcessor$setupLoggingRuntimeInit1072790680;
import io.quarkus.runner.recorded.LoggingResourceProcessor$setupLoggingStaticInit2062061316;
import io.quarkus.runner.recorded.MutinyProcessor$buildTimeInit521613965;
import io.quarkus.runner.recorded.MutinyProcessor$runtimeInit866247078;
import io.quarkus.runner.recorded.NarayanaJtaProcessor$build1103997526;
import io.quarkus.runner.recorded.NarayanaJtaProcessor$startRecoveryService2033814215;
import io.quarkus.runner.recorded.NativeImageConfigBuildStep$build1529325661;
import io.quarkus.runner.recorded.NettyProcessor$eagerlyInitClass1832577802;
import io.quarkus.runner.recorded.ResteasyReactiveCommonProcessor$setupBlockingOperationSupport688479453;
import io.quarkus.runner.recorded.ResteasyReactiveJacksonProcessor$handleEndpointParams2008319968;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$configureHandlers184057458;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$runtimeConfiguration1367520872;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$serverSerializers1997124575;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$setupDeployment944680882;
import io.quarkus.runner.recorded.ResteasyReactiveProcessor$setupEndpoints239807676;
import io.quarkus.runner.recorded.ShutdownListenerBuildStep$setupShutdown1533204416;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$build1909893707;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$buildStatic677493008;
import io.quarkus.runner.recorded.SmallRyeHealthProcessor$build1059522731;
import io.quarkus.runner.recorded.SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1643047154;
import io.quarkus.runner.recorded.SmallRyeOpenApiProcessor$handler1838577891;
import io.quarkus.runner.recorded.SmallRyeOpenApiProcessor$registerAnnotatedUserDefinedRuntimeFilters1935408458;
import io.quarkus.runner.recorded.SmallRyeOpenApiProcessor$registerAutoSecurityFilter1135576656;
import io.quarkus.runner.recorded.SwaggerUiProcessor$registerSwaggerUiHandler1602415344;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runner.recorded.VertxCoreProcessor$build1560925021;
import io.quarkus.runner.recorded.VertxCoreProcessor$configureLogging482997307;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxContextHandlers911410617;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.runner.recorded.VertxCoreProcessor$dontPropagateCdiContext731300267;
import io.quarkus.runner.recorded.VertxCoreProcessor$eventLoopCount141325562;
import io.quarkus.runner.recorded.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.runner.recorded.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.runner.recorded.VertxHttpProcessor$cors1355075351;
import io.quarkus.runner.recorded.VertxHttpProcessor$finalizeRouter1664818879;
import io.quarkus.runner.recorded.VertxHttpProcessor$initializeRouter1170558285;
import io.quarkus.runner.recorded.VertxHttpProcessor$openSocket1873327713;
import io.quarkus.runner.recorded.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.runner.recorded.VertxProcessor$build1135732207;
import io.quarkus.runner.recorded.VertxProcessor$currentContextFactory166049300;
import io.quarkus.runner.recorded.VirtualThreadsProcessor$setup1414761027;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ExecutionModeManager;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.PreventFurtherStepsException;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.util.StepTiming;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import org.jboss.logging.Logger;

/**
 * Application subclass whose class initialization performs the static-init phase. An instance can
 * only be constructed once that phase has finished without throwing, because a static initializer
 * that throws leaves the class unusable for the rest of the JVM's life.
 */
public class ApplicationImpl extends Application {

    /**
     * Assigned in the static block only after Config.ensureInitialized has run, so code that reads
     * it before class initialization completes sees null.
     */
    static Logger LOG;
    /**
     * The single context shared by both phases: created in the static block, reused by doStart,
     * and closed by doStop or by a failed startup. It is public and static, so code outside this
     * class can also reach it.
     */
    public static StartupContext STARTUP_CONTEXT;
    private static final String __QUARKUS_ANALYTICS_QUARKUS_VERSION = "__quarkus_analytics__quarkus.version=3.27.2";

    static {
        // Any throwable from the whole static phase leaves through sneakyThrow unchanged,
        // including the RuntimeException built by the inner catch, so class initialization fails
        // with that throwable as its cause.
        try {
            // Set all static init properties
            System.setProperty("com.mysql.cj.disableAbandonedConnectionCleanup", "true");
            // Netty reads its allocator settings from system properties when its allocator classes
            // initialize, so these values only take effect if they are set before any step touches
            // Netty.
            System.setProperty("io.netty.allocator.disableCacheFinalizersForFastThreadLocalThreads", "true");
            System.setProperty("io.netty.allocator.maxOrder", "3");
            System.setProperty("io.quarkus.security.http.test-if-basic-auth-implicitly-required", "true");
            // The JDK reads this property once, when the common ForkJoinPool is first created, so
            // setting it has no effect if that pool already exists.
            System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory",
                    "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
            // java.util.logging reads this property once, when its LogManager is first
            // initialized, so it has to be set before any JDK logger is created or the default
            // manager stays in place.
            System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            System.setProperty("logging.initial-configurator.min-level", "400");

            // The launch mode is fixed before configuration is loaded and before any step runs, so
            // anything that queries it during startup sees NORMAL.
            LaunchMode.set(LaunchMode.NORMAL);
            StepTiming.configureEnabled();
            // The execution mode moves to static init here, to runtime init and then running in
            // doStart, and is unset in doStop.
            ExecutionModeManager.staticInit();
            // Records the start of static init; Timing.mainStarted in doStart marks the second
            // phase, and Timing.printStartupTime reports once the runtime steps have all
            // succeeded.
            Timing.staticInitStarted(false);
            // Configuration is loaded before the logger is obtained and before the first step
            // runs, so every step executes with it in place.
            Config.ensureInitialized();
            LOG = Logger.getLogger("io.quarkus.application");

            // Steps record the objects they produce into this context, and later steps read them
            // back. This is why the calls below keep a fixed order and why this same instance has
            // to reach doStart through the static field.
            StartupContext startupContext = new StartupContext();
            STARTUP_CONTEXT = startupContext;
            try {
                // configureStart sets the reference point used by the printStepTime call that
                // follows every deploy below, in this block and in doStart.
                StepTiming.configureStart();
                // Each step is a fresh object whose deploy runs once against the shared context. A
                // step that throws stops the sequence, so no later step runs, and the catch below
                // takes over.
                new MutinyProcessor$buildTimeInit521613965().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HibernateValidatorProcessor$shutdownConfigValidator50289930().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new LoggingResourceProcessor$setupLoggingStaticInit2062061316().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveCommonProcessor$setupBlockingOperationSupport688479453().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VirtualThreadsProcessor$setup1414761027().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxProcessor$currentContextFactory166049300().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SmallRyeHealthProcessor$build1059522731().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SmallRyeContextPropagationProcessor$buildStatic677493008().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxCoreProcessor$ioThreadDetector1463825589().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$initConfig53598648().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$configureTruststore2112467525().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$filterAllRequests561667388().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new BlockingOperationControlBuildStep$blockingOP558072755().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$configureProtoStreamSchemas281499748().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$configureProfile1583964647().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$setCryptoProvider946368736().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new AgroalProcessor$generateDataSourceSupportBean1262883253().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new NativeImageConfigBuildStep$build1529325661().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$setDefaultUserProfileConfig1716187412().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new JacksonProcessor$jacksonSupport1959914842().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new LiquibaseProcessor$configure1103454684().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HibernateOrmProcessor$build1311493863().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$configureKeycloakSessionFactory343981823().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SmallRyeOpenApiProcessor$registerAnnotatedUserDefinedRuntimeFilters1935408458().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HibernateValidatorProcessor$build523769098().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SyntheticBeansProcessor$initStatic1190120725().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ConfigBuildStep$validateStaticInitConfigProperty682828288().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                // The bean container is initialized only after the earlier steps, such as the
                // synthetic-bean static init and static config validation, have deployed into the
                // context. Its listeners are notified directly afterwards, and the validator and
                // REST steps follow after that.
                new ArcProcessor$initializeContainer1770303700().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ArcProcessor$notifyBeanContainerListeners1304312071().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HibernateValidatorProcessor$init1243361268().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveProcessor$setupEndpoints239807676().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveProcessor$serverSerializers1997124575().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveProcessor$setupDeployment944680882().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveJacksonProcessor$handleEndpointParams2008319968().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
            } catch (Throwable t) {
                // The startup-failed state is reported first. The context is then closed so
                // anything already registered in it is released, and finally the error is rethrown
                // wrapped, keeping the original as its cause.
                ApplicationStateNotification.notifyStartupFailed(t);
                startupContext.close();
                // The outer catch rethrows this wrapper through sneakyThrow without wrapping it a
                // second time.
                throw new RuntimeException("Failed to start quarkus", t);
            }
        } catch (Throwable $e) {
            // A static initializer may not throw checked exceptions; sneakyThrow lets any
            // throwable pass regardless of its type.
            throw sneakyThrow($e);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Runs the runtime phase on the context the static block left behind. Returns normally in two
     * cases: every step succeeds, or a step throws PreventFurtherStepsException. Any other failure
     * is rethrown after the context is closed.
     */
    protected final void doStart(String[] args) {
        try {
            // Set all runtime initialized properties
            System.setProperty("com.mysql.cj.disableAbandonedConnectionCleanup", "true");
            System.setProperty("io.netty.allocator.disableCacheFinalizersForFastThreadLocalThreads", "true");
            System.setProperty("io.netty.allocator.maxOrder", "3");
            System.setProperty("io.quarkus.security.http.test-if-basic-auth-implicitly-required", "true");
            System.setProperty("java.util.concurrent.ForkJoinPool.common.threadFactory", "io.quarkus.bootstrap.forkjoin.QuarkusForkJoinWorkerThreadFactory");
            System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
            System.setProperty("logging.initial-configurator.min-level", "400");

            // Set all runtime reinitialized properties
            System.setProperty("io.netty.machineId", new MachineIdGenerator().get());

            NativeImageRuntimePropertiesRecorder.doRuntime();
            // The execution mode enters runtime init before the first runtime step and reaches
            // running only after the last step returns.
            ExecutionModeManager.runtimeInit();
            // Marks the start of this phase for the startup time printed after the last step.
            Timing.mainStarted();

            // This field is non-null whenever this method runs. An instance exists only if the
            // static block completed, and that block assigns the field before running its steps.
            StartupContext startupContext = STARTUP_CONTEXT;
            // The arguments are attached before the first runtime step, so any step can read them
            // from the context.
            startupContext.setCommandLineArguments(args);
            // Timing is configured again for this phase, and configureStart below resets the
            // reference point so the first printStepTime measures only RuntimeConfigSetup.
            StepTiming.configureEnabled();
            try {
                StepTiming.configureStart();
                // Runs first, so every later runtime step runs after the configuration it sets up.
                new RuntimeConfigSetup().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new NettyProcessor$eagerlyInitClass1832577802().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxHttpProcessor$cors1355075351().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxCoreProcessor$configureLogging482997307().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new LoggingJsonProcessor$setUpSocketFormatter280384652().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new LoggingJsonProcessor$setUpConsoleFormatter1902619606().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ConfigGenerationBuildStep$releaseConfigOnShutdown561040398().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ConfigGenerationBuildStep$checkForBuildTimeConfigChange1532146938().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new LoggingJsonProcessor$setUpSyslogFormatter94478860().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxCoreProcessor$dontPropagateCdiContext731300267().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxCoreProcessor$eventLoopCount141325562().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxCoreProcessor$createVertxContextHandlers911410617().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean1426500354().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HttpSecurityProcessor$initBasicAuth285971087().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new LoggingJsonProcessor$setUpFileFormatter422776940().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ConfigGenerationBuildStep$reportDeprecatedMappingProperties145829896().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HibernateOrmCdiProcessor$generateJpaConfigBean1586548258().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new BannerProcessor$recordBanner921118789().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                // The executor, context propagation, Mutiny and Arc executor steps come before the
                // Vert.x core step, and that step precedes the body handler and router steps.
                new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SmallRyeContextPropagationProcessor$build1909893707().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new MutinyProcessor$runtimeInit866247078().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ArcProcessor$setupExecutor1831044820().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxCoreProcessor$build1560925021().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxHttpProcessor$bodyHandler1176441513().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxHttpProcessor$preinitializeRouter1141331088().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SwaggerUiProcessor$registerSwaggerUiHandler1602415344().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ConfigGenerationBuildStep$unknownConfigFiles604069353().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new NarayanaJtaProcessor$build1103997526().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new AgroalProcessor$generateDataSourceBeans1367139110().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new KeycloakProcessor$configurePersistenceUnits107374185().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HibernateOrmProcessor$setupPersistenceProvider1654292682().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new LoggingResourceProcessor$setupLoggingRuntimeInit1072790680().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new HibernateOrmCdiProcessor$generateHibernateBeans83597823().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SmallRyeOpenApiProcessor$registerAutoSecurityFilter1135576656().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxProcessor$build1135732207().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new CertificatesProcessor$initializeCertificate829381569().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new InitializationTaskProcessor$startApplicationInitializer180820092().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SmallRyeHealthProcessor$processSmallRyeHealthRuntimeConfig1643047154().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new NarayanaJtaProcessor$startRecoveryService2033814215().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ConfigBuildStep$validateRuntimeConfigProperty1282080724().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ConfigBuildStep$registerConfigClasses1377682816().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                // Persistence units start only after the datasource, persistence provider,
                // transaction recovery and runtime config validation steps above have deployed.
                new HibernateOrmProcessor$startPersistenceUnits1657587330().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveProcessor$runtimeConfiguration1367520872().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ResteasyReactiveProcessor$configureHandlers184057458().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new SmallRyeOpenApiProcessor$handler1838577891().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                // The router is initialized and then finalized only after the REST, OpenAPI and
                // other handler steps above have deployed into the context.
                new VertxHttpProcessor$initializeRouter1170558285().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxHttpProcessor$finalizeRouter1664818879().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new ShutdownListenerBuildStep$setupShutdown1533204416().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                // The startup event step runs before the socket step, and the socket step is the
                // last one. The socket is therefore opened only after every earlier step,
                // including this one, has returned.
                new LifecycleEventsBuildStep$startupEvent1144526294().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                new VertxHttpProcessor$openSocket1873327713().deploy(startupContext);
                StepTiming.printStepTime(startupContext);
                // Reached only when every step has returned normally, so the mode is marked
                // running only on full success.
                ExecutionModeManager.running();
                // The arguments are the application name, two version strings, the feature list,
                // the active profiles and two false flags. The name matches what getName returns.
                Timing.printStartupTime("Keycloak", "26.5.3", "3.27.2",
                        "agroal, cdi, hibernate-orm, hibernate-validator, jdbc-h2, jdbc-mariadb, jdbc-mssql, jdbc-mysql, jdbc-oracle, jdbc-postgresql, keycloak, micrometer, narayana-jta, opentelemetry, reactive-routes, rest, rest-jackson, smallrye-context-propagation, smallrye-health, smallrye-openapi, swagger-ui, vertx",
                        ConfigUtils.getProfiles(), false, false);
                // The console starts last. The return skips both catch blocks, so the context
                // stays open until doStop.
                QuarkusConsole.start();
                return;
            } catch (PreventFurtherStepsException pfs) {
                // A step asking to halt startup is not treated as an error. The context is closed
                // and the method returns normally, without marking the application running,
                // printing the startup time or starting the console.
                startupContext.close();
            } catch (Throwable t) {
                // If the delayed log handler was never activated, a plain console handler is
                // installed so log output has a destination before the error propagates.
                final QuarkusDelayedHandler delayedHandler = InitialConfigurator.DELAYED_HANDLER;
                if (!delayedHandler.isActivated()) {
                    delayedHandler.setHandlers(new Handler[]{new ConsoleHandler()});
                }
                // The context is closed before the wrapped error is rethrown, as in the static
                // block.
                startupContext.close();
                throw new RuntimeException("Failed to start quarkus", t);
            }
        } catch (Throwable $e) {
            // As in the static block, sneakyThrow passes the error on without wrapping it again.
            throw sneakyThrow($e);
        }
    }

    /**
     * Clears the execution mode first, then closes the shared context, releasing whatever the
     * steps registered in it. This is the same close that both startup failure paths perform.
     */
    protected final void doStop() {
        ExecutionModeManager.unset();
        STARTUP_CONTEXT.close();
    }

    /**
     * The same name string that doStart passes to Timing.printStartupTime.
     */
    public String getName() {
        return "Keycloak";
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked at runtime, so the original throwable
        // propagates as-is. The RuntimeException return type is never actually returned; it only
        // lets callers write throw sneakyThrow(e) so their code ends there.
        throw (T) thrown;
    }
}
