/*
 * Finds the nearest ScrolledComposite above a control and registers one shared mouse-wheel
 * listener on that control and on all its current descendants; the listener moves the scrolled
 * origin by the wheel count. Controls added afterwards are not covered unless the method is called
 * again.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

/**
 * Lets the mouse wheel scroll the property page of the diagnostic tabs wherever the pointer is
 * over one of its controls.
 */
public class DiagPropertySectionFocusManager {

	private static final DiagPropertySectionFocusManager INSTANCE = new DiagPropertySectionFocusManager();

	public static DiagPropertySectionFocusManager getInstance() {
		return INSTANCE;
	}

	private DiagPropertySectionFocusManager() {
	}

	/** the controls below the parent hand mouse wheel events to the scrolled page they lie on */
	public void installMouseWheelScrollRecursively(Control control) {
		// Without a scrolled ancestor, nothing is registered.
		final ScrolledComposite scrolled = findScrolledParent(control);
		if (scrolled == null) {
			return;
		}
		install(control, event -> {
			Point origin = scrolled.getOrigin();
			// Example: a wheel count of 3 lowers the origin's y by 30 pixels and reveals content
			// above, while a negative count scrolls down.
			scrolled.setOrigin(origin.x, origin.y - event.count * 10);
		});
	}

	private static void install(Control control, Listener listener) {
		control.addListener(SWT.MouseWheel, listener);
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				install(child, listener);
			}
		}
	}

	private static ScrolledComposite findScrolledParent(Control control) {
		Composite parent = control.getParent();
		while (parent != null && !(parent instanceof ScrolledComposite)) {
			parent = parent.getParent();
		}
		return (ScrolledComposite) parent;
	}
}
