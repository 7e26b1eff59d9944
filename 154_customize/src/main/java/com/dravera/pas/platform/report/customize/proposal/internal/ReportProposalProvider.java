package com.dravera.pas.platform.report.customize.proposal.internal;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;

/**
 * Provider class returns the content proposals for the report text fields.
 * 
 *
 */
public class ReportProposalProvider implements IContentProposalProvider{
	
	/**
	 * When true, every call filters by prefix and bypasses the cached array below.
	 */
	private boolean filterProposals;	
	private IContentProposal[] contentProposals;
	private IReportContentProposal[] proposalItems;

	/**
	 * Constructs proposal provider with list of supported content items
	 * @param proposalItems
	 */
	public ReportProposalProvider(IReportContentProposal[] proposalItems) {
		super();
		this.proposalItems = proposalItems;
	}
		
	/* (non-Javadoc)
	 * @see org.eclipse.jface.fieldassist.IContentProposalProvider#getProposals(java.lang.String, int)
	 */
	@Override
	public IContentProposal[] getProposals(String contents, int position) {
		List<IContentProposal> list = new ArrayList<IContentProposal>();
		if (filterProposals) {
			// Case-insensitive prefix match; an empty contents string matches every item, and a
			// label shorter than the input is skipped before substring could throw.
			for (int i = 0; i < proposalItems.length; i++) {
				IReportContentProposal proposalItem=proposalItems[i];

				// only take the prefix when the label is long enough
				if (proposalItem.getLabel().length() >= contents.length()
						&& proposalItem.getLabel().substring(0,
									contents.length()).equalsIgnoreCase(contents))
					list.add(createContentPropsal(proposalItem));
			}
			return list.toArray(new IContentProposal[list.size()]);
		}

		// The unfiltered array is built once and reused until setProposals or setFiltering resets
		// it to null.
		if (contentProposals == null) {
			contentProposals = new IContentProposal[proposalItems.length];
			for (int i = 0; i < proposalItems.length; i++)
				contentProposals[i] = createContentPropsal(proposalItems[i]);
		}

		return contentProposals;
	}

	/**
	 * Creates the ContentProposal using the values configured in {@link IReportContentProposal}
	 * 
	 * @param proposalItem
	 * @return
	 */
	private IContentProposal createContentPropsal(IReportContentProposal proposalItem) {
		String proposaLabel = proposalItem.getLabel();
		String proposalContent = proposalItem.getContent();
		String proposalDesc = proposalItem.getDescription();
		int cursorPosition = proposalItem.getCursorPosition();
		// The content string is passed twice, once as content and again as the last argument; the
		// fourth argument is always null.
		return new ReportContentProposal(proposaLabel, proposalContent,
				proposalDesc, null, cursorPosition,
				proposalContent);
	}

	/**
	 * Sets the list of content Proposal objects.
	 * 
	 * @param proposalItems
	 *            set of content Proposal items.
	 */
	public void setProposals(IReportContentProposal[] proposalItems) {
		this.proposalItems = proposalItems;
		// Drops the cached array so the next unfiltered call rebuilds it from the new items.
		contentProposals = null;
	}
	
	/**
	 * Sets the filtering on the complete set of proposals.
	 * 
	 * @param filterProposals
	 *            true filter the proposals.
	 */
	public void setFiltering(boolean filterProposals) {
		this.filterProposals = filterProposals;
		contentProposals = null;	 
	}


}
