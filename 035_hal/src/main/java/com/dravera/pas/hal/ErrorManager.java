/*
 * Runs the semantic error checks over an AST after each update, in three passes. ErrorType lists
 * every check and pairs a setter class with a scope and an optional step. ErrorManager.setErrors
 * first gives the updated elements to each VISIT type without a step, then to each VISIT type
 * marked STEP99, and last lets every COLLECTION type report through its own
 * setErrorsFromCollection, without being given the elements. Setters are built by reflection on
 * first use in getSetterInstance and cached at the constant's ordinal in the manager's own array,
 * so each manager reuses one instance per type across updates. The setter class, by contrast, is
 * mutable state held on the shared enum constant. Any construction failure is logged and rethrown
 * unchecked, which ends the update.
 */
package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.semantics.decorate.variable_decls.ArraySubscriptMaximumExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.CallTreeDepthChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.DDTDepthChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.IdentifierLengthChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.InternalPilzBlocksChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.RecursiveCallErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyBitTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyElementaryTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyIntTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyMagTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumAnyNumTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumBoolTypeExpected;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AccumTypeInstructionOperandMistmatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyBitOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyIntOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyMagOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.AnyNumOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.BoolOperationWrongOperand;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.DuplicatedLabel;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.EmptyExpression;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILCycleChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILExprDepthChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILFuncBlockLoadedChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILInvalidArraySubscript;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.ILUnreachableCodeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.JumpToUnknownLabel;
import com.dravera.pas.hal.internal.semantics.errorsetting.il.LabelNotUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDElementsCounter;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDIllegalElementPlacement;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDMaxSizeExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDMissingArgument;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDPOUInstanceTypeMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDPOUWithVarInOUTNotSupported;
import com.dravera.pas.hal.internal.semantics.errorsetting.ld.LDTypeConversionChecks;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.ExtensibleParamNumberChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.GenericParameterExistenceTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.LimitMnMxChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.LostAccumChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.MuxSwitchNumberChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.library.ShiftNumberIsPositive;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.DuplicateStepName;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.ElementBeforeDivergentChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.FirstLastElementsBranchChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.InitialStepOnPBranchChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.JumpToUnknownStep;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.MissingStepChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.MissingTransitionChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SFCStepVarWrittenTo;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SfcBooleanAssignmentsTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SfcInitialStepCountCheck;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SfcLastElementNotJumpChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SfcMissingArgument;
import com.dravera.pas.hal.internal.semantics.errorsetting.sfc.SfcStepJumpWithinSameBranchSequenceChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.ConstantConditionInWhileRepeat;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.ExitStatementNoLoop;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.ExpressionTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.STStatementsTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.STUnreachableCodeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.st.UnsupportedPOUOperandInStatement;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ArraySubscriptDimensionMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.DivModByZeroLiteral;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.FunctionNoAssignToReturn;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.FunctionRefErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.GlobalWrittenToInFB;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.InOutVarProperlyMapped;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.IndexOutOfBounds;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.InvalidArrayIndexFormat;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MaxIOsExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MaxLinesExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MaxLocalsExceeded;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.MissingHeaderComment;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.POVarWrittenToMultipleTimes;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ParameterMissingInCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ParameterTypeMixingInCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.ReadOnlyItemWrittenTo;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.RepeatedFormalParameter;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.StatementVarRefCannotHaveSubscript;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.SubrangeParameterValueOutOfRange;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.UnaryMinusWithUlint;
import com.dravera.pas.hal.internal.semantics.errorsetting.statements.VariableNameFormatValidator;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.EmptyParameterInCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.ExtensionVarInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.LocatedVarInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.syntax.MissingOrWrongSection;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.AllSectionsLiteralOutOfRange;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.IncompatibleTypeInInit;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.LDCompareSymbolsChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.LDContactCoilTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.ParameterMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeAndVarDefaultOutOfRangeSubrange;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeAndVarVariableReferenceNotAllowed;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArrayInitStructureChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArrayNumInitValuesMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArrayRepeatFactorLessThanOne;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ArraySubscriptStartZero;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumTypeVarInDeclarationList;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumValueRefErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumeratedValueRepeatedInDecl;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.EnumeratedValueRepeatedScope;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.FunctionConflictsWithType;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.FunctionDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.InitialiserElementDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.InvalidDimensionValue;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.POUStartEndMismatch;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.PilzPrefixInTypeNameChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.ReservedTypeNameUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.StructElemDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.StructElemNumberRestriction;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.StructElemRefErrorSetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeDeclaredNotUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeExternalGlobalConflict;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.TypeRefNotDeclared;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.TypeAndVarUnsupportedPouInit;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedGetMsTickCounter;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedILOperationInFormalParam;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedInterfaceVarInProg;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedLocatedMultiDimArray;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedNonFormalCall;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedQualifier;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedTypeChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.unsupported.UnsupportedTypeDefinitions;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.AssignmentOutputVarDifferentPOU;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.EdgeDeclInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.FBNotConstantInVariableDefinition;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.FormalParamUsedButNotDeclared;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.FunctionNoVarInput;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.GlobalVarNotCommented;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.IncompleteLocatedVarsWithQual;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.LocatedVarNotCommented;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.POULocatedVariable;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.ReadInputVarOutsidePOU;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.RetainDeclInFunction;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.UnsupportedGenericsAliasAndPOUArrays;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.UnsupportedVarExtension;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarDeclNotUsed;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarDuplicatedInScope;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionRefDuplicated;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionRefErrors;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionRepeatedInDecl;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionSafeStandardConflict;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExtensionValidOnLocatedOutput;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExternalGlobalConstantConflict;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarExternalNoGlobal;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarInputFBInitialised;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.VarUsedButNotDeclared;
import com.dravera.pas.hal.internal.semantics.errorsetting.variables.WrongPouTypeInVarSection;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;

