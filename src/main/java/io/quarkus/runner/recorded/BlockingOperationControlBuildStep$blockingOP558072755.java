/*
 * Wraps the one detector stored under proxykey71 in a list and hands it to
 * BlockingOperationRecorder.control.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        BlockingOperationRecorder blockingOperationRecorder = new BlockingOperationRecorder();
        // The list is sized for the single detector read from proxykey71.
        List detectors = new ArrayList(1);
        detectors.add(context.getValue("proxykey71"));
        blockingOperationRecorder.control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
