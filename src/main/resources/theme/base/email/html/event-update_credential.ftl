<#import "template.ftl" as layout>
<@layout.emailLayout>
${msg("eventUpdateCredentialBodyHtml", (event.details.credential_type)!"unknown", event.date, event.ipAddress)?no_esc}
</@layout.emailLayout>