/**
 * Runs the error setters of the error types it is responsible for over the elements of an AST:
 * after an update, over the elements added, changed or deleted. Every AST has its own manager
 * (see {@link AstController#getErrorManager()}), and with it its own setter instances.
 */
public class ErrorManager {

	/**
	 * How an error type finds its errors: by visiting the elements of an update (VISIT), or by
	 * looking at what the whole AST collected (COLLECTION, after the VISIT types have run).
	 */
	public enum ErrorScope {
		/**
		 * Only VISIT types ever receive the updated elements. Whether one runs in the first or the
		 * second pass of setErrors depends only on its step, and setErrorsFromCollection returns
		 * at once for any VISIT type.
		 */
		VISIT,
		/**
		 * COLLECTION types never receive the element collection, and this class never calls
		 * clear() on their setters. They act only in the third pass of setErrors, through
		 * setErrorsFromCollection, after both VISIT passes have finished for the update.
		 */
		COLLECTION
	}

	/**
	 * Step in which an error type runs. Types without a step run first; STEP99 types run after
	 * them, when every other error of the update is known.
	 */
	public enum ErrorStep {
		/**
		 * The step is consulted only together with VISIT scope, in the second pass of setErrors. A
		 * COLLECTION type that carries STEP99 still runs in the third pass in plain declaration
		 * order, so the step never moves it there.
		 */
		STEP99
	}

	/**
	 * The kind of update the errors are set for.
	 */
	public enum ErrorOpType {
		/**
		 * Handed unchanged to each setter through setOperationType. ErrorManager never branches on
		 * this value itself.
		 */
		ADD_MODIFY_OP,
		/**
		 * A delete takes the same path as ADD_MODIFY_OP: the same types run in the same three
		 * passes and in the same order. Any difference in behaviour lies in how a setter reacts to
		 * the operation type it was given.
		 */
		DELETE_OP
	}

	/**
	 * The AST this manager sets errors in.
	 */
	protected final AstController _astCtrler;

	/**
	 * One setter instance per error type, made on first use (indexed by ordinal).
	 */
	private final ErrorSetter[] _setters = new ErrorSetter[ErrorType.values().length];

	/**
	 * The controller is not checked for null. It is later passed to the constructor of every
	 * setter this manager builds, so a null controller would reach every one of them.
	 */
	public ErrorManager(AstController astCtrler) {
		// The field is final, so a manager stays bound to one AST for its whole life, which
		// matches its private setter cache being reused across updates.
		_astCtrler = astCtrler;
	}

	/**
	 * The error types this manager sets; all of them unless a subclass restricts them.
	 */
	public Collection<ErrorType> getErrorTypes() {
		// Arrays.asList over a fresh values() array gives a fixed-size list in declaration order,
		// and that order is the run order inside each pass of setErrors. A subclass that narrows
		// this list leaves the setters of the omitted types unbuilt, because getSetterInstance is
		// only called for listed types.
		return Arrays.asList(ErrorType.values());
	}

