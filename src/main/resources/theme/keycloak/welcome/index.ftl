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
    <#if successMessage?has_content>
    <p id="success" class="welcome-alert welcome-success">${successMessage}</p>
    </#if>
    <#if errorMessage?has_content>
    <p id="error" class="welcome-alert welcome-error">${errorMessage}</p>
    </#if>
    <#if bootstrap>
    <section class="welcome-card">
        <#if localUser>
        <h2>${msg("welcomeCreateAdmin")}</h2>
        <p>${msg("welcomeCreateAdminText", productName)}</p>
        <form id="create-admin" method="post" action="${baseUrl}">
            <label for="username">${msg("username")}</label>
            <input id="username" name="username" autocomplete="username" required>
            <label for="password">${msg("password")}</label>
            <input id="password" name="password" type="password" autocomplete="new-password" required>
            <label for="passwordConfirmation">${msg("passwordConfirmation")}</label>
            <input id="passwordConfirmation" name="passwordConfirmation" type="password" autocomplete="new-password" required>
            <input name="stateChecker" type="hidden" value="${stateChecker}">
            <button id="create-button" type="submit">${msg("createUser")}</button>
        </form>
        <#else>
        <h2>${msg("welcomeLocalAccess")}</h2>
        <p>${msg("welcomeLocalAccessText", productName)}</p>
        </#if>
    </section>
    </#if>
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
