package com.dravera.pas.platform.gui.internal.marker.column.providers;

import org.eclipse.core.resources.IMarker;

/**
 * Contract for extensions that fill the problem view columns. Each getDefault method decides
 * whether the matching value method is consulted: false means the provider supplies the value
 * itself.
 */
public interface IProblemViewColumnProvider {

	/**
	 * Must identify if this marker belongs to you
	 * 
	 * @param marker
	 *            the marker in question
	 * @return the status of the question. True: belongs to the implementor,
	 *         False: belongs to someone else
	 */
	boolean isMarkerOurType(IMarker marker);

	/**
	 * Must implement the default column value
	 * 
	 * @return true if you want to use the default implementation.
	 */
	boolean getDefaultFolderColumnValue();

	/**
	 * Must implement the function to generate the column value.
	 * 
	 * @param marker
	 *            the marker from whom you can generate and return a column
	 *            value.
	 * @return the column value to be displayed in the view.
	 * @throws Exception
	 */
	String getFolderColumnValue(IMarker marker) throws Exception;

	/**
	 * Must implement the default column value
	 * 
	 * @return true if you want to use the default implementation.
	 */
	boolean getDefaultResourceColumnValue();

	/**
	 * Must implement the function to generate the column value.
	 * 
	 * @param marker
	 *            the marker from whom you can generate and return a column
	 *            value.
	 * @return the column value to be displayed in the view.
	 * @throws Exception 
	 */
	String getResourceColumnValue(IMarker marker) throws Exception;

	/**
	 * Must implement the default column value
	 * 
	 * @return true if you want to use the default implementation.
	 */
	boolean getDefaultFieldLineNumberValue(IMarker marker);

	/**
	 * Must implement the function to generate the column value.
	 * 
	 * @param marker
	 *            the marker from whom you can generate and return a column
	 *            value.
	 * @return the column value to be displayed in the view.
	 * @throws Exception 
	 */
	String getFieldLineNumberValue(IMarker marker) throws Exception;
}
