/**
 * Qualifies the list's entry elements with the same namespace as the root element.
 */
@XmlSchema(namespace = "http://www.example.org/DocumentConverterMap", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
