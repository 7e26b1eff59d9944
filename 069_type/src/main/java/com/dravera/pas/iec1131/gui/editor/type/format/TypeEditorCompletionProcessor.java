package com.dravera.pas.iec1131.gui.editor.type.format;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider;
import com.dravera.pas.iec1131.logic.contentassist.ContentAssistUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.AlphabetComparator;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;

import java.util.ArrayList;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * <p>
 * IEC 61131 type source editor completion processor.
 * </p>
 * 
 */
public class TypeEditorCompletionProcessor extends A1131TextEditorCompletionProcessor {

    /**
     * Ctor.
     * 
     * @param ed
     *            the source editor.
     * @param contentAssistant
     *            the content asissant.
     */
    public TypeEditorCompletionProcessor(final ASourceEditor ed, final A1131ContentAssistant contentAssistant) {
        super(ed, contentAssistant);
    }

    /**
     * Determines all completion proposals which complete the word preceding the
     * cursor position and returns them.
     * 
     * @param doc
     *            the current document, which the word preceding the cursor
     *            position starts.
     * @param offset
     *            the current cursor position offset.
     * 
     * @return an array of valid completion proposals for the current cursor
     *         position.
     */
    protected final ICompletionProposal[] computeNormalTypingCompletionProposals(final IDocument doc,
            final int offset, final AstController astCtrl) {

        // compute proposals
        final ArrayList<Object> proposalList = new ArrayList<Object>();

        // predefined first chars in a lines of type or init section
        proposalList.addAll(this.getAllSectionKeywords(null));

        // provide all data types and added POUs
        proposalList.addAll(super.getAllDataTypes(astCtrl));

        // filter proposals for matching words
        final int startOfWord = ContentAssistUtils.findWordStart(doc, offset);
        // This is the length of the typed prefix, e.g. word start 10 and cursor 12 give 2.
        final int wordLength = offset - startOfWord;
        final String documentWord = ContentAssistUtils.getCurrentWord(doc, startOfWord, wordLength);
        // The proposals sorted and returned below come from the inherited _proposalList, which
        // this method does not fill directly.
        this.filterProposalsForMatchingWords(proposalList, documentWord, startOfWord, wordLength);

        // sort alphabetically
        this._proposalList.sort(new AlphabetComparator());

        return this._proposalList.toArray(new ICompletionProposal[this._proposalList.size()]);
    }

    /**
     * Gets all possible section keywords for the type/ initialisation section
     * which can lead to the completion.
     * 
     * @param pou
     *            the current pou (not used).
     * 
     * @return a list of all section keywords for the type.
     */
    protected final ArrayList<String> getAllSectionKeywords(final POU pou) {
        // getAllSyntax returns a new list, so the additions below leave the provider's static
        // lists unchanged.
        final TypeEditorSyntaxProvider codeProvider = new TypeEditorSyntaxProvider();
        ArrayList<String> keywords = codeProvider.getAllSyntax();
        StandardHashKeywordProvider provider = new StandardHashKeywordProvider();
        // Duplicates between the two keyword sources are not removed.
        keywords.addAll(provider.getKeywords());

        // These templates are offered literally, including the letter n as a placeholder for the
        // bounds.
        keywords.add("ARRAY[0..n] OF");
        keywords.add("ARRAY[0..n,0..n] OF");
        
        return keywords;
    }

    /**
     * This always returns an empty array, so a dot offers no member completion in type sources.
     */
    @Override
    protected final ICompletionProposal[] computeDotCompletionProposals(final IDocument doc, final int offset,
            final int closestNonWhiteSpaceChar, final AstController astController) {
        // not needed for type editor

        return new ICompletionProposal[0];
    }
}
