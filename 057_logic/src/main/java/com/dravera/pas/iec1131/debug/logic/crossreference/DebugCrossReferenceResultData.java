/*
 * Presents the watched variables that relate to a cross-reference request as one named result
 * group. Both content queries ask the VariableWatchLogicControl singleton using the same
 * predicate, which is built from the stored request bean, so the group's contents and its
 * has-contents answer follow one rule.
 */
package com.dravera.pas.iec1131.debug.logic.crossreference;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class DebugCrossReferenceResultData implements ICrossReferenceResultData {

	private CrossReferenceBean _crossRefrenceBean;

	public DebugCrossReferenceResultData(CrossReferenceBean paramBean) {

		_crossRefrenceBean = paramBean;
	}

	@Override
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _crossRefrenceBean;
	}

	@Override
	public String getName() {
		return ResourceMessages.Variable_Watch_List;
	}

	@Override
	public List<Object> getContents() {
		return VariableWatchLogicControl.getInstance()
				.getAllWatchedVariables(Optional.of(getFilter()))
				.stream().map(e -> (Object)e).collect(Collectors.toList());
	}

	@Override
	public boolean hasContents() {
		return VariableWatchLogicControl.getInstance().hasWatchVariable(getFilter(),false);
	}

	/**
	 * The predicate rereads the bean's links each time it is tested. For example, a referenced
	 * link of two elements whose instance and type are both "MyFb" in any letter case matches
	 * every watched variable whose tail element has type "myfb". Any other referenced link falls
	 * back to testing whether the variable's link contains the target link.
	 */
	private Predicate<WatchedVariable> getFilter() {
		return e -> {
			// a two-element link whose instance equals its type refers to a type;
			// match watched variables by the type of their tail element
			final Link referencedObjectLink = _crossRefrenceBean.getReferencedObject().getLink();
			if (referencedObjectLink.getElements().length == 2
					&& referencedObjectLink.getInstance().equalsIgnoreCase(referencedObjectLink.getType())) {
				return e.getLink().getTail().getType().equalsIgnoreCase(referencedObjectLink.getType());
			}
			return e.getLink().contains(_crossRefrenceBean.getTargetLink());
		};
	}
}
