package com.dravera.pas.tracing.model.visitors;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

import java.util.ArrayList;
import java.util.Collection;

/**
 * TraceRuleLinkCollector visitor collects all TRVariable links and IEC1131
 * TROperand links of the visited object and sub-objects.
 */
public class TraceRuleLinkCollector extends TRModelSwitch<TRObject> {

	private Collection<Link> _variableLinks = new ArrayList<>();

	/**
	 * Default constructor.
	 * <pre>
	 * Use doSwitch on object to visit afterwards!
	 * </pre>
	 */
	public TraceRuleLinkCollector() {	
	}

	// TROperand

	@Override
	public TRObject caseTROperand(TROperand object) {
		// Only operands whose parsed link has the IEC1131 domain are collected; operands in other
		// domains or with no domain are skipped.
		String op1 = object.getOperand();
		if (op1 != null && !op1.isEmpty()) {
			Link op1Link = new Link(op1);
			if (op1Link.getDomain() != null && op1Link.getDomain().equals(Link.Domain.IEC1131)) {
				_variableLinks.add(op1Link);
			}
		}

		return object;
	}

	// TRVariable

	@Override
	public TRObject caseTRVariable(TRVariable object) {
		// Variable links are added whatever their domain, unlike operand links.
		if (object.getVarLink() != null) {
			_variableLinks.add(object.getVarLink());
		}
		return object;
	}

	/**
	 * Returns the links of all TRVariables and TROperands.
	 * 
	 * @return The links.
	 */
	public Collection<Link> getVarLinks() {
		// Returns the live list; duplicate links are kept.
		return _variableLinks;
	}

}
