package com.dravera.pas.hal.iec1131parsers.st.parser;
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each create method below builds the nodes for one grammar reduction. It reads the child values
 * through repeated currentStates() calls and returns them as an ArrayList for the enclosing rule.
 * The order of those calls matters. In createTypedEnumCaseCondition the position starts at nodes3
 * and ends at nodes1, so the first call yields the rightmost child and later calls yield children
 * further to the left.
 */
public class Parser {

    /**
     * Wraps a qualified octal integer token as literal, then numeric constant, then numeric case
     * condition. Each layer copies the span of the layer inside it, so all three cover exactly the
     * token's text.
     */
    ArrayList createQualifiedOctalCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // The cast fails with ClassCastException if the reduction did not put this token type
        // first. The grammar must guarantee it.
        TTkQualifiedOctalInteger integer = (TTkQualifiedOctalInteger) nodes1.get(0);
        // The qualified octal token goes in the first constructor slot. The hex methods below show
        // that the slot used marks which token kind the literal holds.
        AOctalNumericLiteral literal = new AOctalNumericLiteral(integer, null, null);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        PCaseCondition condition = new ANumericCaseCondition(constant);
        condition.setPos(constant.getPos());
        condition.setLine(constant.getLine());
        condition.setPosEnd(constant.getPosEnd());
        condition.setLineEnd(constant.getLineEnd());
        // The span is set again from the raw child unless that child is a list. A list carries no
        // position of its own, so the span copied from the constant is kept in that case.
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Same layering as the octal case, for a plain hex integer.
     */
    ArrayList createHexCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        TTkHexInteger integer = (TTkHexInteger) nodes1.get(0);
        // A plain hex token goes in the third slot, and a qualified hex token goes in the first
        // (see createQualifiedHexCaseCondition). Swapping them changes which kind of literal the
        // tree reports.
        AHexNumericLiteral literal = new AHexNumericLiteral(null, null, integer);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        PCaseCondition condition = new ANumericCaseCondition(constant);
        condition.setPos(constant.getPos());
        condition.setLine(constant.getLine());
        condition.setPosEnd(constant.getPosEnd());
        condition.setLineEnd(constant.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Same as createHexCaseCondition, but the qualified token sits in the first constructor slot.
     */
    ArrayList createQualifiedHexCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        TTkQualifiedHexInteger integer = (TTkQualifiedHexInteger) nodes1.get(0);
        AHexNumericLiteral literal = new AHexNumericLiteral(integer, null, null);
        literal.setPos(integer.getPos());
        literal.setLine(integer.getLine());
        literal.setPosEnd(integer.getPosEnd());
        literal.setLineEnd(integer.getLineEnd());
        ANumericConstant constant = new ANumericConstant(literal);
        constant.setPos(literal.getPos());
        constant.setLine(literal.getLine());
        constant.setPosEnd(literal.getPosEnd());
        constant.setLineEnd(literal.getLineEnd());
        PCaseCondition condition = new ANumericCaseCondition(constant);
        condition.setPos(constant.getPos());
        condition.setLine(constant.getLine());
        condition.setPosEnd(constant.getPosEnd());
        condition.setLineEnd(constant.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Builds an enum case condition from a bare identifier with no type reference. The null type
     * slot is what separates it from the typed form below.
     */
    ArrayList createEnumCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        TTkIdentifier identifier = (TTkIdentifier) nodes1.get(0);
        AEnumeratedValueRef ref = new AEnumeratedValueRef(null, identifier);
        ref.setPos(identifier.getPos());
        ref.setLine(identifier.getLine());
        ref.setPosEnd(identifier.getPosEnd());
        ref.setLineEnd(identifier.getLineEnd());
        PCaseCondition condition = new AEnumCaseCondition(ref);
        condition.setPos(ref.getPos());
        condition.setLine(ref.getLine());
        condition.setPosEnd(ref.getPosEnd());
        condition.setLineEnd(ref.getLineEnd());
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes1.get(0)).getPos());
            condition.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Typed enum value, written as type, separator, identifier. The middle state is the separator.
     * It is popped only to keep the stack aligned and is then discarded.
     */
    ArrayList createTypedEnumCaseCondition() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // Discarded, but this call must stay. Removing it would make nodes3 read the separator
        // instead of the type reference.
        currentStates();
        ArrayList nodes3 = currentStates();
        PTypeReference reference = (PTypeReference) nodes3.get(0);
        TTkIdentifier identifier = (TTkIdentifier) nodes1.get(0);
        AEnumeratedValueRef ref = new AEnumeratedValueRef(reference, identifier);
        // The span runs from the start of the type reference to the end of the identifier. So the
        // start comes from the leftmost child and the end from the rightmost one.
        ref.setPos(reference.getPos());
        ref.setLine(reference.getLine());
        ref.setPosEnd(identifier.getPosEnd());
        ref.setLineEnd(identifier.getLineEnd());
        PCaseCondition condition = new AEnumCaseCondition(ref);
        condition.setPos(ref.getPos());
        condition.setLine(ref.getLine());
        condition.setPosEnd(ref.getPosEnd());
        condition.setLineEnd(ref.getLineEnd());
        if (!(nodes3.get(0) instanceof LinkedList)) {
            condition.setPos(((TextNode) nodes3.get(0)).getPos());
            condition.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            condition.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            condition.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(condition);
        return result;
    }

