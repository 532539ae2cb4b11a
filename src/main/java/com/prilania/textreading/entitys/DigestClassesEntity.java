/*
 * An immutable digest category that holds only its name.
 */
package com.prilania.textreading.entitys;

/** A digest category. */
public class DigestClassesEntity {
    private final String classes;

    public DigestClassesEntity(String classes) {
        this.classes = classes;
    }

    public String getClasses() {
        return classes;
    }
}
