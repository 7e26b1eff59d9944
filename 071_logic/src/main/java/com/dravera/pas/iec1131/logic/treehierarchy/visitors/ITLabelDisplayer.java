/*
 * Builds the display text for one node of the instance tree by dispatching on the kind of
 * parse-tree node that defines it. A caller creates an ITLabelDisplayer around an
 * IEC1131InstanceTreeNode, uses it as the visitor for an AST node so the matching case method
 * runs, and then reads the text with geLabel. Most cases read the name and type name from the
 * stored instance node rather than from the visited AST node, so the AST node's class mainly
 * selects the format. Variables and types get "name : type", programs and function blocks get the
 * type name alone, array elements get an index list and type, and aspects get a fixed folder text.
 * All text goes into one StringBuilder shared across calls, and reset sets that builder to null,
 * so the instance builds no further label after it.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeArrayNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.visitors.PITPasProjectViaInnerNodeModelAncestorFinder;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Optional;

/**
 * One visitor instance serves one instance-tree node: the node is fixed at construction and the
 * label accumulates in a single buffer. Using the same instance on a second AST node therefore
 * appends the second label directly after the first, with no separator between them.
 */
public class ITLabelDisplayer extends AnalysisAdapter {

	/**
	 * Brackets and comma frame the index list of array elements, as in "[2,5]"; COLON carries its
	 * own surrounding spaces so joined labels read "Motor1 : BOOL" without further padding.
	 */
	private static final String RSB = "]";        //$NON-NLS-1$
	private static final String COMMA = ",";      //$NON-NLS-1$
	/**
	 * SPACE separates the ordinary variable label from the edge keyword in the two edge cases.
	 */
	private static final String SPACE = " ";      //$NON-NLS-1$
	private static final String LSB = "[";        //$NON-NLS-1$
	private final static String COLON = " : ";    //$NON-NLS-1$

	/**
	 * Output buffer appended to by every case method that runs and never emptied between calls;
	 * reset replaces it with null rather than clearing it.
	 */
	private StringBuilder _label = new StringBuilder();

	/**
	 * Instance node whose getName and getTypeName supply the text for most cases; isNameMangledPou
	 * and caseAArrayType also inspect the object its getNode returns.
	 */
	private IEC1131InstanceTreeNode _pitNode;

	/**
	 * Binds the visitor to one instance node for its whole life; there is no setter, so labelling
	 * a different node needs a new ITLabelDisplayer.
	 */
	public ITLabelDisplayer(IEC1131InstanceTreeNode argNode) {
		_pitNode = argNode;
	}

	/**
	 * Drops the buffer by assigning null instead of emptying it, so after this call neither a case
	 * method nor geLabel can run on this instance; a fresh instance is needed for a new label.
	 */
	public void reset() {
		_label = null;
	}

	/**
	 * Returns the text built so far, or an empty string if no case appended anything. It throws
	 * NullPointerException once reset has set the buffer to null.
	 */
	public String geLabel() {
		// toString copies the buffer's current contents, so text appended later does not change a
		// string already returned.
		return _label.toString();
	}

	/**
	 * Function block and program declarations both go through setLabelForPOU, so both show only
	 * the instance node's type name.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		this.setLabelForPOU(node);
	}

	/**
	 * Always writes name, separator and type name in that order; unlike getLabelForVariable it
	 * does not test the type name for null, and StringBuilder.append writes a null String as the
	 * four characters null.
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		_label.append(_pitNode.getName());
		_label.append(COLON);
		_label.append(_pitNode.getTypeName());
	}

	/**
	 * Aspect nodes get a fixed text taken from ResourceMessages; the instance node is not read at
	 * all in this case.
	 */
	@Override
	public void caseAAspect(AAspect node) {
		_label.append(ResourceMessages.POUS_FOLDER);
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		// Global variable containers are labelled by the instance node's name alone.
		_label.append(_pitNode.getName());
	}

	/**
	 * Same format as caseAFunctionblockPou: the type name with no instance name.
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		this.setLabelForPOU(node);
	}

	/**
	 * Shared formatter behind most cases: appends the instance name, then the separator and type
	 * name only when the type name is non-null. For name Motor1 and type BOOL it yields "Motor1 :
	 * BOOL"; with a null type name it yields just "Motor1", with no dangling separator. Both parts
	 * come from _pitNode.
	 */
	private void getLabelForVariable(TextNode textnode) {
		_label.append(_pitNode.getName());
		if (null != _pitNode.getTypeName()) {
			_label.append(COLON);
			_label.append(_pitNode.getTypeName());
		}
	}

