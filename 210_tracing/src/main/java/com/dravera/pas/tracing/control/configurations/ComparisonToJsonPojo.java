package com.dravera.pas.tracing.control.configurations;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.TRComparison;

/**
 * POJO holding information about a Trace Comparison.
 * 
 */
public class ComparisonToJsonPojo {
	/**
	 * The comparison operator '==','!=' etc.
	 */
	private String _comparisonOperator;
	/**
	 * The value of the right operand of the comparison.
	 */
	private String _comparisonRightOperand;
	/**
	 * The type name of the right operand of the comparison.
	 */
	private String _comparisonRightOperandType;
	/**
	 * The variable name of the left operand of the comparison.
	 */
	private String _comparisonLeftOperand;
	/**
	 * The type name of the left operand of the comparison.
	 */
	private String _comparisonLeftOperandType;

	/**
	 * Create and populate the Comparison POJO
	 * @param pasProject The Project used to resolve variable names, may be null
	 * @param trComparison The Trace Rule Comparison
	 */
	public ComparisonToJsonPojo(IPasProject pasProject, TRComparison trComparison) {
		// The left operand is always treated as a variable, so it is resolved to a displayable
		// name whenever a project is given.
		_comparisonLeftOperand = toValOrVar(pasProject, trComparison.getLeftHandOperand().getOperand(), true);
		_comparisonLeftOperandType = new Link(trComparison.getLeftHandOperand().getOperand()).getType();
		// The comparison type flag tells whether the right operand is a variable; when false the
		// operand string is kept exactly as stored.
		_comparisonRightOperand = toValOrVar(pasProject, trComparison.getRightHandOperand().getOperand(), trComparison.getType());
		_comparisonOperator = trComparison.getCompareOperator().getLiteral();
		// The right operand type is only set for variable operands, so getCompRightOperandType
		// returns null for literal right operands.
		if (trComparison.getType()) {
			_comparisonRightOperandType = new Link(trComparison.getRightHandOperand().getOperand()).getType();
		}
	}

	/**
	 * Returns the comparison operator.
	 * @return The comparison operator of the comparison
	 */
	public String getCompOperator() {
		return _comparisonOperator;
	}

	/**
	 * Returns the right operand of the comparison condition.
	 * @return The right operand of the comparison condition.
	 */
	public String getCompRightOperand() {
		return _comparisonRightOperand;
	}

	/**
	 * Returns the left operand of the comparison condition.
	 * @return The left operand of the comparison condition.
	 */
	public String getCompLeftOperand() {
		return _comparisonLeftOperand;
	}

	/**
	 * Returns the left operand type of the comparison condition.
	 * @return The left operand type of the comparison condition.
	 */
	public String getCompLeftOperandType() {
		return _comparisonLeftOperandType;
	}

	/**
	 * Returns the right operand type of the comparison condition.
	 * @return The right operand type of the comparison condition.
	 */
	public String getCompRightOperandType() {
		return _comparisonRightOperandType;
	}

	/**
	 * Converts operands to value or variable
	 * 
	 * @param pasProject The Project used to resolve the variable, may be null
	 * @param strValOrVar The operand string
	 * @param isVar True if the operand is a variable
	 * @return The value unchanged, or the displayable variable name
	 */
	private String toValOrVar(IPasProject pasProject, String strValOrVar, boolean isVar) {
	    if (!isVar) {
	        // not a variable, so return value in passed in format
	        return strValOrVar;
	    }
	    Link varLink = new Link(strValOrVar);
	    String fqvn;
	    // Without a project no resolution is possible, so the raw link string is returned
	    // unchanged.
	    if (pasProject != null) {
	        fqvn = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.USER_PRG, varLink);
	    } else {
	        fqvn = strValOrVar;
	    }
	    return fqvn;
	}
	
}
