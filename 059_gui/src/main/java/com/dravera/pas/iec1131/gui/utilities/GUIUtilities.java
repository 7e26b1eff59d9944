/*
 * Collects static workbench helpers for the IEC 1131 GUI: message boxes and dialogs, filtering
 * programs by protection status, and closing the UI around a set of programs. closeEditorAndViews
 * is the main flow. It closes each program's text and compare editors. Then, on the UI thread, it
 * asks findIfViewsContainsPOU which open views with fixed IDs show any of the programs, and hides
 * those views. Tree views are checked by reading their viewer input through getTreeNode and
 * running a node-finder visitor in pouFoundInInstanceTreeView or pouFoundInCT. Power flow views
 * are checked by comparing the ID of the POU in their source editor. No state is shared between
 * the methods.
 */
package com.dravera.pas.iec1131.gui.utilities;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.compare.CompareEditorUtils;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.CTVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.treeview.TreeView;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.PlatformUI;

public class GUIUtilities {


	/**
	 * Shows a generic error message box with the provided description.
	 * The title has to be provided with only the suffix e.g. "Error".
	 * 
	 * @param title title of messagebox
	 * @param message the text that has to be displayed.
	 */
	public static void showErrorBox(String title, String message) {
    	
		// Using the workbench's modal dialog shell provider as the parent means the box does not
		// depend on which shell is currently active.
		MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getModalDialogShellProvider().getShell(),  
				SWT.ICON_ERROR | SWT.OK );

