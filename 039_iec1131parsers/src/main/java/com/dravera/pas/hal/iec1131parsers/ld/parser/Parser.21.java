package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Each build method below turns the node lists supplied by currentNodes() into one new node and
 * returns it as the only element of a fresh list. The first currentNodes() call in each method
 * stands for the rightmost symbol of the rule: end positions come from it, and start positions
 * come from the last call.
 */
public class Parser
{

    /**
     * Builds NOT applied to an enumerated value written as a type reference followed by an
     * identifier. The call whose result is discarded still has to be made, so that the later calls
     * line up with their own symbols.
     */
    ArrayList buildNotEnumeratedValue()
    {
	// Callers read the single result at index 0, so exactly one node must be added.
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	ArrayList arrayList3 = currentNodes();
	// A ClassCastException here means the symbols arrived in an order this rule does not expect.
	PTypeReference val0_1 = (PTypeReference)arrayList2.get( 0 );
	TTkIdentifier val1_10 = (TTkIdentifier)arrayList0.get( 0 );
	AEnumeratedValueRef enumeratedValueRef4 = new AEnumeratedValueRef( val0_1, val1_10 );
	// The value reference spans from the type reference's start to the identifier's end, and each
	// wrapper copies that span outward.
	enumeratedValueRef4.setPos( val0_1.getPos() );
	enumeratedValueRef4.setLine( val0_1.getLine() );
	enumeratedValueRef4.setPosEnd( val1_10.getPosEnd() );
	enumeratedValueRef4.setLineEnd( val1_10.getLineEnd() );
	AEnumeratedValueRefExpression enumeratedValueRefExpression6 = new AEnumeratedValueRefExpression( enumeratedValueRef4 );
	enumeratedValueRefExpression6.setPos( enumeratedValueRef4.getPos() );
	enumeratedValueRefExpression6.setLine( enumeratedValueRef4.getLine() );
	enumeratedValueRefExpression6.setPosEnd( enumeratedValueRef4.getPosEnd() );
	enumeratedValueRefExpression6.setLineEnd( enumeratedValueRef4.getLineEnd() );
	PExpression pExpression5 = new ANotExpression( enumeratedValueRefExpression6 );
	pExpression5.setPos( enumeratedValueRefExpression6.getPos() );
	pExpression5.setLine( enumeratedValueRefExpression6.getLine() );
	pExpression5.setPosEnd( enumeratedValueRefExpression6.getPosEnd() );
	pExpression5.setLineEnd( enumeratedValueRefExpression6.getLineEnd() );
	// A leading symbol that is itself a list has no single position, so the span taken from the
	// inner node is kept. Otherwise the NOT starts at the leading symbol.
	if (!(arrayList3.get(0) instanceof LinkedList))
	    {
		pExpression5.setPos( ((TextNode)arrayList3.get( 0 )).getPos() );
		pExpression5.setLine( ((TextNode)arrayList3.get( 0 )).getLine() );
	    }

	// The end is widened the same way, up to the trailing symbol, unless that symbol is a list.
	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression5.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression5.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression5 );
	return arrayList;
    }


    /**
     * Builds NOT applied to a bare identifier, wrapped as a variable reference with no struct or
     * array parts, which is what the two null lists mean.
     */
    ArrayList buildNotIdentifierVariable()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	TTkIdentifier val0_2 = (TTkIdentifier)arrayList0.get( 0 );
	AVariableReference variableReference4 = new AVariableReference( val0_2, (LinkedList)null, (LinkedList)null );
	variableReference4.setPos( val0_2.getPos() );
	variableReference4.setLine( val0_2.getLine() );
	variableReference4.setPosEnd( val0_2.getPosEnd() );
	variableReference4.setLineEnd( val0_2.getLineEnd() );
	AVariableExpression variableExpression6 = new AVariableExpression( variableReference4 );
	variableExpression6.setPos( variableReference4.getPos() );
	variableExpression6.setLine( variableReference4.getLine() );
	variableExpression6.setPosEnd( variableReference4.getPosEnd() );
	variableExpression6.setLineEnd( variableReference4.getLineEnd() );
	PExpression pExpression5 = new ANotExpression( variableExpression6 );
	pExpression5.setPos( variableExpression6.getPos() );
	pExpression5.setLine( variableExpression6.getLine() );
	pExpression5.setPosEnd( variableExpression6.getPosEnd() );
	pExpression5.setLineEnd( variableExpression6.getLineEnd() );
	// The second call supplies the leading symbol, so the NOT's start is moved back to cover it.
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		pExpression5.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		pExpression5.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression5.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression5.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression5 );
	return arrayList;
    }


    /**
     * Builds NOT applied to a variable reference that was already built, so only an expression
     * wrapper is added around it.
     */
    ArrayList buildNotVariableReference()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	PVariableReference val0_2 = (PVariableReference)arrayList0.get( 0 );
	AVariableExpression variableExpression4 = new AVariableExpression( val0_2 );
	variableExpression4.setPos( val0_2.getPos() );
	variableExpression4.setLine( val0_2.getLine() );
	variableExpression4.setPosEnd( val0_2.getPosEnd() );
	variableExpression4.setLineEnd( val0_2.getLineEnd() );
	PExpression pExpression3 = new ANotExpression( variableExpression4 );
	pExpression3.setPos( variableExpression4.getPos() );
	pExpression3.setLine( variableExpression4.getLine() );
	pExpression3.setPosEnd( variableExpression4.getPosEnd() );
	pExpression3.setLineEnd( variableExpression4.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		pExpression3.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		pExpression3.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression3.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression3.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression3 );
	return arrayList;
    }


    /**
     * Builds NOT over an expression that has its own delimiters. The operand comes from the second
     * call, and the discarded third call keeps the fourth aligned with the leading symbol.
     */
    ArrayList buildNotExpression()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	currentNodes();
	ArrayList arrayList4 = currentNodes();
	// The first call is not the operand; it supplies only the end position at the bottom of this
	// method.
	PExpression val0_5 = (PExpression)arrayList2.get( 0 );
	PExpression pExpression3 = new ANotExpression( val0_5 );
	pExpression3.setPos( val0_5.getPos() );
	pExpression3.setLine( val0_5.getLine() );
	pExpression3.setPosEnd( val0_5.getPosEnd() );
	pExpression3.setLineEnd( val0_5.getLineEnd() );
	if (!(arrayList4.get(0) instanceof LinkedList))
	    {
		pExpression3.setPos( ((TextNode)arrayList4.get( 0 )).getPos() );
		pExpression3.setLine( ((TextNode)arrayList4.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression3.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression3.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression3 );
	return arrayList;
    }


    /**
     * Builds NOT applied to a function call. The identifier comes from the fourth call and the
     * argument list from the second. The first and fifth calls supply only the outer end and
     * start.
     */
    ArrayList buildNotFunctionCall()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	ArrayList arrayList2 = currentNodes();
	currentNodes();
	ArrayList arrayList4 = currentNodes();
	ArrayList arrayList5 = currentNodes();
	// This starts as null, so the first branch below always runs and the argument list is shared
	// by reference, not copied. Later changes to that list show up in this node.
	LinkedList linkedList9 = (LinkedList) null;
	TTkIdentifier val0_6 = (TTkIdentifier)arrayList4.get( 0 );
	AFunctionRef functionRef8 = new AFunctionRef( val0_6 );
	functionRef8.setPos( val0_6.getPos() );
	functionRef8.setLine( val0_6.getLine() );
	functionRef8.setPosEnd( val0_6.getPosEnd() );
	functionRef8.setLineEnd( val0_6.getLineEnd() );
	Object o = null;
	// This may be null when the call has no arguments. The function expression then gets a null
	// list.
	LinkedList val0_10 = (LinkedList)arrayList2.get( 0 );
	if (val0_10 != null)
	    {
		if (linkedList9 == null)
		    {
			linkedList9 = val0_10;
		    }
		else
		    {
			linkedList9.addAll( val0_10 );
		    }

	    }

	AFunctionExpression functionExpression7 = new AFunctionExpression( functionRef8, linkedList9 );
	functionExpression7.setPos( functionRef8.getPos() );
	functionExpression7.setLine( functionRef8.getLine() );
	// With no arguments there is no last argument to end at, so the end fields stay unset here.
	// They are then copied into the NOT, and only the trailing symbol can set them.
	if (linkedList9 != null && linkedList9.size() > 0)
	    {
		// For example, with arguments (a, b) the call's span ends where b ends.
		functionExpression7.setPosEnd( ((TextNode)linkedList9.get( linkedList9.size() - 1 )).getPosEnd() );
		functionExpression7.setLineEnd( ((TextNode)linkedList9.get( linkedList9.size() - 1 )).getLineEnd() );
	    }

	PExpression pExpression6 = new ANotExpression( (PExpression)functionExpression7 );
	pExpression6.setPos( functionExpression7.getPos() );
	pExpression6.setLine( functionExpression7.getLine() );
	pExpression6.setPosEnd( functionExpression7.getPosEnd() );
	pExpression6.setLineEnd( functionExpression7.getLineEnd() );
	if (!(arrayList5.get(0) instanceof LinkedList))
	    {
		pExpression6.setPos( ((TextNode)arrayList5.get( 0 )).getPos() );
		pExpression6.setLine( ((TextNode)arrayList5.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pExpression6.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pExpression6.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pExpression6 );
	return arrayList;
    }


    /**
     * Starts a parameter list holding one assignment. A null assignment gives a null list, not an
     * empty one, so readers must check for null.
     */
    ArrayList buildParamAssignmentList()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	LinkedList linkedList2 = (LinkedList) null;
	// The cast needs the symbol to be a parameter assignment or null, and any other type fails
	// here.
	PParamAssignment val0_3 = (PParamAssignment)arrayList0.get( 0 );
	if (val0_3 != null)
	    {
		if (linkedList2 == null)
		    {
			linkedList2 = new LinkedList();
		    }

		linkedList2.add( val0_3 );
	    }

	arrayList.add( linkedList2 );
	return arrayList;
    }


    /**
     * Extends a list with one more assignment. The left list comes from the third call and the new
     * item from the first, and the discarded middle call is the separator.
     */
    ArrayList appendParamAssignmentList()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	LinkedList linkedList4 = (LinkedList) null;
	Object o = null;
	// The existing list is reused and changed in place, so any node already holding it sees the
	// new element.
	LinkedList val0_6 = (LinkedList)arrayList2.get( 0 );
	PParamAssignment val1_7 = (PParamAssignment)arrayList0.get( 0 );
	if (val0_6 != null)
	    {
		if (linkedList4 == null)
		    {
			linkedList4 = val0_6;
		    }
		else
		    {
			linkedList4.addAll( val0_6 );
		    }

	    }

	// A null item is skipped. If both are null the result is null; if only the list is null, a new
	// one-element list is made.
	if (val1_7 != null)
	    {
		if (linkedList4 == null)
		    {
			linkedList4 = new LinkedList();
		    }

		linkedList4.add( val1_7 );
	    }

	arrayList.add( linkedList4 );
	return arrayList;
    }


    /**
     * The placeholder for an empty argument slot has a null expression and no position fields set,
     * so span code must not assume it has a position.
     */
    ArrayList buildEmptyParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	AExpressionParamAssignment expressionParamAssignment2 = new AExpressionParamAssignment( (PExpression)null );
	arrayList.add( expressionParamAssignment2 );
	return arrayList;
    }


    /**
     * Wraps an expression as a positional argument.
     */
    ArrayList buildExpressionParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	PExpression val0_2 = (PExpression)arrayList0.get( 0 );
	PParamAssignment pParamAssignment2 = new AExpressionParamAssignment( val0_2 );
	// Both checks below read the same symbol as this copy does, so the final span is that of the
	// expression either way. The overrides change nothing unless TextNode positions differ from
	// the ones copied here.
	pParamAssignment2.setPos( val0_2.getPos() );
	pParamAssignment2.setLine( val0_2.getLine() );
	pParamAssignment2.setPosEnd( val0_2.getPosEnd() );
	pParamAssignment2.setLineEnd( val0_2.getLineEnd() );
	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pParamAssignment2.setPos( ((TextNode)arrayList0.get( 0 )).getPos() );
		pParamAssignment2.setLine( ((TextNode)arrayList0.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		pParamAssignment2.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		pParamAssignment2.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( pParamAssignment2 );
	return arrayList;
    }


    /**
     * Builds name := expression. The parameter name comes from the third call, the expression from
     * the first, and the discarded middle call is the operator.
     */
    ArrayList buildInputParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	TTkIdentifier val0_3 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference4 = new AParamVariableReference( val0_3 );
	paramVariableReference4.setPos( val0_3.getPos() );
	paramVariableReference4.setLine( val0_3.getLine() );
	paramVariableReference4.setPosEnd( val0_3.getPosEnd() );
	paramVariableReference4.setLineEnd( val0_3.getLineEnd() );
	// A null here fails at getPosEnd below, so the expression must always be present.
	PExpression val1_5 = (PExpression)arrayList0.get( 0 );
	PParamAssignment inputParamAssignment6 = new AInputParamAssignment( paramVariableReference4, val1_5 );
	inputParamAssignment6.setPos( paramVariableReference4.getPos() );
	inputParamAssignment6.setLine( paramVariableReference4.getLine() );
	// The span runs from the parameter name's start to the expression's end.
	inputParamAssignment6.setPosEnd( val1_5.getPosEnd() );
	inputParamAssignment6.setLineEnd( val1_5.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		inputParamAssignment6.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		inputParamAssignment6.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		inputParamAssignment6.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		inputParamAssignment6.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( inputParamAssignment6 );
	return arrayList;
    }


    /**
     * Builds an output assignment whose target is a plain identifier. It is wrapped as a variable
     * reference with no struct or array parts, like the identifier case above.
     */
    ArrayList buildOutputParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	// The symbol order matches buildInputParamAssignment: target last, parameter name third.
	TTkIdentifier val0_3 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference4 = new AParamVariableReference( val0_3 );
	paramVariableReference4.setPos( val0_3.getPos() );
	paramVariableReference4.setLine( val0_3.getLine() );
	paramVariableReference4.setPosEnd( val0_3.getPosEnd() );
	paramVariableReference4.setLineEnd( val0_3.getLineEnd() );
	TTkIdentifier val1_5 = (TTkIdentifier)arrayList0.get( 0 );
	AVariableReference variableReference6 = new AVariableReference( val1_5, (LinkedList)null, (LinkedList)null );
	variableReference6.setPos( val1_5.getPos() );
	variableReference6.setLine( val1_5.getLine() );
	variableReference6.setPosEnd( val1_5.getPosEnd() );
	variableReference6.setLineEnd( val1_5.getLineEnd() );
	PParamAssignment outputParamAssignment7 = new AOutputParamAssignment( paramVariableReference4, variableReference6 );
	outputParamAssignment7.setPos( paramVariableReference4.getPos() );
	outputParamAssignment7.setLine( paramVariableReference4.getLine() );
	outputParamAssignment7.setPosEnd( variableReference6.getPosEnd() );
	outputParamAssignment7.setLineEnd( variableReference6.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		outputParamAssignment7.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		outputParamAssignment7.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		outputParamAssignment7.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		outputParamAssignment7.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( outputParamAssignment7 );
	return arrayList;
    }


    /**
     * Same as buildOutputParamAssignment, except the target is a variable reference that is
     * already built and is used as is.
     */
    ArrayList buildOutputParamAssignmentRef()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	TTkIdentifier val0_3 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference4 = new AParamVariableReference( val0_3 );
	paramVariableReference4.setPos( val0_3.getPos() );
	paramVariableReference4.setLine( val0_3.getLine() );
	paramVariableReference4.setPosEnd( val0_3.getPosEnd() );
	paramVariableReference4.setLineEnd( val0_3.getLineEnd() );
	PVariableReference val1_5 = (PVariableReference)arrayList0.get( 0 );
	PParamAssignment outputParamAssignment6 = new AOutputParamAssignment( paramVariableReference4, val1_5 );
	outputParamAssignment6.setPos( paramVariableReference4.getPos() );
	outputParamAssignment6.setLine( paramVariableReference4.getLine() );
	outputParamAssignment6.setPosEnd( val1_5.getPosEnd() );
	outputParamAssignment6.setLineEnd( val1_5.getLineEnd() );
	if (!(arrayList2.get(0) instanceof LinkedList))
	    {
		outputParamAssignment6.setPos( ((TextNode)arrayList2.get( 0 )).getPos() );
		outputParamAssignment6.setLine( ((TextNode)arrayList2.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		outputParamAssignment6.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		outputParamAssignment6.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( outputParamAssignment6 );
	return arrayList;
    }


    /**
     * Builds an inverted output assignment. It takes one more symbol than the plain form, and that
     * leading fourth symbol moves the start back to cover it.
     */
    ArrayList buildInvertedOutputParamAssignment()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	ArrayList arrayList4 = currentNodes();
	// The parameter name is the third symbol, not the leading one, so the node's start only
	// reaches the name if the fourth symbol is a list.
	TTkIdentifier val0_5 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference6 = new AParamVariableReference( val0_5 );
	paramVariableReference6.setPos( val0_5.getPos() );
	paramVariableReference6.setLine( val0_5.getLine() );
	paramVariableReference6.setPosEnd( val0_5.getPosEnd() );
	paramVariableReference6.setLineEnd( val0_5.getLineEnd() );
	TTkIdentifier val1_7 = (TTkIdentifier)arrayList0.get( 0 );
	AVariableReference variableReference8 = new AVariableReference( val1_7, (LinkedList)null, (LinkedList)null );
	variableReference8.setPos( val1_7.getPos() );
	variableReference8.setLine( val1_7.getLine() );
	variableReference8.setPosEnd( val1_7.getPosEnd() );
	variableReference8.setLineEnd( val1_7.getLineEnd() );
	PParamAssignment invertedOutputParamAssignment9 = new AInvertedOutputParamAssignment( paramVariableReference6, variableReference8 );
	invertedOutputParamAssignment9.setPos( paramVariableReference6.getPos() );
	invertedOutputParamAssignment9.setLine( paramVariableReference6.getLine() );
	invertedOutputParamAssignment9.setPosEnd( variableReference8.getPosEnd() );
	invertedOutputParamAssignment9.setLineEnd( variableReference8.getLineEnd() );
	if (!(arrayList4.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment9.setPos( ((TextNode)arrayList4.get( 0 )).getPos() );
		invertedOutputParamAssignment9.setLine( ((TextNode)arrayList4.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment9.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		invertedOutputParamAssignment9.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( invertedOutputParamAssignment9 );
	return arrayList;
    }


    /**
     * The inverted form with a target that is already built. The symbol order matches
     * buildInvertedOutputParamAssignment.
     */
    ArrayList buildInvertedOutputParamAssignmentRef()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	currentNodes();
	ArrayList arrayList2 = currentNodes();
	ArrayList arrayList4 = currentNodes();
	TTkIdentifier val0_5 = (TTkIdentifier)arrayList2.get( 0 );
	AParamVariableReference paramVariableReference6 = new AParamVariableReference( val0_5 );
	paramVariableReference6.setPos( val0_5.getPos() );
	paramVariableReference6.setLine( val0_5.getLine() );
	paramVariableReference6.setPosEnd( val0_5.getPosEnd() );
	paramVariableReference6.setLineEnd( val0_5.getLineEnd() );
	PVariableReference val1_7 = (PVariableReference)arrayList0.get( 0 );
	PParamAssignment invertedOutputParamAssignment8 = new AInvertedOutputParamAssignment( paramVariableReference6, val1_7 );
	invertedOutputParamAssignment8.setPos( paramVariableReference6.getPos() );
	invertedOutputParamAssignment8.setLine( paramVariableReference6.getLine() );
	invertedOutputParamAssignment8.setPosEnd( val1_7.getPosEnd() );
	invertedOutputParamAssignment8.setLineEnd( val1_7.getLineEnd() );
	if (!(arrayList4.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment8.setPos( ((TextNode)arrayList4.get( 0 )).getPos() );
		invertedOutputParamAssignment8.setLine( ((TextNode)arrayList4.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		invertedOutputParamAssignment8.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		invertedOutputParamAssignment8.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( invertedOutputParamAssignment8 );
	return arrayList;
    }


    /**
     * Builds a struct element reference from one identifier. The span is that token's own, so the
     * two overrides below reapply values that were already set.
     */
    ArrayList buildStructElemRef()
    {
	ArrayList arrayList = new ArrayList();
	ArrayList arrayList0 = currentNodes();
	TTkIdentifier val0_2 = (TTkIdentifier)arrayList0.get( 0 );
	PStructElemRef val1_3 = new AStructElemRef( val0_2 );
	val1_3.setPos( val0_2.getPos() );
	val1_3.setLine( val0_2.getLine() );
	val1_3.setPosEnd( val0_2.getPosEnd() );
	val1_3.setLineEnd( val0_2.getLineEnd() );
	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		val1_3.setPos( ((TextNode)arrayList0.get( 0 )).getPos() );
		val1_3.setLine( ((TextNode)arrayList0.get( 0 )).getLine() );
	    }

	if (!(arrayList0.get(0) instanceof LinkedList))
	    {
		val1_3.setPosEnd( ((TextNode)arrayList0.get( 0 )).getPosEnd() );
		val1_3.setLineEnd( ((TextNode)arrayList0.get( 0 )).getLineEnd() );
	    }

	arrayList.add( val1_3 );
	return arrayList;
    }
}
