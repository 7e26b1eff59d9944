package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Parser builds typed ASafe*Variable and PVariables nodes from currentStack() results and returns
 * each in a one-element list. Raw ArrayList, LinkedList and List types are used throughout, hence
 * the rawtypes suppression.
 */
@SuppressWarnings({ "rawtypes" })
public class Parser 
{

	// Builds an ASafeUintVariable whose token list comes from the fourth currentStack() result.
	// Its span is taken from that list, and its end is overridden when the first result holds a
	// single TextNode.
	ArrayList createUintVariable2()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			// Only the first and fourth currentStack() results are used. The first supplies the
			// end position and the fourth supplies the token list and start. The second and third
			// results are dropped.
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				// pop3.get(0) must be a LinkedList or null; any other element makes this cast
				// throw ClassCastException. A null leaves new4 null.
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						// new4 becomes the very list held in pop3, not a copy, so the stack entry
						// and the new node share one LinkedList.
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			// Only the token list is set here. new2 is never assigned, so the fourth argument is
			// always null, as are the four literal nulls.
			Object new0 = new ASafeUintVariable(new4, null, null, new2, null, null);
			// The size check keeps get(0) from throwing on an empty list. An empty or null list
			// leaves the start unset at this step.
			if(new4 != null && new4.size() > 0)
			{
				((ASafeUintVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeUintVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			// The end comes from the last token, so a three-token list takes its end from index 2.
			if(new4 != null && new4.size() > 0)
			{
				((ASafeUintVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeUintVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			// This runs after the list-based end, so when pop0.get(0) is a single TextNode its end
			// replaces the one from the last list token. For example, a list ending on line 4 and
			// a pop0 token ending on line 5 give the node an end line of 5.
			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			// The returned list always holds exactly one element, the new node.
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeUdintVariable.
	ArrayList createUdintVariable3()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeUdintVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeUdintVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeUdintVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeUdintVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeUdintVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeUlintVariable.
	ArrayList createUlintVariable3()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeUlintVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeUlintVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeUlintVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeUlintVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeUlintVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeFixedVariable.
	ArrayList createFixedVariable4()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeFixedVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeFixedVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeFixedVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeFixedVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeFixedVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeLfixedVariable.
	ArrayList createLfixedVariable3()
   {
		ArrayList<Object> nodeList = new ArrayList<Object>();
		
		ArrayList pop0 = currentStack();
		
		currentStack();
		currentStack();
			
		ArrayList pop3 = currentStack();

		LinkedList new4 = null;
		List new2 = null;
		LinkedList new3 = null;
		{
			new3 = (LinkedList)pop3.get(0);
			
			if(new3 != null)
			{
				if(new4 == null)
				{
					new4 = new3;
				}
				else
				{
					new4.addAll(new3);
				}
			}
		}
		Object new0 = new ASafeLfixedVariable(new4, null, null, new2, null, null);
		if(new4 != null && new4.size() > 0)
		{
			((ASafeLfixedVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
			((ASafeLfixedVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
		}

		if(new4 != null && new4.size() > 0)
		{
			((ASafeLfixedVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
			((ASafeLfixedVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
		}
		if(!(pop3.get(0) instanceof LinkedList))
		{
			((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
			((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
		}

		if(!(pop0.get(0) instanceof LinkedList))
		{
			((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
			((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
		}
		nodeList.add(new0);
		return nodeList;
	}
	
	// Same steps as createUintVariable2, building an ASafeRealVariable.
	ArrayList createRealVariable4()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeRealVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeRealVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeRealVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeRealVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeRealVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeLrealVariable.
	ArrayList createLrealVariable4()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeLrealVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeLrealVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeLrealVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeLrealVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeLrealVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeDateVariable.
	ArrayList createDateVariable3()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeDateVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeDateVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeDateVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeDateVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeDateVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeTodVariable.
	ArrayList createTodVariable4()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeTodVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeTodVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeTodVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeTodVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeTodVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createTodVariable4; both produce an ASafeTodVariable, so a change to one
	// usually belongs in the other.
	ArrayList createTodVariableAlt2()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeTodVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeTodVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeTodVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeTodVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeTodVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeDateAndTimeVariable.
	ArrayList createDateAndTimeVariable4()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeDateAndTimeVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeDateAndTimeVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeDateAndTimeVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeDateAndTimeVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeDateAndTimeVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createDateAndTimeVariable4; both produce an ASafeDateAndTimeVariable, so a
	// change to one usually belongs in the other.
	ArrayList createDateAndTimeVariableAlt2()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeDateAndTimeVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeDateAndTimeVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeDateAndTimeVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeDateAndTimeVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeDateAndTimeVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as createUintVariable2, building an ASafeTimeVariable.
	ArrayList createTimeVariable4()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
			
			currentStack();
			currentStack();
				
			ArrayList pop3 = currentStack();

			LinkedList new4 = null;
			List new2 = null;
			LinkedList new3 = null;
			{
				new3 = (LinkedList)pop3.get(0);
				
				if(new3 != null)
				{
					if(new4 == null)
					{
						new4 = new3;
					}
					else
					{
						new4.addAll(new3);
					}
				}
			}
			Object new0 = new ASafeTimeVariable(new4, null, null, new2, null, null);
			if(new4 != null && new4.size() > 0)
			{
				((ASafeTimeVariable)new0).setPos(((TextNode)new4.get(0)).getPos());
				((ASafeTimeVariable)new0).setLine(((TextNode)new4.get(0)).getLine());
			}

			if(new4 != null && new4.size() > 0)
			{
				((ASafeTimeVariable)new0).setPosEnd(((TextNode)new4.get(new4.size()-1)).getPosEnd());
				((ASafeTimeVariable)new0).setLineEnd(((TextNode)new4.get(new4.size()-1)).getLineEnd());
			}
			if(!(pop3.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPos(((TextNode)pop3.get(0)).getPos());
				((PVariable)new0).setLine(((TextNode)pop3.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariable)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariable)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Passes on the PVariables found at the first entry of the first currentStack() result. No new
	// node is created; the same object is returned in a one-element list.
	ArrayList wrapVariables()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
				
			// pop0.get(0) must be a PVariables or null; any other element makes this cast throw
			// ClassCastException.
			PVariables new0 = (PVariables)pop0.get(0);

			// Start and end are read from the node and written back to that same node, so it keeps
			// the span it already reported.
			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariables)new0).setPos(((TextNode)pop0.get(0)).getPos());
				((PVariables)new0).setLine(((TextNode)pop0.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariables)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariables)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
	// Same steps as wrapVariables; both return the PVariables they receive, so a change to one
	// usually belongs in the other.
	ArrayList wrapVariablesAlt()
	   {
			ArrayList<Object> nodeList = new ArrayList<Object>();
			
			ArrayList pop0 = currentStack();
				
			PVariables new0 = (PVariables)pop0.get(0);

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariables)new0).setPos(((TextNode)pop0.get(0)).getPos());
				((PVariables)new0).setLine(((TextNode)pop0.get(0)).getLine());
			}

			if(!(pop0.get(0) instanceof LinkedList))
			{
				((PVariables)new0).setPosEnd(((TextNode)pop0.get(0)).getPosEnd());
				((PVariables)new0).setLineEnd(((TextNode)pop0.get(0)).getLineEnd());
			}
			nodeList.add(new0);
			return nodeList;
		}
	
}
