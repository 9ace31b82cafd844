/*
 * Registers, at application startup, a factory for each REST resource class and an invoker for
 * each of its endpoint methods, and stores every result in the shared StartupContext under a
 * string key so later startup work can look it up. deploy is the entry point: it records the step
 * name, makes a one-slot array, then runs deploy_0, deploy_1 and deploy_2 in that order. deploy_0
 * creates the single ResteasyReactiveRecorder and puts it in slot 0 as its last statement;
 * deploy_1 and deploy_2 take the recorder from that slot, so they depend on deploy_0 having
 * finished. Every factory call receives the bean container read from proxykey131, which this class
 * reads but never writes. Keys rise in call order, so each factory key is followed by the keys of
 * the invokers listed after it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupTask;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.runtime.StartupContext;

/**
 * Has no fields. The recorder and everything it produces move either through the array created
 * inside deploy or through the StartupContext passed in, so each deploy call works only on its own
 * array and the given context.
 */
public class ResteasyReactiveProcessor$setupEndpoints1082683577 implements StartupTask {
    /**
     * Runs the three fill methods one after another on the same array, and the order matters. Slot
     * 0 is assigned only at the end of deploy_0, and deploy_1 and deploy_2 call methods on
     * whatever they read from that slot. If either ran first, it would read null and throw a
     * NullPointerException at its first recorder call. The order also fixes the sequence in which
     * keys are written, from proxykey138 up to proxykey912.
     */
    public void deploy(io.quarkus.runtime.StartupContext context) {
        // Set before any recorder call, so the step name is already on the context while every
        // call below runs, including one that throws.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        // A new one-element array for each deploy call. Slot 0 holds null until the last line of
        // deploy_0 assigns the recorder.
        Object[] recorders = $quarkus$createArray();
        // Creates the recorder, writes keys proxykey138 through proxykey438, and only then fills
        // slot 0. If anything in it throws, the exception leaves deploy and the next two calls
        // never run.
        deploy_0(context, recorders);
        // Takes the recorder from slot 0 and writes proxykey439 through proxykey739. The last
        // entry is a factory whose two invokers are stored only at the start of deploy_2.
        deploy_1(context, recorders);
        // Writes proxykey740 through proxykey912 with the same recorder. It starts with the two
        // invokers that follow the factory stored last by deploy_1.
        deploy_2(context, recorders);
    }

