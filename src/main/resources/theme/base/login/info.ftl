<#import "template.ftl" as layout>
<@layout.registrationLayout displayMessage=false; section>
    <#if section = "header">
        ${msg("infoTitle")}
    <#elseif section = "form">
        <div id="kc-info-message">
            <p class="instruction">${(message.summary)!""}</p>
        </div>
    </#if>
</@layout.registrationLayout>
