/*
 * Describes the single datasource "<default>" to the Agroal runtime and stores the supplier built
 * from that description under proxykey93 in the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] array) {
        // The recorder gets two RuntimeValue holders created empty; only the support object below
        // is passed with data.
        AgroalRecorder agroalRecorder = new AgroalRecorder(new RuntimeValue(), new RuntimeValue());
        Map entries = new HashMap();
        // The map key and the entry's own name are both "<default>", so a lookup by datasource
        // name finds this entry; it names the h2 kind and the org.h2.Driver class.
        entries.put("<default>", new AgroalDataSourceSupport.Entry("<default>", "h2", Optional.empty(), "org.h2.Driver", true));
        AgroalDataSourceSupport dataSourceSupport = new AgroalDataSourceSupport(false, true, entries);
        context.putValue("proxykey93", agroalRecorder.dataSourceSupportSupplier(dataSourceSupport));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
