/*
 * Hands the bean container stored under proxykey170 to
 * HibernateValidatorRecorder.hibernateValidatorFactoryInit.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$init1243361268 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.init");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HibernateValidatorRecorder hibernateValidatorRecorder = new HibernateValidatorRecorder();
        // The bean container under proxykey170 is stored by notifyBeanContainerListeners, so this
        // task must run after that one.
        hibernateValidatorRecorder.hibernateValidatorFactoryInit((BeanContainer) context.getValue("proxykey170"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
