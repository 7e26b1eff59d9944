/*
 * Holds one or two diagnostic operators as a value object used for comparison and hashing. A null
 * second operator marks the pair as single.
 */
package com.dravera.pas.diag.codegeneration;

import com.dravera.pas.diagnostic.model.util.OperatorEnum;

class OperatorPair {
	private final OperatorEnum first, second;

	public OperatorPair(final OperatorEnum first, final OperatorEnum second) {
		this.first = first;
		this.second = second;
	}

    public OperatorPair(final OperatorEnum single) {
    	this(single,null);
	}

	boolean isSingle() {
    	return second == null ? true : false;
    }

	public OperatorEnum getFirst() {
        return first;
    }

	public OperatorEnum getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
    	if (obj instanceof OperatorPair){
    		final OperatorPair other = (OperatorPair) obj;
            // A single pair compares only the first operator. A double pair compares both in
            // order, so (A,B) and (B,A) are not equal.
            return this.isSingle() ? this.first.equals(other.first) : this.first.equals(other.first) && this.second.equals(other.second);
		} else {
			return super.equals(obj);
		}
    }
    
    @Override
    public int hashCode() {
    	// The sum of the two hashes does not depend on order, so (A,B) and (B,A) hash alike even
    	// though they are unequal.
    	return this.isSingle() ? this.first.hashCode() : this.first.hashCode() + this.second.hashCode();
    }
}