    /**
     * Reduces a CASE head whose single case element ends in statements. It returns [expression,
     * case element list, remainder] for the enclosing rule.
     */
    ArrayList createCaseBranchWithStatements() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        LinkedList caseElements = null;
        LinkedList remainder = null;
        // Every value taken from nodes2 belongs to the left child and every value from nodes1 to
        // the right child. Index 0 of nodes2 is the selector expression and index 1 is its
        // condition list.
        PExpression expression = (PExpression) nodes2.get(0);
        LinkedList conditions = null;
        LinkedList statements = null;
        LinkedList conditionsPart = (LinkedList) nodes2.get(1);
        // A null part leaves the target null instead of an empty list. Consumers of the returned
        // lists must handle null as "no items".
        if (conditionsPart != null) {
            // The part list itself is adopted, not copied. Later additions to it are visible
            // wherever the child's list is still referenced.
            if (conditions == null) {
                conditions = conditionsPart;
            } else {
                conditions.addAll(conditionsPart);
            }
        }
        LinkedList statementsPart = (LinkedList) nodes1.get(0);
        if (statementsPart != null) {
            if (statements == null) {
                statements = statementsPart;
            } else {
                statements.addAll(statementsPart);
            }
        }
        ACaseElement element = new ACaseElement(conditions, statements);
        // An element's span starts at its first condition and ends at its last statement. If
        // either list is null or empty, that end of the span is not set.
        if (conditions != null && conditions.size() > 0) {
            element.setPos(((TextNode) conditions.get(0)).getPos());
            element.setLine(((TextNode) conditions.get(0)).getLine());
        }
        if (statements != null && statements.size() > 0) {
            element.setPosEnd(((TextNode) statements.get(statements.size() - 1)).getPosEnd());
            element.setLineEnd(((TextNode) statements.get(statements.size() - 1)).getLineEnd());
        }
        if (element != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(element);
        }
        // Index 1 of the right child is the remainder. It is passed through unchanged as the third
        // result slot.
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        // The expression node's own span is widened here to cover from the left child through the
        // statements, so it now spans the whole branch.
        if (!(nodes2.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes2.get(0)).getPos());
            expression.setLine(((TextNode) nodes2.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        result.add(caseElements);
        result.add(remainder);
        return result;
    }

    /**
     * Like createCaseBranchWithStatements, but the middle child also carries already-built
     * elements. The result list is ordered first element, then the middle elements, then the last
     * element.
     */
    ArrayList createCaseBranchWithElements() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        ArrayList nodes3 = currentStates();
        LinkedList caseElements = null;
        LinkedList remainder = null;
        PExpression expression = (PExpression) nodes3.get(0);
        LinkedList firstConditions = null;
        LinkedList firstStatements = null;
        // nodes3 holds the expression and the first conditions. nodes2 holds the first statements,
        // the middle elements and the last conditions. nodes1 holds the last statements and the
        // remainder.
        LinkedList firstConditionsPart = (LinkedList) nodes3.get(1);
        if (firstConditionsPart != null) {
            if (firstConditions == null) {
                firstConditions = firstConditionsPart;
            } else {
                firstConditions.addAll(firstConditionsPart);
            }
        }
        LinkedList firstStatementsPart = (LinkedList) nodes2.get(0);
        if (firstStatementsPart != null) {
            if (firstStatements == null) {
                firstStatements = firstStatementsPart;
            } else {
                firstStatements.addAll(firstStatementsPart);
            }
        }
        ACaseElement element = new ACaseElement(firstConditions, firstStatements);
        if (firstConditions != null && firstConditions.size() > 0) {
            element.setPos(((TextNode) firstConditions.get(0)).getPos());
            element.setLine(((TextNode) firstConditions.get(0)).getLine());
        }
        if (firstStatements != null && firstStatements.size() > 0) {
            element.setPosEnd(((TextNode) firstStatements.get(firstStatements.size() - 1)).getPosEnd());
            element.setLineEnd(((TextNode) firstStatements.get(firstStatements.size() - 1)).getLineEnd());
        }
        LinkedList middleElements = (LinkedList) nodes2.get(1);
        LinkedList lastConditions = null;
        LinkedList lastStatements = null;
        LinkedList lastConditionsPart = (LinkedList) nodes2.get(2);
        if (lastConditionsPart != null) {
            if (lastConditions == null) {
                lastConditions = lastConditionsPart;
            } else {
                lastConditions.addAll(lastConditionsPart);
            }
        }
        LinkedList lastStatementsPart = (LinkedList) nodes1.get(0);
        if (lastStatementsPart != null) {
            if (lastStatements == null) {
                lastStatements = lastStatementsPart;
            } else {
                lastStatements.addAll(lastStatementsPart);
            }
        }
        ACaseElement lastElement = new ACaseElement(lastConditions, lastStatements);
        if (lastConditions != null && lastConditions.size() > 0) {
            lastElement.setPos(((TextNode) lastConditions.get(0)).getPos());
            lastElement.setLine(((TextNode) lastConditions.get(0)).getLine());
        }
        if (lastStatements != null && lastStatements.size() > 0) {
            lastElement.setPosEnd(((TextNode) lastStatements.get(lastStatements.size() - 1)).getPosEnd());
            lastElement.setLineEnd(((TextNode) lastStatements.get(lastStatements.size() - 1)).getLineEnd());
        }
        // The appends run in source order: first, middle, last. Changing them reorders the case
        // branches in the tree.
        if (element != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(element);
        }
        if (middleElements != null) {
            if (caseElements == null) {
                // When no list exists yet, the middle list is adopted as the result. Here one
                // already exists because the first element was added just before.
                caseElements = middleElements;
            } else {
                caseElements.addAll(middleElements);
            }
        }
        if (lastElement != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(lastElement);
        }
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        if (!(nodes3.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes3.get(0)).getPos());
            expression.setLine(((TextNode) nodes3.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        result.add(caseElements);
        result.add(remainder);
        return result;
    }

    /**
     * Four children. The second is popped and discarded so that nodes3 and nodes4 line up with the
     * expression and the leading token.
     */
    ArrayList createExpressionWithStatements() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // Discarded, but this call must stay so the later calls read the right children.
        currentStates();
        ArrayList nodes3 = currentStates();
        ArrayList nodes4 = currentStates();
        LinkedList statements = null;
        PExpression expression = (PExpression) nodes3.get(0);
        LinkedList statementsPart = (LinkedList) nodes1.get(0);
        if (statementsPart != null) {
            if (statements == null) {
                statements = statementsPart;
            } else {
                statements.addAll(statementsPart);
            }
        }
        // The span starts at the fourth (leftmost) child rather than at the expression. It
        // therefore includes whatever precedes the expression.
        if (!(nodes4.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes4.get(0)).getPos());
            expression.setLine(((TextNode) nodes4.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        result.add(statements);
        return result;
    }

    /**
     * Passes a [caseElements, remainder] pair through as a three-slot result. The null middle slot
     * keeps the same layout as createCaseElementList, whose middle slot holds the elements.
     */
    ArrayList createThreeListResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        LinkedList caseElements = null;
        Object noNode = null;
        LinkedList remainder = null;
        LinkedList caseElementsPart = (LinkedList) nodes1.get(0);
        if (caseElementsPart != null) {
            if (caseElements == null) {
                caseElements = caseElementsPart;
            } else {
                caseElements.addAll(caseElementsPart);
            }
        }
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        result.add(caseElements);
        // An explicit null placeholder. The slot positions must line up with the other three-slot
        // results.
        result.add(noNode);
        result.add(remainder);
        return result;
    }

    /**
     * Appends one new case element after previousElements. It returns [leading, caseElements,
     * remainder], so the element list grows left to right as reductions repeat.
     */
    ArrayList createCaseElementList() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        LinkedList leading = null;
        LinkedList caseElements = null;
        LinkedList remainder = null;
        LinkedList leadingPart = (LinkedList) nodes2.get(0);
        if (leadingPart != null) {
            if (leading == null) {
                leading = leadingPart;
            } else {
                leading.addAll(leadingPart);
            }
        }
        // This is adopted by reference. Adding the new element below also mutates the list held by
        // the earlier reduction's result.
        LinkedList previousElements = (LinkedList) nodes2.get(1);
        LinkedList conditions = null;
        LinkedList statements = null;
        LinkedList conditionsPart = (LinkedList) nodes2.get(2);
        if (conditionsPart != null) {
            if (conditions == null) {
                conditions = conditionsPart;
            } else {
                conditions.addAll(conditionsPart);
            }
        }
        LinkedList statementsPart = (LinkedList) nodes1.get(0);
        if (statementsPart != null) {
            if (statements == null) {
                statements = statementsPart;
            } else {
                statements.addAll(statementsPart);
            }
        }
        ACaseElement element = new ACaseElement(conditions, statements);
        if (conditions != null && conditions.size() > 0) {
            element.setPos(((TextNode) conditions.get(0)).getPos());
            element.setLine(((TextNode) conditions.get(0)).getLine());
        }
        if (statements != null && statements.size() > 0) {
            element.setPosEnd(((TextNode) statements.get(statements.size() - 1)).getPosEnd());
            element.setLineEnd(((TextNode) statements.get(statements.size() - 1)).getLineEnd());
        }
        // The previous elements come first and the new element is appended after them, which keeps
        // source order.
        if (previousElements != null) {
            if (caseElements == null) {
                caseElements = previousElements;
            } else {
                caseElements.addAll(previousElements);
            }
        }
        if (element != null) {
            if (caseElements == null) {
                caseElements = new LinkedList<>();
            }
            caseElements.add(element);
        }
        LinkedList remainderPart = (LinkedList) nodes1.get(1);
        if (remainderPart != null) {
            if (remainder == null) {
                remainder = remainderPart;
            } else {
                remainder.addAll(remainderPart);
            }
        }
        result.add(leading);
        result.add(caseElements);
        result.add(remainder);
        return result;
    }

    /**
     * Combines one list from the left child and one from the right child into a two-slot result.
     * Either slot may be null.
     */
    ArrayList createTwoListResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        ArrayList nodes2 = currentStates();
        LinkedList first = null;
        LinkedList second = null;
        LinkedList firstPart = (LinkedList) nodes2.get(0);
        if (firstPart != null) {
            if (first == null) {
                first = firstPart;
            } else {
                first.addAll(firstPart);
            }
        }
        LinkedList secondPart = (LinkedList) nodes1.get(0);
        if (secondPart != null) {
            if (second == null) {
                second = secondPart;
            } else {
                second.addAll(secondPart);
            }
        }
        result.add(first);
        result.add(second);
        return result;
    }

