package com.dravera.ssp.compiler.frontend2.ast;

import com.dravera.ssp.compiler.constants.EDocumentType;

/**
 * This node is supposed to represent a POU (Program Organization Unit) within a document.
 */
public class PouNode extends Node {
	private static final long serialVersionUID = -3929329578835787579L;
	
	/**
	 * Null until set; the constructor does not assign it.
	 */
	private EDocumentType documentType;
	
	public PouNode(NodeType type) {
		super(type);
	}
	
	public void setDocumentType(EDocumentType type) {
		documentType = type;
	}

	public EDocumentType getDocumentType() {
		return documentType;
	}
}
