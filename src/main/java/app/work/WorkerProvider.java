/*
 * Builds one BackgroundWorker from a Context and WorkerParameters for MapWorkerFactory.
 */
package app.work;

import app.background.BackgroundWorker;

import android.content.Context;

import androidx.work.WorkerParameters;

public interface WorkerProvider {
    BackgroundWorker createWorker(Context context, WorkerParameters workerParameters);
}
