/*
 * Supplies the title text and image of the properties view for the current selection. Only a
 * StructuredSelection is handled, and only its first element is used. A project gets the project
 * title message followed by its name, plus an image from a ProjectPropertiesItemProvider. Any
 * other element is offered to each ILabelHeaderProvider contributed through the label header
 * extension point, in registry order, and the first non-null answer wins. The overridden methods
 * never delegate to the wrapped AdapterFactoryLabelProvider.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.providers.PlatformComposedAdapterFactoryBuilder;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;
import com.dravera.pas.platform.logic.pasproject.provider.ProjectPropertiesItemProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.net.URL;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Image;

public class PlatformLabelProvider extends DecoratingLabelProvider {

    private static Logger logger = null;

    /**
     * The logger is created on the first call and reused after that.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PlatformLabelProvider.class);
        }
        return logger;
    }

    public PlatformLabelProvider() {
        // Wraps an adapter factory label provider over the platform's composed factory, with no
        // decorator.
        super(new AdapterFactoryLabelProvider(PlatformComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory()), null);
    }

    @Override
    public String getText(Object element) {

        // Any element that is not a StructuredSelection, or an empty selection, yields null.
        if (element instanceof StructuredSelection) {
            StructuredSelection pasProjectTreeSelection = (StructuredSelection) element;
            Object selectedNode = pasProjectTreeSelection.getFirstElement();

            if (selectedNode != null) {
                if (IPasProject.class.isAssignableFrom(selectedNode.getClass())) {
                    // For a project named Demo, the result is the PropertiesView_TITLE_Project
                    // message, a space, then Demo.
                    return new StringBuilder(String.valueOf(PASMessages.PropertiesView_TITLE_Project)).append(" ").append(((IPasProject) selectedNode).getName()).toString();
                } else {
                    return getDomainText(selectedNode);
                }
            }
        }

        return null;
    }

    @Override
    public Image getImage(Object element) {
        if (element instanceof StructuredSelection) {
            StructuredSelection pasProjectTreeSelection = (StructuredSelection) element;
            Object selectedNode = pasProjectTreeSelection.getFirstElement();

            if (selectedNode != null) {
                if (IPasProject.class.isAssignableFrom(selectedNode.getClass())) {
                    // A new item provider is built on each call. Its image must be a URL, whose
                    // path is used to look up a bundled image; any other type throws
                    // ClassCastException.
                    ProjectPropertiesItemProvider projectPropertiesItemProvider = new ProjectPropertiesItemProvider(PlatformComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
                    return PlatformUIPlugin.getDefault().getBundledImage(((URL)(projectPropertiesItemProvider.getImage(selectedNode))).getPath());
                } else {
                    return getDomainImage(selectedNode);
                }
            }
        }

        return null;
    }

    /**
     * Asks each contributed provider in turn and returns the first non-null text. It returns null
     * when there is no registry, no provider is contributed, or every provider answers null.
     */
    public String getDomainText(Object element) {

        IConfigurationElement[] labelHeaderProviders = getConfigurationElements();

        if (labelHeaderProviders != null) {
            for (int i = 0; i < labelHeaderProviders.length; i++) {
                // A fresh provider instance is created for each element on every call, since
                // createExecutableExtension instantiates the class each time.
                ILabelHeaderProvider labelHeaderProvider = (ILabelHeaderProvider) getExtensionImplementation(labelHeaderProviders[i]);
                if (labelHeaderProvider != null) {
                    String headerText = labelHeaderProvider.getText(element);

                    if (headerText != null) {
                        return headerText;
                    }
                }
            }
        } else {
            return null;
        }

        return null;
    }

    /**
     * Works the same way as getDomainText, but for images.
     */
    public Image getDomainImage(Object element) {
        IConfigurationElement[] labelHeaderProviders = getConfigurationElements();
        if (labelHeaderProviders != null) {
            for (int i = 0; i < labelHeaderProviders.length; i++) {
                ILabelHeaderProvider labelHeaderProvider = (ILabelHeaderProvider) getExtensionImplementation(labelHeaderProviders[i]);
                if (labelHeaderProvider != null) {
                    Image headerImage = labelHeaderProvider.getImage(element);
                    if (headerImage != null) {
                        return headerImage;
                    }
                }
            }
        } else {
            return null;
        }

        return null;
    }

    /**
     * Returns null only when the platform has no extension registry.
     */
    private static IConfigurationElement[] getConfigurationElements() {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        if (registry == null) {
            return null;
        }

        IExtensionPoint extensionPoint = registry
                .getExtensionPoint(IExtensionIDs.PROPERTIES_LABEL_HEADER_PROVIDER);

        return extensionPoint.getConfigurationElements();
    }

    /**
     * Elements without the propertiesHeaderProviderClass attribute yield null and are skipped by
     * the callers.
     */
    private static ILabelHeaderProvider getExtensionImplementation(IConfigurationElement element) {
        if (element.getAttribute("propertiesHeaderProviderClass") != null) {
            try {
                ILabelHeaderProvider labelHeaderProvider = (ILabelHeaderProvider) element
                        .createExecutableExtension("propertiesHeaderProviderClass");

                return labelHeaderProvider;
            } catch (CoreException e) {
                // A failed instantiation is logged twice and returns null, so the callers move on
                // to the next provider.
                ExceptionLogger.logException(e);
                getLogger().error("Failed to get Label Provider by using Extension Point.", e);
                return null;
            }
        }

        return null;
    }
}
