/*
 * Lazily created singleton holding one shared Sketch, null until assigned; getInstance builds at
 * most one instance.
 */
package app.state;

import com.pelnomex.QPP.database.bean.sketchs.Sketch;

public final class SketchHolder
{
    public static volatile SketchHolder instance;
    public Sketch sketch;

    public static SketchHolder getInstance()
    {
        if(instance==null)
            synchronized(SketchHolder.class)
            {
                if(instance==null) instance=new SketchHolder();
            }

        return instance;
    }
}
