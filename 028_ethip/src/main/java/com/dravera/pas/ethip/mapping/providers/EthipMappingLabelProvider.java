/*
 * Produces the text and background colour of each EtherNet/IP row in the shared mapping table.
 * getColumnText resolves the row, which is either an ICM interface or a variable given directly,
 * to its I/O point and module. It takes columns 0, 1, 2 and 4 from parts of the interface name,
 * column 3 from the module and column 5 from the data type. getBackground colours an ICM interface
 * whose I/O point has any connection, with separate colours for inputs and outputs. No images or
 * foreground colours are supplied.
 */
package com.dravera.pas.ethip.mapping.providers;

import static com.dravera.pas.ethip.edit.EthipEditUtil.getDataTypeDisplayName;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the column labels and colours for the mapping editor: the ICM interface of
 * an EtherNet/IP I/O point, or the point itself (a Connections row's resolved side).
 */
public class EthipMappingLabelProvider extends AbstractICMLabelProvider
		implements ITableLabelProvider, ITableColorProvider {

	/**
	 * returns the column image.
	 */
	@Override
	public Image getColumnImage(Object object, int columnIndex) {
		return null;
	}

	/**
	 * returns the column text.
	 */
	@Override
	public String getColumnText(Object object, int columnIndex) {
		// The mapping trees hand the ICM interface, the Connections section the resolved I/O point.
		if (object instanceof IMAbstractVariable) {
			IMAbstractVariable icmInterface = (IMAbstractVariable) object;
			// For an ICM interface the I/O point is its wrapped domain object; any other variable
			// is treated as the domain object itself.
			IMInterface domainObject = object instanceof ICMInterface ? ((ICMInterface) object).getContainedDomainObject() : icmInterface;
			// aspect ID 13 is the EtherNet/IP aspect
			if (icmInterface.getAspectID() == 13) {
				// The valid-bit interface gets "Error" in every column and returns before the
				// asserts below, so it needs no I/O point or module.
				if (icmInterface.getInterfaceName().compareTo("valid-bit") == 0) {
					return "Error";
				}
				// These Eclipse asserts throw AssertionFailedException instead of returning a
				// label when the domain object is not an I/O point or no named module is found for
				// it.
				Assert.isTrue(
						EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(domainObject));
				EthipIOPoint ethipIOPoint = (EthipIOPoint) domainObject;
				EthipModule ethipModule = EthipModelUtils.getEthipModule(ethipIOPoint);
				Assert.isNotNull(ethipModule);
				Assert.isNotNull(ethipModule.getModuleName());
				switch (columnIndex) {
				case 0:
					// Columns 0, 1, 2 and 4 are each derived from the interface name alone by the
					// EthipIMUtils helpers.
					return EthipIMUtils.getDeviceName(icmInterface.getInterfaceName());
				case 1:
					return EthipIMUtils.getAssemblyNumber(icmInterface.getInterfaceName());
				case 2:
					return EthipIMUtils.getVirtualSlot(icmInterface.getInterfaceName());
				case 3:
					return ethipModule.getModuleName();
				case 4:
					return EthipIMUtils.getDataName(icmInterface.getInterfaceName());
				case 5:
					return getDataTypeDisplayName(icmInterface);
				// A column index above 5 breaks out to the final "Error", as does any object that
				// is not a variable or that belongs to another aspect.
				default:
					break;
				}
			}
		}
		return "Error";
	}

	/**
	 * Returns the mapped background colour for connected I/O points, otherwise null.
	 */
	@Override
	public Color getBackground(Object element, int columnIndex) {
		if (element instanceof ICMInterface) {
			IMInterface imvar = ((ICMInterface) element).getContainedDomainObject();
			// Only EtherNet/IP interface variables are coloured, and one without a project gets
			// the default colour, because connections are looked up through that project's service
			// controller.
			if (EthipPackage.eINSTANCE.getEthipIMVariable().isInstance(imvar)) {
				EthipIMVariable ethipIMVar = (EthipIMVariable) imvar;
				Project current = ethipIMVar.getProject();
				if (current != null) {

					List<IMInterface> connections = new ArrayList<IMInterface>();

					// Connections are gathered across aspect IDs 3, 12, 4, 5 and 13; only whether
					// the combined list is empty matters, not which aspect supplied an entry.
					connections.addAll(IAMServicesControllerImpl.getInstance(current)
							.getConnectedInterfacesByAspectID(imvar, 3));
					connections.addAll(IAMServicesControllerImpl.getInstance(current)
							.getConnectedInterfacesByAspectID(imvar, 12));
					connections.addAll(IAMServicesControllerImpl.getInstance(current)
							.getConnectedInterfacesByAspectID(imvar, 4));
					connections.addAll(IAMServicesControllerImpl.getInstance(current)
							.getConnectedInterfacesByAspectID(imvar, 5));
					connections.addAll(IAMServicesControllerImpl.getInstance(current)
							.getConnectedInterfacesByAspectID(imvar, 13));

					// A variable that is not an I/O point, or a point with no connections, falls
					// through to null, the default background.
					if (ethipIMVar instanceof EthipIOPoint) {
						EthipIOPoint iopoint = (EthipIOPoint) ethipIMVar;
						// For example, a connected input shows MAPPED_AND_ENABLED and a connected
						// output shows MAPPED_AND_DISABLED.
						if (iopoint.isInput()) {
							if (connections.size() > 0) {
								return MAPPED_AND_ENABLED;
							}

						} else {
							if (connections.size() > 0) {
								return MAPPED_AND_DISABLED;
							}
						}
					} 
				}

			}
		}

		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// No foreground colour is supplied, so the viewer's default is used.
		return null;
	}

}
