/*
 * Builds a table at startup that maps each listed entity class name to details of a proxy class
 * for it. It then hands that table and the runtime configuration to the Hibernate ORM recorder and
 * publishes the suppliers the recorder returns. deploy runs deploy_0 and then deploy_1 on one
 * shared four-slot array. deploy_0 reads the config mapping, creates the proxy container and map,
 * and fills 37 entries, leaving a 38th holder half built; deploy_1 finishes it, adds 25 more,
 * installs the 63-entry map and stores eight suppliers in the startup context under fixed keys.
 * Each proxy class name is its key with $HibernateProxy appended, and each holder lists the single
 * interface org.hibernate.proxy.HibernateProxy.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig$$CMImpl;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Implements StartupTask so the startup sequence can call deploy with its shared context. The
 * class declares no fields, so all state lives either in the array made inside deploy or in the
 * context itself. A second deploy call would build a fresh array, map and container rather than
 * reuse the first ones.
 */
public class HibernateOrmCdiProcessor$generateHibernateBeans83597823 implements StartupTask {

    /**
     * Order matters here: the array must exist before either step, and deploy_0 must fill all four
     * slots before deploy_1 reads them. If deploy_1 ran first, slot 0 would still be null; the
     * cast of null succeeds, but the setProxyInterfaces call on it throws a NullPointerException.
     */
    @Override
    public void deploy(StartupContext context) {
        // Sets the step name on the context before any other work, so it is already in place for
        // everything both deploy steps do.
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateHibernateBeans");
        // state handed over from deploy_0 to deploy_1
        Object[] values = $quarkus$createArray();
        // deploy_0 leaves the RevokedTokenEntity holder with only its class name set. The pair
        // yields a complete table only when both steps run, in this order, on the same array.
        deploy_0(context, values);
        // deploy_1 also receives the context, because it is the step that stores the recorder's
        // suppliers there.
        deploy_1(context, values);
    }

