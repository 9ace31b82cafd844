<#macro registrationLayout displayMessage=true>
<!DOCTYPE html>
<html lang="${locale.currentLanguageTag}">
<head>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1">
    <meta name="robots" content="noindex, nofollow">
    <title>${msg("loginTitle", realm.displayName)}</title>
    <#if properties.styles?has_content>
        <#list properties.styles?split(" ") as style>
    <link href="${url.resourcesPath}/${style}" rel="stylesheet">
        </#list>
    </#if>
</head>
<body class="${properties.kcBodyClass!"login"}">
<div class="login-page">
    <header class="login-header">
        <#if properties.logo?has_content>
        <img class="login-logo" src="${url.resourcesPath}/${properties.logo}" alt="">
        </#if>
        <div id="kc-header">${realm.displayName}</div>
        <#if realm.internationalizationEnabled && locale.supported?? && locale.supported?size gt 1>
        <nav id="kc-locale">
            <span id="kc-current-locale-link">${locale.current}</span>
            <ul id="kc-locale-dropdown">
                <#list locale.supported as l>
                <li><a href="${l.url}" lang="${l.languageTag}">${l.label}</a></li>
                </#list>
            </ul>
        </nav>
        </#if>
    </header>
    <main class="login-card">
        <h1 id="kc-page-title"><#nested "header"></h1>
        <#if displayMessage && message?has_content>
        <div class="alert alert-${message.type}" role="alert">
            <span id="input-error" class="kc-feedback-text">${message.summary}</span>
        </div>
        </#if>
        <#nested "form">
    </main>
</div>
</body>
</html>
</#macro>
