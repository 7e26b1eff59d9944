/*
 * Stands for a contiguous, inclusive index range of an array variable, such as elements 0 to 99,
 * as one tree node. ArrayIndexVarProxiesFactory builds these ranges with connected set to false,
 * and later expands one back into its elements through getLowerIndex and getUpperIndex. Identity
 * and hashing depend on the array's link when it has one, otherwise on the array variable,
 * together with both bounds.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.arrays;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.ArrayIndexVarProxyImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class ArrayRangeWrapper extends ArrayIndexVarProxyImpl {

	/**
	 * the parameters are used for hashCode an equals
	 */
	private int _lowerIndex;
	private int _upperIndex;	

	/**
	 * Cached hash; zero means it has not been computed yet.
	 */
	private int fHashCode = 0;

    /**
     * The bounds are stored in this class's own fields, not in the proxy's element index.
     */
    public ArrayRangeWrapper(IMAbstractVariable arrayIndexVar, int lowerIndex, int upperIndex, boolean connected) {

		super.setArrayVar(arrayIndexVar);
    	super.setConnected(connected);
    	_lowerIndex = lowerIndex;
		_upperIndex = upperIndex;
 
    }
    
	@Override
	public int hashCode() {

		if (fHashCode == 0) {
			int result = 23;

			// A linked array hashes by its link, so ranges over different variable objects that
			// share a link hash alike.
			Link link = getArrayVar().getLink();
			if (link != null) {
				result = HashCodeUtil.hash(result, link.hashCode());
			} else {
				result = HashCodeUtil.hash(result, getArrayVar().hashCode());
			}

			result = HashCodeUtil.hash(result, getLowerIndex());
			result = HashCodeUtil.hash(result, getUpperIndex());

			fHashCode = result;
		}

		return fHashCode;
	}
	
	@Override
	public boolean equals(Object obj) {

		if (obj != null && obj instanceof ArrayRangeWrapper) {
			ArrayRangeWrapper temp = (ArrayRangeWrapper) obj;

			if (temp.getArrayVar() == null || temp.getArrayVar().getLink() == null || getArrayVar() == null
					|| getArrayVar().getLink() == null) {
				// This path is reached when at least one side has no link; ranges then compare by
				// array variable and both bounds.
				if (temp.getArrayVar().getLink() != null && getArrayVar().getLink() != null)
					return false;

				if (temp.getArrayVar().equals(getArrayVar()) && temp._lowerIndex == _lowerIndex && temp._upperIndex == _upperIndex)
					return true;
				else
					return false;
			}

			// Both sides have a link, so ranges over the same link with equal bounds are equal
			// even if the array variable objects differ.
			if (temp.getArrayVar().getLink().equals(getArrayVar().getLink()) && temp._lowerIndex == _lowerIndex && temp._upperIndex == _upperIndex) {
				return true;
			} else
				return false;
		}

		// Any object that is not a range falls back to the proxy's own equality.
		return super.equals(obj);
	}

	public int getLowerIndex() {
		return _lowerIndex;
	}

	public void setLowerIndex(int index) {
		_lowerIndex = index;
	}

	public int getUpperIndex() {
		return _upperIndex;
	}

	public void setUpperIndex(int index) {
		_upperIndex = index;
	}

	@Override
	public void finalize() throws Throwable {
	}

    @Override
	public AIfaceDataType getDatatype() {
		// Reports the whole array's datatype, so callers that check for array types treat the
		// range as an array.
		return super.getArrayVar().getDatatype();
	}

    @Override
	public String getInterfaceName() {
		// Example: interface name "Arr" with bounds 0 and 99 gives "Arr[0..99]".
		return super.getArrayVar().getInterfaceName()+"["+_lowerIndex+".."+_upperIndex+"]";
	}

	@Override
	public String getDisplayName() {
		String name = super.getArrayVar().getDisplayName();
		// Keeps only the text after the last dot, so "Iface.Arr" becomes "Arr"; a name without a
		// dot is kept whole because lastIndexOf returns -1.
		name = name.substring(name.lastIndexOf('.') + 1, name.length());
		return name+"["+_lowerIndex+".."+_upperIndex+"]";
	}

        
	@Override
	public Link getLink() {
		// Array ranges don't have a link connected. The link is contained in the connected variable
		return null;
	}
}
