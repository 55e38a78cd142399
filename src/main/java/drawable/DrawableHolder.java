package drawable;

import android.graphics.drawable.Drawable;

/**
 * 图片持有者
 **/
public interface DrawableHolder {


    /**
     * @return 图片
     */
    Drawable getDrawable();


    /**
     * 设置图片
     *
     * @param drawable 图片
     */
    void setDrawable(Drawable drawable);


}
