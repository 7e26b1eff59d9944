package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

/**
 * Holds a counter and two flags; unset fields read as 0 and false.
 */
public class OutputTests {

    private int counter;
    private boolean flagA;
    private boolean flagB;

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    /**
     * The deactivation test of the output, kept as flag A.
     */
    public void setDeactivationTest(boolean deactivationTest) {
        setFlagA(deactivationTest);
    }

    /**
     * The activation test of the output, kept as flag B.
     */
    public void setActivationTest(boolean activationTest) {
        setFlagB(activationTest);
    }
}
