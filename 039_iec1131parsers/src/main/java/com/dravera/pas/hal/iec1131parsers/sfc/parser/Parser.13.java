package com.dravera.pas.hal.iec1131parsers.sfc.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;

/**
 * The methods work with raw ArrayList values from the grammar stack and cast entries by position.
 * These suppressions hide the warnings that such raw, unchecked use produces.
 */
@SuppressWarnings({"nls", "unused", "rawtypes", "unchecked"})
public class Parser  {
	
	// Builds a negated constant expression from a qualified real literal and its sign. The chain
	// runs AQualRealPpToken, ARealNumericLiteral, ANumericConstant, AConstantExpression,
	// AUnaryNegateExpression. The list it returns always holds exactly one node, the negate
	// expression.
	ArrayList 
	createNegatedQualifiedRealLiteral() 
	{
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__236_10 = currentValues();
		// The order of the two currentValues calls matters. The first list is read as the literal
		// token and this second list as the sign. Swapping the calls makes the casts below fail or
		// take positions from the wrong token.
		ArrayList pTree__236_37 = currentValues();
		
		/* Create the transformed tree: */
		TTkRealQualifiedLiteral pTerminal__242_10 = ((TTkRealQualifiedLiteral)pTree__236_10.get(0));
		// Each node in the chain copies pos, line, posEnd and lineEnd from the node below it. So
		// before the fix-up, every level has the same span as the literal token.
		AQualRealPpToken pRule__243_10 = new  AQualRealPpToken(pTerminal__242_10);
		((AQualRealPpToken)pRule__243_10).setPos(((TTkRealQualifiedLiteral)pTerminal__242_10).getPos());
		((AQualRealPpToken)pRule__243_10).setLine(((TTkRealQualifiedLiteral)pTerminal__242_10).getLine());
		((AQualRealPpToken)pRule__243_10).setPosEnd(((TTkRealQualifiedLiteral)pTerminal__242_10).getPosEnd());
		((AQualRealPpToken)pRule__243_10).setLineEnd(((TTkRealQualifiedLiteral)pTerminal__242_10).getLineEnd());
			

		
		/* Connect pRule__268_10 to pRule__243_10 */
		ARealNumericLiteral 
		pRule__268_10 = new ARealNumericLiteral(pRule__243_10, null, null, null, 
	   null, null);
		((ARealNumericLiteral)pRule__268_10).setPos(((AQualRealPpToken)pRule__243_10).getPos());
		((ARealNumericLiteral)pRule__268_10).setLine(((AQualRealPpToken)pRule__243_10).getLine());
		((ARealNumericLiteral)pRule__268_10).setPosEnd(((AQualRealPpToken)pRule__243_10).getPosEnd());
		((ARealNumericLiteral)pRule__268_10).setLineEnd(((AQualRealPpToken)pRule__243_10).getLineEnd());

		/* Connect pRule__253_10 to pRule__268_10 */
		ANumericConstant 
		pRule__253_10 = new ANumericConstant(pRule__268_10);
		((ANumericConstant)pRule__253_10).setPos(((ARealNumericLiteral)pRule__268_10).getPos());
		((ANumericConstant)pRule__253_10).setLine(((ARealNumericLiteral)pRule__268_10).getLine());
		((ANumericConstant)pRule__253_10).setPosEnd(((ARealNumericLiteral)pRule__268_10).getPosEnd());
		((ANumericConstant)pRule__253_10).setLineEnd(((ARealNumericLiteral)pRule__268_10).getLineEnd());

		/* Connect pRule__249_10 to pRule__253_10 */
		AConstantExpression 
		pRule__249_10 = new AConstantExpression(pRule__253_10);
		((AConstantExpression)pRule__249_10).setPos(((ANumericConstant)pRule__253_10).getPos());
		((AConstantExpression)pRule__249_10).setLine(((ANumericConstant)pRule__253_10).getLine());
		((AConstantExpression)pRule__249_10).setPosEnd(((ANumericConstant)pRule__253_10).getPosEnd());
		((AConstantExpression)pRule__249_10).setLineEnd(((ANumericConstant)pRule__253_10).getLineEnd());

		/* Connect pRule__248_10 to pRule__249_10 */
		PExpression 
		pRule__248_10 = new AUnaryNegateExpression(pRule__249_10);
		((AUnaryNegateExpression)pRule__248_10).setPos(((AConstantExpression)pRule__249_10).getPos());
		((AUnaryNegateExpression)pRule__248_10).setLine(((AConstantExpression)pRule__249_10).getLine());
		((AUnaryNegateExpression)pRule__248_10).setPosEnd(((AConstantExpression)pRule__249_10).getPosEnd());
		((AUnaryNegateExpression)pRule__248_10).setLineEnd(((AConstantExpression)pRule__249_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__236_37.get(0) instanceof java.util.LinkedList)) {
		
			// The negate node first got its start from the literal chain, which begins at the
			// digits. This resets the start to the sign token so the span covers the sign as well.
			// For example, a sign at pos 5 and a literal ending at pos 9 give the span 5..9
			// instead of 6..9.
			pRule__248_10.setPos(((TextNode)(pTree__236_37.get(0))).getPos());
			pRule__248_10.setLine(((TextNode)(pTree__236_37.get(0))).getLine());
		}
		// The end is reset from the literal token itself. It is only reset when the first list's
		// entry is a plain node and not a LinkedList. When the entry is a LinkedList, the end
		// already copied up from the literal chain is kept.
		if(!(pTree__236_10.get(0) instanceof java.util.LinkedList)) {
		
			// If the first entry is neither a LinkedList nor a TextNode, this cast throws
			// ClassCastException. The earlier cast to the literal token type would already have
			// failed for such an entry.
			pRule__248_10.setPosEnd(((TextNode)(pTree__236_10.get(0))).getPosEnd());
			pRule__248_10.setLineEnd(((TextNode)(pTree__236_10.get(0))).getLineEnd());
		}

		/* Add pRule__248_10 to the return vector */
		return_vector.add(pRule__248_10);
	
	// The caller gets a fresh list with a single element. A failed cast or an empty list from
	// currentValues throws before this point, and nothing is returned.
	return return_vector;
		}
	
