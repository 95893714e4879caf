/*
 * Base activity that gives each screen a restoration id, saved in instance state so a recreated
 * activity keeps it. It also holds a retained companion fragment whose ComponentManager is keyed
 * by that id. Setup of the activity, and of hosted FragmentComponents through setup, goes through
 * the companion, which applies the stored configs. On destroy, the activity tells the companion
 * whether a configuration change is under way and then notifies lifecycle listeners, so the
 * companion can decide whether to release the config.
 */
package net.zenvevik.app.components;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class ActivityComponent extends AppCompatActivity implements Component, FragmentContainer {

    private static final String KEY_RESTORATION_ID = "KEY_RESTORATION_ID";
    private static final String TAG_COMPANION_FRAGMENT = "COMPANION_FRAGMENT";

    private CompanionFragment companionFragment;

    private String restorationId;
    private final Set<LifecycleListener> lifecycleListeners = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is restored before super.onCreate because that call can recreate fragments whose
        // onCreate calls setup. setup reaches checkCompanionFragment, which registers this
        // activity under its id.
        if (savedInstanceState != null) {
            restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
        }
        // A missing or empty id, as on a first launch, gets a fresh random UUID.
        if (TextUtils.isEmpty(restorationId)) {
            restorationId = UUID.randomUUID().toString();
        }
        super.onCreate(savedInstanceState);
        checkCompanionFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        super.onSaveInstanceState(outState);
    }

    protected CompanionFragment onCreateCompanionFragment() {
        return new CompanionFragment();
    }

    protected void initCompanionFragment(CompanionFragment companionFragment) {
        companionFragment.init(onCreateConfigFactory());
    }

    private void checkCompanionFragment() {
        // The null guard makes this run once per activity instance, whether it is reached from
        // onCreate or earlier from a fragment's setup call.
        if (companionFragment == null) {
            companionFragment = (CompanionFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_COMPANION_FRAGMENT);
            if (companionFragment == null) {
                companionFragment = onCreateCompanionFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(companionFragment, TAG_COMPANION_FRAGMENT)
                        .commit();
                // Runs the add at once, so the fragment is attached before init and setup, and a
                // later findFragmentByTag finds it.
                getSupportFragmentManager().executePendingTransactions();
            }
            // A retained fragment found by tag after recreation is already initialized and keeps
            // its ComponentManager; only a newly created one gets a config factory.
            if (!companionFragment.isInitialized()) {
                initCompanionFragment(companionFragment);
            }
            companionFragment.setup(this);
        }
    }

    private CompanionFragment getCompanionFragment() {
        checkCompanionFragment();
        return companionFragment;
    }

    @Override
    public String getRestorationId() {
        return restorationId;
    }

    @Override
    public void setup(FragmentComponent fragment) {
        getCompanionFragment().setup(fragment);
    }

    @Override
    public void onFragmentActivated(FragmentComponent fragment) {
    }

    @Override
    protected void onDestroy() {
        // Must come before the listener loop, because the companion's onDestroy callback checks
        // this flag before releasing the config.
        if (isChangingConfigurations()) {
            companionFragment.prepareConfigurationChange();
        }
        for (LifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener lifecycleListener) {
        lifecycleListeners.remove(lifecycleListener);
    }

    protected abstract ComponentManager.ConfigFactory onCreateConfigFactory();
}
