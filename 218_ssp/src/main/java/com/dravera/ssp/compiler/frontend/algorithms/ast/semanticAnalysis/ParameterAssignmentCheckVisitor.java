/*
 * Checks the argument lists of function block and function calls against the callee declarations.
 * At each program, function or function block begin, the POU's own type is looked up in the type
 * table and kept in currentPou, and callees are then found by name among that type's elements; the
 * end callback clears it. Each call runs the same sequence: informal argument count when any
 * argument is informal, duplicate input assignments, then the VAR_IN_OUT and function-block-typed
 * VAR_INPUT arguments, whose sources are validated by type, storage and symbol class. Problems in
 * the source are reported, while some failed lookups in the compiler's own tables throw
 * InternalCompilerException.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class ParameterAssignmentCheckVisitor extends StateControlledVisitor {

    /**
     * Must be set through setTypeTable before a POU begin callback runs, since each of them calls
     * lookup on it.
     */
    TypeTable typeTable;
    /**
     * Type of the POU whose body is being visited; null outside a POU or when the lookup gave no
     * PouType.
     */
    PouType currentPou;

    /**
     * Counts the callee's VAR_INPUT elements whose own type is a PouType, i.e. function block
     * instances passed as inputs. The callee is the element of currentPou with this name; a
     * non-PouType callee gives 0. There is no null check on currentPou here, so the call order
     * relies on countInOutParams running first, which throws when currentPou is null.
     */
    private int countInputPouParams(final String pouName) {
        int result = 0;
        final PouElement element = currentPou.getElement(pouName);
        if (element != null) {
            if (element.getTypeObject() instanceof PouType) {
                for (final PouElement subElement : ((PouType) element.getTypeObject()).getElementList()) {
                    if (subElement.getTypeObject() instanceof PouType && subElement.getSymbolClass() == SymbolClassEnum.INPUT) {
                        ++result;
                    }
                }
            }
        }
        else {
            throw new InternalCompilerException("Could not find reference element.");
        }
        return result;
    }

    /**
     * Handles an IL call of a function block instance; the reference name is the instance element
     * looked up in currentPou.
     */
    @Override
    public void actOnFBCallInstructionBegin(final FBCallInstruction fbCall) {

        // informal assignments in POU calls must contain as many arguments as
        // declared in the called POU
        if (hasInformalAssignment(fbCall.getParameterAssignments())) {
            checkInformalArgumentCount(fbCall.getParameterAssignments(), fbCall.getFBReference());
        }

        // every parameter must only be assigned once
        checkDuplicateParameters(fbCall.getParameterAssignments());

        // find the definition of the called FB and check if all IN_OUT
        // variables and Function Block inputs are present as parameter assignments
        final int inOutParams = countInOutParams(fbCall.getFBReference().getName());
        // When both counts are 0 no argument is required to be present, so checkCallArguments and
        // its source checks for IN_OUT arguments are skipped entirely.
        final int inputFbParams = countInputPouParams(fbCall.getFBReference().getName());
        if (inOutParams != 0 || inputFbParams != 0) {
            checkCallArguments(fbCall.getParameterAssignments(), inOutParams, inputFbParams, fbCall.getFBReference().getName());
        }
    }

    /**
     * Same sequence as the IL call instruction, applied to a structured-text call statement.
     */
    @Override
    public void actOnFBCallStatementBegin(final FBCallStatement fbCall) {

        // informal assignments in POU calls must contain as many arguments as
        // declared in the called POU
        if (hasInformalAssignment(fbCall.getParameterAssignments())) {
            checkInformalArgumentCount(fbCall.getParameterAssignments(), fbCall.getFBReference());
        }

        // every parameter must only be assigned once
        checkDuplicateParameters(fbCall.getParameterAssignments());

        // find the definition of the called FB and check if all IN_OUT
        // variables and Function Block inputs are present as parameter assignments
        final int inOutParams = countInOutParams(fbCall.getFBReference().getName());
        final int inputFbParams = countInputPouParams(fbCall.getFBReference().getName());
        if (inOutParams != 0 || inputFbParams != 0) {
            checkCallArguments(fbCall.getParameterAssignments(), inOutParams, inputFbParams, fbCall.getFBReference().getName());
        }
    }

    @Override
    public void actOnFunctionCallExpressionBegin(final FunctionCallExpression funcCall) {

        // informal assignments in POU calls must contain as many arguments as
        // declared in the called POU,
        // except for inline Functions
        if (hasInformalAssignment(funcCall.getParameterAssignments())) {
            // Inline functions skip the informal count here and the IN_OUT check below; only the
            // duplicate check applies to them.
            if (!funcCall.isInline()) {
                checkInformalArgumentCount(funcCall.getParameterAssignments(), funcCall.getReferencedFunction());
            }
        }

        // every parameter must only be assigned once
        checkDuplicateParameters(funcCall.getParameterAssignments());

        if (!funcCall.isInline()) {
            // find the definition of the called Function and check if all
            // IN_OUT variables and Function Block inputs are present as
            // parameter assignments
            final int inOutParams = countInOutParams(funcCall.getReferencedFunction().getName());
            // Function callees are also looked up by name among currentPou's elements.
            final int inputFbParams = countInputPouParams(funcCall.getReferencedFunction().getName());
            if (inOutParams != 0 || inputFbParams != 0) {
                checkCallArguments(funcCall.getParameterAssignments(), inOutParams, inputFbParams, funcCall.getReferencedFunction()
                        .getName());
            }
        }
    }

    @Override
    public void actOnFunctionCallInstructionBegin(final FunctionCallInstruction funcCall) {

        // informal assignments in POU calls must contain as many arguments as
        // declared in the called POU
        if (hasInformalAssignment(funcCall.getParameterAssignments())) {
            // Like the expression variant, the IL instruction skips the informal count check for
            // inline functions, as it does the IN_OUT and FB input check below.
            if (!funcCall.isInline()) {
                checkInformalArgumentCount(funcCall.getParameterAssignments(), funcCall.getReferencedFunction());
            }
        }

        // every parameter must only be assigned once
        checkDuplicateParameters(funcCall.getParameterAssignments());

        // Mirrors the expression variant so that IL and ST function calls are checked alike.
        if (!funcCall.isInline()) {
            // find the definition of the called Function and check if all
            // IN_OUT variables and Function Block inputs are present as
            // parameter assignments
            final int inOutParams = countInOutParams(funcCall.getReferencedFunction().getName());
            final int inputFbParams = countInputPouParams(funcCall.getReferencedFunction().getName());
            if (inOutParams != 0 || inputFbParams != 0) {
                checkCallArguments(funcCall.getParameterAssignments(), inOutParams, inputFbParams, funcCall.getReferencedFunction()
                        .getName());
            }
        }
    }

    /**
     * Takes the first PouType among the types the table returns for a name; if the list is null or
     * holds none, currentPou keeps its value, which is null after the preceding end callback.
     */
    private void findCurrentPou(final List<IType> pouTypeList) {
        if (pouTypeList != null) {
            for (final IType type : pouTypeList) {
                if (type instanceof PouType) {
                    currentPou = (PouType) type;
                    break;
                }
            }
        }
    }

    @Override
    public void actOnIec61131FunctionBegin(final Iec61131Function function) {
        // Calls inside the function need currentPou, so it is set before the body is visited.
        findCurrentPou(typeTable.lookup(function.getPouName()));
    }

    @Override
    public void actOnIec61131FunctionEnd(final Iec61131Function function) {
        // Cleared at each POU end so that one POU's type does not carry over to calls checked
        // later; the next begin callback sets it again.
        currentPou = null;
    }

    @Override
    public void actOnIec61131FunctionBlockBegin(final Iec61131FunctionBlock function) {
        // Same selection as for functions, keyed by the function block's POU name.
        findCurrentPou(typeTable.lookup(function.getPouName()));
    }

    @Override
    public void actOnIec61131FunctionBlockEnd(final Iec61131FunctionBlock function) {
        currentPou = null;
    }

    @Override
    public void actOnIec61131ProgramBegin(final Iec61131Program function) {
        // Same selection for programs.
        findCurrentPou(typeTable.lookup(function.getPouName()));
    }

    @Override
    public void actOnIec61131ProgramEnd(final Iec61131Program function) {
        currentPou = null;
    }

    public TypeTable getTypeTable() {
        return this.typeTable;
    }

    public void setTypeTable(final TypeTable typeTable) {
        this.typeTable = typeTable;
    }

    /**
     * Only PARAM_IN assignments are compared, by exact string equality; output assignments are
     * ignored. Each repeat after the first is reported on its own assignment, e.g. inputs A, B, A,
     * A give two reports for A.
     */
    private void checkDuplicateParameters(final List<ParameterAssignment> assignments) {
        final LinkedList<String> assignedParams = new LinkedList<String>();

        for (final ParameterAssignment assignment : assignments) {
            if (assignment.getDirection() == DirectionEnum.PARAM_IN) {
                final String paramName = assignment.getParameterName();
                if (!assignedParams.contains(paramName)) {
                    assignedParams.add(paramName);
                }
                else {
                    this.reportNodeProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                            "Parameter %s is assigned twice in the POU call", paramName));
                }

            }
        }
    }

    /**
     * The callee type is found through the first segment name of the reference in currentPou. Its
     * IN_OUT, INPUT and OUTPUT elements are counted and compared with the size of the whole
     * assignment list, formal entries included; e.g. a callee with two inputs and one output needs
     * exactly three arguments, so a call with two is reported. A null lookup throws, a non-PouType
     * is reported as an internal error.
     */
    private void checkInformalArgumentCount(final List<ParameterAssignment> assignments, final ACommonPouReference reference) {

        final TypeReference fbTypeReference = currentPou.lookupElement(((ReferenceSegment) reference.getContainedSegments()
                .firstElement()).getSegmentName());

        if (fbTypeReference != null) {
            final IType fbType = fbTypeReference.getReferencedType();
            int paramCount = 0;
            if (fbType instanceof PouType) {
                for (final PouElement pouElement : ((PouType) fbType).getElementList()) {
                    if (pouElement.getSymbolClass().equals(SymbolClassEnum.IN_OUT)
                            || pouElement.getSymbolClass().equals(SymbolClassEnum.INPUT)
                            || pouElement.getSymbolClass().equals(SymbolClassEnum.OUTPUT)) {
                        ++paramCount;
                    }
                }

                if (paramCount != assignments.size()) {
                    this.reportNodeProblem(reference, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "An informal argument list must contain exactly the same number of arguments as given in the FB/Function definition");
                }

            }
            else {
                this.reportNodeProblem(reference, EProblemType.INTERNAL_ERROR, "Non-PouType found in PouReference");
            }
        }
        else {
            throw new InternalCompilerException("Could not find refrence type.");
        }
    }

    /**
     * True as soon as one assignment is not formal; an empty list gives false, so calls without
     * arguments skip the informal count check.
     */
    private boolean hasInformalAssignment(final List<ParameterAssignment> assignments) {
        boolean hasInformalAssignment = false;
        for (final ParameterAssignment assignment : assignments) {
            if (!assignment.isFormalAssignment()) {
                hasInformalAssignment = true;
                break;
            }
        }

        return hasInformalAssignment;
    }

    /**
     * Counts the callee's VAR_IN_OUT elements. Throws when currentPou is null or the callee name
     * is not one of its elements; a callee whose type is not a PouType gives 0.
     */
    private int countInOutParams(final String pouName) {
        int result = 0;
        if (currentPou != null) {
            final PouElement element = currentPou.getElement(pouName);
            if (element != null) {
                if (element.getTypeObject() instanceof PouType) {
                    for (final PouElement subElement : ((PouType) element.getTypeObject()).getElementList()) {
                        if (subElement.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                            ++result;
                        }
                    }
                }
            }
            else {
                throw new InternalCompilerException("Could not find reference element.");
            }
        }
        else {
            throw new InternalCompilerException("Referenced element is empty.");
        }
        return result;
    }

    /**
     * Validates the caller-side source of a VAR_IN_OUT argument: it must be a variable reference
     * whose first segment names an element of currentPou. The element's declared type, storage
     * class and symbol class are checked, then the remaining segments are walked to the type of
     * the referenced part, whose qualifier must equal paramType. Shape errors are reported on the
     * expression, while lookup failures throw.
     */
    private void checkInOutAssignment(final Expression inOutExpression, final String param, final ETypes paramType,
            final boolean paramIsDiagitem) {

        // the source expression must be an operand expression
        if (inOutExpression instanceof OperandExpression) {
            final OperandExpression operand = (OperandExpression) inOutExpression;

            // in an operand expression only a variable reference is allowed
            if (operand.getOperand() instanceof VariableReference) {

                final Vector<ReferenceSegment> segments = ((VariableReference) operand.getOperand()).getContainedSegments();

                // the first segment must be a named reference segment
                if (segments.firstElement() instanceof NamedReferenceSegment) {

                    // get the source element from the current pou
                    final String sourceElementName = segments.firstElement().getSegmentName();
                    // Looked up only in the caller POU; a name missing there throws instead of
                    // being reported.
                    final PouElement sourceElement = currentPou.getElement(sourceElementName);
                    if (sourceElement != null) {

                        // validate the TypeObject of the Element
                        ETypes sourceType = null;
                        if (sourceElement.getTypeObject() != null) {

                            // a BOOL cannot be assigned to a DIAG_ITEM parameter
                            if (paramIsDiagitem && sourceElement.getTypeObject().getTypeQualifier() == ETypes.BOOL) {
                                this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                                        "A BOOL cannot be assigned to DIAG_ITEM VAR_IN_OUT variable %s.", param));
                            }
                            if (sourceElement.getTypeObject().getTypeQualifier() == ETypes.DIAG_ITEM && !paramIsDiagitem) {
                                this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                                        "VAR_IN_OUT variable %s is assigned from a DIAG_ITEM.", param));
                            }

                            // the source may not be a constant
                            if (sourceElement.getStorageClass() == StorageClassEnum.CONSTANT) {
                                this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                        String.format(
                                                "VAR_IN_OUT variable %s is assigned from a Variable that is CONSTANT.", param));
                            }

                            // the source may be a var, var_output or
                            // var_external, in_out
                            if (sourceElement.getSymbolClass() != SymbolClassEnum.LOCAL
                                    && sourceElement.getSymbolClass() != SymbolClassEnum.OUTPUT
                                    && sourceElement.getSymbolClass() != SymbolClassEnum.EXTERNAL
                                    && sourceElement.getSymbolClass() != SymbolClassEnum.IN_OUT) {
                                this.reportNodeProblem(
                                        operand,
                                        EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                        String.format(
                                                "VAR_IN_OUT variable %s is assigned from a Variable that is not a VAR, VAR_OUTPUT, VAR_EXTERNAL, or VAR_IN_OUT.",
                                                param));
                            }

                            // resolve the segments
                            IType typeObject = sourceElement.getTypeObject();
                            // RedefinedType wrappers are removed first so the struct and array
                            // tests below see the base type.
                            typeObject = unwrapRedefinedType(typeObject);

                            // Each segment after the first moves typeObject one step down: a name
                            // selects a struct member, an index the array element type. E.g. for
                            // s.a[2], with s of a struct type whose member a is an array of INT,
                            // the walk goes struct, array, INT and sourceType becomes INT.
                            for (final ReferenceSegment segment : segments) {
                                // The first segment was already resolved through sourceElement,
                                // and is recognised by equals against firstElement.
                                if (!segments.firstElement().equals(segment)) {
                                    // the next reference segment must refer to
                                    // a member of the first element
                                    if (segment instanceof NamedReferenceSegment) {
                                        // the base element must be a
                                        // StructType, it must contain a
                                        // StructElement with the referenced
                                        // name
                                        if (typeObject instanceof StructType) {
                                            final StructType structType = (StructType) typeObject;
                                            if (structType.existsElement(segment.getSegmentName())) {
                                                final StructElement element = structType.getElement(segment.getSegmentName());
                                                if (element != null) {
                                                    typeObject = element.getTypeObject();
                                                    typeObject = unwrapRedefinedType(typeObject);
                                                }
                                                else {
                                                    throw new InternalCompilerException("Could not find structure element.");
                                                }
                                            }
                                            else {
                                                // After this report typeObject stays at the struct
                                                // type for any following segments.
                                                this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                                        "Element not found in struct.");
                                            }
                                        }
                                        else {
                                            this.reportNodeProblem(operand, EProblemType.INTERNAL_ERROR, "StructType not found.");
                                        }
                                    }
                                    else if (segment instanceof IndexReferenceSegment) {
                                        // the base element must be an
                                        // ArrayType
                                        if (typeObject instanceof ArrayType) {
                                            final ArrayType arrayType = (ArrayType) typeObject;
                                            typeObject = arrayType.getUnderlyingType();
                                            typeObject = unwrapRedefinedType(typeObject);
                                        }
                                        else {
                                            this.reportNodeProblem(operand, EProblemType.INTERNAL_ERROR, "ArrayType not found.");
                                        }
                                    }
                                }

                                // The qualifier is read only at the last segment; with a single
                                // segment it is the element's own unwrapped declared type.
                                if (segments.lastElement().equals(segment)) {
                                    if (typeObject != null) {
                                        typeObject = unwrapRedefinedType(typeObject);
                                        sourceType = typeObject.getTypeQualifier();
                                    }
                                    else {
                                        throw new InternalCompilerException("Could not find array type.");
                                    }
                                }
                            }
                        }
                        else {
                            throw new InternalCompilerException("Could not find object type.");
                        }

                        // both types must agree in this: paramType
                        // <=> sourceType
                        if (sourceType != paramType) {
                            // A POU-typed source gets its own message; any other mismatch, e.g. an
                            // INT variable passed to a DINT parameter, gets the exact-type
                            // message.
                            if (sourceType == ETypes.POU) {
                                this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                        "IN_OUT parameter is not assigned a variable from the caller POU.");
                            }
                            else {
                                this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                        "IN_OUT parameter assigments must agree exactly in type.");
                            }

                        }
                    }
                    else {
                        throw new InternalCompilerException("Could not find soruce element.");
                    }
                }
                else {
                    this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                            "No NamedReferenceSegment found first in assignment to VAR_IN_OUT variable: %s.", param));
                }
            }
            else {
                this.reportNodeProblem(operand, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                        "No Variable Reference found in assignment to VAR_IN_OUT variable: %s.", param));
            }
        }
        else {
            this.reportNodeProblem(inOutExpression, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                    "No Operand Expression found in assignment to VAR_IN_OUT variable: %s.", param));
        }

    }

    /**
     * Follows a chain of RedefinedType wrappers to the first type that is not one, e.g. a type
     * redefining a type redefining INT gives INT; null and unwrapped types come back unchanged.
     */
    private IType unwrapRedefinedType(IType typeObject) {
        IType tmpTypeObj = typeObject;
        while (tmpTypeObj instanceof RedefinedType) {
            tmpTypeObj = ((RedefinedType) tmpTypeObj).getUnderlyingType();
        }
        return tmpTypeObj;
    }

    /**
     * Starts from the expected counts and decrements for each PARAM_IN assignment that targets an
     * IN_OUT or a POU-typed INPUT of the callee; a non-zero remainder means missing arguments.
     * E.g. a callee with two VAR_IN_OUTs called with one of them assigned leaves inouts at 1 and
     * is reported. Both reports are placed on the callee's element in currentPou, not on the call.
     */
    private void checkCallArguments(final List<ParameterAssignment> assignments, final int inOutParams,
            final int inputFbParams, final String pouName) {
        // find the definition of the called POU
        int inouts = inOutParams;
        int inputs = inputFbParams;
        // May be null; that only throws once a PARAM_IN assignment with a named first segment is
        // reached.
        final PouElement pouDefinition = currentPou.getElement(pouName);

        for (final ParameterAssignment assignment : assignments) {
            if (assignment.getDirection() == DirectionEnum.PARAM_IN) {
                final ReferenceSegment firstSegment = (ReferenceSegment) assignment.getTarget().getContainedSegments()
                        .firstElement();
                // only assignments to named reference segments are checked
                if (firstSegment instanceof NamedReferenceSegment) {
                    final String assignedName = firstSegment.getSegmentName();
                    if (pouDefinition != null) {
                        // For a callee element that is not a PouType the assignment is passed over
                        // and the counters stay unchanged.
                        if (pouDefinition.getTypeObject() instanceof PouType) {
                            // within the definition of the called POU, find
                            // the variable with the assignment name
                            final PouElement assignedVariable = ((PouType) pouDefinition.getTypeObject()).getElement(assignedName);
                            if (assignedVariable != null) {
                                if (assignedVariable.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                                    // A repeated assignment to the same IN_OUT decrements again;
                                    // such duplicates are reported separately by
                                    // checkDuplicateParameters.
                                    --inouts;
                                    boolean isDiagitem = false;
                                    // A DIAG_ITEM parameter switches checkInOutAssignment to its
                                    // DIAG_ITEM rules for the source.
                                    final ETypes paramType = assignedVariable.getTypeObject().getTypeQualifier();
                                    if (paramType == ETypes.DIAG_ITEM) {
                                        isDiagitem = true;
                                    }
                                    checkInOutAssignment(assignment.getSource(), assignedName, paramType, isDiagitem);

                                }
                                // Matches exactly what countInputPouParams counted, so each
                                // assigned function block input cancels one expected input.
                                if (assignedVariable.getTypeObject() instanceof PouType
                                        && assignedVariable.getSymbolClass() == SymbolClassEnum.INPUT) {
                                    --inputs;
                                }
                            }
                            else {
                                throw new InternalCompilerException("Could not find target element.");
                            }
                        }
                    }
                    else {
                        throw new InternalCompilerException("Could not find pou element.");
                    }
                }
            }
        }

        // Checked after all assignments so one report covers every missing VAR_IN_OUT of the call.
        if (inouts != 0) {
            this.reportNodeProblem(pouDefinition, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                    "Not all VAR_IN_OUTS in the call to POU %s were assigned.", pouName));
        }
        if (inputs != 0) {
            this.reportNodeProblem(pouDefinition, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format(
                    "Not all VAR_INPUT Function Blocks in the call to POU %s were assigned.", pouName));
        }

    }
}
