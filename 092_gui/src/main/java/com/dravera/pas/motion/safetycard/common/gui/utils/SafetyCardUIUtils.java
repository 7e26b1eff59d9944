package com.dravera.pas.motion.safetycard.common.gui.utils;

import com.dravera.pas.motion.common.gui.editors.MotionEditorInput;
import com.dravera.pas.motion.common.gui.properties.PropertyEditDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;
import com.dravera.pas.motion.common.logic.util.pojo.Message;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.safetycard.common.gui.handler.OpenSafetyCardPartHandler;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyCardComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.components.SafetyCardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.part.outline.SafetyCardOutlinePage;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardComponentsContainer;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardOutlinePage;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardPart;
import com.dravera.pas.motion.safetycard.common.logic.Errors;
import com.dravera.pas.motion.safetycard.common.logic.ISaveDISListener;
import com.dravera.pas.motion.safetycard.common.logic.model.SetSafetyFunctionNameModifier;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SaveSafetyCardResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.test.SafetyCardTestConnectionModifier;
import com.dravera.pas.motion.safetycard.common.logic.test.SafetyCardTestConnectionOutputModifier;
import com.dravera.pas.motion.safetycard.common.logic.transfer.DISTransferData;
import com.dravera.pas.motion.safetycard.common.logic.validation.SafetyFunctionNameValidator;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IOType;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardConfigContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardProjectDataContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.e4.compatibility.CompatibilityEditor;
import org.eclipse.ui.views.contentoutline.ContentOutline;

/**
 * UI Utility class; provides all the common UI-specific functionalities.
 * 
 *
 */
public class SafetyCardUIUtils {

	/**
	 * Retrieve the open editor part for the given Safety Card, if any.
	 * <p>
	 * Queries all the open editor parts and finds the editor assigned with the given Safety Card.
	 * </p>
	 * 
	 * @param card
	 *            - {@link SafetyCard} for which to retrieve an editor part
	 * @return {@link IEditorPart}, found if the {@link SafetyCard} is being edited (open), <b>null</b> if not
	 */
	public static IEditorPart getEditorPart(SafetyCard card) {

		IEditorPart iEditorPart = null;
		// get all open Editors
		IEditorPart[] allEditors = GUIUtils.getAllOpenEditors();

		// for each editor see if the part input corresponds to the given
		// card
		loop1: for (IEditorPart editorPart : allEditors) {

			if (editorPart != null) {

				IEditorInput openEditorPartInput = editorPart.getEditorInput();

				if (openEditorPartInput instanceof MotionEditorInput) {

					MotionEditorInput editorInput = (MotionEditorInput) openEditorPartInput;
					Object modelObj = editorInput.getModelObject();

					if (modelObj instanceof SafetyCard) {

						SafetyCard scard = (SafetyCard) modelObj;
						// Matches by card ID rather than by reference, so an editor opened on
						// another instance of the same card is still found. Both cards need
						// non-null information and ID, or this throws NullPointerException.
						if (scard.getInformation().getCardID().equals(card.getInformation().getCardID())) {

							iEditorPart = editorPart;
							// Stops at the first match; at most one editor is expected per card
							// ID.
							break loop1;
						}
					}
				}
			}
		}
		return iEditorPart;
	}

	/**
	 * Perform the {@link Function} rename.
	 * 
	 * <p>
	 * Checks for permissions.
	 * </p>
	 * 
	 * @param function
	 *            - {@link Function} being renamed
	 */
	public static void doSafetyFunctionRename(Function function) {

		// get {@link SafetyCard} object
		SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(function);

		// Edits need full access; otherwise the online-status check picks which warning to show.
		if (SafetyCardPermissions.FullAccess.hasPermission(safetyCard)) {

			// Unsaved changes must be saved first; if the user cancels, no rename happens.
			if (saveDirtyEditorWithPrompt(safetyCard)) {
				// display the editing dialog
				PropertyEditDialog dialog = new PropertyEditDialog(GUIUtils.getActiveShell(),
						Messages.SafetyFunction_Rename_Dialog_Title);
				// get old name
				String oldName = function.getInformation().getName();
				// set the old name as a result
				dialog.setResult(oldName);
				// add validator
				dialog.setValidator(new SafetyFunctionNameValidator(safetyCard, function));

				// if the user pressed the OK button, change value
				if (dialog.open() == Dialog.OK) {
					// get the result (new name)
					String newName = dialog.getResult();
					// create the modifier
					SetSafetyFunctionNameModifier modifier = new SetSafetyFunctionNameModifier(function, newName);
					// A failed modification is only logged; the component, property sheet and
					// resource updates below still run with the new name.
					try {
						IUndoContext undo = GUIUtils.getUndoContextForEditor(safetyCard);
						EMFResourceModifier.modify(modifier, undo);
					} catch (ExecutionException e1) {
						MotionLogger.logError(e1);
					}
					// Refreshes the open editor's tab map so the old tab name is not left behind.
					updateComponentAfterRename(safetyCard, oldName, newName);
					// update property sheet
					GUIUtils.updatePropertySheet(function);
					// update Safety Card resource
					saveSafetyCardResource(safetyCard,true);
				}
			}
		} else if (!SafetyCardPermissions.FullAccess.hasExpectedOnlineStatus(safetyCard)) {

			// display a message
			MotionMessageBox.showMessage(Messages.SafetyCard_Edit_Not_Allowed_Online, SWT.ICON_WARNING);
		} else {

			// display a message
			MotionMessageBox.showMessage(Messages.SafetyCard_Insufficient_Privilages, SWT.ICON_WARNING);
		}
	}

