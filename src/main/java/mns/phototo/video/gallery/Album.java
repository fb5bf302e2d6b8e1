package mns.phototo.video.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * \ingroup albumObjects
 * \brief A class reprensenting an Album.
 * Aims to group some local images in photoLibrary
 */
public class Album {

    /**
     * The name of the album
     */
    public String name;
    
    /**
     * The id (in android photo library) of the cover 
     */
    public long coverID;
    
    /**
     * The list containing all the ids (android library)
     * of images in the album
     */
    public List<Long> imageIdList = new ArrayList<Long>();
    
    /**
     * This list contains the orientation of each image (orientationList[0] contains angle of image at imageidlist[0])
     */
    public List<Integer> orientationList =  new ArrayList<Integer>();

    /**
     * A string id, kept apart from the int ID below.
     */
    public String id;
    
    public int ID;

    /**
     * Not initialised here, so it is null until assigned.
     */
    public List<GridViewItem> gridItems;
    
    public long imageIdForThumb;
}
