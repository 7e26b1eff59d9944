/*
 * Configures each workbench window's action bars. The constructor strips a fixed list of action
 * sets from the global registry. The status line gets an optional pre-release item, a red
 * test-version label for non-release builds, and one label per extension contribution. The cool
 * bar gets one empty flat toolbar. Save, save all, undo and redo are registered as window actions.
 */
package com.dravera.pas.motion.common.application;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.about.BuildVersion;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.StatusLineContributionItem;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.registry.ActionSetRegistry;
import org.eclipse.ui.internal.registry.IActionSetDescriptor;

/**
 * Configures the action bars of an {@link org.eclipse.ui.application.IActionBarConfigurer} provided by the application to be used by a window.
 * <P>
 * {@link org.eclipse.ui.application.ActionBarAdvisor} also allows a subclass to declare which of the services provided by the window should be used.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/**
	 * Removed unneeded action sets from the workbench Window
	 */
	private static final String []actionSetId =  
	    	  {"org.eclipse.ui.WorkingSetActionSet", //$NON-NLS-1$
			"org.eclipse.ui.edit.text.actionSet.navigation", //$NON-NLS-1$
			"org.eclipse.ui.edit.text.actionSet.convertLineDelimitersTo",  //$NON-NLS-1$
			"org.eclipse.ui.actionSet.openFiles",  //$NON-NLS-1$
			"org.eclipse.ui.edit.text.actionSet.annotationNavigation",  //$NON-NLS-1$
			"org.eclipse.ui.NavigateActionSet",  //$NON-NLS-1$
			"org.eclipse.search.searchActionSet",  //$NON-NLS-1$
		};
	
	/**
	 * Status line items are added in a fixed order: pre-release marker, then test-version label,
	 * then extension texts in registry order.
	 */
	@Override
	protected void fillStatusLine(IStatusLineManager statusLine) {
		
		if(GUIUtils.checkPreReleaseTag())
		{
			StatusLineContributionItem item = new StatusLineContributionItem("");
			item.setText(Messages.Prerelease);
			statusLine.add(item);
			
		}
		
		if(!BuildVersion.isReleaseVersion())
		{
		        // A null device means the color is created on the current default display.
		        Color PRERELEASE_FONTCOLOR_RED = new Color(null, 255, 0, 0); 
		        Color BACKGROUND_WHITE = GUIUtils.getDisplay().getSystemColor(SWT.COLOR_WHITE);
		        
		        // The text combines two message strings, giving the form "<TestVersion>
		        // (<OnlyForInternalUse>)".
		        String text = Messages.TestVersion + " (" + Messages.OnlyForInternalUse + ")";
			 
			StatusLineMessageLabelItem itemtest = new StatusLineMessageLabelItem("", text, PRERELEASE_FONTCOLOR_RED, BACKGROUND_WHITE);  			
			statusLine.add(itemtest);
			statusLine.update(true);			
		}

		// The try wraps the whole loop, so a CoreException from one contribution ends the loop and
		// skips all later contributions.
		try {
			final String EXECUTABLE_EXTENSION = "statusLineContributionClass";  //$NON-NLS-1$
			IExtensionRegistry reg = Platform.getExtensionRegistry();
 
			final String EXTENSION_POINT_ID = "com.dravera.pas.motion.common.application.statusLineContributionText";  //$NON-NLS-1$
			IConfigurationElement[] configs = reg.getConfigurationElementsFor(EXTENSION_POINT_ID);

			for(IConfigurationElement config: configs){

				Object object = config.createExecutableExtension(EXECUTABLE_EXTENSION);
				// Only classes implementing IStatusLineContributionSetText add a label; others are
				// ignored.
				if (object instanceof IStatusLineContributionSetText) {
					String text = ((IStatusLineContributionSetText)object).setStatusLineContributionItemText();
					
					// The blue color is passed in the same argument position as the red font color
					// of the test-version label.
					Color BACKGROUND_WEBBROWSER_COLOR = new Color(null, 0, 105, 180); 
			        Color BACKGROUND_WHITE = GUIUtils.getDisplay().getSystemColor(SWT.COLOR_WHITE);

					statusLine.add(new StatusLineMessageLabelItem("", text, BACKGROUND_WEBBROWSER_COLOR, BACKGROUND_WHITE)); //$NON-NLS-1$
					statusLine.update(true);
				}
			}
		} catch (CoreException ex) {
			MotionLogger.logError(ex);
			ex.printStackTrace();
		}
	}
	
	/**
	 * Each registered action set id is compared against every entry of the fixed list. A match
	 * removes that descriptor from its declaring extension, so the set no longer appears in any
	 * window.
	 */
	private void removeUnWantedActions() {

		ActionSetRegistry asr = WorkbenchPlugin.getDefault().getActionSetRegistry();
		IActionSetDescriptor[] actionSets = asr.getActionSets();
		IExtension ext = null;

		for (IActionSetDescriptor actionSet : actionSets) {
			for (String element : actionSetId) {
				if (element.equals(actionSet.getId())) {
					ext = actionSet.getConfigurationElement().getDeclaringExtension();
					asr.removeExtension(ext, new Object[] { actionSet });
				}
			}
		}
	}
	

    /**
	 * Creates the ToolBar.
	 */
	@Override
	protected void fillCoolBar(ICoolBarManager coolBar) {
	    IToolBarManager toolbar= new ToolBarManager(SWT.FLAT | SWT.LEFT);
	    // Adds an empty toolbar to the cool bar under this id.
	    coolBar.add(new ToolBarContributionItem(toolbar, "com.dravera.pas.motion.common.application.toolbar"));         
	    
    }
    
	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);

		// Removed unwanted ActionSet
		removeUnWantedActions();
	}

	/**
	 * Control what is display in menu or toolbar.
	 * 
	 */
	@Override
	protected void makeActions(final IWorkbenchWindow window) {

		// register makes each action a global action of the window and ties its disposal to this
		// advisor.
		register(ActionFactory.SAVE.create(window));
		register(ActionFactory.SAVE_ALL.create(window));
		register(ActionFactory.UNDO.create(window));
		register(ActionFactory.REDO.create(window));
	}
}
