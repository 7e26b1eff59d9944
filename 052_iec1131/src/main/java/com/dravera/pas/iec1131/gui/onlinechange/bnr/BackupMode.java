package com.dravera.pas.iec1131.gui.onlinechange.bnr;

/**
 * The backup made before an online change.
 */
public enum BackupMode {
	/** no backup */
	NONE,
	/** a backup of the changed POU (and the POUs it uses), restorable as a restore point of the POU */
	POU,
	/** a backup of the whole project */
	PROJECT
}
