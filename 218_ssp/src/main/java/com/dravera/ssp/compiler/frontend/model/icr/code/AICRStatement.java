/*
 * Abstract ICR statement base that holds a code number and a modification mark. The code number is
 * given at construction and can be replaced later; the mark starts false and changes only through
 * its setter.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;

public abstract class AICRStatement	extends AICRNode
									implements IICRStatement {

	private long codeNumber;
	private boolean markForModification = false;


	public AICRStatement(long codeNumber) {
		this.codeNumber = codeNumber;
	}

	@Override
	public void setCodeNumber(long codeNumber) {
		this.codeNumber = codeNumber;
	}

	@Override
	public long getCodeNumber() {
		return codeNumber;
	}
	
	@Override
	public boolean isMarkForModification() {
		return markForModification;
	}

	@Override
	public void setMarkForModification(boolean markForModification) {
		this.markForModification = markForModification;
	}
}
