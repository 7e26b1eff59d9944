package com.dravera.pas.hal.iec1131parsers.ld.parser;
import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateAndTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkDateLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TTkTimeOfDayLiteral;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

/** Parser that checks iec1131ld code syntax                                 **/

public class Parser{

	/**
	 * Wraps a single duration token in an AST node; the second constructor argument is left null.
	 * The span is copied twice from the same token, first through the typed cast and then through
	 * TextNode, with the same result.
	 */
	ArrayList reduceDurationLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ADurationTimeLiteral(((TTkTimeLiteral)pList0.get(0)),null
					);
		((ADurationTimeLiteral) pVisitElement).setPos(((TTkTimeLiteral)pList0.get(0)).getPos());
		((ADurationTimeLiteral) pVisitElement).setLine(((TTkTimeLiteral)pList0.get(0)).getLine());
		((ADurationTimeLiteral) pVisitElement).setPosEnd(((TTkTimeLiteral)pList0.get(0)).getPosEnd());
		((ADurationTimeLiteral) pVisitElement).setLineEnd(((TTkTimeLiteral)pList0.get(0)).getLineEnd());
		// A LinkedList on the stack carries no position, so span copying is skipped for it. The
		// same guard appears in every reduce and pass method.
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Wraps a single time-of-day token; the span is taken from that token.
	 */
	ArrayList reduceTimeOfDayLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ATimeOfDayTimeLiteral(((TTkTimeOfDayLiteral)pList0.get(0)),null
					);
		((ATimeOfDayTimeLiteral) pVisitElement).setPos(((TTkTimeOfDayLiteral)pList0.get(0)).getPos());
		((ATimeOfDayTimeLiteral) pVisitElement).setLine(((TTkTimeOfDayLiteral)pList0.get(0)).getLine());
		((ATimeOfDayTimeLiteral) pVisitElement).setPosEnd(((TTkTimeOfDayLiteral)pList0.get(0)).getPosEnd());
		((ATimeOfDayTimeLiteral) pVisitElement).setLineEnd(((TTkTimeOfDayLiteral)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Wraps a single date token; the span is taken from that token.
	 */
	ArrayList reduceDateLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ADateTimeLiteral(((TTkDateLiteral)pList0.get(0)),null
					);
		((ADateTimeLiteral) pVisitElement).setPos(((TTkDateLiteral)pList0.get(0)).getPos());
		((ADateTimeLiteral) pVisitElement).setLine(((TTkDateLiteral)pList0.get(0)).getLine());
		((ADateTimeLiteral) pVisitElement).setPosEnd(((TTkDateLiteral)pList0.get(0)).getPosEnd());
		((ADateTimeLiteral) pVisitElement).setLineEnd(((TTkDateLiteral)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Wraps a single date-and-time token; both of the optional constructor arguments are left
	 * null.
	 */
	ArrayList reduceDateAndTimeLiteral()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTimeLiteral pVisitElement = 	new ADateAndTimeTimeLiteral(((TTkDateAndTimeLiteral)pList0.get(0)),null,null
					);
		((ADateAndTimeTimeLiteral) pVisitElement).setPos(((TTkDateAndTimeLiteral)pList0.get(0)).getPos());
		((ADateAndTimeTimeLiteral) pVisitElement).setLine(((TTkDateAndTimeLiteral)pList0.get(0)).getLine());
		((ADateAndTimeTimeLiteral) pVisitElement).setPosEnd(((TTkDateAndTimeLiteral)pList0.get(0)).getPosEnd());
		((ADateAndTimeTimeLiteral) pVisitElement).setLineEnd(((TTkDateAndTimeLiteral)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Builds a type reference from one identifier token and gives it that token's span.
	 */
	ArrayList reduceTypeReference()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PTypeReference pVisitElement = 	new ATypeReference(((TTkIdentifier)pList0.get(0))
					);
		((ATypeReference) pVisitElement).setPos(((TTkIdentifier)pList0.get(0)).getPos());
		((ATypeReference) pVisitElement).setLine(((TTkIdentifier)pList0.get(0)).getLine());
		((ATypeReference) pVisitElement).setPosEnd(((TTkIdentifier)pList0.get(0)).getPosEnd());
		((ATypeReference) pVisitElement).setLineEnd(((TTkIdentifier)pList0.get(0)).getLineEnd());
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through rule: the child node moves up one level unchanged, and its span is reassigned
	 * from itself, so nothing changes.
	 */
	ArrayList passVariableReference()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PVariableReference pVisitElement;
		// The cast fails with ClassCastException if the popped value is not a PVariableReference;
		// a null value would fail at the setPos call below.
		pVisitElement = ((PVariableReference)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList passVariableReferenceItem()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PVariableReference pVisitElement;
		pVisitElement = ((PVariableReference)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceArrayVariableReference()
	{
		ArrayList pParseList= new ArrayList();
		// The subscripts are on top of the stack, so they are popped first into pList1; the
		// identifier is popped after them into pList0.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new AArrayVariableReference(	new AVariableReference(((TTkIdentifier)pList0.get(0)),null,null
											),((PSubscripts)pList1.get(0))
					);
		((AArrayVariableReference) pVisitElement).setPos((((TTkIdentifier)pList0.get(0))).getPos());
		((AArrayVariableReference) pVisitElement).setLine((((TTkIdentifier)pList0.get(0))).getLine());
		((AArrayVariableReference) pVisitElement).setPosEnd(((PSubscripts)pList1.get(0)).getPosEnd());
		((AArrayVariableReference) pVisitElement).setLineEnd(((PSubscripts)pList1.get(0)).getLineEnd());
		// For a token base this resets the start to the same identifier span as above. The end
		// comes from the subscripts node that pList1 holds.
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		// This pass is skipped only when pList1 holds a LinkedList. Otherwise pList1 is cast to
		// TextNode, so a PSubscripts value must also be a TextNode.
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceArrayVariableReferenceFromRef()
	{
		ArrayList pParseList= new ArrayList();
		// Same pop order as reduceArrayVariableReference, but the base in pList0 is already a
		// variable reference, so subscripts can follow a member or another subscript.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new AArrayVariableReference(((PVariableReference)pList0.get(0)),((PSubscripts)pList1.get(0))
					);
		((AArrayVariableReference) pVisitElement).setPos((((PVariableReference)pList0.get(0))).getPos());
		((AArrayVariableReference) pVisitElement).setLine((((PVariableReference)pList0.get(0))).getLine());
		((AArrayVariableReference) pVisitElement).setPosEnd(((PSubscripts)pList1.get(0)).getPosEnd());
		((AArrayVariableReference) pVisitElement).setLineEnd(((PSubscripts)pList1.get(0)).getLineEnd());
		// This cast requires PVariableReference results to be TextNode instances; if one is not, a
		// ClassCastException is thrown here.
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pops three frames: pList0 is the closing token, pList1 the element list, pList3 the opening
	 * token. The last value popped is the first symbol of the rule, so pList3 gives the start span
	 * and pList0 the end span.
	 */
	ArrayList reduceSubscripts()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		ArrayList pList1=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		LinkedList pLinkedList=null;
		LinkedList tempLinkedList=null;
		// tempLinkedList is always null at this point, so the list from pList1 is used as it
		// stands, or stays null when pList1 holds null.
		pLinkedList = (LinkedList)pList1.get(0);
		if (pLinkedList != null)
		{
			if (tempLinkedList == null)
			tempLinkedList = pLinkedList;
			else
			tempLinkedList.addAll(pLinkedList);
		}
		PSubscripts pVisitElement = new ASubscripts
			(
			tempLinkedList
			);
		// First sets the span from the first and last subscript. An empty or null list leaves the
		// span unset until the bracket tokens below are applied.
		if (tempLinkedList != null && tempLinkedList.size()>0)
		{
			((ASubscripts) pVisitElement).setPos(((TextNode)tempLinkedList.get(0)).getPos());
			((ASubscripts) pVisitElement).setLine(((TextNode)tempLinkedList.get(0)).getLine());
		}
		if (tempLinkedList != null && tempLinkedList.size()>0)
		{
			((ASubscripts) pVisitElement).setPosEnd(((TextNode)tempLinkedList.get(tempLinkedList.size()-1)).getPosEnd());
			((ASubscripts) pVisitElement).setLineEnd(((TextNode)tempLinkedList.get(tempLinkedList.size()-1)).getLineEnd());
		}
		// The bracket tokens then overwrite that span, so the final range covers the brackets as
		// well as the subscripts.
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Parser for expressionList
	 */
	ArrayList reduceExpressionList()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		LinkedList pLinkedList=null;
		// A null expression gives a null list and not an empty one, so consumers must check for
		// null.
		PExpression pTempNode=(PExpression)pList0.get(0);;
		if (pTempNode != null)
		{
			if (pLinkedList == null)
			pLinkedList = new LinkedList();
			pLinkedList.add(pTempNode);
		}
		LinkedList pTempList =pLinkedList;
		// This method also pushes a LinkedList; the one-element list is the seed that
		// reducePrependExpression grows.
		pParseList.add(pTempList);
		return pParseList;
	}
	/**
	 * Parser for PrependExpression
	 */
	ArrayList reducePrependExpression()
	{
		ArrayList pParseList= new ArrayList();
		// Pops in reverse rule order: pList1 is the trailing list, pList0 the separator (read
		// nowhere below), pList3 the leading expression. Swapping these calls would prepend the
		// wrong element.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		LinkedList pLinkedList=null;
		LinkedList tempLinkedList=null;
		PExpression pTempNode=(PExpression)pList3.get(0);;
		if (pTempNode != null)
		{
			if (pLinkedList == null)
			pLinkedList = new LinkedList();
			pLinkedList.add(pTempNode);
		}
		LinkedList pLinkedList4=null;
		// Appends the existing tail after the new head, so the list keeps source order. If
		// pLinkedList is null here, the tail list object is reused without copying.
		pLinkedList4 = (LinkedList)pList1.get(0);
		if (pLinkedList4 != null)
		{
			if (pLinkedList == null)
			pLinkedList = pLinkedList4;
			else
			pLinkedList.addAll(pLinkedList4);
		}
		// Pushes a bare LinkedList and not an AST node. Callers test instanceof LinkedList to skip
		// span copying for such values.
		pParseList.add(pLinkedList);
		return pParseList;
	}
	ArrayList reduceSubVariableReference()
	{
		ArrayList pParseList= new ArrayList();
		// Pops in reverse rule order: pList1 is the member reference, pList0 the separator token
		// (never read), pList3 the base identifier.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new ASubVariableReference(	new AVariableReference(((TTkIdentifier)pList3.get(0)),null,null
											),(PStructElemRef)pList1.get(0),null
					);
		((ASubVariableReference) pVisitElement).setPos((((TTkIdentifier)pList3.get(0))).getPos());
		((ASubVariableReference) pVisitElement).setLine((((TTkIdentifier)pList3.get(0))).getLine());
		((ASubVariableReference) pVisitElement).setPosEnd((((TTkIdentifier)pList3.get(0))).getPosEnd());
		((ASubVariableReference) pVisitElement).setLineEnd((((TTkIdentifier)pList3.get(0))).getLineEnd());
		// The end was first taken from the base identifier; the check below on pList1 moves it to
		// the end of the member reference.
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceSubVariableReferenceFromRef()
	{
		ArrayList pParseList= new ArrayList();
		// Same pop order as reduceSubVariableReference, but pList3 already holds a built variable
		// reference, so member access can chain, for example a.b.c.
		ArrayList pList1=this.currentNodes();
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PVariableReference pVisitElement = 	new ASubVariableReference(((PVariableReference)pList3.get(0)),(PStructElemRef)pList1.get(0),null
					);
		((ASubVariableReference) pVisitElement).setPos((((PVariableReference)pList3.get(0))).getPos());
		((ASubVariableReference) pVisitElement).setLine((((PVariableReference)pList3.get(0))).getLine());
		((ASubVariableReference) pVisitElement).setPosEnd((((PVariableReference)pList3.get(0))).getPosEnd());
		((ASubVariableReference) pVisitElement).setLineEnd((((PVariableReference)pList3.get(0))).getLineEnd());
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		// The end first taken from the base reference is replaced here by the end of the member,
		// so the node spans base through member.
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through for an expression; the node is returned as it is, with no copy.
	 */
	ArrayList passExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Same as passExpression, for another grammar alternative that yields an expression.
	 */
	ArrayList passExpressionAlt()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceOrExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList1=this.currentNodes();
		// Only the operator sits in pList0, and it is never read; the first popped value is the
		// right operand (pList1) and the last is the left operand (pList3).
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PExpression pVisitElement = 	new AOrExpression(((PExpression)pList3.get(0)),((PExpression)pList1.get(0))
					);
		((AOrExpression) pVisitElement).setPos(((PExpression)pList3.get(0)).getPos());
		((AOrExpression) pVisitElement).setLine(((PExpression)pList3.get(0)).getLine());
		((AOrExpression) pVisitElement).setPosEnd(((PExpression)pList1.get(0)).getPosEnd());
		((AOrExpression) pVisitElement).setLineEnd(((PExpression)pList1.get(0)).getLineEnd());
		// Operator nodes span from the start of the left operand to the end of the right operand,
		// for example positions 3..17 for "a OR b" when a starts at 3 and b ends at 17.
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through at the operand level of the OR/XOR chain.
	 */
	ArrayList passExpressionItem()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceXorExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList1=this.currentNodes();
		// Like reduceOrExpression: pList1 is the right operand, pList0 the operator token (never
		// read), pList3 the left operand.
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PExpression pVisitElement = 	new AXorExpression(((PExpression)pList3.get(0)),((PExpression)pList1.get(0))
					);
		((AXorExpression) pVisitElement).setPos(((PExpression)pList3.get(0)).getPos());
		((AXorExpression) pVisitElement).setLine(((PExpression)pList3.get(0)).getLine());
		((AXorExpression) pVisitElement).setPosEnd(((PExpression)pList1.get(0)).getPosEnd());
		((AXorExpression) pVisitElement).setLineEnd(((PExpression)pList1.get(0)).getLineEnd());
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	/**
	 * Pass-through at the operand level of the AND chain.
	 */
	ArrayList passExpressionTerm()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList0=this.currentNodes();
		//transfer Node to next level
		PExpression pVisitElement;
		pVisitElement = ((PExpression)pList0.get(0));
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList0.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList0.get(0)).getLine());
		}
		if( !( pList0.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList0.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList0.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}
	ArrayList reduceAndExpression()
	{
		ArrayList pParseList= new ArrayList();
		ArrayList pList1=this.currentNodes();
		// Like reduceOrExpression: pList1 is the right operand, pList0 the operator token (never
		// read), pList3 the left operand.
		ArrayList pList0=this.currentNodes();
		ArrayList pList3=this.currentNodes();
		//build AST pVisitElement
		PExpression pVisitElement = 	new AAndExpression(((PExpression)pList3.get(0)),((PExpression)pList1.get(0))
					);
		((AAndExpression) pVisitElement).setPos(((PExpression)pList3.get(0)).getPos());
		((AAndExpression) pVisitElement).setLine(((PExpression)pList3.get(0)).getLine());
		((AAndExpression) pVisitElement).setPosEnd(((PExpression)pList1.get(0)).getPosEnd());
		((AAndExpression) pVisitElement).setLineEnd(((PExpression)pList1.get(0)).getLineEnd());
		if( !( pList3.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPos(((TextNode)pList3.get(0)).getPos());
			pVisitElement.setLine(((TextNode)pList3.get(0)).getLine());
		}
		if( !( pList1.get(0) instanceof LinkedList ) )
		{
			pVisitElement.setPosEnd(((TextNode)pList1.get(0)).getPosEnd());
			pVisitElement.setLineEnd(((TextNode)pList1.get(0)).getLineEnd());
		}
		pParseList.add(pVisitElement);
		return pParseList;
	}

}
