package com.dravera.pas.hal.iec1131parsers.il.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds IL syntax nodes from the nodes returned by currentStateNodes. Every create method returns
 * a new ArrayList holding exactly one built node. That node gets a source span (pos, line, posEnd,
 * lineEnd) copied from its inputs, so later stages can point back at the text it came from.
 */
public class Parser
{

    /**
     * Builds an OR operation around one operand. It calls currentStateNodes twice: the first
     * result must hold a POperand at index 0, and the second supplies the start of the span. The
     * finished node spans from the second input's start to the operand's end.
     */
    ArrayList createOrOperation() {
        ArrayList nodeList = new ArrayList();

        // The order of these two calls decides which list is read as the operand. Swapping them
        // would cast the other list's node to POperand, which throws ClassCastException if it is
        // not one. An empty first list makes get(0) throw IndexOutOfBoundsException.
        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        // The node first takes the operand's whole span, so it has a position even when neither
        // check below changes it.
        PIlOperation operation = new AOrIlOperation(operand);
        ((AOrIlOperation)operation).setPos(operand.getPos());
        ((AOrIlOperation)operation).setLine(operand.getLine());
        ((AOrIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AOrIlOperation)operation).setLineEnd(operand.getLineEnd());
        // A LinkedList at index 0 carries no position, so the start stays at the operand's start.
        // Any other element must be a TextNode, or the cast throws. For example, a node at line 3
        // pos 5 and an operand at line 3 pos 8 to 12 give a span of line 3, pos 5 to 12.
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        // The end is read from the same operand node, so posEnd and lineEnd keep the values copied
        // at construction.
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        // Only the new operation goes into the result; the consumed input lists are not passed on.
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an XOR node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createXorOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AXorIlOperation(operand);
        ((AXorIlOperation)operation).setPos(operand.getPos());
        ((AXorIlOperation)operation).setLine(operand.getLine());
        ((AXorIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AXorIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an ANDN node. The first currentStateNodes result
     * is the operand, and the second gives the start position.
     */
    ArrayList createAndnOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AAndnIlOperation(operand);
        ((AAndnIlOperation)operation).setPos(operand.getPos());
        ((AAndnIlOperation)operation).setLine(operand.getLine());
        ((AAndnIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AAndnIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an ORN node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createOrnOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AOrnIlOperation(operand);
        ((AOrnIlOperation)operation).setPos(operand.getPos());
        ((AOrnIlOperation)operation).setLine(operand.getLine());
        ((AOrnIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AOrnIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an XORN node. The first currentStateNodes result
     * is the operand, and the second gives the start position.
     */
    ArrayList createXornOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AXornIlOperation(operand);
        ((AXornIlOperation)operation).setPos(operand.getPos());
        ((AXornIlOperation)operation).setLine(operand.getLine());
        ((AXornIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AXornIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an ADD node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createAddOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AAddIlOperation(operand);
        ((AAddIlOperation)operation).setPos(operand.getPos());
        ((AAddIlOperation)operation).setLine(operand.getLine());
        ((AAddIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AAddIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a SUB node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createSubOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ASubIlOperation(operand);
        ((ASubIlOperation)operation).setPos(operand.getPos());
        ((ASubIlOperation)operation).setLine(operand.getLine());
        ((ASubIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ASubIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a MUL node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createMulOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AMulIlOperation(operand);
        ((AMulIlOperation)operation).setPos(operand.getPos());
        ((AMulIlOperation)operation).setLine(operand.getLine());
        ((AMulIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AMulIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a DIV node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createDivOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ADivIlOperation(operand);
        ((ADivIlOperation)operation).setPos(operand.getPos());
        ((ADivIlOperation)operation).setLine(operand.getLine());
        ((ADivIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ADivIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a MOD node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createModOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AModIlOperation(operand);
        ((AModIlOperation)operation).setPos(operand.getPos());
        ((AModIlOperation)operation).setLine(operand.getLine());
        ((AModIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AModIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a GT node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createGtOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AGtIlOperation(operand);
        ((AGtIlOperation)operation).setPos(operand.getPos());
        ((AGtIlOperation)operation).setLine(operand.getLine());
        ((AGtIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AGtIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building a GE node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createGeOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AGeIlOperation(operand);
        ((AGeIlOperation)operation).setPos(operand.getPos());
        ((AGeIlOperation)operation).setLine(operand.getLine());
        ((AGeIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AGeIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an EQ node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createEqOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new AEqIlOperation(operand);
        ((AEqIlOperation)operation).setPos(operand.getPos());
        ((AEqIlOperation)operation).setLine(operand.getLine());
        ((AEqIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((AEqIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an LT node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createLtOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ALtIlOperation(operand);
        ((ALtIlOperation)operation).setPos(operand.getPos());
        ((ALtIlOperation)operation).setLine(operand.getLine());
        ((ALtIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ALtIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an LE node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createLeOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ALeIlOperation(operand);
        ((ALeIlOperation)operation).setPos(operand.getPos());
        ((ALeIlOperation)operation).setLine(operand.getLine());
        ((ALeIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ALeIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Same steps as createOrOperation, building an NE node. The first currentStateNodes result is
     * the operand, and the second gives the start position.
     */
    ArrayList createNeOperation() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();
        ArrayList currentInput2 = currentStateNodes();

        POperand operand = (POperand)currentInput.get(0);
        PIlOperation operation = new ANeIlOperation(operand);
        ((ANeIlOperation)operation).setPos(operand.getPos());
        ((ANeIlOperation)operation).setLine(operand.getLine());
        ((ANeIlOperation)operation).setPosEnd(operand.getPosEnd());
        ((ANeIlOperation)operation).setLineEnd(operand.getLineEnd());
        if(!(currentInput2.get(0) instanceof LinkedList)){
            operation.setPos((((TextNode)currentInput2.get(0)).getPos()));
            operation.setLine((((TextNode)currentInput2.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operation.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operation.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operation);
        return nodeList;
    }

    /**
     * Wraps a boolean literal as an operand in two layers, literal to ABooleanConstant to
     * AConstantOperand. Unlike the operation builders, it consumes only one currentStateNodes
     * result, whose index 0 must be a PBoolLiteral.
     */
    ArrayList createBooleanOperand() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();

        PBoolLiteral boolLiteral = (PBoolLiteral)currentInput.get(0);
        ABooleanConstant constant = new ABooleanConstant(boolLiteral);
        ((ABooleanConstant)constant).setPos(boolLiteral.getPos());
        ((ABooleanConstant)constant).setLine(boolLiteral.getLine());
        ((ABooleanConstant)constant).setPosEnd(boolLiteral.getPosEnd());
        ((ABooleanConstant)constant).setLineEnd(boolLiteral.getLineEnd());
        // The operand copies the constant's span, which is itself the literal's span, so all three
        // nodes share one span.
        POperand operand = new AConstantOperand(constant);
        ((AConstantOperand)operand).setPos(constant.getPos());
        ((AConstantOperand)operand).setLine(constant.getLine());
        ((AConstantOperand)operand).setPosEnd(constant.getPosEnd());
        ((AConstantOperand)operand).setLineEnd(constant.getLineEnd());
        // The start and end are set again from the literal node, which gives the same values the
        // constant passed on. A literal at line 2 pos 4 to 8 yields an operand at line 2, pos 4 to
        // 8.
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPos((((TextNode)currentInput.get(0)).getPos()));
            operand.setLine((((TextNode)currentInput.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operand.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operand);
        return nodeList;
    }

    /**
     * Wraps a single-byte character token as a string-constant operand in the same two layers as
     * createBooleanOperand. It consumes one currentStateNodes result, whose index 0 must be a
     * TTkSingleByteCharacter, or the cast throws ClassCastException.
     */
    ArrayList createStringOperand() {
        ArrayList nodeList = new ArrayList();

        ArrayList currentInput = currentStateNodes();

        TTkSingleByteCharacter singleByteCharacter = (TTkSingleByteCharacter)currentInput.get(0);
        AStringConstant constant = new AStringConstant(singleByteCharacter);
        ((AStringConstant)constant).setPos(singleByteCharacter.getPos());
        ((AStringConstant)constant).setLine(singleByteCharacter.getLine());
        ((AStringConstant)constant).setPosEnd(singleByteCharacter.getPosEnd());
        ((AStringConstant)constant).setLineEnd(singleByteCharacter.getLineEnd());
        // The operand copies the constant's span, which is the token's span, so the operand points
        // at the token's source text.
        POperand operand = new AConstantOperand(constant);
        ((AConstantOperand)operand).setPos(constant.getPos());
        ((AConstantOperand)operand).setLine(constant.getLine());
        ((AConstantOperand)operand).setPosEnd(constant.getPosEnd());
        ((AConstantOperand)operand).setLineEnd(constant.getLineEnd());
        // The start and end are set again from the token node, matching the values already copied
        // through the constant.
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPos((((TextNode)currentInput.get(0)).getPos()));
            operand.setLine((((TextNode)currentInput.get(0)).getLine()));
        }
        if(!(currentInput.get(0) instanceof LinkedList)){
            operand.setPosEnd((((TextNode)currentInput.get(0)).getPosEnd()));
            operand.setLineEnd((((TextNode)currentInput.get(0)).getLineEnd()));
        }
        nodeList.add(operand);
        return nodeList;
    }
}
