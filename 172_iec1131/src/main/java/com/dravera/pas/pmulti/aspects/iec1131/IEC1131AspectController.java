/*
 * Connects the IEC 1131 aspect to the workbench: it opens the editor for a POU, opens or reuses
 * the power-flow debug view for an aspect block instance, reports whether a program is
 * write-protected, and collects the programs under a container. The debug path finds the
 * instance's node in the debug instance tree by recursive search. It then either brings an already
 * open power-flow view to the front or, once no blocking online action is running and the devices
 * are in sync, creates a new view. The logger is created lazily and shared statically.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.debug.gui.PowerflowPreferences;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.utils.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.logic.utils.ViewClassNames;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.aspects.IAspectController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The Class IEC1131AspectController implements {@link IAspectController}.
 * This is the aspect controller of the iec1131 aspect.
 */
public class IEC1131AspectController implements IAspectController {

	/**
	 * The Logger
	 */
	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns the same instance on later calls.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IEC1131AspectController.class);
		}
		return logger;
	}

	@Override
	public void openDomainEditor(PObject object) {
		// Only POU objects open an editor; any other object, including null, is ignored because
		// instanceof is false for null.
		if(object instanceof POU) {
			EditorHelper.openEditor((POU) object);
		}
	}
	
	@Override
	public void openDebugEditor(TBlockInstance instance) {
		/*
		 * Opens the power flow debug view for the given TBlockInstance
		 */
		if(instance.getAbstractBlock() instanceof AspectBlock) {
			AspectBlock aBlock = (AspectBlock) instance.getAbstractBlock();
			// The power-flow view is built from the block's POU, which this cast requires to be a
			// Program.
			Program pou = (Program) aBlock.getPOU();
			IPlatformInstanceTreeNode root = DebugInstanceTreeProxy.getInstance().getInstanceTree();
			// A null result means the instance has no node in the debug tree, and then nothing is
			// opened.
			IPlatformInstanceTreeNode node = findBlockInstanceNode(root, instance);
			if(node != null) {
				/*
				 * First check if the instance of the variable watch is already opened with the power flow 
				 * if not start the power flow
				 */
				APowerflowVWInstance openInst = 
						PowerflowVWController.getInstance().getPWInstAlreadyOpen(node);
				// Reusing the existing view keeps a second power-flow view from opening for the
				// same node.
				if(openInst != null) {
					/*
					 * If the power flow is already opened then just bring it to top 
					 */
					IWorkbench wb = PlatformUI.getWorkbench(); 
					IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
					IWorkbenchPage page = win.getActivePage();
					page.bringToTop(openInst.getView());
				} else {
					if(!DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.POWERFLOW_CANNOT_msg)){
						/*
						 * The build required check is performed only if the device
						 * does not support online change; in both cases the devices
						 * have to be in sync with the online program
						 */
						IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
						Set<String> deviceNames = DebugLogicUtilities.getNameOfDeviceWherePOUIsDeployed(project, node.getLink());
						// Only the first name the set iterates over picks the device, so the set
						// must hold at least one name; next() on an empty iterator throws.
						String deviceName = deviceNames.iterator().next();
						ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin	.getPASService(ISSPDeviceService.class);
						ISSPDevice device = deviceService.getSSPDeviceInActiveProject(deviceName);
						boolean deviceSupportsOnlineChange = OnlineChangeUtils.deviceSupportsOnlineChange(device);
						// Devices that support online change skip the build-required check, while
						// the sync check below still runs for all of them.
						boolean performBuildRequiredCheck = !deviceSupportsOnlineChange;
						// All deployment devices are checked for sync, even though only the first
						// one decided whether the build check runs.
						if(WatchListFactory.getInstance().areDevicesInSyncWithOnlineProgram(deviceNames, performBuildRequiredCheck)) {
							APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().addPowerflow(pou, node);
							// If no power-flow instance could be added, no view is shown.
							if (pfInstance == null) {
								return;
							}
							APowerflowView view = null; 
							try {
								IWorkbench wb = PlatformUI.getWorkbench(); 
								IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
								IWorkbenchPage page = win.getActivePage();
								String viewId = ViewClassNames.getViewIdBasedOnlanguage(pou.getLanguage());
								// The view id depends on the POU language, and the tool handle
								// serves as the secondary id, so each power-flow instance gets its
								// own view of that type.
								view = (APowerflowView) page.showView(viewId, pfInstance.getToolHandle(), IWorkbenchPage.VIEW_ACTIVATE);
								if (view != null) {
		
									// The view is attached to the instance before the refresh so
									// that the refresh has a view to draw into.
									pfInstance.setView(view);
									pfInstance.refreshView();
									// Defaults are initialized before the auto-start flag is read,
									// so the flag has a value even if the user never set it.
									PowerflowPreferences.initPreferences(PlatformUI.getPreferenceStore());
									if(PlatformUI.getPreferenceStore().getBoolean(PowerflowPreferences.AUTO_START_NAME)) {
										// With auto-start enabled, this runs the view's start
										// action at once, just as if the button had been pressed.
										view.getStartButton().run();
									}
									
								}

							} catch (PartInitException e) {
								// A view that cannot be opened is only logged and printed; the
								// method then ends normally.
								ExceptionLogger.logException(e);
								e.printStackTrace();
							}
						} else {
							// syncExec runs the error dialog on the display thread and waits for
							// it, because SWT dialogs must be created on that thread.
							Display.getDefault().syncExec(new Runnable() {
								@Override
								public void run() {
									IEC1131AspectController.getLogger().debug(ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1);
									MessageDialog.openError(
											PlatformUI.getWorkbench().getDisplay().getActiveShell(),
											ResourceMessages.PowerflowDialog_ERROR,
											ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER1);
								}
							});
						}
					}
				}
			}
		}
	}
	
	/**
	 * Depth-first pre-order search that compares links. It checks the node itself, then each child
	 * subtree in order, and returns the first match or null. Example: if child A has no match but
	 * A's child B does, B is returned before A's later siblings are visited.
	 */
	private IPlatformInstanceTreeNode findBlockInstanceNode(IPlatformInstanceTreeNode root, TBlockInstance instance) {
		if(root.getNode() instanceof TBlockInstance) {
			if(instance.getLink().equals(((TBlockInstance)root.getNode()).getLink())) {
				return root;
			}
		}
		IPlatformInstanceTreeNode retval = null;
		// A node whose children are null is treated as a leaf.
		if(root.getChildren() != null) {
			for (IPlatformInstanceTreeNode child: root.getChildren()){
				IPlatformInstanceTreeNode	node = findBlockInstanceNode(child, instance);
				if(node != null){
					retval = node;
					break;
				}
			}
		}
		return retval;
	}

	@Override
	public boolean isDomainObjectWriteProtected(PObject object) {
		boolean retval = false;
		// Only Program objects can report protection; any other object gives false.
		if(object instanceof Program) {
			Program pou = (Program)object;
			// True only for the WRITE status; every other protection status gives false.
			retval = pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.WRITE);
		}
		return retval;
	}

	@Override
	public Set<PObject> getPossibleDomainObjects(PObject object) {
		// A new set is built on each call.
		Set<PObject> objs = new HashSet<PObject>();
		if(object instanceof Program) {
			objs.add(object);
		} else if(object instanceof POUContainer){
			// A Program yields itself, a POUContainer yields all nested ProgramImpl objects, and
			// any other object yields an empty set.
			objs.addAll(object.getAllNestedChildren(ProgramImpl.class));
		}
		return objs;
	}

	/**
	 * The aspect holds no per-project resources, so there is nothing to release.
	 */
	@Override
	public void dispose(Project project) {
		// nothing to dispose
	}

}
