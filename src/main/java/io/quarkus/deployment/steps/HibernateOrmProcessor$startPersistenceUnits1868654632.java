/*
 * Builds a table that maps each of 59 entity class names to a proxy class name and a set of
 * interface names. It then gives that table to HibernateOrmRecorder and calls
 * startAllPersistenceUnits. The work is split between deploy_0 and deploy_1, which share state
 * only through the four-slot Object array that deploy creates and passes to both. deploy_0 fills
 * most of the map and leaves one holder half-built. deploy_1 finishes that holder, adds the rest,
 * stores the map in the PreGeneratedProxies object and starts the units, so the two halves must
 * run in that order on the same array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * A StartupTask. deploy_0, deploy_1 and $quarkus$createArray are public, yet only deploy is shown
 * calling them, and only deploy supplies the shared array in the state they need.
 */
public class HibernateOrmProcessor$startPersistenceUnits1868654632 implements StartupTask {
        @Override
        public void deploy(final StartupContext startupContext) {
            // Sets the step name on the shared StartupContext before any work starts, so the name
            // is already set for both halves, including the recorder call at the end of deploy_1.
            startupContext.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
            // A new array is made on each deploy call and passed to both halves. Nothing else
            // carries state between them, so a second deploy call starts from an empty map rather
            // than the previous one.
            final Object[] data = $quarkus$createArray();
            deploy_0(startupContext, data);
            // deploy_0 must come first because it writes all four slots. deploy_1 reads them back
            // and calls a method on slot 1 at once, so running deploy_1 alone would throw a
            // NullPointerException on the unset holder.
            deploy_1(startupContext, data);
        }

        /**
         * The length covers exactly the four values handed from deploy_0 to deploy_1: slot 0 the
         * interface set, slot 1 the half-built holder, slot 2 the map and slot 3 the
         * PreGeneratedProxies object. Carrying one more value means raising this length; otherwise
         * the extra store throws ArrayIndexOutOfBoundsException.
         */
        public Object[] $quarkus$createArray() {
            return new Object[4];
        }

