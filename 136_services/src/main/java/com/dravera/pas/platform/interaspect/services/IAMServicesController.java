package com.dravera.pas.platform.interaspect.services;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.ICMSearchObject;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * The int results of the confirm methods follow the constants YES_CONTINUE, NO and CANCEL in
 * IAMServicesControllerImpl.
 */
public interface IAMServicesController {
	
	
	/**
	 * This method can be used by other aspects to display a dialog indicating that the user has to confirm
	 * the action, which will delete a link between two objects in an editor.<br> 
	 * 
	 * @param  part               The editor from which the link is being deleted.
	 * @param  message            The message to be displayed in the dialog.
	 * @param  dialogForDisplay   Defined in DialogConfiguration.java for various scenarios of linking/unlinking.
	 * @param  display            If this method is being called from a non-UI thread
	 *                            then a display needs to be passed in but for UI threads a display is 
	 *                            not necessary.    
	 * @return integer            0  - User has responded with "OK" on the IAM Services Dialog. 
	 *                            1  - User has responded with "NO" on the IAM Services Dialog.
	 *                            2  - User has responded with "Cancel" on the IAM Services Dialog.
	 *                           -1  - This would indicate an error in the code. (System error during display of IAM services dialog.) 
	 */
	int confirmConnectionSingle(IEditorPart part, String message, int dialogForDisplay, Display display);
	
	/**
	 * This method can be used by other aspects to display a dialog indicating that the user has to confirm
	 * the action, which will delete multiple links between multiple objects in an editor.<br> 
	 * 
	 * @param  links   The set of editors from which the multiple links are being deleted.
	 * @param  dialogForDisplay  Defined in DialogConfiguration.java for various scenarios of linking/unlinking.
	 * @return integer            0  - User has responded with "OK" on the IAM Services Dialog. 
	 *                            1  - User has responded with "NO" on the IAM Services Dialog.
	 *                            2  - User has responded with "Cancel" on the IAM Services Dialog.
	 *                           -1  - This would indicate an error in the code. (System error during display of IAM services dialog.)
	 */
	int confirmConnectionsMulti(Set<IEditorPart> links, int dialogForDisplay);

	/**
	 * This method returns a list of Editors that were saved to the user's response of the dialog being
	 * popped up by "confirmConnectionSingle" or "confirmConnectionsMulti".<br>
	 * 
	 * @return The list of editors that were saved after the display of the IAM Services Dialog
	 * @see #confirmConnectionSingle
	 * @see #confirmConnectionsMulti
	 */
	List<IEditorPart> getSavedParts();
	
	/**
	 * This method is used to clear the saved 'editor' objects corresponding to the links whose deletion was
	 * confirmed on the IAM Services dialog.
	 */
	void resetSavedParts();
	
	/**
	 * IAM Services dialog to
	 * show depedents editors getting affected.
	 * @param  dependEditorListIn  The list of dependents editor that is to be printed on the dialog.
	 * @param  part                The editor that is to be closed.
	 * @param  dialogConfiguration Defined in DialogConfiguration.java for various scenarios of editor close.
	 * @return integer            0  - User has responded with "OK" on the IAM Services Dialog. 
	 *                            1  - User has responded with "NO" on the IAM Services Dialog.
	 *                            2  - User has responded with "Cancel" on the IAM Services Dialog.
	 *                           -1  - This would indicate an error in the code. (System error during display of IAM services dialog.)
	 */
	int confirmClose(List<String> dependEditorListIn, IEditorPart part, final int dialogConfiguration);

	// ------------------------------------------------------------------
	// The interface connection model (ICM) of the project: ICM interfaces standing for the domain
	// interfaces the aspects publish, and the connections between them. Every list returned is a
	// new list the caller may change.
	// ------------------------------------------------------------------

