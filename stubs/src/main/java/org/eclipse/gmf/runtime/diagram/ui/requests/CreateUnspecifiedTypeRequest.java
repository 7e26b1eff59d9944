// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A request to create an element (with its view) of one of several element types; the target edit
 * part picks the type it can create. The first type is the one asked for.
 */
public class CreateUnspecifiedTypeRequest extends CreateRequest {

	/** The request type. */
	public static final String REQ_CREATE_UNSPECIFIED = "create unspecified"; //$NON-NLS-1$

	private final List elementTypes;

	private final PreferencesHint preferencesHint;

	public CreateUnspecifiedTypeRequest(List elementTypes, PreferencesHint preferencesHint) {
		super(org.eclipse.gef.RequestConstants.REQ_CREATE);
		this.elementTypes = elementTypes == null ? Collections.EMPTY_LIST : new ArrayList(elementTypes);
		this.preferencesHint = preferencesHint;
	}

	public List getElementTypes() {
		return elementTypes;
	}

	/** The first element type asked for, or null. */
	public IElementType getElementType() {
		return elementTypes.isEmpty() ? null : (IElementType) elementTypes.get(0);
	}

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	@Override
	public Object getNewObjectType() {
		return getElementType();
	}
}
