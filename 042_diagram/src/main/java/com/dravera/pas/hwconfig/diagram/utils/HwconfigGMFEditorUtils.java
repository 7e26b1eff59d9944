/*
 * Finds, opens the input for, saves, validates and edits hardware configurations of devices. A
 * configuration's semantic file and notation file sit in the same folder and differ only in their
 * extension, so getRelatedResourceFileURI maps either one to the other. getNotationFile starts
 * from the resource of a HardwareDevice, and the editor-input builders wrap that notation file
 * first in a HwconfigFileEditorInput and then in a one-page HwconfigMultiEditorInput.
 * getEditorReferenceIfOpen looks for an open multi-page editor whose first inner input is that
 * same notation file, and that answer decides whether saveSemanticResourceIfNeccessary writes the
 * resource itself. Deletions run as one composite command through the shared operation history, so
 * they can be undone.
 */
package com.dravera.pas.hwconfig.diagram.utils;

import com.dravera.pas.device.logic.DeviceLogicConstants;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.EditorDisplayType;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.internal.edit.helpers.ModuleContainerEditHelperAdvice;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigFileEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Helpers of the hardware configuration editor: the files of a configuration (its semantic file
 * and the notation file beside it), the editor open on it, its saving, validation and the deletion
 * of its elements.
 */
public final class HwconfigGMFEditorUtils {

	private HwconfigGMFEditorUtils() {
	}

	/**
	 * @param path the workspace path of the semantic or the notation file of a configuration
	 * @param semantic true for the semantic file, false for the notation file
	 * @return the platform resource URI of the wanted file of the same configuration
	 */
	public static URI getRelatedResourceFileURI(IPath path, boolean semantic) {
		String extension = semantic ? DeviceLogicConstants.HWCONFIG_SEMANTIC_RESOURCE_FILE_EXTENSION
				: DeviceLogicConstants.HWCONFIG_NOTATIONAL_RESOURCE_FILE_EXTENSION;
		// the files are named by their extension alone (<device folder>/.hwconfig_semantic)
		String name = path.lastSegment();
		// Only the text after the last dot is replaced, so "/P/dev/.x" with extension E gives
		// "/P/dev/.E" and "a.b" gives "a.E". A name without a dot makes lastIndexOf return -1, so
		// the substring is empty and the result is the bare extension.
		IPath related = path.removeLastSegments(1).append(name.substring(0, name.lastIndexOf('.') + 1) + extension);
		// The second argument asks for the path segments to be encoded, so the URI can be turned
		// back into a workspace path with toPlatformString(true).
		return URI.createPlatformResourceURI(related.toString(), true);
	}

	/**
	 * @return the hardware device the editor (the multi-page editor or its diagram page) shows,
	 *         or null
	 */
	public static HardwareDevice getHardwareDeviceFromEditor(IEditorPart editor) {
		EObject element = null;
		// The multi-page editor reaches its model through its diagram page, and that page or its
		// diagram may not exist yet, so each step is checked for null.
		if (editor instanceof HwconfigMultiPageEditor) {
			HwconfigDiagramEditor diagramEditor = ((HwconfigMultiPageEditor) editor).getHardwareDeviceEditor();
			element = diagramEditor == null || diagramEditor.getDiagram() == null ? null
					: diagramEditor.getDiagram().getElement();
		} else if (editor instanceof HwconfigDiagramEditor) {
			HwconfigDiagramEditor diagramEditor = (HwconfigDiagramEditor) editor;
			element = diagramEditor.getDiagram() == null ? null : diagramEditor.getDiagram().getElement();
		}
		// isInstance is false for null, so a missing diagram and a diagram whose root is not a
		// HardwareDevice both give null.
		return HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(element) ? (HardwareDevice) element : null;
	}

