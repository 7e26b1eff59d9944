package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builds parse-tree nodes for parameter assignments, variable references,
// subscripts, expression lists, type references and boolean literals from
// the node lists taken off the parser stack.
@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public class Parser
{

    // Pops three entries: the value expression first, then one entry that is discarded, then the
    // parameter name, so the builder reads the right-hand side of "name := expr" before the name
    // itself.
    ArrayList buildInputParamAssignment()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        // This pop is needed only to keep the stack aligned; its entry is never used, and dropping
        // the call would make identifierList receive the discarded entry instead of the name.
        currentStates();
        ArrayList identifierList = currentStates();

        
        // Slot 0 of the name entry must hold a TTkIdentifier; any other node type fails here with
        // a ClassCastException.
        TTkIdentifier identifier = ((TTkIdentifier) identifierList.get( 0 ));
        AParamVariableReference varRef = new AParamVariableReference( identifier );
        ((AParamVariableReference) varRef).setPos( identifier.getPos() );
        ((AParamVariableReference) varRef).setLine( identifier.getLine() );
        ((AParamVariableReference) varRef).setPosEnd( identifier.getPosEnd() );
        ((AParamVariableReference) varRef).setLineEnd( identifier.getLineEnd() );
 
        PExpression expr0 = (PExpression) expression.get(0); 
        
        // The assignment spans from the start of the parameter name to the end of the value
        // expression.
        PParamAssignment prtn = new AInputParamAssignment(varRef, expr0 );
        ((AInputParamAssignment) prtn).setPos( varRef.getPos() );
        ((AInputParamAssignment) prtn).setLine(varRef.getLine() );
        ((AInputParamAssignment) prtn).setPosEnd( expr0.getPosEnd() );
        ((AInputParamAssignment) prtn).setLineEnd(expr0.getLineEnd());
         
        
        
        // Every pop result in this class is checked this way: when slot 0 holds a LinkedList
        // rather than a node, the span set from the child nodes is left unchanged.
        if( ! (identifierList.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifierList.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifierList.get( 0 )).getLine() );
        }        
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This does not build anything new. It re-applies the popped node's own span to itself and
    // returns the same node.
    ArrayList positionVariableReference()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        PVariableReference prtn = (PVariableReference) expression.get( 0 );


        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }         
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This is identical to positionVariableReference, so both exist only so that separate grammar
    // rules can refer to them.
    ArrayList positionVariableReferenceAlt()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        PVariableReference prtn = (PVariableReference) expression.get( 0 );


        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }         
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // Pops the subscripts entry, then the identifier entry, and wraps the identifier in a plain
    // AVariableReference as the base of the array access.
    ArrayList buildArrayVariableReference()
    {
        ArrayList rtn = new ArrayList();
        ArrayList subscripts = currentStates();
       
        ArrayList identifier = currentStates();
        TTkIdentifier id0 = (TTkIdentifier) identifier.get(0);
        
  
        // The two null arguments leave the other children of the plain reference empty; only the
        // identifier is set.
        PVariableReference orig = new AVariableReference(id0, null, null);
        ((AVariableReference) orig).setPos( id0.getPos() );
        ((AVariableReference) orig).setLine( id0.getLine() );
        ((AVariableReference) orig).setPosEnd( id0.getPosEnd() );
        ((AVariableReference) orig).setLineEnd( id0.getLineEnd() );
        
        PSubscripts sub0 = (PSubscripts) subscripts.get(0); 
                
        PVariableReference prtn = new AArrayVariableReference(orig, sub0 );

        ((AArrayVariableReference) prtn).setPos( orig.getPos() );
        ((AArrayVariableReference) prtn).setLine( orig.getLine() ) ;
        ((AArrayVariableReference) prtn).setPosEnd( sub0.getPosEnd() );
        ((AArrayVariableReference) prtn).setLineEnd( sub0.getLineEnd() );

        if( ! (identifier.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifier.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifier.get( 0 )).getLine() );
        }

        if( ! (subscripts.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) subscripts.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) subscripts.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This is the same as buildArrayVariableReference except that the base is an already built
    // variable reference, which allows chained forms such as a[i][j] or s.x[i].
    ArrayList buildArrayVariableReferenceFromRef()
    {
        ArrayList rtn = new ArrayList();
        ArrayList subscripts = currentStates();
       
        ArrayList expression = currentStates();
        PVariableReference id0 = (PVariableReference) expression.get(0);
        
         
        PSubscripts sub0 = (PSubscripts) subscripts.get(0); 
                
        PVariableReference prtn = new AArrayVariableReference(id0, sub0 );

        ((AArrayVariableReference) prtn).setPos( id0.getPos() );
        ((AArrayVariableReference) prtn).setLine( id0.getLine() ) ;
        ((AArrayVariableReference) prtn).setPosEnd( sub0.getPosEnd() );
        ((AArrayVariableReference) prtn).setLineEnd( sub0.getLineEnd() );

        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }

        if( ! (subscripts.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) subscripts.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) subscripts.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // Pops in reverse grammar order, closing entry first, then the expression list, then the
    // opening entry, so that beginList and endList frame the subscripts.
    ArrayList buildSubscripts()
    {
        ArrayList rtn = new ArrayList();
        ArrayList endList = currentStates();
       
        ArrayList censusLists = currentStates();

        ArrayList beginList = currentStates();

        
        // Because list starts as null, the else branch below can never run, and list always ends
        // up as the same LinkedList popped from the stack rather than a copy of it.
        LinkedList<PExpression> list = null;
        LinkedList censusList = (LinkedList) censusLists.get( 0 );
        if( censusList != null )
        {
            if( list == null )
            {
                list = censusList;
            }
            else
            {
                list.addAll( censusList );
            }
        }
        
        // The list passed here may be null or empty; in either case the span is left unset until
        // the bracket entries below supply it.
        PSubscripts nextSubscript =         new ASubscripts( list );
        
        // Provisional span: from the start of the first subscript expression to the end of the
        // last one.
        if (list != null && list.size()>0) {
          ((ASubscripts) nextSubscript).setPos(((TextNode) list.get(0)).getPos());
          ((ASubscripts) nextSubscript).setLine(((TextNode) list.get(0)).getLine());
        }
        
        if (list != null && list.size()>0) {
          ((ASubscripts) nextSubscript).setPosEnd(((TextNode) list.get(list.size()-1)).getPosEnd());
          ((ASubscripts) nextSubscript).setLineEnd(((TextNode) list.get(list.size()-1)).getLineEnd());
        }
        
        // The span is then widened to the bracket entries, so for a[i, j] it covers the text from
        // "[" through "]" instead of only "i, j".
        if( ! (beginList.get( 0 ) instanceof LinkedList) )
        {
            nextSubscript.setPos( ((TextNode) beginList.get( 0 )).getPos() );
            nextSubscript.setLine( ((TextNode) beginList.get( 0 )).getLine() );
        }

        if( ! (endList.get( 0 ) instanceof LinkedList) )
        {
            nextSubscript.setPosEnd( ((TextNode) endList.get( 0 )).getPosEnd() );
            nextSubscript.setLineEnd( ((TextNode) endList.get( 0 )).getLineEnd() );
        }

        rtn.add( nextSubscript );
        return rtn;
    }

    // Starts a one-element expression list. If the popped expression is null, the result holds a
    // null list rather than an empty one, and the prepend builder accepts that as input.
    ArrayList buildExpressionList()
    {
        ArrayList rtn = new ArrayList();
        ArrayList _language = currentStates();

        LinkedList<PExpression> list = null;
        
        PExpression language0 = (PExpression) _language.get(0);
        
        if (language0 != null)
        {
            if (list == null)
            {
                list = new LinkedList<PExpression>();
            }
            list.add( (PExpression) language0 );
        }
        
        rtn.add( list );
        
        return rtn;
    }

    // Pops the tail list, a discarded entry, and then the head expression, and returns a list with
    // the head in front of the tail.
    ArrayList buildExpressionListPrepend()
    {
        ArrayList rtn = new ArrayList();
        ArrayList aList = currentStates();
       
        // The popped entry is discarded; the call is kept only so the head expression is read from
        // the right entry.
        currentStates();
        ArrayList aExpression = currentStates();

        LinkedList<PExpression> list = null;
        Object pos = null;
        
        PExpression expression = (PExpression) aExpression.get(0);
        LinkedList aList0 = (LinkedList) aList.get(0);
        
 
        // The head is added before the tail so source order is kept: for "a, b, c" the result is
        // [a] followed by [b, c].
        if (expression != null)
        {
            if (list == null)
            {
                list = new LinkedList<PExpression>();
            }
            list.add(expression);
        }
        
        if (aList0 != null)
        {
            if (list == null)
            {
                list = aList0;
            }
            else
            {
                // This copies the tail's elements into a new list. When the head is null, the else
                // branch is not taken and the popped tail list itself is returned.
                list.addAll( aList0 );
            }
        }
        
        rtn.add( list );
        
        return rtn;
    }

    // Pops the element reference, a discarded entry, and then the base identifier, to build
    // "base.element".
    ArrayList buildSubVariableReference()
    {
        ArrayList rtn = new ArrayList();
        ArrayList variables = currentStates();
        
        currentStates();
        ArrayList identifier = currentStates();
        
          
        TTkIdentifier id0 = (TTkIdentifier) identifier.get(0); 
        
        PVariableReference orig = new AVariableReference(id0, null, null);

        ((AVariableReference) orig).setPos( id0.getPos() );
        ((AVariableReference) orig).setLine( id0.getLine() );
        ((AVariableReference) orig).setPosEnd( id0.getPosEnd() );
        ((AVariableReference) orig).setLineEnd( id0.getLineEnd() );

        PStructElemRef ref0 = (PStructElemRef) variables.get( 0 );
        
        // The span is first set from the base identifier alone and is extended to the element only
        // by the check on variables below.
        PVariableReference prtn = new ASubVariableReference(orig, ref0, null );

        ((ASubVariableReference) prtn).setPos( orig.getPos() );
        ((ASubVariableReference) prtn).setLine( orig.getLine() );
        ((ASubVariableReference) prtn).setPosEnd( orig.getPosEnd() );
        ((ASubVariableReference) prtn).setLineEnd( orig.getLineEnd() );
 

        if( ! (identifier.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifier.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifier.get( 0 )).getLine() );
        }

        if( ! (variables.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) variables.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) variables.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // This variant takes an existing variable reference as the base, so the access can follow an
    // earlier array or member access.
    ArrayList buildSubVariableReferenceFromRef()
    {

        ArrayList rtn = new ArrayList();
        ArrayList variables = currentStates();
        
        currentStates();
        ArrayList identifier = currentStates();
        
          
        PVariableReference id0 = (PVariableReference) identifier.get(0); 
        
        PVariableReference orig = id0;

        PStructElemRef ref0 = (PStructElemRef) variables.get( 0 );
        
        PVariableReference prtn = new ASubVariableReference(orig, ref0, null );

        ((ASubVariableReference) prtn).setPos( orig.getPos() );
        ((ASubVariableReference) prtn).setLine( orig.getLine() );
        ((ASubVariableReference) prtn).setPosEnd( orig.getPosEnd() );
        ((ASubVariableReference) prtn).setLineEnd( orig.getLineEnd() );
 

        if( ! (identifier.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifier.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifier.get( 0 )).getLine() );
        }

        if( ! (variables.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) variables.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) variables.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }


    // Pops the target variable, a discarded entry, and then the parameter name. Both the name and
    // the target must be plain identifiers.
    ArrayList buildOutputParamAssignment()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
       
        currentStates();
        ArrayList identifiers = currentStates();
        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        TTkIdentifier out0 = (TTkIdentifier) outputs.get(0); 
        
        PVariableReference output = new AVariableReference(out0,null,null);
        
        ((AVariableReference)output).setPos(out0.getPos());
        ((AVariableReference)output).setLine(out0.getLine());
        ((AVariableReference)output).setPosEnd(out0.getPosEnd());
        ((AVariableReference)output).setLineEnd(out0.getLineEnd());
        

        PParamAssignment prtn =
 new AOutputParamAssignment(var, output);

        ((AOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (identifiers.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifiers.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifiers.get( 0 )).getLine() );
        }        
         
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }


    // This variant has the same layout as buildOutputParamAssignment but takes an already built
    // variable reference as the output target.
    ArrayList buildOutputParamAssignmentFromRef()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
       
        currentStates();
        ArrayList identifiers = currentStates();
        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        PVariableReference out0 = (PVariableReference) outputs.get(0); 
        
        PVariableReference output = out0;
        

        PParamAssignment prtn =
 new AOutputParamAssignment(var, output);

        ((AOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (identifiers.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) identifiers.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) identifiers.get( 0 )).getLine() );
        }        
         
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }

    // Pops four entries. The fourth, expression, supplies only the start position, so the span
    // begins at that entry rather than at the parameter name.
    ArrayList buildInvertedOutputParamAssignment()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
   
        currentStates();
        ArrayList identifiers = currentStates();

        // This extra pop compared with the non-inverted form is required; without it the stack
        // would be left with one entry too many.
        ArrayList expression = currentStates();

        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        TTkIdentifier out0 = (TTkIdentifier) outputs.get(0); 
        
        PVariableReference output = new AVariableReference(out0,null,null);
        
        ((AVariableReference)output).setPos(out0.getPos());
        ((AVariableReference)output).setLine(out0.getLine());
        ((AVariableReference)output).setPosEnd(out0.getPosEnd());
        ((AVariableReference)output).setLineEnd(out0.getLineEnd());
        
 

        PParamAssignment prtn = 
