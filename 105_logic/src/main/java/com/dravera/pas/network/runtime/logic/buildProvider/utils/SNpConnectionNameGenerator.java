package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;

/**
 * Helper class to generate unique connection name for SNP PDOs.
 *
 *
 */
public class SNpConnectionNameGenerator {

  /**
   * Connection name used for SPDOs (RxSPDO/TxSPDO).
   */
  private static final String FS_CONNECTION_NAME = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_FS_CONNECTION_NAME;

  /**
   * Connection name used for PDOs (Rx_PDO/Tx_PDO).
   */
  private static final String ST_CONNECTION_NAME = NetworkSSPIDUtilsMessages.NetworkSSPIDUtils_ST_CONNECTION_NAME;

  /**
   * Return name of an SNp connection by using the PDO direction (Tx/Rx), the connection
   * name (FS/ST) and the pdo number.
   *
   * @param currentPdo
   *          one PDO
   * @return Composite name of FS/ST and PDO number
   */
  public static String getSNpConnectionName( ReceivePDO currentPdo ) {
    // Example: an RxSPDO numbered 3 yields the FS name followed by "3". For an unknown PDO subtype
    // both parts are empty and the result is "".
    return new StringBuilder( String.valueOf( getSNpConnectionNameOnly( currentPdo )))
        .append( getSNpConnectionId( currentPdo )).toString();
  }

  /**
   * Return name of an SNp connection by using the PDO direction (Tx/Rx), the connection
   * name (FS/ST) and the pdo number.
   *
   * @param currentPdo
   *          one PDO
   * @return Composite name of FS/ST and PDO number
   */
  public static String getSNpConnectionName( TransmitPDO currentPdo ) {
    return new StringBuilder( String.valueOf( getSNpConnectionNameOnly( currentPdo )))
        .append( getSNpConnectionId( currentPdo )).toString();
  }

  /**
   * Return name of an SNp connection by using the PDO direction (Tx/Rx) and the connection name.
   *
   * @param currentPdo
   *          one PDO
   * @return SNP connection name (FS or ST), or an empty string for other PDO types
   */
  public static String getSNpConnectionNameOnly( ReceivePDO currentPdo ) {
    // RxSPDO is tested first, so FS wins if an object is both an RxSPDO and an Rx_PDO.
    if (currentPdo instanceof RxSPDO) {
      return FS_CONNECTION_NAME;
    }
    else if (currentPdo instanceof Rx_PDO) {
      return ST_CONNECTION_NAME;
    }
    // Any other ReceivePDO subtype gets an empty name, which makes getSNpConnectionName return
    // only the id part, possibly also empty.
    return ""; //$NON-NLS-1$
  }

  /**
   * Return name of an SNp connection by using the PDO direction (Tx/Rx) and the connection name.
   *
   * @param currentPdo
   *          one PDO
   * @return SNP connection name (FS or ST), or an empty string for other PDO types
   */
  public static String getSNpConnectionNameOnly( TransmitPDO currentPdo ) {
    // TxSPDO is tested first, so FS wins if an object is both a TxSPDO and a Tx_PDO.
    if (currentPdo instanceof TxSPDO) {
      return FS_CONNECTION_NAME;
    }
    else if (currentPdo instanceof Tx_PDO) {
      return ST_CONNECTION_NAME;
    }
    return ""; //$NON-NLS-1$
  }

  /**
   * Return name of an SNp connection identifier by using the PDO direction (Tx/Rx) and the
   * SPDO/PDO number.
   *
   * @param currentPdo
   *          one PDO
   * @return SNP connection id (SPDO or PDO number), or an empty string for other PDO types
   */
  public static String getSNpConnectionId( ReceivePDO currentPdo ) {
    // The order of the type checks must match getSNpConnectionNameOnly, so that the FS or ST name
    // pairs with the SPDO or PDO number of the same kind.
    if (currentPdo instanceof RxSPDO) {
      return String.valueOf(( (RxSPDO) currentPdo ).getSpdoNumber());
    }
    else if (currentPdo instanceof Rx_PDO) {
      return String.valueOf(( (Rx_PDO) currentPdo ).getPdoNumber());
    }
    return ""; //$NON-NLS-1$
  }

  /**
   * Return name of an SNp connection identifier by using the PDO direction (Tx/Rx) and the
   * SPDO/PDO number.
   *
   * @param currentPdo
   *          one PDO
   * @return SNP connection id (SPDO or PDO number), or an empty string for other PDO types
   */
  public static String getSNpConnectionId( TransmitPDO currentPdo ) {
    if (currentPdo instanceof TxSPDO) {
      return String.valueOf(( (TxSPDO) currentPdo ).getSpdoNumber());
    }
    else if (currentPdo instanceof Tx_PDO) {
      return String.valueOf(( (Tx_PDO) currentPdo ).getPdoNumber());
    }
    return ""; //$NON-NLS-1$
  }

}
