/*
 * Builds, at startup, a table mapping each listed persistent entity class name to details of its
 * proxy class. It then hands that table, plus a map of runtime descriptors, to the Hibernate ORM
 * recorder to set up the persistence provider. The work runs in two phases, strictly in order,
 * which share one four-slot array. deploy_0 fills most of the table and parks four objects in the
 * array; deploy_1 reads them back, adds the remaining entries and makes the final recorder call.
 * Every entry is a fresh holder with a one-element sorted set naming the Hibernate proxy
 * interface, plus the proxy's class name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashMap;
import java.util.Optional;
import java.util.TreeSet;

/**
 * Runs as one startup task and keeps no fields, so all data passed between its phases travels
 * through the array that deploy creates and gives to each phase.
 */
public class HibernateOrmProcessor$setupPersistenceProvider1370727545 implements StartupTask {

    /**
     * Entry point: names the current step on the context, creates the shared slot array, then runs
     * deploy_0 before deploy_1 on that same array. The order is required because deploy_1 casts
     * and dereferences slots that only deploy_0 fills. Running it first, or on a fresh array,
     * would find a null holder and throw NullPointerException at its first setProxyInterfaces
     * call.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        {
            // Set before either phase starts, so the context carries this step's name for the
            // whole of both phases.
            startupContext.setCurrentBuildStepName("HibernateOrmProcessor.setupPersistenceProvider");
            // A new array per deploy call, so separate runs never see each other's slots.
            Object[] state = $quarkus$createArray();
            deploy_0(startupContext, state);

            // Must follow deploy_0 on the same array; the slot layout is described on
            // $quarkus$createArray.
            deploy_1(startupContext, state);
        }
    }

    /**
     * Allocates the hand-off array. Slot 0 holds the interface set, slot 1 the unfinished holder,
     * slot 2 the entity-to-details map and slot 3 the proxies object. The length of four matches
     * the highest index written, 3. A shorter array would make deploy_0 throw
     * ArrayIndexOutOfBoundsException while storing its last slots, after all its map work is done.
     */
    public Object[] $quarkus$createArray() {
        // All four slots start as null until deploy_0 writes them.
        Object[] state = new Object[4];
        return state;
    }

    /**
     * First phase: creates the proxies object and a raw HashMap, then adds one map entry per
     * braced block. It ends by storing the partly built next entry, the map and the proxies object
     * in the shared array instead of returning them. Each block opens its own scope, which lets
     * every block declare details, interfaces and entityClassName again without a name clash.
     */
    public void deploy_0(StartupContext startupContext, Object[] state) {
        // Created empty here; it only receives the map at the end of deploy_1, after the last
        // entry is in.
        PreGeneratedProxies preGeneratedProxies = new PreGeneratedProxies();
        // Keys are entity class names and values are holders. HashMap keeps one value per key, so
        // a key written twice would silently keep only the later holder, and the map's size would
        // not grow for the repeat. The map is raw, so nothing checks key or value types at compile
        // time.
        HashMap proxyDefinitions = new HashMap();

        {
            // A fresh holder per block matters: the map stores the reference, so reusing one
            // holder would leave several keys pointing at whichever class name was set last.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                // Each entry gets its own set object rather than a shared one, so later changes to
                // one entry's set cannot leak into another. TreeSet sorts its strings and drops
                // duplicates; with a single element, ordering plays no part.
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                // Assigned through the Set interface only to match the setter's parameter type; it
                // is the same object as interfaces.
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            // The proxy class name begins with the key's entity name followed by a $-separated
            // suffix, so renaming or moving an entity means changing both strings together.
            details.setClassName("org.keycloak.authorization.jpa.entities.ScopeEntity$HibernateProxy$jfUr9xyd");

            // The key is the entity's fully qualified name; a HashMap lookup with any other
            // spelling of the name would miss this entry.
            String entityClassName = "org.keycloak.authorization.jpa.entities.ScopeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // Same four steps as the block above: new holder, one-interface set, proxy class name,
            // then a put under the entity name. Only the two strings change from block to block.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeAttributeEntity$HibernateProxy$nHXEZSLX");

            String entityClassName = "org.keycloak.models.jpa.entities.ClientScopeAttributeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            // The setters run before the put so each entry is complete once stored. The map holds
            // the reference, so it would also see setter calls made after the put.
            details.setClassName("org.keycloak.models.jpa.entities.GroupEntity$HibernateProxy$s0EQgqRi");

            String entityClassName = "org.keycloak.models.jpa.entities.GroupEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUser$HibernateProxy$UHTxstdA");

            String entityClassName = "org.keycloak.storage.jpa.entity.FederatedUser";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // Entities from several packages share this one map. The package is part of the key,
            // so two entities with the same simple name in different packages would still get
            // separate entries.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.session.PersistentClientSessionEntity$HibernateProxy$6pr9pwKT");

            String entityClassName = "org.keycloak.models.jpa.session.PersistentClientSessionEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.AuthenticationFlowEntity$HibernateProxy$82aewVpf");

