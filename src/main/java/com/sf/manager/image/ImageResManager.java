/*
 * Caches ResImage objects in a HashMap keyed by each image's resource name and builds missing ones
 * from the main manager's application object. getImageRes is the entry point: with creation
 * enabled it constructs a ResImage and stores it through addImageRes. removeImageRes looks up
 * without creating, then drops and destroys the entry. destroy destroys every cached image and
 * sets the map to null, so no other method may be called after it.
 */
package com.sf.manager.image;

import com.sf.manager.IAbstractManager;
import com.sf.utils.ui.img.AbstractImage;
import com.sf.utils.ui.img.ResImage;

import java.util.HashMap;

public class ImageResManager implements IImageResManager{
    protected HashMap<String ,ResImage> hm_name_image;
    protected IAbstractManager        main_manager;


    public ImageResManager(IAbstractManager main_manager){
        this.main_manager = main_manager;
        hm_name_image = new HashMap<String, ResImage>();
    }


    public void destroy() {
        for(AbstractImage img: hm_name_image.values()){
            if(img!= null){
                img.destroy();
            }
        }
        hm_name_image.clear();
        hm_name_image = null;
    }


    public ResImage getImageRes(String img_name,boolean flag_create_if_null){
        ResImage img_res = hm_name_image.get(img_name);
        if(img_res == null){
            if(flag_create_if_null){
                img_res = new ResImage(main_manager.getMain_app(),img_name);
                addImageRes(img_res);
            }
        }

        return img_res;
    }
    

    public void   addImageRes(ResImage image){
        // Images whose name is null are ignored. A second image under the same name replaces the
        // first in the map, and the first is not destroyed.
        if(image != null && image.getRes_name()!= null){
            hm_name_image.put(image.getRes_name(), image);
        }
    }


    public void   removeImageRes(String img_name){
        AbstractImage img_res = getImageRes(img_name, false);
        if(img_res != null){
            hm_name_image.remove(img_name);
            img_res.destroy();
        }
    }



}
