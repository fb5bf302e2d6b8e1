/*
 * Contract for work run by AsyncTaskLoader: a background step, a completion step and two cancel
 * notices.
 */
package mns.phototo.video.asyncloader;

public abstract class IAsyncLoaderCallBack {
    abstract public void workToDo();

    abstract public void onComplete();

    abstract public void onCancelled();

    abstract public void onCancelled(boolean isCancel);
}
