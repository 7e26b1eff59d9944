/*
 * Fills the filter text of one pane of the complete-mapping editor from a variable selected in the
 * other pane. execute logs the user action, takes the first selected element and replaces a
 * connection node wrapper with its parent. It goes on only for an interface-model variable inside
 * a MappingMultiPageEditor. MappingPatternFilter builds a pattern from the source viewer and the
 * variable, and that pattern becomes the opposite pane's filter text.
 */
package com.dravera.pas.platform.interaspect.mapping.tool.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingPatternFilter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class SetRepairFilterHandler extends AbstractHandler {

	private static Logger logger;
	
	private static Logger getLogger() {
		if(logger == null) 
			logger = PlatformCorePlugin.getLogger(SetRepairFilterHandler.class);
		return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection currentSelection = HandlerUtil.getCurrentSelection(event);
		if(!(currentSelection instanceof StructuredSelection))
			return null;
		
		StructuredSelection selection = (StructuredSelection)currentSelection;
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Set repair filter for " + selection);

		Object firstElement = selection.getFirstElement();
		// A connection node stands for its parent, so the filter is built from the parent
		// variable.
		if(firstElement instanceof ConnectionNodeWrapper)
			firstElement = ((ConnectionNodeWrapper)firstElement).getParent();
		
		if(!(firstElement instanceof IMAbstractVariable))
			return null;
		IMAbstractVariable variable = (IMAbstractVariable)firstElement;
		
		IEditorPart activeEditor = HandlerUtil.getActiveEditor(event);
		if(!(activeEditor instanceof MappingMultiPageEditor))
			return null;
		
		MappingMultiPageEditor multiPageEditor = (MappingMultiPageEditor)activeEditor;
		CompleteMappingEditor completeMappingEditor = multiPageEditor.getCompleteMappingEditor();
		
		// The pane whose selection equals the current selection is the source. A left-pane
		// selection builds the pattern from the left viewer and filters the right pane; any other
		// case builds it from the right viewer and filters the left.
		if(completeMappingEditor.getLHSMappingCommonViewer().getSelection().equals(selection)) {
			String pattern = MappingPatternFilter.getPattern(completeMappingEditor.getLHSMappingCommonViewer(), variable);
			completeMappingEditor.setRHSFilterText(pattern);
		}else {
			String pattern = MappingPatternFilter.getPattern(completeMappingEditor.getRHSMappingCommonViewer(), variable);
			completeMappingEditor.setLHSFilterText(pattern);
		}
		
		// execute returns null on every path, including the early exits.
		return null;
	}
}
