package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarSectionLineCounter;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionCallSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AJumpSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATransitionSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.crossreference.internal.Messages;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;

import java.util.LinkedList;

/**
 * Visitor that describes one cross-reference hit: the block it lies in, a readable location and
 * the access kind. Each instance serves one reference node, because the location is only ever
 * appended to and never cleared, so a second collectInfo call would join two locations into one
 * string.
 */
public class IEC1131CrossReferenceResultDataGetter extends AnalysisAdapter
{
	private static final String COLON_SPACE = ": "; //$NON-NLS-1$
	private static final String SPACE = " "; //$NON-NLS-1$

	/**
	 * Contains the name of the block, in which the casePVariable was
	 * found. May be empty if a variable is supplied.
	 */
	private String _block;

	/**
	 * The location of the variable reference.
	 */
	private StringBuilder _location = new StringBuilder();

	/**
	 * The access-type of the variable reference.
	 */
	private String _access;
	/**
	 * The node the result is built for. It may be a declaration or any node reachable by the case
	 * methods below.
	 */
	private TextNode _refNode;
	/**
	 * The variable reference that the statement-level handlers compare against by identity (==).
	 * It must be set before a statement, parameter or SFC node is visited, or those handlers
	 * compare with a stale or null value.
	 */
	private TextNode _currentReference;

	public IEC1131CrossReferenceResultDataGetter(TextNode refNode)
	{
		_refNode = refNode;
	}

	/**
	 * Returns the block, in which the casePVariable is declared.
	 * 
	 * @return the block, in which the casePVariable is declared
	 */
	public String getBlock()
	{
		return _block;
	}

	/**
	 * Returns the location of the variable reference.
	 * 
	 * @return the location of the variable reference
	 */
	public String getLocation()
	{
		return _location.toString();
	}

	/**
	 * Returns the access-type of the variable reference.
	 * 
	 * @return the access-type of the variable reference
	 */
	public String getAccess()
	{
		return _access;
	}

	/**
	 * Declarations are handled directly, since they have no statement around them. Every other
	 * node is dispatched through the visitor so the matching case method runs.
	 */
	public void collectInfo()
	{
		if (_refNode instanceof PVariable || _refNode instanceof PExternalVariable)
		{
			casePVariable(_refNode);
		}
		else
		{
			_refNode.apply(this);
		}
	}

	/**
	 * Describes a declaration hit. The block is the global variables label for global sections and
	 * the containing element's name otherwise. The access reads as ACCESS_VAR_DECL, then ": ",
	 * then the keyword of the section that declares the variable.
	 */
	public void casePVariable(TextNode node)
	{
		TextNode section = Utilities.reverseUpToPSection(node);

		if (section instanceof AGlobalVarSection)
		{
			_block = ResourceMessages.GLOBAL_VARIABLES;
		}
		else
		{
			_block = Utilities.getContainingPElemName(section);
		}

		setLocationforTextNode(node);

		VarContextGetter vcg = new VarContextGetter();
		// The context is read from the parent, because the declaring section, not the variable
		// node itself, tells the keyword.
		node.parent().apply(vcg);
		StringBuilder accessBuilder = new StringBuilder(Messages.ACCESS_VAR_DECL);
		accessBuilder.append(COLON_SPACE);
		accessBuilder.append(vcg.getVariableContext().getKeyword());
		_access = accessBuilder.toString();
	}

