/*
 * Builds the validator factory from three empty sets of classes, an optional predicate stored
 * under proxykey119, the locale settings under "quarkus" and the validator settings under
 * "quarkus.hibernate-validator". It stores the factory result under proxykey139 and the result of
 * hibernateValidator for the name "quarkus-hibernate-validator-factory" under proxykey140.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

public class HibernateValidatorProcessor$build523769098 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        HibernateValidatorRecorder hibernateValidatorRecorder = new HibernateValidatorRecorder();
        // The sets of classes to validate, built-in constraints and value extractors are all new
        // and empty.
        Set classesToBeValidated = new HashSet();
        Set builtinConstraints = new HashSet();
        Set valueExtractorClasses = new HashSet();
        // Optional.ofNullable turns a null value into Optional.empty(), so the factory call still
        // gets a non-null Optional.
        Optional attributeLoadedPredicate = Optional.ofNullable(context.getValue("proxykey119"));
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        LocalesBuildTimeConfig localesBuildTimeConfig = config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus");
        HibernateValidatorBuildTimeConfig hibernateValidatorBuildTimeConfig = config.getConfigMapping(HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator");
        // The false argument fills the fourth parameter of hibernateValidatorFactory.
        context.putValue("proxykey139", hibernateValidatorRecorder.hibernateValidatorFactory(classesToBeValidated, builtinConstraints,
                valueExtractorClasses, false, attributeLoadedPredicate, localesBuildTimeConfig, hibernateValidatorBuildTimeConfig));
        // This supplier is looked up by the fixed factory name and stored separately from the
        // factory result above.
        context.putValue("proxykey140", hibernateValidatorRecorder.hibernateValidator("quarkus-hibernate-validator-factory"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
