/*
 * Launches InputActivity twice against the same database. The first page must show the seeded row,
 * and values sent through the bridge must appear in the second page.
 */
package com.calretix.BillBoardV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest
{
    /**
     * Each call builds a new activity, so the static webView then points at that activity's view.
     */
    private static ShadowWebView.LoadDataWithBaseURL launch()
    {
        Common.pid = "1";
        Robolectric.buildActivity(InputActivity.class).setup();
        return shadowOf(InputActivity.webView).getLastLoadDataWithBaseURL();
    }

    @Test
    public void showsStoredValuesKeepsChangesAndStartsTheBoard()
    {
        ShadowWebView.LoadDataWithBaseURL page = launch();
        assertEquals("file:///android_asset/", page.baseUrl);
        assertTrue(page.data.contains(">Font size"));
        // The text appears twice: as a script string with \n for the newline, and in the textarea
        // with a CRLF.
        assertTrue(page.data.contains("ChFontSize= '80';"));
        assertTrue(page.data.contains("ChSwEffect='img_b';"));
        assertTrue(page.data.contains("ttext = 'I♥YOU\\n★★★';"));
        assertTrue(page.data.contains(">I♥YOU\r\n★★★</textarea>"));

        InputActivity.mThis.findViewById(R.id.start).performClick();
        assertEquals("javascript:onStart();", shadowOf(InputActivity.webView).getLastLoadedUrl());

        // The bridge is called directly, as the page script would call it; each setValue updates
        // one column of row pid.
        InputActivity.JavaScriptExtention android =
                (InputActivity.JavaScriptExtention) shadowOf(InputActivity.webView).getJavascriptInterface("android");
        android.setValue("ChFontSize", "150");
        android.setValue("ChBgColor", "#0060FF");
        android.setValue("ttext", "it's \"on\"\n<b>now</b>");
        android.startB("");
        Intent next = shadowOf(InputActivity.mThis).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), next.getComponent().getClassName());

        page = launch();
        assertTrue(page.data.contains("ChFontSize= '150';"));
        assertTrue(page.data.contains("ChBgColor='#0060FF';"));
        // In the script string the quote is backslash-escaped and </ becomes <\/; in the textarea
        // only < becomes &lt;.
        assertTrue(page.data.contains("ttext = 'it\\'s \"on\"\\n<b>now<\\/b>';"));
        assertTrue(page.data.contains(">it's \"on\"\r\n&lt;b>now&lt;/b></textarea>"));
    }
}
