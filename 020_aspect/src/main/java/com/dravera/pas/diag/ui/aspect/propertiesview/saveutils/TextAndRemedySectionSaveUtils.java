/*
 * Maps a combo's visible text to the entry number stored as data under that text, looks the entry
 * up in the item's project, and puts it on the remedy as its responsibility or scope according to
 * the PSRType.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview.saveutils;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;

import org.eclipse.swt.widgets.Combo;

/**
 * Stores the scope or responsibility chosen in a combo (its items carry the entry number as data)
 * on a remedy; runs inside the caller's write transaction.
 */
public class TextAndRemedySectionSaveUtils {

	public void savePSRItem(Combo combo, DiagnosticItem item, Remedy remedy, PSRType type) {
		// A text with no stored data, such as one typed by hand, makes the method return without
		// any change.
		Object number = combo.getData(combo.getText());
		if (number == null) {
			return;
		}
		PSRListItem entry = PSRModelObjectRetriever.getInstance().getPSRObject(type, Integer.parseInt((String) number),
				item.getProject());
		if (entry == null) {
			return;
		}
		if (type == PSRType.RESPONSIBILITY || type == PSRType.RESPONSIBILITY_SYSTEM || type == PSRType.RESPONSIBILITY_USER) {
			remedy.setResponsibility(entry);
		} else {
			remedy.setScope(entry);
		}
	}
}
