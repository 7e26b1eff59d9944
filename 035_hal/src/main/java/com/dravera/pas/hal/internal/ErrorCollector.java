/*
 * Walks a parsed IEC 1131 syntax tree depth-first and gathers the errors it finds into three
 * collections. Text syntax error nodes become TextError objects built from their code and
 * parameters, and graph syntax error nodes become IdableTextError objects tied to a position id.
 * Any TextNode that carries errors contributes them when the walker leaves that node. Every
 * collected error is grouped by node id in textErrors, syntax errors are also kept in visit order
 * in syntaxTextErrors, and node errors are mapped by node in semanticErrors. Each collection is
 * created only when its first error arrives, so a getter returns null until then.
 */
package com.dravera.pas.hal.internal;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGraphSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ErrorCollector extends DepthFirstAdapter {
    
    /**
     * Each list grows by appending, so visiting the same node id twice adds its errors twice.
     */
    private HashMap<String, ArrayList<TextError>> textErrors = null; // Semantic+Syntax text errors - indexed by Node id
    
    private ArrayList<TextError> syntaxTextErrors = null; // Syntax text errors array list.
    
    /**
     * Holds only nodes whose error set is non-empty; a later put for the same node replaces the
     * earlier entry.
     */
    private HashMap<TextNode, HashSet<TextError>> semanticErrors = null;

    /**
     * When false, the subtrees of recognised and unrecognised code sections are not descended, so
     * no errors inside them are collected.
     */
    private boolean visitCodeSection = true;
    
    public ErrorCollector ()
    {
    }
    
    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public ErrorCollector(Boolean visitCodeSection)
    {
        this.visitCodeSection = visitCodeSection;
    }
    
    @Override
    public void caseACodeSection(ACodeSection node) {
        if(visitCodeSection)
            super.caseACodeSection(node);
    }
    
    @Override
    public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) {
        if(visitCodeSection)
            super.caseAUnrecognisedCodeSection(node);
    }
    
    public void setVisitCodeSection(boolean b)
    {
        this.visitCodeSection = b;
    }
    
	/**
	 * This default method is called after "out" is called. Overriden to handle AST nodes.
	 */
	@Override
	public void defaultOut(Node node)
	{
		// The superclass hook runs before any errors of this node are recorded.
		super.defaultOut(node);   
        
		if(node instanceof TextNode)
		{		    
		    TextNode textNode = (TextNode)node;
		    
		    if(textNode.getErrors()!=null  && !textNode.getErrors().isEmpty())
		    {
		        if(semanticErrors==null)
		            semanticErrors= new HashMap<TextNode, HashSet<TextError>>();
		        
		        semanticErrors.put(textNode, textNode.getErrors());
		        
		        addNodeErrors(node,textNode);
		    }
		}
	}
	
	private void addNodeErrors(Node node, TextNode textNode) {
        
        if(textErrors==null)
            textErrors = new HashMap<String, ArrayList<TextError>>();
        
        // add phase errors of this node.
        if(textErrors.get(node.getId())== null)
        {
            //create new array list to hold the error
            ArrayList<TextError> data = new ArrayList<TextError>();
            data.addAll(textNode.getErrors());
            textErrors.put(node.getId(), data);
        }
        else  // the current node has errors already.
        {
            // The existing list is changed in place; the following put stores the same reference
            // again.
            ArrayList<TextError> errs = textErrors.get(node.getId());
            errs.addAll(textNode.getErrors());
            textErrors.put(node.getId(), errs);
        }
        
	}
	
    /**
     * Helper method. Add the error to the list recognised by the id of the syntax error node.
     */
    private void addError (PSyntaxError n, TextError err){
        
        if(textErrors==null)
            textErrors = new HashMap<String, ArrayList<TextError>>();
        
        if(textErrors.get(n.getId())==null)
        {
            ArrayList<TextError> errs  = new ArrayList<TextError>();
            errs.add(err);
            textErrors.put(n.getId(), errs);
        }
        else
        {
            ArrayList<TextError> errs = textErrors.get(n.getId());
            errs.add(err);
            textErrors.put(n.getId(),errs);
        }
    }
    
    /**
     * Generate correcponding text error for the text syntax error.
     */
    @Override
    public void caseATextSyntaxError (ATextSyntaxError node){
        
        ArrayList<String> errParams = null;
        
        // fall back to the generic syntax error if the code is not a known error code
        ErrorCodes code = ErrorCodes.SYNTAX_ERROR;
        
        try
        {
            // valueOf throws for a code text that names no constant, and the catch keeps the
            // SYNTAX_ERROR fallback so the error is still recorded.
            code = ErrorCodes.valueOf(node.getCode().getText());
        }catch(Exception ex)
        {
            ExceptionLogger.logException(ex);
			ex.printStackTrace();
        }
        
        // Create the error parameters array. 
        
        switch(code)
        {
	        // These three codes get a single parameter that joins all identifiers, built by
	        // formatParams.
	        case SYNTAX_ERROR_MALFORMED:
	        case SYNTAX_ERROR_INSERT:
	        case SYNTAX_ERROR_DELETE:
	        {
	            // Collect and format error parameters
	            
	            errParams = formatParams(node);
	            break;
	        }
	        case SYNTAX_ERROR:
	        {
	            errParams = new ArrayList<String>();
	            // Takes only the first identifier and expects at least one to be present; an empty
	            // parameter list makes get(0) throw.
	            errParams.add(node.getParams().get(0).getText());
	            break;
	        }
	        default:
	        {
	            // Any other known code is reported with an empty parameter list.
	            errParams = new ArrayList<String>();
	            break;
	        }
        }
	      
	      TextPosition pos = Utilities.createTextPositionFromNode(node);
	      TextError err = new TextError(code, errParams, pos);
	      
	      addError(node, err);
	      
	      if(syntaxTextErrors==null)
	          syntaxTextErrors = new ArrayList<TextError>();
	      
	      syntaxTextErrors.add(err);
	      
	      // Recording happens before the superclass walks this node's children.
	      super.caseATextSyntaxError(node);
    }
    
    /**
     * Generate correcponding text error for the graph syntax error.
     * No error parameters are associated with the error.
     */
    @Override
    public void caseAGraphSyntaxError(AGraphSyntaxError node) 
    {
        
        // Unlike the text case, an unknown code is not caught here, so the exception from valueOf
        // leaves the walk; the position is the posId text rather than a TextPosition.
        IdableTextError err = new IdableTextError(ErrorCodes.valueOf(node.getCode().getText()), null, node.getPosId().getText());
        addError(node, err);
        if(syntaxTextErrors==null)
            syntaxTextErrors = new ArrayList<TextError>();
        syntaxTextErrors.add(err);
        super.caseAGraphSyntaxError(node);
        
    }
    
	/**
	 * Joins the identifier texts with commas and ends the result with a period, returning it as a
	 * one-element list: identifiers a, b, c give "a,b,c.". With null params the element is an
	 * empty string; with an empty, non-null list, substring(0, -1) throws
	 * StringIndexOutOfBoundsException.
	 */
	private ArrayList<String> formatParams(ATextSyntaxError node) {

		ArrayList<String> errParams = new ArrayList<String>();

		String formattedstring= new String();
		
		if(node.getParams()!=null)
		{
			for(TTkIdentifier n:node.getParams())
			{
				String id = n.getText();
				formattedstring += id +",";
			}
	      //remove last , and add . 
	      formattedstring = formattedstring.substring(0, formattedstring.length()-1);
	      formattedstring += ".";
	      
		}
	
		
	  errParams.add(formattedstring);
	return errParams;
	}


	//Getters
	
    public HashMap<String, ArrayList<TextError>> getTextErrors() {
        // Returns the live map, or null if no error has been recorded yet.
        return textErrors;
    }

    public ArrayList<TextError> getSyntaxTextErrors() {
        return syntaxTextErrors;
    }

    public HashMap<TextNode, HashSet<TextError>> getSemanticErrors() {
        return semanticErrors;
    }

    /**
     * Empties the collections but keeps the same instances, so references taken from the getters
     * see them emptied; collections never created stay null, and visitCodeSection is left
     * unchanged.
     */
    public void clear()
    {
        if(textErrors!=null)
            textErrors.clear();
        if(syntaxTextErrors!=null)
            syntaxTextErrors.clear();
        if(semanticErrors!=null)
            semanticErrors.clear();
        
    }
    
}
