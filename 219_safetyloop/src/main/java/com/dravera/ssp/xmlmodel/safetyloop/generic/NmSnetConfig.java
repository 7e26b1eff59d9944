package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * Configuration values of a safetynet loop, read by the NmSnetLoopVisitor.
 */
public class NmSnetConfig {

	// -----------------------------------------------------------
	// ------- attributes
	// -----------------------------------------------------------

	private String failsafeStandard;
	/**
	 * Both fields start as null until the visitor sets them.
	 */
	private String description;

	// -----------------------------------------------------------
	// ------- getter & setter
	// -----------------------------------------------------------

    /**
     * Failsafe standard
     */
	public String getFailsafeStandard() {
		return failsafeStandard;
	}

	public void setFailsafeStandard(String failsafeStandard) {
		this.failsafeStandard = failsafeStandard;
	}

	/**
	 * The description attribute
	 */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
	
    
	/**
	 * Calls the readConfig method, implementing the visitor pattern.
	 * 
	 * @param visitor
	 *            the safetynet loop visitor
	 * @throws SafetyloopException
	 */
	public void accept(NmSnetLoopVisitor visitor) throws SafetyloopException {
		// Double dispatch: the visitor decides how this config is read.
		visitor.readConfig(this);
	}
}
