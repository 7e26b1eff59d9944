/*
 * Holds the state behind a dialog that creates a new SafetyCard configuration in a
 * SafetyCardProject: a name, a serial, a device type and a firmware version chosen by index, and
 * one password entry for each required level. The constructor loads the device types and each
 * type's firmware version names from the DataDefinitionFunctionController singleton, then
 * preselects the first type and its first version. Each setter validates its input, keeps the old
 * value unless the input is accepted, and returns the validation result or the index now in
 * effect. Selecting a different type resets the firmware index.
 * createNewSafetyCardWithCurrentSettings is the final call: it needs a valid type, a valid version
 * and complete passwords, then builds the card, adds it to the project and saves the project.
 */
package com.dravera.pas.motion.safetycard.common.logic.project;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.AddSafetyCardConfigModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.ISafetyCardPasswordSetEditorController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardNameValidationResultData;
import com.dravera.pas.motion.safetycard.common.model.dis.DisFactory;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardDeviceData;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Controller for the 'Create New SafetyCard configuration' dialog.
 */
public class CreateNewSafetyCardConfigController implements ISafetyCardPasswordSetEditorController
{

    /** Index that refers to an non existing selection. */
    public static final int INDEX_NOT_SELECTED = -1;
    /** The project the SafetyCard shall be created for. */
    private final SafetyCardProject _safetyCardProject;
    /** All SafetyCards that are supported. */
    private List<SafetyCardDeviceData> _allSafetyCardDeviceTypes;
    /** Possible firmware versions for each SafetyCard type. */
    private Map<SafetyCardDeviceData, List<String>> _firmwareVersionMap;
    /** The name of the SafetyCard that shall be created. */
    private String _safetyCardName;
    /** The serial number of the SafetyCard that shall be created. */
    private String _safetyCardSerial = ""; //$NON-NLS-1$
    /** Index of the SafetyCard type that is selected. */
    private int _selectedSafetyCardTypeIndex = INDEX_NOT_SELECTED;
    /** Index of the firmware version that is selected. */
    private int _selectedFirmwareVersionIndex = INDEX_NOT_SELECTED;
    /** The passwords of the SafetyCard shall be created. */
    private List<SecurityData> _passwords;
    /** The required password levels for the SafetyCard. */
    private List<PasswordLevel> _requiredPasswordLevels;

    /**
     * The project is kept for name validation and as the target of the finished card; all other
     * state is built by init before the constructor returns.
     */
    public CreateNewSafetyCardConfigController(SafetyCardProject safetyCardProject)
    {
        _safetyCardProject = safetyCardProject;

        init();
    }

    private void init()
    {
        // The default name is the localized Safety_Card message with every space removed, so a
        // message "A B" gives "AB". This default is set directly and does not go through
        // setSafetyCardName's validation.
        this._safetyCardName = Messages.Safety_Card.replaceAll(" ", ""); //$NON-NLS-1$
        this._requiredPasswordLevels = new ArrayList<PasswordLevel>();
        this._requiredPasswordLevels.add(PasswordLevel.FULL);
        this._requiredPasswordLevels.add(PasswordLevel.MAINTENANCE);

        this._passwords = new ArrayList<SecurityData>();
        // Creates exactly one SecurityData per required level, FULL first and then MAINTENANCE,
        // each with an empty password. isPasswordDefinitionComplete stays false until both have
        // been set through setPassword.
        for (PasswordLevel passwordLevel : getRequiredPasswordLevels()) {
            SecurityData sd = DisFactory.eINSTANCE.createSecurityData();
            sd.setPasswordLevel(passwordLevel);
            sd.setPassword(""); //$NON-NLS-1$
            _passwords.add(sd);
        }

        // The type list must exist before the firmware map is built, and the map must exist before
        // a type is selected, because selecting a type reads the map to reset the firmware index.
        loadSafetyCardTypes();

        // Replaces a null type list with an empty one, so later size() and isEmpty() calls work
        // even when no types are defined.
        if (_allSafetyCardDeviceTypes == null) {
            _allSafetyCardDeviceTypes = new ArrayList<SafetyCardDeviceData>();
        }

        loadSafetyCardFirmwareVersions();
        // With at least one type, index 0 differs from INDEX_NOT_SELECTED, so type 0 is selected
        // and the firmware index becomes 0, or -1 if that type has no versions. With no types,
        // both indexes stay -1.
        setSelectedSafetyCardTypeIndex(0);
    }