	public static MPart getPartForSafetyCard(EPartService service, final SafetyCard safetycard) {

		MPart partFound = null;

		@SuppressWarnings("unchecked")
		Collection<MPart> allParts = service.getParts();

		for (MPart part : allParts) {

			Object compatEditor = part.getObject();

			// Skips non-editor parts; only parts hosting a 3.x editor through the compatibility
			// layer can be Safety Card editors.
			if (!(compatEditor instanceof CompatibilityEditor)) {
				continue;
			}

			// check if part is a safety card editor part container
			IEditorPart ePart = ((CompatibilityEditor) compatEditor).getEditor();

			SafetyCardPartController controller = null;
			if (ePart instanceof SafetyCardEditorWrapper) {
				SafetyCardEditorWrapper wrapper = (SafetyCardEditorWrapper) ePart;
				controller = wrapper.getController();
			} else if (ePart instanceof Sx6CardEditorWrapper) {
				Sx6CardEditorWrapper sx6Wrapper = (Sx6CardEditorWrapper) ePart;
				controller = sx6Wrapper.getController();
			}

			// Skips editors of other kinds and wrappers without a controller.
			if (controller == null)
				continue;

			SafetyCard card = controller.getSafetyCardModel();
			// check that the single controller knows about the SC!
			if (card == safetycard) {
				// found the single safety card that is being edited - return
				// the reference of the searched safety cards
				partFound = part;
				break;
			}

		}

		return partFound;

	}

	public static boolean saveDirtyEditorWithPrompt(IEditorPart editor, String promptTitle, String promptMessage,
			SaveButtonType buttonType) {

		boolean result = true;

		// A clean or absent editor counts as already saved, so the result stays true.
		if (editor != null && editor.isDirty()) {

			// by default, assume the save was cancelled
			result = false;

			// A null button type falls back to OK/Cancel; the default case does the same.
			if (buttonType == null) {
				buttonType = SaveButtonType.OK;
			}

			int dialogReturn;

			// display message for canceling saving
			switch (buttonType) {
			case SAVE:
				dialogReturn = MotionMessageBox.showSaveOrCancelMessageBox(promptMessage, promptTitle);
				break;
			case OK:
				dialogReturn = MotionMessageBox.showOkCancelMessageBoxWithCustomTitle(promptMessage, promptTitle);
				break;
			default:
				dialogReturn = MotionMessageBox.showOkCancelMessageBoxWithCustomTitle(promptMessage, promptTitle);
				break;
			}

			// Index 0 is taken as the save/OK button; any other return, including closing the
			// dialog, leaves the result false and the editor dirty.
			if (dialogReturn == 0) {

				// saving editor
				editor.doSave(new NullProgressMonitor());
				result = true;

			}
		}

		return result;

	}

	/**
	 * Selects the tree item in {@link SafetyCardOutlinePage} of type {@link TreeItem} which corresponds to the given
	 * tab item.
	 * 
	 * @param tab
	 *            - {@link CTabItem}
	 * @param controller
	 *            - {@link SafetyCardPartController}
	 */
	public static void selectTreeItemInOutlineView(CTabItem tab, SafetyCardPartController controller) {

		// get outline tree viewer
		TreeViewer viewer = getOutlineTreeViewer();

		if (viewer != null) {

			// get Safety Card root node
			final TreeItem[] items = viewer.getTree().getItems();
			// Assumes the outline tree has at least one item; an empty tree throws
			// ArrayIndexOutOfBoundsException here, before the null check below.
			TreeItem root = items[0];

			if (root != null) {

				// get the tab name
				String tabText = tab.getText();

				// if the tab name corresponds to 'Safety Card', then select
				// Safety Card root node
				if (tabText.equals(Messages.Home_SafetyCard)) {

					// select tree item
					GUIUtils.selectTreeItem(viewer, root);

					// return after selection
					return;
				} else {

					// get root children
					TreeItem[] cardItems = root.getItems();

					// get the last index; the Safety Function container should
					// always be the last one: corresponding to string
					// {@link
					// Messages.SafetyCardGroupNode_Functions}
					int indexSF = cardItems.length - 1;// all Safety Functions

					// select if name equals {@link
					// Messages.SafetyFunctionEditor_Name}
					if (tabText.equals(com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages.SafetyFunctionEditor_Name)) {

						// set the top node of the Safety Function
						// container!
						GUIUtils.selectTreeItem(viewer, cardItems[indexSF]);

						return;
					}

					// select any item under
					// the tree root; must
					// compare by name, as not
					// to match with the
					// Safety Function
					// container group node.
					boolean match = GUIUtils.selectInTreeByText(tabText, viewer, cardItems);

					// if no tree item was
					// found, search all its
					// children
					if (match) {

						return;
					} else {

						// get last tree item ->
						// all the Safety
						// Functions
						if (cardItems[indexSF] != null) {

							// get the
							// {@link
							// SafetyFunction}
							// items
							TreeItem[] safetyFunctions = cardItems[indexSF].getItems();

							// select item
							match = GUIUtils.selectInTreeByText(tabText, viewer, safetyFunctions);

							// if no tree
							// item was
							// found,
							// log a warning
							if (!match) {

								MotionLogger.logWarning("Outline TreeItem not found for Tab name: " + tabText);
							}
						}

					}

				}

			}
		}
	}

