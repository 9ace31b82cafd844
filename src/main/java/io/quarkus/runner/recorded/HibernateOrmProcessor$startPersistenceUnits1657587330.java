/*
 * Registers a fixed table of Hibernate proxy class details for the application's JPA entities,
 * then hands that table and the Hibernate ORM runtime config to HibernateOrmRecorder and calls its
 * startAllPersistenceUnits. deploy runs deploy_0 and then deploy_1 against one four-slot array
 * from $quarkus$createArray, which is their only shared state. deploy_0 reads the config mapping,
 * creates an empty PreGeneratedProxies container and fills most of a map keyed by entity class
 * name. deploy_1 completes the map and attaches it to the container. It then builds the recorder
 * and passes it the bean container and shutdown context read from the StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig$$CMImpl;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Declares no fields, so every value it builds lives either in locals or in the array passed
 * between the two halves. deploy is the StartupTask entry point that drives them.
 */
public class HibernateOrmProcessor$startPersistenceUnits1657587330 implements StartupTask {

    /**
     * Names the current step on the context, allocates the shared array and runs the two halves in
     * sequence. Only deploy_0 stores anything in the array. Swapping the two calls would make
     * deploy_1 read null from slot 0 and fail with a NullPointerException at
     * holder.setProxyInterfaces.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        // Set before any other work, so the name is already on the context while deploy_0 and
        // deploy_1 run.
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        // The array is created once here and passed by reference, so the slots written in deploy_0
        // are the same ones read in deploy_1. Its length of four matches the highest slot index
        // used, which is 3.
        Object[] objectArray = $quarkus$createArray();
        // Fills slots 0 to 3 and registers the first 37 entities. It returns with slot 0 holding a
        // holder that has a class name but no interfaces yet.
        deploy_0(startupContext, objectArray);
        // Uses all four slots and registers the remaining 26 entities, 63 in total. It is the only
        // place the recorder is created and called, so that call happens only after the map is
        // complete.
        deploy_1(startupContext, objectArray);
    }

    // Builds the first part of the proxy map; the shared state is handed to deploy_1 through the array.
    public void deploy_0(StartupContext startupContext, Object[] objectArray) {

        // Looks up the typed config object bound to properties under the quarkus.hibernate-orm
        // prefix. The cast assumes the MicroProfile Config instance is a SmallRyeConfig and throws
        // ClassCastException otherwise. The result is kept as a plain Object because it only
        // travels through slot 3; deploy_1 casts it to HibernateOrmRuntimeConfig$$CMImpl.
        Object runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(HibernateOrmRuntimeConfig.class, "quarkus.hibernate-orm");
        // Created empty here and given its map only in deploy_1, after every entry is in place. It
        // travels to deploy_1 through slot 2.
        PreGeneratedProxies proxies = new PreGeneratedProxies();
        // Keyed by the fully qualified entity class name; each value describes that entity's proxy
        // class. A HashMap keeps no insertion order, and putting a key twice would replace the
        // earlier holder. Each key below is written once across both halves.
        Map<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxyMap = new HashMap<>();
        // Both locals are reassigned for each entity rather than changed in place. Every entry
        // gets its own holder and its own interface set, so later changes to one entity's set
        // cannot touch another's.
        PreGeneratedProxies.ProxyClassDetailsHolder holder;
        TreeSet<String> interfaces;

        // Each entry follows the same four steps: create a holder, set the proxy class name, give
        // it a fresh interface set, and put it under the entity's name. Example: the key
        // ScopeEntity, in the authorization entities package, maps to a holder whose class name is
        // that same name plus $HibernateProxy. That holder's only interface is
        // org.hibernate.proxy.HibernateProxy.
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // In both halves the proxy name is the entity name with the suffix $HibernateProxy
        // appended, in nested-class form. If an entity is renamed or moved, this string and the
        // map key below must change together.
        holder.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy");
        // A TreeSet keeps its names sorted, so the interface order handed to the holder is the
        // same on every start, whatever the insertion order. Here it holds one name.
        interfaces = new TreeSet<>();
        // HibernateProxy is the only interface listed for each of the 63 entities.
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        // The holder receives this set object itself. The next entry builds a new TreeSet, so its
        // adds never reach this holder's set.
        holder.setProxyInterfaces(interfaces);
        // The put comes last, so the map only receives holders whose class name and interfaces are
        // already set.
        proxyMap.put("org.keycloak.authorization.jpa.entities.ScopeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.GroupEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // The key need not end in Entity. FederatedUser maps to FederatedUser$HibernateProxy by
        // the same rule, because the suffix is appended to whatever the class name is.
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUser", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.configuration.jpa.entity.ServerConfigEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.OrganizationInvitationEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.OrganizationInvitationEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.authorization.jpa.entities.ResourceEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // Entries are not grouped by package: this one, from a workflow package, sits between
        // authorization and storage entities. Order does not matter because the target is a
        // HashMap.
        holder.setClassName("org.keycloak.models.workflow.WorkflowStateEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.workflow.WorkflowStateEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ClientEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // Key and proxy name differ only by the suffix: UserEntity maps to a holder named
        // UserEntity$HibernateProxy. Only entity names are keys, so a lookup by the proxy name
        // finds nothing.
        holder.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ComponentEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.events.jpa.EventEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.RoleEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // Related entities such as ClientScopeEntity, ClientScopeAttributeEntity and
        // ClientScopeRoleMappingEntity each get their own key. Nothing in the map links them, and
        // one key never stands in for another.
        holder.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        // This is the last complete entry in deploy_0 and the 37th put in this method. The entity
        // after it is split across the two halves.
        proxyMap.put("org.keycloak.models.jpa.entities.OrganizationEntity", holder);

        // This holder is completed and registered in deploy_1.
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // Only the class name is set at this point. Until deploy_1 runs, the map holds no
        // RevokedTokenEntity key and this holder has no interface set.
        holder.setClassName("org.keycloak.models.jpa.entities.RevokedTokenEntity$HibernateProxy");

        // Slot layout shared with deploy_1: 0 holds the half-built holder, 1 the map, 2 the
        // PreGeneratedProxies container and 3 the config object. deploy_1 reads each slot by these
        // fixed indices with casts. Moving a value to another slot means changing both methods, or
        // a ClassCastException follows.
        objectArray[0] = holder;
        objectArray[2] = proxies;
        objectArray[3] = runtimeConfig;

        // The map is stored after it holds all 37 entries from this method. deploy_1 keeps adding
        // to this same instance.
        objectArray[1] = proxyMap;
    }

    /**
     * Finishes the pending holder from slot 0 and adds 26 more entries to the map from slot 1. It
     * then attaches the map to the container, builds the recorder and calls
     * startAllPersistenceUnits. The unchecked warning covers the cast of slot 1 to a typed Map,
     * which Java checks at runtime only as far as Map itself.
     */
    @SuppressWarnings("unchecked")
    public void deploy_1(StartupContext startupContext, Object[] objectArray) {
        // This is the RevokedTokenEntity holder from deploy_0, with its class name already set. If
        // deploy_0 has not run, slot 0 is null and the next call on holder throws.
        PreGeneratedProxies.ProxyClassDetailsHolder holder = (PreGeneratedProxies.ProxyClassDetailsHolder) objectArray[0];
        // Builds the same single-interface set as every other entry, only here rather than where
        // the holder was created.
        TreeSet<String> interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        // The same HashMap instance that deploy_0 filled, so the puts below extend its 37 entries.
        // The generic types are not checked at runtime, so a wrong value type would surface only
        // where entries are read.
        Map<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxyMap =
                (Map<String, PreGeneratedProxies.ProxyClassDetailsHolder>) objectArray[1];
        // Registers the split entry under its entity name, making it the 38th key.
        proxyMap.put("org.keycloak.models.jpa.entities.RevokedTokenEntity", holder);

        // From here the method returns to the four-step pattern for the remaining 25 entities,
        // each with its own holder and TreeSet.
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.IdentityProviderEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserConsentEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ComponentConfigEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserAttributeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.MigrationModelEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", holder);

        // EventEntity is registered in deploy_0 and AdminEventEntity here, although both come from
        // the events package. Which half an entity lands in does not matter, because the map is
        // complete before it is handed on.
        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.events.jpa.AdminEventEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.CredentialEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.authorization.jpa.entities.PolicyEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        proxyMap.put("org.keycloak.models.jpa.entities.RealmEntity", holder);

        holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
        holder.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy");
        interfaces = new TreeSet<>();
        interfaces.add("org.hibernate.proxy.HibernateProxy");
        holder.setProxyInterfaces(interfaces);
        // Final entry. The map now holds 63 keys, 37 from deploy_0 and 26 from this method, and
        // this method does not change it after this line.
        proxyMap.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", holder);

        // The container created empty in deploy_0. It receives the map only now, after the last
        // put.
        PreGeneratedProxies proxies = (PreGeneratedProxies) objectArray[2];
        proxies.setProxies(proxyMap);
        // Casts the config object from slot 3 to the concrete mapping class. This throws
        // ClassCastException if getConfigMapping returned a different implementation.
        HibernateOrmRuntimeConfig$$CMImpl runtimeConfig = (HibernateOrmRuntimeConfig$$CMImpl) objectArray[3];
        // The recorder constructor takes the config wrapped in a RuntimeValue rather than the
        // object itself.
        RuntimeValue runtimeValue = new RuntimeValue(runtimeConfig);
        // Constructed after setProxies, so the container passed in already carries the full
        // entity-to-proxy table.
        HibernateOrmRecorder recorder = new HibernateOrmRecorder(runtimeValue, proxies);
        // Values published by earlier startup steps: the bean container and the shutdown context.
        Object beanContainer = startupContext.getValue("proxykey170");
        // A null value passes both casts below unchanged. Only a non-null object of another type
        // makes them throw ClassCastException.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The last action of the task, and the single call that uses everything prepared above.
        // Its arguments are cast in the call itself, and the recorder already holds the config and
        // the proxy container.
        recorder.startAllPersistenceUnits((BeanContainer) beanContainer, (ShutdownContext) shutdownContext);

    }

    /**
     * Supplies the shared array for deploy. Its length must stay above the highest slot index
     * written in deploy_0, which is 3, or the store at objectArray[3] throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object[] $quarkus$createArray() {
        return new Object[4];
    }

}
