/*
 * Sends one POST with a request's body to the configured subscription service on its own thread.
 * The UTF-8 response text goes to the request's process method. A failure such as a timeout or an
 * error status is logged, and process is not called.
 */
package com.telteza.base;

import com.telteza.BELog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class SubscriptionRequestThread extends Thread {
    final SubscriptionRequest request;

    SubscriptionRequestThread(final SubscriptionQuery request) {
        super();
        this.request = request;
    }

    @Override
    public final void run() {
        HttpURLConnection httpURLConnection = null;
        try {
            // requestData is called again below for the body, so the body is built twice per run.
            BELog.d("SubscriptionManager.requestService request=" + this.request.requestData());
            // The service URL is the setting subsServiceUrl (a run points it at a local service).
            httpURLConnection = (HttpURLConnection)new URL(AppInfo.getConfigString("subsServiceUrl", "https://u1.service.example:960/GPPurchaseService")).openConnection();
            // Connecting and reading each wait at most 30 seconds.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.getOutputStream().write(this.request.requestData().getBytes("UTF-8"));
            httpURLConnection.getOutputStream().close();
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final InputStream inputStream = httpURLConnection.getInputStream();
            final byte[] b = new byte[1024];
            // Copies the response in 1024-byte chunks until read returns -1 at end of stream.
            while (true) {
                final int read = inputStream.read(b);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(b, 0, read);
            }
            byteArrayOutputStream.close();
            httpURLConnection.getInputStream().close();
            final String string = byteArrayOutputStream.toString("UTF-8");
            BELog.d("SubscriptionManager.requestService response=" + string);
            // process runs on this thread, not on the UI thread.
            this.request.process(string);
        }
        catch (Exception ex) {
            BELog.e("", ex);
        }
        finally {
            // Releases the connection and its streams on every path.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