	/**
	 * Retrieves the tree viewer of {@link SafetyCardOutlinePage} or {@link Sx6CardOutlinePage}
	 * 
	 * @return {@link TreeViewer} - null if no such outline page is active
	 */
	public static TreeViewer getOutlineTreeViewer() {
		TreeViewer returnViewer = null;
		IViewPart contentOutline = GUIUtils.getView("com.dravera.pas.motion.common.views.ContentOutline");
		if (contentOutline != null && contentOutline instanceof ContentOutline) {
			// Both adapters are queried; the standard outline page is preferred when both are
			// present.
			Object object = contentOutline.getAdapter(SafetyCardOutlinePage.class);
			
			Object objectSX6 = contentOutline.getAdapter(Sx6CardOutlinePage.class);
			if (object != null && object instanceof SafetyCardOutlinePage) {

				returnViewer = ((SafetyCardOutlinePage) object).getOutlineTreeViewer();
				if (returnViewer != null) {
					return returnViewer;
				}
			}else if (objectSX6 != null && objectSX6 instanceof Sx6CardOutlinePage) {

				returnViewer = ((Sx6CardOutlinePage) objectSX6).getOutlineTreeViewer();
				if (returnViewer != null) {
					return returnViewer;
				}
			}
		}
		return returnViewer;
	}

	/**
	 * Gets all the {@link SafetyCard}s in the given {@link MotionProject}.
	 * 
	 * @param motionProject
	 *            - {@link MotionProject}
	 * @return {@link List} of {@link SafetyCard}s, empty list is returned if the given project is null.
	 */
	public static List<SafetyCard> getAllSafetyCardsFromProject(MotionProject motionProject) {

		// create return list
		List<SafetyCard> safetyCards = new ArrayList<SafetyCard>();

		// if the parameter is void
		if (motionProject != null) {

			// get the PMC device category item
			PMC pmcDeviceCategoryItem = motionProject.getModel();

			// get motion components data
			EList<EObject> motionComponentsData = pmcDeviceCategoryItem.getMotionComponentsData();

			// iterate each and cast to the Safety Card container
			for (EObject motionComponent : motionComponentsData) {

				// Unchecked cast: every motion component must be a SafetyCardProjectDataContainer,
				// otherwise ClassCastException. Each pass adds that container's cards to the
				// returned list, which is a new list rather than the model's own.
				SafetyCardProjectDataContainer safetyCardDataContainer = (SafetyCardProjectDataContainer) motionComponent;
				// get all configurations
				SafetyCardConfigContainer safetyCardConfigContainer = safetyCardDataContainer.getSafetyCardConfigurations();

				// get cards
				safetyCards.addAll(safetyCardConfigContainer.getSafetyCards());

			}

			return safetyCards;
		} else {

			return safetyCards;
		}

	}

	public static void refreshOutlineViewTree() {

		TreeViewer viewer = getOutlineTreeViewer();

		// Checked here and again inside the runnable, because the viewer can be disposed before
		// the queued refresh runs.
		if (viewer != null && !viewer.getControl().isDisposed()) {

			// get the display
			Display display = GUIUtils.getDisplay();

			// execute asynchronously
			display.asyncExec(new Runnable() {
				@Override
				public void run() {

					// make sure that the viewer is not disposed
					if (!(viewer.getControl().isDisposed())) {

						// asynchronously refresh tree view
						viewer.refresh();
					}
				}
			});
		}
	}