    public List<PasswordLevel> getRequiredPasswordLevels()
    {
        return Collections.unmodifiableList(this._requiredPasswordLevels);
    }

    /**
     * Loads the user friendly names of the supported firmware versions for each SafetyCard type.
     */
    private void loadSafetyCardFirmwareVersions()
    {
        _firmwareVersionMap = new HashMap<SafetyCardDeviceData, List<String>>();

        for (SafetyCardDeviceData scdd : _allSafetyCardDeviceTypes) {
            List<String> firmwareVersions = new ArrayList<String>();
            // The order number must parse as an int; otherwise NumberFormatException propagates
            // out of init and so out of the constructor.
            for (String version : DataDefinitionFunctionController.getInstance().getSupportedFirmwareVersions(
                            Integer.parseInt(scdd.getOrderNumber()))) {
                firmwareVersions.add(DataDefinitionFunctionController.getInstance()
                                .getUserFriendlyFirmwareVersionName(version));
            }

            // Keys are the same objects held in _allSafetyCardDeviceTypes, and later lookups
            // always pass elements of that list. The lists hold display names, not the raw version
            // strings.
            _firmwareVersionMap.put(scdd, firmwareVersions);
        }

    }

    private void loadSafetyCardTypes()
    {
        _allSafetyCardDeviceTypes = DataDefinitionFunctionController.getInstance().getAllSafetyCardDeviceTypes();
    }

    /**
     * @return The name of the SafetyCard that shall be created.
     */
    public String getSafetyCardName()
    {
        return _safetyCardName;
    }

    /**
     * Sets the safety card name.
     * 
     * @param name
     *            String name: the SafetyCard name
     * @return NameValidationResult :the validation result of the value. If the result is {@link SafetyCardNameValidationResultData.NameValidationResult}.OK, the name could be set. Otherwise the name remains unchanged.
     */
    public SafetyCardNameValidationResultData setSafetyCardName(String name)
    {
        // Validation runs against this controller's project. On any result other than OK the
        // previous name is kept, and the caller gets the full result either way.
        SafetyCardNameValidationResultData result = SafetyCardConfigUtil.validateSafetyCardName(name, _safetyCardProject);
        if (result.getNameValidationResult() == SafetyCardNameValidationResultData.NameValidationResult.OK) {
            _safetyCardName = name;
        }
        return result;
    }

    /**
     * Gets the list of all SafetyCard device types that shall be shown in the dialog.
     * 
     * @return The list with all SafetyCard device types. The list is expected to contain at least one element.
     */
    public List<SafetyCardDeviceData> getSafetyCardDeviceTypes()
    {
        return _allSafetyCardDeviceTypes;
    }

    /**
     * @return The serial number of the SafetyCard that shall be created.
     */
    public String getSafetyCardSerial()
    {
        return _safetyCardSerial;
    }

    /**
     * Sets the SafetyCard serial.
     * 
     * @param serial
     *            String serial: the SafetyCard serial
     * @return SafetyCardSerialValidationResult: the validation result of the value.
     * 
     *         If the result is {@link SafetyCardConfigUtil.SafetyCardSerialValidationResult}.NONE, the value is accepted and set to <code> _safetyCardSerial</code>. If the result is {@link SafetyCardConfigUtil.SafetyCardSerialValidationResult}.OK, the value is accepted and set to
     *         <code> _safetyCardSerial</code>. In all other cases, the value remains unchanged.
     */
    public SafetyCardConfigUtil.SafetyCardSerialValidationResult setSafetyCardSerial(String serial, SafetyCardProject safetyCardProject)
    {
        // Validation uses the project passed in, not the controller's own. Both NONE and OK store
        // the serial; any other result keeps the previous serial, which starts as an empty string.
        SafetyCardConfigUtil.SafetyCardSerialValidationResult result = SafetyCardConfigUtil.validateSafetyCardSerial(serial, safetyCardProject);
        if (result == SafetyCardConfigUtil.SafetyCardSerialValidationResult.NONE || result == SafetyCardConfigUtil.SafetyCardSerialValidationResult.OK) {
            _safetyCardSerial = serial;
        }

        return result;
    }

