package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.il.IlCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.il.format.templates.IlTextTemplateProvider;
import com.dravera.pas.iec1131.logic.contentassist.ContentAssistUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTemplateCompletionProcessor;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

public class IlEditorCompletionProcessor extends
		A1131TextEditorCompletionProcessor {

	private static Logger logger = null;
	/**
	 * Returns the logger.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IlEditorCompletionProcessor.class);
		}
		return logger;
	}

	/**
	 * IlEditorCompletionProcessor constructor.
	 * 
	 * @param editor
	 *            ASourceEditor
	 * @param assistant
	 *            A1131ContentAssistant
	 */
	public IlEditorCompletionProcessor(final ASourceEditor editor,
			final A1131ContentAssistant assistant) {
		super(editor,assistant);
		_templateCompletionProcessor = new SSPTemplateCompletionProcessor(
				new IlTextTemplateProvider());
	}

	/**
	 * Returns all keywords available for the corresponding POUs programmer platform.
	 * 
	 * @param pou POU
	 * @return ArrayList<String> list of keywords
	 */
	@Override
	protected ArrayList<String> getAllSectionKeywords(POU pou) {
		// The cast assumes every POU passed here is a ProgramImpl; any other POU type throws
		// ClassCastException.
		String pouType = ((ProgramImpl) pou).getType().getName();
		IlCodeSyntaxProvider codeProvider = new IlCodeSyntaxProvider(pouType);
		ArrayList<String> keywords = codeProvider.getAllSyntax();
		//add also the "hash" keywords
		StandardHashKeywordProvider hashKeywordProvider = new StandardHashKeywordProvider();
		// The list from getAllSyntax is changed in place, so the hash keywords become part of that
		// list.
		keywords.addAll(hashKeywordProvider.getKeywords());
		return keywords;
	}

	@Override
	protected ICompletionProposal[] computeOpenBracketCompletionProposals(
			IDocument doc, int offset, AstController astCtlr){
        boolean isInCall = false;
        boolean isInFBCall = false;
        String prefix = null;
        
		// Only an open bracket belonging to a function block call or a function call gets proposals
		if (isInFBCall(doc, offset, astCtlr) != null){
          isInCall = true;
          isInFBCall = true;
          prefix = getFBCallForTemplateComparison(doc, offset);
        }else {
          if (isInFunctionCall(doc, offset, astCtlr) != null){
            isInCall = true;
          }
        }
        
		if (isInCall) {
			//coming here means the char is part of a function or function block call
			ICompletionProposal[] proposalArray = (ICompletionProposal[]) _proposalList
			    .toArray(new ICompletionProposal[_proposalList.size()]);
          
			// The template processor is asked to start one character before the offset for a
			// function call, but at the offset itself for an FB call. One more is subtracted when
			// the caret sits just after '(', so the bracket is not taken as part of the prefix.
			int deductFromOffset = 1;
			if (isInFBCall ==true ){
			  deductFromOffset = 0;
			}
			if (isLastCharOpenBracket(offset)) deductFromOffset++;
			ICompletionProposal[] templateProposals = _templateCompletionProcessor
				.computeCompletionProposals(getCurrentViewer(), offset-deductFromOffset, prefix);
    	
			// Templates are merged in only for proposal types 0 and 4; for any other type only the
			// existing proposal list is returned.
			if ((getProposalType() == 0) ||
		        (getProposalType() == 4)) {
				proposalArray = ContentAssistUtils.arrayConcat(templateProposals, proposalArray);
			}
			return proposalArray;
		}
			
		return new ICompletionProposal[0];
	}

  private boolean isLastCharOpenBracket(int offset) {
	  IDocument document = getCurrentViewer().getDocument();
    try {
	    // The caller's offset may lie past the document end; that case counts as "no bracket"
	    // instead of reading out of range.
	    if (offset > document.getLength()) return false;
	  	// At offset 0 this reads at -1 and throws, which is logged and treated as "not an open
	  	// bracket".
	  	char ch = document.getChar(offset - 1);
    	if (ch != '(') return false;
    } catch (BadLocationException e) {
      ExceptionLogger.logException(e);
      return false;
    }
    
	  return true;
  }
	
	@Override
  protected boolean isCallToFbStatement(IDocument doc, int pos) {
    // Steps back from the caret to the word before it, then over spaces and tabs on the same line.
    // A newline stops the scan, so a CAL keyword on an earlier line never counts.
    pos--;
    // Extract the command word which may be separated by several whitespace
    // characters.
    pos = ContentAssistUtils.findWordStart(doc, pos);
    pos--;
    
    try {
      while (pos >= 0) {
        char ch = doc.getChar(pos);
        if (Character.isWhitespace(ch) && ch != '\n') {
          pos--;
        } else {
          break;
        }
      }
      // Position 0 is excluded, so a keyword whose last character is the first character in the
      // document is not recognised.
      if (pos > 0) {
        String call = ContentAssistUtils.getCurrentWord(doc, pos+1);
        if ( call.equalsIgnoreCase(CAL) ||
            call.equalsIgnoreCase(CALC) ||
            call.equalsIgnoreCase(CALCN) ) {
          return true;
        }
      }
    } catch (BadLocationException e) {
      ExceptionLogger.logException(e);
      // A bad position is rethrown unchecked, so the caller sees the failure instead of a false
      // result.
      throw new RuntimeException(e);
    }
    
    return false;
  }
	
	/**
	 * @param doc
	 * @param offset
	 * @return call that will be used to filter function block templates
	 */
	protected String getFBCallForTemplateComparison(IDocument doc, int offset){
	  try{
  	    // With an offset at 0 or at or past the end of the document there is no text to scan, so
  	    // no filter prefix is produced.
  	    if ( offset == 0 || offset >= doc.getLength() ){
  	      return "";
  	    }
  	    
		  //go until you exceed spaces while going back to the beginning of the line
  	    while(offset >=0 &&
				  offset < doc.getLength() && Character.isWhitespace(doc.getChar(offset))){
  	      offset --;
  	    }
  	  
  	    //keep till the next white space, this will be the name of the pou instance
  	    int pouInstanceStart = offset;
  	    while(offset >=0 &&
				  offset < doc.getLength() && !Character.isWhitespace(doc.getChar(offset))){
  	      offset --;
  	    }
  	    int pouInstanceEnd = offset;
  	  
  	    //pick all white spaces, so that we get to CAL(C)(N)
  	    while(offset >=0 &&
				  offset < doc.getLength() && Character.isWhitespace(doc.getChar(offset))){
  	      offset --;
  	    }
  	  
  	    // Pre-increment steps back onto the first character of the word before the instance name;
  	    // otherwise the word lookup would start on whitespace or at -1.
  	    String call = ContentAssistUtils.getCurrentWord(doc, ++offset);
  	    
  	    //If the last word is CAL, CALC, CALCN, then form a string and pass it
  	  
  	    if ( call.equalsIgnoreCase(CAL) ||
  	         call.equalsIgnoreCase(CALC) ||
  	         call.equalsIgnoreCase(CALCN) ){

  	      // The keyword is followed by tabs so the prefix lines up with how the CAL templates are
  	      // laid out; CAL gets one extra tab because it is shorter than CALC and CALCN.
  	      String prefix = call.toUpperCase() + "\t";

  	      if (call.equalsIgnoreCase(CAL) ){
  	        prefix = prefix + "\t";
  	      }
  	      // The instance name is taken from the character after pouInstanceEnd up to and including
  	      // pouInstanceStart, and is upper-cased like the call keyword. For "CAL  fb1(" it gives
  	      // "CAL\t\tFB1".
  	      prefix = prefix + doc.get(pouInstanceEnd + 1, pouInstanceStart - pouInstanceEnd).toUpperCase();
  	      return prefix;
  	    }
  	  }catch(BadLocationException e){
        ExceptionLogger.logException(e);
        getLogger().error(e, e.fillInStackTrace());
  	    e.printStackTrace();
  	  }
	  return "";
	}

}