    /**
     * Builds the one recorder used by the whole task and writes every value from proxykey138 to
     * proxykey438 that this task produces. The recorder stays in a local variable until the final
     * statement, so the array gets it only after every call here has returned normally.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] recorders) {
        // The only ResteasyReactiveRecorder this task creates. deploy_1 and deploy_2 reuse this
        // same object through the array instead of making their own, so all three methods make
        // their calls on one recorder.
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // Factory at proxykey138, with its twelve invokers at proxykey140 to proxykey151; this
        // task never writes proxykey139. The bean container comes from proxykey131. Since nothing
        // in this class stores that key, an earlier step must have put a BeanContainer there; a
        // value of another type would make this cast throw ClassCastException.
        context.putValue("proxykey138", recorder.factory("org.keycloak.services.resources.RealmsResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        // Invokers get only a name string and no bean container. The string is passed exactly as
        // written: the class name, the $quarkusrestinvoker$ marker, a method part and an
        // underscore suffix. Changing any character changes which name the recorder is asked for.
        context.putValue("proxykey140", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getRedirect_fb11a053db263c4ad90a78009753720a0155117a"));
        context.putValue("proxykey141", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getWellKnown_2dfff99b991608b51065f8d44fa64a0a94270d6e"));
        context.putValue("proxykey142", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getVersionPreflight_a76a7feb51cdef9511a4dfc3296ebc5a049dad82"));
        context.putValue("proxykey143", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getAccountService_7ec1202740b1ee3123b9ecdfad216ab030bb64e3"));
        context.putValue("proxykey144", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getAuthorizationService_8dd8d971b95db3900c20ff24a9a9316aac232f97"));
        context.putValue("proxykey145", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getBrokerService_885a2bde86346302a5281a9173ed7d91d054702a"));
        context.putValue("proxykey146", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getClientsManagementService_dba0776c0623465e95f7ee3f77c7adbc99a223b3"));
        context.putValue("proxykey147", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getClientsService_e45110867efe3c521b91fe41489c38c6353fb76e"));
        context.putValue("proxykey148", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getLoginActionsService_cd65cf4fb7849c4814aeac21577fdab0ecb70aa4"));
        context.putValue("proxykey149", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getProtocol_b2af2a2de155d6f3564a200a8d3634cdf6f57aa2"));
        context.putValue("proxykey150", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getRealmResource_40080643164dd4bff8adf35fd68260654e9c3eab"));
        context.putValue("proxykey151", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$resolveRealmExtension_c7e400748748bf35309bc60d82a4789f2a0e2d02"));
        // A one-invoker group: factory at proxykey152 and its single invoker at proxykey153.
        context.putValue("proxykey152", recorder.factory("org.keycloak.services.resources.RobotsResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey153", recorder.invoker("org.keycloak.services.resources.RobotsResource$quarkusrestinvoker$getRobots_fe718f1a28c67ce93e2a81eee33978d5d6c50c19"));
        // Factory at proxykey154, followed by eight invokers at proxykey155 to proxykey162. They
        // come in pairs where the second name adds WithVersion, for example proxykey155 and
        // proxykey156, and each member of a pair has its own key.
        context.putValue("proxykey154", recorder.factory("org.keycloak.services.resources.JsResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey155", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzJs_55753389c22223cb52025af46bfed35d4341b809"));
        context.putValue("proxykey156", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzJsWithVersion_2d463f687d096547088a3741c4f712bb48a3f7b3"));
        context.putValue("proxykey157", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzMinJs_673abafd037b9d0a1b4d803cb7afbcd79f439e17"));
        context.putValue("proxykey158", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakAuthzMinJsWithVersion_7a108608ecb3f2651e439183ac45ea25fdd7b25c"));
        context.putValue("proxykey159", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakJs_7c8f82d955ce83eecf2961452c01996f405f9d52"));
        context.putValue("proxykey160", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakJsWithVersion_b2791a05e79bc7e62fea695e6bb86676873671ad"));
        context.putValue("proxykey161", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakMinJs_d3d9d156b0a53f8454394761cadea6c350d4474c"));
        context.putValue("proxykey162", recorder.invoker("org.keycloak.services.resources.JsResource$quarkusrestinvoker$getKeycloakMinJsWithVersion_83c4645b09422649aa8868788d41d540099670c8"));
        // Factory at proxykey163 with three invokers at proxykey164 to proxykey166. The
        // getResource invoker at proxykey165 shares only its method part with proxykey180. Class
        // prefix and suffix both differ, so to this code they are unrelated strings.
        context.putValue("proxykey163", recorder.factory("org.keycloak.services.resources.WelcomeResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey164", recorder.invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$createUser_717716d2fa4ebdb83649f0e8b5487787164b4a63"));
        context.putValue("proxykey165", recorder.invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$getResource_4b750814b19c932746e2ea966d1485c32fb50c26"));
        context.putValue("proxykey166", recorder.invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$getWelcomePage_3d46f4348f9016709ff9c5ca428ac29847ab83d6"));
        // Factory at proxykey167, followed by six invokers at proxykey168 to proxykey173. Two of
        // them are named masterRealmAdminConsoleRedirect and masterRealmAdminConsoleRedirectHtml,
        // and they remain separate entries.
        context.putValue("proxykey167", recorder.factory("org.keycloak.services.resources.admin.AdminRoot", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey168", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirect_363186da816c22fcd0ec07e4b2f217993536dcec"));
        context.putValue("proxykey169", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirectHtml_0505cfb8e23a2e498c39d8070ef728f24cf2ae84"));
        // Its suffix differs from the preFlight invoker at proxykey840 for another class, so the
        // shared method part does not make them one entry.
        context.putValue("proxykey170", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$preFlight_a3602c768362fbaabd91957061e8d2c2f81379f1"));
        context.putValue("proxykey171", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getAdminConsole_34da1f96442858f3e30d7b0b247494ad1437cf63"));
        context.putValue("proxykey172", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getRealmsAdmin_45154ef53be93bae0f6a8d488a99e593258b537a"));
        context.putValue("proxykey173", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getServerInfo_af58ef46002deb1ad4721c04a79203aeec92de8e"));
        // Factory at proxykey174 with two invokers at proxykey175 and proxykey176. A third value
        // of a different kind follows at proxykey177.
        context.putValue("proxykey174", recorder.factory("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey175", recorder.invoker("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource$quarkusrestinvoker$debug_d1e89e6e712910200b0998bd0c93f656046b14fb"));
        context.putValue("proxykey176", recorder.invoker("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource$quarkusrestinvoker$test_14769b72546951dcc017244c8dc3be9456a2dd87"));
        // Neither a factory nor an invoker. The recorder's disableIfPropertyMatches is called with
        // the property name kc.hostname-debug, the string "false" and the boolean true, and its
        // result goes under proxykey177. This is the only call of that method in the task, and it
        // sits directly after the invokers of the proxykey174 group. Moving it shifts nothing
        // else, because every key here is a fixed literal rather than a counter.
        context.putValue("proxykey177", recorder.disableIfPropertyMatches("kc.hostname-debug", "false", true));
        // Factory at proxykey178, followed by three invokers at proxykey179 to proxykey181. The
        // last of them is a preflight entry with its own suffix.
        context.putValue("proxykey178", recorder.factory("org.keycloak.services.resources.ThemeResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey179", recorder.invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$getLocalizationTexts_ba3a5afdd56ebc8d348afe55205b31fcd225a947"));
        context.putValue("proxykey180", recorder.invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$getResource_808824b51c03e102b8d400a19f17c54968201e8a"));
        context.putValue("proxykey181", recorder.invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$localizationTextPreflight_a083ca815e1110f66c8203442255d6e63ec176f9"));
        // Factory at proxykey182 with a single invoker at proxykey183.
        context.putValue("proxykey182", recorder.factory("org.keycloak.services.resources.admin.ClearKeysCacheResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey183", recorder.invoker("org.keycloak.services.resources.admin.ClearKeysCacheResource$quarkusrestinvoker$clearKeysCache_a5e0f0a43baa0c6c42198c5f4ede22fee8ce2372"));
        // Factory at proxykey184, followed by five invokers at proxykey185 to proxykey189.
        context.putValue("proxykey184", recorder.factory("org.keycloak.services.resources.admin.UserStorageProviderResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey185", recorder.invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$removeImportedUsers_1c82b3cb91052f1ca8fdadf1ce2ded3ffc665598"));
        context.putValue("proxykey186", recorder.invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$syncMapperData_7d7259fd8f486e4638b0a2f1d3b37905909372a0"));
        context.putValue("proxykey187", recorder.invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$syncUsers_829c6a5669165dd17b06580d8f9aee0b2c398098"));
        context.putValue("proxykey188", recorder.invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$unlinkUsers_2c8e229cbf755888e05afbf24143354b488a5692"));
        // This exact method part and suffix appear again at proxykey688 under a different class
        // prefix. Each full string is requested separately and stored under its own key.
        context.putValue("proxykey189", recorder.invoker("org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$getSimpleName_5a11131e3db9a753dcca879920db41387084c74a"));
        // Factory at proxykey190 with one invoker at proxykey191.
        context.putValue("proxykey190", recorder.factory("org.keycloak.services.resources.admin.ClearUserCacheResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey191", recorder.invoker("org.keycloak.services.resources.admin.ClearUserCacheResource$quarkusrestinvoker$clearUserCache_41c2d8e8ac52a837be184b2aaa834ad7baffbeb2"));
        // Factory at proxykey192 with one invoker at proxykey193.
        context.putValue("proxykey192", recorder.factory("org.keycloak.services.resources.admin.ClearRealmCacheResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey193", recorder.invoker("org.keycloak.services.resources.admin.ClearRealmCacheResource$quarkusrestinvoker$clearRealmCache_85517185b61c22dc9e68c794f7b84c2336ac4270"));
        // Factory at proxykey194 with one invoker at proxykey195.
        context.putValue("proxykey194", recorder.factory("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey195", recorder.invoker("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource$quarkusrestinvoker$ldapServerCapabilities_e6d941c149b80e5962f0a909e7f63c0de2f5ffe8"));
        // Factory at proxykey196, followed by two invokers at proxykey197 and proxykey198.
        context.putValue("proxykey196", recorder.factory("org.keycloak.services.resources.admin.TestLdapConnectionResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        // This and the next line share the method part testLDAPConnection and differ only in the
        // suffix. Both are registered, so removing one because it looks repeated would drop a
        // distinct name.
        context.putValue("proxykey197", recorder.invoker("org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_5ce7281783519df00b7305e79e4007b6ff516991"));
        context.putValue("proxykey198", recorder.invoker("org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_d65ae9343a71f2736595679e81594225f9de5d6f"));
        // Factory at proxykey199 with four invokers at proxykey200 to proxykey203, for the create,
        // get, delete and update methods.
        context.putValue("proxykey199", recorder.factory("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey200", recorder.invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$createDefault_725ba852810a7dcec4af8bc1d7726d82546d3183"));
        context.putValue("proxykey201", recorder.invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$getDefault_6362b92503f2e3ad5a05f01d860c33b2bc097a59"));
        context.putValue("proxykey202", recorder.invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$deleteDefault_7db0ab3d63befbcca3f323976f7edb3d9738a1fd"));
        context.putValue("proxykey203", recorder.invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$updateDefault_3d7bb2ddcc32470f1c53425f460d0e656303fcb9"));
        // Factory at proxykey204, followed by eight invokers at proxykey205 to proxykey212. The
        // singular and plural pairs, such as getRealmLocalizationText and
        // getRealmLocalizationTexts, are separate entries.
        context.putValue("proxykey204", recorder.factory("org.keycloak.services.resources.admin.RealmLocalizationResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey205", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTexts_5cd49bd2ecf0e3104679781f05e4c7069edaa713"));
        context.putValue("proxykey206", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTextsFromFile_2e8a2c68a4c0094f8f01831ab5e28894daf4b122"));
        context.putValue("proxykey207", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationLocales_a9e656ae0294339c08715339a5e39536559db74a"));
        context.putValue("proxykey208", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationText_6e1f9532ce609d849648bc48634966a5807be764"));
        context.putValue("proxykey209", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationTexts_3702bdb268d9193ed4f5fc9ba798223798ebab7e"));
        context.putValue("proxykey210", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationText_7ab99c60f535c3e386ae092b664a50eb44126a83"));
        context.putValue("proxykey211", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationTexts_fec02fb135a3efbde6e9197f376c15378c55b066"));
        context.putValue("proxykey212", recorder.invoker("org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$saveRealmLocalizationText_ea120b7280d388d329341a0a6ae0cb5bfdde760f"));
        // Factory at proxykey213 with four invokers at proxykey214 to proxykey217.
        context.putValue("proxykey213", recorder.factory("org.keycloak.services.resources.admin.GroupsResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey214", recorder.invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$addTopLevelGroup_b1454f0b6d09a55fc9fa006f5850e4f8ea300cbb"));
        context.putValue("proxykey215", recorder.invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroupCount_1ac8cd5c4726a48f493ab863299e77b97d9ba37b"));
        context.putValue("proxykey216", recorder.invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroups_7b020fd0a44403122f36a3a47bc8b7638a5dc3e8"));
        context.putValue("proxykey217", recorder.invoker("org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroupById_461aa4f72ff5322804de3486c8510c7812411a28"));
        // Factory at proxykey218 with fourteen invokers at proxykey219 to proxykey232. Several
        // method parts, such as addComposites, getRole and deleteRole, come back in the
        // proxykey490 group with different suffixes.
        context.putValue("proxykey218", recorder.factory("org.keycloak.services.resources.admin.RoleContainerResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey219", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$addComposites_a19f5efbcc16de7ef01bbb34004f9be0cd564790"));
        context.putValue("proxykey220", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$createRole_190d62669e914fdb6072e019d245fdf3f1acb997"));
        context.putValue("proxykey221", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getClientRoleComposites_f93af83bad9cd9ec990b412c2f7a7a2e497362da"));
        context.putValue("proxykey222", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getGroupsInRole_fe47a6a14e7f2f1c5181d026225680051622732c"));
        context.putValue("proxykey223", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getManagementPermissions_41c8c2474b6f494efc8946b876e1e957f5a837d8"));
        context.putValue("proxykey224", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRealmRoleComposites_bc8c71315636797cf73e65c48c97ff6f450bf07d"));
        context.putValue("proxykey225", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRole_55b5d0b93643af671f842f9d55551b4e00f0fc32"));
        context.putValue("proxykey226", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRoleComposites_0fb07bcdb46485245ed5d131d62d242321251e2e"));
        context.putValue("proxykey227", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRoles_e2d34be4075ae3ccabb510d409a38f733159e3ae"));
        context.putValue("proxykey228", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getUsersInRole_9a2ed520c449208322cfa72648026b240a9a65ab"));
        context.putValue("proxykey229", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$deleteComposites_3d8fab7e26069e60834e3e6c5bd6536ba886accc"));
        context.putValue("proxykey230", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$deleteRole_f234fb9e48748eff772f225fad9228c816fe799b"));
        context.putValue("proxykey231", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$setManagementPermissionsEnabled_c02dd1c0df2bca527131ac5db88aac953363fdf6"));
        context.putValue("proxykey232", recorder.invoker("org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$updateRole_01702be992f472ca8b7788b7abfbbd50b15fcc5e"));
        // Factory at proxykey233 with six invokers at proxykey234 to proxykey239. The same six
        // invoker strings are requested three more times: at proxykey867 to proxykey872,
        // proxykey884 to proxykey889 and proxykey907 to proxykey912, each time after a different
        // factory. Every request has its own key, so editing one set does not change the others.
        context.putValue("proxykey233", recorder.factory("org.keycloak.authorization.admin.PolicyService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey234", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));
        context.putValue("proxykey235", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));
        context.putValue("proxykey236", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));
        context.putValue("proxykey237", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));
        context.putValue("proxykey238", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));
        context.putValue("proxykey239", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
        // Factory at proxykey240 with six invokers at proxykey241 to proxykey246. The method part
        // logout appears twice, at proxykey242 and proxykey244, with different suffixes.
        context.putValue("proxykey240", recorder.factory("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey241", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$backchannelLogout_81daba2f3ee97080feca4b7ff4f4bc012c7673c3"));
        // The suffix of this logout entry is the same one used by the invoker at proxykey779 under
        // another class prefix.
        context.putValue("proxykey242", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_ec1b9c1172e58a61f0cda37bd026fe76abe736a1"));
        context.putValue("proxykey243", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmAction_bf2519df8fb0c3844f357321799985792daeaf4e"));
        context.putValue("proxykey244", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_848e83dc4b7fe387aba74b0a2d28d9aed65d040d"));
        context.putValue("proxykey245", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmGet_e4753f665cc8b97d91318392f94b6b9a0650b6d4"));
        // Carries this group's class prefix, but its method part and suffix are the same as the
        // invoker at proxykey250 in the next group. Both strings are requested, each under its own
        // key.
        context.putValue("proxykey246", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$issueUserInfoPreflight_eb475a49c5a8e02181b7f43fc4e35694c9c72e27"));
        // Factory at proxykey247 with three invokers at proxykey248 to proxykey250: a POST
        // variant, a GET variant and a preflight entry.
        context.putValue("proxykey247", recorder.factory("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey248", recorder.invoker("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPost_7f4b356c7f7423e500e73757e8b5721fabf453d6"));
        context.putValue("proxykey249", recorder.invoker("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoGet_a1820fb001f701bf80f4a3047e1da7b1fcae7669"));
        context.putValue("proxykey250", recorder.invoker("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPreflight_eb475a49c5a8e02181b7f43fc4e35694c9c72e27"));
        // Factory at proxykey251 with twenty-nine invokers at proxykey252 to proxykey280, the
        // longest run of invokers in deploy_0 after the proxykey298 group.
        context.putValue("proxykey251", recorder.factory("org.keycloak.services.resources.admin.UserResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey252", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$addFederatedIdentity_c9ff0aeca421c3d5065ecea6b0b7bcbbc49972ab"));
        context.putValue("proxykey253", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$impersonate_11f6737521549f7097bebca57dd2be24fec67bd7"));
        context.putValue("proxykey254", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$logout_7cf970647893afc68dae8ad5b0653a94d703ede4"));
        context.putValue("proxykey255", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$moveCredentialAfter_ddfb3fc6748f08a156105b88474d7b6a06192d11"));
        context.putValue("proxykey256", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$moveCredentialToFirst_dd07951b263d250875836e7d3732e81fec602e46"));
        context.putValue("proxykey257", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$credentials_efd5e25da317b8d016773a5262fb00438d3e5b7c"));
        context.putValue("proxykey258", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getConfiguredUserStorageCredentialTypes_5820aa0122af8d36961af2698066faf9ea3d3062"));
        context.putValue("proxykey259", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getConsents_077e84f7a2139b3e2063dabd5b46a342b5faa5bb"));
        context.putValue("proxykey260", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getFederatedIdentity_aced9f28f755a6793f7a536589c4792ca1688012"));
        context.putValue("proxykey261", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getGroupMembershipCount_4909b181dc79e23879ae77241b84b5c0967b4e07"));
        context.putValue("proxykey262", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getOfflineSessions_6b1121fbe71c5e2a9f8b44fb89a482a199eae2c9"));
        context.putValue("proxykey263", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getSessions_d35a07f06e7efa6bc2251aeff2b4a46235332308"));
        context.putValue("proxykey264", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getUnmanagedAttributes_0c18de18932405afb8d7dd47029ca6affeb63ce8"));
        context.putValue("proxykey265", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getUser_7e789726117d7cfd3ef1d9ddd01596d8e6add5b0"));
        context.putValue("proxykey266", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$groupMembership_6d5ea59662c8fdf6f22ce3e4c00abcb12d38bfd9"));
        context.putValue("proxykey267", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$deleteUser_1ab1e247046f32b48fb55de7f71f5540f6c8ea14"));
        // The same method part and suffix come back at proxykey744 under another class prefix.
        context.putValue("proxykey268", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeCredential_14f19251ac2eb84dbef854a1030b2020e83da447"));
        context.putValue("proxykey269", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeFederatedIdentity_5b9ac5fa9bf4e0099739ac9ea433620850d35a8e"));
        context.putValue("proxykey270", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeMembership_ac2581f87947e367eb2e5ea6ddc445b5b9eb27e2"));
        context.putValue("proxykey271", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$revokeConsent_af74b6fad22f211aa23a17e4aca7f0043424b5da"));
        context.putValue("proxykey272", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$disableCredentialType_495ebae66ccfd899e1d0bbd42fcecc915be561ba"));
        context.putValue("proxykey273", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$executeActionsEmail_b221084f35c70123ba04158e600bf822682f97af"));
        context.putValue("proxykey274", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$joinGroup_0f1a9c6748fb254fb63d061c5ef823fe7906a7dc"));
        context.putValue("proxykey275", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$resetPassword_2800cb8323104ad1515b337fc0d08046946e089f"));
        context.putValue("proxykey276", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$resetPasswordEmail_a52eef2d7b95049d794fecb6f76e8e1760e8b1ec"));
        context.putValue("proxykey277", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$sendVerifyEmail_078ffc762a816bd74263cefd6d8b46c5d75ab75a"));
        context.putValue("proxykey278", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$setCredentialUserLabel_e560e6b966cec08c55ba109958b83f5f82d16f7f"));
        context.putValue("proxykey279", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$updateUser_06a139c72250da7941838b1def60a9f82f9ef70d"));
        // The same method part and suffix come back at proxykey591, after the factory at
        // proxykey582.
        context.putValue("proxykey280", recorder.invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getRoleMappings_a4ae7a2588f2452cdde2dd8e73c4e975bf76939f"));
        // Factory at proxykey281 with eight invokers at proxykey282 to proxykey289.
        context.putValue("proxykey281", recorder.factory("org.keycloak.authorization.admin.ScopeService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey282", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$create_0954f64bba78e2a555686cd7fdbcf46691987ce4"));
        // The find suffix here is the same as the first of the two find entries at proxykey553.
        context.putValue("proxykey283", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$find_c7ad791a6357067ad7852103dafc5c2b3c143274"));
        context.putValue("proxykey284", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$findAll_58d27b61549c8d6e17785b2bcd971fc1e0489c85"));
        context.putValue("proxykey285", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$findById_305ae7feb1a4ae4eecff38ef2c8e71b26f3733d8"));
        context.putValue("proxykey286", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$getPermissions_ebded0578c9498161119acbf6f6e3cd7ab4ad5b0"));
        context.putValue("proxykey287", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$getResources_d004832b462ae01c7f1d026cd898b8ae0635155d"));
        context.putValue("proxykey288", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$delete_4f31f6da6d7ec1cc5e487094247c1a2248245ae2"));
        context.putValue("proxykey289", recorder.invoker("org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$update_9e97e6c2ef7c9a08a483e88c33ddd6586c614702"));
        // Factory at proxykey290 with three invokers at proxykey291 to proxykey293.
        context.putValue("proxykey290", recorder.factory("org.keycloak.organization.admin.resource.OrganizationsResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey291", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$create_9f9332593645260839c7d890273896b16c05581b"));
        context.putValue("proxykey292", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$search_2f375ccacfa625a3409264e806412864d8c20e0d"));
        context.putValue("proxykey293", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$get_e1288df501187713fd8a45374d71dd92b3a799d4"));
        // Factory at proxykey294 with three invokers at proxykey295 to proxykey297. The singular
        // getClientScope at proxykey297 and the plural getClientScopes at proxykey296 are separate
        // entries.
        context.putValue("proxykey294", recorder.factory("org.keycloak.services.resources.admin.ClientScopesResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey295", recorder.invoker("org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$createClientScope_c2ef949609a4e45ac469bc6937be1fea7da2948e"));
        context.putValue("proxykey296", recorder.invoker("org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$getClientScopes_ff74e05b9493de2eb0160b13e811940674dc2ecf"));
        context.putValue("proxykey297", recorder.invoker("org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$getClientScope_7d10d107c4ffd866abafd7c3ac86e7a5f3564e22"));
        // Factory at proxykey298 with thirty-two invokers at proxykey299 to proxykey330, the
        // largest group in deploy_0. Several of its suffixes come back in later groups, as the
        // notes below list.
        context.putValue("proxykey298", recorder.factory("org.keycloak.services.resources.admin.ClientResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        // The same method part and suffix come back at proxykey444, after the factory at
        // proxykey439.
        context.putValue("proxykey299", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$pushRevocation_39919ffb442c26b1b2145625a660523a8b15e0d0"));
        context.putValue("proxykey300", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$regenerateRegistrationAccessToken_92fc9d05b39b585e6948588efb72db3f9e7e653f"));
        context.putValue("proxykey301", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$regenerateSecret_d42f98cbc1cf560c59258fccd5c8130d3ca9af5f"));
        context.putValue("proxykey302", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$registerNode_a4f2ead1b5140c899255b6d97101b2e2083abd75"));
        context.putValue("proxykey303", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getApplicationSessionCount_40ac5df07c109a97aa5c635b058093d20e89d0dc"));
        context.putValue("proxykey304", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClient_c11fcc126b72733f0722f13b1ffb4402e66ae76f"));
        context.putValue("proxykey305", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClientRotatedSecret_41e041fe86ea29cc8a96f4cd8572db289c9e2acc"));
        context.putValue("proxykey306", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClientSecret_eba0a25843cab5ab9857de199abf528ed1c8b97d"));
        context.putValue("proxykey307", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getDefaultClientScopes_1d33ba2e2ee453cee810179d21ed1088238b2dcb"));
        context.putValue("proxykey308", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getInstallationProvider_43bbb4c48dd0d2f79f0cbf11ad7e17480384ce67"));
        // The same method part and suffix come back at proxykey585 and proxykey596.
        context.putValue("proxykey309", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getManagementPermissions_3b85618d68db8fe7ad2afa0963ccc2dc07a4bf70"));
        context.putValue("proxykey310", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOfflineSessionCount_8642ee83ba517a3182c51a8f861b417bf03da0e8"));
        context.putValue("proxykey311", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOfflineUserSessions_5ba8eace62300c8c288f227736907ea5fb1324bd"));
        context.putValue("proxykey312", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOptionalClientScopes_bc693e7558e1a5d56278c8dc942ba153b61bd985"));
        context.putValue("proxykey313", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getServiceAccountUser_312ed67ebf431fd57bcd601d50ff6dbb0844f744"));
        context.putValue("proxykey314", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getUserSessions_4c3731918ed86046c93feb95c77105a8341eea57"));
        context.putValue("proxykey315", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$testNodesAvailable_bb54c185c74619a788a3560f19d8f80675e69849"));
        context.putValue("proxykey316", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$deleteClient_ef68f4096cf8d223f0efd76ebd712eac1d094223"));
        context.putValue("proxykey317", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$invalidateRotatedSecret_fff171b95ce102b505388a6332d5b9a6b9c00dd2"));
        context.putValue("proxykey318", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$removeDefaultClientScope_537ccc8dd5b44bde620fa7901d95a78ea27ffc4b"));
        context.putValue("proxykey319", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$removeOptionalClientScope_ccba46874bb3e2e777847cfeb3382ff0d639bcd9"));
        context.putValue("proxykey320", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$unregisterNode_2838a71cb63e0e9cafeeb067c88447557feef530"));
        context.putValue("proxykey321", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$addDefaultClientScope_ba2c499f5fd73cae26e574759190e2f640c7d2a2"));
        context.putValue("proxykey322", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$addOptionalClientScope_1ea8a81547bc53c1ecd0f14311488d661895289d"));
        // The same method part and suffix come back at proxykey589 and proxykey603.
        context.putValue("proxykey323", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$setManagementPermissionsEnabled_c26892ab4991faf7866b743f4b0af3c44c612c78"));
        context.putValue("proxykey324", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$update_c18fc2ee235fe1638ccf09830bdd635e799b1172"));
        context.putValue("proxykey325", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$authorization_0c49a21d6b637ec131b1bfbc7c0922c4cbc76738"));
        context.putValue("proxykey326", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$clientScopeEvaluateResource_ccf37610f7485b5ca3ac6da31923b2e0a4c96cdc"));
        context.putValue("proxykey327", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getCertficateResource_f33cf77983862a291bf6a157a5f3cba313f0cd80"));
        // getProtocolMappers with this suffix comes back at proxykey715, and the
        // getScopeMappedResource entry two lines down comes back at proxykey716.
        context.putValue("proxykey328", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getProtocolMappers_5ef3dab81def4e17af3b233e4971d2af4ceeb730"));
        // The same method part and suffix come back at proxykey486, after the factory at
        // proxykey439.
        context.putValue("proxykey329", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getRoleContainerResource_868f234391577bec3c0ed0ccefdcf2ddf7691e60"));
        context.putValue("proxykey330", recorder.invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getScopeMappedResource_1cd0e68f58596cfd8be4e27a60bd77bd90b28153"));
        // Factory at proxykey331 with five invokers at proxykey332 to proxykey336.
        context.putValue("proxykey331", recorder.factory("org.keycloak.services.resources.admin.ClientRoleMappingsResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey332", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$addClientRoleMapping_0fe303fb7b0e4d53fea0a836eb395b35bba67642"));
        context.putValue("proxykey333", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getAvailableClientRoleMappings_247ef0449d14f9ce8b2ca8110901e5fe48cc4c4e"));
        context.putValue("proxykey334", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getClientRoleMappings_70a3982cb86441d3e54d4c4fbc114e063c93d61f"));
        context.putValue("proxykey335", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getCompositeClientRoleMappings_7b6722b75dfd6b9731137c6ac0e11af93222cddb"));
        context.putValue("proxykey336", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$deleteClientRoleMapping_7094dece919a528b2e531b936f4857b18ca0e105"));
        // Factory at proxykey337 with four invokers at proxykey338 to proxykey341.
        context.putValue("proxykey337", recorder.factory("org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey338", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$addIdentityProvider_2a0edc2591467220613278f4b5dfb578c3294b07"));
        context.putValue("proxykey339", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_67e8484a40f43e55577e574266f40359238586f6"));
        context.putValue("proxykey340", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_419f32470e7cf34e9efbdc9c3e675b762c3fbece"));
        context.putValue("proxykey341", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$delete_d75068b992bf1dfeeff8e3837bd4691f105b1859"));
        // Factory at proxykey342 with one invoker at proxykey343. That invoker's method part and
        // suffix come back at proxykey564 under a different class prefix.
        context.putValue("proxykey342", recorder.factory("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey343", recorder.invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint$quarkusrestinvoker$processGrantRequest_6408e15340992839b66447750c221d9aaa837bd7"));
        // Factory at proxykey344 with two invokers at proxykey345 and proxykey346. Their suffixes
        // differ from the registerNode and unregisterNode entries at proxykey302 and proxykey320.
        context.putValue("proxykey344", recorder.factory("org.keycloak.services.resources.ClientsManagementService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey345", recorder.invoker("org.keycloak.services.resources.ClientsManagementService$quarkusrestinvoker$registerNode_e6f34379fd45b71ce3d40b02657b734b753fe4f1"));
        context.putValue("proxykey346", recorder.invoker("org.keycloak.services.resources.ClientsManagementService$quarkusrestinvoker$unregisterNode_aefe313c47148d85f60fc8999783593ae3e3fb3a"));
        // Factory at proxykey347 with nine invokers at proxykey348 to proxykey356. The last three
        // are two preflight entries and a getEndpoint entry.
        context.putValue("proxykey347", recorder.factory("org.keycloak.services.resources.IdentityBrokerService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey348", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$performPostLogin_747e18cfa5c1523bbf425011ea59e1558c6a826e"));
        context.putValue("proxykey349", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$afterFirstBrokerLogin_9cf819ed0809b78947dfd5819657c67a0cd1a62d"));
        context.putValue("proxykey350", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$afterPostBrokerLoginFlow_60e671a8d7ffb5c80ab3e144ffb24381d4f8bdfd"));
        context.putValue("proxykey351", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$clientInitiatedAccountLinking_b2e60c4657ba896f6c41f9612e85e8a78d7d374f"));
        context.putValue("proxykey352", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$performLogin_639fa76256feb47da66621dcdd20f8de386404c5"));
        context.putValue("proxykey353", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$retrieveToken_d97d09faf26993792e857892ead8200d6ba24d1d"));
        context.putValue("proxykey354", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$clientIntiatedAccountLinkingPreflight_ab8b54c00ac98efe47d77ba4f2ef109c5db1a710"));
        context.putValue("proxykey355", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$retrieveTokenPreflight_d337858c2fe2bb94725273ce891b7e6d25c05eb2"));
        context.putValue("proxykey356", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$getEndpoint_106b3afe16881212afc5cdb68385f5f8615e233e"));
        // Factory at proxykey357 with five invokers at proxykey358 to proxykey362.
        context.putValue("proxykey357", recorder.factory("org.keycloak.authorization.protection.permission.PermissionTicketService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey358", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$create_ceb13eb2138ffff425a65bbbce3a8debd6dd8f8d"));
        context.putValue("proxykey359", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$find_054aac8985ecd88515084525c76d76370eb72c46"));
        context.putValue("proxykey360", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$getPermissionCount_be0eb55db84d74571c327f36c27b656f535a31a8"));
        // This delete suffix is also used at proxykey370 and proxykey612 under other class
        // prefixes.
        context.putValue("proxykey361", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$delete_c01e869e1166dab666b97cafa3a1abe52a737f25"));
        context.putValue("proxykey362", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$update_bd0f16268fb7f236acb3b9dd3995ffa213e66509"));
        // Factory at proxykey363 with seven invokers at proxykey364 to proxykey370.
        context.putValue("proxykey363", recorder.factory("org.keycloak.organization.admin.resource.OrganizationMemberResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey364", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$addMember_0187f04168fcd3abbf478c1a85025359e399792b"));
        context.putValue("proxykey365", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$inviteExistingUser_b905969c64834f0c849cdcc5f96858b7339d602a"));
        context.putValue("proxykey366", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$inviteUser_916452dad3af2cde185249d0ad257246a11a4b6a"));
        context.putValue("proxykey367", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$get_ce5c1b2cc9dc89798c219533d19cf4782d0ba1e2"));
        context.putValue("proxykey368", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$getOrganization_6aeb05a7c215282c3b86c9463782eaa647ddd1a6"));
        context.putValue("proxykey369", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$search_be72bd345479b8f19d498ffabd17d20d489033ec"));
        context.putValue("proxykey370", recorder.invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$delete_c01e869e1166dab666b97cafa3a1abe52a737f25"));
        // Factory at proxykey371 with five invokers at proxykey372 to proxykey376. verifyUserCode
        // appears at proxykey373 and proxykey375 with different suffixes, and both are kept.
        context.putValue("proxykey371", recorder.factory("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey372", recorder.invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$handleDeviceRequest_7ee8958be6ce30d208a13de59e9ea1e1dc7259e8"));
        context.putValue("proxykey373", recorder.invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_0df58f9561594e5bd25d5d7db88999652091506f"));
        context.putValue("proxykey374", recorder.invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$status_d6b4eb30408e052f7b5e8f99ffb047a3f9b794d2"));
        context.putValue("proxykey375", recorder.invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_ebd1ec97f5dd3bb96fc656da4897df10f7f28ed0"));
        // This preflight suffix is shared by the invokers at proxykey565, proxykey679, proxykey838
        // and proxykey845, each under a different class prefix.
        context.putValue("proxykey376", recorder.invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));
        // Factory at proxykey377 with a single invoker at proxykey378. The introspect entry at
        // proxykey566 uses a different suffix.
        context.putValue("proxykey377", recorder.factory("org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey378", recorder.invoker("org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint$quarkusrestinvoker$introspect_0bb1325243a357cd7bd1081cdfd9564b03f4eef1"));
        // Factory at proxykey379 with three invokers at proxykey380 to proxykey382.
        context.putValue("proxykey379", recorder.factory("org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey380", recorder.invoker("org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$buildPost_7227420f1fd03ca7dc72d2a7bde384d211c0ced3"));
        context.putValue("proxykey381", recorder.invoker("org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$buildGet_4b690b27439f19dd29733dc5fd4004f24de0adb6"));
        context.putValue("proxykey382", recorder.invoker("org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$authorizeDevice_76c943557eebba3a70ba234fcb39b8623663ce27"));
        // Factory at proxykey383 with three invokers at proxykey384 to proxykey386.
        context.putValue("proxykey383", recorder.factory("org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey384", recorder.invoker("org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider$quarkusrestinvoker$createOID4VCClient_b3fbbc67620846d7b895eefa0b174e1299616b32"));
        context.putValue("proxykey385", recorder.invoker("org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider$quarkusrestinvoker$deleteOID4VCClient_4caee759fd6cbb0e1ecbe431aed22a04af6ce6aa"));
        context.putValue("proxykey386", recorder.invoker("org.keycloak.protocol.oid4vc.OID4VCClientRegistrationProvider$quarkusrestinvoker$updateOID4VCClient_450f3a07a10b995acab0e991e66b88f9a4a3f682"));
        // Factory at proxykey387 with three invokers at proxykey388 to proxykey390.
        context.putValue("proxykey387", recorder.factory("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey388", recorder.invoker("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$requestCredential_7f4a62fd4378d856aac4a3f6ec37bdf0fb6ef34b"));
        context.putValue("proxykey389", recorder.invoker("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOffer_cead347cb33235e13ef6e5034f734774a508ccc2"));
        context.putValue("proxykey390", recorder.invoker("org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOfferURI_fe4eb919a0e0435c4715bf16c7ba46bc432b1c03"));
        // Factory at proxykey391 with sixteen invokers at proxykey392 to proxykey407. The POST and
        // GET variants of one action are not next to each other: firstBrokerLoginPost is at
        // proxykey393 and firstBrokerLoginGet at proxykey402, and requiredActionPOST is at
        // proxykey397 and requiredActionGET at proxykey405.
        context.putValue("proxykey391", recorder.factory("org.keycloak.services.resources.LoginActionsService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey392", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$authenticateForm_13d428b70e62601585246c086a52f40868a3208e"));
        context.putValue("proxykey393", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$firstBrokerLoginPost_3dc91b117423aaa79fa7ac2ebe58ee85a940ffe5"));
        context.putValue("proxykey394", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$postBrokerLoginPost_75a1b4f4df6d33de51bfb2bdc86cc02711bec5fb"));
        context.putValue("proxykey395", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$processConsent_713b639b232e7b8b935e5b8a8756130d3f535bda"));
        context.putValue("proxykey396", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$processRegister_d74fe9a75cf3bd2931a56db1e8b63bbd12000522"));
        context.putValue("proxykey397", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$requiredActionPOST_02b0bc04a277d23515b0317d630ef043b756d133"));
        context.putValue("proxykey398", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$resetCredentialsPOST_e0f02be63fa459133fb867f364a82fd5ac8ac7c4"));
        context.putValue("proxykey399", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$authenticate_d833d327ad1940df8a3a3360cd1b0c741f4e7726"));
        context.putValue("proxykey400", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$detachedInfo_14d0ba4fe19dab3cbf2a48fa13811f46da1d40e5"));
        context.putValue("proxykey401", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$executeActionToken_9df1a4d2415343036325c212be507b468d007d81"));
        context.putValue("proxykey402", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$firstBrokerLoginGet_4319965f5ab7d0aadd2e5b5f2cde702e4aaaf535"));
        context.putValue("proxykey403", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$postBrokerLoginGet_0fc2f32e2c3d1824f9811e876cdded93716d0c79"));
        context.putValue("proxykey404", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$registerPage_781bb1ac83a9f92c44d3e97ca76185dabc49c5b0"));
        context.putValue("proxykey405", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$requiredActionGET_9a121cbb49e7ed57a09be9778477345240711ff5"));
        context.putValue("proxykey406", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$resetCredentialsGET_b08b6a1e32051eaac6c6e31eebae12cb216f02ba"));
        context.putValue("proxykey407", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$restartSession_b017792629832a0e6da07393f2eab868a7201c64"));
        // Factory at proxykey408 with six invokers at proxykey409 to proxykey414.
        context.putValue("proxykey408", recorder.factory("org.keycloak.services.resources.admin.ClientAttributeCertificateResource", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey409", recorder.invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$generate_a5cb10507ed811758a582d69e3fd14b1b947be7c"));
        context.putValue("proxykey410", recorder.invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$generateAndGetKeystore_9c365ee2fac0b52e6d8e07610bd63a935172c110"));
        context.putValue("proxykey411", recorder.invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$getKeystore_46b4e915207f2fa31b287954d8b979b6a82750bb"));
        context.putValue("proxykey412", recorder.invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$uploadJks_f6d2f2233bcbf0a2d669b38735dd8533cf021520"));
        context.putValue("proxykey413", recorder.invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$uploadJksCertificate_62d135313d8c52032b6783eec5ca70e1fff2cc65"));
        context.putValue("proxykey414", recorder.invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$getKeyInfo_43ff0a19dd1394b9415d610de7bc54cdfd715e5b"));
        // Factory at proxykey415 with five invokers at proxykey416 to proxykey420.
        context.putValue("proxykey415", recorder.factory("org.keycloak.authorization.protection.policy.UserManagedPermissionService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey416", recorder.invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$create_738a46328cd6b4b7cbf0a4dc27bcad8b27514408"));
        context.putValue("proxykey417", recorder.invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$find_116de4498ca87463b00cea38522cda7ec740f22e"));
        context.putValue("proxykey418", recorder.invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$findById_a871654195cbe77000c06160024d843a48a6fb87"));
        context.putValue("proxykey419", recorder.invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$delete_ddf7922bbd3e1ef3fc78dcb58d02322249eed20c"));
        context.putValue("proxykey420", recorder.invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$update_496ecebd6171924493ccf0ced5b1bb4bf1402560"));
        // Factory at proxykey421 with eight invokers at proxykey422 to proxykey429.
        context.putValue("proxykey421", recorder.factory("org.keycloak.authorization.admin.ResourceServerService", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey422", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$importSettings_6c02e3e16ad8f60e1e62ede968daec5c98b08e57"));
        context.putValue("proxykey423", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$exportSettings_22c51c0ae71f37794696b57e75aedee2317dc8bb"));
        context.putValue("proxykey424", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$findById_14bb546f119a6375a5ea9c0ae616ac26b8fc5198"));
        context.putValue("proxykey425", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$update_0913e81d3f3ce3a2f41adb5c17df22825be42b9f"));
        context.putValue("proxykey426", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getPermissionTypeResource_ad94e1a84be7083b31a001facea6639c2b9dc290"));
        context.putValue("proxykey427", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getPolicyResource_07ac837fd7ec81622c0410e4dd71351ecdaa03e6"));
        context.putValue("proxykey428", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getResourceSetResource_e5720f61cd5cfcbb1d35bd80ed49a5ea6a7855fe"));
        context.putValue("proxykey429", recorder.invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getScopeResource_30e4ad5a3489f84f0eadfdde3bc4e766b6990548"));
        // Factory at proxykey430. Only the invoker at proxykey431 carries this class prefix. The
        // ones at proxykey432 and proxykey433 name two other nested classes. Nothing here links an
        // invoker to the factory above it except its place in the key sequence.
        context.putValue("proxykey430", recorder.factory("org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey431", recorder.invoker("org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint$quarkusrestinvoker$backchannelLogout_22be323b8d2b6d84d5adadfaa599d29239164560"));
        // The same string is requested again at proxykey783, after the factory at proxykey782.
        context.putValue("proxykey432", recorder.invoker("org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint$quarkusrestinvoker$logoutResponse_fd68d5b2992512cd9ca1df898f5f8863224b5224"));
        // The same string is requested again at proxykey759 and proxykey784.
        context.putValue("proxykey433", recorder.invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));
        // Factory at proxykey434 with four invokers at proxykey435 to proxykey438. These are the
        // last values deploy_0 stores.
        context.putValue("proxykey434", recorder.factory("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider", (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey131")));
        context.putValue("proxykey435", recorder.invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$createOIDC_3dc96ec101710ebc47b22e6814197352392a8cc5"));
        context.putValue("proxykey436", recorder.invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$getOIDC_0e8c7852db82010eb6868a081e0a501a34f33c53"));
        context.putValue("proxykey437", recorder.invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$deleteOIDC_d5d11b4a842083ce46ee6047b292544b6155b88d"));
        context.putValue("proxykey438", recorder.invoker("org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$updateOIDC_0da7154d98ae857068619de043e8d543b55d24e9"));
        // The only assignment to recorders[0]. deploy_1 and deploy_2 read the recorder back from
        // this slot. Removing this line, or moving it after a call that can throw, leaves the slot
        // null and makes their first recorder call fail with a NullPointerException.
        recorders[0] = recorder;
    }

    /**
     * Continues from proxykey439 to proxykey739 with the recorder that deploy_0 left in args[0].
     * Before each factory it reads proxykey131 again into a new local (obj, obj1 through obj41).
     * All of them read the same key, so each holds what that key maps to at the time of its read.
     */
    public void deploy_1(StartupContext context, Object[] args) {
        // Stored in a local before use, whereas deploy_0 reads it inside the call. Either way,
        // exactly one getValue happens per factory.
        Object obj = context.getValue("proxykey131");
        // The array element is first cast to ResteasyReactiveRecorder, which checks the Object
        // taken from args, and then to ResteasyReactiveCommonRecorder, through which factory is
        // called. Both casts refer to the one recorder made in deploy_0. Factory at proxykey439
        // with fifty invokers at proxykey440 to proxykey489.
        context.putValue("proxykey439",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.RealmAdminResource", (BeanContainer) obj));
        // Invoker calls cast args[0] to ResteasyReactiveRecorder only. That is the type on which
        // invoker is called everywhere in this task.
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
        // The same method part and suffix were requested at proxykey299 under a different class
        // prefix. This entry is stored separately.
        context.putValue("proxykey444",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$pushRevocation_39919ffb442c26b1b2145625a660523a8b15e0d0"));
        // This and the next line both use testSMTPConnection, with different suffixes, so they are
        // two distinct names.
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
        // getEvents appears here and at proxykey453 with different suffixes, and both are kept.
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
        // The same method part and suffix were requested at proxykey329 under a different class
        // prefix.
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
        // Fresh read of the bean container key for the factory that follows.
        Object obj1 = context.getValue("proxykey131");
        // Factory at proxykey490 with ten invokers at proxykey491 to proxykey500. Method parts
        // such as addComposites and getRole also appear in the proxykey218 group, but with
        // different suffixes: proxykey219 and proxykey491 are different strings.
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
        // Factory at proxykey501 with a single invoker at proxykey502.
        context.putValue("proxykey501",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint",
                                (BeanContainer) obj2));
        context.putValue("proxykey502",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint$quarkusrestinvoker$processAuthenticationChannelResult_facf93403f8f984bb101fa6f4224edb38116996a"));
        Object obj3 = context.getValue("proxykey131");
        // Factory at proxykey503 with thirteen invokers at proxykey504 to proxykey516.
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
        // The method part linkedAccounts appears again at proxykey754 with a different suffix and
        // class prefix.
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
        // Factory at proxykey517 with seven invokers at proxykey518 to proxykey524.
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
        // Factory at proxykey525 with three invokers at proxykey526 to proxykey528.
        context.putValue("proxykey525",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientInitialAccessResource", (BeanContainer) obj5));
        context.putValue("proxykey526",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$create_7570d53ce6a460e9c778f443c59aed7bff0be4d1"));
        context.putValue("proxykey527",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$list_ce2c9b6fbf6419f2b715f3caf615b5169d1841f9"));
        // This delete suffix comes back at proxykey535 and proxykey602 under other class prefixes.
        context.putValue("proxykey528",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$delete_d4b68fc6923ecac56933d1683a63420c896be43a"));
        Object obj6 = context.getValue("proxykey131");
        // Factory at proxykey529 with seven invokers at proxykey530 to proxykey536. createMapper
        // appears at proxykey530 and proxykey531 with two suffixes, and both are registered.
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
        // Factory at proxykey537 with five invokers at proxykey538 to proxykey542.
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
        // Factory at proxykey543 with seven invokers at proxykey544 to proxykey550.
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
        // Factory at proxykey551 with nine invokers at proxykey552 to proxykey560.
        context.putValue("proxykey551",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.admin.ResourceSetService", (BeanContainer) obj9));
        context.putValue("proxykey552",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$createPost_a5a4e4abb3e5dae77edb8681b04a25aad5114b4a"));
        // This and the next line are both find. The first suffix matches proxykey283 and the
        // second matches proxykey610, each under other class prefixes.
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
        // Factory at proxykey561 with one invoker at proxykey562. The request entry at proxykey859
        // uses a different suffix.
        context.putValue("proxykey561",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.oidc.par.endpoints.ParEndpoint", (BeanContainer) obj10));
        context.putValue("proxykey562",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.oidc.par.endpoints.ParEndpoint$quarkusrestinvoker$request_af906d5d7425914e86d7ccc25bd818affb15f104"));
        Object obj11 = context.getValue("proxykey131");
        // Factory at proxykey563 with three invokers at proxykey564 to proxykey566.
        // processGrantRequest here shares its suffix with proxykey343, and the preflight at
        // proxykey565 shares its suffix with proxykey376.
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
        // Factory at proxykey567 with a single invoker at proxykey568.
        context.putValue("proxykey567",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider",
                                (BeanContainer) obj12));
        context.putValue("proxykey568",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider$quarkusrestinvoker$createSaml_4d4bf42b224e4bee7fc9efc3b83eee0e1108ac83"));
        Object obj13 = context.getValue("proxykey131");
        // Factory at proxykey569 with five invokers at proxykey570 to proxykey574. postBinding and
        // redirectBinding each appear twice with different suffixes, and all four are kept.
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
        // Factory at proxykey575 with six invokers at proxykey576 to proxykey581. importFrom is
        // listed twice, at proxykey577 and proxykey578, under different suffixes.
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
        // Factory at proxykey582 with nine invokers at proxykey583 to proxykey591. The entries at
        // proxykey585, proxykey589 and proxykey591 repeat method parts and suffixes from earlier
        // groups under this class prefix.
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
        // Factory at proxykey592 with thirteen invokers at proxykey593 to proxykey605. delete and
        // update each appear twice with different suffixes.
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
        // This delete suffix is also used at proxykey787 and proxykey831. The one on the next line
        // matches proxykey528 and proxykey535.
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
        // Factory at proxykey606 with one invoker at proxykey607. A class with the same simple
        // name but another package gets its factory at proxykey883, so searches must use the full
        // name.
        context.putValue("proxykey606",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.protection.permission.PermissionService",
                                (BeanContainer) obj17));
        context.putValue("proxykey607",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.protection.permission.PermissionService$quarkusrestinvoker$create_8017fd3c2067fcd764090b658266739c53989bb7"));
        Object obj18 = context.getValue("proxykey131");
        // Factory at proxykey608 with five invokers at proxykey609 to proxykey613. A class with
        // the same simple name in the account package is registered at proxykey793.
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
        // Factory at proxykey614 with a single invoker at proxykey615.
        context.putValue("proxykey614",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.admin.PolicyEvaluationService",
                                (BeanContainer) obj19));
        context.putValue("proxykey615",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.authorization.admin.PolicyEvaluationService$quarkusrestinvoker$evaluate_f45b422a732bbaae48d590c45f101b32244d4ec0"));
        Object obj20 = context.getValue("proxykey131");
        // Factory at proxykey616 with three invokers at proxykey617 to proxykey619.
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
        // Factory at proxykey620 with three invokers at proxykey621 to proxykey623. The same three
        // strings are requested again at proxykey841 to proxykey843.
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
        // Factory at proxykey624 with five invokers at proxykey625 to proxykey629.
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
        // Factory at proxykey630 with six invokers at proxykey631 to proxykey636.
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
        // Factory at proxykey637 with thirty-nine invokers at proxykey638 to proxykey676, the
        // largest group in deploy_1 after the proxykey439 group. getAuthenticatorConfig appears
        // twice, at proxykey650 and proxykey651, with different suffixes.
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
        // The same method part and suffix come back at proxykey706, for the class of the same
        // simple name in the admin.ui.rest package.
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
        // Factory at proxykey677 with two invokers at proxykey678 and proxykey679. The second is
        // the shared preflight suffix.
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
        // Factory at proxykey680 with six invokers at proxykey681 to proxykey686. The same six
        // strings are requested again at proxykey891 to proxykey896.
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
        // Factory at proxykey687 with one invoker at proxykey688, which shares its method part and
        // suffix with proxykey189.
        context.putValue("proxykey687",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.admin.ClientStorageProviderResource",
                                (BeanContainer) obj27));
        context.putValue("proxykey688",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.services.resources.admin.ClientStorageProviderResource$quarkusrestinvoker$getSimpleName_5a11131e3db9a753dcca879920db41387084c74a"));
        Object obj28 = context.getValue("proxykey131");
        // Factory at proxykey689 with five invokers at proxykey690 to proxykey694.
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
        // Factory at proxykey695 with a single invoker at proxykey696.
        context.putValue("proxykey695",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.BruteForceUsersResource", (BeanContainer) obj29));
        context.putValue("proxykey696",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.BruteForceUsersResource$quarkusrestinvoker$searchUser_cb3cf8772bbda5a9004367e06f3f4531e1546d1e"));
        Object obj30 = context.getValue("proxykey131");
        // Factory at proxykey697 with a single invoker at proxykey698.
        context.putValue("proxykey697",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.SessionsResource", (BeanContainer) obj30));
        context.putValue("proxykey698",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.SessionsResource$quarkusrestinvoker$realmSessions_5a4a42790b6caa79d2aa225bc04775e06ffbbc69"));
        Object obj31 = context.getValue("proxykey131");
        // Factory at proxykey699 with five invokers at proxykey700 to proxykey704.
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
        // Factory at proxykey705 with three invokers at proxykey706 to proxykey708. Its class has
        // the same simple name as the one at proxykey637 but lives in the admin.ui.rest package,
        // so the two factories are distinct.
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
        // Factory at proxykey709 with a single invoker at proxykey710.
        context.putValue("proxykey709",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.admin.ui.rest.UIRealmsResource", (BeanContainer) obj33));
        context.putValue("proxykey710",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker("org.keycloak.admin.ui.rest.UIRealmsResource$quarkusrestinvoker$getRealms_ead7451714695748ac20e4aeece328e85603cece"));
        Object obj34 = context.getValue("proxykey131");
        // Factory at proxykey711 with five invokers at proxykey712 to proxykey716. The last two
        // share method parts and suffixes with proxykey328 and proxykey330.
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
        // Factory at proxykey717 with two invokers at proxykey718 and proxykey719.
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
        // Factory at proxykey720 with three invokers at proxykey721 to proxykey723.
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
        // Factory at proxykey724 with two invokers at proxykey725 and proxykey726. The
        // getLoginStatusIframe entry at proxykey805 uses a different suffix.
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
        // Factory at proxykey727 with two invokers at proxykey728 and proxykey729. Their method
        // parts and suffixes come back at proxykey776 and proxykey777.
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
        // Factory at proxykey730 with five invokers at proxykey731 to proxykey735.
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
        // Factory at proxykey736 with two invokers at proxykey737 and proxykey738.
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
        // The last value deploy_1 stores: factory at proxykey739. Its two invokers, at proxykey740
        // and proxykey741, are the first calls in deploy_2, so this group spans the boundary
        // between the methods and changing the call order in deploy would separate them.
        context.putValue("proxykey739",
                ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.services.resources.PublicRealmResource", (BeanContainer) obj41));
    }

	
	/**
	 * Length one, because the recorder in slot 0 is the only value the three fill methods hand to
	 * each other; everything else they share goes through the context. A second shared value would
	 * need a longer array here and a matching index where it is read.
	 */
	public Object[] $quarkus$createArray() {
		return new Object[1];
	}

	
	/**
	 * Writes proxykey740 through proxykey912 with the recorder from deployTaskParams[0], reading
	 * proxykey131 inline for each factory as deploy_0 does. It starts with the two invokers for
	 * the factory stored last in deploy_1 and continues the ascending run of keys.
	 */
	public void deploy_2(StartupContext context, Object[] deployTaskParams) {

		//REST: register Endpoint Runtime Values
		context.putValue("proxykey740", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.PublicRealmResource" +
                	"$quarkusrestinvoker$getRealm_ac7b7bc3a627b8c2421caa2513ad87273b16eee2"));

		context.putValue("proxykey741", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.PublicRealmResource" +
                	"$quarkusrestinvoker$accountPreflight_05a8842cc89840485fe9ee7ab2a4b5da09b41ae4"));

		// Factory at proxykey742 with three invokers at proxykey743 to proxykey745.
		// removeCredential at proxykey744 shares its method part and suffix with proxykey268.
		context.putValue("proxykey742", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.account.AccountCredentialResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey743", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.AccountCredentialResource" +
                	"$quarkusrestinvoker$credentialTypes_b843a2531d0ebe4b6bd9a36bfb0a282b387b3136"));

		context.putValue("proxykey744", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.AccountCredentialResource" +
                	"$quarkusrestinvoker$removeCredential_14f19251ac2eb84dbef854a1030b2020e83da447"));

		context.putValue("proxykey745", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.AccountCredentialResource" +
                	"$quarkusrestinvoker$setLabel_7ee6c154f319337f6b0b773fde596b47110cbc82"));

		// Factory at proxykey746 with two invokers at proxykey747 and proxykey748.
		context.putValue("proxykey746", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.ClientPoliciesResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey747", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.ClientPoliciesResource" +
                	"$quarkusrestinvoker$getPolicies_5bf4241cc9001c247c44fb67e517522b3e5f2723"));

		context.putValue("proxykey748", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.ClientPoliciesResource" +
                	"$quarkusrestinvoker$updatePolicies_b5980cc34d900eb34bf4caf3dee04a2b7bbabe69"));

		// Factory at proxykey749 with two invokers, step1 and step2, at proxykey750 and
		// proxykey751.
		context.putValue("proxykey749", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey750", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint" +
                	"$quarkusrestinvoker$step1_746c0e62798b74e735356e429c29285a7c934eac"));

		context.putValue("proxykey751", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint" +
                	"$quarkusrestinvoker$step2_6cfc28f77116f83fbdcdf8908e667652ec612f14"));

		// Factory at proxykey752 with three invokers at proxykey753 to proxykey755.
		context.putValue("proxykey752", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.account.LinkedAccountsResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey753", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.LinkedAccountsResource" +
                	"$quarkusrestinvoker$buildLinkedAccountURI_4cb733d470ead005a79c22b223c98c329b621364"));

		context.putValue("proxykey754", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.LinkedAccountsResource" +
                	"$quarkusrestinvoker$linkedAccounts_28906e868927e99fb75115f2cb5a61a3472a1b3a"));

		context.putValue("proxykey755", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.LinkedAccountsResource" +
                	"$quarkusrestinvoker$removeLinkedAccount_ca58458e50cadec6f4bcf6218a185af3d6145232"));

		// Factory at proxykey756 with a single invoker at proxykey757.
		context.putValue("proxykey756", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.KeyResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey757", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.KeyResource" +
                	"$quarkusrestinvoker$getKeyMetadata_670dc5a617cdb8a4f5ad5495728b39a22c701805"));

		// Factory at proxykey758. Its one invoker at proxykey759 is the same string requested at
		// proxykey433 and again at proxykey784.
		context.putValue("proxykey758", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey759", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint" +
                	"$quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));

		// Factory at proxykey760 with a single invoker at proxykey761.
		context.putValue("proxykey760", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.ClientRegistrationPolicyResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey761", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.ClientRegistrationPolicyResource" +
                	"$quarkusrestinvoker$getProviders_a7da4ba4e2675c225bfcec6271823a7d003f695b"));

		// Factory at proxykey762 with two invokers at proxykey763 and proxykey764, for the granted
		// and not-granted lookups.
		context.putValue("proxykey762", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey763", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource" +
                	"$quarkusrestinvoker$getGrantedScopeMappings_6e9bbb07c7cdb4b252893e662379731fdd5558a3"));

		context.putValue("proxykey764", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource" +
                	"$quarkusrestinvoker$getNotGrantedScopeMappings_eb1d89737dcd39a05a1e6d4094953c0769e5ce79"));

		// Factory at proxykey765 with four invokers at proxykey766 to proxykey769. logout appears
		// twice, at proxykey768 and proxykey769, with different suffixes.
		context.putValue("proxykey765", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.account.SessionResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey766", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.SessionResource" +
                	"$quarkusrestinvoker$devices_7f87e26d20b2e8eb6d8b3ced042b7ff2046c31dc"));

		context.putValue("proxykey767", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.SessionResource" +
                	"$quarkusrestinvoker$toRepresentation_545d32420c1c678e9dfa0ebb957cadddf779e4e1"));

