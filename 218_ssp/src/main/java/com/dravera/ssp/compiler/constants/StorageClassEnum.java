/*
 * Lists storage classes with identifiers 0 to 6 in declaration order. getName returns name(), so
 * renaming a constant changes the text reported through IAccessInfo.
 */
package com.dravera.ssp.compiler.constants;

public enum StorageClassEnum implements IAccessInfo {

    CONSTANT(0),
    RAM(1),
    RETAIN(2),
    PERSISTENT(3),
    RETAIN_PERSISTENT(4),
    NON_RETAIN(5),
    UNDEFINED(6);

    private final int identifier;

    private StorageClassEnum(int identifier){
        this.identifier = identifier;
    }

    @Override
    public int getIdentifier() {
        return identifier;
    }

    @Override
    public String getName() {
        return this.name();
    }
}
