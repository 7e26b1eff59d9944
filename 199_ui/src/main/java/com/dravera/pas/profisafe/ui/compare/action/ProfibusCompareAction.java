/*
 * Backs the compare editor's actions for Profibus configurations. A double-side compare is enabled
 * only when both sides are ProfibusConfiguration objects. The single-side "go to" action accepts
 * either a bare configuration or a GoToLocation whose location is a ProfibusEditorGoToLocation.
 * Running it opens the Profibus editor, switches to the page mapped from that location's tab and
 * focuses the node's property widget. In headless compare mode run returns null instead of
 * delegating to the base class, and extractDevice gives the base class the Device that owns a
 * configuration side.
 */
package com.dravera.pas.profisafe.ui.compare.action;

import com.dravera.pas.device.gui.compare.action.ADeviceCompareAction;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profisafe.ui.compare.ProfibusEditorGoToLocation;
import com.dravera.pas.profisafe.ui.view.ProfisafeEditor;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.ui.IEditorPart;

public class ProfibusCompareAction extends ADeviceCompareAction{

	@Override
	public CompareEditorInput run(final CompareConfiguration config,
			final Object left, final Object right) {
		// Headless compares get no editor input at all, so callers of run must accept null here.
		if (CompareActionRegistry.isHeadless(config)) {
			return null;
		}
		return super.run(config, left, right);
	}

	@Override
	public boolean isEnabledDoubleSideAction(Object left, Object right) {
		boolean areBothSidesProfibus = false;
		
		// A null on either side leaves the action disabled, so both sides must be present
		// configurations.
		if(left != null && right != null) {
			areBothSidesProfibus = isProfibusConfiguration(left) && isProfibusConfiguration(right);
		}
		
		return areBothSidesProfibus;
	}

	/**
	 * check whether the goto page action is enabled for the given node in compareEditor
	 */
	@Override
	public boolean isEnabledSingleSideAction(Object node) {
		boolean isEnabledSingleSideAction = false;
		
		if(node != null) {
			if(isProfibusConfiguration(node)) {
				isEnabledSingleSideAction = true;
				
			} else if(node instanceof GoToLocation) {
				GoToLocation gtLoc = (GoToLocation) node;
				// Only locations of the Profibus editor enable the action, so GoToLocation nodes
				// from other domains stay disabled here.
				isEnabledSingleSideAction = ((gtLoc.getLocation()) instanceof ProfibusEditorGoToLocation);
			}
		}
		
		return isEnabledSingleSideAction;
	}

	/**
	 * call goto page action from contextMenu of goToLocation icon in compareEditor
	 */
	@Override
	public void runSingleSideAction(Object node) {
		
		if(node != null) {
			
			if(node instanceof GoToLocation) {
				GoToLocation goToLoc = (GoToLocation)node;
			
				// The location cast matches the check in isEnabledSingleSideAction; the model of
				// the node is expected to be a ProfibusConfiguration.
				ProfibusEditorGoToLocation tab = (ProfibusEditorGoToLocation) goToLoc.getLocation();
				ProfibusConfiguration profiConfig = (ProfibusConfiguration) goToLoc.getModel();
				
				IEditorPart editor = ProfibusDomainLogic.openProfibusPageEditor(profiConfig);
				
				// The page switch and widget focus apply only when the opened editor is a
				// ProfisafeEditor; any other editor is left as opened.
				if(editor instanceof ProfisafeEditor) {
					ProfisafeEditor profiEditor = (ProfisafeEditor) editor;
					
					// The page comes from the tab, e.g. FModules gives index 1, so the FModules
					// page is shown before the focus is set on it.
					int pageIndex = getEditorPageIndex(tab);

					profiEditor.setActivePageWithPageCountCheck(pageIndex);
					
					setFocusToProperty(node, profiEditor, pageIndex);
				}
			} else if(isProfibusConfiguration(node)) {
					ProfibusConfiguration profiConfig = (ProfibusConfiguration) node;
					
					IEditorPart editor = ProfibusDomainLogic.openProfibusPageEditor(profiConfig);
					
					// A bare configuration node has no tab, so focusing uses page 0.
					setFocusToProperty(node, editor, 0);
			}
		}
	}
	
	/**
	 * set the focus to the property element for the given node.
	 * @param node
	 * @param editor
	 * @param pageIndex
	 */
	private void setFocusToProperty(Object node, IEditorPart editor, int pageIndex) {
		Object property = getProperty(node);
		
		// When no property is derived for the node, the editor stays open without moving the
		// focus.
		if(property == null) {
			return;
		}
		
		keyPressALT();
		
		if(editor instanceof ProfisafeEditor) {
			((ProfisafeEditor)editor).setFocusToWidget(property, pageIndex);
		}
	}
	
	/**
	 * get Profibus page index with respect to editor
	 */
	private int getEditorPageIndex(ProfibusEditorGoToLocation tab) {
		// A null tab, and any constant outside the three cases, map to page 0; Virtual gives 0,
		// FModules 1 and Other 2.
		int index = 0;		
		
		if(tab != null) {
			switch (tab) {
				
				case Virtual:
					index = 0;
					break;
				case FModules:
					index = 1;
					break;
				case Other:
					index = 2;
					break;
				default:
					index = 0;
					break;
			}
		}
		return index;
	}
	
	/**
	 * check for ProfibusConfiguration
	 */
	private boolean isProfibusConfiguration(Object o) {
		boolean isProfibusConfiguration = false;

		if (o != null) {

			isProfibusConfiguration = o instanceof ProfibusConfiguration;
		}
		
		return isProfibusConfiguration;
	}
	
	/**
	 * get ProfibusConfiguration
	 */
	private ProfibusConfiguration getProfibusConfiguration(Object o) {
		ProfibusConfiguration pc = null;
		
		// Returns null for null or for any object that is not a ProfibusConfiguration.
		if(o != null && isProfibusConfiguration(o)) {
			pc = (ProfibusConfiguration)o;
		}
		
		return pc;
	}

	@Override
	protected Device extractDevice(Object side) {
		Device device = null;
		
		// The base class gets null for any side that is not a configuration; otherwise the device
		// is looked up from the configuration.
		if(side != null && isProfibusConfiguration(side)) {
			device = ProfibusDomainLogic.getDevice(getProfibusConfiguration(side));
		}
		
		return device;
	}
}
