/*
 * Search-result entry that adds a substitute parent object, a display string and a device name to
 * the object, domain and sort ID handled by SearchInformation. The three added values are fixed at
 * construction. The order value is the only mutable field; it starts at 0 and changes only through
 * setOrder.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;

public class HwconfigLocationInformationSearchInformation extends SearchInformation {

  private EObject _fakeParent;
  private String _displayStr;
  private String _deviceName;
  private int _order;

  public HwconfigLocationInformationSearchInformation(EObject object, Link.Domain domain, EObject fakeParent, String displayStr, String deviceName, String sortID) {
    super(object, domain, sortID);
    _fakeParent = fakeParent;
    _displayStr = displayStr;
    _deviceName = deviceName;
  }
  
    /**
     * Returns the fakeParent given to the constructor, not a parent derived from the wrapped
     * object.
     */
    public EObject getParent() {
        return _fakeParent;
    }

    public String getDisplay() {
        return _displayStr;
    }
    
    public String getDeviceName(){
        return _deviceName;
    }

    /**
     * Stays 0 until setOrder is called, since the constructor never assigns it.
     */
    public int getOrder(){
      return _order;
    }
    
    public void setOrder(int order){
      _order = order;
    }
    

}