    /**
     * @return The index of the SafetyCard type that is selected.
     */
    public int getSelectedSafetyCardTypeIndex()
    {
        return _selectedSafetyCardTypeIndex;
    }

    /**
     * Sets the selected SafetyCard type by index. If a different SafetyCard type is selected, the selection of the firmware version is reset.
     * 
     * @param index
     *            The index of the SafetyCard type that shall be selected.
     * @return The index of the SafetyCard type that is selected.
     */
    public int setSelectedSafetyCardTypeIndex(int index)
    {
        // Out-of-range indexes and re-selecting the current type change nothing. With three types
        // and type 0 selected, set(2) selects type 2 and resets the firmware index; calling set(2)
        // again keeps the firmware choice; set(5) returns 2 unchanged.
        SafetyCardDeviceData safetyCardType = findSelectedSafetyCardType(index);
        if (safetyCardType != null && index != _selectedSafetyCardTypeIndex) {
            // a different SafetyCard type resets the firmware version selection
            _selectedSafetyCardTypeIndex = index;
            resetSelectedFirmwareVersionIndex();

        }
        return _selectedSafetyCardTypeIndex;
    }

    private SafetyCardDeviceData findSelectedSafetyCardType(int index)
    {
        SafetyCardDeviceData result = null;
        // Returns null for -1 or any index at or past the end of the list, so callers can treat
        // null as "no valid type".
        if (index > -1 && index < _allSafetyCardDeviceTypes.size()) {
            result = _allSafetyCardDeviceTypes.get(index);
        }
        return result;

    }

    private void resetSelectedFirmwareVersionIndex()
    {
        // Uses the newly selected type's list: the first version if there is one, otherwise
        // INDEX_NOT_SELECTED.
        if (getFirmwareVersionsForSelectedSafetyCardType().size() > 0) {
            _selectedFirmwareVersionIndex = 0;
        } else {
            _selectedFirmwareVersionIndex = INDEX_NOT_SELECTED;
        }
    }

    /**
     * Gets the firmware versions that are available for the selected SafetyCard device. This depends on the chosen SafetyCard type.
     * 
     * @return The list with the available firmware versions for the selected SafetyCard device. If there is no SafetyCard device selected, the list is empty.
     */
    public List<String> getFirmwareVersionsForSelectedSafetyCardType()
    {
        List<String> result = null;
        // The empty check comes before get(), so an empty type list yields an empty result.
        // Otherwise the current type index is used directly, so it must already be in range.
        if (!_allSafetyCardDeviceTypes.isEmpty()) {

            SafetyCardDeviceData selectedType = _allSafetyCardDeviceTypes.get(_selectedSafetyCardTypeIndex);
            if (selectedType != null) {
                List<String> firmwareList = _firmwareVersionMap.get(selectedType);
                if (firmwareList != null) {
                    // Returns the list stored in the firmware map itself, not a copy, so changes
                    // made by a caller reach the controller's map.
                    result = firmwareList;
                }
            }
        }
        // If there is no type or no map entry, a fresh empty list is returned, never null.
        if (result == null) {
            result = new ArrayList<String>();
        }
        return result;

    }

    /**
     * @return The index of the firmware version that is selected.
     */
    public int getSelectedFirmwareVersionIndex()
    {
        return _selectedFirmwareVersionIndex;
    }

    /**
     * Sets the selected firmware version by index.
     * 
     * @param index
     *            The index of the firmware version that shall be selected.
     * @return The index of the firmware version that is selected.
     */
    public int setSelectedFirmwareVersionIndex(int index)
    {
        // Looks the version up in the currently selected type's list. An index outside that list
        // leaves the previous selection and returns it.
        String firmwareVersion = findFirmwareVersion(_selectedSafetyCardTypeIndex, index);

        if (firmwareVersion != null) {
            _selectedFirmwareVersionIndex = index;
        }
        return _selectedFirmwareVersionIndex;
    }

    private String findFirmwareVersion(int selectedSafetyCardTypeIndex, int index)
    {
        String result = null;
        // No lookup happens unless the current type index is in range, so the get below cannot go
        // past the end of the list.
        if (isSafetyCardTypeSelected()) {

            SafetyCardDeviceData selectedType = _allSafetyCardDeviceTypes.get(_selectedSafetyCardTypeIndex);
            if (selectedType != null) {
                List<String> firmwareList = _firmwareVersionMap.get(selectedType);
                // Returns the version name only for 0 <= index < size; -1 and out-of-range values
                // give null, which every caller reads as "not selected".
                if (firmwareList != null && index > -1 && index < firmwareList.size()) {
                    result = firmwareList.get(index);
                }
            }
        }
        return result;
    }

