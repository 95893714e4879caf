/*
 * Starts crash reporting through Fabric with Crashlytics when the application is created, then
 * installs the view-model container with a parameterized type resolver and a factory built around
 * one shared AppDataContext. That context is assembled once at startup, and every view model the
 * factory creates that implements InjectDataContext receives the same instance. Separately,
 * getTracker lazily creates one Analytics tracker per application and caches it on the application
 * object.
 */
package net.zenvevik.arcub;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import net.zenvevik.app.viewmodel.DefaultViewModelFactory;
import net.zenvevik.app.viewmodel.ParameterizedTypeResolver;
import net.zenvevik.app.viewmodel.ViewModel;
import net.zenvevik.app.viewmodel.ViewModelResolver;
import net.zenvevik.arcub.data.ParseEventStore;
import net.zenvevik.arcub.data.Storage;
import net.zenvevik.arcub.notifications.LocalNotificationManager;
import net.zenvevik.arcub.notifications.ParseHelper;
import net.zenvevik.core.util.Logger;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {

    /**
     * Null until the first successful getTracker call, which is the only place it is set.
     */
    private Tracker tracker;
    
    /**
     * Synchronized on the class, so two first calls can't each build a tracker. If creation
     * throws, the error is logged, null is returned and the field stays null, so the next call
     * tries again. The context's application must be this App, or the cast fails.
     */
    public static synchronized Tracker getTracker(Context context) {
        App application = (App) context.getApplicationContext();
        Tracker liveTracker = application.tracker;
        if (liveTracker == null) {
            try {
                GoogleAnalytics analytics = GoogleAnalytics.getInstance(application);
                String analyticsId = application.getString(R.string.analytics_id);
                liveTracker = analytics.newTracker(analyticsId);
                application.tracker = liveTracker;
            } catch (Exception e) {
                Logger.e(e);
            }
        }
        
        return liveTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        configureViewModelContainer();
    }

    private void configureViewModelContainer() {
        ViewModelResolver.configure()
                .typeResolver(new ParameterizedTypeResolver())
                .factory(new DataContextInjector(buildDataContext()))
                .install();
    }

    private AppDataContext buildDataContext() {
        AppDataContext dataContext = new AppDataContext();
        dataContext.eventBus = new EventBus();
        dataContext.parseHelper = new ParseHelper(this);
        dataContext.storage = new Storage(this);
        dataContext.localNotificationManager = new LocalNotificationManager(this);
        // Order matters: storage and the notification manager are built first because the event
        // store takes both in its constructor.
        dataContext.eventStore = new ParseEventStore(this, dataContext.storage, dataContext.localNotificationManager);
        return dataContext;
    }

    private static class DataContextInjector extends DefaultViewModelFactory {
        private final AppDataContext dataContext;

        private DataContextInjector(AppDataContext dataContext) {
            this.dataContext = dataContext;
        }

        @Override
        public <T extends ViewModel> T createViewModel(Class<T> viewModelClass) {
            T viewModel = super.createViewModel(viewModelClass);
            // View models that don't implement InjectDataContext are returned as the default
            // factory built them, with no context set.
            if (viewModel instanceof InjectDataContext) {
                ((InjectDataContext) viewModel).setDataContext(dataContext);
            }
            return viewModel;
        }
    }

}
