/*
 * Maps device order numbers to product class numbers through a fixed table of enum constants, each
 * also carrying a firmware version range as text, a display name and an inclusive range of
 * firmware release numbers. Every static lookup scans values() in declaration order and stops at
 * the first matching constant, so table order decides which row wins when an order number appears
 * more than once. The class-number lookup and the support check test the release against the
 * numeric bounds, getAllValues ignores releases, and getVersion picks a row by order and class
 * number together. An unknown number never throws; each lookup falls back to a sentinel result.
 */
package com.dravera.ssp.xmlmodel.constants;

public enum ProductClassNumber
{
    //                       order     product   start      end        product
    //                       number    class     firmware   firmware   type       start     end
    //                                 number    version    version               release   release
    PC                       (0,  0,  "V1.3.0",  "V999.0.0", "PC",  3,  Long.MAX_VALUE),

    /**
     * Base rows have equal order and class numbers, while variant rows such as 314070 or 315070
     * below carry their own order number but point at the base class 312070, so several order
     * numbers resolve to one class. An end release of Long.MAX_VALUE leaves the range open, since
     * every long passes the <= test.
     */
    PSSu_H_PLC1_FS_SN_SD     (312070,  312070,  "V1.3.0",  "V999.0.0",   "PSSu H PLC1 FS SN SD",  3,  Long.MAX_VALUE),
    PSSu_H_PLC1_FS_DP_SN_SD  (312071,  312071,  "V1.3.0",  "V999.0.0",   "PSSu H PLC1 FS DP SN SD",  3,  Long.MAX_VALUE),
    PSSu_H_PLC1_FS_SN_SD_T   (314070,  312070,  "V1.3.0",  "V999.0.0",   "PSSu H PLC1 FS SN SD T",  3,  Long.MAX_VALUE),
    PSSu_H_PLC1_FS_SN_SD_R   (315070,  312070,  "V1.5.0",  "V999.0.0",   "PSSu H PLC1 FS SN SD R",  5,  Long.MAX_VALUE),
    PSSu_H_FS_SN_SD          (312085,  312085,  "V1.3.0",  "V999.0.0",   "PSSu H FS SN SD",   3,  Long.MAX_VALUE),
    PSSu_H_FS_SN_SD_T        (314085,  312085,  "V1.3.0",  "V999.0.0",   "PSSu H FS SN SD T",  3,  Long.MAX_VALUE),
    PSSu_H_FS_SN_SD_R        (315085,  312085,  "V1.5.0",  "V999.0.0",   "PSSu H FS SN SD R",  5,  Long.MAX_VALUE),
   
    PSSu_H_m_F_DP_ETH_SD     (312060,  312060,  "V1.5.0",  "V999.0.0",   "PSSu H m F DP ETH SD",   5,  Long.MAX_VALUE),
    PSSu_H_m_F_DP_SN_SD      (312065,  312065,  "V1.5.0",  "V999.0.0",   "PSSu H m F DP SN SD",  5,  Long.MAX_VALUE),
    PSSu_H_m_F_DPsafe_SN_SD  (312066,  312066,  "V1.7.0",  "V999.0.0",   "PSSu H m F DPsafe SN SD",  7,  Long.MAX_VALUE),

    /**
     * These rows are bounded on both sides: with order 264084 a release from 5 to 8 yields class
     * 264080, while release 4 or 9 finds no row and yields Long.MAX_VALUE.
     */
    PMI_o416_DP              (264084,  264080,  "V1.5.0",  "V1.8.0",   "PMI o416 DP-Master",  5,  8),
    PMI_o416                 (264080,  264080,  "V1.5.0",  "V1.8.0",   "PMI o416 basic",  5,  8),
    PMI_o426_DP              (264104,  264080,  "V1.5.0",  "V1.8.0",   "PMI o426 DP-Master",  5,  8),
    PMI_o426                 (264100,  264080,  "V1.5.0",  "V1.8.0",   "PMI o426 basic",  5,  8),
    PMI_o431_DP              (264184,  264080,  "V1.5.0",  "V1.8.0",   "PMI o431 DP-Master",  5,  8),
    PMI_o431                 (264180,  264080,  "V1.5.0",  "V1.8.0",   "PMI o431 basic",  5,  8),
    PMI_o438_DP              (264264,  264080,  "V1.5.0",  "V1.8.0",   "PMI o438 DP-Master",  5,  8),
    PMI_o438                 (264260,  264080,  "V1.5.0",  "V1.8.0",   "PMI o438 basic",  5,  8),
              
