package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Walks the syntax tree depth first, visiting the children of each node in turn.
 * Visiting stops early once _stopVisiting is set.
 */
public class DepthFirstAdapter extends AnalysisAdapter {
	/**
	 * Once a hook sets this to true, each case method below skips its remaining children but still
	 * calls its out hook. Out hooks therefore keep firing for every node already entered while the
	 * recursion unwinds. This class never clears the flag, so it stays set for the rest of the
	 * walk unless a subclass resets it.
	 */
	protected boolean _stopVisiting;

	/**
	 * Runs after all visited children of a string variable; calls defaultOut unless overridden.
	 */
	public void outAStringVariable(AStringVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		// The in hook always runs; the stop flag only guards the children that follow it.
		this.inAStringVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			// Names are visited from an array copy of the list, so a hook that adds to or removes
			// from the name list during the walk does not upset this loop. The flag is rechecked
			// before each name. A null or empty list is skipped without visiting anything.
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		// An absent optional child is null and is skipped. For a string variable the children are
		// visited in this order: names, length, initial value, location prefix, extensions,
		// extensible, extension of.
		if (node.getLength() != null && ! _stopVisiting) {
			node.getLength().apply(this);
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		// The size check ignores the stop flag; the loop condition tests it before each extension,
		// so none is visited once the flag is set.
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// The out hook runs even when the stop flag cut the children short, so it may see a string
		// variable whose later children were never visited.
		this.outAStringVariable(node);
	}

	/**
	 * Runs before any child of a wide string variable; calls defaultIn unless overridden.
	 */
	public void inAWideStringVariable(AWideStringVariable node) {
		defaultIn(node);
	}

	public void outAWideStringVariable(AWideStringVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		// Same child order and stop rules as a string variable, including the length child.
		this.inAWideStringVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getLength() != null && ! _stopVisiting) {
			node.getLength().apply(this);
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Called whether or not the stop flag ended the children early.
		this.outAWideStringVariable(node);
	}

	/**
	 * Runs before any child of a rising edge variable; calls defaultIn unless overridden.
	 */
	public void inAREdgeVariable(AREdgeVariable node) {
		defaultIn(node);
	}

	public void outAREdgeVariable(AREdgeVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		// Edge variables carry neither a length nor an initial value, so the walk goes straight
		// from the names to the location prefix.
		this.inAREdgeVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Called whether or not the stop flag ended the children early.
		this.outAREdgeVariable(node);
	}

	/**
	 * Runs before any child of a falling edge variable; calls defaultIn unless overridden.
	 */
	public void inAFEdgeVariable(AFEdgeVariable node) {
		defaultIn(node);
	}

	public void outAFEdgeVariable(AFEdgeVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		// Same order and stop rules as a rising edge variable: names, location prefix, extensions,
		// extensible, extension of.
		this.inAFEdgeVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outAFEdgeVariable(node);
	}

	/**
	 * Runs before any child of a safe BOOL variable; calls defaultIn unless overridden.
	 */
	public void inASafeBoolVariable(ASafeBoolVariable node) {
		defaultIn(node);
	}

	public void outASafeBoolVariable(ASafeBoolVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		// Safe variables have no length child. The order is names, initial value, location prefix,
		// extensions, extensible, extension of. The other safe cases below follow the same order.
		this.inASafeBoolVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Called whether or not the stop flag ended the children early.
		this.outASafeBoolVariable(node);
	}

	public void inASafeByteVariable(ASafeByteVariable node) {
		defaultIn(node);
	}

	public void outASafeByteVariable(ASafeByteVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeByteVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeByteVariable(node);
	}

	public void inASafeWordVariable(ASafeWordVariable node) {
		defaultIn(node);
	}

	public void outASafeWordVariable(ASafeWordVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeWordVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeWordVariable(node);
	}

	public void inASafeDwordVariable(ASafeDwordVariable node) {
		defaultIn(node);
	}

	public void outASafeDwordVariable(ASafeDwordVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeDwordVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeDwordVariable(node);
	}

	public void inASafeLwordVariable(ASafeLwordVariable node) {
		defaultIn(node);
	}

	public void outASafeLwordVariable(ASafeLwordVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeLwordVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeLwordVariable(node);
	}

	public void inASafeIntVariable(ASafeIntVariable node) {
		defaultIn(node);
	}

	public void outASafeIntVariable(ASafeIntVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeIntVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeIntVariable(node);
	}

	public void inASafeSintVariable(ASafeSintVariable node) {
		defaultIn(node);
	}

	public void outASafeSintVariable(ASafeSintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeSintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeSintVariable(node);
	}

	public void inASafeDintVariable(ASafeDintVariable node) {
		defaultIn(node);
	}

	public void outASafeDintVariable(ASafeDintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeDintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeDintVariable(node);
	}

	public void inASafeLintVariable(ASafeLintVariable node) {
		defaultIn(node);
	}

	public void outASafeLintVariable(ASafeLintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeLintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		this.outASafeLintVariable(node);
	}

	public void inASafeUsintVariable(ASafeUsintVariable node) {
		defaultIn(node);
	}

	public void outASafeUsintVariable(ASafeUsintVariable node) {
		defaultOut(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		// Same order and stop rules as a safe BOOL variable.
		this.inASafeUsintVariable(node);
		if (node.getVarNames() != null && node.getVarNames().size() > 0) {
			TTkIdentifier temp[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getInitialValue() != null && ! _stopVisiting) {
			node.getInitialValue().apply(this);
		}
		if (node.getLocationPrefix() != null && ! _stopVisiting) {
			node.getLocationPrefix().apply(this);
		}
		if (node.getExtension() != null && node.getExtension().size() > 0) {
			PExtension temp[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
			for (int i = 0; i < temp.length && ! _stopVisiting; i++) {
				temp[i].apply(this);
			}
		}
		if (node.getExtensible() != null && ! _stopVisiting) {
			node.getExtensible().apply(this);
		}
		if (node.getExtensionOf() != null && ! _stopVisiting) {
			node.getExtensionOf().apply(this);
		}
		// Like every out hook here, called even after the stop flag cut the children short.
		this.outASafeUsintVariable(node);
	}

}
