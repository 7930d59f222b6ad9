/*
 * Shows one board full screen. On creation it loads the board row chosen by Common.pid into
 * Common's static fields, keeps the screen on, hides the system bars and sets up a WebView with
 * JavaScript and a bridge object named android. It then loads b.html from the assets. When that
 * page first finishes, the client writes the document ShowH builds from the Common fields and
 * calls its initJs. The activity and WebView are held in static fields, so goUrl and the bridge
 * work only after onCreate has set them.
 */
package com.calretix.BillBoardV2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class ShowActivity extends Activity
{
    /**
     * Set in onCreate; the bridge uses it as the Context for its toasts.
     */
    public static ShowActivity mThis ;
    public static WebView webView;
    static  MyDBHelper mDBHelper;

    /**
     * Bound to the main looper, so messages sent from bridge methods, which WebView calls off the
     * UI thread, are handled on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        mThis =this;

        // The first database access in readBoard makes the helper create or upgrade the tables.
        mDBHelper=new MyDBHelper(mThis,MyDBHelper.dbNm ,null,MyDBHelper.dbVer);
        // Must run before the page loads, because ShowH reads the Common fields when
        // onPageFinished builds the document.
        readBoard(mDBHelper);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

// 상단, 하단바 없애기 (full screen)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) // api 30 이상일 때
        {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null)
            {
                controller.hide(WindowInsets.Type.statusBars());
                controller.hide(WindowInsets.Type.navigationBars());
            }
        }else{ //api 30 이전이면
            // Releases before API 30 use the older visibility flags; IMMERSIVE hides the bars
            // until the user swipes from an edge.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION ); //적용
        }

        webView=findViewById(R.id.webView1);
        webView.setWebViewClient(new HelloWebViewClient());

        WebChromeClient myWebClient = new WebChromeClient();
        webView.setWebChromeClient(myWebClient);
        webView.setWillNotCacheDrawing(true);
//자바스크립트 켬
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
// 줌 하지 않음
        webView.getSettings().setBuiltInZoomControls(false);
// 이미지 자동 로드
        webView.getSettings().setLoadsImagesAutomatically(true);
// DOM Storage
        webView.getSettings().setDomStorageEnabled(true);
// 파일 사용
        webView.getSettings().setAllowFileAccess(true) ;

//---------함수 연결 체계 ----------------
        final class JavaScriptExtention
        {
            /**
             * Page script reaches these methods as android.goParams, android.cancelUpdate and
             * android.anAlert; goParams does nothing with its argument.
             */
            @JavascriptInterface
            public void goParams(String str)
            {
            }
            @JavascriptInterface
            public void cancelUpdate(String str)
            {
                // Posts an empty message to handler; str is not read.
                Message message = handler.obtainMessage();
                handler.sendMessage(message);

            }
            @JavascriptInterface
            public void anAlert(String Msg)
            {

                // Shows the page's text in a long toast, with the activity as the context.
                Toast.makeText(mThis, Msg, Toast.LENGTH_LONG).show();

            }
        }
//=========웹뷰 함수==================
        webView.addJavascriptInterface(new JavaScriptExtention(), "android");
//------ 호출-------------------------------------------------------------------------------------------------
        goUrl();
    }

    // Reads the board's row (_id = Common.pid) into the Common fields; the settings screen uses it
    // too.
    static void readBoard(MyDBHelper mDBHelper)
    {
        // Opening the database also creates or upgrades the tables when needed; the call closes it
        // again at the end.
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        // Common.pid sits in a quoted literal, but _id has integer affinity, so a value like '1'
        // still matches row 1.
        Cursor cursor = db.rawQuery("SELECT * FROM BillBoardList WHERE _id='"+Common.pid+"'" , null);
        // If no row matches, the Common fields keep their earlier values, for example those of a
        // board read before.
        if (cursor.moveToNext())
        {
            // Columns are found by name, so their order in the table does not matter.
            Common.ttext = cursor.getString(cursor.getColumnIndex("ttext"));
            Common.ChFontSize = cursor.getString(cursor.getColumnIndex("ChFontSize"));
            Common.ChFontStyle = cursor.getString(cursor.getColumnIndex("ChFontStyle"));
            Common.ChDire = cursor.getString(cursor.getColumnIndex("ChDire"));
            Common.ChMSpeed = cursor.getString(cursor.getColumnIndex("ChMSpeed"));
            Common.ChBSpeed = cursor.getString(cursor.getColumnIndex("ChBSpeed"));
            Common.ChSwEffect = cursor.getString(cursor.getColumnIndex("ChSwEffect"));
            Common.ChSwSpeed = cursor.getString(cursor.getColumnIndex("ChSwSpeed"));
            Common.ChSwAmount = cursor.getString(cursor.getColumnIndex("ChSwAmount"));
            Common.ChSwAngle1 = cursor.getString(cursor.getColumnIndex("ChSwAngle1"));
            Common.ChSwAngle2 = cursor.getString(cursor.getColumnIndex("ChSwAngle2"));

            Common.ChFontColor = cursor.getString(cursor.getColumnIndex("ChFontColor"));
            Common.ChBgColor = cursor.getString(cursor.getColumnIndex("ChBgColor"));
            Common.ChSwColor = cursor.getString(cursor.getColumnIndex("ChSwColor"));
        }
        cursor.close();
        db.close();
    }

    @Override
    public void onDestroy()
    {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
// 웹뷰 주소 조종.
    public static void goUrl()
    {
        // Requires the webView that onCreate sets, or this throws NullPointerException; the board
        // content itself comes later, in onPageFinished.
        webView.loadUrl("file:///android_asset/b.html");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    class  HelloWebViewClient extends WebViewClient
    {
        /**
         * One flag per client instance, so the generated document is written once per activity;
         * any later onPageFinished skips it.
         */
        private boolean isPageFinished = false; //wesview 재 호출 방어용. 최초 진입만 먹임.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Every navigation stays in this WebView; returning true tells WebView the app has
            // handled it.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // Only a failure whose URL equals this exact literal gets a toast; every other load
            // error is ignored.
            if(failingUrl.equals("에러 url") )
            {
                Toast.makeText(getApplicationContext(), "Oh no! " +failingUrl, Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
// 로딩 완료된 시점.
            if( !isPageFinished )
            {
                // 로딩시 hl 이 있는 데이터 입력시킴.
                webView.loadUrl("javascript:document.write(" + "\"" + ShowH.getH() + "\")");
                // Starts the drop effect right after the write; initJs returns at once when
                // ChSwEffect is empty.
                webView.loadUrl("javascript:initJs();");
                // Set only after both loads, so the write and the init run together on the first
                // finish.
                isPageFinished = true;
            }
        }

    }
}
