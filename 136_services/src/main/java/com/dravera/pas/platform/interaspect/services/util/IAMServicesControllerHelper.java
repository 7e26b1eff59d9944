package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helper methods for the aspect model services controller.
 *
 */
public class IAMServicesControllerHelper {

	/**
	 * Gets the logger of this class.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(IAMServicesControllerHelper.class);
	}

	/** Platform Labeling Folders. */
	public static String NONCRC_FOLDER_NAME = "NonCRC";

	/**
	 * get all the sub variables from a var structure.
	 *
	 * @param variable
	 *            the variable
	 * @return the all sub variables
	 */
	public static List<IMAbstractVariable> getAllSubVariables(IMAbstractVariable variable) {
		List<IMAbstractVariable> allSubVars = new ArrayList<>();
		StructUtils.getAllSubVariables(variable, allSubVars);
		return allSubVars;
	}

	/**
	 *
	 * This function determines whether the specified resource contains any
	 * references to objects outside any resource and prints the details of
	 * each such dangling reference.
	 *
	 * @param resource
	 *            the resource to check
	 * @param resourceSet
	 *            the resource set searched for the referencing objects
	 * @return true if resource contains any dangling references
	 */
	public static boolean getReferencesCausingDanglingRef(Resource resource, ResourceSet resourceSet) {
		boolean retvar = false;
		// Walks every object in the resource, not just the top level, so nested contents are
		// checked too.
		TreeIterator<EObject> i = resource.getAllContents();
		while (i.hasNext()) {
			EObject eObject = i.next();
			Iterator<EObject> it = eObject.eCrossReferences().iterator();
			while (it.hasNext()) {
				EObject referencedEObject = it.next();
				// A referenced object with no resource is outside any resource and would be lost
				// on save.
				if (referencedEObject.eResource() == null) {
					if (it instanceof EContentsEList.FeatureIterator) {
						EStructuralFeature eReference = ((EContentsEList.FeatureIterator) it).feature();
						// Transient features are not saved, so a reference through them cannot
						// dangle in the saved file and is skipped.
						if (eReference.isTransient()) {
							continue;
						}
					}
					retvar = true;
					// TODO: Change to the logger
					System.out.println("************* Dangling Ref Issue ******************");
					System.out.println("Object referenced = " + referencedEObject);
					// Reuse to get references too ...
					Collection<EStructuralFeature.Setting> coll = EcoreUtil.UsageCrossReferencer.find(referencedEObject,
							resourceSet);
					Iterator<EStructuralFeature.Setting> iterator = coll.iterator();
					while (iterator.hasNext()) {
						EStructuralFeature.Setting object = iterator.next();
						// For list-valued settings the owning object is the list's notifier, so
						// the search is narrowed to that owner to find the exact feature.
						if (object instanceof EObjectResolvingEList) {
							EObjectResolvingEList l = (EObjectResolvingEList) object;
							l.data();
							Object notifier = l.getNotifier();
							Collection<EStructuralFeature.Setting> coll2 = EcoreUtil.UsageCrossReferencer
									.find(referencedEObject, (EObject) notifier);
							for (EStructuralFeature.Setting setting : coll2) {
								EStructuralFeature feature = setting.getEStructuralFeature();
								System.out.println("Object referencing object not in resource = " + notifier);
								System.out.println("Feature in question = " + feature.getName());
							}
						} else {
							System.out.println("Object referencing = " + object.getEObject());
							System.out.println("Through Feature = " + object.getEStructuralFeature().getName());
						}

					}
					System.out.println("****************  END *****************************");
				}
			}
		}
		// True as soon as one non-transient dangling reference was seen; reporting continues over
		// all of them.
		return retvar;
	}

	/**
	 * Returns the ICM interface of an interface: the interface itself if it is one, else the ICM
	 * interface standing for the domain interface (or null).
	 *
	 * @param imInterface
	 *            an ICM interface or a domain interface
	 * @return the ICM interface, or null
	 */
	public static ICMInterface getICMInterface(IMInterface imInterface) {
		if (imInterface == null || imInterface instanceof ICMInterface) {
			return (ICMInterface) imInterface;
		}
		return imInterface.getContainingICMInterface();
	}

	/**
	 * Returns the domain interface an ICM interface stands for.
	 *
	 * @param icmInterface
	 *            the ICM interface
	 * @return the domain interface, or null
	 */
	public static IMInterface getDomainInterface(ICMInterface icmInterface) {
		return icmInterface == null ? null : icmInterface.getContainedDomainObject();
	}

	/**
	 * Keeps the connections a user makes (mappings): variable to variable and agree connections.
	 * The structural ones (execution to execution, execution to variable) are left out.
	 *
	 * @param connections
	 *            the connections
	 * @return a new list of the user connections, in the given order
	 */
	public static List<IACConnection> filterConnections(List<IACConnection> connections) {
		List<IACConnection> userConnections = new ArrayList<>();
		if (connections != null) {
			for (IACConnection connection : connections) {
				if (connection instanceof IACVarToVarConnection || connection instanceof IACAgreeConnection) {
					userConnections.add(connection);
				}
			}
		}
		return userConnections;
	}

	/**
	 * Brings the ICM interfaces standing for the domain interfaces of an editor in line with them
	 * (names, safety type, direction, data type ...), after the domain interfaces were changed.
	 *
	 * @param domainInterfaces
	 *            the domain interfaces that changed
	 * @param editorID
	 *            the id of the editor's domain model
	 * @param controller
	 *            the controller of the project
	 */
	public static void updateICMInterfaceBasedOn(List<IMInterface> domainInterfaces, String editorID,
			IAMServicesController controller) {
		Set<Integer> aspectIDs = new LinkedHashSet<>();
		for (IMInterface domainInterface : domainInterfaces) {
			IMInterface icm = controller.getContainingInterface(domainInterface);
			if (icm instanceof ICMInterface && editorID != null && editorID.equals(((ICMInterface) icm).getEditorID())) {
				aspectIDs.add(icm.getAspectID());
			}
		}
		// Syncing the editor again with the domain interfaces it already has updates their ICM
		// interfaces in place and drops none.
		for (int aspectID : aspectIDs) {
			List<IMInterface> editorInterfaces = new ArrayList<>();
			for (IMInterface icm : controller.getInterfacesByAspectIDandEditorID(aspectID, editorID)) {
				IMInterface domainInterface = getDomainInterface((ICMInterface) icm);
				if (domainInterface != null) {
					editorInterfaces.add(domainInterface);
				}
			}
			controller.sync(editorInterfaces, aspectID, editorID);
		}
	}

	/**
	 * Adds an extension of the given type to a variable, in both directions (see
	 * {@link ExtensionUtils#addExtension}).
	 *
	 * @return true if the extension was added
	 */
	public static boolean addExtension(IMAbstractVariable variable, IMAbstractVariableExtension extension,
			ExtensionType extnType) {
		return ExtensionUtils.addExtension(variable, extension, extnType);
	}
}
