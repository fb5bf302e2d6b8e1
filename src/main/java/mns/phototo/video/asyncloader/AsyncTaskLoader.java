/*
 * Runs a batch of AsyncCallBack objects. doInBackground calls workToDo on each in array order on
 * the worker thread. Then onPostExecute, or one of the onCancelled overloads, walks the same array
 * on the main thread. getInstance lazily creates one static shared instance.
 */
package mns.phototo.video.asyncloader;

import android.os.AsyncTask;

public class AsyncTaskLoader extends AsyncTask<AsyncCallBack, Integer, Boolean> {

    public static AsyncTaskLoader asyncTaskLoader = null;


    public static AsyncTaskLoader getInstance() {
        if (asyncTaskLoader == null) asyncTaskLoader = new AsyncTaskLoader();
        return asyncTaskLoader;
    }

    AsyncCallBack[] _params;

    @Override
    protected Boolean doInBackground(AsyncCallBack... params) {
        // Kept because onPostExecute and onCancelled receive no params; they reach the same
        // callbacks through this field.
        _params = params;
        int count = params.length;
        for (int i = 0; i < count; i++) {
            params[i].workToDo();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        int count = _params.length;
        for (int i = 0; i < count; i++) {
            _params[i].onComplete();
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        int count = _params.length;
        for (int i = 0; i < count; i++) {
            _params[i].onCancelled();
        }
    }

    @Override
    protected void onCancelled(Boolean isCancel) {
        super.onCancelled(isCancel);
        int count = _params.length;
        for (int i = 0; i < count; i++) {
            _params[i].onCancelled(isCancel.booleanValue());
        }
    }
}