	// Same shape as the qualified real case, but for an unqualified real literal wrapped in
	// ANoqualRealPpToken. Exactly one AUnaryNegateExpression is returned.
	ArrayList
	createNegatedRealLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__391_10 = currentValues();
		// This second list is taken as the sign. The first list must hold a TTkRealLiteral at
		// index 0, or the cast below throws.
		ArrayList pTree__391_31 = currentValues();
		
		/* Create the transformed tree: */
		TTkRealLiteral pTerminal__397_10 = ((TTkRealLiteral)pTree__391_10.get(0));
		ANoqualRealPpToken pRule__398_10 = new  ANoqualRealPpToken(pTerminal__397_10);
		((ANoqualRealPpToken)pRule__398_10).setPos(((TTkRealLiteral)pTerminal__397_10).getPos());
		((ANoqualRealPpToken)pRule__398_10).setLine(((TTkRealLiteral)pTerminal__397_10).getLine());
		((ANoqualRealPpToken)pRule__398_10).setPosEnd(((TTkRealLiteral)pTerminal__397_10).getPosEnd());
		((ANoqualRealPpToken)pRule__398_10).setLineEnd(((TTkRealLiteral)pTerminal__397_10).getLineEnd());
			

		
		/* Connect pRule__423_10 to pRule__398_10 */
		ARealNumericLiteral 
		pRule__423_10 = new ARealNumericLiteral(pRule__398_10, null, null, null, 
	   null, null);
		((ARealNumericLiteral)pRule__423_10).setPos(((ANoqualRealPpToken)pRule__398_10).getPos());
		((ARealNumericLiteral)pRule__423_10).setLine(((ANoqualRealPpToken)pRule__398_10).getLine());
		((ARealNumericLiteral)pRule__423_10).setPosEnd(((ANoqualRealPpToken)pRule__398_10).getPosEnd());
		((ARealNumericLiteral)pRule__423_10).setLineEnd(((ANoqualRealPpToken)pRule__398_10).getLineEnd());

		/* Connect pRule__408_10 to pRule__423_10 */
		ANumericConstant 
		pRule__408_10 = new ANumericConstant(pRule__423_10);
		((ANumericConstant)pRule__408_10).setPos(((ARealNumericLiteral)pRule__423_10).getPos());
		((ANumericConstant)pRule__408_10).setLine(((ARealNumericLiteral)pRule__423_10).getLine());
		((ANumericConstant)pRule__408_10).setPosEnd(((ARealNumericLiteral)pRule__423_10).getPosEnd());
		((ANumericConstant)pRule__408_10).setLineEnd(((ARealNumericLiteral)pRule__423_10).getLineEnd());

