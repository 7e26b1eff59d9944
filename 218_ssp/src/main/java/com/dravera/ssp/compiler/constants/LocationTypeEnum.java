/*
 * Lists the location kinds an access can have, each with a name and an identifier from 0 to 3 in
 * declaration order, both exposed through IAccessInfo.
 */
package com.dravera.ssp.compiler.constants;

public enum LocationTypeEnum implements IAccessInfo {
    INPUT_LOCATION("INPUT_LOCATION", 0),
    OUTPUT_LOCATION("OUTPUT_LOCATION", 1),
    MEMORY_LOCATION("MEMORY_LOCATION", 2),
    UNSPECIFIED_LOCATION("UNSPECIFIED_LOCATION", 3);

    /**
     * Public and equal to the constant's name, so getName and reading the field directly give the
     * same text.
     */
    public final String locationName;
    private final int identifier;

    private LocationTypeEnum(String locationName, int identifier) {
        this.locationName = locationName;
        this.identifier = identifier;
    }

    @Override
    public int getIdentifier() {
        return identifier;
    }

    @Override
    public String getName() {
        return locationName;
    }
}
