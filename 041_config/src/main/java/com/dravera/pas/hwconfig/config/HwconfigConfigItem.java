package com.dravera.pas.hwconfig.config;

/**
 * This class represents one entry of a palette csv file
 *
 */
public final class HwconfigConfigItem {
    private final String name;
    private final String fileName;
    private final String type;
    private final String drawer;
    /**
     * Never set after construction; the csv loader always passes null here.
     */
    private String stackName;
    private VariantType variant;
    /**
     * Defaults to 0 when the csv column is missing or not a number.
     */
    private int paletteIndex;
    /**
     * Package-private and not final, so other classes in this package can change it after
     * construction.
     */
    int identifier;


    /**
     * All values are stored as given; name, fileName, type and drawer stay null when the csv row
     * had too few columns to fill them.
     */
    public HwconfigConfigItem(final String theName,
                              final String theFileName,
                              final String theType,
                              final String theDrawer,
                              final String theStackName,
                              final int theIdentifier,
                              final VariantType theVariant,
                              final int thePaletteIndex) {
        name = theName;
        fileName = theFileName;
        type = theType;
        drawer = theDrawer;
        stackName = theStackName;
        identifier = theIdentifier;
        variant = theVariant;
        paletteIndex = thePaletteIndex;
    }

    public String getStackName() {
        return stackName;
    }

    /**
     * Returns the paletteindex of this item.
     * @return the paletteindex of this item
     */
    public int getPaletteIndex() {
        return paletteIndex;
    }

    /**
     * Returns the name of the item type
     * @return the name of the item type
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the file name for the item type
     * @return the file name for the item type
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the type for the item type
     * @return the type for the item type
     */
    public String getType() {
        return type;
    }

    /**
     * Returns the drawer, the item type should be placed in
     * @return the drawer, the item type should be placed in
     */
    public String getDrawer() {
        return drawer;
    }

    public int getIdentifier() {
        return identifier;
    }

    public VariantType getVariant() {
        return variant;
    }
}
