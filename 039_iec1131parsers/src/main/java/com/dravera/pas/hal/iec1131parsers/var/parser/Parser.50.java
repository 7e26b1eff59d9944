package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedHexInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkQualifiedOctalInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Builds array-initializer element nodes from parser stack entries. Each build method takes a
 * fixed number of entries, wraps the literal token in its node chain, and returns the finished
 * element in a one-element list.
 */
public class Parser {

	/**
	 * Builds an element whose value is a qualified octal integer. The other build methods follow
	 * the same steps and differ only in the token type, the node chain and how many entries they
	 * take.
	 */
	ArrayList buildOctalArrayElem()
	{
		ArrayList l1 = new ArrayList();
		// The order of these calls decides what each list holds: first the trailing list, then the
		// literal, then one ignored entry, then the leading integer. Reordering them would make
		// the casts below fail.
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		// The result is thrown away, but the call still has to happen so that the next call yields
		// the integer list.
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		// Each list must hold at least one item, or get(0) throws IndexOutOfBoundsException. A
		// token of another type throws ClassCastException.
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkQualifiedOctalInteger tk1 = (TTkQualifiedOctalInteger)dec.get(0);
		// The octal token takes the first constructor slot and the other slots stay null.
		AOctalNumericLiteral n = new AOctalNumericLiteral(tk1,null,null);
		n.setPos(tk1.getPos());
		n.setLine(tk1.getLine());
		n.setPosEnd(tk1.getPosEnd());
		n.setLineEnd(tk1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		// Each wrapper copies its child's span so that positions on the outer node still point
		// into the source text.
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		// The element spans from the start of the leading integer to the end of the constant.
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		// A trailing TextNode moves the element's end to that node's end. A LinkedList in that
		// slot leaves the end at the constant.
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		// A one-element list holding only the new node is returned.
		l1.add(t2);
		return l1;
	}
	ArrayList buildHexArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkHexInteger tk1 = (TTkHexInteger)dec.get(0);
		// The unqualified hex token takes the last constructor slot. In buildQualifiedHexArrayElem
		// the qualified token takes the first.
		AHexNumericLiteral n = new AHexNumericLiteral(null,null,tk1);
		n.setPos(tk1.getPos());
		n.setLine(tk1.getLine());
		n.setPosEnd(tk1.getPosEnd());
		n.setLineEnd(tk1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}
	ArrayList buildQualifiedHexArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkQualifiedHexInteger tk1 = (TTkQualifiedHexInteger)dec.get(0);
		// The qualified hex token takes the first slot of the same node type used for plain hex.
		AHexNumericLiteral n = new AHexNumericLiteral(tk1,null,null);
		n.setPos(tk1.getPos());
		n.setLine(tk1.getLine());
		n.setPosEnd(tk1.getPosEnd());
		n.setLineEnd(tk1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}
	ArrayList buildQualifiedRealArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkRealQualifiedLiteral tk1 = (TTkRealQualifiedLiteral)dec.get(0);
		// A real literal needs two wrappers: a pp-token node for the qualified form, then
		// ARealNumericLiteral around it.
		AQualRealPpToken n1 = new AQualRealPpToken(tk1);
		n1.setPos(tk1.getPos());
		n1.setLine(tk1.getLine());
		n1.setPosEnd(tk1.getPosEnd());
		n1.setLineEnd(tk1.getLineEnd());
		ARealNumericLiteral n = new ARealNumericLiteral(n1,null,null,null,null,null);
		n.setPos(n1.getPos());
		n.setLine(n1.getLine());
		n.setPosEnd(n1.getPosEnd());
		n.setLineEnd(n1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}
	ArrayList buildRealArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkRealLiteral tk1 = (TTkRealLiteral)dec.get(0);
		// An unqualified real goes into ANoqualRealPpToken rather than AQualRealPpToken, and then
		// into the same ARealNumericLiteral.
		ANoqualRealPpToken n1 = new ANoqualRealPpToken(tk1);
		n1.setPos(tk1.getPos());
		n1.setLine(tk1.getLine());
		n1.setPosEnd(tk1.getPosEnd());
		n1.setLineEnd(tk1.getLineEnd());
		ARealNumericLiteral n = new ARealNumericLiteral(n1,null,null,null,null,null);
		n.setPos(n1.getPos());
		n.setLine(n1.getLine());
		n.setPosEnd(n1.getPosEnd());
		n.setLineEnd(n1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}
	ArrayList buildRepeatedRealArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		// This variant ignores two entries between the literal and the integer. With one fewer
		// call, the integer cast would read the wrong list.
		currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkRealLiteral tk1 = (TTkRealLiteral)dec.get(0);
		ANoqualRealPpToken n1 = new ANoqualRealPpToken(tk1);
		n1.setPos(tk1.getPos());
		n1.setLine(tk1.getLine());
		n1.setPosEnd(tk1.getPosEnd());
		n1.setLineEnd(tk1.getLineEnd());
		ARealNumericLiteral n = new ARealNumericLiteral(n1,null,null,null,null,null);
		n.setPos(n1.getPos());
		n.setLine(n1.getLine());
		n.setPosEnd(n1.getPosEnd());
		n.setLineEnd(n1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}
	ArrayList buildNegativeRealArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		// In the negative variants, the third entry is the sign list rather than an ignored one,
		// and its first item must be a TTkMinus.
		ArrayList tksign = (ArrayList)currentStack();	
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkRealLiteral tk1 = (TTkRealLiteral)dec.get(0);
		ANoqualRealPpToken n1 = new ANoqualRealPpToken(tk1);
		n1.setPos(tk1.getPos());
		n1.setLine(tk1.getLine());
		n1.setPosEnd(tk1.getPosEnd());
		n1.setLineEnd(tk1.getLineEnd());
		TTkMinus t11 = (TTkMinus)tksign.get(0);
		// The minus goes in the third slot. The literal's span is still copied from the number
		// alone, so the minus token does not widen it.
		ARealNumericLiteral n = new ARealNumericLiteral(n1,null,t11,null,null,null);
		n.setPos(n1.getPos());
		n.setLine(n1.getLine());
		n.setPosEnd(n1.getPosEnd());
		n.setLineEnd(n1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}
	ArrayList buildFixedArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkFixedQualifiedLiteral tk1 = (TTkFixedQualifiedLiteral)dec.get(0);
		AFixedNumericLiteral n = new AFixedNumericLiteral(tk1,null,null,null,null);
		n.setPos(tk1.getPos());
		n.setLine(tk1.getLine());
		n.setPosEnd(tk1.getPosEnd());
		n.setLineEnd(tk1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}

	ArrayList buildNegativeFixedArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList dec = (ArrayList)currentStack();
		ArrayList tksign = (ArrayList)currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		TTkFixedQualifiedLiteral tk1 = (TTkFixedQualifiedLiteral)dec.get(0);
		TTkMinus m = (TTkMinus)tksign.get(0);
		// The minus goes in the third slot of the fixed literal, with the rest left null. The span
		// again comes from the fixed token only.
		AFixedNumericLiteral n = new AFixedNumericLiteral(tk1,null,m,null,null);
		n.setPos(tk1.getPos());
		n.setLine(tk1.getLine());
		n.setPosEnd(tk1.getPosEnd());
		n.setLineEnd(tk1.getLineEnd());
		ANumericConstant t3 = new ANumericConstant(n);
		t3.setPos(n.getPos());
		t3.setLine(n.getLine());
		t3.setPosEnd(n.getPosEnd());
		t3.setLineEnd(n.getLineEnd());
		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}
	ArrayList buildTimeArrayElem()
	{

		ArrayList l1 = new ArrayList();
		ArrayList nlist = (ArrayList)currentStack();
		ArrayList ctex = (ArrayList)currentStack();
		currentStack();
		ArrayList tkint = (ArrayList)currentStack();	
		TTkInteger t1 = (TTkInteger)tkint.get(0);
		// Here the second entry already holds a built time-literal node rather than a raw token.
		PTimeLiteral tk1 = (PTimeLiteral)ctex.get(0);
		// Time values get no ANumericConstant layer: the ATimeConstant goes straight into the
		// element.
		ATimeConstant t3 = new ATimeConstant(tk1);
		t3.setPos(tk1.getPos());
		t3.setLine(tk1.getLine());
		t3.setPosEnd(tk1.getPosEnd());
		t3.setLineEnd(tk1.getLineEnd());

		PArrayInitElemValue t2 = new AConstantArrayInitElemValue(t1,t3);
		t2.setPos(t1.getPos());
		t2.setLine(t1.getLine());
		t2.setPosEnd(t3.getPosEnd());
		t2.setLineEnd(t3.getLineEnd());
		if(!(tkint.get(0) instanceof LinkedList))
		{
			t2.setPos(((TextNode)tkint.get(0)).getPos());
			t2.setLine( ((TextNode)tkint.get(0)).getLine());
		}
		if(!(nlist.get(0) instanceof LinkedList))
		{

			t2.setPosEnd(((TextNode)nlist.get(0)).getPosEnd());
			t2.setLineEnd(((TextNode)nlist.get(0)).getLineEnd());
		}
		l1.add(t2);
		return l1;
	}

}