new AInvertedOutputParamAssignment(var, output);

        ((AInvertedOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AInvertedOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AInvertedOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AInvertedOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }        
        
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }

    ArrayList buildInvertedOutputParamAssignmentFromRef()
    {
        ArrayList rtn = new ArrayList();

        ArrayList outputs = currentStates();
        
        currentStates();
        ArrayList identifiers = currentStates();

        ArrayList expression = currentStates();

        
        TTkIdentifier id0 = (TTkIdentifier) identifiers.get(0); 
        
        AParamVariableReference var = new AParamVariableReference(id0);
        
        ((AParamVariableReference)var).setPos(id0.getPos() );
        ((AParamVariableReference)var).setLine(id0.getLine());
        ((AParamVariableReference)var).setPosEnd(id0.getPosEnd());
        ((AParamVariableReference)var).setLineEnd(id0.getLineEnd());
        
        PVariableReference out0 = (PVariableReference) outputs.get(0); 
        
        PVariableReference output = out0;
        
 

        PParamAssignment prtn = 
new AInvertedOutputParamAssignment(var, output);

        ((AInvertedOutputParamAssignment)prtn).setPos( var.getPos() );
        ((AInvertedOutputParamAssignment)prtn).setLine( var.getLine() );
        ((AInvertedOutputParamAssignment)prtn).setPosEnd( output.getPosEnd());
        ((AInvertedOutputParamAssignment)prtn).setLineEnd( output.getLineEnd());
            
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }        
        
        if( ! (outputs.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) outputs.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) outputs.get( 0 )).getLineEnd() );
        }
        
        rtn.add( prtn );
        return rtn;
    }

    // This is the expression counterpart of positionVariableReference: it returns the same node
    // with its span left unchanged.
    ArrayList positionExpression()
    {
        ArrayList rtn = new ArrayList();
        ArrayList expression = currentStates();
       
        PExpression prtn = (PExpression) expression.get( 0 );


        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) expression.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) expression.get( 0 )).getLine() );
        }         
         
        if( ! (expression.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) expression.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) expression.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
    }

    // Wraps a single identifier as a type reference whose span is exactly that identifier.
    ArrayList buildTypeReference()
    {

        ArrayList rtn = new ArrayList();
        ArrayList endName = currentStates();
       
        TTkIdentifier aIdentifier = (TTkIdentifier) endName.get(0);
        
        PTypeReference prtn = new ATypeReference(aIdentifier);
        
        ((ATypeReference)prtn).setPos(aIdentifier.getPos() );
        ((ATypeReference)prtn).setLine(aIdentifier.getLine());
        ((ATypeReference)prtn).setPosEnd(aIdentifier.getPosEnd());
        ((ATypeReference)prtn).setLineEnd(aIdentifier.getLineEnd());
        
        if( ! (endName.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) endName.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) endName.get( 0 )).getLine() );
        }
        
        
        if( ! (endName.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) endName.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) endName.get( 0 )).getLineEnd() );
        }

        rtn.add( prtn );
        return rtn;
       
    }

    // Wraps a boolean literal token, and the node's span is the token's span.
    ArrayList buildBoolLiteral()
    {
        ArrayList rtn = new ArrayList();
        ArrayList value = currentStates();

        PBoolLiteral prtn = null;
        TTkBooleanLiteralValue val0 = (TTkBooleanLiteralValue) value.get(0);
        
        prtn = new ABoolLiteral(val0);
        
        ((ABoolLiteral)prtn).setPos(val0.getPos() );
        ((ABoolLiteral)prtn).setLine(val0.getLine());
        ((ABoolLiteral)prtn).setPosEnd(val0.getPosEnd());
        ((ABoolLiteral)prtn).setLineEnd(val0.getLineEnd());
        
        if( ! (value.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPos( ((TextNode) value.get( 0 )).getPos() );
            prtn.setLine( ((TextNode) value.get( 0 )).getLine() );
        }    
                
        if( ! (value.get( 0 ) instanceof LinkedList) )
        {
            prtn.setPosEnd( ((TextNode) value.get( 0 )).getPosEnd() );
            prtn.setLineEnd( ((TextNode) value.get( 0 )).getLineEnd() );
        }
        
        rtn.add(prtn);

        return rtn;
    }
}
