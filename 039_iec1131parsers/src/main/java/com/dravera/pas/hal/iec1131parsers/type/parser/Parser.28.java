package com.dravera.pas.hal.iec1131parsers.type.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Reductions that build negated constant expressions from the nodes taken from the parse stack.
@SuppressWarnings({"nls", "rawtypes", "unchecked"})
public class Parser
{
	// Builds a unary negation around a single-byte character constant. Two node lists are taken.
	// The first holds the character token, and the second supplies only the start position of the
	// result.
	ArrayList negatedStringConstant()
	{
		ArrayList nonterm = new ArrayList();
		// The order of these calls matters. The first list taken supplies the operand and the end
		// position, and the later one supplies the start, so swapping them would cast the wrong
		// node and reverse the span.
		ArrayList minus = topNodes();
		ArrayList start = topNodes();

		// A ClassCastException is thrown if the first list does not start with a
		// TTkSingleByteCharacter.
		TTkSingleByteCharacter singleByteCharacter_6 = (TTkSingleByteCharacter) minus.get(0);

		AStringConstant pstringconstant_5 = new AStringConstant(singleByteCharacter_6);
		// Each wrapper level copies the span of its child, so the string constant, the constant
		// expression and the negation all start with the token's span.
		pstringconstant_5.setPos(singleByteCharacter_6.getPos());
		pstringconstant_5.setLine(singleByteCharacter_6.getLine());
		pstringconstant_5.setPosEnd(singleByteCharacter_6.getPosEnd());
		pstringconstant_5.setLineEnd(singleByteCharacter_6.getLineEnd());

		AConstantExpression pconstantexpression_4 = new AConstantExpression(pstringconstant_5);
		pconstantexpression_4.setPos(pstringconstant_5.getPos());
		pconstantexpression_4.setLine(pstringconstant_5.getLine());
		pconstantexpression_4.setPosEnd(pstringconstant_5.getPosEnd());
		pconstantexpression_4.setLineEnd(pstringconstant_5.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_4);
		pnonarrayexpression_3.setPos(pconstantexpression_4.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_4.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_4.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_4.getLineEnd());

		// The negation is widened to begin at the earlier symbol. If that element is a LinkedList,
		// the negation keeps the start of the character token.
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) start.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) start.get(0)).getLine());
		}
		// The end is set from the same token that was wrapped, so it matches the span already
		// copied.
		if (!(minus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) minus.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) minus.get(0)).getLineEnd());
		}
		
		// The result list always holds exactly one element, the negation node.
		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a plain integer literal. Three lists are taken. The first holds the integer token,
	// the second is discarded, and the third supplies the start position.
	ArrayList negatedUnsignedIntegerLiteral()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList minus = topNodes();
		// This result is discarded, but the call still has to be made so that the following call
		// reaches the list that supplies the start position.
		topNodes();
		ArrayList start = topNodes();
		
		TTkInteger integer_1 = (TTkInteger) minus.get(0);

		// Only the fourth slot is filled. The qualified and minus slots stay null because neither
		// token is part of this form.
		ASignedNumericLiteral signednumericliteral_5 = new ASignedNumericLiteral(
			null,
			null,
			null,
			integer_1);
		signednumericliteral_5.setPos(integer_1.getPos());
		signednumericliteral_5.setLine(integer_1.getLine());
		signednumericliteral_5.setPosEnd(integer_1.getPosEnd());
		signednumericliteral_5.setLineEnd(integer_1.getLineEnd());

		ANumericConstant pnumericconstant_4 = new ANumericConstant(signednumericliteral_5);
		pnumericconstant_4.setPos(signednumericliteral_5.getPos());
		pnumericconstant_4.setLine(signednumericliteral_5.getLine());
		pnumericconstant_4.setPosEnd(signednumericliteral_5.getPosEnd());
		pnumericconstant_4.setLineEnd(signednumericliteral_5.getLineEnd());

		AConstantExpression pconstantexpression_3 = new AConstantExpression(pnumericconstant_4);
		pconstantexpression_3.setPos(pnumericconstant_4.getPos());
		pconstantexpression_3.setLine(pnumericconstant_4.getLine());
		pconstantexpression_3.setPosEnd(pnumericconstant_4.getPosEnd());
		pconstantexpression_3.setLineEnd(pnumericconstant_4.getLineEnd());

		PExpression pnonarrayexpression_2 = new AUnaryNegateExpression(pconstantexpression_3);
		pnonarrayexpression_2.setPos(pconstantexpression_3.getPos());
		pnonarrayexpression_2.setLine(pconstantexpression_3.getLine());
		pnonarrayexpression_2.setPosEnd(pconstantexpression_3.getPosEnd());
		pnonarrayexpression_2.setLineEnd(pconstantexpression_3.getLineEnd());

		// If start.get(0) is a LinkedList, the negation keeps the integer's own start.
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPos(((TextNode) start.get(0)).getPos());
			pnonarrayexpression_2.setLine(((TextNode) start.get(0)).getLine());
		}
		if (!(minus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPosEnd(((TextNode) minus.get(0)).getPosEnd());
			pnonarrayexpression_2.setLineEnd(((TextNode) minus.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_2);
		return nonterm;
	}
	
	// Negates an integer preceded by a minus token. Three lists are taken: the integer, then the
	// minus, then the list that supplies the start position.
	ArrayList negatedMinusSignedInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList minus = topNodes();
		// The middle list is kept here, unlike in negatedUnsignedIntegerLiteral, because its first
		// element is the TTkMinus passed into the literal.
		ArrayList signedInteger = topNodes() ;
		ArrayList start = topNodes();
		
		TTkMinus tkminus_10 = (TTkMinus) signedInteger.get(0);
		TTkInteger tkinteger_8 = (TTkInteger) minus.get(0);

		// The minus token goes in the second slot. The first and third slots stay null.
		ASignedNumericLiteral signednumericliteral_6 = new ASignedNumericLiteral(
			null,
			tkminus_10,
			null,
			tkinteger_8);
		// The literal's span starts at the integer token, not at the minus, so the inner nodes
		// exclude the sign. Only the outer negation is widened to cover it.
		signednumericliteral_6.setPos(tkinteger_8.getPos());
		signednumericliteral_6.setLine(tkinteger_8.getLine());
		signednumericliteral_6.setPosEnd(tkinteger_8.getPosEnd());
		signednumericliteral_6.setLineEnd(tkinteger_8.getLineEnd());

		ANumericConstant pnumericconstant_5 = new ANumericConstant(signednumericliteral_6);
		pnumericconstant_5.setPos(signednumericliteral_6.getPos());
		pnumericconstant_5.setLine(signednumericliteral_6.getLine());
		pnumericconstant_5.setPosEnd(signednumericliteral_6.getPosEnd());
		pnumericconstant_5.setLineEnd(signednumericliteral_6.getLineEnd());

		AConstantExpression pconstantexpression_4 = new AConstantExpression(pnumericconstant_5);
		pconstantexpression_4.setPos(pnumericconstant_5.getPos());
		pconstantexpression_4.setLine(pnumericconstant_5.getLine());
		pconstantexpression_4.setPosEnd(pnumericconstant_5.getPosEnd());
		pconstantexpression_4.setLineEnd(pnumericconstant_5.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_4);
		pnonarrayexpression_3.setPos(pconstantexpression_4.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_4.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_4.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_4.getLineEnd());

		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) start.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) start.get(0)).getLine());
		}
		if (!(minus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) minus.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) minus.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a plain integer, taking two lists. In this method the list named start is taken
	// first and holds the integer. The list named plus is taken second and supplies the start
	// position.
	ArrayList negatedSignedInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		// The integer also supplies the end position below, so the negation ends where the integer
		// ends.
		TTkInteger tkinteger_5 = (TTkInteger) start.get(0);

		ASignedNumericLiteral signednumericliteral_3 = new ASignedNumericLiteral(
			null,
			null,
			null,
			tkinteger_5);
		signednumericliteral_3.setPos(tkinteger_5.getPos());
		signednumericliteral_3.setLine(tkinteger_5.getLine());
		signednumericliteral_3.setPosEnd(tkinteger_5.getPosEnd());
		signednumericliteral_3.setLineEnd(tkinteger_5.getLineEnd());

		ANumericConstant pnumericconstant_2 = new ANumericConstant(signednumericliteral_3);
		pnumericconstant_2.setPos(signednumericliteral_3.getPos());
		pnumericconstant_2.setLine(signednumericliteral_3.getLine());
		pnumericconstant_2.setPosEnd(signednumericliteral_3.getPosEnd());
		pnumericconstant_2.setLineEnd(signednumericliteral_3.getLineEnd());

		AConstantExpression pconstantexpression_1 = new AConstantExpression(pnumericconstant_2);
		pconstantexpression_1.setPos(pnumericconstant_2.getPos());
		pconstantexpression_1.setLine(pnumericconstant_2.getLine());
		pconstantexpression_1.setPosEnd(pnumericconstant_2.getPosEnd());
		pconstantexpression_1.setLineEnd(pnumericconstant_2.getLineEnd());

		PExpression pnonarrayexpression_1 = new AUnaryNegateExpression(pconstantexpression_1);
		pnonarrayexpression_1.setPos(pconstantexpression_1.getPos());
		pnonarrayexpression_1.setLine(pconstantexpression_1.getLine());
		pnonarrayexpression_1.setPosEnd(pconstantexpression_1.getPosEnd());
		pnonarrayexpression_1.setLineEnd(pconstantexpression_1.getLineEnd());

		// Here plus, not start, gives the beginning of the negation, which is the reverse of what
		// the names suggest. Renaming the lists without swapping these uses would shift the span.
		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_1.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_1.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_1.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_1.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_1);
		return nonterm;
	}
	
	// This method follows the same two-list layout as negatedSignedInteger, but the operand is a
	// qualified signed integer token.
	ArrayList negatedQualifiedSignedInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkQualifiedSignedInteger tkqualifiedsignedinteger_7 = (TTkQualifiedSignedInteger) start.get(0);

		// The qualified token fills the first slot, and the other three slots stay null. A plain
		// integer would go in the fourth slot instead.
		ASignedNumericLiteral signednumericliteral_4 = new ASignedNumericLiteral(
			tkqualifiedsignedinteger_7, 
			null, 
			null,
			null);
		signednumericliteral_4.setPos(tkqualifiedsignedinteger_7.getPos());
		signednumericliteral_4.setLine(tkqualifiedsignedinteger_7.getLine());
		signednumericliteral_4.setPosEnd(tkqualifiedsignedinteger_7.getPosEnd());
		signednumericliteral_4.setLineEnd(tkqualifiedsignedinteger_7.getLineEnd());

		ANumericConstant pnumericconstant_3 = new ANumericConstant(signednumericliteral_4);
		pnumericconstant_3.setPos(signednumericliteral_4.getPos());
		pnumericconstant_3.setLine(signednumericliteral_4.getLine());
		pnumericconstant_3.setPosEnd(signednumericliteral_4.getPosEnd());
		pnumericconstant_3.setLineEnd(signednumericliteral_4.getLineEnd());

		AConstantExpression pconstantexpression_2 = new AConstantExpression(pnumericconstant_3);
		pconstantexpression_2.setPos(pnumericconstant_3.getPos());
		pconstantexpression_2.setLine(pnumericconstant_3.getLine());
		pconstantexpression_2.setPosEnd(pnumericconstant_3.getPosEnd());
		pconstantexpression_2.setLineEnd(pnumericconstant_3.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_2);
		pnonarrayexpression_3.setPos(pconstantexpression_2.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_2.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_2.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_2.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a binary integer, using the same two-list layout as negatedSignedInteger. The first
	// list holds the token, and the second supplies the start position.
	ArrayList negatedBinaryInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkBinaryInteger tkbinaryinteger_9 = (TTkBinaryInteger) start.get(0);

		// ABinaryNumericLiteral takes three slots. A plain binary token goes in the third slot,
		// and the first two stay null.
		ABinaryNumericLiteral pbinarynumericliteral_3 = new ABinaryNumericLiteral(
			null, null, 
			tkbinaryinteger_9);
		pbinarynumericliteral_3.setPos(tkbinaryinteger_9.getPos());
		pbinarynumericliteral_3.setLine(tkbinaryinteger_9.getLine());
		pbinarynumericliteral_3.setPosEnd(tkbinaryinteger_9.getPosEnd());
		pbinarynumericliteral_3.setLineEnd(tkbinaryinteger_9.getLineEnd());

		ANumericConstant pnumericconstant_3 = new ANumericConstant(pbinarynumericliteral_3);
		pnumericconstant_3.setPos(pbinarynumericliteral_3.getPos());
		pnumericconstant_3.setLine(pbinarynumericliteral_3.getLine());
		pnumericconstant_3.setPosEnd(pbinarynumericliteral_3.getPosEnd());
		pnumericconstant_3.setLineEnd(pbinarynumericliteral_3.getLineEnd());

		AConstantExpression pconstantexpression_2 = new AConstantExpression(pnumericconstant_3);
		pconstantexpression_2.setPos(pnumericconstant_3.getPos());
		pconstantexpression_2.setLine(pnumericconstant_3.getLine());
		pconstantexpression_2.setPosEnd(pnumericconstant_3.getPosEnd());
		pconstantexpression_2.setLineEnd(pnumericconstant_3.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_2);
		pnonarrayexpression_3.setPos(pconstantexpression_2.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_2.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_2.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_2.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a qualified binary integer. The two lists are taken in the same order as in
	// negatedBinaryInteger.
	ArrayList negatedQualifiedBinaryInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkQualifiedBinaryInteger tkqualifiedbinaryinteger_10 = (TTkQualifiedBinaryInteger) start.get(0);

		// The qualified token goes in the first slot, the opposite end from the plain binary case,
		// and the other two slots stay null.
		ABinaryNumericLiteral pbinarynumericliteral_4 = new ABinaryNumericLiteral(
			tkqualifiedbinaryinteger_10, 
			null, 
			null);
		pbinarynumericliteral_4.setPos(tkqualifiedbinaryinteger_10.getPos());
		pbinarynumericliteral_4.setLine(tkqualifiedbinaryinteger_10.getLine());
		pbinarynumericliteral_4.setPosEnd(tkqualifiedbinaryinteger_10.getPosEnd());
		pbinarynumericliteral_4.setLineEnd(tkqualifiedbinaryinteger_10.getLineEnd());

		ANumericConstant pnumericconstant_4 = new ANumericConstant(pbinarynumericliteral_4);
		pnumericconstant_4.setPos(pbinarynumericliteral_4.getPos());
		pnumericconstant_4.setLine(pbinarynumericliteral_4.getLine());
		pnumericconstant_4.setPosEnd(pbinarynumericliteral_4.getPosEnd());
		pnumericconstant_4.setLineEnd(pbinarynumericliteral_4.getLineEnd());

		AConstantExpression pconstantexpression_3 = new AConstantExpression(pnumericconstant_4);
		pconstantexpression_3.setPos(pnumericconstant_4.getPos());
		pconstantexpression_3.setLine(pnumericconstant_4.getLine());
		pconstantexpression_3.setPosEnd(pnumericconstant_4.getPosEnd());
		pconstantexpression_3.setLineEnd(pnumericconstant_4.getLineEnd());

		PExpression pnonarrayexpression_2 = new AUnaryNegateExpression(pconstantexpression_3);
		pnonarrayexpression_2.setPos(pconstantexpression_3.getPos());
		pnonarrayexpression_2.setLine(pconstantexpression_3.getLine());
		pnonarrayexpression_2.setPosEnd(pconstantexpression_3.getPosEnd());
		pnonarrayexpression_2.setLineEnd(pconstantexpression_3.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_2.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_2.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_2);
		return nonterm;
	}
	
	// Negates an octal integer, using the same two-list layout as negatedBinaryInteger.
	ArrayList negatedOctalInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkOctalInteger tkoctalinteger_9 = (TTkOctalInteger) start.get(0);

		// The plain octal token goes in the third slot, as the plain binary token does in
		// ABinaryNumericLiteral.
		AOctalNumericLiteral poctalnumericliteral_3 = new AOctalNumericLiteral(
			null, 
			null, 
			tkoctalinteger_9);
		poctalnumericliteral_3.setPos(tkoctalinteger_9.getPos());
		poctalnumericliteral_3.setLine(tkoctalinteger_9.getLine());
		poctalnumericliteral_3.setPosEnd(tkoctalinteger_9.getPosEnd());
		poctalnumericliteral_3.setLineEnd(tkoctalinteger_9.getLineEnd());

		ANumericConstant pnumericconstant_3 = new ANumericConstant(poctalnumericliteral_3);
		pnumericconstant_3.setPos(poctalnumericliteral_3.getPos());
		pnumericconstant_3.setLine(poctalnumericliteral_3.getLine());
		pnumericconstant_3.setPosEnd(poctalnumericliteral_3.getPosEnd());
		pnumericconstant_3.setLineEnd(poctalnumericliteral_3.getLineEnd());

		AConstantExpression pconstantexpression_2 = new AConstantExpression(pnumericconstant_3);
		pconstantexpression_2.setPos(pnumericconstant_3.getPos());
		pconstantexpression_2.setLine(pnumericconstant_3.getLine());
		pconstantexpression_2.setPosEnd(pnumericconstant_3.getPosEnd());
		pconstantexpression_2.setLineEnd(pnumericconstant_3.getLineEnd());

		PExpression pnonarrayexpression_3 = new AUnaryNegateExpression(pconstantexpression_2);
		pnonarrayexpression_3.setPos(pconstantexpression_2.getPos());
		pnonarrayexpression_3.setLine(pconstantexpression_2.getLine());
		pnonarrayexpression_3.setPosEnd(pconstantexpression_2.getPosEnd());
		pnonarrayexpression_3.setLineEnd(pconstantexpression_2.getLineEnd());

		// If plus.get(0) is a LinkedList, the negation keeps the octal token's start, so its span
		// can be narrower than the source text.
		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_3.setLine(((TextNode) plus.get(0)).getLine());
		}
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_3.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_3.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_3);
		return nonterm;
	}
	
	// Negates a qualified octal integer. The two lists are taken in the same order as in
	// negatedOctalInteger.
	ArrayList negatedQualifiedOctalInteger()
	{
		ArrayList nonterm = new ArrayList();
		ArrayList start = topNodes();
		ArrayList plus = topNodes();

		TTkQualifiedOctalInteger tkqualifiedoctalinteger_10 = (TTkQualifiedOctalInteger) start.get(0);

		// The qualified token goes in the first slot, and the other two slots stay null, as in
		// negatedQualifiedBinaryInteger.
		AOctalNumericLiteral poctalnumericliteral_4 = new AOctalNumericLiteral(
			tkqualifiedoctalinteger_10, 
			null, 
			null);
		poctalnumericliteral_4.setPos(tkqualifiedoctalinteger_10.getPos());
		poctalnumericliteral_4.setLine(tkqualifiedoctalinteger_10.getLine());
		poctalnumericliteral_4.setPosEnd(tkqualifiedoctalinteger_10.getPosEnd());
		poctalnumericliteral_4.setLineEnd(tkqualifiedoctalinteger_10.getLineEnd());

		ANumericConstant pnumericconstant_4 = new ANumericConstant(poctalnumericliteral_4);
		pnumericconstant_4.setPos(poctalnumericliteral_4.getPos());
		pnumericconstant_4.setLine(poctalnumericliteral_4.getLine());
		pnumericconstant_4.setPosEnd(poctalnumericliteral_4.getPosEnd());
		pnumericconstant_4.setLineEnd(poctalnumericliteral_4.getLineEnd());

		AConstantExpression pconstantexpression_3 = new AConstantExpression(pnumericconstant_4);
		pconstantexpression_3.setPos(pnumericconstant_4.getPos());
		pconstantexpression_3.setLine(pnumericconstant_4.getLine());
		pconstantexpression_3.setPosEnd(pnumericconstant_4.getPosEnd());
		pconstantexpression_3.setLineEnd(pnumericconstant_4.getLineEnd());

		PExpression pnonarrayexpression_2 = new AUnaryNegateExpression(pconstantexpression_3);
		pnonarrayexpression_2.setPos(pconstantexpression_3.getPos());
		pnonarrayexpression_2.setLine(pconstantexpression_3.getLine());
		pnonarrayexpression_2.setPosEnd(pconstantexpression_3.getPosEnd());
		pnonarrayexpression_2.setLineEnd(pconstantexpression_3.getLineEnd());

		if (!(plus.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPos(((TextNode) plus.get(0)).getPos());
			pnonarrayexpression_2.setLine(((TextNode) plus.get(0)).getLine());
		}
		// The end always comes from the qualified token taken first, so the negation ends where
		// that token ends.
		if (!(start.get(0) instanceof LinkedList))
		{
			pnonarrayexpression_2.setPosEnd(((TextNode) start.get(0)).getPosEnd());
			pnonarrayexpression_2.setLineEnd(((TextNode) start.get(0)).getLineEnd());
		}

		nonterm.add(pnonarrayexpression_2);
		return nonterm;
	}
}
