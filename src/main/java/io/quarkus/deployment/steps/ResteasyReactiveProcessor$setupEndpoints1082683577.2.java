package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$setupEndpoints1082683577 implements StartupTask {

    public void deploy_1(StartupContext context, Object[] args) {
        Object obj = context.getValue("proxykey131");
        context.putValue("proxykey439",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.RealmAdminResource", (BeanContainer) obj));
        context.putValue("proxykey440",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$convertClientDescription_1f8814670b643fa72d0d3da3caaba247ec34b3b4"));
        context.putValue("proxykey441",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$logoutAll_f7d6dd02b1eebed28a5a16018a6636f794877764"));
        context.putValue("proxykey442",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$partialExport_de74825af91fa67beb353c079d09c85de6e26411"));
        context.putValue("proxykey443",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$partialImport_ce9ad25ac2f46e088795dffac3bb2c388f1871d9"));
        context.putValue("proxykey444",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$pushRevocation_39919ffb442c26b1b2145625a660523a8b15e0d0"));
        context.putValue("proxykey445",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$testSMTPConnection_34c82e309b82573df0d977936cc05751c1032027"));
        context.putValue("proxykey446",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$testSMTPConnection_0bc3cac9c894e7b29eb4c1f2d80a099cba7bdf38"));
        context.putValue("proxykey447",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientSessionStats_6d9f6c3a9a5aeed4d7e82422bc392335ebde576f"));
        context.putValue("proxykey448",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getCredentialRegistrators_b101e8039c2bcfdea3b5cc1f17e0cbb71a0067d4"));
        context.putValue("proxykey449",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultDefaultClientScopes_f42bedb618c677b9f1cec3733f9a354412fbd740"));
        context.putValue("proxykey450",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultGroups_43711bc2c9e334f1701b637974c91c6ac7573f62"));
        context.putValue("proxykey451",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultOptionalClientScopes_f6a2785f5c1a539012c8fa78d998ebb4076d67b2"));
        context.putValue("proxykey452",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getEvents_a2db18780b25698a6e5773dab7e426f2ad14dd40"));
        context.putValue("proxykey453",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getEvents_dbc7fea4b06450a9ad969f237cc951e9d7061788"));
        context.putValue("proxykey454",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getGroupByPath_e744c034cdaf15e6c5520e53d2bc15f27d57c704"));
        context.putValue("proxykey455",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRealm_1bf39733aab8d3fea8c232249d5424607d2bc915"));
        context.putValue("proxykey456",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRealmEventsConfig_371546bf5aa31f38f5b1b8e76c900d31d7d955dc"));
        context.putValue("proxykey457",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getUserMgmtPermissions_f552734939be7297831e979e831687bdddb4bc6f"));
        context.putValue("proxykey458",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$clearAdminEvents_f10e94d09f8d7de23ef1494ebd1fdbf42043e1be"));
        context.putValue("proxykey459",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$clearEvents_0964d00df0fe1ee95074438bf368ea8c759e488a"));
        context.putValue("proxykey460",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$deleteRealm_56928e4b2fb2e8c48d4983df30b15118d69f3a51"));
        context.putValue("proxykey461",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$deleteSession_506767bb95d749d57e61c92f3ab9e518ef4fdba8"));
        context.putValue("proxykey462",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultDefaultClientScope_8c3a177b47bc7ecccdf4a60e23bbd83693f28161"));
        context.putValue("proxykey463",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultGroup_da2bacf8ecbfcf80325a8414f560880961d5fb77"));
        context.putValue("proxykey464",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultOptionalClientScope_6e5226f67fe97024f09fc64baf178acfde1c9577"));
        context.putValue("proxykey465",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultDefaultClientScope_6add364518c063d8828f1386735d8d2708323392"));
        context.putValue("proxykey466",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultGroup_008433f9550e9afa44c8b5d5d23e37775842fca8"));
        context.putValue("proxykey467",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultOptionalClientScope_3d5f7f77d336195fb462f7db8ba8d62613258c37"));
        context.putValue("proxykey468",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$setUsersManagementPermissionsEnabled_702c1cf25c9c3ec660c07affc0ce0a27daa2f789"));
        context.putValue("proxykey469",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$updateRealm_727fa0bfd8c741a452a6171e22d8f0dddbaa9320"));
        context.putValue("proxykey470",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$updateRealmEventsConfig_819a7611841478b25afbae197af50b540fbebc6f"));
        context.putValue("proxykey471",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$extension_e8f58b41fb053c54e4645590460c655d37f89d55"));
        context.putValue("proxykey472",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$flows_07ea1e8ea9bda6f2912edb416c11fc938651e49a"));
        context.putValue("proxykey473",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getAttackDetection_dcc64313b7d7362954e723397d880c5db1e5ff27"));
        context.putValue("proxykey474",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientInitialAccess_7b78e0495d7c075f539eee6bb3e93ba8a39fa338"));
        context.putValue("proxykey475",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientPoliciesResource_2204dff50c93ff984d0bfbb70a36766f2689f5f5"));
        context.putValue("proxykey476",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientProfilesResource_c8c82acd787a43b309f609cf9ecbef1b7f1d86de"));
        context.putValue("proxykey477",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientRegistrationPolicy_f58c5c5d5fe5162c3b04eaefd96ac0c8efc47525"));
        context.putValue("proxykey478",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientScopes_d355ecc6f0b357dba4e2ad0160a4a239f85241cd"));
        context.putValue("proxykey479",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientTemplates_33f705568b4732f6bd9ebe4b6def882ca42b1a96"));
        context.putValue("proxykey480",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientTypesResource_923d101c6bfd60e3f843535a0bfb46595877dcbd"));
        context.putValue("proxykey481",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClients_26419b1e09a897171c2358a7ecebd14247c75834"));
        context.putValue("proxykey482",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getComponents_9cac09f5fad785c7278c2b0b952d7573fe1f7e3e"));
        context.putValue("proxykey483",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getGroups_b6df513223ac28dae72260db020ada95c074bcaf"));
        context.putValue("proxykey484",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getIdentityProviderResource_800eaa5bf9f968f93e879d446b010b81c2539e64"));
        context.putValue("proxykey485",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getLocalization_c32b4cf9b647674ed6fc51594274091c555fdbd0"));
        context.putValue("proxykey486",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRoleContainerResource_868f234391577bec3c0ed0ccefdcf2ddf7691e60"));
        context.putValue("proxykey487",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$keys_7f97a2647f2aef6a98bc4d90ec450a985552cda8"));
        context.putValue("proxykey488",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$rolesById_55378ce61878b466a17b45c5f3b2bcc89eca0217"));
        context.putValue("proxykey489",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$users_0a3411035bffda84fd370090ce6f0fa1ed5be6a7"));
        Object obj1 = context.getValue("proxykey131");
        context.putValue("proxykey490",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.RoleByIdResource", (BeanContainer) obj1));
        context.putValue("proxykey491",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$addComposites_6aeafb11e129d7eff4e4472d97a6a4eebd8e73ac"));
        context.putValue("proxykey492",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getClientRoleComposites_6b691fbf30fe38e10b65843caa8fd02fb090a3bb"));
        context.putValue("proxykey493",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getManagementPermissions_26c2e288a840012836d82e3562e460c423e5ef24"));
        context.putValue("proxykey494",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRealmRoleComposites_f3f0e9acabb06b728e7ed7116156cec4d381b199"));
        context.putValue("proxykey495",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRole_163cb002c2079dfbd67b4f61da241b585d71afe1"));
        context.putValue("proxykey496",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRoleComposites_fa5a17ce8b527ad012272a9f515f64ef38b5d4da"));
        context.putValue("proxykey497",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$deleteComposites_dbe4d3e4055b6a37ac336a19675f9d9ba9149c62"));
        context.putValue("proxykey498",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$deleteRole_1c62f20557ae16fb1bc4e5c258c6eb429461da49"));
        context.putValue("proxykey499",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$setManagementPermissionsEnabled_1deb840da59ddafa569a956da616631257af04f8"));
        context.putValue("proxykey500",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$updateRole_32a2b1c0a9ce48ef6654669dba5f1d53a58900d7"));
        Object obj2 = context.getValue("proxykey131");
        context.putValue("proxykey501",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint",
                                (BeanContainer) obj2));
        context.putValue("proxykey502",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint$quarkusrestinvoker$processAuthenticationChannelResult_facf93403f8f984bb101fa6f4224edb38116996a"));
        Object obj3 = context.getValue("proxykey131");
        context.putValue("proxykey503",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.account.AccountRestService", (BeanContainer) obj3));
        context.putValue("proxykey504",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$grantConsent_71890fcc8966be15074a1c55cf9e4d7a01de8ece"));
        context.putValue("proxykey505",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$updateAccount_b5b8247034728cd3cc1f640ca7e3f7fb0b38a9f9"));
        context.putValue("proxykey506",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$account_4577a177e5dae789f8346bc21d68a8dcbf455552"));
        context.putValue("proxykey507",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$applications_7e4d5772b3781c2331e05f25a7f914308c08b5bd"));
        context.putValue("proxykey508",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$getConsent_0cf073685507a49f5de1eab0825ea57580efde38"));
        context.putValue("proxykey509",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$groupMemberships_a2b3624d4b4e4a2ffa9c44217035f648675dd5f7"));
        context.putValue("proxykey510",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$supportedLocales_a08d7667548e7ee8170ad107fc4308490044bbce"));
        context.putValue("proxykey511",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$revokeConsent_8192ada6ac96b2311f209509e081ccbe6553bb7d"));
        context.putValue("proxykey512",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$updateConsent_aedc85b76aa91423fd103659ebe683a9e012857f"));
        context.putValue("proxykey513",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$credentials_ac9b13ba4c510e57ff4c451c437d113177fdba2b"));
        context.putValue("proxykey514",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$linkedAccounts_e956fe67fefaf70860361b23289cf71bdb898a74"));
        context.putValue("proxykey515",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$resources_61c96dbd575d6fdc70d3df006dbcc12589ff2628"));
        context.putValue("proxykey516",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$sessions_24aefcb7fa139482e9997775be3e4f683139ac80"));
        Object obj4 = context.getValue("proxykey131");
        context.putValue("proxykey517",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.RoleMapperResource", (BeanContainer) obj4));
        context.putValue("proxykey518",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$addRealmRoleMappings_6fcf8139f53fe3bdab7259dedd727db88ed11748"));
        context.putValue("proxykey519",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getAvailableRealmRoleMappings_4afe7dc1c93d33c438c4dd8971ef8264ee3e386e"));
        context.putValue("proxykey520",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getCompositeRealmRoleMappings_bd96ce5afa8632f4f52c89855a7978689e698540"));
        context.putValue("proxykey521",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getRealmRoleMappings_d1693d0f38c70c1fa0cd6b51ae15b09637102901"));
        context.putValue("proxykey522",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getRoleMappings_1ba593d6dffbe33063432640cd0630bd6954598c"));
        context.putValue("proxykey523",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$deleteRealmRoleMappings_df0a93053862a970a10b46a9c2885d503e58c957"));
        context.putValue("proxykey524",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getUserClientRoleMappingsResource_d271085888650f66343e88287bba142ee7096d64"));
        Object obj5 = context.getValue("proxykey131");
        context.putValue("proxykey525",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientInitialAccessResource", (BeanContainer) obj5));
        context.putValue("proxykey526",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$create_7570d53ce6a460e9c778f443c59aed7bff0be4d1"));
        context.putValue("proxykey527",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$list_ce2c9b6fbf6419f2b715f3caf615b5169d1841f9"));
        context.putValue("proxykey528",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a"));
        Object obj6 = context.getValue("proxykey131");
        context.putValue("proxykey529",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ProtocolMappersResource", (BeanContainer) obj6));
        context.putValue("proxykey530",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$createMapper_c57bc1b6d066ae844fd65cce28ed0b2f0e7ca0ec"));
        context.putValue("proxykey531",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$createMapper_46e7ac6b2a47faccb0fe0644a956a7085cd4d257"));
        context.putValue("proxykey532",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMapperById_1640e64aeff5dbe552af2f4b13bf33d188da9b2b"));
        context.putValue("proxykey533",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMappers_14b73675aae6115f2bf5b199a67e1eb7065378d3"));
        context.putValue("proxykey534",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMappersPerProtocol_9baa572de86a9045db5ab7a7deb749a452672b6d"));
        context.putValue("proxykey535",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a"));
        context.putValue("proxykey536",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$update_18715fbc2b5d209b85a9173ca46119f7b14f991a"));
        Object obj7 = context.getValue("proxykey131");
        context.putValue("proxykey537",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ScopeMappedClientResource", (BeanContainer) obj7));
        context.putValue("proxykey538",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$addClientScopeMapping_3cd073f74bd667d93d8f9a26d350c745f34a0130"));
        context.putValue("proxykey539",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getAvailableClientScopeMappings_5102b0f4c76fee84172e212d11eaf9552c75ec14"));
        context.putValue("proxykey540",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getClientScopeMappings_163aee3e8ccc0f289e3b127995826be3e2b3eadb"));
        context.putValue("proxykey541",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getCompositeClientScopeMappings_f0e234bfe6bc9955e4fe94db5be1aceda151a2c6"));
        context.putValue("proxykey542",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$deleteClientScopeMapping_206868e0623a848dd035e9b59043f29603062cd9"));
        Object obj8 = context.getValue("proxykey131");
        context.putValue("proxykey543",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ScopeMappedResource", (BeanContainer) obj8));
        context.putValue("proxykey544",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$addRealmScopeMappings_4ddd1d2d7f878b48f690b603d9b5b557c2c0de5b"));
        context.putValue("proxykey545",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getAvailableRealmScopeMappings_74ff899ea155f491762f2dde21fb98c745a68ded"));
        context.putValue("proxykey546",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getCompositeRealmScopeMappings_cfd6813870a120b11131580ec8cd0817df8905a7"));
        context.putValue("proxykey547",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getRealmScopeMappings_3b3aaabca3840875314d47a5d45d415e7faf9058"));
        context.putValue("proxykey548",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getScopeMappings_f7c8f76c5c9032229493e8d19845ab4c09bd15b2"));
        context.putValue("proxykey549",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$deleteRealmScopeMappings_ac7c2edf195f2c818b3b3d5ff9e6b9edea4ca62c"));
        context.putValue("proxykey550",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getClientByIdScopeMappings_8b94cce84b1063d3e6140bc0cc9ca50c0ed67372"));
        Object obj9 = context.getValue("proxykey131");
        context.putValue("proxykey551",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.admin.ResourceSetService", (BeanContainer) obj9));
        context.putValue("proxykey552",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$createPost_a5a4e4abb3e5dae77edb8681b04a25aad5114b4a"));
        context.putValue("proxykey553",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$find_c7ad791a6357067ad7852103dafc5c2b3c143274"));
        context.putValue("proxykey554",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$find_bff3801a90fb90f5cbda6085d384438c89e59c78"));
        context.putValue("proxykey555",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$findById_8fc1b3a45d9ced89a37f2bb79e4a59965cb45065"));
        context.putValue("proxykey556",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getAttributes_8184efec633a5efa306723dd027163e054d51555"));
        context.putValue("proxykey557",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getPermissions_07b0a4dcdeed5d7120c13be2a8a3b57b57a7fe8a"));
        context.putValue("proxykey558",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getScopes_f1cb31c9f9f635414b0b83ecd94b790117618507"));
        context.putValue("proxykey559",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$delete_8769874e1f124cd74ff092b138f36b498b26f474"));
        context.putValue("proxykey560",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$update_3af157bf25db0d0c12baa49c86af097ce480be11"));
        Object obj10 = context.getValue("proxykey131");
        context.putValue("proxykey561",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.oidc.par.endpoints.ParEndpoint", (BeanContainer) obj10));
        context.putValue("proxykey562",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.par.endpoints.ParEndpoint$quarkusrestinvoker$request_af906d5d7425914e86d7ccc25bd818affb15f104"));
        Object obj11 = context.getValue("proxykey131");
        context.putValue("proxykey563",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.oidc.endpoints.TokenEndpoint", (BeanContainer) obj11));
        context.putValue("proxykey564",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$processGrantRequest_6408e15340992839b66447750c221d9aaa837bd7"));
        context.putValue("proxykey565",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        context.putValue("proxykey566",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$introspect_7e1a7738704b055b648bd9ef1801f078bf745216"));
        Object obj12 = context.getValue("proxykey131");
        context.putValue("proxykey567",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider",
                                (BeanContainer) obj12));
        context.putValue("proxykey568",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider$quarkusrestinvoker$createSaml_4d4bf42b224e4bee7fc9efc3b83eee0e1108ac83"));
        Object obj13 = context.getValue("proxykey131");
        context.putValue("proxykey569",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.broker.saml.SAMLEndpoint", (BeanContainer) obj13));
        context.putValue("proxykey570",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBinding_e2ae3e4e98121b36952f2279cd4bb60100612099"));
        context.putValue("proxykey571",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBinding_e0f039fdc4dd95fe7185c322fa29682efec72f38"));
        context.putValue("proxykey572",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$getSPDescriptor_2fd3a972d2ba757fa51da5df45962389a5338a68"));
        context.putValue("proxykey573",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBinding_7c63e823b68932e2f32a8f0be75074a030c2c146"));
        context.putValue("proxykey574",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBinding_b07213120af5e93cfc21050d538bf30fc100bfdc"));
        Object obj14 = context.getValue("proxykey131");
        context.putValue("proxykey575",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.IdentityProvidersResource", (BeanContainer) obj14));
        context.putValue("proxykey576",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$create_457519b70f9aa977e0b8fe92bab3a4868e61cc5b"));
        context.putValue("proxykey577",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$importFrom_dfe37dc0e0a39018857eb0d07e722e32396ff30f"));
        context.putValue("proxykey578",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$importFrom_a2928105606b1cfb77befafeb917cf58b5abe0c4"));
        context.putValue("proxykey579",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProviderFactory_862b9ecb4b4d2f79bfe8d93945828bf2782e38ff"));
        context.putValue("proxykey580",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_8508abdc59072ff6b76c3fe7fe635f74c7c09f40"));
        context.putValue("proxykey581",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_87348aac3f671515f0c56afdd155e24bbcee7469"));
        Object obj15 = context.getValue("proxykey131");
        context.putValue("proxykey582",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.GroupResource", (BeanContainer) obj15));
        context.putValue("proxykey583",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$addChild_20d05083ad666ccf995575cbc77f02b5fc7f5ad5"));
        context.putValue("proxykey584",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getGroup_189524c7d8c2071ff32bba08ba8270977ec2fc3d"));
        context.putValue("proxykey585",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getManagementPermissions_3b85618d68db8fe7ad2afa0963ccc2dc07a4bf70"));
        context.putValue("proxykey586",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getMembers_d55eeb941de4423646885943917a7226f27eabd6"));
        context.putValue("proxykey587",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getSubGroups_c066f5983046317c0efb71d07bd43451a73adf4a"));
        context.putValue("proxykey588",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$deleteGroup_667dc37b48fffd7ca38c3c80e6fa502e6dc0a9eb"));
        context.putValue("proxykey589",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$setManagementPermissionsEnabled_c26892ab4991faf7866b743f4b0af3c44c612c78"));
        context.putValue("proxykey590",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$updateGroup_e6ffe0c581c6372ce94fa2ffef6f8d2e52268a56"));
        context.putValue("proxykey591",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getRoleMappings_a4ae7a2588f2452cdde2dd8e73c4e975bf76939f"));
        Object obj16 = context.getValue("proxykey131");
        context.putValue("proxykey592",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.IdentityProviderResource", (BeanContainer) obj16));
        context.putValue("proxykey593",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$addMapper_1a6a37380c42dbfc46ee97e2597e791221f02e68"));
        context.putValue("proxykey594",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$export_d149fb614a3541298f09bc7a9e34aa7ef8b086c6"));
        context.putValue("proxykey595",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getIdentityProvider_4ead9e603fab0d20ff6d65dad570bbc7d5805619"));
        context.putValue("proxykey596",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getManagementPermissions_3b85618d68db8fe7ad2afa0963ccc2dc07a4bf70"));
        context.putValue("proxykey597",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMapperById_d036b523259639433a5b4bcaef73b305d709a371"));
        context.putValue("proxykey598",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMapperTypes_0be925c7ba3f074dcae485e618ff57eb387d5324"));
        context.putValue("proxykey599",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMappers_85feac47412f97e46facdffcd6ca3901c5cf711a"));
        context.putValue("proxykey600",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$reloadKeys_7de7560d068bfd2f09f3153a09df9e1dba3015d7"));
        context.putValue("proxykey601",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));
        context.putValue("proxykey602",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a"));
        context.putValue("proxykey603",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$setManagementPermissionsEnabled_c26892ab4991faf7866b743f4b0af3c44c612c78"));
        context.putValue("proxykey604",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$update_4a985288a58eab54f0304fafc0aaa25fda172b34"));
        context.putValue("proxykey605",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$update_1107b53e997b386607b6eddfc7e316e94d4a2e04"));
        Object obj17 = context.getValue("proxykey131");
        context.putValue("proxykey606",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.protection.permission.PermissionService",
                                (BeanContainer) obj17));
        context.putValue("proxykey607",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.protection.permission.PermissionService$quarkusrestinvoker$create_8017fd3c2067fcd764090b658266739c53989bb7"));
        Object obj18 = context.getValue("proxykey131");
        context.putValue("proxykey608",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.protection.resource.ResourceService",
                                (BeanContainer) obj18));
        context.putValue("proxykey609",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$create_94e4cb2fa81d8d5050e1dab1f2b78336f65cb47e"));
        context.putValue("proxykey610",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$find_bff3801a90fb90f5cbda6085d384438c89e59c78"));
        context.putValue("proxykey611",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$findById_4e0538c52433655a6f049f88935fb3578517f6f7"));
        context.putValue("proxykey612",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$delete_c01e869e1166dab666b97cafa3a1abe52a737f25"));
        context.putValue("proxykey613",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$update_78b0c2717c235d8f3d2923b87237b3d092d9bd04"));
        Object obj19 = context.getValue("proxykey131");
        context.putValue("proxykey614",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.admin.PolicyEvaluationService",
                                (BeanContainer) obj19));
        context.putValue("proxykey615",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.PolicyEvaluationService$quarkusrestinvoker$evaluate_f45b422a732bbaae48d590c45f101b32244d4ec0"));
        Object obj20 = context.getValue("proxykey131");
        context.putValue("proxykey616",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientsResource", (BeanContainer) obj20));
        context.putValue("proxykey617",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$createClient_1912e34f91860fbaabe8443c7133bbe9d618125d"));
        context.putValue("proxykey618",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$getClients_812a2850596a9e31bd28d4e19f5e93c883050f40"));
        context.putValue("proxykey619",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$getClient_e99090943fc0c7963c84f05dd293cc32b1d3b3f5"));
        Object obj21 = context.getValue("proxykey131");
        context.putValue("proxykey620",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.RealmsAdminResource", (BeanContainer) obj21));
        context.putValue("proxykey621",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$importRealm_aa9defcbd5e1fb410aecd3ab57b280946687671e"));
        context.putValue("proxykey622",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealms_675e368b3c42f7ba3b8a70403ad55f162c925bc8"));
        context.putValue("proxykey623",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealmAdmin_a79304c5f6b93bb8957395d5fd7a2ca5d97a5ae2"));
        Object obj22 = context.getValue("proxykey131");
        context.putValue("proxykey624",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.UsersResource", (BeanContainer) obj22));
        context.putValue("proxykey625",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$createUser_49ad02a153eab6ba1571548b97a4fecbdc7a7465"));
        context.putValue("proxykey626",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$getUsers_ecf451e248ab234ac2209c65a15ce9019c82b17d"));
        context.putValue("proxykey627",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$getUsersCount_0823db2f5429e4c4c01a452ee1725267d08757cf"));
        context.putValue("proxykey628",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$user_ff3051a872bbc076abe0c6efce9738c76352e827"));
        context.putValue("proxykey629",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$userProfile_c34b33c84513bf28dd44c3ce39607f2d16e04f2b"));
        Object obj23 = context.getValue("proxykey131");
        context.putValue("proxykey630",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ComponentResource", (BeanContainer) obj23));
        context.putValue("proxykey631",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$create_7e172be4a2fcda86fd144ea65603abec3fc1e6e8"));
        context.putValue("proxykey632",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getComponent_eb1987159f70322c04038508d35b9e1c01c4a0d0"));
        context.putValue("proxykey633",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getComponents_ea93e3f55d138ae68c1d48c3ee88ec086f329fe6"));
        context.putValue("proxykey634",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getSubcomponentConfig_b209200c65132bb418c897ec69aa7f60ae884c4a"));
        context.putValue("proxykey635",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$removeComponent_771662702759ab5fdee9f7ed62eb291241f7902e"));
        context.putValue("proxykey636",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$updateComponent_bda54a240533128fe4b7747bdbb59fd72187adf3"));
        Object obj24 = context.getValue("proxykey131");
        context.putValue("proxykey637",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.AuthenticationManagementResource",
                                (BeanContainer) obj24));
        context.putValue("proxykey638",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecution_52f5797402639a7a86d1b5e5d6e6ed775f251419"));
        context.putValue("proxykey639",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecutionFlow_dc54ce9a67285076ae90693667af64a4ea429c3e"));
        context.putValue("proxykey640",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecutionToFlow_d407bbacec9e41dc48d5835aec007ba624488066"));
        context.putValue("proxykey641",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$copy_bf2f7043ba15893fa5e31e3af235573207dcd5a6"));
        context.putValue("proxykey642",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$createAuthenticatorConfig_b9c4d8fcc65f0c67cdd04e59bbf31fc90b0cc672"));
        context.putValue("proxykey643",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$createFlow_1c9ff01e0c32fbc277a3dc7f76d9468cb7a25536"));
        context.putValue("proxykey644",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$lowerPriority_9544fd107fb6ca35826de8c3e2d07107b2015b98"));
        context.putValue("proxykey645",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$lowerRequiredActionPriority_d977251a3416c4909850a02392dc67e4acf454f7"));
        context.putValue("proxykey646",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$newExecutionConfig_1960b22691d251bb409f14ef69f05d9f2e2dc9a4"));
        context.putValue("proxykey647",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$raisePriority_5a14eaf0935015edca4440b5e3a8562d5cfcd017"));
        context.putValue("proxykey648",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$raiseRequiredActionPriority_105e6bab193f26b287f1efa07b4cfbc1b9d00cf3"));
        context.putValue("proxykey649",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$registerRequiredAction_6be3d78e88953c7f50d580aa8386831f5fef3189"));
        context.putValue("proxykey650",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_d6fbf7ebd823e97144429b80c3114605d1f7bb97"));
        context.putValue("proxykey651",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_263ce2c29b3d28988a1fad9041a4475faec1ca7e"));
        context.putValue("proxykey652",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfigDescription_b61819b608e29a3663f180ef7c9b2c688e556a3b"));
        context.putValue("proxykey653",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorProviders_09abfa28a2208f5c6ab2e7c9ff093ba6410bb237"));
        context.putValue("proxykey654",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getClientAuthenticatorProviders_b5b40b1626ad18b381931bad99b20d0cfce0dd57"));
        context.putValue("proxykey655",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getExecution_320a627a3959ba1ef98eda9e40fe551379fe0324"));
        context.putValue("proxykey656",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getExecutions_fbf870276aab5394ec852777fa9840093e40dca3"));
        context.putValue("proxykey657",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFlow_86307d7ab3339bd276d3b50ad600f0da66f71cba"));
        context.putValue("proxykey658",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFlows_28da8fc7953ba215fbd571f2f5861e8c80eadbeb"));
        context.putValue("proxykey659",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFormActionProviders_c27fe7ced7ae2aaffe08b83e1b328f8780fbec05"));
        context.putValue("proxykey660",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFormProviders_e28ad44434af9ed4b8744cd8251da6ec062e3868"));
        context.putValue("proxykey661",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getPerClientConfigDescription_dd2f9cf4647beff343f5ed046688a22e2778f8df"));
        context.putValue("proxykey662",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredAction_e83ae30842c69a56ea7d814cf1f6ac94353601cc"));
        context.putValue("proxykey663",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActionConfig_de80f4d9be1e3183f6c18f6fe7449170531eb328"));
        context.putValue("proxykey664",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActionConfigDescription_99f4eefc82a880406ab341ef4d241fb5b3630dde"));
        context.putValue("proxykey665",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActions_58f27a04fe341bb8ccd39a0dd0b0c38e293d63e3"));
        context.putValue("proxykey666",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getUnregisteredRequiredActions_3f7a9f1626e1be1eaceaae593db0b72ca739e3bb"));
        context.putValue("proxykey667",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$deleteFlow_c7a3b2245d7e636a2fcab9cafd6ed82fb5d1f875"));
        context.putValue("proxykey668",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeAuthenticatorConfig_f198f131f0d869640df33533c92e324a1fff8a06"));
        context.putValue("proxykey669",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeExecution_0a8dc6bd10598a6f2b5185634bcf3ac8eeb33fc3"));
        context.putValue("proxykey670",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeRequiredAction_73aa9a43ee8605ef5698b5917789e5d0736cbf30"));
        context.putValue("proxykey671",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeRequiredActionConfig_425993c23f490794e0682183d4d2dc5f84d20cc0"));
        context.putValue("proxykey672",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateAuthenticatorConfig_8221c8404719b4530e177f687c937bf2bdc694fe"));
        context.putValue("proxykey673",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateExecutions_af73e4c0a5b721d983bf4513aab51513de5d21ef"));
        context.putValue("proxykey674",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateFlow_478883703beaf018ffff379077bd4ce5d908b0a3"));
        context.putValue("proxykey675",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateRequiredAction_447cdd009bcca2b3a0461d8b721d700a429fbaa7"));
        context.putValue("proxykey676",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateRequiredActionConfig_20d2afbd3c0cf889d915f5ef40166522765f6031"));
        Object obj25 = context.getValue("proxykey131");
        context.putValue("proxykey677",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint",
                                (BeanContainer) obj25));
        context.putValue("proxykey678",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$revoke_56d651e91eaa446c6f3ea508587aabd1d3b09af9"));
        context.putValue("proxykey679",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        Object obj26 = context.getValue("proxykey131");
        context.putValue("proxykey680",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.saml.SamlService", (BeanContainer) obj26));
        context.putValue("proxykey681",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$artifactResolutionService_3465fc43de44eeefee64b873dc3770bdbfabb058"));
        context.putValue("proxykey682",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$postBinding_d17d6a945044c2735831620fab7b8c7dc5595ba1"));
        context.putValue("proxykey683",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$soapBinding_72bc764313e0bc9592f3594a8a97e5d24c933f62"));
        context.putValue("proxykey684",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$getDescriptor_a641ed878e6e7cea5e72637fe83c37708fb2c068"));
        context.putValue("proxykey685",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$idpInitiatedSSO_808039ba327e77840f8ffb224376e2bd335f0250"));
        context.putValue("proxykey686",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$redirectBinding_f029009a8f864880d0a24aa96e434ce2f5c9e801"));
        Object obj27 = context.getValue("proxykey131");
        context.putValue("proxykey687",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientStorageProviderResource",
                                (BeanContainer) obj27));
        context.putValue("proxykey688",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientStorageProviderResource$quarkusrestinvoker$getSimpleName_5a11131e3db9a753dcca879920db41387084c74a"));
        Object obj28 = context.getValue("proxykey131");
        context.putValue("proxykey689",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.AvailableRoleMappingResource",
                                (BeanContainer) obj28));
        context.putValue("proxykey690",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableClientRoleMappings_5a71277c052f67e2fed8de0a9c815ff8c020d67b"));
        context.putValue("proxykey691",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableClientScopeRoleMappings_ed1dd4a61c160d886fcc3e7bc1381e4cea383c6a"));
        context.putValue("proxykey692",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableGroupRoleMappings_43394d9dd8b6fdab5d10b5beaf0001e88361bab8"));
        context.putValue("proxykey693",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableRoleMappings_a3bed6e832f1e99a6e7cc11dd1d61c3564be8d41"));
        context.putValue("proxykey694",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableUserRoleMappings_e85f04d55bbc190226b4801681f56b7ab4eb2575"));
        Object obj29 = context.getValue("proxykey131");
        context.putValue("proxykey695",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.BruteForceUsersResource", (BeanContainer) obj29));
        context.putValue("proxykey696",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.BruteForceUsersResource$quarkusrestinvoker$searchUser_cb3cf8772bbda5a9004367e06f3f4531e1546d1e"));
        Object obj30 = context.getValue("proxykey131");
        context.putValue("proxykey697",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.SessionsResource", (BeanContainer) obj30));
        context.putValue("proxykey698",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.SessionsResource$quarkusrestinvoker$realmSessions_5a4a42790b6caa79d2aa225bc04775e06ffbbc69"));
        Object obj31 = context.getValue("proxykey131");
        context.putValue("proxykey699",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.EffectiveRoleMappingResource",
                                (BeanContainer) obj31));
        context.putValue("proxykey700",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientScopeRoleMappings_bc8ca8bb4b2d30a2cf07bca4623477576eb6c132"));
        context.putValue("proxykey701",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientsRoleMappings_0612ae084313d587be3fd125ab08d6155618ee2d"));
        context.putValue("proxykey702",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeGroupsRoleMappings_18136929d6d74822021dfd6278f01224587e5b71"));
        context.putValue("proxykey703",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeRealmRoleMappings_8868cf62a24fae26e8968943cb5d8a2df9a48c6c"));
        context.putValue("proxykey704",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeUsersRoleMappings_af28684ab905041011cc4132e52d51c85284b08e"));
        Object obj32 = context.getValue("proxykey131");
        context.putValue("proxykey705",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.AuthenticationManagementResource",
                                (BeanContainer) obj32));
        context.putValue("proxykey706",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActions_58f27a04fe341bb8ccd39a0dd0b0c38e293d63e3"));
        context.putValue("proxykey707",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listIdentityProviders_da866ba3c00c15b6bcfefe4cfabdb4f2f2dbe255"));
        context.putValue("proxykey708",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listUsed_dd5c0fd2624830168b05c84b2cd5aa178cbb2d8d"));
        Object obj33 = context.getValue("proxykey131");
        context.putValue("proxykey709",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.UIRealmsResource", (BeanContainer) obj33));
        context.putValue("proxykey710",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.UIRealmsResource$quarkusrestinvoker$getRealms_ead7451714695748ac20e4aeece328e85603cece"));
        Object obj34 = context.getValue("proxykey131");
        context.putValue("proxykey711",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientScopeResource",
                                (BeanContainer) obj34));
        context.putValue("proxykey712",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getClientScope_8b7bb2dbb7d0d76261be196e90c76d7d89e059b9"));
        context.putValue("proxykey713",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$deleteClientScope_b6021911236efd787af232d356a308f338ee6a34"));
        context.putValue("proxykey714",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$update_936ff2243e73fe4b0fddcae55c77890a4134e9e4"));
        context.putValue("proxykey715",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getProtocolMappers_5ef3dab81def4e17af3b233e4971d2af4ceeb730"));
        context.putValue("proxykey716",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getScopeMappedResource_1cd0e68f58596cfd8be4e27a60bd77bd90b28153"));
        Object obj35 = context.getValue("proxykey131");
        context.putValue("proxykey717",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientTypesResource", (BeanContainer) obj35));
        context.putValue("proxykey718",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientTypesResource$quarkusrestinvoker$getClientTypes_735168ff222678953ddf979f3be1f3c0970b9d55"));
        context.putValue("proxykey719",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientTypesResource$quarkusrestinvoker$updateClientTypes_f337e4ec4d152d94db2c2a431b9a488cc6f5e977"));
        Object obj36 = context.getValue("proxykey131");
        context.putValue("proxykey720",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.AttackDetectionResource",
                                (BeanContainer) obj36));
        context.putValue("proxykey721",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$bruteForceUserStatus_dd2b013049de081686707d129a5e20acdff5fc04"));
        context.putValue("proxykey722",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$clearAllBruteForce_49abd2adec487a0eb11cade013de22f72d394b96"));
        context.putValue("proxykey723",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$clearBruteForceForUser_865b1f692559207b3db2ea0d6c079d59407e18d8"));
        Object obj37 = context.getValue("proxykey131");
        context.putValue("proxykey724",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint",
                                (BeanContainer) obj37));
        context.putValue("proxykey725",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint$quarkusrestinvoker$getLoginStatusIframe_788217552cf7063074b8b0cc439b19c1ffe01b94"));
        context.putValue("proxykey726",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint$quarkusrestinvoker$preCheck_190a19381e1770b7daae4ab6a288793272a2b40c"));
        Object obj38 = context.getValue("proxykey131");
        context.putValue("proxykey727",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.account.AccountConsole", (BeanContainer) obj38));
        context.putValue("proxykey728",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountConsole$quarkusrestinvoker$getIndexHtmlRedirect_aed4e68761299d4518739d65c108f897c2e538e4"));
        context.putValue("proxykey729",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.account.AccountConsole$quarkusrestinvoker$getMainPage_d508fd32a638b899af4d52f90082abf4f245fdb3"));
        Object obj39 = context.getValue("proxykey131");
        context.putValue("proxykey730",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientScopeEvaluateResource",
                                (BeanContainer) obj39));
        context.putValue("proxykey731",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleAccessToken_3abde5716dd241a49e23dc8410fe19282bda0b42"));
        context.putValue("proxykey732",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleIdToken_8999e068dc5a71d57d036b9a7f1bc9f94d671f80"));
        context.putValue("proxykey733",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleUserinfo_88344a54110eb450ddc3c5b149cdb0a09bcdc481"));
        context.putValue("proxykey734",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$getGrantedProtocolMappers_350ac0d443a712d3b08f7b22373304d8febc82f2"));
        context.putValue("proxykey735",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$scopeMappings_96980debcf16361bb8710d903325698c7ada64ad"));
        Object obj40 = context.getValue("proxykey131");
        context.putValue("proxykey736",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientProfilesResource",
                                (BeanContainer) obj40));
        context.putValue("proxykey737",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientProfilesResource$quarkusrestinvoker$getProfiles_9dd3aaec7b7f2ee3280dd1af04f308ee39eb226c"));
        context.putValue("proxykey738",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientProfilesResource$quarkusrestinvoker$updateProfiles_6ffc1760ae4b2a0cbeb178fee0e451c71ef2fd67"));
        Object obj41 = context.getValue("proxykey131");
        context.putValue("proxykey739",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.PublicRealmResource", (BeanContainer) obj41));
    }
}
