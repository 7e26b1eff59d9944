// Stand-in for org.eclipse.gmf.runtime.emf.core.util.Util of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.core.util;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Helpers of the GMF model runtime.
 */
public class Util {

	private Util() {
	}

	/**
	 * @return the id of the object in its resource (its URI fragment; a proxy's from its proxy
	 *         URI), or an empty string for an object in no resource
	 */
	public static String getProxyID(EObject eObject) {
		if (eObject == null) {
			return ""; //$NON-NLS-1$
		}
		if (eObject.eIsProxy()) {
			return ((InternalEObject) eObject).eProxyURI().fragment();
		}
		Resource resource = eObject.eResource();
		return resource == null ? "" : resource.getURIFragment(eObject); //$NON-NLS-1$
	}

}
