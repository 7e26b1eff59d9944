/**
 * Puts this package's XML elements in the namespace shared with the converter map model.
 */
@XmlSchema(namespace = "http://www.example.org/DocumentConverterMap")
package com.dravera.pas.sspbuildsystem.document.build.properties.internal;

import javax.xml.bind.annotation.XmlSchema;
