package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMAbstractVariableBlankImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.emf.common.util.EList;

/**
 * This class represents a PasConnectVar interface
 */
public class PASconnectDomainObject extends IMAbstractVariableBlankImpl {

    private static final long serialVersionUID = 1L;

    /**
     * Fails with a NullPointerException if the object was built without a project.
     */
    public Project getProject() {
        return _project.getModel();
    }

    private IPasProject _project;

    /**
     * contains the variable Name
     */
    private String _name;

    /**
     * contains the parent name
     */
    private String _parentName;

    /**
     * contains the displayFormat
     */
    private String _displayFormat;

    /**
     * contains the Engineering Logical Address Name
     */
    private String _engLogicalAddress;

    /**
     * contains the Runtime logical address Name
     */
    private String _runtimeLogicalAddress;

    /**
     * contains the execution namespace
     */
    private String _execNamespace;

    /**
     * contains the complete variable name with array as shown in managing conflict dialog
     */
    private String _userPrgNamespace;

    /**
     * Field to indicate the direction of the signal. Is is true when _isOutput is false.
     */
    private boolean _isInput = false;

    /**
     * Field to indicate the direction of the signal. Is is true when _isInput is false.
     */
    private boolean _isOutput = false;

    /**
     * Field to indicate the data type of the signal.
     */
    private AIfaceDataType _dataType;

    private Link _link = null;

    private Safetytype _safetyType;

    /**
     * The data type must be set before setSafetyType, because a SAFE type marks that data type
     * object as safe. safetyType must not be null, or equals throws. The link is built from
     * execNamespace alone, so changing the exec namespace later via other fields does not update
     * it.
     */
    public PASconnectDomainObject(IPasProject project, String parentName, String variableName, String engLogicalAddress, String runtimeLogicalAddress,
            String execNamespace, String userPrgNamespace, String dataType, String userNamespace, Safetytype safetyType, boolean isInput) {
        _project = project;
        _parentName = parentName;
        _name = variableName;
        _engLogicalAddress = engLogicalAddress;
        _runtimeLogicalAddress = runtimeLogicalAddress;
        _dataType = DatatypeUtilities.getDatatypeForString(dataType);
        _execNamespace = execNamespace;
        _userPrgNamespace = userPrgNamespace;
        setSafetyType(safetyType);
        setDataDirection(isInput);
        setDisplayFormat(userNamespace);
        PASconnectLinkCreator creator = new PASconnectLinkCreator();
        _link = creator.createPASconnectLink(execNamespace);
    }

    /**
     * Only one of the two direction flags is set here; the other keeps its default false. The
     * public setters can later make both true or both false.
     */
    private void setDataDirection(boolean isInput) {
        if (isInput == true) {
            _isInput = true;
        } else {
            _isOutput = true;
        }
    }

    /**
     * Any value other than SAFE is stored as STANDARD.
     */
    private void setSafetyType(Safetytype safetyType) {
        if (safetyType.equals(Safetytype.SAFE)) {
            _safetyType = Safetytype.SAFE;
            _dataType.setSafe(true);
        } else {
            _safetyType = Safetytype.STANDARD;
        }
    }

    /**
     * getter for variableName field
     */
    public String getName() {
        return _name;
    }

    @Override
    public String getDisplayName() {
        return _name;
    }

    /**
     * getter for parent node name
     */
    public String getParentName() {
        return _parentName;
    }

    /**
     * getter for datattype
     */
    public AIfaceDataType getDatatype() {
        return _dataType;
    }

    /**
     * setter for datatype
     */
    public void setDatatype(AIfaceDataType value) {
        _dataType = value;
    }

    /**
     * getter for Isinput boolean
     */
    public boolean isInput() {
        return _isInput;
    }

    /**
     * setter for Isinput boolean
     */
    public void setInput(boolean value) {
        _isInput = value;
    }

    /**
     * getter for Isoutput boolean
     */
    public boolean isOutput() {
        return _isOutput;
    }

    /**
     * setter for Isoutput boolean
     */
    public void setOutput(boolean value) {
        _isOutput = value;
    }

    /**
     * getter for displayFormat
     */
    public String getDisplayFormat() {
        return _displayFormat;
    }

    /**
     * setter for displayFormat
     */
    public void setDisplayFormat(String displayFormat) {
        _displayFormat = displayFormat;
    }

    /**
     * getter for Engineering Logical Address
     */
    public String getEngLogicalAddress() {
        return _engLogicalAddress;
    }

    /**
     * getter for execution namespace
     */
    public String getExecNamespace() {
        return _execNamespace;
    }

    /**
     * getter for Complete variable name with array as shown in managing conflict dialog
     */
    public String getUserPrgNamespace() {
        return _userPrgNamespace;
    }

    /**
     * setter for Engineering Logical Address
     */
    public void setEngLogicalAddress(String engLogicalAddress) {
        _engLogicalAddress = engLogicalAddress;
    }

    /**
     * getter for Runtime Logical Address
     */
    public String getRuntimeLogicalAddress() {
        return _runtimeLogicalAddress;
    }

    /**
     * setter for Runtime Logical Address
     */
    public void setRuntimeLogicalAddress(String runtimeLogicalAddress) {
        _runtimeLogicalAddress = runtimeLogicalAddress;
    }

    @Override
    public int getAspectID() {
        // Fixed aspect identifier for PASconnect variables.
        return 15; // Aspect ID is 15(PASConnect)
    }

    @Override
    public Link getLink() {
        return _link;
    }

    public Safetytype getSafetytype() {
        return _safetyType;
    }

    public void setSafetytype(Safetytype safetytype) {
        _safetyType = safetytype;
    }

    /**
     * A PASconnect variable has no sub-variables, so this returns null rather than an empty list.
     */
    public EList<IMAbstractVariable> getSubVariables() {
        return null;
    }

    public String getInterfaceName() {
        return _name;
    }

    public boolean isPartOfComplexVariable() {
        return false;
    }

}
