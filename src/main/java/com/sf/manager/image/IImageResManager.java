/*
 * Contract for a cache of ResImage objects kept by name: look up, create on demand, add and remove
 * entries, with teardown inherited from IManager.
 */
package com.sf.manager.image;

import com.sf.manager.IManager;
import com.sf.utils.ui.img.ResImage;

/**
 * 统一管理，系列化加载图片资源的策略,便于资源删除等操作
 *
 */
public interface IImageResManager extends IManager{

    /**
     * In ImageResManager a name that is not cached gives null when flag_create_if_null is false.
     */
    public ResImage  getImageRes(String img_name,boolean flag_create_if_null) ;

    /**
     * 加入预加载图片资源,
     * 但<b>不保证手动加入的图片持续加载</b>,在IManager.destory中,
     * 会按照图片所在绑定管理器情况
     * 对图片进行自动或手动卸载.<br><br>
     * @param image
     */
    public void   addImageRes(ResImage image);

    /**
     * 删除指定图片,
     * @param img_name
     */
    public void   removeImageRes(String img_name);
}
