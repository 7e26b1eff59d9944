package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.AQualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser  {

	/**
	 * Builds a constant operand from a qualified real literal token. The token is wrapped as
	 * pp-token, real literal, numeric constant and operand, and each layer copies the position of
	 * the layer inside it, so all four report the token's span.
	 */
	ArrayList makeQualRealOperand() {
		
	      ArrayList result = new ArrayList();
	
	      // qualified real literal token
	      ArrayList s = currentNodes();
	
	      // The first element must be a TTkRealQualifiedLiteral; any other node type throws
	      // ClassCastException here.
	      AQualRealPpToken t = new AQualRealPpToken((TTkRealQualifiedLiteral) s.get(0));
	      t.setPos(((TTkRealQualifiedLiteral) s.get(0)).getPos());
	      t.setLine(((TTkRealQualifiedLiteral) s.get(0)).getLine());
	      t.setPosEnd(((TTkRealQualifiedLiteral) s.get(0)).getPosEnd());
	      t.setLineEnd(((TTkRealQualifiedLiteral) s.get(0)).getLineEnd());
	
	      // Only the token slot is filled; a qualified literal carries no sign or other parts
	      // here.
	      ARealNumericLiteral r = new ARealNumericLiteral(t, null, null, null, null, null);
	
	      r.setPos(t.getPos());
	      r.setLine(t.getLine());
	      r.setPosEnd(t.getPosEnd());
	      r.setLineEnd(t.getLineEnd());
	
	      ANumericConstant n = new ANumericConstant(r);
	
	      n.setPos(r.getPos());
	      n.setLine(r.getLine());
	      n.setPosEnd(r.getPosEnd());
	      n.setLineEnd(r.getLineEnd());
	
	      POperand tt = new AConstantOperand(n);
	
	      ((AConstantOperand) tt).setPos(n.getPos());
	      ((AConstantOperand) tt).setLine(n.getLine());
	      ((AConstantOperand) tt).setPosEnd(n.getPosEnd());
	      ((AConstantOperand) tt).setLineEnd(n.getLineEnd());

	      // take the position from the source node unless it is a LinkedList
	      if (!(s.get(0) instanceof LinkedList)) tt.setPos(((TextNode) s.get(0)).getPos());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLine(((TextNode) s.get(0)).getLine());

	      if (!(s.get(0) instanceof LinkedList)) tt.setPosEnd(((TextNode) s.get(0)).getPosEnd());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLineEnd(((TextNode) s.get(0)).getLineEnd());

	      // Every make method returns a list with exactly one new node.
	      result.add(tt);

	      return result;
	}

	/**
	 * Builds a constant operand from an unqualified real literal token, wrapped the same way as in
	 * makeQualRealOperand.
	 */
	ArrayList makeRealOperand() {
		
	      ArrayList result = new ArrayList();
	
	      // unqualified real literal token
	      ArrayList s = currentNodes();
	
	      // The first element must be a TTkRealLiteral, otherwise this cast throws.
	      ANoqualRealPpToken t = new ANoqualRealPpToken((TTkRealLiteral) s.get(0));

	      t.setPos(((TTkRealLiteral) s.get(0)).getPos());
	      t.setLine(((TTkRealLiteral) s.get(0)).getLine());
	      t.setPosEnd(((TTkRealLiteral) s.get(0)).getPosEnd());
	      t.setLineEnd(((TTkRealLiteral) s.get(0)).getLineEnd());

	      ARealNumericLiteral r = new ARealNumericLiteral(t, null, null, null, null, null);
	
	      r.setPos(t.getPos());
	      r.setLine(t.getLine());
	      r.setPosEnd(t.getPosEnd());
	      r.setLineEnd(t.getLineEnd());
	
	      ANumericConstant n = new ANumericConstant(r);
	      n.setPos(r.getPos());
	      n.setLine(r.getLine());
	      n.setPosEnd(r.getPosEnd());
	      n.setLineEnd(r.getLineEnd());

	      POperand tt = new AConstantOperand(n);
	
	      ((AConstantOperand) tt).setPos(n.getPos());
	      ((AConstantOperand) tt).setLine(n.getLine());
	      ((AConstantOperand) tt).setPosEnd(n.getPosEnd());
	      ((AConstantOperand) tt).setLineEnd(n.getLineEnd());

	      // take the position from the source node unless it is a LinkedList
	      if (!(s.get(0) instanceof LinkedList)) tt.setPos(((TextNode) s.get(0)).getPos());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLine(((TextNode) s.get(0)).getLine());

	      if (!(s.get(0) instanceof LinkedList)) tt.setPosEnd(((TextNode) s.get(0)).getPosEnd());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLineEnd(((TextNode) s.get(0)).getLineEnd());

	      result.add(tt);

	      return result;
	}

	/**
	 * Builds an unqualified real operand whose start position and line come from a second node,
	 * while the end position and line come from the literal itself.
	 */
	ArrayList makeRealOperandWithSpan() {

	      // s:  the real literal, also used for the end position
	      // s1: the node used for the start position and line

	      ArrayList result = new ArrayList();

	      ArrayList s = currentNodes();       // literal / end
	      // Called after the literal's call, so this node must be the one the start of the span is
	      // taken from; swapping the two calls swaps the roles of literal and start node.
	      ArrayList s1 = currentNodes();      // start

	      ANoqualRealPpToken t = new ANoqualRealPpToken((TTkRealLiteral) s.get(0));

	      t.setPos(((TTkRealLiteral) s.get(0)).getPos());
	      t.setLine(((TTkRealLiteral) s.get(0)).getLine());
	      t.setPosEnd(((TTkRealLiteral) s.get(0)).getPosEnd());
	      t.setLineEnd(((TTkRealLiteral) s.get(0)).getLineEnd());

	      ARealNumericLiteral r = new ARealNumericLiteral(t, null, null, null, null, null);
	
	      r.setPos(t.getPos());
	      r.setLine(t.getLine());
	      r.setPosEnd(t.getPosEnd());
	      r.setLineEnd(t.getLineEnd());
	
	      ANumericConstant n = new ANumericConstant(r);
	      n.setPos(r.getPos());
	      n.setLine(r.getLine());
	      n.setPosEnd(r.getPosEnd());
	      n.setLineEnd(r.getLineEnd());
	
	      POperand tt = new AConstantOperand(n);
	
	      ((AConstantOperand) tt).setPos(n.getPos());
	      ((AConstantOperand) tt).setLine(n.getLine());
	      ((AConstantOperand) tt).setPosEnd(n.getPosEnd());
	      ((AConstantOperand) tt).setLineEnd(n.getLineEnd());

	      // take the position from the source nodes unless they are LinkedLists
	      if (!(s1.get(0) instanceof LinkedList)) tt.setPos(((TextNode) s1.get(0)).getPos());

	      if (!(s1.get(0) instanceof LinkedList)) tt.setLine(((TextNode) s1.get(0)).getLine());

	      if (!(s.get(0) instanceof LinkedList)) tt.setPosEnd(((TextNode) s.get(0)).getPosEnd());

	      if (!(s.get(0) instanceof LinkedList)) tt.setLineEnd(((TextNode) s.get(0)).getLineEnd());

	      result.add(tt);

	      return result;
	}

	/**
	 * Builds a real operand with a leading minus sign.
	 */
	ArrayList makeNegativeRealOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();
          // The first call must yield the real literal and the second the minus token, as the
          // casts below require; reversing the calls fails with a ClassCastException.
          ArrayList m = currentNodes();

          TTkRealLiteral r1 = (TTkRealLiteral) s.get(0);
          ANoqualRealPpToken r = new ANoqualRealPpToken(r1);

          r.setPos(r1.getPos());
          r.setLine(r1.getLine());
          r.setPosEnd(r1.getPosEnd());
          r.setLineEnd(r1.getLineEnd());

          TTkMinus m1 = (TTkMinus) m.get(0);
          // The minus token goes into the third constructor slot; the unsigned variants pass null
          // there.
          ARealNumericLiteral rl = new ARealNumericLiteral(r, null, m1, null, null, null);

          // These positions cover the literal only, not the minus sign; the widening to the sign
          // happens at the end of the method.
          rl.setPos(r.getPos());
          rl.setLine(r.getLine());
          rl.setPosEnd(r.getPosEnd());
          rl.setLineEnd(r.getLineEnd());

          ANumericConstant l = new ANumericConstant(rl);

          l.setPos(rl.getPos());
          l.setLine(rl.getLine());
          l.setPosEnd(rl.getPosEnd());
          l.setLineEnd(rl.getLineEnd());

          POperand o = new AConstantOperand(l);

          ((AConstantOperand) o).setPos(l.getPos());
          ((AConstantOperand) o).setLine(l.getLine());
          ((AConstantOperand) o).setPosEnd(l.getPosEnd());
          ((AConstantOperand) o).setLineEnd(l.getLineEnd());

          // start at the minus sign, end at the literal, unless these are LinkedLists
          if (!(m.get(0) instanceof LinkedList)) o.setPos(((TextNode) m.get(0)).getPos());

          if (!(m.get(0) instanceof LinkedList)) o.setLine(((TextNode) m.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;
    }

    /**
     * Builds a constant operand from a fixed-point qualified literal without a sign.
     */
    ArrayList makeFixedOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          TTkFixedQualifiedLiteral r1 = (TTkFixedQualifiedLiteral) s.get(0);
          // Only the token slot is set; the sign slot stays null.
          AFixedNumericLiteral r = new AFixedNumericLiteral(r1, null, null, null, null);

          r.setPos(r1.getPos());
          r.setLine(r1.getLine());
          r.setPosEnd(r1.getPosEnd());
          r.setLineEnd(r1.getLineEnd());

          ANumericConstant l = new ANumericConstant(r);
          l.setPos(r.getPos());
          l.setLine(r.getLine());
          l.setPosEnd(r.getPosEnd());
          l.setLineEnd(r.getLineEnd());

          POperand o = new AConstantOperand(l);
          ((AConstantOperand) o).setPos(l.getPos());
          ((AConstantOperand) o).setLine(l.getLine());
          ((AConstantOperand) o).setPosEnd(l.getPosEnd());
          ((AConstantOperand) o).setLineEnd(l.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds a fixed-point operand with a leading minus sign. Call order matches
     * makeNegativeRealOperand: literal first, then minus.
     */
    ArrayList makeNegativeFixedOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();
          ArrayList m = currentNodes();

          TTkFixedQualifiedLiteral r1 = (TTkFixedQualifiedLiteral) s.get(0);
          TTkMinus m1 = (TTkMinus) m.get(0);

          // The minus token goes into the third constructor slot, as in the unsigned variant where
          // it is null.
          AFixedNumericLiteral r = new AFixedNumericLiteral(r1, null, m1, null, null);

          r.setPos(r1.getPos());
          r.setLine(r1.getLine());
          r.setPosEnd(r1.getPosEnd());
          r.setLineEnd(r1.getLineEnd());

          ANumericConstant l = new ANumericConstant(r);

          l.setPos(r.getPos());
          l.setLine(r.getLine());
          l.setPosEnd(r.getPosEnd());
          l.setLineEnd(r.getLineEnd());

          POperand o = new AConstantOperand(l);

          ((AConstantOperand) o).setPos(l.getPos());
          ((AConstantOperand) o).setLine(l.getLine());
          ((AConstantOperand) o).setPosEnd(l.getPosEnd());
          ((AConstantOperand) o).setLineEnd(l.getLineEnd());

          // start at the minus sign, end at the literal, unless these are LinkedLists
          if (!(m.get(0) instanceof LinkedList)) o.setPos(((TextNode) m.get(0)).getPos());

          if (!(m.get(0) instanceof LinkedList)) o.setLine(((TextNode) m.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds a constant operand from a time literal. The literal node is used as is and only
     * wrapped in a time constant.
     */
    ArrayList makeTimeOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();


          PTimeLiteral tl = (PTimeLiteral) s.get(0);

          ATimeConstant tc = new ATimeConstant(tl);

          tc.setPos(tl.getPos());
          tc.setLine(tl.getLine());
          tc.setPosEnd(tl.getPosEnd());
          tc.setLineEnd(tl.getLineEnd());


          POperand o = new AConstantOperand(tc);

          ((AConstantOperand) o).setPos(tc.getPos());
          ((AConstantOperand) o).setLine(tc.getLine());
          ((AConstantOperand) o).setPosEnd(tc.getPosEnd());
          ((AConstantOperand) o).setLineEnd(tc.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds an enumerated value operand from an identifier, a separator and a type reference. The
     * three calls must stay in this order even though the separator's result is discarded;
     * dropping that call would make the type reference read the separator's node.
     */
    ArrayList makeEnumOperand() {
          ArrayList result = new ArrayList();
          ArrayList s1 = currentNodes();

          // separator, not used
          currentNodes();

          // Type-Ref
          ArrayList t = currentNodes();

          // extract enum value and type reference
          PTypeReference tt = (PTypeReference) t.get(0);
          // The identifier is the value; the type reference names the enumeration it belongs to.
          TTkIdentifier i = (TTkIdentifier) s1.get(0);

          AEnumeratedValueRef e = new AEnumeratedValueRef(tt, i);

          // The span starts at the type reference and ends at the identifier, so it covers the
          // whole qualified value.
          e.setPos(tt.getPos());
          e.setLine(tt.getLine());
          e.setPosEnd(i.getPosEnd());
          e.setLineEnd(i.getLineEnd());

          POperand o = new AEnumOperand(e);
          ((AEnumOperand) o).setPos(e.getPos());
          ((AEnumOperand) o).setLine(e.getLine());
          ((AEnumOperand) o).setPosEnd(e.getPosEnd());
          ((AEnumOperand) o).setLineEnd(e.getLineEnd());

          // start at the type reference, end at the identifier, unless these are LinkedLists
          if (!(t.get(0) instanceof LinkedList)) o.setPos(((TextNode) t.get(0)).getPos());

          if (!(t.get(0) instanceof LinkedList)) o.setLine(((TextNode) t.get(0)).getLine());

          if (!(s1.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s1.get(0)).getPosEnd());

          if (!(s1.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s1.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Builds a variable operand from a bare identifier; the reference has no further parts, so the
     * remaining slots are null.
     */
    ArrayList makeIdentifierOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          TTkIdentifier i = (TTkIdentifier) s.get(0);

          AVariableReference v = new AVariableReference(i, null, null);

          v.setPos(i.getPos());
          v.setLine(i.getLine());
          v.setPosEnd(i.getPosEnd());
          v.setLineEnd(i.getLineEnd());

          POperand o = new AVariableOperand(v);

          ((AVariableOperand) o).setPos(v.getPos());
          ((AVariableOperand) o).setLine(v.getLine());
          ((AVariableOperand) o).setPosEnd(v.getPosEnd());
          ((AVariableOperand) o).setLineEnd(v.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

	/**
	 * Wraps an already built variable reference as an operand without creating a new reference.
	 */
	ArrayList makeVariableRefOperand() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          PVariableReference v = (PVariableReference) s.get(0);

          POperand o = new AVariableOperand(v);

          ((AVariableOperand) o).setPos(v.getPos());
          ((AVariableOperand) o).setLine(v.getLine());
          ((AVariableOperand) o).setPosEnd(v.getPosEnd());
          ((AVariableOperand) o).setLineEnd(v.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) o.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) o.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) o.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) o.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(o);

          return result;

    }

    /**
     * Wraps a boolean literal token in a literal node; unlike the other methods this returns a
     * literal, not an operand.
     */
    ArrayList makeBoolLiteral() {
          ArrayList result = new ArrayList();

          ArrayList s = currentNodes();

          TTkBooleanLiteralValue b = (TTkBooleanLiteralValue) s.get(0);

          PBoolLiteral l = new ABoolLiteral(b);

          ((ABoolLiteral) l).setPos(b.getPos());
          ((ABoolLiteral) l).setLine(b.getLine());
          ((ABoolLiteral) l).setPosEnd(b.getPosEnd());
          ((ABoolLiteral) l).setLineEnd(b.getLineEnd());

          // take the position from the source node unless it is a LinkedList
          if (!(s.get(0) instanceof LinkedList)) l.setPos(((TextNode) s.get(0)).getPos());

          if (!(s.get(0) instanceof LinkedList)) l.setLine(((TextNode) s.get(0)).getLine());

          if (!(s.get(0) instanceof LinkedList)) l.setPosEnd(((TextNode) s.get(0)).getPosEnd());

          if (!(s.get(0) instanceof LinkedList)) l.setLineEnd(((TextNode) s.get(0)).getLineEnd());

          result.add(l);

          return result;

    }

    /**
     * Builds a TRUE literal node. The node itself holds no token, so its position comes only from
     * the source node; when that node is a LinkedList the position stays unset.
     */
    ArrayList makeTrueLiteral() {
          ArrayList result = new ArrayList();
          ArrayList k = currentNodes();

          PBoolLiteral l = new ATvalueBoolLiteral();

          // take the position from the source node unless it is a LinkedList
          if (!(k.get(0) instanceof LinkedList)) l.setPos(((TextNode) k.get(0)).getPos());

          if (!(k.get(0) instanceof LinkedList)) l.setLine(((TextNode) k.get(0)).getLine());

          if (!(k.get(0) instanceof LinkedList)) l.setPosEnd(((TextNode) k.get(0)).getPosEnd());

          if (!(k.get(0) instanceof LinkedList)) l.setLineEnd(((TextNode) k.get(0)).getLineEnd());

          result.add(l);

          return result;

    }

    /**
     * Builds a FALSE literal node. As with makeTrueLiteral, the position is set only when the
     * source node is not a LinkedList.
     */
    ArrayList makeFalseLiteral() {
          ArrayList result = new ArrayList();
          ArrayList k = currentNodes();

          PBoolLiteral l = new AFvalueBoolLiteral();

          // take the position from the source node unless it is a LinkedList
          if (!(k.get(0) instanceof LinkedList)) l.setPos(((TextNode) k.get(0)).getPos());

          if (!(k.get(0) instanceof LinkedList)) l.setLine(((TextNode) k.get(0)).getLine());

          if (!(k.get(0) instanceof LinkedList)) l.setPosEnd(((TextNode) k.get(0)).getPosEnd());

          if (!(k.get(0) instanceof LinkedList)) l.setLineEnd(((TextNode) k.get(0)).getLineEnd());

          result.add(l);

          return result;
		
	}
}
