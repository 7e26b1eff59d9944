/*
 * Wraps any model object; toString delegates to the wrapped object, which must be set first.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

public class ProxyModel {

  protected Object _model;

  public Object getModel() {
    return _model;
  }

  public void setModel(Object model) {
    this._model = model;
  }

  @Override
  public String toString() {
    return _model.toString();
  }

}
