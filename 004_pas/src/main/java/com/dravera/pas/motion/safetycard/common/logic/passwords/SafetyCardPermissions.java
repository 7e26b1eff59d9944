/*
 * Each constant pairs a minimum password level with a required online state, and hasPermission
 * allows an action only when the card's information meets both. Levels are compared by a fixed
 * numeric rank, so a higher level includes every lower one. The online check goes through the
 * nested PermissionsOnlineStatus to SafetyCardConfigUtil. A separate static helper detects an
 * online READONLY card that has no passwords set.
 */
package com.dravera.pas.motion.safetycard.common.logic.passwords;

import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SecurityData;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public enum SafetyCardPermissions
{
    Download(PasswordLevel.MAINTENANCE, PermissionsOnlineStatus.Online),

    Upload(PasswordLevel.NONE, PermissionsOnlineStatus.Online),

    ErrorStack(PasswordLevel.NONE, PermissionsOnlineStatus.Online),

    FullAccess(PasswordLevel.FULL, PermissionsOnlineStatus.Offline),

    MaintenanceAccess(PasswordLevel.MAINTENANCE, PermissionsOnlineStatus.Offline),

    ReadOnlyAccess(PasswordLevel.READONLY, PermissionsOnlineStatus.Offline),

    OnlineSync(PasswordLevel.NONE, PermissionsOnlineStatus.Online),

    FullAccessOnline(PasswordLevel.FULL, PermissionsOnlineStatus.Online),

    Open(PasswordLevel.NONE, PermissionsOnlineStatus.Any);

    /**
     * Ranks NONE < READONLY < MAINTENANCE < FULL. Every level given to isPasswordAtLeastMinimum
     * must be a key here, because the looked-up Integer is unboxed.
     */
    private static final Map<PasswordLevel, Integer> PASSWORD_LEVEL_MAP = new HashMap<>();
    static
    {
        PASSWORD_LEVEL_MAP.put(PasswordLevel.NONE, 0);
        PASSWORD_LEVEL_MAP.put(PasswordLevel.READONLY, 1);
        PASSWORD_LEVEL_MAP.put(PasswordLevel.MAINTENANCE, 2);
        PASSWORD_LEVEL_MAP.put(PasswordLevel.FULL, 3);
    }

    private final PasswordLevel _minPasswordLevel;
    private final PermissionsOnlineStatus _onlineStatus;

    private SafetyCardPermissions(PasswordLevel minAccess, PermissionsOnlineStatus onlineStatus)
    {
        this._minPasswordLevel = minAccess;
        this._onlineStatus = onlineStatus;
    }

    /**
     * A null card is denied rather than dereferenced.
     */
    public boolean hasPermission(SafetyCard card)
    {
        if (card != null && hasPermission(card.getInformation()))
        {
            return true;
        }
        return false;
    }

    public boolean hasPermission(SafetyCardInformation cardInfo)
    {
        // Both checks run before they are combined, so the online lookup happens even when the
        // level already fails.
        boolean passwordOK = isPasswordAtLeastMinimum(cardInfo.getPasswordLevel());
        boolean onlineStatusOK = PermissionsOnlineStatus.hasExpectedOnlineStatus(cardInfo,
                _onlineStatus);
        if (passwordOK && onlineStatusOK)
        {
            return true;
        }
        return false;
    }

    public boolean isPasswordAtLeastMinimum(PasswordLevel level)
    {
        // Example: MaintenanceAccess has rank 2, so a card at FULL (3) passes and one at READONLY
        // (1) fails; Open (rank 0) passes for any mapped level.
        if (PASSWORD_LEVEL_MAP.get(this._minPasswordLevel) <= PASSWORD_LEVEL_MAP.get(level))
        {
            return true;
        }
        return false;
    }

    public boolean isPasswordAtLeastMinimum(SafetyCardInformation cardinfo)
    {
        if (cardinfo != null && isPasswordAtLeastMinimum(cardinfo.getPasswordLevel()))
        {
            return true;
        }
        return false;
    }

    public boolean isPasswordAtLeastMinimum(SafetyCard card)
    {
        if (card != null && isPasswordAtLeastMinimum(card.getInformation()))
        {
            return true;
        }
        return false;
    }

    /**
     * Unlike hasPermission, this has no null check, so the card and its information must be
     * present.
     */
    public boolean hasExpectedOnlineStatus(SafetyCard card)
    {
        return PermissionsOnlineStatus.hasExpectedOnlineStatus(card.getInformation(), _onlineStatus);
    }

    public PasswordLevel getMinPasswordLevel()
    {
        return this._minPasswordLevel;
    }

    public PermissionsOnlineStatus getOnlineStatus()
    {
        return this._onlineStatus;
    }

    /**
     * @param safetyCard
     *            for which we want to check the status.
     * @return true if the card is online in readOnly state but has no passwords set. Otherwise
     *         false.
     */
    public static boolean isInStoberReadOnlyOnline(SafetyCard safetyCard)
    {
        EList<SecurityData> safetyCardSecurity = safetyCard.getSafetyCardSecurity();
        // A null security list counts as no passwords set.
        boolean passwordSet = (safetyCardSecurity != null
                && SafetyCardConfigUtil.hasPasswordsSet(safetyCard));

        // True only when all three hold: the card is online, its level is READONLY, and no
        // passwords are set.
        if (PermissionsOnlineStatus.hasExpectedOnlineStatus(safetyCard.getInformation(),
                PermissionsOnlineStatus.Online)
                && (safetyCard.getInformation().getPasswordLevel() == PasswordLevel.READONLY)
                && !passwordSet)
        {
            return true;
        }
        return false;
    }

    public enum PermissionsOnlineStatus
    {
        Online, Offline, Any;

        /**
         * @return true if cardInfo does match the expected online status.
         */
        public static boolean hasExpectedOnlineStatus(SafetyCardInformation cardInfo,
                PermissionsOnlineStatus onlineStatus)
        {
            // Read before the switch, so the online state is queried even for Any.
            boolean isOnline = SafetyCardConfigUtil.isSafetyCardOnline(cardInfo);
            switch (onlineStatus)
            {
                case Online:
                    return isOnline;
                case Offline:
                    return !isOnline;
                case Any:
                    // Any accepts both states; default applies only to a constant not listed
                    // above.
                    return true;
                default:
                    return false;
            }
        }
    }
}