		/* Connect pRule__404_10 to pRule__408_10 */
		AConstantExpression 
		pRule__404_10 = new AConstantExpression(pRule__408_10);
		((AConstantExpression)pRule__404_10).setPos(((ANumericConstant)pRule__408_10).getPos());
		((AConstantExpression)pRule__404_10).setLine(((ANumericConstant)pRule__408_10).getLine());
		((AConstantExpression)pRule__404_10).setPosEnd(((ANumericConstant)pRule__408_10).getPosEnd());
		((AConstantExpression)pRule__404_10).setLineEnd(((ANumericConstant)pRule__408_10).getLineEnd());

		/* Connect pRule__403_10 to pRule__404_10 */
		PExpression 
		pRule__403_10 = new AUnaryNegateExpression(pRule__404_10);
		((AUnaryNegateExpression)pRule__403_10).setPos(((AConstantExpression)pRule__404_10).getPos());
		((AUnaryNegateExpression)pRule__403_10).setLine(((AConstantExpression)pRule__404_10).getLine());
		((AUnaryNegateExpression)pRule__403_10).setPosEnd(((AConstantExpression)pRule__404_10).getPosEnd());
		((AUnaryNegateExpression)pRule__403_10).setLineEnd(((AConstantExpression)pRule__404_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__391_31.get(0) instanceof java.util.LinkedList)) {
		
			// Only the start moves to the sign. The end is set separately below from the literal
			// token.
			pRule__403_10.setPos(((TextNode)(pTree__391_31.get(0))).getPos());
			pRule__403_10.setLine(((TextNode)(pTree__391_31.get(0))).getLine());
		}
		// When the literal entry is a LinkedList, the end stays as copied from the chain built
		// from that literal.
		if(!(pTree__391_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__403_10.setPosEnd(((TextNode)(pTree__391_10.get(0))).getPosEnd());
			pRule__403_10.setLineEnd(((TextNode)(pTree__391_10.get(0))).getLineEnd());
		}

		/* Add pRule__403_10 to the return vector */
		return_vector.add(pRule__403_10);
	
	return return_vector;
		}
	
	// Variant for three values: the literal, an unused middle value, then the sign. The result is
	// the same single negate expression over a real literal.
	ArrayList
	createNegatedRealLiteralWithPosition() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack; the middle value is not needed */
		ArrayList pTree__457_10 = currentValues();
		// The middle value must still be fetched even though it is discarded, because each call to
		// currentValues takes the next value in order. Dropping this call would make the next list
		// the middle value rather than the sign, so the span would start at the wrong token.
		currentValues();
		// This third list is treated as the sign. Its start position becomes the start of the
		// whole negated expression.
		ArrayList pTree__457_39 = currentValues();
		
		/* Create the transformed tree: */
		TTkRealLiteral pTerminal__463_10 = ((TTkRealLiteral)pTree__457_10.get(0));
		ANoqualRealPpToken pRule__464_10 = new  ANoqualRealPpToken(pTerminal__463_10);
		((ANoqualRealPpToken)pRule__464_10).setPos(((TTkRealLiteral)pTerminal__463_10).getPos());
		((ANoqualRealPpToken)pRule__464_10).setLine(((TTkRealLiteral)pTerminal__463_10).getLine());
		((ANoqualRealPpToken)pRule__464_10).setPosEnd(((TTkRealLiteral)pTerminal__463_10).getPosEnd());
		((ANoqualRealPpToken)pRule__464_10).setLineEnd(((TTkRealLiteral)pTerminal__463_10).getLineEnd());
			

		
		/* Connect pRule__489_10 to pRule__464_10 */
		ARealNumericLiteral 
		pRule__489_10 = new ARealNumericLiteral(pRule__464_10, null, null, null, 
	   null, null);
		((ARealNumericLiteral)pRule__489_10).setPos(((ANoqualRealPpToken)pRule__464_10).getPos());
		((ARealNumericLiteral)pRule__489_10).setLine(((ANoqualRealPpToken)pRule__464_10).getLine());
		((ARealNumericLiteral)pRule__489_10).setPosEnd(((ANoqualRealPpToken)pRule__464_10).getPosEnd());
		((ARealNumericLiteral)pRule__489_10).setLineEnd(((ANoqualRealPpToken)pRule__464_10).getLineEnd());

		/* Connect pRule__474_10 to pRule__489_10 */
		ANumericConstant 
		pRule__474_10 = new ANumericConstant(pRule__489_10);
		((ANumericConstant)pRule__474_10).setPos(((ARealNumericLiteral)pRule__489_10).getPos());
		((ANumericConstant)pRule__474_10).setLine(((ARealNumericLiteral)pRule__489_10).getLine());
		((ANumericConstant)pRule__474_10).setPosEnd(((ARealNumericLiteral)pRule__489_10).getPosEnd());
		((ANumericConstant)pRule__474_10).setLineEnd(((ARealNumericLiteral)pRule__489_10).getLineEnd());