    	// A null title gives only the fixed prefix; otherwise the title follows one space, so
    	// "Error" gives the prefix, a space, then "Error".
    	mb.setText("PAS4000" + (title != null ? " " + title : ""));  
    	mb.setMessage(message);  
    	// open() blocks until the user dismisses the box, so the caller resumes only after
    	// acknowledgement.
    	mb.open();		

	}


	/**
	 * Shows a generic error message box with the provided description.
	 * The title is set to "PAS4000". 
	 * 
	 * @param message the text that has to be displayed.
	 */
	public static void showErrorBox(String message) {
		MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getModalDialogShellProvider().getShell(),  
				SWT.ICON_ERROR | SWT.OK );

    	// Unlike the two-argument overload, the title is always the bare fixed prefix.
    	mb.setText("PAS4000");  
    	mb.setMessage(message);  
    	mb.open();
	}


	/**
	 * Message dialog to display generic message with generic buttons
	 * @param shell generally, active shell
	 * @param errorMessage text for the main label
	 * @param imageType the dialog image type, e.g. NONE to display no icon
	 * 						or CONFIRM to show a question mark.
	 * @param buttons string array of button labels
	 * @return return code of the dialog
	 */
	public static int showMessageDialog(Shell shell, String errorMessage, int imageType, String[] buttons) {

		String dlgTitle = "PAS4000";
		String dlgMessage = errorMessage;

		// Default button index 0 makes the first label in buttons the default; no title image is
		// shown.
		MessageDialog errorDialog = new MessageDialog(shell, dlgTitle, null, 
				dlgMessage, imageType, buttons, 0);

		errorDialog.open();
		// A JFace MessageDialog's return code is the index of the pressed button, e.g. 1 for the
		// second label in buttons.
		return errorDialog.getReturnCode();
	}

	/**
	 * Notifies the user that a library update has to be performed if the
	 * project is used by library R2.
	 */
	public static void notifyRequiresR2Library(PBaseObject object) {

		String dlgMessage = ResourceMessages.LLD_LibraryUpgradeRequiredDescription; 

		// Display.getCurrent() returns a display only on the UI thread, so this method must be
		// called there or the chain fails with a null pointer.
		MessageDialog errorDialog = new MessageDialog(Display.getCurrent().getActiveShell(), 
				"PAS4000", null, dlgMessage, MessageDialog.INFORMATION, new String[] {"OK"}, 0);

		int response = errorDialog.open();

		// Window.OK is 0 and the single "OK" button has index 0, so pressing it makes response
		// equal Window.OK.
		if (response == Window.OK)
		{
			// The project manager is asked for the project of the given object only on
			// confirmation.
			PlatformLogicPlugin.getProjectManager().getPasProject(object);
		}

	}
	/**
	 * Helper method to generate a list of strings containing the names of the 
	 * non-hidden programs. The return list will be based on the required protection status.
	 * 
	 * @param _dependents set of the program instances
	 * @param _status the protection status which is should be shown or not shown
	 * 
	 * @return list of the names of the affected programs
	 */
	public static List<String> getProtectionAffectedProgs(Set<Program> _dependents, ProtectionStatus _status){
		
		// Names are added in the iteration order of _dependents, so the order depends on the set
		// implementation.
		List<String> strsArray = new ArrayList<String>();

		Iterator<Program> iterator = _dependents.iterator();
		while (iterator.hasNext()) 
		{
			Program pou = iterator.next();
			// Hidden programs are never listed, whatever _status is.
			if (pou.isHidden())
				continue;
			
			String name = pou.getName();
			// With no status filter, every visible program is listed.
			if (_status == null)
			{
				strsArray.add(name);
			}
			else
			{
				// Values 0 and 2 keep only programs with status NONE, 1 keeps NONE and WRITE, and
				// 3 keeps all; any other value adds nothing. For example, a WRITE-protected
				// program is listed under value 1 but left out under value 0.
				switch(_status.getValue())
				{
				case 0:
				{
					if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE))
						strsArray.add(name);
	
					break;
				}
				case 1:
				{
					if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE) ||
							pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.WRITE))
					{
						strsArray.add(name);
	
					}
					break;
				}
				case 2:
				{
					if (pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE))
						strsArray.add(name);
	
					break;
				}
				case 3:
				{
					strsArray.add(name);
	
					break;
				}
				}


			}
		}

		return strsArray;
	}
	
	/**
	 * Closes the editors and compare editors of the given POUs and hides
	 * the views which show one of them.
	 * 
	 * @param rootPOU the POU whose project is used to get the AST controller
	 * @param _allCallPOUs field represents complete calltree
	 */
	public static void closeEditorAndViews(Program rootPOU, HashSet<Program> _allCallPOUs)
	
	{ 	
		// Without a running workbench there are no editors or views to close, and the PlatformUI
		// calls below would throw.
		if(!PlatformUI.isWorkbenchRunning())			
			return;				
		
		Iterator iterator = _allCallPOUs.iterator();
		
		while (iterator.hasNext()) 
		{
			POU pou = (POU) iterator.next();
			
			// Null when the program has no open editor; then only the compare editor is handled.
			IEditorReference reference = EditorController.getCurrentEditorRef(pou);
			
			if (reference != null)
			{
				// Passing false returns the part only if it is already instantiated, so an editor
				// that was never restored is not created just to be closed.
				IEditorPart editor = reference.getEditor(false);
				
				if (editor != null)
				{
					// The false argument closes without a save prompt, so unsaved changes in these
					// editors are discarded.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(editor, false);
				}
			}
			// if a compare editor is opened, we will close it
			CompareEditorUtils.closeCompareEditor(pou, true);
			
		}

		// findIfViewsContainsPOU branches on these same literal IDs, so an ID added here also
		// needs a matching branch there.
		ArrayList<String> viewIDs  = new ArrayList<String>();

		viewIDs.add("com.dravera.pas.platform.gui.views.instanceTreeView");

		viewIDs.add("com.dravera.pas.platform.gui.views.callerTreeView");

		viewIDs.add("com.dravera.pas.platform.gui.views.callTreeView");
		
		viewIDs.add("com.dravera.pas.iec1131.debug.gui.views.powerflow");
		
		viewIDs.add("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow");
		
		viewIDs.add("com.dravera.pas.iec1131.debug.gui.views.sfc.powerflow");
		
		// The controller comes from the root program's project and is used to resolve every
		// program in _allCallPOUs by ID.
		final AstController astCtrlr = AstControllerFactory.getInstance().getAstController(rootPOU.getProject());

		// syncExec runs the scan and the hiding on the UI thread and waits, so the views are
		// already hidden when this method returns.
		Display.getDefault().syncExec(() -> { 

			ArrayList<IViewPart> allViews = findIfViewsContainsPOU(astCtrlr, viewIDs, _allCallPOUs);
			
			for(IViewPart view : allViews)
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(view);

		});
	}
	
	/**
	 * Collects the open views with one of the given IDs which show one of the given POUs.
	 */
	private static ArrayList<IViewPart> findIfViewsContainsPOU(AstController astCtrlr, ArrayList<String> viewIDs, HashSet<Program> allPOUs ) {
		ArrayList<IViewPart> viewParts = new ArrayList<IViewPart>();

		//iterate through all the open views
		IViewReference[] refViews = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getViewReferences();
		for (IViewReference views : refViews)
		{		
			if (views == null)
				continue;
			
			// Views whose ID is not in viewIDs are never examined.
			if (!viewIDs.contains(views.getId()))
				continue;
			
			// With false, only views that already exist are checked; a reference whose view was
			// never created is skipped, not restored.
			IViewPart viewPart = views.getView(false);
			
			if (viewPart == null)
				continue;
			
			//its already pooled in viewsList
			if(viewParts.contains(viewPart))
				continue;
			
			// An instance tree view is kept if any program is found below its input node;
			// otherwise none of the later ID checks match and the loop moves on.
			if (views.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.instanceTreeView")) {
				
				PlatformInstanceTreeNode node = getTreeNode(viewPart);
				
				if (node != null && pouFoundInInstanceTreeView(astCtrlr, node, allPOUs)) {
					
					viewParts.add(viewPart);
					continue;
				}
				
			}
			// Caller and call trees both use the call-tree finder, and the continue skips the
			// power flow check whether or not a match was found.
			if (views.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.callerTreeView") 
					|| views.getId().equalsIgnoreCase("com.dravera.pas.platform.gui.views.callTreeView")) 
			{
				PlatformInstanceTreeNode node = getTreeNode(viewPart);
				
				if (node != null && pouFoundInCT(astCtrlr, node, allPOUs)) {
					viewParts.add(viewPart);
				}
				
				continue;
			}
			
			if (views.getId().equalsIgnoreCase("com.dravera.pas.iec1131.debug.gui.views.powerflow") 
					|| views.getId().equalsIgnoreCase("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow") 
					|| views.getId().equalsIgnoreCase("com.dravera.pas.iec1131.debug.gui.views.sfc.powerflow"))
			{
				// Power flow views expose their editor through getAdapter; a view that yields no
				// ASourceEditor is skipped.
				Object viewObj = viewPart.getAdapter(IEditorPart.class);
								
				if (ASourceEditor.class.isInstance(viewObj)) {
					
					ASourceEditor editor = (ASourceEditor) viewObj;
					
					POU storedPOU = (POU) editor.getPOU();
					
					for(POU pou : allPOUs) {
						
						// POU IDs are compared without regard to case.
						if (storedPOU.getId().equalsIgnoreCase(pou.getId())) {
							viewParts.add(viewPart);
						}
						
					}
					
				}
				
			}

		}

		return viewParts;
	}

	/**
	 * Checks whether one of the given POUs is found in the instance tree below the given root.
	 */
	
	private static boolean pouFoundInInstanceTreeView(AstController astCtrlr, PlatformInstanceTreeNode root, HashSet<Program> allPOUs) {
	
		// Returns on the first program found, so later programs are not searched; an empty set
		// gives false.
		Iterator iterator = allPOUs.iterator();
		
		while (iterator.hasNext()) 
		{
			Program pou = (Program) iterator.next();
			
			// The program's ID is resolved to its AST node, and the visitor searches the tree for
			// that node.
			TextNode type =  astCtrlr.getElemById(pou.getId());
			
			PITVisitorNodeFinderBasedAstNode nodeFinder =  new PITVisitorNodeFinderBasedAstNode(type, true);
			
			// The visitor walks the tree from root and collects matching nodes into its found
			// list.
			root.apply(nodeFinder);
			
			HashSet<IPlatformInstanceTreeNode> nodeFinderList = nodeFinder.getFoundNodeList();
			
			if (nodeFinderList != null && !nodeFinderList.isEmpty())
			{
				return true;
			}
		}
		
		return false;
	
	}
	
	/**
	 * Checks whether one of the given POUs is found in the call tree below the given root.
	 */
	
	private static boolean pouFoundInCT(AstController astCtrlr, PlatformInstanceTreeNode root, HashSet<Program> allPOUs) {
	
		// Same search as pouFoundInInstanceTreeView, but with the call-tree visitor; it returns at
		// the first hit and gives false for an empty set.
		Iterator iterator = allPOUs.iterator();
		
		while (iterator.hasNext()) 
		{
			Program pou = (Program) iterator.next();
			
			PElem type =  astCtrlr.getElemById(pou.getId());
			
			CTVisitorNodeFinderBasedAstNode nodeFinder =  new CTVisitorNodeFinderBasedAstNode(type, true);
			
			root.apply(nodeFinder);
			
			HashSet<IPlatformInstanceTreeNode> nodeFinderList = nodeFinder.getFoundNodeList();
			
			if (nodeFinderList != null && !nodeFinderList.isEmpty())
			{
				return true;
			}
		}
		
		return false;
	
	}
	
	/**
	 * Returns the root node of the given tree view, or null if there is none.
	 * 
	 * @param viewPart
	 * @return
	 */
	private static PlatformInstanceTreeNode getTreeNode(IViewPart viewPart) {
				
		// isInstance is false for null, so both a null view and a non-tree view give null.
		if (!TreeView.class.isInstance(viewPart)) {
			return null;
		}
		
		TreeView tree = (TreeView) viewPart;
		
		TreeViewer viewer =	tree.getTreeView();
		
		Object obj = viewer.getInput();
		
		// Only a viewer whose input is a PlatformInstanceTreeNode has a root that can be searched;
		// any other input, including none, gives null.
		if (PlatformInstanceTreeNode.class.isInstance(obj)) {
			
			PlatformInstanceTreeNode node = (PlatformInstanceTreeNode) obj;
			return node;
		}
		
		return null;
	}
	
}
