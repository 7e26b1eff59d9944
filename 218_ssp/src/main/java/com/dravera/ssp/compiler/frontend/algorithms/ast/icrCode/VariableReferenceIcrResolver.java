/*
 * Translates an AST variable reference, a chain of named and index segments, into an ICR variable
 * reference whose segments are typed as simple, array, struct, POU or external-value segments.
 * Named segments take their type from the root variable or from the element of the struct or POU
 * type on top of typeStack, and each resolved type is pushed there for the next segment to use.
 * Index segments run their index expressions through the code generator and queue lower and upper
 * bound checks in bounds. After every segment is built, the queued checks are merged into one if
 * statement and appended to the shared additional statement list. Two static helpers read and
 * replace the leading POU segments of a finished reference.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ACommonIO;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.ElementaryType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StringType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ArrayIndexSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ArrayVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.ExtValueVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.IVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.PouSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.SimpleVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.StructVariableSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment.TempPouPointerSegmentICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.EqOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.GtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LtOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.NeOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.IfStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.ErrorSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class VariableReferenceIcrResolver {


    /**
     * Visits index expressions while an index segment sits on its ICR stack, and records POU types
     * used by references.
     */
    private final IcrCodeGenerationBase codeGenerator;
    /**
     * Holds resolved segment types with the type of the most recent segment on top. Later named
     * and index segments read their parent type from here with peek. It persists across calls on
     * the same resolver.
     */
    private Stack<IType> typeStack = new Stack<>();
    /**
     * Created on first use by getAdditionalStatements and then reused, so bounds-check statements
     * from every resolved reference build up in this one list.
     */
    private StatementListICR additionalStatements;
    /**
     * Error branches queued while index segments of the current reference are built. They are
     * flushed and cleared at the end of buildVariableReference, so a new reference always starts
     * with an empty list.
     */
    private ArrayList<IfBranchICR> bounds = new ArrayList<IfBranchICR>();

    public VariableReferenceIcrResolver(IcrCodeGenerationBase codeGenerator) {
        this.codeGenerator = codeGenerator;
    }


    /**
     * Same as resolveVariable except that it passes true as the flag handed on to
     * buildNamedSegment.
     */
    public VariableReferenceICR resolveMaskVariable(VariableReference variableReference) {
        return buildVariableReference(variableReference, true);
    }

    public VariableReferenceICR resolveVariable(VariableReference variableReference) {
        return buildVariableReference(variableReference, false);
    }

    private VariableReferenceICR buildVariableReference(VariableReference variableReference, boolean isMask) {

        SymbolClassEnum symbolClass;
        StorageClassEnum storageClass;
        // A reference with no referenced variable is treated as a temporary in RAM.
        // buildNamedSegment makes the same choice for its symbol class.
        if (variableReference.getReferencedVariable() == null) {
            symbolClass = SymbolClassEnum.TEMPORARY;
            storageClass = StorageClassEnum.RAM;
        } else {
            symbolClass = variableReference.getReferencedVariable().getSymbolClass();
            storageClass = variableReference.getReferencedVariable().getStorageClass();
        }
        VariableReferenceICR variableReferenceICR = new VariableReferenceICR(symbolClass, storageClass);
        // Counts every segment, index segments included, so only a named segment at position 0 is
        // resolved against the reference's root type.
        int i = 0;
        for (ReferenceSegment segment : variableReference.getContainedSegments()) {
            if (segment instanceof NamedReferenceSegment) {
                variableReferenceICR.addSegment(buildNamedSegment(variableReference, (NamedReferenceSegment) segment, (i == 0),isMask));
            } else if (segment instanceof IndexReferenceSegment) {
                // One index segment may hold several expressions, one per array dimension, and it
                // expands into one ArrayIndexSegmentICR per dimension in declaration order.
                List<ArrayIndexSegmentICR> indexSegments = buildArrayIndexSegments((IndexReferenceSegment) segment, IcrUtil.getCodeNumber(variableReference));
                for (ArrayIndexSegmentICR arrayIndexSegmentICR : indexSegments) {
                    variableReferenceICR.addSegment(arrayIndexSegmentICR);
                }
            } else {
                throw new InternalCompilerException("unknown segment");
            }
            i++;
        }

        // Every branch queued by this reference's index segments becomes part of a single if
        // statement. Only the first branch is flagged as first. For a[i] with a non-literal i, the
        // lower check (i < low, min error) comes before the upper check (i > high, max error).
        if (!bounds.isEmpty()) {
            IfStatementICR boundsCheck = new IfStatementICR(IcrUtil.getCodeNumber(variableReference));
            boolean firstBranch = true;
            for (IfBranchICR branch : bounds) {
                branch.setFirst(firstBranch);
                firstBranch = false;
                boundsCheck.addBranch(branch);
            }
            bounds.clear();
            getAdditionalStatements().addStatement(boundsCheck);
        }

        return variableReferenceICR;
    }

    /**
     * Requires the type on top of typeStack to be an array, which means the preceding segment must
     * have resolved to an ArrayType. The element type, unwrapped one level from a RedefinedType,
     * is pushed once before the dimension loop, so every dimension segment built here carries that
     * same element type.
     */
    private List<ArrayIndexSegmentICR> buildArrayIndexSegments(IndexReferenceSegment segment, long codeNumber) {
        List<ArrayIndexSegmentICR> arrayIndexSegments = new ArrayList<>();
        IType type = typeStack.peek();
        if (!(type instanceof ArrayType)) {
            throw new InternalCompilerException("not an array type");
        }
        ArrayType arrayType = (ArrayType) type;

        IType newType = arrayType.getElementTypeReference().getReferencedType();
        if (newType instanceof RedefinedType) {
            newType = ((RedefinedType) newType).getUnderlyingType();
        }
        typeStack.push(newType);

        List<Long> lowerBounds = new ArrayList<>();
        List<Long> upperBounds = new ArrayList<>();
        List<IICROperand> indexExpressions = new ArrayList<>();

        //create a variable segment for each index range with its element type
        int i = 0;
        // The i-th contained expression is used as the index for the i-th declared range. The
        // segment must therefore supply at least as many expressions as the array has ranges.
        for (RangeExpression rangeExpression : arrayType.getRanges()) {

            long lowerBound = rangeExpression.getLowerBound();
            long upperBound = rangeExpression.getUpperBound();

            ArrayIndexSegmentICR arrayIndexSegment = new ArrayIndexSegmentICR(newType);

            //generate the index expression into the new segment
            codeGenerator.pushToIcrStack(arrayIndexSegment);
            ((Expression) segment.getContainedExpressions().get(i)).acceptWalker(codeGenerator);
            codeGenerator.popFromIcrStack();

            //add the bounds and the index expression to lists
            lowerBounds.add(lowerBound);
            upperBounds.add(upperBound);
            indexExpressions.add(arrayIndexSegment.getIndexOperand());

            //add the new segment
            arrayIndexSegments.add(arrayIndexSegment);
            i++;
        }

        //add check for each lower index
        addLowerBoundCheck(codeNumber, lowerBounds, indexExpressions);

        //add check for each upper index
        addUpperBoundCheck(codeNumber, upperBounds, indexExpressions);

        return arrayIndexSegments;
    }

    /**
     * Finds the segment's type, whether it is external and whether it lives on the heap, then
     * chooses the segment class from those. Every path pushes the resolved type onto typeStack
     * before returning or throwing on the type.
     */
    private IVariableSegmentICR buildNamedSegment(VariableReference variableReference, NamedReferenceSegment segment, boolean isFirstSegment, boolean isWrite) {

        boolean isExternal = false;
        boolean isHeapSegment = false;
        IType type;

        // Only the root segment uses the reference's root type and the referenced variable's
        // symbol class. isHeapSegment can become true only here. Nested segments keep false, so
        // nested simple, array and struct segments are marked as off the heap.
        if (isFirstSegment) {
            type = variableReference.getRootType();
            if (type instanceof RedefinedType) {
                type = ((RedefinedType) type).getUnderlyingType();
            }
            boolean isIOVar = false;
            if (variableReference.getReferencedVariable() instanceof ACommonIO) {
                ACommonIO ioVar = (ACommonIO) variableReference.getReferencedVariable();
                isIOVar = (ioVar.getIOLocation().getLocationType() == LocationTypeEnum.INPUT_LOCATION)
                        || (ioVar.getIOLocation().getLocationType() == LocationTypeEnum.OUTPUT_LOCATION);
            }
            SymbolClassEnum rootSymbolClass = variableReference.getReferencedVariable() == null
                    ? SymbolClassEnum.TEMPORARY : variableReference.getReferencedVariable().getSymbolClass();
            // A root is external when it is IN_OUT, EXTERNAL, or an I/O variable whose location is
            // an input or output. A missing referenced variable counts as TEMPORARY, so it is
            // neither external nor on the heap.
            isExternal = (rootSymbolClass == SymbolClassEnum.IN_OUT) ||
                    (rootSymbolClass == SymbolClassEnum.EXTERNAL) ||
                    isIOVar;
            isHeapSegment = rootSymbolClass != SymbolClassEnum.TEMPORARY;
            typeStack.push(type);
        } else {
            // Looks up the element by segment name in the parent type. Struct elements are never
            // external. POU elements are external if they are IN_OUT, EXTERNAL, or located at an
            // input or output.
            IType currentType = typeStack.peek();
            if (currentType instanceof StructType) {
                type = ((StructType) currentType).getElement(segment.getSegmentName()).getTypeObject();
            } else if (currentType instanceof PouType) {
                PouElement element = ((PouType) currentType).getElement(segment.getSegmentName());
                type = element.getTypeObject();
                isExternal = (element.getSymbolClass() == SymbolClassEnum.IN_OUT) ||
                (element.getSymbolClass() == SymbolClassEnum.EXTERNAL)||
                (element.getIOLocation() == LocationTypeEnum.OUTPUT_LOCATION)||
                (element.getIOLocation() == LocationTypeEnum.INPUT_LOCATION);
            } else {
                throw new InternalCompilerException("unknown type");
            }
            if (type instanceof RedefinedType) {
                type = ((RedefinedType) type).getUnderlyingType();
            }
            typeStack.push(type);
        }
        String segmentname;
        // The root variable's edge class decides this for every segment of the reference, not just
        // the first. With any class other than NONE, a segment named x gets the code name __qx.
        if (variableReference.getReferencedVariable() == null
                || variableReference.getReferencedVariable().getEdgeClass() == EdgeClassEnum.NONE) {
            segmentname = segment.getSegmentName();
        } else {
            segmentname = "__q" + segment.getSegmentName();
        }


        String codePrefix = VariableNameGenerator.generateCodePrefix(type, segmentname);

        // The external check comes before the type dispatch, so an external segment becomes an
        // ExtValueVariableSegmentICR whatever its type.
        if (isExternal) {
            return new ExtValueVariableSegmentICR(type,  codePrefix);
        }

        if (type instanceof ElementaryType) {
            SimpleVariableSegmentICR simpleSegment = new SimpleVariableSegmentICR(type,  codePrefix);
            simpleSegment.setLocatedOnHeap(isHeapSegment);
            return simpleSegment;
        }

        if (type instanceof ArrayType) {
            ArrayVariableSegmentICR arraySegment = new ArrayVariableSegmentICR(type,  codePrefix);
            arraySegment.setLocatedOnHeap(isHeapSegment);
            return arraySegment;
        }

        if (type instanceof StructType) {
            StructVariableSegmentICR structSegment = new StructVariableSegmentICR(type,  codePrefix);
            structSegment.setLocatedOnHeap(isHeapSegment);
            return structSegment;
        }

        // POU segments register their type with the code generator and are not given the heap
        // flag.
        if (type instanceof PouType) {
            codeGenerator.registerUsedType(type);
            return new PouSegmentICR(type, codePrefix, false);
        }

        // Enumeration, string, subrange and undefined types, and any type not handled above, end
        // the translation with an internal compiler exception.
        if (type instanceof EnumerationType) {
            throw new InternalCompilerException("enum type currently not supported");
        }

        if (type instanceof StringType) {
            throw new InternalCompilerException("string type currently not supported");
        }

        if (type instanceof SubrangeType) {
            throw new InternalCompilerException("subrange type currently not supported");
        }
        if (type instanceof UndefinedType) {
            throw new InternalCompilerException("type unknown");
        }

        throw new InternalCompilerException("type unknown");
    }

    /**
     * Collects the leading run of POU segments and stops at the first segment of any other kind.
     * For example, [pou a, pou b, simple x] gives [pou a, pou b], and a reference that starts with
     * a non-POU segment gives an empty path. The symbol and storage classes are copied from the
     * source reference.
     */
    static public VariableReferenceICR extractPouPath(VariableReferenceICR currentVariableReference) {
        VariableReferenceICR pouPath = new VariableReferenceICR(currentVariableReference.getSymbolClass(), currentVariableReference.getStorageClass());
        for (IVariableSegmentICR segment : currentVariableReference.getSegments()) {
            if (segment instanceof PouSegmentICR) {
                pouPath.addSegment(segment);
            } else {
                break;
            }
        }
        return pouPath;
    }

    /**
     * Changes the reference in place through the list returned by getSegments. It removes every
     * PouSegmentICR, wherever it sits, puts the pointer segment in front and marks the reference
     * TEMPORARY. For example, [pou a, pou b, simple x] becomes [temp, simple x].
     */
    static public void replacePouPath(VariableReferenceICR targetVariableReference, TempPouPointerSegmentICR tempPouPointerSegment) {

        targetVariableReference.setSymbolClass(SymbolClassEnum.TEMPORARY);
        List<IVariableSegmentICR> pouPathSegments = new ArrayList<>();
        for (IVariableSegmentICR segment : targetVariableReference.getSegments()) {
            if (segment instanceof PouSegmentICR) {
                pouPathSegments.add(segment);
            }
        }
        targetVariableReference.getSegments().removeAll(pouPathSegments);
        targetVariableReference.getSegments().add(0, tempPouPointerSegment);
    }

    /**
     * Adds a check to ensure that the given expression is bigger or equal to the lower bound
     *
     * @param codeNumber the code number of the original expression
     * @param bounds     the lower bounds the index expressions are checked against
     * @param expressions the index expressions
     */
    private void addLowerBoundCheck(long codeNumber, List<Long> bounds, List<IICROperand> expressions) {
        addBoundsCheck(codeNumber, bounds, expressions, new LtOperatorICR(), ESystemErrorCodeList.ARRAY_OUT_OF_BOUNDS_MIN_ERROR);
    }

    /**
     * Adds a check to ensure that the given expression is smaller or equal to the upper bound
     *
     * @param codeNumber the code number of the original expression
     * @param bounds     the upper bounds the index expressions are checked against
     * @param expressions the index expressions
     */
    private void addUpperBoundCheck(long codeNumber, List<Long> bounds, List<IICROperand> expressions) {
        addBoundsCheck(codeNumber, bounds, expressions, new GtOperatorICR(), ESystemErrorCodeList.ARRAY_OUT_OF_BOUNDS_MAX_ERROR);
    }

    /**
     * Adds an error branch that is taken if any index expression compared with its bound by the given operator is true
     *
     * @param codeNumber the code number of the original statement
     * @param bounds     the bounds, one per index expression
     * @param expressions the index variable expressions
     * @param ltOperator either a < or > operator depending on the bound
     * @param errorCode  the error code to display if out of bounds
     */
    private void addBoundsCheck(long codeNumber, List<Long> bounds, List<IICROperand> expressions, IICROperator ltOperator, ESystemErrorCodeList errorCode) {
        // A single operator instance serves as the operator of every OR node built below.
        LogicalOrOperatorICR orOp = new LogicalOrOperatorICR();
        List<BinaryExpressionICR> boundCheckList = new ArrayList<>();

        //collect all relevant bounds -> if the index expression is not a literal just create the bound check expression
        int currentDimension = 0;
        BinaryExpressionICR lastBoundCheck = null;
        // currentDimension keeps bounds and expressions aligned by position. It is advanced on
        // both the skip path and the add path.
        for (IICROperand operand : expressions) {
            BigInteger boundValue = BigInteger.valueOf(bounds.get(currentDimension));
            // The bound literal takes the index operand's type, so both sides of the comparison
            // share a type.
            IntegerLiteralICR compareLiteral = new IntegerLiteralICR(operand.getType(), boundValue);
            // A literal index is dropped when the comparison can never be true for it. For a lower
            // check with bound 1, literal 3 fails 3 < 1 and is skipped. Literal 0 satisfies 0 < 1,
            // so its check is kept and the error branch is always generated.
            if (operand instanceof IntegerLiteralICR) {
                BigInteger operandValue = ((IntegerLiteralICR) operand).getValue();
                //if the literal index can never violate the bound -> no need to add an if check
                if ((ltOperator instanceof EqOperatorICR && operandValue.compareTo(boundValue) != 0) ||
                        (ltOperator instanceof NeOperatorICR && operandValue.compareTo(boundValue) == 0) ||
                        (ltOperator instanceof GeOperatorICR && operandValue.compareTo(boundValue) < 0) ||
                        (ltOperator instanceof GtOperatorICR && operandValue.compareTo(boundValue) <= 0) ||
                        (ltOperator instanceof LeOperatorICR && operandValue.compareTo(boundValue) > 0) ||
                        (ltOperator instanceof LtOperatorICR && operandValue.compareTo(boundValue) >= 0)) {
                    currentDimension++;
                    continue;
                }
            }

            lastBoundCheck = new BinaryExpressionICR(operand, compareLiteral, ltOperator);
            boundCheckList.add(lastBoundCheck);
            currentDimension++;
        }

        BinaryExpressionICR boundsCheck = null;
        //join the found bound check expressions
        if (boundCheckList.size() > 1) {
            boundsCheck = new BinaryExpressionICR();
            boundsCheck.setOperator(orOp);
            lastBoundCheck = boundsCheck;
            for (int i = 0; i < boundCheckList.size(); i++) {
                BinaryExpressionICR currentBoundCheck = boundCheckList.get(i);
                if (i == 0) {
                    boundsCheck.addOperand(currentBoundCheck);
                    lastBoundCheck = boundsCheck;
                } else if (i == boundCheckList.size() - 1) {
                    lastBoundCheck.addOperand(currentBoundCheck);
                } else {
                    BinaryExpressionICR nested = new BinaryExpressionICR();
                    nested.setOperator(orOp);
                    nested.addOperand(currentBoundCheck);
                    lastBoundCheck.addOperand(nested);
                    lastBoundCheck = nested;
                }
            }
        } else if(!boundCheckList.isEmpty()){
            // A single check is used directly as the condition, with no OR node.
            boundsCheck = boundCheckList.get(0);
        }

        //only add a system function to create the error message if there is a bound check to be made
        if(boundsCheck !=null){
            // The branch raises the error with the reference's code number and the given error
            // code when the condition holds. It waits in bounds until buildVariableReference wraps
            // it into the if statement.
            IfBranchICR ifBranch = new IfBranchICR(IICRWithStatements.CodeNumbersOption.IGNORE);
            ifBranch.addStatement(new ErrorSystemFunctionICR(codeNumber, errorCode));
            ifBranch.addOperand(boundsCheck);
            this.bounds.add(ifBranch);
        }
    }

    /**
     * Created on first call, then the same list is returned each time. It keeps collecting bounds
     * checks from every reference resolved by this resolver.
     */
    public StatementListICR getAdditionalStatements() {
        if (additionalStatements == null) {
            additionalStatements = new StatementListICR();
        }
        return additionalStatements;
    }
}
