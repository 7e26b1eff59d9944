/*
 * Holds the four value lists of one analogue channel, each created empty on first access and kept
 * for later calls.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

import java.util.LinkedList;

public class AnalogueChannel {

    /**
     * Raw lists; the typed getters below hand out these same objects with no check on element
     * type.
     */
    private LinkedList alphaList;
    private LinkedList betaList;
    private LinkedList gammaList;
    private LinkedList deltaList;

    public LinkedList getAlphaList() {
        // Lazy creation means a getter never returns null, and all callers share and change one
        // list.
        if (alphaList == null) {
            alphaList = new LinkedList();
        }
        return alphaList;
    }

    public LinkedList getBetaList() {
        if (betaList == null) {
            betaList = new LinkedList();
        }
        return betaList;
    }

    public LinkedList getGammaList() {
        if (gammaList == null) {
            gammaList = new LinkedList();
        }
        return gammaList;
    }

    public LinkedList getDeltaList() {
        if (deltaList == null) {
            deltaList = new LinkedList();
        }
        return deltaList;
    }

    // The values of a channel in the order of the xml: status, PII, control and PIO.

    public LinkedList<AnalogueValue> getStatusValues() {
        // Same list as getAlphaList, so additions made under either name show under both.
        return getAlphaList();
    }

    public LinkedList<AnalogueValue> getPiiValues() {
        return getBetaList();
    }

    public LinkedList<AnalogueValue> getControlValues() {
        return getGammaList();
    }

    public LinkedList<AnalogueValue> getPioValues() {
        return getDeltaList();
    }
}
