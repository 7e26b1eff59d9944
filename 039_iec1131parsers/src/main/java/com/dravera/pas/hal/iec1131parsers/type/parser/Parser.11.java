package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.TTkBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedBinaryInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedSignedInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Reductions that build struct element initialisers for integer and numeric literal values.
@SuppressWarnings("all")
public class Parser
{

	// Pops the integer, two further nodes and the element reference.
	ArrayList buildIntegerStructElemInitSkipped()
	{
		// The result holds exactly one node, the new initialiser, which the caller takes in place
		// of the four popped nodes.
		ArrayList result = new ArrayList();
		// The first call yields the integer and the fourth the element reference, as the casts
		// below require; reordering the calls makes a cast fail with ClassCastException.
		ArrayList nodes1 = topNodes();
		// These two results are dropped, but both calls must stay so that all four nodes of the
		// rule leave the stack.
		topNodes();
		topNodes();
		ArrayList nodes4 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes4.get(0);
		TTkInteger tTTkInteger = ( TTkInteger ) nodes1.get(0);
		// The plain integer goes in the fourth slot; the slots that other rules use for a
		// qualified token and a minus sign stay null.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( null, null, null, tTTkInteger );
		tASignedNumericLiteral.setPos( tTTkInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkInteger.getLineEnd());
		// The constant copies the literal's span, so the literal's positions must be set first or
		// the constant would copy stale values.
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		// The middle slot stays null. The initialiser runs from the start of the reference to the
		// end of the constant: a reference at line 4 column 10 and an integer ending at line 4
		// column 18 give 4:10 to 4:18.
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		// Start positions are read only from an entry that is not a LinkedList; for a list entry
		// the values set above stay in place.
		if( !(nodes4.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes4.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes4.get(0)).getLine());
		}
		// The end position comes from the integer token under the same LinkedList rule.
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, a dropped node, a minus sign and an integer into one
	 * initialiser with a negative literal.
	 */
	ArrayList buildNegativeIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		// Pops come back last symbol first: integer, minus, dropped node, element reference.
		ArrayList nodes1 = topNodes();
		ArrayList nodes2 = topNodes();
		// This result is unused, but the pop keeps the stack in step with the four-symbol rule.
		topNodes();
		ArrayList nodes4 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes4.get(0);
		TTkMinus tTTkMinus = ( TTkMinus ) nodes2.get(0);
		TTkInteger tTTkInteger = ( TTkInteger ) nodes1.get(0);
		// The minus token fills the second slot and the integer the fourth; the qualified-token
		// slot stays null.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( null, tTTkMinus, null, tTTkInteger );
		// Only the integer token's positions are copied, so the literal's span starts at the
		// digits and the minus sign lies before it. The initialiser still covers the minus because
		// its span starts at the element reference.
		tASignedNumericLiteral.setPos( tTTkInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes4.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes4.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes4.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a plain integer; only three nodes are
	 * popped here, against four in the form above.
	 */
	ArrayList buildIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		// The middle node is dropped, but the call must stay so the reference is the next pop.
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkInteger tTTkInteger = ( TTkInteger ) nodes1.get(0);
		// Same slot layout as the four-node integer form: only the fourth slot is filled.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( null, null, null, tTTkInteger );
		tASignedNumericLiteral.setPos( tTTkInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified signed integer token.
	 */
	ArrayList buildQualifiedSignedIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedSignedInteger tTTkQualifiedSignedInteger = ( TTkQualifiedSignedInteger ) nodes1.get(0);
		// The qualified token takes the first slot, so no separate minus or plain integer is
		// attached.
		ASignedNumericLiteral tASignedNumericLiteral = new ASignedNumericLiteral( tTTkQualifiedSignedInteger, null, null, null );
		// The literal spans the whole qualified token, including any sign or qualifier it holds.
		tASignedNumericLiteral.setPos( tTTkQualifiedSignedInteger.getPos());
		tASignedNumericLiteral.setLine(tTTkQualifiedSignedInteger.getLine());
		tASignedNumericLiteral.setPosEnd( tTTkQualifiedSignedInteger.getPosEnd());
		tASignedNumericLiteral.setLineEnd( tTTkQualifiedSignedInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tASignedNumericLiteral );
		tANumericConstant.setPos( tASignedNumericLiteral.getPos());
		tANumericConstant.setLine( tASignedNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tASignedNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tASignedNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a binary integer token.
	 */
	ArrayList buildBinaryIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkBinaryInteger tTTkBinaryInteger = ( TTkBinaryInteger ) nodes1.get(0);
		// The binary token takes the third slot; the first slot, used for the qualified form,
		// stays null.
		ABinaryNumericLiteral tABinaryNumericLiteral = new ABinaryNumericLiteral( null, null, tTTkBinaryInteger );
		tABinaryNumericLiteral.setPos( tTTkBinaryInteger.getPos());
		tABinaryNumericLiteral.setLine(tTTkBinaryInteger.getLine());
		tABinaryNumericLiteral.setPosEnd( tTTkBinaryInteger.getPosEnd());
		tABinaryNumericLiteral.setLineEnd( tTTkBinaryInteger.getLineEnd());
		// Binary, octal and hex literals all end up wrapped in the same ANumericConstant, so the
		// initialiser shape is the same for every base.
		ANumericConstant tANumericConstant = new ANumericConstant( tABinaryNumericLiteral );
		tANumericConstant.setPos( tABinaryNumericLiteral.getPos());
		tANumericConstant.setLine( tABinaryNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tABinaryNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tABinaryNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified binary integer token.
	 */
	ArrayList buildQualifiedBinaryIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedBinaryInteger tTTkQualifiedBinaryInteger = ( TTkQualifiedBinaryInteger ) nodes1.get(0);
		// The qualified token takes the first slot and the plain binary slot stays null, the
		// reverse of the unqualified rule.
		ABinaryNumericLiteral tABinaryNumericLiteral = new ABinaryNumericLiteral( tTTkQualifiedBinaryInteger, null, null );
		tABinaryNumericLiteral.setPos( tTTkQualifiedBinaryInteger.getPos());
		tABinaryNumericLiteral.setLine(tTTkQualifiedBinaryInteger.getLine());
		tABinaryNumericLiteral.setPosEnd( tTTkQualifiedBinaryInteger.getPosEnd());
		tABinaryNumericLiteral.setLineEnd( tTTkQualifiedBinaryInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tABinaryNumericLiteral );
		tANumericConstant.setPos( tABinaryNumericLiteral.getPos());
		tANumericConstant.setLine( tABinaryNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tABinaryNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tABinaryNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and an octal integer token.
	 */
	ArrayList buildOctalIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkOctalInteger tTTkOctalInteger = ( TTkOctalInteger ) nodes1.get(0);
		// The octal token takes the third slot; the qualified slot stays null.
		AOctalNumericLiteral tAOctalNumericLiteral = new AOctalNumericLiteral( null, null, tTTkOctalInteger );
		tAOctalNumericLiteral.setPos( tTTkOctalInteger.getPos());
		tAOctalNumericLiteral.setLine(tTTkOctalInteger.getLine());
		tAOctalNumericLiteral.setPosEnd( tTTkOctalInteger.getPosEnd());
		tAOctalNumericLiteral.setLineEnd( tTTkOctalInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAOctalNumericLiteral );
		tANumericConstant.setPos( tAOctalNumericLiteral.getPos());
		tANumericConstant.setLine( tAOctalNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAOctalNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAOctalNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified octal integer token.
	 */
	ArrayList buildQualifiedOctalIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedOctalInteger tTTkQualifiedOctalInteger = ( TTkQualifiedOctalInteger ) nodes1.get(0);
		// The qualified token takes the first slot and the plain octal slot stays null.
		AOctalNumericLiteral tAOctalNumericLiteral = new AOctalNumericLiteral( tTTkQualifiedOctalInteger, null, null );
		tAOctalNumericLiteral.setPos( tTTkQualifiedOctalInteger.getPos());
		tAOctalNumericLiteral.setLine(tTTkQualifiedOctalInteger.getLine());
		tAOctalNumericLiteral.setPosEnd( tTTkQualifiedOctalInteger.getPosEnd());
		tAOctalNumericLiteral.setLineEnd( tTTkQualifiedOctalInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAOctalNumericLiteral );
		tANumericConstant.setPos( tAOctalNumericLiteral.getPos());
		tANumericConstant.setLine( tAOctalNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAOctalNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAOctalNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a hex integer token.
	 */
	ArrayList buildHexIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkHexInteger tTTkHexInteger = ( TTkHexInteger ) nodes1.get(0);
		// The hex token takes the third slot; the qualified slot stays null.
		AHexNumericLiteral tAHexNumericLiteral = new AHexNumericLiteral( null, null, tTTkHexInteger );
		tAHexNumericLiteral.setPos( tTTkHexInteger.getPos());
		tAHexNumericLiteral.setLine(tTTkHexInteger.getLine());
		tAHexNumericLiteral.setPosEnd( tTTkHexInteger.getPosEnd());
		tAHexNumericLiteral.setLineEnd( tTTkHexInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAHexNumericLiteral );
		tANumericConstant.setPos( tAHexNumericLiteral.getPos());
		tANumericConstant.setLine( tAHexNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAHexNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAHexNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
	
	/**
	 * Reduces an element reference, one dropped node and a qualified hex integer token.
	 */
	ArrayList buildQualifiedHexIntegerStructElemInit()
	{
		ArrayList result = new ArrayList();
		ArrayList nodes1 = topNodes();
		topNodes();
		ArrayList nodes3 = topNodes();
		PStructElemRef tPStructElemRef = ( PStructElemRef ) nodes3.get(0);
		TTkQualifiedHexInteger tTTkQualifiedHexInteger = ( TTkQualifiedHexInteger ) nodes1.get(0);
		// The qualified token takes the first slot and the plain hex slot stays null.
		AHexNumericLiteral tAHexNumericLiteral = new AHexNumericLiteral( tTTkQualifiedHexInteger, null, null );
		tAHexNumericLiteral.setPos( tTTkQualifiedHexInteger.getPos());
		tAHexNumericLiteral.setLine(tTTkQualifiedHexInteger.getLine());
		tAHexNumericLiteral.setPosEnd( tTTkQualifiedHexInteger.getPosEnd());
		tAHexNumericLiteral.setLineEnd( tTTkQualifiedHexInteger.getLineEnd());
		ANumericConstant tANumericConstant = new ANumericConstant( tAHexNumericLiteral );
		tANumericConstant.setPos( tAHexNumericLiteral.getPos());
		tANumericConstant.setLine( tAHexNumericLiteral.getLine());
		tANumericConstant.setPosEnd( tAHexNumericLiteral.getPosEnd());
		tANumericConstant.setLineEnd( tAHexNumericLiteral.getLineEnd());
		PStructElemInit tPStructElemInit = new ALiteralStructElemInit( tPStructElemRef, null, tANumericConstant );
		tPStructElemInit.setPos( tPStructElemRef.getPos());
		tPStructElemInit.setLine( tPStructElemRef.getLine());
		tPStructElemInit.setPosEnd( tANumericConstant.getPosEnd());
		tPStructElemInit.setLineEnd( tANumericConstant.getLineEnd());
		// As in every rule here, the start position comes from the first popped-last entry and the
		// end position from the first popped entry, each only when that entry is not a LinkedList.
		if( !(nodes3.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPos( ((TextNode) nodes3.get(0)).getPos());
			tPStructElemInit.setLine( ((TextNode) nodes3.get(0)).getLine());
		}
		if( !(nodes1.get(0) instanceof LinkedList) )
		{
			tPStructElemInit.setPosEnd( ((TextNode) nodes1.get(0)).getPosEnd());
			tPStructElemInit.setLineEnd( ((TextNode) nodes1.get(0)).getLineEnd());
		}
		result.add(tPStructElemInit);
		return result;
	}
	
}
