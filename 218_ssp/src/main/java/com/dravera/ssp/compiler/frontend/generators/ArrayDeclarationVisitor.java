/*
 * Walks AST nodes and reports problems in array declarations. Each array range must start at 0,
 * and its upper bound must not be lower than its lower bound. The element type may not be a POU
 * type, nor a fixed-point type when the firmware lacks fixed-point support. traverseArrayType
 * reaches the range checks in actOnRangeExpressionBegin by walking each range with this visitor.
 * Traversal stops at subrange types and CASE statements, so the ranges beneath them are not held
 * to array rules.
 */
package com.dravera.ssp.compiler.frontend.generators;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ResolveIndicesVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;

import java.util.ListIterator;

/**
 * This visitor will help in catching improperly declared arrays
 */

public class ArrayDeclarationVisitor extends StateControlledVisitor {

    /**
     * May be null, in which case the fixed-point check is skipped.
     */
    private final CompilerVariations compilerVariations;

    public ArrayDeclarationVisitor(CompilerVariations compilerVariations) {
        super();

        this.compilerVariations = compilerVariations;
    }

    @Override
    public void actOnRangeExpressionBegin(RangeExpression expression) {
        // A separate ResolveIndicesVisitor walks the expression before its bounds are read. Its
        // errors are copied into this visitor's problems, and the bound checks still run
        // afterwards.
        ResolveIndicesVisitor visitor = new ResolveIndicesVisitor(false);
        expression.acceptWalker(visitor);

        if (visitor.hasError()) {
            this.addProblems(visitor.getErrors());
        }

        long lowerBound = expression.getLowerBound();
        long upperBound = expression.getUpperBound();

        // The two checks run independently, so a range 2..1 reports two INVALID_RANGE problems
        // while 0..5 reports none.
        if (lowerBound != 0) {
            this.reportNodeProblem(expression, EProblemType.INVALID_RANGE, "[Syntax] Arrays must have a starting index at 0");
        }

        if (upperBound < lowerBound) {
            this.reportNodeProblem(expression, EProblemType.INVALID_RANGE, "[Syntax] The upper bound of an array cannot be less than the lower bound");
        }
    }

    @Override
    public void actOnSubrangeTypeBegin(SubrangeType node) {
        // Do not visit in subtree (overwriting default behavior)
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    @Override
    public void actOnCaseStatementBegin(CaseStatement node) {
        // Do not visit in subtree (overwriting default behavior)
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    /**
     * The ranges and element type are examined only while the state is WORKING, so a NO_TRAVERSAL
     * set by actOnArrayTypeBegin skips them. That state is then reset to WORKING so that
     * actOnArrayTypeEnd runs and traversal continues after this array; any other state skips the
     * rest.
     */
    @Override
    public void traverseArrayType(ArrayType node) {
        this.actOnArrayTypeBegin(node);
        if (this.getState() == VisitorStateEnum.WORKING) {
            for (ListIterator<RangeExpression> it = node.getRanges().listIterator(); it.hasNext(); ) {
                it.next().acceptWalker(this);
            }
        }

        if (this.getState() == VisitorStateEnum.WORKING) {
            TypeReference elementType = node.getElementTypeReference();

            if (elementType != null) {

                // POU element types are always rejected. Fixed-point element types are rejected
                // only when variations are known and report no fixed-point support.
                if (elementType.getReferencedType() instanceof PouType pouType) {
                    this.reportTypeProblem(node, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("It is currently not allowed to declare an array of %s.", pouType.getPouType()));
                } else if (elementType.getReferencedType().isAnyFixed() && compilerVariations != null
                        && !compilerVariations.supportFixedPoint()) {
                    this.reportTypeProblem(node, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, String.format("Data type '%s' is not supported in firmware version '%d'", elementType.getReferencedType().getTypeName(), compilerVariations.getFirmwareVersion()));
                }
            }
        }

        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }

        if (this.getState() == VisitorStateEnum.WORKING) {
            actOnArrayTypeEnd(node);
        }
    }
}
