package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each method here builds the same four-level tree for a NOT applied to one numeric literal:
 * literal node, ANumericConstant, AConstantExpression, then ANotExpression. The lists are raw, so
 * element types are checked only by the casts at run time.
 */
@SuppressWarnings({"unchecked", "rawtypes", "nls"})
public class Parser {

	// Builds NOT over an unqualified integer token. Returns a new one-element list whose only
	// entry is the ANotExpression.
	ArrayList notSignedIntegerLiteral (){
		
		// The two currentStack() calls must stay in this order. The first result supplies the
		// literal token and the end of the span; the second supplies the start. Swapping them
		// would cast the wrong entry to TTkInteger.
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		// Both lists must be non-empty, or get(0) throws IndexOutOfBoundsException. The first
		// entry of the first list must be a non-null TTkInteger: any other type throws
		// ClassCastException here, and null fails at getPos() below.
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkInteger) nodeListStackList2.get(0));
		
		ASignedNumericLiteral signedNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The unqualified integer goes in the last of the four slots; the other slots stay null.
		signedNumericLiteral = new ASignedNumericLiteral(null,null,null, (TTkInteger) nodeListTmp2.get(0));
        signedNumericLiteral.setPos(((TTkInteger)nodeListTmp2.get(0)).getPos());
        signedNumericLiteral.setLine(((TTkInteger)nodeListTmp2.get(0)).getLine());
        signedNumericLiteral.setPosEnd(((TTkInteger)nodeListTmp2.get(0)).getPosEnd());
        signedNumericLiteral.setLineEnd(((TTkInteger)nodeListTmp2.get(0)).getLineEnd());
		// Each wrapper copies all four position values from its child. So until the override
		// below, every node spans exactly the literal token's start and end.
		constant = new ANumericConstant(signedNumericLiteral);
        constant.setPos(signedNumericLiteral.getPos());
        constant.setLine(signedNumericLiteral.getLine());
        constant.setPosEnd(signedNumericLiteral.getPosEnd());
        constant.setLineEnd(signedNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		// Only the NOT node gets its start moved to the first entry of the second list, which
		// widens its span to begin there. The inner nodes keep the literal's own start. If that
		// entry is a LinkedList, the start and line stay the literal's.
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
        		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		// The end is taken from the same token that became the literal, so the NOT node's end
		// matches the literal's end.
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
        		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		// A fresh list is returned rather than either list obtained from currentStack(), so
		// neither of those is changed by this method.
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Same build as notSignedIntegerLiteral, but for a qualified signed integer token. Same rules:
	// the first currentStack() result gives the token and end, the second gives the start.
	ArrayList notQualifiedSignedIntegerLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkQualifiedSignedInteger) nodeListStackList2.get(0));
		
		ASignedNumericLiteral signedNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The qualified token takes the first of the four slots, not the last one used for the
		// unqualified integer; the remaining slots stay null.
		signedNumericLiteral = new ASignedNumericLiteral((TTkQualifiedSignedInteger) nodeListTmp2.get(0),null,null,null);
        signedNumericLiteral.setPos(((TTkQualifiedSignedInteger)nodeListTmp2.get(0)).getPos());
        signedNumericLiteral.setLine(((TTkQualifiedSignedInteger)nodeListTmp2.get(0)).getLine());
        signedNumericLiteral.setPosEnd(((TTkQualifiedSignedInteger)nodeListTmp2.get(0)).getPosEnd());
        signedNumericLiteral.setLineEnd(((TTkQualifiedSignedInteger)nodeListTmp2.get(0)).getLineEnd());
		constant = new ANumericConstant(signedNumericLiteral);
        constant.setPos(signedNumericLiteral.getPos());
        constant.setLine(signedNumericLiteral.getLine());
        constant.setPosEnd(signedNumericLiteral.getPosEnd());
        constant.setLineEnd(signedNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
        		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
        		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Builds NOT over an unqualified binary integer. The first entry of the first list must be a
	// TTkBinaryInteger, or the cast throws ClassCastException.
	ArrayList notBinaryIntegerLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkBinaryInteger) nodeListStackList2.get(0));
		
		ABinaryNumericLiteral binaryNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The binary literal has three slots: the unqualified token goes in the third, the other
		// two stay null.
		binaryNumericLiteral = new ABinaryNumericLiteral(null,null, (TTkBinaryInteger) nodeListTmp2.get(0));
		binaryNumericLiteral.setPos(((TTkBinaryInteger)nodeListTmp2.get(0)).getPos());
		binaryNumericLiteral.setLine(((TTkBinaryInteger)nodeListTmp2.get(0)).getLine());
		binaryNumericLiteral.setPosEnd(((TTkBinaryInteger)nodeListTmp2.get(0)).getPosEnd());
		binaryNumericLiteral.setLineEnd(((TTkBinaryInteger)nodeListTmp2.get(0)).getLineEnd());
		constant = new ANumericConstant(binaryNumericLiteral);
        constant.setPos(binaryNumericLiteral.getPos());
        constant.setLine(binaryNumericLiteral.getLine());
        constant.setPosEnd(binaryNumericLiteral.getPosEnd());
        constant.setLineEnd(binaryNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Builds NOT over a qualified binary integer, with the same stack order and span rules as the
	// other builders.
	ArrayList notQualifiedBinaryIntegerLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkQualifiedBinaryInteger) nodeListStackList2.get(0));
		
		ABinaryNumericLiteral binaryNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The qualified token takes the first of the three slots; the unqualified builder uses the
		// third.
		binaryNumericLiteral = new ABinaryNumericLiteral((TTkQualifiedBinaryInteger)nodeListTmp2.get(0),null,null);
		binaryNumericLiteral.setPos(((TTkQualifiedBinaryInteger)nodeListTmp2.get(0)).getPos());
		binaryNumericLiteral.setLine(((TTkQualifiedBinaryInteger)nodeListTmp2.get(0)).getLine());
		binaryNumericLiteral.setPosEnd(((TTkQualifiedBinaryInteger)nodeListTmp2.get(0)).getPosEnd());
		binaryNumericLiteral.setLineEnd(((TTkQualifiedBinaryInteger)nodeListTmp2.get(0)).getLineEnd());
		constant = new ANumericConstant(binaryNumericLiteral);
        constant.setPos(binaryNumericLiteral.getPos());
        constant.setLine(binaryNumericLiteral.getLine());
        constant.setPosEnd(binaryNumericLiteral.getPosEnd());
        constant.setLineEnd(binaryNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Builds NOT over an unqualified octal integer. The first entry of the first list must be a
	// TTkOctalInteger.
	ArrayList notOctalIntegerLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkOctalInteger) nodeListStackList2.get(0));
		
		AOctalNumericLiteral octalNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The unqualified octal token goes in the third slot, with the first two null, matching
		// the binary layout.
		octalNumericLiteral = new AOctalNumericLiteral(null,null, (TTkOctalInteger) nodeListTmp2.get(0));
		octalNumericLiteral.setPos(((TTkOctalInteger)nodeListTmp2.get(0)).getPos());
		octalNumericLiteral.setLine(((TTkOctalInteger)nodeListTmp2.get(0)).getLine());
		octalNumericLiteral.setPosEnd(((TTkOctalInteger)nodeListTmp2.get(0)).getPosEnd());
		octalNumericLiteral.setLineEnd(((TTkOctalInteger)nodeListTmp2.get(0)).getLineEnd());
		constant = new ANumericConstant(octalNumericLiteral); 
        constant.setPos(octalNumericLiteral.getPos());
        constant.setLine(octalNumericLiteral.getLine());
        constant.setPosEnd(octalNumericLiteral.getPosEnd());
        constant.setLineEnd(octalNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Builds NOT over a qualified octal integer, with the same stack order and span rules.
	ArrayList notQualifiedOctalIntegerLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkQualifiedOctalInteger) nodeListStackList2.get(0));
		
		AOctalNumericLiteral octalNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The qualified token takes the first slot; the unqualified builder uses the third.
		octalNumericLiteral = new AOctalNumericLiteral((TTkQualifiedOctalInteger)nodeListTmp2.get(0),null,null);
		octalNumericLiteral.setPos(((TTkQualifiedOctalInteger)nodeListTmp2.get(0)).getPos());
		octalNumericLiteral.setLine(((TTkQualifiedOctalInteger)nodeListTmp2.get(0)).getLine());
		octalNumericLiteral.setPosEnd(((TTkQualifiedOctalInteger)nodeListTmp2.get(0)).getPosEnd());
		octalNumericLiteral.setLineEnd(((TTkQualifiedOctalInteger)nodeListTmp2.get(0)).getLineEnd());
		constant = new ANumericConstant(octalNumericLiteral);
        constant.setPos(octalNumericLiteral.getPos());
        constant.setLine(octalNumericLiteral.getLine());
        constant.setPosEnd(octalNumericLiteral.getPosEnd());
        constant.setLineEnd(octalNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Builds NOT over an unqualified hex integer. The first entry of the first list must be a
	// TTkHexInteger.
	ArrayList notHexIntegerLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkHexInteger) nodeListStackList2.get(0));
		
		AHexNumericLiteral hexNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The unqualified hex token goes in the third slot, with the first two null.
		hexNumericLiteral = new AHexNumericLiteral(null,null, (TTkHexInteger)nodeListTmp2.get(0));
		hexNumericLiteral.setPos(((TTkHexInteger)nodeListTmp2.get(0)).getPos());
		hexNumericLiteral.setLine(((TTkHexInteger)nodeListTmp2.get(0)).getLine());
		hexNumericLiteral.setPosEnd(((TTkHexInteger)nodeListTmp2.get(0)).getPosEnd());
		hexNumericLiteral.setLineEnd(((TTkHexInteger)nodeListTmp2.get(0)).getLineEnd());
		constant = new ANumericConstant(hexNumericLiteral); 
        constant.setPos(hexNumericLiteral.getPos());
        constant.setLine(hexNumericLiteral.getLine());
        constant.setPosEnd(hexNumericLiteral.getPosEnd());
        constant.setLineEnd(hexNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Builds NOT over a qualified hex integer, with the same stack order and span rules.
	ArrayList notQualifiedHexIntegerLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkQualifiedHexInteger) nodeListStackList2.get(0));
		
		AHexNumericLiteral hexNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The qualified token takes the first slot; the unqualified builder uses the third.
		hexNumericLiteral = new AHexNumericLiteral((TTkQualifiedHexInteger)nodeListTmp2.get(0),null,null);
		hexNumericLiteral.setPos(((TTkQualifiedHexInteger)nodeListTmp2.get(0)).getPos());
		hexNumericLiteral.setLine(((TTkQualifiedHexInteger)nodeListTmp2.get(0)).getLine());
		hexNumericLiteral.setPosEnd(((TTkQualifiedHexInteger)nodeListTmp2.get(0)).getPosEnd());
		hexNumericLiteral.setLineEnd(((TTkQualifiedHexInteger)nodeListTmp2.get(0)).getLineEnd());
		constant = new ANumericConstant(hexNumericLiteral);
        constant.setPos(hexNumericLiteral.getPos());
        constant.setLine(hexNumericLiteral.getLine());
        constant.setPosEnd(hexNumericLiteral.getPosEnd());
        constant.setLineEnd(hexNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

	// Builds NOT over a qualified real literal. This is the only builder with five levels, because
	// the token is first wrapped in an AQualRealPpToken.
	ArrayList notQualifiedRealLiteral (){
		
		ArrayList nodeListStackList2 = currentStack();
		ArrayList nodeListStackList3 = currentStack();
		
		LinkedList nodeListTmp2 = new LinkedList();
		nodeListTmp2.add( (TTkRealQualifiedLiteral) nodeListStackList2.get(0));
		
		AQualRealPpToken qualRealPpToken = null; 
		ARealNumericLiteral realNumericLiteral = null; 
		ANumericConstant constant = null;
		AConstantExpression constantExpression = null;
		ANotExpression notExpression = null;
		
		// The token is wrapped before it goes into the real literal, so the real literal's span is
		// copied from the wrapper, which has the token's span.
		qualRealPpToken = new AQualRealPpToken((TTkRealQualifiedLiteral)nodeListTmp2.get(0));
		qualRealPpToken.setPos(((TTkRealQualifiedLiteral)nodeListTmp2.get(0)).getPos());
		qualRealPpToken.setLine(((TTkRealQualifiedLiteral)nodeListTmp2.get(0)).getLine());
		qualRealPpToken.setPosEnd(((TTkRealQualifiedLiteral)nodeListTmp2.get(0)).getPosEnd());
		qualRealPpToken.setLineEnd(((TTkRealQualifiedLiteral)nodeListTmp2.get(0)).getLineEnd());
		// The wrapper takes the first of six slots; the other five stay null.
		realNumericLiteral = new ARealNumericLiteral(qualRealPpToken,null,null,null,null,null);
		realNumericLiteral.setPos(qualRealPpToken.getPos());
		realNumericLiteral.setLine(qualRealPpToken.getLine());
		realNumericLiteral.setPosEnd(qualRealPpToken.getPosEnd());
		realNumericLiteral.setLineEnd(qualRealPpToken.getLineEnd());
		constant = new ANumericConstant(realNumericLiteral);
        constant.setPos(realNumericLiteral.getPos());
        constant.setLine(realNumericLiteral.getLine());
        constant.setPosEnd(realNumericLiteral.getPosEnd());
        constant.setLineEnd(realNumericLiteral.getLineEnd());
		constantExpression = new AConstantExpression(constant);
		constantExpression.setPos(constant.getPos());
		constantExpression.setLine(constant.getLine());
		constantExpression.setPosEnd(constant.getPosEnd());
		constantExpression.setLineEnd(constant.getLineEnd());
		notExpression = new ANotExpression(constantExpression);
		notExpression.setPos(constantExpression.getPos());
		notExpression.setLine(constantExpression.getLine());
		notExpression.setPosEnd(constantExpression.getPosEnd());
		notExpression.setLineEnd(constantExpression.getLineEnd());
		if((nodeListStackList3.get(0) instanceof LinkedList) == false) {notExpression.setPos  (((TextNode)nodeListStackList3.get(0)).getPos  ());
		notExpression.setLine((((TextNode)nodeListStackList3.get(0)).getLine()));}
		if((nodeListStackList2.get(0) instanceof LinkedList) == false) {notExpression.setPosEnd(((TextNode)nodeListStackList2.get(0)).getPosEnd());
		notExpression.setLineEnd(((TextNode)nodeListStackList2.get(0)).getLineEnd());}
		ArrayList nodeListStack = new ArrayList();
		nodeListStack.add(notExpression);
		return nodeListStack;
	}

}
