/*
 * Holds the project, editor and tab names that locate one editor tab and joins them into a
 * slash-separated path.
 */
package com.dravera.pas.motion.common.logic.markers;

public class GoToTabLocation implements IGoToTabLocation {
	
	protected final String _projectName;
	protected final String _editorName;
	protected final String _tabName;
	
	public GoToTabLocation(String projectName, String editorName, String tabName){
		// Null names become empty strings, so ("P", null, "T") gives the path "P//T" instead of
		// one containing null.
		_projectName =  projectName != null ? projectName : ""; //$NON-NLS-1$
		_editorName = editorName != null ? editorName :  ""; //$NON-NLS-1$
		_tabName = tabName != null ? tabName :  ""; //$NON-NLS-1$
	}

	
	@Override
	public String getTabName() {
		return _tabName;
	}

	@Override
	public String getEditorName() {
		return _editorName;
	}

	@Override
	public String getProjectName() {
		return _projectName;
	}


	@Override
	public String getLocationPath() {
		StringBuilder sb = new StringBuilder(_projectName);
		sb.append("/"); //$NON-NLS-1$
		sb.append(_editorName);
		sb.append("/"); //$NON-NLS-1$
		sb.append(_tabName);
		
		return sb.toString();
	}


}
