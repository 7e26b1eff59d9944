package com.dravera.pas.tracing.model.visitors;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

import java.util.ArrayList;
import java.util.Collection;

/**
 * TRObjectCollector collects all TRVariables or TROperands in the model that
 * contain the supplied link. <br>
 * Instantiate this class to use {@link TRModelObjectIterator} collect all
 * matching objects.
 */
public class TRObjectCollector extends TRModelSwitch<TRObject> {

	private final Link _link;
	private Collection<TRObject> _matchedObjects = new ArrayList<>();

	/**
	 * Constructor for TRObjectCollector.
	 * 
	 * @param link
	 *            - Link of the Data stream for which all matching TRVariables or
	 *            TROperands are to be found.
	 * 
	 */
	public TRObjectCollector(Link link) {
		_link = link;
	}

	/**
	 * A non-empty operand string is parsed as a Link and kept if it contains the searched link;
	 * null or empty operands are ignored.
	 */
	@Override
	public TRObject caseTROperand(TROperand object) {
		String op = object.getOperand();
		if (op != null && !op.isEmpty()) {
			Link op1Link = new Link(op);
			if (op1Link.contains(_link)) {
				_matchedObjects.add(object);
			}
		}
		return object;
	}

	@Override
	public TRObject caseTRVariable(TRVariable object) {
		// Variables without a link never match.
		if (object.getVarLink() != null && object.getVarLink().contains(_link)) {
			_matchedObjects.add(object);
		}
		return object;
	}

	/**
	 * Returns the live list, which keeps growing if the collector visits more objects.
	 */
	public Collection<TRObject> getMatchedObjects() {
		return _matchedObjects;
	}

}
