package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PluginProperties;
import com.dravera.pas.platform.gui.internal.properties.ProjectCompatibilityDialog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.menus.IWidget;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Status bar widget, which displays the compatibility version of a PAS project
 */
public class ProjectCompatibilityStatusBar extends ContributionItem implements IWidget,
		Observer, IStatusBarWidget {

	private CLabel label;

	private Composite widgetComposite;

	/**
	 * Generated version images, keyed by major version, so each image is drawn only once.
	 */
	private Map<String, Image> versionNumberToImageMap;

	public ProjectCompatibilityStatusBar() {

		// init the properties setting the id for the Status-Bar property
		// this id is later used when removing the widget
		setId(PluginProperties.ProjectCompatibilityStatusBarWidgetId);

		versionNumberToImageMap = new HashMap<String, Image>();
	}

	@Override
	public IContributionItem getContributionItem() {
		return this;
	}

	@Override
	public void update(IPasProject pasProject) {
		// prepare a default value
		String compatibilityVersion = "";

		// check if there is an active project
		final boolean thereIsAnActiveProject = pasProject != null
				&& pasProject.isActive();

		// Without an active project, an empty version and false are passed on.
		if (thereIsAnActiveProject) {
			final String currentVersion = ProjectCompatibilityManager
					.getCurrentVersion(pasProject).toString();
			compatibilityVersion = currentVersion;
		}
		setProjectCompatibilityState(compatibilityVersion,
				thereIsAnActiveProject);
		
	}

	@Override
	public void update(Observable o, Object arg) {
		// Delegates to update(). Neither the observable nor the argument is read.
		update();
	}

	@Override
	public void fill(Composite parent) {

		widgetComposite = new Composite(parent, 2);
		widgetComposite.setLayout(new FillLayout());

		label = new CLabel(widgetComposite, 32);

		// Captured once, when the widget is filled, to show the initial state. The double-click
		// handler looks up the active project again when it runs.
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();

		// add a listener to distinguish double clicks on the Label. Show a
		// properties dialog
		label.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {

				final IPasProject currentProject = PlatformLogicPlugin.getProjectManager()
						.getActivePasProject();
				if (currentProject == null) {
					return;
				}

				// check via the authentication service whether the user may
				// edit the project
				IAuthenticationService authenticationService = PASServicePlugin
						.getPASService(IAuthenticationService.class);
				// The dialog opens only when the "EDIT_FS_ST_PROJECT" feature expression is true
				// for the active project.
				boolean canCompatibilityVersion = authenticationService
						.evaluateFeatureExpression(currentProject,
								"EDIT_FS_ST_PROJECT", false);

				if (canCompatibilityVersion) {
					ProjectCompatibilityDialog dialogContent = new ProjectCompatibilityDialog(
							currentProject, widgetComposite.getShell());

					// create() builds the dialog's controls and must come before open().
					dialogContent.create();
					dialogContent.open();
				}
			}
		});

		if (pasProject == null) {
			// no active project, so there is no compatibility version to show
			setProjectCompatibilityState("", false);
		} else {
			// gets and update the compatibility version status
			IPasProject activeProject = PlatformLogicPlugin.getProjectManager()
					.getActivePasProject();

			final String compatibilityVersion = ProjectCompatibilityManager.getCurrentVersion(activeProject).toString();

			if (compatibilityVersion == null) {
				setProjectCompatibilityState("", true);
			} else {
				setProjectCompatibilityState(compatibilityVersion, true);
			}
		}

		widgetComposite.update();
	}

	private void setProjectCompatibilityState(String compatibilityVersion,
			boolean thereIsAnActiveProject) {
		Image image = null;
		String tooltip = "";

		// Before fill() the label is null, so any update made earlier is dropped.
		if (label != null) {
			// With no active project the image is left as it was, and only the tooltip is cleared.
			if (thereIsAnActiveProject && compatibilityVersion != null) {
				String majorVersion = getMajorVersion(compatibilityVersion);				
				// Images are cached by major version, so "1.2" and "1.5" share one image.
				image = versionNumberToImageMap.get(majorVersion);
				if(image == null){
					image = generateVersionImage(majorVersion);
					versionNumberToImageMap.put(majorVersion, image);
				}
				label.setImage(image);
				tooltip = PASMessages.ProjectCompatibilityLevel_TOOTIP + " : "
						+ compatibilityVersion;				
			}
			label.setToolTipText(tooltip);
		}
	}
	
	/**
	 * Splits on a literal dot, so "2.1.0" gives "2". A string with no dot is returned whole. "."
	 * splits to an empty array and is also returned whole.
	 */
	private String getMajorVersion(String version){
		String majorVersion = version;
		final String[] tokens = version.split("\\.");
		if(tokens.length > 0){
			majorVersion = tokens[0];
		}
		return majorVersion;
	}
	
	/**
	 * Draws the text on a 32x16 image filled with the widget background, and longer text is
	 * clipped. Must run on the UI thread. The caller owns the returned image.
	 */
	private Image generateVersionImage(String version){
		int stringWidth = 32, stringHeight = 16;
		Image icon = new Image(Display.getCurrent(), stringWidth, stringHeight);
		GC iconGC = new GC(icon);
		iconGC.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		iconGC.fillRectangle(0, 0, stringWidth, stringHeight);
		iconGC.drawString(version, 0, 0);
		iconGC.dispose();
		return icon;
	}
}