		/* Connect pRule__470_10 to pRule__474_10 */
		AConstantExpression 
		pRule__470_10 = new AConstantExpression(pRule__474_10);
		((AConstantExpression)pRule__470_10).setPos(((ANumericConstant)pRule__474_10).getPos());
		((AConstantExpression)pRule__470_10).setLine(((ANumericConstant)pRule__474_10).getLine());
		((AConstantExpression)pRule__470_10).setPosEnd(((ANumericConstant)pRule__474_10).getPosEnd());
		((AConstantExpression)pRule__470_10).setLineEnd(((ANumericConstant)pRule__474_10).getLineEnd());

		/* Connect pRule__469_10 to pRule__470_10 */
		PExpression 
		pRule__469_10 = new AUnaryNegateExpression(pRule__470_10);
		((AUnaryNegateExpression)pRule__469_10).setPos(((AConstantExpression)pRule__470_10).getPos());
		((AUnaryNegateExpression)pRule__469_10).setLine(((AConstantExpression)pRule__470_10).getLine());
		((AUnaryNegateExpression)pRule__469_10).setPosEnd(((AConstantExpression)pRule__470_10).getPosEnd());
		((AUnaryNegateExpression)pRule__469_10).setLineEnd(((AConstantExpression)pRule__470_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__457_39.get(0) instanceof java.util.LinkedList)) {
		
			// The start comes from the sign even though a middle value lies between it and the
			// literal. The span therefore also covers whatever text the middle value had.
			pRule__469_10.setPos(((TextNode)(pTree__457_39.get(0))).getPos());
			pRule__469_10.setLine(((TextNode)(pTree__457_39.get(0))).getLine());
		}
		if(!(pTree__457_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__469_10.setPosEnd(((TextNode)(pTree__457_10.get(0))).getPosEnd());
			pRule__469_10.setLineEnd(((TextNode)(pTree__457_10.get(0))).getLineEnd());
		}

		/* Add pRule__469_10 to the return vector */
		return_vector.add(pRule__469_10);
	
	return return_vector;
		}
	
	// Negated unqualified hex literal. The token goes in the third constructor slot of
	// AHexNumericLiteral, while the qualified form uses the first. The other slots are passed as
	// null.
	ArrayList createNegatedHexLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__299_10 = currentValues();
		// The sign list comes second. Its first entry supplies the start only when it is not a
		// LinkedList.
		ArrayList pTree__299_19 = currentValues();
		
		/* Create the transformed tree: */
		TTkHexInteger pTerminal__304_10 = ((TTkHexInteger)pTree__299_10.get(0));
		
		
		/* Connect pRule__330_10 to pTree__299_10 */
		AHexNumericLiteral 
		pRule__330_10 = new AHexNumericLiteral(null, null, pTerminal__304_10);
		((AHexNumericLiteral)pRule__330_10).setPos(((TTkHexInteger)pTerminal__304_10).getPos());
		((AHexNumericLiteral)pRule__330_10).setLine(((TTkHexInteger)pTerminal__304_10).getLine());
		((AHexNumericLiteral)pRule__330_10).setPosEnd(((TTkHexInteger)pTerminal__304_10).getPosEnd());
		((AHexNumericLiteral)pRule__330_10).setLineEnd(((TTkHexInteger)pTerminal__304_10).getLineEnd());

		/* Connect pRule__315_10 to pRule__330_10 */
		ANumericConstant 
		pRule__315_10 = new ANumericConstant(pRule__330_10);
		((ANumericConstant)pRule__315_10).setPos(((AHexNumericLiteral)pRule__330_10).getPos());
		((ANumericConstant)pRule__315_10).setLine(((AHexNumericLiteral)pRule__330_10).getLine());
		((ANumericConstant)pRule__315_10).setPosEnd(((AHexNumericLiteral)pRule__330_10).getPosEnd());
		((ANumericConstant)pRule__315_10).setLineEnd(((AHexNumericLiteral)pRule__330_10).getLineEnd());

