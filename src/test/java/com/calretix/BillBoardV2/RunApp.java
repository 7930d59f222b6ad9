package com.calretix.BillBoardV2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * Starts the app in Robolectric: the launcher activity, then the board that its Start opens.
 * Saves the settings page as target/input.html and the board page, with its images, as
 * target/show.html, for a browser to show.
 * Run it with: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRecordingWebView.class)
public class RunApp
{
    @Test
    public void run() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is found from the manifest rather than named, so the run follows whatever
        // activity the app launches.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity input = Robolectric.buildActivity(launcher, launch).setup().get();
        WebView inputView = InputActivity.webView;
        // Robolectric never finishes loading a page, so the client's onPageFinished is called by
        // hand.
        shadowOf(inputView).getWebViewClient().onPageFinished(inputView, "file:///android_asset/");
        save("input.html", shadowOf(inputView).getLastLoadDataWithBaseURL().data);

        // The Start button runs the page's onStart(), which ends in the bridge's startB('').
        input.findViewById(R.id.start).performClick();
        ((InputActivity.JavaScriptExtention) shadowOf(inputView).getJavascriptInterface("android")).startB("");
        // The shadow WebView runs no script, so startB was called directly above, as onStart would
        // call it.
        Intent board = shadowOf(input).getNextStartedActivity();
        Robolectric.buildActivity(ShowActivity.class, board).setup();
        WebView showView = ShowActivity.webView;
        // Only this URL makes ShowActivity write the board; another finished URL adds nothing.
        shadowOf(showView).getWebViewClient().onPageFinished(showView, "file:///android_asset/b.html");
        // Replays after load what the WebView was handed after b.html, as a device runs it.
        StringBuilder script = new StringBuilder();
        for (String url : ((ShadowRecordingWebView) Shadow.extract(showView)).loadedUrls)
            if (url.startsWith("javascript:"))
                script.append(url.substring("javascript:".length())).append(";");
        // </ is escaped so that text like </b> inside a written string does not close this script
        // tag.
        save("show.html", "<html><body><script>onload=function(){"
                + script.toString().replace("</", "<\\/") + "}</script></body></html>");
        // show.html loads images from img/, so the assets are copied next to it.
        Files.createDirectories(Paths.get("target", "img"));
        for (String name : context.getAssets().list("img"))
            Files.copy(context.getAssets().open("img/" + name), Paths.get("target", "img", name), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void save(String name, String html) throws Exception
    {
        Files.write(Paths.get("target", name), html.getBytes(StandardCharsets.UTF_8));
        System.out.println("Saved target/" + name);
    }
}
