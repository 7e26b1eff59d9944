/*
 * Holds one cross-reference request and looks up, on demand, the trace objects that contain its
 * target link, using the tracing controller of the request's project. Nothing is cached, so each
 * call to getContents or hasContents runs the lookup again.
 */
package com.dravera.pas.tracing.gui.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.tracing.control.TRController;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.model.TRModelPlugin;
import com.dravera.pas.tracing.model.TRObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TracingCrossReferenceResultData implements ICrossReferenceResultData {

	private final CrossReferenceBean _bean;

	public TracingCrossReferenceResultData(CrossReferenceBean paramBean) {
		_bean = paramBean;
	}

	public String getName() {
		return Messages.TRACINGRULESNODE_TEXT;
	}

	public List<Object> getContents() {
		TRController controller = TRModelPlugin.getDefault().getTRController(_bean.getProject());
		Collection<TRObject> objs = controller.getTraceObjectsContainingLink(_bean.getTargetLink());
		// The matches are copied into a new list, so callers get a List of Object that is
		// independent of the controller's collection.
		return new ArrayList<Object>(objs);
	}

	public boolean hasContents() {
		return !getContents().isEmpty();
	}

	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

}