	/**
	 * Sets the errors of every error type of this manager on the given elements, first the types
	 * without a step, then the STEP99 types, then the COLLECTION types over the whole AST.
	 *
	 * @param elems the elements added or changed (or, for a delete, the elements left to check)
	 * @param opType the kind of update
	 */
	public void setErrors(Collection<PElem> elems, ErrorOpType opType) {
		// The list is fetched once per update, so all three passes walk the same types even if an
		// override would build a new list on each call.
		Collection<ErrorType> types = getErrorTypes();
		// First pass. Every VISIT type without a step gets the elements here, for example
		// LabelNotUsed and all the policy-check entries at the end of the enum.
		for (ErrorType type : types) {
			// Both conditions are needed. A COLLECTION type without a step matches neither this
			// loop nor the next, and is left to the third pass.
			if (type._step == null && type._scope == ErrorScope.VISIT) {
				// A RuntimeException thrown while a setter is being built stops the loop here, and
				// types later in the list are not run for this update.
				setErrors(type, elems, opType);
			}
		}
		// Second pass, for the VISIT types marked STEP99, such as EnumTypeVarInDeclarationList. It
		// starts only after every VISIT type without a step has finished.
		for (ErrorType type : types) {
			// STEP99 is the only step value there is, so together the first two passes cover every
			// VISIT type exactly once.
			if (type._step == ErrorStep.STEP99 && type._scope == ErrorScope.VISIT) {
				setErrors(type, elems, opType);
			}
		}
		// Third pass. Every listed type is looked up again, VISIT types included. Their setters
		// are already cached by now and setErrorsFromCollection ignores them. COLLECTION types are
		// usually built here for the first time, because neither earlier loop touches them.
		for (ErrorType type : types) {
			// A failure to build a COLLECTION setter ends the update here, after both VISIT passes
			// have already set their errors.
			ErrorSetter setter = type.getSetterInstance(_astCtrler, _setters);
			// A type without a setter class gets null back and is skipped, so nothing is called on
			// it.
			if (setter != null) {
				// Unlike the VISIT path, no clear() call comes before this one, and the operation
				// type is given to the setter inside setErrorsFromCollection, not in this loop.
				type.setErrorsFromCollection(setter, opType);
			}
		}
	}

	/**
	 * Shared by the first two passes. The calls come in a fixed order: the setter gets the
	 * operation type and then clear(), and only after that does it see the elements.
	 */
	private void setErrors(ErrorType type, Collection<PElem> elems, ErrorOpType opType) {
		// The first update builds the setter. Later updates on the same manager get the same
		// cached instance back, which is why clear() is called on it below before each use.
		ErrorSetter setter = type.getSetterInstance(_astCtrler, _setters);
		if (setter != null) {
			// The operation type is set even when elems is empty, because the emptiness check
			// happens only later, in ErrorType.setErrors.
			setter.setOperationType(opType);
			// clear() is also called on an empty update, whereas setter.setErrors is then skipped.
			// Example: an update with zero elements leads to setOperationType and clear() for
			// every VISIT type, and nothing more.
			setter.clear();
			// Goes through the constant, so the zero-size check is kept in one place for both
			// passes.
			type.setErrors(setter, elems);
		}
	}

	/**
	 * Each constant is one object shared by every manager, but it holds only the setter class and
	 * the data that decides when it runs. The setter instances live in the array each caller
	 * passes to getSetterInstance, which is how separate managers end up with separate setters.
	 */
	public enum ErrorType {

