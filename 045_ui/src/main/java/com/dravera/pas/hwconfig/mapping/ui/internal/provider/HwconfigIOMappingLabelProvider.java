package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.mapping.ui.internal.icm.table.HwconfigICMTableUtils;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.AbstractICMLabelProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.util.IMAbstractVariableWrapper;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class HwconfigIOMappingLabelProvider extends AbstractICMLabelProvider implements ITableLabelProvider, ITableColorProvider {

	private static final String UNKNOWN = "?";
	
	@Override
	public String getColumnText(Object element, int columnIndex) {
		// FIXME: we should build a more direct way from hwconfig model to link

		if (element instanceof IMAbstractVariableWrapper) {
			// Wrapped variables are unwrapped first so the type checks below see the model object.
			element = ((IMAbstractVariableWrapper) element).unWrapVariable();
		}


		// instance based link direction case
		// FIXME: this actually should be reducable to the link case (with the link being returned by the getLink method)
		if (element instanceof HwconfigIMVariable && (columnIndex == 1 || columnIndex == 3)) {
			// Slot and clamp for hwconfig variables come from the model, not from the link.
			return oldWay(element, columnIndex);
		}
		
		if(element instanceof HwconfigIMVariable) {
			HwconfigIMVariable hwconfigIM = (HwconfigIMVariable) element;
			Link link = hwconfigIM.getLink();
			// Project is needed only for slot lookup; Link elements from other sources get a null
			// project.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(hwconfigIM);
			return doLinkSwitch(pasProject, link, columnIndex);
		} else if(element instanceof Link && ((Link)element).getDomain() == Link.Domain.DEVICE) {
			Link link = (Link) element;
			return doLinkSwitch(null, link, columnIndex);
		}

		// Elements that are neither hwconfig variables nor device-domain links get no text.
		return null;
	}

	private String doLinkSwitch(IPasProject pasProject, Link link, int columnIndex) {
		Link[] linkElements = link.getElements();

		// Element 3 is the module; PSS67 links are rewritten to the common layout so the fixed
		// indexes below apply.
		if (linkElements[3].getType().equalsIgnoreCase("pss67")) {
			linkElements = HwconfigIP67Util.rewirePSS67LinkToOriginalLinkFormat(linkElements,
					HwconfigIP67Util.PSS67_FULL_LINK_MASK);
		}
		// there is no link length switch because link elements will be added to the end of the array (only)

		StaticHardwareConfigProvider staticHardwareConfigProvider = HwconfigModelPlugin.getDefault()
				.getStaticHardwareConfigProvider();

		switch (columnIndex) {
			case 0:// DEVICE
				return linkElements[1].getInstance();

			case 1: // SLOT
			{
				// Without a project the slot cannot be looked up in the cache, so it shows "?".
				if(pasProject == null) {
					return UNKNOWN;
				}
				
				String projectName  = pasProject.getName();
				String deviceName   = linkElements[1].getInstance();
				String slid         = linkElements[3].getInstance();

				// Maps the module id within project and device to its slot index; a missing entry
				// shows "?".
				Integer index = SLIDToIndexCache.getInstance().getIndex(projectName, deviceName, 3, slid);
			 	  
				return index == null ? UNKNOWN : index.toString();
			}
			case 2: // Module
			{
				return (staticHardwareConfigProvider.getModuleConfig(linkElements[3].getType(),
						VariantType.DEFAULT_VARIANT.getLiteral())).getName();
			}
			case 3:  // CLAMP
			{
                // Clamp for links is not resolved here; hwconfig variables take the model path
                // above.
                return UNKNOWN;
			}
			case 4: {// DATATYPE
				String result = UNKNOWN;
				// Element count decides the layout: 5 generic, 6 array, 7 array item; the last
				// element holds the data type.
				if (linkElements.length == 5) { // generic
					// == > if it is a safewto than the link is: DEVICE,ICM,LOGICAL,DOMAIN,DATATYPE
					result = linkElements[4].getType();
				} else if (linkElements.length == 6) { // ARRAY
					// SAFEWTO has no array . do not worry about SAFEWTO.
					result = linkElements[5].getType();
				} else if (linkElements.length == 7) { // ARRAYITEM
					// SAFEWTO has no array . do not worry about SAFEWTO.
					result = String.format("%s", linkElements[6].getType());
				}
				return result;
			}
			case 5: // NAME
			{
				String result = UNKNOWN;
				
				if(linkElements.length == 5) { // generic or SAFEWTO

					result = linkElements[4].getInstance();
					
					// Example: instance "Foo" becomes key "foo_generalnamespace" for the module's
					// namespace codex; a missing key returns null.
					result = String.format("%s_generalnamespace", result).toLowerCase();
					
					String codexLookup = (String) staticHardwareConfigProvider
							.getModuleConfig(linkElements[3].getType(), VariantType.DEFAULT_VARIANT.getLiteral())
							.getNamespaceCodex()
							.get(result);
					
					return codexLookup;
				}
				
				else if (linkElements.length == 6) { // ARRAY  // NOTE: SAFEWTO doesn't have an array part
					result = linkElements[5].getInstance();
				} else if (linkElements.length == 7) { // ARRAYITEM
					// SAFEWTO has no array . do not worry about SAFEWTO.
					result = String.format("%s[%s]", linkElements[5].getInstance(), linkElements[6].getInstance());
				}

				return result;
			}
			case 6: // DIRECTION
			{
				// Direction is read from the type of element 4: "_I_" means source, "_O_" means
				// sink.
				String struct = linkElements[4].getType();

				if (struct.contains("_I_")) {
					return PluginTexts.MappingDirection_DataSource;
				} else if (struct.contains("_O_")) {
					
					return PluginTexts.MappingDirection_DataSink;
				}
				
				return String.format("Error [%s]", struct);
			}
			default:
				break;
		}

		// Index -1 is not a table column; it yields an arrow text for the direction.
		if (columnIndex == -1) { // instance direction
			// FIXME: generalize this case... probably: name (link[4]) has datatype of safewto
			String struct = linkElements[4].getType();

			if (struct.contains("_I_")) {
				return "<--";
			} else if (struct.contains("_O_")) {
				return "-->";
			}
			return String.format("Error [%s]", struct);
		}

		// Any other column index shows "?".
		return "?";
	}


	/**
	 * Resolves the slot and clamp columns directly from the hwconfig model.
	 * @param element
	 * @param columnIndex
	 * @return
	 */
	private String oldWay(Object element, int columnIndex) {

			HwconfigIMVariable hwconfigIMVariable = ((HwconfigIMVariable) element);
			IOPoint iopoint = HwconfigModelUtils.getIOPoint(hwconfigIMVariable);
			// An IO point without a module would fail at getProductClass with a
			// NullPointerException.
			if (iopoint != null) {
				Module module = HwconfigModelUtils.getModule(iopoint);
				module.getProductClass();
				switch (columnIndex) {
					case 1:
					return String.valueOf(module.getSyncSlotNumber());

					case 3:
						return HwconfigICMTableUtils.getTextForClamp(iopoint);
					default:
						break;
				}
			}

			
			return UNKNOWN;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// not used
		return null;
	}

	/**
	 * Check if a var is mapped.
	 * @param imInterface
	 * @return
	 */
	private static boolean checkForMappings(IMInterface imInterface) {

		Project project = imInterface.getProject();
		final IPasProject iPasProject =
				PlatformLogicPlugin.getProjectManager().getPasProject(project);

		// Mapped state comes from the project's mapper for the variable's link.
		IMapper mapper = MapperFactory.getMapper(iPasProject);

		return mapper.isMapped(imInterface.getLink());
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		if (element instanceof IMAbstractVariableWrapper) {
			element = ((IMAbstractVariableWrapper) element).unWrapVariable();
		}

		if (element instanceof HwconfigIMVariable) {
			HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) element;
			Project current = hwconfigIMVariable.getProject();
			// Variables outside any project get the default background.
			if (current == null) {
				return null;
			}
			boolean isMapped = checkForMappings(hwconfigIMVariable);

			// Mapped inputs and outputs get different colors; unmapped ones keep the default.
			if (hwconfigIMVariable.isInput()) {
				// input can be mapped more than one time so we always have to color it. (checking on output is not effective for input!)
				if(isMapped) {
					return MAPPED_AND_ENABLED;
				}
			} else {
				if(isMapped) {
					return MAPPED_AND_DISABLED;
				}
			}

		}

		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// not used
		return null;
	}
	
	@Override
	protected final boolean isDataSink(ArrayIndexVarProxy aivp) {
		return aivp.isOutput();
	}

	@Override
	protected final boolean isDataSink(IMAbstractVariable imav) {
		return imav.isOutput();
	}
}
