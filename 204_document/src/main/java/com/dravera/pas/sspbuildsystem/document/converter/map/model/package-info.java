/**
 * Qualified form makes every nested element, not only the root, carry this namespace.
 */
@XmlSchema(namespace = "http://www.example.org/DocumentConverterMap", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
