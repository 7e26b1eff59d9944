package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CodeCompletionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.fieldassist.ContentProposal;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.SimpleContentProposalProvider;

/**
 * Provides content proposals for ladder text fields. Each proposal is adapted
 * to the current contents of the field; empty results are dropped and an
 * optional listener is notified with the resulting list.
 */
public class LadderContentProposalProvider extends SimpleContentProposalProvider
{
	/**
	 * Holds the raw proposals, which are adapted to the field contents on each request.
	 */
	private List<String>	_proposalsList	= new ArrayList<>();
	/**
	 * The listener is static, so it is shared by every provider and the last one set replaces any
	 * earlier one.
	 */
	private static Consumer<IContentProposal[]> _proposalListListener = null;

	/**
	 * @param proposals
	 *            Initial list of proposal
	 */
	public LadderContentProposalProvider(String[] proposals) {
		super(proposals);
		_proposalsList.addAll(Arrays.asList(proposals));
	}

	public static void setProposalListListener(Consumer<IContentProposal[]> proposalListListener) {
		_proposalListListener = proposalListListener;
	}
	
	/**
	 * @param contents
	 *            contents of the text field
	 * @param position
	 *            The current cursor position within the contents
	 * @return A filtered proposals list
	 */
	@Override
	public IContentProposal[] getProposals(String contents, int position) {

		List<IContentProposal> contentProposals = new ArrayList<IContentProposal>();
		for (String proposal : _proposalsList) {
			StringBuilder updatedProposal = CodeCompletionUtil.updateProposalWithCorrectIndex(proposal, contents);
			// Proposals that come out empty for the current contents are dropped. The position
			// argument is never used.
			if (updatedProposal.length() > 0) {
				contentProposals.add(new ContentProposal(updatedProposal.toString()));
			}
		}

		IContentProposal[] proposals = contentProposals.toArray(new IContentProposal[0]);
		// The listener receives exactly the array that is returned, even when that array is empty.
		if (_proposalListListener != null) {
			_proposalListListener.accept(proposals);
		}
		return proposals;
	}
}
