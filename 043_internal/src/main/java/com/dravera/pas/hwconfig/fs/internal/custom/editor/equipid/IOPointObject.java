/*
 * Wraps one hardware-configuration model object (an input, output, communication, module or
 * device) as one flat row of text fields for an equipment-ID table editor. One of the
 * constructors, or the `get` factory, copies slot, type, terminal and the editable texts out of
 * the model object and keeps a reference to it. Each editable field has a getter that turns null
 * into an empty string, a `get…SetCommand` that builds an EMF `SetCommand` for the matching
 * feature of the wrapped object's type, and a setter that updates the cached value and then runs
 * that command on the object's editing domain command stack. `validatePasteObject` checks pasted
 * values and, when all are valid, bundles the set commands into one compound command without
 * running it. Equality follows the wrapped model object, while `getUnique` gives a separate
 * slot/type/terminal key.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.gmfgen.sheet.HwconfigSheetLabelProvider;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdPasteResultsDialog.Column;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.impl.ModuleImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigSwitch;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Simple class to hold information regarding an IOPoint (Input, Output, Module,
 * Communication)
 *
 */
@SuppressWarnings("PMD")
public class IOPointObject {

    /**
     * Slot and terminal hold "-" for objects that have no slot or terminal (devices, modules
     * without slot weight). They are fixed at construction and have no setters.
     */
    private String _slot = "";
    private String _type = "";
    private String _terminal = "";
    private String _equipId = "";
    private String _locDesc = "";
    private String _comment = "";
    private String _textFor = "";
    private String _mappingVar = "";
    /**
     * The wrapped model object. Every command builder and setter dispatches on its runtime type,
     * and equals/hashCode use it.
     */
    private PObject _pObject;
    
    /**
     * A unique key to allow this object to be used within HashMaps and HashSets
     */
    private String _unique;

    /**
     * Leaves every string field empty and both _pObject and _unique null. The other methods expect
     * _pObject to be set, so `setEngReference` must be called before using it.
     */
    public IOPointObject() {
    }
       /**
     * Static factory method to get a IOPointObject from and object - the object
     * must be a valid type.
     *
     * @param io
     * @return
     */
    public static IOPointObject get(Object io){
        // The first matching type wins, so Input, Output, Device and Communication are tested
        // before the general Module case.
        if(io instanceof Input){
            return new IOPointObject((Input)io);
        } else if(io instanceof Output){
            return new IOPointObject((Output)io);
        } else if (io instanceof Device){
            return new IOPointObject((Device)io);
        } else if (io instanceof Communication){
            return new IOPointObject((Communication)io);
        } else if (io instanceof Module){
            return new IOPointObject((Module)io);
        } else {
            // Any other object type is rejected with an unchecked exception rather than a null
            // result.
            throw new RuntimeException("check again");
        }
    }

