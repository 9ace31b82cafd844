<!DOCTYPE html>
<html lang="${locale}">
<head>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1">
    <meta name="color-scheme" content="light${darkMode?then(' dark', '')}">
    <base href="${baseUrl}">
    <title>${properties.title!'Account Management'}</title>
    <#if entryStyles?has_content>
        <#list entryStyles as style>
    <link rel="stylesheet" href="${resourceUrl}/${style}">
        </#list>
    </#if>
    <#if properties.styles?has_content>
        <#list properties.styles?split(" ") as style>
    <link rel="stylesheet" href="${resourceUrl}/${style}">
        </#list>
    </#if>
    <#if entryScript?has_content>
    <script type="module" src="${resourceUrl}/${entryScript}"></script>
    </#if>
    <#if properties.scripts?has_content>
        <#list properties.scripts?split(" ") as script>
    <script type="module" src="${resourceUrl}/${script}"></script>
        </#list>
    </#if>
    <#if entryImports?has_content>
        <#list entryImports as import>
    <link rel="modulepreload" href="${resourceUrl}/${import}">
        </#list>
    </#if>
</head>
<body data-page-id="account">
<div id="app">
    <p id="loading-text">Loading the Account Console</p>
</div>
<noscript>JavaScript is required to use the Account Console.</noscript>
<script id="environment" type="application/json">
    {
        "serverBaseUrl": "${serverBaseUrl}",
        "authUrl": "${authUrl}",
        "authServerUrl": "${authServerUrl}",
        "realm": "${realm.name}",
        "clientId": "${clientId}",
        "resourceUrl": "${resourceUrl}",
        "logo": "${properties.logo!""}",
        "logoUrl": "${properties.logoUrl!""}",
        "baseUrl": "${baseUrl}",
        "locale": "${locale}",
        "referrerName": "${referrerName!""}",
        "referrerUrl": "${referrer_uri!""}",
        "features": {
            "isRegistrationEmailAsUsername": ${realm.registrationEmailAsUsername?c},
            "isEditUserNameAllowed": ${realm.editUsernameAllowed?c},
            "isInternationalizationEnabled": ${realm.internationalizationEnabled?c},
            "isLinkedAccountsEnabled": ${isLinkedAccountsEnabled?c},
            "isMyResourcesEnabled": ${isMyResourcesEnabled?c},
            "isViewOrganizationsEnabled": ${isViewOrganizationsEnabled?c},
            "deleteAccountAllowed": ${deleteAccountAllowed?c},
            "updateEmailFeatureEnabled": ${updateEmailFeatureEnabled?c},
            "updateEmailActionEnabled": ${updateEmailActionEnabled?c},
            "isViewGroupsEnabled": ${isViewGroupsEnabled?c},
            "isOid4VciEnabled": ${isOid4VciEnabled?c}
        }
    }
</script>
</body>
</html>
