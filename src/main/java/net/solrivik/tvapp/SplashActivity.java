/*
 * Fetches the channel list from the API before the main screen opens. onCreate calls loadChannels,
 * which checks connectivity and, if connected, builds a request queue backed by a disk cache in
 * the app's cache directory and queues a JSON array request for app.php?per=true. A successful
 * response goes to handleChannelsResponse, which parses it into Channel objects, hands them to
 * MainActivity in the channelsList extra and closes this screen. Every failure path hides the
 * loading indicator and shows the retry button, whose click runs loadChannels again.
 */
package net.solrivik.tvapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import c.b.k.h_2;

import com.ornach.nobobutton.NoboButton;
import com.wang.avi.AVLoadingIndicatorView;

import d.b.b.j_2;
import d.b.b.o;
import d.b.b.p;
import d.b.b.w.d_2;
import d.b.b.w.f_2;
import d.b.b.w.g_2;

import tv.app.channels.Channel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends h_2 {

    public AVLoadingIndicatorView loadingIndicator;
    public NoboButton retryButton;
    /**
     * Filled by handleChannelsResponse and cleared on a parse failure, so a retry starts from an
     * empty list.
     */
    public ArrayList<Channel> channels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingIndicator = findViewById(R.id.avi);
        retryButton = findViewById(R.id.retry);

        retryButton.setOnClickListener(view -> {
            // Reverses the failure state before trying again.
            retryButton.setVisibility(View.GONE);
            loadingIndicator.smoothToShow();
            loadChannels();
        });
        loadChannels();
    }

    /**
     * Every element must carry ch_id, ch_name, img_url and ch_url. A missing key stops parsing at
     * that element, drops the channels parsed before it and leaves the retry button showing.
     */
    public final void handleChannelsResponse(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject jObj = response.getJSONObject(i);
                Channel ch = new Channel();
                ch.id = jObj.getString("ch_id");
                ch.name = jObj.getString("ch_name");
                ch.imageUrl = jObj.getString("img_url");
                ch.url = jObj.getString("ch_url");
                channels.add(ch);
            }
        } catch (final JSONException e) {
            loadingIndicator.smoothToHide();
            retryButton.setVisibility(View.VISIBLE);
            channels.clear();
            return;
        }
        // Go to Main Activity
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putParcelableArrayListExtra("channelsList", channels);
        startActivity(intent);
        finish();
    }

    public final void loadChannels() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no connection.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that is still connecting counts as connected, so the request may still fail
        // and reach the error callback.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            String url = getString(R.string.apiUrl) + "app.php?per=true";
            // The error callback undoes the loading state the same way a parse failure does,
            // leaving retry available.
            o jsonArrayRequest = new g_2(url, this::handleChannelsResponse, error -> {
                loadingIndicator.smoothToHide();
                retryButton.setVisibility(View.VISIBLE);
            });
            // Each call builds a new queue, cache and set of dispatcher threads, so a retry shares
            // nothing with the previous attempt's queue.
            d.b.b.w.b_2 network = new d.b.b.w.b_2(new f_2());
            // Instantiate the cache
            d_2 cache = new d_2(new File(getCacheDir(), "volley"));
            // Instantiate the Request Queue
            p requestQueue = new p(cache, network);
            // Start the queue: stop any running dispatchers, then start new ones
            d.b.b.d_2 cacheDispatcher = requestQueue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.e = true;
                cacheDispatcher.interrupt();
            }
            for (j_2 networkDispatcher : requestQueue.h) {
                if (networkDispatcher != null) {
                    networkDispatcher.e = true;
                    networkDispatcher.interrupt();
                }
            }
            requestQueue.i = new d.b.b.d_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
            requestQueue.i.start();
            // Starts one network dispatcher thread per slot of the dispatcher array; the array's
            // length sets how many run.
            for (int i = 0; i < requestQueue.h.length; i++) {
                j_2 networkDispatcher = new j_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
                requestQueue.h[i] = networkDispatcher;
                networkDispatcher.start();
            }
            // Add the jsonArrayRequest to the queue
            jsonArrayRequest.h = requestQueue;
            synchronized (requestQueue.b) {
                requestQueue.b.add(jsonArrayRequest);
            }
            // Assigns the next number from the queue's counter to this request.
            jsonArrayRequest.g = requestQueue.a.incrementAndGet();
            jsonArrayRequest.a("add-to-queue");
            if (!jsonArrayRequest.i) {
                requestQueue.d.add(jsonArrayRequest);
            } else {
                requestQueue.c.add(jsonArrayRequest);
            }
        } else {
            loadingIndicator.smoothToHide();
            // Only this branch explains the failure with a toast; request and parse failures show
            // just the retry button.
            Toast.makeText(this, "No Internet Connection! Connect & Retry", Toast.LENGTH_SHORT).show();
            retryButton.setVisibility(View.VISIBLE);
        }
    }
}
