package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Visits each variable node's children in reverse order.
public class ReversedDepthFirstAdapter extends AnalysisAdapter {

	/**
	 * When set, the remaining children are no longer visited.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * Runs after the children of an ADwordVariable, even when _stopVisiting cut them short.
	 * Forwarding to defaultOut lets a subclass that overrides only defaultOut still see this node.
	 */
	public void outADwordVariable(ADwordVariable node) {
		defaultOut(node);
	}

	/**
	 * Children are visited in this order: extensionOf, extensible, the extensions last to first,
	 * locationPrefix, initialValue, then the variable names last to first. Each child visit tests
	 * _stopVisiting first. A visitor that sets the flag while handling one child therefore skips
	 * every later sibling here. This class never clears the flag, so it also skips the children of
	 * every node visited afterwards. The in and out hooks still run whatever the flag says.
	 */
	@Override
	public void caseADwordVariable(ADwordVariable node) {
		// The in hook runs even when _stopVisiting is already set, so every in call is matched by
		// an out call.
		inADwordVariable(node);
		// Absent optional children are null and are skipped. The flag is tested again for each
		// child because the previous apply may have set it.
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			// A copy is reversed rather than the node's own list, so the tree keeps its order. For
			// example, extensions [a, b, c] are visited c, b, a while the node still holds [a, b,
			// c]. An empty list visits nothing.
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				// Tested before each element, so a stop raised while visiting c also skips b and
				// a.
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		// Reached only after the extensions loop has ended or broken off; the flag may have
		// changed inside it.
		if (node.getLocationPrefix() != null && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			// The names follow the same rule as the extensions: for names [x, y] the visitor sees
			// y before x.
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		// Called whether or not the children were cut short.
		outADwordVariable(node);
	}

	/**
	 * The in/out hooks for each variable type forward to defaultIn/defaultOut, as for
	 * ADwordVariable.
	 */
	public void inALwordVariable(ALwordVariable node) {
		defaultIn(node);
	}

	public void outALwordVariable(ALwordVariable node) {
		defaultOut(node);
	}

	/**
	 * Same order and stop rules as caseADwordVariable. A change to one variant must be made in all
	 * of them, or the variable types will be walked differently.
	 */
	@Override
	public void caseALwordVariable(ALwordVariable node) {
		inALwordVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALwordVariable(node);
	}

	public void inAIntVariable(AIntVariable node) {
		defaultIn(node);
	}

	public void outAIntVariable(AIntVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable: extensions and names last to first, each child gated
	 * by _stopVisiting.
	 */
	@Override
	public void caseAIntVariable(AIntVariable node) {
		inAIntVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAIntVariable(node);
	}

	public void inASintVariable(ASintVariable node) {
		defaultIn(node);
	}

	public void outASintVariable(ASintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the in and out hooks run even when every child is
	 * skipped.
	 */
	@Override
	public void caseASintVariable(ASintVariable node) {
		inASintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outASintVariable(node);
	}

	public void inADintVariable(ADintVariable node) {
		defaultIn(node);
	}

	public void outADintVariable(ADintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; null optional children and empty lists are passed
	 * over.
	 */
	@Override
	public void caseADintVariable(ADintVariable node) {
		inADintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outADintVariable(node);
	}

	public void inALintVariable(ALintVariable node) {
		defaultIn(node);
	}

	public void outALintVariable(ALintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the lists are reversed on copies, never on the node.
	 */
	@Override
	public void caseALintVariable(ALintVariable node) {
		inALintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALintVariable(node);
	}

	public void inAUsintVariable(AUsintVariable node) {
		defaultIn(node);
	}

	public void outAUsintVariable(AUsintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable: extensions and names last to first, each child gated
	 * by _stopVisiting.
	 */
	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		inAUsintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUsintVariable(node);
	}

	public void inAUintVariable(AUintVariable node) {
		defaultIn(node);
	}

	public void outAUintVariable(AUintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; a stop set inside any child skips the remaining
	 * children.
	 */
	@Override
	public void caseAUintVariable(AUintVariable node) {
		inAUintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUintVariable(node);
	}

	public void inAUdintVariable(AUdintVariable node) {
		defaultIn(node);
	}

	public void outAUdintVariable(AUdintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the in and out hooks run even when every child is
	 * skipped.
	 */
	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		inAUdintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUdintVariable(node);
	}

	public void inAUlintVariable(AUlintVariable node) {
		defaultIn(node);
	}

	public void outAUlintVariable(AUlintVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; null optional children and empty lists are passed
	 * over.
	 */
	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		inAUlintVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAUlintVariable(node);
	}

	public void inARealVariable(ARealVariable node) {
		defaultIn(node);
	}

	public void outARealVariable(ARealVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the lists are reversed on copies, never on the node.
	 */
	@Override
	public void caseARealVariable(ARealVariable node) {
		inARealVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outARealVariable(node);
	}

	public void inALrealVariable(ALrealVariable node) {
		defaultIn(node);
	}

	public void outALrealVariable(ALrealVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable: extensions and names last to first, each child gated
	 * by _stopVisiting.
	 */
	@Override
	public void caseALrealVariable(ALrealVariable node) {
		inALrealVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALrealVariable(node);
	}

	public void inAFixedVariable(AFixedVariable node) {
		defaultIn(node);
	}

	public void outAFixedVariable(AFixedVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; a stop set inside any child skips the remaining
	 * children.
	 */
	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		inAFixedVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outAFixedVariable(node);
	}

	public void inALfixedVariable(ALfixedVariable node) {
		defaultIn(node);
	}

	public void outALfixedVariable(ALfixedVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the in and out hooks run even when every child is
	 * skipped.
	 */
	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		inALfixedVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outALfixedVariable(node);
	}

	public void inADateVariable(ADateVariable node) {
		defaultIn(node);
	}

	public void outADateVariable(ADateVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; null optional children and empty lists are passed
	 * over.
	 */
	@Override
	public void caseADateVariable(ADateVariable node) {
		inADateVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outADateVariable(node);
	}

	public void inATodVariable(ATodVariable node) {
		defaultIn(node);
	}

	public void outATodVariable(ATodVariable node) {
		defaultOut(node);
	}

	/**
	 * Same traversal as caseADwordVariable; the lists are reversed on copies, never on the node.
	 */
	@Override
	public void caseATodVariable(ATodVariable node) {
		inATodVariable(node);
		if (node.getExtensionOf() != null && !_stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		if (node.getExtensible() != null && !_stopVisiting) {
			node.getExtensible().apply(this);
		}
		{
			List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
			Collections.reverse(copy);
			for (PExtension e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		if (node.getLocationPrefix() != null  && !_stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getInitialValue() != null && !_stopVisiting) {
			node.getInitialValue().apply(this);
		}
		{
			List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
			Collections.reverse(copy);
			for (TTkIdentifier e : copy) {
				if (_stopVisiting) {
					break;	
				}
				e.apply(this);
			}
		}
		outATodVariable(node);
	}

	/**
	 * Forwards to the default hook like the other variable types, so a subclass overriding only
	 * defaultIn also sees these nodes.
	 */
	public void inADateAndTimeVariable(ADateAndTimeVariable node) {
		defaultIn(node);
	}

	public void outADateAndTimeVariable(ADateAndTimeVariable node) {
		defaultOut(node);
	}

}
