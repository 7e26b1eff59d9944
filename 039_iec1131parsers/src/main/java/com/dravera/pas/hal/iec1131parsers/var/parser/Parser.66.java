package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.APragma;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.EOF;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkComment;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkPragma;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.ListIterator;

@SuppressWarnings("rawtypes")
public class Parser {
	public final Analysis analysis = new AnalysisAdapter();
	private Lexer lexer;
	/**
	 * The backing LinkedList is reachable only through this iterator. Elements before the cursor
	 * form the state stack, with its top just before the cursor.
	 */
	final ListIterator stateIterator = new LinkedList().listIterator();
	private int tokenLine;
	private boolean debugEnabled = false;
	private boolean eofReached = false;
	
	/**
	 * Entries are appended in the order the tokens are examined.
	 */
	private ArrayList<AComment> comments = new ArrayList<AComment>();//the comments of the input file when examining
	private ArrayList<APragma> pragmas = new ArrayList<APragma>();//the pragmas of the input file when examining
    /**
     * Static, so one table is shared by every Parser instance.
     */
    static int[][][] gotoTable;

    @SuppressWarnings({ "unchecked" })
	ArrayList createArraySpecification() 
    {
        ArrayList list = new ArrayList();        
       
        //START TOKENS AND NON TERMINALS
        // symbols are popped from the last one to the first one
        ArrayList endNodes = currentStack();
        // The fifth, fourth and second symbols are discarded. Each pop must still happen so that
        // all six symbols leave the stack and the kept ones line up.
        currentStack();
        currentStack();
        // The third symbol; its first entry is the list of range nodes, or null.
        ArrayList iFac = currentStack();
        currentStack();
        ArrayList startNodes = currentStack();
        LinkedList<TextNode> arg1 = null; 
        
        // arg1 starts null, so a non-null list is taken over as the child list by reference, not
        // copied.
        LinkedList<TextNode> rangeSpelem = (LinkedList<TextNode>) iFac.get(0);
        if ( rangeSpelem != null )
        {
            if(arg1 == null)
            {
                arg1 = rangeSpelem;
            }
            else
                arg1.addAll(rangeSpelem);
        }
        
        PArraySpecification arg;
        
        // With no list the node is built with null, and its span then comes only from the first
        // and last symbols.
        arg =  new ASafeDwordArraySpecification(arg1);
        // The span from the list's first and last nodes is only a fallback; the first and last
        // symbols below override it unless they are lists.
        if ( arg1 != null && arg1.size() > 0 )
        {
            ((ASafeDwordArraySpecification) arg).setPos( ((TextNode) arg1.get(0)).getPos());
            ((ASafeDwordArraySpecification) arg).setLine(((TextNode) arg1.get(0)).getLine());
        }
        
        //END TOKENS AND NOT TERMINALS
            if ( arg1 != null && arg1.size() > 0 )
            {
                ((ASafeDwordArraySpecification) arg).setPosEnd(((TextNode) arg1.get(arg1.size()-1)).getPosEnd());
                ((ASafeDwordArraySpecification) arg).setLineEnd(((TextNode) arg1.get(arg1.size()-1)).getLineEnd());
            }
       
        // the start position comes from the first symbol, the end position from the last one
        if(startNodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        // A list-valued first symbol keeps the start taken from the range list.
        arg.setPos(((TextNode) startNodes.get(0)).getPos());
        arg.setLine(((TextNode) startNodes.get(0)).getLine());
      }
        if(endNodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        // A list-valued last symbol keeps the end taken from the range list.
        arg.setPosEnd(((TextNode) endNodes.get(0)).getPosEnd());
        arg.setLineEnd(((TextNode) endNodes.get(0)).getLineEnd());
      }
        
        // Each reduction returns a one-element list holding the result.
        list.add(arg);
        return list;
    }
    //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createSubrangeList() 
    {
        ArrayList list = new ArrayList();
        PSubrange arg;
        
        
        //START TOKENS AND NON TERMINALS
        ArrayList nodes = currentStack();
        // The single symbol must be a PSubrange or null.
        arg = ((PSubrange) nodes.get(0));
        
        //END TOKENS AND NOT TERMINALS

        LinkedList<PSubrange> node = null; 
        // A null subrange yields a null entry rather than an empty list, so consumers must accept
        // null.
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PSubrange>();
            }   
            node.add(arg);
        }
        
        list.add(node);
        return list;
    }
    //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList combineSubranges()
    {
        ArrayList list = new ArrayList();
        PSubrange arg;
        
        // Popped last to first: the collected list is the third symbol and the new subrange the
        // first.
        ArrayList listNodes = currentStack();
        // separator
        currentStack();
        //PSubrange
        ArrayList elemNodes = currentStack();
        arg = ((PSubrange) elemNodes.get(0));
        
        LinkedList<PSubrange> curr = (LinkedList<PSubrange>) listNodes.get(0);
        LinkedList<PSubrange> node = null; 
        // the new subrange goes first, followed by the already collected ones
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PSubrange>();
            }   
            node.add(arg);
        }
        // node is fresh whenever arg is set, so addAll copies the collected entries after the new
        // one. With no arg the collected list is reused as is. Example: 1..2 before [3..4, 5..6]
        // gives [1..2, 3..4, 5..6].
        if ( curr != null )
        {
            if (node==null)
            {
                node = curr;
            }
            else
                node.addAll(curr);
        }
        
        // With both parts null the entry is null.
        list.add(node);
        return list;
    }
    
    
    //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createTypeReference() 
    {
        ArrayList list = new ArrayList();        
        PTypeReference arg;
        TTkIdentifier ID;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        // The symbol must be a non-null TTkIdentifier, since the position calls below dereference
        // it.
        ID = ((TTkIdentifier) nodes.get(0));
        
        // The node's span is exactly the identifier's span.
        arg = new ATypeReference(ID);
      arg.setPos(ID.getPos());
      arg.setLine(ID.getLine());
      arg.setPosEnd(ID.getPosEnd());
      arg.setLineEnd(ID.getLineEnd());
        //Ende ATypeReference
        
        if(nodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        arg.setPos(((TextNode) nodes.get(0)).getPos());
        arg.setLine(((TextNode) nodes.get(0)).getLine());
      }
        if(nodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        arg.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
        arg.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
      }
        
        list.add(arg);
        return list;
    }
    //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createExpression() 
    {
        ArrayList list = new ArrayList();        
        PExpression arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        // The reduced expression is passed through as the same object; a null node fails at
        // setPos.
        arg = ((PExpression) nodes.get(0));
        
        if(nodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        arg.setPos(((TextNode) nodes.get(0)).getPos());
        arg.setLine(((TextNode) nodes.get(0)).getLine());
      }
        if(nodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        arg.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
        arg.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
      }
        
        list.add(arg);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createStructElemRef() 
    {
        ArrayList list = new ArrayList();        
        PStructElemRef arg;
        TTkIdentifier ID;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        // The symbol must be a non-null TTkIdentifier; the node's span equals its span.
        ID = (TTkIdentifier) nodes.get(0);
        
        arg = new AStructElemRef(ID);
      arg.setPos(ID.getPos());
      arg.setLine(ID.getLine());
      arg.setPosEnd(ID.getPosEnd());
      arg.setLineEnd(ID.getLineEnd());
        
        if(nodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        arg.setPos(((TextNode) nodes.get(0)).getPos());
        arg.setLine(((TextNode) nodes.get(0)).getLine());
      }
        if(nodes.get(0) instanceof LinkedList)
      {
      }
        else
      {
        arg.setPosEnd(((TextNode) nodes.get(0)).getPosEnd());
        arg.setLineEnd(((TextNode) nodes.get(0)).getLineEnd());
      }
        
        list.add(arg);
        return list;
    }
    //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createVariablesList() 
    {
        ArrayList list = new ArrayList();        
        PVariables arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariables) nodes.get(0));
        
        
        LinkedList<PVariables> node = null; 
        // Wraps the element in a new list; a null element yields a null entry, not an empty list.
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariables>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    
    @SuppressWarnings("unchecked")
	ArrayList appendVariablesList()
    {
        ArrayList list = new ArrayList();
        PVariables arg;
        
        // The last symbol is the new element and the one before it the collected list.
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariables> node = null; 
        arg = ((PVariables) elemNodes.get(0));
        
        
        LinkedList<PVariables> pvs = (LinkedList<PVariables>) curr.get(0);
        
        // the collected list goes first, followed by the new element
        if ( pvs != null )
        {
            if(node == null)
            {
                // The collected list is reused and the element is appended to it in place, so the
                // returned list is the same object and grows at the end. Example: [a, b] with c
                // gives that list as [a, b, c].
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                // With no collected list a new one is started with the element; with neither part
                // the entry is null.
                node = new LinkedList<PVariables>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  
  //*--------------------------------------------------------------------------
    ArrayList createVariablesListCopy() 
    {
        ArrayList list = new ArrayList();        
        PVariables arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariables) nodes.get(0));
        
        
        LinkedList<PVariables> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariables>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
    @SuppressWarnings("unchecked")
  	ArrayList prependVariablesList()
    {
        ArrayList list = new ArrayList();
        PVariables arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariables> node = null; 
        arg = ((PVariables) elemNodes.get(0));
        
        
        LinkedList<PVariables> pvs = (LinkedList<PVariables>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // As in appendVariablesList, the element goes at the end of the collected list,
                // which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariables>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
    @SuppressWarnings("unchecked")
	ArrayList createSingleVariableList() 
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariable) nodes.get(0));
        
        
        LinkedList<PVariable> node = null; 
        // A null element yields a null entry rather than an empty list.
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependSingleVariable()
    {
        ArrayList list = new ArrayList();
        PVariable arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariable> node = null; 
        arg = ((PVariable) elemNodes.get(0));
        
        
        LinkedList<PVariable> pvs = (LinkedList<PVariable>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // The element goes at the end of the collected list, which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariable>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createVariablesListAlt() 
    {
        ArrayList list = new ArrayList();        
        PVariables arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariables) nodes.get(0));
        
        
        LinkedList<PVariables> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariables>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
    @SuppressWarnings("unchecked")
  	ArrayList prependVariablesAlt()
    {
        ArrayList list = new ArrayList();
        PVariables arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariables> node = null; 
        arg = ((PVariables) elemNodes.get(0));
        
        
        LinkedList<PVariables> pvs = (LinkedList<PVariables>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // The element goes at the end of the collected list, which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariables>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
    @SuppressWarnings("unchecked")
  	ArrayList createVariablesListOther() 
    {
        ArrayList list = new ArrayList();        
        PVariables arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariables) nodes.get(0));
        
        
        LinkedList<PVariables> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariables>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
    @SuppressWarnings("unchecked")
  	ArrayList prependVariablesOther()
    {
        ArrayList list = new ArrayList();
        PVariables arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariables> node = null; 
        arg = ((PVariables) elemNodes.get(0));
        
        
        LinkedList<PVariables> pvs = (LinkedList<PVariables>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // The element goes at the end of the collected list, which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariables>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createVariableListAlt() 
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariable) nodes.get(0));
        
        
        LinkedList<PVariable> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependVariableAlt()
    {
        ArrayList list = new ArrayList();
        PVariable arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariable> node = null; 
        arg = ((PVariable) elemNodes.get(0));
        
        
        LinkedList<PVariable> pvs = (LinkedList<PVariable>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // The element goes at the end of the collected list, which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariable>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createVariableListOther() 
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariable) nodes.get(0));
        
        
        LinkedList<PVariable> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependVariableOther()
    {
        ArrayList list = new ArrayList();
        PVariable arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariable> node = null; 
        arg = ((PVariable) elemNodes.get(0));
        
        
        LinkedList<PVariable> pvs = (LinkedList<PVariable>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // The element goes at the end of the collected list, which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariable>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createVariableListLast() 
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariable) nodes.get(0));
        
        
        LinkedList<PVariable> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependVariableLast()
    {
        ArrayList list = new ArrayList();
        PVariable arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariable> node = null; 
        arg = ((PVariable) elemNodes.get(0));
        
        
        LinkedList<PVariable> pvs = (LinkedList<PVariable>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // The element goes at the end of the collected list, which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariable>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList createVariableListFinal() 
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariable) nodes.get(0));
        
        
        LinkedList<PVariable> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependVariableFinal()
    {
        ArrayList list = new ArrayList();
        PVariable arg;
        
        ArrayList elemNodes = currentStack();
        
        ArrayList curr = currentStack();
        
        LinkedList<PVariable> node = null; 
        arg = ((PVariable) elemNodes.get(0));
        
        
        LinkedList<PVariable> pvs = (LinkedList<PVariable>) curr.get(0);
        
        if ( pvs != null )
        {
            if(node == null)
            {
                // The element goes at the end of the collected list, which is modified in place.
                node = pvs;
            }
            else
                node.addAll(pvs);
        }
        if ( arg != null )
        {
            if (node==null)
            {
                node = new LinkedList<PVariable>();
            }
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
    ArrayList createExternalVariableList()
    {
        ArrayList list = new ArrayList();        
        PExternalVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PExternalVariable) nodes.get(0));
        
        
        LinkedList<PExternalVariable> node = null; 
        // A null element yields a null entry rather than an empty list.
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PExternalVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependExternalVariable()
    {
        ArrayList list = new ArrayList();        
        PExternalVariable arg;
        
            ArrayList elemNodes = currentStack();
            
            ArrayList curr = currentStack();
            
            LinkedList<PExternalVariable> node = null; 
            arg = ((PExternalVariable) elemNodes.get(0));
            
            
            LinkedList<PExternalVariable> pvs = (LinkedList<PExternalVariable>) curr.get(0);
            
            if ( pvs != null )
            {
                if(node == null)
                {
                    // The element goes at the end of the collected list, which is modified in
                    // place.
                    node = pvs;
                }
                else
                    node.addAll(pvs);
            }
            if ( arg != null )
            {
                if (node==null)
                {
                    node = new LinkedList<PExternalVariable>();
                }
                node.add(arg);
            }
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
    ArrayList createVariableListEnd()
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariable) nodes.get(0));
        
        
        LinkedList<PVariable> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
    
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependVariableEnd()
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
            ArrayList elemNodes = currentStack();
            
            ArrayList curr = currentStack();
            
            LinkedList<PVariable> node = null; 
            arg = ((PVariable) elemNodes.get(0));
            
            
            LinkedList<PVariable> pvs = (LinkedList<PVariable>) curr.get(0);
            
            if ( pvs != null )
            {
                if(node == null)
                {
                    // The element goes at the end of the collected list, which is modified in
                    // place.
                    node = pvs;
                }
                else
                    node.addAll(pvs);
            }
            if ( arg != null )
            {
                if (node==null)
                {
                    node = new LinkedList<PVariable>();
                }
                node.add(arg);
            }
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
    ArrayList createVariableListRest()
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
        //START TOKENS AND NON TERMINALS

        ArrayList nodes = currentStack();
        
        arg = ((PVariable) nodes.get(0));
        
        
        LinkedList<PVariable> node = null; 
        if ( arg != null )
        {
            if(node == null)
            {
                node = new LinkedList<PVariable>();
            }   
            node.add(arg);
        }
        
        
        list.add(node);
        return list;
    }
  //*--------------------------------------------------------------------------
    @SuppressWarnings("unchecked")
	ArrayList prependVariableRest()
    {
        ArrayList list = new ArrayList();        
        PVariable arg;
        
            ArrayList elemNodes = currentStack();
            
            ArrayList curr = currentStack();
            
            LinkedList<PVariable> node = null; 
            arg = ((PVariable) elemNodes.get(0));
            
            
            LinkedList<PVariable> pvs = (LinkedList<PVariable>) curr.get(0);
            
            if ( pvs != null )
            {
                if(node == null)
                {
                    // The element goes at the end of the collected list, which is modified in
                    // place.
                    node = pvs;
                }
                else
                    node.addAll(pvs);
            }
            if ( arg != null )
            {
                if (node==null)
                {
                    node = new LinkedList<PVariable>();
                }
                node.add(arg);
            }
        list.add(node);
        return list;
    }
    
  //*--------------------------------------------------------------------------
    
    
    
	private static void readTokenSets(DataInputStream in) throws IOException
    {
        // Reads big-endian ints: a set count, then for each set an ID, a length and that many
        // token values. Example: 1, 7, 2, 4, 9 hands set 7 with tokens {4, 9} to ErrorRecovery.
        int tokenSetCount = in.readInt();
        
        for (int i = 0; i < tokenSetCount; i++)
        {
            int tokenSetID      = in.readInt();            
            int tokenSetLength  = in.readInt();
            
            // A negative length throws NegativeArraySizeException. Input that ends early throws
            // EOFException from readInt, after earlier sets have already been handed over.
            int e[] = new int[tokenSetLength];
            
            for (int j = 0; j < tokenSetLength; j++)
            {
                e[j] = in.readInt();
            }
                        
            ErrorRecovery.addTokenSet(tokenSetID, e);                        
        }        
    }
    
    /**
     * Marks a given aspect as unrecognised
     * @param aspect The aspect as parser object
     * @return The input aspect, its element list replaced by a single unrecognised element
     */
    
    private PAspect markAspectUnrecognised (AAspect aspect)
    {
    	AUnrecognisedElem aue = new AUnrecognisedElem();
    	LinkedList ellist = new LinkedList();
    	ellist.add (aue);
    	// The previous element list is replaced, not extended, and the same object is returned, so
    	// every holder of the aspect sees the change.
    	aspect.setElem(ellist);
    	return aspect;
    }
    
    /**
     * Collects a single comment and writes it to this instance's comments attribute
     */
    private void collectComment() throws LexerException, IOException {

    	TTkComment c = null;
    	TTkIdentifier text;
    	AComment cComment;
    	
    	// token kind -2 stands for a comment
    	if (applySwitch(lexer.peek()) == -2) {
    		// The cast relies on kind -2 belonging to TTkComment; any other token type with that
    		// kind would throw ClassCastException.
    		c    = (TTkComment)(lexer.peek());
    		
    		text = new TTkIdentifier(c.getText());
    		
    		cComment = new AComment();
    		cComment.setText(text);
    		cComment.setPos(c.getPos());
    		cComment.setPosEnd(c.getPosEnd());
    		cComment.setLine(c.getLine());
    		cComment.setLineEnd(c.getLineEnd());
    		
    		// The comment token is peeked, not consumed, so the caller must advance the lexer; a
    		// second call on the same token adds a duplicate entry.
    		comments.add(cComment);
    	}
    }
    
    /**
     * Collects a single pragma and writes it to this instance's pragma attribute
     */
    private void collectPragma() throws LexerException, IOException {

    	TTkPragma c = null;
    	TTkIdentifier text;
    	APragma cPragma;
    	
    	// token kind -3 stands for a pragma
    	if (applySwitch(lexer.peek()) == -3) {
    	
        	// Check for start of channelA only pragma
       		if((((TTkPragma) lexer.peek()).getText()).equalsIgnoreCase("{channelAonly start}"))
        	{
       			// Consumes the start marker without recording it, so the skip loop begins on the
       			// first token inside the block.
       			lexer.next();
       			
       			// skip tokens till the next pragma or the end of input
       			while(!((applySwitch(lexer.peek()) == -3)||(lexer.peek() instanceof EOF)))
       			{
       				lexer.next();
       				if((lexer.peek() instanceof TTkPragma) 
       						&& !(((TTkPragma) lexer.peek()).getText()).equalsIgnoreCase("{channelAonly end}")) 
       				{// TTKPRAGMA+
       					lexer.next();
       				}
       			}
       		}
       		else	//Normal Pragma
       		{
	    		c    = (TTkPragma)(lexer.peek());
	    		
	    		text = new TTkIdentifier(c.getText());
	    		
	    		cPragma = new APragma();
	    		cPragma.setText(text);
	    		cPragma.setPos(c.getPos());
	    		cPragma.setPosEnd(c.getPosEnd());
	    		cPragma.setLine(c.getLine());
	    		cPragma.setLineEnd(c.getLineEnd());
	    		
	    		pragmas.add(cPragma);
       		}
       		
    	}	//if
    }
    
    /**
     * Empties the whole state list, including elements after the cursor, through the iterator,
     * which is the only reference to the backing LinkedList.
     */
    private void clearStates() {
       
        // Moving to the end first lets the backward loop reach every element; remove after
        // previous deletes the element just returned.
        while(stateIterator.hasNext()) 
            stateIterator.next();
        
        while(stateIterator.hasPrevious())    {
            stateIterator.previous();
            stateIterator.remove();
        }        
    }
    
    /**
     * copies the current stack of states into a linked list and restores the iterator position
     * @see Parser#stateIterator
     * @return the stack as a linked list
     */
    LinkedList<State> takeStates() {
        // The returned list holds the same State objects, not copies, ordered from the top of the
        // stack (just before the cursor) down to the first element. Elements after the cursor are
        // left out.
        LinkedList<State> result = new LinkedList<State>();
        int stackTop;
        // An empty stack yields an empty list and leaves the iterator untouched.
        if (stateIterator.hasPrevious()) {
            // Remembered so the cursor can be walked back to it. Example: with states at indices
            // 0..2 and the cursor after index 2, the result is [s2, s1, s0] and the cursor ends
            // again with previousIndex 2.
            stackTop = stateIterator.previousIndex();
            while (stateIterator.hasPrevious())
                result.add((State) stateIterator.previous());
            // Without this walk the cursor would stay at the front and later code would see an
            // empty stack.
            while (stateIterator.hasNext())
                if (stateIterator.previousIndex()!=stackTop)
                    stateIterator.next();
                else break;
        }        
        return result;
    }
    
    private void dumpStatesIfDebug() {
        // takeStates walks the iterator twice, so it runs only when the states will be printed.
        if (debugEnabled && eofReached) printStates(takeStates());
    }
    
    
    private void printStates(LinkedList<State> _states) {
        
        // Repeats the flag check so that direct callers print nothing unless both debug output and
        // end of input are set.
        if (!debugEnabled || !eofReached)
            return;
             
        System.out.println(new StringBuilder(" [ Size=").append(Integer.toString(_states.size())).append(":").toString());

        for (int i = 0; i < _states.size(); i++)        {
            System.out.print(new StringBuilder("\t[(").append(i).append("-").append(_states.get(i).analysis).append(")").toString());            
            
            // A State without a parse stack prints "null" in place of its entries.
            if (_states.get(i).parseStack != null)   {
                for (Object o : _states.get(i).parseStack)                    
                    if (o != null)
                        System.out.print(new StringBuilder(o.getClass().getSimpleName()).append(" ").append(o.toString()).toString());
                    else System.out.print("null");
            }
            else System.out.print("null");
            
            System.out.println("]");
        }
        
        System.out.println(" ] ");
    }
}