        /**
         * Creates the PreGeneratedProxies object and the map, adds 37 complete entries, and starts
         * a 38th whose class name and map entry are set in deploy_1. Each entry takes the same
         * steps: new holder, new one-element interface set, set both on the holder, then put it
         * under the entity class name.
         */
        public void deploy_0(final StartupContext startupContext, final Object[] data) {
            // Created empty here but given its map only at the end of deploy_1, after every entry
            // is in place. Until then it travels in slot 3.
            PreGeneratedProxies proxies = new PreGeneratedProxies();
            // Keyed by the entity's fully qualified class name. As a HashMap it does not iterate
            // in insertion order, and a repeated key would replace the earlier holder. Every key
            // put here and in deploy_1 is distinct.
            Map<String,PreGeneratedProxies.ProxyClassDetailsHolder> allProxies = new HashMap<>();
            // hdh and integers are reused for every entry. Reassigning them does not change the
            // map, because each put stores the object the variable pointed to at that moment.
            PreGeneratedProxies.ProxyClassDetailsHolder hdh;
            TreeSet<String> integers;

            // Each entry starts with a new holder, so no map value is shared between two keys.
            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // A fresh TreeSet per holder, so no two holders are handed the same set instance.
            integers = new TreeSet<>();
    // Every set built in this file holds just this one name. As a TreeSet it would keep any
    // further names sorted and ignore a duplicate add.
    integers.add("org.hibernate.proxy.HibernateProxy");
            // The put is always the last step of an entry, after both setters, so the map never
            // receives a holder that lacks either the interface set or the class name.
            hdh.setProxyInterfaces(integers);
    // Worked example of the pattern: the key below is the ScopeEntity class name, and this class
    // name is that same name followed by $HibernateProxy$ and a fixed suffix. A lookup by entity
    // name therefore yields the proxy class name.
    hdh.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$jfUr9xyd");
            // The key is the entity class name without the proxy part; this is what ties the entry
            // to its entity.
            allProxies.put("org.keycloak.authorization.jpa.entities.ScopeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy$nHXEZSLX");
            allProxies.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy$s0EQgqRi");
            allProxies.put("org.keycloak.models.jpa.entities.GroupEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    // The key need not end in Entity: FederatedUser is keyed under its own class name in the same
    // way as the others.
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$UHTxstdA");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUser", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    // Entries come from several packages (authorization, models, storage, events and session). The
    // map is flat, so only the full class name keeps same-named classes in different packages
    // apart.
    hdh.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$6pr9pwKT");
            allProxies.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy$82aewVpf");
            allProxies.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$3P7BlkLq");
            allProxies.put("org.keycloak.authorization.jpa.entities.ResourceEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy$sPArUBi9");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy$aZzQoyTT");
            allProxies.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    // The order of puts has no effect on lookups, since the map is keyed by name. An entry can be
    // moved between the two halves as long as it is still put once before setProxies runs.
    hdh.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy$jFPn9KFm");
            allProxies.put("org.keycloak.models.jpa.entities.ClientEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy$71cYH9qq");
            allProxies.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy$MvkWFwIN");
            allProxies.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy$E1oBBIK8");
            allProxies.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy$jxtG1OlX");
            allProxies.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy$HpIDzl2b");
            allProxies.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy$QEohyCCf");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy$WH7Kh2Ya");
            allProxies.put("org.keycloak.models.jpa.entities.UserEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy$8hgguzyf");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy$uXdbmVdU");
            allProxies.put("org.keycloak.models.jpa.entities.ComponentEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    // EventEntity is one of two entries from the events package; AdminEventEntity is added in
    // deploy_1 under its own key.
    hdh.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy$Zlmzarmi");
            allProxies.put("org.keycloak.events.jpa.EventEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy$zApRIWYh");
            allProxies.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy$mn5kNiAP");
            allProxies.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy$cDC90NWz");
            allProxies.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy$8A5BFFNp");
            allProxies.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy$v00AZEUI");
            allProxies.put("org.keycloak.models.jpa.entities.RoleEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy$QgpJhukd");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy$5aAcVj37");
            allProxies.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy$NOljBWyv");
            allProxies.put("org.keycloak.models.jpa.entities.ClientScopeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy$fH2h0TLP");
            allProxies.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy$wcNxsZOO");
            allProxies.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy$0vSZBeLl");
            allProxies.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy$hLpT5pIu");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy$0UHbUf8q");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    // Nothing here checks that the class name begins with the key. Keeping the two strings in step
    // is left to whoever edits these lines.
    hdh.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy$RXFIGT2W");
            allProxies.put("org.keycloak.models.jpa.entities.OrganizationEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy$iotQgeBi");
            allProxies.put("org.keycloak.models.jpa.entities.IdentityProviderEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy$qfz7n5ES");
            allProxies.put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy$083m2bI7");
            // Last complete entry of deploy_0, the 37th put call in this method.
            allProxies.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", hdh);

            // next holder is completed in deploy_1
            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            // For this last holder only the interface set is built here. Unlike the others it
            // receives neither setProxyInterfaces nor setClassName in this method; both happen at
            // the start of deploy_1 once the set and holder are read back.
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            // Slot 0 carries the set apart from the holder, because the holder has not yet been
            // given it.
            data[0] = integers;
            // save last hdh and map
            data[1] = hdh;
            // The map leaves deploy_0 with 37 entries; the half-built holder is not yet among
            // them.
            data[2] = allProxies;
            // Still has no map at this point; deploy_1 gives it one through setProxies.
            data[3] = proxies;
        }

