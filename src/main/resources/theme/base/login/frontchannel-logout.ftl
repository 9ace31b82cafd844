<#import "template.ftl" as layout>
<@layout.registrationLayout; section>
    <#if section = "header">
        <#if logout.logoutRedirectUri?has_content>
        <script>
            document.addEventListener('readystatechange', function () {
                if (document.readyState === 'complete') {
                    window.location.replace('${logout.logoutRedirectUri?js_string}');
                }
            });
        </script>
        </#if>
        ${msg("frontchannel-logout.title")}
    <#elseif section = "form">
        <p>${msg("frontchannel-logout.message")}</p>
        <ul>
        <#list logout.clients as client>
            <li>
                ${client.name}
                <iframe src="${client.frontChannelLogoutUrl}" style="display:none;"></iframe>
            </li>
        </#list>
        </ul>
        <#if logout.logoutRedirectUri?has_content>
            <a id="continue" href="${logout.logoutRedirectUri}">${msg("doContinue")}</a>
        <#else>
            <p class="instruction">${msg("successLogout")}</p>
        </#if>
    </#if>
</@layout.registrationLayout>
