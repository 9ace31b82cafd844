/*
 * Hands the shutdown context to HibernateValidatorRecorder.shutdownConfigValidator, so that the
 * recorder can register work to be done at shutdown.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$shutdownConfigValidator50289930 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.shutdownConfigValidator");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HibernateValidatorRecorder hibernateValidatorRecorder = new HibernateValidatorRecorder();
        // The shutdown context is read under its class name as the key, as in the other tasks
        // here.
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        hibernateValidatorRecorder.shutdownConfigValidator(shutdownContext);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
