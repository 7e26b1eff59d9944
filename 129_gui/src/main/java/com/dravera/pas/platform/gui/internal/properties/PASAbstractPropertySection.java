/*
 * Base for tabbed property sections that also listen for platform events. createControls registers
 * the section with the PasNotifier singleton for two event ids, and dispose removes it again.
 * aboutToBeShown makes mouse-wheel input over the subclass's control move focus to that control's
 * parent. Subclasses supply the control and react to the events in handleEvent.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings("restriction")
public abstract class PASAbstractPropertySection extends AbstractPropertySection implements IPasEventListener {

	/**
	 * The same array is passed to both addListener and removeListener, so what is removed matches
	 * what was registered.
	 */
	private static final String[] EVENTS = new String[] { "com.dravera.pas.platform.logic.project.login",
			"com.dravera.pas.platform.usermanagement.save" };

	public abstract Control getControl();
	
	@Override
	public void aboutToBeShown() {
		super.aboutToBeShown();
		
		// Any exception while looking up the control or adding the listener is ignored, so showing
		// the section still goes ahead.
		try {
			if(getControl() != null) {
				getControl().addListener(SWT.MouseWheel, new Listener() {
					
					public void handleEvent(Event event) {
						getControl().getParent().forceFocus();
					}

				});
			}
		} catch (Exception e) {
		}
		
	}
	
	@Override
	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		PasNotifier.getInstance().addListener(this, EVENTS);
	}
	
	@Override
	public void dispose() {
		PasNotifier.getInstance().removeListener(this, EVENTS);
		super.dispose();
	}
	
	/**
	 * Receives only the events whose ids are listed in EVENTS, for as long as the section is
	 * registered.
	 */
	public abstract void handleEvent(IPasEvent event);
}
