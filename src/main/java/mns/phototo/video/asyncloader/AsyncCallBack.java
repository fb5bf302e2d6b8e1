/*
 * Keeps the object it is built with and leaves all four callbacks empty; this class never reads
 * the stored object.
 */
package mns.phototo.video.asyncloader;

public class AsyncCallBack extends IAsyncLoaderCallBack {
    Object object = null;

    public AsyncCallBack(Object obj) {
        object = obj;
    }

    @Override
    public void workToDo() {

    }
    @Override
    public void onComplete() {

    }
    @Override
    public void onCancelled() {

    }
    @Override
    public void onCancelled(boolean isCancel) {

    }
}
