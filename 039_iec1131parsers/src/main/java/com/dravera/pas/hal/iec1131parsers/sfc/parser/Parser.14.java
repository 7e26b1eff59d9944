package com.dravera.pas.hal.iec1131parsers.sfc.parser;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFixedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.ANoqualRealPpToken;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATimeConstant;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkFixedQualifiedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;
import com.dravera.pas.hal.iec1131parsers.node.TTkRealLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

public class Parser
{
  /**
   * Builds a negated real literal. The minus token goes into the literal node, and the whole
   * literal is then wrapped in a unary negate expression. The result is a one-element list holding
   * that expression.
   */
  ArrayList negatedRealExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Each currentValues() call yields the next value, so the order of these three calls
		    // decides which list holds which symbol. Reordering them makes the casts below fail or
		    // swaps positions.
		    ArrayList _t_tim = (ArrayList)currentValues();
		    ArrayList _t_op  = (ArrayList)currentValues();
		    ArrayList _t_int = (ArrayList)currentValues();
			
						// Only element 0 of each list is read. An empty list throws here, before
						// any node is built.
						TTkRealLiteral _dporigin_tim        = (TTkRealLiteral) _t_tim.get(0);
						// Every wrapper level copies the start and end position and line of the
						// node it wraps, so each level reports the same source span as the
						// literal.
						ANoqualRealPpToken t_real = new ANoqualRealPpToken(_dporigin_tim);
						t_real.setPos(_dporigin_tim.getPos());
						t_real.setLine(_dporigin_tim.getLine());
						t_real.setPosEnd(_dporigin_tim.getPosEnd());
						t_real.setLineEnd(_dporigin_tim.getLineEnd());
						TTkMinus t_op = (TTkMinus)_t_op.get(0);
						// The minus token is stored in the literal itself, not only implied by the
						// outer negate node.
						ARealNumericLiteral t_num = new ARealNumericLiteral(t_real, null, t_op, null, null, null);
						t_num.setPos(t_real.getPos());
						t_num.setLine(t_real.getLine());
						t_num.setPosEnd(t_real.getPosEnd());
						t_num.setLineEnd(t_real.getLineEnd());
						ANumericConstant t_const = new ANumericConstant(t_num);
						t_const.setPos(t_num.getPos());
						t_const.setLine(t_num.getLine());
						t_const.setPosEnd(t_num.getPosEnd());
						t_const.setLineEnd(t_num.getLineEnd());
						AConstantExpression t_cons = new AConstantExpression(t_const);
						t_cons.setPos(t_const.getPos());
						t_cons.setLine(t_const.getLine());
						t_cons.setPosEnd(t_const.getPosEnd());
						t_cons.setLineEnd(t_const.getLineEnd());
						// The negate node first takes the literal's span. The checks below may
						// then widen it to cover the surrounding tokens.
						com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
						((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
						((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
						((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
						((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
						// A LinkedList entry is not cast to TextNode and has no position to read,
						// so the start stays at the literal's start. Otherwise the span starts at
						// this leading value.
						if (!(_t_int.get(0) instanceof LinkedList))
						{
							returnValue.setPos(((TextNode)_t_int.get(0)).getPos());
							returnValue.setLine(((TextNode)_t_int.get(0)).getLine());
						}
						// The end comes from the real literal token. It is the same span already
						// copied, but it is reapplied in case the token differs from the wrapped
						// node.
						if (!(_t_tim.get(0) instanceof LinkedList))
						{
							returnValue.setPosEnd(((TextNode)_t_tim.get(0)).getPosEnd());
							returnValue.setLineEnd(((TextNode)_t_tim.get(0)).getLineEnd());
						}
					        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated fixed qualified literal with no sign inside the literal. Compare
   * negatedSignedFixedExpression, which also stores a minus token.
   */
  ArrayList negatedFixedExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // The order of these calls fixes which list gets the literal and which gets the
		    // leading value used for the start position.
		    ArrayList _t_fixedqualliteral = (ArrayList)currentValues();
		    ArrayList _t_expr             = (ArrayList)currentValues();
			
					TTkFixedQualifiedLiteral _dporigin_fixedqualliteral = (TTkFixedQualifiedLiteral) _t_fixedqualliteral.get(0);
					AFixedNumericLiteral t_fixedlit = new AFixedNumericLiteral(_dporigin_fixedqualliteral,null,null,null,null);
					t_fixedlit.setPos(_dporigin_fixedqualliteral.getPos());
					t_fixedlit.setLine(_dporigin_fixedqualliteral.getLine());
					t_fixedlit.setPosEnd(_dporigin_fixedqualliteral.getPosEnd());
					t_fixedlit.setLineEnd(_dporigin_fixedqualliteral.getLineEnd());
					ANumericConstant t_const = new ANumericConstant(t_fixedlit);
					t_const.setPos(t_fixedlit.getPos());
					t_const.setLine(t_fixedlit.getLine());
					t_const.setPosEnd(t_fixedlit.getPosEnd());
					t_const.setLineEnd(t_fixedlit.getLineEnd());
					AConstantExpression t_cons = new AConstantExpression(t_const);
					t_cons.setPos(t_const.getPos());
					t_cons.setLine(t_const.getLine());
					t_cons.setPosEnd(t_const.getPosEnd());
					t_cons.setLineEnd(t_const.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					// The start position is widened to the leading value only when it is a single
					// node, not a LinkedList.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
			
					// The end is taken from the literal token whenever it is a node.
					if (!(_t_fixedqualliteral.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_fixedqualliteral.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_fixedqualliteral.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Like negatedFixedExpression, but the minus token is passed to the literal in its sign slot, so
   * the literal carries its own sign and is also wrapped in a negate expression.
   */
  ArrayList negatedSignedFixedExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Three values are read in this order: literal, minus token, leading value. Changing
		    // the order breaks the TTkMinus cast.
		    ArrayList _t_fixedqualliteral = (ArrayList)currentValues();
		    ArrayList _t_op               = (ArrayList)currentValues();
		    ArrayList _t_expr             = (ArrayList)currentValues();
			
					TTkFixedQualifiedLiteral _dporigin_fixedqualliteral = (TTkFixedQualifiedLiteral) _t_fixedqualliteral.get(0);
					TTkMinus _dporigin_op = (TTkMinus) _t_op.get(0);
					AFixedNumericLiteral t_fixedlit = new AFixedNumericLiteral(_dporigin_fixedqualliteral,null,_dporigin_op,null,null);
					t_fixedlit.setPos(_dporigin_fixedqualliteral.getPos());
					t_fixedlit.setLine(_dporigin_fixedqualliteral.getLine());
					t_fixedlit.setPosEnd(_dporigin_fixedqualliteral.getPosEnd());
					t_fixedlit.setLineEnd(_dporigin_fixedqualliteral.getLineEnd());
					ANumericConstant t_const = new ANumericConstant(t_fixedlit);
					t_const.setPos(t_fixedlit.getPos());
					t_const.setLine(t_fixedlit.getLine());
					t_const.setPosEnd(t_fixedlit.getPosEnd());
					t_const.setLineEnd(t_fixedlit.getLineEnd());
					AConstantExpression t_cons = new AConstantExpression(t_const);
					t_cons.setPos(t_const.getPos());
					t_cons.setLine(t_const.getLine());
					t_cons.setPosEnd(t_const.getPosEnd());
					t_cons.setLineEnd(t_const.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					// The span starts at the leading value when it is a node. Otherwise it starts
					// at the literal.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_fixedqualliteral.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_fixedqualliteral.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_fixedqualliteral.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated time constant from an already parsed time literal node.
   */
  ArrayList negatedTimeExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_tim  = (ArrayList)currentValues();
		    ArrayList _t_expr = (ArrayList)currentValues();
			
					PTimeLiteral _dporigin_tim        = (PTimeLiteral) _t_tim.get(0);
					ATimeConstant t_const = new ATimeConstant(_dporigin_tim);
					t_const.setPos(_dporigin_tim.getPos());
					t_const.setLine(_dporigin_tim.getLine());
					t_const.setPosEnd(_dporigin_tim.getPosEnd());
					t_const.setLineEnd(_dporigin_tim.getLineEnd());
					AConstantExpression t_cons = new AConstantExpression(t_const);
					t_cons.setPos(t_const.getPos());
					t_cons.setLine(t_const.getLine());
					t_cons.setPosEnd(t_const.getPosEnd());
					t_cons.setLineEnd(t_const.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					// Same span rule as the other negations: start from the leading value, end at
					// the time literal.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_tim.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_tim.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_tim.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated enumerated value reference of the form type, colon, value. The colon is read
   * only to keep the call order and is not stored.
   */
  ArrayList negatedEnumeratedValueExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Four values are read here. The colon list has to be consumed even though it is
		    // unused, or the type and leading value lists would be shifted.
		    ArrayList _t_enumvalue = (ArrayList)currentValues();
		    ArrayList _t_colon     = (ArrayList)currentValues();
		    ArrayList _t_enumtype  = (ArrayList)currentValues();
		    ArrayList _t_expr      = (ArrayList)currentValues();
			
					PTypeReference _dporigin_enumtype  = (PTypeReference) _t_enumtype.get(0);
					TTkIdentifier _dporigin_enumvalue  = (TTkIdentifier)_t_enumvalue.get(0);
					AEnumeratedValueRef t_enumref      = new AEnumeratedValueRef(_dporigin_enumtype,_dporigin_enumvalue);
					// The reference spans from the start of the type to the end of the value, so
					// it covers the colon between them.
					t_enumref.setPos(_dporigin_enumtype.getPos());
					t_enumref.setLine(_dporigin_enumtype.getLine());
					t_enumref.setPosEnd(_dporigin_enumvalue.getPosEnd());
					t_enumref.setLineEnd(_dporigin_enumvalue.getLineEnd());
					AEnumeratedValueRefExpression t_enumreref = new  AEnumeratedValueRefExpression(t_enumref);
					t_enumreref.setPos(t_enumref.getPos());
					t_enumreref.setLine(t_enumref.getLine());
					t_enumreref.setPosEnd(t_enumref.getPosEnd());
					t_enumreref.setLineEnd(t_enumref.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_enumreref);
					((AUnaryNegateExpression)returnValue).setPos(t_enumreref.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_enumreref.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_enumreref.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_enumreref.getLineEnd());
					// Start widens to the leading value, end stays at the enumerated value token.
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_enumvalue.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_enumvalue.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_enumvalue.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a negated simple variable from a bare identifier. The reference is created with no
   * further parts.
   */
  ArrayList negatedIdentifierVariableExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_simplevar = (ArrayList)currentValues();
		    ArrayList _t_expr = (ArrayList)currentValues();
			
					// The identifier must be a TTkIdentifier. Any other node type fails the cast.
					TTkIdentifier _dporigin_simplevar = (TTkIdentifier)_t_simplevar.get(0);
					AVariableReference t_var = new AVariableReference(_dporigin_simplevar,null,null);
					t_var.setPos(_dporigin_simplevar.getPos());
					t_var.setLine(_dporigin_simplevar.getLine());
					t_var.setPosEnd(_dporigin_simplevar.getPosEnd());
					t_var.setLineEnd(_dporigin_simplevar.getLineEnd());
					AVariableExpression t_cons = new AVariableExpression(t_var);
					t_cons.setPos(t_var.getPos());
					t_cons.setLine(t_var.getLine());
					t_cons.setPosEnd(t_var.getPosEnd());
					t_cons.setLineEnd(t_var.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_simplevar.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_simplevar.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_simplevar.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Like negatedIdentifierVariableExpression, but it takes an already built variable reference, so
   * there is one less wrapper level.
   */
  ArrayList negatedVariableReferenceExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_var  = (ArrayList)currentValues();
		    ArrayList _t_expr = (ArrayList)currentValues();
			
					PVariableReference _dporigin_var = (PVariableReference)_t_var.get(0);
					AVariableExpression t_cons = new AVariableExpression(_dporigin_var);
					t_cons.setPos(_dporigin_var.getPos());
					t_cons.setLine(_dporigin_var.getLine());
					t_cons.setPosEnd(_dporigin_var.getPosEnd());
					t_cons.setLineEnd(_dporigin_var.getLineEnd());
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_cons);
					((AUnaryNegateExpression)returnValue).setPos(t_cons.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_cons.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_cons.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_cons.getLineEnd());
					if (!(_t_expr.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_expr.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_expr.get(0)).getLine());
					}
					if (!(_t_var.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_var.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_var.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Negates a parenthesised expression. The span runs from the leading token through the right
   * parenthesis, not just the inner expression.
   */
  ArrayList negatedExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // Read right to left: right parenthesis, expression, left parenthesis, leading token.
		    // The left parenthesis is read only to keep the order.
		    ArrayList _t_rparent = (ArrayList)currentValues();
		    ArrayList _t_expr    = (ArrayList)currentValues();
		    ArrayList _t_lparent = (ArrayList)currentValues();
		    ArrayList _t_not     = (ArrayList)currentValues();
			
					PExpression _dporigin_expr = (PExpression)_t_expr.get(0);
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(_dporigin_expr);
					((AUnaryNegateExpression)returnValue).setPos(_dporigin_expr.getPos());
					((AUnaryNegateExpression)returnValue).setLine(_dporigin_expr.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(_dporigin_expr.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(_dporigin_expr.getLineEnd());
					// Without these two checks the span would cover only the inner expression and
					// leave out the parentheses and the leading token.
					if (!(_t_not.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_not.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_not.get(0)).getLine());
					}
					if (!(_t_rparent.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_rparent.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_rparent.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Negates a function call: leading token, identifier, left parenthesis, arguments, right
   * parenthesis. The argument value must be a LinkedList or null.
   */
  ArrayList negatedFunctionCallExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    ArrayList _t_rparent  = (ArrayList)currentValues();
		    ArrayList _t_expr     = (ArrayList)currentValues();
		    ArrayList _t_lparent  = (ArrayList)currentValues();
		    ArrayList _t_id       = (ArrayList)currentValues();
		    ArrayList _t_not      = (ArrayList)currentValues();
			
						// The argument list starts as null, so the list read below is used as it
						// is rather than copied.
						LinkedList _dptargs = null;
						TTkIdentifier _dporigin_id         = (TTkIdentifier)_t_id.get(0);
						AFunctionRef t_fref   = new AFunctionRef(_dporigin_id);
						t_fref.setPos(_dporigin_id.getPos());
						t_fref.setLine(_dporigin_id.getLine());
						t_fref.setPosEnd(_dporigin_id.getPosEnd());
						t_fref.setLineEnd(_dporigin_id.getLineEnd());
						Object _dptresult = null;
						// This cast fails if the argument value is a single node instead of a
						// list.
						LinkedList _dptexpr = (LinkedList)_t_expr.get(0);
						if (_dptexpr != null)
						{
							if (_dptargs == null)
							{
								_dptargs = _dptexpr;
							}
							else
							{
								_dptargs.addAll(_dptexpr);
							}
						}
		            AFunctionExpression t_funcexpr 
					= new AFunctionExpression(t_fref,_dptargs);
					// The function expression starts at the identifier. Its end is set only when
					// there is at least one argument. With no arguments, the end stays at whatever
					// the node holds by default.
					t_funcexpr.setPos(t_fref.getPos());
					t_funcexpr.setLine(t_fref.getLine());
					if (_dptargs != null && _dptargs.size() > 0)
					{
						// Every argument is assumed to be a TextNode. The end comes from the last
						// argument, not from the right parenthesis.
						t_funcexpr.setPosEnd((((TextNode)_dptargs.get(_dptargs.size() - 1)).getPosEnd()));
						t_funcexpr.setLineEnd((((TextNode)_dptargs.get(_dptargs.size() - 1)).getLineEnd()));
					}
					com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new AUnaryNegateExpression(t_funcexpr);
					((AUnaryNegateExpression)returnValue).setPos(t_funcexpr.getPos());
					((AUnaryNegateExpression)returnValue).setLine(t_funcexpr.getLine());
					((AUnaryNegateExpression)returnValue).setPosEnd(t_funcexpr.getPosEnd());
					((AUnaryNegateExpression)returnValue).setLineEnd(t_funcexpr.getLineEnd());
					if (!(_t_not.get(0) instanceof LinkedList))
					{
						returnValue.setPos(((TextNode)_t_not.get(0)).getPos());
						returnValue.setLine(((TextNode)_t_not.get(0)).getLine());
					}
					// The outer negate node ends at the right parenthesis. This covers the
					// no-argument case, where the inner function expression has no end set.
					if (!(_t_rparent.get(0) instanceof LinkedList))
					{
						returnValue.setPosEnd(((TextNode)_t_rparent.get(0)).getPosEnd());
						returnValue.setLineEnd(((TextNode)_t_rparent.get(0)).getLineEnd());
					}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

  /**
   * Builds a boolean NOT around a boolean constant. Unlike the other methods here, the wrapper is
   * an ANotExpression rather than a unary negate.
   */
  ArrayList notBooleanConstantExpression()
  {
	   ArrayList rcvalue = new ArrayList();

		    // The boolean literal comes first and the leading token second. Swapping the calls
		    // breaks the PBoolLiteral cast.
		    ArrayList _t_boolc = (ArrayList)currentValues();
		    ArrayList _t_not   = (ArrayList)currentValues();
			
						PBoolLiteral _dporigin_boolc        = (PBoolLiteral) _t_boolc.get(0);
						ABooleanConstant t_const = new ABooleanConstant(_dporigin_boolc);
						t_const.setPos(_dporigin_boolc.getPos());
						t_const.setLine(_dporigin_boolc.getLine());
						t_const.setPosEnd(_dporigin_boolc.getPosEnd());
						t_const.setLineEnd(_dporigin_boolc.getLineEnd());
						AConstantExpression t_cons = new AConstantExpression(t_const);
						t_cons.setPos(t_const.getPos());
						t_cons.setLine(t_const.getLine());
						t_cons.setPosEnd(t_const.getPosEnd());
						t_cons.setLineEnd(t_const.getLineEnd());
						com.dravera.pas.hal.iec1131parsers.node.PExpression returnValue = new ANotExpression(t_cons);
						((ANotExpression)returnValue).setPos(t_cons.getPos());
						((ANotExpression)returnValue).setLine(t_cons.getLine());
						((ANotExpression)returnValue).setPosEnd(t_cons.getPosEnd());
						((ANotExpression)returnValue).setLineEnd(t_cons.getLineEnd());
						// The span starts at the leading token when it is a node and ends at the
						// boolean literal.
						if (!(_t_not.get(0) instanceof LinkedList))
						{
							returnValue.setPos(((TextNode)_t_not.get(0)).getPos());
							returnValue.setLine(((TextNode)_t_not.get(0)).getLine());
						}
						if (!(_t_boolc.get(0) instanceof LinkedList))
						{
							returnValue.setPosEnd(((TextNode)_t_boolc.get(0)).getPosEnd());
							returnValue.setLineEnd(((TextNode)_t_boolc.get(0)).getLineEnd());
						}
			        rcvalue.add(returnValue);
   
		    return rcvalue;	 
  }

}
