package com.dravera.pas.hal.iec1131parsers.ld.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds constant operand nodes for the LD parser. Each method wraps one token in a literal node,
 * that literal in a constant, and the constant in an AConstantOperand, then returns a
 * single-element list holding that operand.
 */
public class Parser
{
    /**
     * Expects element 0 of the current nodes to be a PBoolLiteral. Any other type fails the cast
     * with ClassCastException before a node is built.
     */
    ArrayList toBooleanOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes = currentNodes();
    
    final PBoolLiteral node = (PBoolLiteral)current_nodes.get(0);
    final ABooleanConstant abooleanconstant = new ABooleanConstant(node);
    
    // Each wrapper takes the token's start and end position. Error locations then point at the
    // same source span at every level of the tree.
    abooleanconstant.setPos(node.getPos());
    abooleanconstant.setLine(node.getLine());
    abooleanconstant.setPosEnd(node.getPosEnd());
    abooleanconstant.setLineEnd(node.getLineEnd());
    
    final POperand operand = new AConstantOperand(abooleanconstant);
    
    operand.setPos(abooleanconstant.getPos());
    operand.setLine(abooleanconstant.getLine());
    operand.setPosEnd(abooleanconstant.getPosEnd());
    operand.setLineEnd(abooleanconstant.getLineEnd());
    
