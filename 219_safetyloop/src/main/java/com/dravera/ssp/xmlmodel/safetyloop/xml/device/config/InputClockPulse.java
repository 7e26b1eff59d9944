/*
 * Stores two int values for one input's clock pulse, first and second, with no range check, zero
 * until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

public class InputClockPulse {

    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
