/*
 * Editor tabs a compare element can open: Virtual selects the Profinet form, Other selects the
 * diagnostics form.
 */
package com.dravera.pas.profinet.ui.compare;

public enum ProfinetEditorGoToLocation {
	Virtual,
	Other
}
