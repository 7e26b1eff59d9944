package com.dravera.pas.iec1131.gui.editor.st.format;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.st.format.templates.StructuredTextTemplateProvider;
import com.dravera.pas.iec1131.logic.contentassist.ContentAssistUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTemplateCompletionProcessor;

import java.util.ArrayList;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Makes a completion proposal for the editor content
 * 
 *
 */
public class STEditorCompletionProcessor extends A1131TextEditorCompletionProcessor {

	/**
	 * The constructor.
	 * 
	 * @param ed
	 *            the StructuredTextEditor
	 * @param assistant
	 *            the content assistant which was created.
	 */
	public STEditorCompletionProcessor(ASourceEditor ed, A1131ContentAssistant assistant) {
		super(ed, assistant);

		// Each processor builds its own template processor with the Structured Text templates,
		// used for bracket completion.
		_templateCompletionProcessor = new SSPTemplateCompletionProcessor(new StructuredTextTemplateProvider());
	}

	/**
	 * @param doc
	 *            The document object passed to the contentAssist
	 * @param offset
	 *            Information regarding cursor position at the time of contentAssist
	 * @param astController
	 *            The AstController
	 * @return List containing the completionProposal for FunctionBlock and Function
	 */
	protected ICompletionProposal[] computeOpenBracketCompletionProposals(IDocument doc, int offset,
			AstController astController) {
		// Proposals are only offered inside a function block call or a function call; anywhere
		// else the result is an empty array, not null.
		if (isInFBCall(doc, offset, astController) == null && isInFunctionCall(doc, offset, astController) == null) {
			return new ICompletionProposal[0];
		}
		ICompletionProposal[] proposalArray = _proposalList
				.toArray(new ICompletionProposal[_proposalList.size()]);
		// Templates are computed one character before the cursor, since the offset is taken just
		// after the typed open bracket.
		ICompletionProposal[] templateProposals = _templateCompletionProcessor.computeCompletionProposals(getCurrentViewer(), offset - 1);

		// Templates are only added for proposal types 0 and 4
		if(getProposalType()==0||getProposalType()==4){
			// Template proposals are placed ahead of the collected proposals, so they show first
			// in the list.
			proposalArray = ContentAssistUtils.arrayConcat(templateProposals, proposalArray);
		}
		
		return proposalArray;
	}

	/**
	 * @param pou
	 *            The pou to create the content assist for.
	 * @return List Containing all Syntax Words
	 */
	protected ArrayList<String> getAllSectionKeywords(POU pou) {
		// The cast assumes every POU handed in here is a ProgramImpl; any other POU type throws
		// ClassCastException.
		String pouType = ((ProgramImpl) pou).getType().getName();
		StructuredCodeSyntaxProvider codeProvider = new StructuredCodeSyntaxProvider(pouType);
		ArrayList<String> keywords = codeProvider.getAllSyntax();
		StandardHashKeywordProvider hashkey = new StandardHashKeywordProvider();
		// The hash keywords are appended to the list returned by the syntax provider, so that list
		// is the one modified and returned.
		keywords.addAll(hashkey.getKeywords());
		return keywords;
	}

	/**
	 * Always treats the position as a call to an FB statement.
	 */
	@Override
	protected boolean isCallToFbStatement(IDocument doc, int pos) {
		// Every position counts as a call to an FB statement in this editor, whatever the document
		// holds.
		return true;
	}
}
