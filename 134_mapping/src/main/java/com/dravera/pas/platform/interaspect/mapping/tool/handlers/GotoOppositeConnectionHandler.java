/*
 * Selects, in the other pane of the open mapping editor, the element at the far end of a
 * connection chosen in one pane. execute requires the first selected element to be a connection
 * node wrapper and reads the link of the wrapper's parent. It then dispatches on the wrapper's
 * mapping type to one of two overloads. Plain mappings use the complete-mapping page, with a left
 * and a right viewer. Agree mappings use the agree page, with failsafe, standard and agree
 * viewers. In both, the viewer whose selection equals the current selection is the source side,
 * and the element is selected on the other side.
 */
package com.dravera.pas.platform.interaspect.mapping.tool.handlers;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.AgreeMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class GotoOppositeConnectionHandler extends AbstractHandler {

	public GotoOppositeConnectionHandler() {
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IEditorPart activeEditor = HandlerUtil.getActiveEditor(event);
		ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
		if(currentSelection instanceof StructuredSelection) {
			StructuredSelection selection = (StructuredSelection)currentSelection;
			Object firstElement = selection.getFirstElement();
			if(firstElement instanceof ConnectionNodeWrapper) {
				ConnectionNodeWrapper connectionNodeWrapper = (ConnectionNodeWrapper)firstElement;
				// The parent's link identifies which end of the mapping the selected connection
				// hangs from.
				Link link = connectionNodeWrapper.getParent().getLink();
				BaseMapping mapping = connectionNodeWrapper.getMapping();
				// Mapping types other than Mapping and AgreeMapping are ignored.
				if(mapping instanceof Mapping)
					gotoOppositeConnection(activeEditor, selection, link, (Mapping)mapping, connectionNodeWrapper.getProject());
				else if(mapping instanceof AgreeMapping)
					gotoOppositeConnection(activeEditor, selection, link, (AgreeMapping)mapping, connectionNodeWrapper.getAgreeInput());
			}
		}
		return null;
	}
	
	/**
	 * Does nothing unless the active editor is a MappingMultiPageEditor that has a
	 * complete-mapping page.
	 */
	private void gotoOppositeConnection(IEditorPart activeEditor, ISelection selection, Link link, Mapping mapping, IPasProject project) {
		if(!(activeEditor instanceof MappingMultiPageEditor))
			return;
		MappingMultiPageEditor multiPageEditor = (MappingMultiPageEditor)activeEditor;
		CompleteMappingEditor mappingEditor = multiPageEditor.getCompleteMappingEditor();
		if(mappingEditor == null)
			return;
		Link one = mapping.getOne();
		Link two = mapping.getTwo();
		LinkResolverService service = LinkResolverService.getInstance();		
		// Resolves the end that is not the selected link. If one equals link, two is resolved;
		// otherwise one is. The interface of the resolved end is the element to select, and a null
		// interface ends the method.
		IMInterface findMe = service.resolve(project, one.equals(link) ? two : one).getInterface();
		if(findMe == null)
			return;
		
		MappingCommonViewer lhsCommonViewer = mappingEditor.getLHSMappingCommonViewer();
		MappingCommonViewer rhsCommonViewer = mappingEditor.getRHSMappingCommonViewer();
		
		// When the element's parent is a variable, the parent is selected before the element
		// itself.
		Object parent = findMe.getParent();
		// A match with the left viewer's selection means the command came from the left pane, so
		// the element is selected on the right; any other case selects it on the left.
		if(selection.equals(lhsCommonViewer.getSelection())) {
			if(parent instanceof IMAbstractVariable)
				rhsCommonViewer.select(parent);
			rhsCommonViewer.select(findMe);
			// The source viewer's selection is set back to the original selection after the
			// element is selected in the other viewer.
			lhsCommonViewer.setSelection(selection);
		}else {
			if(parent instanceof IMAbstractVariable)
				lhsCommonViewer.select(parent);
			lhsCommonViewer.select(findMe);
			rhsCommonViewer.setSelection(selection);
		}
	}
	
	/**
	 * Uses the wrapper's agree input as the element to select; with no agree input or no agree
	 * page, it does nothing.
	 */
	private void gotoOppositeConnection(IEditorPart activeEditor, ISelection selection, Link link, AgreeMapping mapping, IMInterface agreeInput) {
		if(!(activeEditor instanceof MappingMultiPageEditor) || agreeInput == null)
			return;
		MappingMultiPageEditor editor = (MappingMultiPageEditor)activeEditor;
		AgreeMappingEditor mappingEditor = editor.getAgreeMappingEditor();
		if(mappingEditor == null)
			return;
		
		Link safe = mapping.getSafe();
		Link fsOut = mapping.getFsOut();
		
		// isSafe chooses between the failsafe viewer and the standard viewer for the agree input.
		// When the selected link is the fsOut end, safe is compared with the agree input's own
		// link; otherwise safe is compared with the selected link.
		boolean isSafe = false;
		if(fsOut.equals(link)) {
			isSafe = safe.equals(agreeInput.getLink());
		}else {
			isSafe = safe.equals(link);
		}
		
		MappingCommonViewer fsCommonViewer = mappingEditor.getFailsafeCommonViewer();
		MappingCommonViewer stCommonViewer = mappingEditor.getStandardCommonViewer();
		MappingCommonViewer agreeCommonViewer = mappingEditor.getAgreeCommonViewer();
		
		// If the source is the agree viewer, its selection is kept and the agree input is selected
		// in the failsafe or standard viewer. Otherwise the agree input is selected in the agree
		// viewer, and the current selection is set on both the failsafe and standard viewers.
		if(selection.equals(agreeCommonViewer.getSelection())) {
			agreeCommonViewer.setSelection(selection);
			if(isSafe) {
				fsCommonViewer.select(agreeInput);
			}else {
				stCommonViewer.select(agreeInput);
			}
			
		}else {
			agreeCommonViewer.select(agreeInput);
			fsCommonViewer.setSelection(selection);
			stCommonViewer.setSelection(selection);
		}
	}

}
