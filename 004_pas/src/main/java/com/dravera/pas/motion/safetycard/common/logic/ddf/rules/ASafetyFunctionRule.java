package com.dravera.pas.motion.safetycard.common.logic.ddf.rules;

import com.dravera.pas.motion.safetycard.common.logic.ddf.IRangeRule;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

/**
 * an abstract class to access the safety function
 */
public abstract class ASafetyFunctionRule implements IRangeRule{

	/**
	 * Null until a function is passed in; subclasses read it directly, so a rule built with null
	 * has no function to check.
	 */
	protected Function _safetyFunction = null;
	protected SafetyCardRange _range;
    /**
     * Constructor
     * @param safetyFunction
     */
    protected ASafetyFunctionRule(Function safetyFunction) {
		setSafetyFunction(safetyFunction);
	}
    
    /**
     * Sets the safety Function
     * @param data
     */
    public void setSafetyFunction(Function data) {
        this._safetyFunction = data;
    }
    
    
    @Override
    public void setSafetyCardRange(SafetyCardRange range) {
    	// Stored as given; the range is not copied, so later changes to the caller's object are
    	// seen here.
    	_range = range;
    }
	
}
