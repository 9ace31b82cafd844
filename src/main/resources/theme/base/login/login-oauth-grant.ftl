<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("oauthGrantTitle", (client.name)!client.clientId)}
    <#elseif section = "form">
        <div id="kc-oauth" class="content-area">
            <h3>${msg("oauthGrantRequest")}</h3>
            <ul id="kc-oauth-scopes">
                <#list oauth.clientScopesRequested as clientScope>
                <#assign text = clientScope.consentScreenText>
                <li><span><#if text?starts_with("${") && text?ends_with("}")>${msg(text?substring(2, text?length - 1))}<#else>${text}</#if></span></li>
                </#list>
            </ul>
            <form id="kc-oauth-form" action="${url.loginAction}" method="post">
                <input type="hidden" name="code" value="${oauth.code}">
                <div class="form-actions">
                    <button id="kc-login" name="accept" type="submit">${msg("doYes")}</button>
                    <button id="kc-cancel" name="cancel" type="submit">${msg("doNo")}</button>
                </div>
            </form>
        </div>
    </#if>
</@layout.registrationLayout>
