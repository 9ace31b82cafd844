package org.keycloak.validate;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The options of one use of a validator, e.g. {@code {"min": 3, "max": 255}} in a user profile attribute. Values
 * come from JSON, so numbers and booleans may also be given as strings.
 */
public class ValidatorConfig {

    public static final ValidatorConfig EMPTY = new ValidatorConfig(Map.of());

    private final Map<String, Object> config;

    public ValidatorConfig(Map<String, ?> config) {
        this.config = config == null ? Map.of() : new HashMap<>(config);
    }

    public static ValidatorConfig configFromMap(Map<String, ?> config) {
        return new ValidatorConfig(config);
    }

    public Map<String, Object> asMap() {
        return Map.copyOf(config);
    }

    public boolean containsKey(String key) {
        return config.containsKey(key);
    }

    public Object get(String key) {
        return config.get(key);
    }

    public String getString(String key) {
        Object value = config.get(key);
        return value == null ? null : value.toString();
    }

    public String getStringOrDefault(String key, String defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : value;
    }

    /**
     * @throws NumberFormatException when the value is not an integer
     */
    public Integer getInt(String key) {
        Object value = config.get(key);
        if (value == null || value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number number) {
            return number.intValue();
        }
        return Integer.valueOf(value.toString().trim());
    }

    public Integer getIntOrDefault(String key, Integer defaultValue) {
        Integer value = getInt(key);
        return value == null ? defaultValue : value;
    }

    /**
     * @throws NumberFormatException when the value is not a number
     */
    public Double getDouble(String key) {
        Object value = config.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Number number) {
            return number.doubleValue();
        }
        return Double.valueOf(value.toString().trim());
    }

    public Boolean getBoolean(String key) {
        Object value = config.get(key);
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.valueOf(value.toString().trim());
    }

    public Boolean getBooleanOrDefault(String key, Boolean defaultValue) {
        Boolean value = getBoolean(key);
        return value == null ? defaultValue : value;
    }

    /**
     * @throws java.util.regex.PatternSyntaxException when the value is not a regular expression
     */
    public Pattern getPattern(String key) {
        Object value = config.get(key);
        if (value == null || value instanceof Pattern) {
            return (Pattern) value;
        }
        return Pattern.compile(value.toString());
    }

    /**
     * A list value; a single value is a list of one.
     */
    public List<String> getStringList(String key) {
        Object value = config.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Collection<?> values) {
            return values.stream().map(String::valueOf).toList();
        }
        return List.of(value.toString());
    }
}
