package com.dravera.ssp.xmlmodel.safetyloop;

import com.dravera.ssp.xmlmodel.safetyloop.common.ConfigMetadata;

/**
 * Describes the document type and the version ranges a loop supports;
 * supports also the usage inside a TreeMap by implementing
 * Comparable (compareTo and compareKeys)
 *
 */
public class LoopDescriptor implements Comparable {
    public final String docType;

    public final int binMajor;
    public final int binMinorMin;
    public final int binMinorMax;
    public final int xmlMajor;
    public final int xmlMinorMin;
    public final int xmlMinorMax;

    final LoopRegistry registry;

    public LoopDescriptor(LoopRegistry registry, ConfigMetadata metadata) {
        this.registry = registry;

        // The doc type is lowercased here, and matches lowercases the header side, so the
        // comparison ignores case.
        this.docType = metadata.id().toLowerCase();

        this.binMajor = Integer.parseInt(metadata.formatMajor());
        this.binMinorMin = Integer.parseInt(metadata.formatMinorMin());
        this.binMinorMax = Integer.parseInt(metadata.formatMinorMax());

        this.xmlMajor = Integer.parseInt(metadata.versionMajor());
        this.xmlMinorMin = Integer.parseInt(metadata.versionMinorMin());
        this.xmlMinorMax = Integer.parseInt(metadata.versionMinorMax());
    }

    /**
     * Tells if the given header hits the current LoopDescription
     */
    public int matches(LoopHeader loopHead) {

        // Major versions must be equal, while minors must lie within their inclusive minimum and
        // maximum, for example xml 2.3 matches a range of 1 to 4.
        if (this.docType.compareTo(loopHead.docType.toLowerCase()) != 0) {
            return -1;
        }

        if (this.binMajor != loopHead.binMajor) {
            return -1;
        }

        if (this.xmlMajor != loopHead.xmlMajor) {
            return -1;
        }

        if (loopHead.binMinor < this.binMinorMin
                || loopHead.binMinor > this.binMinorMax) {
            return -1;
        }

        if (loopHead.xmlMinor < this.xmlMinorMin
                || loopHead.xmlMinor > this.xmlMinorMax) {
            return -1;
        }
        return 0;
    }


    /**
     * Compares keys.
     * <p>
     * Implementation of {@link Comparable#compareTo(Object)}
     * <p>
     *
     * @param another the LoopDescriptor to be compared
     * @return <table border="0" cellspacing="1" cellpadding="0">
     * <tr>
     * <td align="right">=0</td>
     * <td>This LoopDescriptor equals to that one.</tr>
     * <tr>
     * <td align="right">&gt;0</td>
     * <td>This LoopDescriptor is greater than to that one.</tr>
     * <tr>
     * <td align="right">&lt;0</td>
     * <td>This LoopDescriptor is less than to that one.</tr>
     * </table>
     */
    public int compareKeys(LoopDescriptor another) {
        // Keys are compared field by field: the doc type as text first, then the version
        // numbers numerically, xml before bin.
        int result = this.docType.compareTo(another.docType);
        if (result == 0) result = Integer.compare(this.xmlMajor, another.xmlMajor);
        if (result == 0) result = Integer.compare(this.xmlMinorMin, another.xmlMinorMin);
        if (result == 0) result = Integer.compare(this.xmlMinorMax, another.xmlMinorMax);
        if (result == 0) result = Integer.compare(this.binMajor, another.binMajor);
        if (result == 0) result = Integer.compare(this.binMinorMin, another.binMinorMin);
        if (result == 0) result = Integer.compare(this.binMinorMax, another.binMinorMax);
        return result;
    }

    @Override
    public int compareTo(Object arg0) {
        return this.compareKeys((LoopDescriptor) arg0);
    }
}
