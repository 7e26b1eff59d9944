package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * This interface defines a function for providing
 * to the server the context data for a project
 * 
 *
 */
public interface IPasServerProjectProvider
{
  /**
   * The mapping file name
   */
  public static final String MAPPING_FILE_NAME = "Mappings.txt";
  /**
   * The devices file name
   */
  public static final String DEVICE_FILE_NAME = "Devices.csv";
  /**
   * The diags file name
   */
  public static final String DIAG_FILE_NAME = "Diags.csv";
  
  /**
   * The project info file name
   */
  public static final String PROJ_INFO_FILE_NAME = "ProjectInfo_Original.txt";
  
  /**
   * Saves devices, diags and mappings
   * which need for Pas Server
   * 
   * @param pasProject project
   */
	public void saveDataForPasServer(IPasProject pasProject);
  
  /**
   * Class which represents device data
   * 
   *
   */
  public static class DeviceInfo{
    String  _name;
    String  _ipAddress;
    String  _orderNumber;
    List<String> _modules;
    
    /**
     * The module list is stored as passed, not copied, so later changes by the caller show through
     * getModules(); a null list makes toArray() and toString() throw.
     */
    public DeviceInfo(String name, String ipAddress, 
                              String orderNum, List<String> modules){
      this._name        = name;
      this._ipAddress   = ipAddress;
      this._orderNumber = orderNum;
      this._modules     = modules;
    }
    
    /**
     * Builds a device from one parsed row; fields 0 to 2 are name, IP address and order number,
     * and every later field is taken as a module. A row of fewer than three fields throws
     * ArrayIndexOutOfBoundsException.
     */
    public DeviceInfo(String[] contents){
      this._name        = contents[0];
      this._ipAddress   = contents[1];
      this._orderNumber = contents[2];
      this._modules     = new ArrayList();
      
      // Modules start at index 3, so a row with five fields gives two modules, and a row of
      // exactly three fields gives an empty module list.
      for(int i = 3; i < contents.length; i++){
        final String mod = contents[i];
        this._modules.add(mod);      
      }
    }
    /**
     * Gets device name
     * 
     * @return device name
     */
    public String getName(){
      return this._name;
    }
    /**
     * Gets device IP Address
     * 
     * @return device IP Address
     */
    public String getIPAddress(){
      return this._ipAddress;
    }
    /**
     * Gets device order number
     * 
     * @return device order number
     */
    public String getOrderNumber(){
      return this._orderNumber;
    }
    /**
     * Gets device modules
     * 
     * @return device modules
     */
    public List<String> getModules(){
      // Returns the internal list itself, so callers that change it change this device.
      return this._modules;
    }
    
    /**
     * Inverse of the String[] constructor: the order is name, IP address, order number, then
     * modules. Two modules give an array of length 5, and feeding it back in rebuilds the same
     * device.
     */
    public String[] toArray(){
      String[] arr = new String[3 + this._modules.size()];
      
     arr[0] = this._name;
    arr[1] = this._ipAddress;
     arr[2] = this._orderNumber;
     
     int i = 3;
        for(String mod : this._modules){
          arr[i++] = mod;
        }
        
        return arr;
    }
    
    /* 
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString(){
      StringBuffer buff = new StringBuffer();
      
      buff.append("\nName = " + this._name);
      buff.append("\nIP = " + this._ipAddress);
      buff.append("\nOrderNum = " + this._orderNumber);
      
      for(final String mod : this._modules){
        buff.append("\n\t" + mod);
      }
      
      return buff.toString();
    }
  }
  
  /**
   * Class representing the diag object
   *  
   *
   */
  public static class DiagInfo{
    String _diagName                  = "";
    String _diagComment               = "";
    String _diagMessageText           = "";
    int  _diagPriority                = 0;
    int  _diagScopeNumber             = 0;
    int  _diagConditionType           = 0;
    String _diagValOperator           = "";
    String _diagConditionValue        = "";
    String _diagConditionRangeLowOperator = "";
    String _diagConditionRangeLow     = "";
    String _diagConditionHighOperator = "";
    String _diagConditionRangeHigh    = "";
    String _diagConditionHysteresisHigh= "";
    String _diagConditionHysteresisLow= "";
    int  _conditionHysteresisSet      = 0;
    String _diagPOUName               = "";
    List<String> _diagUsedVariables   = null;
    int  _diagSupressionTime          = 0;
    
