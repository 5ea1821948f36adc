/*
 * Maps a salesperson and vendor record to the yipai_saler_detail table through fifteen columns.
 * Each column has a name constant, a Column-tagged public field, a put in getContentValues and a
 * typed read in the Cursor constructor. All four must change together when a column is added or
 * renamed.
 */
package com.ralvadex.rongyun.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralvadex.libcommon.dao.model.CV;

import com.ralvadex.rongyun.db.annotation.Column;
import com.ralvadex.rongyun.db.annotation.Table;

@Table(tableName = YiPaiSalerDetail.TABLE_NAME)
public class YiPaiSalerDetail extends CachedModel {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "yipai_saler_detail";

    /**
     * 列名
     */
    public static final String SC_Id = "SCId";
    /**
     * Each constant's text equals the name of the field it labels, for example SC_Name is "SCName"
     * for the field SCName.
     */
    public static final String SC_Name = "SCName";
    public static final String SC_Gender = "SCGender";
    public static final String SC_Mobile = "SCMobile";
    public static final String SC_Pic = "SCPic";
    public static final String SC_JobLevel = "SCJobLevel";
    public static final String SC_H5Url = "SCH5Url";
    public static final String Vendor_Adr = "VendorAdr";
    public static final String Vendor_BizMode= "VendorBizMode";
    public static final String Vendor_Id= "VendorId";
    public static final String Vendor_Name= "VendorName";
    public static final String master_Id= "masterId";
    public static final String imUser_ID= "imUserID";
    public static final String is_im= "isim";
    public static final String sc_Score= "scScore";


    /**
     * Numeric columns are int fields and the rest are strings, yet every Column tag leaves type at
     * its varchar default, even on the int fields.
     */
    @Column(columnName =SC_Id)
    public int SCId;
    @Column(columnName =SC_Name)
    public String SCName;
    @Column(columnName =SC_Gender)
    public int SCGender;
    @Column(columnName =SC_Mobile)
    public String SCMobile;
    @Column(columnName =SC_Pic)
    public String SCPic;
    @Column(columnName =SC_JobLevel)
    public int SCJobLevel;
    @Column(columnName =SC_H5Url)
    public String SCH5Url;
    @Column(columnName = Vendor_Id)
    public int VendorId;
    @Column(columnName = Vendor_Name)
    public String VendorName;
    @Column(columnName = Vendor_BizMode)
    public int VendorBizMode;
    @Column(columnName = Vendor_Adr)
    public String VendorAdr;
    @Column(columnName = master_Id)
    public int masterId;
    @Column(columnName = imUser_ID)
    public int imUserID;
    @Column(columnName = is_im)
    public int isim;
    @Column(columnName = sc_Score)
    public int scScore;



    @Override
    public ContentValues getContentValues() {
        // Puts all fifteen columns, ints as ints and strings as strings, through CV. _id and
        // updateTime from the base class are not included.
        CV values = new CV();
        values.put(SC_Id, SCId);
        values.put(SC_Name, SCName);
        values.put(SC_Gender, SCGender);
        values.put(SC_Mobile, SCMobile);
        values.put(SC_Pic, SCPic);
        values.put(SC_JobLevel, SCJobLevel);
        values.put(SC_H5Url, SCH5Url);
        values.put(Vendor_Id, VendorId);
        values.put(Vendor_Name, VendorName);
        values.put(Vendor_BizMode, VendorBizMode);
        values.put(Vendor_Adr, VendorAdr);
        values.put(master_Id, masterId);
        values.put(imUser_ID, imUserID);
        values.put(is_im, isim);
        values.put(sc_Score, scScore);
        return values.get();
    }

    public YiPaiSalerDetail(){

    }
    /**
     * Reads the same fifteen columns after the base constructor has taken _id and updateTime. Int
     * fields use getInt and text fields use getString, matching how getContentValues stored them.
     * Every column must be in the cursor's projection, since getColumnIndex gives -1 for a missing
     * one.
     */
    public YiPaiSalerDetail(Cursor cursor){
        super(cursor);
        SCId=cursor.getInt(cursor.getColumnIndex(SC_Id));
        SCName=cursor.getString(cursor.getColumnIndex(SC_Name));
        SCGender=cursor.getInt(cursor.getColumnIndex(SC_Gender));
        SCMobile=cursor.getString(cursor.getColumnIndex(SC_Mobile));
        SCPic=cursor.getString(cursor.getColumnIndex(SC_Pic));
        SCJobLevel=cursor.getInt(cursor.getColumnIndex(SC_JobLevel));
        SCH5Url=cursor.getString(cursor.getColumnIndex(SC_H5Url));
        VendorId=cursor.getInt(cursor.getColumnIndex(Vendor_Id));
        VendorName=cursor.getString(cursor.getColumnIndex(Vendor_Name));
        VendorBizMode=cursor.getInt(cursor.getColumnIndex(Vendor_BizMode));
        VendorAdr=cursor.getString(cursor.getColumnIndex(Vendor_Adr));
        masterId=cursor.getInt(cursor.getColumnIndex(master_Id));
        imUserID=cursor.getInt(cursor.getColumnIndex(imUser_ID));
        isim=cursor.getInt(cursor.getColumnIndex(is_im));
        scScore=cursor.getInt(cursor.getColumnIndex(sc_Score));
    }
}