		context.putValue("proxykey768", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.SessionResource" +
                	"$quarkusrestinvoker$logout_0d550fe5a0f61824c7f3a1b54f502ba4126d41a0"));

		context.putValue("proxykey769", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.SessionResource" +
                	"$quarkusrestinvoker$logout_f80c31700ee2769f88a20f4477b0ba972d61e1a9"));

		// Factory at proxykey770 with three invokers at proxykey771 to proxykey773.
		context.putValue("proxykey770", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.UserProfileResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey771", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.UserProfileResource" +
                	"$quarkusrestinvoker$getConfiguration_f2a6f5af50b738b10e7c71944ec58c15a362afaa"));

		context.putValue("proxykey772", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.UserProfileResource" +
                	"$quarkusrestinvoker$getMetadata_f03b46c404b5163b111fad97e2cbf8d3ffe1764f"));

		context.putValue("proxykey773", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.UserProfileResource" +
                	"$quarkusrestinvoker$update_b62bb90d62f21ff8857c51491caee7fd4219018e"));

		// Factory at proxykey774 with seven invokers at proxykey775 to proxykey781. proxykey776
		// and proxykey777 repeat the suffixes of proxykey728 and proxykey729, and proxykey779
		// repeats the logout suffix of proxykey242.
		context.putValue("proxykey774", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.AdminConsole",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey775", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminConsole" +
                	"$quarkusrestinvoker$config_aea407f7d06645ac6c70e5b225d498fa2f9bb58b"));

		context.putValue("proxykey776", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminConsole" +
                	"$quarkusrestinvoker$getIndexHtmlRedirect_aed4e68761299d4518739d65c108f897c2e538e4"));

		context.putValue("proxykey777", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminConsole" +
                	"$quarkusrestinvoker$getMainPage_d508fd32a638b899af4d52f90082abf4f245fdb3"));

		context.putValue("proxykey778", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminConsole" +
                	"$quarkusrestinvoker$getMessages_4467488557b9ceb91966719b660338ae537eeaae"));

		context.putValue("proxykey779", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminConsole" +
                	"$quarkusrestinvoker$logout_ec1b9c1172e58a61f0cda37bd026fe76abe736a1"));

		context.putValue("proxykey780", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminConsole" +
                	"$quarkusrestinvoker$whoAmI_eaeea38b34c9e4843e24a94ba86a1ba4c8cf0402"));

		context.putValue("proxykey781", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminConsole" +
                	"$quarkusrestinvoker$whoAmIPreFlight_677883411914707e225bc3dd1ce31356cb2bc6b1"));

		// Factory at proxykey782. Its invoker at proxykey783 matches proxykey432, and the one at
		// proxykey784 carries another nested class's prefix and matches proxykey433.
		context.putValue("proxykey782", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey783", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint" +
                	"$quarkusrestinvoker$logoutResponse_fd68d5b2992512cd9ca1df898f5f8863224b5224"));

		context.putValue("proxykey784", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint" +
                	"$quarkusrestinvoker$authResponse_ab908fbdd086ee82e140d8a818c077362a2d04b4"));

		// Factory at proxykey785 with five invokers at proxykey786 to proxykey790. The delete
		// entry at proxykey787 uses the suffix also found at proxykey601 and proxykey831.
		context.putValue("proxykey785", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.organization.admin.resource.OrganizationResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey786", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.organization.admin.resource.OrganizationResource" +
                	"$quarkusrestinvoker$get_9b8e9be0c69a656998b2d5bef59bdffbc51338a2"));

		context.putValue("proxykey787", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.organization.admin.resource.OrganizationResource" +
                	"$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));

		context.putValue("proxykey788", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.organization.admin.resource.OrganizationResource" +
                	"$quarkusrestinvoker$update_58b9dafb9268ce7df2db4c0f702801a87c9c19ff"));

		context.putValue("proxykey789", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.organization.admin.resource.OrganizationResource" +
                	"$quarkusrestinvoker$identityProvider_ef70cafde3d02ff0c93f6736cadbece3d0cac64e"));

		context.putValue("proxykey790", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.organization.admin.resource.OrganizationResource" +
                	"$quarkusrestinvoker$members_3582ce842a84a91114335f7097491bbec7a5161e"));

		// Factory at proxykey791 with a single invoker at proxykey792.
		context.putValue("proxykey791", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.AbstractSecuredLocalService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey792", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.AbstractSecuredLocalService" +
                	"$quarkusrestinvoker$loginRedirect_d0f35314dbbd663461a9904383918d013a86f363"));

		// Factory at proxykey793 with five invokers at proxykey794 to proxykey798. This
		// ResourceService is in the account.resources package, not the one registered at
		// proxykey608.
		context.putValue("proxykey793", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.account.resources.ResourceService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey794", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourceService" +
                	"$quarkusrestinvoker$getPermissionRequests_5fba7652cdd67a6e6ea7e9c02626096c610c1db3"));

		context.putValue("proxykey795", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourceService" +
                	"$quarkusrestinvoker$getResource_902575fd921abecb550c0abdf1d3d069f79a654d"));

		context.putValue("proxykey796", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourceService" +
                	"$quarkusrestinvoker$toPermissions_b375fc69e3b811c01727ed609bb028cae3b35df7"));

		context.putValue("proxykey797", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourceService" +
                	"$quarkusrestinvoker$user_f31c9371953e50f75be17909efe2645cd3ce83e9"));

		context.putValue("proxykey798", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourceService" +
                	"$quarkusrestinvoker$revoke_9129033ddf0f138d340d9559db715c43a781a375"));

		// Factory at proxykey799 with thirteen invokers at proxykey800 to proxykey812. The auth
		// entry at proxykey803 shares its method part and suffix with proxykey861.
		context.putValue("proxykey799", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.protocol.oidc.OIDCLoginProtocolService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey800", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$certs_1733fcf7c61aca04aebce7f74553f34fd667b730"));

		context.putValue("proxykey801", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$installedAppUrnCallback_41abcfcdec09dbd22d047d55079ee06e910fc969"));

		context.putValue("proxykey802", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$getVersionPreflight_a28f49ccb8c78d2533017ea2ab596f8a2aaf4204"));

		context.putValue("proxykey803", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$auth_5de0a5869df902ac3ecf8d0392dc4d3af768333f"));

		context.putValue("proxykey804", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$forgotCredentialsPage_484ba3d0ee2f50097a3aa94e3fb117020c5bcacf"));

		context.putValue("proxykey805", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$getLoginStatusIframe_64fe633f8e4f96198e672e2e63cc6440990eaada"));

		context.putValue("proxykey806", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$issueUserInfo_a8df139a503c6500b01dd9afbd65844ec6cbd434"));

		context.putValue("proxykey807", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$logout_8ac758858276d8ab8c93fe7fdc655d1e61d5caa8"));

		context.putValue("proxykey808", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$registrations_3becf8ca52f512bd0e321ef227ba45d9f4eafb42"));

		context.putValue("proxykey809", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$resolveExtension_66543b3a17eb237a56491f96d3eae629aad433fd"));

		context.putValue("proxykey810", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$revoke_c3aa4d325c2ad76970d654a61ea09e8b152c1946"));

		context.putValue("proxykey811", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$thirdPartyCookiesCheck_40695a41767d5ff0a4e5608a5bc8adb81a1a01a8"));

		context.putValue("proxykey812", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.OIDCLoginProtocolService" +
                	"$quarkusrestinvoker$token_a714898989d4a13637d53355a2db385bbda9ef57"));

		// Factory at proxykey813 with a single invoker at proxykey814.
		context.putValue("proxykey813", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.clientregistration.AdapterInstallationClientRegistrationProvider",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey814", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.clientregistration.AdapterInstallationClientRegistrationProvider" +
                	"$quarkusrestinvoker$get_32ec54c222f8ac89d804321607697442fcea49ca"));

		// Factory at proxykey815 with five invokers at proxykey816 to proxykey820. The plural
		// class name distinguishes it from the ResourceService factory at proxykey793.
		context.putValue("proxykey815", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.account.resources.ResourcesService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey816", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourcesService" +
                	"$quarkusrestinvoker$getPendingRequests_e13f591eaa6eaf996d205794d64bbb1cab8467b9"));

		context.putValue("proxykey817", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourcesService" +
                	"$quarkusrestinvoker$getResources_a7f5fd50f4dda088327a12452a2f3abaa7996a74"));

		context.putValue("proxykey818", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourcesService" +
                	"$quarkusrestinvoker$getSharedWithMe_b5758bb29a0b2715841913ea5f7760223b3aa53c"));

		context.putValue("proxykey819", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourcesService" +
                	"$quarkusrestinvoker$getSharedWithOthers_a7308b85c4b95df414eaa93c7d455105b73088d1"));

		context.putValue("proxykey820", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.resources.ResourcesService" +
                	"$quarkusrestinvoker$getResource_548d50845c1cca42dbf0872982e12108ab6b6b52"));

		// Factory at proxykey821 with a single invoker at proxykey822.
		context.putValue("proxykey821", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.info.ServerInfoAdminResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey822", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.info.ServerInfoAdminResource" +
                	"$quarkusrestinvoker$getInfo_fd914d9de6cd89b23b6835a1a8efa5ee385ef0df"));

		// Factory for a nested Endpoint class at proxykey823, with one authResponse invoker at
		// proxykey824. Its suffix differs from the authResponse strings at proxykey433,
		// proxykey759 and proxykey784.
		context.putValue("proxykey823", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.social.twitter.TwitterIdentityProvider$Endpoint",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey824", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.social.twitter.TwitterIdentityProvider$Endpoint" +
                	"$quarkusrestinvoker$authResponse_03f1bc5b7c4ae28f4459448249ef47fa5e62a132"));

		// Factory at proxykey825 with seven invokers at proxykey826 to proxykey832. The same seven
		// strings are requested again at proxykey898 to proxykey904.
		context.putValue("proxykey825", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.admin.PolicyResourceService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey826", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$findById_8a070af34d669977953e6a353111b11dc27401a0"));

		context.putValue("proxykey827", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getAssociatedPolicies_69ea5ae8c59d7fe84751ff5a4c4e8f86feff061a"));

		context.putValue("proxykey828", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getDependentPolicies_b77e76bb673d8a1e627a51eabe99acee1fbce528"));

		context.putValue("proxykey829", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getResources_06c6fc99faf314b9f57250018832400ec4213518"));

		context.putValue("proxykey830", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getScopes_89fc8fde84807ae16062241485cd3284ded6e114"));

		context.putValue("proxykey831", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));

		context.putValue("proxykey832", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$update_2dc3f2687156f270dce627542a389013f3c53d96"));

		// Factory at proxykey833 with a single invoker, build, at proxykey834.
		context.putValue("proxykey833", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.protocol.docker.DockerEndpoint",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey834", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.docker.DockerEndpoint" +
                	"$quarkusrestinvoker$build_a0e8245c51fd7c419b3b5b83634b474c47ceb703"));

		// Factory at proxykey835 with one invoker at proxykey836. That invoker's updateRealm
		// suffix differs from the one at proxykey469.
		context.putValue("proxykey835", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.admin.ui.rest.UIRealmResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey836", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.UIRealmResource" +
                	"$quarkusrestinvoker$updateRealm_2f546196d030eb2891b1de43d51f96f864cecd01"));

		// Factory at proxykey837 with one preflight invoker at proxykey838, which uses the shared
		// preflight suffix.
		context.putValue("proxykey837", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.account.CorsPreflightService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey838", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.CorsPreflightService" +
                	"$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));

		// Factory at proxykey839. Only proxykey840 carries this class's prefix. The three invokers
		// at proxykey841 to proxykey843 repeat the strings stored at proxykey621 to proxykey623.
		context.putValue("proxykey839", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.RealmsAdminResourcePreflight",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey840", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.RealmsAdminResourcePreflight" +
                	"$quarkusrestinvoker$preFlight_10e469b482fbfdbe3ed3bc9088786e16958bd040"));

		context.putValue("proxykey841", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.RealmsAdminResource" +
                	"$quarkusrestinvoker$importRealm_aa9defcbd5e1fb410aecd3ab57b280946687671e"));

		context.putValue("proxykey842", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.RealmsAdminResource" +
                	"$quarkusrestinvoker$getRealms_675e368b3c42f7ba3b8a70403ad55f162c925bc8"));

		context.putValue("proxykey843", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.RealmsAdminResource" +
                	"$quarkusrestinvoker$getRealmAdmin_a79304c5f6b93bb8957395d5fd7a2ca5d97a5ae2"));

		// Factory at proxykey844 with one preflight invoker at proxykey845.
		context.putValue("proxykey844", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.admin.AdminCorsPreflightService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey845", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.admin.AdminCorsPreflightService" +
                	"$quarkusrestinvoker$preflight_643cad60b99c711d39155f76fa834c4607c7545a"));

		// Factory at proxykey846 with seven invokers at proxykey847 to proxykey853.
		context.putValue("proxykey846", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.admin.ui.rest.AdminExtResource",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey847", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.AdminExtResource" +
                	"$quarkusrestinvoker$authenticationManagement_2510d43c74859eebe1a5a37f76af84944e608862"));

		context.putValue("proxykey848", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.AdminExtResource" +
                	"$quarkusrestinvoker$availableRoles_800b13a2324d3cc3f1c527fa118c32a839103856"));

		context.putValue("proxykey849", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.AdminExtResource" +
                	"$quarkusrestinvoker$bruteForceUsers_2d5a07b6a132ba8a626dc62875d0d831e9a837e1"));

		context.putValue("proxykey850", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.AdminExtResource" +
                	"$quarkusrestinvoker$effectiveRoles_3bcaab07e6aeb56d7a9a9a5ede540c86c311bf6d"));

		context.putValue("proxykey851", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.AdminExtResource" +
                	"$quarkusrestinvoker$realm_3b4e2e0dff139803e688a0370808985c8c66c0ad"));

		context.putValue("proxykey852", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.AdminExtResource" +
                	"$quarkusrestinvoker$realms_e803de02af919f3cdbb4f5b5b2158adfdaa34f7a"));

		context.putValue("proxykey853", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.admin.ui.rest.AdminExtResource" +
                	"$quarkusrestinvoker$sessions_49c8f5ce032b556d3b75f0fbc3a343322b76e95f"));

		// Factory at proxykey854 with one invoker at proxykey855. A class with the same simple
		// name in a different package gets its factory at proxykey876.
		context.putValue("proxykey854", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.admin.AuthorizationService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey855", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.AuthorizationService" +
                	"$quarkusrestinvoker$resourceServer_7b8f291867a6f893ca79aef44d85721cee350982"));

		// Factory at proxykey856 with a single invoker at proxykey857.
		context.putValue("proxykey856", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.clientregistration.ClientRegistrationService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey857", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.clientregistration.ClientRegistrationService" +
                	"$quarkusrestinvoker$provider_03c8d98d513ce5db8ff8aa12d6687e6c6580ffa1"));

		// Factory at proxykey858 with one request invoker at proxykey859.
		context.putValue("proxykey858", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey859", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint" +
                	"$quarkusrestinvoker$request_4ff130a0b4b14170e2b9010063b122aafabfbe50"));

		// Factory at proxykey860. Its one invoker at proxykey861 shares the auth method part and
		// suffix with proxykey803.
		context.putValue("proxykey860", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.protocol.docker.DockerV2LoginProtocolService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey861", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.docker.DockerV2LoginProtocolService" +
                	"$quarkusrestinvoker$auth_5de0a5869df902ac3ecf8d0392dc4d3af768333f"));

		// Factory at proxykey862 with two invokers at proxykey863 and proxykey864.
		context.putValue("proxykey862", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.services.resources.account.AccountLoader",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey863", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.AccountLoader" +
                	"$quarkusrestinvoker$getAccountService_265aa1aaf86cc2a5ca4d1c819f2a826c7dc11dc0"));

		context.putValue("proxykey864", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.services.resources.account.AccountLoader" +
                	"$quarkusrestinvoker$getVersionedAccountRestService_4bea0b02d7a4f6b0a427ef7a08d853726e523fa5"));

		// Factory at proxykey865 with its own invoker at proxykey866. The six strings at
		// proxykey867 to proxykey872 repeat those first stored at proxykey234 to proxykey239.
		context.putValue("proxykey865", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.admin.PolicyTypeService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey866", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyTypeService" +
                	"$quarkusrestinvoker$getPolicyAdminResourceProvider_1d99823f68d15a7bd5dcb14f34746518f9db4285"));

		context.putValue("proxykey867", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));

		context.putValue("proxykey868", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));

		context.putValue("proxykey869", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));

		context.putValue("proxykey870", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));

		context.putValue("proxykey871", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));

		context.putValue("proxykey872", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));

		// Factory at proxykey873 with two invokers at proxykey874 and proxykey875.
		context.putValue("proxykey873", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey874", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint" +
                	"$quarkusrestinvoker$authenticate_21eec3244ab43c8d5c06ab8e23a7320b3e1fc52b"));

		context.putValue("proxykey875", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint" +
                	"$quarkusrestinvoker$authorize_ae3c420e0d4cb6c2d92d4500125c1805ca1bdeed"));

		// Factory at proxykey876 with a single invoker at proxykey877.
		context.putValue("proxykey876", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.AuthorizationService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey877", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.AuthorizationService" +
                	"$quarkusrestinvoker$getProtectionService_57a141c6ecccec7132eb0e67f8c74b6c0d3012f6"));

		// Factory at proxykey878 with four invokers at proxykey879 to proxykey882.
		context.putValue("proxykey878", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.protection.ProtectionService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey879", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.protection.ProtectionService" +
                	"$quarkusrestinvoker$permission_6e8c8a52417495a276eed49e16728df767b3b101"));

		context.putValue("proxykey880", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.protection.ProtectionService" +
                	"$quarkusrestinvoker$policy_65317791d9512b6a2f0abc2f2799602ee9c98569"));

		context.putValue("proxykey881", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.protection.ProtectionService" +
                	"$quarkusrestinvoker$resource_533515974dd3b52fd3e2243a01acc3dcc6e3924a"));

		context.putValue("proxykey882", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.protection.ProtectionService" +
                	"$quarkusrestinvoker$ticket_e9956f6b164754ca75e4efd73cb40a6b95a2b32b"));

		// Factory at proxykey883. Every invoker after it, at proxykey884 to proxykey889, carries a
		// different class prefix and repeats the set first stored at proxykey234.
		context.putValue("proxykey883", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.admin.PermissionService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey884", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));

		context.putValue("proxykey885", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));

		context.putValue("proxykey886", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));

		context.putValue("proxykey887", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));

		context.putValue("proxykey888", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));

		context.putValue("proxykey889", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));

		// Factory at proxykey890. The six invokers after it, at proxykey891 to proxykey896, repeat
		// the strings stored at proxykey681 to proxykey686.
		context.putValue("proxykey890", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.protocol.saml.profile.ecp.SamlEcpProfileService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey891", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.saml.SamlService" +
                	"$quarkusrestinvoker$artifactResolutionService_3465fc43de44eeefee64b873dc3770bdbfabb058"));

		context.putValue("proxykey892", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.saml.SamlService" +
                	"$quarkusrestinvoker$postBinding_d17d6a945044c2735831620fab7b8c7dc5595ba1"));

		context.putValue("proxykey893", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.saml.SamlService" +
                	"$quarkusrestinvoker$soapBinding_72bc764313e0bc9592f3594a8a97e5d24c933f62"));

		context.putValue("proxykey894", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.saml.SamlService" +
                	"$quarkusrestinvoker$getDescriptor_a641ed878e6e7cea5e72637fe83c37708fb2c068"));

		context.putValue("proxykey895", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.saml.SamlService" +
                	"$quarkusrestinvoker$idpInitiatedSSO_808039ba327e77840f8ffb224376e2bd335f0250"));

		context.putValue("proxykey896", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.protocol.saml.SamlService" +
                	"$quarkusrestinvoker$redirectBinding_f029009a8f864880d0a24aa96e434ce2f5c9e801"));

		// Factory at proxykey897. The seven invokers after it, at proxykey898 to proxykey904,
		// repeat the strings stored at proxykey826 to proxykey832.
		context.putValue("proxykey897", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.admin.PolicyTypeResourceService",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey898", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$findById_8a070af34d669977953e6a353111b11dc27401a0"));

		context.putValue("proxykey899", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getAssociatedPolicies_69ea5ae8c59d7fe84751ff5a4c4e8f86feff061a"));

		context.putValue("proxykey900", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getDependentPolicies_b77e76bb673d8a1e627a51eabe99acee1fbce528"));

		context.putValue("proxykey901", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getResources_06c6fc99faf314b9f57250018832400ec4213518"));

		context.putValue("proxykey902", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$getScopes_89fc8fde84807ae16062241485cd3284ded6e114"));

		context.putValue("proxykey903", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$delete_f831099b0502a7f7595a7a76ef34744237278342"));

		context.putValue("proxykey904", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyResourceService" +
                	"$quarkusrestinvoker$update_2dc3f2687156f270dce627542a389013f3c53d96"));

		// Factory at proxykey905 for a name ending in $1, passed exactly as written. The invoker
		// at proxykey906 repeats proxykey866, and proxykey907 to proxykey912 repeat the six
		// strings of proxykey234 to proxykey239.
		context.putValue("proxykey905", ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) deployTaskParams[0]).
                factory("org.keycloak.authorization.admin.PermissionService$1",
                  (BeanContainer) context.getValue("proxykey131")));

		context.putValue("proxykey906", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyTypeService" +
                	"$quarkusrestinvoker$getPolicyAdminResourceProvider_1d99823f68d15a7bd5dcb14f34746518f9db4285"));

		context.putValue("proxykey907", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$create_195cd61c18e9138a5e834481c705d4fd435d9cb0"));

		context.putValue("proxykey908", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findAll_a7c4d3897f4816c67dd86f748a2af907d826906d"));

		context.putValue("proxykey909", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findByName_7ca28bf70389a3f88d8feb8aecbc528675830408"));

		context.putValue("proxykey910", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$findPolicyProviders_dbe02a2193b6b266f814fd4fe778a68547eac75f"));

		context.putValue("proxykey911", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$getPolicyEvaluateResource_9af70784cd4b583f574bf88645753026d797e76d"));

		// The last value this task stores. Nothing after it reads the array, so the recorder stays
		// reachable only through the array created in deploy.
		context.putValue("proxykey912", ((ResteasyReactiveRecorder) deployTaskParams[0]).
                invoker("org.keycloak.authorization.admin.PolicyService" +
                	"$quarkusrestinvoker$getResource_9c0ba7de6e64bebef8d6a0645ff58f57731f9963"));
	}
}
