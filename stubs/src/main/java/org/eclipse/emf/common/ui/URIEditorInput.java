// Stand-in for org.eclipse.emf.common.ui.URIEditorInput of EMF's common UI plug-in (not on Maven Central).
package org.eclipse.emf.common.ui;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * An editor input that names a resource by its URI.
 */
public class URIEditorInput implements IEditorInput {

	private final URI uri;

	private final String name;

	public URIEditorInput(URI uri) {
		this(uri, null);
	}

	public URIEditorInput(URI uri, String name) {
		this.uri = uri;
		this.name = name;
	}

	public URI getURI() {
		return uri;
	}

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return name != null ? name : uri.lastSegment() != null ? uri.lastSegment() : uri.toString();
	}

	/**
	 * Null in this stub, so the input is not saved with the workbench state; EMF's class returns
	 * itself here.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return uri.toString();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof URIEditorInput && uri.equals(((URIEditorInput) other).uri);
	}

	@Override
	public int hashCode() {
		return uri.hashCode();
	}
}
