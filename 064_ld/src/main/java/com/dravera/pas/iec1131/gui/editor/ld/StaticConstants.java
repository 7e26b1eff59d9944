package com.dravera.pas.iec1131.gui.editor.ld;

/**
 * Constants used in several LD-plugins 
 */
public class StaticConstants {
	/**
	 * Prefix for domain ids belonging to the IEC 1131 editors.
	 */
	public static final String IEC1131_DOMAIN_ID_PREFIX = "iec1131."; //$NON-NLS-1$
	
	/** key for DE_MODEs */
	public static final String  DIRECT_EDIT_BY_LABEL_ID = "LabelIdKey"; //$NON-NLS-1$
	/**
	 * Key under which the pressed key is passed when direct editing starts from a keystroke.
	 */
	public static final String  DIRECT_EDIT_KEY_PRESSED = "key"; //$NON-NLS-1$
}
