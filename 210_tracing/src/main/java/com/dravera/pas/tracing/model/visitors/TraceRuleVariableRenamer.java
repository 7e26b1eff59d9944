package com.dravera.pas.tracing.model.visitors;

import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.TraceRuleDAO;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

import java.util.List;

/**
 * TraceRuleVariableRenamer changes all TRVariable references in a TraceRule to
 * the new values derived from the {@link OldNewPair OldNewPair} list provided.
 */
public class TraceRuleVariableRenamer extends TRModelSwitch<TRObject> {

	private List<OldNewPair> _refactorPairs;
	private TraceRuleDAO _trDAO;

	/**
	 * Constructor for TraceRuleVariableRenamer.
	 * 
	 * @param refactorPairs
	 *            - {@link List}
	 * @param traceRuleDAO
	 *            - {@link TraceRuleDAO}
	 */
	public TraceRuleVariableRenamer(List<OldNewPair> refactorPairs, TraceRuleDAO traceRuleDAO) {
		_refactorPairs = refactorPairs;
		_trDAO = traceRuleDAO;
	}

	// TROperand

	@Override
	public TRObject caseTROperand(TROperand object) {
		// Operands are rewritten only when they parse to an IEC1131 link, and are stored back as
		// the link's string form.
		if (object.getOperand() != null && !object.getOperand().isEmpty()) {
			Link opLink = new Link(object.getOperand());
			if (opLink.getDomain() != null && opLink.getDomain().equals(Link.Domain.IEC1131)) {
				Link result = this.needsRefactor(opLink);
				// Writes through the DAO only when some pair changed the link, so unchanged
				// operands cause no update.
				if (!result.equals(opLink)) {
					_trDAO.setTROperandValue(object, result.toString());
				}
			}
		}
		return object;
	}

	// TRVariable

	@Override
	public TRObject caseTRVariable(TRVariable object) {
		// A null variable link is left untouched.
		if (object.getVarLink() != null) {
			Link result = this.needsRefactor(object.getVarLink());
			if (!result.equals(object.getVarLink())) {
				_trDAO.setTRVariableLink(object, result);
			}
		}
		return object;
	}

	/**
	 * Applies every matching old/new pair to the link and returns the result.
	 * 
	 * @param currentLink
	 *            - {@link Link}
	 * @return {@link Link}
	 */
	private Link needsRefactor(Link currentLink) {
		// Pairs are applied in list order, each to the result of the previous one, so a later pair
		// can match text produced by an earlier one. With no matching pair the input link is
		// returned unchanged.
		for (OldNewPair pair : _refactorPairs) {
			Link oldLink = pair.getOldLink();
			Link newLink = pair.getNewLink();
			if (currentLink.contains(oldLink)) {
				currentLink = currentLink.replace(oldLink, newLink);
			}
		}
		return currentLink;

	}

}
