<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1">
    <meta name="robots" content="noindex, nofollow">
    <title>${msg("welcomeTitle", productName)}</title>
    <#if properties.styles?has_content>
        <#list properties.styles?split(" ") as style>
    <link href="${resourcesPath}/${style}" rel="stylesheet">
        </#list>
    </#if>
</head>
<body>
<main class="welcome">
    <h1>${msg("welcomeTitle", productName)}</h1>
    <section class="welcome-card">
        <h2><a id="admin-console" href="${adminUrl}">${msg("welcomeAdminConsole")}</a></h2>
        <p>${msg("welcomeAdminConsoleText")}</p>
    </section>
    <section class="welcome-card">
        <h2><a id="account-console" href="${accountUrl}">${msg("welcomeAccountConsole")}</a></h2>
        <p>${msg("welcomeAccountConsoleText")}</p>
    </section>
</main>
</body>
</html>