    PMI_v416_CAN             (263085,  264080,  "V1.5.0",  "V1.8.0",   "PMI v416 CANopen",   5,  8),
    PMI_v416_MPI             (263082,  264080,  "V1.5.0",  "V1.8.0",   "PMI v416 MPI",  5,  8),
    PMI_v416_DP              (263083,  264080,  "V1.5.0",  "V1.8.0",   "PMI v416 DP-Slave",  5,  8),
    PMI_v416                 (263080,  264080,  "V1.5.0",  "V1.8.0",   "PMI v416 basic",   5,  8),
              
    PMI_v426_CAN             (263105,  264080,  "V1.5.0",  "V1.8.0",   "PMI v426 CANopen",    5,  8),
    PMI_v426_MPI             (263102,  264080,  "V1.5.0",  "V1.8.0",   "PMI v426 MPI",   5,  8),
    PMI_v426_DP              (263103,  264080,  "V1.5.0",  "V1.8.0",   "PMI v426 DP-Slave",   5,  8),
    PMI_v426                 (263100,  264080,  "V1.5.0",  "V1.8.0",   "PMI v426 basic",    5,  8),
              
    PMI_v431_CAN             (263185,  264080,  "V1.5.0",  "V1.8.0",   "PMI v431 CANopen",   5,  8),
    PMI_v431_MPI             (263182,  264080,  "V1.5.0",  "V1.8.0",   "PMI v431 MPI",  5,  8),
    PMI_v431_DP              (263183,  264080,  "V1.5.0",  "V1.8.0",   "PMI v431 DP-Slave",  5,  8),
    PMI_v431                 (263180,  264080,  "V1.5.0",  "V1.8.0",   "PMI v431 basic",  5,  8),
              
    PMI_v438_CAN             (263265,  264080,  "V1.5.0",  "V1.8.0",   "PMI v438 CANopen",  5,  8),
    PMI_v438_MPI             (263262,  264080,  "V1.5.0",  "V1.8.0",   "PMI v438 MPI",  5,  8),
    PMI_v438_DP              (263263,  264080,  "V1.5.0",  "V1.8.0",   "PMI v438 DP-Slave",  5,  8),
    PMI_v438                 (263260,  264080,  "V1.5.0",  "V1.8.0",   "PMI v438 basic",  5,  8),
   
    PMI_509                  (264509,  264509,  "V1.6.0",  "V1.20.0",   "PMI 509",    6,  20),
    PMI_515                  (264515,  264509,  "V1.6.0",  "V1.20.0",   "PMI 515",  6,  20),
    PMI_526                  (264526,  264509,  "V1.6.0",  "V1.20.0",   "PMI 526",  6,  20),
               
    /**
     * Each internal product row maps its order number to itself from release 7 onward with no
     * upper bound.
     */
    Internal_Product_1       (774000,  774000,  "V1.7.0",  "V999.0.0",   "Internal Product 1",   7,  Long.MAX_VALUE),
    Internal_Product_2       (774001,  774001,  "V1.7.0",  "V999.0.0",   "Internal Product 2",   7,  Long.MAX_VALUE),
    Internal_Product_3       (774002,  774002,  "V1.7.0",  "V999.0.0",   "Internal Product 3",   7,  Long.MAX_VALUE),
    Internal_Product_4       (774003,  774003,  "V1.7.0",  "V999.0.0",   "Internal Product 4",   7,  Long.MAX_VALUE),
    Internal_Product_5       (774004,  774004,  "V1.7.0",  "V999.0.0",   "Internal Product 5",   7,  Long.MAX_VALUE),
    Internal_Product_6       (774005,  774005,  "V1.7.0",  "V999.0.0",   "Internal Product 6",  7,   Long.MAX_VALUE),
    Internal_Product_7       (774006,  774006,  "V1.7.0",  "V999.0.0",   "Internal Product 7",  7,   Long.MAX_VALUE),
    Internal_Product_8       (774007,  774007,  "V1.7.0",  "V999.0.0",   "Internal Product 8",  7,   Long.MAX_VALUE),
    Internal_Product_9       (774008,  774008,  "V1.7.0",  "V999.0.0",   "Internal Product 9",  7,   Long.MAX_VALUE),
    Internal_Product_10      (774009,  774009,  "V1.7.0",  "V999.0.0",   "Internal Product 10",  7,  Long.MAX_VALUE),
           
