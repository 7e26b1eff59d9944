package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each method builds one ASafe*Variable node from successive currentStack() results and returns it
 * wrapped in a one-element list.
 */
public class Parser {

    /**
     * Builds an ASafeFixedVariable from five currentStack() results: identifiers from the fifth,
     * the PConstant from the second, and a possible end position from the first.
     */
    ArrayList createSafeFixedVariableWithConstant()
	{
		{
			ArrayList list = new ArrayList();

			// The calls must stay in this order: nodelist1 is the first result and nodelist5 the
			// fifth, and every later read depends on those slots. Each list read with get(0) must
			// be non-empty, or IndexOutOfBoundsException is thrown.
			ArrayList nodelist1 = currentStack();
			ArrayList nodelist2 = currentStack();
			// The third and fourth results are discarded. Removing these calls would make
			// nodelist5 the third result instead of the fifth.
			currentStack();
			currentStack();
			ArrayList nodelist5 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			// The first entry of the fifth result must be a LinkedList or null, or this cast
			// throws ClassCastException. A null list leaves the node with no identifiers and no
			// span taken from them.
			LinkedList identifierList1 = ((LinkedList)nodelist5.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				// identifierList is still null here, so the popped list object itself is used
				// rather than a copy.
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

			// The second result must hold a PConstant, which becomes the constructor's second
			// argument; anything else throws ClassCastException.
			PConstant pConstant1 = ((PConstant)nodelist2.get(0));

	  	  	// Start creating return value

    		PVariable retval = new  ASafeFixedVariable(identifierList, pConstant1, null, labelList, null, null);
    		// With a null or empty identifier list, no position is taken from identifiers, and
    		// start and end stay as the constructor left them unless the checks below set them.
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeFixedVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeFixedVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		// The end comes from the last identifier, while the start above came from the first.
    		// For a, b, c the span runs from a's start to c's end.
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeFixedVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeFixedVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist5.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist5.get(0)).getPos());
				retval.setLine(((TextNode)nodelist5.get(0)).getLine());
			}

