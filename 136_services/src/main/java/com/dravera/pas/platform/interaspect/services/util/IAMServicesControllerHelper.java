package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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
}