		/**
		 * Each constant pairs a setter class with a scope. Several constant names do not match their
		 * setter class, for example ADivModByZeroLiteralExpression with DivModByZeroLiteral, so a
		 * lookup by name() cannot stand in for a lookup by class. Constant order fixes ordinal(),
		 * which getSetterInstance uses as the cache index.
		 */
		VarUsedButNotDeclared(VarUsedButNotDeclared.class,
				ErrorScope.COLLECTION), VarDuplicatedInScope(
				VarDuplicatedInScope.class, ErrorScope.COLLECTION), VarDeclNotUsed(
				VarDeclNotUsed.class, ErrorScope.COLLECTION), LabelNotUsed(
				LabelNotUsed.class, ErrorScope.VISIT), FBNotConstantInVariableDefinition(
				FBNotConstantInVariableDefinition.class, ErrorScope.COLLECTION), ReadInputVarOutsidePOU(
				ReadInputVarOutsidePOU.class, ErrorScope.COLLECTION), AssignmentOutputVarDifferentPOU(
				AssignmentOutputVarDifferentPOU.class, ErrorScope.COLLECTION), EdgeDeclInFunction(
				EdgeDeclInFunction.class, ErrorScope.VISIT), VarExternalNoGlobal(
				VarExternalNoGlobal.class, ErrorScope.COLLECTION), VarExternalGlobalConstantConflict(
				VarExternalGlobalConstantConflict.class, ErrorScope.COLLECTION), FunctionNoVarInput(
				FunctionNoVarInput.class, ErrorScope.VISIT), IncompleteLocatedVarsWithQual(
				IncompleteLocatedVarsWithQual.class, ErrorScope.VISIT), FormalParamUsedButNotDeclared(
				FormalParamUsedButNotDeclared.class, ErrorScope.COLLECTION), ExitStatementNoLoop(
				ExitStatementNoLoop.class, ErrorScope.VISIT), FunctionNoAssignToReturn(
				FunctionNoAssignToReturn.class, ErrorScope.VISIT), TypeRefNotDeclared(
				TypeRefNotDeclared.class, ErrorScope.COLLECTION), FunctionRefErrorSetter(
				FunctionRefErrorSetter.class, ErrorScope.COLLECTION), RecursiveCallErrorSetter(
				RecursiveCallErrorSetter.class, ErrorScope.VISIT), ConstantConditionInWhileRepeat(
				ConstantConditionInWhileRepeat.class, ErrorScope.VISIT), ReadOnlyItemWrittenTo(
				ReadOnlyItemWrittenTo.class, ErrorScope.COLLECTION), ParameterTypeMixingInCall(
				ParameterTypeMixingInCall.class, ErrorScope.VISIT), RepeatedFormalParameter(
				RepeatedFormalParameter.class, ErrorScope.VISIT), UnsupportedNonFormalCall(
				UnsupportedNonFormalCall.class, ErrorScope.VISIT), ADivModByZeroLiteralExpression(
				DivModByZeroLiteral.class, ErrorScope.VISIT), UnsupportedTypeChecker(
				UnsupportedTypeChecker.class, ErrorScope.VISIT),
		/**
		 * COLLECTION scope, so this type runs only in the third pass and never receives the
		 * updated elements, only its setErrorsFromCollection call.
		 */
		TypeDeclaredNotUsed(TypeDeclaredNotUsed.class,
				ErrorScope.COLLECTION),
		/**
		 * Starts a run of reference and extension checks with mixed scopes. The
		 * VarExtenstionRefErrors constant uses the VarExtensionRefErrors class, and
		 * UnsupportedInputVarInProg uses UnsupportedInterfaceVarInProg, so the class argument is
		 * what counts, not the constant name.
		 */
		StructElemRefErrorSetter(StructElemRefErrorSetter.class,
				ErrorScope.COLLECTION), EnumValueRefErrorSetter(
				EnumValueRefErrorSetter.class, ErrorScope.COLLECTION), TypeExternalGlobalConflict(
				TypeExternalGlobalConflict.class, ErrorScope.COLLECTION), VarExtenstionRefErrors(
				VarExtensionRefErrors.class, ErrorScope.COLLECTION), VarExtensionRefDuplicated(
				VarExtensionRefDuplicated.class, ErrorScope.VISIT), VarExtensionRepeatedInDecl(
				VarExtensionRepeatedInDecl.class, ErrorScope.VISIT), VarExtensionSafeStandardConflict(
				VarExtensionSafeStandardConflict.class, ErrorScope.COLLECTION), InOutVarProperlyMapped(
				InOutVarProperlyMapped.class, ErrorScope.COLLECTION), UnsupportedTypeDefinitions(
				UnsupportedTypeDefinitions.class, ErrorScope.COLLECTION), UnsupportedQualifier(
				UnsupportedQualifier.class, ErrorScope.VISIT), UnsupportedVarExtension(
				UnsupportedVarExtension.class, ErrorScope.VISIT), UnsupportedInputVarInProg(
				UnsupportedInterfaceVarInProg.class, ErrorScope.VISIT), UnsupportedILOperationInFormalParam(
				UnsupportedILOperationInFormalParam.class, ErrorScope.VISIT), IncompatibleTypeInInit(
				IncompatibleTypeInInit.class, ErrorScope.COLLECTION), TypeAndVarVariableReferenceNotAllowed(
				TypeAndVarVariableReferenceNotAllowed.class, ErrorScope.VISIT), ParameterMismatch(
				ParameterMismatch.class, ErrorScope.COLLECTION), JumpToUnknownLabel(
				JumpToUnknownLabel.class, ErrorScope.VISIT), DuplicatedLabel(
				DuplicatedLabel.class, ErrorScope.VISIT),
		/**
		 * VISIT scope with no step, so it runs in the first pass, directly after DuplicatedLabel
		 * in declaration order.
		 */
		EmptyExpression(EmptyExpression.class, ErrorScope.VISIT),
		/**
		 * Begins a run of IL operand and accumulator checks that are all COLLECTION scoped. Here
		 * AccumIntTypeExpected uses the AccumAnyIntTypeExpected class. The IL checkers that follow
		 * the run switch back to VISIT.
		 */
		AnyIntOperationWrongOperand(AnyIntOperationWrongOperand.class,
				ErrorScope.COLLECTION), AnyBitOperationWrongOperand(
				AnyBitOperationWrongOperand.class, ErrorScope.COLLECTION), AnyMagOperationWrongOperand(
				AnyMagOperationWrongOperand.class, ErrorScope.COLLECTION), AnyNumOperationWrongOperand(
				AnyNumOperationWrongOperand.class, ErrorScope.COLLECTION), BoolOperationWrongOperand(
				BoolOperationWrongOperand.class, ErrorScope.COLLECTION), AccumIntTypeExpected(
				AccumAnyIntTypeExpected.class, ErrorScope.COLLECTION), AccumBoolTypeExpected(
				AccumBoolTypeExpected.class, ErrorScope.COLLECTION), AccumAnyBitTypeExpected(
				AccumAnyBitTypeExpected.class, ErrorScope.COLLECTION), AccumAnyNumTypeExpected(
				AccumAnyNumTypeExpected.class, ErrorScope.COLLECTION), AccumAnyMagTypeExpected(
				AccumAnyMagTypeExpected.class, ErrorScope.COLLECTION), AccumAnyElementaryTypeExpected(
				AccumAnyElementaryTypeExpected.class, ErrorScope.COLLECTION), AccumTypeInstructionOperandMistmatch(
				AccumTypeInstructionOperandMistmatch.class, ErrorScope.COLLECTION), ILCycleChecker(
				ILCycleChecker.class, ErrorScope.VISIT), ILUnreachableCodeChecker(
				ILUnreachableCodeChecker.class, ErrorScope.VISIT), ILExprDepthChecker(
				ILExprDepthChecker.class, ErrorScope.VISIT), AllSectionsLiteralOutOfRange(
				AllSectionsLiteralOutOfRange.class, ErrorScope.VISIT), ILFuncBlockLoadedChecker(
				ILFuncBlockLoadedChecker.class, ErrorScope.VISIT),
		/**
		 * ArrayUpperBoundGtrLowerBound uses InvalidDimensionValue, and
		 * GenericParameterExistanceChecker uses GenericParameterExistenceTypeChecker. Keep these
		 * pairings as written when renaming.
		 */
		TypeDuplicated(TypeDuplicated.class, ErrorScope.COLLECTION), IdentifierLengthChecker(
				IdentifierLengthChecker.class, ErrorScope.VISIT), FunctionDuplicated(
				FunctionDuplicated.class, ErrorScope.VISIT), ShiftNumberIsPositive(
				ShiftNumberIsPositive.class, ErrorScope.VISIT), ExtensibleParamNumberChecker(
				ExtensibleParamNumberChecker.class, ErrorScope.VISIT), MuxSwitchNumberChecker(
				MuxSwitchNumberChecker.class, ErrorScope.VISIT), IndexOutOfBounds(
				IndexOutOfBounds.class, ErrorScope.COLLECTION), GenericParameterExistanceChecker(
				GenericParameterExistenceTypeChecker.class, ErrorScope.COLLECTION), ArrayInitialiserStructureChecker(
				ArrayInitStructureChecker.class, ErrorScope.COLLECTION), ArrayUpperBoundGtrLowerBound(
				InvalidDimensionValue.class, ErrorScope.VISIT), LostAccumChecker(
				LostAccumChecker.class, ErrorScope.VISIT), InvalidArrayIndexFormat(
				InvalidArrayIndexFormat.class, ErrorScope.COLLECTION), ILInvalidArraySubscript(
				ILInvalidArraySubscript.class, ErrorScope.VISIT), ArraySubscriptDimensionMismatch(
				ArraySubscriptDimensionMismatch.class, ErrorScope.COLLECTION), ArrayNumInitValuesMismatch(
				ArrayNumInitValuesMismatch.class, ErrorScope.COLLECTION), POUStartEndMismatch(
				POUStartEndMismatch.class, ErrorScope.VISIT), StructElemDuplicated(
				StructElemDuplicated.class, ErrorScope.VISIT), StructElemNumberRestriction(
				StructElemNumberRestriction.class, ErrorScope.VISIT), WrongPouTypeInVarSection(
				WrongPouTypeInVarSection.class, ErrorScope.COLLECTION), FunctionConflictsWithType(
				FunctionConflictsWithType.class, ErrorScope.VISIT), POULocatedVariable(
				POULocatedVariable.class, ErrorScope.COLLECTION), EnumeratedValueRepeatedScope(
				EnumeratedValueRepeatedScope.class, ErrorScope.VISIT, ErrorStep.STEP99), ArraySubscriptStartZero(
				ArraySubscriptStartZero.class, ErrorScope.VISIT), ArrayRepeatFactorLessThanOne(
				ArrayRepeatFactorLessThanOne.class, ErrorScope.VISIT), StatementVarRefCannotHaveSubscript(
				StatementVarRefCannotHaveSubscript.class, ErrorScope.COLLECTION), LocatedVarInFunction(
				LocatedVarInFunction.class, ErrorScope.VISIT), ExtensionVarInFunction(
				ExtensionVarInFunction.class, ErrorScope.VISIT), VarExtensionValidOnLocatedOutput(
				VarExtensionValidOnLocatedOutput.class, ErrorScope.VISIT), InOutParameterMissingInCall(
				ParameterMissingInCall.class, ErrorScope.COLLECTION), ReseveredTypeNameUsed(
				ReservedTypeNameUsed.class, ErrorScope.COLLECTION),
		/**
		 * New constants change the ordinals of everything after them. Any cached setters array must be
		 * sized from values().length and not from a fixed number.
		 */
		VarInputFBInitialised(VarInputFBInitialised.class,
				ErrorScope.COLLECTION), LimitMnMxChecker(LimitMnMxChecker.class,
				ErrorScope.VISIT), RetainDeclInFunction(RetainDeclInFunction.class,
				ErrorScope.VISIT),
		/**
		 * This constant's name and its setter class name differ by one word. getSetterInstance
		 * builds the class passed here, never a class found from name().
		 */
		PilzPrefixInPouNameChecker(PilzPrefixInTypeNameChecker.class,
				ErrorScope.VISIT), InternalPilzBlocksChecker(
				InternalPilzBlocksChecker.class, ErrorScope.VISIT),
		/**
		 * VISIT scope with no step, so this check runs in the first pass.
		 */
		MissingOrWrongSection(MissingOrWrongSection.class, ErrorScope.VISIT),
		/**
		 * Opens a run of mostly COLLECTION types. ExpressionWrongOperand and AssignmentTypeChecker
		 * use ExpressionTypeChecker and STStatementsTypeChecker. ArraySubscriptMaximumExceeded is
		 * the one VISIT entry in the run, and its class comes from the variable declaration
		 * package, not the error-setting packages.
		 */
		InitialiserElementDuplicated(InitialiserElementDuplicated.class,
				ErrorScope.COLLECTION), UnsupportedLocatedMultiDimArray(
				UnsupportedLocatedMultiDimArray.class, ErrorScope.COLLECTION), UnsupportedGenericsAliasAndPOUArrays(
				UnsupportedGenericsAliasAndPOUArrays.class, ErrorScope.COLLECTION), UnsupportedPOUOperandInStatement(
				UnsupportedPOUOperandInStatement.class, ErrorScope.COLLECTION), ExpressionWrongOperand(
				ExpressionTypeChecker.class,
				ErrorScope.COLLECTION), AssignmentTypeChecker(
				STStatementsTypeChecker.class, ErrorScope.COLLECTION), ArraySubscriptMaximumExceeded(
				ArraySubscriptMaximumExceeded.class, ErrorScope.VISIT), TypeAndVarUnsupportedPouInit(
				TypeAndVarUnsupportedPouInit.class, ErrorScope.COLLECTION), CallTreeDepthChecker(
				CallTreeDepthChecker.class, ErrorScope.COLLECTION), DDTDepthChecker(
				DDTDepthChecker.class, ErrorScope.COLLECTION),
		/**
		 * Covers the ST, LD and SFC checks, mostly VISIT. Of the four STEP99 entries at the end of
		 * this run, the three VISIT ones join the second pass. SubrangeParameterValueOutOfRange is
		 * COLLECTION, so it stays in the third pass, where its step is not looked at.
		 */
		STUnreachableCodeChecker(STUnreachableCodeChecker.class, ErrorScope.VISIT), UnsupportedGetMsTickCounter(
				UnsupportedGetMsTickCounter.class, ErrorScope.VISIT), EmptyParameterInCall(
				EmptyParameterInCall.class, ErrorScope.VISIT), UnaryMinusWithUlint(
				UnaryMinusWithUlint.class, ErrorScope.VISIT), LDIllegalElementPlacement(
				LDIllegalElementPlacement.class, ErrorScope.VISIT), LDMissingArgument(
				LDMissingArgument.class, ErrorScope.VISIT), LDContactCoilTypeCheck(
				LDContactCoilTypeChecker.class,
				ErrorScope.COLLECTION), LDPOUWithVarInOUTNotSupported(
				LDPOUWithVarInOUTNotSupported.class, ErrorScope.COLLECTION), LDCompareSymbolsChecker(
				LDCompareSymbolsChecker.class, ErrorScope.COLLECTION), LDPOUInstanceTypeMismatch(
				LDPOUInstanceTypeMismatch.class, ErrorScope.VISIT), LDElementsCounter(
				LDElementsCounter.class, ErrorScope.VISIT), LDTypeConversionChecks(
				LDTypeConversionChecks.class, ErrorScope.VISIT), SfcInitialStepCountCheck(
				SfcInitialStepCountCheck.class, ErrorScope.VISIT), SfcJumpTargetCheck(
				JumpToUnknownStep.class, ErrorScope.VISIT), SfcBooleanAssignmentsTypeChecker(
				SfcBooleanAssignmentsTypeChecker.class, ErrorScope.COLLECTION), SfcDuplicateStepNameChecker(
				DuplicateStepName.class, ErrorScope.VISIT), SfcMissingArgumentCheck(
				SfcMissingArgument.class, ErrorScope.VISIT), SfcMissingTransition(
				MissingTransitionChecker.class, ErrorScope.VISIT), SfcMissingStep(
				MissingStepChecker.class, ErrorScope.VISIT), SfcFirstLastElementsBranch(
				FirstLastElementsBranchChecker.class, ErrorScope.VISIT), SfcElementBeforeDivergent(
				ElementBeforeDivergentChecker.class, ErrorScope.VISIT), SfcLastElementNotJump(
				SfcLastElementNotJumpChecker.class, ErrorScope.VISIT), SfcInitialStepInPBranch(
				InitialStepOnPBranchChecker.class, ErrorScope.VISIT), SfcStepJumpNotWithinSameBranchSequence(
				SfcStepJumpWithinSameBranchSequenceChecker.class, ErrorScope.VISIT), SFCStepVarWrittenTo(
				SFCStepVarWrittenTo.class, ErrorScope.COLLECTION), EnumTypeVarInDeclarationList(
				EnumTypeVarInDeclarationList.class, ErrorScope.VISIT, ErrorStep.STEP99), TypeAndVarDefaultOutOfRangeSubrange(
				TypeAndVarDefaultOutOfRangeSubrange.class, ErrorScope.VISIT, ErrorStep.STEP99), EnumeratedValueRepeatedInDecl(
				EnumeratedValueRepeatedInDecl.class, ErrorScope.VISIT, ErrorStep.STEP99), SubrangeParameterValueOutOfRange(
				SubrangeParameterValueOutOfRange.class, ErrorScope.COLLECTION,
				ErrorStep.STEP99),
	
