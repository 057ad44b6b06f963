/*
 * Shows the channel grid and its menu. intentChannels holds the full list from the launching
 * intent and is never filtered, while channels is the list the grid shows and the search box
 * rebuilds. Item clicks start PlayerActivity with the chosen channel id. Long clicks run
 * FavoriteToggleTask, which adds or deletes that channel's favorite in FavoritesDatabase off the
 * main thread and then updates the pressed item's icon. The button tags ("showCh"/"showingCh",
 * "showFav"/"showingFav") record which list is showing and decide how a grid position is resolved.
 */
package net.solrivik.tvapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.k.h_2;
import c.b.k.k;
import c.b.k.s;
import c.b.k.v;
import c.t.c_2;
import c.t.l;
import c.v.a.f.f_2;

import com.ornach.nobobutton.NoboButton;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import tv.app.channels.Channel;
import tv.app.channels.ChannelAdapter;
import tv.app.core.Favorite;
import tv.app.core.FavoriteDao_Impl;
import tv.app.core.FavoritesLoadTask;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends h_2 {

    /**
     * Starts as a copy of intentChannels; search replaces its contents in place rather than
     * assigning a new list.
     */
    public ArrayList<Channel> channels = new ArrayList<>();
    public ArrayList<Channel> intentChannels = new ArrayList<>();
    public RecyclerView channelGrid;
    public ChannelAdapter channelAdapter;
    public Intent playerIntent;
    public NoboButton channelsButton;
    public NoboButton favoritesButton;
    /**
     * Set by each long click and read later by FavoriteToggleTask.onPostExecute, so a second long
     * click before a task finishes makes the first task update the newer icon.
     */
    public ImageView favoriteIcon;
    public List<Favorite> favoriteChannels = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, getString(R.string.startapp_app_id), false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        Bundle extras = getIntent().getExtras();
        // Requires the launching intent to carry extras with a "channelsList" list: getExtras
        // returns null when there are no extras, and addAll below throws on a missing list.
        intentChannels = extras.getParcelableArrayList("channelsList");
        channels.addAll(intentChannels);
        setContentView(R.layout.activity_main);

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        // Install the toolbar as the support action bar
        k delegate = (k) q();
        // When delegate.c_4 is not an Activity the whole block is skipped and myToolbar is left
        // unused here.
        if (delegate.c_4 instanceof Activity) {
            delegate.F();
            c.b.k.a actionBar = delegate.h;
            if (actionBar instanceof v) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.i = null;
            if (actionBar != null) {
                actionBar.h();
            }
            if (myToolbar != null) {
                Object host = delegate.c_4;
                s toolbarActionBar = new s(myToolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.j, delegate.f);
                delegate.h = toolbarActionBar;
                delegate.e.setCallback(toolbarActionBar.c_4);
            } else {
                delegate.h = null;
                delegate.e.setCallback(delegate.f);
            }
            delegate.g();
        }

        // The address is apiUrl followed directly by "update.txt", so the string resource has to
        // end with its own separator.
        d.g.a.a updateChecker = new d.g.a.a(MainActivity.this, getString(R.string.apiUrl)+"update.txt");
        updateChecker.n = false;
        new d.g.a.b_2(updateChecker).execute();



        channelsButton = findViewById(R.id.channelsBtn);
        favoritesButton = findViewById(R.id.favoritesBtn);

        channelsButton.setOnClickListener(this::onChannelsButtonClick);
        // Only the "showFav" tag starts FavoritesLoadTask; a click while the tag holds any other
        // value does nothing.
        favoritesButton.setOnClickListener(view->{
            if (favoritesButton.getTag().toString().equals("showFav")){
                new FavoritesLoadTask(this)
                        .execute();
            }
        });

        channelGrid = findViewById(R.id.gridView);
        channelGrid.setLayoutManager(new GridLayoutManager(this, 3 ));
        channelGrid.setItemAnimator(new c.s.d.k());
        channelAdapter = new ChannelAdapter(this, channels);
        channelGrid.setAdapter(channelAdapter);
        d.c.a.b_2.a(channelGrid).b = this::onChannelItemClick;
        d.c.a.b_2.a(channelGrid).c = this::onChannelItemLongClick;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView search = (SearchView) menu.findItem(R.id.search).getActionView();
        search.setOnQueryTextListener(new SearchView.l() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            // Rebuilds channels on every keystroke from the full list with a case-insensitive
            // substring test; an empty query matches every channel, and "news" keeps "World News"
            // but drops "Sports".
            @Override
            public boolean onQueryTextChange(String query) {
                channels.clear();

                for (int p = 0; p < intentChannels.size(); p++){
                    if (intentChannels.get(p).name.toLowerCase().contains(query.toLowerCase())){
                        channels.add(intentChannels.get(p));
                    }
                }
                channelAdapter.notifyDataSetChanged();

                return true;
            }
        });

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.moreapps) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(browserIntent);
            return true;
        }
        if (id == R.id.website) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website_url)));
            startActivity(browserIntent);
            return true;
        }
        if (id == R.id.developer) {
            // The developer dialog has no title and a transparent window background, so only its
            // layout shows; the back key cancels it.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_developer);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            View bt_close = dialog.findViewById(R.id.bt_close);
            bt_close.setOnClickListener(view -> dialog.dismiss());
            // Each link button parses its string resource as a URI, opens it with ACTION_VIEW and
            // leaves the dialog open.
            View bt_email = dialog.findViewById(R.id.bt_email);
            bt_email.setOnClickListener(view -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_email)));
                startActivity(browserIntent);
            });
            View bt_web = dialog.findViewById(R.id.bt_web);
            bt_web.setOnClickListener(view -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_url)));
                startActivity(browserIntent);
            });
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only while the tag is "showCh": it gives the grid a new adapter over channels, which
     * still holds any search result, swaps the two button colours and moves the tags to
     * "showingCh"/"showFav", so a repeat click does nothing.
     */
    public void onChannelsButtonClick(View v){
        if (channelsButton.getTag().toString().equals("showCh")){
            channelAdapter = new ChannelAdapter(this, channels);
            channelGrid.setAdapter(channelAdapter);
            channelsButton.setBackgroundColor(c.h.f.a.c(getApplicationContext(),R.color.colorAccent));
            favoritesButton.setBackgroundColor(c.h.f.a.c(getApplicationContext(), R.color.colorPrimaryDark));
            channelsButton.setTag("showingCh");
            favoritesButton.setTag("showFav");
        }
    }

    /**
     * Under the "showingFav" tag the position indexes favoriteChannels, and otherwise the possibly
     * filtered channels list; either way the player gets the full intentChannels list plus the
     * chosen id.
     */
    public void onChannelItemClick(RecyclerView parent, int position, View v){
        String channelId;
        playerIntent = new Intent(this, PlayerActivity.class);
        playerIntent.putParcelableArrayListExtra("channelsList", intentChannels);
        if (favoritesButton.getTag().toString().equals("showingFav")){
            channelId = favoriteChannels.get(position).channelId;
            playerIntent.putExtra("channel_id", channelId);
            startActivity(playerIntent);
        } else {
           channelId = channels.get(position).id;
            playerIntent.putExtra("channel_id", channelId);
            startActivity(playerIntent);
        }
        StartAppAd.showAd(this);
    }

    public boolean onChannelItemLongClick(RecyclerView parent, int position, View v){
        favoriteIcon = v.findViewById(R.id.favoriteStat);
        // A position is mapped to its index in the full list, which no search changes: a
        // favorites position by channelId (-1 if no channel matches), a grid position by its item.
        if (favoritesButton.getTag().toString().equals("showingFav")){
            String id = favoriteChannels.get(position).channelId;
            position = -1;
            for (int i = 0; i < intentChannels.size(); i++) {
                if (intentChannels.get(i).id.equals(id)) {
                    position = i;
                    break;
                }
            }
        } else {
            // channels holds the same objects as intentChannels, so indexOf finds the item even
            // after search has narrowed the grid; with intentChannels[5] alone at grid position 0,
            // the position becomes 5.
            position = intentChannels.indexOf(channels.get(position));
        }
        // The task reads intentChannels at this index, so it must lie between 0 and size-1.
        new FavoriteToggleTask()
                .execute(new Integer[]{position});
        return true;
    }

    /**
     * Adds or deletes the favorite of one channel, given by its index in intentChannels.
     * doInBackground does the database work off the main thread and records any favorite it found.
     * onPostExecute then runs on the main thread and picks the icon and message from that record.
     */
    @SuppressLint("StaticFieldLeak")
    public class FavoriteToggleTask extends AsyncTask {
        /**
         * Stays null when the channel had no favorite, which onPostExecute reads as an insertion.
         */
        public Favorite existingFavorite = null;

        @Override
        public Object doInBackground(Object[] params) {
            // execute received the Integer[] itself as its varargs array, so this cast holds; a
            // bare Integer would arrive wrapped in an Object[] and fail here.
            Integer[] args = (Integer[])params;

            FavoritesDatabase db = FavoritesDatabase.getInstance(getApplicationContext());

            //Check if the selected channel is in the favorites
            Favorite favorite = db.favoriteDao().findByChannelId(intentChannels.get(args[0]).id);

            // A found favorite is deleted by its id; otherwise a new favorite is inserted with the
            // channel's id, name and image URL. Each branch runs one statement inside one
            // transaction.
            if (favorite != null) {
                existingFavorite = favorite;
                FavoriteDao_Impl dao = (FavoriteDao_Impl) db.favoriteDao();
                dao.database.b();
                c.t.h_2 database = dao.database;
                database.a();
                c.v.a.b_2 writableDb = database.c_4.b();
                database.d_4.g(writableDb);
                ((c.v.a.f.a) writableDb).a.beginTransaction();
                try {
                    l deleteStatement = dao.deleteStatement;
                    f_2 statement = deleteStatement.a();
                    try {
                        // SQLite bind positions start at 1, so the favorite's id fills the
                        // statement's first placeholder; the count of deleted rows is not used.
                        statement.a.bindLong(1, existingFavorite.id);
                        statement.b.executeUpdateDelete();
                    } catch (Throwable e) {
                        deleteStatement.c(statement);
                        throw e;
                    }
                    // The flag a is reset only when the statement in hand is the very object held
                    // in field c.
                    if (statement == deleteStatement.c) {
                        deleteStatement.a.set(false);
                    }
                    ((c.v.a.f.a) dao.database.c_4.b()).a.setTransactionSuccessful();
                } finally {
                    // Runs whether the work succeeded or threw; setTransactionSuccessful is
                    // reached only when nothing threw.
                    dao.database.d();
                }

            } else {
                Favorite newFavorite = new Favorite();
                newFavorite.channelId = intentChannels.get(args[0]).id;
                newFavorite.name = intentChannels.get(args[0]).name;
                newFavorite.logo = intentChannels.get(args[0]).imageUrl;
                FavoriteDao_Impl dao = (FavoriteDao_Impl) db.favoriteDao();
                dao.database.b();
                c.t.h_2 database = dao.database;
                database.a();
                c.v.a.b_2 writableDb = database.c_4.b();
                database.d_4.g(writableDb);
                ((c.v.a.f.a) writableDb).a.beginTransaction();
                try {
                    c_2 insertionAdapter = dao.insertionAdapter;
                    f_2 statement = insertionAdapter.a();
                    try {
                        // The row id returned by executeInsert is discarded, so newFavorite is not
                        // updated with it.
                        insertionAdapter.d(statement, newFavorite);
                        statement.b.executeInsert();
                    } catch (Throwable e) {
                        insertionAdapter.c(statement);
                        throw e;
                    }
                    if (statement == insertionAdapter.c) {
                        insertionAdapter.a.set(false);
                    }
                    ((c.v.a.f.a) dao.database.c_4.b()).a.setTransactionSuccessful();
                } finally {
                    dao.database.d();
                }
            }
            // The returned index reaches onPostExecute as result, which ignores it.
            return args[0];
        }

        @Override
        public void onPostExecute(Object result) {
            // null means the insert branch ran, so the item shows the favorite icon; otherwise the
            // delete branch ran and it shows the not-favorite icon.
            if (existingFavorite == null) {
                favoriteIcon.setImageResource(R.drawable.favoriteicon);
                Toast.makeText(MainActivity.this, "Added to Favorite", Toast.LENGTH_SHORT).show();
            }else{
                favoriteIcon.setImageResource(R.drawable.notfavicon);
                Toast.makeText(MainActivity.this, "Removed from Favorite", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
