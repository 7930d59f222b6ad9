package com.calretix.BillBoardV2;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Settings screen: shows InputH's page, stores every change in the board's row and opens the
 * board on Start.
 */
public class InputActivity extends Activity
{
    /**
     * Static so tests and other classes can reach the current screen; each onCreate replaces them.
     */
    public static InputActivity mThis ;
    public static WebView webView;
    static  MyDBHelper mDBHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input);
        mThis =this;

        mDBHelper=new MyDBHelper(mThis,MyDBHelper.dbNm ,null,MyDBHelper.dbVer);
        // Must run before InputH.getH(), whose page shows the values read here.
        ShowActivity.readBoard(mDBHelper);

        webView=findViewById(R.id.webView1);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls setValue and startB through the name "android".
        webView.addJavascriptInterface(new JavaScriptExtention(), "android");
        // The base URL lets the page script run with the text escaped as InputH writes it.
        webView.loadDataWithBaseURL("file:///android_asset/", InputH.getH(), "text/html", "utf-8", null);

        // The page's own Start buttons are hidden; this one runs the page's onStart.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                webView.loadUrl("javascript:onStart();");
            }
        });
    }

    class JavaScriptExtention
    {
        // The keys the page sends are BillBoardList's column names.
        @JavascriptInterface
        public void setValue(String key, String value)
        {
            // Each change opens and closes the database, so a value is stored as soon as the page
            // sends it. If pid matches no row, nothing changes.
            SQLiteDatabase db = mDBHelper.getWritableDatabase();
            db.execSQL("update BillBoardList set "+key+" = ? where _id = ?", new Object[]{ value, Common.pid });
            db.close();
        }

        @JavascriptInterface
        public void startB(String str)
        {
            startActivity(new Intent(mThis, ShowActivity.class));
        }
    }
}
