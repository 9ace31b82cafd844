/*
 * Builds, at startup, a map from each entity class name to its named proxy class and proxy
 * interfaces, then hands that map, the runtime ORM config mapping and one integration descriptor
 * to HibernateOrmRecorder.setupPersistenceProvider. deploy creates a four-slot Object array and
 * runs deploy_0 and then deploy_1 on it. That array is the only state the two halves share, and
 * deploy_1 casts every slot back to the type deploy_0 stored there. deploy_0 reads the config
 * mapping, creates an empty PreGeneratedProxies and fills part of the map, leaving one holder
 * half-built in slot 0. deploy_1 finishes that holder, adds the remaining entries, attaches the
 * map to PreGeneratedProxies and builds the recorder.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig$$CMImpl;
import io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationRuntimeDescriptor;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Recorded startup task for {@code HibernateOrmProcessor.setupPersistenceProvider}: registers the
 * pre-generated Hibernate proxy classes and sets up the persistence provider.
 */
public class HibernateOrmProcessor$setupPersistenceProvider1654292682 implements StartupTask {

    /**
     * Runs the whole task: it names the step on the context, allocates the shared slot array once,
     * and runs both halves against that same array. deploy_0 must run first because deploy_1 only
     * reads and casts slots that deploy_0 writes. With the order swapped, slot 0 would still be
     * null and the first cast-and-call in deploy_1 would throw NullPointerException.
     */
    @Override
    public void deploy(StartupContext context) {
        // Set before any other work, so the context carries this step's name while deploy_0 and
        // deploy_1 run.
        context.setCurrentBuildStepName("HibernateOrmProcessor.setupPersistenceProvider");
        // One array instance is passed to both halves. Creating a fresh array for deploy_1 would
        // lose every value deploy_0 stored.
        Object[] array = $quarkus$createArray();
        deploy_0(context, array);
        deploy_1(context, array);
    }

    // Shared state between deploy_0 and deploy_1:
    // [0] RevokedTokenEntity holder, [1] proxy map, [2] PreGeneratedProxies, [3] runtime config mapping
    public Object[] $quarkus$createArray() {
        // The length must cover the highest slot index used, which is 3. With a shorter array, the
        // stores at the end of deploy_0 throw ArrayIndexOutOfBoundsException. Every slot starts as
        // null until deploy_0 fills it.
        return new Object[4];
    }

