package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;

/**
 * 
 * visitor class that checks if some of the subscripts used are not constants or constant 
 * expressions
 *
 */
public class ConstantInSubscriptChecker extends DepthFirstAdapter
{
	
	/**
	 * Only ever set to true; one checker instance reports for everything it has visited, with no
	 * reset.
	 */
	private boolean _foundNonConstantArrayIndex = false;
	
	@Override
	public void caseASubscripts(ASubscripts node)
	{
		// Children are visited first, so subscripts nested inside an index expression are checked
		// before this node's own list.
		super.caseASubscripts(node);
		for (PExpression exp : node.getExprList())
		{
			// Any index that is not a plain constant expression node sets the flag, including
			// constant arithmetic.
			if (!(exp instanceof AConstantExpression))
			{
				_foundNonConstantArrayIndex = true;
			}
		}
	}

	/**
	 * 
	 * @return true if any non-constant index has been found, else false 
	 */
	public boolean foundNonConstantArrayIndex()
	{
		return _foundNonConstantArrayIndex;
	}
}
