/*
 * Creates workers by looking up a provider under the worker class name and asking the
 * WorkerProvider it supplies to build the worker.
 */
package app.work;

import app.background.BackgroundWorker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.bumptech.glide.d_2;

import java.util.Map;

import app.inject.DependencyProvider;

public final class MapWorkerFactory extends d_2 {
    public final Map workerProviders;

    public MapWorkerFactory(Map map) {
        this.workerProviders = map;
    }

    @Override
    public final BackgroundWorker h(Context context, String workerClassName, WorkerParameters workerParameters) {
        DependencyProvider workerProvider = (DependencyProvider) this.workerProviders.get(workerClassName);
        // An unknown class name returns null instead of throwing.
        if (workerProvider == null) {
            return null;
        }
        // The provider's result is cast, so every map value must supply a WorkerProvider.
        return ((WorkerProvider) workerProvider.get()).createWorker(context, workerParameters);
    }
}
