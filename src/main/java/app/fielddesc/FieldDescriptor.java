/*
 * Value type that pairs a field name with a map of properties keyed by class. equals and hashCode
 * both use the name and the map, so two descriptors match only when both are equal.
 */
package app.fielddesc;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return name.equals(fieldDescriptor.name) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // The formula uses the same two fields as equals, so equal descriptors get equal hashes. A
        // null name makes this method and equals throw.
        return (name.hashCode() * 31) + properties.hashCode();
    }

    public static FieldDescriptor of(String name) {
        // Builds a descriptor with an empty map, which equals any other descriptor that has the
        // same name and no properties.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its class keys.
        return "FieldDescriptor{name=" + name + ", properties=" + this.properties.values() + '}';
    }
}
