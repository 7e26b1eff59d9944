/*
 * Represents an identifier as a sequence of byteArray elements, one Byte value per element. List
 * order matches element order.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceIdType", propOrder = {
    "byteArray"
})
public class InstanceIdType {

    @XmlElement(type = Byte.class)
    protected List<Byte> byteArray;

    // Created on first call and returned live; callers fill the identifier by adding bytes in
    // order.
    public List<Byte> getByteArray() {
        if (byteArray == null) {
            byteArray = new ArrayList<Byte>();
        }
        return this.byteArray;
    }

}
