/*
 * Names an axis entry in the outline from the safety card's axis info for its index. If no label
 * is set there, it falls back to the default axis text followed by the index.
 */
package com.dravera.pas.motion.safetycard.common.gui.sx6;

import com.dravera.pas.motion.safetycard.common.gui.part.outline.OutlineItem;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.AxisInfo;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.swt.graphics.Image;

public class AxisOutlineItem extends OutlineItem {

	private final Integer _index;

	public AxisOutlineItem(Integer index, Image icon, SafetyComponentType componentType, String uniqueObjectId,
			SafetyCard safetyCard, boolean display) {
		// createName is static because it runs inside the super call, before this object's fields
		// exist.
		super(createName(index, safetyCard), icon, componentType, uniqueObjectId, safetyCard, display);
		_index = index;
	}
	
	/**
	 * The name is rebuilt from the card that getSafetyCard returns now, so a changed axis label
	 * shows after this call; the index stays fixed.
	 */
	public void updateLabel() {
		String displayName = createName(_index, getSafetyCard());
		setDisplayName(displayName);
	}
	
	private static String createName(Integer index, SafetyCard safetyCard) {
		AxisInfo axisInfo = SafetyCardConfigUtil.getAxisInfoIfExists(safetyCard, index);

		if (axisInfo != null) {
			// The stored label is used only when it is both marked as set and not null. For
			// example, index 2 with no label gives the default axis text followed by "2".
			return axisInfo.isSetAxisLabel() && (axisInfo.getAxisLabel() != null) ? axisInfo.getAxisLabel()
					: getAxisDefaultLabel(index);
		} else {
			return getAxisDefaultLabel(index);
		}
	}

	private static String getAxisDefaultLabel(Integer index) {
		StringBuilder tmp = new StringBuilder(Messages.AXIS_LABEL);
		// A null index appends "null", because String.valueOf takes the Object overload here.
		tmp.append(String.valueOf(index));
		return tmp.toString();
	}
	
}