		/* Connect pRule__311_10 to pRule__315_10 */
		AConstantExpression 
		pRule__311_10 = new AConstantExpression(pRule__315_10);
		((AConstantExpression)pRule__311_10).setPos(((ANumericConstant)pRule__315_10).getPos());
		((AConstantExpression)pRule__311_10).setLine(((ANumericConstant)pRule__315_10).getLine());
		((AConstantExpression)pRule__311_10).setPosEnd(((ANumericConstant)pRule__315_10).getPosEnd());
		((AConstantExpression)pRule__311_10).setLineEnd(((ANumericConstant)pRule__315_10).getLineEnd());

		/* Connect pRule__310_10 to pRule__311_10 */
		PExpression 
		pRule__310_10 = new AUnaryNegateExpression(pRule__311_10);
		((AUnaryNegateExpression)pRule__310_10).setPos(((AConstantExpression)pRule__311_10).getPos());
		((AUnaryNegateExpression)pRule__310_10).setLine(((AConstantExpression)pRule__311_10).getLine());
		((AUnaryNegateExpression)pRule__310_10).setPosEnd(((AConstantExpression)pRule__311_10).getPosEnd());
		((AUnaryNegateExpression)pRule__310_10).setLineEnd(((AConstantExpression)pRule__311_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__299_19.get(0) instanceof java.util.LinkedList)) {
		
			// Moving the start to the sign keeps the lower nodes unchanged. Only the root negate
			// node gets the wider span.
			pRule__310_10.setPos(((TextNode)(pTree__299_19.get(0))).getPos());
			pRule__310_10.setLine(((TextNode)(pTree__299_19.get(0))).getLine());
		}
		if(!(pTree__299_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__310_10.setPosEnd(((TextNode)(pTree__299_10.get(0))).getPosEnd());
			pRule__310_10.setLineEnd(((TextNode)(pTree__299_10.get(0))).getLineEnd());
		}

		/* Add pRule__310_10 to the return vector */
		return_vector.add(pRule__310_10);
	
	return return_vector;
		}
	
	// Negated qualified hex literal. The TTkQualifiedHexInteger goes in the first constructor
	// slot, unlike the unqualified form, which uses the third.
	ArrayList
	createNegatedQualifiedHexLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__342_10 = currentValues();
		// This list is read as the sign. The first list must hold a TTkQualifiedHexInteger at
		// index 0.
		ArrayList pTree__342_26 = currentValues();
		
		/* Create the transformed tree: */
		TTkQualifiedHexInteger pTerminal__348_10 = ((TTkQualifiedHexInteger)pTree__342_10.get(0));
		
		
		/* Connect pRule__374_10 to pTree__342_10 */
		AHexNumericLiteral 
		pRule__374_10 = new AHexNumericLiteral(pTerminal__348_10, null, null);
		((AHexNumericLiteral)pRule__374_10).setPos(((TTkQualifiedHexInteger)pTerminal__348_10).getPos());
		((AHexNumericLiteral)pRule__374_10).setLine(((TTkQualifiedHexInteger)pTerminal__348_10).getLine());
		((AHexNumericLiteral)pRule__374_10).setPosEnd(((TTkQualifiedHexInteger)pTerminal__348_10).getPosEnd());
		((AHexNumericLiteral)pRule__374_10).setLineEnd(((TTkQualifiedHexInteger)pTerminal__348_10).getLineEnd());

		/* Connect pRule__359_10 to pRule__374_10 */
		ANumericConstant 
		pRule__359_10 = new ANumericConstant(pRule__374_10);
		((ANumericConstant)pRule__359_10).setPos(((AHexNumericLiteral)pRule__374_10).getPos());
		((ANumericConstant)pRule__359_10).setLine(((AHexNumericLiteral)pRule__374_10).getLine());
		((ANumericConstant)pRule__359_10).setPosEnd(((AHexNumericLiteral)pRule__374_10).getPosEnd());
		((ANumericConstant)pRule__359_10).setLineEnd(((AHexNumericLiteral)pRule__374_10).getLineEnd());

		/* Connect pRule__355_10 to pRule__359_10 */
		AConstantExpression 
		pRule__355_10 = new AConstantExpression(pRule__359_10);
		((AConstantExpression)pRule__355_10).setPos(((ANumericConstant)pRule__359_10).getPos());
		((AConstantExpression)pRule__355_10).setLine(((ANumericConstant)pRule__359_10).getLine());
		((AConstantExpression)pRule__355_10).setPosEnd(((ANumericConstant)pRule__359_10).getPosEnd());
		((AConstantExpression)pRule__355_10).setLineEnd(((ANumericConstant)pRule__359_10).getLineEnd());