	/**
	 * Writes the type name alone, with no instance name or separator; a null type name would be
	 * appended as the text null.
	 */
	private void setLabelForPOU(TextNode node) {
		_label.append(_pitNode.getTypeName());
	}

	/**
	 * Each plain-variable case in this run delegates to getLabelForVariable, so all of them render
	 * as "name : type", or as "name" alone when the type name is null.
	 */
	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseABoolVariable(ABoolVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * An array variable declaration shows "name : type" like any other variable; the per-element
	 * "[i,j] : type" format comes from caseAArrayType instead.
	 */
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * Edge-triggered variables get the ordinary label followed by a space and the keyword, e.g.
	 * "Start : BOOL F_EDGE"; with a null type name the result is "Start F_EDGE".
	 */
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		this.getLabelForVariable(node);
		_label.append(SPACE);
		_label.append("F_EDGE"); //$NON-NLS-1$
	}

	/**
	 * Same construction as the falling-edge case but with the R_EDGE keyword, e.g. "Stop : BOOL
	 * R_EDGE".
	 */
	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		this.getLabelForVariable(node);
		_label.append(SPACE);
		_label.append("R_EDGE"); //$NON-NLS-1$
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * Enumerated variables show the type name the instance node reports, not any of the
	 * enumeration's values.
	 */
	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * Instances of user-defined types normally show "name : type". When isNameMangledPou reports
	 * that the type is a POU found in a library but not in the project, the type part is left out
	 * and only the instance name is shown, e.g. "Block1" instead of "Block1 : MyBlock".
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// The library check runs before any text is written and costs an ancestor walk and a
		// library lookup for every user-defined variable that is labelled.
		if (isNameMangledPou(_pitNode)) {
			_label.append(_pitNode.getName());
		} else {
			this.getLabelForVariable(node);
		}
	}

	/**
	 * Returns true only when every guard holds: the instance node has a backing node, its AST node
	 * is an AUserDefinedVariable whose user type has a name, the AST node has an AstController, an
	 * enclosing project is found, a library manager adapter exists for it, the project has no POU
	 * of that type name, and a library does. Any missing piece falls through to false, which keeps
	 * the ordinary "name : type" label.
	 */
	private boolean isNameMangledPou(IEC1131InstanceTreeNode argNode) {
		if (argNode.getNode() != null) {
			// The cast expects getNode to return an ITNode whenever it returns non-null.
			ITNode node = (ITNode) argNode.getNode();
			if ((TextNode) node.getASTNode() != null) {
				TextNode astNode = (TextNode) node.getASTNode();
				// The conditions are evaluated left to right and short-circuit, so each getter
				// runs only on a non-null result from the one before. The AST node examined is the
				// one stored behind the instance node, not the node the visitor was dispatched on.
				if (astNode instanceof AUserDefinedVariable && ((AUserDefinedVariable) astNode).getUserType() != null && ((AUserDefinedVariable) astNode).getUserType().getName() != null && (AstController) astNode.getAstControllerFor() != null) {
					// getText gives the type name as it appears in the parse tree; it is passed as
					// is to both hasPou and isPOUInLib below.
					String typeName = ((AUserDefinedVariable) astNode).getUserType().getName().getText();

					// If the type is not a POU defined in the current project
					// but a POU with this name is available in the libraries,
					// only the instance name is used as label
					PITPasProjectViaInnerNodeModelAncestorFinder projectFinder = new PITPasProjectViaInnerNodeModelAncestorFinder();
					// applyUp visits the instance node's ancestors with the finder, which records
					// the enclosing project if it meets one; this walk repeats on every call, once
					// per label built.
					argNode.applyUp(projectFinder);
					Optional<IPasProject> project = projectFinder.getPasProjectOpt();

					if (project.isPresent()) {
						// The adapter is looked up per Eclipse project through the default
						// factory; a null adapter also ends in false.
						LibraryManagerAdapter libraryManagerAdapter = LibraryManagerAdapterFactory.getDefault().getAdapter(project.get().getEclipseProject());

						if (libraryManagerAdapter != null) {
							// A POU of this name inside the project keeps the full label even if a
							// library also provides one; only a library-only POU selects the short
							// form.
							if (!libraryManagerAdapter.hasPou(typeName)) {

								if (libraryManagerAdapter.isPOUInLib(typeName)) {
									return true;
								}
							}
						}
					}
				}
			}
		}

		return false;
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * External variable declarations use exactly the same format as local ones; this wrapper
	 * restricts the accepted argument to PExternalVariable and then delegates.
	 */
	private void getLabelForExternalVariable(PExternalVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * All external-variable cases, including the safe variants further down, route through
	 * getLabelForExternalVariable and so read "name : type".
	 */
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	/**
	 * Unlike caseAUserDefinedVariable, no library check is made here, so external instances of
	 * library POU types still show "name : type".
	 */
	@Override
	public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	/**
	 * Fixed and long-fixed external variables sit here together with their safe variants; all four
	 * format identically.
	 */
	@Override
	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	/**
	 * A user-type node is labelled from the instance node like a variable, so it shows the
	 * instance name before the type name.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		this.getLabelForVariable(node);
	}

	/**
	 * Array elements are recognised by the instance node's backing node being an ITArrayNode; for
	 * those the label is the element's index list and type, such as "[2,5] : INT", with no
	 * instance name. Any other array-typed node falls back to the ordinary variable label.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		if (_pitNode.getNode() instanceof ITArrayNode) {
			// The cast relies on every instance node backed by an ITArrayNode being an
			// IEC1131InstanceTreeArrayNode.
			IEC1131InstanceTreeArrayNode arrayNode = (IEC1131InstanceTreeArrayNode) _pitNode;

			_label.append(LSB);

			// countIndex is 1-based so a comma follows every index except the last: for indices 2
			// and 5, 1 < 2 holds after 2 and a comma is written, then 2 < 2 fails after 5, giving
			// "2,5". An empty index list yields "[]".
			int countIndex = 1;
			for (int index : arrayNode.getIndices()) {
				_label.append(index);

				if (countIndex < arrayNode.getIndices().size()) {
					_label.append(COMMA);
				}
				countIndex++;
			}

			_label.append(RSB);

			// The separator is written unconditionally, so when getType returns null the label
			// ends with the separator, e.g. "[3] : ".
			_label.append(COLON);
			if (_pitNode.getType() != null) {
				_label.append(_pitNode.getTypeName());
			}
		} else {
			this.getLabelForVariable(node);
		}
	}

	/**
	 * The only case that reads the visited AST node: the label is the structure's own type name
	 * from node.getTypeName, with no instance name and no separator.
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		_label.append(node.getTypeName());
	}

	/**
	 * Structure members declared with a simple type take the instance node's name and type name,
	 * like variables.
	 */
	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
		this.getLabelForVariable(node);
	}

	/**
	 * Subrange, enumerated, string and wide-string type nodes in this run all produce "name :
	 * type" from the instance node.
	 */
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAStringType(AStringType node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		this.getLabelForVariable(node);
	}

	/**
	 * Safe variable variants format exactly like their non-safe counterparts; their external forms
	 * go through getLabelForExternalVariable.
	 */
	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * The safe edge cases delegate straight to getLabelForVariable, so their labels carry no
	 * F_EDGE or R_EDGE suffix.
	 */
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		this.getLabelForVariable(node);
	}

	/**
	 * As with the safe falling-edge case, only the ordinary "name : type" text is written here.
	 */
	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		this.getLabelForExternalVariable(node);
	}

	/**
	 * Simple-type nodes funnel through processSimpleType, so they read like variables, e.g.
	 * "Counter : DINT".
	 */
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Single entry point for every simple-type case; a different format for elementary types would
	 * be changed here rather than in each case method.
	 */
	private void processSimpleType(PSimpleType node) {
		this.getLabelForVariable(node);
	}

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Safe simple types share the same path and format as the plain simple types above.
	 */
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Fixed and long-fixed simple types, safe or not, also use processSimpleType and read "name :
	 * type".
	 */
	@Override
	public void caseAFixedSimpleType(AFixedSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALfixedSimpleType(ALfixedSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		processSimpleType(node);
	}
}
