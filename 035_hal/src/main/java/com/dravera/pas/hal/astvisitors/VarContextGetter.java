/*
 * Classifies a declaration block by which case method the block node hits: each case sets the
 * context and, for blocks that carry a qualifier, appends the matching qualifier to a list.
 * Because it extends AnalysisAdapter, only the node applied to is examined. The context is
 * overwritten, but qualifiers accumulate across applications. The node-based predicates read a
 * variable's location, extension or parent and do not depend on the state set by applying.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ARetainPersistentVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARetainVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells in which kind of declaration block a variable is declared. Apply it to the block, that is
 * to the parent of the variable's declaration (<code>var.parent().apply(getter)</code>); the
 * getter does not walk further. Call {@link #reset()} before applying it to the next block.
 */
public class VarContextGetter extends AnalysisAdapter {

	/**
	 * The kinds of declaration blocks.
	 */
	public enum VariableContext {
		INPUT_VAR("VAR_INPUT"),
		OUTPUT_VAR("VAR_OUTPUT"),
		IN_OUT_VAR("VAR_IN_OUT"),
		LOCAL_VAR("VAR"),
		TEMP_VAR("VAR_TEMP"),
		GLOBAL_VAR("VAR_GLOBAL"),
		EXTERNAL_VAR("VAR_EXTERNAL"),
		FUNC_RET_VAR("RETURN");

		private final String _keyword;

		private VariableContext(String keyword) {
			_keyword = keyword;
		}

		/** The keyword of the declaration block. */
		public String getKeyword() {
			return _keyword;
		}
	}

	/**
	 * The qualifiers a declaration block may carry, with the keywords written for them.
	 */
	public enum VariableQualifier {
		CONSTANT("CONSTANT"),
		RETAIN("RETAIN"),
		/**
		 * RETAIN_PERSISTENT is a qualifier of its own, yet isRetainPersistentVariable is true for
		 * it and for plain RETAIN alike.
		 */
		RETAIN_PERSISTENT("RETAIN PERSISTENT");

		private final String _keyword;

		private VariableQualifier(String keyword) {
			_keyword = keyword;
		}

		public String getKeyword() {
			return _keyword;
		}
	}

	private VariableContext _context;
	/**
	 * A list, not a set: applying the getter to two CONSTANT blocks without a reset lists CONSTANT
	 * twice; the is-methods only test membership, so they give the same answer.
	 */
	private final List<VariableQualifier> _qualifiers = new ArrayList<VariableQualifier>();

	public void reset() {
		_context = null;
		_qualifiers.clear();
	}

	/**
	 * The context of the block applied to, null when it was no declaration block.
	 */
	public VariableContext getVariableContext() {
		return _context;
	}

	/**
	 * The qualifiers of the block applied to, in the order written.
	 */
	public List<VariableQualifier> getQualifiers() {
		return _qualifiers;
	}

	/**
	 * The three context tests compare against the last context set, so they are false before any
	 * block is applied and after reset.
	 */
	public boolean isTempVariable() {
		return _context == VariableContext.TEMP_VAR;
	}

	public boolean isInOutVariable() {
		return _context == VariableContext.IN_OUT_VAR;
	}

	public boolean isExternalVariable() {
		return _context == VariableContext.EXTERNAL_VAR;
	}

	public boolean isConstantVariable() {
		return _qualifiers.contains(VariableQualifier.CONSTANT);
	}

	public boolean isRetainPersistentVariable() {
		// True for RETAIN as well as for RETAIN PERSISTENT, so this method cannot tell the two
		// apart; getQualifiers keeps them distinct.
		return _qualifiers.contains(VariableQualifier.RETAIN) || _qualifiers.contains(VariableQualifier.RETAIN_PERSISTENT);
	}

