/*
 * Single-method contract for a unit of work to perform.
 */
package mns.phototo.video.asyncloader;

public interface IHandler {
    void doWork();
}