		// Policy Checks
		GlobalWrittenToInFB(GlobalWrittenToInFB.class, ErrorScope.VISIT, null, true), 
		/**
		 * Policy entries pass null as the step explicitly, to reach the four-argument constructor.
		 */
		MaxLinesExceeded(MaxLinesExceeded.class, ErrorScope.VISIT, null, true), 
		/**
		 * Same shape as the policy entries around it: VISIT scope, null step and true as the flag.
		 * The flag plays no part in the pass order, so this check runs in the first pass like any
		 * other VISIT type without a step.
		 */
		MissingHeaderComment(MissingHeaderComment.class, ErrorScope.VISIT, null, true),
		/**
		 * Within the first pass its place comes from declaration order, so it runs after
		 * MissingHeaderComment and before MaxLocalsExceeded.
		 */
		MaxIOsExceeded(MaxIOsExceeded.class, ErrorScope.VISIT, null, true), 
		/**
		 * Built through the four-argument constructor like the other policy entries, with a null
		 * step, so it runs in the first pass.
		 */
		MaxLocalsExceeded(MaxLocalsExceeded.class, ErrorScope.VISIT, null, true),
		/**
		 * Among the policy checks, this is the one entry with COLLECTION scope and with false as its
		 * fourth argument.
		 */
		POVarWrittenToMultipleTimes(POVarWrittenToMultipleTimes.class, ErrorScope.COLLECTION, null, false),
		/**
		 * LD-specific, but scheduled exactly like the other policy entries: first pass, with true
		 * stored as the flag.
		 */
		LDMaxSizeExceeded(LDMaxSizeExceeded.class, ErrorScope.VISIT, null, true), 
		/**
		 * The constant name does not match the VariableNameFormatValidator class, and the class
		 * passed here is the one that gets built.
		 */
		VariableNameFormat(VariableNameFormatValidator.class, ErrorScope.VISIT, null, true),
		/**
		 * The constant name and the setter class name differ here, as they do for several entries, so
		 * code must not derive one from the other.
		 */
		GlobalVarCommeted(GlobalVarNotCommented.class, ErrorScope.VISIT, null, true),
		/**
		 * Scheduled like GlobalVarCommeted: VISIT scope, first pass, flag true.
		 */
		LocVarCommeted(LocatedVarNotCommented.class, ErrorScope.VISIT, null, true), 
		/**
		 * The only entry with a null setter class. getSetterInstance never instantiates anything for
		 * it and returns null.
		 */
		NotReviewed(null, ErrorScope.VISIT, null, true);

