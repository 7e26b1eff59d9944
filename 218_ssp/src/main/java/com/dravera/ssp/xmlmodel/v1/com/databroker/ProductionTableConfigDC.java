package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductionTableConfig_DC complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ProductionTableConfig_DC",
    propOrder = {
        "u32NumberOfRows",
        "productionTableConfigRow"
    }
)
public class ProductionTableConfigDC {

  // u32NumberOfRows is stored separately from the row list. Nothing in this class keeps the two in
  // step, so the caller must set the count to match the list size.
  @XmlElement(required = true)
  protected INT32UDC u32NumberOfRows;
  // Rows are optional and may repeat. With no annotation limiting them, zero rows unmarshal as a
  // null field, not an empty list.
  @XmlElement(name = "ProductionTableConfigRow")
  protected List<ProductionTableConfigRowDC> productionTableConfigRow;

  /**
   * Gets the value of the u32NumberOfRows property.
   *
   * @return possible object is
   * {@link INT32UDC }
   */
  public INT32UDC getU32NumberOfRows() {
    return u32NumberOfRows;
  }

  /**
   * Sets the value of the u32NumberOfRows property.
   *
   * @param value allowed object is
   *              {@link INT32UDC }
   */
  public void setU32NumberOfRows(INT32UDC value) {
    this.u32NumberOfRows = value;
  }

  /**
   * Gets the value of the productionTableConfigRow property.
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the productionTableConfigRow property.
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getProductionTableConfigRow().add(newItem);
   * </pre>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ProductionTableConfigRowDC }
   */
  public List<ProductionTableConfigRowDC> getProductionTableConfigRow() {
    // The list is created on first access, so this getter never returns null. Calling it on an
    // instance built for marshalling leaves an empty list, which writes no row elements.
    if (productionTableConfigRow == null) {
      productionTableConfigRow = new ArrayList<ProductionTableConfigRowDC>();
    }
    return this.productionTableConfigRow;
  }

}
