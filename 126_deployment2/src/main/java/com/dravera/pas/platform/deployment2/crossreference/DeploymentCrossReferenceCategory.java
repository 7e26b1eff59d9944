/*
 * Wraps one cross reference result as a category for the cross reference view, holding the result
 * data and the project taken from its request details at construction. It supplies a fixed icon, a
 * fixed label and the HIGHEST priority, and builds a DeploymentCrossReferenceTableRenderer for the
 * same project and data on the first getRenderer call, reusing it afterwards.
 */
package com.dravera.pas.platform.deployment2.crossreference;

import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.graphics.Image;

/**
 * The Class DeploymentCrossReferenceCategory. 
 * Dieses Objekt repräsentiert die Daten des Query im Kontext der Cross Reference View.
 */
public class DeploymentCrossReferenceCategory implements ICrossReferenceCategory {
  /**
   * Project of the query, fixed when the category is built; the renderer is created with this same
   * project.
   */
  private IPasProject _project;
  /** The _data. */
  ICrossReferenceResultData _data;
  /** The _renderer. */
  ICrossReferenceTableRenderer _renderer;
  
  /**
   * Gets the project.
   *
   * @return the project
   */
  public IPasProject getProject() {
    return _project;
  }
  
  /**
   * Instantiates a new deployment cross reference category.
   *
   * @param data the data
   */
  public DeploymentCrossReferenceCategory(ICrossReferenceResultData data){
    _data = data;
    // Reads the project eagerly, so data and its request details must be non-null when the
    // category is constructed.
    _project = _data.getCrossReferenceRequestDetails().getProject();
  }

  @Override
  public Image getImage() {
    return ImageUtils.getImageFromRegistry("/images//obj16/editor.png");  //$NON-NLS-1$
  }

  @Override
  public String getText() {
    return Messages.Deployment_Editor_PROJECT_TREE_LABEL;
  }

  @Override
  public ICrossReferenceResultData getData() {
    return _data;
  }

  @Override
  public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type) {
    // Created on the first request and cached; the same renderer is returned whatever type is
    // asked for.
    if(_renderer == null){
      _renderer = new DeploymentCrossReferenceTableRenderer(_project,getData());
    }
    return _renderer;
  }

  @Override
  public ICrossReferenceService.Priority getPriority() {
    return ICrossReferenceService.Priority.HIGHEST;
  }

}