    // When element 0 is a LinkedList and not a single node, it cannot be cast to TextNode. In that
    // case the operand keeps the span it already copied from the inner constant.
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes.get(0)).getLine());
    }
    // The end position is checked apart from the start. In the two-list methods, start and end
    // come from different node lists.
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * Expects a TTkSingleByteCharacter as element 0. Only that one token becomes the string
     * constant, and any further elements of the list are ignored.
     */
    ArrayList toStringOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes = currentNodes();
    
    final TTkSingleByteCharacter ttksinglebytecharacter = (TTkSingleByteCharacter)current_nodes.get(0);
    final AStringConstant astringconstant = new AStringConstant(ttksinglebytecharacter);
    
    astringconstant.setPos(ttksinglebytecharacter.getPos());
    astringconstant.setLine(ttksinglebytecharacter.getLine());
    astringconstant.setPosEnd(ttksinglebytecharacter.getPosEnd());
    astringconstant.setLineEnd(ttksinglebytecharacter.getLineEnd());
    
    final POperand operand = new AConstantOperand(astringconstant);
    
    operand.setPos(astringconstant.getPos());
    operand.setLine(astringconstant.getLine());
    operand.setPosEnd(astringconstant.getPosEnd());
    operand.setLineEnd(astringconstant.getLineEnd());
    
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes.get(0)).getLine());
    }
    if(!(current_nodes.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * Takes two node lists. The value must be a TTkInteger. The sign list is used only for its
     * position and is never cast to a token type, so its node may be any TextNode.
     */
    ArrayList toIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    // the value is popped first; the second node only supplies the start position
    final ArrayList current_nodes_value = currentNodes();
    // This second call must stay after the value call. Swapping them would cast the sign node to
    // TTkInteger and fail.
    final ArrayList current_nodes_sign = currentNodes();
    
    final TTkInteger ttkinteger = (TTkInteger)current_nodes_value.get(0);
    // ASignedNumericLiteral has four slots: qualified integer, minus, a third slot, and plain
    // integer. Here only the plain integer slot is filled.
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(null, null, null, ttkinteger);
    
    asignednumericliteral.setPos(ttkinteger.getPos());
    asignednumericliteral.setLine(ttkinteger.getLine());
    asignednumericliteral.setPosEnd(ttkinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    // The operand starts at the sign node but ends at the value token. For example, a sign at pos
    // 5, line 2 and a value ending at posEnd 8, line 2 give an operand spanning 5..8 on line 2.
    // The inner literal still covers only the digits.
    if(!(current_nodes_sign.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_sign.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_sign.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * Same layout as toIntegerOperand, but element 0 of the sign list must be a TTkMinus. It is
     * placed in the second constructor slot, so the literal carries the negation.
     */
    ArrayList toNegativeIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    // Order matters here too: value first, then sign. Reversing the calls would cast the integer
    // token to TTkMinus.
    final ArrayList current_nodes_sign = currentNodes();
    
    final TTkMinus ttkminus = (TTkMinus)current_nodes_sign.get(0);
    final TTkInteger ttkinteger = (TTkInteger)current_nodes_value.get(0);
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(null, ttkminus, null, ttkinteger);
    
    // The literal and constant span only the digits. Only the outer operand is widened to include
    // the minus sign.
    asignednumericliteral.setPos(ttkinteger.getPos());
    asignednumericliteral.setLine(ttkinteger.getLine());
    asignednumericliteral.setPosEnd(ttkinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    // With a TextNode sign, the operand's start moves back to the minus token. A LinkedList leaves
    // the start at the digits.
    if(!(current_nodes_sign.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_sign.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_sign.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * A single TTkInteger with no sign node. The operand's start and end both come from this one
     * token.
     */
    ArrayList toPlainIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkInteger ttkinteger = (TTkInteger)current_nodes_value.get(0);
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(null, null, null, ttkinteger);
    
    asignednumericliteral.setPos(ttkinteger.getPos());
    asignednumericliteral.setLine(ttkinteger.getLine());
    asignednumericliteral.setPosEnd(ttkinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * A TTkQualifiedSignedInteger goes into the first slot of ASignedNumericLiteral, and the other
     * three slots stay null. This is the opposite arrangement to the plain integer methods, which
     * use only the last slot.
     */
    ArrayList toQualifiedIntegerOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedSignedInteger ttkqualifiedsignedinteger = (TTkQualifiedSignedInteger)current_nodes_value.get(0);
    final ASignedNumericLiteral asignednumericliteral = new ASignedNumericLiteral(ttkqualifiedsignedinteger, null, null, null);
    
    asignednumericliteral.setPos(ttkqualifiedsignedinteger.getPos());
    asignednumericliteral.setLine(ttkqualifiedsignedinteger.getLine());
    asignednumericliteral.setPosEnd(ttkqualifiedsignedinteger.getPosEnd());
    asignednumericliteral.setLineEnd(ttkqualifiedsignedinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(asignednumericliteral);
    
    anumericconstant.setPos(asignednumericliteral.getPos());
    anumericconstant.setLine(asignednumericliteral.getLine());
    anumericconstant.setPosEnd(asignednumericliteral.getPosEnd());
    anumericconstant.setLineEnd(asignednumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The binary literal has three slots. The plain TTkBinaryInteger goes in the last one, and the
     * first two stay null.
     */
    ArrayList toBinaryOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkBinaryInteger ttkbinaryinteger = (TTkBinaryInteger)current_nodes_value.get(0);
    final ABinaryNumericLiteral abinarynumericliteral = new ABinaryNumericLiteral(null, null, ttkbinaryinteger);
    
    abinarynumericliteral.setPos(ttkbinaryinteger.getPos());
    abinarynumericliteral.setLine(ttkbinaryinteger.getLine());
    abinarynumericliteral.setPosEnd(ttkbinaryinteger.getPosEnd());
    abinarynumericliteral.setLineEnd(ttkbinaryinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(abinarynumericliteral);
    
    anumericconstant.setPos(abinarynumericliteral.getPos());
    anumericconstant.setLine(abinarynumericliteral.getLine());
    anumericconstant.setPosEnd(abinarynumericliteral.getPosEnd());
    anumericconstant.setLineEnd(abinarynumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The qualified binary token goes in the first slot of ABinaryNumericLiteral. Moving it to
     * another slot would put it in the child position used for plain binary tokens.
     */
    ArrayList toQualifiedBinaryOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedBinaryInteger ttkqualifiedbinaryinteger = (TTkQualifiedBinaryInteger)current_nodes_value.get(0);
    final ABinaryNumericLiteral abinarynumericliteral = new ABinaryNumericLiteral(ttkqualifiedbinaryinteger, null, null);
    
    abinarynumericliteral.setPos(ttkqualifiedbinaryinteger.getPos());
    abinarynumericliteral.setLine(ttkqualifiedbinaryinteger.getLine());
    abinarynumericliteral.setPosEnd(ttkqualifiedbinaryinteger.getPosEnd());
    abinarynumericliteral.setLineEnd(ttkqualifiedbinaryinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(abinarynumericliteral);
    
    anumericconstant.setPos(abinarynumericliteral.getPos());
    anumericconstant.setLine(abinarynumericliteral.getLine());
    anumericconstant.setPosEnd(abinarynumericliteral.getPosEnd());
    anumericconstant.setLineEnd(abinarynumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The plain TTkOctalInteger takes the last of the three AOctalNumericLiteral slots.
     */
    ArrayList toOctalOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkOctalInteger ttkoctalinteger = (TTkOctalInteger)current_nodes_value.get(0);
    final AOctalNumericLiteral aoctalnumericliteral = new AOctalNumericLiteral(null, null, ttkoctalinteger);
    
    aoctalnumericliteral.setPos(ttkoctalinteger.getPos());
    aoctalnumericliteral.setLine(ttkoctalinteger.getLine());
    aoctalnumericliteral.setPosEnd(ttkoctalinteger.getPosEnd());
    aoctalnumericliteral.setLineEnd(ttkoctalinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(aoctalnumericliteral);
    
    anumericconstant.setPos(aoctalnumericliteral.getPos());
    anumericconstant.setLine(aoctalnumericliteral.getLine());
    anumericconstant.setPosEnd(aoctalnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(aoctalnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The qualified octal token takes the first AOctalNumericLiteral slot, matching the qualified
     * binary and hex forms.
     */
    ArrayList toQualifiedOctalOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedOctalInteger ttkqualifiedoctalinteger = (TTkQualifiedOctalInteger)current_nodes_value.get(0);
    final AOctalNumericLiteral aoctalnumericliteral = new AOctalNumericLiteral(ttkqualifiedoctalinteger, null, null);
    
    aoctalnumericliteral.setPos(ttkqualifiedoctalinteger.getPos());
    aoctalnumericliteral.setLine(ttkqualifiedoctalinteger.getLine());
    aoctalnumericliteral.setPosEnd(ttkqualifiedoctalinteger.getPosEnd());
    aoctalnumericliteral.setLineEnd(ttkqualifiedoctalinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(aoctalnumericliteral);
    
    anumericconstant.setPos(aoctalnumericliteral.getPos());
    anumericconstant.setLine(aoctalnumericliteral.getLine());
    anumericconstant.setPosEnd(aoctalnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(aoctalnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The plain TTkHexInteger takes the last of the three AHexNumericLiteral slots, and the other
     * two are null.
     */
    ArrayList toHexOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkHexInteger ttkhexinteger = (TTkHexInteger)current_nodes_value.get(0);
    final AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(null, null, ttkhexinteger);
    
    ahexnumericliteral.setPos(ttkhexinteger.getPos());
    ahexnumericliteral.setLine(ttkhexinteger.getLine());
    ahexnumericliteral.setPosEnd(ttkhexinteger.getPosEnd());
    ahexnumericliteral.setLineEnd(ttkhexinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
    
    anumericconstant.setPos(ahexnumericliteral.getPos());
    anumericconstant.setLine(ahexnumericliteral.getLine());
    anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
    /**
     * The qualified hex token takes the first AHexNumericLiteral slot. Like every method here,
     * only element 0 of the current nodes is read.
     */
    ArrayList toQualifiedHexOperand() {
    final ArrayList result = new ArrayList();
    
    final ArrayList current_nodes_value = currentNodes();
    
    final TTkQualifiedHexInteger ttkqualifiedhexinteger = (TTkQualifiedHexInteger)current_nodes_value.get(0);
    final AHexNumericLiteral ahexnumericliteral = new AHexNumericLiteral(ttkqualifiedhexinteger, null, null);
    
    ahexnumericliteral.setPos(ttkqualifiedhexinteger.getPos());
    ahexnumericliteral.setLine(ttkqualifiedhexinteger.getLine());
    ahexnumericliteral.setPosEnd(ttkqualifiedhexinteger.getPosEnd());
    ahexnumericliteral.setLineEnd(ttkqualifiedhexinteger.getLineEnd());
    
    final ANumericConstant anumericconstant = new ANumericConstant(ahexnumericliteral);
    
    anumericconstant.setPos(ahexnumericliteral.getPos());
    anumericconstant.setLine(ahexnumericliteral.getLine());
    anumericconstant.setPosEnd(ahexnumericliteral.getPosEnd());
    anumericconstant.setLineEnd(ahexnumericliteral.getLineEnd());
    
    final POperand operand = new AConstantOperand(anumericconstant);
    
    operand.setPos(anumericconstant.getPos());
    operand.setLine(anumericconstant.getLine());
    operand.setPosEnd(anumericconstant.getPosEnd());
    operand.setLineEnd(anumericconstant.getLineEnd());
    
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPos(((TextNode)current_nodes_value.get(0)).getPos());
    operand.setLine(((TextNode)current_nodes_value.get(0)).getLine());
    }
    if(!(current_nodes_value.get(0) instanceof LinkedList))
    {
    operand.setPosEnd(((TextNode)current_nodes_value.get(0)).getPosEnd());
    operand.setLineEnd(((TextNode)current_nodes_value.get(0)).getLineEnd());
    }
    result.add(operand);
    return result;
    }
}
