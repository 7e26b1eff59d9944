package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Visitor that walks safe variable declaration nodes depth first but visits each node's children
 * in reverse order, including the entries of child lists. Subclasses override the per-type in and
 * out hooks, or defaultIn and defaultOut, and may set _stopVisiting to cut the walk short.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter {

	/**
	 * Once true, every case method skips all children not yet visited, but out hooks still run for
	 * nodes already entered, so in and out calls stay paired. Nothing in this class resets it, so
	 * an instance stays stopped unless a subclass clears it.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * Child order for every case method here: extensionOf, extensible, extensions last to first,
	 * location prefix, initial value, then variable names last to first. A subclass that expects,
	 * say, the initial value before the names depends on this order.
	 */
	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		// The in hook runs even when _stopVisiting is already set, so each node that is reached
		// gets both its in and out call.
		inASafeIntVariable(node);

		// The flag is read before each child, not inside it. A child that sets the flag still
		// finishes its own subtree under the same checks, and only the remaining siblings are
		// skipped.
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		// Reversing a copy leaves the node's own list in its parsed order. It also lets a hook
		// change that list while the loop runs without breaking iteration. The copy constructor
		// throws NullPointerException if the getter returns null; an empty list visits nothing.
		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		// With extensions e1, e2, e3 the visits go e3, e2, e1.
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		// With names a, b, c in one declaration, c is visited first and a last.
		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		// Runs even when the walk was stopped, closing the in call made at entry.
		outASafeIntVariable(node);
	}

	/**
	 * Hook before a SINT declaration's children; the default forwards to defaultIn, so one
	 * override there covers every node type.
	 */
	public void inASafeSintVariable(ASafeSintVariable node) {
		defaultIn(node);
	}

	/**
	 * Hook after the children, forwarded to defaultOut; it still runs when the walk was stopped.
	 */
	public void outASafeSintVariable(ASafeSintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same child order and stop checks as the INT case, including reversed copies of both lists.
	 */
	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		inASafeSintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		outASafeSintVariable(node);
	}

	public void inASafeDintVariable(ASafeDintVariable node) {
		defaultIn(node);
	}

	public void outASafeDintVariable(ASafeDintVariable node) {
		defaultOut(node);
	}

	/**
	 * DINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		inASafeDintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeDintVariable(node);
	}

	public void inASafeLintVariable(ASafeLintVariable node) {
		defaultIn(node);
	}

	public void outASafeLintVariable(ASafeLintVariable node) {
		defaultOut(node);
	}

	/**
	 * LINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		inASafeLintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeLintVariable(node);
	}

	public void inASafeUsintVariable(ASafeUsintVariable node) {
		defaultIn(node);
	}

	public void outASafeUsintVariable(ASafeUsintVariable node) {
		defaultOut(node);
	}

	/**
	 * USINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		inASafeUsintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUsintVariable(node);
	}

	public void inASafeUintVariable(ASafeUintVariable node) {
		defaultIn(node);
	}

	public void outASafeUintVariable(ASafeUintVariable node) {
		defaultOut(node);
	}

	/**
	 * UINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		inASafeUintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUintVariable(node);
	}

	public void inASafeUdintVariable(ASafeUdintVariable node) {
		defaultIn(node);
	}

	public void outASafeUdintVariable(ASafeUdintVariable node) {
		defaultOut(node);
	}

	/**
	 * UDINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		inASafeUdintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUdintVariable(node);
	}

	public void inASafeUlintVariable(ASafeUlintVariable node) {
		defaultIn(node);
	}

	public void outASafeUlintVariable(ASafeUlintVariable node) {
		defaultOut(node);
	}

	/**
	 * ULINT declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		inASafeUlintVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeUlintVariable(node);
	}

	public void inASafeFixedVariable(ASafeFixedVariable node) {
		defaultIn(node);
	}

	public void outASafeFixedVariable(ASafeFixedVariable node) {
		defaultOut(node);
	}

	/**
	 * FIXED declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		inASafeFixedVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeFixedVariable(node);
	}

	public void inASafeLfixedVariable(ASafeLfixedVariable node) {
		defaultIn(node);
	}

	public void outASafeLfixedVariable(ASafeLfixedVariable node) {
		defaultOut(node);
	}

	/**
	 * LFIXED declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		inASafeLfixedVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeLfixedVariable(node);
	}

	public void inASafeRealVariable(ASafeRealVariable node) {
		defaultIn(node);
	}

	public void outASafeRealVariable(ASafeRealVariable node) {
		defaultOut(node);
	}

	/**
	 * REAL declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		inASafeRealVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeRealVariable(node);
	}

	public void inASafeLrealVariable(ASafeLrealVariable node) {
		defaultIn(node);
	}

	public void outASafeLrealVariable(ASafeLrealVariable node) {
		defaultOut(node);
	}

	/**
	 * LREAL declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		inASafeLrealVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeLrealVariable(node);
	}

	public void inASafeDateVariable(ASafeDateVariable node) {
		defaultIn(node);
	}

	public void outASafeDateVariable(ASafeDateVariable node) {
		defaultOut(node);
	}

	/**
	 * DATE declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		inASafeDateVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeDateVariable(node);
	}

	public void inASafeTodVariable(ASafeTodVariable node) {
		defaultIn(node);
	}

	public void outASafeTodVariable(ASafeTodVariable node) {
		defaultOut(node);
	}

	/**
	 * TOD declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		inASafeTodVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}

		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		outASafeTodVariable(node);
	}

	public void inASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		defaultIn(node);
	}

	public void outASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		defaultOut(node);
	}

	/**
	 * DATE_AND_TIME declarations: same child order and stop checks as the INT case.
	 */
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		inASafeDateAndTimeVariable(node);

		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}

		List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
		Collections.reverse(copy);
		for (PExtension e : copy) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		List<TTkIdentifier> copy1 = new ArrayList<TTkIdentifier>(node.getVarNames());
		Collections.reverse(copy1);
		for (TTkIdentifier e : copy1) {
			if (_stopVisiting) {
				break;
			}
			e.apply(this);
		}

		outASafeDateAndTimeVariable(node);
	}

	public void inASafeTimeVariable(ASafeTimeVariable node) {
		defaultIn(node);
	}

	public void outASafeTimeVariable(ASafeTimeVariable node) {
		defaultOut(node);
	}

}
