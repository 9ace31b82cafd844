package org.keycloak.protocol.oid4vc.model;

/**
 * How the credential-offer-uri endpoint returns the offer: as a URI in JSON, or as a QR code image of it.
 */
public enum OfferUriType {

    URI("uri"),
    QR_CODE("qr-code");

    private final String value;

    OfferUriType(String value) {
        this.value = value;
    }

    public static OfferUriType fromString(String value) {
        for (OfferUriType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown offer URI type: " + value);
    }
}
