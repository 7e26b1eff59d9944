/*
 * Sets up the workbench application: it supplies the error handler, the window advisor, the first
 * perspective and the ordering of preference contributions, and it runs startup and shutdown
 * steps. One lazily created PasStatusHandler serves both getWorkbenchErrorHandler and the uncaught
 * exception handler. initialize installs that handler as the JVM default, so event loop exceptions
 * and exceptions from other threads take the same route to the StatusManager. preStartup reads
 * runconfig.ini, applies the tab colours and links a project named by a system property.
 * postShutdown ends PASscope and, according to preferences, kills or uninitialises the runtime.
 */
package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.communication.service.AdminClient;
import com.dravera.pas.platform.communication.service.Preferences;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.WinTaskKiller;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.statushandlers.PasStatusHandler;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.ISaveablesLifecycleListener;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.ide.model.WorkbenchAdapterBuilder;
import org.eclipse.ui.model.ContributionComparator;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;
import org.eclipse.ui.statushandlers.StatusManager;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;
import org.osgi.framework.Bundle;

/**
 * This workbench advisor creates the window advisor, and specifies the perspective id for the initial window.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

    /**
     * Created on first use by getPasErrorHandler and then shared with the uncaught exception
     * handler.
     */
    private PasStatusHandler pasStatusHandler = null;

    @Override
    public AbstractStatusHandler getWorkbenchErrorHandler() {
        return getPasErrorHandler();
    }

    public PasStatusHandler getPasErrorHandler() {
        if (pasStatusHandler == null) {
            pasStatusHandler = new PasStatusHandler(getWorkbenchConfigurer());
        }
        return pasStatusHandler;
    }

    @Override
    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
        return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    /**
     * Handles a workbench event loop exception. Either propagate the exception to the default uncaught exception handler (if installed) or to the super implementation.
     * 
     * @param exception
     *            The exception.
     */
    @Override
    public void eventLoopException(Throwable exception) {
        // Event loop exceptions are reported with the current thread, just like exceptions from
        // any other thread.
        UncaughtExceptionHandler defaultUEH = getUncaughtExceptionHandler();
        if (defaultUEH == null) {
            super.eventLoopException(exception);
        } else {
            defaultUEH.uncaughtException(Thread.currentThread(), exception);
        }
    }

    /**
     * Handles uncaught exceptions from the workbench event loop and from any other thread; a single instance serves all threads. If the exception cannot be reported, the workbench is closed.
     *
     */
    private final class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

        private PasStatusHandler pasStatusHandler;

        UncaughtExceptionHandler(PasStatusHandler statusHandler) {
            this.pasStatusHandler = statusHandler;
        }

        private Logger getLogger() {
            return PlatformCorePlugin.getLogger(UncaughtExceptionHandler.class);
        }

        /**
         * Errors are reported as an ERROR status through the StatusManager, using the style from
         * PasStatusHandler. Catching Throwable keeps any failure from escaping the handler.
         */
        @SuppressWarnings("restriction")
        @Override
        public void uncaughtException(Thread thread, Throwable exception) {
            try {

                int style = PasStatusHandler.getErrorStatusStyle();
                StatusManager.getManager().handle(new Status(Status.ERROR, "com.dravera.pas.platform.gui", "Unhandled thread exception", exception), style);

            } catch (Throwable e) {
                // If reporting fails, the logger is tried first and stderr is the fallback. In
                // either case the finally block closes the workbench, and if closing also throws,
                // the process ends with status 1.
                try {
                    try {
                        getLogger().error("Failed to handle exception; PAS is closing!");
                    } catch (Throwable e1) {
                        System.err.println("Failed to handle exception");
                    }
                } finally {
                    // here we must close the workbench
                    try {
                        pasStatusHandler.closeWorkbench();
                    } catch (Throwable e1) {
                        // Eclipse could not shut down, we must force a system exit!
                        System.exit(1);
                    }
                }
            }
        }
    }

    /**
     * One instance, created lazily, handles every thread once initialize has installed it.
     */
    private UncaughtExceptionHandler uncaughtExceptionHandler = null;

    UncaughtExceptionHandler getUncaughtExceptionHandler() {
        if (uncaughtExceptionHandler == null) {
            uncaughtExceptionHandler = new UncaughtExceptionHandler(getPasErrorHandler());
        }
        return uncaughtExceptionHandler;
    }

    @Override
    public void initialize(IWorkbenchConfigurer configurer) {
        super.initialize(configurer);
        // As the JVM default, the handler receives exceptions from every thread that has no
        // handler of its own.
        UncaughtExceptionHandler defaultUEH = getUncaughtExceptionHandler();
        if (defaultUEH != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultUEH);
        }
        WorkbenchAdapterBuilder.registerAdapters();
        // The workbench saves its window state on exit and restores it on the next start.
        configurer.setSaveAndRestore(true);

        // The helper is registered as a workbench listener, and it is also the outer instance of
        // the MySaveableList registered as the ISaveablesLifecycleListener service.
        ApplicationWorkbenchAdvisorHelper helper = new ApplicationWorkbenchAdvisorHelper();
        ((Workbench)PlatformUI.getWorkbench()).addWorkbenchListener(helper);
        ((Workbench)PlatformUI.getWorkbench())
                .registerService(ISaveablesLifecycleListener.class, helper.new MySaveableList());

        // Declare images used
        declareWorkbenchImages();
    }

    /**
     * Get the id of the perspective to use on startup.
     * 
     * @see org.eclipse.ui.application.WorkbenchAdvisor#getInitialWindowPerspectiveId()
     */
    @Override
    public String getInitialWindowPerspectiveId() {
        return ComponentPerspective.ID_PERSPECTIVE;
    }

    /**
     * Reads runconfig.ini from the install location and enables enhanced UAI when its UAIDebug value is "on". Afterwards applies the tab colours and opens the project given by the "pas.project" system
     * property, if any.
     */
    @Override
    public void preStartup() {
        super.preStartup();

        try {
            // runconfig.ini is expected directly in the install directory, whose file URL is
            // turned into an absolute path.
            String csMenuConfiguration = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath()
                    + File.separator + "runconfig.ini";
            Properties uaiProps = new Properties();
            FileInputStream in = new FileInputStream(csMenuConfiguration);
            uaiProps.load(in);

            // The value is compared ignoring case, so "ON" or "On" also sets the CSUser property.
            if (uaiProps.getProperty("UAIDebug") != null && uaiProps.getProperty("UAIDebug").equalsIgnoreCase("on")) {
                System.setProperty("com.dravera.pas.platform.uai.gui.CSUser", "csuser");
                logInfoMessage("UAI is being enabled");
            }

            in.close();

            // Apply the custom tab colours and reapply them when the theme changes them
            final IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
            final ITheme currentTheme = themeManager.getCurrentTheme();
            final ColorRegistry colorRegistry = currentTheme.getColorRegistry();

            PilzLookAndFeelUtils.applyTabColours(colorRegistry);
            currentTheme.addPropertyChangeListener(new IPropertyChangeListener() {

                @Override
                public void propertyChange(PropertyChangeEvent event) {
                    // Runs on each property change of the current theme and reapplies the tab
                    // colours when this check finds that the active tab start colour differs from
                    // GREY_1.
                    if (colorRegistry.getRGB("org.eclipse.ui.workbench.ACTIVE_TAB_BG_START") //$NON-NLS-1$
                            != PilzColorEnum.GREY_1.getAsRGB()) {
                        PilzLookAndFeelUtils.applyTabColours(colorRegistry);
                    }
                }
            });
            openProjectFromProperty();
        } catch (FileNotFoundException e) {
            ExceptionLogger.handledException("runconfig.ini not found in eclipse dir.", e);
        } catch (IOException e) {
            logInfoMessage("Unable to enable enhanced UAI");
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Links the project at the path in the "pas.project" system property, but only when
     * canLinkToProjectAt reports OK, and closes it right away. A RuntimeException is logged, so
     * startup continues.
     */
    private void openProjectFromProperty() {
        String path = System.getProperty("pas.project");
        IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
        if (path != null && projectManager.canLinkToProjectAt(path) == IProjectManager.LinkToProjectResult.OK) {
            try {
                IPasProject project = projectManager.linkToProject(path);
                project.close();
            } catch (RuntimeException e) {
                getUncaughtExceptionHandler().getLogger().error(e);
            }
        }
    }

    /**
     * The info check avoids building the log call when info logging is off.
     */
    private static void logInfoMessage(String message) {
        if (PlatformCorePlugin.getLogger(ApplicationWorkbenchAdvisor.class).isInfoEnabled()) {
            PlatformCorePlugin.getLogger(ApplicationWorkbenchAdvisor.class).info(message);
        }
    }

    /**
     * Closes PASscope and, depending on the preferences, kills or uninitialises the runtime after the workbench has shut down.
     *
     * @see org.eclipse.ui.application.WorkbenchAdvisor#postShutdown()
     */
    @Override
    public void postShutdown() {

        // Order: the superclass shutdown runs first, then PASscope is ended, then the runtime is
        // handled.
        super.postShutdown();
        closePASscope();

        // Kill takes the uninit preference as its argument. Without kill, uninit alone may run,
        // and with neither preference set nothing happens.
        if (!ProjectSyncUtil.isOpcOnLocalDevice()) {
            // we don't have access to admin client services on iOPC.

            if (Preferences.killOnPasExit()) {
                // kill, uninit first if requested
                AdminClient.runtimeKill(Preferences.uninitOnPasExit());
            } else if (Preferences.uninitOnPasExit()) {
                // uninit only
                AdminClient.runtimeUninit();
            }
        }
    }

    /**
     * Both quick-fix icons come from the org.eclipse.ui.ide bundle and are declared as shared
     * workbench images under these symbolic names.
     */
    private void declareWorkbenchImages() {
        Bundle ideBundle = Platform.getBundle("org.eclipse.ui.ide");
        String symbolicName = "IMG_OBJS_FIXABLE_WARNING";
        declareWorkbenchImage(ideBundle, symbolicName, "$nl$/icons/full/obj16/quickfix_warning_obj.png", true);
        symbolicName = "IMG_OBJS_FIXABLE_ERROR";
        declareWorkbenchImage(ideBundle, symbolicName, "$nl$/icons/full/obj16/quickfix_error_obj.png", true);
    }

    private void declareWorkbenchImage(Bundle ideBundle, String symbolicName, String path, boolean shared) {
        // FileLocator resolves the "$nl$" segment to locale-specific paths inside the bundle.
        URL url = FileLocator.find(ideBundle, new Path(path), null);
        ImageDescriptor desc = ImageDescriptor.createFromURL(url);
        getWorkbenchConfigurer().declareImage(symbolicName, desc, shared);
    }

    @Override
    public ContributionComparator getComparatorFor(String contributionType) {
        // Only the "preference" contribution type gets PreferencesComparator; every other type
        // uses the default comparator.
        if (contributionType.equals("preference")) {
            return new PreferencesComparator();
        } else {
            return super.getComparatorFor(contributionType);
        }
    }

    /**
     * The task is killed by its image name, and only if WinTaskKiller reports it as running.
     */
    private void closePASscope() {
        String pasScopeTaskName = "PASscope.exe";
        if (WinTaskKiller.isTaskRunning(pasScopeTaskName)) {
            WinTaskKiller.killTask(pasScopeTaskName);
        }
    }
}
