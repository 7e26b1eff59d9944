// Stand-in for EMF Compare (org.eclipse.emf.compare), which Maven Central does not serve for this release.
// The equality helper of a comparison: objects are equal when they are matched with each other.
package org.eclipse.emf.compare.utils;

import java.util.Arrays;
import java.util.Objects;

import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.Match;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EqualityHelper implements IEqualityHelper {

	private Comparison comparison;

	/**
	 * @param comparison the comparison whose matches decide about object equality
	 */
	public void setComparison(Comparison comparison) {
		this.comparison = comparison;
	}

	@Override
	public boolean matchingValues(Object object1, Object object2) {
		if (object1 == object2) {
			return true;
		}
		if (object1 == null || object2 == null) {
			return false;
		}
		if (object1 instanceof EObject && object2 instanceof EObject) {
			return matchingEObjects((EObject) object1, (EObject) object2);
		}
		if (object1.getClass().isArray() && object2.getClass().isArray()) {
			return Arrays.deepEquals(new Object[] {object1}, new Object[] {object2});
		}
		return Objects.equals(object1, object2);
	}

	private boolean matchingEObjects(EObject object1, EObject object2) {
		if (comparison != null) {
			Match match1 = comparison.getMatch(object1);
			Match match2 = comparison.getMatch(object2);
			if (match1 != null || match2 != null) {
				return match1 == match2;
			}
		}
		// Neither object was compared (a target in another model): equal if they are the same
		// element of the same resource, or proxies to it.
		if (object1.eIsProxy() || object2.eIsProxy() || object1.eResource() != null && object2.eResource() != null) {
			String uri1 = object1.eIsProxy() ? ((InternalEObject) object1).eProxyURI().toString() : EcoreUtil.getURI(object1).toString();
			String uri2 = object2.eIsProxy() ? ((InternalEObject) object2).eProxyURI().toString() : EcoreUtil.getURI(object2).toString();
			return uri1.equals(uri2);
		}
		return false;
	}
}
