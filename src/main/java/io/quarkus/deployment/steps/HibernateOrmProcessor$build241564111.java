/*
 * Sets up Hibernate ORM at startup for one persistence unit of 59 entity classes and places the
 * resulting metadata producer in the startup context. deploy calls deploy_0 through deploy_3 in a
 * fixed order. Those steps share a twelve-slot Object array: each step leaves objects, some
 * finished and some half-built, in numbered slots, and the next step casts them back and carries
 * on. Data moves from a map of pre-generated proxy class names into a HibernateOrmRecorder, then
 * into a persistence unit definition built from a descriptor, properties and a recorded config.
 * Last comes a scanner filled with class descriptors, which is passed with that definition to
 * initMetadata.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.boot.QuarkusPersistenceUnitDefinition;
import io.quarkus.hibernate.orm.runtime.boot.RuntimePersistenceUnitDescriptor;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner;
import io.quarkus.hibernate.orm.runtime.boot.scan.QuarkusScanner.ClassDescriptorImpl;
import io.quarkus.hibernate.orm.runtime.config.DatabaseOrmCompatibilityVersion;
import io.quarkus.hibernate.orm.runtime.customized.FormatMapperKind;
import io.quarkus.hibernate.orm.runtime.migration.MultiTenancyStrategy;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.recording.RecordedConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.persistence.spi.PersistenceUnitTransactionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import org.hibernate.boot.archive.scan.spi.ClassDescriptor;

/**
 * A StartupTask with no fields. All state for one run lives in the array that deploy creates, so
 * each call to deploy starts from a fresh array and shares nothing with earlier runs.
 */
public class HibernateOrmProcessor$build241564111 implements StartupTask {
  /**
   * Runs the four steps strictly in order on one shared array. Each step reads slots written by an
   * earlier step, so reordering or skipping a call leaves a slot null, and the cast or call on it
   * fails.
   */
  @Override
  public void deploy(StartupContext context) {
    // Sets the step name on the context before any work, so it is already in place if a later step
    // throws.
    context.setCurrentBuildStepName("HibernateOrmProcessor.build");
    // The array has twelve slots, indices 0 to 11, and every one is used. Slots 0 to 3 hold proxy
    // data, slots 4 to 6 hold persistence unit inputs, slots 7 to 10 hold scanner inputs, and slot
    // 11 holds the recorder.
    var state = $quarkus$createArray();

    // Fills slots 0 to 3: an unfinished proxy holder, its interface set, the proxy map and the
    // PreGeneratedProxies instance.
    deploy_0(context, state);

    // Needs slots 0 to 3. Finishes the proxy map, creates the recorder in slot 11 and fills slots
    // 4 to 6.
    deploy_1(context, state);

    // Needs slots 4 to 6. Builds the persistence unit definition and fills slots 7 to 10 with
    // scanner inputs.
    deploy_2(context, state);

    // Needs slots 7 to 11. Finishes the scanner and calls initMetadata on the recorder.
    deploy_3(context, state);
  }

