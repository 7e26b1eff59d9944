/*
 * Supplies icons, display text, styled text and undecorated text for the nodes of the Modbus
 * mapping trees: client connection group nodes, connections, server tables, server ranges, array
 * range wrappers and interface variables. getImage first picks a default icon by element kind. It
 * then resolves the element's partial link through SubLinkResolverService and asks
 * MappingMarkerUtil for the marker severity under the current mapping type, adding an error or
 * warning overlay. The mapping type is the one piece of shared state; it is set through
 * setMappingType and stays null until then. getStyledText builds on getTranslatedText and colours
 * the background of mapped variables, and getUndecoratedText falls back to getStyledText for
 * anything that is not an array range wrapper.
 */
package com.dravera.pas.modbus.mapping.cnf.provider;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.modbus.mapping.internal.resources.Messages;
import com.dravera.pas.modbus.mapping.providers.ModbusMappingLabelProvider;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.impl.ModbusServerRangeImpl;
import com.dravera.pas.modbus.model.impl.ModbusServerTableImpl;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeArrayImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IUndecoratedTextProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;

/**
 * AbstractICMLabelProvider specific for Modbus-TCP connections.
 */
public class ModbusConnectionNodeLabelProvider extends AbstractICMLabelProvider
		implements IMappingTypeAware, DelegatingStyledCellLabelProvider.IStyledLabelProvider, IUndecoratedTextProvider {
	
	/**
	 * Mapping type passed to every severity and marker lookup in this class; it stays null until
	 * setMappingType is called, and null is then passed on as is.
	 */
	private CompleteMappingEditorConstants.MappingType _mappingType;
	
	@Override
	public void setMappingType(
			CompleteMappingEditorConstants.MappingType mappingType) {
		_mappingType = mappingType;
	}
	
	@Override
	public Image getImage(final Object element) {
		// Base icon chosen by element kind; each branch below returns either this image or this
		// image with a severity overlay.
		Image result = getDefaultImage(element);
		
		/*
		 * If the project is not active then return the default image
		 */
		if (element instanceof ModbusConnectionNodeWrapper) {
			// The wrapper node is resolved to its project through its parent object; for an
			// inactive project the plain icon is returned and no marker lookup takes place.
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject(((ModbusConnectionNodeWrapper) element).getParent());

			if (!pasproject.isActive())
				return result;
			
			// getConnections already leaves out Modbus connections in server mode, so only the
			// remaining connections count towards this node's overlay.
			List<Connection> cons = ((ModbusConnectionNodeWrapper) element)
					.getConnections();
			int severity = IMarker.SEVERITY_INFO;
			boolean warning = false;
			// Connections whose partial link fails to resolve are skipped. The first error returns
			// at once, while a warning only sets the flag so that a later error can still win; for
			// example, severities warning then error give the error overlay.
			for (final Connection connection : cons) {
				DeviceLinkResult resolvePartialLink = SubLinkResolverService
						.getInstance().resolvePartialLink(connection);
				if (!resolvePartialLink.isInError()) {
					severity = MappingMarkerUtil.getSeverity(pasproject, _mappingType == null ? null
							: _mappingType, resolvePartialLink
							.getLink());
					if (severity == IMarker.SEVERITY_ERROR) {
						return getOverlayedImage(result, severity,
								true);
					} else if (severity == IMarker.SEVERITY_WARNING) {
						warning = true;
					}
				}
			}
			// With no error the node still gets an overlay: a warning one if any connection
			// warned, otherwise the info-level one, which also happens when the connection list is
			// empty.
			return warning ? getOverlayedImage(result,
					IMarker.SEVERITY_WARNING, true) : getOverlayedImage(
					result, IMarker.SEVERITY_INFO, true);
		} else if (element instanceof ModbusServerTableImpl) {
			
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject((ModbusServerTableImpl)element);
			
			
			// The table's severity is gathered from six ranges: 0 read, 0 write, 1 read, 3 read, 4
			// read and 4 write.
			DeviceLinkResult resolvePartialLink0Read = SubLinkResolverService
					.getInstance().resolvePartialLink(((ModbusServerTableImpl)element).getModbusServerRange0Read());
			DeviceLinkResult resolvePartialLink0Write = SubLinkResolverService
					.getInstance().resolvePartialLink(((ModbusServerTableImpl)element).getModbusServerRange0Write());
			DeviceLinkResult resolvePartialLink1Read = SubLinkResolverService
					.getInstance().resolvePartialLink(((ModbusServerTableImpl)element).getModbusServerRange1Read());
			DeviceLinkResult resolvePartialLink3Read = SubLinkResolverService
					.getInstance().resolvePartialLink(((ModbusServerTableImpl)element).getModbusServerRange3Read());
			DeviceLinkResult resolvePartialLink4Read = SubLinkResolverService
					.getInstance().resolvePartialLink(((ModbusServerTableImpl)element).getModbusServerRange4Read());
			DeviceLinkResult resolvePartialLink4Write = SubLinkResolverService
					.getInstance().resolvePartialLink(((ModbusServerTableImpl)element).getModbusServerRange4Write());
			
			// If any one of the six partial links fails to resolve, the table shows the plain icon
			// and no severity is looked up for the others.
			if (resolvePartialLink0Read.isInError() || resolvePartialLink0Write.isInError()	||
					resolvePartialLink1Read.isInError() || resolvePartialLink3Read.isInError() ||
					resolvePartialLink4Read.isInError() || resolvePartialLink4Write.isInError())
			{
				return result;
			}
			
			// Errors are checked across all six ranges before any warning, so an error in one
			// range outranks warnings in the others; each helper call does its own severity
			// lookup.
			if (isModbusServerTablePartialLinkinError(pasproject, resolvePartialLink0Read.getLink()) ||
					isModbusServerTablePartialLinkinError(pasproject, resolvePartialLink0Write.getLink()) ||
					isModbusServerTablePartialLinkinError(pasproject, resolvePartialLink1Read.getLink()) ||
					isModbusServerTablePartialLinkinError(pasproject, resolvePartialLink3Read.getLink()) ||
					isModbusServerTablePartialLinkinError(pasproject, resolvePartialLink4Read.getLink()) ||
					isModbusServerTablePartialLinkinError(pasproject, resolvePartialLink4Write.getLink()))
			{
				return getOverlayedImage(result,
						IMarker.SEVERITY_ERROR, true);
			}
			
			if (isModbusServerTablePartialLinkinWarning(pasproject, resolvePartialLink0Read.getLink()) ||
					isModbusServerTablePartialLinkinWarning(pasproject, resolvePartialLink0Write.getLink()) ||
					isModbusServerTablePartialLinkinWarning(pasproject, resolvePartialLink1Read.getLink()) ||
					isModbusServerTablePartialLinkinWarning(pasproject, resolvePartialLink3Read.getLink()) ||
					isModbusServerTablePartialLinkinWarning(pasproject, resolvePartialLink4Read.getLink()) ||
					isModbusServerTablePartialLinkinWarning(pasproject, resolvePartialLink4Write.getLink()))
			{
				return getOverlayedImage(result,
						IMarker.SEVERITY_WARNING, true);
			}
			
			// Unlike the connection group node, a table with neither errors nor warnings gets no
			// info overlay.
			return result;
		} else if(element instanceof ModbusServerRangeImpl) {
			
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject((ModbusServerRangeImpl)element);
			
			// A single range follows the same order as the table: error overlay first, then
			// warning, else the plain icon, which is also used when its link fails to resolve.
			DeviceLinkResult deviceLinkResult = SubLinkResolverService.getInstance().resolvePartialLink((ModbusServerRangeImpl)element);
			if (!deviceLinkResult.isInError())
			{
				Link partialLink = deviceLinkResult.getLink();
				if (isModbusServerTablePartialLinkinError(pasproject, partialLink)) {
					return getOverlayedImage(result, IMarker.SEVERITY_ERROR, true);
				}
				if (isModbusServerTablePartialLinkinWarning(pasproject, partialLink)) {
					return getOverlayedImage(result, IMarker.SEVERITY_WARNING, true);
				}
			}
			return result;
		} else if (element instanceof ArrayRangeWrapper) {
			
			// Markers are looked up on the parent's partial link and then filtered to those whose
			// array index lies inside this wrapper's range.
			ArrayRangeWrapper arrayRW = (ArrayRangeWrapper)element;
			PBaseObject msr = arrayRW.getParent();
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject(msr);
			
			DeviceLinkResult deviceLinkResult = SubLinkResolverService.getInstance().resolvePartialLink(msr);
			if (!deviceLinkResult.isInError()) {
				
				Link partiallink = deviceLinkResult.getLink();
				// Full link strings of the error-severity markers found under the parent's partial
				// link.
				List<String> resultList = MappingMarkerUtil.getMarkerFullLinkFromPartial(pasproject, _mappingType, null, partiallink, IMarker.SEVERITY_ERROR);
				
				for (Iterator iterator = resultList.iterator(); iterator
				  .hasNext();) {
					String string = (String) iterator.next();
					
					int index = 0;
					
					try {
						// The instance of each marker link's tail is parsed as the array index;
						// for example, a tail instance "7" on a wrapper covering 5 to 9 gives the
						// error overlay.
						index = Integer.parseInt(new Link(string).getTail().getInstance());
						// Both bounds are inclusive: with lower 0 and upper 10, indices 0 to
						// 10 give an overlay.
						if (arrayRW.getUpperIndex() >= index && index >= arrayRW.getLowerIndex())
							return getOverlayedImage(result, IMarker.SEVERITY_ERROR, true);
					} catch (NumberFormatException e) {
						// A non-numeric index ends the scan with the plain icon, even if a later
						// marker would have matched.
						ExceptionLogger.handledException("NFE exception handled by showing icon", e);
						return result;
					}
				}
				
				// Warning markers are checked only after no error marker's index fell within the
				// range.
				resultList = MappingMarkerUtil.getMarkerFullLinkFromPartial(pasproject, _mappingType, null, partiallink, IMarker.SEVERITY_WARNING);
				
				for (Iterator iterator = resultList.iterator(); iterator
				  .hasNext();) {
					String string = (String) iterator.next();
					
					int index = 0;
					
					try {
						index = Integer.parseInt(new Link(string).getTail().getInstance());
						if (arrayRW.getUpperIndex() >= index && index >= arrayRW.getLowerIndex())
							return getOverlayedImage(result, IMarker.SEVERITY_WARNING, true);
					} catch (NumberFormatException e) {
						// As in the error loop, a non-numeric index returns the plain icon at
						// once.
						ExceptionLogger.handledException("NFE exception handled, by ignoring it", e);
						return result;
					}
				}
				// No marker index within this wrapper's range, so the icon stays plain.
				return result;
			}
		}
		// Reached by every element kind not handled above, and by an array range wrapper whose
		// parent link fails to resolve; the overlay is then worked out from the mapping type and
		// the element itself.
		return getOverlayedImage(result, _mappingType, element);		
	}
	
	/**
	 * True only when the lookup for the partial link under the current mapping type gives exactly
	 * SEVERITY_ERROR.
	 */
	private boolean isModbusServerTablePartialLinkinError(IPasProject pasproject, Link partialLink) {
		
		if (IMarker.SEVERITY_ERROR == MappingMarkerUtil.getSeverity(pasproject, _mappingType, partialLink)) {
			return true;
		}
		
		return false;
	}

	/**
	 * True only for exactly SEVERITY_WARNING; called after the error check, it repeats the
	 * severity lookup for the same link.
	 */
	private boolean isModbusServerTablePartialLinkinWarning(IPasProject pasproject, Link partialLink) {

		if (IMarker.SEVERITY_WARNING == MappingMarkerUtil.getSeverity(pasproject, _mappingType, partialLink)) {
			return true;
		}

		return false;
	}
	
	
	/**
	 * assures the result image is created with a suitable overlay
	 * 
	 * @param image
	 *            the image to be overlayed
	 * @param severity
	 *            the severity of the image
	 * @return the overlayed image
	 */
	private Image getOverlayedImage(Image image, int severity, boolean inherited) {
		// Hands the image, severity and inherited flag to the GUI Activator; every caller in this
		// class passes true for inherited.
		return Activator.getOverlayedImage(image, severity, inherited);
	}

	/**
	 * assures the result image is created with a suitable overlay
	 * 
	 * @param image
	 *            the image to be overlay
	 * @param mappingType
	 *            the mapping type for which the severity of the element
	 *            is resolved
	 * @return the overlayed image
	 */
	private Image getOverlayedImage(Image image,
			CompleteMappingEditorConstants.MappingType mappingType, Object object) {
		// Unlike the severity overload, the severity here is resolved by the Activator from the
		// mapping type and the element.
		return Activator.getOverlayedImage(image, mappingType, object);
	}	
	
	/**
	 * Checks run in order: connection, data access, connection group wrapper, server range, server
	 * table; any other element gets the superclass icon.
	 */
	private Image getDefaultImage(Object element) 
	{
		/*
		 * this label provider serves both the server table tree and the
		 * client connections tree
		 */
		if (ModbusPackage.eINSTANCE.getConnection().isInstance(element)) {
			return com.dravera.pas.modbus.mapping.Activator.getDefault().getImageFromRegistry(
					com.dravera.pas.modbus.mapping.Activator.REGISTERCONNECTIONS);
		} else if (element instanceof ModbusDataAccess) {
			// The two-argument getImage picks an icon from the output flag and from whether the
			// safety type is STANDARD.
			return getImage(((ModbusDataAccess) element).isOutput(),
					((ModbusDataAccess) element).getSafetytype() == Safetytype.STANDARD);
		} else if (element != null
				&& (element instanceof ModbusConnectionNodeWrapper)) {

			return com.dravera.pas.modbus.mapping.Activator.getDefault().getImageFromRegistry(
					com.dravera.pas.modbus.mapping.Activator.CLIENT_IMAGE);

		} else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(
				element)) {
			ModbusServerRange msr = (ModbusServerRange) element;
			// A range whose length is zero or less gets the connections icon instead of a data
			// icon.
			if (msr.getLength() > 0) {
				return getImage(
						((ModbusServerRange) element).isOutput(),
						((ModbusServerRange) element).getSafetytype() == Safetytype.STANDARD);
			} else {
				return com.dravera.pas.modbus.mapping.Activator.getDefault().getImageFromRegistry(
						com.dravera.pas.modbus.mapping.Activator.REGISTERCONNECTIONS);
			}
		} else if (ModbusPackage.eINSTANCE.getModbusServerTable().isInstance(
				element)) {
			return com.dravera.pas.modbus.mapping.Activator.getDefault().getImageFromRegistry(
					com.dravera.pas.modbus.mapping.Activator.SERVER_IMAGE);
		}

		return super.getImage(element);		
	}
	
	
	/**
	 * Builds the display text for each element kind; a new ModbusMappingLabelProvider supplies
	 * column 1 text for connections, and unknown kinds give null.
	 */
	public String getTranslatedText(Object element) {
		final ModbusMappingLabelProvider labelProvider = new ModbusMappingLabelProvider();
		if (ModbusPackage.eINSTANCE.getConnection().isInstance(element)) {
			final Connection connector = ((Connection) element);

			// A Modbus connection with client settings gets a message template filled with its
			// column text and the localized name of its function code.
			if (connector instanceof ModbusConnection
					&& ((ModbusConnection) connector).getModbusClientSettings() != null) {

				ModbusFunctionCodes functionCode = ((ModbusConnection) connector)
						.getModbusClientSettings().getFunctionCode();

				// The resource key is built from the enum literal, so a literal L becomes
				// "%_UI_ModbusFunctionCodes_L_literal", which Platform.getResourceString resolves
				// from the edit plugin's bundle.
				final String encodedString = new StringBuilder(
						"%_UI_ModbusFunctionCodes_").append(
						functionCode.getLiteral()).append("_literal")
						.toString();

				return NLS.bind(
						Messages.MAPPING_VIEW_TREE_TCP_CLIENT,
						labelProvider.getColumnText(connector, 1),
						Platform.getResourceString(ModbusEditPlugin.getPlugin()
								.getBundle(), encodedString));

			} else if (connector instanceof RawConnection) {

				RawCommunicationTypes commType = ((RawConnection) connector)
						.getCommunicationType();

				// Raw connections follow the same pattern with the communication type's literal
				// and the raw message template.
				final String encodedString = new StringBuilder(
						"%_UI_RawCommunicationTypes_").append(
						commType.getLiteral()).append("_literal").toString();

				return NLS.bind(
						Messages.MAPPING_VIEW_TREE_RAW,
						labelProvider.getColumnText(connector, 1),
						Platform.getResourceString(ModbusEditPlugin.getPlugin()
								.getBundle(), encodedString));
			}

			// Modbus connections without client settings, and other connection kinds, show only
			// their column text.
			return String.format("%s",
					labelProvider.getColumnText(connector, 1));
		} else if (element instanceof ArrayRangeWrapper) {

			// The datatype is cast to an array type, and the label is the display name, " : " and
			// the full string for the element type.
			AIfaceDataType type = ((ArrayRangeWrapper) element).getDatatype();

			StringBuilder name = new StringBuilder();
			name.append(((ArrayRangeWrapper) element).getDisplayName());
			name.append(" : ");
			name.append(DatatypeUtilities
					.getFullStringForDataType(((IfaceDataTypeArray) type)
							.getArrayType()));
			return name.toString();
		} else if (element instanceof ModbusDataAccess) {
			return new StringBuilder(
					String.valueOf(((IMAbstractVariable) element).getDisplayName())).append(" : ")
					.append(DatatypeUtilities.getFullStringForDataType(((IMAbstractVariable) element).getDatatype())).toString();
		} else if (element instanceof ArrayIndexVarProxy) {
			return new StringBuilder(
					String.valueOf(((ArrayIndexVarProxy) element).getDisplayName())).append(" : ")
					.append(DatatypeUtilities.getFullStringForDataType(((ArrayIndexVarProxy) element).getDatatype())).toString();
		} else if (element instanceof ModbusConnectionNodeWrapper) {
			return Messages.CLIENT_CONNECTIONS_TREE_NODE_TEXT;
		} else if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(element)) {

			AIfaceDataType type = ((IMAbstractVariable) element).getDatatype();
			// parseArraySize gives the bounds of the range's array type; the datatype is cast to
			// the array implementation class for this.
			int[] parseArraySize = DatatypeUtilities.parseArraySize((IfaceDataTypeArrayImpl) type);

			// When at least two bounds come back and the upper is below the lower, for example 3
			// and 2 giving minus 1, the label shows only the element type instead of the full
			// array type.
			if (parseArraySize.length > 1 && (parseArraySize[1] - parseArraySize[0]) < 0) {
				return new StringBuilder(String.valueOf(ModbusModelUtils
						.getTextForServerRange((ModbusServerRange) element)))
						.append(" : ")
						.append(DatatypeUtilities
								.getStringForDatatype(((IfaceDataTypeArrayImpl)type).getArrayType())).toString();
			}

			return new StringBuilder(String.valueOf(ModbusModelUtils
					.getTextForServerRange((ModbusServerRange) element)))
					.append(" : ").append(DatatypeUtilities
							.getFullStringForDataType(type)).toString();
		} else if (ModbusPackage.eINSTANCE.getModbusServerTable().isInstance(element)) {
			return Messages.MODBUS_SERVER_TABLE_TREE_NODE_TEXT;
		} else if (element instanceof IMAbstractVariable)
			return new StringBuilder(
					String.valueOf(((IMAbstractVariable) element).getDisplayName())).append(" : ")
					.append(DatatypeUtilities.getFullStringForDataType(((IMAbstractVariable) element).getDatatype())).toString();
		
		// Elements matching none of the kinds above have no text.
		return null;
	}
	
	@Override
	public StyledString getStyledText(Object element) {

		// An array element proxy is highlighted when either the element or its whole array
		// variable is mapped. Input arrays are checked first, so an array that is both input and
		// output gets the enabled colour.
		if (InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
			
			ArrayIndexVarProxy avp = (ArrayIndexVarProxy)element;
			
			if (avp.getArrayVar().isInput()) {
				
				if (isMapped(avp) || isMapped(avp.getArrayVar())) {
					return new StyledString(getTranslatedText(element), new StyledString.Styler() {
			
						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle
								.background = MAPPED_AND_ENABLED;
						}
					});	
				}
			}
			// Mapped output array elements use the disabled colour; unmapped proxies fall through
			// to plain text at the end.
			if (avp.getArrayVar().isOutput()) {
				
				if (isMapped(avp) || isMapped(avp.getArrayVar())) {
					return new StyledString(getTranslatedText(element), new StyledString.Styler() {
			
						@Override
						public void applyStyles(TextStyle textStyle) {
							textStyle
								.background = MAPPED_AND_DISABLED;
						}
					});	
				}
			}
		} else if (element instanceof IMAbstractVariable) {
	
			IMAbstractVariable fe = (IMAbstractVariable) element;
			String displayName = "";
			displayName = getTranslatedText(fe);
			// Mapping is looked up once and used for both the input and the other-direction cases
			// below.
			boolean isMapped = isMapped(fe);
			
			// A mapped input variable gets the enabled colour, any other mapped variable gets the
			// disabled colour, and unmapped ones keep plain text.
			if (fe.isInput() && isMapped) {
				return new StyledString(displayName, new StyledString.Styler() {
	
					@Override
					public void applyStyles(TextStyle textStyle) {
						textStyle
							.background = MAPPED_AND_ENABLED;
					}
				});
			} else if (isMapped) {
				return new StyledString(displayName, new StyledString.Styler() {
					@Override
					public void applyStyles(TextStyle textStyle) {
						textStyle
							.background = MAPPED_AND_DISABLED;
					}
				});
			} else {
				return new StyledString(displayName);
			}
		}
		
		// Any other element, including unmapped array proxies, gets its translated text without
		// styling.
		return new StyledString(getTranslatedText(element));
	}	
	
	private boolean isMapped(IMInterface var) {
		
		// The project's mapper decides whether the variable's link is mapped; an array range
		// wrapper always counts as unmapped.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(var);
		IMapper mapper = MapperFactory.getMapper(pasProject);
		
		if (var instanceof ArrayRangeWrapper) {
			return false;
		}
		
		return mapper.isMapped(var.getLink());
	}

	@Override
	public String getUndecoratedText(Object element) {

		StringBuilder name = new StringBuilder();
		if (element instanceof ArrayRangeWrapper) {
			
			ArrayRangeWrapper wrapper = (ArrayRangeWrapper) element;
			String interfaceName = wrapper.getInterfaceName();
			// Keeps the interface name after its first dot, so "a.b.c" becomes "b.c"; with no dot,
			// indexOf gives minus 1 and the whole name is kept.
			name.append(interfaceName.substring(interfaceName.indexOf('.') + 1));
			name.append(' ').append(':').append(' ');

			AIfaceDataType datatype = wrapper.getDatatype();

			Safetytype safetytype = wrapper.getArrayVar().getSafetytype();
			// "SAFE" is added only for types that are not user-defined when the array variable's
			// safety type is SAFE, and it is placed right before the type string with no space.
			if (!(datatype instanceof IfaceDataTypeUserDefined)
					&& safetytype == Safetytype.SAFE) {
				name.append("SAFE");
			}

			// An array datatype is replaced by its element type, so only the element type's string
			// follows the name.
			if (datatype instanceof IfaceDataTypeArray) {
				datatype = ((IfaceDataTypeArray) datatype).getArrayType();
			}

			name.append(DatatypeUtilities.getStringForDatatype(datatype));
		}

		// backup solution
		return name.length() > 0 ? name.toString() : getStyledText(element)
				.getString();
	}
	
	/**
	 * An array element proxy counts as a data sink exactly when it is an output; final, so
	 * subclasses cannot change this rule.
	 */
	protected final boolean isDataSink(ArrayIndexVarProxy aivp) {
		return aivp.isOutput();
	}
	
	/**
	 * Same rule for interface variables: output direction means data sink.
	 */
	protected final boolean isDataSink(IMAbstractVariable imav) {
		return imav.isOutput();
	}	
}
