/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package mns.phototo.video;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "mns.phototo.video.permission.C2D_MESSAGE";
    }
}