		/* Connect pRule__354_10 to pRule__355_10 */
		PExpression 
		pRule__354_10 = new AUnaryNegateExpression(pRule__355_10);
		((AUnaryNegateExpression)pRule__354_10).setPos(((AConstantExpression)pRule__355_10).getPos());
		((AUnaryNegateExpression)pRule__354_10).setLine(((AConstantExpression)pRule__355_10).getLine());
		((AUnaryNegateExpression)pRule__354_10).setPosEnd(((AConstantExpression)pRule__355_10).getPosEnd());
		((AUnaryNegateExpression)pRule__354_10).setLineEnd(((AConstantExpression)pRule__355_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__342_26.get(0) instanceof java.util.LinkedList)) {
		
			// The start is widened to the sign. Inner nodes keep the literal's own span.
			pRule__354_10.setPos(((TextNode)(pTree__342_26.get(0))).getPos());
			pRule__354_10.setLine(((TextNode)(pTree__342_26.get(0))).getLine());
		}
		if(!(pTree__342_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__354_10.setPosEnd(((TextNode)(pTree__342_10.get(0))).getPosEnd());
			pRule__354_10.setLineEnd(((TextNode)(pTree__342_10.get(0))).getLineEnd());
		}

		/* Add pRule__354_10 to the return vector */
		return_vector.add(pRule__354_10);
	
	return return_vector;
		}
	
	// Negated unqualified octal literal. TTkOctalInteger takes the third slot of
	// AOctalNumericLiteral.
	ArrayList createNegatedOctalLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__245_10 = currentValues();
		// This list is read as the sign, fetched after the literal's list.
		ArrayList pTree__245_20 = currentValues();
		
		/* Create the transformed tree: */
		TTkOctalInteger pTerminal__250_10 = ((TTkOctalInteger)pTree__245_10.get(0));
		
		
		/* Connect pRule__276_10 to pTree__245_10 */
		AOctalNumericLiteral 
		pRule__276_10 = new AOctalNumericLiteral(null, null, pTerminal__250_10);
		((AOctalNumericLiteral)pRule__276_10).setPos(((TTkOctalInteger)pTerminal__250_10).getPos());
		((AOctalNumericLiteral)pRule__276_10).setLine(((TTkOctalInteger)pTerminal__250_10).getLine());
		((AOctalNumericLiteral)pRule__276_10).setPosEnd(((TTkOctalInteger)pTerminal__250_10).getPosEnd());
		((AOctalNumericLiteral)pRule__276_10).setLineEnd(((TTkOctalInteger)pTerminal__250_10).getLineEnd());

		/* Connect pRule__261_10 to pRule__276_10 */
		ANumericConstant 
		pRule__261_10 = new ANumericConstant(pRule__276_10);
		((ANumericConstant)pRule__261_10).setPos(((AOctalNumericLiteral)pRule__276_10).getPos());
		((ANumericConstant)pRule__261_10).setLine(((AOctalNumericLiteral)pRule__276_10).getLine());
		((ANumericConstant)pRule__261_10).setPosEnd(((AOctalNumericLiteral)pRule__276_10).getPosEnd());
		((ANumericConstant)pRule__261_10).setLineEnd(((AOctalNumericLiteral)pRule__276_10).getLineEnd());

		/* Connect pRule__257_10 to pRule__261_10 */
		AConstantExpression 
		pRule__257_10 = new AConstantExpression(pRule__261_10);
		((AConstantExpression)pRule__257_10).setPos(((ANumericConstant)pRule__261_10).getPos());
		((AConstantExpression)pRule__257_10).setLine(((ANumericConstant)pRule__261_10).getLine());
		((AConstantExpression)pRule__257_10).setPosEnd(((ANumericConstant)pRule__261_10).getPosEnd());
		((AConstantExpression)pRule__257_10).setLineEnd(((ANumericConstant)pRule__261_10).getLineEnd());

		/* Connect pRule__256_10 to pRule__257_10 */
		PExpression 
		pRule__256_10 = new AUnaryNegateExpression(pRule__257_10);
		((AUnaryNegateExpression)pRule__256_10).setPos(((AConstantExpression)pRule__257_10).getPos());
		((AUnaryNegateExpression)pRule__256_10).setLine(((AConstantExpression)pRule__257_10).getLine());
		((AUnaryNegateExpression)pRule__256_10).setPosEnd(((AConstantExpression)pRule__257_10).getPosEnd());
		((AUnaryNegateExpression)pRule__256_10).setLineEnd(((AConstantExpression)pRule__257_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__245_20.get(0) instanceof java.util.LinkedList)) {
		
			// The root node's start is reset from the sign token, so the span includes the minus.
			pRule__256_10.setPos(((TextNode)(pTree__245_20.get(0))).getPos());
			pRule__256_10.setLine(((TextNode)(pTree__245_20.get(0))).getLine());
		}
		if(!(pTree__245_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__256_10.setPosEnd(((TextNode)(pTree__245_10.get(0))).getPosEnd());
			pRule__256_10.setLineEnd(((TextNode)(pTree__245_10.get(0))).getLineEnd());
		}

		/* Add pRule__256_10 to the return vector */
		return_vector.add(pRule__256_10);
	
	return return_vector;
		}
	
