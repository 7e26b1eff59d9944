/*
 * Guesses a concrete type, a generic type family and a set of variable class names for one
 * variable reference, for use when that variable is declared or retyped. getTypePotentialTypesFor
 * climbs from the reference to a containing node, chosen by the program's language value, and
 * remembers that node. It then applies this visitor to it, and the case methods read the
 * surrounding operator, statement, parameter or ladder node, sometimes visiting neighbours such as
 * adjacent IL operations or a whole assignment. All handlers write three shared fields through
 * setType, setGenericType and addToVarClass, and callers read the results through the return
 * value, getGenericType and getVarClass. Nothing is ever reset, so one instance serves one
 * reference.
 */
package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.InputParamTypesCollector;
import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.extensions.InvalidElementCountException;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACallOutput;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInput;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AJmpIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AJmpcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.hal.types.ILOperationOperandTypeGetter;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This utility can be used to retrieve the most specific type to a variable.
 * This type can be used to fix type problems.
 */
public class QuickfixTypeGuesser extends AnalysisAdapter {

	/**
	 * Handlers compare nodes against this reference to tell, for instance, whether it is the
	 * assigned target or the other side of an assignment.
	 */
	private PVariableReference _varRefOfInterest;
	/**
	 * Best concrete type found so far; later handlers overwrite it and several only fill it while
	 * it is still null, so the order of visits decides which guess survives.
	 */
	private IType _guessedType;
	/**
	 * Supplies the library manager used for every type lookup by name and for building the helper
	 * visitors.
	 */
	private AstController _astCtler;
	/**
	 * Entry node of the visit; IL handlers compare with == to tell it from neighbours reached
	 * through execution flow, and treat only the entry node as the reference's own context.
	 */
	private TextNode _containingNode = null;
	/**
	 * Name of the generic family; setGenericType keeps only the first value, while setType on a
	 * generic type and the subvariable rule in getTypePotentialTypesFor overwrite it.
	 */
	private String _genericType;
	/**
	 * Collected variable class names, created lazily by addToVarClass, so it stays null until some
	 * handler adds one.
	 */
	private HashSet<String> _varClass = null;
	/**
	 * Compared by identity with _pouThatWillbechanged in isFixForSamePOUAsVarRef; many handlers
	 * choose a different set of variable classes depending on that result.
	 */
	private Program _program;
	/**
	 * Its program type also decides extra classes in getVarClass; when null, getVarClass adds
	 * nothing.
	 */
	private Program _pouThatWillbechanged;

	/**
	 * Constructor with all necessary members
	 * @param astCtlr Host controller
	 * @param program Current program
	 * @param varRef Variable to handle
	 * @param pou POU that will be changed by the fix
	 */
	public QuickfixTypeGuesser(AstController astCtlr, Program program,
			PVariableReference varRef, Program pou) {
		// Only stores references; no analysis runs until getTypePotentialTypesFor is called.
		_astCtler = astCtlr;
		_program = program;
		_varRefOfInterest = varRef;
		_pouThatWillbechanged = pou;
	}

	/**
	 * Main method used to determine the type
	 * @return Type of the variable
	 */
	public IType getTypePotentialTypesFor() {
		// Values 0, 1, 3 and 4 decide how the search climbs from the reference; any other value
		// only prints a message, so nothing is guessed by the visitor.
		switch (_program.getLanguage().getValue()) {
		case 0:
			/* we want to know about the top containing node*/
			TextNode expression = Utilities.ReverseUpToILExpression(_varRefOfInterest);
			// The first containing node found wins: an IL expression, otherwise the enclosing
			// parameter, otherwise the enclosing IL operation; if none exists no handler runs and
			// the result stays null.
			if (expression != null) {
				_containingNode = expression;
				expression.apply(this);
			} else {
				TextNode param = Utilities
						.reverseUpToContainingParameter(_varRefOfInterest);
				if (param != null) {
					_containingNode = param;
					param.apply(this);
				} else {
					TextNode operation = Utilities
							.ReverseUpToILOperation(_varRefOfInterest);
					if (operation != null){
						_containingNode = operation;
						operation.apply(this);
					}
				}
			}

			break;

		case 1:
				// Climbs to the enclosing ladder node or parameter, and the contact, coil, call
				// input or output, compare or prime node handler for that node does the work.
				TextNode ldNode = Utilities.ReverseUpToPLDNodeOrParameter(_varRefOfInterest);
				if (ldNode != null) {
					_containingNode = ldNode;
					ldNode.apply(this);
				}
			break;
		case 3:
		case 4:
			// Values 3 and 4 share one search order: containing parameter, then the expression
			// found by reverseUpToContainingNonVarExpression, then the whole statement, so
			// operator handlers take precedence over statement handlers.
			TextNode param = Utilities
					.reverseUpToContainingParameter(_varRefOfInterest);
			if (param != null) {
				_containingNode = param;
				param.apply(this);
			} else {
				TextNode expr = Utilities
						.reverseUpToContainingNonVarExpression(_varRefOfInterest);
				if (expr != null) {
					_containingNode = expr;
					expr.apply(this);
				} else {

					TextNode stmnt = Utilities
							.ReverseUpToStatement(_varRefOfInterest);
					if (stmnt != null) {
						_containingNode = stmnt;
						stmnt.apply(this);
					}
				}
			}
			break;
		default: {
			System.out
					.println("QuickfixTypeGuesser.java  getTypePotentialTypesFor Language not yet supported");
			break;
		}
		}
		
		/* if the ref is the base of a subvar, no matter if an array or a struct is missing
		 * the underlying datatype can be ANY_DERIVED
		 */
		
		if (_varRefOfInterest.parent() instanceof ASubVariableReference && 
				((ASubVariableReference)_varRefOfInterest.parent()).getVariableReference() == _varRefOfInterest) {
			// Runs after the visit, so it overrides any family the handlers set and also clears
			// the collected classes; it applies only when the reference is the base of the
			// subvariable reference, not its selector. getVarClass can still add POU-dependent
			// classes afterwards.
			_genericType = "ANY_DERIVED";
			_guessedType = null;
			_varClass = null;
		}
		// Can be null when no handler set a type; getGenericType and getVarClass are only
		// meaningful after this call has run.
		return _guessedType;
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		// A function block call statement adds these five classes whichever POU is being changed,
		// and sets no type.
		addToVarClass("VAR_INPUT");
		addToVarClass("VAR_OUTPUT");
		addToVarClass("VAR_IN_OUT");
		addToVarClass("VAR_EXTERNAL");
		addToVarClass("VAR_TEMP");
	}

