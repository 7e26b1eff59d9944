package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import java.util.Observer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Base for connection settings composites that report changes and validation results to a single
 * optional observer.
 */
public abstract class AObservableConnectionSettingsComposite extends Composite implements IObservableConnectionSettingsComposite
{
  protected static final int LABEL_WIDTH = 100;
  protected static final int FIELD_WIDTH = 70;

  /**
   * Attribute stores the observer of the connection settings.
   */
  protected Observer _settingsObserver = null;

  // Constructors
  /**
   * Constructor which creates the composite.
   * 
   * @param parentComposite the parent composite
   */
  public AObservableConnectionSettingsComposite(Composite parentComposite){
    super(parentComposite, SWT.NONE);
  }
  
  /**
   * The order matters: the observer is set first, controls are created before being populated, and
   * listeners are added last so populating the fields sends no change notifications.
   */
  protected void initialise(Observer o, ConnectionSettings cs){
    setObserver(o);
    createCompositeContents();
    populateComposite(cs);
    addListeners();
  }
  
  protected void initialise(Observer o){
    initialise(o, null);
  }
  
  private void populateComposite(ConnectionSettings cs){
    if(cs == null){
      populateCompositeDefaults();
    }
    else{
      populateCompositeContents(cs);
    }
  }
  
  public void setObserver(Observer o){
    this._settingsObserver = o;
  }
  
  public void notifyObserver(Object update){
    if(_settingsObserver != null){
      // The Observable argument is always null here; observers receive only the update object.
      _settingsObserver.update(null,update);
    }
  }

  public boolean isCompositeComplete()
  {
    // Complete means no validation error, i.e. the validation result returned by the subclass is
    // empty.
    boolean isComplete = getValidationErrorInComposite().isEmpty();
    return isComplete;
  }
  
  public void notifyObserverOfValidationState(){
    notifyObserver(getValidationErrorInComposite());
  }
  
  protected abstract void createCompositeContents();
 

  protected abstract void populateCompositeContents(ConnectionSettings cs);
  
  protected abstract void populateCompositeDefaults();
  
  protected abstract void addListeners();
  protected abstract void removeListeners();
  
  /**
   * sets the uniform layout data to the label to be shown to the user
   * 
   * @param l
   */
  protected void setLabelUniformGridData(Label l)
  {
    GridData gd = LayoutUtils.getRightCenterGridData();
    gd.widthHint = LABEL_WIDTH;
    l.setLayoutData(gd);
  }
  
  /**
   * sets the uniform layout data to the  control to use
   * to specify the proper connection settings
   * @param t
   */
  protected void setControlUniformGridData(Control t)
  {
    GridData gd = LayoutUtils.getLeftCenterGridData();
    gd.widthHint = FIELD_WIDTH;
    t.setLayoutData(gd);
  }
}