	/**
	 * Finds the component via the old name and updates it with the new name.
	 * 
	 * @param card
	 * 		- {@link SafetyCard}
	 * @param oldComponentName
	 * 		- old name of the component
	 * @param newName
	 * 		- new name of the component
	 */
	private static void updateComponentAfterRename(SafetyCard card, String oldComponentName, String newName) {

		// get the editor part for the safety card
		SafetyCardPart safetyCardPart = getSafetyCardPart(card);
		Sx6CardPart sx6Part = null;
		// A card is open in at most one editor kind, so the Sx6 part is looked up only when no
		// standard part exists.
		if (safetyCardPart == null) {
			sx6Part = getSx6CardPart(card);
		}
		
		// if part is void return; there is no such open editor for the safety
		// card input
		ISafetyCardComponent selectedComponent = null;

		if (safetyCardPart != null) {

			// get container
			SafetyCardComponentsContainer container = safetyCardPart.getContainer();

			if (container != null) {
				// update the name of the component in the map
				container.refreshTabNameMapPostRename(oldComponentName, newName);

				// get currently selected component
				selectedComponent = container.getSelectedComponent();

				// if selected component is not {@link IOComponent,
				// instance, re-select to update Editor name
				if (!(selectedComponent instanceof IOComponent)) {

					// set selected component to update the system editor
					// name
					// {@link MotionEditorInputWrapper}
					container.selectComponent(newName);
				}
			}
		} else if (sx6Part != null) {

			// get container
			Sx6CardComponentsContainer container = sx6Part.getContainer();

			if (container != null) {
				// update the name of the component in the map
				container.refreshTabNameMapPostRename(oldComponentName, newName);

				// get currently selected component
				selectedComponent = container.getSelectedComponent();

				// if selected component is not {@link IOComponent,
				// instance, re-select to update Editor name
				if (!(selectedComponent instanceof IOComponent)) {

					// set selected component to update the system editor
					// name
					// {@link MotionEditorInputWrapper}
					container.selectComponent(newName);
				}
			}
		}
	}

	/**
	 * Retrieve the open {@link SafetyCardPart} for the given Safety Card, if any.
	 * <p>
	 * Queries all the open editor parts and finds the editor assigned with the given Safety Card.
	 * </p>
	 * 
	 * @param card
	 *            - {@link SafetyCard} for which to retrieve the part
	 * @return {@link SafetyCardPart}, found if the {@link SafetyCard} is being edited (open), <b>null</b> if not
	 */
	public static SafetyCardPart getSafetyCardPart(SafetyCard card) {

		SafetyCardPart safetyCardPart = null;

		// get open editor part for the card
		IEditorPart part = getEditorPart(card);

		// Returns null when the open editor is the Sx6 kind; use getSx6CardPart for that case.
		if (part != null && part instanceof SafetyCardEditorWrapper) {

			SafetyCardEditorWrapper partWrapper = (SafetyCardEditorWrapper) part;
			// get component
			safetyCardPart = (SafetyCardPart) partWrapper.getComponent();
		}

		return safetyCardPart;
	}
	
	/**
	 * Retrieve the open {@link Sx6CardPart} for the given Safety Card, if any.
	 * <p>
	 * Queries all the open editor parts and finds the editor assigned with the given Safety Card.
	 * </p>
	 * 
	 * @param card
	 *            - {@link SafetyCard} for which to retrieve the part
	 * @return {@link Sx6CardPart}, found if the {@link SafetyCard} is being edited (open), <b>null</b> if not
	 */
	public static Sx6CardPart getSx6CardPart(SafetyCard card) {

		Sx6CardPart safetyCardPart = null;

		// get open editor part for the card
		IEditorPart part = getEditorPart(card);

		// Returns null when the open editor is the standard Safety Card kind.
		if (part != null && part instanceof Sx6CardEditorWrapper) {

			Sx6CardEditorWrapper partWrapper = (Sx6CardEditorWrapper) part;
			// get component
			safetyCardPart = (Sx6CardPart) partWrapper.getComponent();
		}

		return safetyCardPart;
	}

	/**
	 * Closes the {@link SafetyCard} part wrapper of the given card.
	 * 
	 * @param card
	 *            - {@link SafetyCard}
	 * @param promtSave
	 *            - whether to prompt for saving unsaved changes
	 * @return true if the close operation was successful; false if the editor has unsaved changes and the user chose the Cancel option
	 */
	public static boolean closeSafetyCardPart(SafetyCard card, boolean promtSave) {

		boolean ok = false;
		
		// get workbench
		IWorkbench workBench = PlatformUI.getWorkbench();

		if (workBench != null) {

			// get active window
			IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();

			if (window != null) {

				// get active page
				IWorkbenchPage page = window.getActivePage();

				if (page != null) {

					// get the single editor part associated w/
					// the card {@link SafetyCard} model
					IEditorPart part = getEditorPart(card);

					// close the editor
					ok = page.closeEditor(part, promtSave);
				}
			}
		}
		
		return ok;
	}

	/**
	 * @return - {@link Set} of {@link SafetyCard} or empty if no such objects are found
	 */
	public static Set<SafetyCard> getAllSafetyCardsFromCurrentProjectTreeSelection(boolean getAllForParentNode) {

		Set<SafetyCard> result = new HashSet<>();

		// get selection in project explorer tree
		ISelection selection = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService()
				.getSelection("com.dravera.pas.motion.common.gui.projecttree.view");

		if (selection instanceof ITreeSelection) {

			// iterate each object and cast to {@link SafetyCard}
			for (Iterator<?> iterator = ((ITreeSelection) selection).iterator(); iterator.hasNext();) {

				// get element
				Object sel = iterator.next();

				// cast to SafetyCard instance
				if (sel instanceof SafetyCard) {

					result.add((SafetyCard) sel);
				}

				// Cards from a selected project are added only when getAllForParentNode is set;
				// the set removes duplicates when a card and its project are both selected.
				if (sel instanceof SafetyCardProject && getAllForParentNode) {
					// add all the cards of the selected project
					SafetyCardProject scp = (SafetyCardProject) sel;
					result.addAll(scp.getAllSafetyCardConfigs());
				}
			}

			return result;
		}

		return result;
	}