    /**
     * The project argument is accepted but never stored. The used-variable list is kept as passed,
     * and toArray() requires it to be non-null.
     */
    public DiagInfo(String diagName, String diagComment, String diagMessageText,
                    int diagPriority, int diagScopeNumber, int diagConditionType,
                    String diagValOperator, String diagConditionValue, 
                    String diagConditionRangeLowOperator, String diagConditionRangeLow,
                    String diagConditionHighOperator, String diagConditionRangeHigh,
                    String diagConditionHysteresisHigh, String diagConditionHysteresisLow,
                    int conditionHysteresisSet, String diagPOUName,
                    List<String> diagUsedVariables, int diagSupressionTime,
                    IPasProject pasProject){
      this._diagName                        = diagName;
      this._diagComment                     = diagComment;
      this._diagMessageText                 = diagMessageText;
      this._diagPriority                    = diagPriority;
      this._diagScopeNumber                 = diagScopeNumber;
      this._diagConditionType               = diagConditionType;
      this._diagValOperator                 = diagValOperator;
      this._diagConditionValue              = diagConditionValue;
      this._diagConditionRangeLowOperator   = diagConditionRangeLowOperator;
      this._diagConditionRangeLow           = diagConditionRangeLow;
      this._diagConditionHighOperator       = diagConditionHighOperator;
      this._diagConditionRangeHigh          = diagConditionRangeHigh;
      this._diagConditionHysteresisHigh     = diagConditionHysteresisHigh;
      this._diagConditionHysteresisLow      = diagConditionHysteresisLow;
      this._conditionHysteresisSet          = conditionHysteresisSet;
      this._diagPOUName                     = diagPOUName;
      this._diagUsedVariables               = diagUsedVariables;
      this._diagSupressionTime              = diagSupressionTime;
    }
    