	/**
	 * @return the notation file of the hardware device's configuration, or null
	 */
	public static IFile getNotationFile(HardwareDevice hardwareDevice) {
		// An object that is not in a resource has no file.
		if (hardwareDevice == null || hardwareDevice.eResource() == null) {
			return null;
		}
		// WorkspaceSynchronizer gives null for a resource whose URI does not map to a workspace
		// file.
		IFile semanticFile = WorkspaceSynchronizer.getFile(hardwareDevice.eResource());
		if (semanticFile == null) {
			return null;
		}
		URI notationURI = getRelatedResourceFileURI(semanticFile.getFullPath(), false);
		// The platform URI is turned back into a workspace path. getFile only returns a handle, so
		// the notation file may not exist yet, for instance before the diagram has first been
		// opened.
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new org.eclipse.core.runtime.Path(notationURI.toPlatformString(true)));
	}

	/**
	 * @return the input of the diagram page for the hardware device, or null
	 */
	public static IEditorInput getHwconfigGMFEditorInput(HardwareDevice hardwareDevice) {
		IFile notationFile = getNotationFile(hardwareDevice);
		if (notationFile == null) {
			return null;
		}
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		// PSS67 is chosen only when a device is found and is a PSS67 device; a configuration
		// without a device opens as GENERAL.
		EditorDisplayType displayType = device != null && HwconfigIP67Util.isPSS67(device) ? EditorDisplayType.PSS67
				: EditorDisplayType.GENERAL;
		return new HwconfigFileEditorInput(notationFile, displayType);
	}

	/**
	 * @return the input of the multi-page editor for the hardware device, or null
	 */
	public static IEditorInput getHwconfigMultiPageEditorInput(HardwareDevice hardwareDevice) {
		IEditorInput input = getHwconfigGMFEditorInput(hardwareDevice);
		if (input == null) {
			return null;
		}
		// The multi-page input has exactly one page, the diagram editor on the file input.
		// getEditorReferenceIfOpen relies on that input being at index 0.
		return new HwconfigMultiEditorInput(new String[] { HwconfigDiagramEditor.ID }, new IEditorInput[] { input });
	}

	/**
	 * @return the reference of the open hardware configuration editor whose diagram page shows
	 *         the notation file, or null
	 */
	public static IEditorReference getEditorReferenceIfOpen(IFile notationFile) {
		// Without a running workbench, such as in headless use, there are no editors to find.
		if (notationFile == null || !PlatformUI.isWorkbenchRunning()) {
			return null;
		}
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				for (IEditorReference reference : page.getEditorReferences()) {
					// Other editor types are skipped before their input is requested, because
					// asking a reference for its input can restore the editor.
					if (!HwconfigMultiPageEditor.ID.equals(reference.getId())) {
						continue;
					}
					try {
						// getEditorInput can throw PartInitException for an editor that cannot be
						// restored. The exception is logged and the search goes on with the other
						// editors.
						IEditorInput input = reference.getEditorInput();
						if (input instanceof HwconfigMultiEditorInput) {
							// Index 0 holds the diagram page's input, as
							// getHwconfigMultiPageEditorInput builds it.
							IEditorInput inner = ((HwconfigMultiEditorInput) input).getInput()[0];
							if (inner instanceof HwconfigFileEditorInput
									&& notationFile.equals(((HwconfigFileEditorInput) inner).getFile())) {
								return reference;
							}
						}
					} catch (PartInitException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return the reference of the open editor of the object's hardware configuration, or null
	 */
	public static IEditorReference getEditorReferenceIfOpen(EObject object) {
		return getEditorReferenceIfOpen(getNotationFile(HwconfigModelUtils.getHardwareDevice(object)));
	}

	/**
	 * Whether an editor is open on the object's hardware configuration.
	 */
	public static boolean isEditorOpen(EObject object) {
		return getEditorReferenceIfOpen(object) != null;
	}

	/**
	 * Saves the resource of the object's hardware configuration when no editor is open on it (an
	 * open editor saves it itself and keeps its dirty state).
	 * 
	 * @param validate whether the configuration is validated after the save
	 */
	public static void saveSemanticResourceIfNeccessary(EObject object, boolean validate) {
		// A null object or an object outside any resource is ignored.
		if (object == null || object.eResource() == null || isEditorOpen(object)) {
			return;
		}
		Resource resource = object.eResource();
		try {
			// Saved as UTF-8, the same option HwconfigDeviceConfigProvider uses when it first
			// writes the file.
			resource.save(Collections.singletonMap(XMLResource.OPTION_ENCODING, StandardCharsets.UTF_8.name()));
		} catch (IOException e) {
			// A failed save is only logged, and the validation below still runs.
			ExceptionLogger.logException(e);
		}
		if (validate) {
			HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(object);
			if (hardwareDevice != null) {
				// After such a save the validation is told not to unload the notation resource.
				validateHardwareDeviceNoEditor(hardwareDevice,
						PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice), false);
			}
		}
	}

	/**
	 * Validates the device of the hardware configuration without its editor.
	 * 
	 * @param unloadNotational whether the notation file may be unloaded by the validation
	 */
	public static void validateHardwareDeviceNoEditor(HardwareDevice hardwareDevice, IPasProject pasProject,
			boolean unloadNotational) {
		// Without a device or a project nothing is validated and nothing is reported.
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		if (device == null || pasProject == null) {
			return;
		}
		// The unload flag is the only metadata entry passed to DeviceConfigService.
		Map<String, Boolean> metaData = Collections.singletonMap(
				DeviceLogicConstants.META_KEY_UNLOAD_NOTATIONAL_RESOURCE, Boolean.valueOf(unloadNotational));
		DeviceConfigService.getInstance().validatePasDevice(pasProject, device.getDeviceConfigContainer(),
				Optional.of(metaData));
	}

	/**
	 * Validates the device of the object's hardware configuration.
	 */
	public static void validate(EObject object) {
		// Unlike validateHardwareDeviceNoEditor, this takes the project from the device itself and
		// passes no metadata.
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(object);
		Device device = HwconfigModelUtils.getDevice(hardwareDevice);
		if (device == null) {
			return;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
		if (pasProject != null) {
			DeviceConfigService.getInstance().validatePasDevice(pasProject, device.getDeviceConfigContainer(),
					Optional.empty());
		}
	}

	/**
	 * Deletes the element of a hardware configuration as one undoable operation; a module's
	 * container then selects its neighbour and the configuration is refreshed.
	 */
	public static void deleteObject(final EObject eObject) {
		// An object without an editing domain is not deleted at all.
		TransactionalEditingDomain domain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject);
		if (domain == null) {
			return;
		}
		// The request is only used to read the container at the module-container check below. That
		// read happens before the command executes, while the element still sits in its container.
		DestroyElementRequest request = new DestroyElementRequest(domain, eObject);
		CompositeCommand command = new CompositeCommand("Delete"); //$NON-NLS-1$
		command.add(new AbstractTransactionalCommand(domain, "Delete", null) { //$NON-NLS-1$
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// EcoreUtil.delete with recursive set removes the element from its container and
				// clears references to it and to its contents within its resource set.
				EcoreUtil.delete(eObject, true);
				return CommandResult.newOKCommandResult();
			}
		});
		if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(request.getContainer())) {
			// The advice's after-command is appended, so it runs after the deletion inside the
			// same composite and is undone together with it.
			ICommand after = new ModuleContainerEditHelperAdvice().getAfterEditCommand(request);
			if (after != null) {
				command.add(after);
			}
		}
		try {
			// Running through the operation history makes the composite one undoable step. Neither
			// a progress monitor nor adaptable info is passed.
			HwconfigWEDUtils.getInstance().getOperationHistory().execute(command, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