	/**
	 * @param safetyCard
	 *            - {@link SafetyCard}
	 * @return {@link List} of {@link PasswordLevel}s corresponding to the given Safety Card
	 */
	public static List<PasswordLevel> getSafetyCardPasswordLevel(SafetyCard safetyCard) {

		// One entry per security data item, so duplicate levels stay duplicated here.
		List<PasswordLevel> safetyCardPasswordLevelList = new ArrayList<PasswordLevel>();

		// get all the security data
		EList<SecurityData> safetyCardSecurity = safetyCard.getSafetyCardSecurity();

		// get all the password levels and add them to the list
		for (SecurityData securityData : safetyCardSecurity) {

			safetyCardPasswordLevelList.add(securityData.getPasswordLevel());
		}

		return safetyCardPasswordLevelList;
	}

	/**
	 * Returns a {@link Map} with the {@link PasswordLevel} as keys and its corresponding {@link String} password as values for the given {@link SafetyCard}.
	 * 
	 * @param safetyCard
	 * 		- Safety Card
	 * @return {@link Map} of {@link PasswordLevel} <b>keys</b> and {@link String} <b>values</b>
	 * 
	 * @see LinkedHashMap
	 */
	public static Map<PasswordLevel, String> getSafetyCardPasswordLevelAndPassword(SafetyCard safetyCard) {

		Map<PasswordLevel, String> safetyCardPasswordLevelValueMap = new LinkedHashMap<PasswordLevel, String>();

		// get all the security data
		EList<SecurityData> safetyCardSecurity = safetyCard.getSafetyCardSecurity();

		// get all the password levels and put them in the map, as not to repeat the password levels
		for (SecurityData securityData : safetyCardSecurity) {

			safetyCardPasswordLevelValueMap.put(securityData.getPasswordLevel(), securityData.getPassword());
		}

		return safetyCardPasswordLevelValueMap;
	}

	/**
	 * Closes the {@link SafetyCardEditorWrapper} and dirty flag to avoid editor close prompt and returns the currently open {@link ISafetyCardComponent}.
	 * 
	 * @param disTransferData
	 *            - {@link DISTransferData}
	 * @return currently open {@link ISafetyCardComponent} in the editor
	 */
	public static ISafetyCardComponent closeSafetyCardEditor(DISTransferData disTransferData) {

		// get Safety Card from data transfer object
		SafetyCard safetyCard = disTransferData.getSafetyCard();

		return closeSafetyCardPart(safetyCard);

	}

	/**
	 * Closes the {@link SafetyCardEditorWrapper} and dirty flag to avoid editor close prompt.
	 * 
	 * @param card
	 *            - {@link SafetyCard}
	 * @return currently open {@link ISafetyCardComponent} in the editor
	 */
	public static ISafetyCardComponent closeSafetyCardPart(SafetyCard card) {

		ISafetyCardComponent currentComponent = null;

		// get the single editor part associated w/ the card {@link SafetyCard} model
		IEditorPart cardPart = getEditorPart(card);

		// if the card is loaded into the Safety Card editor
		if (cardPart != null) {

			// The selected component is read before closing, so it can be restored once the editor
			// reopens.
			if (cardPart instanceof SafetyCardEditorWrapper) {

				SafetyCardEditorWrapper partWrapper = (SafetyCardEditorWrapper) cardPart;
				// get container for current card
				currentComponent = ((SafetyCardPart) partWrapper.getComponent()).getContainer().getSelectedComponent();

				partWrapper.closeMe();

			} else if (cardPart instanceof Sx6CardEditorWrapper) {

				Sx6CardEditorWrapper sx6PartWrapper = (Sx6CardEditorWrapper) cardPart;
				currentComponent = ((Sx6CardPart) sx6PartWrapper.getComponent()).getContainer().getSelectedComponent();

				sx6PartWrapper.closeMe();

			}

		}

		return currentComponent;
	}

	/**
	 * Open the Safety Card editor for the given card if it was loaded prior to opening.
	 * <p>
	 * If the editor was open prior to the update operation, display it. Prompt for password.
	 * </p>
	 * 
	 * @param disTransferData
	 *            - {@link DISTransferData}
	 * @param component
	 *            - {@link ISafetyCardComponent}; if null, open the editor for the selected component
	 */
	public static void openSafetyCardEditor(DISTransferData disTransferData, ISafetyCardComponent component) {

		// reopen prompt for password!
		SafetyCard safetycard = disTransferData.getSafetyCard();

		openSafetyCardEditor(safetycard, component);

	}

