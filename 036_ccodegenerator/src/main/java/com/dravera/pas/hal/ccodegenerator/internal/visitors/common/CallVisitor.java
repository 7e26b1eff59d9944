/*
 * Renders one call parameter node as the C text passed for it, kept in value and read through
 * getValue. IL parameters are resolved as operands: literals give their literal text, structures
 * the reference form of their masked value name, other operands the masked name itself.
 * Assignments are rendered as expressions, and input and expression assignments of structure or
 * array type are wrapped by CommonMapping.reference. No case calls super, so a handled node's
 * children are not walked again, and value stays null when no handled case fires.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.st.ExpressionsVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

/**
 * Generates the C string value of a call parameter depending on node type
 */
public class CallVisitor extends DepthFirstAdapter {

    /** the C-string value */
    private String value = null;

    private AstController astController;



    /**
     * Default constructor.
     *
     * @param astController
     */
    public CallVisitor(AstController astController) {
        super();
        this.astController = astController;
    }

    /**
     * Fill value by _referenced_ value from node.
     *
     * @param typeRefNode
     *            node with reference
     */
    private void loadOperandValue(TextNode typeRefNode) {
        // OperandVisitor does the lookup, and its primary kind picks how value is formed.
        VariableReferenceVisitor vlv = new OperandVisitor(astController);
        typeRefNode.apply(vlv);

        if (vlv.getPrimaryKind() == PrimaryKind.LITERAL) {
            value = vlv.getValueForLiteral();

        } else if (vlv.getPrimaryKind() == PrimaryKind.STRUCTURE) {
            // Structures are passed through CommonMapping.reference, unlike the other non-literal
            // operands.
            String valueStr = vlv.replaceMaskValuePlaceholder(
                SharedVariablesElement.VALUE).getAsUniqueString();
            value = CommonMapping.reference(valueStr);
        } else {
            value = vlv.replaceMaskValuePlaceholder(SharedVariablesElement.VALUE)
                .getAsUniqueString();
        }
    }

    /**
     * @param textNode
     * @return the rendered expression, also stored as value
     */
    private String renderExpression(TextNode textNode) {
        ExpressionsVisitor exprStVisitor = new ExpressionsVisitor(astController);
        textNode.apply(exprStVisitor);
        String expressionValue = exprStVisitor.getExpression();
        // Sets value as a side effect, so a caller may use either the return or the field.
        value = expressionValue;
        return expressionValue;
    }

    /**
     * @return the C value
     */
    public String getValue() {
        return value;
    }

    @Override
    public void caseAInputIlParam(AInputIlParam node) {
        loadOperandValue(node);
    }

    @Override
    public void caseAInputParamAssignment(AInputParamAssignment node) {
        // value first holds the plain expression and is replaced by the reference form only when
        // the value's type is a structure or array.
        String expressionValue = renderExpression(node);
        UserDefinedResolver typeResolver = new UserDefinedResolver(astController);
        node.getValue().getType().recogniseType(typeResolver);
        if (typeResolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)
            || typeResolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
            value = CommonMapping.reference(expressionValue);
        }
    }

    @Override
    public void caseAExpressionParamAssignment(AExpressionParamAssignment node) {
        // Same rule as input assignments: structure and array values get the reference form.
        String expressionValue = renderExpression(node);
        UserDefinedResolver typeResolver = new UserDefinedResolver(astController);
        node.getValue().getType().recogniseType(typeResolver);
        if (typeResolver.getAggregateTypeName().equals(CompositeTypeConstants.STRUCTURE)
            || typeResolver.getAggregateTypeName().equals(CompositeTypeConstants.ARRAY)) {
            value = CommonMapping.reference(expressionValue);
        }
    }

    @Override
    public void caseANoutputIlParam(ANoutputIlParam node) {
        loadOperandValue(node);
    }

    @Override
    public void caseAOutputIlParam(AOutputIlParam node) {
        loadOperandValue(node);
    }

    @Override
    public void caseAOutputParamAssignment(AOutputParamAssignment node) {
        // Output assignments keep the plain rendered text with no type check.
        renderExpression(node);
    }

    @Override
    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node) {
        renderExpression(node);
    }

}