    /**
     * Creates a new IOPointObject from an input
     *
     * @param input
     */
    public IOPointObject(Input input) {
        // The parent must be an IOModule, because the cast on the next statement fails with a
        // ClassCastException for any other host.
        PBaseObject parent = (PBaseObject) input.getParent();

        // Only intrested in IOModules
        IOModule mod = (IOModule) parent;

        // The slot number is kept as text so it can share the column with the "-" used for devices
        // and slotless modules.
        _slot = Integer.toString(mod.getSlotNumber());

        _type = mod.getMetaData().getModuleName();

        /*
         * IF the Input contains structures know by the hosting module - we need to obtain them.
         * ELSE we default to the Clamp
         */
        if (input.getStructures().isEmpty() == true) {
            // Without structures, the clamp text is used as the terminal as it stands.
            _terminal = input.getClamp();
        } else {
            String name = input.getStructures().get(0).getName();
            // Keeps the part of the first structure name before its last ':', trimmed. For
            // example, "DI3 : Bool" gives "DI3". The name must contain a ':'; otherwise
            // lastIndexOf returns -1 and subSequence throws.
            _terminal = name.subSequence(0, name.lastIndexOf(":")).toString().trim();
            // Generic structure names are replaced by a fixed "I0" label plus the clamp. For
            // example, the name "CurrentData" with clamp "X2" gives "I0 (X2)".
            if(_terminal.contains("Input") || _terminal.contains("CurrentData")){
                _terminal = String.format("%s%s (%s)", "I", 0, input.getClamp()).trim();
            }
        }
        // These values can be null when read from the model. The getters below replace null with
        // an empty string when they are first called.
        _equipId = input.getEquipmentID();
        _locDesc = input.getLocationDescription();
        _comment = input.getComment();
        _textFor = input.getDeviceName();
        _mappingVar = input.getMappingVariable();

        // The reference is stored before createUnique runs, although the key itself depends only
        // on slot, type and terminal.
        _pObject = input;
        
        // Must run after slot, type and terminal are assigned, since the key is built from them
        // and is never rebuilt later, not even by setEngReference.
        createUnique();
    }
    /**
     * Joins slot, type and terminal with ':'. For example, slot 3, type "DI8", terminal "DI3"
     * gives "3:DI8:DI3".
     */
    private void createUnique(){
        _unique = new StringBuilder(_slot).append(":").append(_type).append(":").append(_terminal).toString();
    }
    /**
     * Creates a new IOPointObject from an output
     *
     * @param pObject
     */
    public IOPointObject(Output pObject) {
        // Outputs may sit on any Module, not only an IOModule, so the cast here is wider than in
        // the Input constructor.
        PBaseObject parent = (PBaseObject) pObject.getParent();

        // Only Modules are hosts
        Module mod = (Module) parent;

        _slot = Integer.toString(mod.getSlotNumber());

        _type = mod.getMetaData().getModuleName();

        /*
         * IF the Output contains structures know by the hosting module - we need to obtain them.
         * ELSE we default to the Output name
         */
        String name;
        // Unlike inputs, an output without structures falls back to its own name instead of a
        // clamp, and both paths are trimmed at the last ':' below.
        if (pObject.getStructures().isEmpty() == true) {
            name = pObject.getName();
        } else {
            name = pObject.getStructures().get(0).getName();
        }
        // The same ':' rule applies to both sources: the output name or first structure name must
        // contain a colon, otherwise subSequence throws.
        _terminal = name.subSequence(0, name.lastIndexOf(":")).toString().trim();

        _equipId = pObject.getEquipmentID();
        _locDesc = pObject.getLocationDescription();
        _comment = pObject.getComment();
        _textFor = pObject.getDeviceName();
        _mappingVar = pObject.getMappingVariable();

        _pObject = pObject;
        
        createUnique();
    }

    /**
     * Constructs a new IOPointObject for a communication device
     *
     * @param pObject
     */
    public IOPointObject(Communication pObject) {
        // The parent is cast to Module, so a communication object hosted by anything else fails
        // here with a ClassCastException.
        PBaseObject parent = (PBaseObject) pObject.getParent();

        // Only Modules are hosts
        Module mod = (Module) parent;

        _slot = Integer.toString(mod.getSlotNumber());

        _type = mod.getMetaData().getModuleName();

        // The terminal column shows the communication's defined name instead of a clamp or
        // structure.
        _terminal = pObject.getDefinedNamePASApplication();

        // No mapping variable is read here, so _mappingVar stays empty for communication rows.
        _equipId = pObject.getEquipmentID();
        _locDesc = pObject.getLocationDescription();
        _comment = pObject.getComment();
        _textFor = pObject.getDeviceName();

        _pObject = pObject;
        
        createUnique();
    }

    /**
     * Constructs a new IOPointObject for a module
     *
     * @param pObject
     */
    public IOPointObject(Module pObject) {
        // A module whose metadata has slot weight 0 takes no slot, so "-" is shown instead of its
        // slot number.
        if(pObject.getMetaData().getSlotWeight() == 0){
            _slot = "-";
        } else {
            _slot = Integer.toString(pObject.getSlotNumber());
        }
        
        _type = pObject.getMetaData().getModuleName();

        // A module is a row of its own with no terminal.
        _terminal = "-";

        _equipId = pObject.getEquipmentID();
        _locDesc = pObject.getLocationDescription();
        _comment = pObject.getComment();
        _textFor = pObject.getDeviceName();
        _pObject = pObject;
        
        createUnique();
    }