	/**
	 * <p>
	 * Als Position der Variablenreferenz wird der Referenzen identifizierende
	 * VariableContext gespeichert. Als Position wird IL-Operation bzw. die
	 * Zeilennummer verwendet, in der die Referenz vorkommt.
	 * 
	 */
	@Override
	public void caseAVariableReference(AVariableReference node)
	{
		// Variablereferenz kann hier IA ID, IA Label, IA LC, CV, CV IB, SFC Guard, Param
		// Variable entsprechen
		// Nun nach oben abprüfen, ob se sich um einen Parameter bei einem FB-Aufruf
		// handelt.
		TextNode param = Utilities.reverseUpToContainingParameter(node);
		// Parameter case. _currentReference is set before the visit so the parameter handler can
		// tell input from output side. _block is assigned after apply, so it overrides anything
		// the visit set.
		if (param != null)
		{
			_currentReference = node;
			param.apply(this);

			_block = Utilities.getContainingPElemName(param);

		}
		else
		{
			// Es handelt sich also nicht um einen Parameter => Nach oben abprüfen, ob es sich um
			// Variablenreferenz bei einer IL-Operation oder Bestandteil einer Zuweisung/If-usw. Statement
			TextNode statementlevelNode = Utilities.reverseUpToILOperationSTStatementORPLDNode(node);
			if (statementlevelNode != null)
			{
				// Es handelt sich um eine Variablenreferenz bei einer IL-Operation oder
				// einem Bestandteil einer Zuweisung/If-usw. Statement
				_currentReference = Utilities.reverseUpToContainingVarRef(node);
				statementlevelNode.apply(this);
				// Assigned after the visit, so the element name always wins over any block set by
				// a handler.
				_block = Utilities.getContainingPElemName(statementlevelNode);
			}
			else
			{
				// Variablereferenz entspricht IA ID, IA Label, IA LC, CV, CV IB Variable
				TextNode section = Utilities.reverseUpToPSection(node);
				if (section instanceof AGlobalVarSection)
				{
					_block = ResourceMessages.GLOBAL_VARIABLES;
				}
				else
				{
					_block = Utilities.getContainingPElemName(section);
				}
				setLocationforTextNode(node);
				StringBuilder accessBuilder = new StringBuilder(Messages.ACCESS_VAR_DECL);
				// Neither parameter nor statement: the reference sits in a declaration-like place,
				// so it gets the fixed EXTENSION access text.
				accessBuilder.append(COLON_SPACE + "EXTENSION");
				_access = accessBuilder.toString();
			}
		}
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node)
	{
		// Same scheme as the statement branch of caseAVariableReference. If no statement-level
		// ancestor exists, nothing is recorded for this node.
		_currentReference = Utilities.reverseUpToContainingVarRef(node);
		TextNode statementlevelNode = Utilities.reverseUpToILOperationSTStatementORPLDNode(node);
		if (statementlevelNode != null)
		{
			statementlevelNode.apply(this);
			_block = Utilities.getContainingPElemName(statementlevelNode);
		}
	}

	@Override
	public void caseAStructElemRef(AStructElemRef node)
	{
		_currentReference = Utilities.reverseUpToContainingVarRef(node);
		TextNode statementlevelNode = Utilities.reverseUpToILOperationSTStatementORPLDNode(node);
		if (statementlevelNode != null)
		{
			statementlevelNode.apply(this);
			_block = Utilities.getContainingPElemName(statementlevelNode);
		}
	}

	@Override
	public void caseAParamVariableReference(AParamVariableReference node)
	{
		// _currentReference is set to the containing reference first, so the parameter handler's
		// identity checks see the whole reference.
		_currentReference = Utilities.reverseUpToContainingVarRef(node);
		TextNode param = Utilities.reverseUpToContainingParameter(node);
		if (param != null)
		{
			param.apply(this);
			_block = Utilities.getContainingPElemName(param);
		}

	}

