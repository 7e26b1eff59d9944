package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import com.dravera.pas.device.gui.compare.util.ModelExaminer;

import org.eclipse.emf.ecore.EObject;

/**
 * The Class GoToLocation.
 *  
 * Holds information about the settings for an editor when it has been goto selected
 */
public class GoToLocation {

	private final EObject _editorModelToGoTo;
	private final Object _location;
	private final Object _setFocusProperty;

	/**
	 * Any argument may be null; exists() hands the model to ModelExaminer unchecked.
	 */
	public GoToLocation(final EObject modelToGoTo, final Object location, final Object setFocusProperty) {
		_editorModelToGoTo = modelToGoTo;
		_location = location;
		_setFocusProperty = setFocusProperty;
	}

	public EObject getModel() {
		return _editorModelToGoTo;
	}

	public Object getLocation() {
		return _location;
	}
	
	public Object getFocusProperty() {
		return _setFocusProperty;
	}
	
	public boolean exists() {
		return ModelExaminer.exists(_editorModelToGoTo);
	}
}
