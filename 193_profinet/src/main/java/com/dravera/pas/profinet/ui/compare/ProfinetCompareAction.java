/*
 * Wires Profinet configurations into the device compare framework. Two-sided comparison is offered
 * only when both sides are ProfinetConfiguration objects, and extractDevice hands the owning
 * Device to the base class. The single-side action resolves a configuration from the node, which
 * may be the configuration itself or a GoToLocation wrapping one. It opens the Profinet editor on
 * that configuration's workspace file, switches to the tab named by the GoToLocation, and then
 * focuses the node's property. In headless compare runs no editor input is built.
 */
package com.dravera.pas.profinet.ui.compare;

import com.dravera.pas.device.gui.compare.action.ADeviceCompareAction;
import com.dravera.pas.device.gui.compare.editor.tree.listeners.GoToLocation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.ui.editor.ProfinetEditor;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class ProfinetCompareAction extends ADeviceCompareAction {

	@Override
	public CompareEditorInput run(CompareConfiguration config, Object left, Object right){
		// In a headless compare configuration null is returned and no editor input is built;
		// otherwise the base class creates it.
		if(CompareActionRegistry.isHeadless(config)) return null;
		return super.run(config, left, right);
	}
	
	@Override
	public void runSingleSideAction(Object node) {
		if(node == null) return;
		// Accepts a ProfinetConfiguration or a GoToLocation whose model is one; anything else
		// resolves to null and the action does nothing.
		ProfinetConfiguration profinetConfig = getProfinetConfiguration(node);
		if (profinetConfig == null) return;
	
		// An active page is required because there is nowhere to open the editor without one.
		IWorkbenchPage activePage = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		if (activePage == null) return;
		
		// The editor opens on the workspace file backing the configuration's EMF resource, so a
		// configuration without an existing workspace file is skipped.
		IFile profinetfile = WorkspaceSynchronizer.getFile(profinetConfig.eResource());
		if(profinetfile == null || profinetfile.exists() == false) return;
		
		try {
			FileEditorInput profinetEditorInput= new FileEditorInput(profinetfile);
			// Opens the editor with this id, or reuses an open one, and activates it; a
			// PartInitException is logged rather than propagated.
			IEditorPart profinetEditor = activePage.openEditor(profinetEditorInput, "com.dravera.pas.profinet.ui.editor.ProfinetEditorID", true); //$NON-NLS-1$
			
			// Only a GoToLocation carries a tab, so a bare configuration leaves the editor on
			// whatever page it already shows.
			if(node instanceof GoToLocation ){
				if(profinetEditor instanceof ProfinetEditor){
					ProfinetEditorGoToLocation tab = (ProfinetEditorGoToLocation) ((GoToLocation) node).getLocation();
				
					((ProfinetEditor) profinetEditor).setActivePage(getProfinetEditorTab(tab));
				}
			}
			
			setFocusToProperty(node, (ProfinetEditor) profinetEditor);
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}	
	}
	
	/**
	 * Returns early when the node has no focus property; otherwise keyPressALT runs before the
	 * editor is asked to focus the widget bound to that property.
	 */
	private void setFocusToProperty(Object node,  ProfinetEditor editor) {
		Object property = getProperty(node);
		if(property == null) return;
			
		keyPressALT();
		editor.setFocusToWidget(property);
		
	}



	private String getProfinetEditorTab(ProfinetEditorGoToLocation gotoTab){
		String ret = ""; //$NON-NLS-1$
		// Virtual maps to the profinet form and Other maps to the diagnostics form; any other
		// value falls back to the profinet form.
		switch (gotoTab){
		case Virtual: ret = "profinet.form"; //$NON-NLS-1$
			break;
		case Other: ret = "diagnostics.form"; //$NON-NLS-1$
			break;
		default: ret = "profinet.form"; //$NON-NLS-1$
			break;
		}
		return ret;
	}
	
	
	@Override
	protected boolean isEnabledDoubleSideAction(Object left, Object right) {
		// True only when both sides are non-null ProfinetConfiguration instances.
		boolean areBothSidesModbus = false;
		if (left != null && right != null) {
			areBothSidesModbus = isProfinetConfiguration(left)
					&& isProfinetConfiguration(right);
		}

		return areBothSidesModbus;
	}

	@Override
	protected boolean isEnabledSingleSideAction(Object node) {
		// Enabled for the same two node shapes that getProfinetConfiguration can resolve: a
		// configuration, or a GoToLocation whose model is a configuration.
		boolean isEnabledSingleSideAction = false;
		if(node != null){
			if(isProfinetConfiguration(node)){
				isEnabledSingleSideAction = true;
			}else if (node instanceof GoToLocation){
				GoToLocation gtLoc = (GoToLocation) node;
				isEnabledSingleSideAction = isProfinetConfiguration(gtLoc.getModel());
			}
		}
	
		return isEnabledSingleSideAction;
	}

	@Override
	protected Device extractDevice(Object side) {
		Device device = null;
		// Any side that is not a ProfinetConfiguration yields a null device.
		if (side != null && isProfinetConfiguration(side)) {
			device = ProfinetModelUtils
					.getDevice((ProfinetConfiguration) side);
		}
		return device;
	}

	private ProfinetConfiguration getProfinetConfiguration(Object o){
		ProfinetConfiguration profinetConfiguration = null;
		if (o != null) {
			if (isProfinetConfiguration(o)) {
				profinetConfiguration = (ProfinetConfiguration) o;
			} else if (o instanceof GoToLocation) {
				GoToLocation gtLoc = (GoToLocation) o;
				if (isProfinetConfiguration(gtLoc.getModel())) {
					profinetConfiguration = (ProfinetConfiguration) gtLoc
							.getModel();
				}
			}
		}
		return profinetConfiguration;
	}
	
	private boolean isProfinetConfiguration(Object o) {
		if (o != null && o instanceof ProfinetConfiguration) {
			return true;
		}

		return false;
	}
}
