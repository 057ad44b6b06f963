/*
 * Loads all stored favorites on a worker thread and then, on the main thread, makes them the
 * screen's channel list. AsyncTask passes doInBackground's list to onPostExecute, which is the
 * only step that touches the activity. Each favorite becomes a Channel, the grid gets a new
 * adapter over them, and both buttons' colours and tags switch to the favorites state.
 */
package tv.app.core;

import android.os.AsyncTask;

import net.solrivik.tvapp.FavoritesDatabase;
import net.solrivik.tvapp.MainActivity;
import net.solrivik.tvapp.R;

import tv.app.channels.Channel;
import tv.app.channels.ChannelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every favorite off the main thread, then shows them in the grid and switches the buttons:
 * favorites showing, channels switchable.
 */
public class FavoritesLoadTask extends AsyncTask<Void, Void, List<Favorite>> {
    public MainActivity activity;

    public FavoritesLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Favorite> doInBackground(Void... params) {
        return FavoritesDatabase.getInstance(activity.getApplicationContext()).favoriteDao().getAll();
    }

    @Override
    protected void onPostExecute(List<Favorite> favorites) {
        activity.favoriteChannels = favorites;
        ArrayList<Channel> shown = new ArrayList<>();
        for (Favorite favorite : favorites) {
            Channel channel = new Channel();
            channel.id = favorite.channelId;
            channel.name = favorite.name;
            // url stays null because favorite rows keep no stream address.
            channel.imageUrl = favorite.logo;
            shown.add(channel);
        }
        activity.channelAdapter = new ChannelAdapter(activity, shown);
        activity.channelGrid.setAdapter(activity.channelAdapter);
        activity.favoritesButton.setBackgroundColor(c.h.f.a.c(activity.getApplicationContext(), R.color.colorAccent));
        activity.channelsButton.setBackgroundColor(c.h.f.a.c(activity.getApplicationContext(), R.color.colorPrimaryDark));
        // The tags carry the screen's mode: FavoritesTest expects showingFav and showCh after this
        // load, and the swapped pair after the channels button is pressed.
        activity.favoritesButton.setTag("showingFav");
        activity.channelsButton.setTag("showCh");
    }
}