	/**
	 * Open the Safety Card editor for the given card; prompt the user for password.
	 * <p>
	 * If the editor was open prior to the update operation, display it. Prompt for password.
	 * </p>
	 * 
	 * @param safetycard
	 *            - {@link SafetyCard}
	 */
	public static IEditorPart openSafetyCardEditor(SafetyCard safetycard) {

		return openSafetyCardEditor(safetycard, null);
	}

	/**
	 * Open the Safety Card editor for the given card, set the focus on the editor and set the focus on the given component; prompt the user for password.
	 * <p>
	 * If the editor was open prior to the update operation, display it. Prompt for password.
	 * </p>
	 * 
	 * @param safetycard
	 *            - {@link SafetyCard}
	 * @param component
	 *            - {@link ISafetyCardComponent}; null if no component is to be selected
	 */
	public static IEditorPart openSafetyCardEditor(SafetyCard safetycard, ISafetyCardComponent component) {

		return openEditor(safetycard, component, true);
	}

	/**
	 * Open the Safety Card editor for the given card, set the focus on the editor, and set the focus on the given component.
	 * <p>
	 * If the editor was open prior to the update operation, display it.
	 * </p>
	 * <p>
	 * Note: No password is prompted! This method is intended to ignore standard Safety Card open procedures (i.e. password prompting) for when the card can be opened vie no other way.
	 * </p>
	 * 
	 * @param safetycard
	 *            - {@link SafetyCard}
	 * @param component
	 *            - {@link ISafetyCardComponent}; null if no component is to be selected
	 */
	public static IEditorPart openSafetyCardEditorWithoutPassword(SafetyCard safetycard, ISafetyCardComponent component) {

		return openEditor(safetycard, component, false);
	}

	/**
	 * Opens the Safety Card editor with the given conditions.
	 * 
	 * @param sc
	 *            - {@link SafetyCard}
	 * @param component
	 *            - {@link ISafetyCardComponent} to focus; null if no specific component is to be set in focus
	 * @param requirePassword
	 *            - if true, password prompt will be displayed, will not do otherwise
	 */
	private static IEditorPart openEditor(SafetyCard sc, ISafetyCardComponent component, boolean requirePassword) {
		// get the Safety Card
		SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(sc.getInformation().getCardID());

		if (requirePassword) {

			OpenSafetyCardPartHandler.openSafetyCardPart(safetyCard);

		} else {

			OpenSafetyCardPartHandler.openEditorWithoutPasswordValidation(safetyCard);
		}

		// get the re-opened
		IEditorPart safetyCardEditPart = getEditorPart(safetyCard);

		// if not null
		if (safetyCardEditPart != null) {

			// set editor in focus
			safetyCardEditPart.setFocus();

			if (component != null) {

				if (safetyCardEditPart instanceof SafetyCardEditorWrapper) {

					SafetyCardEditorWrapper wrapper = (SafetyCardEditorWrapper) safetyCardEditPart;
					// get the safety card part
					SafetyCardPart safetyCardPart = ((SafetyCardPart) wrapper.getComponent());

					// get the component container and set the given component
					// selected
					safetyCardPart.getContainer().setSelectedComponent(component);

				} else if (safetyCardEditPart instanceof Sx6CardEditorWrapper) {

					Sx6CardEditorWrapper sx6Wrapper = (Sx6CardEditorWrapper) safetyCardEditPart;
					// get the safety card part
					Sx6CardPart part = ((Sx6CardPart) sx6Wrapper.getComponent());

					// get the component container and set the given component
					// selected
					part.getContainer().setSelectedComponent(component);

				}
			}
		}
		return safetyCardEditPart;
	}

	/**
	 * Get the read-only title message depending on the current Safety Card permissions.
	 * 
	 * @param safetyCard
	 *            - {@link SafetyCard}
	 * @return {@link Message} - online warning message has top priority; read-only warning message has secondary priority; otherwise, a message with no text will be returned. Never void.
	 */
	public static Message getReadOnlyTitleMessage(SafetyCard safetyCard) {

		// Online status is checked first, so its warning takes precedence over the read-only one.
		if (!SafetyCardPermissions.FullAccess.hasExpectedOnlineStatus(safetyCard)) {
			return new Message(Messages.Online_Warning, IMessageProvider.WARNING);
		}

		if (!SafetyCardPermissions.FullAccess.isPasswordAtLeastMinimum(safetyCard)) {
			return new Message(Messages.Read_Only_Warning, IMessageProvider.WARNING);
		}

		// An empty message with no type means the card is editable.
		return new Message("", IMessageProvider.NONE);
	}

