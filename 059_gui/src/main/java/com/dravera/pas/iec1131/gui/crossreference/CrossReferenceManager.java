/*
 * Lazily created shared instance that opens the editor for a resolved program object; passing null
 * does nothing, so callers need not check first.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

public class CrossReferenceManager {
	
	private static CrossReferenceManager _instance;

	private CrossReferenceManager() {

	}

	public static CrossReferenceManager getInstance() {
		if (_instance == null)
			_instance = new CrossReferenceManager();
		return _instance;
	}

	public void performCrossReference(ProgramImpl programPOU) {
		if (programPOU != null)
			EditorHelper.openEditor(programPOU);
	}
}
