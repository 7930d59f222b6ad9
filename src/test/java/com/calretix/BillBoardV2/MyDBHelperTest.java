/*
 * Checks that the first open seeds row 1, that the key store keeps one row per key, and that a
 * version bump wipes both tables back to the seeded row.
 */
package com.calretix.BillBoardV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDBHelperTest
{
    /**
     * All helpers share one database name, so a helper with a higher version upgrades the file an
     * earlier helper created.
     */
    private static MyDBHelper helper(int version)
    {
        return new MyDBHelper(RuntimeEnvironment.getApplication(), MyDBHelper.dbNm, null, version);
    }

    @Test
    public void seedsTheDefaultBoardOnCreate()
    {
        Common.pid = "1";
        // Cleared first, so the values read can only come from the seeded row.
        Common.ttext = "";
        ShowActivity.readBoard(helper(MyDBHelper.dbVer));
        assertEquals("I♥YOU\n★★★", Common.ttext);
        assertEquals("80", Common.ChFontSize);
        assertEquals("01", Common.ChFontStyle);
        assertEquals("img_b", Common.ChSwEffect);
        assertEquals("#FFFFFF", Common.ChSwColor);
    }

    @Test
    public void keyStoreKeepsOneRowPerKeyWithQuotesSwapped()
    {
        MyDBHelper helper = helper(MyDBHelper.dbVer);
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.putKeyData(db, "it's", "one");
        // A second put replaces the first value and stores its single quotes as backticks; an
        // unknown key gives null.
        helper.putKeyData(db, "it's", "two 'x'");
        assertEquals("two `x`", helper.getKeyData(db, "it's"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "BillBoardConfig"));
        assertNull(helper.getKeyData(db, "missing"));
        db.close();
    }

    @Test
    public void upgradeWipesAndReseeds()
    {
        MyDBHelper helper = helper(MyDBHelper.dbVer);
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.insertData(db, "k", "v");
        // A config entry and a second board row give the upgrade something to wipe.
        db.execSQL("insert into BillBoardList (ttext) values ('extra')");
        db.close();

        db = helper(MyDBHelper.dbVer + 1).getWritableDatabase();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "BillBoardConfig"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "BillBoardList"));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "BillBoardList", "_id=1 and ChSwEffect='img_b'"));
        db.close();
    }
}