	/**
	 * Completely controlled override of an existent Safety Card configuration.
	 * <p>
	 * The source configuration is overlapped onto the destination. If the destination was open, the card is first closed, the overriding is then performed, and then the card is re-opened, and clean.
	 * </p>
	 * 
	 * @param sourceCard
	 *            {@link SafetyCard} source
	 * @param destinationCard
	 *            {@link SafetyCard} destination; will be overlapped
	 * @param keepOriginalName
	 *            {boolean} - return the new name or the one before the check
	 * @param keepSourceIndividualProjectData
	 *            {boolean} - whether to keep the source's individual project data
	 * @throws ExecutionException
	 *             - if there is a problem with the {@link EMFResourceModifier} operation
	 */
	public static void overrideConfigRefreshEditor(SafetyCard sourceCard, SafetyCard destinationCard, boolean keepOriginalName, boolean keepSourceIndividualProjectData)
			throws ExecutionException {

		// get editor for the card which has been compared
		boolean isDestinationCardOpen = getEditorPart(destinationCard) != null;

		// component in focus before the safety card is closed
		ISafetyCardComponent currentlyOpenComponent = null;

		// prepare close operation if the destination card is open
		if (isDestinationCardOpen) {

			// set the card to be re-opened after it closes
			SafetyCardPart.setSafetycardReopening(destinationCard);

			// close the safety card editor
			currentlyOpenComponent = closeSafetyCardPart(destinationCard);
		}

		// override the card
		SafetyCardConfigUtil.overrideConfig(destinationCard, sourceCard, keepOriginalName, keepSourceIndividualProjectData);

		// re-open only if the card was open
		if (isDestinationCardOpen) {

			// open Safety Card editor without password
			openSafetyCardEditorWithoutPassword(destinationCard, currentlyOpenComponent);

		}

		// notify the listeners of the {@link SafetyCardConfigUtil} safety
		// card config overriders that the process was performed
		for (ISaveDISListener saveListener : SafetyCardConfigUtil.getSafetycardSaveListeners()) {

			// The project is looked up anew for each listener; listeners are told even when the
			// card was not open.
			SafetyCardProject scardProj = SafetyCardConfigUtil.getProject(destinationCard);

			saveListener.onSafetyCardEditorCleaned(scardProj, destinationCard);
		}
	}

	/**
	 * Shows the errors via a message dialog if the error {@link List Of} errors is not empty.
	 * 
	 * @param errors
	 */
	public static void promptErrors(final List<Errors> errors) {
		String generateErrorMEssage = generateErrorMessage(errors);
		if (!generateErrorMEssage.isEmpty()) {
			GUIUtils.displayErrorDialog(generateErrorMEssage);
		}
	}

	/**
	 * Generate a complete erro message string.
	 * 
	 * @param errors
	 * @return - the string containing the error message returned
	 */
	public static String generateErrorMessage(final List<Errors> errors) {
		// Each error starts with a line break, so the result begins with "\r\n"; null or empty
		// input gives "", which promptErrors uses to skip the dialog.
		StringBuilder sb = new StringBuilder(0);

		if (errors != null && !errors.isEmpty()) {
			for (Errors err : errors) {
				sb.append("\r\n" + err.getSafetyCardName() + " :\r\n" + err.getDisplayableError());
			}
		}
		return sb.toString();
	}