	/**
	 * True for a variable declared with a location (AT %I..., AT %Q...).
	 */
	public boolean isLocatedVariable(Node node) {
		// These node-based tests read the variable itself, so they work without applying the
		// getter; any node that is not a PVariable gives false.
		return node instanceof PVariable && ((PVariable) node).getLocationPrefix() != null;
	}

	public boolean isLocatedInputVariable(Node node) {
		// A location prefix of another kind makes both this test and the output test false, while
		// isLocatedVariable is still true.
		return node instanceof PVariable && ((PVariable) node).getLocationPrefix() instanceof AInputLocationPrefix;
	}

	public boolean isLocatedOutputVariable(Node node) {
		return node instanceof PVariable && ((PVariable) node).getLocationPrefix() instanceof AOutputLocationPrefix;
	}

	/**
	 * True for a variable that extends another one (declared as an extension of a variable).
	 */
	public boolean isExtensionVariable(Node node) {
		return node instanceof PVariable && ((PVariable) node).getExtensionOf() != null;
	}

	/**
	 * True for a variable that carries extensions.
	 */
	public boolean isExtendedVariable(Node node) {
		// A non-null but empty extension list counts as not extended.
		return node instanceof PVariable && ((PVariable) node).getExtension() != null
				&& !((PVariable) node).getExtension().isEmpty();
	}

	public boolean isInputInterface(PVariable variable) {
		// Judged from the parent block alone, not from the getter's state.
		return variable.parent() instanceof AInputVariables;
	}

	public boolean isOutputInterface(PVariable variable) {
		return variable.parent() instanceof AOutputVariables;
	}

	/**
	 * True for a variable of the interface of its POU: an input, output or in-out variable.
	 */
	public boolean isInterfaceVariable(PVariable variable) {
		// In-out variables count here through their AIOVariables parent; temporaries, locals,
		// globals and externals do not.
		return isInputInterface(variable) || isOutputInterface(variable) || variable.parent() instanceof AIOVariables;
	}

	/**
	 * True for a variable of the interface of a function block.
	 */
	public boolean isInterfaceVariableFB(PVariable variable) {
		if (!isInterfaceVariable(variable)) {
			return false;
		}
		Node node = variable.parent();
		// Climbs parents until it reaches a function block node or the root; an interface variable
		// of a program or a function reaches null and gives false.
		while (node != null && !(node instanceof AFunctionblockPou)) {
			node = node.parent();
		}
		return node != null;
	}

	private void setContext(VariableContext context, PVarQualifier qualifier) {
		// The context is replaced each time, while a qualifier is appended; a null or unrecognised
		// qualifier adds nothing.
		_context = context;
		if (qualifier instanceof AConstantVarQualifier) {
			_qualifiers.add(VariableQualifier.CONSTANT);
		} else if (qualifier instanceof ARetainVarQualifier) {
			_qualifiers.add(VariableQualifier.RETAIN);
		} else if (qualifier instanceof ARetainPersistentVarQualifier) {
			_qualifiers.add(VariableQualifier.RETAIN_PERSISTENT);
		}
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		setContext(VariableContext.INPUT_VAR, node.getVarQualifier());
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		setContext(VariableContext.OUTPUT_VAR, node.getVarQualifier());
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		// In-out and temporary blocks pass null, so they never add a qualifier.
		setContext(VariableContext.IN_OUT_VAR, null);
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		setContext(VariableContext.LOCAL_VAR, node.getVarQualifier());
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		setContext(VariableContext.TEMP_VAR, null);
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		setContext(VariableContext.GLOBAL_VAR, node.getVarQualifier());
	}

	@Override
	public void caseAGlobalVarSection(AGlobalVarSection node) {
		// A global var section is handled without a qualifier, unlike a VAR_GLOBAL variables
		// block.
		setContext(VariableContext.GLOBAL_VAR, null);
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		setContext(VariableContext.EXTERNAL_VAR, node.getVarQualifier());
	}

	/**
	 * The function's section is the parent of its return variable.
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		setContext(VariableContext.FUNC_RET_VAR, null);
	}
}
