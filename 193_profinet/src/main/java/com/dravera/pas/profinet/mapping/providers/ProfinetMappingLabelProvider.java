/*
 * Fills the text of the Profinet connection table from a link path. getColumnText accepts either a
 * variable, from which it takes the link and the project, or a bare Link. Both go through
 * doLinkSwitch, which reads fixed positions of the link's element chain. No images or colours are
 * supplied, and the data-sink checks rely on each variable's output flag.
 */
package com.dravera.pas.profinet.mapping.providers;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class ProfinetMappingLabelProvider extends AbstractICMLabelProvider
		implements ITableLabelProvider, ITableColorProvider {

	@Override
	public Image getColumnImage(final Object element, final int columnIndex) {
		return null;
	}

	@Override
	public String getColumnText(final Object element, final int columnIndex) {
		if (element instanceof IMAbstractVariable) {
			IMAbstractVariable imElement = (IMAbstractVariable) element;
			Link link = imElement.getLink();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(imElement);
			return doLinkSwitch(pasProject, link, columnIndex);
		} else if (element instanceof Link) {
			return doLinkSwitch(null, (Link) element, columnIndex);
		}
		return null;
	}


	private String doLinkSwitch(final IPasProject pasProject, final Link link, final int columnIndex) {
		Link[] linkElements = link.getElements();

		// The link chain must have at least four elements: position 1 holds the device instance,
		// and position 3 holds the slot identifier and the module type.
		String slid = linkElements[3].getInstance();
		Integer index = null;
		if (pasProject != null) {
			// Without a project, as for a bare Link, the index is never looked up, and the column
			// shows UNKNOWN.
			index = SLIDToIndexCache.getInstance().getIndex(pasProject.getName(), linkElements[1].getInstance(), 14, slid);
		}

		String sindex = index == null ? DeviceModelConstants.UNKNOWN : index.toString();
		String moduleName = linkElements[3].getType();

		switch (columnIndex) {
		case 0:
			return linkElements[1].getInstance();
		case 1:
			return sindex;
		case 2:
			return moduleName;
		case 3:
		{
			String result = null;
			if (firstCharacterIs("I", moduleName)) {
				result = "InputData";
			} else if (firstCharacterIs("O", moduleName)) {
				result = "OutputData";
			}
			// A chain longer than five elements marks an array element. Its index is appended, for
			// example InputData[2], and its type fills the datatype column.
			if (linkElements.length > 5) {
				String arrayIndex = linkElements[5].getInstance();
				return String.format("%s[%s]", result, arrayIndex);
			}
			return result;
		}
		case 4:
			if (linkElements.length > 5) {
				return linkElements[5].getType();
			}
			String slaveDescription = ProfinetStaticDataUtils.getSlaveDescription(moduleName);
			// Keeps the text after the first colon. With no colon, indexOf gives -1 and so the
			// whole string is kept; for example "x: BOOL" becomes "BOOL".
			slaveDescription = slaveDescription.substring(slaveDescription.indexOf(':') + 1);
			return slaveDescription.trim();
		default:
			break;
		}
		return null;
	}

	/**
	 * Leading digits are skipped and only the first non-digit is compared, so "16I" starts with I.
	 * A string of only digits, or an empty one, gives false.
	 */
	private boolean firstCharacterIs(final String character, final String string) {
		for (int i = 0; i < string.length(); i++) {
			if (!Character.toString(string.charAt(i)).matches("\\d{1}")) {
				return Character.toString(string.charAt(i)).equals(character);
			}
		}
		return false;
	}


	@Override
	public Color getBackground(final Object element, final int columnIndex) {
		return null;
	}

	@Override
	public Color getForeground(final Object element, final int columnIndex) {
		return null;
	}

	@Override
	protected final boolean isDataSink(final ArrayIndexVarProxy aivp) {
		return aivp.isOutput();
	}

	@Override
	protected final boolean isDataSink(final IMAbstractVariable imav) {
		return imav.isOutput();
	}

}
