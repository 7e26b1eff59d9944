/*
 * Carries the doc type and the xml and bin major/minor versions of one input as ints, which
 * LoopDescriptor.matches checks against exact majors and inclusive minor ranges.
 */
package com.dravera.ssp.xmlmodel.safetyloop;

/**
 * Container class that stores information about
 * xml file and bin file, for version checking
 */

public class LoopHeader {
    public final String docType;
    public final int binMajor;
    public final int binMinor;
    public final int xmlMajor;
    public final int xmlMinor;

    final LoopRegistry registry;

    public LoopHeader(LoopRegistry registry, String docType, String xmlMajor, String xmlMinor,
                      String binMajor, String binMinor) {
        super();
        this.registry = registry;
        this.docType = docType;
        // The constructor takes xml before bin versions, and each string must parse as an int or
        // NumberFormatException is thrown.
        this.xmlMajor = Integer.parseInt(xmlMajor);
        this.xmlMinor = Integer.parseInt(xmlMinor);

        this.binMajor = Integer.parseInt(binMajor);
        this.binMinor = Integer.parseInt(binMinor);
    }
}
