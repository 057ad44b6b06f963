/*
 * Holds one channel's four strings and makes it Parcelable, so a list of channels can travel in
 * intent extras from one screen to the next.
 */
package tv.app.channels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel of the server's list: its id, name, logo address and the base address of its stream.
 */
public class Channel implements Parcelable {
    public String id;
    public String name;
    public String imageUrl;
    public String url;

    public Channel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other would put each string into the wrong field.
     */
    protected Channel(Parcel in) {
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        url = in.readString();
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(url);
    }
}
