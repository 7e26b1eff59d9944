/*
 * Supplies the text and icons for a table of a Modbus configuration's connections. Columns 1 to 6
 * show the type, the name, the client or server role, the communication type or function code, the
 * partner IP and the partner port. Only column 1 has an icon, and it gets an error, warning or
 * info overlay from the problem markers on the configuration's workspace file. The static marker
 * helpers read these markers, and other callers can also use them to fetch a connection's marker
 * messages grouped by severity. Images come from a local resource manager that dispose releases.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.ui.Activator;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.resource.ResourceManager;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class ConnectionTableLabelProvider implements ITableLabelProvider {

	/**
	 * Images created here are tracked by this manager and freed together when the provider is
	 * disposed, so the icons stay valid while the table shows them.
	 */
	private ResourceManager _resourceMgr = new LocalResourceManager(JFaceResources.getResources());

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ConnectionTableLabelProvider.class);
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		// Column 0 and any index above 6 match no case in the switch and keep this empty text.
		String result = "";

		Connection current = (Connection) element;

		switch (columnIndex) {
		case 1:
			if (current instanceof ModbusConnection) {
				result = Messages.MODBUS;
			} else if (current instanceof UDPConnection) {
				result = Messages.UDP;
			} else if (current instanceof TCPConnection) {
				result = Messages.TCP;
			} else {
				result = "";
			}
			break;
		case 2:
			result = current.getName();
			break;
		case 3:
			if (current instanceof ModbusConnection) {
				ModbusConnection modbusConnection = ((ModbusConnection) current);
				if (modbusConnection.isServerMode()) {
					result = Messages.SERVER_CONNECTION;
				} else {
					result = Messages.CLIENT_CONNECTION;
				}
			} else if (current instanceof UDPConnection) {
				result = "-";
			} else if (current instanceof TCPConnection) {
				if (current.isServerMode()) {
					result = Messages.SERVER_CONNECTION;
				} else {
					result = Messages.CLIENT_CONNECTION;
				}
			} else {
				result = "";
			}
			break;
		case 4:
			if (current instanceof RawConnection) {
				if (current instanceof TCPConnection) {
					// The label is looked up in the model edit plugin's bundle under a key built
					// from the enum literal. For example, literal X gives
					// "%_UI_RawTCPCommunicationTypes_X_literal". Raw UDP uses the
					// RawCommunicationTypes prefix instead.
					result = Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(),
							"%_UI_RawTCPCommunicationTypes_" + ((RawConnection) current).getCommunicationType().getLiteral() + "_literal");
				} else if (current instanceof UDPConnection) {
					result = Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(),
							"%_UI_RawCommunicationTypes_" + ((RawConnection) current).getCommunicationType().getLiteral() + "_literal");
				} else {
					result = "";
					getLogger().trace("Unable to determine RAW connection communication type");
				}
			} else if (current instanceof ModbusConnection && !current.isServerMode()) {
				String encodedString = "%_UI_ModbusFunctionCodes_" + ((ModbusConnection) current).getModbusClientSettings().getFunctionCode().getLiteral()
						+ "_literal";
				result = Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), encodedString);
			} else {
				result = "-";
			}
			break;
		case 5:
			result = current.getPartnerIP();
			break;
		case 6:
			// The port is an int and is turned into text here. The sorter compares it as a number
			// instead.
			result = String.valueOf(current.getPartnerPort());
			break;
		}

		return result;

	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (columnIndex == 1) {
			ModbusConfiguration modbusconfig = (ModbusConfiguration) ((Connection) element).getParent();
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(modbusconfig);
			// The error-level connection ids are read from the markers on every call, whatever
			// kind the element is.
			Set<String> markerConnectionIds = loadConnectionsInErrorFromMarkersFile(modbusconfig);
			if (element instanceof ModbusConnection) {
				// A Modbus server gets only an error overlay, and only while its project is
				// active.
				if (((Connection) element).isServerMode()) {
					Image image = _resourceMgr.createImage((Activator.ModbusImageDescriptor.ServerImage.getImageDescriptor()));
					if (markerConnectionIds.contains(((Connection) element).getId()) && project.isActive()) {
						return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
					}
					return image;
				} else {
					Image image = _resourceMgr.createImage((Activator.ModbusImageDescriptor.ClientImage.getImageDescriptor()));
					// Client overlays follow a priority: an error beats a warning, and a warning
					// beats info. With none of these, or with an inactive project, the plain
					// client icon is returned.
					if (project.isActive()) {
						if (markerConnectionIds.contains(((Connection) element).getId())) {
							return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
						} else if (hasWarning(modbusconfig, ((Connection) element).getId())) {
							return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, IMarker.SEVERITY_WARNING);
						} else if (hasInfo(modbusconfig, ((Connection) element).getId())) {	
							return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, IMarker.SEVERITY_INFO);
						}
					}
					return image;
				}
			} else if (element instanceof RawConnection) {
				Image image = _resourceMgr.createImage((Activator.ModbusImageDescriptor.RegisterConnections.getImageDescriptor()));
				if (markerConnectionIds.contains(((Connection) element).getId()) && project.isActive()) {
					return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
				}
				return image;
			} else {
				// Connections that are neither Modbus nor raw get the workbench's generic element
				// image.
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT);
			}
		} else {
			return null;
		}
	}

	@Override
	public void addListener(ILabelProviderListener listener) {

	}

	@Override
	public void dispose() {

		if (_resourceMgr != null) {

			_resourceMgr.dispose();

		}
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {

		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	/**
	 * Method to load connections in error from markers file
	 */
	private Set<String> loadConnectionsInErrorFromMarkersFile(final ModbusConfiguration modbusConfig) {
		Set<String> ids = new HashSet<>();
		IFile iFile = getIFile(modbusConfig);

		try {
			// Only markers of exactly this type are read, with subtypes excluded, and only those
			// on the file itself. An error marker counts only if it carries a CONNECTION_ID
			// attribute.
			IMarker[] iFileMarkers = iFile.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", false, IResource.DEPTH_ONE);

			for (IMarker iMarker : iFileMarkers) {
				Integer severity = (Integer) iMarker.getAttribute("severity");
				if (severity == IMarker.SEVERITY_ERROR && iMarker.getAttribute("CONNECTION_ID") != null) {
					ids.add((String) iMarker.getAttribute("CONNECTION_ID"));
				}
			}
		} catch (CoreException coreExc) {
			// If the markers cannot be read, the failure is logged and the ids gathered so far are
			// returned. The icons then show without error overlays.
			ExceptionLogger.logException(coreExc);
		}
		return ids;
	}

	/**
	 * Returns true as soon as one device problem marker on the configuration's file has this
	 * connection id and warning severity. A read failure is logged and gives false.
	 */
	public static boolean hasWarning(final ModbusConfiguration modbusConfig, String connectionId) {
		IFile iFile = getIFile(modbusConfig);
		try {
			IMarker[] iFileMarkers = iFile.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", false, IResource.DEPTH_ONE);
			for (IMarker iMarker : iFileMarkers) {
				if(iMarker.getAttribute("CONNECTION_ID")!= null && iMarker.getAttribute("CONNECTION_ID").equals(connectionId) && ((Integer) iMarker.getAttribute("severity")) == IMarker.SEVERITY_WARNING){
					return true;
				}
			}
		} catch (CoreException coreExc) {
			ExceptionLogger.logException(coreExc);
		}
		return false;
	}

	/**
	 * Does the same scan as hasWarning but matches info severity. Each call reads the markers
	 * again, so one client icon may scan the file up to three times.
	 */
	public static boolean hasInfo(final ModbusConfiguration modbusConfig, String connectionId) {
		IFile iFile = getIFile(modbusConfig);
		try {
			IMarker[] iFileMarkers = iFile.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", false, IResource.DEPTH_ONE);
			for (IMarker iMarker : iFileMarkers) {
				if(iMarker.getAttribute("CONNECTION_ID")!= null && iMarker.getAttribute("CONNECTION_ID").equals(connectionId) && ((Integer) iMarker.getAttribute("severity")) == IMarker.SEVERITY_INFO){
					return true;
				}
			}
		} catch (CoreException coreExc) {
			ExceptionLogger.logException(coreExc);
		}
		return false;
	}
	
	
	/**
	 * Method to fetch all marker messages on connectionID
	 */
	public static Map<Integer, List<String>> getAllMarkerMessages(String connectionId, final ModbusConfiguration modbusConfig) {
		// The comparator reverses the natural order, so keys run from the highest severity down.
		// IMarker uses error 2, warning 1 and info 0, so markers of severities 0, 2, 2 give {2:
		// [two messages], 0: [one message]}, with errors first.
		Map<Integer, List<String>> mapMsg = new TreeMap<Integer, List<String>>(new Comparator<Integer>() {
			@Override
			public int compare(Integer i1, Integer i2) {
				return -(i1-i2);
			}
		});
		IFile iFile = getIFile(modbusConfig);
		
		try {
			IMarker[] iFileMarkers = iFile.findMarkers("com.dravera.pas.device.logic.deviceProblemMarker", false, IResource.DEPTH_ONE);
			for (IMarker iMarker : iFileMarkers) {			
				if(iMarker.getAttribute("CONNECTION_ID")!= null && iMarker.getAttribute("CONNECTION_ID").equals(connectionId)){
					Integer severity =(Integer) iMarker.getAttribute("severity");
					// Messages of the same severity are added in the order findMarkers returns
					// them.
					if(mapMsg.containsKey(severity)){
						mapMsg.get(severity).add((String)iMarker.getAttribute("message"));
					} else {
						List<String> messages = new ArrayList<String>();
						messages.add((String)iMarker.getAttribute("message"));
						mapMsg.put(severity, messages);
					}
				}
			}
		} catch (CoreException coreExc) {
			// If the markers cannot be read, the messages collected so far are returned instead of
			// an exception.
			ExceptionLogger.logException(coreExc);
		}
		return mapMsg;
		
	}
	
	/**
	 * Returns null when the configuration is not held in a resource. Otherwise returns the
	 * workspace file behind that resource.
	 */
	public static IFile getIFile(final ModbusConfiguration modbusConfig){
		return modbusConfig.eResource() != null ? WorkspaceSynchronizer.getFile(modbusConfig.eResource()) : null;
	}

}
