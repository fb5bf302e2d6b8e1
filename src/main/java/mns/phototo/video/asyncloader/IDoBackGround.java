package mns.phototo.video.asyncloader;

/**
 * Callback pair for background work with a cancel flag and for completion.
 */
public interface IDoBackGround {

    /**
     * interface for get do onbackground
     */
    void onDoBackGround(boolean isCancelled);

    /**
     * interface for get work is complete
     */
    void onCompleted();
}
