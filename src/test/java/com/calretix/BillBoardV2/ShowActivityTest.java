/*
 * Runs ShowActivity with the recording shadow so that each URL the WebView gets can be checked in
 * order. A second board row is inserted and selected through Common.pid. The page built from it
 * must arrive only after b.html finishes, followed by initJs. Other tests cover a pid with no row
 * and the escaping of the text.
 */
package com.calretix.BillBoardV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRecordingWebView.class)
public class ShowActivityTest
{
    private static ShowActivity launch()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowActivity.class);
        return Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
    }

    @Test
    public void writesTheBoardOfTheRowOnceThePageHasLoaded() throws Exception
    {
        MyDBHelper helper = new MyDBHelper(RuntimeEnvironment.getApplication(), MyDBHelper.dbNm, null, MyDBHelper.dbVer);
        SQLiteDatabase db = helper.getWritableDatabase();
        // With only the seeded row present, this row gets _id 2; its text carries a newline, a
        // percent sign and angle brackets.
        db.execSQL("insert into BillBoardList (ttext,ChFontSize,ChFontStyle,ChDire,ChMSpeed,ChBSpeed,ChSwEffect,"
                + "ChSwSpeed,ChSwAmount,ChSwAngle1,ChSwAngle2,ChFontColor,ChBgColor,ChSwColor) values "
                + "('Sale\n50% <off>','300','11','right','40','500','img_e','10','15','-','3','#FF0000','#000000','')");
        db.close();
        Common.pid = "2";

        ShowActivity activity = launch();
        assertEquals("file:///android_asset/b.html", shadowOf(ShowActivity.webView).getLastLoadedUrl());
        assertNull(activity.getActionBar());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        List<String> urls = ((ShadowRecordingWebView) Shadow.extract(ShowActivity.webView)).loadedUrls;
        // Finishing b.html adds two URLs, the document.write of the page and then initJs, for
        // three in all.
        shadowOf(ShowActivity.webView).getWebViewClient().onPageFinished(ShowActivity.webView, "file:///android_asset/b.html");
        assertEquals(3, urls.size());
        String page = urls.get(1);
        assertTrue(page.startsWith("javascript:document.write(\""));
        assertTrue(page.contains("ttext = 'Sale<br>50&#37; &#60;off&#62;';"));
        // The settings follow in a fixed order, and an empty ChSwColor stays an empty string.
        assertTrue(page.contains("ChFontSize= '300';ChDire='right';ChMSpeed='40';ChBSpeed='500';"
                + "ChFontColor='#FF0000';ChBgColor='#000000';ChFontStyle='11';ChSwEffect='img_e';"
                + "ChSwSpeed='10';ChSwAmount='15';ChSwAngle1='-';ChSwAngle2='3';ChSwColor='';"));
        assertEquals("javascript:initJs();", urls.get(2));
        // Opening the asset checks that an image exists for the row's effect, img_e.
        activity.getAssets().open("img/" + Common.ChSwEffect + ".png").close();

        // A finished load of any other URL sends nothing.
        shadowOf(ShowActivity.webView).getWebViewClient().onPageFinished(ShowActivity.webView, "about:blank");
        assertEquals(3, urls.size());

        Object android = shadowOf(ShowActivity.webView).getJavascriptInterface("android");
        // anAlert must show its argument as a toast.
        android.getClass().getMethod("anAlert", String.class).invoke(android, "Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsCommonWhenNoRowMatches()
    {
        // No row has _id 99, so the values already in Common must survive the launch.
        Common.pid = "99";
        Common.ttext = "kept";
        Common.ChFontSize = "15";
        launch();
        assertEquals("kept", Common.ttext);
        assertEquals("15", Common.ChFontSize);
    }

    @Test
    public void escapesTheTextForTheScriptString()
    {
        // The newline becomes <br>; the quote, double quote, %, <, >, & and backslash become
        // decimal character references.
        Common.ttext = "a\nb'c\"d%e<f>g&h\\";
        assertTrue(ShowH.getH().contains("ttext = 'a<br>b&#39;c&#34;d&#37;e&#60;f&#62;g&#38;h&#92;';"));
    }
}
