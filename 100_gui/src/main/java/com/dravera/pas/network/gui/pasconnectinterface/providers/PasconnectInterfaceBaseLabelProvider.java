/*
 * Turns a PASconnect Link into short display strings for table columns: program domain, instance
 * path, data type, direction, and whether the link is mapped externally. The data type and
 * direction labels first resolve the link to a variable through the project's controller. They
 * fall back to "-" when the link does not resolve, or when the variable's type fails the
 * fixed-point check for the project's PASconnect version. The externally-mapped label reads a
 * mapping list that is fetched once from the mapper and kept until clearMappedExternallyCache is
 * called, so callers must clear it after mappings change.
 */
package com.dravera.pas.network.gui.pasconnectinterface.providers;

import com.dravera.pas.network.gui.pasconnectinterface.PasconnectInterfaceMessages;
import com.dravera.pas.network.logic.pasconnectinterface.PasconnectInterfaceController;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.jface.viewers.LabelProvider;

public class PasconnectInterfaceBaseLabelProvider extends LabelProvider {
	/**
	 * Placeholder returned whenever a column has no value for a link.
	 */
	protected static final String NO_INFO_TEXT = "-"; //$NON-NLS-1$

	protected final IPasProject _pasProject;
	/**
	 * Mapper obtained once from the project in the constructor and reused for every
	 * externally-mapped lookup.
	 */
	protected IMapper _mapper;
	/**
	 * caches a list of all mapped lists. Use clearMappedExternallyCache to clear it manually.
	 */
	private List<BaseMapping> _extMappedCache = null;

	
	public PasconnectInterfaceBaseLabelProvider(IPasProject pasProject) {
		_pasProject = pasProject;
		_mapper = MapperFactory.getMapper(_pasProject);
	}

	/**
	 * Only the IEC1131 and MULTI domains have texts; any other domain falls out of the switch to
	 * the placeholder.
	 */
	public String getProgramTypeLabel(Link link) {
		switch (link.getDomain()) {
		case IEC1131:
			return PasconnectInterfaceMessages.PasconnectInterface_1131_Programming_Type;
		case MULTI:
			return PasconnectInterfaceMessages.PasconnectInterface_Multi_Programming_Type;
		}
		return NO_INFO_TEXT;
	}

	
	/**
	 * Delegates to the singleton link resolver, asking for the instance-path display form.
	 */
	public String getVariablePathLabel(Link link) {
		return LinkResolverService.getInstance().getDisplayableFormat(_pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
	}

	
	/**
	 * Gives the placeholder both for an unresolvable link and for a type that fails the version
	 * check; only a resolved, supported type yields its full type string.
	 */
	public String getDataTypeLabel(Link link) {
		PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(_pasProject);
		IMAbstractVariable var = controller.resolveLink(link);
		if (var != null) {
			AIfaceDataType type = var.getDatatype();
			if (!PASconnectUtils.isFixedPointSupportedForPasConnVersion(type, _pasProject)) {
				return NO_INFO_TEXT;
			} else {
				return DatatypeUtilities.getFullStringForDataType(type);
			}
		}
		return NO_INFO_TEXT;
	}

	
	/**
	 * Input is tested before output, so a variable reporting both shows as data sink; one
	 * reporting neither, like an unresolved or unsupported one, gets the placeholder.
	 */
	public String getDirectionLabel(Link link) {
		PasconnectInterfaceController controller = PasconnectInterfaceController.getInstance(_pasProject);
		IMAbstractVariable var = controller.resolveLink(link);

		if (var != null) {
			AIfaceDataType type = var.getDatatype();
			if (!PASconnectUtils.isFixedPointSupportedForPasConnVersion(type, _pasProject)) {
				return NO_INFO_TEXT;
			} else {
				if (var.isInput()) {
					return PluginTexts.MappingDirection_DataSink;
				} else if (var.isOutput()) {
					return PluginTexts.MappingDirection_DataSource;
				}
			}
		}

		return NO_INFO_TEXT;
	}
	
	
	/**
	 * Forces the next isMappedPASConnect call to fetch the mapping list again from the mapper.
	 */
	public void clearMappedExternallyCache() {
		_extMappedCache = null;
	}
	
	
	/**
	 * Fills the cache on first use and checks every later link against that same list, so mapping
	 * changes stay invisible until the cache is cleared.
	 */
	private boolean isMappedPASConnect(Link link) {
		if(_extMappedCache == null) {
			_extMappedCache = _mapper.getNonDummyPASconnectMappings();
		}
		return _mapper.isMapped(_extMappedCache, link);
	}
	
	
	public String getMappedExternallyLabel(Link link) {
		return isMappedPASConnect(link) ? PasconnectInterfaceMessages.PasconnectInterface_Externally_Mapped_Yes
			: PasconnectInterfaceMessages.PasconnectInterface_Externally_Mapped_No;
	}
}
