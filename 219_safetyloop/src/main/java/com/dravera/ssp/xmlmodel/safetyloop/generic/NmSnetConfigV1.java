package com.dravera.ssp.xmlmodel.safetyloop.generic;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * Configuration values of a version 1 safetynet loop, read by the NmSnetV1LoopVisitor.
 */
public class NmSnetConfigV1 {

	// -----------------------------------------------------------
	// ------- attributes
	// -----------------------------------------------------------

	private String failsafeStandard;
	/**
	 * The fields stay null unless a setter is called.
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
	 * Calls the visitConfig method, implementing the visitor pattern.
	 * 
	 * @param visitor
	 *            the safetynet loop visitor
	 * @throws SafetyloopException
	 */
	public void accept(NmSnetV1LoopVisitor visitor) throws SafetyloopException {
		// Hands this object to the version 1 visitor through visitConfig.
		visitor.visitConfig(this);
	}
}
