<#ftl output_format="plainText">
${msg("eventUpdateCredentialBody", (event.details.credential_type)!"unknown", event.date, event.ipAddress)}