			// This runs after the identifier-based span, so when nodelist1 holds a TextNode, its
			// end overrides the last identifier's end. Any other value there that is not a list
			// fails the cast. For example, with identifiers a and b where b ends at pos 12, and
			// nodelist1's node ending at pos 20, the node ends at 20, not 12.
			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			// The caller always gets a list holding exactly this one node.
			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeLfixedVariable without a constant from four currentStack() results:
     * identifiers from the fourth, and a possible end position from the first.
     */
    ArrayList createSafeLfixedVariable()
	{
		{
			ArrayList list = new ArrayList();

			// Order matters here too: nodelist1 is the first result and nodelist4 the fourth. Each
			// list read with get(0) must be non-empty.
			ArrayList nodelist1 = currentStack();
			// The second and third results are discarded. Dropping these calls would shift
			// nodelist4 to the second result.
			currentStack();
			currentStack();
			ArrayList nodelist4 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			// In the four-call variants the identifier list sits in the fourth slot, one nearer
			// than in the WithConstant variants. It must be a LinkedList or null.
			LinkedList identifierList1 = ((LinkedList)nodelist4.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

	  	  	// Start creating return value

    		PVariable retval = new  ASafeLfixedVariable(identifierList, null, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLfixedVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeLfixedVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLfixedVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeLfixedVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist4.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist4.get(0)).getPos());
				retval.setLine(((TextNode)nodelist4.get(0)).getLine());
			}

			// This is set after the identifier span, so a TextNode in the first result decides the
			// end.
			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Same stack layout as createSafeFixedVariableWithConstant, but it builds an
     * ASafeLfixedVariable carrying the PConstant from the second result.
     */
    ArrayList createSafeLfixedVariableWithConstant()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			ArrayList nodelist2 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist5 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist5.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

			PConstant pConstant1 = ((PConstant)nodelist2.get(0));

	  	  	// Start creating return value

    		PVariable retval = new  ASafeLfixedVariable(identifierList, pConstant1, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLfixedVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeLfixedVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLfixedVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeLfixedVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist5.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist5.get(0)).getPos());
				retval.setLine(((TextNode)nodelist5.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeRealVariable without a constant from four currentStack() results, with
     * identifiers from the fourth.
     */
    ArrayList createSafeRealVariable()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist4 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist4.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

	  	  	// Start creating return value

    		PVariable retval = new  ASafeRealVariable(identifierList, null, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeRealVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeRealVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeRealVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeRealVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist4.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist4.get(0)).getPos());
				retval.setLine(((TextNode)nodelist4.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeRealVariable from five currentStack() results, with the PConstant from the
     * second and identifiers from the fifth.
     */
    ArrayList createSafeRealVariableWithConstant()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			ArrayList nodelist2 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist5 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist5.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

			PConstant pConstant1 = ((PConstant)nodelist2.get(0));

	  	  	// Start creating return value

    		PVariable retval = new  ASafeRealVariable(identifierList, pConstant1, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeRealVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeRealVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeRealVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeRealVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist5.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist5.get(0)).getPos());
				retval.setLine(((TextNode)nodelist5.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeLrealVariable without a constant from four currentStack() results, with
     * identifiers from the fourth.
     */
    ArrayList createSafeLrealVariable()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist4 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist4.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

	  	  	// Start creating return value

    		PVariable retval = new  ASafeLrealVariable(identifierList, null, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLrealVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeLrealVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLrealVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeLrealVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist4.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist4.get(0)).getPos());
				retval.setLine(((TextNode)nodelist4.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeLrealVariable from five currentStack() results, with the PConstant from the
     * second and identifiers from the fifth.
     */
    ArrayList createSafeLrealVariableWithConstant()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			ArrayList nodelist2 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist5 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist5.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

			PConstant pConstant1 = ((PConstant)nodelist2.get(0));

	  	  	// Start creating return value

    		PVariable retval = new  ASafeLrealVariable(identifierList, pConstant1, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLrealVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeLrealVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeLrealVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeLrealVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist5.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist5.get(0)).getPos());
				retval.setLine(((TextNode)nodelist5.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeDateVariable without a constant from four currentStack() results, with
     * identifiers from the fourth.
     */
    ArrayList createSafeDateVariable()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist4 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist4.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

	  	  	// Start creating return value

    		PVariable retval = new  ASafeDateVariable(identifierList, null, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeDateVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeDateVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeDateVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeDateVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist4.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist4.get(0)).getPos());
				retval.setLine(((TextNode)nodelist4.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeDateVariable from five currentStack() results, with the PConstant from the
     * second and identifiers from the fifth.
     */
    ArrayList createSafeDateVariableWithConstant()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			ArrayList nodelist2 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist5 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist5.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

			PConstant pConstant1 = ((PConstant)nodelist2.get(0));

	  	  	// Start creating return value

    		PVariable retval = new  ASafeDateVariable(identifierList, pConstant1, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeDateVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeDateVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeDateVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeDateVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist5.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist5.get(0)).getPos());
				retval.setLine(((TextNode)nodelist5.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeTodVariable without a constant from four currentStack() results, with
     * identifiers from the fourth.
     */
    ArrayList createSafeTodVariable()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist4 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist4.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

	  	  	// Start creating return value

    		PVariable retval = new  ASafeTodVariable(identifierList, null, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeTodVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeTodVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist4.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist4.get(0)).getPos());
				retval.setLine(((TextNode)nodelist4.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * Builds an ASafeTodVariable from five currentStack() results, with the PConstant from the
     * second and identifiers from the fifth.
     */
    ArrayList createSafeTodVariableWithConstant()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			ArrayList nodelist2 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist5 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist5.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

			PConstant pConstant1 = ((PConstant)nodelist2.get(0));

	  	  	// Start creating return value

    		PVariable retval = new  ASafeTodVariable(identifierList, pConstant1, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeTodVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeTodVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist5.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist5.get(0)).getPos());
				retval.setLine(((TextNode)nodelist5.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * This reads the same four results and builds the same ASafeTodVariable shape as
     * createSafeTodVariable.
     */
    ArrayList createSafeTodVariable2()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist4 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist4.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

	  	  	// Start creating return value

    		PVariable retval = new  ASafeTodVariable(identifierList, null, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeTodVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeTodVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist4.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist4.get(0)).getPos());
				retval.setLine(((TextNode)nodelist4.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

    /**
     * This reads the same five results and builds the same ASafeTodVariable shape as
     * createSafeTodVariableWithConstant.
     */
    ArrayList createSafeTodVariableWithConstant2()
	{
		{
			ArrayList list = new ArrayList();

			ArrayList nodelist1 = currentStack();
			ArrayList nodelist2 = currentStack();
			currentStack();
			currentStack();
			ArrayList nodelist5 = currentStack();
			LinkedList identifierList = null;
			List labelList = null;
			Object unusedNode = null;
			LinkedList identifierList1 = ((LinkedList)nodelist5.get(0));

	        // Collect identifiers into list
	  	  	if(identifierList1 != null)
	 	  	{
				if (null == identifierList)
				{
	 	  	    	identifierList = identifierList1;
				}
				else
				{
					identifierList.addAll(identifierList1);
				}
	  	  	}

			PConstant pConstant1 = ((PConstant)nodelist2.get(0));

	  	  	// Start creating return value

    		PVariable retval = new  ASafeTodVariable(identifierList, pConstant1, null, labelList, null, null);
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPos(((TextNode)identifierList.get(0)).getPos());
				((ASafeTodVariable) retval).setLine(((TextNode)identifierList.get(0)).getLine());
    		}
    		if (identifierList != null && identifierList.size()>0)
    		{
				((ASafeTodVariable) retval).setPosEnd(((TextNode)identifierList.get(identifierList.size()-1)).getPosEnd());
				((ASafeTodVariable) retval).setLineEnd(((TextNode)identifierList.get(identifierList.size()-1)).getLineEnd());
    		}
    		// Start position from the identifier node, end position from the last popped node
			if ((nodelist5.get(0) instanceof LinkedList) == false ) {
				retval.setPos(((TextNode)nodelist5.get(0)).getPos());
				retval.setLine(((TextNode)nodelist5.get(0)).getLine());
			}

			if ((nodelist1.get(0) instanceof LinkedList) == false ) {
				retval.setPosEnd(((TextNode)nodelist1.get(0)).getPosEnd());
				retval.setLineEnd(((TextNode)nodelist1.get(0)).getLineEnd());
			}

			list.add(retval);

			return list;
		}
    }

}
