package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.ProjectImpl;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for a POU
 */
public class POUEditorInput implements IFileEditorInput {
//The associated file



private IFile _data;
/**
 * The associated type
 */
private String _type;
/**
 * Only the project and POU id are held; the POU is looked up each time, so it may be gone and come
 * back null.
 */
private String _pouID;
private Project _project;

/**
 * The associated reconciler
 */
private IReconcilingStrategy _reconcilingStrategy;
/**
 * The associated text hover
 */
private ITextHover _textHover;
/**
 * The associated editor class name
 */
private String _editorClassName;
/**
 * Constructor
 */
public POUEditorInput(POU pou) {
	_project =  pou.getProject();
	_pouID = pou.getId();
}

/**
 * Set the associated file
 * 
 * @param data
 */
public void setFile(IFile data) {
	_data = data;
}

/*
 * @see org.eclipse.ui.IFileEditorInput#getFile()
 */
@Override
public IFile getFile() {
	return _data;
}

/*
 * @see org.eclipse.ui.IStorageEditorInput#getStorage()
 */
@Override
public IStorage getStorage() {
	return _data;
}

/*
 * @see org.eclipse.ui.IEditorInput#exists()
 */
@Override
public boolean exists() {
	if (_data != null) {
		return true;
	}
	return false;
}

/*
 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
 */
@Override
public ImageDescriptor getImageDescriptor() {

	return null;
}

/*
 * @see org.eclipse.ui.IEditorInput#getName()
 */
@Override
public String getName() {

	// An unresolvable id yields an empty name rather than null.
	POU pou = (POU) ProjectNavigation.getPOUByID(_project, _pouID);
	if (pou != null) return pou.getName();
	return "";
}

/*
 * @see org.eclipse.ui.IEditorInput#getPersistable()
 */
@Override
public IPersistableElement getPersistable() {
	return null;
}

/*
 * @see org.eclipse.ui.IEditorInput#getToolTipText()
 */
@Override
public String getToolTipText() {

	// As in getName, a POU that can no longer be resolved yields an empty tooltip.
	POU element = ProjectNavigation.getPOUByID(_project, _pouID);
	if (element == null) return "";

	String path = ProjectNavigation.getHierarchyPathForDisplay(element);
	if (element instanceof GlobalVariables) {
		return path+File.separator+ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL;
		
	}
	return path+File.separator+element.getName();
}


/*
 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
 */
@SuppressWarnings("rawtypes")
@Override
public Object getAdapter(Class adapter) {
	if (adapter == null) {
		return null;
	}
	// Answered from the stored file, so it works even when the POU can no longer be found.
	if (adapter == IFile.class) {
		return getFile();
	}
	POU pou =  ProjectNavigation.getPOUByID(_project, _pouID);
	if (pou != null) {
		// Resource mappings are delegated to the POU; other adapters match the POU's own type or
		// its PAS project.
		if (adapter == ResourceMapping.class) {
			return pou.getAdapter(adapter);
		} else if (adapter.isInstance(pou)) {
			return pou;
		} else if (adapter == IPasProject.class) {
			return PlatformLogicPlugin.getProjectManager().getPasProject(pou);
		}
	}
	return null;
}

/**
 * @return the _type
 */
public String getType() {
	return _type;
}

/**
 * @param type
 *            the _type to set
 */
public void setType(String type) {
	_type = type;
}

public POU getPOU() {

	return ProjectNavigation.getPOUByID(_project, _pouID);
}

/*
 * @see java.lang.Object#equals(java.lang.Object)
 */
@Override
public boolean equals(Object obj) {
	boolean ret = false;
	// Without a resolvable POU this input equals nothing, not even itself.
	if (getPOU() != null)
	if (obj instanceof POUEditorInput) {
		POUEditorInput input = (POUEditorInput) obj;
		POU inputPOU = input.getPOU();
		if (((Object)getPOU()).equals(inputPOU)) ret=true;
	}
	else if(obj instanceof ProjectImpl){
	if(PermissionsUtils.isInActiveProject(getPOU())) ret = true;
	}
return ret;
}

/**
 * Get the reconciling strategy
 * 
 * @return
 */
public IReconcilingStrategy getReconcilingStrategy() {
	return _reconcilingStrategy;
}

/**
 * Sets the reconciling strategy
 * 
 * @param reconciler
 */
public void setReconcilingStrategy(IReconcilingStrategy reconciler) {
	_reconcilingStrategy = reconciler;
}

/**
 * Get the Hover
 * 
 * @return
 */
public ITextHover getTextHover() {
	return _textHover;
}

/**
 * Set the hover
 * 
 * @param hover
 */
public void setTextHover(ITextHover hover) {
	_textHover = hover;
}

/**
 * Get the editor class name
 * 
 * @return
 */
public String getEditorClassName() {
	return _editorClassName;
}

/**
 * Set the editor class name
 * 
 * @param editorClassName
 */
public void setEditorClassName(String editorClassName) {
	_editorClassName = editorClassName;
}
/**
 * Force the associated reconciler to be executed
 */
public void forceReconcile() {
	// Fails unless a reconciling strategy was set and dispose has not run since.
	_reconcilingStrategy.reconcile(null);
}
/**
 * wait while the reconcile task is running
 * @throws InterruptedException 
 * */
public void waitWhileReconcile() throws InterruptedException {
	// The cast requires the strategy to be an AbstractReconciler.
	AbstractReconciler reconcilerStrategy = (AbstractReconciler) _reconcilingStrategy;
	reconcilerStrategy.waitWhileReconcile();

}
/**
 * Releases all references held by this input.
 */
public void dispose() {
	// After this every getter returns null and POU lookups have no project or id to work from.
	_data = null;
	_type = null;
	_reconcilingStrategy = null;
	_textHover = null;
	_editorClassName = null;
	_pouID = null;
	_project = null;
}

}