	public static void syncPromptErrors(final List<Errors> errors) {
		// Blocks the caller until the dialog is closed; lets non-UI threads show errors.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {

				SafetyCardUIUtils.promptErrors(errors);

			}

		});
	}

	/**
	 * If an editor is already open for the card parameter, then the editor will perform the save.
	 * <p>
	 * If such an editor does not exist, then the {@link SaveSafetyCardResourceModifier} operation is called, which performs the save.
	 * </p>
	 * 
	 * @param safetyCard
	 *            - {@link SafetyCard}
	 * @param updateIndividualProjectInfoIfNoEditorIsOpen
	 *            - if true, update the individual project info when no editor is open
	 */
	public static void saveSafetyCardResource(SafetyCard safetyCard, boolean updateIndividualProjectInfoIfNoEditorIsOpen) {

		IEditorPart editor = getEditorPart(safetyCard);
		if (editor != null) {

			// An open editor saves through its own path so its dirty state is cleared; the flag is
			// then ignored.
			editor.doSave(new NullProgressMonitor());
		} else {
			// get registered project
			SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(safetyCard);

			// create a new (save) operation
			SaveSafetyCardResourceModifier saveModifier = new SaveSafetyCardResourceModifier(safetyCard, project, updateIndividualProjectInfoIfNoEditorIsOpen);

			try {
				// Saving without an editor is not undoable; failures are only logged.
				EMFResourceModifier.modifyWithoutUndoRedoSupport(saveModifier);
			} catch (ExecutionException e) {
				MotionLogger.logError(e);
			}

		}
	}

	/**
	 * Retourns false if the safety card editor is still dirty.</br>
	 * 
	 * @param card
	 * @return retuns true if the safety card editor was saved clean or had already no open editor (clean!)
	 */
	public static boolean saveDirtyEditorWithPrompt(SafetyCard card) {

		// A null card or no open editor counts as clean.
		boolean editorClean = true;

		if (card != null) {

			// get editor
			IEditorPart editorPart = SafetyCardUIUtils.getEditorPart(card);

			if (editorPart != null && editorPart.isDirty()) {

				// prompt for save
				String savePrompt = ResourceStringFormatter.formatResource(
						Messages.PropSheet_SafetyCard_DirtyEditorSavePrompt, card.getInformation().getName());

				editorClean = SafetyCardUIUtils.saveDirtyEditorWithPrompt(editorPart,
						Messages.SafetyCard_Save_Resource, savePrompt, SaveButtonType.SAVE);
			}
		}

		return editorClean;
	}

	/**
	 * returns true if the project contains any open and dirty editor
	 * 
	 * @param cardProject
	 * @return
	 */
	public static boolean containsDirtyEditor(final SafetyCardProject cardProject) {

		List<SafetyCard> allSafetyCardConfigs = cardProject.getAllSafetyCardConfigs();

		// Stops at the first dirty open editor.
		boolean editorDrity = allSafetyCardConfigs.stream().anyMatch(card -> {

			IEditorPart editorPart = getEditorPart(card);
			if (editorPart != null && editorPart.isDirty()) {
				return true;
			}
			return false;
		});
		return editorDrity;
	}

	/**
	 * Prepends {@link String} format character set a number of times to the given text and returns such a string.
	 * 
	 * @param textToPrepend
	 * @param characterToPrepend
	 * @param numberOfTimes
	 * @return - string repeating the prepending character set multiple times
	 */
	public static String prependCharacters(final String textToPrepend, final char characterToPrepend, final int numberOfTimes) {

		String prependedText = "";

		// Builds the prefix one character at a time; zero or negative counts leave the text
		// unchanged, for example ('-', 3, "ab") gives "---ab".
		for (int i = 1; i <= numberOfTimes; i++) {

			prependedText = characterToPrepend + prependedText;
		}

		// append text at the end
		prependedText += textToPrepend;

		return prependedText;
	}

	public static void setSafetyCardConnections(final int functionPlacementIndex) {

		// Always works on the first registered motion project and its first card; throws
		// IndexOutOfBoundsException if either list is empty, and the chained findFirst().get()
		// throws NoSuchElementException if the card has no INPUT IO.
		MotionProject motionProject = (MotionProject) MotionProjectManager.getAllProjects().get(0);
		SafetyCardProject scProj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
		SafetyCard sCard = scProj.getAllSafetyCardConfigs().get(0);
		SafetyCardIO cardInputIO = sCard.getSafetyCardIOConfigs().getIos().stream()
				.filter(io -> io.getIoType() == IOType.INPUT).findFirst().get();
		
		// The modifier runs on the UI thread via syncExec, so this call blocks until the model
		// change is done; an ExecutionException is logged and rethrown unchecked so the caller
		// sees the failure.
		GUIUtils.getDisplay().syncExec(() -> {
			try {
				SafetyCardTestConnectionModifier scTestConnectMod = new SafetyCardTestConnectionModifier(sCard,
						cardInputIO, functionPlacementIndex);
				EMFResourceModifier.modifyWithoutUndoRedoSupport(scTestConnectMod);
			} catch (ExecutionException e) {
				MotionLogger.logError(e);
				throw new RuntimeException(e);
			}
		});
	}

	public static void setSafetyCardConnectionsOutput(final int functionPlacementIndex, int safetyFunctionsInterfaceIndex,
			int iOCardsOutputAddress, int outputXLocation, int outputYLocation) {

		// Same fixed choice as setSafetyCardConnections: first project, first card; empty lists
		// throw IndexOutOfBoundsException.
		MotionProject motionProject = (MotionProject) MotionProjectManager.getAllProjects().get(0);
		SafetyCardProject scProj = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(motionProject);
		SafetyCard sCard = scProj.getAllSafetyCardConfigs().get(0);

		// Collects only OUTPUT IOs in model order, so iOCardsOutputAddress is a zero-based index
		// among outputs only; for example 1 picks the second output even if inputs come before it.
		List<SafetyCardIO> cardOutputIOList = new ArrayList<>();
		for (SafetyCardIO cardIO : sCard.getSafetyCardIOConfigs().getIos()) {
			if (cardIO.getIoType() == IOType.OUTPUT) {
				cardOutputIOList.add(cardIO);
			}
		}
		// Throws IndexOutOfBoundsException when the address is negative or not below the number of
		// outputs.
		SafetyCardIO cardOutputIO = cardOutputIOList.get(iOCardsOutputAddress);

		// Runs synchronously on the UI thread; a failed modification is logged and then rethrown
		// unchecked.
		GUIUtils.getDisplay().syncExec(() -> {
			try {
				SafetyCardTestConnectionOutputModifier scTestConnectMod = new SafetyCardTestConnectionOutputModifier(sCard,
						cardOutputIO, functionPlacementIndex, safetyFunctionsInterfaceIndex, outputXLocation, outputYLocation);
				EMFResourceModifier.modifyWithoutUndoRedoSupport(scTestConnectMod);
			} catch (ExecutionException e) {
				MotionLogger.logError(e);
				throw new RuntimeException(e);
			}
		});

	}

	/**
	 * Enum for different types of save prompt buttons
	 * 
	 *
	 */
	public enum SaveButtonType {

		OK, SAVE

	}
}
