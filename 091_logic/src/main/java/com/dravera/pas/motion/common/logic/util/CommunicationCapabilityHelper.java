package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.DeviceType;

/**
 * Creates {@link CommunicationCapability} instances with certain values which are set depending on the {@link DeviceType}.
 */
public class CommunicationCapabilityHelper {

  /**
   * Returns the default {@link CommunicationCapability} which corresponds to the {@link DeviceType} of the motion component.
   *
   * @param deviceType The {@link DeviceType} of the motion component.
   * @return The default {@link CommunicationCapability}.
   */
  public static CommunicationCapability getCommunicationCapability(DeviceType deviceType) {

    CommunicationCapability capability = null;

    // A type with no case falls through and the method returns null. A null deviceType throws a
    // NullPointerException from the switch.
    switch (deviceType) {
    case PRIMO16:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    // The PMCPRIMOC and PMCPRIMOMC types are the only ones marked scannable, and they are not
    // serial capable.
    case PMCPRIMOC:
      capability = createCapability(CapabilityType.ETHERNET, CapabilityType.SCANNABLE);
      break;
    case PMCPRIMODRIVE2:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    case PMCPRIMODRIVE3:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    case PMCPROTEGOD:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    case PMCTENDODD4:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    case PMCTENDODD5:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    case UNKNOWN:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    case GENERIC_DRIVE:
      capability = createCapability(CapabilityType.SERIAL, CapabilityType.ETHERNET);
      break;
    case PMCPRIMOMC:
      capability = createCapability(CapabilityType.ETHERNET, CapabilityType.SCANNABLE);
      break;
    // This type is Ethernet only: no serial and no scan support.
    case GENERIC_STOBER_DRIVE:
      capability = createCapability(CapabilityType.ETHERNET);
      break;
    }

    return capability;
  }

  /**
   * Creates an instance of the {@link CommunicationCapability} class and sets the values given by the {@link CapabilityType}s to <code>true</code>.
   *
   * @param types The {@link CapabilityType}s which shall be set in the {@link CommunicationCapability} instance.
   * @return The created {@link CommunicationCapability} instance.
   */
  private static CommunicationCapability createCapability(CapabilityType... types) {

    // Each call builds a fresh instance, so callers can attach or change it without affecting
    // other devices. Flags not listed keep the factory default.
    CommunicationCapability capability = ConfigurationModelFactory.eINSTANCE.createCommunicationCapability();

    for (CapabilityType type : types) {
      switch (type) {
      case SERIAL:
        capability.setSerialCapable(true);
        break;
      case ETHERNET:
        capability.setEthernetCapable(true);
        break;
      case SCANNABLE:
        capability.setScanCapable(true);
        break;
      }
    }

    return capability;
  }

  /**
   * This enum defines the types of {@link CommunicationCapability}s that are used for creating the {@link CommunicationCapability} object.
   */
  private enum CapabilityType {
    /** A serial communication capable device. */
    SERIAL,
    /** An ethernet communication capable device. */
    ETHERNET,
    /** A motion component is scannable (can get communication parameters by scan). */
    SCANNABLE
  }
}