    /**
     * Reads the configuration, creates the shared container and map, and then adds entries one
     * block at a time. Each block makes a new holder, sets its proxy class name, gives it its own
     * one-element interface set, and puts it in the map under the fully qualified entity class
     * name. It finishes by writing four objects into values and returns nothing.
     */
    public void deploy_0(StartupContext context, Object[] values) {
        // Fetches the global MicroProfile Config and casts it to SmallRyeConfig to reach
        // getConfigMapping. That cast throws ClassCastException if the active Config is not a
        // SmallRyeConfig. The mapping is read under the prefix quarkus.hibernate-orm. deploy_1
        // later casts the result to HibernateOrmRuntimeConfig$$CMImpl, so the lookup has to return
        // an instance of that class.
        Object configMapping = ((io.smallrye.config.SmallRyeConfig) ((Object) org.eclipse.microprofile.config.ConfigProvider.getConfig()))
            .getConfigMapping(io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig.class, "quarkus.hibernate-orm");
        // One container for the whole table. It is only created and stored here; deploy_1 installs
        // the finished map into it with setProxies.
        Object proxies = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies();
        // Raw HashMap keyed by fully qualified entity class name. A second put under the same key
        // would replace the earlier holder. The 63 keys across both steps are all different, so
        // the finished map has 63 entries. HashMap defines no iteration order, so the order of the
        // blocks below does not carry into the map.
        Map proxyMap = new HashMap();
        // Template for every block. The proxy class name is the key with $HibernateProxy appended:
        // the key ending in authorization.jpa.entities.ScopeEntity gives a holder named
        // ScopeEntity$HibernateProxy in that same package. The locals are typed Object, which is
        // why each call casts the holder back to ProxyClassDetailsHolder.
        Object holder1 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder1)
            .setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy");
        // A new TreeSet for each holder, so no two holders share one mutable set, and changing one
        // holder's interfaces cannot alter another's. A TreeSet keeps strings in natural order, so
        // if a holder ever listed more than one interface, it would iterate them sorted rather
        // than in insertion order.
        Set interfaces1 = new TreeSet();
        ((Set) interfaces1).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder1).setProxyInterfaces((Set) interfaces1);
        ((Map) proxyMap).put("org.keycloak.authorization.jpa.entities.ScopeEntity", holder1);
        // Same template for ClientScopeAttributeEntity. Only the two name strings differ from
        // block to block, and in each block the holder name equals the key plus $HibernateProxy.
        Object holder2 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder2)
            .setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy");
        // The interface is given as a fully qualified name string, not a Class object, so this
        // step loads no Hibernate classes.
        Set interfaces2 = new TreeSet();
        ((Set) interfaces2).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder2).setProxyInterfaces((Set) interfaces2);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", holder2);
        // GroupEntity and the later GroupAttributeEntity share a prefix but are separate keys,
        // because HashMap compares the full strings. A lookup using only the simple name
        // GroupEntity would find nothing, since every key includes its package.
        Object holder3 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder3)
            .setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy");
        Set interfaces3 = new TreeSet();
        ((Set) interfaces3).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder3).setProxyInterfaces((Set) interfaces3);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.GroupEntity", holder3);
        // This key, FederatedUser, has no Entity suffix and sits in the storage entity package,
        // yet the derivation is the same: FederatedUser becomes FederatedUser$HibernateProxy in
        // that package.
        Object holder4 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder4)
            .setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy");
        Set interfaces4 = new TreeSet();
        ((Set) interfaces4).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder4).setProxyInterfaces((Set) interfaces4);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUser", holder4);
        // The package part of the proxy name always matches the package of the key. Here both are
        // in the storage configuration entity package, not the models package most blocks use.
        Object holder5 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder5)
            .setClassName("org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity$HibernateProxy");
        Set interfaces5 = new TreeSet();
        ((Set) interfaces5).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder5).setProxyInterfaces((Set) interfaces5);
        ((Map) proxyMap).put("org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity", holder5);
        // The key lives in the session package rather than the entities package. The map ignores
        // packages when grouping and indexes only by the full class name string.
        Object holder6 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder6)
            .setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy");
        Set interfaces6 = new TreeSet();
        ((Set) interfaces6).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder6).setProxyInterfaces((Set) interfaces6);
        ((Map) proxyMap).put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", holder6);
        // Adds AuthenticationFlowEntity. deploy_1 later adds AuthenticationExecutionEntity, a
        // distinct key with its own holder, even though the two names share a prefix.
        Object holder7 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder7)
            .setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy");
        Set interfaces7 = new TreeSet();
        ((Set) interfaces7).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder7).setProxyInterfaces((Set) interfaces7);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", holder7);
        Object holder8 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder8)
            .setClassName("org.keycloak.models.jpa.entities.OrganizationInvitationEntity$HibernateProxy");
        Set interfaces8 = new TreeSet();
        ((Set) interfaces8).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder8).setProxyInterfaces((Set) interfaces8);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.OrganizationInvitationEntity", holder8);
        // ResourceEntity is added here and ResourceAttributeEntity further down. The two names are
        // kept apart in the map because each put uses the complete string.
        Object holder9 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder9)
            .setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy");
        Set interfaces9 = new TreeSet();
        ((Set) interfaces9).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder9).setProxyInterfaces((Set) interfaces9);
        ((Map) proxyMap).put("org.keycloak.authorization.jpa.entities.ResourceEntity", holder9);
        // The key is in the workflow package, directly under models rather than under a jpa
        // subpackage. The holder name follows it exactly: WorkflowStateEntity$HibernateProxy in
        // the same package.
        Object holder10 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder10)
            .setClassName("org.keycloak.models.workflow.WorkflowStateEntity$HibernateProxy");
        Set interfaces10 = new TreeSet();
        ((Set) interfaces10).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder10).setProxyInterfaces((Set) interfaces10);
        ((Map) proxyMap).put("org.keycloak.models.workflow.WorkflowStateEntity", holder10);
        // The long class name is the only difference in this block. It still gets its own holder,
        // its own interface set and one map entry.
        Object holder11 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder11).setClassName(
            "org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy");
        Set interfaces11 = new TreeSet();
        ((Set) interfaces11).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder11).setProxyInterfaces((Set) interfaces11);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", holder11);
        Object holder12 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder12).setClassName(
            "org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy");
        Set interfaces12 = new TreeSet();
        ((Set) interfaces12).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder12).setProxyInterfaces((Set) interfaces12);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", holder12);
        // ClientEntity is one of several keys beginning with Client. ClientScopeEntity,
        // ClientAttributeEntity and ClientInitialAccessEntity are separate entries added elsewhere
        // in the two steps.
        Object holder13 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder13)
            .setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy");
        Set interfaces13 = new TreeSet();
        ((Set) interfaces13).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder13).setProxyInterfaces((Set) interfaces13);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ClientEntity", holder13);
        Object holder14 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder14)
            .setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy");
        Set interfaces14 = new TreeSet();
        ((Set) interfaces14).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder14).setProxyInterfaces((Set) interfaces14);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", holder14);
        // The role and realm attribute blocks follow the same template. Two different keys never
        // end up sharing a holder, because every block constructs its own holder object.
        Object holder15 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder15)
            .setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy");
        Set interfaces15 = new TreeSet();
        ((Set) interfaces15).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder15).setProxyInterfaces((Set) interfaces15);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RoleAttributeEntity", holder15);
        Object holder16 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder16)
            .setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy");
        Set interfaces16 = new TreeSet();
        ((Set) interfaces16).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder16).setProxyInterfaces((Set) interfaces16);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RealmAttributeEntity", holder16);
        // Membership key in the models package. Its storage-package counterpart,
        // FederatedUserGroupMembershipEntity, is added later under its own key.
        Object holder17 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder17).setClassName(
            "org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy");
        Set interfaces17 = new TreeSet();
        ((Set) interfaces17).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder17).setProxyInterfaces((Set) interfaces17);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", holder17);
        Object holder18 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder18)
            .setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy");
        Set interfaces18 = new TreeSet();
        ((Set) interfaces18).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder18).setProxyInterfaces((Set) interfaces18);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", holder18);
        Object holder19 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder19).setClassName(
            "org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy");
        Set interfaces19 = new TreeSet();
        ((Set) interfaces19).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder19).setProxyInterfaces((Set) interfaces19);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", holder19);
        // UserEntity gets a holder named UserEntity$HibernateProxy. Where this block sits in the
        // sequence has no effect on lookups, which hash the key.
        Object holder20 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder20)
            .setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy");
        Set interfaces20 = new TreeSet();
        ((Set) interfaces20).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder20).setProxyInterfaces((Set) interfaces20);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserEntity", holder20);
        Object holder21 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder21).setClassName(
            "org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy");
        Set interfaces21 = new TreeSet();
        ((Set) interfaces21).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder21).setProxyInterfaces((Set) interfaces21);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", holder21);
        // ComponentEntity is added here, and ComponentConfigEntity is added in deploy_1. Both end
        // up in the same map instance because deploy_1 reuses the map passed through slot 1.
        Object holder22 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder22)
            .setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy");
        Set interfaces22 = new TreeSet();
        ((Set) interfaces22).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder22).setProxyInterfaces((Set) interfaces22);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ComponentEntity", holder22);
        // The key is in the events jpa package, and the proxy name stays in that package:
        // EventEntity$HibernateProxy.
        Object holder23 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder23)
            .setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy");
        Set interfaces23 = new TreeSet();
        ((Set) interfaces23).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder23).setProxyInterfaces((Set) interfaces23);
        ((Map) proxyMap).put("org.keycloak.events.jpa.EventEntity", holder23);
        Object holder24 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder24).setClassName(
            "org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy");
        Set interfaces24 = new TreeSet();
        ((Set) interfaces24).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder24).setProxyInterfaces((Set) interfaces24);
        ((Map) proxyMap).put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", holder24);
        // Same template for ProtocolMapperEntity. The holder's interface set has exactly one
        // element once this block finishes.
        Object holder25 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder25)
            .setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy");
        Set interfaces25 = new TreeSet();
        ((Set) interfaces25).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder25).setProxyInterfaces((Set) interfaces25);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", holder25);
        Object holder26 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder26)
            .setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy");
        Set interfaces26 = new TreeSet();
        ((Set) interfaces26).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder26).setProxyInterfaces((Set) interfaces26);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", holder26);
        Object holder27 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder27).setClassName(
            "org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy");
        Set interfaces27 = new TreeSet();
        ((Set) interfaces27).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder27).setProxyInterfaces((Set) interfaces27);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", holder27);
        // RoleEntity, RoleAttributeEntity and the role mapping keys are all separate map entries.
        // Each one pairs a key with the proxy class name derived from it.
        Object holder28 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder28)
            .setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy");
        Set interfaces28 = new TreeSet();
        ((Set) interfaces28).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder28).setProxyInterfaces((Set) interfaces28);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RoleEntity", holder28);
        Object holder29 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder29).setClassName(
            "org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy");
        Set interfaces29 = new TreeSet();
        ((Set) interfaces29).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder29).setProxyInterfaces((Set) interfaces29);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", holder29);
        // The permission ticket key is in the authorization package. Like every other block, it is
        // inserted only after the holder has both its class name and its interface set.
        Object holder30 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder30).setClassName(
            "org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy");
        Set interfaces30 = new TreeSet();
        ((Set) interfaces30).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder30).setProxyInterfaces((Set) interfaces30);
        ((Map) proxyMap).put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", holder30);
        Object holder31 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder31)
            .setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy");
        Set interfaces31 = new TreeSet();
        ((Set) interfaces31).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder31).setProxyInterfaces((Set) interfaces31);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ClientScopeEntity", holder31);
        // Same template. The long name is why setClassName starts on a new line here.
        Object holder32 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder32).setClassName(
            "org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy");
        Set interfaces32 = new TreeSet();
        ((Set) interfaces32).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder32).setProxyInterfaces((Set) interfaces32);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", holder32);
        Object holder33 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder33)
            .setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy");
        Set interfaces33 = new TreeSet();
        ((Set) interfaces33).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder33).setProxyInterfaces((Set) interfaces33);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", holder33);
        // GroupAttributeEntity is added here. Together with GroupEntity earlier, that makes two
        // distinct group-related keys in this step.
        Object holder34 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder34).setClassName(
            "org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy");
        Set interfaces34 = new TreeSet();
        ((Set) interfaces34).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder34).setProxyInterfaces((Set) interfaces34);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.GroupAttributeEntity", holder34);
        Object holder35 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder35).setClassName(
            "org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy");
        Set interfaces35 = new TreeSet();
        ((Set) interfaces35).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder35).setProxyInterfaces((Set) interfaces35);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", holder35);
        // The last storage-package key of this step. The holder name is
        // FederatedUserRoleMappingEntity$HibernateProxy.
        Object holder36 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder36).setClassName(
            "org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy");
        Set interfaces36 = new TreeSet();
        ((Set) interfaces36).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder36).setProxyInterfaces((Set) interfaces36);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", holder36);
        // OrganizationEntity is the 37th and final entry completed in this method. After its put,
        // the map holds 37 keys.
        Object holder37 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder37)
            .setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy");
        Set interfaces37 = new TreeSet();
        ((Set) interfaces37).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder37).setProxyInterfaces((Set) interfaces37);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.OrganizationEntity", holder37);
        // The 38th holder gets only its class name here. Its interface set and its map entry are
        // added at the start of deploy_1, which reaches it through values[0]. Until then, the map
        // has no RevokedTokenEntity key.
        Object holder38 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder38)
            .setClassName("org.keycloak.models.jpa.entities.RevokedTokenEntity$HibernateProxy");
        // Slot layout read by deploy_1: 0 is the half-built holder, 1 the map, 2 the still-empty
        // proxy container, and 3 the config mapping. Changing an index here needs the matching
        // read and cast in deploy_1 changed too; for example, putting the map in slot 3 would make
        // the $$CMImpl cast throw ClassCastException.
        values[0] = holder38;
        values[1] = proxyMap;
        values[2] = proxies;
        values[3] = configMapping;
    }

    /**
     * Completes the holder left in slot 0 and adds the remaining 25 entries to the map from slot
     * 1. It then installs the map in the container from slot 2, builds the recorder from slot 3's
     * mapping, and stores eight suppliers in the context. It depends on deploy_0 having filled the
     * same array first.
     */
    public void deploy_1(StartupContext context, Object[] values) {
        // Gives the slot-0 holder the same single interface every other holder gets. The variable
        // is typed Object, so it is cast back to Set where it is used.
        Object interfaces = new TreeSet();
        ((Set) interfaces).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) values[0]).setProxyInterfaces((Set) interfaces);
        // Reads slot 0 again as the value to store. It is the object that was just given its
        // interfaces, so the RevokedTokenEntity entry is complete when it goes into the map.
        Object revokedTokenHolder = ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) values[0]);
        // This is the same map instance deploy_0 filled. After the next put it holds 38 keys, and
        // the blocks below raise that to 63.
        Object proxyMap = (Map) values[1];
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RevokedTokenEntity", revokedTokenHolder);
        // The block template now repeats as in deploy_0. The holder and set numbering restarts at
        // 1, but these are locals of this method and do not clash with those in deploy_0.
        Object holder1 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder1)
            .setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy");
        Set interfaces1 = new TreeSet();
        ((Set) interfaces1).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder1).setProxyInterfaces((Set) interfaces1);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.IdentityProviderEntity", holder1);
        // The resource server key is in the authorization package, and its proxy name
        // ResourceServerEntity$HibernateProxy stays there.
        Object holder2 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder2)
            .setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy");
        Set interfaces2 = new TreeSet();
        ((Set) interfaces2).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder2).setProxyInterfaces((Set) interfaces2);
        ((Map) proxyMap).put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", holder2);
        Object holder3 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder3)
            .setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy");
        Set interfaces3 = new TreeSet();
        ((Set) interfaces3).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder3).setProxyInterfaces((Set) interfaces3);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", holder3);
        // RequiredActionProviderEntity is a different key from UserRequiredActionEntity and
        // FederatedUserRequiredActionEntity. All three end up as separate entries.
        Object holder4 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder4).setClassName(
            "org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy");
        Set interfaces4 = new TreeSet();
        ((Set) interfaces4).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder4).setProxyInterfaces((Set) interfaces4);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", holder4);
        Object holder5 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder5)
            .setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy");
        Set interfaces5 = new TreeSet();
        ((Set) interfaces5).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder5).setProxyInterfaces((Set) interfaces5);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserConsentEntity", holder5);
        // AuthenticationExecutionEntity joins AuthenticationFlowEntity from deploy_0. The two are
        // stored side by side because their full names differ.
        Object holder6 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder6).setClassName(
            "org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy");
        Set interfaces6 = new TreeSet();
        ((Set) interfaces6).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder6).setProxyInterfaces((Set) interfaces6);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", holder6);
        Object holder7 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder7).setClassName(
            "org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy");
        Set interfaces7 = new TreeSet();
        ((Set) interfaces7).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder7).setProxyInterfaces((Set) interfaces7);
        ((Map) proxyMap).put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", holder7);
        // UserFederationMapperEntity and the next key, UserFederationProviderEntity, differ only
        // in their last word, and each gets its own holder and set.
        Object holder8 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder8).setClassName(
            "org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy");
        Set interfaces8 = new TreeSet();
        ((Set) interfaces8).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder8).setProxyInterfaces((Set) interfaces8);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", holder8);
        Object holder9 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder9).setClassName(
            "org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy");
        Set interfaces9 = new TreeSet();
        ((Set) interfaces9).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder9).setProxyInterfaces((Set) interfaces9);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", holder9);
        // The three client-scope mapping keys in this method are ClientScopeRoleMappingEntity,
        // ClientScopeClientMappingEntity and, from deploy_0, DefaultClientScopeRealmMappingEntity.
        // All three are distinct.
        Object holder10 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder10).setClassName(
            "org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy");
        Set interfaces10 = new TreeSet();
        ((Set) interfaces10).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder10).setProxyInterfaces((Set) interfaces10);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", holder10);
        Object holder11 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder11).setClassName(
            "org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy");
        Set interfaces11 = new TreeSet();
        ((Set) interfaces11).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder11).setProxyInterfaces((Set) interfaces11);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", holder11);
        Object holder12 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder12).setClassName(
            "org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy");
        Set interfaces12 = new TreeSet();
        ((Set) interfaces12).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder12).setProxyInterfaces((Set) interfaces12);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ComponentConfigEntity", holder12);
        // FederatedIdentityEntity is in the models entities package, unlike the Federated keys
        // under storage. The derived proxy name stays in the models package.
        Object holder13 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder13).setClassName(
            "org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy");
        Set interfaces13 = new TreeSet();
        ((Set) interfaces13).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder13).setProxyInterfaces((Set) interfaces13);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", holder13);
        // The second key from the session package. It pairs with PersistentClientSessionEntity
        // added in deploy_0.
        Object holder14 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder14).setClassName(
            "org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy");
        Set interfaces14 = new TreeSet();
        ((Set) interfaces14).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder14).setProxyInterfaces((Set) interfaces14);
        ((Map) proxyMap).put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", holder14);
        Object holder15 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder15).setClassName(
            "org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy");
        Set interfaces15 = new TreeSet();
        ((Set) interfaces15).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder15).setProxyInterfaces((Set) interfaces15);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", holder15);
        Object holder16 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder16)
            .setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy");
        Set interfaces16 = new TreeSet();
        ((Set) interfaces16).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder16).setProxyInterfaces((Set) interfaces16);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserAttributeEntity", holder16);
        // AuthenticatorConfigEntity has the same single-interface holder as every other block. No
        // block in either step adds a second interface.
        Object holder17 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder17).setClassName(
            "org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy");
        Set interfaces17 = new TreeSet();
        ((Set) interfaces17).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder17).setProxyInterfaces((Set) interfaces17);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", holder17);
        Object holder18 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder18)
            .setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy");
        Set interfaces18 = new TreeSet();
        ((Set) interfaces18).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder18).setProxyInterfaces((Set) interfaces18);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.MigrationModelEntity", holder18);
        // Same template for ClientInitialAccessEntity. The map has no size limit and grows as
        // entries are added.
        Object holder19 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder19).setClassName(
            "org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy");
        Set interfaces19 = new TreeSet();
        ((Set) interfaces19).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder19).setProxyInterfaces((Set) interfaces19);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", holder19);
        // The second key from the events package, alongside EventEntity from deploy_0. The proxy
        // name is AdminEventEntity$HibernateProxy.
        Object holder20 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder20)
            .setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy");
        Set interfaces20 = new TreeSet();
        ((Set) interfaces20).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder20).setProxyInterfaces((Set) interfaces20);
        ((Map) proxyMap).put("org.keycloak.events.jpa.AdminEventEntity", holder20);
        Object holder21 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder21)
            .setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy");
        Set interfaces21 = new TreeSet();
        ((Set) interfaces21).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder21).setProxyInterfaces((Set) interfaces21);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.CredentialEntity", holder21);
        // The consent client scope key in the models package. Its storage counterpart,
        // FederatedUserConsentClientScopeEntity, was added in deploy_0.
        Object holder22 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder22).setClassName(
            "org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy");
        Set interfaces22 = new TreeSet();
        ((Set) interfaces22).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder22).setProxyInterfaces((Set) interfaces22);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", holder22);
        Object holder23 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder23)
            .setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy");
        Set interfaces23 = new TreeSet();
        ((Set) interfaces23).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder23).setProxyInterfaces((Set) interfaces23);
        ((Map) proxyMap).put("org.keycloak.authorization.jpa.entities.PolicyEntity", holder23);
        // RealmEntity gets its holder here. The realm attribute and localization keys added in
        // deploy_0 are separate entries.
        Object holder24 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder24)
            .setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy");
        Set interfaces24 = new TreeSet();
        ((Set) interfaces24).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder24).setProxyInterfaces((Set) interfaces24);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.RealmEntity", holder24);
        // The last block. After its put, the map holds all 63 keys: 37 put in deploy_0,
        // RevokedTokenEntity put at the top of this method, and 25 added here.
        Object holder25 = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder25).setClassName(
            "org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy");
        Set interfaces25 = new TreeSet();
        ((Set) interfaces25).add("org.hibernate.proxy.HibernateProxy");
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder) holder25).setProxyInterfaces((Set) interfaces25);
        ((Map) proxyMap).put("org.keycloak.models.jpa.entities.ClientAttributeEntity", holder25);
        // Takes the container from slot 2. setProxies is called only now, after every put, so each
        // entry is already in the map when it is handed over.
        Object proxies = (PreGeneratedProxies) values[2];
        ((io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies) proxies).setProxies((Map) proxyMap);
        // Slot 3 is cast to the concrete class HibernateOrmRuntimeConfig$$CMImpl. A mapping of any
        // other class throws ClassCastException here, before the recorder is built.
        Object configMapping = (HibernateOrmRuntimeConfig$$CMImpl) values[3];
        // Raw RuntimeValue constructor, so the generic type goes unchecked. It wraps the mapping
        // in the form the recorder constructor takes, RuntimeValue<HibernateOrmRuntimeConfig>.
        RuntimeValue<HibernateOrmRuntimeConfig> runtimeConfig = new RuntimeValue(configMapping);
        // One recorder serves all eight supplier calls below. It holds the config wrapper and the
        // container that now carries the full proxy map.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(runtimeConfig, (PreGeneratedProxies) proxies);
        // Each supplier is requested with the same name string and stored under its own key. A
        // reader of the context must use exactly the same key string to get this object back.
        Object sessionFactorySupplier = recorder.sessionFactorySupplier("keycloak-default");
        context.putValue("proxykey114", sessionFactorySupplier);
        // A put under a key already in the context would replace the earlier value. The eight keys
        // used here are all different, so each supplier keeps its own slot.
        Object sessionSupplier = recorder.sessionSupplier("keycloak-default");
        context.putValue("proxykey117", sessionSupplier);
        // Stateless session supplier for the same name, stored under its own fixed key.
        Object statelessSessionSupplier = recorder.statelessSessionSupplier("keycloak-default");
        context.putValue("proxykey120", statelessSessionSupplier);
        // Criteria builder supplier, requested from the same recorder instance as the others and
        // stored right after it is returned.
        Object criteriaBuilderSupplier = recorder.criteriaBuilderSupplier("keycloak-default");
        context.putValue("proxykey121", criteriaBuilderSupplier);
        Object metamodelSupplier = recorder.metamodelSupplier("keycloak-default");
        context.putValue("proxykey122", metamodelSupplier);
        // Schema manager supplier. Like every call here, it runs only after setProxies, so the
        // recorder's container already holds the full table.
        Object schemaManagerSupplier = recorder.schemaManagerSupplier("keycloak-default");
        context.putValue("proxykey123", schemaManagerSupplier);
        Object cacheSupplier = recorder.cacheSupplier("keycloak-default");
        context.putValue("proxykey124", cacheSupplier);
        // Last of the eight. After it the context holds every supplier, and deploy returns with no
        // value of its own.
        Object persistenceUnitUtilSupplier = recorder.persistenceUnitUtilSupplier("keycloak-default");
        context.putValue("proxykey125", persistenceUnitUtilSupplier);
    }

    /**
     * Provides the array deploy passes to both steps. Its length of four matches the four slots
     * deploy_0 writes, so adding a slot needs this size raised, or the write throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object[] $quarkus$createArray() {
        return new Object[4];
    }
}
