/*
 * Action offering a cross-reference command that runs either directly from attributes set by an
 * editor or as a delegate over a structured selection. The no-argument run resolves the POU from
 * the POUID attribute and takes the text from the TEXT attribute. The delegate run walks the last
 * selection it was given and handles each POU in it. Both paths end in the private run(POU,
 * String). Attributes must be set before run(), and a selection must have arrived before
 * run(IAction).
 */
package com.dravera.pas.iec1131.gui.crossreference.actions;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.model.PObject;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IViewPart;

public class CrossReferenceAction
        extends Action
        implements IActionDelegate,
            IEditorAction, ISelectionChangedListener {

	public static String ID = "com.dravera.pas.iec1131.gui.crossreference.actions"; //$NON-NLS-1$
    private static Logger logger                = null;

    private static final String STR_LABEL_CROSS_REF = "Cross Reference"; //$NON-NLS-1$

	
	private ISelection _selection;
	private PObject _selectedPObject;
	private Map _actionAttributes = null;	

	/**
	 * Creates the logger on first use and reuses it afterwards.
	 */
	public static Logger getLogger() {
        if (logger == null)
            logger = PlatformCorePlugin.getLogger(CrossReferenceAction.class);
        return logger;
    }
	
	public CrossReferenceAction() {
		super(STR_LABEL_CROSS_REF);
		setId(ID);
		setActionDefinitionId(ID);
	}

	public void init(IViewPart view) {
	}

	public void run() {
		try {
			String pouId = (String)_actionAttributes.get("POUID"); //$NON-NLS-1$
			String variableName = _actionAttributes.get("TEXT").toString(); //$NON-NLS-1$
			POU pou = ((POU) ProjectNavigation.getProjectObject(ProgramImpl.class, pouId));
			run(pou, variableName);
		}
		catch(NullPointerException e) {
			ExceptionLogger.logException(e);
			getLogger().error("NullPointer Exception while getting the pou name or id",e); //$NON-NLS-1$
			e.printStackTrace();
		}
	}

	public void run(IAction action) {
		StructuredSelection sSelection = (StructuredSelection)_selection;
		// When no attribute map has been set, the variable name passed on is null.
		String variableName= _actionAttributes == null ? null : _actionAttributes.get("TEXT").toString(); //$NON-NLS-1$
		Object obj = null;
        Object[] selections = sSelection.toArray();
		for(int i = 0; i < selections.length; i++) {
			obj = selections[i];
			// Elements in the selection that are not POUs are skipped.
			if (obj instanceof POU)
			   run(((POU)obj), variableName); 
		}						
	}
	
	private void run(POU pou, String variableName) {
	}

	/*
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		_selection = selection;
	}

	public void setInitializationData(
		IConfigurationElement configElement,
		String propertyName,
		Object data)
		throws CoreException {
	}

	public void setActionAttributes(Map actionAttributes) {
		_actionAttributes = actionAttributes;
	}
	
	public Map getActionAttributes() {
		return _actionAttributes;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		_selection = event.getSelection();
		// A new selection from a viewer also clears the cached object.
		_selectedPObject = null;
	}
}
