/*
 * Wraps a GMF editor document whose content is read back as the Profibus configuration.
 */
package com.dravera.pas.profibus.model.editor;

import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocument;

public class ProfibusDocument extends AbstractDocument {
	
	public ProfibusDocument(){
		completeInitialization();
	}
	public ProfibusConfiguration getProfibusConfiguration(){

		// The cast fails if the content set on this document is not a ProfibusConfiguration.
		return (ProfibusConfiguration) getContent();
	}

}
