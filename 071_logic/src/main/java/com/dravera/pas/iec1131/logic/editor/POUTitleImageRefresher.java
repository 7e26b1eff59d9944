/*
 * Refreshes the title image of a POU's open editor: accept finds the POU's current editor
 * reference, takes the first part of its editor collection and, when that part is a source editor,
 * queues refreshEditorImage on the SWT display. SWT errors raised by the refresh are logged rather
 * than passed on.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

/**
 * A class to refresh title image icons
 */

public class POUTitleImageRefresher implements Consumer<POU>{
private static Logger logger = null;


/**
 * @return the lazily created logger
 */
public static Logger getLogger() {
	if (logger ==null){
		logger = PlatformCorePlugin.getLogger(POUTitleImageRefresher.class);
	}
	return logger;
}

@Override
public void accept(POU pou) {
	IEditorReference currentEditorRef = EditorController.getCurrentEditorRef(pou);
	// getEditor(false) does not restore an editor that has not been created yet, so such editors
	// are skipped.
	if(currentEditorRef!=null && currentEditorRef.getEditor(false)!=null){
         EditorCollection editorCollection = (EditorCollection)currentEditorRef.getEditor(false).getAdapter(EditorCollection.class);
    	List<IEditorPart> editors = editorCollection.getEditorParts();
    	if(editors!=null && editors.get(0) instanceof ASourceEditor){
    		ASourceEditor topEditor = (ASourceEditor)editors.get(0);
    		// The current display is used on the UI thread, the default one otherwise; asyncExec
    		// runs the refresh on the UI thread without making accept wait for it.
    		Optional<Display> displayOptional = Optional.ofNullable(Display.getCurrent()==null? Display.getDefault(): Display.getCurrent());
			displayOptional.ifPresent(d -> {
				d.asyncExec(() ->{
					try{
					topEditor.refreshEditorImage();
					}catch (SWTException e){
						ExceptionLogger.logException(e);
						getLogger().error(e.getMessage(), e);
					}
				});
			});
    	}
	}
	
}



}
