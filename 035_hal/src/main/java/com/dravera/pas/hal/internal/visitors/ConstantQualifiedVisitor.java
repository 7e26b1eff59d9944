/*
 * Walks a literal's subtree and records in one flag whether it met a numeric literal with a type
 * qualifier, or any boolean literal. Callers apply it to a node and then read isQualifiedLiteral.
 * The flag only ever goes from false to true, so an instance answers for everything it has visited
 * since it was built.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;

public class ConstantQualifiedVisitor extends DepthFirstAdapter
{
	
	/**
	 * Starts false and no method clears it, so testing another literal on its own needs a fresh
	 * visitor.
	 */
	private boolean qualified = false;
	
	
	public boolean isQualifiedLiteral()
	{
		return qualified;
	}
	
	public void caseASignedNumericLiteral(@SuppressWarnings("hiding") ASignedNumericLiteral node)
	{
		// The qualifier is null when the literal was written without a type prefix, and such a
		// signed literal leaves the flag as it was.
		if (node.getQualifier() != null)
		{
			qualified = true;
		}
	}
	
	public void caseABinaryNumericLiteral(@SuppressWarnings("hiding") ABinaryNumericLiteral node)
	{
		// Binary, octal and hex literals follow the same rule: only an explicit qualifier sets the
		// flag.
		if (node.getQualifier() != null)
		{
			qualified = true;
		}
	}
	public void caseAOctalNumericLiteral(@SuppressWarnings("hiding") AOctalNumericLiteral node)
	{
		if (node.getQualifier() != null)
		{
			qualified = true;
		}
	}
	
	public void caseAHexNumericLiteral(@SuppressWarnings("hiding") AHexNumericLiteral node)
	{
		if (node.getQualifier() != null)
		{
			qualified = true;
		}
	}
	public void caseARealNumericLiteral(@SuppressWarnings("hiding") ARealNumericLiteral node)
	{
		// Real literals are judged like the integer forms, by the presence of a qualifier alone.
		if (node.getQualifier() != null)
		{
			qualified = true;
		}
	}
	
	
	@Override
	public void caseABoolLiteral(@SuppressWarnings("hiding") ABoolLiteral node)
	{
		qualified = true; //bool literals always count as qualified
	}
	
	public void caseAFvalueBoolLiteral(@SuppressWarnings("hiding") AFvalueBoolLiteral node)
	{
		qualified = true; //bool literals always count as qualified
	}
	
	public void caseATvalueBoolLiteral(@SuppressWarnings("hiding") ATvalueBoolLiteral node)
	{
		qualified = true; //bool literals always count as qualified
	}
	
	
	
	
}
