package com.dravera.pas.platform.gui.internal.view;

import com.dravera.ie.framework.resourcepack.locales.Locales;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.custom.handlers.LanguageSwitchHandler;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * {@link LanguageToolMenuContributor} is used to generate a dynamic menu
 * element with submenu elements representing the available languages other
 * than English and German.
 * 
 */
public class LanguageToolMenuContributor extends CompoundContributionItem {
	public static final String LANGUAGE_COMMAND_CATEGORY_ID = "com.dravera.pas.platform.gui.commands";
	public static final String LANGUAGE_COMMANDID_PRIFIX = "com.dravera.pas.platform.gui.language.commands.tool.";
	public static final String TOOL_PARAMETER = "com.dravera.pas.platform.gui.language.tool";

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LanguageToolMenuContributor.class);
		}
		return logger;
	}

	/**
	 * @see org.eclipse.ui.actions.CompoundContributionItem#getContributionItems()
	 */
	@Override
	protected IContributionItem[] getContributionItems() {
		
		// The locale list is read from the installation directory, so the menu shows whatever
		// locales are shipped with this installation.
		Location configArea = Platform.getInstallLocation();
		File file = new File(configArea.getURL().getFile());
		Locales spmLocales = new Locales(file);

		List<Locale> availableLanguages = spmLocales.getSupportedLocales();

		List<CommandContributionItem> contributionItemsList = new ArrayList<CommandContributionItem>();

		for (Locale currentLocale : availableLanguages) {

			// English and German get no entry here; only the other supported locales are added to
			// this dynamic menu.
			if (!(currentLocale.equals(Locale.ENGLISH) || currentLocale.equals(Locale.GERMAN))) {
				//Create the command in case it's not done yet.
				createLanguageMenuCommand(currentLocale);
				
				// Create the parameter to show the language.
				CommandContributionItemParameter comContribItemParameter = createContributionItemParameter(currentLocale);

				// Now create the new element, which later will be shown in the
				// menu.
				CommandContributionItem contributionItem = new CommandContributionItem(comContribItemParameter);

				contributionItemsList.add(contributionItem);
			}
		}

		// Copies the items into the array type that CompoundContributionItem requires. When no
		// other locales are found, the result is an empty array and the menu has no entries.
		IContributionItem[] contributionItems = new IContributionItem[contributionItemsList.size()];

		int index = 0;
		for (IContributionItem contributionItem : contributionItemsList) {
			contributionItems[index] = contributionItem;
			index++;
		}

		return contributionItems;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	private void createLanguageMenuCommand(Locale availableLanguage) {

		// The command id is the prefix plus the ISO language code; "fr" gives
		// "com.dravera.pas.platform.gui.language.commands.tool.fr". createContributionItemParameter
		// builds the same id, so the two must stay in step.
		String commandId = new StringBuilder(LANGUAGE_COMMANDID_PRIFIX).append(availableLanguage.getLanguage()).toString();

		ICommandService cmdService = (ICommandService) PlatformUI
				.getWorkbench().getActiveWorkbenchWindow().getService(ICommandService.class);

		// Create category if it's not created yet.
		final Category platformguiCategory = cmdService
				.getCategory(LANGUAGE_COMMAND_CATEGORY_ID);

		// getCategory returns a handle even when the category is undefined. The category is
		// defined only once, so the first name given to it is kept.
		if (!platformguiCategory.isDefined()) {
			platformguiCategory.define("PAS Commands", null);
		}

		// getCommand also returns an undefined handle on the first call, so each language command
		// is defined only the first time the menu is built.
		Command langCommd = cmdService.getCommand(commandId);

		// Create the command

		if (!langCommd.isDefined()) {

			String menuItemName = new StringBuilder("Language - ")
					.append(availableLanguage.getDisplayLanguage()).toString();

			// If reading the English command's tool parameter throws, the command is still
			// defined, but without parameters.
			try {
				IParameter[] parameters = null;

				// Reuse the tool parameter of the English language command.
				IParameter commandParameter = cmdService
						.getCommand(
								LanguageToolMenuContributor.LANGUAGE_COMMANDID_PRIFIX
										+ "english").getParameter(
								LanguageToolMenuContributor.TOOL_PARAMETER);
				parameters = new IParameter[] { commandParameter };

				langCommd.define(menuItemName, null, platformguiCategory,
						parameters);
			} catch (Exception e) {
				e.printStackTrace();
				langCommd.define(menuItemName, null, platformguiCategory);
			}

		}

		// A handler is activated at most once per command, because later calls find it already
		// set.
		if (langCommd.getHandler() == null) {

			IHandlerService handlerService = (IHandlerService) PlatformUI
					.getWorkbench()
					.getActiveWorkbenchWindow()
					.getService(IHandlerService.class);

			String language = LanguageSwitchHelper.getLocale().getLanguage();
			
			if (!language.equals(availableLanguage.toString())){
				//create and activate the business logic for the menu item created above
				handlerService.activateHandler(commandId, new LanguageSwitchHandler(), null);
			}

		}

	}

	private CommandContributionItemParameter createContributionItemParameter(
			Locale availableLocale) {

		// Create the parameter map for the command.
		Map<String, String> parameters = new HashMap<String, String>();
		// The parameter value is the bare language code, the same suffix used in the command id.
		parameters.put(TOOL_PARAMETER, availableLocale.getLanguage());

		CommandContributionItemParameter comCP = new CommandContributionItemParameter(
				PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow(), null,
				LANGUAGE_COMMANDID_PRIFIX + availableLocale.getLanguage(),
				CommandContributionItem.STYLE_PUSH);

		String lang;
		// The label uses the language's name in that language itself. French gives "français", and
		// the next step capitalises it to "Français".
		lang = availableLocale.getDisplayLanguage(availableLocale);
		
		// Requires a non-empty display name, since charAt(0) is read.
		lang = new StringBuilder(String.valueOf(Character.toUpperCase(lang.charAt(0))))
				.append(lang.substring(1)).toString();

		// For better understanding name the language as it is expected to be
		// from the user.
		final String menuItemName = lang;

		comCP.label = menuItemName;
		comCP.parameters = parameters;

		return comCP;

	}
}