	public void caseAAssignmentStatement(AAssignmentStatement node) {
			// The comparison uses the outermost variable reference that contains the reference of
			// interest, so the test is made on the whole reference rather than on a part of it.
			TextNode topVR = Utilities.reverseUpToContainingVarRef(_varRefOfInterest);
			if (topVR.equals(node.getVariableReference())) {
				// When the reference is the target, the right side's resolved type is used
				// directly; a typeless right side, or any function call, is visited instead, so a
				// call goes through deriveFunctionReturnType, which can narrow a generic return
				// type from the argument types.
				if (node.getExpression().getType() != null && !(node.getExpression() instanceof AFunctionExpression)) {
					setType(node.getExpression().getType());
				} else {
					node.getExpression().apply(this);
					
				}
				// The same POU adds only VAR_INPUT; another POU adds the five classes listed here.
				if (!isFixForSamePOUAsVarRef()) {
					addToVarClass("VAR_OUTPUT");
					addToVarClass("VAR_TEMP");
					addToVarClass("VAR_EXTERNAL");
					addToVarClass("VAR_IN_OUT");
					addToVarClass("VAR");
				} else {
					addToVarClass("VAR_INPUT");
				}

			} else {

				// The reference is on the right side, so it takes the type of the assigned target.
				// Example: for y := x with y resolving to INT and x untyped, the guess is INT.
				VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astCtler);
				node.getVariableReference().apply(vrtr);
				if (vrtr.getType() != null) {
					setType(vrtr.getType());
				}
				canOnlyReadForeignOutputs();
			}
	}

	public void caseAForStatement(AForStatement node) {
		// ANY_INT is set before any setType call, so it wins over the family setType would derive
		// from a concrete bound type.
		setGenericType("ANY_INT");
		canOnlyReadForeignOutputs();
		// For the loop variable itself the TO bound's type is preferred and the FROM bound is the
		// fallback; with neither typed, only the family ANY_INT remains.
		if (node.getVariableReference().equals(_varRefOfInterest)) {
			if (node.getForList() != null
				&& node.getForList().getTo() != null
				&& node.getForList().getTo().getType() != null) {
				setType(node.getForList().getTo().getType());
			} else if(node.getForList() != null
				&& node.getForList().getFrom() != null
				&& node.getForList().getFrom().getType() != null) {
				setType(node.getForList().getFrom().getType());
			}
		} else {
			if (node.getForList()!=null && node.getForList().getTo() != null && node.getForList().getTo() instanceof AVariableExpression) {
				((AVariableExpression)node.getForList().getTo()).getVariableReference();
			}
			if (node.getForList()!=null && node.getForList().getFrom() != null && node.getForList().getFrom() instanceof AVariableExpression) {
				((AVariableExpression)node.getForList().getFrom()).getVariableReference();
			}		
			
			// For any other reference the loop variable's type is used when it resolves, since
			// bounds must fit the loop variable.
			if (node.getVariableReference() != null && node.getVariableReference().getVariable() != null 
					&& node.getVariableReference().getVariable().getType() != null) {
				setType(node.getVariableReference().getVariable().getType());
				
			}
		}		
	}

	/**
	 * Handler for function expressions
	 * @param node Node to be checked
	 */
	@Override 
	public void caseAFunctionExpression(AFunctionExpression node) {
		//here we worry about the return type of this function

		if ( node.getFunctionRef() != null 
				&& node.getFunctionRef().getFunctionDefinition() != null 
				&& node.getFunctionRef().getFunctionDefinition().getReturnVariable() != null
				&& node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType() != null) {
			// The result can be null for functions in the abstract type conversion category, whose
			// call only records the family ANY_ELEMENTARY.
			IType returnVariableType = deriveFunctionReturnType(node.getFunctionRef(), node);
			setType(returnVariableType);
		}
	}

	public void caseAIfStatement(AIfStatement node) {
		// Assigned directly rather than through setType, so no generic family is recorded, and
		// BOOL replaces whatever was guessed before.
		_guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(
				"BOOL");
		canOnlyReadForeignOutputs();
	}

	public void caseACaseStatement(ACaseStatement node) {
		// DINT is written directly and ANY_INT recorded as family, regardless of the types used in
		// the case labels or selector.
		_guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(
				"DINT");
		setGenericType("ANY_INT");
		canOnlyReadForeignOutputs();
	}

	@Override
	public void caseAOrExpression(AOrExpression node) {
		checkAnyBitExpression(node.getL(), node.getR());
	}

	@Override
	public void caseAXorExpression(AXorExpression node) {
		checkAnyBitExpression(node.getL(), node.getR());
	}

	@Override
	public void caseAAndExpression(AAndExpression node) {
		checkAnyBitExpression(node.getL(), node.getR());
	}

	/**
	 * Shared by AND, OR and XOR: the family is ANY_BIT, and the type is the first operand type
	 * that is any-bit, left before right, else BOOL. Example: x OR w with w a WORD and x untyped
	 * gives WORD, family ANY_BIT.
	 */
	private void checkAnyBitExpression(PExpression lhs, PExpression rhs) {
		setGenericType("ANY_BIT");
		if (lhs.getType() != null && TypeRoleChecker.getInstance().isAnyBit(lhs.getType())) {
			setType(lhs.getType());
		} else if (rhs.getType() != null && TypeRoleChecker.getInstance().isAnyBit(rhs.getType())) {
			setType(rhs.getType());	
		} else {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName("BOOL"));
		}
	}
	
	@Override
	public void caseANotExpression(ANotExpression aNotExpression) {
		// The family is set before the helper so that a family derived later from an assignment
		// target cannot replace it.
		setGenericType("ANY_BIT");
        updateGuessedTypeForUnaryExpression(aNotExpression, "BOOL");
	}

	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression aUnaryNegateExpression) {
		setGenericType("ANY_NUM");
        updateGuessedTypeForUnaryExpression(aUnaryNegateExpression, "DINT");
	}

    /**
     * Three outcomes: inside an assignment with a resolved target, the whole statement is visited
     * and the result replaced by the default if it does not fit the operator; with a plain
     * variable operand, the default is set only when that variable is unresolved; otherwise the
     * operand is visited and the default fills any remaining gap.
     */
    private void updateGuessedTypeForUnaryExpression(PExpression unaryExpression, String defaultGuessedType) {
    	PStatement statement = Utilities.ReverseUpToStatement(unaryExpression);
		
		if (statement instanceof AAssignmentStatement ){
			PVariableReference leftHandVarRef = ((AAssignmentStatement)statement).getVariableReference();
			PVariable var = leftHandVarRef.getVariable();
			if (var !=null){
				// Visiting the assignment runs caseAAssignmentStatement, which gives a reference
				// on the right side the target's type; the checks below then swap a target type
				// that does not fit the operator, for NOT a type that is not any-bit, for the
				// default.
				statement.apply(this);
                if (unaryExpression instanceof ANotExpression && !TypeRoleChecker.getInstance().isAnyBit(_guessedType)) {
                    _guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(defaultGuessedType);
                } else if (unaryExpression instanceof AUnaryNegateExpression && !TypeRoleChecker.getInstance().isAnyNum(_guessedType)) {
                    _guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(defaultGuessedType);
                }
				return;
			}
		}
		
		PExpression subExpression = null;
		if (unaryExpression instanceof ANotExpression) {
			subExpression = ((ANotExpression)unaryExpression).getExpression();
		} else if (unaryExpression instanceof AUnaryNegateExpression) {
			subExpression = ((AUnaryNegateExpression)unaryExpression).getExpression();
		}
		if (subExpression != null) {
			// A plain variable operand returns early; if it resolves, whatever was guessed before
			// is kept, which may be null.
			if (subExpression instanceof AVariableExpression) {
				PVariable var = ((AVariableExpression)subExpression).getVariableReference().getVariable();
				if (var == null) {
					_guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(defaultGuessedType);
				}
				return;
			} else {
				// A compound operand is visited so its own operator handler makes the first guess,
				// for example a comparison under NOT.
				subExpression.apply(this);
			}
		}
		if (_guessedType == null) {
			_guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(defaultGuessedType);
		}
	}
	
	public void caseAGTEExpression(AGTEExpression node) {
		checkAnyElemenateryExpression(node.getL(), node.getR());
	}

	public void caseAGTExpression(AGTExpression node) {
		checkAnyElemenateryExpression(node.getL(), node.getR());
	}

	public void caseALTEExpression(ALTEExpression node) {
		checkAnyElemenateryExpression(node.getL(), node.getR());
	}	

	public void caseALTExpression(ALTExpression node) {
		checkAnyElemenateryExpression(node.getL(), node.getR());
	}

	/**
	 * Used by the ordering comparisons: the other operand's type is taken rather than BOOL,
	 * because the reference is compared with it; no family is set here, so setType derives one
	 * from a concrete type.
	 */
	private void checkAnyElemenateryExpression(PExpression lhs, PExpression rhs) {

		if (lhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyElementary(lhs.getType())) {
			setType(lhs.getType());
		} else if (rhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyElementary(rhs.getType())) {
			setType(rhs.getType());
		} else {
			// The library type named ANY_ELEMENTARY goes through setType, so if the checker treats
			// it as generic its default is stored and its name becomes the family.
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"ANY_ELEMENTARY"));
		}
		canOnlyReadForeignOutputs();
	}

	public void caseANEqExpression(ANEqExpression node) {
		checkAnyExpression(node.getL(), node.getR());
	}

	public void caseAEqExpression(AEqExpression node) {
		checkAnyExpression(node.getL(), node.getR());
	}

	/**
	 * Equality accepts any operand type; when neither side is typed nothing is set and the
	 * previous guess stands.
	 */
	private void checkAnyExpression(PExpression lhs, PExpression rhs) {
		if (lhs.getType() != null) {
			setType(lhs.getType());
		} else if (rhs.getType() != null) {
			setType(rhs.getType());
		}
		// Classes are added even when no type was found, as in every expression handler here.
		canOnlyReadForeignOutputs();
	}

	public void caseAMinusExpression(AMinusExpression node) {
		checkAnyMagExpression(node.getL(), node.getR());
	}

	public void caseAPlusExpression(APlusExpression node) {
		checkAnyMagExpression(node.getL(), node.getR());
	}

	/**
	 * The left operand must be a magnitude type while the right only needs to be elementary; with
	 * both untyped DINT is used. Example: x + y with x untyped and y a REAL gives REAL, family
	 * ANY_MAGNITUDE.
	 */
	private void checkAnyMagExpression(PExpression lhs, PExpression rhs) {
		setGenericType("ANY_MAGNITUDE");

		if (lhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyMagnitude(lhs.getType())) {
			setType(lhs.getType());
		} else if (rhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyElementary(rhs.getType())) {
			setType(rhs.getType());
		} else {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		canOnlyReadForeignOutputs();
	}

	/**
	 * Adds every class used in this file except VAR_OUTPUT, and only when the POU being changed is
	 * not the program analysed; for the same POU nothing is added.
	 */
	private void canOnlyReadForeignOutputs() {
		if (!isFixForSamePOUAsVarRef()) {
			addToVarClass("VAR_INPUT");
			addToVarClass("VAR_TEMP");
			addToVarClass("VAR_EXTERNAL");
			addToVarClass("VAR_IN_OUT");
			addToVarClass("VAR");
		}
	}

	public void caseAModExpression(AModExpression node) {
		checkAnyIntExpression(node.getL(), node.getR());
	}

	/**
	 * The left side must be an integer type and the right only elementary; DINT is the fallback
	 * and ANY_INT, set first, stays the family.
	 */
	private void checkAnyIntExpression(PExpression lhs, PExpression rhs) {
		setGenericType("ANY_INT");
		if (lhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyInt(lhs.getType())) {
			setType(lhs.getType());
		} else if (rhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyElementary(rhs.getType())) {
			setType(rhs.getType());
		} else {

			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		canOnlyReadForeignOutputs();
	}

	public void caseAMulExpression(AMulExpression node) {
		checkAnyNumExpression(node.getL(), node.getR());
	}

	public void caseADivExpression(ADivExpression node) {
		checkAnyNumExpression(node.getL(), node.getR());
	}

	/**
	 * MUL and DIV: the left side must be any-num and the right only elementary; DINT is the
	 * fallback and ANY_NUM, set first, stays the family.
	 */
	private void checkAnyNumExpression(PExpression lhs, PExpression rhs) {
		setGenericType("ANY_NUM");
		if (lhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyNum(lhs.getType())) {
			setType(lhs.getType());
		} else if (rhs.getType() != null
				&& TypeRoleChecker.getInstance().isAnyElementary(rhs.getType())) {
			setType(rhs.getType());
		} else {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		canOnlyReadForeignOutputs();

	}

	public void caseAPowerExpression(APowerExpression node) {
		// An untyped reference used as the base gets LREAL. As exponent it gets DINT only when
		// nothing was guessed yet, so in x ** x the base rule wins.
		if (node.getL().getType() == null
				&& node.getL() instanceof AVariableExpression
				&& ((AVariableExpression) node.getL()).getVariableReference()
						.equals(_varRefOfInterest)) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"LREAL"));
		}
		if (_guessedType == null
				&& node.getR().getType() == null
				&& node.getR() instanceof AVariableExpression
				&& ((AVariableExpression) node.getR()).getVariableReference()
						.equals(_varRefOfInterest)) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		// A typed operand, or a reference elsewhere in the expression, still ends with DINT when
		// nothing was guessed.
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		canOnlyReadForeignOutputs();
	}

	// IL- Operations are checked via context by default

	public void caseALoadIlOperation(ALoadIlOperation node) {
		// Classes are only added when this load is the entry node, so a load reached as a
		// neighbour of another operation changes no classes.
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
		// Load is the only IL handler that looks forwards: the loaded value's type comes from the
		// next operation that consumes the accumulator. Example: for LD x followed by ADD y, the
		// ADD handler runs as a neighbour and supplies the accumulator type.
		checkILOperationContext(node, true);
	}

	public void caseALoadnotIlOperation(ALoadnotIlOperation node) {
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
		// LDN looks backwards instead, records ANY_BIT before the neighbour can derive a family,
		// and falls back to BOOL.
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));
		}
	}

	public void caseAStoreIlOperation(AStoreIlOperation node) {
		// As entry node the reference is the stored operand; the type then comes from the single
		// previous operation, which filled the accumulator.
		if (node==_containingNode) {
			varClassForStoreAndCoils();
		}
		checkILOperationContext(node, false);
	}

	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		if (node==_containingNode) {
			varClassForStoreAndCoils();
		}
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));
		}
	}

    @Override
    public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
        // Contributes only when nothing was guessed yet, so a call reached as a neighbour never
        // overrides an earlier guess.
        if (_guessedType==null) {
            PFunctionRef functionRef = node.getFunctionRef();
            if (functionRef != null) {
                IType returnVariableType = deriveFunctionReturnType(functionRef, node);
                setType(returnVariableType);
            }
        }
    }

    /**
     * Returns null when the definition or its return type is missing, and for abstract type
     * conversion functions, where only the family ANY_ELEMENTARY is recorded. A generic return
     * type is narrowed using the argument types found in the call node; without a compatible
     * common type the generic declared type is returned, and setType then stores its default.
     */
    private IType deriveFunctionReturnType(PFunctionRef functionRef,
                                           TextNode funcCallNode) {
        IType returnVariableType = null;
        if ( functionRef != null
             && functionRef.getFunctionDefinition() != null
             && functionRef.getFunctionDefinition().getReturnVariable() != null
             && functionRef.getFunctionDefinition().getReturnVariable().getType() != null) {

            Category category = _astCtler.getLibManager().getCategoryForFunction(functionRef.getFunctionName().getText());
            if (category!=null && category.equals(Category.ABSTRACT_TYPE_CONVERSION)) {
                setGenericType("ANY_ELEMENTARY");
            } else {
                returnVariableType = functionRef.getFunctionDefinition().getReturnVariable().getType();
                if (TypeRoleChecker.getInstance().isGenericType(returnVariableType)) {
                    InputParamTypesCollector inputTypesCollector = new InputParamTypesCollector(_astCtler);
                    funcCallNode.apply(inputTypesCollector);
                    Set<IType> inputTypes = inputTypesCollector.getInputAssignmentTypes();
                    // Example: with a generic return type and arguments typed A and B, both
                    // compatible with it, the result is the smallest common supertype of A and B
                    // if the type checker names one.
                    IType smallestCompatibleSupertype = getSmallestCommonCompatibleSuperType(inputTypes, returnVariableType);
                    if (smallestCompatibleSupertype!=null) {
                        returnVariableType = smallestCompatibleSupertype;
                    }
                }
            }
        }
        return returnVariableType;
    }

    /**
     * Used where the reference is written: the same POU adds only VAR_INPUT, another POU the five
     * other classes including VAR_OUTPUT.
     */
    private void varClassForStoreAndCoils() {
        if (isFixForSamePOUAsVarRef()) {
					addToVarClass("VAR_INPUT");
				} else {
					addToVarClass("VAR_OUTPUT");
					addToVarClass("VAR_TEMP");
					addToVarClass("VAR_EXTERNAL");
					addToVarClass("VAR_IN_OUT");
					addToVarClass("VAR");
				}
    }

	/**
	 * NOT and the arithmetic and bitwise IL handlers below follow one pattern: record the family,
	 * take the accumulator type from the previous operation as entry node or from the accumulator
	 * when reached as a neighbour, fall back to BOOL or DINT, and add read classes only as entry
	 * node.
	 */
	public void caseANotIlOperation(ANotIlOperation node) {
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {

			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));
		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAAddIlOperation(AAddIlOperation node) {
		setGenericType("ANY_MAGNITUDE");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseADivIlOperation(ADivIlOperation node) {
		setGenericType("ANY_NUM");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAModIlOperation(AModIlOperation node) {
		setGenericType("ANY_NUM");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAMulIlOperation(AMulIlOperation node) {
		setGenericType("ANY_NUM");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseASubIlOperation(ASubIlOperation node) {
		setGenericType("ANY_MAGNITUDE");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"DINT"));
		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAAndIlOperation(AAndIlOperation node) {
		setGenericType("ANY_BIT");
		ilExpectBoolOpProcessing(node);
	}

	public void caseAResetIlOperation(AResetIlOperation node) {
		// S and R add VAR_INPUT only as entry node; the family is the BOOL type's name, and the
		// rest is handled like a comparison.
		if (node==_containingNode) {
			addToVarClass("VAR_INPUT");
		}
		setGenericType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
			"BOOL").getTypeName());
		ilExpectBoolOpProcessing(node);
	}

	public void caseASetIlOperation(ASetIlOperation node) {
		if (node==_containingNode) {
			addToVarClass("VAR_INPUT");
		}
		setGenericType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
			"BOOL").getTypeName());
		ilExpectBoolOpProcessing(node);
	}

	public void caseAAndnIlOperation(AAndnIlOperation node) {
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));
		}

		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAOrIlOperation(AOrIlOperation node) {
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));
		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAOrnIlOperation(AOrnIlOperation node) {
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));

		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAXorIlOperation(AXorIlOperation node) {
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));

		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}
	}

	public void caseAXornIlOperation(AXornIlOperation node) {
		setGenericType("ANY_BIT");
		checkILOperationContext(node, false);
		if (_guessedType == null) {
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL"));

		}
		if (!isFixForSamePOUAsVarRef() && node==_containingNode) {
			canOnlyReadForeignOutputs();
		}

	}

	public void caseAGeIlOperation(AGeIlOperation node) {
		ilExpectBoolOpProcessing(node);
	}

	public void caseAGtIlOperation(AGtIlOperation node) {
		ilExpectBoolOpProcessing(node);
	}

	public void caseAEqIlOperation(AEqIlOperation node) {
		ilExpectBoolOpProcessing(node);
	}

	public void caseALtIlOperation(ALtIlOperation node) {
		ilExpectBoolOpProcessing(node);
	}

	public void caseANeIlOperation(ANeIlOperation node) {
		ilExpectBoolOpProcessing(node);
	}

	/**
	 * As entry node a comparison takes the accumulator type from the previous operation, since the
	 * operand is compared with it, and falls back to BOOL. Reached as a neighbour, its result is
	 * BOOL, so BOOL becomes the type, replacing any earlier guess, and its name the family if none
	 * was set.
	 */
	private void ilExpectBoolOpProcessing(PIlOperation node) {
		if(node==_containingNode) {
			checkILOperationContext(node, false);
			if (_guessedType == null) {
				setType(_astCtler.getLibManager()
						.getTypeFromInternalLibraryByName("BOOL"));
			}
			if (!isFixForSamePOUAsVarRef()) {
				canOnlyReadForeignOutputs();
			}
		} else {
			// we found the vr in something else than the "in and out path" (depicted as execution flow).
			setGenericType(_astCtler.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL").getTypeName());
			setType(_astCtler.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL"));
		}
	}

	public void caseALeIlOperation(ALeIlOperation node) {
		ilExpectBoolOpProcessing(node);
	}

	/**
	 * Retrieves the type for IL operations by examining
	 * next and previous operations.
	 */
	private void checkILOperationContext(PIlOperation node, boolean forwards) {
		// The entry node looks at the next operation when going forwards and one exists; otherwise
		// it looks at the previous one, but only when there is exactly one, so zero or several
		// predecessors leave the guess unchanged.
		try {
			if(node==_containingNode) {
				if (node.getExecutionFlowInfo() != null) {
					if (forwards && node.getExecutionFlowInfo().getNextOperation() != null) {
						node.getExecutionFlowInfo().getNextOperation().apply(this);
					} else {
							int prevOperationCount= node.getExecutionFlowInfo().getPrevCount();
							if (prevOperationCount==1)
								node.getExecutionFlowInfo().getPrevOperation().apply(this);
					}
				}
			} else {
				// we are not in in- out-path of the execution flow,
				// so we must get the representing type T of the vr
				// and we know that it must be replaced by another comparable t1 that
				// will be retrieved by the associated type function
				
				IType operationAccumType = IlExectionFlowUtils.getAccumulatorType(node);
				// A neighbour contributes its accumulator type, falling back to the operand type
				// found by ILOperationOperandTypeGetter; if neither is found the guess is left as
				// it was.
				if (operationAccumType==null){        	
					ILOperationOperandTypeGetter opTypeGetter = new ILOperationOperandTypeGetter((AstController)node.getAstControllerFor());
					node.apply(opTypeGetter);
					operationAccumType = opTypeGetter.getType();				
				}
				if (operationAccumType!=null) {
					setType(operationAccumType);
				}
			}
		} catch (InvalidElementCountException e) {
			// The count exception is logged and rethrown unchecked, so it aborts the whole guess
			// rather than being ignored.
			ExceptionLogger.logException(e);
			throw new RuntimeException (e);
		}
	}

	
	/*
	 * Not sure if we also have to allow ref here
	 */
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		// When the reference is the formal input name, the actual value's type is used; otherwise
		// the reference is on the value side and takes the formal input's type. VAR_IN_OUT is only
		// added in the second case, VAR_INPUT in neither.
		if (node.getInp() !=null) {
			if (node.getInp().equals(_varRefOfInterest)) {
				
				if (node.getValue().getType()!=null){
			setType(node.getValue().getType());}
				if (!isFixForSamePOUAsVarRef()) {						
					addToVarClass("VAR_OUTPUT");
					addToVarClass("VAR_TEMP");
					addToVarClass("VAR_EXTERNAL");
					addToVarClass("VAR");
				}
			} else {
				
				VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astCtler);
				node.getInp().apply(vrtr);
				if (vrtr.getType() != null) {
					setType(vrtr.getType());				
			}
				if (!isFixForSamePOUAsVarRef()) {						
					addToVarClass("VAR_OUTPUT");
					addToVarClass("VAR_TEMP");
					addToVarClass("VAR_EXTERNAL");
					addToVarClass("VAR_IN_OUT");
					addToVarClass("VAR");
				} 
		}
	}
	}

	/**
	 * Plain outputs delegate without a BOOL fallback; the inverted forms pass true, so an untyped
	 * result falls back to BOOL.
	 */
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		checkParameter(node.getOutp(), node.getValue(), false);
	}

	public void caseAInvertedOutputParamAssignment(
			AInvertedOutputParamAssignment node) {
		checkParameter(node.getOutp(), node.getValue(), true);
	}

	/**
	 * Like the input assignment, except the actual value is an IL operand typed by
	 * OperandTypeGetter, and no classes are added when the reference is on the value side.
	 */
	public void caseAInputIlParam(AInputIlParam node) {
		if (node.getInp() !=null) {
			if (node.getInp().equals(_varRefOfInterest)) {
				if (node.getOperand()!=null){
					OperandTypeGetter opTypeGetter = new OperandTypeGetter(_astCtler);
					node.getOperand().apply(opTypeGetter);
					if (opTypeGetter.getType()!=null) {
						setType(opTypeGetter.getType());
					}
				}
				if (!isFixForSamePOUAsVarRef()) {						
					addToVarClass("VAR_OUTPUT");
					addToVarClass("VAR_TEMP");
					addToVarClass("VAR_EXTERNAL");
					addToVarClass("VAR");
				} 
			} else {
				
				VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astCtler);
				node.getInp().apply(vrtr);
				if (vrtr.getType() != null) {
					setType(vrtr.getType());				
			}
		}
	}
	}

	public void caseAOutputIlParam(AOutputIlParam node) {
		checkParameter(node.getOutp(), node.getValue(), false);
	}

	public void caseANoutputIlParam(ANoutputIlParam node) {
		checkParameter(node.getOutp(), node.getValue(), true);
	}

	// LD
	public void caseANOCLDNode(ANOCLDNode node) {
		// Contacts read the reference: another POU gets the read classes, and the type becomes
		// BOOL unless an any-bit type was already guessed.
		if (!isFixForSamePOUAsVarRef()) {
			canOnlyReadForeignOutputs();
		}
		setBoolExpected();
	}

	public void caseANCCLDNode(ANCCLDNode node) {
		if (!isFixForSamePOUAsVarRef()) {
			canOnlyReadForeignOutputs();
		}
		setBoolExpected();
	}

	/**
	 * Coils write the reference, so they take the store classes, with the same BOOL rule as
	 * contacts.
	 */
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
		varClassForStoreAndCoils();
		setBoolExpected();
	}

	public void caseAPTSCLDNode(APTSCLDNode node) {
		if (!isFixForSamePOUAsVarRef()) {
			canOnlyReadForeignOutputs();
		}
		setBoolExpected();
	}

	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
		varClassForStoreAndCoils();
		setBoolExpected();
	}

	public void caseANTSCLDNode(ANTSCLDNode node) {
		if (!isFixForSamePOUAsVarRef()) {
			canOnlyReadForeignOutputs();
		}
		setBoolExpected();
	}

	public void caseACoilLDNode(ACoilLDNode node) {
		varClassForStoreAndCoils();
		
		setBoolExpected();
	}

	public void caseASCoilLDNode(ASCoilLDNode node) {
		varClassForStoreAndCoils();
		setBoolExpected();
	}

	public void caseANCoilLDNode(ANCoilLDNode node) {
		varClassForStoreAndCoils();
		setBoolExpected();
	}

	public void caseAInput(AInput node) {
		// The enclosing call's parameter map links each formal input to the operand wired to it;
		// the formal is matched with == against the reference, and the wired operand's type
		// becomes the guess. Without an enclosing call only the classes are added.
		TextNode callnode = Utilities.getContainingPOUCall(node);

		if (callnode != null) {
			LDParameterToPrimeInOutGetter paramvalueGetter = new LDParameterToPrimeInOutGetter();
			callnode.apply(paramvalueGetter);
			for (Iterator iterator = paramvalueGetter.getInParamTOPrimeMap()
					.keySet().iterator(); iterator.hasNext();) {
				AParamVariableReference paramName = (AParamVariableReference) iterator
						.next();
				PIdable primeInputOperand = paramvalueGetter
						.getInParamTOPrimeMap().get(paramName);

				if (paramName == _varRefOfInterest) {
					OperandTypeGetter opTypeGetter = new OperandTypeGetter(node
							.getAstControllerFor());
					POperand operand = ((AOperandIdable) primeInputOperand)
							.getOperand();
					if (operand != null) {
						operand.apply(opTypeGetter);
						setType(opTypeGetter.getType());
					}
					break;
				}
			}

		}
		// These five classes are added whether or not a match was found and whichever POU is being
		// changed.
		addToVarClass("VAR_OUTPUT");
		addToVarClass("VAR_EXTERNAL");
		addToVarClass("VAR_IN_OUT");
		addToVarClass("VAR");
		addToVarClass("VAR_TEMP");
	}

	/**
	 * Same lookup and classes as caseAInput, for a call input node.
	 */
	public void caseACallInput(ACallInput node) {
		TextNode callnode = Utilities.getContainingPOUCall(node);

		if (callnode != null) {
			LDParameterToPrimeInOutGetter paramvalueGetter = new LDParameterToPrimeInOutGetter();
			callnode.apply(paramvalueGetter);
			for (Iterator iterator = paramvalueGetter.getInParamTOPrimeMap()
					.keySet().iterator(); iterator.hasNext();) {
				AParamVariableReference paramName = (AParamVariableReference) iterator
						.next();
				PIdable primeInputOperand = paramvalueGetter
						.getInParamTOPrimeMap().get(paramName);

				if (paramName == _varRefOfInterest) {
					OperandTypeGetter opTypeGetter = new OperandTypeGetter(node
							.getAstControllerFor());
					POperand operand = ((AOperandIdable) primeInputOperand)
							.getOperand();
					if (operand != null) {
						operand.apply(opTypeGetter);
						setType(opTypeGetter.getType());
					}
					break;
				}
			}

		}
		addToVarClass("VAR_OUTPUT");
		addToVarClass("VAR_EXTERNAL");
		addToVarClass("VAR_IN_OUT");
		addToVarClass("VAR");
		addToVarClass("VAR_TEMP");
	}

	/**
	 * Uses the output map instead, and adds VAR_INPUT rather than VAR_OUTPUT.
	 */
	public void caseACallOutput(ACallOutput node) {
		TextNode callnode = Utilities.getContainingPOUCall(node);

		if (callnode != null) {
			LDParameterToPrimeInOutGetter paramvalueGetter = new LDParameterToPrimeInOutGetter();
			callnode.apply(paramvalueGetter);
			for (Iterator iterator = paramvalueGetter.getOutParamTOPrimeMap()
					.keySet().iterator(); iterator.hasNext();) {
				AParamVariableReference paramName = (AParamVariableReference) iterator
						.next();
				PIdable primeOutputOperand = paramvalueGetter
						.getOutParamTOPrimeMap().get(paramName);

				if (paramName == _varRefOfInterest) {
					OperandTypeGetter opTypeGetter = new OperandTypeGetter(node
							.getAstControllerFor());
					POperand operand = ((AOperandIdable) primeOutputOperand)
							.getOperand();
					if (operand != null) {
						operand.apply(opTypeGetter);
						setType(opTypeGetter.getType());
					}
					break;
				}
			}

		}
		addToVarClass("VAR_INPUT");
		addToVarClass("VAR_EXTERNAL");
		addToVarClass("VAR_IN_OUT");
		addToVarClass("VAR");
		addToVarClass("VAR_TEMP");
	}

	public void caseACalLDNode(ACalLDNode node) {
		// The type referenced by the call node becomes the guess, and a fixed set of five classes
		// is added.
		if (((ATypeRefIdable) node.getTyperef()) != null
				&& ((ATypeRefIdable) node.getTyperef()).getTypeReference() != null
				&& ((ATypeRefIdable) node.getTyperef()).getTypeReference().getType() != null) {
			setType(((ATypeRefIdable) node.getTyperef()).getTypeReference().getType());
		}
		addToVarClass("VAR_OUTPUT");
		addToVarClass("VAR_EXTERNAL");
		addToVarClass("VAR_IN_OUT");
		addToVarClass("VAR_INPUT");
		addToVarClass("VAR_TEMP");
	}
	
	public void caseAJmpLDNode(AJmpLDNode node) {
	}

	public void caseAJmpIlOperation(AJmpIlOperation node) {
		handleJmpOperation(node);
	}

	public void caseAJmpcIlOperation(AJmpcIlOperation node) {
		handleJmpOperation(node);
	}

	public void caseAJmpcnIlOperation(AJmpcnIlOperation node) {
		handleJmpOperation(node);
	}
	
	/**
	 * Jumps carry no type themselves, so the previous operation in the execution flow is visited;
	 * this happens whether or not the jump is the entry node.
	 */
	private void handleJmpOperation(PIlOperation node) {
		try {
			IlExecutionFlowInfo executionFlowInfo = node.getExecutionFlowInfo();
			if (executionFlowInfo != null) {
				PIlOperation prevOperation = executionFlowInfo.getPrevOperation();
				if (prevOperation != null) {
					prevOperation.apply(this);
				}
			}
		} catch (InvalidElementCountException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException (e);
		}
	}

	public void caseARSCoilLDNode(ARSCoilLDNode node) {
		varClassForStoreAndCoils();
		setBoolExpected();
	}

	/**
	 * The node's first output leads to the call; the formal input whose wired operand is this
	 * node's idable gives its declared type, and the loop stops at the first formal that resolves.
	 */
	public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
		if (!isFixForSamePOUAsVarRef()) {
			canOnlyReadForeignOutputs();
		}
		
		TextNode callnode = Utilities.getContainingPOUCall((TextNode) node
				.getNodeOutputs().get(0));

		if (callnode != null) {
			LDParameterToPrimeInOutGetter paramvalueGetter = new LDParameterToPrimeInOutGetter();
			callnode.apply(paramvalueGetter);

			for (Iterator iterator = paramvalueGetter.getInParamTOPrimeMap()
					.keySet().iterator(); iterator.hasNext();) {
				AParamVariableReference paramName = (AParamVariableReference) iterator
						.next();
				PIdable primeInputOperand = paramvalueGetter
						.getInParamTOPrimeMap().get(paramName);

				if (primeInputOperand == node.getIdable()) {
					if (paramName.getVariable() != null) {
						setType(paramName.getVariable().getType());
						break;
					}
				}
			}
		}

	}

    /**
     * The reference is written here, so store classes apply; the call is found through the node's
     * first input.
     */
    public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
		varClassForStoreAndCoils();

		TextNode callnode = Utilities.getContainingPOUCall((TextNode) node.getNodeInputs().get(0));
		if (callnode != null) {
			LDParameterToPrimeInOutGetter paramvalueGetter = new LDParameterToPrimeInOutGetter();
			callnode.apply(paramvalueGetter);

			for (Iterator<AParamVariableReference> iterator = paramvalueGetter.getOutParamTOPrimeMap().keySet().iterator(); iterator.hasNext(); ) {
				AParamVariableReference paramName = iterator.next();
				PIdable primeOutputOperand = paramvalueGetter.getOutParamTOPrimeMap().get(paramName);

				if (primeOutputOperand == node.getIdable()) {
					if (paramName.getVariable() != null) {
						IType outputInterfaceType = paramName.getVariable().getType();
                        // A parameter named like the called function, ignoring case, stands for
                        // its return value, so its declared type, possibly generic, is replaced by
                        // the return type derived from the actual arguments.
                        if (callnode instanceof AFuncLDNode &&
                                ((AFuncLDNode)callnode).getIdable() instanceof AFuncRefIdable &&
                                ((AFuncRefIdable)((AFuncLDNode) callnode).getIdable()).getFunctionRef() != null &&
                                ((AFuncRefIdable)((AFuncLDNode) callnode).getIdable()).getFunctionRef().getFunctionName() != null &&
                                paramName.getName() != null &&
                                paramName.getName().getText().equalsIgnoreCase(((AFuncRefIdable)((AFuncLDNode) callnode).getIdable()).getFunctionRef().getFunctionName().getText())) {
                            //we have a function as source for our prime output, so determine the return type of this function
                            outputInterfaceType = deriveFunctionReturnType(((AFuncRefIdable)((AFuncLDNode) callnode).getIdable()).getFunctionRef(), callnode);
                        }
                        setType(outputInterfaceType);
						break;
					}
				}
			}
		}
	}

	public void caseAGtLDNode(AGtLDNode node) {
		getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
	}

	/**
	 * Compare nodes take a common operand type from Utilities; when none is found the family is
	 * ANY and the type BOOL.
	 */
	private void getTypeForCompare(PIdable top, PIdable bottom) {
		IType type = Utilities.getTypeForCompare(top, bottom);

		if (type != null){
			setType(type);
		} else {
			setGenericType("ANY");
			setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName("BOOL"));

		}
		canOnlyReadForeignOutputs();
	}

	public void caseAGeLDNode(AGeLDNode node) {
		getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
	}

	public void caseALtLDNode(ALtLDNode node) {
		getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
	}

	public void caseALeLDNode(ALeLDNode node) {
		getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
	}

	public void caseAEqLDNode(AEqLDNode node) {
		getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
	}

	public void caseANeLDNode(ANeLDNode node) {
		getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
	}
	/**
	 * Sfc Step node - handle Step Nodes that try to access the referencing var to see if it can be an input		
	 * @param node Node to check
	 */
	@Override
	public void caseAStepSfcNode(AStepSfcNode node) {
		// Only a step whose label refers to this reference, in the same POU being changed,
		// contributes classes and the SFC_STEP type; any other step adds nothing.
		ALabelIdable labelIdable = (ALabelIdable)node.getIdable();
		PVariableReference variableReference = labelIdable.getVarRef();
		if (isFixForSamePOUAsVarRef() && variableReference.equals(_varRefOfInterest)){
			addToVarClass("VAR_INPUT");
			addToVarClass("VAR_TEMP");
			addToVarClass("VAR_EXTERNAL");
			addToVarClass("VAR_IN_OUT");
			setType(_astCtler.getLibManager().getTypeFromR2orR1("SFC_STEP"));
		}		
	}
		
	// end LD

	// Tools
	private void setBoolExpected() {
		// The family becomes the BOOL type's name only if none was set; an existing any-bit guess
		// such as WORD is kept, anything else, including no guess, becomes BOOL.
		setGenericType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
			"BOOL").getTypeName());
		if (!TypeRoleChecker.getInstance().isAnyBit(_guessedType)) {
			_guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(
					"BOOL");
		}
	}

	
	/**
	 * varRef is the formal output and rhsVarRef the actual connected to it: if the reference is
	 * the formal, the actual's type is used, otherwise the formal's. The same POU adds only
	 * VAR_INPUT, another POU five read classes.
	 */
	private void checkParameter(PVariableReference varRef, PVariableReference rhsVarRef, boolean isAnyBit) {
		if (varRef != null && rhsVarRef != null) {
			VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astCtler);
			if (varRef.equals(_varRefOfInterest)) {
				vrtr.reset();
				rhsVarRef.apply(vrtr);
				if (vrtr.getType() != null) {
					setType(vrtr.getType());
				}
			} else {

				vrtr.reset();
				varRef.apply(vrtr);
				if (vrtr.getType() != null) {
					setType(vrtr.getType());
				}

			}
		}

		if (isAnyBit) {
			if (_guessedType == null) {
				setType(_astCtler.getLibManager().getTypeFromInternalLibraryByName(
						"BOOL"));
			}
		}
		if (!isFixForSamePOUAsVarRef()) {
			addToVarClass("VAR_INPUT");
			addToVarClass("VAR_TEMP");
			addToVarClass("VAR_EXTERNAL");
			addToVarClass("VAR_IN_OUT");
			addToVarClass("VAR");
		} else {
			addToVarClass("VAR_INPUT");
			
		}
	}

	/**
	 * Sets the type for this guesser. If this type is a generic type, then the
     * default type for this generic will be guessed type, and the generic type
     * will be set as this guesser type, otherwise the type will be just set as
     * the guesser type
	 */
	private void setType(IType itype) {
		// A generic type with a default stores that default and records the generic's name,
		// replacing any family already set; without a default nothing changes. A concrete type
		// records its own family only when none was set yet.
		if (TypeRoleChecker.getInstance().isGenericType(itype)) {
			String genDefault = TypeRoleChecker.getInstance().getDefaultTypeForGeneric(itype);
			if (genDefault !=null) {
				_guessedType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(genDefault);
				_genericType = itype.getTypeName();
			}
		} else {
			if (_genericType==null && TypeRoleChecker.getInstance().getGenericTypeFor(itype) !=null){
				setGenericType(TypeRoleChecker.getInstance().getGenericTypeFor(itype).name());
			}
			_guessedType = itype;
		}
	}

	/**
	 * Null when no handler set a family; read it after getTypePotentialTypesFor.
	 */
	public String getGenericType(){
		return _genericType;
	}

	/**
	 * First value wins and later calls are ignored, so handlers that call this before setType fix
	 * the family.
	 */
	private void setGenericType(String genericType) {
		if (_genericType==null) {
			_genericType = genericType;
		}
	}


	/**
	 * Each call adds the POU-dependent classes and returns the field itself, not a copy: program
	 * POUs add VAR_INPUT, VAR_OUTPUT and VAR_IN_OUT, function POUs VAR_TEMP and VAR_EXTERNAL. It
	 * returns null only when nothing was collected and the POU is null or of another type.
	 */
	public HashSet<String> getVarClass() {
		if (_pouThatWillbechanged != null){
			if (_pouThatWillbechanged.getType().equals(ProgramType.PROGRAM_LITERAL)) {
				addToVarClass("VAR_INPUT");
				addToVarClass("VAR_OUTPUT");
				addToVarClass("VAR_IN_OUT");
			} else if (_pouThatWillbechanged.getType().equals(ProgramType.FUNCTION_LITERAL)){	
				addToVarClass("VAR_TEMP");
				addToVarClass("VAR_EXTERNAL");
			}
		}
		return _varClass;
		
	}

	/**
	 * Duplicates are absorbed by the set.
	 */
	public void addToVarClass(String varClass) {
		if (_varClass == null) {
			_varClass = new HashSet<String>();
		}
		_varClass.add(varClass);
	}

	/**
	 * Creates the set if needed; removing a name that is not present has no effect, and the
	 * replacement is added either way.
	 */
	public void toggletVarClass(String varClass, String replaceWith) {
		if (_varClass == null) {
			_varClass = new HashSet<String>();
		}
		_varClass.remove(varClass);
		_varClass.add (replaceWith);
	}

	/**
	 * Compares by identity, so two distinct objects describing the same POU count as different.
	 */
	boolean isFixForSamePOUAsVarRef() {
		if(_pouThatWillbechanged == _program) {
			return true;
		} else {
			return false;
			
		}
	
	}
	
	/**
	 * Retrieves the smallest common supertype of a set of types that can be
	 * casted implicitly to a given <i>compatibilityType</i>. The types are
	 * combined pairwise: the result of the previous step is compared with the
	 * next type. If only one of the two is compatible, that one is kept; if both
	 * are compatible, their smallest common supertype is used. At the end the
	 * resulting type is returned if it is compatible, otherwise null.
	 */
	private IType getSmallestCommonCompatibleSuperType(Collection<IType> types, IType compatibilityType) {
		// Empty input gives null; a single type is returned only if it is compatible.
		if (!types.isEmpty()) {
			if (types.size() == 1) {
                    IType currentType = types.iterator().next();
					return Utilities.isTypeCompatible(currentType, compatibilityType, _astCtler) ? currentType : null;
			} else {
				// The deque takes the set's iteration order, so for a HashSet the pairing order is
				// unspecified. Example with A incompatible and B and C compatible: A and B keep B;
				// B and C give their smallest common supertype when the checker names one,
				// otherwise B stays. A pair where neither is compatible keeps the current type.
				Deque<IType> typesQueue = new ArrayDeque<>(types);
				IType currentSCType = typesQueue.removeFirst();
				while (!typesQueue.isEmpty()){
					IType nextType = typesQueue.peekFirst();
					boolean t1Compatible = Utilities.isTypeCompatible(currentSCType, compatibilityType, _astCtler);
					boolean t2Compatible = Utilities.isTypeCompatible(nextType, compatibilityType, _astCtler);
					if (t1Compatible || t2Compatible) {
						if (t1Compatible ^ t2Compatible) {
							currentSCType = t1Compatible ? currentSCType : nextType;
						} else {
							String smallestCommonSupertype = TypeRoleChecker.getInstance().getSmallestCommonSuperTypeAnyMagAnyBit(currentSCType, nextType);
							if (smallestCommonSupertype != null) {
								currentSCType = _astCtler.getLibManager().getTypeFromInternalLibraryByName(smallestCommonSupertype);
                            }
                        }
					}
					typesQueue.removeFirst();
				}
                // The final check is needed because the current type may never have been replaced,
                // for instance when every type is incompatible and the first one survives.
                boolean isCompatible = Utilities.isTypeCompatible(currentSCType, compatibilityType, _astCtler);
                return isCompatible ? currentSCType : null;
			}
		} else {
			return null;
		}
	}

}
