package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config;

/**
 * Holds the identity and cycle times of one configuration.
 */
public class EthipConfiguration {

    private Identity identity;
    private CycleTimes cycleTimes;
    
    public EthipConfiguration() {
    }

    /**
     * Unlike getCycleTimes this is not lazy and returns null until setIdentity is called.
     */
    public Identity getIdentity() {
        return identity;
    }

    public CycleTimes getCycleTimes() {
        if(this.cycleTimes == null) {
            this.cycleTimes = new CycleTimes();
        }
        return cycleTimes;
    }
    
    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    /**
     * The DP slave configuration: cycle time, endianess and module lists, kept as the cycle times.
     */
    public CycleTimes getSlaveConfiguration() {
        return getCycleTimes();
    }

    /**
     * The PROFIsafe parameters, kept as the identity.
     */
    public Identity getProfisafeIdentity() {
        return getIdentity();
    }

    public void setProfisafeIdentity(Identity identity) {
        setIdentity(identity);
    }
}
