/*
 * Runs one HTTP request on the calling thread and reports the outcome to an HttpCallback.
 * AppConfig.typeTwo sends the body as a JSON POST, and AppConfig.typeOne sends a GET. Only status
 * 200 counts as success, except that a GET marked "sendClickUrl" hands back the Location header of
 * a 302. Error codes are -6 for a bad URL, an unreadable body or an exception, -1 for a POST
 * without a body, and the HTTP status otherwise. The finally block disconnects any connection that
 * was opened.
 */
package carmodel.presenter;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpTask implements Runnable {

    private static AppLogger logger = AppLogger.getLogger(HttpTask.class.getName());
    private URL url;
    private HttpCallback callback;
    private String body;
    private int requestType;
    String urlString;

    /**
     * A malformed URL is only logged. url then stays null, and run reports -6 without connecting.
     */
    public HttpTask(int requestType, String url, String body, HttpCallback callback) {
        try {
            this.urlString = url;
            this.url = new URL(url);
        } catch (Exception e) {
            logger.info("URL can not be construct.");
        }
        this.callback = callback;
        this.body = body;
        this.requestType = requestType;
    }

    SSLSocketFactory sslSocketFactory = null;
    HostnameVerifier hostnameVerifier = null;


    /**
     * Copies the stream in 8 KiB chunks until read returns -1. It returns null if reading fails,
     * which run reports as -6, and an empty array for an empty body.
     */
    private byte[] readAll(InputStream input) {
        byte[] result = null;
        BufferedInputStream bufin = new BufferedInputStream(input);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        BufferedOutputStream bfout = new
                BufferedOutputStream(content);
        byte[] temp = new byte[1024 * 8];

        try {
            while (true) {
                int size = bufin.read(temp);
                if (size > 0) {
                    bfout.write(temp, 0, size);
                } else {
                    break;
                }
            }
            bfout.flush();
            result = content.toByteArray();
        } catch (Exception ex) {
            logger.error("io exception setp1 ", ex);
        } finally {
            try {
                bfout.close();
            } catch (Exception e) {
                logger.error("io exception setp2", e);
            }

            try {
                bufin.close();
            } catch (Exception ex) {
                logger.error("io exception setp3", ex);
            }
        }
        return result;
    }

    @Override
    public void run() {
        HttpURLConnection con = null;
        int responseCode = -1;

        try {
            if (this.url == null || TextUtils.isEmpty(urlString)) {
                callback.onError(urlString, -6);
                return;
            }
            con = (HttpURLConnection) url.openConnection();


            if (urlString.startsWith("https")) {

                HttpsURLConnection connection = (HttpsURLConnection) con;
                // save the default factory and verifier
                sslSocketFactory = connection.getSSLSocketFactory();
                hostnameVerifier = connection.getHostnameVerifier();
            }

            con.setRequestProperty("Accept-Charset", "UTF-8");
            con.setRequestProperty("contentType", "UTF-8");
            con.setRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
            con.setConnectTimeout(AppConfig.batchSize);
            // Because redirects are not followed, a 302 reaches getResponseCode, and the click URL
            // branch depends on that.
            con.setInstanceFollowRedirects(false);

            if (requestType == AppConfig.typeTwo) {
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setUseCaches(false);
                con.setRequestMethod("POST");
                con.setRequestProperty("Content-Type", "application/json");
                OutputStream paramStream = con.getOutputStream();
                logger.info("post request body is " + body);
                if (body == null) {
                    logger.info("blank request body for http post request.");
                    callback.onError(this.url.toString(), responseCode);
                    return;
                }
                byte[] bytes = body.toString().getBytes("UTF-8");
                paramStream.write(bytes);
                paramStream.flush();
                paramStream.close();
            } else if (requestType == AppConfig.typeOne) {
                con.setRequestMethod("GET");
            } else {
                logger.info("error http request type.");

            }

            InputStream is = null;
            byte[] Bytes = null;
            responseCode = con.getResponseCode();
            // Any status other than 200 is an error here, including other 2xx codes such as 204.
            if (responseCode != 200) {
                // A click URL answers with a redirect; its target is passed on.
                if (requestType == AppConfig.typeOne) {
                    // "sendClickUrl" is a marker passed in the body slot. For a GET the body is
                    // never written.
                    if ("sendClickUrl".equals(body)) {
                        if (responseCode == 302) {
                            String s = con.getHeaderField("location");
                            // Re-decodes the header: its characters are taken as ISO-8859-1 bytes
                            // and read again as UTF-8, so UTF-8 bytes seen as "Ã©" come back as
                            // "é".
                            String str2 = new String(s.getBytes("ISO-8859-1"), "UTF-8");

                            callback.onSuccess(responseCode, str2);
                            return;
                        }
                    }
                }
                logger.info("net response http error code = " + responseCode);
                callback.onError(this.url.toString(), responseCode);
                return;
            } else {
                is = con.getInputStream();
                Bytes = readAll(is);
                try {
                    is.close();
                } catch (Exception e) {
                    logger.error("is close exception", e);
                }

                // Non-empty bytes become a string in the platform default charset. A null read is
                // reported as -6, and an empty body still counts as success, with a null body
                // string.
                if (Bytes != null && Bytes.length > 0) {
                    String responseStr = new String(Bytes).toString();
                    callback.onSuccess(responseCode, responseStr);
                } else if (Bytes == null) {
                    callback.onError(this.url.toString(), -6);
                } else {
                    callback.onSuccess(responseCode, null);
                }
            }
        } catch (Exception ex) {
            logger.error("net exception ", ex);
            // Here the first callback argument carries the exception message, not the URL.
            callback.onError(ex.getMessage(), -6);
        } finally {
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Exception e) {
                    logger.error("net exception for close conn ", e);
                }
            }
        }
    }
}