    /**
     * First half. Precondition: array has at least four slots, as returned by
     * $quarkus$createArray. Slots 0 to 3 are written only at the very end, so if anything before
     * that throws, the array stays all null and deploy_1 must not be run. Example of one entry it
     * builds: a key ending in ".ScopeEntity" maps to a holder whose class name is that key plus
     * "$HibernateProxy" and whose interface set is {"org.hibernate.proxy.HibernateProxy"}.
     */
    public void deploy_0(StartupContext context, Object[] array) {
        // The cast to SmallRyeConfig is what gives access to getConfigMapping; if the active
        // MicroProfile Config were another implementation, the cast would throw
        // ClassCastException. The prefix "quarkus.hibernate-orm" selects which properties populate
        // the HibernateOrmRuntimeConfig mapping. The value is kept as Object here and only cast to
        // HibernateOrmRuntimeConfig$$CMImpl in deploy_1, so a mapping object of another class
        // fails there, not here.
        Object configMapping = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(HibernateOrmRuntimeConfig.class, "quarkus.hibernate-orm");

        // Created empty here and stored in slot 2. Its proxy map is attached only near the end of
        // deploy_1, after every entry has been added.
        PreGeneratedProxies preGeneratedProxies = new PreGeneratedProxies();

        // Keyed by entity class name; each value names that entity's proxy class and its
        // interfaces. A HashMap keeps no order, and a put with an existing key replaces the
        // earlier holder, so each entity name must appear once across both halves or the later
        // entry wins. The map is filled by both deploy_0 and deploy_1 and reaches
        // PreGeneratedProxies through slot 1.
        final Map<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxies = new HashMap<>();
        {
            // Each block follows the same steps: new holder, class name, interface set, then put.
            // Each block scopes its own locals in braces, so the reused names details and
            // proxyInterfaces never clash between blocks.
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // The proxy class name is the map key followed by "$HibernateProxy". For example, a
            // key ending ".ScopeEntity" gives a name ending ".ScopeEntity$HibernateProxy"; keeping
            // the two strings in step is what ties an entity to its proxy.
            details.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy");
            // A TreeSet keeps interface names sorted and free of duplicates; with the single name
            // added here, the set has exactly one element. A fresh set per holder means no two
            // holders share one mutable set.
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            // The put comes only after both setters, so this holder enters the map with its class
            // name and interfaces already set.
            proxies.put("org.keycloak.authorization.jpa.entities.ScopeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.GroupEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // Entities from several packages share one map, and only the full class name tells
            // them apart. Two entities with the same simple name in different packages therefore
            // get separate entries.
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.FederatedUser", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // Here the key and the proxy name both use a session sub-package rather than the
            // entities package. The key must be the entity's full class name, whatever package it
            // lives in, and the proxy name must carry the same prefix.
            details.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.OrganizationInvitationEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.OrganizationInvitationEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.authorization.jpa.entities.ResourceEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.workflow.WorkflowStateEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.workflow.WorkflowStateEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.ClientEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.UserEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.ComponentEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.events.jpa.EventEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.RoleEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.ClientScopeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            proxies.put("org.keycloak.models.jpa.entities.OrganizationEntity", details);
        }
        {
            // The last holder of deploy_0 is left half-built: it gets its class name here, but no
            // interfaces and no map entry. It is parked in slot 0, and deploy_1 sets its interface
            // set and puts it under the matching key. If deploy_1 does not run, this entity has no
            // entry in the map.
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RevokedTokenEntity$HibernateProxy");
            array[0] = details;
        }
        // The slots are written only now, after all local work: slot 1 gets the partly filled map,
        // slot 2 the still-empty PreGeneratedProxies, and slot 3 the config mapping. deploy_1
        // reads them back through unchecked casts, so each slot must keep the type stored here.
        array[1] = proxies;
        array[2] = preGeneratedProxies;
        array[3] = configMapping;
    }

    /**
     * Second half. Precondition: deploy_0 has already run on this same array, so slots 0 to 3 are
     * non-null and hold the types it stored. This method completes the holder in slot 0 and
     * appends the remaining entries to the map in slot 1. It then attaches that map to the
     * PreGeneratedProxies in slot 2, builds the recorder from slots 2 and 3, and sets up the
     * persistence provider.
     */
    public void deploy_1(StartupContext context, Object[] array) {
        {
            // Finishes the holder parked in slot 0 by deploy_0, giving it the same
            // single-interface set as the other entries. The put that follows then stores it under
            // the key that matches its class name.
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            ((PreGeneratedProxies.ProxyClassDetailsHolder)array[0]).setProxyInterfaces(proxyInterfaces);
        }
        ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.RevokedTokenEntity", ((PreGeneratedProxies.ProxyClassDetailsHolder)array[0]));
        {
            // From here on, each block writes straight into the map held in slot 1, because the
            // local map variable from deploy_0 is not visible in this method. Entries use the same
            // key-to-"$HibernateProxy" naming as before.
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.IdentityProviderEntity", details);
        }
        {
            // All entries go into the same map object deploy_0 created, so the final map is the
            // union of both halves' entries.
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.UserConsentEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.ComponentConfigEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.UserAttributeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.MigrationModelEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.events.jpa.AdminEventEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.CredentialEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.authorization.jpa.entities.PolicyEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.RealmEntity", details);
        }
        {
            PreGeneratedProxies.ProxyClassDetailsHolder details = new PreGeneratedProxies.ProxyClassDetailsHolder();
            details.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy");
            Set<String> proxyInterfaces = new TreeSet<>();
            proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");
            details.setProxyInterfaces(proxyInterfaces);
            ((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]).put("org.keycloak.models.jpa.entities.ClientAttributeEntity", details);
        }
        ((PreGeneratedProxies)array[2]).setProxies(((Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>)array[1]));

        // Wraps the config mapping from slot 3. The cast to the concrete
        // HibernateOrmRuntimeConfig$$CMImpl throws ClassCastException if getConfigMapping in
        // deploy_0 returned another class. By this point, the complete entity-to-proxy map has
        // just been attached to the PreGeneratedProxies in slot 2.
        RuntimeValue<HibernateOrmRuntimeConfig> runtimeConfig = new RuntimeValue<>((HibernateOrmRuntimeConfig$$CMImpl)array[3]);
        // The recorder receives the same PreGeneratedProxies instance that now holds the full map,
        // together with the wrapped runtime config.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(runtimeConfig, ((PreGeneratedProxies)array[2]));
        // Maps a persistence unit name to the integration descriptors for that unit. Here one unit
        // gets a one-element list.
        Map<String, List<HibernateOrmIntegrationRuntimeDescriptor>> descriptors = new HashMap<>();

        {
            List<HibernateOrmIntegrationRuntimeDescriptor> descriptorList = new ArrayList<>();
            {
                // Reads whatever value the startup context holds under the key "proxykey109". If
                // the lookup gives null, ofNullable turns it into an empty Optional, so the
                // descriptor never receives a null. The raw Optional type means the element type
                // is not checked here.
                Optional proxyDefinitions = Optional.ofNullable(context.getValue("proxykey109"));
                // The first constructor argument is the integration's name string; the Optional
                // carries the proxy definitions, or nothing.
                descriptorList.add(new HibernateOrmIntegrationRuntimeDescriptor("keycloak", proxyDefinitions));
            }
            // Registers the list under the unit name string. A second put with the same name would
            // replace this list rather than merge into it.
            descriptors.put("keycloak-default", descriptorList);
        }
        // The final call of the task hands the descriptors map to the recorder, which already
        // holds the runtime config and proxy definitions from its constructor. Every earlier step
        // in both halves exists to get these three inputs ready.
        recorder.setupPersistenceProvider(descriptors);
    }
}
