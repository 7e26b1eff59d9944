package com.dravera.pas.ethip.gui.provider;

import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;

/**
 * The provider of the EtherNet/IP editor's documents, which the plug-in hands out.
 */
public class EthipDocumentProvider implements IDocumentProvider {
}