		/**
		 * Package-private and non-final, because setErrorSetterClass swaps it at runtime. Code in this
		 * package can read or write it directly.
		 */
		Class<? extends ErrorSetter> _setterClass;
		/**
		 * Decides whether setErrorsFromCollection does anything for this type. Only COLLECTION does.
		 */
		private ErrorScope _scope;
		/**
		 * Null for most constants. Only EnumeratedValueRepeatedScope, EnumTypeVarInDeclarationList,
		 * TypeAndVarDefaultOutOfRangeSubrange, EnumeratedValueRepeatedInDecl and
		 * SubrangeParameterValueOutOfRange set STEP99.
		 */
		ErrorStep _step;
	
		/**
		 * True for the policy-check entries given true in their constructor.
		 * POVarWrittenToMultipleTimes passes false, and so do all earlier entries through the shorter
		 * constructors.
		 */
		boolean _isSafeErrorType;

		/**
		 * Delegates in two steps, so every constant built through this constructor ends as
		 * (setterClass, scope, null, false) in the full constructor.
		 */
		ErrorType(Class<? extends ErrorSetter> setterClass, ErrorScope scope) {
			// No step given means _step stays null. Only the entries that pass ErrorStep.STEP99 carry
			// a step.
			this(setterClass, scope, null);
		}

