/*
 * Shows cross-reference results for IEC 1131 variables in a three-column table and navigates from
 * a selected row to where the variable is used. Each row is a result bean. Its referenced text
 * node, when it is one, finds the owning POU through the project model. Its optional graphical
 * editor info carries a node id for ladder or SFC targets. Navigation first tries a power-flow
 * view for Programs whose node lies in a code section, and otherwise opens the POU editor and
 * selects the node there. When a Program has more than one tool handle, the context menu's go-to
 * entry becomes a submenu with each open power-flow view plus the POU editor.
 */
package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.NewPowerflow;
import com.dravera.pas.iec1131.gui.crossreference.internal.Messages;
import com.dravera.pas.iec1131.gui.crossreference.logic.IEC1131VariableCrossReferenceResultData;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.ld.logicUtil.NoErrorPOUItemProvider;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.ViewClassNames;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.references.actions.GoToAction;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class IEC1131VariableCrossReferenceTableRenderer extends
		AbstractCrossReferenceTableRenderer {
	
	//Instance variables 
	private IPasProject _project;
	
	/**
	 * Result data whose contents become the table input in setInput; it is package-private, unlike
	 * _project.
	 */
	ICrossReferenceResultData _data;

	public IPasProject getProject() {
		return _project;
	}

	//Constructor
	public IEC1131VariableCrossReferenceTableRenderer(IPasProject project, ICrossReferenceResultData data){
		this._project=project;
		this._data=data;
	}
	
	/**
	 * The inherited go-to entry is replaced only when the first selected row points into a code
	 * section of a Program with more than one tool handle. With zero or one handle the menu is
	 * left for the superclass, and goTo picks the first handle itself. The submenu reuses the
	 * go-to id, so the old item is removed first to keep a single entry. super.updateMenu runs
	 * last in every case.
	 */
	@Override
	public void updateMenu(MenuManager menu) {

		Object selection = getViewer().getSelection();
		if (selection instanceof IStructuredSelection) {
			Object object = ((IStructuredSelection) selection).getFirstElement();
			TextNode textNode = getTextNode(object);
			// isInCodeSection returns false for a null node, so getPOU, which reads
			// textNode.getId(), is only reached here with a non-null node.
			if (isInCodeSection(textNode)) {
				POU pou = getPOU(textNode);
				if (pou instanceof Program) {
					Program program = (Program) pou;
					Collection<String> toolHandles = getToolHandles(program);
					if (toolHandles.size() > 1) {
						IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info = getGraphicalEditorInfo(object);

						menu.remove("com.dravera.pas.platform.gui.references.goto");
						menu.add(createSubMenu(program, textNode, info, toolHandles));
					}
				}
			}
		}
		super.updateMenu(menu);
	}

	public List<IAction> getActions(TableViewer tableViewer) {
		return Collections.emptyList();
	}

	public void setInput(TableViewer viewer) {
		// The contents are handed over unchanged; ArrayContentProvider accepts either an array or
		// a collection.
		viewer.setInput(_data.getContents());

	}
	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	public ITableLabelProvider getLabelProvider() {
		return new IEC1131LabelProvider();
	}

	public void createColumns(final Composite parent, final TableViewer viewer) {
		// Titles and bounds are parallel by index, and the index must match the switch in
		// getColumnText. Index 0 is reference/block, 1 is position/location, and 2 is access.
		final String[] titles = { Messages.COLUMN_NAME_REFERENCE, Messages.COLUMN_NAME_POSITION,Messages.COLUMN_NAME_ACCESS};
		final int[] bounds = { 300,70,250 };

		// The Block column
		createTableViewerColumn(viewer, titles[0],
				bounds[0], 0);

		createTableViewerColumn(viewer, titles[1], bounds[1], 1);
		
		//The Access column
		createTableViewerColumn(viewer, titles[2],
				bounds[2], 2);

	}

	private TableViewerColumn createTableViewerColumn(TableViewer viewer,
			String title, int bound, final int colNumber) {
		// Each new TableViewerColumn is appended to the table, so call order fixes the column
		// index. Width is in pixels, and the user may resize and reorder the columns.
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer,
				SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	/**
	 * Supplies text only; getColumnImage returns null, so no column shows an icon.
	 */
	class IEC1131LabelProvider extends LabelProvider implements
			ITableLabelProvider {
		// Get the image to display in the given columns, for this particular
		// "row"
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		// Get the text to display in a particular column for this particular
		// "row"
		public String getColumnText(Object element, int columnIndex) {

			// Null or foreign row objects render as empty text in every column instead of failing
			// the cast.
			if (element == null || (!(element instanceof IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean)))
				return "";
			IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean bean = (IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean) element;
			switch (columnIndex) {
			// Block column
			case 0:
				return bean.getBlock();
			case 1:
				return bean.getLocation();
			case 2:
				return bean.getAccess();
			default:
			}
			// Any column index above 2 falls through to an empty string.
			return "";
		}
	}


	public void goTo(Object object) {
		// Default navigation with no menu choice: a power-flow view is tried first, then the
		// editor.
		openForPOU(object);
		
	}
	/**
	 * Only tool handles for which the active page has a view reference get an entry, each labelled
	 * with that view's title. The POU editor entry is always added last, so the submenu is never
	 * empty.
	 */
	private MenuManager createSubMenu(Program program, TextNode textNode, IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info,
			Collection<String> toolHandles) {
		MenuManager subMenu = new MenuManager(GoToAction.TEXT, GoToAction.IMAGE_DESCRIPTOR, "com.dravera.pas.platform.gui.references.goto");
		IWorkbenchPage page = getActivePage();
		String viewId = getPowerFlowViewId(program);
		for(String toolHandle: toolHandles) {
			IViewReference viewReference = page.findViewReference(viewId, toolHandle);
			if (viewReference != null) {
				String title = viewReference.getTitle();
				subMenu.add(new GoToPowerFlowAction(title, viewId, toolHandle, textNode, info));
			}
		}
		
		subMenu.add(new GoToPOUAction(program.getName(), program, textNode, info));
		return subMenu;
	}
	/**
	 * The editor is opened only when openPowerFlow reports that no view showed the location. A row
	 * whose node maps to no POU does nothing.
	 */
	private void openForPOU(Object object) {
		TextNode textNode = getTextNode(object);
		POU pou = getPOU(textNode);
		if (pou != null) {
			IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info = getGraphicalEditorInfo(object);
			if (!openPowerFlow(pou, textNode, info)) {
				openForPOU(pou, textNode,info);
			}
			
		}
	}

	/**
	 * After the editor opens, a ladder target is tried first. If graphical info exists and the
	 * active editor is a split editor whose bottom part is a LadderEditor, the node is selected by
	 * id and the method returns. Otherwise the text node is selected. Global variable lists go
	 * through EditorController directly. For other POUs, the node is selected among the active
	 * editor's parts: variable references not directly under a PVariable, and struct element
	 * references, pass false as the last argument, and all other nodes pass true.
	 */
	private void openForPOU(POU pou, TextNode textNode, IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info) {
		if (EditorHelper.openEditor(pou)) {
			if (info != null) {
			// The active editor is taken to be the one EditorHelper.openEditor just opened.
			IEditorPart editorPart = getActivePage()
					.getActiveEditor();
			if (editorPart instanceof SplitEditorMain) {
				SplitEditorMain sem = (SplitEditorMain) editorPart;

				if (sem.getBottomEditor() instanceof LadderEditor) {
					LadderEditor le = (LadderEditor) sem.getBottomEditor();
					le.setFocus();
					le.selectLDNode(info.getId(), false);
					return;
				}
			}
			}
			// The fall back:

			if (pou instanceof GlobalVariablesImpl) {
				EditorController.openEditor(pou);
				EditorController.selectNodeInActiveEditor(textNode);
			} else if (pou != null) {

				IEditorPart editorPart = getActivePage()
						.getActiveEditor();
				EditorCollection editorcollection = (EditorCollection) editorPart
						.getAdapter(EditorCollection.class);
				List<IEditorPart> editors = editorcollection.getEditorParts();

				if ((textNode instanceof PVariableReference && !(textNode
						.parent() instanceof PVariable))
						|| textNode instanceof AStructElemRef) {
					EditorController.selectNodeInActiveSplitEditor(editors,
							textNode, false);
				} else {
					EditorController
							.selectNodeInActiveSplitEditor(editors, textNode,
									true);
				}

			} else {

				IEditorPart editorPart = getActivePage()
						.getActiveEditor();
				EditorCollection editorcollection = (EditorCollection) editorPart
						.getAdapter(EditorCollection.class);
				List<IEditorPart> editors = editorcollection.getEditorParts();

				EditorController.selectNodeInActiveSplitEditor(editors,
						textNode, true);
			} 
		}
		
	}
	
	/**
	 * Returns true only when a view actually moved to the location. With no tool handles,
	 * activatePowerFlowView yields null. showPowerFlowLine then matches no view type and returns
	 * false, so openForPOU falls back to the editor.
	 */
	private boolean openPowerFlow(POU pou, TextNode textNode, IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info) {
		if (pou instanceof Program && isInCodeSection(textNode)) {
			IViewPart view = activatePowerFlowView((Program) pou);
			return showPowerFlowLine(view, textNode, info);
		}
		return false;		
	}

	private IViewPart activatePowerFlowView(Program program) {
		Collection<String> toolHandles = getToolHandles(program);
		if (toolHandles.isEmpty()) {
			return null;
		}
		// Only the first handle the collection's iterator yields is used; which instance that is
		// depends on the collection's order.
		return activateView(getPowerFlowViewId(program), toolHandles.iterator().next());
	}

	/**
	 * showView with a secondary id opens or activates that particular view instance. A
	 * PartInitException is logged and rethrown unchecked, so callers get an exception rather than
	 * a false result.
	 */
	private IViewPart activateView(String viewId, String secondaryId) {
		try {
			IViewPart view = getActivePage().showView(viewId,
					secondaryId, IWorkbenchPage.VIEW_ACTIVATE);
			return view;
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	/**
	 * A text power-flow view needs only the node's line number. Ladder and SFC views need the
	 * graphical info id and return false without it, so the caller can still fall back to the
	 * editor. A null or other view also yields false.
	 */
	private boolean showPowerFlowLine(IViewPart view, TextNode textNode, IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info) {
		if (view instanceof PowerflowView) {
			((PowerflowView) view).moveToLineNumber(textNode.getLine());
			return true;
		}
		if (view instanceof LadderPowerFlowView) {
			if (info != null) {
			((LadderPowerFlowView) view).getAndShowEditPart(info.getId());
			return true;
			}
		}
		if (view instanceof SfcPowerFlowView) {
			if (info != null) {
					((SfcPowerFlowView)view).getAndShowEditPart(info.getId());
					return true;
				
			}
		}
		return false;
	}

	private IWorkbenchPage getActivePage() {
		// Looked up on every call, so it always follows whichever workbench window is active at
		// that moment.
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage();
	}



	/**
	 * Returns null for non-bean rows and for beans whose referenced object is not a TextNode.
	 */
	private TextNode getTextNode(Object object) {
		if (object instanceof IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean) {
			IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean p = (IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean) object;
			Object referedTextNode = p.getObject();
			if (referedTextNode instanceof TextNode) {
				return (TextNode) referedTextNode;
			}
		}
		return null;
	}

	private POU getPOU(TextNode textNode) {		
		// The POU is found by the text node's id within the project model.
		return ProjectNavigation.getPOUByID(_project.getModel(),textNode.getId());
	}
	
	/**
	 * Null for non-bean rows or beans without graphical info; every caller treats null as "no
	 * graphical target".
	 */
	private IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo getGraphicalEditorInfo(Object object) {
		if (object instanceof IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean) {
			IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean p = (IEC1131VariableCrossReferenceResultData.IEC1131CrossReferenceBean) object;
			return p.getGraphicalEditorInfo();
		}
		return null;		
	}
	
	private String getPowerFlowViewId(Program program) {
		// The view id depends only on the program's language, so all tool handles of one program
		// share the same view type.
		return ViewClassNames.getViewIdBasedOnlanguage(program.getLanguage());		
	}
	
	private Collection<String> getToolHandles(Program program) {
		// The handles come from the controller singleton and serve as secondary ids that tell
		// power-flow view instances apart.
		return PowerflowVWController.getInstance().getToolHandles(program);
	}
	
	/**
	 * Walks up to the enclosing section node. The result is true only when that section is an
	 * ACodeSection, so nodes in any other section, and null, give false.
	 */
	private boolean isInCodeSection(TextNode textNode) {
		if (textNode != null) {			
			TextNode node = Utilities.reverseUpToPSection(textNode);
			if (node instanceof ACodeSection) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Holds the view id, handle, node and info captured when the menu was built. run reactivates
	 * exactly that instance; its boolean result is ignored, so nothing falls back to the editor.
	 */
	private class GoToPowerFlowAction extends Action {
		private final String _viewId;
		private final String _toolHandle;
		private final TextNode _textNode;
		private final IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo _info;
		public GoToPowerFlowAction(String text, String viewId, String toolHandle, TextNode textNode, IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info) {
			super(text, NewPowerflow.IMAGE_DESCRIPTOR);
			this._viewId = viewId;
			this._toolHandle = toolHandle;
			this._textNode = textNode;
			this._info = info;
		}

		@Override
		public void run() {
			IViewPart view = activateView(_viewId, _toolHandle);
			showPowerFlowLine(view, _textNode,_info);
		}
	}
	/**
	 * Labelled with the program name. run goes straight to the editor path and skips the
	 * power-flow attempt.
	 */
	private class GoToPOUAction extends Action {

		private final POU _pou;
		private final TextNode _textNode;
		private final IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo _info;

		public GoToPOUAction(String text, POU pou, TextNode textNode,
				IEC1131VariableCrossReferenceResultData.GraphicalEditorInfo info) {
			super(text);
			this._pou = pou;
			this._textNode = textNode;
			this._info = info;
			
			// A new item provider is built per action just to fetch the POU icon. When it returns
			// no image, the action keeps no image descriptor.
			NoErrorPOUItemProvider provider = new NoErrorPOUItemProvider(new ProgItemProviderAdapterFactory());
			Object image = provider.getImage(_pou, false);
			if (image != null) {
				setImageDescriptor(ExtendedImageRegistry.getInstance().getImageDescriptor(	image));
			}
			
		}

		@Override
		public void run() {
			openForPOU(_pou, _textNode, _info);
		}

	}
}
