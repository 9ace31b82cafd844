<#ftl output_format="plainText">
${msg("eventRemoveCredentialBody", (event.details.credential_type)!"unknown", event.date, event.ipAddress)}