		/**
		 * Used directly by the STEP99 entries. Example: EnumeratedValueRepeatedScope ends as
		 * (EnumeratedValueRepeatedScope.class, VISIT, STEP99, false).
		 */
		ErrorType(Class<? extends ErrorSetter> setterClass, ErrorScope scope,
				ErrorStep step) {
			// Entries without an explicit flag get false, as every entry before the policy checks
			// does.
			this(setterClass, scope, step, false);
		}
	
		/**
		 * Full constructor. step may be null, and the two shorter constructors pass null for it.
		 * isSafeErrorType is false unless it is given here.
		 */
		ErrorType(Class<? extends ErrorSetter> setterClass, ErrorScope scope,
				ErrorStep step, boolean isSafeErrorType) {
			// None of the arguments is checked. A null class is accepted, and getSetterInstance
			// then builds nothing and returns null.
			_setterClass = setterClass;
			// The scope alone decides which pass can reach the type. A scope that matched neither
			// VISIT nor COLLECTION would never run in any pass of setErrors.
			_scope = scope;
			// ErrorStep has a single constant, so the only possible values here are null and
			// STEP99.
			_step = step;
			// Stored but never used in choosing the pass, which depends only on _scope and _step.
			_isSafeErrorType = isSafeErrorType;
		}
	
	

