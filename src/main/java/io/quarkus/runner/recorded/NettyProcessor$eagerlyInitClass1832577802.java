/*
 * Calls NettyRecorder.eagerlyInitChannelId during startup, so Netty channel id initialisation
 * happens inside this task. It takes no config and shares no values through the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.netty.runtime.NettyRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class NettyProcessor$eagerlyInitClass1832577802 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("NettyProcessor.eagerlyInitClass");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        NettyRecorder nettyRecorder = new NettyRecorder();
        nettyRecorder.eagerlyInitChannelId();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