  /**
   * First step: records, for each entity class, which pre-generated proxy class stands in for it.
   * It stores 37 complete entries in the map and leaves one more holder half-built in the array
   * for deploy_1. The PreGeneratedProxies object is created here but gets no map until deploy_1.
   */
  @SuppressWarnings("unchecked")
  public void deploy_0(StartupContext context, Object[] state) {
    // Kept in slot 3 until deploy_1 gives it the finished map. It holds no proxies before then.
    final PreGeneratedProxies pre = new PreGeneratedProxies();
    // Keyed by the fully qualified entity class name, with the holder for that entity's proxy as
    // the value. Because this is a HashMap, putting a key twice replaces the earlier holder, and
    // insertion order is not kept.
    final Map<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxies = new HashMap<>();
    // Every entry follows the same four steps: new holder, its own interface set, proxy class
    // name, then put under the entity name. A holder added to the map without setClassName would
    // hold no proxy name.
    var holder = new PreGeneratedProxies.ProxyClassDetailsHolder();
    // A fresh sorted set with one element is made for each holder, so no two holders share a set
    // object. List.of throws on a null element, so the interface name must be a real string.
    var interfaces = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder.setProxyInterfaces(interfaces);
    // The proxy name is the entity name, then "$HibernateProxy$", then a suffix. For example, the
    // key org.keycloak.authorization.jpa.entities.ScopeEntity on the next line equals the part of
    // this string before "$HibernateProxy$".
    holder.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$jfUr9xyd");
    // The key must be exactly the entity's class name. A misspelt key adds a separate entry and
    // leaves the real entity with no proxy in the map.
    proxies.put("org.keycloak.authorization.jpa.entities.ScopeEntity", holder);
    var holder1 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces1 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder1.setProxyInterfaces(interfaces1);
    holder1.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy$nHXEZSLX");
    proxies.put("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", holder1);
    var holder2 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces2 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder2.setProxyInterfaces(interfaces2);
    holder2.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy$s0EQgqRi");
    proxies.put("org.keycloak.models.jpa.entities.GroupEntity", holder2);
    var holder3 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces3 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder3.setProxyInterfaces(interfaces3);
    holder3.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$UHTxstdA");
    // Entities come from five packages (models.jpa.entities, models.jpa.session,
    // authorization.jpa.entities, storage.jpa.entity, events.jpa), and all of them go into this
    // one map.
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUser", holder3);
    var holder4 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces4 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder4.setProxyInterfaces(interfaces4);
    holder4.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$6pr9pwKT");
    proxies.put("org.keycloak.models.jpa.session.PersistentClientSessionEntity", holder4);
    var holder5 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces5 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder5.setProxyInterfaces(interfaces5);
    holder5.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy$82aewVpf");
    proxies.put("org.keycloak.models.jpa.entities.AuthenticationFlowEntity", holder5);
    var holder6 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces6 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder6.setProxyInterfaces(interfaces6);
    holder6.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$3P7BlkLq");
    proxies.put("org.keycloak.authorization.jpa.entities.ResourceEntity", holder6);
    var holder7 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces7 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder7.setProxyInterfaces(interfaces7);
    holder7.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy$sPArUBi9");
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", holder7);
    var holder8 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces8 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder8.setProxyInterfaces(interfaces8);
    holder8.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy$aZzQoyTT");
    proxies.put("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", holder8);
    var holder9 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces9 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder9.setProxyInterfaces(interfaces9);
    holder9.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy$jFPn9KFm");
    proxies.put("org.keycloak.models.jpa.entities.ClientEntity", holder9);
    var holder10 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces10 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder10.setProxyInterfaces(interfaces10);
    holder10.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy$71cYH9qq");
    proxies.put("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", holder10);
    var holder11 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces11 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder11.setProxyInterfaces(interfaces11);
    holder11.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy$MvkWFwIN");
    proxies.put("org.keycloak.models.jpa.entities.RoleAttributeEntity", holder11);
    var holder12 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces12 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder12.setProxyInterfaces(interfaces12);
    holder12.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy$E1oBBIK8");
    proxies.put("org.keycloak.models.jpa.entities.RealmAttributeEntity", holder12);
    var holder13 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces13 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder13.setProxyInterfaces(interfaces13);
    holder13.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy$jxtG1OlX");
    proxies.put("org.keycloak.models.jpa.entities.UserGroupMembershipEntity", holder13);
    var holder14 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces14 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder14.setProxyInterfaces(interfaces14);
    holder14.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy$HpIDzl2b");
    proxies.put("org.keycloak.storage.jpa.entity.BrokerLinkEntity", holder14);
    var holder15 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces15 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder15.setProxyInterfaces(interfaces15);
    holder15.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy$QEohyCCf");
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", holder15);
    var holder16 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces16 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder16.setProxyInterfaces(interfaces16);
    holder16.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy$WH7Kh2Ya");
    proxies.put("org.keycloak.models.jpa.entities.UserEntity", holder16);
    var holder17 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces17 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder17.setProxyInterfaces(interfaces17);
    holder17.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy$8hgguzyf");
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", holder17);
    var holder18 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces18 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder18.setProxyInterfaces(interfaces18);
    holder18.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy$uXdbmVdU");
    proxies.put("org.keycloak.models.jpa.entities.ComponentEntity", holder18);
    var holder19 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces19 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder19.setProxyInterfaces(interfaces19);
    holder19.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy$Zlmzarmi");
    // Order of puts has no effect on lookups, since each entity has its own key in the HashMap.
    proxies.put("org.keycloak.events.jpa.EventEntity", holder19);
    var holder20 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces20 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder20.setProxyInterfaces(interfaces20);
    holder20.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy$zApRIWYh");
    proxies.put("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", holder20);
    var holder21 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces21 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder21.setProxyInterfaces(interfaces21);
    holder21.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy$mn5kNiAP");
    proxies.put("org.keycloak.models.jpa.entities.ProtocolMapperEntity", holder21);
    var holder22 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces22 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder22.setProxyInterfaces(interfaces22);
    holder22.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy$cDC90NWz");
    proxies.put("org.keycloak.models.jpa.entities.UserRequiredActionEntity", holder22);
    var holder23 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces23 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder23.setProxyInterfaces(interfaces23);
    holder23.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy$8A5BFFNp");
    proxies.put("org.keycloak.models.jpa.entities.RequiredCredentialEntity", holder23);
    var holder24 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces24 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder24.setProxyInterfaces(interfaces24);
    holder24.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy$v00AZEUI");
    proxies.put("org.keycloak.models.jpa.entities.RoleEntity", holder24);
    var holder25 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces25 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder25.setProxyInterfaces(interfaces25);
    holder25.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy$QgpJhukd");
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", holder25);
    var holder26 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces26 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder26.setProxyInterfaces(interfaces26);
    holder26.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy$5aAcVj37");
    proxies.put("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", holder26);
    var holder27 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces27 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder27.setProxyInterfaces(interfaces27);
    holder27.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy$NOljBWyv");
    proxies.put("org.keycloak.models.jpa.entities.ClientScopeEntity", holder27);
    var holder28 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces28 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder28.setProxyInterfaces(interfaces28);
    holder28.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy$fH2h0TLP");
    proxies.put("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", holder28);
    var holder29 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces29 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder29.setProxyInterfaces(interfaces29);
    holder29.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy$wcNxsZOO");
    proxies.put("org.keycloak.models.jpa.entities.UserRoleMappingEntity", holder29);
    var holder30 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces30 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder30.setProxyInterfaces(interfaces30);
    holder30.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy$0vSZBeLl");
    proxies.put("org.keycloak.models.jpa.entities.GroupAttributeEntity", holder30);
    var holder31 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces31 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder31.setProxyInterfaces(interfaces31);
    holder31.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy$hLpT5pIu");
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", holder31);
    var holder32 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces32 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder32.setProxyInterfaces(interfaces32);
    holder32.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy$0UHbUf8q");
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", holder32);
    var holder33 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces33 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder33.setProxyInterfaces(interfaces33);
    holder33.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy$RXFIGT2W");
    proxies.put("org.keycloak.models.jpa.entities.OrganizationEntity", holder33);
    var holder34 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces34 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder34.setProxyInterfaces(interfaces34);
    holder34.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy$iotQgeBi");
    proxies.put("org.keycloak.models.jpa.entities.IdentityProviderEntity", holder34);
    var holder35 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces35 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder35.setProxyInterfaces(interfaces35);
    holder35.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy$qfz7n5ES");
    proxies.put("org.keycloak.authorization.jpa.entities.ResourceServerEntity", holder35);
    var holder36 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces36 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder36.setProxyInterfaces(interfaces36);
    holder36.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy$083m2bI7");
    // At this point the map holds 37 entries, holder through holder36.
    proxies.put("org.keycloak.models.jpa.entities.OrganizationDomainEntity", holder36);
    // this holder is completed in deploy_1
    var holder37 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    // Created here but attached to its holder only in deploy_1, after being moved through slot 0.
    var interfaces37 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    // Slot 0 is read in deploy_1 as a TreeSet<String>. It must stay a TreeSet, or the cast there
    // fails.
    state[0] = interfaces37;
    // Slot 1 holds the holder that deploy_1 names and puts in the map as the 38th entry.
    state[1] = holder37;
    // Slot 2 is cast to HashMap in deploy_1, which works because the object built above is a
    // HashMap even though the local is typed as Map.
    state[2] = proxies;
    // Slot 3 carries the PreGeneratedProxies instance, which still has no proxies set.
    state[3] = pre;
  }