    /**
     * Wraps a single list as [list, null]. The null keeps the two-slot layout used by
     * createTwoListResult.
     */
    ArrayList createOneListResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        LinkedList first = null;
        Object noNode = null;
        LinkedList firstPart = (LinkedList) nodes1.get(0);
        if (firstPart != null) {
            if (first == null) {
                first = firstPart;
            } else {
                first.addAll(firstPart);
            }
        }
        result.add(first);
        result.add(noNode);
        return result;
    }

    /**
     * Like createTwoListResult, but with a separator between the two children that is popped and
     * discarded.
     */
    ArrayList createTwoListPairResult() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        // Discarded, but this call must stay so that nodes3 reads the leftmost child.
        currentStates();
        ArrayList nodes3 = currentStates();
        LinkedList first = null;
        LinkedList second = null;
        LinkedList firstPart = (LinkedList) nodes3.get(0);
        if (firstPart != null) {
            if (first == null) {
                first = firstPart;
            } else {
                first.addAll(firstPart);
            }
        }
        LinkedList secondPart = (LinkedList) nodes1.get(0);
        if (secondPart != null) {
            if (second == null) {
                second = secondPart;
            } else {
                second.addAll(secondPart);
            }
        }
        result.add(first);
        result.add(second);
        return result;
    }

    /**
     * Wraps one expression. Its span is reset from itself, so this reduction does not change the
     * position values.
     */
    ArrayList createExpressionList() {
        ArrayList result = new ArrayList<>();
        ArrayList nodes1 = currentStates();
        PExpression expression = (PExpression) nodes1.get(0);
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPos(((TextNode) nodes1.get(0)).getPos());
            expression.setLine(((TextNode) nodes1.get(0)).getLine());
        }
        if (!(nodes1.get(0) instanceof LinkedList)) {
            expression.setPosEnd(((TextNode) nodes1.get(0)).getPosEnd());
            expression.setLineEnd(((TextNode) nodes1.get(0)).getLineEnd());
        }
        result.add(expression);
        return result;
    }
}
