/*
 * Walks a parsed IEC 1131 syntax tree depth first to find the one identifier a caller points at,
 * either by its line and column or, when both are -1, by its text, and records what kind of
 * element it names. Most overridden case methods let the superclass visit the children before or
 * after their own test and then check their name token through isRightNode, so the result fields
 * hold whichever match was written last. A match fills the shared fields nameToken, _type, _name,
 * _node, _userDefType and _scope through the completeChecks overloads, handelUserDefinedVariable
 * and setMatchForDDT, and raises the inherited _stopVisiting flag. After the walk, callers read
 * the getters, or call getSelectedPOU and getLink to turn the match into a POU id or an IEC1131
 * link.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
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
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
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
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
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
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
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
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.logic.utils.VariableScopes;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.LinkedList;

public class IEC1131TypeFromOffsetVisitor extends DepthFirstAdapter{
	/**
	 * Type of the matched element: the declared type of a variable, the POU or array node itself
	 * for a POU match, the resolved type for a type reference, or the keyword node for a simple
	 * type; it stays null when no path has set it.
	 */
	private  IType         _userDefType = null;
	/**
	 * Text of the matched name. Only variable, parameter and structure element matches write it,
	 * so POU, function and type matches leave whatever it held before, which is null on a fresh
	 * instance.
	 */
	private  String 			_name         = null;
	/**
	 * Identifier token of the match. For function calls it is the name in the function's own
	 * declaration section, not the token at the call site; structure element matches do not update
	 * it.
	 */
	private  TTkIdentifier nameToken = null;
	/**
	 * Category of the match. Several paths refine it in steps, e.g. a variable reference is first
	 * VARIABLE, then FUNCTION inside a function section, then POUINSTANCE for a function block
	 * type.
	 */
	private  LogicTypes       _type;
	/**
	 * Target position, compared with getLine and getPos of candidate nodes; line and pos both -1
	 * switch isRightNode to matching by text instead.
	 */
	private  int             line;
	private  int             pos;
	/**
	 * Identifier text to find. It is compared ignoring case: trimmed in the completeChecks
	 * overloads, untrimmed in isRightNode's text mode, and upper-cased in setMatchForDDT.
	 */
	private String           _text;
	/**
	 * Node a caller navigates to: a declaration, a reference, a function section, a call or a type
	 * node, depending on which path matched.
	 */
	private  TextNode 		   _node           	         = null;
    /**
     * Written only by setScope, so external declarations, POU, function and type matches leave it
     * unchanged.
     */
    private  VariableScopes  _scope;
    /**
     * Built once from the constructor's project and used by setMatchForDDT to tell program and
     * function block types and known data type names apart.
     */
    private  AvailableDataTypesGetter _adtg = null;
    /**
     * Project used for the POU lookups in caseAStructureType, caseAArrayType and
     * caseAFormalFuncCallIlOperation.
     */
    private Project _project;
    
    /**
     * To search by name, pass line and pos as -1 with the identifier in text. In position mode
     * text is still needed, because variable matches compare declared names against it before they
     * test the position.
     */
    public IEC1131TypeFromOffsetVisitor(Project proj,int line, int pos, String text)
    {
    	this.line =line;
    	this.pos = pos;
    	this._text=text;
    	_project = proj;
    	// The data type getter reads the AST controller of the given project, so the project must
    	// already be known to AccessHalUtility.
    	_adtg = new AvailableDataTypesGetter(AccessHalUtility.getInstance().getASTController(proj));
    }
    
	// With line and pos both -1 the node is matched by its identifier text instead of its position
	private boolean isRightNode(TextNode node)
	{
		boolean returnVal = false;
		if((line == -1) && (pos == -1))
		{
			// In text mode only TTkIdentifier tokens can match, so callers that pass a whole
			// declaration, parameter or call node never match here; e.g. text "motor1" matches a
			// token "MOTOR1" because equalsIgnoreCase ignores case.
			if(node instanceof TTkIdentifier)
			{
				TTkIdentifier identify = (TTkIdentifier)node;
				if(identify.getText().equalsIgnoreCase(_text)) {
					returnVal = true;
					// Every match raises the inherited _stopVisiting flag, and nothing in this
					// class clears it, so one instance serves one search.
					_stopVisiting = true;
				}
			}
		}
		else{
			returnVal = (node.getLine() == line) && (node.getPos() == pos);
			if(returnVal)
				_stopVisiting = true;
		}
		return returnVal;
	}
	
	/**
	 * One declaration can list several names, as in a, b, c : INT. Each name is first compared
	 * with the trimmed text and only then tested for position, so in position mode a declaration
	 * whose names differ from text never matches even when the position fits.
	 */
	private void completeChecks(String type, PVariable node)
	{
		LinkedList<TTkIdentifier> names = (node.getVarNames());
		if(names != null)
		{
			for(TTkIdentifier variable :names)
			{
				if(variable.getText().equalsIgnoreCase(_text.trim())){
					if(isRightNode(variable))
					{
						nameToken = variable;
						_type = LogicTypes.L1131_VARIABLE;
						// A declaration without a type object keeps the previous _userDefType
						// rather than clearing it.
						if(node.getType() != null)
							_userDefType = node.getType();
						_name = variable.getText();
						_node = node;
						// Scope follows the section that directly contains this declaration.
						setScope(node);
					}
				}
			}
		}
	}

	/**
	 * Maps the kind of section that directly contains the declaration to a scope: input, output,
	 * external, global, in-out or ordinary. Any other parent leaves _scope unchanged, which on a
	 * fresh instance means null.
	 */
	private void setScope(PVariable node) {
		if(node.parent() instanceof AInputVariables)
		{
			_scope = VariableScopes.SCOPE_INPUT;
		}
		else if(node.parent() instanceof AOutputVariables)
		{
			_scope = VariableScopes.SCOPE_OUTPUT;
		}
		else if(node.parent() instanceof AExternalVariables)
		{
			_scope = VariableScopes.SCOPE_EXTERNAL;
		}
		else if(node.parent() instanceof AGlobalVariables)
		{
			_scope = VariableScopes.SCOPE_GLOBAL;
		}
		else if(node.parent() instanceof AIOVariables)
		{
			_scope = VariableScopes.SCOPE_INPUT_OUTPUT;
		}
		else if(node.parent() instanceof AOrdinaryVariables)
		{
			_scope = VariableScopes.SCOPE_ORDINARY_VAR;
		}
	}
	
	/**
	 * External declarations carry a single name. The text test uses that name token, but the
	 * position test uses the whole declaration node, which cannot pass isRightNode's text mode
	 * unless it is a TTkIdentifier; this path also leaves _scope unchanged.
	 */
	private void completeChecks(String type, PExternalVariable node)
	{
		if(node.getName().getText().equalsIgnoreCase(_text.trim()))
		{
			if(isRightNode(node))
			{	
				nameToken = node.getName();
				_type = LogicTypes.L1131_VARIABLE;
				if(node.getType() != null)
					_userDefType = node.getType();
			    _name = node.getName().getText();
			    _node = node;
			}
		}
	}
	
	/**
	 * Each simple-typed variable case follows one pattern: the superclass visits the children
	 * first, then completeChecks tests the declared names, so the declaration's own result is
	 * written after anything found in its children.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		super.caseABoolVariable(node);
		completeChecks(VarTypes.BOOL.toString(), node);
	}
	
	@Override
	public void caseAIntVariable(AIntVariable node) {
		super.caseAIntVariable(node);
		completeChecks(VarTypes.INT.toString(), node);
	}
	
	@Override
	public void caseAByteVariable(AByteVariable node) {
		super.caseAByteVariable(node);
		completeChecks(VarTypes.BYTE.toString(), node);
	}
	
	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		super.caseAArrayVariable(node);
		completeChecks(VarTypes.ARRAY.toString(), node);
	}
	
	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		super.caseAFEdgeVariable(node);
		completeChecks(VarTypes.FEDGE.toString(), node);
	}
	
	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		super.caseAREdgeVariable(node);
		completeChecks(VarTypes.REDGE.toString(), node);
	}
	
	@Override
	public void caseALintVariable(ALintVariable node) {
		super.caseALintVariable(node);
		completeChecks(VarTypes.LINT.toString(), node);
	}
	
	@Override
	public void caseALwordVariable(ALwordVariable node) {
		super.caseALwordVariable(node);
		completeChecks(VarTypes.LWORD.toString(), node);
	}
	
	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		super.caseASubrangeVariable(node);
		completeChecks(VarTypes.SUBRANGE.toString(), node);
	}
	
	@Override
	public void caseATimeVariable(ATimeVariable node) {
		super.caseATimeVariable(node);
		completeChecks(VarTypes.TIME.toString(), node);
	}
	
	@Override
	public void caseATodVariable(ATodVariable node) {
		super.caseATodVariable(node);
		completeChecks(VarTypes.TIME_OF_DAY.toString(), node);
	}
	
	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		super.caseAUdintVariable(node);
		completeChecks(VarTypes.UDINT.toString(), node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		super.caseAUintVariable(node);
		completeChecks(VarTypes.UINT.toString(), node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		super.caseAUsintVariable(node);
		completeChecks(VarTypes.USINT.toString(), node);
	}
	
	@Override
	public void caseAWordVariable(AWordVariable node) {
		super.caseAWordVariable(node);
		completeChecks(VarTypes.WORD.toString(), node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		super.caseAWideStringVariable(node);
		completeChecks(VarTypes.WSTRING.toString(), node);
	}
	
	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		super.caseADateAndTimeVariable(node);
		completeChecks(VarTypes.DATE_AND_TIME.toString(), node);
	}
	
	@Override
	public void caseADateVariable(ADateVariable node) {
		super.caseADateVariable(node);
		completeChecks(VarTypes.DATE.toString(), node);
	}
	
	@Override
	public void caseADintVariable(ADintVariable node) {
		super.caseADintVariable(node);
		completeChecks(VarTypes.DINT.toString(), node);
	}
	
	@Override
	public void caseADwordVariable(ADwordVariable node) {
		super.caseADwordVariable(node);
		completeChecks(VarTypes.DWORD.toString(), node);
	}
	
	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		super.caseAEnumVariable(node);
		completeChecks(VarTypes.ENUM.toString(), node);
	}
	
	@Override
	public void caseARealVariable(ARealVariable node) {
		super.caseARealVariable(node);
		completeChecks(VarTypes.REAL.toString(), node);
	}
	
	@Override
	public void caseASintVariable(ASintVariable node) {
		super.caseASintVariable(node);
		completeChecks(VarTypes.SINT.toString(), node);
	}
	
	@Override
	public void caseAStringVariable(AStringVariable node) {
		super.caseAStringVariable(node);
		completeChecks(VarTypes.STRING.toString(), node);
	}
	
	@Override
	public void caseALrealVariable(ALrealVariable node) {
		super.caseALrealVariable(node);
		completeChecks(VarTypes.LREAL.toString(), node);
	}
	
	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		super.caseAUlintVariable(node);
		completeChecks(VarTypes.ULINT.toString(), node);
	}

	/**
	 * Safety types come in plain and external forms. Each plain form reaches the PVariable
	 * overload of completeChecks and each external form the PExternalVariable overload, chosen by
	 * Java overload resolution on the node's static type.
	 */
	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		super.caseASafeBoolExternalVariable(node);
		completeChecks(VarTypes.SAFEBOOL.toString(), node);
	}
	
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		super.caseASafeBoolVariable(node);
		completeChecks(VarTypes.SAFEBOOL.toString(), node);
	}
	
	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		super.caseASafeFEdgeVariable(node);
		completeChecks(VarTypes.SAFEFEDGE.toString(), node);
	}
	
	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		super.caseASafeREdgeVariable(node);
		completeChecks(VarTypes.SAFEREDGE.toString(), node);
	}
	
	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		super.caseASafeByteExternalVariable(node);
		completeChecks(VarTypes.SAFEBYTE.toString(), node);
	}
	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		super.caseASafeByteVariable(node);
		completeChecks(VarTypes.SAFEBYTE.toString(), node);
	}
	
	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		super.caseASafeDateAndTimeVariable(node);
		completeChecks(VarTypes.SAFEDATE_AND_TIME.toString(), node);
	}
	
	@Override
	public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node) {
		super.caseASafeDateAndTimeExternalVariable(node);
		completeChecks(VarTypes.SAFEDATE_AND_TIME.toString(), node);
	}
	
	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		super.caseASafeDateVariable(node);
		completeChecks(VarTypes.SAFEDATE.toString(), node);
	}
	
	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		super.caseASafeDateExternalVariable(node);
		completeChecks(VarTypes.SAFEDATE.toString(), node);
	}
	
	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		super.caseASafeDintVariable(node);
		completeChecks(VarTypes.SAFEDINT.toString(), node);
	}
	
	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		super.caseASafeDintExternalVariable(node);
		completeChecks(VarTypes.SAFEDINT.toString(), node);
	}
	
	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		super.caseASafeDwordVariable(node);
		completeChecks(VarTypes.SAFEDWORD.toString(), node);
	}
	
	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		super.caseASafeDwordExternalVariable(node);
		completeChecks(VarTypes.SAFEDWORD.toString(), node);
	}
	
	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		super.caseASafeIntVariable(node);
		completeChecks(VarTypes.SAFEINT.toString(), node);
	}
	
	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		super.caseASafeIntExternalVariable(node);
		completeChecks(VarTypes.SAFEINT.toString(), node);
	}
	
	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		super.caseASafeLintExternalVariable(node);
		completeChecks(VarTypes.SAFELINT.toString(), node);
	}
	
	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		super.caseASafeLintVariable(node);
		completeChecks(VarTypes.SAFELINT.toString(), node);
	}
	
	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		super.caseASafeLrealVariable(node);
		completeChecks(VarTypes.SAFELREAL.toString(), node);
	}
	
	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		super.caseASafeLrealExternalVariable(node);
		completeChecks(VarTypes.SAFELREAL.toString(), node);
	}
	
	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		super.caseASafeLwordVariable(node);
		completeChecks(VarTypes.SAFELWORD.toString(), node);
	}
	
	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		super.caseASafeLwordExternalVariable(node);
		completeChecks(VarTypes.SAFELWORD.toString(), node);
	}
	
	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		super.caseASafeRealExternalVariable(node);
		completeChecks(VarTypes.SAFEREAL.toString(), node);
	}
	
	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		super.caseASafeRealVariable(node);
		completeChecks(VarTypes.SAFEREAL.toString(), node);
	}
	
	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		super.caseASafeSintVariable(node);
		completeChecks(VarTypes.SAFESINT.toString(), node);
	}
	
	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		super.caseASafeSintExternalVariable(node);
		completeChecks(VarTypes.SAFESINT.toString(), node);
	}
	
	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		super.caseASafeTimeExternalVariable(node);
		completeChecks(VarTypes.SAFETIME.toString(), node);
	}
	
	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		super.caseASafeTimeVariable(node);
		completeChecks(VarTypes.SAFETIME.toString(), node);
	}
	
	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		super.caseASafeTodExternalVariable(node);
		completeChecks(VarTypes.SAFETIME_OF_DAY.toString(), node);
	}
	
	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		super.caseASafeTodVariable(node);
		completeChecks(VarTypes.SAFETIME_OF_DAY.toString(), node);
	}
	
	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		super.caseASafeUdintExternalVariable(node);
		completeChecks(VarTypes.SAFEUDINT.toString(), node);
	}
	
	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		super.caseASafeUdintVariable(node);
		completeChecks(VarTypes.SAFEUDINT.toString(), node);
	}
	
	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		super.caseASafeUintExternalVariable(node);
		completeChecks(VarTypes.SAFEUINT.toString(), node);
	}
	
	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		super.caseASafeUintVariable(node);
		completeChecks(VarTypes.SAFEUINT.toString(), node);
	}
	
	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		super.caseASafeUlintExternalVariable(node);
		completeChecks(VarTypes.SAFEULINT.toString(), node);
	}
	
	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		super.caseASafeUlintVariable(node);
		completeChecks(VarTypes.SAFEULINT.toString(), node);
	}
	
	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		super.caseASafeUsintVariable(node);
		completeChecks(VarTypes.SAFEUSINT.toString(), node);
	}
	
	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		super.caseASafeUsintExternalVariable(node);
		completeChecks(VarTypes.SAFEUSINT.toString(), node);
	}
	
	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		super.caseASafeWordVariable(node);
		completeChecks(VarTypes.SAFEWORD.toString(), node);
	}
	
	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		super.caseASafeWordExternalVariable(node);
		completeChecks(VarTypes.SAFEWORD.toString(), node);
	}

	/**
	 * References are checked after their children, and the name token decides the match. The
	 * category then follows from what the reference resolved to; a reference that resolved to
	 * neither an external nor a local declaration keeps whatever _type held before.
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {
		super.caseAVariableReference(node);
		if(isRightNode(node.getName()))
		{	
			nameToken = node.getName();
			_name = node.getName().getText();
		    _node = node; 
		    // A reference bound to an external declaration is a plain variable. Its type stays
		    // unset unless a local declaration is also present below.
		    if(node.getExternalVariable() != null)
				_type = LogicTypes.L1131_VARIABLE;
			PVariable var = node.getVariable();
			if(var != null)
			{
				_userDefType = var.getType();
				_type = LogicTypes.L1131_VARIABLE;
				// A declaration inside a function's var section reports FUNCTION and moves _node
				// to that section, so navigation lands on the function rather than on the
				// variable.
				if(var.parent() instanceof AFunctionVarSection)
				{
					_type = LogicTypes.L1131_FUNCTION;
					_node = (TextNode)var.parent();
				}
				// Checked last, so a function block type wins over FUNCTION for _type, while _node
				// keeps the value set above.
				if(_userDefType instanceof AFunctionblockPou)
				{
					_type = LogicTypes.L1131_POUINSTANCE;
				}
			}
		}
	}
	
	/**
	 * Matches the element name after the dot in a structure access. The parent sub-reference's
	 * base is resolved with Utilities.findVarRefWithVariable, and when the base has a declared
	 * type the name becomes the base's name plus the element, e.g. "pump" and "speed" give
	 * "pump.speed".
	 */
	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		super.caseAStructElemRef(node);
		if(isRightNode(node.getName()))
		{
			// Only element references whose parent is an ASubVariableReference are handled.
			// nameToken and _scope are not updated on this path.
			Node parent = node.parent();
			if(parent instanceof ASubVariableReference)
			{
				ASubVariableReference subref = (ASubVariableReference) parent;
				PVariableReference varRef = subref.getVariableReference();
				varRef = Utilities.findVarRefWithVariable(varRef);
				if(varRef.getVariable() != null){
					if(varRef.getVariable().getType() != null)
					{
						// Uses the first name in the base's declaration, which is the base itself
						// when it is declared alone; for a, pump : T it would be "a".
						_name = varRef.getVariable().getVarNames().get(0).getText() +"."+ node.getName().getText();
						_node = node;
						_type = LogicTypes.L1131_USERDEFINEDTYPE;
						_userDefType = node.getType();
					}
				}
			}
		}
	}
	
	/**
	 * Variables of a user-defined type hold both the type name token and the variable names, as in
	 * pump : MOTOR_FB; handelUserDefinedVariable decides which of them was hit.
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		TTkIdentifier userTypeName = ((AUserDefinedVariable)node).getUserType().getName();
		LinkedList<TTkIdentifier> names = ((AUserDefinedVariable)node).getVarNames();
		handelUserDefinedVariable(node, ((AUserDefinedVariable)node).getType(), userTypeName, names);
	}

	/**
	 * Tests the type name first. If it is the target, the match is the type, through
	 * setMatchForDDT, and the variable names are not examined; otherwise each name equal to the
	 * trimmed text and at the right position becomes a USERDEFINEDVARIABLE match. The data type
	 * lookup here uses the platform's active project, not the constructor's project, and builds a
	 * new getter on each call.
	 */
	private void handelUserDefinedVariable(TextNode node, IType type, TTkIdentifier userTypeName, LinkedList<TTkIdentifier> names) {
		if(names != null)
		{
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			AstController ast = AccessHalUtility.getInstance().getASTController(project);
			AvailableDataTypesGetter adtg = new AvailableDataTypesGetter(ast);
			// This test also raises _stopVisiting when the type name matches, even though its
			// result only selects a branch.
			if(!isRightNode(userTypeName))
			{
				for(TTkIdentifier variable : names)
				{
					if(variable.getText().equalsIgnoreCase(_text.trim())){
						if(isRightNode(variable))
						{	
							nameToken = variable;
							_type = LogicTypes.L1131_USERDEFINEDVARIABLE;
							_name = variable.getText();
							_userDefType = type;
							_node = node;
							// Instances of user programs or function blocks are reported as
							// POUINSTANCE, so getSelectedPOU resolves them through their type
							// name.
							if(adtg.getAllUserProgAndFb().contains(_userDefType)){
								_type = LogicTypes.L1131_POUINSTANCE;
							}
						}
					}
				}
			}
			else{
				setMatchForDDT(type, userTypeName);
			}
		}
	}
	
	/**
	 * The name is tested before the body is visited, so a later match inside the body replaces
	 * this one. A match stores the POU node itself as _userDefType.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		TTkIdentifier pouName = ((AFunctionblockPou)node).getName();
		if(isRightNode(pouName))
		{
			nameToken = pouName;
			_type = LogicTypes.L1131_POU;
			_userDefType = node;
			_node = node;
		}
			super.caseAFunctionblockPou(node);
	}
	
	/**
	 * Function sections are tested after their children; a match sets only the token, category and
	 * node, and leaves _userDefType and _name as they were.
	 */
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		super.caseAFunctionVarSection(node);
		if(isRightNode(node.getName()))
		{
			nameToken = node.getName();
			_type = LogicTypes.L1131_FUNCTION;
			_node = node;
		}
	}
	
	/**
	 * Runs before the children, with the whole function element as _node. If the traversal then
	 * reaches the section and caseAFunctionVarSection matches the same token, that case replaces
	 * _node with the section.
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		if(node.getVarSection() instanceof AFunctionVarSection)
		{
			AFunctionVarSection section = (AFunctionVarSection) node.getVarSection();
			if(isRightNode(section.getName()))
			{
				nameToken = section.getName();
				_type = LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
		super.caseAFunctionElem(node);
	}
	
	/**
	 * Runs before the children and does not consult isRightNode, so any non-empty type section
	 * presets the result to DATATYPE. When the first declaration of the first block is a
	 * structure, it also presets that structure's name token and node, e.g. a section declaring a
	 * structure and then an enum reports the structure.
	 */
	@Override
	public void caseATypeSection(ATypeSection node) {
		if(node.getTypes() != null && node.getTypes().size() > 0)
		{
			LinkedList<PTypeDecl> typeDeclList = ((PTypeBlock)node.getTypes().get(0)).getTypeDecl();
			if(typeDeclList != null && typeDeclList.get(0) instanceof AStructureTypeDecl)
			{
				AStructureTypeDecl decl = (AStructureTypeDecl)typeDeclList.get(0);
				nameToken = decl.getStructureType().getName();
				_node=decl.getStructureType();
				_userDefType=decl.getStructureType();
			}
			// Matches found later inside the section overwrite this default, so a search that hits
			// nothing inside a type section still reports DATATYPE without setting _stopVisiting.
			_type = LogicTypes.L1131_DATATYPE;
		}
		super.caseATypeSection(node);
	}
	
	/**
	 * A hit sets nameToken even when the lookup fails, but _type and _node change only when
	 * getPOUByName, called without a project, finds a POU of that name.
	 */
	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		if(isRightNode(node.getFunctionName()))
		{
			nameToken = node.getFunctionName();
			if(ProjectNavigation.getPOUByName(nameToken.getText()) != null){
				_type = LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
		super.caseAFunctionRef(node);
	}
	
	/**
	 * Same order as for function blocks: name first, then the body, so a match inside the program
	 * replaces the POU match.
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		TTkIdentifier pouName = ((AProgramPou)node).getName();
		if(isRightNode(pouName))
		{
			nameToken = pouName;
			_type = LogicTypes.L1131_POU;
			_userDefType = node;
			_node = node;
		}
		super.caseAProgramPou(node);  
	}
	
	/**
	 * Handled only when the structure belongs to a TypeDefinitions POU; anywhere else neither the
	 * children nor the name are visited, so nothing inside can match.
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		POU typeDef = ProjectNavigation.getPOUfromNode(_project, node);
		if(typeDef instanceof TypeDefinitions)
		{
			super.caseAStructureType(node);
			TTkIdentifier pouName = ((AStructureType)node).getName();
			if(isRightNode(pouName))
			{
				nameToken = pouName;
				_type = LogicTypes.L1131_POU;
				_userDefType = node;
				_node = node;
			}
			
		}
	}
	
	/**
	 * Children are visited in both branches, but the name is tested only inside type definitions.
	 * The match is POU when the definition's own name equals the array's name, e.g. a definition
	 * named ARR_T declaring ARR_T, and USERDEFINEDTYPE otherwise.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		POU typeDef = ProjectNavigation.getPOUfromNode(_project, node);
		if(typeDef instanceof TypeDefinitions)
		{
			super.caseAArrayType(node);
			TTkIdentifier pouName = ((AArrayType)node).getName();
			if(isRightNode(pouName))
			{
				nameToken = pouName;
				if(typeDef.getName().equalsIgnoreCase(node.getName().getText()))
					_type = LogicTypes.L1131_POU;
				else
					_type = LogicTypes.L1131_USERDEFINEDTYPE;
				_userDefType = node;
				_node = node;
			}
		}else
			super.caseAArrayType(node);
	}
	

	/**
	 * A user type name in a declaration is reported through setMatchForDDT, with the type itself
	 * as the result.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		super.caseAUserType(node);
		if(isRightNode(node.getName()))
		{
			setMatchForDDT(node, node.getName());
		}
	}
	
	/**
	 * Only references that resolved to a type can match; an unresolved name leaves the result
	 * untouched even when the position fits.
	 */
	@Override
	public void caseATypeReference(ATypeReference node) {
		super.caseATypeReference(node);
		if(isRightNode(node.getName()) && node.getType() != null)
		{
			IType t = node.getType();
			setMatchForDDT(t, node.getName());
		}
	}
	
	/**
	 * _node becomes the type's own node, its declaration, rather than the token that was hit, and
	 * _name is left as it was.
	 */
	private void setMatchForDDT(IType t, TTkIdentifier name){
		_node = t.getNode();
		nameToken = name;
		_type = LogicTypes.L1131_USERDEFINEDTYPE;
		_userDefType = t;
		
		//Types that are user programs or function blocks, or whose name is a known data type,
		//are reported as POU for navigation.
		if(_adtg.getAllUserProgAndFb().contains(_userDefType) || _adtg.getAllDTsExceptPOUs(true).contains(_text.toUpperCase()))
		{
			_type = LogicTypes.L1131_POU;
		}
	}
	
	/**
	 * Null when no path has matched a typed element.
	 */
	public IType getUserDefType() {
		return _userDefType;
	}

	/**
	 * Null on a fresh instance; it can be non-null without a real hit when a type section preset
	 * DATATYPE.
	 */
	public LogicTypes getType() {
		return _type;
	}
	
	/**
	 * Null unless a variable, parameter or structure element matched.
	 */
	public String getName() {
		return _name;
	}
	
	/**
	 * Identifier token of the match, or null; structure element matches do not set it.
	 */
	public TTkIdentifier getNameToken() {
		return nameToken;
	}

	/**
	 * Node for navigation, or null when nothing matched.
	 */
	public TextNode getNode() {
		return _node;
	}
	
    /**
     * Set only for variables found through setScope, otherwise null or left from an earlier match.
     */
    public VariableScopes getScope(){
    	return _scope;
    }
	
	/**
	 * Handles simple type keywords, such as INT in a declaration. Inside a named type declaration,
	 * which is1131DDT detects, the keyword is reported as USERDEFINEDTYPE, and elsewhere as
	 * VARIABLE; _userDefType is the keyword node either way.
	 */
	private void completeChecks(PSimpleType node) {
		if(isRightNode(node.getName())){
			nameToken = node.getName();
			_node = node;
			if(is1131DDT(node))
			{
				_type = LogicTypes.L1131_USERDEFINEDTYPE;
				_userDefType = node;
			}
			else{
				_type = LogicTypes.L1131_VARIABLE;
				_userDefType = node;
			}
		}
	}

	/**
	 * Walks up the parent chain to the nearest ATypesElem, casting each parent to TextNode. It
	 * returns true only when such an ancestor exists and has a non-null id, and false when the
	 * walk reaches the root.
	 */
	private boolean is1131DDT(TextNode node) {
		while(node != null){
			node = (TextNode) node.parent();
			if(node instanceof ATypesElem){
				break;
			}
		}
		if(node == null || node.getId() == null)
			return false;
		else
			return true;	
	}
	
	/**
	 * Each simple type case visits its children first and then runs the keyword check.
	 */
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		super.caseABoolSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		super.caseAIntSimpleType(node);
		completeChecks(node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		super.caseAByteSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		super.caseADateAndTimeSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		super.caseADateSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		super.caseADintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		super.caseADwordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		super.caseALintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		super.caseALrealSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		super.caseALwordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		super.caseARealSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		super.caseASintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		super.caseATimeOfDaySimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		super.caseATimeSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		super.caseAUintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		super.caseAUlintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		super.caseAUsintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		super.caseAUdintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		super.caseAWordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		super.caseASafeBoolSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		super.caseASafeByteSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		super.caseASafeDateSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		super.caseASafeDintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		super.caseASafeDwordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		super.caseASafeWordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		super.caseASafeIntSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		super.caseASafeLintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		super.caseASafeLwordSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		super.caseASafeLrealSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		super.caseASafeRealSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		super.caseASafeSintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		super.caseASafeUsintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		super.caseASafeUintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		super.caseASafeUlintSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		super.caseASafeTimeOfDaySimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		super.caseASafeTimeSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		super.caseASafeUdintSimpleType(node);
		completeChecks(node);
	}	
	
	/**
	 * The project is taken from the given POU. For POUINSTANCE the id is looked up by the type
	 * name of _userDefType, e.g. an instance pump of MOTOR_FB gives the id of MOTOR_FB; every
	 * other category uses the caller's text as given, untrimmed.
	 */
	public String getSelectedPOU(POU pou){
		Project project = pou.getProject();
		if(_type == LogicTypes.L1131_POUINSTANCE)
		    return getPOUIDForName(project, HALNavigation.getTypeName(_userDefType));
		
		return getPOUIDForName(project, _text);
	}
	
	/**
	 * Searches POUs first and then type definitions. It returns the first id found, or null when
	 * neither holds the name.
	 */
	public String getPOUIDForName(Project project, String pouName){
		POU pImpl = ProjectNavigation.getPOUByName(project, pouName);
		if(pImpl != null )
		{
			return pImpl.getId();
		}
		else{
			pImpl = ProjectNavigation.getTypeDefinitionByName(project, pouName);
			if(pImpl != null)
				return pImpl.getId();
		}
		return null;
	}
	
	//////////////////EXTERNAL VARIABLE ///////////////////////
	
	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		// External declarations go through the PExternalVariable overload, which tests one name
		// and does not set the scope.
		super.caseABoolExternalVariable(node);
		completeChecks(VarTypes.BOOL.toString(), node);
	}
	
	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		super.caseAByteExternalVariable(node);
		completeChecks(VarTypes.BYTE.toString(), node);
	}

	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		super.caseADwordExternalVariable(node);
		completeChecks(VarTypes.DWORD.toString(), node);
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		super.caseAWordExternalVariable(node);
		completeChecks(VarTypes.WORD.toString(), node);
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		super.caseAIntExternalVariable(node);
		completeChecks(VarTypes.INT.toString(), node);
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		super.caseALintExternalVariable(node);
		completeChecks(VarTypes.LINT.toString(), node);
	}
	
	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		super.caseALrealExternalVariable(node);
		completeChecks(VarTypes.LREAL.toString(), node);
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		super.caseALwordExternalVariable(node);
		completeChecks(VarTypes.LWORD.toString(), node);
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		super.caseASintExternalVariable(node);
		completeChecks(VarTypes.SINT.toString(), node);
	}

	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		super.caseAStringExternalVariable(node);
		completeChecks(VarTypes.STRING.toString(), node);
	}
	
	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		super.caseASubrangeExternalVariable(node);
		completeChecks(VarTypes.SUBRANGE.toString(), node);
	}

	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		super.caseATodExternalVariable(node);
		completeChecks(VarTypes.TIME_OF_DAY.toString(), node);
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		super.caseAUintExternalVariable(node);
		completeChecks(VarTypes.UINT.toString(), node);
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		super.caseAUsintExternalVariable(node);
		completeChecks(VarTypes.USINT.toString(), node);
	}

	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		super.caseAArrayExternalVariable(node);
		completeChecks(VarTypes.ARRAY.toString(), node);
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		super.caseADateExternalVariable(node);
		completeChecks(VarTypes.DATE.toString(), node);
	}

	@Override
	public void caseADateAndTimeExternalVariable(
			ADateAndTimeExternalVariable node) {
		super.caseADateAndTimeExternalVariable(node);
		completeChecks(VarTypes.DATE_AND_TIME.toString(), node);
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		super.caseADintExternalVariable(node);
		completeChecks(VarTypes.DINT.toString(), node);
	}

	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		super.caseAEnumExternalVariable(node);
		completeChecks(VarTypes.ENUM.toString(), node);
	}
	
	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		super.caseARealExternalVariable(node);
		completeChecks(VarTypes.REAL.toString(), node);
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		super.caseATimeExternalVariable(node);
		completeChecks(VarTypes.TIME.toString(), node);
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		super.caseAUdintExternalVariable(node);
		completeChecks(VarTypes.UDINT.toString(), node);
	}

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		super.caseAUlintExternalVariable(node);
		completeChecks(VarTypes.ULINT.toString(), node);
	}

	/**
	 * The single name is wrapped in a list so the shared user-defined logic can run.
	 * completeChecks then runs as well, and when its own test passes it overwrites the result with
	 * L1131_VARIABLE and the external node.
	 */
	@Override
	public void caseAUserDefinedExternalVariable(
			AUserDefinedExternalVariable node) {
		super.caseAUserDefinedExternalVariable(node);
		TTkIdentifier userTypeName = ((AUserDefinedExternalVariable)node).getUserType().getName();
		LinkedList<TTkIdentifier> names = new LinkedList<TTkIdentifier>();
		names.add(((AUserDefinedExternalVariable)node).getName());
		handelUserDefinedVariable(node, ((AUserDefinedExternalVariable)node).getType(), userTypeName, names);
		completeChecks(HALNavigation.getTypeName(((AUserDefinedExternalVariable)node).getType()), node);
	}

	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		super.caseAWideStringExternalVariable(node);
		completeChecks(VarTypes.WSTRING.toString(), node);
	}
	
	//////For fixed types//////
	@Override
	public void caseAFixedVariable(AFixedVariable node) {
		// Fixed-point variables follow the same order as the other typed cases: children first,
		// then the declared names.
		super.caseAFixedVariable(node);
		completeChecks(VarTypes.FIXED.toString(), node);
	}

	@Override
	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		super.caseASafeFixedVariable(node);
		completeChecks(VarTypes.SAFEFIXED.toString(), node);
	}

	@Override
	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		super.caseAFixedExternalVariable(node);
		completeChecks(VarTypes.FIXED.toString(), node);
	}

	@Override
	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		super.caseASafeFixedExternalVariable(node);
		completeChecks(VarTypes.SAFEFIXED.toString(), node);
	}
	
	/**
	 * Fixed-point simple types go through the same keyword check as the other simple types.
	 */
	@Override
	public void caseAFixedSimpleType(AFixedSimpleType node) {
		super.caseAFixedSimpleType(node);
		completeChecks(node);
	}

	@Override
	public void caseASafeFixedSimpleType(ASafeFixedSimpleType node) {
		super.caseASafeFixedSimpleType(node);
		completeChecks(node);
	}
	
	@Override
	public void caseALfixedVariable(ALfixedVariable node) {
		super.caseALfixedVariable(node);
		completeChecks(VarTypes.LFIXED.toString(), node);
	}

	@Override
	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		super.caseASafeLfixedVariable(node);
		completeChecks(VarTypes.SAFELFIXED.toString(), node);
	}

	@Override
	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		super.caseALfixedExternalVariable(node);
		completeChecks(VarTypes.LFIXED.toString(), node);
	}

	@Override
	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		super.caseASafeLfixedExternalVariable(node);
		completeChecks(VarTypes.SAFELFIXED.toString(), node);
	}
	
	@Override
	public void caseALfixedSimpleType(ALfixedSimpleType node) {
		super.caseALfixedSimpleType(node);
		completeChecks(node);
	}

	@Override
	public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
		super.caseASafeLfixedSimpleType(node);
		completeChecks(node);
	}
	
	/**
	 * Used for parameter passing. The text test runs on varNode's declared names, but the position
	 * test runs on paramNode, so a hit on the parameter or operand node resolves to the variable's
	 * declaration. nameToken is the declared name, not the token at the call, and _userDefType is
	 * not updated.
	 */
	private void completeChecks(String type, TextNode paramNode, PVariable varNode) {
		LinkedList<TTkIdentifier> names = (varNode.getVarNames());
		if(names != null)
		{
			for(TTkIdentifier variable :names)
			{
				if(variable.getText().equalsIgnoreCase(_text.trim())){
					if(isRightNode(paramNode))
					{
						nameToken = variable;
						_type = LogicTypes.L1131_VARIABLE;
						_name = variable.getText();
						_node = varNode;
						setScope(varNode);
					}
				}
			}
		}
	}

	/**
	 * Two checks run in order: the called POU's formal parameter declaration, then the operand's
	 * declaration. When both pass, the operand wins because it is written last; e.g. FB(IN :=
	 * speed) with text "speed" fails the first test against the name IN, while the second can
	 * pass.
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		super.caseAInputIlParam(node);
		//Param can be a variable i.e result / ILParam at the function call
		PVariable var = node.getPouParameterVarDecl(); 
		if(var !=null)
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
		POperand operand = node.getOperand();
		// Only variable operands carry a declaration; constants and other operand kinds are
		// skipped.
		if (operand != null && operand instanceof AVariableOperand) {
			AVariableOperand varILOper = ((AVariableOperand)operand);
			PVariableReference varref = varILOper.getVariableReference();
			if(varref!=null)
			{
				PVariable variable = varref.getVariable();
				if(variable!=null)
					completeChecks(HALNavigation.getTypeName(variable.getType()), varILOper , variable);
			}
		}
	}
	
	/**
	 * Structured-text input assignments check only the formal parameter's declaration.
	 */
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		super.caseAInputParamAssignment(node);
		PVariable var = node.getPouParameterVarDecl();
		if(var != null)
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
	}
	
	/**
	 * Output parameters hold the receiving reference directly, so the actual variable's
	 * declaration is checked after the formal one and wins when both pass.
	 */
	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {
		super.caseAOutputIlParam(node);
		//Param can be a variable i.e result / ILParam at the function call
		PVariable var = node.getPouParameterVarDecl(); 
		if(var !=null)
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
		PVariableReference operand = node.getValue();
		if (operand != null) {
			PVariable variable = operand.getVariable();
			if(variable!=null)
				completeChecks(HALNavigation.getTypeName(variable.getType()), operand , variable);
		}
	}
	
	/**
	 * Structured-text output assignments check only the formal parameter's declaration.
	 */
	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		super.caseAOutputParamAssignment(node);
		PVariable var = node.getPouParameterVarDecl();
		if(var != null)
			completeChecks(HALNavigation.getTypeName(var.getType()), node, var);
	}
	
	/**
	 * The position test uses the whole call node, so it cannot match in text mode. When it
	 * matches, the token comes from the function's declaration section and FUNCTION is set only if
	 * the constructor's project holds a POU of that name.
	 */
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		super.caseAFormalFuncCallIlOperation(node);
		AFunctionVarSection avarSection = node.getFunctionRef().getFunctionDefinition();
		if(avarSection != null && isRightNode(node))
		{
			nameToken = avarSection.getName();
			if(ProjectNavigation.getPOUByName(_project,nameToken.getText()) != null){
				_type = LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
	}
	
	/**
	 * Same test as for IL formal calls, but the POU lookup is the overload without a project
	 * argument.
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		super.caseAFunctionExpression(node);
		AFunctionVarSection avarSection = node.getFunctionRef().getFunctionDefinition();
		if(avarSection != null && isRightNode(node))
		{
			nameToken = avarSection.getName();
			if(ProjectNavigation.getPOUByName(nameToken.getText()) != null){
				_type = LogicTypes.L1131_FUNCTION;
				_node = node;
			}
		}
	}
	
	/**
	 * Builds an IEC1131-domain link from the match, and adds path segments only when _userDefType
	 * is set, so a match without a type yields a link with no segments. The type part comes from
	 * Utilities.buildTypePartOfLink.
	 */
	public Link getLink(String text)
	{
		  LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.IEC1131);
		  
		  TextNode node = getNode();
		  
		  String varTypeForLink = "";
		  if(getUserDefType() != null)
		  {
			   varTypeForLink = Utilities.buildTypePartOfLink(_userDefType.getNode(), _userDefType, _userDefType);
		  
			  // A reference is swapped for its declaration, because the path is derived from where
			  // the variable is declared.
			  if(getNode() != null && getNode() instanceof AVariableReference) {
				  node =  ((AVariableReference)node).getVariable();
    		  }
			  // Declarations in external or global sections get the fixed prefix VAR_GLOBAL, then
			  // the caller's text paired with the type part.
			  if(node != null && ((node.parent() instanceof AExternalVariables) || (node.parent() instanceof AGlobalVariables))) {
				  linkBuilder.add("VAR_GLOBAL", "VAR_GLOBAL");
				  linkBuilder.add(text, varTypeForLink);
	          }
	          else if(node != null)
	          {
	              // Any other declaration is prefixed with the name of its containing element,
	              // used as both key and value, followed by the text and its type part.
	              String name = Utilities.getContainingPElemName(node);
	              linkBuilder.add(name, name);
	              linkBuilder.add(text, varTypeForLink);
	          }
		  }
		  return linkBuilder.toLink();
	}

}
