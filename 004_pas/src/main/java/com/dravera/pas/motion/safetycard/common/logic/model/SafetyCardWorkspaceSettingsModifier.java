/*
 * Stores the page count and the column count in a SafetyCardWorkspaceSettings object as one
 * undoable edit. The counts are captured at construction and written together by modify().
 */
package com.dravera.pas.motion.safetycard.common.logic.model;

import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardWorkspaceSettings;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class SafetyCardWorkspaceSettingsModifier extends AEMFModifier
{
	private final int _numberOfColumns;
	private final int _numberOfPages;
	private final SafetyCardWorkspaceSettings _settings;
	
	/**
	 * The arguments come as columns first, then pages, while modify() writes pages first. The
	 * values are not range-checked, so zero or negative counts are stored exactly as given.
	 */
	public SafetyCardWorkspaceSettingsModifier(SafetyCardWorkspaceSettings settings, int col, int pages)
	{
		_settings = settings;
		_numberOfColumns = col;
		_numberOfPages = pages;
	}
	
	@Override
	public IStatus modify() throws ExecutionException
	{
		// Both counts are written in the same modify() call, so they are recorded by a single
		// modifier.
		_settings.setPages(_numberOfPages);
		_settings.setColumns(_numberOfColumns);
		
		return Status.OK_STATUS;
	}

	@Override
	public String getDescriptionForUndoableStack() {
		
		return "Persisted number of pages and columns.";
	}

	@Override
	public EObject getModifiableObject() {
		
		return _settings;
	}

}