    /**
     * Builds a diag from one parsed row of exactly the layout written by toArray(); at least 18
     * fields are required or ArrayIndexOutOfBoundsException is thrown.
     */
    public DiagInfo(String[] contents){
      this._diagName                        = contents[0];
      this._diagComment                     = contents[1];
      this._diagMessageText                 = contents[2];
      // Fields 3, 4, 5, 14 and 17 must be decimal integers; an empty or non-numeric field throws
      // NumberFormatException.
      this._diagPriority                    = (new Integer(contents[3])).intValue();
      this._diagScopeNumber                 = (new Integer(contents[4])).intValue();
      this._diagConditionType               = (new Integer(contents[5])).intValue();
      this._diagValOperator                 = contents[6];
      this._diagConditionValue              = contents[7];
      this._diagConditionRangeLowOperator   = contents[8];
      this._diagConditionRangeLow           = contents[9];
      this._diagConditionHighOperator       = contents[10];
      this._diagConditionRangeHigh          = contents[11];
      this._diagConditionHysteresisHigh     = contents[12];
      this._diagConditionHysteresisLow      = contents[13];
      this._conditionHysteresisSet          = (new Integer(contents[14])).intValue();
      this._diagPOUName                     = contents[15];
      // Only one used variable fits in the row, so this always yields a list of size one; that
      // list is immutable, so adding to it later throws.
      this._diagUsedVariables               = Collections.singletonList(contents[16]);
      this._diagSupressionTime              = (new Integer(contents[17])).intValue();
    }
    /**
     * Gets the diag name
     * 
     * @return diag name
     */
    public String getDiagName(){
      return this._diagName;
    }
    /**
     * Gets the diag comment
     * 
     * @return diag comment
     */
    public String getDiagComment(){
      return this._diagComment;
    }
    /**
     * Gets the diag message text
     * 
     * @return diag message text
     */
    public String getDiagMessageText(){
      return this._diagMessageText;
    }
    /**
     * Gets the diag priority
     * 
     * @return diag priority
     */
    public int getDiagPriority(){
      return this._diagPriority;
    }
    /**
     * Gets the diag scope number
     * 
     * @return diag scope number
     */
    public int getDiagScopeNumber(){
      return this._diagScopeNumber;
    }
    /**
     * Gets the diag condition type
     * 
     * @return diag condition type
     */
    public int getDiagConditionType(){
      return this._diagConditionType;
    }
    /**
     * Gets the diag val operator
     * 
     * @return diag val operator
     */
    public String getDiagValOperator(){
      return this._diagValOperator;
    }
    /**
     * Gets the diag condition value
     * 
     * @return diag condition value
     */
    public String getDiagConditionValue(){
      return this._diagConditionValue;
    }
    /**
     * Gets the diag condition range low operator
     * 
     * @return diag condition range low operator
     */
    public String getDiagConditionRangeLowOperator(){
      return this._diagConditionRangeLowOperator;
    }
    /**
     * Gets the diag condition range low
     * 
     * @return diag condition range low
     */
    public String getDiagConditionRangeLow(){
      return this._diagConditionRangeLow;
    }
    /**
     * Gets the diag condition high operator
     * 
     * @return diag condition high operator
     */
    public String getDiagConditionHighOperator(){
      return this._diagConditionHighOperator;
    }
    /**
     * Gets the diag condition range high
     * 
     * @return diag condition range high
     */
    public String getDiagConditionRangeHigh(){
      return this._diagConditionRangeHigh;
    }
    /**
     * Gets the diag condition hysteresis high
     * 
     * @return diag condition hysteresis high
     */
    public String getDiagConditionHysteresisHigh(){
      return this._diagConditionHysteresisHigh;
    }
    /**
     * Gets the diag condition hysteresis low
     * 
     * @return diag condition hysteresis low
     */
    public String getDiagConditionHysteresisLow(){
      return this._diagConditionHysteresisLow;
    }
    /**
     * Gets the condition hysteresis set
     * 
     * @return diag condition hysteresis set
     */
    public int getConditionHysteresisSet(){
      return this._conditionHysteresisSet;
    }
    /**
     * Gets the diag POU name
     * 
     * @return diag POU name
     */
    public String getDiagPOUName(){
      return this._diagPOUName;
    }
    /**
     * Gets the diag used varaibles
     * 
     * @return diag used variables
     */
    public List<String> getDiagUsedVariables(){
      return this._diagUsedVariables;
    }
    /**
     * Gets the diag supression time
     * 
     * @return diag supression time
     */
    public int getDiagSupressionTime(){
      return this._diagSupressionTime;
    }
    
    /**
     * Row layout must stay aligned with the String[] constructor, index for index, because the two
     * are meant to round-trip.
     */
    public String[] toArray(){
      String[] arr = new String[18];
      arr[0]  = this._diagName;
      arr[1]  = this._diagComment;
      arr[2]  = this._diagMessageText;
      // Integers are written in decimal so the constructor can parse them back; a priority of 3
      // becomes "3".
      arr[3]  = (new Integer(this._diagPriority)).toString();
      arr[4]  = (new Integer(this._diagScopeNumber)).toString();
      arr[5]  = (new Integer(this._diagConditionType)).toString();
      arr[6]  = this._diagValOperator;
      arr[7]  = this._diagConditionValue;
      arr[8]  = this._diagConditionRangeLowOperator;
      arr[9]  = this._diagConditionRangeLow;
      arr[10] = this._diagConditionHighOperator;
      arr[11] = this._diagConditionRangeHigh;
      arr[12] = this._diagConditionHysteresisHigh;
      arr[13] = this._diagConditionHysteresisLow;
      arr[14] = (new Integer(this._conditionHysteresisSet)).toString();
      arr[15] = this._diagPOUName;
      
      // Only the first used variable is written; the others are dropped. An empty list gives an
      // empty field 16, which reads back as a one-element list holding "".
      if(this._diagUsedVariables.size() > 0){
      arr[16] = this._diagUsedVariables.get(0);
      }else{
        arr[16] = "";
      }
      
      arr[17] = (new Integer(this._diagSupressionTime)).toString();
      
      return arr;
    }
    
  }
}