    /**
     * Checks whether a SafetyCard type is selected.
     * 
     * @return <code>true</code> if the selected SafetyCard type index is valid, <code>false</code> otherwise.
     */

    public boolean isSafetyCardTypeSelected()
    {
        boolean result = false;
        // True exactly when 0 <= index < number of types; with an empty type list this is always
        // false.
        if (_selectedSafetyCardTypeIndex > -1 && _selectedSafetyCardTypeIndex < _allSafetyCardDeviceTypes.size()) {
            result = true;
        }
        return result;
    }

    /**
     * Checks whether a firmware version is currently selected.
     * 
     * @return <code>true</code> if there is a firmware version selected, <code>false</code> otherwise.
     */
    public boolean isFirmwareVersionSelected()
    {
        // True only if the stored firmware index still resolves to a name for the current type,
        // not just when it differs from -1.
        String selectedFirmware = findFirmwareVersion(_selectedSafetyCardTypeIndex, _selectedFirmwareVersionIndex);
        if (selectedFirmware != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getEncryptedPassword(PasswordLevel passwordLevel)
    {
        // The value returned is the stored one, which is the hashed form written by setPassword,
        // not the plain text. A missing level or a null password both give an empty string.
        String result = null;
        SecurityData sd = findSecurityData(passwordLevel);
        if (sd != null) {
            result = sd.getPassword();
        }
        if (result == null) {
            result = ""; //$NON-NLS-1$
        }

        return result;
    }

    @Override
    public SafetyCardPasswordValidationResult setPassword(PasswordLevel passwordLevel, String password, String confirmation,
                    String otherLevelPassword)
    {
        // The password is checked together with its confirmation and with the other level's
        // password. Only an OK result leads to storing anything.
        SafetyCardPasswordValidationResult result = SafetyCardConfigUtil.validateSafetyCardPassword(password, confirmation,
                        otherLevelPassword);
        if (result == SafetyCardPasswordValidationResult.OK) {
            SecurityData sd = findSecurityData(passwordLevel);
            if (sd != null) {
                // Only the output of SafetyCardPasswordUtils.sha1AndBase64Encode is kept; the
                // plain password is never stored in the controller.
                String hashedPassword = SafetyCardPasswordUtils.sha1AndBase64Encode(password);
                sd.setPassword(hashedPassword);
            } else {
                // A level that init did not create has no entry, so an otherwise valid password
                // for it is reported as INVALID and nothing is stored.
                result = SafetyCardPasswordValidationResult.INVALID;
            }
        }

        return result;
    }

    private SecurityData findSecurityData(PasswordLevel passwordLevel)
    {
        SecurityData result = null;
        for (SecurityData sd : _passwords) {
            // Takes the first entry whose level equals the argument; each entry's level must be
            // non-null, which holds for all entries built in init.
            if (sd.getPasswordLevel().equals(passwordLevel)) {
                result = sd;
                break;
            }
        }
        return result;
    }

    public boolean isPasswordDefinitionComplete()
    {
        // Starts as true and stops at the first null or empty password, so both init entries must
        // hold a value for the result to be true.
        boolean result = true;
        for (SecurityData sd : _passwords) {
            String password = sd.getPassword();
            if (password == null || password.isEmpty()) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Gets the data of the selected SafetyCard device.
     * 
     * @return The selected SafetyCard device.
     */
    public SafetyCardDeviceData getSelectedSafetyCardDeviceData()
    {
        // Returns null when the current type index is out of range, for example when no types are
        // defined.
        return findSelectedSafetyCardType(_selectedSafetyCardTypeIndex);
    }

    /**
     * Gets the firmware version string of the selected SafetyCard device.
     * 
     * @return The selected firmware version.
     */
    public String getSelectedSafetyCardFirmwareVersion()
    {
        // Resolves the display name for the current type and firmware indexes, and gives an empty
        // string instead of null when nothing valid is selected.
        String result = findFirmwareVersion(_selectedSafetyCardTypeIndex, _selectedFirmwareVersionIndex);
        if (result == null) {
            result = ""; //$NON-NLS-1$
        }
        return result;
    }

    @Override
    public List<SecurityData> getPasswords()
    {
        // Returns the live list, unlike getRequiredPasswordLevels, so changes made through it
        // alter what the created card receives.
        return this._passwords;
    }

    /**
     * Creates a new SafetyCard with the current settings.
     * 
     * @throws NewSafetyCardConfigCreationException
     *             if settings are incomplete or invalid
     * @return The created SafetyCard.
     */
    public SafetyCard createNewSafetyCardWithCurrentSettings(String _deviceID) throws ExecutionException,
                    NewSafetyCardConfigCreationException
    {

        SafetyCard safetyCard = null;

        // All three checks must pass. If any fails, no card is built and the exception carries the
        // localized incomplete-or-invalid message.
        if (isSafetyCardTypeSelected() && isFirmwareVersionSelected() && isPasswordDefinitionComplete()) {

            SafetyCardDeviceData scdd = getSelectedSafetyCardDeviceData();
            String orderNumber = scdd.getOrderNumber();
            // TODO: Is it always what we want that the initial password shall be the FULL password level? What if only a MAINTENANCE password is available?
            PasswordLevel pwl = PasswordLevel.FULL;

            // check if order number is supported
            if (isSafetyCardSupported(orderNumber)) {

                // The card is built from the stored serial, name, selected firmware name and
                // hashed passwords, with FULL as the initial level and the caller's device id.
                safetyCard = SafetyCardConfigUtil.createNewSafetyCardInstance(orderNumber, _safetyCardSerial, _safetyCardName,
                                getSelectedSafetyCardFirmwareVersion(), getPasswords(), pwl, _deviceID, 1);

                try {
                    // The order matters: the card is added to the project's configuration list
                    // without undo support, then the project is saved. An ExecutionException from
                    // either step is logged and rethrown as NewSafetyCardConfigCreationException
                    // with its localized message.
                    AddSafetyCardConfigModifier modifier = new AddSafetyCardConfigModifier(_safetyCardProject
                                    .getSafetyCardProjectDataContainer().getSafetyCardConfigurations(), safetyCard);
                    EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
                    _safetyCardProject.saveProject();
                    cacheSecurityData(safetyCard);
                    return safetyCard;
                } catch (ExecutionException ex) {
                    MotionLogger.logError(ex);
                    throw new NewSafetyCardConfigCreationException(ex.getLocalizedMessage());
                }

            } else {
                // Reached when the selected order number is not found among the device types the
                // controller reports now.
                throw new NewSafetyCardConfigCreationException(
                                new StringBuilder("PASmotion does not support SafetyCards with Order number: ").append(orderNumber).toString());

            }
        } else {
            throw new NewSafetyCardConfigCreationException(
                            Messages.CreateNewSafetyCardConfigController_Settings_IncompleteOrInvalid_ExceptionMessage);
        }
    }

    /**
     * Method in order to check if Order number is supported by PASmotion. This check is based on the entries returned from {@link DataDefinitionFunctionController type resolver}.
     * 
     * @param orderNumber
     *            the Order number
     * @return true if Order number is globally defined
     */

    private boolean isSafetyCardSupported(String orderNumber)
    {
        boolean isSupopported = false;
        // Queries the DataDefinitionFunctionController again instead of using the list cached at
        // construction, so the check follows the current type definitions.
        List<SafetyCardDeviceData> safetyCardData = DataDefinitionFunctionController.getInstance().getAllSafetyCardDeviceTypes();
        for (SafetyCardDeviceData safetyCardDeviceData : safetyCardData) {
            if (safetyCardDeviceData.getOrderNumber().equals(orderNumber)) {
                isSupopported = true;
                break;
            }
        }
        return isSupopported;
    }

    private void cacheSecurityData(SafetyCard safetyCard) throws ExecutionException
    {
        List<SecurityData> tempList = new ArrayList<SecurityData>();
        for (SecurityData sd : safetyCard.getSafetyCardSecurity()) {
            tempList.add((SecurityData) EcoreUtil.copy(sd));
        }

    }

    public SafetyCardProject getSafetyCardProject()
    {
        return _safetyCardProject;
    }

}
