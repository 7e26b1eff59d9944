/*
 * An immutable pair of a diagnostic item and an instance address, used as the backing data of a
 * potential tree wrapper. Its default instance is read afresh from the item's config list on every
 * call, so it reflects later changes to index 0.
 */
package com.dravera.pas.diag.ui.aspect.editors.instances;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * What a potential (not yet configured) diagnostic instance knows: its diagnostic and its logical
 * address. It shows the type's information (the default instance).
 */
public class NonPersistedDiagPotentialInstanceData {

	private final DiagnosticItem _diagnosticItem;

	private final Link _logicalAddress;

	public NonPersistedDiagPotentialInstanceData(DiagnosticItem diagnosticItem, Link logicalAddress) {
		_diagnosticItem = diagnosticItem;
		_logicalAddress = logicalAddress;
	}

	public DiagnosticItem getDiagnosticItem() {
		return _diagnosticItem;
	}

	public Link getLogicalAddress() {
		return _logicalAddress;
	}

	/** the type's config (index 0) */
	public DiagnosticInfoDeciderConfig getDefaultInstance() {
		// Null when the item has no configs at all.
		return _diagnosticItem.getDiagnosticInfoDeciderConfigs().isEmpty() ? null
				: _diagnosticItem.getDiagnosticInfoDeciderConfigs().get(0);
	}
}