	@Override
	public void caseALoadIlOperation(ALoadIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseALoadnotIlOperation(ALoadnotIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_CALL;
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_CALL;
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_CALL;
	}

	/**
	 * Für reversiven Suche nach Zeile muss nur geschaut werden,
	 * ob es sich bei der Referenz um Eingabe oder Ausgabe handelt
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam node)
	{
		// READ is the default. It is replaced below when the reference is the parameter target, or
		// when the actual argument is bound to an IN_OUT formal.
		_access = Messages.ACCESS_READ;
		// Es muss bestimmt werden, ob es dich bei der Referenz um Eingabe oder Ausgabe handelt
		setLocationforTextNode(_currentReference);
		// Identity, not equals: only this exact node counts as the formal side.
		if (node.getInp() == _currentReference)
		{
			// Ziel der Zuweisung muss also nun immer noch überprüft werden
			// => Eingabe also IO
			_access = Messages.ACCESS_WRITE;
		}
		else
		{
			// Es handelt sich um einen Eingabeparameter, von dem gelesen wird. Nun muss nur noch
			// überprüft werden, ob es sich dabei um eine IO-Variable handelt. Bloß dann
			// handelt es sich hierbei nämlich um einen schreibzugriff
			if (_currentReference instanceof PVariableReference)
			{
				// The formal parameter's declaration decides. Only an IN_OUT formal turns a passed
				// argument into a write. A missing declaration leaves the access at READ.
				PVariable vdecl = node.getInp().getVariable();
				if (vdecl != null)
				{
					VarContextGetter vcg = new VarContextGetter();
					vdecl.parent().apply(vcg);
					if (vcg.getVariableContext() == VarContextGetter.VariableContext.IN_OUT_VAR)
					{
						// In/Out Param
						_access = Messages.ACCESS_WRITE;
					}
				}
			}
		}
	}

	/**
	 * Für reversiven Suche nach Zeile muss nur geschaut werden,
	 * ob es sich bei der Referenz um Eingabe oder Ausgabe handelt
	 */
	@Override
	public void caseAOutputIlParam(AOutputIlParam node)
	{
		setLocationforTextNode(_currentReference);
		// Es muss bestimmt werden, ob es sich bei der Referenz um Eingabe oder Ausgabe handelt
		if (node.getOutp() == _currentReference)
		{
			// Ziel der Zuweisung ist Ausgabe
			// Fehler: Wenn die Ausgabe z.b. eine IO-Variable ist, dürfte
			// hier nach einer Zuweisung etwas anderes als WRITE stehen... 
			_access = Messages.ACCESS_READ;
		}
		else
		{
			// Es handelt sich um einen Ausgabeparameter. An dieser Stelle ist uns jetzt egal, ob es sich bei
			// der Referenz um IO, IN oder OUT handelt, da wir eine Variablenreferenz immer als Schreibzugriff
			// ansehen
			_access = Messages.ACCESS_WRITE;
		}
	}

	@Override
	public void caseAResetIlOperation(AResetIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseASetIlOperation(ASetIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseAAndIlOperation(AAndIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAAndnIlOperation(AAndnIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAOrIlOperation(AOrIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAOrnIlOperation(AOrnIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAXorIlOperation(AXorIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAXornIlOperation(AXornIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAAddIlOperation(AAddIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseASubIlOperation(ASubIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAMulIlOperation(AMulIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseADivIlOperation(ADivIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAModIlOperation(AModIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAGtIlOperation(AGtIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAGeIlOperation(AGeIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAEqIlOperation(AEqIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseALtIlOperation(ALtIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseALeIlOperation(ALeIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseANeIlOperation(ANeIlOperation node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseANOCLDNode(ANOCLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseANCCLDNode(ANCCLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseANTSCLDNode(ANTSCLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAPTSCLDNode(APTSCLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseANeLDNode(ANeLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseALeLDNode(ALeLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAGeLDNode(AGeLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseALtLDNode(ALtLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAGtLDNode(AGtLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAEqLDNode(AEqLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAPrimeInputLDNode(APrimeInputLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseACoilLDNode(ACoilLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseANCoilLDNode(ANCoilLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseARSCoilLDNode(ARSCoilLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseASCoilLDNode(ASCoilLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseACalLDNode(ACalLDNode node)
	{
		setLocationForLadderNode(node);
		_access = Messages.ACCESS_CALL;
	}

	@Override
	public void caseAInLDParamAssignment(AInLDParamAssignment node)
	{
		// The parameter assignment itself is not a ladder node, so the enclosing PLDNode supplies
		// the rung.
		setLocationForLadderNode(Utilities.ReverseUpToPLDNode(node));
		_access = Messages.ACCESS_WRITE;
	}

	@Override
	public void caseAOutLDParamAssignment(AOutLDParamAssignment node)
	{
		setLocationForLadderNode(Utilities.ReverseUpToPLDNode(node));
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node)
	{
		// The location is taken from the reference, not from the statement, so a multi-line
		// statement reports the line the reference is on.
		setLocationforTextNode(_currentReference);
		// DETERMINE IF THE REFERENCE IS IN THE VARRNODE AND ACCORDING TO THAT
		// SET IS WRITE
		if (node.getVariableReference() == _currentReference)
		{
			_access = Messages.ACCESS_WRITE;
		}
		else
		{
			_access = Messages.ACCESS_READ;
		}
	}

	/**
	 * Für reversiven Suche nach Zeile muss nur geschaut werden,
	 * ob es sich bei der Referenz um Eingabe oder Ausgabe handelt
	 */
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node)
	{
		// Same rule as caseAInputIlParam: READ by default, WRITE for the formal target or an
		// IN_OUT binding.
		_access = Messages.ACCESS_READ;
		// Es muss bestimmt werden, ob es sich bei der Referenz um Eingabe handelt
		setLocationforTextNode(_currentReference);
		if (node.getInp() == _currentReference)
		{
			// Ziel der Zuweisung muss also nun immer noch überprüft werden
			// => Eingabe also IO
			_access = Messages.ACCESS_WRITE;
		}
		else
		{
			// Es handelt sich um einen Eingabeparameter, von dem gelesen wird. Nun muss nur noch
			// überprüft werden, ob es sich dabei um eine IO-Variable handelt. Bloß dann
			// handelt es sich hierbei nämlich um einen schreibzugriff
			if (_currentReference instanceof PVariableReference)
			{
				PVariable vdecl = node.getInp().getVariable();
				if (vdecl != null)
				{
					VarContextGetter vcg = new VarContextGetter();
					vdecl.parent().apply(vcg);
					if (vcg.getVariableContext() == VarContextGetter.VariableContext.IN_OUT_VAR)
					{
						// IO-Param
						_access = Messages.ACCESS_WRITE;
					}
				}
			}
		}
	}

	/**
	 * Für reversiven Suche nach Zeile muss nur geschaut werden,
	 * ob es sich bei der Referenz um Eingabe oder Ausgabe handelt
	 */
	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node)
	{
		setLocationforTextNode(_currentReference);
		// Es muss bestimmt werden, ob es dich bei der Referenz um Eingabe oder Ausgabe handelt
		if (node.getOutp() == _currentReference)
		{
			// Ziel der Zuweisung ist Ausgabe
			_access = Messages.ACCESS_READ;
		}
		else
		{
			// Es handelt sich um einen Ausgabeparameter. An dieser Stelle ist uns jetzt egal, ob es sich bei
			// der Referenz um IO, IN oder OUT handelt, da wir eine Variablenreferenz immer als Schreibzugriff
			// ansehen
			_access = Messages.ACCESS_WRITE;
		}
	}

	/**
	 * Unlike the plain output assignment, the formal side here counts as WRITE and the actual side
	 * as READ.
	 */
	@Override
	public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
	{
		setLocationforTextNode(_currentReference);
		// Es muss bestimmt werden, ob es dich bei der Referenz um Eingabe oder Ausgabe handelt
		if (node.getOutp() == _currentReference)
		{
			// Ziel der Zuweisung ist Ausgabe
			_access = Messages.ACCESS_WRITE;
		}
		else
		{
			_access = Messages.ACCESS_READ;
		}
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node)
	{
		setLocationforTextNode(_currentReference);
		// Only the function block name counts as a call. Any other reference leaves _access as it
		// was, which may still be null.
		if (node.getFbName() == _currentReference)
		{
			// Nutzung des FB
			_access = Messages.ACCESS_CALL;
		}
	}

	@Override
	public void caseAForStatement(AForStatement node)
	{
		setLocationforTextNode(_currentReference);
		// DETERMINE IF THE REFERENCE IS IN THE VARRNODE AND ACCORDING TO THAT
		// SET IS WRITE
		if (node.getVariableReference() == _currentReference)
		{
			_access = Messages.ACCESS_WRITE;
		}
		else
		{
			_access = Messages.ACCESS_READ;
		}
	}

	@Override
	public void caseAIfStatement(AIfStatement node)
	{
		setLocationforTextNode(_currentReference);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAWhileStatement(AWhileStatement node)
	{
		setLocationforTextNode(_currentReference);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseARepeatStatement(ARepeatStatement node)
	{
		setLocationforTextNode(_currentReference);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseACaseStatement(ACaseStatement node)
	{
		setLocationforTextNode(_currentReference);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAStructureType(AStructureType node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_TYPE_DECL;
		_block = node.getTypeName();
	}

	@Override
	public void caseAArrayType(AArrayType node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_TYPE_DECL;
		_block = node.getTypeName();
	}

	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_TYPE_DECL;
		// The cast assumes a struct element is always a direct child of its structure type. Any
		// other parent throws ClassCastException.
		_block = ((AStructureType) node.parent()).getTypeName();
	}

	@Override
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_TYPE_DECL;
		_block = ((AStructureType) node.parent()).getTypeName();
	}

	@Override
	public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_STRUCT_ELEM_DECL;
		_block = ((AStructureType) node.parent()).getTypeName();
	}

	@Override
	public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
	{
		setLocationforTextNode(node);
		_access = Messages.ACCESS_ARRAY_ELEM_DECL;
		// Global sections are reported under the global variables label. Otherwise the name is
		// looked up from the node itself.
		TextNode section = Utilities.reverseUpToPSection(node);
		if (section instanceof AGlobalVarSection)
		{
			_block = ResourceMessages.GLOBAL_VARIABLES;
		}
		else
		{
			_block = Utilities.getContainingPElemName(node);
		}
	}

	/**
	 * Für reversiven Suche nach Zeile muss nur geschaut werden,
	 * ob es sich bei der Referenz um IA handelt
	 */
	@Override
	public void caseATransitionSfcNode(ATransitionSfcNode node)
	{
		_location.append(Messages.POSITION_SFC_TRANSITION);
		_location.append(SPACE);
		_location.append(Messages.POSITION_LINE);
		_location.append(SPACE);
		_location.append(_currentReference.getLine());
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAStepSfcNode(AStepSfcNode node)
	{
		// The cast assumes every step's idable is a label form. The step label is compared with
		// equals, not identity.
		ALabelIdable labelIdable = (ALabelIdable) node.getIdable();
		PVariableReference variableReference = labelIdable.getVarRef();
		if (!variableReference.equals(_currentReference))
		{
			// The reference is not the step name, so the step's actions are visited. Only the
			// action that contains _currentReference appends a location.
			node.getStepActions().forEach(a -> a.apply(this));
		}
		else
		{
			_location.append(Messages.POSITION_SFC_STEP);
			_access = Messages.ACCESS_READ;
		}

	}

	@Override
	public void caseAJumpSfcNode(AJumpSfcNode node)
	{
		_location.append(Messages.POSITION_SFC_JUMP);
		_access = Messages.ACCESS_READ;
	}

	@Override
	public void caseAVariableSfcAction(AVariableSfcAction node)
	{
		// Reached for every action of a step. Only the action that actually contains the current
		// reference records anything.
		if (node.equals(Utilities.ReverseUpToPAction(_currentReference)))
		{
			setSfcActionLocation();
			_access = Messages.ACCESS_WRITE;
		}
	}

	@Override
	public void caseAFunctionCallSfcAction(AFunctionCallSfcAction node)
	{
		if (node.equals(Utilities.ReverseUpToPAction(_currentReference)))
		{
			setSfcActionLocation();
		}
	}

	@Override
	public void caseAFbInvocationSfcAction(AFbInvocationSfcAction node)
	{
		if (node.equals(Utilities.ReverseUpToPAction(_currentReference)))
		{
			setSfcActionLocation();
		}
	}

	/**
	 * Appends the POSITION_RUNG and the index of the rung containing the
	 * supplied PLDNode to the location.
	 * 
	 * @param node - the PLDNode whose rung index should be determined
	 */
	private void setLocationForLadderNode(PLDNode node)
	{
		PLDRung rung = Utilities.reverseUpToPLDRung(node);
		ALDDiagramBody body = (ALDDiagramBody) rung.parent();
		LinkedList<PLDRung> allRungs = body.getRungs();
		_location.append(Messages.POSITION_RUNG);
		_location.append(SPACE);
		_location.append(allRungs.indexOf(rung));
	}

	/**
	 * Appends the POSITION_SFC_ACTION, the POSITION_LINE and the line-number
	 * of the current reference to the location.
	 */
	private void setSfcActionLocation()
	{
		_location.append(Messages.POSITION_SFC_ACTION);
		_location.append(SPACE);
		_location.append(Messages.POSITION_LINE);
		_location.append(SPACE);
		_location.append(_currentReference.getLine());
	}

	/**
	 * Appends the location of the supplied node: the SFC action location if
	 * the node is inside an SFC action, otherwise the POSITION_LINE and the
	 * correct line-number.
	 * 
	 * @param node - the node to which the location should be calculated
	 */
	private void setLocationforTextNode(TextNode node)
	{
		if (Utilities.ReverseUpToPAction(node) != null)
		{
			Utilities.ReverseUpToPAction(node).apply(this);
		}
		else
		{
			_location.append(Messages.POSITION_LINE);
			_location.append(SPACE);
			_location.append(getLineNum(node));
		}
	}

	/**
	 * Returns the line-number of the applied varRef. Inside a code section the
	 * lines of the var sections of the containing POU are added.
	 * 
	 * @param varRef the node whose line-number should be determined
	 * @return the line-number of the applied varRef
	 */
	private int getLineNum(TextNode varRef)
	{
		PSection section = Utilities.reverseUpToPSection(varRef);
		int lineNum = varRef.getLine();
		if (section instanceof ACodeSection)
		{
			VarSectionLineCounter vslc = new VarSectionLineCounter();
			TextNode pou = Utilities.getContainingPOU(section);
			pou.apply(vslc);
			lineNum += vslc.getVarSectionLinesCount();
		}
		return lineNum;
	}

}