	/**
	 * Makes the ICM interfaces of a domain model (editor) of an aspect stand for exactly the given
	 * domain interfaces and their sub variables: new ones get an ICM interface, known ones are
	 * brought up to date, and the ICM interfaces of domain interfaces no longer listed are removed
	 * with their connections. Elements that are no interfaces are ignored.
	 *
	 * @param domainInterfaces the domain interfaces of the editor
	 * @param aspectID         the aspect of the editor
	 * @param editorID         the id of the editor's domain model
	 */
	void sync(List<?> domainInterfaces, int aspectID, String editorID);

	/**
	 * The ICM interfaces that {@link #sync} with the same arguments would remove.
	 */
	List<IMInterface> presync(List<? extends IMInterface> domainInterfaces, int aspectID, String editorID);

	/**
	 * Removes the ICM interfaces of the editor standing for the given domain interfaces (and their
	 * sub variables), with their connections.
	 */
	void removeInterfaceBatchWithExecute(List<? extends IMInterface> domainInterfaces, String editorID);

	/**
	 * Removes the connections from the model.
	 */
	void removeConnectionsWithExecute(Collection<? extends IACConnection> connections);

	/**
	 * Connects two interfaces of the model (ICM interfaces or the domain interfaces they stand
	 * for). Two variables give a var-to-var connection, two executions an exec-to-exec one, an
	 * execution and a variable an exec-to-var one.
	 *
	 * @return the connection; an existing connection of the two is returned as it is
	 * @throws IllegalArgumentException if an interface is not in the model
	 */
	IACConnection createConnection(IMInterface left, IMInterface right);

	/**
	 * Connects an agree side to the failsafe output it agrees on.
	 *
	 * @return the agree connection; an existing connection of the two is returned as it is
	 * @throws IllegalArgumentException if an interface is not in the model
	 */
	IACAgreeConnection createAgreeConnection(IMInterface agreeSide, IMInterface fsOutputSide);

	/**
	 * @return all ICM interfaces of the project
	 */
	List<IMInterface> getAllInterfaces();

	/**
	 * @return the ICM interfaces with the interface name
	 */
	List<IMInterface> getInterfacesByName(String interfaceName);

	/**
	 * @return the ICM interfaces of the aspect
	 */
	List<IMInterface> getInterfacesByAspectID(int aspectID);

	/**
	 * @return the ICM interfaces of the aspect that come from the editor's domain model
	 */
	List<IMInterface> getInterfacesByAspectIDandEditorID(int aspectID, String editorID);

	/**
	 * @return the ICM interfaces of the aspect that stand for variables
	 */
	List<IMAbstractVariable> getVariablesByAspectID(int aspectID);

	/**
	 * @return the ICM interfaces of the aspect that stand for executions
	 */
	List<IMAbstractExecution> getExecutionsByAspectID(int aspectID);

	/**
	 * @return the ICM interfaces meeting every criterion of the search object
	 */
	List<IMInterface> searchInterfaceModel(ICMSearchObject searchObject);

	/**
	 * @return the interface itself if it is an ICM interface of the project, else the ICM
	 *         interface standing for the domain interface, or null
	 */
	IMInterface getContainingInterface(IMInterface imInterface);

	/**
	 * @return the connections of the interface (an ICM interface or the domain interface it
	 *         stands for)
	 */
	List<IACConnection> getConnections(IMInterface imInterface);

	/**
	 * @return the connections joining an interface of the one aspect to one of the other, in
	 *         either order
	 */
	List<IACConnection> getConnectionsByAspectID(int aspectID1, int aspectID2);

	/**
	 * @return the connections of the interface whose other side belongs to the aspect
	 */
	List<IACConnection> getConnectionsByAspectID(IMInterface imInterface, int aspectID);

	/**
	 * @return the interfaces of the aspect the interface is connected to
	 */
	List<IMInterface> getConnectedInterfacesByAspectID(IMInterface imInterface, int aspectID);

	/**
	 * @return all agree connections of the project
	 */
	List<IACAgreeConnection> getAllAgreeConnections();

	/**
	 * Registers a listener on the ICM of the project; a listener registered twice is told once.
	 */
	void addIAMListener(IAMListener listener);

	/**
	 * Removes a listener registered with {@link #addIAMListener}.
	 */
	void removeIAMListener(IAMListener listener);

}
