/*
 * Formats type-editor source on request. performFullFormat upper-cases keywords and passes the
 * text and the editor's POU to TypeEditorSourceFormatter. It then returns either the whole result
 * or only the formatted lines that match a selection. endTagExists and getExpressions give the
 * parent strategy the block keywords TYPE and STRUCT.
 */
package com.dravera.pas.iec1131.gui.editor.type.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * <p>
 * Type editor formatting strategy.
 * </p>
 * 
 */
public class TypeTextEditorFormattingStrategy extends SSPTextEditorFormattingStrategy {

    /**
     * Keywords which have a matching end tag.
     */
    protected ArrayList<String> typeArray = new ArrayList<String>(Arrays.asList("TYPE", "STRUCT"));
  

    /**
     * Ctor.
     * @param syntaxProvider .
     */
    public TypeTextEditorFormattingStrategy(final ICodeSyntaxProvider syntaxProvider) {
        super(syntaxProvider);
    }
    
    public String performFullFormat(ASourceEditor editor, String selectedText) {
    	IDocument document = editor.getDocument();
    	// Only an A1131TextEditor can supply a POU; any other editor, or a missing POU, yields an
    	// empty string.
    	POU pou = null;
    	if (editor instanceof A1131TextEditor){
    		pou = ((A1131TextEditor)editor).getPouFromEditorInput(editor.getEditorInput());
    		}
    	if (pou == null){
    		return "";
    	}
    	else {
    		String documentText = document.get();
    		documentText = makeKeywordsUpper(documentText);
    		TypeEditorSourceFormatter formatter = new TypeEditorSourceFormatter(documentText, pou);
    		try {
    			String newText = formatter.reformatDocument();
				// The selection counts as the whole document when it equals the document text,
				// ignoring case.
				boolean isWholeDocument = (editor.getDocument().get().equalsIgnoreCase(selectedText));
				   if (isWholeDocument) {
					    
	                	return newText;
					   
					    } else {
						   String [] selectedLinesSplit = selectedText.split("\\r?\\n");
						   String [] lines = newText.split("\\r?\\n");
						   String stringT = "";
						   
		                	// For each selected line, every formatted line with the same trimmed
		                	// text (ignoring case) is appended, in selection order. For example,
		                	// "a : INT;" picks up "        a : INT;". A line matching several
		                	// formatted lines is appended once per match, and a blank selected
		                	// line matches every blank formatted line.
		                	for (String selectedString: selectedLinesSplit){
		                		for (String newTextSplit: lines ) {
		
		                			if (newTextSplit.trim().equalsIgnoreCase(selectedString.trim())){
		                				stringT += newTextSplit + ICommonKeywords.EOL;
		                					
		                			} 
		                			}
		                	}
		                	
		                	return stringT;
					    		
					    }
				
			} catch (BadLocationException e) {
				ExceptionLogger.logException(e);
				// The failure is logged before it is rethrown unchecked, because performFullFormat
				// declares no checked exception.
				throw new RuntimeException(e);
			}
    		
    	}
    	
    }

    @Override
    public String makeKeywordsUpper(String str){
      for(String s: keywords){
    	  // Matches each keyword as a whole word in any case and writes it in the form stored in
    	  // the inherited keywords list, so "end_struct" becomes "END_STRUCT" if that form is
    	  // listed.
    	  str = str.replaceAll("\\b(?i)" + s + "\\b", s);
      }
      return str;
    }
    
    /* 
     * This Method takes Keyword and checks
     * whether it exists in typeArray or not and return true or false value
     */
    
    @Override
    protected boolean endTagExists(final String word) {
		
    	// The lookup is case-sensitive, so only upper-case TYPE and STRUCT count as having an end
    	// tag.
    	if(typeArray.contains(word)){
    		return true;
    	}
    		
    	return false;
    	
    }

	protected String getExpressions() {
		// Matches STRUCT when it comes after "; ", after ";", or at a word boundary.
		String structExpression = "(;\\s|;|\\b)STRUCT";
		return structExpression;
	}
    
    
}
