/*
 * Builds the tooltip in the constructor as a vertical stack of labels. The name and type come from
 * PmultiGUIUtil, then the address follows when a link is given, then the online value when one is
 * given.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.gui.common.InterfaceToolTipData;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * The tooltip of an interface: its name and data type, the address of the interface (of the
 * instance the page shows, if any) and, on a power flow page, its online value.
 */
public class InterfaceTooltipFigure extends Figure {

	public InterfaceTooltipFigure(Link link, IPasProject project, String onlineValue, BlockInterface blockInterface) {
		setLayoutManager(new ToolbarLayout());
		setBorder(new MarginBorder(3));
		setOpaque(true);
		setBackgroundColor(ColorConstants.tooltipBackground);
		InterfaceToolTipData data = PmultiGUIUtil.getInterfaceToolTipData(blockInterface);
		String name = data.getName();
		// The type is appended only when it is present and non-empty; for example, name "x" and
		// type "T" give "x : T", and an empty type leaves just "x".
		if (data.getType() != null && !data.getType().isEmpty()) {
			name = name + " : " + data.getType(); //$NON-NLS-1$
		}
		add(new Label(name));
		if (link != null) {
			String address = link.toString();
			// The address is prefixed with the project's name only when both the project and its
			// workspace project are known; otherwise the link's own text is shown.
			if (project != null && project.getEclipseProject() != null) {
				address = project.getEclipseProject().getName() + ": " + address; //$NON-NLS-1$
			}
			add(new Label(address));
		}
		// A null online value adds no row, so the tooltip then has one or two lines.
		if (onlineValue != null) {
			add(new Label(onlineValue));
		}
	}
}
