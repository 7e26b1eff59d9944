// Stand-in for org.eclipse.gmf.runtime.emf.core.resources.GMFResource of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.emf.core.resources;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * The XMI resource that GMF keeps its models and diagrams in.
 */
public class GMFResource extends XMIResourceImpl {

	/**
	 * Unlike GMF's GMFResource, this stub keeps XMIResourceImpl's useUUIDs, so saved objects get
	 * no UUID ids.
	 */
	public GMFResource(URI uri) {
		super(uri);
	}
}
