/*
 * Hyperlink for one resolved program or type definition: it reports the region it was built with,
 * labels itself with the object's display name, and on open passes the object to the shared
 * cross-reference manager.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.iec1131.model.impl.ProgramImpl;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.hyperlink.IHyperlink;

public class CrossReferenceHyperlinkElement implements IHyperlink {

	private IRegion fRegion = null;
	private ProgramImpl _programPOU = null;

	public CrossReferenceHyperlinkElement(IRegion region,
			ProgramImpl programPOU) {
		fRegion = region;
		_programPOU = programPOU;
	}

	public IRegion getHyperlinkRegion() {
		return fRegion;
	}

	public String getTypeLabel() {
		return null;
	}

	public String getHyperlinkText() {
		return _programPOU.getDisplayName();
	}

	public void open() {
		// opening the editor.
		CrossReferenceManager.getInstance().performCrossReference(_programPOU);

	}

}