    /**
     * Constructs an IOPointObject from a Device object which is a container for other objects
     * @param pObject
     */
    public IOPointObject(Device pObject) {
        // The type column takes the device type instead of a module name, and the Device getters
        // used below differ from the hardware-model ones.
        _slot = "-";// for slot where we may have a null slot
        _type = pObject.getDeviceType();

        _terminal = "-";

        _equipId = pObject.getEquipmentId();
        _locDesc = pObject.getLocationDesc();
        _comment = pObject.getLongComment();
        _textFor = pObject.getDeviceText();

        _pObject = pObject;
        
        createUnique();
    }

    /**
     * Returns the current comment for this object
     *
     * @return
     */
    public String getComment() {
        // The null is replaced once and the empty string is cached, so later calls return it
        // directly.
        if (_comment == null) {
            _comment = "";
        }
        return _comment;
    }

    /**
     * Returns a SetCommand to set a new comment for this object
     *
     * @param comment
     * @return
     */
    public SetCommand getCommentSetCommand(final String comment) {
        // Picks the comment feature of the concrete model class. Each case looks up the editing
        // domain for its own object and builds a command that is not yet executed.
        HwconfigSwitch<SetCommand> hwSwitch = new HwconfigSwitch<SetCommand>() {

            @Override
            public SetCommand caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return new SetCommand(ted, in, HwconfigPackage.eINSTANCE.getInput_Comment(), comment);
            }

            @Override
            public SetCommand caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return new SetCommand(ted, out, HwconfigPackage.eINSTANCE.getOutput_Comment(), comment);
            }

