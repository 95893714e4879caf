/*
 * Base fragment that, like ActivityComponent, keeps a restoration id in saved state. On creation
 * it registers itself with its host activity, which must implement FragmentContainer and forwards
 * setup to its companion ComponentManager. It reports view creation to the host and notifies
 * lifecycle listeners on destroy, so the companion can release its config. It refuses instance
 * retention and offers a lookup of parent delegates.
 */
package net.zenvevik.app.components;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class FragmentComponent extends Fragment implements Component {

    private static final String KEY_RESTORATION_ID = "KEY_RESTORATION_ID";

    private FragmentContainer fragmentContainer;

    private String restorationId;
    private final Set<LifecycleListener> lifecycleListeners = new HashSet<>();

    @Override
    public void setRetainInstance(boolean retain) {
        // Only true is rejected; false still reaches the base method.
        if (retain)
            throw new UnsupportedOperationException("FragmentComponent cannot be retained");
        super.setRetainInstance(retain);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
        }
        // An id set through setRestorationId is kept here when there is no saved state; a non-null
        // saved state replaces it.
        if (TextUtils.isEmpty(restorationId)) {
            restorationId = UUID.randomUUID().toString();
        }

        // The cast fails if the host activity does not implement FragmentContainer. setup runs
        // after the id is final because the manager keys configs by it.
        fragmentContainer = (FragmentContainer) getActivity();
        fragmentContainer.setup(this);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentContainer.onFragmentActivated(this);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public String getRestorationId() {
        return restorationId;
    }

    public void setRestorationId(String restorationId) {
        // Null or empty ids throw; any other value replaces the current one.
        if (TextUtils.isEmpty(restorationId)) {
            throw new IllegalStateException("Restoration id already set for " + this);
        }
        this.restorationId = restorationId;
    }

    protected <T extends FragmentDelegate> T findDelegate(Class<T> delegateClass) {
        FragmentDelegate delegate = null;
        // Look through the entire parents hierarchy
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            // Matches the nearest ancestor whose class is delegateClass or a subtype. For example,
            // when both a parent fragment and the activity implement it, the parent fragment is
            // returned.
            if (delegateClass.isAssignableFrom(parent.getClass())) {
                delegate = (FragmentDelegate) parent;
                break;
            }
        }
        // If not found, check for an available activity reference of the same type
        if (delegate == null) {
            if (delegateClass.isAssignableFrom(getActivity().getClass())) {
                delegate = (FragmentDelegate) getActivity();
            }
        }
        // Return result, which could be null
        return (T) delegate;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.remove(lifecycleListener);
    }
}
