/*
 * The class holds only constants and is package private, so only the generator and the loader in
 * this package see them.
 */
package com.dravera.pas.platform.cost.logic.utils;

/**
 * The stamp that PriceListGenerator writes into the version object of a price list
 * file and that PriceListLoader compares before it accepts the file's catalogue.
 * Both sides read these constants, so a file is only accepted when it was written
 * with the same values.
 */
final class CommonFileElements {
    /**
     * Written as the name of the version object.
     */
    static final String CREATED_FOR = "Price list"; //$NON-NLS-1$

    /**
     * Written as the author of the version object.
     */
    static final String CREATED_BY = "Price list generator"; //$NON-NLS-1$

    /**
     * The creation date of the version object, in the short date/time form that
     * DateFormat.getDateTimeInstance(SHORT, SHORT) parses in an English locale.
     */
    static final String CREATED_DATE = "1/1/15, 12:00 AM"; //$NON-NLS-1$

    /**
     * The private constructor means the class is never instantiated.
     */
    private CommonFileElements() {
    }
}