  /**
   * Second step: finishes the proxy map, wraps it in a new recorder, enlists the entity names and
   * begins the persistence unit inputs. The recorder goes in slot 11, and the managed class list,
   * JSON mapper kind and definition list go in slots 4 to 6 for deploy_2.
   */
  @SuppressWarnings("unchecked")
  public void deploy_1(StartupContext context, Object[] state) {
    // Unchecked cast of slot 0. A wrong object in the slot would give a ClassCastException only
    // when the value is used as a TreeSet.
    var interfaces = (TreeSet<String>) state[0];
    var holder = (PreGeneratedProxies.ProxyClassDetailsHolder) state[1];
    // Completes the holder left unfinished in deploy_0 by giving it the interface set carried
    // through slot 0.
    holder.setProxyInterfaces(interfaces);
    holder.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$DCkDyW9y");
    // Same map object that deploy_0 filled, so the puts below add to its 37 entries rather than
    // starting over.
    var proxies = (HashMap<String, PreGeneratedProxies.ProxyClassDetailsHolder>) state[2];
    // This is the 38th entry.
    proxies.put("org.keycloak.models.jpa.entities.RequiredActionProviderEntity", holder);
    var holder1 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces1 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder1.setProxyInterfaces(interfaces1);
    holder1.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy$T0CnBo6K");
    // From here each entry is built locally, as in deploy_0.
    proxies.put("org.keycloak.models.jpa.entities.UserConsentEntity", holder1);
    var holder2 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces2 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder2.setProxyInterfaces(interfaces2);
    holder2.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy$1V2NGg9G");
    proxies.put("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", holder2);
    var holder3 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces3 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder3.setProxyInterfaces(interfaces3);
    holder3.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy$SbmTi0b9");
    proxies.put("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", holder3);
    var holder4 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces4 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder4.setProxyInterfaces(interfaces4);
    holder4.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy$6oMIFJh5");
    proxies.put("org.keycloak.models.jpa.entities.UserFederationMapperEntity", holder4);
    var holder5 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces5 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder5.setProxyInterfaces(interfaces5);
    holder5.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy$0aXp4FPd");
    proxies.put("org.keycloak.models.jpa.entities.UserFederationProviderEntity", holder5);
    var holder6 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces6 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder6.setProxyInterfaces(interfaces6);
    holder6.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy$d3mowV7l");
    proxies.put("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", holder6);
    var holder7 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces7 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder7.setProxyInterfaces(interfaces7);
    holder7.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$DTv9rWkt");
    proxies.put("org.keycloak.models.jpa.entities.GroupRoleMappingEntity", holder7);
    var holder8 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces8 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder8.setProxyInterfaces(interfaces8);
    holder8.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy$A93Nx7bp");
    proxies.put("org.keycloak.models.jpa.entities.ComponentConfigEntity", holder8);
    var holder9 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces9 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder9.setProxyInterfaces(interfaces9);
    holder9.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy$w18Pk0zu");
    proxies.put("org.keycloak.models.jpa.entities.FederatedIdentityEntity", holder9);
    var holder10 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces10 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder10.setProxyInterfaces(interfaces10);
    holder10.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy$huZ1rXJv");
    // Session entities from models.jpa.session get proxies in the same way as the other entities.
    proxies.put("org.keycloak.models.jpa.session.PersistentUserSessionEntity", holder10);
    var holder11 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces11 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder11.setProxyInterfaces(interfaces11);
    holder11.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy$VnDCXe7d");
    proxies.put("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", holder11);
    var holder12 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces12 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder12.setProxyInterfaces(interfaces12);
    holder12.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy$5YY8tcms");
    proxies.put("org.keycloak.models.jpa.entities.UserAttributeEntity", holder12);
    var holder13 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces13 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder13.setProxyInterfaces(interfaces13);
    holder13.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy$KaifTGB3");
    proxies.put("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", holder13);
    var holder14 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces14 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder14.setProxyInterfaces(interfaces14);
    holder14.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy$s5BMH8LQ");
    proxies.put("org.keycloak.models.jpa.entities.MigrationModelEntity", holder14);
    var holder15 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces15 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder15.setProxyInterfaces(interfaces15);
    holder15.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy$fvv5R0TB");
    proxies.put("org.keycloak.models.jpa.entities.ClientInitialAccessEntity", holder15);
    var holder16 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces16 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder16.setProxyInterfaces(interfaces16);
    holder16.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy$40kEdjsg");
    proxies.put("org.keycloak.events.jpa.AdminEventEntity", holder16);
    var holder17 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces17 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder17.setProxyInterfaces(interfaces17);
    holder17.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy$ILZBNI6h");
    proxies.put("org.keycloak.models.jpa.entities.CredentialEntity", holder17);
    var holder18 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces18 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder18.setProxyInterfaces(interfaces18);
    holder18.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy$ZPQhgycQ");
    proxies.put("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", holder18);
    var holder19 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces19 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder19.setProxyInterfaces(interfaces19);
    holder19.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy$Cznh9WWb");
    proxies.put("org.keycloak.authorization.jpa.entities.PolicyEntity", holder19);
    var holder20 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces20 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder20.setProxyInterfaces(interfaces20);
    holder20.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy$uBTxHDqd");
    proxies.put("org.keycloak.models.jpa.entities.RealmEntity", holder20);
    var holder21 = new PreGeneratedProxies.ProxyClassDetailsHolder();
    var interfaces21 = new TreeSet<>(List.of("org.hibernate.proxy.HibernateProxy"));
    holder21.setProxyInterfaces(interfaces21);
    holder21.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy$cP45KntL");
    // The map is now complete with 59 entries: 37 from deploy_0, the carried holder, and 21 built
    // here.
    proxies.put("org.keycloak.models.jpa.entities.ClientAttributeEntity", holder21);
    var pre = (PreGeneratedProxies) state[3];
    // Called only once all 59 entries are in the map, so PreGeneratedProxies receives the full
    // set.
    pre.setProxies(proxies);
    // The recorder is given the proxy holder, so it must be built after setProxies. Slot 11 keeps
    // it for the initMetadata call in deploy_3.
    final HibernateOrmRecorder recorder = new HibernateOrmRecorder(pre);
    state[11] = recorder;
    // Runs on the recorder before the persistence unit is enlisted and before metadata is built in
    // deploy_3, matching the order of calls in this task.
    recorder.callHibernateFeatureInit(true);
    // A TreeSet sorts the names alphabetically and drops duplicates. The list is already written
    // in that order, which differs from the order of the managed class list below.
    final Set<String> units = new TreeSet<>(List.of("org.keycloak.authorization.jpa.entities.PermissionTicketEntity", "org.keycloak.authorization.jpa.entities.PolicyEntity", "org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", "org.keycloak.authorization.jpa.entities.ResourceEntity", "org.keycloak.authorization.jpa.entities.ResourceServerEntity", "org.keycloak.authorization.jpa.entities.ScopeEntity", "org.keycloak.events.jpa.AdminEventEntity", "org.keycloak.events.jpa.EventEntity", "org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", "org.keycloak.models.jpa.entities.AuthenticationFlowEntity", "org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", "org.keycloak.models.jpa.entities.ClientAttributeEntity", "org.keycloak.models.jpa.entities.ClientEntity", "org.keycloak.models.jpa.entities.ClientInitialAccessEntity", "org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", "org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", "org.keycloak.models.jpa.entities.ClientScopeEntity", "org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", "org.keycloak.models.jpa.entities.ComponentConfigEntity", "org.keycloak.models.jpa.entities.ComponentEntity", "org.keycloak.models.jpa.entities.CredentialEntity", "org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", "org.keycloak.models.jpa.entities.FederatedIdentityEntity", "org.keycloak.models.jpa.entities.GroupAttributeEntity", "org.keycloak.models.jpa.entities.GroupEntity", "org.keycloak.models.jpa.entities.GroupRoleMappingEntity", "org.keycloak.models.jpa.entities.IdentityProviderEntity", "org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", "org.keycloak.models.jpa.entities.MigrationModelEntity", "org.keycloak.models.jpa.entities.OrganizationDomainEntity", "org.keycloak.models.jpa.entities.OrganizationEntity", "org.keycloak.models.jpa.entities.ProtocolMapperEntity", "org.keycloak.models.jpa.entities.RealmAttributeEntity", "org.keycloak.models.jpa.entities.RealmEntity", "org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", "org.keycloak.models.jpa.entities.RequiredActionProviderEntity", "org.keycloak.models.jpa.entities.RequiredCredentialEntity", "org.keycloak.models.jpa.entities.RoleAttributeEntity", "org.keycloak.models.jpa.entities.RoleEntity", "org.keycloak.models.jpa.entities.UserAttributeEntity", "org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", "org.keycloak.models.jpa.entities.UserConsentEntity", "org.keycloak.models.jpa.entities.UserEntity", "org.keycloak.models.jpa.entities.UserFederationMapperEntity", "org.keycloak.models.jpa.entities.UserFederationProviderEntity", "org.keycloak.models.jpa.entities.UserGroupMembershipEntity", "org.keycloak.models.jpa.entities.UserRequiredActionEntity", "org.keycloak.models.jpa.entities.UserRoleMappingEntity", "org.keycloak.models.jpa.session.PersistentClientSessionEntity", "org.keycloak.models.jpa.session.PersistentUserSessionEntity", "org.keycloak.storage.jpa.entity.BrokerLinkEntity", "org.keycloak.storage.jpa.entity.FederatedUser", "org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", "org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", "org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", "org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", "org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", "org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", "org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity"));
    // Hands the sorted entity names to the recorder, before any definition is built.
    recorder.enlistPersistenceUnit(units);
    // Capacity 1 because deploy_2 adds exactly one definition to this list.
    final List<QuarkusPersistenceUnitDefinition> puDefinitions = new ArrayList<>(1);
    // Enum.valueOf returns a constant or throws IllegalArgumentException, and never returns null,
    // so this Optional is always present when this line completes.
    Optional<FormatMapperKind> jsonFormatMapperKind = Optional.ofNullable(FormatMapperKind.valueOf("JACKSON"));
    // Capacity 59: the 58 names added on the next line plus the one appended in deploy_2.
    final List<String> managedClasses = new ArrayList<>(59);
    // The ArrayList keeps the order of List.of, so the managed classes keep this order and not the
    // alphabetical order of the enlisted set.
    managedClasses.addAll(List.of("org.keycloak.models.jpa.entities.ClientEntity", "org.keycloak.models.jpa.entities.ClientAttributeEntity", "org.keycloak.models.jpa.entities.CredentialEntity", "org.keycloak.models.jpa.entities.RealmEntity", "org.keycloak.models.jpa.entities.RealmAttributeEntity", "org.keycloak.models.jpa.entities.RequiredCredentialEntity", "org.keycloak.models.jpa.entities.ComponentConfigEntity", "org.keycloak.models.jpa.entities.ComponentEntity", "org.keycloak.models.jpa.entities.UserFederationProviderEntity", "org.keycloak.models.jpa.entities.UserFederationMapperEntity", "org.keycloak.models.jpa.entities.RoleEntity", "org.keycloak.models.jpa.entities.RoleAttributeEntity", "org.keycloak.models.jpa.entities.FederatedIdentityEntity", "org.keycloak.models.jpa.entities.MigrationModelEntity", "org.keycloak.models.jpa.entities.UserEntity", "org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity", "org.keycloak.models.jpa.entities.UserRequiredActionEntity", "org.keycloak.models.jpa.entities.UserAttributeEntity", "org.keycloak.models.jpa.entities.UserRoleMappingEntity", "org.keycloak.models.jpa.entities.IdentityProviderEntity", "org.keycloak.models.jpa.entities.IdentityProviderMapperEntity", "org.keycloak.models.jpa.entities.ProtocolMapperEntity", "org.keycloak.models.jpa.entities.UserConsentEntity", "org.keycloak.models.jpa.entities.UserConsentClientScopeEntity", "org.keycloak.models.jpa.entities.AuthenticationFlowEntity", "org.keycloak.models.jpa.entities.AuthenticationExecutionEntity", "org.keycloak.models.jpa.entities.AuthenticatorConfigEntity", "org.keycloak.models.jpa.entities.RequiredActionProviderEntity", "org.keycloak.models.jpa.session.PersistentUserSessionEntity", "org.keycloak.models.jpa.session.PersistentClientSessionEntity", "org.keycloak.models.jpa.entities.GroupEntity", "org.keycloak.models.jpa.entities.GroupAttributeEntity", "org.keycloak.models.jpa.entities.GroupRoleMappingEntity", "org.keycloak.models.jpa.entities.UserGroupMembershipEntity", "org.keycloak.models.jpa.entities.ClientScopeEntity", "org.keycloak.models.jpa.entities.ClientScopeAttributeEntity", "org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity", "org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity", "org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity", "org.keycloak.models.jpa.entities.ClientInitialAccessEntity", "org.keycloak.events.jpa.EventEntity", "org.keycloak.events.jpa.AdminEventEntity", "org.keycloak.authorization.jpa.entities.ResourceServerEntity", "org.keycloak.authorization.jpa.entities.ResourceEntity", "org.keycloak.authorization.jpa.entities.ScopeEntity", "org.keycloak.authorization.jpa.entities.PolicyEntity", "org.keycloak.authorization.jpa.entities.PermissionTicketEntity", "org.keycloak.authorization.jpa.entities.ResourceAttributeEntity", "org.keycloak.storage.jpa.entity.BrokerLinkEntity", "org.keycloak.storage.jpa.entity.FederatedUser", "org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity", "org.keycloak.storage.jpa.entity.FederatedUserConsentEntity", "org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity", "org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity", "org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity", "org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity", "org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity", "org.keycloak.models.jpa.entities.OrganizationEntity"));

    // Slot 4 is read in deploy_2, which appends the 59th class.
    state[4] = managedClasses;
    // Slot 5 is cast back to Optional<FormatMapperKind> when the definition is built in deploy_2.
    state[5] = jsonFormatMapperKind;
    // Slot 6 holds the still-empty definition list. deploy_2 adds to it and stores it again in
    // slot 10.
    state[6] = puDefinitions;
  }

