/*
 * Copies the settings of an IO point held in the project manager's clipboard onto each IO point
 * selected in the project view, or onto the IO point that contains each selected structure. The
 * clipboard must hold exactly four entries, in order: the source IO point, its index, a parent
 * device id and a product class. A private getter reads each entry and throws if the size or the
 * type at that slot is wrong. isEnabled allows the paste only if every target passes a device-id
 * compatibility check, with an index-based check for one pair of ids. execute collects one
 * RecordingCommand per target into a CompoundCommand, runs it on one command stack and then saves
 * the semantic resource.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.providers.HwconfigIOPointPasteProviderFactory;
import com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * Handler invoked to paste from clip board.
 */
public class IOPasteHandler extends AbstractHandler {
	/**
	 * Size of the clip board.
	 */
	private static final int CLIP_SIZE = 4;

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The selection comes from the project view's common viewer, not from the event. A
		// non-structured selection fails this cast, and a null or empty one fails the assertions
		// below with an AssertionFailedException.
		IStructuredSelection commonViewerSelection = ((IStructuredSelection) ProjectViewManager
				.getCommonViewer().getSelection());
		Assert.isNotNull(commonViewerSelection);
		Assert.isTrue(commonViewerSelection.size() >= 1);
		// paste to selected modules or ios
		TreeSelection selection = (TreeSelection) commonViewerSelection;
		// The first element only serves to find the editing domain. If it is not an EObject, the
		// handler does nothing.
		EObject hdEObject = getDomainObject(selection.getFirstElement());
		if (hdEObject != null) {
			// Each clipboard getter throws a RuntimeException instead of returning a default when
			// the clipboard does not hold four entries or a slot has the wrong type.
			IOPoint pasteFromIOPoint = (IOPoint) getClipboardIOPoint();
			int pasteFromIOPointIndex = getClipboardIOPointIndex();
			int pasteFromIOPointParentId = getClipboardIOPointParentId();
			String pasteFromIOPointProdCl = getClipboardIOPointProductClass();
			// now paste to each element of the selection except the element we
			// copied from
			CompoundCommand compoundCommand = new CompoundCommand("PASTE");
			// Elements that are neither IO points nor structures are skipped without error.
			for (Iterator i = selection.iterator(); i.hasNext();) {
				Object nextSelection = i.next();
				IOPoint pasteToIOPoint = null;
				if (HwconfigPackage.eINSTANCE.getIOPoint().isInstance(
						nextSelection)) {
					pasteToIOPoint = (IOPoint) nextSelection;
				} else if (HwconfigPackage.eINSTANCE.getStructure().isInstance(
						nextSelection)) {
					Structure paste2ToStruct = (Structure) nextSelection;
					// A selected structure stands for the IO point that contains it, so this cast
					// fails if its container is not an IO point.
					pasteToIOPoint = (IOPoint) paste2ToStruct.eContainer();
				} else {
					continue;
				}
				// This is a reference comparison, so the copied point is never pasted onto itself.
				// If an IO point and one of its structures are both selected, the same target gets
				// two commands.
				if (pasteToIOPoint != pasteFromIOPoint) {
					compoundCommand.append(replaceProperties(pasteToIOPoint,
							pasteFromIOPoint, pasteFromIOPointIndex, pasteFromIOPointParentId, pasteFromIOPointProdCl));
				}
			}
			// If the only target was the source itself, the compound is empty, and nothing is
			// executed or saved.
			if (!compoundCommand.getCommandList().isEmpty()) {
				// All commands run as one undoable step on the stack of the domain that belongs to
				// the first selected element.
				HwconfigWEDUtils
						.getInstance()
						.getTransactionalEditingDomain(hdEObject)
						.getCommandStack().execute(compoundCommand);
				HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(hdEObject, true);
			}
		}
		return null;
	}

	/**
	 * @param element
	 * @return the element as EObject, or null if it is none.
	 */
	private EObject getDomainObject(Object element) {
		// This is the Ecore form of an instanceof check against EObject.
		if (EcorePackage.eINSTANCE.getEObject().isInstance(element)) {
			return (EObject) element;
		} else {
			return null;
		}
	}

	/**
	 * @param toIOPoint
	 *            paste to
	 * @param fromIOPoint
	 *            paste from
	 * @return the command to replace
	 */
	private Command replaceProperties(final IOPoint toIOPoint,
			final IOPoint fromIOPoint, final int fromIOPointIndex, final int fromIOPointDevCl, final String pasteFromIOPointProdCl) {
		// The returned command does nothing until the command stack executes it. The paste
		// provider is looked up at that point, inside the domain's transaction, and not when the
		// command is built.
		Command command = new RecordingCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(toIOPoint)) {

			@Override
			protected void doExecute() {
				HwconfigIOPointPasteProviderFactory factory = new HwconfigIOPointPasteProviderFactory();
				IIOPasteProvider provider = (IIOPasteProvider) factory
						.getAdapter(toIOPoint, IIOPasteProvider.class);
				if (provider != null) {
					// The provider gets the target module's product class together with all four
					// clipboard values. The clipboard's parent id is passed as the argument named
					// fromIOPointDevCl.
					Module thePasteToModule = HwconfigModelUtils
							.getModule(toIOPoint);
					String pasteToProductClass = thePasteToModule.getProductClass();
					provider.replace(pasteToProductClass, fromIOPoint, fromIOPointIndex,
							fromIOPointDevCl, pasteFromIOPointProdCl);
				} else {
					// When no provider can be adapted, the failure is only logged. doExecute
					// returns normally, so the other commands in the compound still run.
					HwconfigDiagramEditorPlugin
							.getInstance()
							.getLogger()
							.error(
									"Could not adapt "
											+ toIOPoint.getClass().getName()
											+ " to a IOPasteProvider");
				}
			}
		};
		return command;
	}

	/**
	 * @return the io point stored in the clip board
	 */
	private EObject getClipboardIOPoint() {
		// Slot 0 holds the source IO point. Slot positions rely on the iteration order of the
		// clipboard collection. Only this getter checks the project manager for null; all four
		// getters share the same error message.
		if (PlatformLogicPlugin.getProjectManager() != null
				&& !PlatformLogicPlugin.getProjectManager()
						.getClipboard().isEmpty()
				&& PlatformLogicPlugin.getProjectManager()
						.getClipboard().size() == CLIP_SIZE) {
			Collection<?> clip = PlatformLogicPlugin.getProjectManager()
					.getClipboard();
			Object[] objArr = clip.toArray();
			Assert.isNotNull(objArr[0]);
			Object theClipBoardContent = objArr[0];
			if (theClipBoardContent instanceof EObject) {
				return (EObject) theClipBoardContent;
			}
		}
		HwconfigDiagramEditorPlugin
				.getInstance()
				.getLogger()
				.error(
						"Clipboard in error, expected a device config iopoint but got null");
		// The unchecked exception propagates out of execute or isEnabled.
		throw new RuntimeException(
				"Clipboard in error, expected a device config iopoint but got null");
	}

	/**
	 * @return the parent id stored in the clip board
	 */
	private int getClipboardIOPointParentId() {
		// Slot 2 holds the parent device id and must be an Integer.
		if (PlatformLogicPlugin.getProjectManager()
				.getClipboard() != null
				&& !PlatformLogicPlugin.getProjectManager()
						.getClipboard().isEmpty()
				&& PlatformLogicPlugin.getProjectManager()
						.getClipboard().size() == CLIP_SIZE) {
			Collection<?> clip = PlatformLogicPlugin.getProjectManager()
					.getClipboard();
			Object[] objArr = clip.toArray();
			Assert.isNotNull(objArr[2]);
			Object theClipBoardContent = objArr[2];
			if (theClipBoardContent instanceof Integer) {
				return ((Integer) theClipBoardContent).intValue();
			}
		}
		HwconfigDiagramEditorPlugin
				.getInstance()
				.getLogger()
				.error(
						"Clipboard in error, expected a device config iopoint but got null");
		throw new RuntimeException(
				"Clipboard in error, expected a device config iopoint but got null");
	}

	/**
	 * @return the io point index stored in the clip board
	 */
	private int getClipboardIOPointIndex() {
		// Slot 1 holds the source point's index and must be an Integer.
		if (PlatformLogicPlugin.getProjectManager()
				.getClipboard() != null
				&& !PlatformLogicPlugin.getProjectManager()
						.getClipboard().isEmpty()
				&& PlatformLogicPlugin.getProjectManager()
						.getClipboard().size() == CLIP_SIZE) {
			Collection<?> clip = PlatformLogicPlugin.getProjectManager()
					.getClipboard();
			Object[] objArr = clip.toArray();
			Assert.isNotNull(objArr[1]);
			Object theClipBoardContent = objArr[1];
			if (theClipBoardContent instanceof Integer) {
				return ((Integer) theClipBoardContent).intValue();
			}
		}
		HwconfigDiagramEditorPlugin
				.getInstance()
				.getLogger()
				.error(
						"Clipboard in error, expected a device config iopoint but got null");
		throw new RuntimeException(
				"Clipboard in error, expected a device config iopoint but got null");
	}

	/**
	 * @return the product class stored in the clip board
	 */
	private String getClipboardIOPointProductClass() {
		// Slot 3 holds the source product class and must be a String.
		if (PlatformLogicPlugin.getProjectManager()
				.getClipboard() != null
				&& !PlatformLogicPlugin.getProjectManager()
						.getClipboard().isEmpty()
				&& PlatformLogicPlugin.getProjectManager()
						.getClipboard().size() == CLIP_SIZE) {
			Collection<?> clip = PlatformLogicPlugin.getProjectManager()
					.getClipboard();
			Object[] objArr = clip.toArray();
			Assert.isNotNull(objArr[3]);
			Object theClipBoardContent = objArr[3];
			if (theClipBoardContent instanceof String) {
				return (String) theClipBoardContent;
			}
		}
		HwconfigDiagramEditorPlugin
				.getInstance()
				.getLogger()
				.error(
						"Clipboard in error, expected a device config iopoint but got null");
		throw new RuntimeException(
				"Clipboard in error, expected a device config iopoint but got null");
	}

	@Override
	public boolean isEnabled() {
		// Unlike execute, this method returns false for a null or empty selection instead of
		// asserting.
		IStructuredSelection commonViewerSelection = ((IStructuredSelection) ProjectViewManager
				.getCommonViewer().getSelection());
		if (commonViewerSelection == null || commonViewerSelection.isEmpty()) {
			return false;
		}
		// paste to selected modules or ios
		TreeSelection selection = (TreeSelection) commonViewerSelection;
		EObject hdEObject = getDomainObject(selection.getFirstElement());
		// This flag makes sure at least one real IO target was checked. A selection that holds
		// only other kinds of elements disables the paste.
		boolean anyChecked = false;
		if (hdEObject != null) {
			// A clipboard that is not filled with four entries disables the paste.
			if (PlatformLogicPlugin.getProjectManager() == null
					|| PlatformLogicPlugin.getProjectManager().getClipboard() == null
					|| PlatformLogicPlugin.getProjectManager().getClipboard().size() != CLIP_SIZE) {
				return false;
			}
			// The size check above has passed, so this call throws only if slot 2 does not hold an
			// Integer.
			int pasteFromIOPointParentId = getClipboardIOPointParentId();
			// check the elements of the selection
			for (Iterator i = selection.iterator(); i.hasNext();) {
				Object nextSelection = i.next();
				IOPoint pasteToIOPoint = null;
				if (HwconfigPackage.eINSTANCE.getIOPoint().isInstance(
						nextSelection)) {
					pasteToIOPoint = (IOPoint) nextSelection;
				} else if (HwconfigPackage.eINSTANCE.getStructure().isInstance(
						nextSelection)) {
					Structure paste2ToStruct = (Structure) nextSelection;
					pasteToIOPoint = (IOPoint) paste2ToStruct.eContainer();
				} else {
					continue;
				}
				// validation of source and target module
				Module pasteToModule = HwconfigModelUtils
						.getModule(pasteToIOPoint);
				// Compatibility compares the device id in the target module's metadata with the
				// parent id stored in the clipboard. Each branch below accepts a group of ids that
				// are treated as interchangeable.
				int pasteToModuleParentId = pasteToModule.getMetaData().getDeviceId();
				// For this pair, matching ids are not enough. For example, target 3872 with source
				// 3876 is decided by doKFEICase, which compares point positions, and one rejected
				// target disables the whole paste.
				if ((pasteToModuleParentId == 3872 || pasteToModuleParentId == 3876) // CASE: I PASTE to Output/Input of ProfiSafe 4 E-Slave DI/DO/M 
						&& (pasteFromIOPointParentId == 3872 || pasteFromIOPointParentId == 3876)) { //      I PASTE from an Output/Input	of ProfiSafe 4 E-Slave DI/DO/M
					// Every IO point or structure in the selection must be accepted.
					if (!doKFEICase(pasteToIOPoint, pasteToModule)) {
						return false;
					}
					anyChecked = true;
					continue;
				}				
				if (pasteToModuleParentId == pasteFromIOPointParentId) {
					// same input/output types
					anyChecked = true;
					continue;
				} else if ((pasteToModuleParentId == 1296 || pasteToModuleParentId == 1280 || pasteToModuleParentId == 1281)
						&& (pasteFromIOPointParentId == 1296 || pasteFromIOPointParentId == 1280 || pasteFromIOPointParentId == 1281)){ //CASE: I PASTE from an Output/Input	of MMI to Output/Input of MMI
					anyChecked = true; // same Output/Input
					continue;
				} else if ((pasteToModuleParentId == 784 || pasteToModuleParentId == 768)
						&& (pasteFromIOPointParentId == 784 || pasteFromIOPointParentId == 768)){ //CASE: I PASTE from an Output/Input	of IRIS Scanner to Output/Input of IRIS Scanner
					anyChecked = true; // same Output/Input
					continue;
				} else if ((pasteToModuleParentId == 2832 || pasteToModuleParentId == 2816 || pasteToModuleParentId == 2833 || pasteToModuleParentId == 2817) // CASE: I PASTE to Output/Input of ProfiSafe 4x4
						&& (pasteFromIOPointParentId == 2832 || pasteFromIOPointParentId == 2816 || pasteFromIOPointParentId == 2833 || pasteFromIOPointParentId == 2817)){ //CASE: I PASTE from an Output/Input	of ProfiSafe 4x4	
						anyChecked = true; // same Output/Input
						continue;
				} else if (pasteToModuleParentId == 3874 || pasteToModuleParentId == 3875) { //CASE: I PASTE to an Output/Input	of AXES		Output/Input can only be pasted to non-internal outputs of AXES type
					if (pasteFromIOPointParentId == 3874 || pasteFromIOPointParentId == 3875) {
						if (pasteToIOPoint.isInternal()) {
							return false;
						}
						anyChecked = true;
						continue;
					}
				} else if (pasteToModuleParentId == pasteFromIOPointParentId) {
					// same input/output types
					anyChecked = true;
					continue;
				}
				// Any target that no branch accepts disables the paste, even if earlier targets
				// matched.
				return false;
			}
		}
		return anyChecked;
	}
	
	/**
	 * @param pasteToIOPoint target io point
	 * @param pasteToModule target module, the io point belongs to
	 * @return false if the pasting is not permitted
	 */
	private boolean doKFEICase(IOPoint pasteToIOPoint, Module pasteToModule) {
		// The target's position in its module's output or input list and the clipboard index are
		// both used as ordinals into the same enum. An index outside the enum's range throws
		// ArrayIndexOutOfBoundsException. The module must be an IOModule for the cast.
		if (HwconfigPackage.eINSTANCE.getOutput().isInstance(pasteToIOPoint)) {
			Output pasteToInput = (Output) pasteToIOPoint;
			IOModule pasteToIOModule = (IOModule) pasteToModule;
			int pasteToIndex = pasteToIOModule.getOutputs().indexOf(pasteToInput);
			// The clipboard is read again for each target that reaches this check.
			EObject clipboardIOPoint = getClipboardIOPoint();
			IOPoint srcIOPoint = (IOPoint) clipboardIOPoint;
			int clipboardIOPointIndex = getClipboardIOPointIndex();
			if (HwconfigPackage.eINSTANCE.getOutput().isInstance(srcIOPoint)) {
				IHwconfigConstants.KFEI_OUTPUT_INDEX pasteTo = IHwconfigConstants.KFEI_OUTPUT_INDEX.values()[pasteToIndex];
				IHwconfigConstants.KFEI_OUTPUT_INDEX pasteFrom = IHwconfigConstants.KFEI_OUTPUT_INDEX.values()[clipboardIOPointIndex];
				// For outputs, O0 accepts only O0, while O1 and O2 accept each other. A source
				// that is an input never matches an output target.
				if (pasteTo == IHwconfigConstants.KFEI_OUTPUT_INDEX.O0 && pasteFrom == IHwconfigConstants.KFEI_OUTPUT_INDEX.O0) {
					return true;
				}
				if ((pasteTo == IHwconfigConstants.KFEI_OUTPUT_INDEX.O1 || pasteTo == IHwconfigConstants.KFEI_OUTPUT_INDEX.O2)
					&& (pasteFrom == IHwconfigConstants.KFEI_OUTPUT_INDEX.O1 || pasteFrom == IHwconfigConstants.KFEI_OUTPUT_INDEX.O2)) {
					 return true;
				}
			}				
		} else if(HwconfigPackage.eINSTANCE.getInput().isInstance(pasteToIOPoint)){
			Input pasteToInput = (Input) pasteToIOPoint;
			IOModule pasteToIOModule = (IOModule) pasteToModule;
			int pasteToIndex = pasteToIOModule.getInputs().indexOf(pasteToInput);
			EObject clipboardIOPoint = getClipboardIOPoint();
			IOPoint srcIOPoint = (IOPoint) clipboardIOPoint;
			int clipboardIOPointIndex = getClipboardIOPointIndex();
			if (HwconfigPackage.eINSTANCE.getInput().isInstance(srcIOPoint)) {
				IHwconfigConstants.KFEI_INPUT_INDEX pasteTo = IHwconfigConstants.KFEI_INPUT_INDEX.values()[pasteToIndex];
				IHwconfigConstants.KFEI_INPUT_INDEX pasteFrom = IHwconfigConstants.KFEI_INPUT_INDEX.values()[clipboardIOPointIndex];
				// For inputs, the same position always matches, and SSRM and SSM1 are also
				// accepted in place of each other.
				if (pasteTo == pasteFrom) {
					return true;
				}
				if ((pasteTo == IHwconfigConstants.KFEI_INPUT_INDEX.SSRM || pasteTo == IHwconfigConstants.KFEI_INPUT_INDEX.SSM1)
					&& (pasteFrom == IHwconfigConstants.KFEI_INPUT_INDEX.SSRM || pasteFrom == IHwconfigConstants.KFEI_INPUT_INDEX.SSM1)) {
					 return true;
				}
			}			
		}
		// A target that is neither an Output nor an Input, a source of the other direction, or any
		// other pairing is rejected.
		return false;
	}
}
