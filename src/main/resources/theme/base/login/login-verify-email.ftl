<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("emailVerifyTitle")}
    <#elseif section = "form">
        <p class="instruction">${msg("emailVerifyInstruction1", user.email)}</p>
        <form id="kc-verify-email-form" action="${url.loginAction}" method="post">
            <p class="instruction">${msg("emailVerifyInstruction2")}
                <button id="kc-resend" type="submit" class="link-button">${msg("doClickHere")}</button> ${msg("emailVerifyInstruction3")}</p>
        </form>
    </#if>
</@layout.registrationLayout>
