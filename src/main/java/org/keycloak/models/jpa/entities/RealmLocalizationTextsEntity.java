/*
 * Persists the message texts of one realm for one locale as a single row, with every key/value
 * pair held in one JSON column. Realm and locale together form the primary key, mirrored by the
 * nested Key id class, and equals and hashCode use those same two fields. TextsConverter turns the
 * map into a JSON string on write and parses it back into a HashMap on load.
 */
package org.keycloak.models.jpa.entities;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

@Entity
@Table(name = "REALM_LOCALIZATIONS")
@IdClass(RealmLocalizationTextsEntity.Key.class)
public class RealmLocalizationTextsEntity {

    @Id
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    @Id
    @Column(name = "LOCALE")
    protected String locale;

    /**
     * Marked as a large object because all texts of the locale end up in this one column; the
     * converter below maps it in both directions.
     */
    @Lob
    @Convert(converter = TextsConverter.class)
    @Column(name = "TEXTS")
    protected Map<String, String> texts;

    public RealmLocalizationTextsEntity() {
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Map<String, String> getTexts() {
        return texts;
    }

    public void setTexts(Map<String, String> texts) {
        this.texts = texts;
    }

    /**
     * Only the key fields count, so two instances for the same realm and locale are equal even
     * when their texts differ; the realm part relies on RealmEntity's own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmLocalizationTextsEntity)) return false;
        RealmLocalizationTextsEntity that = (RealmLocalizationTextsEntity) o;
        return Objects.equals(realm, that.getRealm())
                && Objects.equals(locale, that.getLocale());
    }

    @Override
    public int hashCode() {
        return Objects.hash(realm, locale);
    }

    @Override
    public String toString() {
        // Prints the realm's id rather than the realm object, and null when no realm is set.
        return "RealmLocalizationTextsEntity{realm=" + (realm == null ? null : realm.getId()) + ", locale=" + locale + ", texts=" + texts + "}";
    }

    public static class Key implements Serializable {

        protected RealmEntity realm;
        protected String locale;

        public Key() {
        }

        public Key(RealmEntity realm, String locale) {
            this.realm = realm;
            this.locale = locale;
        }

        public RealmEntity getRealm() {
            return realm;
        }

        public String getLocale() {
            return locale;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Key)) return false;
            Key key = (Key) o;
            return Objects.equals(realm, key.realm)
                    && Objects.equals(locale, key.locale);
        }

        @Override
        public int hashCode() {
            return Objects.hash(realm, locale);
        }
    }

    public static class TextsConverter implements AttributeConverter<Map<String, String>, String> {

        private static final ObjectMapper MAPPER = new ObjectMapper();

        @Override
        public String convertToDatabaseColumn(Map<String, String> texts) {
            try {
                // A null map is written as a null column, while an empty map becomes the JSON text
                // {}; a serialization failure is rethrown unchecked as IllegalArgumentException.
                return texts == null ? null : MAPPER.writeValueAsString(texts);
            } catch (JsonProcessingException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public Map<String, String> convertToEntityAttribute(String json) {
            try {
                // A null column yields a fresh empty HashMap, so a loaded entity never exposes a
                // null map; otherwise the JSON is parsed into a HashMap of String to String, and
                // malformed input surfaces as IllegalArgumentException.
                return json == null ? new HashMap<>() : MAPPER.readValue(json, MAPPER.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));
            } catch (JsonProcessingException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
