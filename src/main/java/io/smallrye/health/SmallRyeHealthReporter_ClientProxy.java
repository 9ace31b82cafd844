/*
 * Stands in for the application-scoped SmallRyeHealthReporter wherever it is injected. The
 * constructor resolves the bean by identifier and takes the first context of its scope. Every
 * public method then follows one pattern: fetch the current contextual instance through
 * arc$delegate and forward the call unchanged, or run the inherited method when bean is null. All
 * callers of the proxy therefore share the state of one reporter instance.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.mutiny.Uni;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.microprofile.health.HealthCheck;

public class SmallRyeHealthReporter_ClientProxy extends SmallRyeHealthReporter implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Depends on Arc.container() already being running, since both fields are resolved here once
     * and never change.
     */
    public SmallRyeHealthReporter_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }
    /**
     * Asks the context on each call, so the proxy itself holds no reporter state.
     */
    private SmallRyeHealthReporter arc$delegate() {
        InjectableBean bean = this.bean;
        return (SmallRyeHealthReporter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }
    public Object arc_contextualInstance() { return arc$delegate();
    }
    public InjectableBean arc_bean() { return this.bean;
    }
    /**
     * The HealthCheck and AsyncHealthCheck overloads of add and remove are forwarded separately,
     * so overload resolution happens against the argument's static type.
     */
    public void removeHealthCheck(HealthCheck healthCheck) { if (this.bean != null) {
            arc$delegate().removeHealthCheck(healthCheck);
        } else {
            super.removeHealthCheck(healthCheck);
        }
    }
    /**
     * The Uni comes from the delegate, so its health evaluation runs against the delegate's
     * registered checks when subscribed.
     */
    public Uni<SmallRyeHealth> getHealthGroupsAsync() { if (this.bean != null) {
            return arc$delegate().getHealthGroupsAsync();
        } else {
            return super.getHealthGroupsAsync();
        }
    }
    public SmallRyeHealth getLiveness() { if (this.bean != null) {
            return arc$delegate().getLiveness();
        } else {
            return super.getLiveness();
        }
    }
    public void addHealthCheck(HealthCheck healthCheck) { if (this.bean != null) {
            arc$delegate().addHealthCheck(healthCheck);
        } else {
            super.addHealthCheck(healthCheck);
        }
    }
    /**
     * The report is written to the caller's stream by the delegate, using whatever state it holds.
     */
    public void reportHealth(OutputStream out, SmallRyeHealth smallRyeHealth) { if (this.bean != null) {
            arc$delegate().reportHealth(out, smallRyeHealth);
        } else {
            super.reportHealth(out, smallRyeHealth);
        }
    }
    public SmallRyeHealth getHealthGroup(String groupName) { if (this.bean != null) {
            return arc$delegate().getHealthGroup(groupName);
        } else {
            return super.getHealthGroup(groupName);
        }
    }
    public Uni<SmallRyeHealth> getLivenessAsync() { if (this.bean != null) {
            return arc$delegate().getLivenessAsync();
        } else {
            return super.getLivenessAsync();
        }
    }
    /**
     * Setters change the shared delegate, so the new value applies to every caller that holds this
     * proxy.
     */
    public void setTimeoutSeconds(int timeoutSeconds) { if (this.bean != null) {
            arc$delegate().setTimeoutSeconds(timeoutSeconds);
        } else {
            super.setTimeoutSeconds(timeoutSeconds);
        }
    }
    public void setContextPropagated(boolean contextPropagated) { if (this.bean != null) {
            arc$delegate().setContextPropagated(contextPropagated);
        } else {
            super.setContextPropagated(contextPropagated);
        }
    }
    public void addHealthCheck(AsyncHealthCheck healthCheck) { if (this.bean != null) {
            arc$delegate().addHealthCheck(healthCheck);
        } else {
            super.addHealthCheck(healthCheck);
        }
    }
    public Uni<SmallRyeHealth> getStartupAsync() { if (this.bean != null) {
            return arc$delegate().getStartupAsync();
        } else {
            return super.getStartupAsync();
        }
    }
    public Uni<SmallRyeHealth> getReadinessAsync() { if (this.bean != null) {
            return arc$delegate().getReadinessAsync();
        } else {
            return super.getReadinessAsync();
        }
    }
    public void removeHealthCheck(AsyncHealthCheck healthCheck) { if (this.bean != null) {
            arc$delegate().removeHealthCheck(healthCheck);
        } else {
            super.removeHealthCheck(healthCheck);
        }
    }
    /**
     * Synchronous getters return the delegate's result directly, with no caching in the proxy.
     */
    public SmallRyeHealth getReadiness() { if (this.bean != null) {
            return arc$delegate().getReadiness();
        } else {
            return super.getReadiness();
        }
    }
    public SmallRyeHealth getHealth() { if (this.bean != null) {
            return arc$delegate().getHealth();
        } else {
            return super.getHealth();
        }
    }
    public Uni<SmallRyeHealth> getHealthGroupAsync(String groupName) { if (this.bean != null) {
            return arc$delegate().getHealthGroupAsync(groupName);
        } else {
            return super.getHealthGroupAsync(groupName);
        }
    }
    public SmallRyeHealth getWellness() { if (this.bean != null) {
            return arc$delegate().getWellness();
        } else {
            return super.getWellness();
        }
    }
    public SmallRyeHealth getStartup() { if (this.bean != null) {
            return arc$delegate().getStartup();
        } else {
            return super.getStartup();
        }
    }
    /**
     * The map reference is handed over as is, and the proxy keeps no copy of it.
     */
    public void setHealthChecksConfigs(Map<String, Boolean> healthChecksConfigs) { if (this.bean != null) {
            arc$delegate().setHealthChecksConfigs(healthChecksConfigs);
        } else {
            super.setHealthChecksConfigs(healthChecksConfigs);
        }
    }
    public void setEmptyChecksOutcome(String outcome) { if (this.bean != null) {
            arc$delegate().setEmptyChecksOutcome(outcome);
        } else {
            super.setEmptyChecksOutcome(outcome);
        }
    }
    public void setAdditionalProperties(Map<String, String> additionalProperties) { if (this.bean != null) {
            arc$delegate().setAdditionalProperties(additionalProperties);
        } else {
            super.setAdditionalProperties(additionalProperties);
        }
    }
    public SmallRyeHealth getHealthGroups() { if (this.bean != null) {
            return arc$delegate().getHealthGroups();
        } else {
            return super.getHealthGroups();
        }
    }
    public Uni<SmallRyeHealth> getHealthAsync() { if (this.bean != null) {
            return arc$delegate().getHealthAsync();
        } else {
            return super.getHealthAsync();
        }
    }
    /**
     * Forwarding makes the proxy print as the underlying reporter does.
     */
    public String toString() { if (this.bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }
    public Uni<SmallRyeHealth> getWellnessAsync() { if (this.bean != null) {
            return arc$delegate().getWellnessAsync();
        } else {
            return super.getWellnessAsync();
        }
    }
    /**
     * Calling this through the proxy runs the lifecycle method on the delegate, not on the proxy's
     * inherited fields.
     */
    public void postConstruct() { if (this.bean != null) {
            arc$delegate().postConstruct();
        } else {
            super.postConstruct();
        }
    }
}
