package com.dravera.pas.platform.gmf.runtime.diagram.ui;

/**
 * Diagram UI plugin constants interface
 *
 */
public interface DiagramUIConstants {
	/**
	 * The layer name for node external labels
	 */
	public static final String EXTERNAL_NODE_LABELS_LAYER = "External Node Labels";		//$NON-NLS-1$

}
