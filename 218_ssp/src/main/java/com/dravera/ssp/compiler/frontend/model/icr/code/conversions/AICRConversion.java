/*
 * Abstract base for ICR conversion nodes, holding the conversion command, the result and input
 * operands, a code number and a modification mark. It extends AICRNode rather than AICRStatement,
 * so it keeps its own code number and mark instead of inheriting them. The no-argument constructor
 * leaves every field unset (null, 0, false), and subclasses fill them through the setters, as the
 * Conv_*_ICR constructors do.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.conversions;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRConversion;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class AICRConversion	extends AICRNode
										implements 	IICRConversion,
													IICRStatement,
													IICRWithResultOperand{

	private TypeConvertEnum conversionCommand;
	private IICROperand resultOperand;
	private IICROperand inOperand;
	private long codeNumber;
	private boolean markForModification;
		
	/**
	 * Subclasses must set the conversion command before toString runs, because their renderings
	 * call getConversionCommand().getConversionName().
	 */
	public AICRConversion() {	
	}
	
	@Override
	public void setConversionCommand(TypeConvertEnum conversionCommand) {
		this.conversionCommand = conversionCommand;
	}

	@Override
	public TypeConvertEnum getConversionCommand() {
		return conversionCommand;
	}

	@Override
	public void setResultOperand(IICROperand resultOperand) {
		this.resultOperand = resultOperand;
	}

	@Override
	public IICROperand getResultOperand() {
		return resultOperand;
	}

	@Override
	public void setInOperand(IICROperand inOperand) {
		this.inOperand = inOperand;
	}

	public IICROperand getInOperand() {
		return inOperand;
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