            String entityClassName = "org.keycloak.models.jpa.entities.AuthenticationFlowEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceEntity$HibernateProxy$3P7BlkLq");

            String entityClassName = "org.keycloak.authorization.jpa.entities.ResourceEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity$HibernateProxy$sPArUBi9");

            String entityClassName = "org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity$HibernateProxy$aZzQoyTT");

            String entityClassName = "org.keycloak.models.jpa.entities.DefaultClientScopeRealmMappingEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // Keys must also differ from every key written in deploy_1, which adds to this same
            // map. A clash across phases would let the later phase's holder replace this one.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.ClientEntity$HibernateProxy$jFPn9KFm");

            String entityClassName = "org.keycloak.models.jpa.entities.ClientEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.IdentityProviderMapperEntity$HibernateProxy$71cYH9qq");

            String entityClassName = "org.keycloak.models.jpa.entities.IdentityProviderMapperEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.RoleAttributeEntity$HibernateProxy$MvkWFwIN");

            String entityClassName = "org.keycloak.models.jpa.entities.RoleAttributeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // Attribute entities get the same single-interface set as the others; no block in
            // either phase adds a second interface name.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.RealmAttributeEntity$HibernateProxy$E1oBBIK8");

            String entityClassName = "org.keycloak.models.jpa.entities.RealmAttributeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.UserGroupMembershipEntity$HibernateProxy$jxtG1OlX");

            String entityClassName = "org.keycloak.models.jpa.entities.UserGroupMembershipEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // The class name is stored as a plain string; this code loads nothing and checks
            // nothing about it.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.BrokerLinkEntity$HibernateProxy$HpIDzl2b");

            String entityClassName = "org.keycloak.storage.jpa.entity.BrokerLinkEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity$HibernateProxy$QEohyCCf");

            String entityClassName = "org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.UserEntity$HibernateProxy$WH7Kh2Ya");

            String entityClassName = "org.keycloak.models.jpa.entities.UserEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity$HibernateProxy$8hgguzyf");

            String entityClassName = "org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.ComponentEntity$HibernateProxy$uXdbmVdU");

            String entityClassName = "org.keycloak.models.jpa.entities.ComponentEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // Insertion order across blocks has no effect on the result, because HashMap does not
            // keep insertion order. Blocks can be reordered freely as long as keys stay distinct.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.events.jpa.EventEntity$HibernateProxy$Zlmzarmi");

            String entityClassName = "org.keycloak.events.jpa.EventEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceAttributeEntity$HibernateProxy$zApRIWYh");

            String entityClassName = "org.keycloak.authorization.jpa.entities.ResourceAttributeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.ProtocolMapperEntity$HibernateProxy$mn5kNiAP");

            String entityClassName = "org.keycloak.models.jpa.entities.ProtocolMapperEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.UserRequiredActionEntity$HibernateProxy$cDC90NWz");

            String entityClassName = "org.keycloak.models.jpa.entities.UserRequiredActionEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.RequiredCredentialEntity$HibernateProxy$8A5BFFNp");

            String entityClassName = "org.keycloak.models.jpa.entities.RequiredCredentialEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // The interface is named by a string, not a Class, so a typo in it still compiles and
            // is not caught anywhere in this task.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.RoleEntity$HibernateProxy$v00AZEUI");

            String entityClassName = "org.keycloak.models.jpa.entities.RoleEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity$HibernateProxy$QgpJhukd");

            String entityClassName = "org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.authorization.jpa.entities.PermissionTicketEntity$HibernateProxy$5aAcVj37");

            String entityClassName = "org.keycloak.authorization.jpa.entities.PermissionTicketEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.ClientScopeEntity$HibernateProxy$NOljBWyv");

            String entityClassName = "org.keycloak.models.jpa.entities.ClientScopeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // Every set built in this phase has one element. If an entity needed more interfaces,
            // each extra name would go into that entity's own set.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity$HibernateProxy$fH2h0TLP");

            String entityClassName = "org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.UserRoleMappingEntity$HibernateProxy$wcNxsZOO");

            String entityClassName = "org.keycloak.models.jpa.entities.UserRoleMappingEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.GroupAttributeEntity$HibernateProxy$0vSZBeLl");

            String entityClassName = "org.keycloak.models.jpa.entities.GroupAttributeEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserConsentEntity$HibernateProxy$hLpT5pIu");

            String entityClassName = "org.keycloak.storage.jpa.entity.FederatedUserConsentEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity$HibernateProxy$0UHbUf8q");

            String entityClassName = "org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.OrganizationEntity$HibernateProxy$RXFIGT2W");

            String entityClassName = "org.keycloak.models.jpa.entities.OrganizationEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.IdentityProviderEntity$HibernateProxy$iotQgeBi");

            String entityClassName = "org.keycloak.models.jpa.entities.IdentityProviderEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.authorization.jpa.entities.ResourceServerEntity$HibernateProxy$qfz7n5ES");

            String entityClassName = "org.keycloak.authorization.jpa.entities.ResourceServerEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        {
            // Last complete entry of this phase; the next entry is built across the phase
            // boundary.
            io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder details = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();

            {
                java.util.TreeSet interfaces = new java.util.TreeSet();
                interfaces.add("org.hibernate.proxy.HibernateProxy");
                java.util.Set proxyInterfaces = interfaces;
                details.setProxyInterfaces(proxyInterfaces);
            }
            details.setClassName("org.keycloak.models.jpa.entities.OrganizationDomainEntity$HibernateProxy$083m2bI7");

            String entityClassName = "org.keycloak.models.jpa.entities.OrganizationDomainEntity";
            proxyDefinitions.put(entityClassName, details);

        }

        // Made here but attached to a holder only in deploy_1; like the per-block sets, it holds
        // just the one interface name.
        TreeSet proxyInterfaces = new TreeSet();
        proxyInterfaces.add("org.hibernate.proxy.HibernateProxy");

        // the next entry is finished in deploy_1, which picks up from this shared state
        state[0] = proxyInterfaces;
        // Stored bare, with no interfaces or class name yet and not in the map. If deploy_1 did
        // not run, no entry for it would exist.
        state[1] = new io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies.ProxyClassDetailsHolder();
        // The array stores the reference, so deploy_1 appends to this same map instance, which
        // already holds this phase's entries.
        state[2] = proxyDefinitions;
        // Carries the still-empty proxies object so deploy_1 fills and passes on the very instance
        // created at the top of this phase.
        state[3] = preGeneratedProxies;

    }

    /**
     * Second phase: casts the four slots back, completes the holder left by deploy_0, adds the
     * remaining entries, then installs the map and calls the recorder. Unlike deploy_0, it reuses
     * one details variable and assigns a new holder to it before each entry.
     */
    public void deploy_1(StartupContext startupContext, Object[] state) {
        // Casts from Object to the raw Set and holder types; if a slot held a different type,
        // these casts would throw ClassCastException here.
        java.util.Set proxyInterfaces = (java.util.Set) state[0];
        ProxyClassDetailsHolder details = (ProxyClassDetailsHolder) state[1];
        // The only entry whose interface set was made in the other phase. That set object is not
        // shared with any other holder.
        details.setProxyInterfaces(proxyInterfaces);
        details.setClassName("org.keycloak.models.jpa.entities.RequiredActionProviderEntity$HibernateProxy$DCkDyW9y");

        HashMap proxyDefinitions = (HashMap) state[2];
        String entityClassName = "org.keycloak.models.jpa.entities.RequiredActionProviderEntity";
        // Put into the map before details is reassigned below, so the map keeps this holder while
        // the variable moves on.
        proxyDefinitions.put(entityClassName, details);

        // The reassignment keeps entries apart. Without it, the next two setters would rename the
        // holder already stored under RequiredActionProviderEntity. The following put would then
        // map UserConsentEntity to that same holder, and both keys would share the
        // UserConsentEntity proxy details.
        details = new ProxyClassDetailsHolder();

        {
            // These braces scope only interfaces and interfaceSet; details and entityClassName
            // live outside them and carry over to the next entry.
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.UserConsentEntity$HibernateProxy$T0CnBo6K");

        // Reassigned, not redeclared, since entityClassName was declared once earlier in this
        // method.
        entityClassName = "org.keycloak.models.jpa.entities.UserConsentEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.AuthenticationExecutionEntity$HibernateProxy$1V2NGg9G");

        entityClassName = "org.keycloak.models.jpa.entities.AuthenticationExecutionEntity";
        proxyDefinitions.put(entityClassName, details);

        // Same pattern as above: a new holder, its own set, a class name, then a put. The
        // new-holder line must stay first in each group.
        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity$HibernateProxy$SbmTi0b9");

        entityClassName = "org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.UserFederationMapperEntity$HibernateProxy$6oMIFJh5");

        entityClassName = "org.keycloak.models.jpa.entities.UserFederationMapperEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.UserFederationProviderEntity$HibernateProxy$0aXp4FPd");

        entityClassName = "org.keycloak.models.jpa.entities.UserFederationProviderEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity$HibernateProxy$d3mowV7l");

        entityClassName = "org.keycloak.models.jpa.entities.ClientScopeRoleMappingEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.GroupRoleMappingEntity$HibernateProxy$DTv9rWkt");

        entityClassName = "org.keycloak.models.jpa.entities.GroupRoleMappingEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.ComponentConfigEntity$HibernateProxy$A93Nx7bp");

        entityClassName = "org.keycloak.models.jpa.entities.ComponentConfigEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.FederatedIdentityEntity$HibernateProxy$w18Pk0zu");

        entityClassName = "org.keycloak.models.jpa.entities.FederatedIdentityEntity";
        proxyDefinitions.put(entityClassName, details);

        // The value string again starts with the key's entity name plus a $-separated suffix, so
        // both must change together on a rename.
        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.session.PersistentUserSessionEntity$HibernateProxy$huZ1rXJv");

        entityClassName = "org.keycloak.models.jpa.session.PersistentUserSessionEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity$HibernateProxy$VnDCXe7d");

        entityClassName = "org.keycloak.models.jpa.entities.ClientScopeClientMappingEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.UserAttributeEntity$HibernateProxy$5YY8tcms");

        entityClassName = "org.keycloak.models.jpa.entities.UserAttributeEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.AuthenticatorConfigEntity$HibernateProxy$KaifTGB3");

        entityClassName = "org.keycloak.models.jpa.entities.AuthenticatorConfigEntity";
        proxyDefinitions.put(entityClassName, details);

        // Each group depends on the preceding new-holder line; moving a group above its own
        // reassignment would overwrite the previous entry's holder.
        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.MigrationModelEntity$HibernateProxy$s5BMH8LQ");

        entityClassName = "org.keycloak.models.jpa.entities.MigrationModelEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.ClientInitialAccessEntity$HibernateProxy$fvv5R0TB");

        entityClassName = "org.keycloak.models.jpa.entities.ClientInitialAccessEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.events.jpa.AdminEventEntity$HibernateProxy$40kEdjsg");

        entityClassName = "org.keycloak.events.jpa.AdminEventEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.CredentialEntity$HibernateProxy$ILZBNI6h");

        entityClassName = "org.keycloak.models.jpa.entities.CredentialEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.UserConsentClientScopeEntity$HibernateProxy$ZPQhgycQ");

        entityClassName = "org.keycloak.models.jpa.entities.UserConsentClientScopeEntity";
        proxyDefinitions.put(entityClassName, details);

        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.authorization.jpa.entities.PolicyEntity$HibernateProxy$Cznh9WWb");

        entityClassName = "org.keycloak.authorization.jpa.entities.PolicyEntity";
        proxyDefinitions.put(entityClassName, details);

        // Added to the map that already holds every deploy_0 entry; a key matching one of those
        // would replace its holder.
        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.RealmEntity$HibernateProxy$uBTxHDqd");

        entityClassName = "org.keycloak.models.jpa.entities.RealmEntity";
        proxyDefinitions.put(entityClassName, details);

        // Last entry. New entries belong above the setProxies call so they are in the map when it
        // is handed over.
        details = new ProxyClassDetailsHolder();

        {
            java.util.TreeSet interfaces = new java.util.TreeSet();
            interfaces.add("org.hibernate.proxy.HibernateProxy");
            java.util.Set interfaceSet = interfaces;
            details.setProxyInterfaces(interfaceSet);
        }
        details.setClassName("org.keycloak.models.jpa.entities.ClientAttributeEntity$HibernateProxy$cP45KntL");

        entityClassName = "org.keycloak.models.jpa.entities.ClientAttributeEntity";
        proxyDefinitions.put(entityClassName, details);

        // Read back as the same instance created at the top of deploy_0.
        PreGeneratedProxies preGeneratedProxies = (PreGeneratedProxies) state[3];
        // Called only after the last put, so the proxies object gets the complete map whether or
        // not it copies it.
        preGeneratedProxies.setProxies(proxyDefinitions);
        // Built after setProxies, so the recorder is given a proxies object whose map is already
        // set.
        io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder recorder = new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder(
                preGeneratedProxies);

        // Read from a static field of the Config class, not from the startup context.
        io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig runtimeConfig = Config.HibernateOrmRuntimeConfig;
        // Raw map from a unit-name key to a list of runtime descriptors; this step files one list,
        // holding one descriptor, under one key.
        HashMap descriptorsByUnit = new HashMap();

        java.util.ArrayList descriptors = new java.util.ArrayList();

        // getValue may return null when nothing is stored under that key. ofNullable turns that
        // into an empty Optional, so the descriptor gets an Optional here and never null.
        Optional proxyValue = Optional
                .ofNullable(startupContext.getValue("proxykey98"));

        // Pairs a name string with that optional value; this name differs from the key the list is
        // filed under below.
        io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationRuntimeDescriptor runtimeDescriptor = new io.quarkus.hibernate.orm.runtime.integration.HibernateOrmIntegrationRuntimeDescriptor(
                "keycloak", proxyValue);

        descriptors.add(runtimeDescriptor);

        // More descriptors for this unit would go into this list. A second put with the same key
        // would replace the whole list.
        descriptorsByUnit.put("keycloak-default", descriptors);

        // Final call of the task: hands the runtime config and the descriptor map to the recorder
        // built above. Nothing in this task runs after it.
        recorder.setupPersistenceProvider(runtimeConfig, descriptorsByUnit);
    }
}
