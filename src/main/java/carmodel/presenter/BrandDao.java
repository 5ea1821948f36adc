/*
 * Caches car brands as Master rows in the local "brand" table through one shared instance.
 * saveBrands replaces the rows whose initial is not '1', inserting inside a transaction. The query
 * methods read rows back as Master lists built by cursorToList. Each method that uses
 * DatabaseHelper first calls openDatabase, and the class keeps no state of its own beyond the
 * singleton.
 */
package carmodel.presenter;

import android.database.Cursor;
import android.text.TextUtils;

import com.ralvadex.clues.bean.car.Master;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandDao extends BaseDao2 {

    /**
     * The JVM initializes the holder class once, on the first getInstance call and thread-safely,
     * so exactly one BrandDao is ever created.
     */
    private static class InstanceHolder{
        public static final BrandDao INSTANCE = new BrandDao();
    }

    public static BrandDao getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private BrandDao() {
        super();
    }

    public void clearBrands() {
        openDatabase();
        DatabaseHelper.delete("brand", (String) null, (String[]) null);
    }

    public synchronized void saveBrands(List<Master> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        openDatabase();
        // The caller's list is modified here: an extra Master with initial "#" and masterId "0" is
        // appended, so it is saved together with the real brands.
        Master moreItem = new Master();
        moreItem.initial = "#";
        moreItem.uv = "0";
        moreItem.masterId = "0";
        moreItem.name = "热门品牌";
        moreItem.logoUrl = "http";
        moreItem.saleStatus = "1";
        list.add(moreItem);
        // 先删除 initial 不为 '1' 的记录
        DatabaseHelper.delete("brand", "initial!= '1'", (String[]) null);
        DatabaseHelper.beginTransaction();
        for (Master master : list) {
            DatabaseHelper.insert("brand", master.getContentValues());
        }
        DatabaseHelper.setTransactionSuccessful();
        DatabaseHelper.endTransaction();
    }

    public Master findByMasterId(String masterId) {
        openDatabase();
        Master master = null;
        SelectionBuilder builder = new SelectionBuilder();
        if (TextUtils.isEmpty(masterId)) {
            return null;
        }
        builder.appendEqual("masterId", masterId);
        List<Master> masters;
        try {
            Cursor cursor = DatabaseHelper.query(false, "brand", null, builder.toString(), null, null, null, null, null);
            // When the query yields no usable row, get(0) throws and the catch leaves master null.
            // Callers therefore see null both for an empty id and for an id with no match.
            masters = cursorToList(cursor, Master.class);
            master = masters.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return master;
    }


    public ArrayList<Master> queryBrands(boolean isHavePre, boolean isToDealer) {
        ArrayList<Master> result = null;
        try {
            openDatabase();
            SelectionBuilder builder = new SelectionBuilder();
            builder.appendCondition("logoUrl", null, false);
            builder.appendCondition("initial", "1",false);
            if(isHavePre){
                builder.appendCondition("initial", "#",false);
            }
            if(!isToDealer){
                builder.appendCondition("saleStatus", "-1", false);
            }
            Cursor cursor = DatabaseHelper.query("brand", null, builder.toString(), null, null, null,  null);
            result = cursorToList(cursor,Master.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            // If the query or the conversion throws, the caller receives an empty list instead of
            // null.
            if (result == null) {
                result = new ArrayList<>();
            }
        }
        return result;
    }

    public ArrayList<Master> queryOnSaleBrands() {
        // Unlike queryBrands, this always adds the "#" condition, filters saleStatus with "0"
        // instead of "-1", and lets any exception reach the caller.
        openDatabase();
        Cursor cursor = null;
        ArrayList<Master> result = null;
            SelectionBuilder builder = new SelectionBuilder();
            builder.appendCondition("logoUrl", null, false);
            builder.appendCondition("initial", "1",false);
            builder.appendCondition("initial", "#",false);
            builder.appendCondition("saleStatus", "0",false);
            cursor = DatabaseHelper.query("brand", null, builder.toString(), null, null, null,  null);
            result = cursorToList(cursor,Master.class);
        return result;
    }
}