        /**
         * Reads the four slots back, finishes the holder deploy_0 began, and adds 21 more entries
         * for 59 in all. It then stores the map and starts the persistence units, relying on
         * deploy_0 having run on the same array.
         */
        public void deploy_1(final StartupContext startupContext, final Object[] data) {
            PreGeneratedProxies.ProxyClassDetailsHolder hdh;
            TreeSet<String> integers;
            Map<String,PreGeneratedProxies.ProxyClassDetailsHolder> allProxies;
            PreGeneratedProxies proxies;

            // load hdh and map
            integers = (TreeSet<String>) data[0];
            // These unchecked casts work only because deploy_0 stored exactly these types in these
            // slots. A changed slot layout shows up as a ClassCastException, or, for an empty slot
            // 1, a NullPointerException on the next line.
            hdh = (PreGeneratedProxies.ProxyClassDetailsHolder) data[1];
            hdh.setProxyInterfaces(integers);
    // Completes the 38th entry: the set from slot 0 and this class name turn the holder carried in
    // slot 1 into an entry shaped like every other.
    hdh.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$DCkDyW9y");
    // Cast to HashMap, which matches the object deploy_0 created. The put below is the first
    // change to the map in this method, made only after the holder has both values.
    allProxies = (HashMap<String,PreGeneratedProxies.ProxyClassDetailsHolder>) data[2];
            // From here the map holds 38 entries, each a holder with its own interface set and
            // class name, keyed by entity name.
            allProxies.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", hdh);

            // The remaining 21 entries repeat the same steps used throughout deploy_0.
            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy$T0CnBo6K");
            allProxies.put("org.keycloak.models.jpa.entities.UserConsentEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy$1V2NGg9G");
            allProxies.put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy$SbmTi0b9");
            allProxies.put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy$6oMIFJh5");
            allProxies.put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy$0aXp4FPd");
            allProxies.put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy$d3mowV7l");
            allProxies.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$DTv9rWkt");
            allProxies.put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy$A93Nx7bp");
            allProxies.put("org.keycloak.models.jpa.entities.ComponentConfigEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy$w18Pk0zu");
            allProxies.put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    // PersistentUserSessionEntity and PersistentClientSessionEntity, from deploy_0, share a
    // package but are separate keys, each with its own holder.
    hdh.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy$huZ1rXJv");
            allProxies.put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy$VnDCXe7d");
            allProxies.put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy$5YY8tcms");
            allProxies.put("org.keycloak.models.jpa.entities.UserAttributeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy$KaifTGB3");
            allProxies.put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy$s5BMH8LQ");
            allProxies.put("org.keycloak.models.jpa.entities.MigrationModelEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy$fvv5R0TB");
            allProxies.put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    // The second events-package entry, distinct from EventEntity added in deploy_0.
    hdh.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy$40kEdjsg");
            allProxies.put("org.keycloak.events.jpa.AdminEventEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy$ILZBNI6h");
            allProxies.put("org.keycloak.models.jpa.entities.CredentialEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy$ZPQhgycQ");
            allProxies.put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy$Cznh9WWb");
            allProxies.put("org.keycloak.authorization.jpa.entities.PolicyEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy$uBTxHDqd");
            allProxies.put("org.keycloak.models.jpa.entities.RealmEntity", hdh);

            hdh = new PreGeneratedProxies.ProxyClassDetailsHolder();
            integers = new TreeSet<>();
    integers.add("org.hibernate.proxy.HibernateProxy");
            hdh.setProxyInterfaces(integers);
    hdh.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy$cP45KntL");
            // Last of 59 put calls, all with distinct keys, so the map ends with 59 entries.
            allProxies.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", hdh);
            // Taken from slot 3 only now, so setProxies is called once, after every put in both
            // halves.
            proxies = (PreGeneratedProxies) data[3];
            // Nothing later in this method adds to allProxies, so the map passed here is the
            // complete one.
            proxies.setProxies(allProxies);

            // Builds the recorder around the filled PreGeneratedProxies and starts the units with
            // the value stored in the context under the key proxykey131. The cast requires that
            // value to be a BeanContainer or null; any other type throws ClassCastException before
            // startAllPersistenceUnits runs.
            new HibernateOrmRecorder(proxies).startAllPersistenceUnits((BeanContainer) startupContext.getValue("proxykey131"));
        }
    }
