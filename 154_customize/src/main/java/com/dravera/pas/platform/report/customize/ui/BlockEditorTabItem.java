/*
 * A tab page holding one multi-line text editor for the HTML of a single template block. Each edit
 * the user makes is posted to the NotificationManager as a ContentChangeEvent that carries the
 * block type and the whole text. setContent fills the editor from outside and uses the
 * settingContent flag to keep that fill from being posted. Content assist is wired once, at
 * construction, from the proposals that every registered provider offers at that moment.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;
import com.dravera.pas.platform.report.customize.proposal.internal.ReportProposalLabelProvider;
import com.dravera.pas.platform.report.customize.proposal.internal.ReportProposalProvider;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.proposal.ProposalProviderManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Editor of one block's HTML in the template editor's tab folder. Typing reports the new content
 * as a content change of the block; "$" or Ctrl+Space offers the report's template tags.
 */
public class BlockEditorTabItem extends Composite {

	/**
	 * Typing '$' opens the proposal popup without Ctrl+Space, because the offered tags such as
	 * ${PROJECT_NAME} begin with it.
	 */
	private static final char[] AUTO_ACTIVATION_CHARACTERS = { '$' };

	private final BlockType blockType;
	private final Text editor;
	/** Set while the content is put in from outside, so that it is not reported as an edit. */
	private boolean settingContent;

	public BlockEditorTabItem(Composite parent, BlockType blockType) {
		super(parent, SWT.NONE);
		this.blockType = blockType;
		GridLayout layout = new GridLayout(1, true);
		// Zero margins let the editor's FILL_BOTH layout data cover the whole tab.
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);

		editor = new Text(this, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		editor.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The editor starts read-only, so the user can type only after the owner calls
		// setEditable(true).
		editor.setEditable(false);
		editor.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// SWT also raises this event for setText, so without this check every setContent
				// call would be posted as a user edit.
				if (!settingContent) {
					NotificationManager.getManager().contentChanged(
							new ContentChangeEvent(BlockEditorTabItem.this, BlockEditorTabItem.this.blockType,
									editor.getText()));
				}
			}
		});
		addContentAssist();
	}

	private void addContentAssist() {
		List<IReportContentProposal> proposals = new ArrayList<IReportContentProposal>();
		// Proposals are collected once here, so a provider registered after the tab is built is
		// never offered in it. A provider that returns null is skipped.
		for (IReportProposalProvider provider : ProposalProviderManager.getManager().getProposalProviders()) {
			IReportContentProposal[] providerProposals = provider.getProposals(false);
			if (providerProposals != null) {
				proposals.addAll(Arrays.asList(providerProposals));
			}
		}
		ReportProposalProvider proposalProvider = new ReportProposalProvider(
				proposals.toArray(new IReportContentProposal[proposals.size()]));
		ContentProposalAdapter adapter = new ContentProposalAdapter(editor, new TextContentAdapter(), proposalProvider,
				KeyStroke.getInstance(SWT.CTRL, ' '), AUTO_ACTIVATION_CHARACTERS);
		adapter.setLabelProvider(new ReportProposalLabelProvider());
		// PROPOSAL_INSERT puts the chosen proposal's content at the caret instead of replacing the
		// whole text.
		adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_INSERT);
	}

	public BlockType getBlockType() {
		return blockType;
	}

	public String getContent() {
		return editor.getText();
	}

	/**
	 * Shows the content without reporting it as an edit.
	 */
	public void setContent(String content) {
		settingContent = true;
		try {
			editor.setText(content);
		} finally {
			settingContent = false;
		}
	}

	public void setEditable(boolean editable) {
		editor.setEditable(editable);
	}
}
