<!DOCTYPE html>
<html lang="${locale}">
<head>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1">
    <meta name="color-scheme" content="light${darkMode?then(' dark', '')}">
    <meta name="description" content="${properties.description!'The Keycloak Administration Console is a web-based interface for managing Keycloak.'}">
    <title>${properties.title!'Keycloak Administration Console'}</title>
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
<body data-page-id="admin">
<div id="app">
    <p id="loading-text">Loading the Administration Console</p>
</div>
<noscript>JavaScript is required to use the Administration Console.</noscript>
<script id="environment" type="application/json">
    {
        "serverBaseUrl": "${serverBaseUrl}",
        "adminBaseUrl": "${adminBaseUrl}",
        "authUrl": "${authUrl}",
        "authServerUrl": "${authServerUrl}",
        "realm": "${loginRealm}",
        "clientId": "${clientId}",
        "resourceUrl": "${resourceUrl}",
        "logo": "${properties.logo!""}",
        "logoUrl": "${properties.logoUrl!""}",
        "consoleBaseUrl": "${consoleBaseUrl}",
        "logoutUrl": "${logoutUrl}",
        "masterRealm": "${masterRealm}",
        "resourceVersion": "${resourceVersion}"
    }
</script>
</body>
</html>
