package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3;

/**
 * Both bounds default to 0, and nothing enforces that start is at most end.
 */
public class Range {

    private long start;
    private long end;

    /**
     * @return the start
     */
    public long getStart() {
        return start;
    }

    /**
     * @param start the start to set
     */
    public void setStart(long start) {
        this.start = start;
    }

    /**
     * @return the end
     */
    public long getEnd() {
        return end;
    }

    /**
     * @param end the end to set
     */
    public void setEnd(long end) {
        this.end = end;
    }

}