    PMI_516                  (264516,  264509,  "V1.8.0",  "V1.20.0",   "PMI 516",  8,  20),
    PMI_518                  (264518,  264509,  "V1.8.0",  "V1.20.0",   "PMI 518",  8,  20),
    PMI_531                  (264531,  264509,  "V1.8.0",  "V1.20.0",   "PMI 531",  8,  20),
    PMI_538                  (264538,  264509,  "V1.8.0",  "V1.20.0",   "PMI 538",  8,  20),
         
    /**
     * Order number 265507 appears twice with disjoint release ranges: release 14 or 15 selects
     * this row and class 264509, release 16 to 20 selects the next row and class 265507.
     * getAllValues ignores releases and so always returns this first row for 265507.
     */
    PMI_507                  (265507,  264509,  "V1.14.0",  "V1.15.0",   "PMI v507",  14,  15),
    PMI_v507                 (265507,  265507,  "V1.16.0",  "V1.20.0",   "PMI v507",  16, 20),

    /**
     * Same split as 265507: releases 14 and 15 give class 264509, releases 16 to 20 give class
     * 265507.
     */
    PMI_512                  (265512,  264509,  "V1.14.0",  "V1.15.0",   "PMI v512",  14,  15),
    PMI_v512                 (265512,  265507,  "V1.16.0",  "V1.20.0",   "PMI v512",  16, 20),
    
    /**
     * Start and end release are both 14, so only release 14 matches here, although the version
     * strings span V1.14.0 to V1.14.1; none of the lookups read the version strings.
     */
    PSSu_H_xtend1            (312100,  312100,  "V1.14.0",  "V1.14.1",   "PSSu H xtend1",  14,  14),
    PSSu_H_xtend1_T			 (314100,  312100,  "V1.14.0",  "V1.14.1",   "PSSu H xtend1-T",  14,  14),
    PSSu_H_xtend1_R			 (315100,  312100,  "V1.14.0",  "V1.14.1",   "PSSu H xtend1-R",  14,  14),

    PSS67_IO1_16FDI			(316010,  316010,  "V1.16.0",  "V999.0.0",   "PSS67 IO1 16FDI", 16,  Long.MAX_VALUE),
    PSS67_PLC1_16FDI		(316020,  316020,  "V1.16.0",  "V999.0.0",   "PSS67 PLC1 16FDI", 16,  Long.MAX_VALUE),

    PSSu_H_PLC1_FS_SN_SD_M12_R (315071,  312070,  "V1.18.0",  "V999.0.0",   "PSSu H PLC1 FS SN SD M12 R",  18,  Long.MAX_VALUE),
    PSSu_H_FS_SN_SD_M12_R       (315086,  312085,  "V1.18.0",  "V999.0.0",   "PSSu H FS SN SD M12 R",  18,  Long.MAX_VALUE),

    PSSu_H_PLC1_FS_SN_SD_M12_T (314071,  312070,  "V1.19.0",  "V999.0.0",   "PSSu H PLC1 FS SN SD M12 T",  19,  Long.MAX_VALUE),
    PSSu_H_FS_SN_SD_M12_T       (314086,  312085,  "V1.19.0",  "V999.0.0",   "PSSu H FS SN SD M12 T",  19,  Long.MAX_VALUE),

    PSSu_H_PLC2_FS_SN_SD       	(312077,  312077,  "V1.18.0",  "V999.0.0",   "PSSu H PLC2 FS SN SD",  18,  Long.MAX_VALUE),
    PSSu_H_PLC2_FS_SN_SD_T      (314077,  312077,  "V1.18.0",  "V999.0.0",   "PSSu H PLC2 FS SN SD T",  18,  Long.MAX_VALUE),
    PSSu_H_FS2_SN_SD       		(312087,  312087,  "V1.18.0",  "V999.0.0",   "PSSu H FS2 SN SD",  18,  Long.MAX_VALUE),
    PSSu_H_FS2_SN_SD_T      	(314087,  312087,  "V1.18.0",  "V999.0.0",   "PSSu H FS2 SN SD T",  18,  Long.MAX_VALUE),

