/*
 * Answers one cross reference request lazily. It keeps the request, and each time its contents are
 * asked for it asks the project's controller for the interface variables that match the request's
 * link.
 */
package com.dravera.pas.network.logic.pasconnectinterface.crossreference;

import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * The PASconnect interface variables a cross reference request finds: those whose address lies in or under the
 * requested link (the instance link if there is one).
 */
public class PasconnectInterfaceCrossReferenceResultData implements ICrossReferenceResultData {

	private final CrossReferenceBean _bean;

	public PasconnectInterfaceCrossReferenceResultData(CrossReferenceBean bean) {
		_bean = bean;
	}

	@Override
	public String getName() {
		return "PASconnect"; //$NON-NLS-1$
	}

	@Override
	public List<Object> getContents() {
		IPasProject project = _bean.getProject();
		// When both links are set, the instance link wins over the target link; when neither is
		// set, the contents stay empty.
		Link toMatch = (_bean.getInstanceLink() != null) ? _bean.getInstanceLink() : _bean.getTargetLink();
		List<Object> contents = new ArrayList<Object>();
		// A missing project, a missing link, or a project the controller says to ignore all give
		// an empty list rather than an error.
		if (project != null && toMatch != null && !PasconnectInterfaceController.shouldIgnoreProject(project)) {
			contents.addAll(PasconnectInterfaceController.getInstance(project).findPasconnectInterfaceReferences(toMatch));
		}
		return contents;
	}

	@Override
	public boolean hasContents() {
		// Runs the whole lookup again, so calling this and then getContents searches the interface
		// twice.
		return !getContents().isEmpty();
	}

	@Override
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}
}
