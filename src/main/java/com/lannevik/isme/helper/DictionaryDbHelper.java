/*
 * Looks up region names and ids in a SQLite dictionary bundled with the app, covering the
 * province, city, district and nation tables. The constructor opens the database through the inner
 * manager. On first use the manager copies the raw resource into the app's files directory, then
 * opens that file. Every query shares the one handle and returns null if it failed to open. Each
 * query passes its cursor to a private reader that pulls the name or id columns and closes the
 * cursor. Call close() when done, because the handle is never reopened.
 */
package com.lannevik.isme.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lannevik.isme.App;
import com.lannevik.isme.R;
import com.lannevik.isme.bean.entity.RegionBean;
import com.lannevik.isme.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DictionaryDbHelper {
    /**
     * Built at field initialisation, before the constructor body runs; its constructor takes the
     * application context from App.
     */
    private DictionaryDbManager dbm = new DictionaryDbManager();
    private SQLiteDatabase db;

    public static final String TABLE_PROVINCE = "province";//省
    public static final String TABLE_CITY = "city";//市
    public static final String TABLE_DISTRICT = "district";//区

    public DictionaryDbHelper() {
        // The open must come first, because getDatabase only returns what openDatabase stored;
        // after a failed copy or open, db stays null.
        dbm.openDatabase();
        db = dbm.getDatabase();
    }

    //根据id查询省
    public String findProviceById(int id) {
        // An id of 0 is treated as no selection and returns null without querying.
        if (id == 0 || db == null) {
            return null;
        }
        String sql = "SELECT * FROM " + TABLE_PROVINCE + " WHERE id=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(id)});
        return findRegionData(c);
    }

    //根据id查询市
    public String findCityById(int id) {
        if (id == 0 || db == null) {
            return null;
        }
        String sql = "SELECT * FROM " + TABLE_CITY + " WHERE id=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(id)});
        return findRegionData(c);
    }

    //根据id查询区
    public String findDistrictById(int id) {
        if (id == 0 || db == null) {
            return null;
        }
        String sql = "SELECT * FROM " + TABLE_DISTRICT + " WHERE id=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(id)});
        return findRegionData(c);
    }

    /**
     * Reads only the name column of the first row, so an empty cursor gives null. Example: id 5
     * matching one row returns that row's name. The cursor is closed on every path and must not be
     * reused.
     */
    private String findRegionData(Cursor c) {
        String name = null;
        if (c != null && c.getCount() > 0) {
            if (c.moveToNext()) {
                name = c.getString(c.getColumnIndex("name"));
            }
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return name;
    }

    //根据name查询指定ID
    public String findIdByAreaname(String table, String name) {
        // A null or empty name returns null before any query runs.
        if (TextUtils.isEmpty(name) || db == null) {
            return null;
        }
        // Only name is bound as a parameter. table goes into the SQL text as given, so it must be
        // an existing table name such as TABLE_CITY.
        String sql = "SELECT * FROM " + table + " WHERE name=?";
        Cursor c = db.rawQuery(sql, new String[]{name});
        return findRegionId(c);
    }

    /**
     * Returns the id column as a String, not an int. With duplicate names only the first row is
     * read, and which row comes first is left to SQLite because the query has no ORDER BY.
     */
    private String findRegionId(Cursor c) {
        String id = null;
        if (c != null && c.getCount() > 0) {
            if (c.moveToNext()) {
                id = c.getString(c.getColumnIndex("id"));
            }
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return id;
    }

    //获取所有省
    public List<RegionBean> getProvice() {
        // Returns null when the database is missing, but an empty list when the query finds no
        // rows, so callers must handle both.
        if (db == null) {
            return null;
        }
        String sql = "SELECT * FROM " + TABLE_PROVINCE + " ORDER BY id";
        Cursor c = db.rawQuery(sql, null);
        return getRegionData(c);
    }

    //根据省id获取市
    public List<RegionBean> getCity(int pId) {
        if (db == null) {
            return null;
        }
        // pid links each city to its province; ORDER BY id keeps the list order stable between
        // calls.
        String sql = "SELECT * FROM " + TABLE_CITY + " WHERE pid=? ORDER BY id";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(pId)});
        return getRegionData(c);
    }

    //根据市id获取区
    public List<RegionBean> getDistrict(int cId) {
        if (db == null) {
            return null;
        }
        // cid links each district to its city.
        String sql = "SELECT * FROM " + TABLE_DISTRICT + " WHERE cid=? ORDER BY id ";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(cId)});
        return getRegionData(c);
    }

    /**
     * Turns every row into a RegionBean holding its name and int id; moveToNext starts from before
     * the first row, so no row is skipped.
     */
    private List<RegionBean> getRegionData(Cursor c) {
        List<RegionBean> list = new ArrayList<>();
        RegionBean bean;
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                bean = new RegionBean();
                bean.setName(c.getString(c.getColumnIndex("name")));
                bean.setId(c.getInt(c.getColumnIndex("id")));
                list.add(bean);
            }
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return list;
    }

    /**
     * The id is bound as given, a string, and the nation row is read through findRegionData, so
     * the result is its name.
     */
    public String findNationById(String countryId) {
        if (TextUtils.isEmpty(countryId) || db == null) {
            return null;
        }
        String sql = "SELECT * FROM nation WHERE id=?";
        Cursor c = db.rawQuery(sql, new String[]{countryId});
        return findRegionData(c);
    }

    /**
     * 关闭数据库db
     */
    public void close() {
        // Closes the manager's handle; this helper's db field still points at it, so queries made
        // after this cannot be served.
        dbm.closeDatabase();
    }


    class DictionaryDbManager {
        public static final String DB_NAME = "dictionary.db"; //保存的数据库文件名
        private File file = null;
        private Context context;
        /**
         * Size of the chunks used to copy the raw resource to disk.
         */
        private final int BUFFER_SIZE = 1024;
        private SQLiteDatabase database;

        DictionaryDbManager() {
            context = App.getAppContext();
        }

        public void openDatabase() {  // 打开数据库
            this.database = openDatabase(FileUtil.getFilesDir(context) + "/" + DB_NAME);
        }

        public SQLiteDatabase getDatabase() {
            return database;
        }

        /**
         * Copies the resource only when no file exists yet, so an existing dictionary file is
         * never replaced. Both catch paths leave db null, so the caller receives null.
         */
        private SQLiteDatabase openDatabase(String dbfile) {
            SQLiteDatabase db = null;
            try {
                file = new File(dbfile);
                if (!file.exists()) {
                    try (InputStream is = context.getResources().openRawResource(R.raw.dictionary);   //欲导入的数据库
                         FileOutputStream fos = new FileOutputStream(dbfile)) {
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int count = 0;
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                            // Flushes after every chunk, so the written bytes leave the stream
                            // buffer as the copy goes.
                            fos.flush();
                        }
                    }
                }
                // By this point the file exists, so this opens the copied dictionary rather than
                // creating an empty database.
                database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
                db = database;
            } catch (IOException e) {
                e.printStackTrace();
                // A copy cut short is dropped, so the next open copies the dictionary again.
                file.delete();
            } catch (Exception e) {
            }
            return db;
        }

        // 关闭数据库
        public void closeDatabase() {
            if (database != null && database.isOpen()) {
                database.close();
            }
        }
    }

}
