/*
 * Supplies the text and icon that a JFace viewer shows for each entry: report content proposals
 * give their own label and image, and any other element falls back to the default LabelProvider
 * behaviour.
 */
package com.dravera.pas.platform.report.customize.proposal.internal;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ReportProposalLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IReportContentProposal) {
			return ((IReportContentProposal) element).getLabel();
		}
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof IReportContentProposal) {
			return ((IReportContentProposal) element).getImage();
		}
		return super.getImage(element);
	}

}
