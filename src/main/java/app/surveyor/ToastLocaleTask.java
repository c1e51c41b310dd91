/*
 * A Runnable whose kind picks one of five jobs on a Context: a toast from a string resource (0), a
 * toast with fixed text (1), a one-time copy of the stored app locales into the platform (2),
 * handing kind 4 to a one-thread executor (3), and writing the profile through ProfileWriter (any
 * other kind). Kind 3 is what LayerFrameCallback schedules, so the profile write runs off the main
 * thread.
 */
package app.surveyor;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import androidx.lifecycle.Z_2;

import appcompat.CompatDelegate;
import appcompat.CompatDelegateImpl;
import appcompat.LocaleListHelper;
import appcompat.LocaleManagerCalls;
import collection.CompactSet;
import collection.CompactSetIterator;
import locale.LocaleListWrapper;
import locale.PlatformLocaleList;
import profile.ProfileWriter;
import storage.LocaleStorage;
import tasks.InlineExecutor;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ToastLocaleTask implements Runnable {
    public final int kind;
    public final Context context;

    public ToastLocaleTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, 2132018052, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(this.context, "Data sync successfully", Toast.LENGTH_SHORT).show();
                return;
            case 2: {
                // On API 33+, hands the stored app locales to the framework once.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    Context context = this.context;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // An enabled marker component means the sync has already happened. 1 is
                    // COMPONENT_ENABLED_STATE_ENABLED, and any other setting, including the
                    // default, lets the sync run.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper locales;
                        resolve: {
                            if (sdkInt >= 33) {
                                CompactSet activeDelegates = CompatDelegate.activeDelegates;
                                activeDelegates.getClass();
                                // Active delegates are held through weak references; cleared ones
                                // and ones without a context are skipped. The first live delegate
                                // with a context decides the result: its locale service gives the
                                // platform's application locales, and if that service is null the
                                // search ends with EMPTY rather than trying the next delegate.
                                CompactSetIterator iterator = new CompactSetIterator(activeDelegates);
                                while (true) {
                                    Object systemService;
                                    if (iterator.hasNext()) {
                                        CompatDelegate delegate = (CompatDelegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((CompatDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    if (systemService != null) {
                                        LocaleList list = LocaleManagerCalls.getApplicationLocales(systemService);
                                        locales = new LocaleListWrapper(new PlatformLocaleList(list));
                                        break resolve;
                                    }
                                    break;
                                }
                                // Reached when no delegate supplied a locale service.
                                locales = LocaleListWrapper.EMPTY;
                            } else {
                                locales = CompatDelegate.requestedAppLocales;
                                if (locales == null) {
                                    locales = LocaleListWrapper.EMPTY;
                                }
                            }
                        }
                        // Stored tags are pushed only when the platform has no application
                        // locales, so a value already set there is kept.
                        if (locales.platformList.localeList.isEmpty()) {
                            String tags = LocaleStorage.readLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerCalls.setApplicationLocales(systemService, LocaleListHelper.forLanguageTags(tags));
                            }
                        }
                        // Enabling the marker with flag 1, DONT_KILL_APP, keeps this block from
                        // running again and leaves the process alive.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every run of kind 2, whatever the API level and whether or not a sync
                // happened.
                CompatDelegate.frameworkSyncChecked = true;
                return;
            }
            case 3:
                // With core size 0, at most one thread and a zero keep-alive, the task starts a
                // single worker thread that ends once the queue is empty, so kind 4 runs off the
                // calling thread.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ToastLocaleTask(this.context, 4));
                return;
            default: {
                InlineExecutor executor = new InlineExecutor(0);
                Z_2 diagnostics = ProfileWriter.diagnostics;
                ProfileWriter.writeProfile(this.context, executor, diagnostics, false);
                return;
            }
        }
    }
}
