/*
 * Feeds a RecyclerView from a list of channels: each row is inflated from the channel_item layout,
 * and binding sets only the name text from the channel at that position.
 */
package tv.app.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.solrivik.tvapp.R;

import java.util.ArrayList;

/**
 * Shows each channel by name, with its favorite icon.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    public Context context;
    public ArrayList<Channel> channels;

    public ChannelAdapter(Context context, ArrayList<Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new ChannelHolder(LayoutInflater.from(context).inflate(R.layout.channel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        // The list is read by position at bind time, so a change to it shows only once the adapter
        // is notified.
        holder.name.setText(channels.get(position).name);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ChannelHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.channelName);
        }
    }
}