		/**
		 * May return null, as it does for NotReviewed, which has no setter class.
		 */
		public Class<? extends ErrorSetter> getErrorSetterClass() {
			// Reads the field as it is now. After setErrorSetterClass it reports the new class,
			// even while a manager still holds a setter built from the old one.
			return _setterClass;
		}

		/**
		 * Replaces the ErrorSetter class used for this error type.
		 * 
		 * @param setterClass the new setter class
		 */
		public void setErrorSetterClass(Class<? extends ErrorSetter> setterClass) {
			// An enum constant exists once per class loader, so this replacement is seen by every
			// caller of this constant, not just the one that made it. It also accepts null, and after
			// that getSetterInstance returns null for this type.
			_setterClass = setterClass;
		}
	
		// Creates the setter on first use and caches it in setters at this constant's ordinal.
		public ErrorSetter getSetterInstance(AstController controller, ErrorSetter[] setters) {
			// The slot is filled only while it is still null. A class set later through
			// setErrorSetterClass does not replace a setter already cached in the same array; the
			// caller has to pass a fresh array or clear that slot to pick up the new class.
			if (setters[ordinal()] == null && _setterClass != null) {
				// The class is instantiated by reflection, so a class set through
				// setErrorSetterClass is used for any array whose slot is still empty.
				try {
					// getConstructor finds only public constructors. Each setter class therefore needs
					// a public constructor that takes exactly one AstController, or this ends in
					// NoSuchMethodException.
					setters[ordinal()] = _setterClass.getConstructor(
							AstController.class).newInstance(controller);
				} catch (IllegalAccessException e) {
					// Each failure is logged first and then rethrown unchecked. An error type whose
					// setter cannot be built stops the run instead of being skipped silently.
					ExceptionLogger.logException(e);
					// On any failure the slot stays null, so the next call for this type tries to
					// build the setter again and fails the same way.
					throw new RuntimeException("Setting errors for " + name()
							+ " failed!", e);
				} catch (InstantiationException e) {
					// Reached for an abstract setter class, which has a public constructor but
					// cannot be instantiated.
					ExceptionLogger.logException(e);
					// The message names the constant through name(), not the setter class. Given
					// how often the two names differ, the cause has to be read to see which class
					// failed.
					throw new RuntimeException("Setting errors for " + name()
							+ " failed!", e);
				} catch (InvocationTargetException e) {
					// Any exception or error thrown inside the setter's constructor reaches this
					// point wrapped in InvocationTargetException.
					ExceptionLogger.logException(e);
					// Unlike the other branches, this one passes the exception thrown inside the
					// setter's constructor as the cause, not the reflective wrapper, so the stack
					// trace points into the setter.
					throw new RuntimeException("Setting errors for " + name()
							+ " failed, because an exception thrown by "
							+ "the target (InvocationTargetException)!", e
							.getCause());
				} catch (NoSuchMethodException e) {
					// Reached when the class has no public constructor whose single parameter is
					// exactly AstController, for example one that takes a subtype or extra
					// arguments.
					ExceptionLogger.logException(e);
					// Like the other branches, this logs first and then throws, so the failure
					// shows up both in the log and in the caller's stack.
					throw new RuntimeException("Setting errors for " + name()
							+ " failed!", e);
				}
			}
			// Returns null when _setterClass is null, as it is for NotReviewed, because no instance is
			// ever created for that slot. Callers must handle a null setter.
			return setters[ordinal()];
		}
	
		/**
		 * Calls the setter only when the collection has elements, so setters never see an empty
		 * collection. A null collection throws NullPointerException at size().
		 */
		void setErrors(ErrorSetter setter, Collection<PElem> collection) {
			// With zero elements nothing is called at all, not even with an empty list.
			if (collection.size() > 0)
				setter.setErrors(collection);
		}

		/**
		 * The setter passed in should belong to this error type. This method does not check that, and
		 * only acts on this constant's scope.
		 */
		public void setErrorsFromCollection(ErrorSetter setter,
				ErrorOpType type) {
			// Only COLLECTION-scoped types act here, and every other scope returns without touching
			// the setter. The operation type is set before setErrorsFromCollection runs, so the setter
			// has it when it reports.
			if (_scope == ErrorScope.COLLECTION) {
				// For a COLLECTION type this is the only place its setter learns the operation
				// type, because the VISIT passes set it only on VISIT setters.
				setter.setOperationType(type);
				// No element collection is passed here, so what the setter reports has to come
				// from itself or from the controller it was built with. This class does not call
				// clear() on it first.
				setter.setErrorsFromCollection();
			}
		}
	}
}