  /**
   * Third step: completes the managed class list, builds the persistence unit descriptor and its
   * recorded config, and adds one definition to the shared list. It then starts the scanner's
   * class descriptors, leaving one unfinished descriptor, the set, the scanner and the definition
   * list in slots 7 to 10.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void deploy_2(StartupContext context, Object[] state) {
    var managedClasses2 = (List<String>) state[4];
    // Appended before the descriptor is built because the descriptor receives this list, which now
    // holds 59 names.
    managedClasses2.add("org.keycloak.models.jpa.entities.OrganizationDomainEntity");
    // Properties extends Hashtable, so a null key or value here would throw NullPointerException.
    // Every value below is a string, including the numbers.
    final Properties unsupportedProperties = new Properties();
    unsupportedProperties.put("hibernate.query.in_clause_parameter_padding",
      "true");
    // "JTA" here matches the PersistenceUnitTransactionType passed to the descriptor below. If one
    // is changed, change both.
    unsupportedProperties.put("jakarta.persistence.transactionType",
      "JTA");
    unsupportedProperties.put("jboss.as.jpa.managed",
      "false");
    // Numeric settings are given as text, for example "64" here and "8" and "32" below. Whatever
    // reads these properties has to parse them.
    unsupportedProperties.put("hibernate.jdbc.fetch_size",
      "64");
    // The H2 dialect matches the "h2" database kind given to the recorded config further down.
    unsupportedProperties.put("hibernate.dialect",
      "org.hibernate.dialect.H2Dialect");
    unsupportedProperties.put("hibernate.query.startup_check",
      "false");
    unsupportedProperties.put("hibernate.order_updates",
      "true");
    // The product version is a fixed string, so the value does not change from one run to the
    // next.
    unsupportedProperties.put("jakarta.persistence.database-product-version",
      "2.2.224");
    unsupportedProperties.put("hibernate.default_batch_fetch_size",
      "8");
    unsupportedProperties.put("hibernate.jdbc.batch_size",
      "32");
    unsupportedProperties.put("hibernate.order_inserts",
      "true");

    // The persistence unit name "keycloak-default" is passed as both of the first two arguments.
    // The managed class list from slot 4 and the properties above go in last.
    var descriptor = new RuntimePersistenceUnitDescriptor("keycloak-default",
      "keycloak-default",
      null,
      false,
      PersistenceUnitTransactionType.valueOf("JTA"),
      null,
      null,
      managedClasses2,
      unsupportedProperties);

    // Raw, empty Optional used for both the recorded config and the definition. Optional is
    // immutable, so sharing the one object is harmless.
    Optional empty = Optional.empty();
    RecordedConfig config;
    {
      // ofNullable of a string literal always gives a present Optional holding "<default>".
      Optional<String> dataSourceName = Optional.ofNullable("<default>");
      Optional<String> dbKindOptional = Optional.ofNullable("h2");
      // Kept as a name and turned into an enum by valueOf below. An unknown name would throw
      // IllegalArgumentException while building the config.
      var multiTenancyStrategyName = "NONE";
      // The config gets no extra properties. Collections.emptyMap is immutable, so a put on it
      // would throw.
      Map<String, String> unsupportedProperties1 = Collections.emptyMap();
      // The arguments go in this order: data source name, database kind, empty Optional,
      // multi-tenancy strategy, compatibility version, and the empty property map.
      config = new RecordedConfig(dataSourceName, dbKindOptional, empty,
        MultiTenancyStrategy.valueOf(multiTenancyStrategyName),
        DatabaseOrmCompatibilityVersion.valueOf("LATEST"), unsupportedProperties1);
    }
    // Combines the descriptor, the recorded config and the JSON mapper kind from slot 5 with empty
    // lists, two fixed flags and the shared empty Optional.
    final QuarkusPersistenceUnitDefinition def = new QuarkusPersistenceUnitDefinition(
      descriptor,
      config,
      Collections.emptyList(),
      false,
      true,
      (Optional<FormatMapperKind>) state[5],
      empty,
      Collections.emptyList());

    // The list from slot 6. After the add below it holds this single definition, which is what
    // initMetadata receives in deploy_3.
    var puDefinitions = (List<QuarkusPersistenceUnitDefinition>) state[6];
    puDefinitions.add(def);

    // Made here but given its class and package descriptors only in deploy_3.
    final QuarkusScanner quarkusScanner = new QuarkusScanner();
    // HashSet order is not defined, so the order of the adds below has no meaning.
    final Set<ClassDescriptor> jandexClasses = new HashSet<>();
    // Each descriptor gets the MODEL category and an entity class name before it is added to the
    // set.
    var classDescriptor = new ClassDescriptorImpl();
    // valueOf resolves "MODEL" against ClassDescriptor.Categorization and throws for a name that
    // is not one of its constants.
    classDescriptor.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor.setName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity");
    jandexClasses.add(classDescriptor);
    var classDescriptor1 = new ClassDescriptorImpl();
    classDescriptor1.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor1.setName("org.keycloak.events.jpa.AdminEventEntity");
    jandexClasses.add(classDescriptor1);
    var classDescriptor2 = new ClassDescriptorImpl();
    classDescriptor2.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor2.setName("org.keycloak.models.jpa.entities.UserEntity");
    jandexClasses.add(classDescriptor2);
    var classDescriptor3 = new ClassDescriptorImpl();
    classDescriptor3.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor3.setName("org.keycloak.models.jpa.entities.UserRequiredActionEntity");
    jandexClasses.add(classDescriptor3);
    var classDescriptor4 = new ClassDescriptorImpl();
    classDescriptor4.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor4.setName("org.keycloak.models.jpa.entities.OrganizationDomainEntity");
    jandexClasses.add(classDescriptor4);
    var classDescriptor5 = new ClassDescriptorImpl();
    classDescriptor5.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor5.setName("org.keycloak.models.jpa.entities.IdentityProviderEntity");
    jandexClasses.add(classDescriptor5);
    var classDescriptor6 = new ClassDescriptorImpl();
    classDescriptor6.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor6.setName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity");
    jandexClasses.add(classDescriptor6);
    var classDescriptor7 = new ClassDescriptorImpl();
    classDescriptor7.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor7.setName("org.keycloak.models.jpa.session.PersistentClientSessionEntity");
    jandexClasses.add(classDescriptor7);
    var classDescriptor8 = new ClassDescriptorImpl();
    classDescriptor8.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor8.setName("org.keycloak.models.jpa.entities.GroupEntity");
    jandexClasses.add(classDescriptor8);
    var classDescriptor9 = new ClassDescriptorImpl();
    classDescriptor9.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor9.setName("org.keycloak.models.jpa.entities.UserRoleMappingEntity");
    jandexClasses.add(classDescriptor9);
    var classDescriptor10 = new ClassDescriptorImpl();
    classDescriptor10.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor10.setName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity");
    jandexClasses.add(classDescriptor10);
    var classDescriptor11 = new ClassDescriptorImpl();
    classDescriptor11.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor11.setName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity");
    jandexClasses.add(classDescriptor11);
    var classDescriptor12 = new ClassDescriptorImpl();
    classDescriptor12.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor12.setName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity");
    jandexClasses.add(classDescriptor12);
    var classDescriptor13 = new ClassDescriptorImpl();
    classDescriptor13.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor13.setName("org.keycloak.models.jpa.session.PersistentUserSessionEntity");
    jandexClasses.add(classDescriptor13);
    var classDescriptor14 = new ClassDescriptorImpl();
    classDescriptor14.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor14.setName("org.keycloak.models.jpa.entities.RequiredCredentialEntity");
    jandexClasses.add(classDescriptor14);
    var classDescriptor15 = new ClassDescriptorImpl();
    classDescriptor15.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor15.setName("org.keycloak.models.jpa.entities.FederatedIdentityEntity");
    jandexClasses.add(classDescriptor15);
    var classDescriptor16 = new ClassDescriptorImpl();
    classDescriptor16.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor16.setName("org.keycloak.models.jpa.entities.ProtocolMapperEntity");
    jandexClasses.add(classDescriptor16);
    var classDescriptor17 = new ClassDescriptorImpl();
    classDescriptor17.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor17.setName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity");
    jandexClasses.add(classDescriptor17);
    var classDescriptor18 = new ClassDescriptorImpl();
    classDescriptor18.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor18.setName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity");
    jandexClasses.add(classDescriptor18);
    var classDescriptor19 = new ClassDescriptorImpl();
    classDescriptor19.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor19.setName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity");
    jandexClasses.add(classDescriptor19);
    var classDescriptor20 = new ClassDescriptorImpl();
    classDescriptor20.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor20.setName("org.keycloak.models.jpa.entities.RoleAttributeEntity");
    jandexClasses.add(classDescriptor20);
    var classDescriptor21 = new ClassDescriptorImpl();
    classDescriptor21.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor21.setName("org.keycloak.models.jpa.entities.ComponentConfigEntity");
    jandexClasses.add(classDescriptor21);
    var classDescriptor22 = new ClassDescriptorImpl();
    classDescriptor22.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor22.setName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity");
    jandexClasses.add(classDescriptor22);
    var classDescriptor23 = new ClassDescriptorImpl();
    classDescriptor23.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor23.setName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity");
    jandexClasses.add(classDescriptor23);
    var classDescriptor24 = new ClassDescriptorImpl();
    classDescriptor24.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor24.setName("org.keycloak.models.jpa.entities.UserFederationProviderEntity");
    jandexClasses.add(classDescriptor24);
    var classDescriptor25 = new ClassDescriptorImpl();
    classDescriptor25.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor25.setName("org.keycloak.models.jpa.entities.CredentialEntity");
    jandexClasses.add(classDescriptor25);
    var classDescriptor26 = new ClassDescriptorImpl();
    classDescriptor26.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor26.setName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity");
    jandexClasses.add(classDescriptor26);
    var classDescriptor27 = new ClassDescriptorImpl();
    classDescriptor27.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor27.setName("org.keycloak.models.jpa.entities.RoleEntity");
    jandexClasses.add(classDescriptor27);
    var classDescriptor28 = new ClassDescriptorImpl();
    classDescriptor28.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor28.setName("org.keycloak.models.jpa.entities.RealmEntity");
    jandexClasses.add(classDescriptor28);
    var classDescriptor29 = new ClassDescriptorImpl();
    classDescriptor29.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor29.setName("org.keycloak.models.jpa.entities.MigrationModelEntity");
    jandexClasses.add(classDescriptor29);
    var classDescriptor30 = new ClassDescriptorImpl();
    classDescriptor30.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor30.setName("org.keycloak.models.jpa.entities.UserConsentEntity");
    jandexClasses.add(classDescriptor30);
    var classDescriptor31 = new ClassDescriptorImpl();
    classDescriptor31.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor31.setName("org.keycloak.authorization.jpa.entities.ResourceServerEntity");
    jandexClasses.add(classDescriptor31);
    var classDescriptor32 = new ClassDescriptorImpl();
    classDescriptor32.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor32.setName("org.keycloak.authorization.jpa.entities.ResourceEntity");
    jandexClasses.add(classDescriptor32);
    var classDescriptor33 = new ClassDescriptorImpl();
    classDescriptor33.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor33.setName("org.keycloak.models.jpa.entities.OrganizationEntity");
    jandexClasses.add(classDescriptor33);
    var classDescriptor34 = new ClassDescriptorImpl();
    classDescriptor34.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor34.setName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity");
    jandexClasses.add(classDescriptor34);
    var classDescriptor35 = new ClassDescriptorImpl();
    classDescriptor35.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor35.setName("org.keycloak.storage.jpa.entity.FederatedUser");
    jandexClasses.add(classDescriptor35);
    var classDescriptor36 = new ClassDescriptorImpl();
    classDescriptor36.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor36.setName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity");
    jandexClasses.add(classDescriptor36);
    var classDescriptor37 = new ClassDescriptorImpl();
    classDescriptor37.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor37.setName("org.keycloak.models.jpa.entities.UserFederationMapperEntity");
    jandexClasses.add(classDescriptor37);
    var classDescriptor38 = new ClassDescriptorImpl();
    classDescriptor38.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor38.setName("org.keycloak.events.jpa.EventEntity");
    jandexClasses.add(classDescriptor38);
    var classDescriptor39 = new ClassDescriptorImpl();
    classDescriptor39.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor39.setName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity");
    jandexClasses.add(classDescriptor39);
    var classDescriptor40 = new ClassDescriptorImpl();
    classDescriptor40.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor40.setName("org.keycloak.models.jpa.entities.RealmAttributeEntity");
    jandexClasses.add(classDescriptor40);
    var classDescriptor41 = new ClassDescriptorImpl();
    classDescriptor41.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor41.setName("org.keycloak.authorization.jpa.entities.PolicyEntity");
    jandexClasses.add(classDescriptor41);
    var classDescriptor42 = new ClassDescriptorImpl();
    classDescriptor42.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor42.setName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity");
    jandexClasses.add(classDescriptor42);
    var classDescriptor43 = new ClassDescriptorImpl();
    classDescriptor43.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor43.setName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity");
    jandexClasses.add(classDescriptor43);
    var classDescriptor44 = new ClassDescriptorImpl();
    classDescriptor44.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor44.setName("org.keycloak.models.jpa.entities.ComponentEntity");
    jandexClasses.add(classDescriptor44);
    var classDescriptor45 = new ClassDescriptorImpl();
    classDescriptor45.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor45.setName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity");
    jandexClasses.add(classDescriptor45);
    var classDescriptor46 = new ClassDescriptorImpl();
    classDescriptor46.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor46.setName("org.keycloak.models.jpa.entities.ClientEntity");
    jandexClasses.add(classDescriptor46);
    var classDescriptor47 = new ClassDescriptorImpl();
    classDescriptor47.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor47.setName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity");
    jandexClasses.add(classDescriptor47);
    var classDescriptor48 = new ClassDescriptorImpl();
    classDescriptor48.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor48.setName("org.keycloak.models.jpa.entities.GroupAttributeEntity");
    jandexClasses.add(classDescriptor48);
    var classDescriptor49 = new ClassDescriptorImpl();
    classDescriptor49.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor49.setName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity");
    jandexClasses.add(classDescriptor49);
    var classDescriptor50 = new ClassDescriptorImpl();
    classDescriptor50.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor50.setName("org.keycloak.authorization.jpa.entities.ScopeEntity");
    jandexClasses.add(classDescriptor50);
    var classDescriptor51 = new ClassDescriptorImpl();
    classDescriptor51.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor51.setName("org.keycloak.storage.jpa.entity.BrokerLinkEntity");
    jandexClasses.add(classDescriptor51);
    var classDescriptor52 = new ClassDescriptorImpl();
    classDescriptor52.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor52.setName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity");
    jandexClasses.add(classDescriptor52);
    var classDescriptor53 = new ClassDescriptorImpl();
    classDescriptor53.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor53.setName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity");
    // 54 descriptors are in the set at this point, classDescriptor through classDescriptor53.
    jandexClasses.add(classDescriptor53);
    // added to the set in deploy_3
    var classDescriptor54 = new ClassDescriptorImpl();
    // This descriptor gets its category and name here, but is added to the set only in deploy_3,
    // through slot 7.
    classDescriptor54.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    classDescriptor54.setName("org.keycloak.models.jpa.entities.ClientAttributeEntity");
    // Slot 7 is read in deploy_3 as a ClassDescriptorImpl and added to the set as the 55th
    // descriptor.
    state[7] = classDescriptor54;
    // Slot 8 is the set that deploy_3 finishes and gives to the scanner.
    state[8] = jandexClasses;
    // Slot 9 holds the scanner, which has no descriptors yet.
    state[9] = quarkusScanner;
    // The same list object as slot 6, stored again under slot 10. deploy_3 reads it from there, so
    // the definition added above reaches initMetadata.
    state[10] = puDefinitions;
  }

  /**
   * Last step: finishes the class descriptor set, gives it to the scanner, and has the recorder
   * build metadata from the one definition and the scanner. The result is stored in the startup
   * context.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void deploy_3(StartupContext context, Object[] state) {
    var descriptor2 = (ClassDescriptorImpl) state[7];
    var jandexClasses = (Set<ClassDescriptor>) state[8];
    // Adds the descriptor carried from deploy_2, making 55 in the set.
    jandexClasses.add(descriptor2);
    var descriptor3 = new ClassDescriptorImpl();
    descriptor3.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    descriptor3.setName("org.keycloak.models.jpa.entities.ClientScopeEntity");
    // The adds here bring the set to 59 descriptors, one for each managed class.
    jandexClasses.add(descriptor3);
    var descriptor4 = new ClassDescriptorImpl();
    descriptor4.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    descriptor4.setName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity");
    jandexClasses.add(descriptor4);
    var descriptor5 = new ClassDescriptorImpl();
    descriptor5.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    descriptor5.setName("org.keycloak.models.jpa.entities.UserAttributeEntity");
    jandexClasses.add(descriptor5);
    var descriptor6 = new ClassDescriptorImpl();
    descriptor6.setCategorization(ClassDescriptor.Categorization.valueOf("MODEL"));
    descriptor6.setName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity");
    jandexClasses.add(descriptor6);
    // Same scanner object created in deploy_2.
    final QuarkusScanner quarkusScanner = (QuarkusScanner) state[9];
    // Called only after all 59 descriptors are in the set, so the scanner gets the full set.
    quarkusScanner.setClassDescriptors(jandexClasses);
    // The scanner gets an empty package descriptor set and no package entries.
    quarkusScanner.setPackageDescriptors(new HashSet<>());
    // Raw Collection backed by an insertion-ordered set. It is empty here, so initMetadata
    // receives no extra integrators.
    Collection additionalIntegrators = new LinkedHashSet<>();
    // Slot 10 holds the definition list from deploy_2, with its single entry.
    var preBootEntities = (List<QuarkusPersistenceUnitDefinition>) state[10];
    // Needs the recorder from slot 11, created in deploy_1. If an earlier step failed to run, this
    // cast gives null and the call throws NullPointerException.
    var metadataProducer = ((HibernateOrmRecorder) state[11]).initMetadata(preBootEntities,
      quarkusScanner,
      additionalIntegrators);
    // Stores the producer under the exact key string "proxykey105". Any code reading it from the
    // context has to use the same string.
    context.putValue("proxykey105", metadataProducer);
  }

  /**
   * Makes the shared state array. Its length of 12 covers indices 0 to 11, the highest being the
   * recorder's slot. A new slot needs a larger array, or the write throws
   * ArrayIndexOutOfBoundsException.
   */
  public Object[] $quarkus$createArray() {
    return new Object[12];
  }
}