	// Negated qualified octal literal. TTkQualifiedOctalInteger takes the first slot of
	// AOctalNumericLiteral.
	ArrayList createNegatedQualifiedOctalLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__288_10 = currentValues();
		// This list is read as the sign, fetched after the literal's list.
		ArrayList pTree__288_23 = currentValues();
		
		/* Create the transformed tree: */
		TTkQualifiedOctalInteger pTerminal__294_10 = ((TTkQualifiedOctalInteger)pTree__288_10.get(0));
		
		
		/* Connect pRule__320_10 to pTree__288_10 */
		AOctalNumericLiteral 
		pRule__320_10 = new AOctalNumericLiteral(pTerminal__294_10, null, null);
		((AOctalNumericLiteral)pRule__320_10).setPos(((TTkQualifiedOctalInteger)pTerminal__294_10).getPos());
		((AOctalNumericLiteral)pRule__320_10).setLine(((TTkQualifiedOctalInteger)pTerminal__294_10).getLine());
		((AOctalNumericLiteral)pRule__320_10).setPosEnd(((TTkQualifiedOctalInteger)pTerminal__294_10).getPosEnd());
		((AOctalNumericLiteral)pRule__320_10).setLineEnd(((TTkQualifiedOctalInteger)pTerminal__294_10).getLineEnd());

		/* Connect pRule__305_10 to pRule__320_10 */
		ANumericConstant 
		pRule__305_10 = new ANumericConstant(pRule__320_10);
		((ANumericConstant)pRule__305_10).setPos(((AOctalNumericLiteral)pRule__320_10).getPos());
		((ANumericConstant)pRule__305_10).setLine(((AOctalNumericLiteral)pRule__320_10).getLine());
		((ANumericConstant)pRule__305_10).setPosEnd(((AOctalNumericLiteral)pRule__320_10).getPosEnd());
		((ANumericConstant)pRule__305_10).setLineEnd(((AOctalNumericLiteral)pRule__320_10).getLineEnd());

		/* Connect pRule__301_10 to pRule__305_10 */
		AConstantExpression 
		pRule__301_10 = new AConstantExpression(pRule__305_10);
		((AConstantExpression)pRule__301_10).setPos(((ANumericConstant)pRule__305_10).getPos());
		((AConstantExpression)pRule__301_10).setLine(((ANumericConstant)pRule__305_10).getLine());
		((AConstantExpression)pRule__301_10).setPosEnd(((ANumericConstant)pRule__305_10).getPosEnd());
		((AConstantExpression)pRule__301_10).setLineEnd(((ANumericConstant)pRule__305_10).getLineEnd());

		/* Connect pRule__300_10 to pRule__301_10 */
		PExpression 
		pRule__300_10 = new AUnaryNegateExpression(pRule__301_10);
		((AUnaryNegateExpression)pRule__300_10).setPos(((AConstantExpression)pRule__301_10).getPos());
		((AUnaryNegateExpression)pRule__300_10).setLine(((AConstantExpression)pRule__301_10).getLine());
		((AUnaryNegateExpression)pRule__300_10).setPosEnd(((AConstantExpression)pRule__301_10).getPosEnd());
		((AUnaryNegateExpression)pRule__300_10).setLineEnd(((AConstantExpression)pRule__301_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__288_23.get(0) instanceof java.util.LinkedList)) {
		
			// The root node's start is reset from the sign token. Inner nodes keep the literal
			// span.
			pRule__300_10.setPos(((TextNode)(pTree__288_23.get(0))).getPos());
			pRule__300_10.setLine(((TextNode)(pTree__288_23.get(0))).getLine());
		}
		if(!(pTree__288_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__300_10.setPosEnd(((TextNode)(pTree__288_10.get(0))).getPosEnd());
			pRule__300_10.setLineEnd(((TextNode)(pTree__288_10.get(0))).getLineEnd());
		}

		/* Add pRule__300_10 to the return vector */
		return_vector.add(pRule__300_10);
	
	return return_vector;
		}
	
