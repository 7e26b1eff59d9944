package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Simple {@link ILabelProvider} for node pairs.
 */
public class InternalMatchingLabelProvider extends AdapterFactoryLabelProvider {

  /**
   * One composed adapter factory backed by the global EMF descriptor registry, shared by the
   * singleton and created once when the class loads.
   */
  private static final ComposedAdapterFactory FACTORY = new ComposedAdapterFactory(
      EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry());

  /**
   * singleton instance.
   */
  private static InternalMatchingLabelProvider instance = null;
  
  /**
   * Returns an instance of InternalMatchingLabelProvider.
   * @return an instance
   */
  public static InternalMatchingLabelProvider getInstance() {
    // Lazy creation with no synchronization, so callers are expected to be on one thread, as UI
    // label requests are.
    if (instance == null) {
      instance = new InternalMatchingLabelProvider();
    }
    return instance;
  }

  /**
   * Create an instance.
   */
  private InternalMatchingLabelProvider() {
    super(FACTORY);
  }

  @Override
  public Image getImage(final Object object) {
    return super.getImage(object);
  }


  
  /**
   * @param object an object for label
   * @return the label text.
   */
  public String getNodeIdText(final Object object) {
    return getText(object);
  }

  /**
   * Get the label for a object.
   *
   * @param object
   *          an object
   * @return the label text
   */
  @Override
  public String getText(final Object object) {
    // Every argument must be an IPasObjectProvider; the labels below are chosen by the wrapped
    // object, not by the wrapper.
    final Object rawObject = getRawObject(object);
    if (rawObject instanceof PasconnectInterfaceEditorDiffNode) {
      return rawObject.toString();
    }
    if (rawObject instanceof PasconnectInterfaceEditorCategoryNode) {
      return rawObject.toString();
    }
    if (rawObject instanceof PasconnectInterfaceEditorDiffSubNode) {
      return ((PasconnectInterfaceEditorDiffSubNode) rawObject).getName();
    }
    if (rawObject instanceof PasconnectInterfaceVar) {
      final PasconnectInterfaceVar pasconnectInterfaceVar = (PasconnectInterfaceVar) rawObject;
      // The label is the variable's link with its trailing type parts stripped, so two links that
      // differ only in those types show the same text.
      final String typelessLink = pasconnectInterfaceVar.getLink().removeTailTypes().toString();
      return typelessLink;
    }
    // Objects matched by none of the cases above fall back to the EMF item providers of the shared
    // factory.
    return super.getText(rawObject);
  }
  
  /**
   * Returns the data object held by the provider.
   *
   * @param object
   *          a pas object provider.
   * @return the object.
   */
  private Object getRawObject(final Object object) {
    // Throws ClassCastException for anything that is not an IPasObjectProvider.
    return ((IPasObjectProvider) object).getPasObject();
  }
  
}
