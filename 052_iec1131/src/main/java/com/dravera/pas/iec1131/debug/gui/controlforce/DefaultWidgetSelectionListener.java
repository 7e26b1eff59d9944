/*
 * Uses the base listener unchanged: the supplier gives the typed or combo text, which is trimmed,
 * checked against the variable's type and stored as the prepared value.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.function.Supplier;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The widget selection listener for variables whose value is entered as text (or chosen in a
 * combo, as for BOOL): the text is checked against the variable's type before it is taken.
 */
public class DefaultWidgetSelectionListener extends AWidgetActionSelectionListener {

	public DefaultWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer,
			Supplier<String> valueSupplier, Control focusIfErrorSink) {
		super(variable, shell, viewer, valueSupplier, focusIfErrorSink);
	}
}
