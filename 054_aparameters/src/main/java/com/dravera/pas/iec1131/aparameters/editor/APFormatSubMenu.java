/*
 * Builds the radio items of a display-format submenu from the current workbench selection.
 * initialize stores the service locator, and getContributionItems later uses it to fetch the
 * selection and the active part, so initialize must run first. For each selected application
 * parameter, the formats its elementary type allows are intersected with the full format list, and
 * only formats allowed for all of them become items. Each item runs one display-format command
 * that carries the format literal, and it is shown checked when all selected parameters already
 * share that format.
 */
package com.dravera.pas.iec1131.aparameters.editor;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.control.type.APAllowedFormatsGetter;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;
import org.eclipse.ui.menus.IWorkbenchContribution;
import org.eclipse.ui.services.IServiceLocator;

/**
 * This class is used to provide the contribution items for the format submenu.
 *
 */
public class APFormatSubMenu extends CompoundContributionItem implements IWorkbenchContribution {

	/**
	 * Store the service locator.
	 */
	private IServiceLocator _serviceLocator;

	/**
	 * The identifier of the command.
	 */
	private static final String DISPLAY_FORMAT_COMMAND_ID = "com.dravera.pas.iec1131.aparameters.displayFormatCommandId";

	/**
	 * The id of the command parameter.
	 */
	public static final String DISPLAY_FORMAT_CMD_PARAMETER_ID = "com.dravera.pas.iec1131.aparameters.displayType";

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IContributionItem[] getContributionItems() {
		// This empty array is returned when there is no structured selection or no format
		// survives, which gives an empty submenu.
		IContributionItem[] contributionItems = new IContributionItem[0];
		ISelection selection = null;
		// The selection is taken from the selection service.
		ISelectionService selectionService = _serviceLocator.getService(ISelectionService.class);
		if (selectionService != null) {
			selection = selectionService.getSelection();
		}
		// instanceof is false for null, so a missing selection service or selection ends in the
		// empty result.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection != null) {
				// Start with all formats and keep only those allowed for every selected AP.
				Set<FormatTypes> formatTypes = new TreeSet<>();
				// The TreeSet orders the items by the natural ordering of FormatTypes. If the
				// selection holds no application parameter, nothing is removed and every format is
				// offered.
				formatTypes.addAll(FormatTypes.VALUES);
				// Collects the distinct current formats. Two APs in the same format give one
				// entry, so that item is checked; two different formats give two entries, so no
				// item is checked.
				Set<FormatTypes> formatToSelect = new HashSet<>();
				Iterator<?> selectionIterator = structuredSelection.iterator();
				while (selectionIterator.hasNext()) {
					Object selectedItem = selectionIterator.next();
					// Other selected objects, such as groups, neither restrict the formats nor
					// affect the checked state.
					if (!(selectedItem instanceof ApplicationParameter)) {
						continue;
					}
					ApplicationParameter applicationParameter = (ApplicationParameter) selectedItem;
					formatToSelect.add(applicationParameter.getFormatType());

					IType type = APModelUtil.getElementaryTypeFromLink(applicationParameter.getInstanceLink());
					// A fresh getter is made for each parameter because its result is read right
					// after recogniseType has visited that type.
					APAllowedFormatsGetter allowedFormatGetter = new APAllowedFormatsGetter();
					type.recogniseType(allowedFormatGetter);
					Collection<FormatTypes> allowedFormats = allowedFormatGetter.getAllowedFormats();
					// retainAll keeps only the intersection: if one AP allows A and B and another
					// allows B and C, only B remains.
					formatTypes.retainAll(allowedFormats);
				}
				if (!formatTypes.isEmpty()) {
					final IWorkbenchPartSite activePartSite = getActivePart().getSite();
					final List<IContributionItem> contributionItemList = new ArrayList<>();
					formatTypes.forEach(format -> {
						// Set if the menu item is selected or not.
						final Boolean apOfSameDataType = ((formatToSelect.size() == 1) && formatToSelect.iterator().next() == format);
						final Map<String, String> commandParameters = new HashMap<>();
						// The radio state parameter holds "true" or "false" as text and sets the
						// item's initial checked state.
						commandParameters.put("org.eclipse.ui.commands.radioStateParameter", Boolean.toString(apOfSameDataType));
						// The command handler receives the format literal under
						// DISPLAY_FORMAT_CMD_PARAMETER_ID.
						commandParameters.put(DISPLAY_FORMAT_CMD_PARAMETER_ID, format.getLiteral());
						// The label key is "%" followed by the format's toString, resolved against
						// the plug-in bundle's localization.
						final String formatLabel = Platform.getResourceString(AParametersPlugin.getDefault().getBundle(), "%" + format.toString());
						// The item is radio styled, bound to the active part's site, and made
						// visible by the last argument.
						final CommandContributionItemParameter contributionParameters = new CommandContributionItemParameter(activePartSite, null, DISPLAY_FORMAT_COMMAND_ID, commandParameters, null, null, null, formatLabel, null, null, CommandContributionItem.STYLE_RADIO, null, true);
						contributionItemList.add(new CommandContributionItem(contributionParameters));
					});
					contributionItems = contributionItemList.toArray(new IContributionItem[0]);
				}
			}
		}
		return contributionItems;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialize(final IServiceLocator serviceLocator) {
		_serviceLocator = serviceLocator;
	}

	/**
	 * Gets the active part from the service locator.
	 */
	private IWorkbenchPart getActivePart() {
		// Stays null when the locator offers no part service.
		IWorkbenchPart part = null;
		IPartService partService = _serviceLocator.getService(IPartService.class);
		if (partService != null) {
			part = partService.getActivePart();
		}
		return part;
	}
}
