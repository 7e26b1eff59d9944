package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.stdfunctions.InlineFuctionEnum;

import java.util.List;

/**
 * Common view of a function call, whether it is an actual call, an inline function or a type
 * conversion.
 */
public interface ICommonFunctionCall {

	/**
	 * Some functions are processed inline and never result in an actual
	 * function call.
	 * 
	 * @return true, if this function call is to be converted to inline code.
	 */
	public boolean isInline();

	/**
	 * Takes no argument, so once set, the call cannot be switched back to a non-inline call
	 * through this interface.
	 */
	public void setInline();

	public TypeConvertEnum getConversion();

	public void setConversion(TypeConvertEnum conversion);

	public InlineFuctionEnum getInlineFunction();

	public void setInlineFunction(InlineFuctionEnum function);

	/**
	 * Returns the referenced function definition.
	 * 
	 * @return the function definition.
	 */
	public FunctionReference getReferencedFunction();

	public void setReferencedFunction(FunctionReference reference);

	/**
	 * Returns formal/non formal presentation of call.
	 * 
	 * @return true, if assignments have to be interpreted as if this was a formal call.
	 */
	public boolean isFormal();

	/**
	 * Decides how the parameter assignments are matched, as stated on isFormal.
	 */
	public void setFormal(boolean formal);

	public List<ParameterAssignment> getParameterAssignments();

	public IType getResultType();

	/**
	 * Returns the AST node behind this call, such as for its source location.
	 */
	public IAstNode getNode();

}
