/*
 * Keeps the app's SQLite store: a key/value table for settings and a table of board rows, each row
 * holding the display text and its style values as strings. onCreate builds both tables and seeds
 * one board row, and onUpgrade drops them and rebuilds, so a version change resets the data to
 * that single seeded row. The key helpers work on a database handle the caller opens, and each key
 * or value they write has its apostrophes replaced with backticks first.
 */
package com.calretix.BillBoardV2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper
{
    /**
     * Database file name and schema version used by callers; raising dbVer makes SQLiteOpenHelper
     * run onUpgrade on the next open.
     */
    public static String dbNm = "eonBillBoard.db";
    public static int dbVer = 2;

    public MyDBHelper( Context con,String name,SQLiteDatabase.CursorFactory factory,int version)
    {
        super(con, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE BillBoardConfig(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " key TEXT, data TEXT "
                + " );" );

        db.execSQL("CREATE TABLE BillBoardList "
                + "(_id INTEGER PRIMARY KEY AUTOINCREMENT ,ttext text,"
                + "ChFontSize VARCHAR(10),ChFontStyle VARCHAR(10),ChDire VARCHAR(10),ChMSpeed VARCHAR(10)"
                + ",ChBSpeed VARCHAR(10),ChSwEffect VARCHAR(10),ChSwSpeed VARCHAR(10),ChSwAmount VARCHAR(10)"
                + ",ChSwAngle1 VARCHAR(10),ChSwAngle2 VARCHAR(10),ChFontColor VARCHAR(10),ChBgColor VARCHAR(10)"
                + ",ChSwColor VARCHAR(10)"
                + ") " );

        // Seeds a board so a fresh database has a row to show; on an empty AUTOINCREMENT table it
        // gets _id 1. The Java \n puts a real line break into the text. ShowH reads these values:
        // style '01' means bold, 'none' turns blinking off, and 'img_b' with ChSwAngle2 '5' draws
        // img/img_b.png at 50 pixels.
        db.execSQL(" insert into BillBoardList ( ttext,"
                + "ChFontSize"
                + ",ChFontStyle"
                + ",ChDire"
                + ",ChMSpeed"
                + ",ChBSpeed"
                + ",ChSwEffect"
                + ",ChSwSpeed"
                + ",ChSwAmount"
                + ",ChSwAngle1"
                + ",ChSwAngle2"
                + ",ChFontColor,ChBgColor,ChSwColor "
                + " ) "
                + " values ( 'I♥YOU\n★★★' ,'80' ,'01' ,'left' ,'15' ,'none' ,'img_b' ,'5' ,'25' ,'+' ,'5' "
                + ",'#00A9FF','#FFC000','#FFFFFF' )" );

// .. 테이블 생성-------------------------------------------------------
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // No rows are carried over; onCreate then recreates the tables and the seed row.
        db.execSQL("DROP TABLE IF EXISTS BillBoardConfig;");
        db.execSQL("DROP TABLE IF EXISTS BillBoardList;");
        onCreate(db);
    }

    public void insertData( SQLiteDatabase db ,String key, String data)
    {

        // Adds a row without checking for the key, so repeated calls leave duplicate keys;
        // apostrophes become backticks just as in the lookups below.
        db.execSQL("insert into BillBoardConfig (key ,data) values  ( '"+key.replaceAll("'", "`")+"' , '"+data.replaceAll("'", "`")+"' );");

    }
//#####################################################################
    // key 에 대한 데이터 저장 시킴.
    //#####################################################################
    public void putKeyData( SQLiteDatabase db ,String key,String data)
    {
        Cursor cursor ;
        // The lookup key gets the same backtick replacement used when storing, so a key written as
        // it's still matches the stored it`s.
        cursor = db.rawQuery("SELECT data FROM BillBoardConfig WHERE key=?" , new String[]{ key.replaceAll("'", "`") });
        if ( cursor.getCount() == 0)
        {
            db.execSQL("insert into BillBoardConfig (key ,data) values  ( '"+key.replaceAll("'", "`")+"' , '"+data.replaceAll("'", "`")+"' );");

        }else{
            // Rewrites data on every row with this key, including duplicates left by insertData.
            db.execSQL("update BillBoardConfig set data = '"+data.replaceAll("'", "`")+"'  where key ='"+key.replaceAll("'", "`")+"'  ");

        }
        cursor.close();
    }
    //#####################################################################
    // key 에 대한 데이터 조회 시킴.
    //#####################################################################
    public String getKeyData(SQLiteDatabase db ,String key)
    {
        Cursor cursor ;
        // String.valueOf turns a null key into the text "null" instead of throwing.
        cursor = db.rawQuery("SELECT data FROM BillBoardConfig WHERE key=?" , new String[]{ String.valueOf(key).replaceAll("'", "`") });
        if ( cursor.getCount() == 0){
            cursor.close();
            return null;
        }
        // With duplicate keys only the first row returned is read; stored apostrophes come back as
        // backticks.
        cursor.moveToNext();
        String ret = cursor.getString(0);
        cursor.close();
        return ret;
    }

}
