<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        ${msg("termsTitle")}
    <#elseif section = "form">
        <div id="kc-terms-text">${msg("termsText")}</div>
        <form id="kc-terms-form" action="${url.loginAction}" method="post">
            <div class="form-actions">
                <button id="kc-accept" name="accept" type="submit">${msg("doAccept")}</button>
                <button id="kc-decline" name="cancel" type="submit">${msg("doDecline")}</button>
            </div>
        </form>
    </#if>
</@layout.registrationLayout>