	// Negated binary literal. Only the qualified binary token type is accepted here, placed in the
	// first slot of ABinaryNumericLiteral.
	ArrayList createNegatedBinaryLiteral() {
		/* Create the empty list of new nodes... */
		ArrayList 
		return_vector = new ArrayList();

		/* Fetch the values from the grammar stack */
		ArrayList pTree__202_10 = currentValues();
		// This list is read as the sign. The first list must hold a TTkQualifiedBinaryInteger at
		// index 0, or the cast throws.
		ArrayList pTree__202_20 = currentValues();
		
		/* Create the transformed tree: */
		TTkQualifiedBinaryInteger pTerminal__207_10 = ((TTkQualifiedBinaryInteger)pTree__202_10.get(0));
		
		
		/* Connect pRule__233_10 to pTree__202_10 */
		ABinaryNumericLiteral 
		pRule__233_10 = new ABinaryNumericLiteral(pTerminal__207_10, null, null);
		((ABinaryNumericLiteral)pRule__233_10).setPos(((TTkQualifiedBinaryInteger)pTerminal__207_10).getPos());
		((ABinaryNumericLiteral)pRule__233_10).setLine(((TTkQualifiedBinaryInteger)pTerminal__207_10).getLine());
		((ABinaryNumericLiteral)pRule__233_10).setPosEnd(((TTkQualifiedBinaryInteger)pTerminal__207_10).getPosEnd());
		((ABinaryNumericLiteral)pRule__233_10).setLineEnd(((TTkQualifiedBinaryInteger)pTerminal__207_10).getLineEnd());

		/* Connect pRule__218_10 to pRule__233_10 */
		ANumericConstant 
		pRule__218_10 = new ANumericConstant(pRule__233_10);
		((ANumericConstant)pRule__218_10).setPos(((ABinaryNumericLiteral)pRule__233_10).getPos());
		((ANumericConstant)pRule__218_10).setLine(((ABinaryNumericLiteral)pRule__233_10).getLine());
		((ANumericConstant)pRule__218_10).setPosEnd(((ABinaryNumericLiteral)pRule__233_10).getPosEnd());
		((ANumericConstant)pRule__218_10).setLineEnd(((ABinaryNumericLiteral)pRule__233_10).getLineEnd());

		/* Connect pRule__214_10 to pRule__218_10 */
		AConstantExpression 
		pRule__214_10 = new AConstantExpression(pRule__218_10);
		((AConstantExpression)pRule__214_10).setPos(((ANumericConstant)pRule__218_10).getPos());
		((AConstantExpression)pRule__214_10).setLine(((ANumericConstant)pRule__218_10).getLine());
		((AConstantExpression)pRule__214_10).setPosEnd(((ANumericConstant)pRule__218_10).getPosEnd());
		((AConstantExpression)pRule__214_10).setLineEnd(((ANumericConstant)pRule__218_10).getLineEnd());

		/* Connect pRule__213_10 to pRule__214_10 */
		PExpression 
		pRule__213_10 = new AUnaryNegateExpression(pRule__214_10);
		((AUnaryNegateExpression)pRule__213_10).setPos(((AConstantExpression)pRule__214_10).getPos());
		((AUnaryNegateExpression)pRule__213_10).setLine(((AConstantExpression)pRule__214_10).getLine());
		((AUnaryNegateExpression)pRule__213_10).setPosEnd(((AConstantExpression)pRule__214_10).getPosEnd());
		((AUnaryNegateExpression)pRule__213_10).setLineEnd(((AConstantExpression)pRule__214_10).getLineEnd());

/* Fix up the position of the negative sign if the negative sign is the root node. */
		if(!(pTree__202_20.get(0) instanceof java.util.LinkedList)) {
		
			// The start is reset from the sign, so the negate node spans from the minus to the end
			// of the binary literal.
			pRule__213_10.setPos(((TextNode)(pTree__202_20.get(0))).getPos());
			pRule__213_10.setLine(((TextNode)(pTree__202_20.get(0))).getLine());
		}
		if(!(pTree__202_10.get(0) instanceof java.util.LinkedList)) {
		
			pRule__213_10.setPosEnd(((TextNode)(pTree__202_10.get(0))).getPosEnd());
			pRule__213_10.setLineEnd(((TextNode)(pTree__202_10.get(0))).getLineEnd());
		}

		/* Add pRule__213_10 to the return vector */
		return_vector.add(pRule__213_10);
	
	return return_vector;
		}


}