            @Override
            public SetCommand caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return new SetCommand(ted, mod, HwconfigPackage.eINSTANCE.getModule_Comment(), comment);
            }

            @Override
            public SetCommand caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return new SetCommand(ted, com1, HwconfigPackage.eINSTANCE.getCommunication_Comment(), comment);
            }
        };

        // Device is handled outside the switch because its comment feature, the long comment,
        // belongs to DevicePackage rather than HwconfigPackage.
        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            return new SetCommand(ted, _pObject, DevicePackage.eINSTANCE.getDevice_LongComment(), comment);
        } else {
            // For a type with no case here, the result is whatever HwconfigSwitch returns for the
            // default case.
            return (SetCommand) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * Sets a new comment for this object using a SetCommand
     *
     * @param comment
     * @return
     */
    public boolean setComment(final String comment) {
        // The cached value is set before the command runs, so it holds the new text even if
        // execution fails and false is returned.
        _comment = comment;

        // Each case resolves the domain for the object and then asks getCommentSetCommand to build
        // the command, so the feature choice lives in one place.
        HwconfigSwitch<Boolean> hwSwitch = new HwconfigSwitch<Boolean>() {

            @Override
            public Boolean caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return execute(ted, getCommentSetCommand(comment));
            }

            @Override
            public Boolean caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return execute(ted, getCommentSetCommand(comment));
            }

            @Override
            public Boolean caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return execute(ted, getCommentSetCommand(comment));
            }

            @Override
            public Boolean caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return execute(ted, getCommentSetCommand(comment));
            }
        };

        // The Device path mirrors the switch: it gets the domain, builds the long-comment command
        // and executes it.
        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            return execute(ted, getCommentSetCommand(comment));
        } else {
            return (Boolean) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * @return the current location description for this object
     */
    public String getLocDesc() {
        // The null is replaced with an empty string once and cached for later calls.
        if (_locDesc == null) {
            _locDesc = "";
        }
        return _locDesc;
    }

    /**
     * Creates a SetCommand to set a new location description for this object.
     *
     * @param locDesc
     * @return
     */
    public SetCommand getLocDescSetCommand(final String locDesc) {
        // Same dispatch as getCommentSetCommand, but it targets each class's location-description
        // feature.
        HwconfigSwitch<SetCommand> hwSwitch = new HwconfigSwitch<SetCommand>() {

            @Override
            public SetCommand caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return new SetCommand(ted, in, HwconfigPackage.eINSTANCE.getInput_LocationDescription(), locDesc);
            }

            @Override
            public SetCommand caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return new SetCommand(ted, out, HwconfigPackage.eINSTANCE.getOutput_LocationDescription(), locDesc);
            }

            @Override
            public SetCommand caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return new SetCommand(ted, mod, HwconfigPackage.eINSTANCE.getModule_LocationDescription(), locDesc);
            }

            @Override
            public SetCommand caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return new SetCommand(ted, com1, HwconfigPackage.eINSTANCE.getCommunication_LocationDescription(), locDesc);
            }
        };

        // The device location field is a separate feature in DevicePackage, so it is chosen here
        // before the switch is used.
        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            return new SetCommand(ted, _pObject, DevicePackage.eINSTANCE.getDevice_LocationDesc(), locDesc);
        } else {
            return (SetCommand) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * Sets the location desciption for this object using a SetCommand
     *
     * @param locDesc
     * @return
     */
    public boolean setLocDesc(final String locDesc) {
        // Updated before execution, so the wrapper shows the new value even when execute returns
        // false.
        _locDesc = locDesc;

        HwconfigSwitch<Boolean> hwSwitch = new HwconfigSwitch<Boolean>() {

            @Override
            public Boolean caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return execute(ted, getLocDescSetCommand(locDesc));
            }

            @Override
            public Boolean caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return execute(ted, getLocDescSetCommand(locDesc));
            }

            @Override
            public Boolean caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return execute(ted, getLocDescSetCommand(locDesc));
            }

            @Override
            public Boolean caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return execute(ted, getLocDescSetCommand(locDesc));
            }
        };

        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            return execute(ted, getLocDescSetCommand(locDesc));
        } else {
            return (Boolean) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * @return The slot this object belongs to
     */
    public String getSlot() {
        // Fixed at construction, either a slot number as text or "-".
        return _slot;
    }

    /**
     * @return a string representation of the hosting modules type
     */
    public String getType() {
        return _type;
    }

    /**
     * @return a string representation of the objects terminal
     */
    public String getTerminal() {
        return _terminal;
    }

    /**
     * @return the objects equipment ID
     */
    public String getEquipId() {
        // The equipment ID can be null when read from the model, so it is cached as an empty
        // string on first read.
        if (_equipId == null) {
            _equipId = "";
        }
        return _equipId;
    }

    /**
     * Sets the equipment ID for this object
     *
     * @param equipId
     * @return
     */
    public boolean setEquipId(final String equipId) {
        // Updates the cache and then executes getEquipIdSetCommand on the object's command stack.
        // The result is false only if execution throws.
        _equipId = equipId;

        HwconfigSwitch<Boolean> hwSwitch = new HwconfigSwitch<Boolean>() {

            @Override
            public Boolean caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return execute(ted, getEquipIdSetCommand(equipId));
            }

            @Override
            public Boolean caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return execute(ted, getEquipIdSetCommand(equipId));
            }

            @Override
            public Boolean caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return execute(ted, getEquipIdSetCommand(equipId));
            }

            @Override
            public Boolean caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return execute(ted, getEquipIdSetCommand(equipId));
            }
        };

        // Devices take this branch because the switch has no Device case.
        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            return execute(ted, getEquipIdSetCommand(equipId));
        } else {
            return (Boolean) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * Creates a SetCommand to set a new equipment ID for this object
     *
     * @param equipId
     * @return
     */
    public SetCommand getEquipIdSetCommand(final String equipId) {
        // Maps each model class to its equipment-ID feature. Device uses DevicePackage's
        // EquipmentId feature below.
        HwconfigSwitch<SetCommand> hwSwitch = new HwconfigSwitch<SetCommand>() {

            @Override
            public SetCommand caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return new SetCommand(ted, in, HwconfigPackage.eINSTANCE.getInput_EquipmentID(), equipId);
            }

            @Override
            public SetCommand caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return new SetCommand(ted, out, HwconfigPackage.eINSTANCE.getOutput_EquipmentID(), equipId);
            }

            @Override
            public SetCommand caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return new SetCommand(ted, mod, HwconfigPackage.eINSTANCE.getModule_EquipmentID(), equipId);
            }

            @Override
            public SetCommand caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return new SetCommand(ted, com1, HwconfigPackage.eINSTANCE.getCommunication_EquipmentID(), equipId);
            }
        };

        // The device feature is looked up in DevicePackage, separate from the switch cases above.
        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            return new SetCommand(ted, _pObject, DevicePackage.eINSTANCE.getDevice_EquipmentId(), equipId);
        } else {
            return (SetCommand) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * @return the current text for this object (or a label derived from it or its head module)
     */
    public String getTextFor() {
        // Some peculiar behaviour for the device level
        if ((_textFor == null || _textFor.equals("")) && _pObject instanceof Device) {
            // For a device with no text, a label is built from the head module of the hardware
            // device that contains it. That label is cached in _textFor, so this lookup happens
            // only while the field is empty.
            HeadModule headmodule = HwconfigModelUtils.getHeadModule(HwconfigModelUtils.getHardwareDeviceFromParent((Device) _pObject));
            _textFor = new HwconfigSheetLabelProvider().getText(headmodule);
        }
        // Non-empty text and any non-ModuleImpl object keep their value, with null turned into an
        // empty string. An empty or null text on a ModuleImpl falls through to the label provider.
        if ((_textFor != null && !_textFor.equals("")) || !(_pObject instanceof ModuleImpl)) {
            if (_textFor == null) {
                _textFor = "";
            }
        } else {
            // The label provider result is cached, so the next call sees non-empty text and does
            // not compute it again.
            _textFor = new HwconfigSheetLabelProvider().getText(_pObject);
        }

        return _textFor;
    }

    /**
     * Sets the text for for this object
     *
     * @param textFor
     * @return
     */
    public boolean setTextFor(final String textFor) {
        // Same flow as the other setters: the cache is updated, then getTextForSetCommand is
        // executed on the object's domain.
        _textFor = textFor;

        HwconfigSwitch<Boolean> hwSwitch = new HwconfigSwitch<Boolean>() {

            @Override
            public Boolean caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return execute(ted, getTextForSetCommand(textFor));
            }

            @Override
            public Boolean caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return execute(ted, getTextForSetCommand(textFor));
            }

            @Override
            public Boolean caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return execute(ted, getTextForSetCommand(textFor));
            }

            @Override
            public Boolean caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return execute(ted, getTextForSetCommand(textFor));
            }
        };

        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            return execute(ted, getTextForSetCommand(textFor));
        } else {
            return (Boolean) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * Creates a SetCommand to set the textFor value for this object
     *
     * @param textFor
     * @return
     */
    public SetCommand getTextForSetCommand(final String textFor) {

        // The "text for" column maps to each class's DeviceName feature and, for devices, to
        // DeviceText.
        HwconfigSwitch<SetCommand> hwSwitch = new HwconfigSwitch<SetCommand>() {

            @Override
            public SetCommand caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return new SetCommand(ted, in, HwconfigPackage.eINSTANCE.getInput_DeviceName(), textFor);
            }

            @Override
            public SetCommand caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return new SetCommand(ted, out, HwconfigPackage.eINSTANCE.getOutput_DeviceName(), textFor);
            }

            @Override
            public SetCommand caseModule(Module mod) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(mod);
                return new SetCommand(ted, mod, HwconfigPackage.eINSTANCE.getModule_DeviceName(), textFor);
            }

            @Override
            public SetCommand caseCommunication(Communication com1) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(com1);
                return new SetCommand(ted, com1, HwconfigPackage.eINSTANCE.getCommunication_DeviceName(), textFor);
            }
        };

        // Devices take the DeviceText feature from DevicePackage instead of a DeviceName feature.
        if (_pObject instanceof Device) {
            TransactionalEditingDomain ted = getTransactionalEditingDomain(_pObject);
            // Return device text from Device object
            return new SetCommand(ted, _pObject, DevicePackage.eINSTANCE.getDevice_DeviceText(), textFor);
        } else {
            return (SetCommand) hwSwitch.doSwitch(_pObject);
        }
    }

    /**
     * @return the current mapping variable for tis object
     */
    public String getMappingVariable() {
        if (_mappingVar == null) {
            _mappingVar = "";
        }
        return _mappingVar;
    }

    /**
     * Sets the mapping variable for this object
     *
     * @param mappingVar
     * @return
     */
    public boolean setMappingVariable(final String mappingVar) {
        // Mapping variables only apply to digital IO points; anything else is silently accepted
        if (!isDigitalIOPoint()) {
            // Returning true lets callers treat these rows as successful while nothing is cached
            // or written.
            return true;
        }

        // This is reached only for digital IO points, which are always Input or Output objects, so
        // the two-case switch below covers them.
        _mappingVar = mappingVar;

        // Only Input and Output carry a mapping variable, so this switch has no Module or
        // Communication cases.
        HwconfigSwitch<Boolean> hwSwitch = new HwconfigSwitch<Boolean>() {

            @Override
            public Boolean caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return execute(ted, getMappingVariableSetCommand(mappingVar));
            }

            @Override
            public Boolean caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return execute(ted, getMappingVariableSetCommand(mappingVar));
            }
        };

        // The cast relies on _pObject being an Input or Output, which the isDigitalIOPoint check
        // above ensures.
        return (Boolean) hwSwitch.doSwitch(_pObject);
    }

    /**
     * Creates a SetCommand to set a new Mapping variable for this object
     *
     * @param mappingVar
     * @return
     */
    public SetCommand getMappingVariableSetCommand(final String mappingVar) {

        // This method has no isDigitalIOPoint guard, so any Input or Output gets a command. Other
        // types fall to the switch default.
        HwconfigSwitch<SetCommand> hwSwitch = new HwconfigSwitch<SetCommand>() {

            @Override
            public SetCommand caseInput(Input in) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(in);
                return new SetCommand(ted, in, HwconfigPackage.eINSTANCE.getInput_MappingVariable(), mappingVar);
            }

            @Override
            public SetCommand caseOutput(Output out) {
                TransactionalEditingDomain ted = getTransactionalEditingDomain(out);
                return new SetCommand(ted, out, HwconfigPackage.eINSTANCE.getOutput_MappingVariable(), mappingVar);
            }
        };
        // Called for every row in validatePasteObject, including module, communication and device
        // rows.
        return (SetCommand) hwSwitch.doSwitch(_pObject);
    }

    /**
     * @return the engineering object that this object represents.
     */
    public PObject getEngReference() {
        // This is the same reference used for equality and type dispatch.
        return _pObject;
    }

    /**
     * Sets the engineering object that this object represents
     */
    public void setEngReference(PObject pObject) {
        // Replaces only the reference. The cached fields and the unique key keep the values from
        // construction.
        this._pObject = pObject;
    }

    /**
     * @return true if this PO is a module
     */
    public boolean isModule() {
        // The type tests below read the reference through getEngReference, so they follow any
        // later setEngReference call.
        return (getEngReference() instanceof Module);
    }

    /**
     * @return true if this PO is an input
     */
    public boolean isInput() {
        return (getEngReference() instanceof Input);
    }

    /**
     * @return true if this PO is an output
     */
    public boolean isOutput() {
        return (getEngReference() instanceof Output);
    }

    /**
     * @return true if this PO is an IO point
     */
    public boolean isIOPoint() {
        // IOPoint covers the objects that the digital checks below cast and pass to getModule.
        return (getEngReference() instanceof IOPoint);
    }

    /**
     * @return true if this PO is a FS or ST IO point
     */
    public boolean isDigitalIOPoint() {
        // For KFEI modules only the outputs O0, O1 and O2 count as digital IO points
        if (isIOPoint()) {
            // The hosting module's metadata device ID decides which of the checks below applies.
            IOPoint clamp = (IOPoint) getEngReference();
            Module module = HwconfigModelUtils.getModule(clamp);
            int deviceId = module.getMetaData().getDeviceId();

            // For these module families every IO point counts as digital, whatever its position.
            if (HwconfigDeviceIDUtils.isFSDigitalIOModule(deviceId) || HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId) || HwconfigDeviceIDUtils.isFAUModule(deviceId)) {
                return true;
            } else if (HwconfigDeviceIDUtils.isKFEIModule(deviceId)) {
                IOModule KFEIModule = (IOModule) module;
                // indexOf finds the point's position in the KFEI module's outputs, and it returns
                // -1 for a point that is not one of them.
                if(((KFEIModule.getOutputs().indexOf(clamp) == IHwconfigConstants.KFEI_OUTPUT_INDEX.O0.getIndex()) || 
                        (KFEIModule.getOutputs().indexOf(clamp) == IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex()) || 
                            (KFEIModule.getOutputs().indexOf(clamp) == IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex()))){
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Gives the FS subset of isDigitalIOPoint: FS and FAU modules count fully, and on KFEI modules
     * only outputs O1 and O2 count.
     */
    public boolean isFSDigitalIOPoint() {
        if (isIOPoint()) {
            IOPoint clamp = (IOPoint) getEngReference();
            Module module = HwconfigModelUtils.getModule(clamp);
            int deviceId = module.getMetaData().getDeviceId();
            // FAU modules count as FS here, and they are not tested in isSTDigitalIOPoint.
            if (HwconfigDeviceIDUtils.isFSDigitalIOModule(deviceId) || HwconfigDeviceIDUtils.isFAUModule(deviceId)) {
                return true;
            } else if (HwconfigDeviceIDUtils.isKFEIModule(deviceId)) {
                IOModule KFEIModule = (IOModule) module;
                // O0 is left out here because isSTDigitalIOPoint claims it, so each KFEI digital
                // output belongs to exactly one of the FS or ST groups.
                if((KFEIModule.getOutputs().indexOf(clamp) == IHwconfigConstants.KFEI_OUTPUT_INDEX.O1.getIndex()) || 
                   (KFEIModule.getOutputs().indexOf(clamp) == IHwconfigConstants.KFEI_OUTPUT_INDEX.O2.getIndex())){
                    return true;
                }

            }
        }
        return false;
    }
    
    /**
     * Gives the ST subset of isDigitalIOPoint: all points on ST digital modules and only output O0
     * on a KFEI module.
     */
    public boolean isSTDigitalIOPoint() {
        if (isIOPoint()) {
            IOPoint clamp = (IOPoint) getEngReference();
            Module module = HwconfigModelUtils.getModule(clamp);
            int deviceId = module.getMetaData().getDeviceId();
            if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceId)) {
                return true;
            } else if (HwconfigDeviceIDUtils.isKFEIModule(deviceId)) {
                IOModule KFEIModule = (IOModule) module;
                // The same position test as above, limited to index O0.
                if((KFEIModule.getOutputs().indexOf(clamp) == IHwconfigConstants.KFEI_OUTPUT_INDEX.O0.getIndex())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each command builder and setter calls this for its own object, so the domain is resolved per
     * model object through the shared singleton.
     */
    private TransactionalEditingDomain getTransactionalEditingDomain(EObject e) {
        HwconfigWEDUtils utils = HwconfigWEDUtils.getInstance();
        return utils.getTransactionalEditingDomain(e);
    }

    /**
     * Runs the command on the domain's command stack, which records it for undo and redo. Any
     * exception is logged and reported as false instead of being thrown.
     */
    private boolean execute(TransactionalEditingDomain ted, Command c) {

        boolean result = false;

        // Success is set only after execute returns without throwing.
        try {
            ted.getCommandStack().execute(c);
            result = true;
        } catch (Exception ex) {
            // The exception is logged here and the caller sees only false.
            ExceptionLogger.logException(ex);
        }

        return result;
    }

    /**
     * Produces one tab-separated, newline-terminated row in column order slot, type, terminal,
     * equipment ID, location, text for, comment and mapping variable. For example:
     * "3\tDI8\tDI3\tP-101\t\t\t\t\n".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(_slot);
        builder.append('\t');
        builder.append(_type);
        builder.append('\t');
        builder.append(_terminal);
        builder.append('\t');
        // The getters are used for the editable columns so that null becomes an empty string, and
        // getTextFor may fill in a label here.
        builder.append(getEquipId());
        builder.append('\t');
        builder.append(getLocDesc());
        builder.append('\t');
        builder.append(getTextFor());
        builder.append('\t');
        builder.append(getComment());
        builder.append('\t');
        builder.append(getMappingVariable());
        // Each row ends with '\n', so rows joined together form a block with one line per object.
        builder.append('\n');
        return builder.toString();
    }

    /**
     * Validates a pasteObject against this IOPointObject - returns the pasteObject with its command and validation result set.
     *
     * @param pasteObject
     * @return
     */
    public EquipIdPasteObject validatePasteObject(EquipIdPasteObject pasteObject) {

        // Each validator call returns null when the value is valid and an error message when it is
        // not. All five run, so every failing column is reported.
        EquipIdColumnValidator validator = new EquipIdColumnValidator();

        String validComment = validator.isCommentValid(pasteObject.getComment(), this);
        String validEquipId = validator.isEquipIdValid(pasteObject.getEquipId(), this);
        String validLocDesc = validator.isLocationDescriptionValid(pasteObject.getLocDesc(), this);
        String validMappingVar = validator.isMappingVariableValid(pasteObject.getMappingVar(), this);
        String validTextFor = validator.isTextForValid(pasteObject.getTextFor(), this);

        // The compound command is labelled slot_type_terminal, for example "3_DI8_DI3". It is only
        // stored on the paste object here, and nothing is executed by this method.
        if (validComment == null && validEquipId == null && validLocDesc == null && validMappingVar == null && validTextFor == null) {
            // Initialize a Compound command so we can execute all set commands in one chunk
            CompoundCommand command = new CompoundCommand("" + this.getSlot() + "_" + this.getType() + "_" + this.getTerminal());

            // We always create the set command for every field in the paste object
            command.append(this.getCommentSetCommand(pasteObject.getComment()));
            // Unchanged values are also written, since the pasted row replaces all five columns
            // together.
            command.append(this.getEquipIdSetCommand(pasteObject.getEquipId()));
            command.append(this.getLocDescSetCommand(pasteObject.getLocDesc()));
            command.append(this.getMappingVariableSetCommand(pasteObject.getMappingVar()));
            command.append(this.getTextForSetCommand(pasteObject.getTextFor()));

            // Add the compound set command to the pasteObject
            pasteObject.setCommand(command);
            // Set the pasteObject validation result
            pasteObject.setValidationResult(new ValidationResult(true), new ArrayList<Column>());
        } else {
            // Columns are listed, and their messages added, in the order comment, equipment ID,
            // location, mapping variable, text for.
            ArrayList<Column> columnsInError = new ArrayList<Column>();
            StringBuilder errors = new StringBuilder();
            if (validComment != null) {
                columnsInError.add(Column.COMMENT);
                // Each message except text-for ends with CRLF, so the last message may leave a
                // trailing line break.
                errors.append(validComment + "\r\n");
            }
            if (validEquipId != null) {
                columnsInError.add(Column.EQUIP_ID);
                errors.append(validEquipId + "\r\n");
            }
            if (validLocDesc != null) {
                columnsInError.add(Column.LOCATION_DESC);
                errors.append(validLocDesc + "\r\n");
            }
            if (validMappingVar != null) {
                columnsInError.add(Column.MAPPING_VAR);
                errors.append(validMappingVar + "\r\n");
            }
            if (validTextFor != null) {
                columnsInError.add(Column.TEXT_FOR);
                // No separator is added after the text-for message because it is always last.
                errors.append(validTextFor);
            }
            String errorsString = errors.toString();
            // Removes one trailing CRLF. For example, invalid comment and equipment ID give
            // "A\r\nB\r\n", which becomes "A\r\nB".
            if(errorsString.endsWith("\r\n")){
                // Cutting at the last '\r' is the same as dropping the final "\r\n" here, because
                // the string ends with it.
                errorsString = errorsString.substring(0, errorsString.lastIndexOf("\r"));
            }
            
            // Set the pasteObject validation result
            pasteObject.setValidationResult(new ValidationResult(false, errorsString), columnsInError);
        }

        return pasteObject;
    }

    /**
     * Two wrappers are equal when their model objects are equal, even if their cached texts
     * differ. This agrees with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IOPointObject) {
            IOPointObject otherIOPoint = (IOPointObject) obj;
            // Reads _pObject without a null check, so an instance from the no-arg constructor must
            // get a reference before it is compared.
            return (_pObject.equals(otherIOPoint._pObject));
        }
        return false;
    }

    /**
     * A null reference hashes to 0. Otherwise the model object's hash is used, so equal wrappers
     * share a hash.
     */
    @Override
    public int hashCode() {
        return (_pObject == null) ? 0 : _pObject.hashCode();
    }

    /**
     * @return get a unique id for caching and/or hashmap/set keys
     */
    public String getUnique() {
        // Built once from slot, type and terminal at construction, so two different objects with
        // the same three values get the same key, unlike equals.
        return _unique;
    }
}
