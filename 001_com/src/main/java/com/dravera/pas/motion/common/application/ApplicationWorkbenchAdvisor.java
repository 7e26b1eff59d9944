package com.dravera.pas.motion.common.application;

import com.dravera.pas.motion.common.gui.MotionMainShellListener;
import com.dravera.pas.motion.common.gui.OpenDocumentEventProcessor;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.ApplicationLifeCycleNotifier;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProjectManager;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.ide.IDE;

/**
 * This workbench advisor creates the window advisor, and specifies the perspective id for the initial window.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	private static final String PERSPECTIVE_ID = "com.dravera.pas.motion.common.application.perspective"; //$NON-NLS-1$

	private OpenDocumentEventProcessor _openDocProcessor;

	/**
	 * Cleared after the first postStartup, so startup files are opened only once.
	 */
	boolean _isFirstTimeStarting = false;

	/**
	 * Constructor
	 * 
	 * @param openDocumentEventProcessor
	 *            open with (logo at windows explorer or from the start menu)
	 * @param isFirstTimeStarting
	 *            first time opening of PASmotion
	 */
	public ApplicationWorkbenchAdvisor(final OpenDocumentEventProcessor openDocumentEventProcessor,
			boolean isFirstTimeStarting) {
		_openDocProcessor = openDocumentEventProcessor;
		_isFirstTimeStarting = isFirstTimeStarting;
	}

	/**
	 * Sets the window title and returns a new {@link ApplicationWorkbenchWindowAdvisor}.
	 */
	@Override
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(final IWorkbenchWindowConfigurer configurer) {
		configurer.setTitle("PASmotion Safety Configurator"); //$NON-NLS-1$
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}

	/**
	 * Perspectives will setup the initial layout etc
	 */
	@Override
	public String getInitialWindowPerspectiveId() {
		return PERSPECTIVE_ID;
	}

	@Override
	public IAdaptable getDefaultPageInput() {
		// The project manager singleton is the input of every new page.
		MotionProjectManager motionProjectManager = MotionProjectManager.getInstance();
		return motionProjectManager;
	}

	/**
	 * Enables save and restore of the workbench and registers the common IDE adapters.
	 */
	@Override
	public void initialize(IWorkbenchConfigurer configurer) {
		super.initialize(configurer);

		// The workbench keeps its window and layout state between sessions.
		configurer.setSaveAndRestore(true);

		// register common resource adapters.
		IDE.registerAdapters();
	}

	/**
	 * Called when the application is shutting down
	 * 
	 */
	@Override
	public boolean preShutdown() {

		/* Calling the closeView(), ensures the view's dispose() is called. */

		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// Without an active window, no view is closed.
		if (workbenchWindow != null) {
			IWorkbenchPage[] pages = workbenchWindow.getPages();
			for (IWorkbenchPage page : pages) {
				// Closing these views before super.preShutdown makes their dispose run.
				GUIUtils.closeView(page, "com.dravera.pas.motion.codesys.gui.view.CoDeSysView"); //$NON-NLS-1$
				GUIUtils.closeView(page, "com.dravera.pas.motion.common.gui.corruptprojectview"); //$NON-NLS-1$
			}
		}

		return super.preShutdown();
	}

	/**
	 * Called after the workbench windows have been opened. Opens the files passed at startup and closes empty
	 * editor tabs.
	 */
	@Override
	public void postStartup() {
		MotionLogger.logInfo("ApplicationWorkbenchAdvisor.postStartup, _isFirstTimeStarting: " + _isFirstTimeStarting //$NON-NLS-1$
				, "com.dravera.pas.motion.common.application"); //$NON-NLS-1$
		if (_isFirstTimeStarting) {
			// Files passed at startup are opened only on the first start.
			_openDocProcessor.openFiles();
			_isFirstTimeStarting = false;
			if (GUIUtils.checkPreReleaseTag()) {
				drawPreReleaseText();
			}
		}

		// the first editor may be an "empty" tab, close it
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for (IEditorReference ref : page.getEditorReferences()) {
			String editorId = ref.getId();
			if ("org.eclipse.ui.internal.emptyEditorTab".equals(editorId)) { //$NON-NLS-1$
				// False closes the tab without asking to save.
				page.closeEditors(new IEditorReference[] { ref }, false);
			}
		}
	}

	public static void drawPreReleaseText() {
		// nothing is drawn for pre-release versions
	}

	@Override
	public void preStartup() {
		// The listener and the pre-startup notice are skipped when no workbench is running. Both
		// happen before super.preStartup.
		if (PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench() != null) {
			PlatformUI.getWorkbench().addWindowListener(new MotionMainShellListener());
			ApplicationLifeCycleNotifier.notifyPreStartup();
		}
		super.preStartup();
	}

	@Override
	public void eventLoopIdle(Display display) {
		// Only delegates.
		super.eventLoopIdle(display);
	}
}