    PSSu2_P42_FS         		(329030,  329030,  "V1.18.0",  "V999.0.0",   "PSS u2 P42 F/S",  18,  Long.MAX_VALUE),
    PSSu2_P42_FS_M12       		(329031,  329030,  "V1.18.0",  "V999.0.0",   "PSS u2 P42 F/S M12",  18,  Long.MAX_VALUE),
    PSSu2_P42_FS_T      		(329130,  329030,  "V1.18.0",  "V999.0.0",   "PSS u2 P42 F/S -T",  18,  Long.MAX_VALUE),
    PSSu2_P42_FS_M12_T       	(329131,  329030,  "V1.18.0",  "V999.0.0",   "PSS u2 P42 F/S M12 -T",  18,  Long.MAX_VALUE),
    PSSu2_P42_FS_R       		(329230,  329030,  "V1.18.0",  "V999.0.0",   "PSS u2 P42 F/S -R",  18,  Long.MAX_VALUE),
    PSSu2_P42_FS_M12_R       	(329231,  329030,  "V1.18.0",  "V999.0.0",   "PSS u2 P42 F/S M12 -R",  18,  Long.MAX_VALUE),

    PSSu2_P44_FS         		(329040,  329040,  "V1.18.0",  "V999.0.0",   "PSS u2 P44 F/S",  18,  Long.MAX_VALUE),
    PSSu2_P44_FS_M12       		(329041,  329040,  "V1.18.0",  "V999.0.0",   "PSS u2 P44 F/S M12",  18,  Long.MAX_VALUE),
    PSSu2_P44_FS_T      		(329140,  329040,  "V1.18.0",  "V999.0.0",   "PSS u2 P44 F/S -T",  18,  Long.MAX_VALUE),
    PSSu2_P44_FS_M12_T       	(329141,  329040,  "V1.18.0",  "V999.0.0",   "PSS u2 P44 F/S M12 -T",  18,  Long.MAX_VALUE),
    PSSu2_P44_FS_R       		(329240,  329040,  "V1.18.0",  "V999.0.0",   "PSS u2 P44 F/S -R",  18,  Long.MAX_VALUE),
    PSSu2_P44_FS_M12_R       	(329241,  329040,  "V1.18.0",  "V999.0.0",   "PSS u2 P44 F/S M12 -R",  18,  Long.MAX_VALUE),

    /**
     * A new row placed above an existing row with the same order number and an overlapping release
     * range would take precedence in every first-match scan.
     */
    PMI_v807                    (266807,  266807,  "V1.22.0",  "V999.0.0",   "PMI v807", 22, Long.MAX_VALUE),
    PMI_v812                    (266812,  266807,  "V1.22.0",  "V999.0.0",   "PMI v812", 22, Long.MAX_VALUE),
    PMI_v815                    (266815,  266807,  "V1.22.0",  "V999.0.0",   "PMI v815", 22, Long.MAX_VALUE);

    /**
     * Filled once by the constructor from each constant's arguments; no member of this enum
     * assigns them afterwards. startRelease and endRelease are inclusive bounds on the firmware
     * release number, and the two version strings are only handed out by getVersion.
     */
    private long ordernumber;
    private long productclassnumber;
    private String startfwVersion;
    private String endfwVersion;
    private String productType;
    private long startRelease;
    private long endRelease;

    public long getOrdernumber () {  return ordernumber;   }
    public long getProductclassnumber () {  return productclassnumber;   }
    public String getStartfwVersion () {  return startfwVersion;   }
    public String getEndfwVersion () {  return endfwVersion;   }
    public String getProductType () {  return productType;   }
    public long getStartRelease () {  return startRelease;   }
    public long getEndRelease () {  return endRelease;   }




    /**
     * Arguments follow the column order of the header comment above the constants.
     */
    ProductClassNumber (long ordernumber, long productclassnumber, String startfwVersion, String endfwVersion,
                        String productType, long startRelease, long endRelease)
    {
      this.ordernumber = ordernumber;
      this.productclassnumber = productclassnumber;
      this.startfwVersion = startfwVersion;
      this.endfwVersion = endfwVersion;
      this.productType = productType;
      this.startRelease = startRelease;
      this.endRelease = endRelease;
    }
    
