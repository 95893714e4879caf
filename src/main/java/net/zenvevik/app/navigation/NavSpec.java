/*
 * Describes a navigation target as a path string, a Bundle of parameters and an int of flags, and
 * implements Parcelable so it can be written into a Parcel and recreated. The put methods write
 * straight into the params Bundle and return this for chaining. NavigationService hands instances
 * to NavigationEventHandler implementations, which read path, params and flags to decide whether
 * to claim them.
 */
package net.zenvevik.app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import net.zenvevik.core.util.Flags;

public class NavSpec implements Parcelable {

    private final String path;
    /**
     * Held by reference and returned as is by getParams, so changes through the getter or the put
     * methods are seen by every holder of this instance, including a caller who passed the Bundle
     * to create.
     */
    private final Bundle params;
    /**
     * Combined and tested only through the Flags helpers; 0 means no flag has been added.
     */
    private int flags = 0;

    public static NavSpec create(String path) {
        return new NavSpec(path, new Bundle());
    }

    public static NavSpec create(String path, Bundle params) {
        return new NavSpec(path, params);
    }

    private NavSpec(String path, Bundle params) {
        this.path = path;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public Bundle getParams() {
        return params;
    }

    public boolean hasFlag(int flag) {
        return Flags.has(flags, flag);
    }

    public NavSpec addFlags(int flag) {
        // Flags only accumulate; no method here removes one.
        flags = Flags.add(flags, flag);
        return this;
    }

    public NavSpec putInt(String key, int value) {
        params.putInt(key, value);
        return this;
    }

    public NavSpec putLong(String key, long value) {
        params.putLong(key, value);
        return this;
    }

    public NavSpec putString(String key, String value) {
        params.putString(key, value);
        return this;
    }

    public NavSpec putBoolean(String key, boolean value) {
        params.putBoolean(key, value);
        return this;
    }

    public NavSpec putFloat(String key, float value) {
        params.putFloat(key, value);
        return this;
    }

    public NavSpec putDouble(String key, double value) {
        params.putDouble(key, value);
        return this;
    }

    public NavSpec putParcelable(String key, Parcelable value) {
        params.putParcelable(key, value);
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order path, params, flags must match the read order in NavSpec(Parcel), or
        // fields are read back into the wrong members.
        dest.writeString(this.path);
        dest.writeBundle(this.params);
        dest.writeInt(this.flags);
    }

    protected NavSpec(Parcel in) {
        this.path = in.readString();
        // The app's class loader lets the params unmarshal custom Parcelables placed with
        // putParcelable.
        this.params = in.readBundle(NavSpec.class.getClassLoader());
        this.flags = in.readInt();
    }

    public static final Parcelable.Creator<NavSpec> CREATOR = new Parcelable.Creator<NavSpec>() {
        @Override
        public NavSpec createFromParcel(Parcel source) {
            return new NavSpec(source);
        }

        @Override
        public NavSpec[] newArray(int size) {
            return new NavSpec[size];
        }
    };
}
