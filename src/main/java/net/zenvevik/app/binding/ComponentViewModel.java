/*
 * Base view model whose hooks follow its host. onCreate runs once, when its config is built, and
 * stores the application as context. onAttach runs on each activity creation and new intent;
 * onStart, onStop and onDetach follow each activity instance. onDestroy runs when the config is
 * released. attached is true from onAttach until onDetach, and the hooks are @CallSuper so
 * overrides keep the logging and that flag.
 */
package net.zenvevik.app.binding;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import net.zenvevik.app.AppBaseLogger;

public class ComponentViewModel extends ObservableViewModel {

    private Application application;
    private boolean attached = false;

    /**
     * Null until onCreate has run.
     */
    public Context getContext() {
        return application;
    }

    @CallSuper
    public void onCreate(Application application) {
        this.application = application;
        AppBaseLogger.i("ViewModel", getClass().getSimpleName(), "Create");
    }

    @CallSuper
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @CallSuper
    public void onAttach(Bundle arguments) {
        AppBaseLogger.i("ViewModel", getClass().getSimpleName(), "Attach");

        attached = true;
    }

    @CallSuper
    public void onStart() {
        AppBaseLogger.i("ViewModel", getClass().getSimpleName(), "Show");
    }

    @CallSuper
    public void onStop() {
        AppBaseLogger.i("ViewModel", getClass().getSimpleName(), "Stop");
    }

    @CallSuper
    public void onDetach() {
        AppBaseLogger.i("ViewModel", getClass().getSimpleName(), "Detach");

        attached = false;
    }

    @CallSuper
    public void onDestroy() {
        AppBaseLogger.i("ViewModel", getClass().getSimpleName(), "Destroy");
    }

    public boolean isAttached() {
        return attached;
    }
}
