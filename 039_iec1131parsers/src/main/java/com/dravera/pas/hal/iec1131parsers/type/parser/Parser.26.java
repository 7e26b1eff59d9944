package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Reduction actions for the constant-expression grammar. Each method pops its children with
 * topNodes(), whose results are lists holding the node at index 0, and returns a new one-element
 * list holding the built node. Every popped list must be non-empty and hold the expected node
 * type, otherwise get(0) or the cast throws.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class Parser
{
	// Pops three entries in reverse of source order. The right operand was pushed last, so it
	// comes off first, then the operator, then the left operand. Swapping the first and last pop
	// would build the MOD node with its operands reversed.
	ArrayList createModExpression() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the operator token is popped and discarded
		topNodes();
		ArrayList proExp1 = topNodes();
		PExpression left = (PExpression) proExp1.get(0);
		PExpression right = (PExpression) proExp2.get(0);
		// The node spans from the start of the left operand to the end of the right. A left
		// operand starting at line 2, pos 5 and a right operand ending at line 2, pos 12 give a
		// node covering line 2, pos 5 to 12.
		PExpression add = new AModExpression(left,right);
		((AModExpression) add).setPos(left.getPos());
		((AModExpression) add).setLine(left.getLine());
		((AModExpression) add).setPosEnd(right.getPosEnd());
		((AModExpression) add).setLineEnd(right.getLineEnd());
		// This block runs whenever the left entry is not a LinkedList. It then reads the entry as
		// a TextNode, so the entry must be one here.
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Same three-pop order as createModExpression. AMulExpression holds only the two operands, so
	// the operator token between them is dropped.
	ArrayList createMulExpression() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the operator token is popped and discarded
		topNodes();
		ArrayList proExp1 = topNodes();
		PExpression left = (PExpression) proExp1.get(0);
		PExpression right = (PExpression) proExp2.get(0);
		PExpression add = new AMulExpression(left,right);
		((AMulExpression) add).setPos(left.getPos());
		((AMulExpression) add).setLine(left.getLine());
		((AMulExpression) add).setPosEnd(right.getPosEnd());
		((AMulExpression) add).setLineEnd(right.getLineEnd());
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Pops one expression and returns the same node object in a new list. No wrapper node is
	// created, and the span assignments copy the node's own values back onto it.
	ArrayList wrapExpression() {
		ArrayList liste = new ArrayList();
		ArrayList node = topNodes();
		PExpression expression = (PExpression) node.get(0);
		if (!(node.get(0) instanceof LinkedList)) {
			expression.setPos(((TextNode) node.get(0)).getPos());
			expression.setLine(((TextNode) node.get(0)).getLine());
		}
		if (!(node.get(0) instanceof LinkedList)) {
			expression.setPosEnd(((TextNode) node.get(0)).getPosEnd());
			expression.setLineEnd(((TextNode) node.get(0)).getLineEnd());
		}
		liste.add(expression);
		return liste;
	}
	// Same pop order as createModExpression. The first entry popped becomes the second constructor
	// argument, so reversing the pops would swap the operands of the power node.
	ArrayList createPowerExpression() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the operator token is popped and discarded
		topNodes();
		ArrayList proExp1 = topNodes();
		PExpression left = (PExpression) proExp1.get(0);
		PExpression right = (PExpression) proExp2.get(0);
		PExpression add = new APowerExpression(left,right);
		((APowerExpression) add).setPos(left.getPos());
		((APowerExpression) add).setLine(left.getLine());
		((APowerExpression) add).setPosEnd(right.getPosEnd());
		((APowerExpression) add).setLineEnd(right.getLineEnd());
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Wraps a boolean literal in ABooleanConstant and then AConstantExpression. Each layer copies
	// its child's span, so all three nodes report the literal's position.
	ArrayList createBooleanConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		PBoolLiteral boolLiteral = (PBoolLiteral) proExp2.get(0);
		ABooleanConstant constant = new ABooleanConstant(boolLiteral);
		((ABooleanConstant) constant).setPos(boolLiteral.getPos());
		((ABooleanConstant) constant).setLine(boolLiteral.getLine());
		((ABooleanConstant) constant).setPosEnd(boolLiteral.getPosEnd());
		((ABooleanConstant) constant).setLineEnd(boolLiteral.getLineEnd());
		// Typed as PExpression so the result can serve as an operand in createModExpression and
		// its siblings, which cast index 0 to PExpression.
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// The single-byte character token itself becomes the string constant's child. No separate
	// literal node sits between them.
	ArrayList createStringConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkSingleByteCharacter character = (TTkSingleByteCharacter) proExp2.get(0);
		AStringConstant constant = new AStringConstant(character);
		((AStringConstant) constant).setPos(character.getPos());
		((AStringConstant) constant).setLine(character.getLine());
		((AStringConstant) constant).setPosEnd(character.getPosEnd());
		((AStringConstant) constant).setLineEnd(character.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Pops the integer first and the sign entry below it. The sign is not passed to
	// ASignedNumericLiteral, whose other three slots stay null, so the literal holds only the
	// integer token.
	ArrayList createSignedIntegerWithSign() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		// the sign token only widens the start position of the expression
		ArrayList proExp1 = topNodes();
		TTkInteger integer = (TTkInteger) proExp2.get(0);
		// The plain integer goes in the fourth constructor slot, while
		// createQualifiedSignedConstant fills the first. In both cases exactly one slot is
		// non-null.
		ASignedNumericLiteral literal = new ASignedNumericLiteral(null,null,null,integer);
		((ASignedNumericLiteral) literal).setPos(integer.getPos());
		((ASignedNumericLiteral) literal).setLine(integer.getLine());
		((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		// The start comes from the sign token and the end from the integer. A sign at pos 7 and an
		// integer ending at pos 9 on the same line give an expression covering pos 7 to 9. The
		// inner literal and constant still span only the integer.
		if (!(proExp1.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp1.get(0)).getPos());
			add.setLine(((TextNode) proExp1.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	// Same layering as createSignedIntegerWithSign, but no sign entry sits on the stack. Only one
	// entry is popped, and every level spans just the integer.
	ArrayList createSignedIntegerConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkInteger integer = (TTkInteger) proExp2.get(0);
		ASignedNumericLiteral literal = new ASignedNumericLiteral(null,null,null,integer);
		((ASignedNumericLiteral) literal).setPos(integer.getPos());
		((ASignedNumericLiteral) literal).setLine(integer.getLine());
		((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createQualifiedSignedConstant() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkQualifiedSignedInteger integer = (TTkQualifiedSignedInteger) proExp2.get(0);
		// The qualified token takes the first slot and the plain-integer slot stays null, the
		// reverse of createSignedIntegerConstant2.
		ASignedNumericLiteral literal = new ASignedNumericLiteral(integer,null,null,null);
		((ASignedNumericLiteral) literal).setPos(integer.getPos());
		((ASignedNumericLiteral) literal).setLine(integer.getLine());
		((ASignedNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ASignedNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createBinaryConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkBinaryInteger integer = (TTkBinaryInteger) proExp2.get(0);
		// The plain binary token goes in the third slot. createQualifiedBinaryConstant2 puts its
		// token in the first slot instead.
		ABinaryNumericLiteral literal = new ABinaryNumericLiteral(null,null,integer);
		((ABinaryNumericLiteral) literal).setPos(integer.getPos());
		((ABinaryNumericLiteral) literal).setLine(integer.getLine());
		((ABinaryNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ABinaryNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createQualifiedBinaryConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkQualifiedBinaryInteger integer = (TTkQualifiedBinaryInteger) proExp2.get(0);
		// The qualified binary token takes the first slot, and the slot used by
		// createBinaryConstant2 stays null.
		ABinaryNumericLiteral literal = new ABinaryNumericLiteral(integer,null,null);
		((ABinaryNumericLiteral) literal).setPos(integer.getPos());
		((ABinaryNumericLiteral) literal).setLine(integer.getLine());
		((ABinaryNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((ABinaryNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createOctalConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkOctalInteger integer = (TTkOctalInteger) proExp2.get(0);
		// The plain octal token goes in the third slot. createQualifiedOctalConstant2 uses the
		// first slot.
		AOctalNumericLiteral literal = new AOctalNumericLiteral(null,null,integer);
		((AOctalNumericLiteral) literal).setPos(integer.getPos());
		((AOctalNumericLiteral) literal).setLine(integer.getLine());
		((AOctalNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((AOctalNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createQualifiedOctalConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkQualifiedOctalInteger integer = (TTkQualifiedOctalInteger) proExp2.get(0);
		// The qualified octal token takes the first slot, and the third slot stays null.
		AOctalNumericLiteral literal = new AOctalNumericLiteral(integer,null,null);
		((AOctalNumericLiteral) literal).setPos(integer.getPos());
		((AOctalNumericLiteral) literal).setLine(integer.getLine());
		((AOctalNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((AOctalNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}
	
	ArrayList createHexConstant2() {
		ArrayList liste = new ArrayList();
		ArrayList proExp2 = topNodes();
		TTkHexInteger integer = (TTkHexInteger) proExp2.get(0);
		// Only the unqualified hex token is handled here, in the third constructor slot.
		AHexNumericLiteral literal = new AHexNumericLiteral(null,null,integer);
		((AHexNumericLiteral) literal).setPos(integer.getPos());
		((AHexNumericLiteral) literal).setLine(integer.getLine());
		((AHexNumericLiteral) literal).setPosEnd(integer.getPosEnd());
		((AHexNumericLiteral) literal).setLineEnd(integer.getLineEnd());
		ANumericConstant constant = new ANumericConstant(literal);
		((ANumericConstant) constant).setPos(literal.getPos());
		((ANumericConstant) constant).setLine(literal.getLine());
		((ANumericConstant) constant).setPosEnd(literal.getPosEnd());
		((ANumericConstant) constant).setLineEnd(literal.getLineEnd());
		PExpression add = new AConstantExpression(constant) ;
		((AConstantExpression) add).setPos(constant.getPos());
		((AConstantExpression) add).setLine(constant.getLine());
		((AConstantExpression) add).setPosEnd(constant.getPosEnd());
		((AConstantExpression) add).setLineEnd(constant.getLineEnd());
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPos(((TextNode) proExp2.get(0)).getPos());
			add.setLine(((TextNode) proExp2.get(0)).getLine());
		}
		if (!(proExp2.get(0) instanceof LinkedList)) {
			add.setPosEnd(((TextNode) proExp2.get(0)).getPosEnd());
			add.setLineEnd(((TextNode) proExp2.get(0)).getLineEnd());
		}
		liste.add(add);
		return liste;
	}

}
