/*
 * Extends WebViewClickActivity. The parent's onCreate sets up the view and loads the page through
 * pageUrl, so this override decides the loaded URL. A download listener is then added, which sends
 * file links to download() and the system DownloadManager.
 */
package com.brisavan.chaukabara.Activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.brisavan.chaukabara.R;

/** The "webdownload" tile: the registration web view, whose links to files are downloaded. */
public class WebViewActivity1 extends WebViewClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wv1.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                download(url, userAgent, contentDisposition, mimetype);
            }
        });
    }

    @Override
    String pageUrl(Intent intent) {
        // Uses only webUrl and the rider ID, dropping the parent's eventID and departmentID. The
        // rider ID is already set because the parent loads it before calling pageUrl.
        return intent.getStringExtra("webUrl") + "&&riderID=" + riderID;
    }

    /**
     * Queues the file with the DownloadManager; where that is not possible the link goes to a browser.
     */
    private void download(String url, String userAgent, String contentDisposition, String mimetype) {
        // Guessed from the URL, the Content-Disposition value and the MIME type. It is used as the
        // notification title and as the file name in the public Downloads folder.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.addRequestHeader("User-Agent", userAgent);
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            Toast.makeText(this, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception exception) {
                Toast.makeText(this, R.string.error_message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
