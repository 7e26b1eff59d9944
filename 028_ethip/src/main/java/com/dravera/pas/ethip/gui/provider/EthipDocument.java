package com.dravera.pas.ethip.gui.provider;

import com.dravera.pas.ethip.model.EthipConfiguration;

import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocument;

/**
 * Document to save the change in the current project of a certain editor<br> 
 * beginning from opening until closing the editor.
 */
public class EthipDocument extends AbstractDocument {
	/**
	 * Constructor
	 */
	public EthipDocument() {
		completeInitialization();
	}

	/**
	 * get Ethip configuration of the document
	 * @return Ethip configuration of the document
	 */
	public EthipConfiguration getEthipConfiguration() {
		// The cast assumes the content is an EthipConfiguration or null; any other content type
		// throws ClassCastException.
		return (EthipConfiguration) getContent();
	}

	/**
	 * detach the configuration from the document
	 * @return EthipConfiguration unattached configuration
	 */
	public EthipConfiguration detachEthipConfiguration() {
		// Clears the document's content without going through the setter, so the caller takes over
		// the configuration and later getEthipConfiguration calls return null.
		Object oldContent = content;
		content = null;
		return (EthipConfiguration) oldContent;
	}
}
