<#import "template.ftl" as layout>
<@layout.registrationLayout displayMessage=false; section>
    <#if section = "header">
        ${msg("infoTitle")}
    <#elseif section = "form">
        <div id="kc-info-message">
            <p class="instruction">${(message.summary)!""}</p>
            <#if pageRedirectUri?has_content>
            <p><a id="kc-back-to-application" href="${pageRedirectUri}">${msg("backToApplication")?no_esc}</a></p>
            <#elseif actionUri?has_content>
            <p><a id="kc-proceed" href="${actionUri}">${msg("proceedWithAction")?no_esc}</a></p>
            </#if>
        </div>
    </#if>
</@layout.registrationLayout>
