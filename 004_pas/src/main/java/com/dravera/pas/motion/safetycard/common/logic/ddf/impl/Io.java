/*
 * Holds one restriction node's settings, read from its XML attributes. The name and both
 * connection bounds are required, while internalConnected, ioMappingType and downloadWhenInactive
 * fall back to false, 0 and false when their attribute is absent. All fields are final and
 * package-visible, set once here.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/*
 * Io class for the restrictions, which store for example how many connections a function can have to other funcions
 */
class Io
{
   final String name;
   final int min_connections;
   final int max_connections;
   final boolean _internalConnected;
   final int _ioMappingType;
   final Map<String, String> dependences;
   final boolean _downloadWhenInactive;

   Io(NamedNodeMap attributes, Map<String, String> dependences)
   {
      // getNamedItem returns null for a missing attribute, so an absent min_connections or
      // max_connections throws NullPointerException, and non-numeric text throws
      // NumberFormatException from parseInt.
      String minConnectionsText = attributes.getNamedItem("min_connections").getTextContent();
      String maxConnectionsText = attributes.getNamedItem("max_connections").getTextContent();

      this.name = attributes.getNamedItem("name").getTextContent();
      this.min_connections = Integer.parseInt(minConnectionsText);
      this.max_connections = Integer.parseInt(maxConnectionsText);
      this.dependences = dependences;

      Node internalConnectedNode = attributes.getNamedItem("internalConnected");
      Node ioMappingTypeNode = attributes.getNamedItem("ioMappingType");

      _internalConnected = internalConnectedNode != null ? Boolean.parseBoolean(internalConnectedNode.getTextContent()) : false;
      // Non-numeric ioMappingType text throws NumberFormatException, whereas Boolean.parseBoolean
      // gives false for any text other than "true" in any case.
      _ioMappingType = ioMappingTypeNode != null ? Integer.parseInt(ioMappingTypeNode.getTextContent()) : 0;

      Node downloadWhenInactiveNode = attributes.getNamedItem("downloadWhenInactive");
      _downloadWhenInactive = downloadWhenInactiveNode != null ? Boolean.parseBoolean(downloadWhenInactiveNode.getTextContent()) : false;
   }
}
