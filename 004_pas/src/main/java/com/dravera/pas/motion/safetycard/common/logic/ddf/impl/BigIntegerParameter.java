package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import java.math.BigInteger;

/**
 * Holds a single min/max/default set; min and max stay as strings while only the default is parsed
 * into a BigInteger.
 */
public class BigIntegerParameter extends Parameter{
	
	private ParameterValue _singleParamValue = null;

	public BigIntegerParameter(String name,String min, String max, BigInteger defaultVal, String rangesType) {
		super(name, rangesType);		
		_singleParamValue = new ParameterValue(min,max,defaultVal) ;		
	}
	
	/**
	 * This constructor leaves the value set null, so getDefault, getMin, getMax and toString throw
	 * NullPointerException on such an instance.
	 */
	public BigIntegerParameter(String name, String rangesType) {
		super(name, rangesType);		
	}
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Parameter#getDefault()
	 */
	@Override
	public BigInteger getDefault() {
		return _singleParamValue._defaultVal;
	}

	public String getMin() {		
		return _singleParamValue._min;
	}

	public String getMax() {		
		return _singleParamValue._max;
	}

	public ParameterValue getDefaultRange() {
		return _singleParamValue;
	}

    @Override
    public String toString() {    	
    	// String.valueOf turns a null default into the text "null" rather than failing.
    	String value = String.valueOf(_singleParamValue._defaultVal);
    	return value;
    }	
	/**
	 * Holds the values of the parameter.
	 */

	private class ParameterValue{
		String _min;
		String _max;
		BigInteger _defaultVal;
		
		/**
		 * Constructor
		 * @param min Minimum value of the Big Integer as a String.
		 * @param max Maximum value of the Big Integer as a String.
		 * @param defaultVal Default value of the parameter.
		 */
		ParameterValue(String min, String max, BigInteger defaultVal){
			_min = min;
			_max = max;
			_defaultVal = defaultVal;
		}	
		
		private String getMin() {
			return this._min;
		}
		
		private String getMax() {
			return this._max;
		}
		
	    private BigInteger getDefault() {
	        return this._defaultVal;
	    }
	}	
}