    /**
     * Returns the product class number of the first row whose order number matches and whose
     * inclusive release range contains FirmwareReleaseNumber, or Long.MAX_VALUE when none does.
     * For example, (314070, 3) gives 312070, while (315070, 3) gives Long.MAX_VALUE because that
     * row starts at release 5. The sentinel cannot collide with a real result, as no row holds
     * Long.MAX_VALUE as its class number.
     */
    public static long getProductClassNumberByOrderNumber (long OrderNumber, long FirmwareReleaseNumber) 
    {
    	ProductClassNumber vals[] = ProductClassNumber.values();
        for (int i=0; i<vals.length; i++) {
            if (OrderNumber == vals[i].getOrdernumber() && vals[i].getStartRelease() <= FirmwareReleaseNumber && FirmwareReleaseNumber <= vals[i].getEndRelease())
            {
            	return (vals[i].productclassnumber);
            }
        }
        // Reached for an unknown order number as well as for a known one whose release lies
        // outside every range of its rows.
        return Long.MAX_VALUE;
    }

    /**
     * Returns class number, order number and product type, in that index order, unlike getVersion
     * which puts the order number first, for the first row with the given order number regardless
     * of release. With 265507 it yields "264509", "265507" and "PMI v507" from the earlier of the
     * two rows.
     */
    public static String [] getAllValues(long OrderNumber) 
    {              
            // Each slot starts as "invalid" so that an unmatched order number returns three
            // "invalid" strings instead of nulls; a new array is built on each call, so a caller
            // may change it.
            String [] help = new String[3];     
            help [0] = "invalid";
            help [1] = "invalid";
            help [2] = "invalid";
            ProductClassNumber vals[] = ProductClassNumber.values();
            for (int i=0; i<vals.length; i++) {
                if (OrderNumber == vals[i].getOrdernumber()) {
                
                    help [0] = Long.toString(vals[i].productclassnumber);                   
                    help [1] = Long.toString(vals[i].ordernumber);
                    help [2] = vals[i].productType;                    
                    return (help);                    
                }
            }
            return (help);
    }    
    /**
     * This method return the following string array:
     * [] help = new String[5];
     * help [0] = orderNumber
     * help [1] = ProductClassNumber
     * help [2] = startfwVersion
     * help [3] = endfwVersion
     * help [4] = productType
     *
     * @param OrderNumber
     * @param ProductNumber
     * @return String[5]
     */
    public static String [] getVersion(long OrderNumber, long ProductNumber) 
    {
            // Slots are preset to "invalid" and keep that value when no row matches both numbers.
            String [] help = new String[5];     
            help [0] = "invalid";
            help [1] = "invalid";
            help [2] = "invalid";
            help [3] = "invalid";
            help [4] = "invalid";

            ProductClassNumber vals[] = ProductClassNumber.values();
            for (int i=0; i<vals.length; i++) {
                // Requiring both numbers tells duplicated order numbers apart: (265507, 265507)
                // matches PMI_v507 and returns versions V1.16.0 and V1.20.0, while (265507,
                // 264509) matches PMI_507 with V1.14.0 and V1.15.0. Firmware releases are not
                // consulted.
                if (OrderNumber == vals[i].getOrdernumber() && ProductNumber == vals[i].getProductclassnumber()) {

                    help [0] = Long.toString(vals[i].ordernumber);
                    help [1] = Long.toString(vals[i].productclassnumber);
                    help [2] = vals[i].startfwVersion;
                    help [3] = vals[i].endfwVersion;
                    help [4] = vals[i].productType;
                    return (help);
                }
            }
            return (help);
    }

    /**
     * Applies the same order-number and inclusive release test as
     * getProductClassNumberByOrderNumber and reports whether any row passes, so it is true exactly
     * when that method returns something other than Long.MAX_VALUE. For example, (312100, 14) is
     * true and (312100, 15) is false. The result is an autoboxed Boolean and is never null.
     */
    public static Boolean checkSupportFirmwareRelease(long OrderNumber, long FirmwareReleaseNumber)
    {
      ProductClassNumber vals[] = ProductClassNumber.values();
      for (int i=0; i<vals.length; i++) {
          if (OrderNumber == vals[i].getOrdernumber() && vals[i].getStartRelease() <= FirmwareReleaseNumber && FirmwareReleaseNumber <= vals[i].getEndRelease())
          {
              return (true);
          }
      }
      return (false);
    }
}
